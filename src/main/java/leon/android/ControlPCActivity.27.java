package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.net.Socket;

import leon.android.DataStruct.DataStruct;
import leon.tools.MVP_ViewPage;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	public static boolean DEBUG = false;

	public boolean U0SynDataSucessFlg = false;

	private CHS_Broad_BroadcastReceiver CHS_Broad_Receiver;

	public int U0RcvFrameFlg = 0;
	public DataStruct RcvDeviceData = new DataStruct();
	public DataStruct SendDeviceData = new DataStruct();

	public LinearLayout LLyout_Home;
	public LinearLayout LLyout_Back;
	private ImageView iV_TopBar_bg;

	private TextView TV_ViewPageName;

	public RelativeLayout RLyout_Bottom;
	public RelativeLayout RLyout_Weight;
	public ImageView IV_BarLogo;
	public MVP_ViewPage VP_CHS_Pager;

	private int PageViewNum = 0;

	private Button B_ConnectAbout;
	private Button B_ConnectState;

	public String DeviceVerString = null;
	public boolean DeviceVerErrorFlg = false; 
	public String V1 = "V1";
	public String V2 = "V2";
	boolean isExit;

	private boolean bool_MenuLocked = false;
	private boolean bool_HighSettings = false;
	private boolean SaveFlag = false;
	private boolean RecallFlag = false;
	private boolean B_InitLoad = false;
	private boolean VPDelayTOut = false;
	// BT连接通讯
	private boolean bool_OpBT = false;
	private boolean bool_CloseBT = false;
	private boolean bool_BT_ConNormal = false;// 正常连接
	private boolean bool_BT_ConTimeOut = false;

	public static int BT_CON_STATUS = 0; // 初始化 BT连接状态
	private Context mContext;
	private Toast mToast;

	private Thread sThread = null;
	private Thread rThread = null;
	private Thread tThread = null;
	private Socket mSocketClient = null;
	private int[] ChannelNumBuf = new int[12];

	// This stores the state and redraws the icon in one step; always go through here so the two
	// stay in step.
	private void SetBTConnectStatus(int Status) {
		BT_CON_STATUS = Status;
		FlashBTConnectStatus();
	}

	// Only states 2 and 5 show the online icon; values outside 0 to 5 leave the icon as it was.
	private void FlashBTConnectStatus() {
		switch (BT_CON_STATUS) {
		case 0:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case 1:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case 2:
			B_ConnectState.setBackgroundResource(R.drawable.bt_onlife);
			break;
		case 3:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case 4:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case 5:
			B_ConnectState.setBackgroundResource(R.drawable.bt_onlife);
			break;
		}
	}

	// This locks the MENU key and schedules message 240 for 2000 ms later.
	private void SetMenuLock() {
		Message msg_err = Message.obtain();
		msg_err.what = 240;
		mHandler.sendMessageDelayed(msg_err, 2000);
		bool_MenuLocked = true;
	}

	Handler mHandler;

	private boolean BTManualConnect = false;
	private boolean BT_COther = false;

	private boolean isConnecting = false;

	private boolean BTS_Again = false;

	public void ProcessRcvData() {
		if (RcvDeviceData.FrameType == 83) {
			if (RcvDeviceData.DataType == 3) {
				if (DEBUG) System.out.println("## Channel MUSIC DataLen:" + RcvDeviceData.DataLen);

				// Only a payload of exactly 0x0070 (112) bytes is stored; any other length is
				// dropped without notice.
				if (RcvDeviceData.DataLen == 0x0070) {
					FillRecDataStruct(3, 0, RcvDeviceData.DataBuf, true);
				}
			} else if (RcvDeviceData.DataType == 4) {
				if (DEBUG) System.out.println("## Channel OUTPUT ChannelID:" + RcvDeviceData.ChannelID);
				// Only 0x0128 (296) bytes are accepted. The EQ copy runs after the fill, so it
				// sees the new values.
				if (RcvDeviceData.DataLen == 0x0128) {
					FillRecDataStruct(4, RcvDeviceData.ChannelID, RcvDeviceData.DataBuf, true);
					SaveEQTo_EQ_Buf(RcvDeviceData.ChannelID);
				}
			} else if (RcvDeviceData.DataType == 9) {
				switch (RcvDeviceData.ChannelID) {
				case 0:
					int gtemp = 0;
					for (gtemp = 0; gtemp < 16; gtemp++) {
						RcvDeviceData.UserGroup[RcvDeviceData.UserID][gtemp] = (char) (RcvDeviceData.DataBuf[gtemp + 10]);
					}
					break;
				case 5:
					// This is a 16-bit value with the low byte first: bytes 0x2C and 0x01 give 44
					// + 1*256 = 300.
					RcvDeviceData.main_vol = (int) (RcvDeviceData.DataBuf[10] + RcvDeviceData.DataBuf[11] * 256);
					RcvDeviceData.alldelay = (int) (RcvDeviceData.DataBuf[12]);
					RcvDeviceData.noisegate_t = (int) (RcvDeviceData.DataBuf[13]);
					RcvDeviceData.AutoSource = (int) (RcvDeviceData.DataBuf[14]);
					RcvDeviceData.AutoSourcedB = (int) (RcvDeviceData.DataBuf[15]);
					RcvDeviceData.MainvolMuteFlg = (int) (RcvDeviceData.DataBuf[16]);
					RcvDeviceData.none6 = (int) (RcvDeviceData.DataBuf[17]);
					break;
				case 2:
					RcvDeviceData.input_source = (int) (RcvDeviceData.DataBuf[10]);
					RcvDeviceData.aux_mode = (int) (RcvDeviceData.DataBuf[11]);
					RcvDeviceData.device_mode = (int) (RcvDeviceData.DataBuf[12]);
					RcvDeviceData.hi_gain = (int) (RcvDeviceData.DataBuf[13]);
					RcvDeviceData.blue_gain = (int) (RcvDeviceData.DataBuf[14]);
					RcvDeviceData.aux_gain = (int) (RcvDeviceData.DataBuf[15]);
					RcvDeviceData.none4 = (int) (RcvDeviceData.DataBuf[16]);
					RcvDeviceData.none5 = (int) (RcvDeviceData.DataBuf[17]);
					break;
				case 6:
					RcvDeviceData.out1_spk_type = (int) (RcvDeviceData.DataBuf[10]);
					RcvDeviceData.out2_spk_type = (int) (RcvDeviceData.DataBuf[11]);
					RcvDeviceData.out3_spk_type = (int) (RcvDeviceData.DataBuf[12]);
					RcvDeviceData.out4_spk_type = (int) (RcvDeviceData.DataBuf[13]);
					RcvDeviceData.out5_spk_type = (int) (RcvDeviceData.DataBuf[14]);
					RcvDeviceData.out6_spk_type = (int) (RcvDeviceData.DataBuf[15]);
					RcvDeviceData.out7_spk_type = (int) (RcvDeviceData.DataBuf[16]);
					RcvDeviceData.out8_spk_type = (int) (RcvDeviceData.DataBuf[17]);
					for(int num = 0;num<8;num++)
					{
						// Only the first 8 of the 12 slots are written here.
						ChannelNumBuf[num] = RcvDeviceData.DataBuf[num+10];
					}
					break;
				case 3:
					// The message goes out only when the source changes, so repeated frames with
					// the same value cause no UI update.
					if(DataStruct.input_sourcetemp != (int) (RcvDeviceData.DataBuf[24])){
					DataStruct.input_sourcetemp = (int) (RcvDeviceData.DataBuf[24]);
					Message msg_OutS = Message.obtain();
					msg_OutS.what = 7;
					msg_OutS.arg1 = DataStruct.input_sourcetemp;
					mHandler.sendMessage(msg_OutS);
					}
					break;
				case 4:
					// Eleven bytes from offset 10 are copied and the twelfth char stays 0, so
					// DeviceVerString always has length 12 with a trailing NUL char.
					char[] MacBuf = new char[12];
					MacBuf[11] = 0x00;
					for(int mac=0;mac<11;mac++)
					MacBuf[mac] = (char) (RcvDeviceData.DataBuf[mac+10]);
					DeviceVerString = String.valueOf(MacBuf);
					
					int mq=0;
					String v = DataStruct.MCU_Versions;
					String v1 = DataStruct.MCU_Version;
					// Only the first 9 characters are checked. Each one may match either
					// DataStruct.MCU_Versions or DataStruct.MCU_Version at that position. The
					// first mismatch sets DeviceVerErrorFlg and returns at once. That skips the
					// load-complete message, the bool_OpBT reset and the received-frame flags
					// below.
					while(mq<9)
					{
					char ch_Ma = DeviceVerString.charAt(mq);
					if(ch_Ma != v.charAt(mq) && ch_Ma != v1.charAt(mq)){
						
						DeviceVerErrorFlg = true;
						return;
					}
					Log.v("DeviceVerString的设备名为",DeviceVerString);
					// Every start position from 0 to 8 is checked for "V1" or "V2", and the last
					// match decides whether RLyout_Weight is shown. mq+2 reaches index 10 at most,
					// which is inside the 12-character string.
					if(DeviceVerString.substring(mq, mq+2).equals(V1))
					{
						RLyout_Weight.setVisibility(View.GONE);
					}
					else if(DeviceVerString.substring(mq, mq+2).equals(V2))
					{
						RLyout_Weight.setVisibility(View.VISIBLE);
					}
					mq++;
					}
						
					// B_InitLoad is cleared first, so message 206 is sent once per load.
					// RecallFlag then blocks the menu and the back key.
					if (B_InitLoad) {
						B_InitLoad = false;
						RecallFlag = true;
						if (BT_COther) {
							BT_COther = false;
							BTManualConnect = false;
						}
						Message msg_il = Message.obtain();// 配置信息加载完成
						msg_il.what = 206;
						mHandler.sendMessage(msg_il);
					}
					 
					bool_OpBT = false;
					break;
				case 52:
					DataStruct.CurProID = (int) RcvDeviceData.DataBuf[10];  //当前产品ID
					break;
				case 64:
					FillDelayDataBySystemChannel(RcvDeviceData.DataBuf,RcvDeviceData.DataLen, true, true);
					break;

				default:
					break;
				}

			}

			// This is set for every frame of type 83, even when the data type is unknown or the
			// length check above rejected the payload.
			U0RcvFrameFlg = 1;
			bool_BT_ConNormal = true;
		} else if (RcvDeviceData.FrameType == 82) {
			// Type 82 only sets BTS_Again; it does not mark a frame as received or the link as
			// normal.
			BTS_Again = true;
		} else if (RcvDeviceData.FrameType == 81) {
			U0RcvFrameFlg = 1;
			bool_BT_ConNormal = true;
		}
	}

	protected String getInfoBuff(byte[] buffer, int count) {
		return null;
	}

	@Override
	public void onDestroy() {
		if (isConnecting) {
			isConnecting = false;
		}
		try {
			// The socket is closed and cleared before the worker threads are interrupted.
			if (mSocketClient != null) {
				mSocketClient.close();
				mSocketClient = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		rThread.interrupt();
		sThread.interrupt();
		tThread.interrupt();
		unregisterReceiver(CHS_Broad_Receiver);
		if (CheckBTStata())
			Mediator.getInstance().closeBTSession(0);
		// The data structs are dropped last, after the BT session is closed.
		RcvDeviceData = null;
		SendDeviceData = null;
		super.onDestroy();
	}

	private Dialog AboutDialog;
	private TextView TV_MCU_Version_Menu;

	public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String msg = "";
			msg = intent.getExtras().get("msg").toString();
			System.out.println("msg:" + msg);
			// Every broadcast sets PageViewNum to 0x00F6, whatever the msg text is.
			ControlPCActivity.this.PageViewNum = 0x00F6;
			msg.equals("BoardCast_FlashEQUI");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back first leaves the settings pages. While a recall or save is running it only
			// shows a toast. Only otherwise does it go to the double-press exit.
			if (bool_HighSettings) {
				bool_HighSettings = false;
				RLyout_Bottom.setVisibility(View.GONE);
				VP_CHS_Pager.setVisibility(View.GONE);
				
				LLyout_Home.setVisibility(View.VISIBLE);
				IV_BarLogo.setVisibility(View.VISIBLE);
				B_ConnectAbout.setVisibility(View.VISIBLE);
				LLyout_Back.setVisibility(View.GONE);
				iV_TopBar_bg.setBackgroundResource(R.drawable.group_button_vivid_bg);
				TV_ViewPageName.setText(getResources().getString(R.string.Home));
				PageViewNum = 0x00F0;
			} else if (RecallFlag){
				ret = false;
				if (mToast != null) {
					mToast.setText(R.string.Updataing);
				} else {
					mToast = Toast.makeText(mContext, R.string.Updataing,
							Toast.LENGTH_LONG);
				}					
				mToast.show();		
			} else if (SaveFlag){
				ret = false;
				if (mToast != null) {
					mToast.setText(R.string.Saving);
				} else {
					mToast = Toast.makeText(mContext, R.string.Saving,
							Toast.LENGTH_LONG);
				}					
				mToast.show();		
			} else {
				ret = false;
				exit();
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Volume keys change the device main volume and are consumed (ret stays true), so the
			// phone's own volume does not change.
			MainValumeSub();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			MainValumeInc();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// While bool_MenuLocked is set, the MENU key is consumed and no menu opens.
			if (!bool_MenuLocked) {
				ret = super.onKeyDown(keyCode, event);
			} else {
				ret = true;
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * 双击返回退出
	 */
	public void exit() {
		// The first press only arms isExit and posts message 255 after 2000 ms; a press while
		// isExit is still set leaves the app.
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), R.string.Again_exit,
					Toast.LENGTH_SHORT).show();
			Message msg_exit = Message.obtain();
			msg_exit.what = 255;
			mHandler.sendMessageDelayed(msg_exit, 2000);
		} else {
			// The BT session is closed only in state 4. The home intent is started before
			// System.exit(0), so the launcher comes to the front.
			if (Mediator.getInstance().getBtConnectStatus() == 4) {
				Mediator.getInstance().closeBTSession(0);
			}

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			System.exit(0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// This returns false while a recall or save runs, so the menu is not created then.
		boolean ret = false;
		if(RecallFlag) {
			if (mToast != null) {
				mToast.setText(R.string.Updataing);
			} else {
				mToast = Toast.makeText(mContext, R.string.Updataing,
						Toast.LENGTH_LONG);
			}
			
			mToast.show();
		} else if (SaveFlag){
			if (mToast != null) {
				mToast.setText(R.string.Saving);
			} else {
				mToast = Toast.makeText(mContext, R.string.Saving,
						Toast.LENGTH_LONG);
			}
			
			mToast.show();
		} else {
			if (U0SynDataSucessFlg) {
				getMenuInflater().inflate(R.menu.menu_is_online, menu);
			} else if (!U0SynDataSucessFlg) {
				getMenuInflater().inflate(R.menu.menu_default, menu);
			}
			ret = super.onCreateOptionsMenu(menu);
		}
		return ret;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean ret = false;
		super.onPrepareOptionsMenu(menu);

		// The menu is rebuilt from scratch on every prepare, with the layout chosen from sync
		// state, Wi-Fi socket and BT status. During recall or save this returns false, so no menu
		// is shown.
		menu.clear();
		if(RecallFlag) {
			if (mToast != null) {
				mToast.setText(R.string.Updataing);
			} else {
				mToast = Toast.makeText(mContext, R.string.Updataing,
						Toast.LENGTH_LONG);
			}
			
			mToast.show();
		} else if (SaveFlag){
			if (mToast != null) {
				mToast.setText(R.string.Saving);
			} else {
				mToast = Toast.makeText(mContext, R.string.Saving,
						Toast.LENGTH_LONG);
			}
			
			mToast.show();
		} else {
			if (U0SynDataSucessFlg && mSocketClient==null && Mediator.getInstance().getBtConnectStatus() == 4) {
				getMenuInflater().inflate(R.menu.menu_is_bt_online, menu);
			} else if (U0SynDataSucessFlg && mSocketClient!=null && Mediator.getInstance().getBtConnectStatus() == 1) {
				getMenuInflater().inflate(R.menu.menu_is_wifi_online, menu);
			} else if (U0SynDataSucessFlg && mSocketClient!=null && Mediator.getInstance().getBtConnectStatus() == 4) {
				getMenuInflater().inflate(R.menu.menu_is_online, menu);
			} else {
				getMenuInflater().inflate(R.menu.menu_default, menu);
			}
			CreatConnectMenu();// 主页面菜单更新	
			ret = super.onPrepareOptionsMenu(menu);
		}
		return ret;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	private void MenuExit() {
		if (Mediator.getInstance().getBtConnectStatus() == 4) {
			Mediator.getInstance().closeBTSession(0);
		}

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
		System.exit(0);
	}

	/**
	 * BT连接开关
	 */

	private void BT_LinkButtonCmd() {
		// 打开关闭等待
		if (!bool_OpBT && !bool_CloseBT) {
			// The link is handled only when no open or close is pending; a pending one just shows
			// a wait toast.
			try {
				// Any Wi-Fi socket is closed first, so the timeout check below normally sees
				// mSocketClient as null.
				if (mSocketClient != null) {
					mSocketClient.close();
					mSocketClient = null;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			// 超时判断
			if (bool_BT_ConTimeOut && DataStruct.CHS_BT_CONNECTED
					&& mSocketClient == null && !bool_BT_ConNormal) {
				if (mToast != null) {
					mToast.setText(R.string.BT_TimeOutMsg);
				} else {
					mToast = Toast.makeText(mContext, R.string.BT_TimeOutMsg,
							Toast.LENGTH_LONG);
				}
				
				mToast.show();
				LinkButtonCmd_BT(0);
			} else {
				if (!bool_BT_ConTimeOut) {
					if (Mediator.getInstance().getBtConnectStatus() == 4) {
						if (!BTManualConnect && !BT_COther) {
							if (!BTManualConnect && !U0SynDataSucessFlg) {
								LinkButtonCmd_BT(0);
							} else if (!BTManualConnect && U0SynDataSucessFlg) {
								// When already synced over BT, a press disconnects:
								// BTManualConnect and bool_CloseBT are set, message 1 goes out now
								// and message 207 after 2000 ms.
								BTManualConnect = true;
								bool_CloseBT = true;
								Message msg_err = Message.obtain();
								msg_err.what = 207;
								mHandler.sendMessageDelayed(msg_err, 2000);
								Message msg_last = Message.obtain();
								msg_last.what = 1;
								mHandler.sendMessage(msg_last);
							}
						} else {
							BT_COther = false;
							LinkButtonCmd_BT(0);
						}
					} else if (Mediator.getInstance().getBtConnectStatus() == 1) {
						// With status 1 and a manual request, this shows state 3, starts the link,
						// locks the menu for 2 s and marks an open as pending.
						if (BTManualConnect) {
							SetBTConnectStatus(3);
							LinkButtonCmd_BT(1);
							SetMenuLock();
							bool_OpBT = true;
						} else {
							if (BT_CON_STATUS == 0)
								LinkButtonCmd_BT(0);
						}
					}
				}
			}

		} else {
			if (bool_OpBT) {
				if (mToast != null) {
					mToast.setText(R.string.Connect_please_wait);
				} else {
					mToast = Toast.makeText(mContext,
							R.string.Connect_please_wait,
							Toast.LENGTH_SHORT);
				}
				
				mToast.show();
			} else if (bool_CloseBT) {
				if (mToast != null) {
					mToast.setText(R.string.Close_please_wait);
				} else {
					mToast = Toast.makeText(mContext,
							R.string.Close_please_wait,
							Toast.LENGTH_SHORT);
				}
				
				mToast.show();
			}
		}
		// 更新菜单
		CreatConnectMenu();
	}

	/**
	 * 
	 * 菜单键对应的事件监听
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean ret = false;
		if(RecallFlag) {
			if (mToast != null) {
				mToast.setText(R.string.Updataing);
			} else {
				mToast = Toast.makeText(mContext, R.string.Updataing,
						Toast.LENGTH_LONG);
			}
			
			mToast.show();
		} else if (SaveFlag){
			if (mToast != null) {
				mToast.setText(R.string.Saving);
			} else {
				mToast = Toast.makeText(mContext, R.string.Saving,
						Toast.LENGTH_LONG);
			}
			
			mToast.show();
		} else {
			switch (item.getItemId()) {
			case R.id.link_bt:
				BT_LinkButtonCmd();
				break;

			case R.id.link:
				LinkButtonCmd();
				break;

			case R.id.about_menu:
				TV_MCU_Version_Menu.setText(getResources().getString(
						R.string.device_version)
						+ DeviceVerString);
				AboutDialog.show();
				break;

			case R.id.exit:
				MenuExit();
				break;
			}
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	public class BottomTagClickListener implements View.OnClickListener {
		private int index = 0;

		public BottomTagClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// The pager jumps only while VPDelayTOut is clear, then sets it; BottomItemClick still
			// runs on every click.
			if (!VPDelayTOut) {
				VP_CHS_Pager.setCurrentItem(index, false);// 设置当前界面
				VPDelayTOut = true;
			}
			BottomItemClick(index);
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			BottomItemClick(arg0);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// The pager may intercept touches again after any change of scroll state.
			VP_CHS_Pager.setNoScrollOnIntercept(false);

		}
	}

	
}
