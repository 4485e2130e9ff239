package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;

/**
 * Binds the views of the EQ, About and Weight pages to their fields and fills in the About page text.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	private Button Set_HD_MCUV;
	private TextView TV_CopyRight;
	private TextView TV_Device;
	private TextView TV_MCU_Version;
	private TextView TV_SoftVersion;
	private Button b_OutChSelButton;
	private Button b_test;
	/* pages */
	View viewAbout;
	// Page roots searched by the AddView methods; each must be set before its method runs.
	View viewEQ;
	View viewWeight;
	/* EQ page */
	private RelativeLayout[] LLyout_EQ;
	private Button[] B_EQ_Name;
	private TextView[] TV_EQ_Gain100;
	private TextView[] TV_EQ_Gain1K;
	private TextView[] TV_EQ_Gain10K;
	private TextView[] TV_Freq_Gain100;
	private TextView[] TV_Freq_Gain1K;
	private TextView[] TV_Freq_Gain10K;
	private EQ_SeekBar[] SB_EQ_100;
	private EQ_SeekBar[] SB_EQ_1K;
	private EQ_SeekBar[] SB_EQ_10K;
	/* Weight page */
	private LinearLayout[] LLY_Weight;
	private Button[] B_WeightVal;
	private MHS_SeekBar[] SB_Weight_SeekBar;
	private Button[] B_WeightOutCh;
	// Binds the six EQ channels from viewEQ, which must already be inflated. Slot n takes the view
	// whose id ends in _chn, so array index equals channel number.
	void AddViewEQ(){
		// Each cast must match the view type declared in the layout, or it throws
		// ClassCastException. An id absent from viewEQ yields null, which only fails later when
		// the slot is used.
		LLyout_EQ[0] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch0);
		LLyout_EQ[1] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch1);
		LLyout_EQ[2] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch2);
		LLyout_EQ[3] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch3);
		LLyout_EQ[4] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch4);
		LLyout_EQ[5] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch5);	
		B_EQ_Name[0] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch0);
		B_EQ_Name[1] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch1);	
		B_EQ_Name[2] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch2);
		B_EQ_Name[3] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch3);	
		B_EQ_Name[4] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch4);
		B_EQ_Name[5] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch5);
		TV_EQ_Gain100[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch0);
		TV_EQ_Gain100[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch1);
		TV_EQ_Gain100[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch2);
		TV_EQ_Gain100[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch3);
		TV_EQ_Gain100[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch4);
		TV_EQ_Gain100[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch5);
		TV_EQ_Gain1K[0]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch0);
		TV_EQ_Gain1K[1]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch1);
		TV_EQ_Gain1K[2]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch2);
		TV_EQ_Gain1K[3]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch3);
		TV_EQ_Gain1K[4]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch4);
		TV_EQ_Gain1K[5]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch5);
		TV_EQ_Gain10K[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch0);
		TV_EQ_Gain10K[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch1);
		TV_EQ_Gain10K[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch2);
		TV_EQ_Gain10K[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch3);
		TV_EQ_Gain10K[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch4);
		TV_EQ_Gain10K[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch5);
		TV_Freq_Gain100[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch0);
		TV_Freq_Gain100[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch1);
		TV_Freq_Gain100[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch2);
		TV_Freq_Gain100[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch3);
		TV_Freq_Gain100[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch4);
		TV_Freq_Gain100[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch5);
		TV_Freq_Gain1K[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch0);
		TV_Freq_Gain1K[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch1);
		TV_Freq_Gain1K[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch2);
		TV_Freq_Gain1K[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch3);
		TV_Freq_Gain1K[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch4);
		TV_Freq_Gain1K[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch5);
		TV_Freq_Gain10K[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch0);
		TV_Freq_Gain10K[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch1);
		TV_Freq_Gain10K[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch2);
		TV_Freq_Gain10K[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch3);
		TV_Freq_Gain10K[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch4);
		TV_Freq_Gain10K[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch5);
		SB_EQ_100[0] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch0);
		SB_EQ_100[1] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch1);
		SB_EQ_100[2] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch2);
		SB_EQ_100[3] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch3);
		SB_EQ_100[4] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch4);
		SB_EQ_100[5] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch5);
		SB_EQ_1K[0] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch0);
		SB_EQ_1K[1] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch1);
		SB_EQ_1K[2] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch2);
		SB_EQ_1K[3] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch3);
		SB_EQ_1K[4] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch4);
		SB_EQ_1K[5] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch5);
		SB_EQ_10K[0] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch0);
		SB_EQ_10K[1] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch1);
		SB_EQ_10K[2] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch2);
		SB_EQ_10K[3] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch3);
		SB_EQ_10K[4] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch4);
		SB_EQ_10K[5] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch5);		
		
		// Runs only after every slot above is filled, so the listeners are attached with all EQ
		// views bound.
		AddEQPageListener();
	}
	
	// Binds the About page and writes its text at once, so viewAbout must be inflated first. A
	// missing id fails here on setText, not later.
	void AddViewAbout(){
		TV_Device 		= (TextView)viewAbout.findViewById(R.id.id_tv_device);
		TV_MCU_Version 	= (TextView)viewAbout.findViewById(R.id.id_tv_device_version);
		TV_SoftVersion 	= (TextView)viewAbout.findViewById(R.id.id_tv_soft_version);
		TV_CopyRight 	= (TextView)viewAbout.findViewById(R.id.id_tv_copyright);
		
		// Each line is a localized label followed by a value. A null DataStruct field is shown as
		// the text "null" by string concatenation.
		TV_Device.setText(getResources().getString(R.string.device) + DataStruct.Device);
		TV_MCU_Version.setText(getResources().getString(R.string.device_version) + DataStruct.MCU_Versions);
		TV_SoftVersion.setText(getResources().getString(R.string.Software_version) + "AFBF-CV1.00");
		TV_CopyRight.setText(getResources().getString(R.string.Copyright) + "2018 Example Audio.All Rights Reserved");	
		
		Set_HD_MCUV		= (Button)viewAbout.findViewById(R.id.id_b_set_headdata_version);
		// MC_Valume, mhs_seekbar and mhs_num_seekbar are declared further down the class and are
		// assigned only here.
		MC_Valume 		= (MCSeekBar)viewAbout.findViewById(R.id.id_mc_seekbar);
		/*test*/	
		b_test			= (Button)viewAbout.findViewById(R.id.id_b_test);
		
		mhs_seekbar		= (MHS_SeekBar)viewAbout.findViewById(R.id.id_mhs);
		mhs_num_seekbar = (MHS_Num_SeekBar)viewAbout.findViewById(R.id.id_mhsb_mum);	
		
		// Called last so the listeners see every About view already bound.
		AddAboutPageListener();
	}
	
	// The weight page has four input rows (in0 to in3) but six output channel buttons (ch0 to
	// ch5). LLY_Weight, B_WeightVal and SB_Weight_SeekBar need at least four slots, while
	// B_WeightOutCh needs at least six.
	void AddViewWeight(){
		// These rows are cast to LinearLayout, unlike the RelativeLayout rows of the EQ page, so
		// the casts must follow each layout.
		LLY_Weight[0]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in0);
		LLY_Weight[1]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in1);
		LLY_Weight[2]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in2);
		LLY_Weight[3]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in3);
		B_WeightVal[0]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch0);
		B_WeightVal[1]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch1);	
		B_WeightVal[2]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch2);
		B_WeightVal[3]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch3);
		SB_Weight_SeekBar[0]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in0);
		SB_Weight_SeekBar[1]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in1);	
		SB_Weight_SeekBar[2]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in2);
		SB_Weight_SeekBar[3]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in3);
		b_OutChSelButton		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch_sel);
		B_WeightOutCh[0]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch0);
		B_WeightOutCh[1]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch1);	
		B_WeightOutCh[2]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch2);
		B_WeightOutCh[3]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch3);
		B_WeightOutCh[4]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch4);
		B_WeightOutCh[5]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch5);
		
		// As on the EQ page, listeners are added only after all weight views are bound.
		AddWeightPageListener();
	}

	private MHS_SeekBar mhs_seekbar;
	private MHS_Num_SeekBar mhs_num_seekbar;
	
	private MCSeekBar MC_Valume;
	
		
}
