package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;


@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	public boolean U0SynDataSucessFlg = false;// 收到的PC软件的数据是否校验正常
	public DataStruct RcvDeviceData = new DataStruct();// 接收到的系统数据(主要是从软件收到的数据)
	public DataStruct SendDeviceData = new DataStruct();// 发送改变到系统数据(主要是发送到软件的数据)
	
	public void InitDefaultData() {
		
		if ("B6S".equals("DSP680")) {
			RcvDeviceData.input_source = 3;
			RcvDeviceData.aux_mode = 0;
			RcvDeviceData.device_mode = 3;
			RcvDeviceData.AutoSource = 0;
			RcvDeviceData.main_vol = 60;
			RcvDeviceData.alldelay = 20;
			RcvDeviceData.noisegate_t = 0;
			RcvDeviceData.AutoSourcedB = 50;
			RcvDeviceData.MainvolMuteFlg = 1;// 初始mute
		} else if ("B6S".equals("DSP461")) {
			RcvDeviceData.input_source = 3;
			RcvDeviceData.aux_mode = 0;
			RcvDeviceData.device_mode = 1;
		}
		// All 21 x 16 UserGroup entries are zeroed whichever branch ran above.
		for (int i = 0; i < 21; i++) {
			for (int j = 0; j < 16; j++) {
				RcvDeviceData.UserGroup[i][j] = 0;
			}
		}
	}

	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();
	
	private boolean B_InitLoad = false;
	public boolean DeviceVerErrorFlg = false;// 软硬件不匹配的标志
	private boolean RecallFlag = false;

	// The progress maximum is SendbufferList.size(), so this needs to run after InitLoad has
	// filled the list.
	void Call_InitLoadingProgress() {
			RecallFlag = true;
			SetBTConnectStatus(5);
			LoadingProgress(SendbufferList.size(), getResources().getString(R.string.Loading));
		}
	
	// Issues every read request of the start-up load in a fixed order: 16 SendDataToDevice calls,
	// or 17 when DELAY_SENDREC_COS is 1. It always returns true.
	public boolean InitLoad() {		
		
		// Both flags are cleared first so a result from an earlier session is not read as this
		// load's result.
		DeviceVerErrorFlg = false;
		U0SynDataSucessFlg = false;
	
			// SendDeviceData is reused for every request. Any field not set again keeps its value
			// from the previous send, so only ChannelID changes for the next two calls.
			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;
			SendDeviceData.UserID = 0;
			SendDeviceData.DataType = 9;
			SendDeviceData.ChannelID = 4;
			SendDeviceData.DataID = 0;
			SendDeviceData.PCFadeInFadeOutFlg = 0;
			SendDeviceData.PcCustom = 0;
			SendDeviceData.DataLen = 0;
			SendbufferList.clear();
			SendbufferList.removeAll(SendbufferList);
			SendDataToDevice(false);
			SendDeviceData.ChannelID = 52;
			SendDataToDevice(false);
			SendDeviceData.ChannelID = 2;
			SendDataToDevice(false);

			// UserID runs from 1 to 6 inclusive, which makes six requests with ChannelID 0.
			for (int i = 1; i <= 6; i++) {
				SendDeviceData.FrameType = 0xa2;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID = i;
				SendDeviceData.DataType = 9;
				SendDeviceData.ChannelID = 0;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 0;
				SendDataToDevice(false);
			}

			if("B6S".equals("B6S"))
			{
				SendDeviceData.FrameType = 0xa2;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID = 0;
				SendDeviceData.DataType = 3;
				SendDeviceData.ChannelID = 2;
				SendDeviceData.DataID = 0x77;
				SendDeviceData.PCFadeInFadeOutFlg = 0;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 8;
				SendDataToDevice(false);	
				
			}else
			{
				
				if(DataStruct.MainVlaumeFromSystem)
				{
			     SendDeviceData.FrameType = 0xa2;
				 SendDeviceData.DeviceID = 1;
				 SendDeviceData.UserID = 0;
				 SendDeviceData.DataType = 9;
				 SendDeviceData.ChannelID = 5;
				 SendDeviceData.DataID = 0;
				 SendDeviceData.PCFadeInFadeOutFlg = 0;
				 SendDeviceData.PcCustom = 0;
				 SendDeviceData.DataLen = 0;
				 SendDataToDevice(false);	
				}
			
			    SendDeviceData.FrameType = 0xa2;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID = 0;
				SendDeviceData.DataType = 9;
				SendDeviceData.ChannelID = 6;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 0;
				SendDataToDevice(false);
			}
			
			// ChannelID runs from 0 to 5, with DataType 4 and DataLen 8 for each.
			for (int i = 0; i < 6; i++) {
				SendDeviceData.FrameType = 0xa2;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID = 0;
				SendDeviceData.DataType = 0x4;
				SendDeviceData.ChannelID = i;
				SendDeviceData.DataID = 0x77;
				SendDeviceData.PCFadeInFadeOutFlg = 0;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 8;	
				
				SendDataToDevice(false);
				
			}
			
			if(DataStruct.DELAY_SENDREC_COS == 1)
			{
				SendDeviceData.FrameType = 0xa2;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID = 0;
				SendDeviceData.DataType = 9;
				SendDeviceData.ChannelID = 64;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 0;
				SendDataToDevice(false);	
			}
			
			// This is set only after every request above has been issued.
			B_InitLoad = true;

		return true;
	}
}
