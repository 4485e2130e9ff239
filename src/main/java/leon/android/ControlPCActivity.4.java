package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import leon.tools.EQ_SeekBar;

/**
 * Lint checks for newer API calls and for non-static Handler subclasses are silenced for the whole
 * class.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	// Every per-channel array has exactly six slots, and index 0 to 5 matches the ch0 to ch5
	// suffix of its layout id. The slots stay null until the matching AddView...Page method runs.
	// Adding a channel means growing each array and adding a lookup for it.
	private LinearLayout[] LLY_SetDelay_BG = new LinearLayout[6];
	private Button[] B_SetDelay_Inc =  new Button[6];
	private Button[] B_SetDelay_Sub =  new Button[6];
	private EQ_SeekBar[] SB_SetDelay_SeekBar =  new EQ_SeekBar[6];
	private Button[] B_SetDelay_Show = new Button[6];
	
	private Button[] B_HPFilter = new Button[6];
	private Button[] B_HPOct = new Button[6];
	private Button[] B_HPFreq = new Button[6];
	private Button[] B_LPFilter = new Button[6];
	private Button[] B_LPOct = new Button[6];
	private Button[] B_LPFreq = new Button[6];
	
	private LinearLayout[] LLY_OutPut = new LinearLayout[6];
	private Button[] B_OutPolar = new Button[6];
	private Button[] B_OutMute = new Button[6];
	private Button[] B_OutValInc = new Button[6];
	private Button[] B_OutValSub = new Button[6];
	private Button[] B_OutVal = new Button[6];
	private EQ_SeekBar[] SB_Output_SeekBar = new EQ_SeekBar[6];
	// Assigned outside this file. Each must hold its inflated page before the matching
	// AddView...Page method is called, or the first lookup throws a NullPointerException.
	View viewDelaySettings;
	View viewXOver;
	View viewOutput;
	
	private Button B_CM;
	private Button B_MS;
	private Button B_Inch;	
	public LinearLayout LLyout_CM;
	public LinearLayout LLyout_MS;
	public LinearLayout LLyout_Inch;
	
	private Button B_OutputFLRComAdj;
	private Button B_OutputRLRComAdj;
	private Button B_OutputCSComAdj;
	public LinearLayout LLyout_FLRCom;
	public LinearLayout LLyout_RLRCom;
	public LinearLayout LLyout_AllCom;
	
	// Binds the delay-page widgets held in viewDelaySettings to their fields, channel by channel,
	// then calls the page's listener setup. Calling it again replaces every slot with a fresh
	// lookup in the current viewDelaySettings.
	public void AddViewDelaySettingsPage()
	{
		
		
		// findViewById searches only viewDelaySettings and its children, and returns null for an
		// id absent from that tree. The cast of null still succeeds, so a missing id shows up only
		// later, as a NullPointerException where the slot is used.
		LLY_SetDelay_BG[0] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch0);
		LLY_SetDelay_BG[1] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch1);
		LLY_SetDelay_BG[2] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch2);
		LLY_SetDelay_BG[3] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch3);
		LLY_SetDelay_BG[4] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch4);
		LLY_SetDelay_BG[5] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch5);
		
		B_SetDelay_Show[0] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch0);
		B_SetDelay_Show[1] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch1);
		B_SetDelay_Show[2] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch2);
		B_SetDelay_Show[3] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch3);
		B_SetDelay_Show[4] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch4);
		B_SetDelay_Show[5] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch5);
		
		SB_SetDelay_SeekBar[0] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch0);
		SB_SetDelay_SeekBar[1] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch1);
		SB_SetDelay_SeekBar[2] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch2);
		SB_SetDelay_SeekBar[3] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch3);
		SB_SetDelay_SeekBar[4] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch4);
		SB_SetDelay_SeekBar[5] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch5);
		
		B_SetDelay_Inc[0] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch0);
		B_SetDelay_Inc[1] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch1);
		B_SetDelay_Inc[2] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch2);
		B_SetDelay_Inc[3] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch3);
		B_SetDelay_Inc[4] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch4);
		B_SetDelay_Inc[5] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch5);
		B_SetDelay_Sub[0] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch0);
		B_SetDelay_Sub[1] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch1);
		B_SetDelay_Sub[2] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch2);
		B_SetDelay_Sub[3] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch3);
		B_SetDelay_Sub[4] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch4);
		B_SetDelay_Sub[5] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch5);
		
		B_CM = (Button)viewDelaySettings.findViewById(R.id.id_b_cm);
		B_MS = (Button)viewDelaySettings.findViewById(R.id.id_b_ms);
		B_Inch = (Button)viewDelaySettings.findViewById(R.id.id_b_inch);
		LLyout_CM = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_cm);
		LLyout_MS = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ms);
		LLyout_Inch = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_inch);
		
		// Runs only after every lookup above, so anything it does with these fields sees them
		// already assigned.
		AddViewDelaySettingsPageListener();

	}
	// Binds the six high-pass and six low-pass control groups of viewXOver, then calls the page's
	// listener setup. Requires viewXOver to be set first.
	public void AddViewXOverPage()
	{
					
		B_HPFilter[0] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch0);
		B_HPFilter[1] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch1);
		B_HPFilter[2] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch2);
		B_HPFilter[3] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch3);
		B_HPFilter[4] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch4);
		B_HPFilter[5] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch5);
				
		// The ids read otc while the field reads Oct. The lookup must use the id exactly as
		// declared in R.id.
		B_HPOct[0] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch0);
		B_HPOct[1] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch1);
		B_HPOct[2] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch2);
		B_HPOct[3] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch3);
		B_HPOct[4] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch4);
		B_HPOct[5] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch5);
				
		B_HPFreq[0] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch0);
		B_HPFreq[1] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch1);
		B_HPFreq[2] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch2);
		B_HPFreq[3] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch3);
		B_HPFreq[4] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch4);
		B_HPFreq[5] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch5);
				
		B_LPFilter[0] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch0);
		B_LPFilter[1] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch1);
		B_LPFilter[2] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch2);
		B_LPFilter[3] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch3);
		B_LPFilter[4] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch4);
		B_LPFilter[5] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch5);
				
		B_LPOct[0] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch0);
		B_LPOct[1] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch1);
		B_LPOct[2] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch2);
		B_LPOct[3] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch3);
		B_LPOct[4] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch4);
		B_LPOct[5] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch5);
				
		B_LPFreq[0] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch0);
		B_LPFreq[1] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch1);
		B_LPFreq[2] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch2);
		B_LPFreq[3] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch3);
		B_LPFreq[4] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch4);
		B_LPFreq[5] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch5);
		
		// Runs after all six slots of every group are filled, for the same reason as on the delay
		// page.
		AddViewXOverPageListener();
	}
	
	// Binds the coupling controls and the six channel rows of viewOutput, then calls the page's
	// listener setup. Requires viewOutput to be set first.
	public void AddViewOutputPage()
	{

		B_OutputFLRComAdj = (Button)viewOutput.findViewById(R.id.id_b_out_coupling_front);
		B_OutputRLRComAdj = (Button)viewOutput.findViewById(R.id.id_b_out_coupling_rear);
		B_OutputCSComAdj = (Button)viewOutput.findViewById(R.id.id_b_out_coupling_all);
		LLyout_FLRCom = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_out_coupling_front);
		LLyout_RLRCom = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_out_coupling_rear);
		LLyout_AllCom = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_out_coupling_all);
		
		// These ids are the same ones looked up on the delay page. The search is scoped to
		// viewOutput, so each page resolves its own row containers and the two arrays never share
		// views.
		LLY_OutPut[0] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch0);
		LLY_OutPut[1] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch1);
		LLY_OutPut[2] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch2);
		LLY_OutPut[3] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch3);
		LLY_OutPut[4] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch4);
		LLY_OutPut[5] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch5);
				
		B_OutPolar[0] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch0);
		B_OutPolar[1] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch1);
		B_OutPolar[2] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch2);
		B_OutPolar[3] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch3);
		B_OutPolar[4] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch4);
		B_OutPolar[5] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch5);
				
		B_OutMute[0] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch0);
		B_OutMute[1] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch1);
		B_OutMute[2] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch2);
		B_OutMute[3] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch3);
		B_OutMute[4] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch4);
		B_OutMute[5] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch5);
			
		B_OutVal[0] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch0);
		B_OutVal[1] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch1);
		B_OutVal[2] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch2);
		B_OutVal[3] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch3);
		B_OutVal[4] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch4);
		B_OutVal[5] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch5);
			
		B_OutValInc[0] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch0);
		B_OutValInc[1] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch1);
		B_OutValInc[2] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch2);
		B_OutValInc[3] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch3);
		B_OutValInc[4] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch4);
		B_OutValInc[5] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch5);
			
		B_OutValSub[0] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch0);
		B_OutValSub[1] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch1);
		B_OutValSub[2] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch2);
		B_OutValSub[3] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch3);
		B_OutValSub[4] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch4);
		B_OutValSub[5] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch5);
		
		SB_Output_SeekBar[0] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch0);
		SB_Output_SeekBar[1] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch1);
		SB_Output_SeekBar[2] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch2);
		SB_Output_SeekBar[3] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch3);
		SB_Output_SeekBar[4] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch4);
		SB_Output_SeekBar[5] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch5);
		
		// Called last so the coupling controls and all six channel rows are assigned before it
		// runs.
		AddOutputPageListener();
	}

}
