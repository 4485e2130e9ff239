package leon.android;

import android.annotation.SuppressLint;

import leon.android.DataStruct.DataStruct;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity extends BaseActivity 
{
	// ComparedToSendData sets this to 1 before each SendDataToDevice call. A value of 0 means no
	// frame is pending.
	public int		U0SendFrameFlg = 0;				//发送帧标志---0 没有待发送帧 1 有待发送帧
	public DataStruct RcvDeviceData = new DataStruct();	
	// Holds the last values mirrored from RcvDeviceData and also serves as the header and body of
	// the next outgoing frame.
	public DataStruct SendDeviceData = new DataStruct();
	
	// ComparedToSendData reads only slots 0 to 11, two bytes for each of six output delays.
	public int[] 		SoundDelayField = new int[50];//默认帧长度 8字节，延时时间导入为50字节, 记录上一次的值，用此来判断有无值变化
	
	@SuppressWarnings("null")
	public void ComparedToSendData(boolean uptodevice)
	{
		//判断是否收到的总线数据一致，否则重新发送或置标志
		if ( SendDeviceData.input_source != RcvDeviceData.input_source ||
			 SendDeviceData.aux_mode != RcvDeviceData.aux_mode ||
			 SendDeviceData.device_mode != RcvDeviceData.device_mode ||
			 SendDeviceData.hi_gain != RcvDeviceData.hi_gain ||
			 SendDeviceData.blue_gain != RcvDeviceData.blue_gain ||
			 SendDeviceData.aux_gain != RcvDeviceData.aux_gain ||
			 SendDeviceData.none4 != RcvDeviceData.none4||
			 SendDeviceData.none5 != RcvDeviceData.none5)
		{
			/*不等于，发送，并保存设备发下来的数据*/
			SendDeviceData.input_source = RcvDeviceData.input_source;
			SendDeviceData.aux_mode = RcvDeviceData.aux_mode;
			SendDeviceData.device_mode = RcvDeviceData.device_mode;
			SendDeviceData.hi_gain = RcvDeviceData.hi_gain;
			SendDeviceData.blue_gain = RcvDeviceData.blue_gain;
			SendDeviceData.aux_gain = RcvDeviceData.aux_gain;
			SendDeviceData.none4 = RcvDeviceData.none4 ;
			SendDeviceData.none5 = RcvDeviceData.none5;
			/*同步到设备*/
			if(uptodevice)
			{
				// Every send rewrites the whole header, because SendDeviceData doubles as the
				// outgoing frame and an earlier block may have left a different DataType,
				// ChannelID, DataID or DataLen in it. Keep all nine assignments in each block.
				SendDeviceData.FrameType = 0xa1;
				SendDeviceData.DeviceID = 0x01;
				SendDeviceData.UserID = 0x00;
				SendDeviceData.DataType =0x09;
				SendDeviceData.ChannelID = 2;
				SendDeviceData.DataID = 0x00;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 8;
				// Set to 1 before every send and never reset to 0 in this method.
				U0SendFrameFlg = 1; 
				SendDataToDevice(false);//把外设的数据转给设备
			}
			
		}
		if ( SendDeviceData.main_vol != RcvDeviceData.main_vol ||
			 SendDeviceData.alldelay != RcvDeviceData.alldelay ||
			 SendDeviceData.noisegate_t != RcvDeviceData.noisegate_t ||
			 SendDeviceData.AutoSource != RcvDeviceData.AutoSource ||
			 SendDeviceData.AutoSourcedB != RcvDeviceData.AutoSourcedB ||
			 SendDeviceData.MainvolMuteFlg != RcvDeviceData.MainvolMuteFlg||
			 SendDeviceData.none6 != RcvDeviceData.none6)
		{
			/*不等于，发送，并保存设备发下来的数据*/
			SendDeviceData.main_vol = RcvDeviceData.main_vol;
			SendDeviceData.alldelay = RcvDeviceData.alldelay;
			SendDeviceData.noisegate_t = RcvDeviceData.noisegate_t;
			SendDeviceData.AutoSource = RcvDeviceData.AutoSource;
			SendDeviceData.AutoSourcedB = RcvDeviceData.AutoSourcedB;
			SendDeviceData.MainvolMuteFlg = RcvDeviceData.MainvolMuteFlg;
			SendDeviceData.none6 = RcvDeviceData.none6 ;
			/*同步到设备*/
			if(uptodevice)
			{
				SendDeviceData.FrameType = 0xa1;
				SendDeviceData.DeviceID = 0x01;
				SendDeviceData.UserID = 0x00;
				SendDeviceData.DataType =0x09;
				SendDeviceData.ChannelID = 5;
				SendDeviceData.DataID = 0x00;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 8;
				U0SendFrameFlg = 1; 
				SendDataToDevice(false);//把外设的数据转给设备
			}
			
		}
		
		if ( SendDeviceData.out1_spk_type != RcvDeviceData.out1_spk_type ||
			 SendDeviceData.out2_spk_type != RcvDeviceData.out2_spk_type ||
			 SendDeviceData.out3_spk_type != RcvDeviceData.out3_spk_type ||
			 SendDeviceData.out4_spk_type != RcvDeviceData.out4_spk_type ||
			 SendDeviceData.out5_spk_type != RcvDeviceData.out5_spk_type ||
			 SendDeviceData.out6_spk_type != RcvDeviceData.out6_spk_type ||
			 SendDeviceData.out7_spk_type != RcvDeviceData.out7_spk_type ||
			 SendDeviceData.out8_spk_type != RcvDeviceData.out8_spk_type )
		{
			/*不等于，发送，并保存设备发下来的数据*/
			{
				SendDeviceData.out1_spk_type = RcvDeviceData.out1_spk_type;
				SendDeviceData.out2_spk_type = RcvDeviceData.out2_spk_type;
				SendDeviceData.out3_spk_type = RcvDeviceData.out3_spk_type ;
				SendDeviceData.out4_spk_type = RcvDeviceData.out4_spk_type;
				SendDeviceData.out5_spk_type = RcvDeviceData.out5_spk_type;
				SendDeviceData.out6_spk_type = RcvDeviceData.out6_spk_type;
				SendDeviceData.out7_spk_type = RcvDeviceData.out7_spk_type;
				SendDeviceData.out8_spk_type = RcvDeviceData.out8_spk_type;
				/*同步到设备*/
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType =0x09;
					SendDeviceData.ChannelID = 6;
					SendDeviceData.DataID = 0x00;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
			
		}
		// Only IN_CH[0] is checked. The frames below carry the constant ChannelID 2, not i, so
		// every input index would be sent under the same channel.
		for(int i=0 ; i < 1; i++)
		{
			if ( SendDeviceData.IN_CH[i].feedback != RcvDeviceData.IN_CH[i].feedback||
				 SendDeviceData.IN_CH[i].polar != RcvDeviceData.IN_CH[i].polar ||
				 SendDeviceData.IN_CH[i].mode != RcvDeviceData.IN_CH[i].mode ||
				 SendDeviceData.IN_CH[i].mute != RcvDeviceData.IN_CH[i].mute ||
				 SendDeviceData.IN_CH[i].delay != RcvDeviceData.IN_CH[i].delay ||
				 SendDeviceData.IN_CH[i].Valume != RcvDeviceData.IN_CH[i].Valume )
			{
				SendDeviceData.IN_CH[i].feedback = RcvDeviceData.IN_CH[i].feedback;
				SendDeviceData.IN_CH[i].polar = RcvDeviceData.IN_CH[i].polar;
				SendDeviceData.IN_CH[i].mode = RcvDeviceData.IN_CH[i].mode;
				SendDeviceData.IN_CH[i].mute = RcvDeviceData.IN_CH[i].mute;
				SendDeviceData.IN_CH[i].delay = RcvDeviceData.IN_CH[i].delay;
				SendDeviceData.IN_CH[i].Valume = RcvDeviceData.IN_CH[i].Valume;
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType=3;
					SendDeviceData.ChannelID = 2;
					// Input changes are split across two frames: DataID 9 for feedback, polarity,
					// mode, mute, delay and level, and DataID 11 for the noise-gate settings.
					SendDeviceData.DataID = 9;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
			if ( SendDeviceData.IN_CH[i].noisegate_t != RcvDeviceData.IN_CH[i].noisegate_t||
			 	SendDeviceData.IN_CH[i].noisegate_a != RcvDeviceData.IN_CH[i].noisegate_a ||
			 	SendDeviceData.IN_CH[i].noisegate_k != RcvDeviceData.IN_CH[i].noisegate_k ||
			 	SendDeviceData.IN_CH[i].noisegate_r != RcvDeviceData.IN_CH[i].noisegate_r  ||
				 SendDeviceData.IN_CH[i].noise_config != RcvDeviceData.IN_CH[i].noise_config )
			{
				SendDeviceData.IN_CH[i].noisegate_t = RcvDeviceData.IN_CH[i].noisegate_t;
				SendDeviceData.IN_CH[i].noisegate_a = RcvDeviceData.IN_CH[i].noisegate_a;
				SendDeviceData.IN_CH[i].noisegate_k = RcvDeviceData.IN_CH[i].noisegate_k;
				SendDeviceData.IN_CH[i].noisegate_r = RcvDeviceData.IN_CH[i].noisegate_r;
				SendDeviceData.IN_CH[i].noise_config = RcvDeviceData.IN_CH[i].noise_config;
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType=3;
					SendDeviceData.ChannelID = 2;
					SendDeviceData.DataID = 11;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
		}

		//---------------------延时系数导入同步---------------------------
		if(DataStruct.DELAY_SENDREC_COS == 1)
		{
			// Each of the six output delays is split into two bytes, the low byte at slot 2k and
			// the high byte at slot 2k+1. For example, delay 0x0123 on OUT_CH[0] gives slot 0 =
			// 0x23 and slot 1 = 0x01. Only the low 16 bits are compared, and they are compared
			// against SoundDelayField rather than SendDeviceData. This method never writes
			// SoundDelayField, so the block keeps firing until those slots match.
			if((SoundDelayField[0] != (RcvDeviceData.OUT_CH[0].delay&0xff))||
			   (SoundDelayField[1] != ((RcvDeviceData.OUT_CH[0].delay>>8)&0xff))||
			   (SoundDelayField[2] != (RcvDeviceData.OUT_CH[1].delay&0xff))||
			   (SoundDelayField[3] != ((RcvDeviceData.OUT_CH[1].delay>>8)&0xff))||
			   (SoundDelayField[4] != (RcvDeviceData.OUT_CH[2].delay&0xff))||
			   (SoundDelayField[5] != ((RcvDeviceData.OUT_CH[2].delay>>8)&0xff))||
			   (SoundDelayField[6] != (RcvDeviceData.OUT_CH[3].delay&0xff))||
			   (SoundDelayField[7] != ((RcvDeviceData.OUT_CH[3].delay>>8)&0xff))||
			   (SoundDelayField[8] != (RcvDeviceData.OUT_CH[4].delay&0xff))||
			   (SoundDelayField[9] != ((RcvDeviceData.OUT_CH[4].delay>>8)&0xff))||
			   (SoundDelayField[10] != (RcvDeviceData.OUT_CH[5].delay&0xff))||
			   (SoundDelayField[11] != ((RcvDeviceData.OUT_CH[5].delay>>8)&0xff))
				)			
			
			{
				SendDelayDatabySystemChannel();
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType =0x09;
					// Delay import goes out as one 50-byte frame on channel 64, not the 8-byte
					// frames used elsewhere. The header is written after
					// SendDelayDatabySystemChannel returns, so these values go out with the frame.
					SendDeviceData.ChannelID = 64;
					SendDeviceData.DataID = 0x00;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 50;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}	
		}
		//---------------------------------------------
		for(int i=0 ; i < 6 ; i++)
		{
			// Each of the 31 bands of an output channel is its own frame, with the band index as
			// DataID 0 to 30. The per-channel blocks below use DataID 31 to 35, just past that
			// range.
			for(int j=0 ; j < 31; j++)//31组OUT_EQ
			{
				if(   SendDeviceData.OUT_CH[i].EQ[j].freq != RcvDeviceData.OUT_CH[i].EQ[j].freq ||
					SendDeviceData.OUT_CH[i].EQ[j].level!= RcvDeviceData.OUT_CH[i].EQ[j].level ||
					SendDeviceData.OUT_CH[i].EQ[j].bw != RcvDeviceData.OUT_CH[i].EQ[j].bw  ||
					SendDeviceData.OUT_CH[i].EQ[j].shf_db != RcvDeviceData.OUT_CH[i].EQ[j].shf_db ||
					SendDeviceData.OUT_CH[i].EQ[j].type != RcvDeviceData.OUT_CH[i].EQ[j].type )
				{

					SendDeviceData.OUT_CH[i].EQ[j].freq = RcvDeviceData.OUT_CH[i].EQ[j].freq;
					SendDeviceData.OUT_CH[i].EQ[j].level = RcvDeviceData.OUT_CH[i].EQ[j].level;
					SendDeviceData.OUT_CH[i].EQ[j].bw = RcvDeviceData.OUT_CH[i].EQ[j].bw;
					SendDeviceData.OUT_CH[i].EQ[j].shf_db = RcvDeviceData.OUT_CH[i].EQ[j].shf_db;
					SendDeviceData.OUT_CH[i].EQ[j].type = RcvDeviceData.OUT_CH[i].EQ[j].type;
					if(uptodevice)
					{
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType=4;
						// i stays below 6 and j below 31, so these byte casts never truncate.
						SendDeviceData.ChannelID = (byte) i;
						SendDeviceData.DataID = (byte) j;
						SendDeviceData.PCFadeInFadeOutFlg = 0x00;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1; 
						SendDataToDevice(false);//把外设的数据转给设备
					}
				}
			}
		}
		for(int i=0 ; i < 6 ; i++)//OUT_FILTER
		{
			if(   SendDeviceData.OUT_CH[i].mute != RcvDeviceData.OUT_CH[i].mute||
					SendDeviceData.OUT_CH[i].polar != RcvDeviceData.OUT_CH[i].polar||
					SendDeviceData.OUT_CH[i].gain != RcvDeviceData.OUT_CH[i].gain||
					SendDeviceData.OUT_CH[i].delay != RcvDeviceData.OUT_CH[i].delay||
					SendDeviceData.OUT_CH[i].eq_mode!= RcvDeviceData.OUT_CH[i].eq_mode||
					SendDeviceData.OUT_CH[i].spk_type != RcvDeviceData.OUT_CH[i].spk_type)
			{

				SendDeviceData.OUT_CH[i].mute = RcvDeviceData.OUT_CH[i].mute;
				SendDeviceData.OUT_CH[i].polar = RcvDeviceData.OUT_CH[i].polar;
				SendDeviceData.OUT_CH[i].gain = RcvDeviceData.OUT_CH[i].gain ;
				SendDeviceData.OUT_CH[i].delay = RcvDeviceData.OUT_CH[i].delay;
				SendDeviceData.OUT_CH[i].eq_mode = RcvDeviceData.OUT_CH[i].eq_mode;
				SendDeviceData.OUT_CH[i].spk_type = RcvDeviceData.OUT_CH[i].spk_type;
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType=4;
					SendDeviceData.ChannelID = (byte) i;
					SendDeviceData.DataID = 31;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
		}
		for(int i=0 ; i < 6 ; i++)//OUT_FREQ
		{
			if(   
					SendDeviceData.OUT_CH[i].h_freq  != RcvDeviceData.OUT_CH[i].h_freq  ||
					SendDeviceData.OUT_CH[i].h_filter  != RcvDeviceData.OUT_CH[i].h_filter  ||
					SendDeviceData.OUT_CH[i].h_level != RcvDeviceData.OUT_CH[i].h_level ||
					SendDeviceData.OUT_CH[i].l_freq  != RcvDeviceData.OUT_CH[i].l_freq  ||
					SendDeviceData.OUT_CH[i].l_filter  != RcvDeviceData.OUT_CH[i].l_filter  ||
					SendDeviceData.OUT_CH[i].l_level != RcvDeviceData.OUT_CH[i].l_level )
			{

				SendDeviceData.OUT_CH[i].h_freq = RcvDeviceData.OUT_CH[i].h_freq;
				SendDeviceData.OUT_CH[i].h_filter = RcvDeviceData.OUT_CH[i].h_filter;
				SendDeviceData.OUT_CH[i].h_level = RcvDeviceData.OUT_CH[i].h_level;
				SendDeviceData.OUT_CH[i].l_freq = RcvDeviceData.OUT_CH[i].l_freq;
				SendDeviceData.OUT_CH[i].l_filter = RcvDeviceData.OUT_CH[i].l_filter;
				SendDeviceData.OUT_CH[i].l_level = RcvDeviceData.OUT_CH[i].l_level ;
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType=4;
					SendDeviceData.ChannelID = (byte) i;
					SendDeviceData.DataID = 32;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
		}
		for(int i=0 ; i < 6 ; i++)
		{
			if(
				 SendDeviceData.OUT_CH[i].IN1_Vol  != RcvDeviceData.OUT_CH[i].IN1_Vol  ||
				 SendDeviceData.OUT_CH[i].IN2_Vol != RcvDeviceData.OUT_CH[i].IN2_Vol||
				 SendDeviceData.OUT_CH[i].IN3_Vol != RcvDeviceData.OUT_CH[i].IN3_Vol ||
				 SendDeviceData.OUT_CH[i].IN4_Vol != RcvDeviceData.OUT_CH[i].IN4_Vol ||
				 SendDeviceData.OUT_CH[i].source  != RcvDeviceData.OUT_CH[i].source  ||
				 SendDeviceData.OUT_CH[i].none1 != RcvDeviceData.OUT_CH[i].none1||
				 SendDeviceData.OUT_CH[i].none2 != RcvDeviceData.OUT_CH[i].none2  ||
				 SendDeviceData.OUT_CH[i].none3 != RcvDeviceData.OUT_CH[i].none3 )
			{
				SendDeviceData.OUT_CH[i].IN1_Vol = RcvDeviceData.OUT_CH[i].IN1_Vol;
				SendDeviceData.OUT_CH[i].IN2_Vol = RcvDeviceData.OUT_CH[i].IN2_Vol;
				SendDeviceData.OUT_CH[i].IN3_Vol = RcvDeviceData.OUT_CH[i].IN3_Vol;
				SendDeviceData.OUT_CH[i].IN4_Vol = RcvDeviceData.OUT_CH[i].IN4_Vol ;
				SendDeviceData.OUT_CH[i].source = RcvDeviceData.OUT_CH[i].source;
				SendDeviceData.OUT_CH[i].none1 = RcvDeviceData.OUT_CH[i].none1;
				SendDeviceData.OUT_CH[i].none2 = RcvDeviceData.OUT_CH[i].none2;
				SendDeviceData.OUT_CH[i].none3 = RcvDeviceData.OUT_CH[i].none3 ;
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType=4;
					SendDeviceData.ChannelID = (byte) i;
					SendDeviceData.DataID = 33;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
		}
		for(int i=0 ; i < 6 ; i++)
		{
			if(
				SendDeviceData.OUT_CH[i].none4  != RcvDeviceData.OUT_CH[i].none4  ||
				SendDeviceData.OUT_CH[i].none5 != RcvDeviceData.OUT_CH[i].none5 ||
				SendDeviceData.OUT_CH[i].none6 != RcvDeviceData.OUT_CH[i].none6  ||
				SendDeviceData.OUT_CH[i].none7 != RcvDeviceData.OUT_CH[i].none7  ||
				SendDeviceData.OUT_CH[i].none8  != RcvDeviceData.OUT_CH[i].none8  ||
				SendDeviceData.OUT_CH[i].none9  != RcvDeviceData.OUT_CH[i].none9  ||
				SendDeviceData.OUT_CH[i].IN_polar  != RcvDeviceData.OUT_CH[i].IN_polar   )
			{
				SendDeviceData.OUT_CH[i].none4  = RcvDeviceData.OUT_CH[i].none4  ;
				SendDeviceData.OUT_CH[i].none5  = RcvDeviceData.OUT_CH[i].none5 ;
				SendDeviceData.OUT_CH[i].none6  = RcvDeviceData.OUT_CH[i].none6  ;
				SendDeviceData.OUT_CH[i].none7  = RcvDeviceData.OUT_CH[i].none7  ;
				SendDeviceData.OUT_CH[i].none8  = RcvDeviceData.OUT_CH[i].none8 ;
				SendDeviceData.OUT_CH[i].none9  = RcvDeviceData.OUT_CH[i].none9  ;
				SendDeviceData.OUT_CH[i].IN_polar  = RcvDeviceData.OUT_CH[i].IN_polar  ;
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType=4;
					SendDeviceData.ChannelID = (byte) i;
					SendDeviceData.DataID = 34;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
		}
		for(int i=0 ; i < 6 ; i++)
		{
			if(
				SendDeviceData.OUT_CH[i].lim_t  != RcvDeviceData.OUT_CH[i].lim_t  ||
				SendDeviceData.OUT_CH[i].lim_a != RcvDeviceData.OUT_CH[i].lim_a ||
				SendDeviceData.OUT_CH[i].lim_r != RcvDeviceData.OUT_CH[i].lim_r  ||
				SendDeviceData.OUT_CH[i].cliplim != RcvDeviceData.OUT_CH[i].cliplim  ||
				SendDeviceData.OUT_CH[i].lim_rate  != RcvDeviceData.OUT_CH[i].lim_rate  ||
				SendDeviceData.OUT_CH[i].lim_mode  != RcvDeviceData.OUT_CH[i].lim_mode  ||
				SendDeviceData.OUT_CH[i].linkgroup_num  != RcvDeviceData.OUT_CH[i].linkgroup_num   )
			{
				SendDeviceData.OUT_CH[i].lim_t  = RcvDeviceData.OUT_CH[i].lim_t  ;
				SendDeviceData.OUT_CH[i].lim_a  = RcvDeviceData.OUT_CH[i].lim_a ;
				SendDeviceData.OUT_CH[i].lim_r = RcvDeviceData.OUT_CH[i].lim_r  ;
				SendDeviceData.OUT_CH[i].cliplim = RcvDeviceData.OUT_CH[i].cliplim  ;
				SendDeviceData.OUT_CH[i].lim_rate  = RcvDeviceData.OUT_CH[i].lim_rate ;
				SendDeviceData.OUT_CH[i].lim_mode  = RcvDeviceData.OUT_CH[i].lim_mode  ;
				SendDeviceData.OUT_CH[i].linkgroup_num  = RcvDeviceData.OUT_CH[i].linkgroup_num  ;
				if(uptodevice)
				{
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType=4;
					SendDeviceData.ChannelID = (byte) i;
					SendDeviceData.DataID = 35;
					SendDeviceData.PCFadeInFadeOutFlg = 0x00;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1; 
					SendDataToDevice(false);//把外设的数据转给设备
				}
			}
		}
	}
}
