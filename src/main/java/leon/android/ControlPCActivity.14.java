package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" }) 
public class ControlPCActivity  extends BaseActivity {
	
	public DataStruct RcvDeviceData=new DataStruct();
	public int[] ChannelBuf =new int[416];

	private ArrayList<String> Filter_list;
	private ArrayList<String> Oct_list;
	
	private Button[] B_HPFilter=new Button[6];
	private Button[] B_HPOct=new Button[6];
	private Button[] B_HPFreq=new Button[6];
	
	private Button[] B_LPFilter=new Button[6];
	private Button[] B_LPOct=new Button[6];
	private Button[] B_LPFreq=new Button[6];
	
	private LinearLayout[] LLY_OutPut=new LinearLayout[6];
	private Button[] B_OutPolar=new Button[6];
	private Button[] B_OutValSub=new Button[6];
	private Button[] B_OutVal=new Button[6];

	private  EQ_SeekBar[] SB_Output_SeekBar=new  EQ_SeekBar[6];	
	
	private int OutputChannelSel=0;
	
	public int[]  LinkOutChMuteBuf=new int[12];  //同步时保留各输出通道原有的静音状态
	public int[] LinkDelayBuf=new int[12];
	private int LinkChannleBase;

	private TextView[] TV_EQ_Gain100;
	private TextView[] TV_EQ_Gain1K;
	private TextView[] TV_EQ_Gain10K;
	private EQ_SeekBar[] SB_EQ_100;
	private EQ_SeekBar[] SB_EQ_1K;
	private EQ_SeekBar[] SB_EQ_10K;
	private int EQ_Num;

	// Redraws the gain of all six outputs, so both channels of a pair show the same value after a
	// link copy.
	void FlashOutputChannelValume()
	{//刷新各通道音量SeekBar状态
		for(int i=0;i<6;i++){
				B_OutVal[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].gain/1));
				SB_Output_SeekBar[i]. setProgress(RcvDeviceData.OUT_CH[i].gain/1);
		}
		
	}
	private int SYNC_INCSUB = 0;	// 音量+，- 按键的区别
	
	/**
	 * 音量加减
	 * @param sbs : false：按 SYNC_INCSUB 调整音量，true：只刷新显示
	 */
	void OutputValumeSub_Inc(boolean sbs)
	{//音量加减，设置控件相关数据
		// With sbs true the gain is left as it is; it is only redrawn and re-synced.
		if(!sbs)
		{// Value+/Value-
			if(SYNC_INCSUB == 0)
			{//Val-
				RcvDeviceData.OUT_CH[OutputChannelSel].gain--;
				// Gain is kept in 0..60. From 0 a step down stays at 0, and from 60 a step up
				// stays at 60. A SYNC_INCSUB other than 0 or 1 changes nothing.
				if(RcvDeviceData.OUT_CH[OutputChannelSel].gain<0)RcvDeviceData.OUT_CH[OutputChannelSel].gain=0;
			}
			else if(SYNC_INCSUB == 1)
			{//Val+
				RcvDeviceData.OUT_CH[OutputChannelSel].gain++;
				if(RcvDeviceData.OUT_CH[OutputChannelSel].gain>60)RcvDeviceData.OUT_CH[OutputChannelSel].gain=60;
			}			
		}
		
			SB_Output_SeekBar[(OutputChannelSel)]. setProgress(RcvDeviceData.OUT_CH[(OutputChannelSel)].gain/1);
		
				B_OutVal[(OutputChannelSel)].setText(Integer.toString(RcvDeviceData.OUT_CH[(OutputChannelSel)].gain/(1)));
				B_OutValSub[(OutputChannelSel)].setBackgroundResource(R.drawable.output_valume_sub);
		 
		 
		 	// Must be set before FlashChannelGroupingUI so that only the gain is copied to the
		 	// linked partner.
		 	DataStruct.UI_Type=7;
		 	FlashChannelGroupingUI();
	}
    /**
     * 输出通道选择
     */
	private void FlashOutputChannelSel()
	{
		// Clears every highlight first, so a channel that left the selection is not left pressed.
		for(int i=0;i<6;i++)
			LLY_OutPut[i].setBackgroundResource(R.drawable.layoutc_normal);
		
		// A linked pair is highlighted as a whole whichever of its two channels is selected;
		// unlinked channels highlight alone. Flag values other than 0 or 1 match no branch and
		// leave nothing pressed.
		if((ChannelConFLR==1)&&(ChannelConRLR==0)&&(ChannelConCS==0))
		{//Link FLR 状态
			if(OutputChannelSel<=1)
			{//输出通道 1  2 同步
				LLY_OutPut[0].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[1].setBackgroundResource(R.drawable.layoutc_press);
			}
			else
			{
				LLY_OutPut[OutputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
			}			
		}
		else if((ChannelConFLR==0)&&(ChannelConRLR==1)&&(ChannelConCS==0))
		{//Link RLR 状态
			if(OutputChannelSel<=1)
			{
				LLY_OutPut[(OutputChannelSel)].setBackgroundResource(R.drawable.layoutc_press);				
			}
			else if(OutputChannelSel>=4)
			{
				LLY_OutPut[(OutputChannelSel)].setBackgroundResource(R.drawable.layoutc_press);
			}
			else
			{//输出通道 3  4 同步
				LLY_OutPut[2].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[3].setBackgroundResource(R.drawable.layoutc_press);
			}			
		}
		else if((ChannelConFLR==0)&&(ChannelConRLR==0)&&(ChannelConCS==1))
		{//Link CS 状态
			if(OutputChannelSel>=4)
			{//输出通道 5  6 同步
				LLY_OutPut[4].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[5].setBackgroundResource(R.drawable.layoutc_press);
			}		
			else
			{
				LLY_OutPut[OutputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
			}
		}		
		else if((ChannelConFLR==1)&&(ChannelConRLR==1)&&(ChannelConCS==0))
		{//Link FLR RLR状态
			if(OutputChannelSel<=1)
			{
				LLY_OutPut[0].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[1].setBackgroundResource(R.drawable.layoutc_press);
			}
			else if(OutputChannelSel>=4)
			{
				LLY_OutPut[(OutputChannelSel)].setBackgroundResource(R.drawable.layoutc_press);
			}
			else
			{
				LLY_OutPut[2].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[3].setBackgroundResource(R.drawable.layoutc_press);
			}			
		}			
		else if((ChannelConFLR==1)&&(ChannelConRLR==0)&&(ChannelConCS==1))
		{//Link FLR  CS 状态
			if(OutputChannelSel<=1)
			{
				LLY_OutPut[0].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[1].setBackgroundResource(R.drawable.layoutc_press);
			}
			else if(OutputChannelSel>=4)
			{
				LLY_OutPut[4].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[5].setBackgroundResource(R.drawable.layoutc_press);
			}
			else
			{
				LLY_OutPut[OutputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
			}			
		}		
		else if((ChannelConFLR==0)&&(ChannelConRLR==1)&&(ChannelConCS==1))
		{//Link RLR  CS 状态
			if(OutputChannelSel<=1)
			{
				LLY_OutPut[(OutputChannelSel)].setBackgroundResource(R.drawable.layoutc_press);				
			}
			else if(OutputChannelSel>=4)
			{
				LLY_OutPut[4].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[5].setBackgroundResource(R.drawable.layoutc_press);
			}
			else
			{
				LLY_OutPut[2].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[3].setBackgroundResource(R.drawable.layoutc_press);
			}			
		}	
		else if((ChannelConFLR==1)&&(ChannelConRLR==1)&&(ChannelConCS==1))
		{//Link FLR RLR CS 状态
			if(OutputChannelSel<=1)
			{
				LLY_OutPut[0].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[1].setBackgroundResource(R.drawable.layoutc_press);
			}
			else if(OutputChannelSel>=4)
			{
				LLY_OutPut[4].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[5].setBackgroundResource(R.drawable.layoutc_press);
			}
			else
			{
				LLY_OutPut[2].setBackgroundResource(R.drawable.layoutc_press);
				LLY_OutPut[3].setBackgroundResource(R.drawable.layoutc_press);
			}	
		}	
		else if((ChannelConFLR==0)&&(ChannelConRLR==0)&&(ChannelConCS==0))
		{//没有处于 Link 状态
			LLY_OutPut[OutputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
		}
	}
	// Copies the one setting named by DataStruct.UI_Type from the selected output channel to its
	// linked partner, then refreshes the partner's controls. Links pair channels 0/1 (FLR), 2/3
	// (RLR) and 4/5 (CS). ChannelConFLR, ChannelConRLR and ChannelConCS act as bits worth 1, 2 and
	// 4, so Dobj first becomes the sum of the active links; FLR plus CS gives 5.
	public  void  FlashChannelGroupingUI()
	{//同步时，各通道状态
		
		int Dobj=0;

		// When no link is on, nothing is copied.
		if((ChannelConFLR!=0)||(ChannelConRLR!=0)||(ChannelConCS!=0))
		{
		  if((ChannelConFLR==1)&&(ChannelConRLR==0)&&(ChannelConCS==0))
		  {//同源通道 Data Copy
			  Dobj=1;				  
		  }
		  else if((ChannelConFLR==0)&&(ChannelConRLR==1)&&(ChannelConCS==0))
		  {
			  Dobj=2;
		  }	
		  else if((ChannelConFLR==0)&&(ChannelConRLR==0)&&(ChannelConCS==1))
		  {
			  Dobj=4;
		  }
		  else if((ChannelConFLR==1)&&(ChannelConRLR==1)&&(ChannelConCS==0))
		  {
			  Dobj=3;
		  }		  
		  else if((ChannelConFLR==1)&&(ChannelConRLR==0)&&(ChannelConCS==1))
		  {
			  Dobj=5;
		  }	
		  else if((ChannelConFLR==0)&&(ChannelConRLR==1)&&(ChannelConCS==1))
		  {
			  Dobj=6;
		  }	
		  else if((ChannelConFLR==1)&&(ChannelConRLR==1)&&(ChannelConCS==1))
		  {
			  Dobj=7;
		  }
		  else if((ChannelConFLR==0)&&(ChannelConRLR==0)&&(ChannelConCS==0))
		  {
			  Dobj=0;
		  }
		  
		  // Turns the link code into the selected channel's partner index, or 255 when that
		  // channel is not in an active pair. Code 6 with channel 4 selected gives 5; with channel
		  // 1 selected it gives 255. A flag value other than 0 or 1 leaves the code at 0, which
		  // lands in default.
		  switch(Dobj)
		  {
			case 1://FLR{0/1}
				if(OutputChannelSel==0){
					Dobj=1;
				}
				else if(OutputChannelSel==1){
					Dobj=0;
				}	
				else{//非同步通道
					Dobj=255;
				}
				break;
			case 2://RLR
				if(OutputChannelSel==2){
					Dobj=3;
				}
				else if(OutputChannelSel==3){
					Dobj=2;
				}
				else{//非同步通道
					Dobj=255;
				}
				break;
			case 4://CS
				if(OutputChannelSel==4){
					Dobj=5;
				}
				else if(OutputChannelSel==5){
					Dobj=4;
				}
				else{//非同步通道
					Dobj=255;
				}
				break;
			case 3://FLR RLR
				if(OutputChannelSel==0){
					Dobj=1;
				}
				else if(OutputChannelSel==1){
					Dobj=0;
				}
				else if(OutputChannelSel==2){
					Dobj=3;
				}
				else if(OutputChannelSel==3){
					Dobj=2;
				}				
				else{//非同步通道
					Dobj=255;
				}
				break;
			case 5://FLR CS
				if(OutputChannelSel==0){
					Dobj=1;
				}
				else if(OutputChannelSel==1){
					Dobj=0;
				}
				else if(OutputChannelSel==4){
					Dobj=5;
				}
				else if(OutputChannelSel==5){
					Dobj=4;
				}				
				else{//非同步通道
					Dobj=255;
				}
				break;	
			case 6://RLR CS
				if(OutputChannelSel==2){
					Dobj=3;
				}
				else if(OutputChannelSel==3){
					Dobj=2;
				}
				else if(OutputChannelSel==4){
					Dobj=5;
				}
				else if(OutputChannelSel==5){
					Dobj=4;
				}				
				else{//非同步通道
					Dobj=255;
				}
				break;		
			case 7://FLR RLR  CS
				if(OutputChannelSel==0){
					Dobj=1;
				}
				else if(OutputChannelSel==1){
					Dobj=0;
				}
				else if(OutputChannelSel==2){
					Dobj=3;
				}
				else if(OutputChannelSel==3){
					Dobj=2;
				}	
				else if(OutputChannelSel==4){
					Dobj=5;
				}
				else if(OutputChannelSel==5){
					Dobj=4;
				}				
				else{//非同步通道
					Dobj=255;
				}
				break;				
			default:Dobj=255;
				break;
		}
			int Dfrom=OutputChannelSel;
			// Only a real partner index passes; 255 skips every copy.
			if(Dobj<6)
			{//Copy servea data
				// Each branch copies one field only, so the caller must set UI_Type to the field
				// just changed before calling. Types without a branch copy nothing, and type 8
				// (mute) copies nothing either.
				if(DataStruct.UI_Type==1)
				{//High Filter				
					RcvDeviceData.OUT_CH[Dobj].h_filter=RcvDeviceData.OUT_CH[Dfrom].h_filter;
					// The copied h_filter (and h_level, l_filter, l_level below) is used directly
					// as a list index, so it must lie within Filter_list or Oct_list.
					B_HPFilter[Dobj].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dobj].h_filter));
				}
				else if(DataStruct.UI_Type==2)
				{//High OCT				
					RcvDeviceData.OUT_CH[Dobj].h_level=RcvDeviceData.OUT_CH[Dfrom].h_level;
					B_HPOct[Dobj].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dobj].h_level));
				}
				else if(DataStruct.UI_Type==3)
				{//High Freq			
					RcvDeviceData.OUT_CH[Dobj].h_freq=RcvDeviceData.OUT_CH[Dfrom].h_freq;						
					B_HPFreq[Dobj].setText(String.valueOf(RcvDeviceData.OUT_CH[Dobj].h_freq)+"Hz");		
				}
				else if(DataStruct.UI_Type==4)
				{//Low Filter	
					RcvDeviceData.OUT_CH[Dobj].l_filter=RcvDeviceData.OUT_CH[Dfrom].l_filter;					
					B_LPFilter[Dobj].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dobj].l_filter));
				}
				else if(DataStruct.UI_Type==5)
				{//Low OCT				
					RcvDeviceData.OUT_CH[Dobj].l_level=RcvDeviceData.OUT_CH[Dfrom].l_level;
					B_LPOct[Dobj].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dobj].l_level));
				}
				else if(DataStruct.UI_Type==6)
				{//Low Freq				
					RcvDeviceData.OUT_CH[Dobj].l_freq=RcvDeviceData.OUT_CH[Dfrom].l_freq;					
					B_LPFreq[Dobj].setText(String.valueOf(RcvDeviceData.OUT_CH[Dobj].l_freq)+"Hz");
				
				}
				else if(DataStruct.UI_Type==7)
				{//Gain valume增益更新
					RcvDeviceData.OUT_CH[Dobj].gain=RcvDeviceData.OUT_CH[Dfrom].gain;
					SB_Output_SeekBar[Dobj]. setProgress(RcvDeviceData.OUT_CH[Dobj].gain);		
					B_OutVal[Dobj].setText(Integer.toString(RcvDeviceData.OUT_CH[Dobj].gain));		
				}
				else if(DataStruct.UI_Type==8)
				{//Mute/No Mute: 不同步
			
				}
				else if(DataStruct.UI_Type==13)
				{
					// Types 13 to 15 copy the single band chosen by EQ_Num and refresh no control.
					RcvDeviceData.OUT_CH[(Dobj)].EQ[(EQ_Num)].bw=RcvDeviceData.OUT_CH[(Dfrom)].EQ[(EQ_Num)].bw;					
					
				}
				else if(DataStruct.UI_Type==14)
				{
					RcvDeviceData.OUT_CH[(Dobj)].EQ[(EQ_Num)].freq=RcvDeviceData.OUT_CH[(Dfrom)].EQ[(EQ_Num)].freq;				

				}
				else if(DataStruct.UI_Type==15)
				{

					RcvDeviceData.OUT_CH[(Dobj)].EQ[(EQ_Num)].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[(EQ_Num)].level;			
				}
				else if(DataStruct.UI_Type==9)
				{//Polar Set
					RcvDeviceData.OUT_CH[Dobj].polar=RcvDeviceData.OUT_CH[Dfrom].polar;
				   	if(RcvDeviceData.OUT_CH[(Dobj)].polar==1)			
					{
							B_OutPolar[(Dobj)].setBackgroundResource(R.drawable.output_polar_p);
							B_OutPolar[(Dobj)].setText(R.string.Polar_N);
			
							B_OutPolar[(Dobj)].setTextColor(this.getResources().getColor(R.color.output_channel_Polar_N_text_color));
						      
							
					}else if(RcvDeviceData.OUT_CH[(Dobj)].polar==0){
							B_OutPolar[(Dobj)].setBackgroundResource(R.drawable.output_polar_n);
							B_OutPolar[(Dobj)].setText(R.string.Polar_P);
				
							B_OutPolar[(Dobj)].setTextColor(this.getResources().getColor(R.color.output_channel_Polar_P_text_color));
							
					}
				}
				else if(DataStruct.UI_Type==16)
				{//EQ mode Set						
						RcvDeviceData.OUT_CH[(Dobj)].eq_mode=RcvDeviceData.OUT_CH[(Dfrom)].eq_mode;					
					
				}
				else if(DataStruct.UI_Type==17)
				{//copy all eq
					// Copies 31 bands, so both channels' EQ arrays need at least 31 entries.
					for(int j=0;j<31;j++)
					{
						RcvDeviceData.OUT_CH[(Dobj)].EQ[j].freq=RcvDeviceData.OUT_CH[(Dfrom)].EQ[j].freq;
						RcvDeviceData.OUT_CH[(Dobj)].EQ[j].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[j].level;
						RcvDeviceData.OUT_CH[(Dobj)].EQ[j].bw=RcvDeviceData.OUT_CH[(Dfrom)].EQ[j].bw;
						RcvDeviceData.OUT_CH[(Dobj)].EQ[j].shf_db=RcvDeviceData.OUT_CH[(Dfrom)].EQ[j].shf_db;
						RcvDeviceData.OUT_CH[(Dobj)].EQ[j].type=RcvDeviceData.OUT_CH[(Dfrom)].EQ[j].type;						
					}
				}	
				else if(DataStruct.UI_Type==10)
				{
					RcvDeviceData.OUT_CH[(Dobj)].EQ[7].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[7].level;
					// Types 10 to 12 write the partner band into DataStruct.DataStructBuf as well
					// as RcvDeviceData.
					DataStruct.DataStructBuf.OUT_CH[(Dobj)].EQ[7].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[7].level;
					// Stored levels are shown relative to 400: level 420 sets progress 20, and
					// level 390 sets -10.
					TV_EQ_Gain100[(Dobj)].setText(ChangeGainValume(RcvDeviceData.OUT_CH[(Dobj)].EQ[7].level-400));
					SB_EQ_100[(Dobj)]. setProgress(RcvDeviceData.OUT_CH[(Dobj)].EQ[7].level-400);
				}
				else if(DataStruct.UI_Type==11)
				{
					RcvDeviceData.OUT_CH[(Dobj)].EQ[17].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[17].level;
					DataStruct.DataStructBuf.OUT_CH[(Dobj)].EQ[17].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[17].level;
					TV_EQ_Gain1K[(Dobj)].setText(ChangeGainValume(RcvDeviceData.OUT_CH[(Dobj)].EQ[17].level-400));
					SB_EQ_1K[(Dobj)]. setProgress(RcvDeviceData.OUT_CH[(Dobj)].EQ[17].level-400);
				}	
				else if(DataStruct.UI_Type==12)
				{
					RcvDeviceData.OUT_CH[(Dobj)].EQ[27].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[27].level;
					DataStruct.DataStructBuf.OUT_CH[(Dobj)].EQ[27].level=RcvDeviceData.OUT_CH[(Dfrom)].EQ[27].level;
					TV_EQ_Gain10K[(Dobj)].setText(ChangeGainValume(RcvDeviceData.OUT_CH[(Dobj)].EQ[27].level-400));
					SB_EQ_10K[(Dobj)]. setProgress(RcvDeviceData.OUT_CH[(Dobj)].EQ[27].level-400);
				}
			}					
		}				
	}
	private int ChannelConFLR=0;
	private int ChannelConRLR=0;
	private int ChannelConCS=0;
	// Copies the settings of LinkChannleBase into the other channel of its pair, while every
	// channel keeps its own mute and delay. Only the first matching link is handled, checked in
	// the order CS, FLR, RLR. A base outside an active pair copies nothing, but the controls are
	// still refreshed and saved.
	public void ChannelLink()
	{//以 LinkChannleBase 为基准通道同步，各通道的Mute和Delay保持原值
		
		 // Mute and delay are saved before the copy and written back after it, so the copy cannot
		 // change any channel's mute or delay. Only slots 0..5 of the 12-entry buffers are used.
		 for(int i=0;i<6;i++)
		 {
			 LinkOutChMuteBuf[(i)]=RcvDeviceData.OUT_CH[(i)].mute;
			 LinkDelayBuf[(i)]=RcvDeviceData.OUT_CH[(i)].delay;
		 }
		 
		if((ChannelConCS==1)&&((LinkChannleBase==4)||(LinkChannleBase==5)))
		{//同步 CS 4/5
			FillSedDataStruct(4,LinkChannleBase);//填充Buf 同步设置    // Link list
			if(LinkChannleBase ==5)
			{//Copy
				// The target is the other member of the pair, so base 5 fills channel 4.
				FillRecDataStruct(4, 4, ChannelBuf,false);//同步 通道4
				SaveEQTo_EQ_Buf(4);

			}
			else if(LinkChannleBase ==4)
			{
				FillRecDataStruct(4, 5, ChannelBuf,false);//同步 通道5
				SaveEQTo_EQ_Buf(5);
			}
		}			  
		else if((ChannelConFLR==1)&&((LinkChannleBase==1)||(LinkChannleBase==0)))
		{//同步前置
			FillSedDataStruct(4,LinkChannleBase);//填充Buf 同步设置	// Link list		

			if(LinkChannleBase ==1)
			{//Copy
				FillRecDataStruct(4, 0, ChannelBuf,false);//同步 前置左
				SaveEQTo_EQ_Buf(0);

			}
			else if(LinkChannleBase ==0)
			{
				FillRecDataStruct(4, 1, ChannelBuf,false);//同步 前置右
				SaveEQTo_EQ_Buf(1);
			}
		}							
		else if((ChannelConRLR==1)&&((LinkChannleBase==3)||(LinkChannleBase==2)))
		{//同步 后置 2/3
			FillSedDataStruct(4,LinkChannleBase);//填充Buf 同步设置			// Link list			

			if(LinkChannleBase ==2)
			{//Copy
				FillRecDataStruct(4, 3, ChannelBuf,false);//同步 后置3

				SaveEQTo_EQ_Buf(3);
			}
			else if(LinkChannleBase ==3)
			{
				FillRecDataStruct(4, 2, ChannelBuf,false);//同步 后置2
				SaveEQTo_EQ_Buf(2);
			}
		}
		
		
		// The restore must come before the Flash calls so the controls show the kept mute and
		// delay.
		for(int i=0;i<6;i++)
		{
			RcvDeviceData.OUT_CH[(i)].mute=LinkOutChMuteBuf[(i)];
			RcvDeviceData.OUT_CH[(i)].delay=LinkDelayBuf[(i)];
		}		
			FlashFilterType();
			FlashXOverOct();
			FlashXOverFreq();
			FlashOutputChannelValume();

			FlashPolar();//相位选择
			FlashMute();
			
			// Runs once at the end, after the restore and the refresh.
			SaveGroupData(0,true);
	}	
	
}
