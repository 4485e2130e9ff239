package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.LinearLayout;
import java.text.DecimalFormat;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Output;
import leon.tools.EQ_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	public DataStruct					RcvDeviceData=new DataStruct();
	
	private int 						PageViewNum=0;
	
	
	private void FlashDelaySeekBarShow()
	{
		int		initDataCnt=0;
			
		if(DataStruct.DELAY_SENDREC_COS==1)
		{
			//每个通道的延时由低字节和高字节组成
			RcvDeviceData.OUT_CH[0].delay=SoundDelayField[initDataCnt++]+SoundDelayField[initDataCnt++]*256;			
			RcvDeviceData.OUT_CH[1].delay=SoundDelayField[initDataCnt++]+SoundDelayField[initDataCnt++]*256;
			RcvDeviceData.OUT_CH[2].delay=SoundDelayField[initDataCnt++]+SoundDelayField[initDataCnt++]*256;
			RcvDeviceData.OUT_CH[3].delay=SoundDelayField[initDataCnt++]+SoundDelayField[initDataCnt++]*256;
			RcvDeviceData.OUT_CH[4].delay=SoundDelayField[initDataCnt++]+SoundDelayField[initDataCnt++]*256;
			RcvDeviceData.OUT_CH[5].delay=SoundDelayField[initDataCnt++]+SoundDelayField[initDataCnt++]*256;
		}
		else
		{
		}
	
		// This runs even when the flag is not 1, so the delays already held are shown again.
		UnitDelayTimeShow();
	}
	
	 void UnitDelayTimeShow()
	{		
		for(int i=0;i<6;i++){
			SB_SetDelay_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[i].delay);
			switch(DelayUnit)
			{
			case 1:
				B_SetDelay_Show[i].setText(String.valueOf(CountDelayCM(RcvDeviceData.OUT_CH[i].delay)));
				break;
			case 2:
				B_SetDelay_Show[i].setText(String.valueOf(CountDelayMs(RcvDeviceData.OUT_CH[i].delay)));
				break;
			case 3:			
				B_SetDelay_Show[i].setText(String.valueOf(CountDelayInch(RcvDeviceData.OUT_CH[i].delay)));
				break;
			// Any other unit leaves the button text unchanged.
			default:
				break;
			}
		}		
	}
	
	private String ChannelShowDelay(int timedelay)
	{
		String delaytimes= new String();
		switch(DelayUnit)
		{
		case 1:
			delaytimes=CountDelayCM(timedelay);
			break;
		case 2:
			delaytimes=CountDelayMs(timedelay);
			break;		
		case 3:
			delaytimes=CountDelayInch(timedelay);
			break;	
		// Any other unit returns an empty string.
		default:
			break;
		}		
		
		return delaytimes;
	}
	
	private String CountDelayCM(int num)//num表示延遲總提取點數
	{
		int ri,fr;
		float Time,LMT,LFT;
		DecimalFormat decimalFormat=new DecimalFormat("0");
		Time=(float) (num/48.0);
		// 331+0.6*25 gives 346 m/s, the speed of sound at 25 °C. Multiplying by Time/1000 gives
		// metres and by 100 gives cm. Example: 960 gives Time 20 and 692 cm.
		LMT=(float) (((float)331+0.6*(25))/1000 * Time)*100;
		LFT=(float) (LMT*3.2808*12);//1公尺=3.2808呎=39.3696吋
		fr=(int)(10*LMT);
		// This rounds half up on the tenths digit. That holds because delays stay non-negative.
		if(((fr)%10)<5)
		{
			ri=(fr)/10;			
		}
		else
		{
			ri=(fr)/10;
			ri++;
		}
		return decimalFormat.format(ri);
	}
	
	private String CountDelayMs(int num)	//num表示延遲總提取點數
	{
		int ri,fr;
		DecimalFormat decimalFormat=new DecimalFormat("0.000");
		// Example: 100 gives fr 20833, ri 2083 and "2.083". num*10000 stays within int range for
		// delays up to 960.
		fr=(int)(num*10000/48);
		if(((fr)%10)<5)
		{
			ri=(fr)/10;			
		}
		else
		{
			ri=(fr)/10;
			ri++;
		}
		return decimalFormat.format((float)ri/1000.0);
	}
	
	private String CountDelayInch(int num)
	{
		int ri,fr;
		float base=331;
		float Time,LMT,LFT;
		DecimalFormat decimalFormat=new DecimalFormat("0");
		// Only 960 uses base 331.4. Example: 6.928 m becomes 272.75 in and shows "273".
		if(num==960)
		{
			base=(float)331.4;
		}
		Time=(float) (num/48.0);
		LMT=(float) (((float)base+0.6*(25))/1000 * Time);
		LFT=(float) (LMT*3.2808*12);//1公尺=3.2808呎=39.3696吋
		fr=(int)(10*LFT);
		if(((fr)%10)<5)
		{
			ri=(fr)/10;
		}
		else
		{
			ri=(fr)/10;
			ri++;
		}
		return decimalFormat.format(ri);
	}
	
	private int 						OutputChannelSel=0;
	private LinearLayout 				LLY_SetDelay_BG[]=new LinearLayout[6];
	private EQ_SeekBar					SB_SetDelay_SeekBar[]=new EQ_SeekBar[6];
	private Button 						B_SetDelay_Show[]=new Button[6];	
	private int							DelayUnit=2; //公分:1 , 毫秒:2, 吋:3
	
	public int						SoundDelayField[]=new int[50];
	
	private void FlashSetDelayChannelSel()
	{
		for(int i=0;i<6;i++)
		{
			LLY_SetDelay_BG[i].setBackgroundResource(R.drawable.layoutc_normal);
		}
		LLY_SetDelay_BG[OutputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
	}	
		
	void DelaySub()
	{
		PageViewNum=242;
		RcvDeviceData.OUT_CH[OutputChannelSel].delay--;
		// This clamp and the one in DelayInc keep delay within 0 to 960, the range the seek bar
		// and conversions are given.
		if(RcvDeviceData.OUT_CH[OutputChannelSel].delay<=0)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].delay=0;
		}	
		B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
		SB_SetDelay_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
	}	
	void DelayInc()
	{
		PageViewNum=242;
		RcvDeviceData.OUT_CH[OutputChannelSel].delay++;
		if(RcvDeviceData.OUT_CH[OutputChannelSel].delay>=960)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].delay=960;
		}
		B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
		SB_SetDelay_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
	}
}
