package leon.android;

import android.annotation.SuppressLint;
import android.widget.Button;

import leon.android.DataStruct.DataStruct;
import leon.tools.MHS_Num_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
    public DataStruct RcvDeviceData = new DataStruct();

    private Button B_LPFreq[] = new Button[6];

    private Button[] B_HPFreq = new Button[6];

    private int OutputChannelSel = 0;
    private boolean Bool_HLP = false;

    private MHS_Num_SeekBar FreqDialogSeekBar;

    // Clamps every channel's h_freq and l_freq to 20..20000 Hz, then raises l_freq to at least
    // h_freq. Clamping comes first so the copied value is already in range. Example: h=25000,
    // l=100 becomes h=20000, l=20000.
    void FlashXOverFreq()
    {
        for(int i=0;i<6;i++)
        {
            if(RcvDeviceData.OUT_CH[i].h_freq > 20000) RcvDeviceData.OUT_CH[i].h_freq = 20000;
            if(RcvDeviceData.OUT_CH[i].l_freq > 20000) RcvDeviceData.OUT_CH[i].l_freq = 20000;
            
            if(RcvDeviceData.OUT_CH[i].h_freq < 20)       RcvDeviceData.OUT_CH[i].h_freq = 20; 
            if(RcvDeviceData.OUT_CH[i].l_freq < 20)       RcvDeviceData.OUT_CH[i].l_freq = 20; 

            if(RcvDeviceData.OUT_CH[i].h_freq > RcvDeviceData.OUT_CH[i].l_freq)
            {
                RcvDeviceData.OUT_CH[i].l_freq = RcvDeviceData.OUT_CH[i].h_freq;
            }
            
            B_HPFreq[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].h_freq)+"Hz");
            B_LPFreq[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].l_freq)+"Hz");
        }
    }
    void FlashFreqDialogSeekBarProgress() //对话框拖动条选择频率频率的flash函数
    {
    	int fP = 0;
    	if(Bool_HLP == true)
    	{
    		 fP = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
    	}
    	
    	else if(Bool_HLP == false)
    	{
    		 fP = RcvDeviceData.OUT_CH[OutputChannelSel].l_freq;
    	}
    	// Compares pairs FREQ241[i] and FREQ241[i+1] for i up to 239, so the table needs at least
    	// 241 entries. The first matching pair wins, giving progress 1..240. A value outside the
    	// table leaves the progress unchanged.
    	for(int i = 0; i<240; i++)
    	{
    		if(fP >= DataStruct.FREQ241[i] && fP <= DataStruct.FREQ241[i+1])
    		{
    			FreqDialogSeekBar.setProgress(i+1);
    			break;
    		}
    	}	
    }

    void XOverFreqLongPressIncFlash()  //对话框增加频率时的flash函数
    {
    	FlashFreqDialogSeekBarProgress();
        if(Bool_HLP == true)
        {
            RcvDeviceData.OUT_CH[OutputChannelSel].h_freq++;
            // The high-pass value may not rise above the low-pass value, so h_freq stops at
            // l_freq.
            if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)
            {
                RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = RcvDeviceData.OUT_CH[OutputChannelSel].l_freq;
            }

            if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq >= 20000)	{RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20000;}
            B_HPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq)+"Hz");
            FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
            DataStruct.UI_Type = 3;
            FlashChannelGroupingUI();
        }
        else if(Bool_HLP == false)
        {
            // Raising l_freq cannot put it below h_freq, so only the upper limit is checked.
            RcvDeviceData.OUT_CH[OutputChannelSel].l_freq++;
            if(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq>=20000)
            {
                RcvDeviceData.OUT_CH[OutputChannelSel].l_freq=20000;
            }
            B_LPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)+"Hz");
            FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
            DataStruct.UI_Type = 6;
            FlashChannelGroupingUI();
        }

    }

    void XOverFreqLongPressSubFlash() //对话框减少频率时的flash函数
    {
    	FlashFreqDialogSeekBarProgress();
        if(Bool_HLP==true)
        {
            // Lowering h_freq keeps it at or below l_freq, so only the floor is checked.
            RcvDeviceData.OUT_CH[OutputChannelSel].h_freq--;

            if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq <= 20)
            {
                RcvDeviceData.OUT_CH[OutputChannelSel].h_freq=20;
            }

            B_HPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq)+"Hz");
            FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
            DataStruct.UI_Type = 3;
            FlashChannelGroupingUI();
        }
        else if(Bool_HLP == false)
        {
            RcvDeviceData.OUT_CH[OutputChannelSel].l_freq--;

            // l_freq is pulled back up to h_freq before the 20 Hz floor is applied.
            if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)
            {
                RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
            }
            if(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq <= 20)
            {
                RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20;
            }
            B_LPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)+"Hz");
            FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
            DataStruct.UI_Type = 6;
            FlashChannelGroupingUI();
        }
    }
    
    int GetFreqDialogSeekBarIndex(int fP) //获取频率数值所对应的进度条位置
    {

    	int index = 0;
       	// There is no break, so the last matching pair wins. A value equal to a table entry gets
       	// the higher index. Returns 0 when nothing matches.
       	for(int i = 0; i<240; i++)
    	{
    		if(fP >= DataStruct.FREQ241[i] && fP <= DataStruct.FREQ241[i+1])
    		{
    			index = i+1;
    		}
    	}
       	return index;
    } 


}
