package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;
import java.net.Socket;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.tools.MC_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	private Context mContext;
	
	private Toast mToast;
	
	public int U0SendFrameFlg = 0;
	public boolean U0SynDataSucessFlg = false;
	public DataStruct RcvDeviceData = new DataStruct();
	public DataStruct SendDeviceData = new DataStruct();
	ArrayList<byte[]> SendbufferList=new ArrayList<byte[]>();
	
	private Socket mSocketClient = null;
	private boolean isConnecting = false;
	
	// Requests the whole group from the device in a fixed order. Offline, it only shows the
	// off-line toast. Because line 38 clears the sync flag, isConnected() stays false after this
	// call until that flag is set again, so a second call in the meantime only shows the toast.
	public void ReadGroupData() {
		if (isConnected()) {
            U0SynDataSucessFlg = false;	
            // While RecallFlag is true, CreatConnectMenu shows the updating toast instead of
            // building a menu.
            RecallFlag = true;
            ChannelConCS = ChannelConFLR = ChannelConRLR = 0;
            // The list is emptied here, so the size passed to LoadingProgress counts only what is
            // queued after this point.
            SendbufferList.clear();
            SendbufferList.removeAll(SendbufferList); 
            
            if ("B6S".equals("B6S")) {
            	SendDeviceData.FrameType = 0xA2;
                SendDeviceData.DeviceID = 1;
                SendDeviceData.UserID = UserGroup;
                SendDeviceData.DataType = 0x03;
                SendDeviceData.ChannelID = 2;
                SendDeviceData.DataID = 0;
                SendDeviceData.PCFadeInFadeOutFlg = 0;
                SendDeviceData.PcCustom = 0;
                SendDeviceData.DataLen = 8;
                
                SendDataToDevice(false);
            }
            // When this flag is set, main_vol is sent as 0 before the channel requests, and the
            // received main_vol is sent back at line 105 after them. Keep these two blocks around
            // the requests.
            if (DataStruct.MainVlaumeFromSystem == true) {
                SendDeviceData.main_vol = 0;
                SendDeviceData.alldelay = RcvDeviceData.alldelay;
                SendDeviceData.noisegate_t = RcvDeviceData.noisegate_t;
                SendDeviceData.AutoSource = RcvDeviceData.AutoSource;
                SendDeviceData.AutoSourcedB = RcvDeviceData.AutoSourcedB;
                SendDeviceData.MainvolMuteFlg = 0;
                SendDeviceData.none6 = RcvDeviceData.none6;
                SendDeviceData.FrameType = 0xA1;
                SendDeviceData.DeviceID = 1;
                SendDeviceData.UserID = 0;
                SendDeviceData.DataType = 0x09;
                SendDeviceData.ChannelID = 5;
                SendDeviceData.DataID = 0;
                SendDeviceData.PCFadeInFadeOutFlg = 0;
                SendDeviceData.PcCustom = 0;
                SendDeviceData.DataLen = 8;
                U0SendFrameFlg = 1;
                SendDataToDevice(false);
            }
            // request the data of channels 0..5
            for(int i = 0; i < 6; i++) {
                SendDeviceData.FrameType = 0xA2;
                SendDeviceData.DeviceID = 1;
                SendDeviceData.UserID = UserGroup;
                SendDeviceData.DataType = 0x04;
                SendDeviceData.ChannelID = i;
                SendDeviceData.DataID = 0;
                SendDeviceData.PCFadeInFadeOutFlg = 0;
                SendDeviceData.PcCustom = 0;
                SendDeviceData.DataLen = 8;

                SendDataToDevice(false);
            }
            if (DataStruct.DELAY_SENDREC_COS == 1) {
                SendDeviceData.FrameType = 0xA2;
                SendDeviceData.DeviceID = 1;
                SendDeviceData.UserID = 0;
                SendDeviceData.DataType = 0x09;
                SendDeviceData.ChannelID = 64;
                SendDeviceData.DataID = 0;
                SendDeviceData.PCFadeInFadeOutFlg = 0;
                SendDeviceData.PcCustom = 0;
                // Unlike the other frames here, this request carries a data length of 0.
                SendDeviceData.DataLen = 0;

                SendDataToDevice(false);
            }
            if (DataStruct.MainVlaumeFromSystem == true) {
                SendDeviceData.main_vol = RcvDeviceData.main_vol;
                SendDeviceData.alldelay = RcvDeviceData.alldelay;
                SendDeviceData.noisegate_t = RcvDeviceData.noisegate_t;
                SendDeviceData.AutoSource = RcvDeviceData.AutoSource;
                SendDeviceData.AutoSourcedB = RcvDeviceData.AutoSourcedB;
                SendDeviceData.MainvolMuteFlg = 0;
                SendDeviceData.none6 = RcvDeviceData.none6;
                SendDeviceData.FrameType = 0xA1;
                SendDeviceData.DeviceID = 1;
                SendDeviceData.UserID = 0;
                SendDeviceData.DataType = 0x09;
                SendDeviceData.ChannelID = 5;
                SendDeviceData.DataID = 0;
                SendDeviceData.PCFadeInFadeOutFlg = 0;
                SendDeviceData.PcCustom = 0;
                SendDeviceData.DataLen = 8;
                U0SendFrameFlg = 1;
                SendDataToDevice(false);
            }

            LoadingProgress(SendbufferList.size(), getResources().getString(R.string.Loading));
            // The current group is recorded only after all requests have been issued.
            DataStruct.CurProID = UserGroup;
            return;
		} else if (mToast != null) {
			mToast.setText(R.string.off_line_mode);
		} else {
			mToast = Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
		} 
		mToast.show();
	}
	private Menu connectMenu;
    private boolean bool_MenuLocked=false;
	private  int UserGroup = 1;
	private boolean SaveFlag = false;
	private boolean RecallFlag = false;
	private int ChannelConCS  = 0;
	private int ChannelConRLR = 0;
	private int ChannelConFLR  = 0;
	
	private int SaveValumeBeforeMute;
	private Button B_MainValume;
    private Button B_MainMute;
    private MC_SeekBar VS_MainValume;
	void FlashMainValume() {
		 if ("B6S".equals("B6S")) {
		       VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);
			  B_MainValume.setText(Integer.toString((int) RcvDeviceData.IN_CH[0].Valume) + "dB");
		 } else {
			 {
				 if(RcvDeviceData.main_vol>66)RcvDeviceData.main_vol=66;
				 VS_MainValume.setProgress(RcvDeviceData.main_vol);
				 B_MainValume.setText(Integer.toString((int) RcvDeviceData.main_vol) + "dB");
			 }
		 }
	}
	void MainValumeInc() {
	 	if ("B6S".equals("B6S")) {
	 		RcvDeviceData.IN_CH[0].Valume++;
	 		// Keeps the value at most 66, the same cap FlashMainValume applies.
	 		if(RcvDeviceData.IN_CH[0].Valume>66)RcvDeviceData.IN_CH[0].Valume=66;
			VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);
			B_MainValume.setText(Integer.toString((int) RcvDeviceData.IN_CH[0].Valume) + "dB");
			 // sval is 60 only at volume 0. For example, volume 0 gives sval 60, so mute is
			 // cleared to 0 and the button shows mute_off. Volume 5 gives sval 55, so mute is set
			 // to 1 and the button shows mute_on.
			 final int  sval = 60 - RcvDeviceData.IN_CH[0].Valume;
				if(DataStruct.HW_MUTE==false) {
					if(sval == 60 && RcvDeviceData.IN_CH[0].mute >= 1 ) {//取消MUTE
						SaveValumeBeforeMute = (int) RcvDeviceData.IN_CH[0].Valume;
						RcvDeviceData.IN_CH[0].mute = 0;
						B_MainMute.setBackgroundResource(R.drawable.mute_off);
					}else if(sval != 60 && RcvDeviceData.IN_CH[0].mute == 0 ) {
						RcvDeviceData.IN_CH[0].mute = 1;
						B_MainMute.setBackgroundResource(R.drawable.mute_on);
					}
				}
	 	} else {
	 		RcvDeviceData.main_vol++;
	 		if(RcvDeviceData.main_vol>66)RcvDeviceData.main_vol=66;
			VS_MainValume.setProgress(RcvDeviceData.main_vol);
			 B_MainValume.setText(Integer.toString((int) RcvDeviceData.main_vol) + "dB");
		}
	}
	private boolean isConnected() {
		// Needs the sync flag plus a link: an open socket, or Bluetooth status 4.
		return U0SynDataSucessFlg && ((isConnecting && (mSocketClient != null)) || (Mediator.getInstance().getBtConnectStatus() == 4));
	}
	 void MainValumeSub() {
	     if ("B6S".equals("B6S")) {
			 RcvDeviceData.IN_CH[0].Valume--;
			 // Keeps the value at least 0, so volume stays within 0..66.
			 if(RcvDeviceData.IN_CH[0].Valume<0)RcvDeviceData.IN_CH[0].Valume=0;
			 VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);
			 B_MainValume.setText(Integer.toString((int) RcvDeviceData.IN_CH[0].Valume) + "dB");
	    	final int  sval = 60-RcvDeviceData.IN_CH[0].Valume;
			if(DataStruct.HW_MUTE==false) {
				if(sval==60 && RcvDeviceData.IN_CH[0].mute >=1 ) {//取消MUTE
					SaveValumeBeforeMute =(int) RcvDeviceData.IN_CH[0].Valume;
					RcvDeviceData.IN_CH[0].mute = 0;
					B_MainMute.setBackgroundResource(R.drawable.mute_off);
				}else if(sval != 60 && RcvDeviceData.IN_CH[0].mute == 0 ){
					RcvDeviceData.IN_CH[0].mute = 1;
					B_MainMute.setBackgroundResource(R.drawable.mute_on);
				}
			}
	    } else {
	    		RcvDeviceData.main_vol--;
	    		if(RcvDeviceData.main_vol<0)RcvDeviceData.main_vol=0;
	    		VS_MainValume.setProgress(RcvDeviceData.main_vol);
				B_MainValume.setText(Integer.toString((int) RcvDeviceData.main_vol) + "dB");
		 }
	}
	 void FlashMainMute() {
		if ("B6S".equals("B6S")) {
			if (RcvDeviceData.IN_CH[0].mute == 0) {
				 B_MainMute.setBackgroundResource(R.drawable.mute_off);
			 } else if (RcvDeviceData.IN_CH[0].mute >=1) {
				 B_MainMute.setBackgroundResource(R.drawable.mute_on);
			 }
		   	// Unless HW_MUTE is set, this overrides the state drawn above: mute follows the
		   	// volume, with 0 at volume 0 and 1 at any other volume.
		   	if (DataStruct.HW_MUTE == false) {
				 if(RcvDeviceData.IN_CH[0].Valume==0) {
					 RcvDeviceData.IN_CH[0].mute=0;
					 B_MainMute.setBackgroundResource(R.drawable.mute_off);
				 }else {
					 RcvDeviceData.IN_CH[0].mute=1;
					 B_MainMute.setBackgroundResource(R.drawable.mute_on);
				 }
		     }
		} else {
			 if (RcvDeviceData.MainvolMuteFlg == 0) {
				 B_MainMute.setBackgroundResource(R.drawable.mute_off);
			 } else if (RcvDeviceData.MainvolMuteFlg == 1) {
				 B_MainMute.setBackgroundResource(R.drawable.mute_on);
			 }
		 }
	}


	/**
	 * 组合menu
	 */
	private void CreatConnectMenu() {
		connectMenu.clear();
	    // The checks run in order. A recall or save in progress shows a toast and leaves the menu
	    // empty. After that, the menu is picked from the socket and the Bluetooth status: status 4
	    // with no socket gives the Bluetooth menu, a socket with status 1 gives the Wi-Fi menu,
	    // and a socket with status 4 gives the combined menu. Anything else gives the default
	    // menu.
	    if(RecallFlag == true) {
			if (mToast != null) {
				mToast.setText(R.string.Updataing);
			} else {
				mToast = Toast.makeText(mContext, R.string.Updataing, Toast.LENGTH_LONG);
			}
	          mToast.show();
	    }else if(SaveFlag == true) {
			if (mToast != null) {
				mToast.setText(R.string.Saving);
			} else {
				mToast = Toast.makeText(mContext, R.string.Saving, Toast.LENGTH_LONG);
			}
	          mToast.show();
	    } else if (U0SynDataSucessFlg && (mSocketClient == null) && (Mediator.getInstance().getBtConnectStatus() == 4)) {
			menuInflater.inflate(R.menu.menu_is_bt_online, connectMenu);
	    } else if (U0SynDataSucessFlg && (mSocketClient != null) && (Mediator.getInstance().getBtConnectStatus() == 1)) {
			menuInflater.inflate(R.menu.menu_is_wifi_online, connectMenu);
	    } else if (U0SynDataSucessFlg && (mSocketClient != null) && (Mediator.getInstance().getBtConnectStatus() == 4)) {
			menuInflater.inflate(R.menu.menu_is_online, connectMenu);
		} else {
			menuInflater.inflate(R.menu.menu_default, connectMenu);
		}
	}
	private PopupMenu PM_ConMenu;
	MenuInflater menuInflater;
	public void PM_ConMenu (View v) {
		// Does nothing while the menu is locked.
		if(bool_MenuLocked==false) PM_ConMenu.show();
	}
}
