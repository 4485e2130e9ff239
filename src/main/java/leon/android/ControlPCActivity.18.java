package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	public DataStruct RcvDeviceData = new DataStruct();
    private Button b_OutChSelButton;
    
    // Step direction for EQPressIncSubFlash: 1 raises, 0 lowers.
    private int SYNC_INCSUB = 0;
    
	private int OutputChannelSel = 0;
	
    /*********************Weight Page Value**********************/
	private int inputChannelSel = 0;
	private Button[] B_WeightVal;
	private MHS_SeekBar[] SB_Weight_SeekBar;
	private Button[] B_WeightOutCh;
	
	// Which EQ parameter the step buttons act on: 0 bandwidth, 1 frequency, 2 gain.
	private int EQ_Flg;
	private Button[] B_Gain;
	private Button[] B_Freq;
	private Button[] B_BW;
	private Button[] B_ResetEQ;
	private MHS_SeekBar SB_BW;
	private EQ_SeekBar[] MVS_SeekBar;
	private int[][] GainBuf;
    // Index of the band being edited. It indexes the EQ arrays of the selected output and the
    // per-band widgets.
    private int EQ_Num;
	private MHS_Num_SeekBar FreqDialogSeekBar;
	private MHS_Num_SeekBar EQPageDialogSeekBar;
	
	// Steps the weight of the selected input (0..3 maps to IN1..IN4) on the selected output,
	// clamped to 0..100. The bar and the label both follow. An inputChannelSel outside 0..3 does
	// nothing.
	void WeightIN_ValInc() {
		switch(inputChannelSel) {
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol++;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol > 100) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 100;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol++;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol > 100) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 100;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol++;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol > 100) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 100;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol++;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol > 100) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 100;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		}
	}
	
	// Mirror of WeightIN_ValInc. It clamps at 0 and never goes negative.
	void WeightIN_ValSub() {
		switch(inputChannelSel) {
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol--;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol < 0) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 0;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol--;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol < 0) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 0;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol--;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol < 0) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 0;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol--;
            if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol < 0) {
            	RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 0;
            }
            SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		}
	}
	
	// Takes the value as given from the seek bar, without clamping, and leaves the bar itself
	// alone. The bar's maximum of 100 keeps it in range.
	void WeightIN_ValShow(int val) {
		switch(inputChannelSel) {
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = val;
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = val;
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = val;
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = val;
            B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		}
	}
	
	public void AddWeightPageListener() {
        for (int i = 0; i < 4; i++) {
        }
        
        for (int i = 0; i < 4; i++) {
        }
        
        for (int j = 0; j < 4; j++)
        {
        	// The maximum of 100 matches the clamp in WeightIN_ValInc.
        	SB_Weight_SeekBar[j].setProgressMax(100);
        	SB_Weight_SeekBar[j].setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
                @Override
                public void onProgressChanged(MHS_SeekBar seekBar,
                        int progress, boolean fromUser) {
                	
                	// The bar that fired is found by view id, so the four bars need distinct ids.
                	// If none matches, the previous input stays selected.
                	for (int k = 0; k < 4; k++)
                    {
                        if (seekBar.getId() == SB_Weight_SeekBar[k].getId())
                        {
                        	inputChannelSel = k;
                            break;
                        }
                    }
                	
                	WeightIN_ValShow(progress);
					FlashWeightInputChannelSel();
                }
        	});
        }
        
        for (int j = 0; j < 6; j++)
        {
        	B_WeightOutCh[j].setOnClickListener(new View.OnClickListener() {
                
     			@Override
     			public void onClick(View v) {
     				// Same lookup for the six output buttons. A click that matches no id keeps the
     				// current output.
     				for (int k = 0; k < 6; k++)
                    {
                        if (v.getId() == B_WeightOutCh[k].getId())
                        {
                        	OutputChannelSel = k;
                            break;
                        }
                    }
     				
     				// The label is 1-based, so output index 0 shows "CH1".
     				b_OutChSelButton.setText("CH" + String.valueOf(OutputChannelSel + 1));
     				FlashWeightPage();
     			}
     		});
        }
    }

    // SYNC_INCSUB picks the direction (1 steps up, 0 steps down) and EQ_Flg the parameter (1
    // frequency, 0 bandwidth, 2 gain) of band EQ_Num on the selected output. Any other value of
    // either flag changes nothing.
    private void EQPressIncSubFlash(){
    	if (SYNC_INCSUB == 1)
    	{
    		if (EQ_Flg == 1) 
        	{//freq
            	RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq++;
        		// Frequency is kept in 20..20000 Hz. The dialog bar gets the frequency first and
        		// then the index looked up for it.
        		if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq > 20000) {
        			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq = 20000;
        		}
        		FlashFreqSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
        		B_Freq[EQ_Num].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq) + 
        				"Hz");
        		
        		EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
        		EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
        		
            	// Each parameter sets its own UI_Type (frequency 14, bandwidth 13, gain 15) before
            	// FlashChannelGroupingUI runs. Keep that order if more steps are added.
            	DataStruct.UI_Type = 14;
            	FlashChannelGroupingUI();
            	
            	FlashEQPageUI();
        	} else if (EQ_Flg == 0) 
        	{
        		// Bandwidth runs opposite to its bar, whose progress is 295 - bw. So the "up" step
        		// lowers bw: bw 10 becomes 9 and the bar goes from 285 to 286. The value is
        		// clamped to 0..295.
        		RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw--;
        		if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw < 0) {
        			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw = 0;
        		}
        		SB_BW.setProgress(295 - (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
        		B_BW[EQ_Num].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
        		
        		EQPageDialogSeekBar.setProgress(295 - (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
        		
            	DataStruct.UI_Type = 13;
            	FlashChannelGroupingUI();
            	
            	FlashEQPageUI();
        	} else if (EQ_Flg == 2) 
        	{
        		RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level++;
        		if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level > 800) {
        			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = 800;
        		}
        		// Level is stored with an offset of 400 and clamped to 400..800, so the bar runs
        		// 0..400. For example, level 600 gives progress 200.
        		int gainProgress = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level - 400;
        		MVS_SeekBar[EQ_Num].setProgress(gainProgress);
        		
        		EQPageDialogSeekBar.setProgress(gainProgress);
        		
        		FlashEQLevel(gainProgress);
        	}
    	} 
    	else if (SYNC_INCSUB == 0)
    	{
    		if (EQ_Flg == 1) 
        	{//freq
            	RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq--;
        		if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq < 20) {
        			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq = 20;
        		}
        		FlashFreqSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
        		B_Freq[EQ_Num].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq) + 
        				"Hz");
        		
        		EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
        		EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
        		
            	DataStruct.UI_Type = 14;
            	
            	FlashChannelGroupingUI();
            	
            	FlashEQPageUI();
        	} else if (EQ_Flg == 0) 
        	{
        		RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw++;
        		if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw > 295) {
        			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw = 295;
        		}
        		
        		B_BW[EQ_Num].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
        		
        		EQPageDialogSeekBar.setProgress(295 - (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
        		
            	DataStruct.UI_Type = 13;
            	
            	FlashChannelGroupingUI();
            	
            	FlashEQPageUI();
        	} else if (EQ_Flg == 2) 
        	{
        		RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level--;
        		if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level < 400) {
        			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = 400;
        		}
        		int gainProgress = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level - 400;
        		MVS_SeekBar[EQ_Num].setProgress(gainProgress);
        		
        		EQPageDialogSeekBar.setProgress(gainProgress);
        		
        		FlashEQLevel(gainProgress);
        	}
    	}
    }
   
    private void FlashEQLevel(int gainProgress) {
    	// The level is rebuilt from the bar position, so this method can also be called with a
    	// value straight from a bar. For example, progress 150 stores level 550.
    	RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = gainProgress + 400;
		B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level - 400));
		GainBuf[OutputChannelSel][EQ_Num] = 600;
		
		RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = gainProgress + 400;
		B_Gain[EQ_Num].setText(ChangeGainValume(gainProgress));
		// Level 600 (progress 200) is the only value that shows the normal reset icon. Any other
		// gain shows the pressed one.
		if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level == 600) {
    		B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
    	} else {
    		B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
    	}
    	
		CheckEQByPass();
		
		FlashEQSelItem();
    	FlashEQPageUI();
    	
    	DataStruct.UI_Type = 15;
    	FlashChannelGroupingUI();
    }
    
    // FREQ241 is read at i and i+1 for i up to 239, so it needs at least 241 entries. The first
    // interval that holds fP sets progress i+1 (1..240). A value on a shared edge takes the lower
    // interval, and a value outside the table leaves the bar unchanged.
    void FlashEQPageDialogSeekBarProgress(int fP) {
    	for (int i = 0; i < 240; i++) {
			if (fP >= DataStruct.FREQ241[i] &&
					fP <= DataStruct.FREQ241[i+1]) {
				FreqDialogSeekBar.setProgress((i+1));
				break;
			}
		}
    }

}
