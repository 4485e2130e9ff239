package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import leon.android.DataStruct.DataStruct;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	public static boolean DEBUG = false;
	static BufferedReader mBufferedReaderClient = null;// 用于接收内容的对象
	public static int BT_CON_STATUS = 0; // 用于实时显示 BT音源模式当前的连接状态

	// Loading 窗口设置项
	private Dialog LoadingDialog; // 自定义的加载等待窗
	public TextView TV_LoadShow, TV_loadMessage;
	private Context mContext;
	private Toast mToast;
	public View V_LoadingDialog;

	public ProgressDialog progressDialog;
	private byte BTRecBuf[] = new byte[1024]; // 该数组暂存从蓝牙端接收到的1024个Byte的数据
	private boolean BTManualConnect = false;
	private boolean BT_COther = false; // 如果 手机连接的不是指定的蓝牙
	private boolean bool_OpBT = false;
	private byte BTSendBuf20[] = new byte[20]; // 该数组用于存储要发送的20个Byte的数据
	private boolean bool_BT_ConNormal = false; // 蓝牙已经连上
	private boolean bool_BT_CTO_Send = false; // 启动 发送 蓝牙连接超时
	private boolean bool_BT_ConTimeOut = false;

	// 初始化变量 设置
	public int progressDialogStep = 0;
	public boolean U0SynDataSucessFlg = false;
	public int U0HeadFlg = 0;
	public DataStruct RcvDeviceData = new DataStruct();
	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();
	private Socket mSocketClient = null;
	private String recvMessageClient = "";// 用于保存接收到的内容
	private boolean isConnecting = false; // 标记 wifi 连接时是否是 自动连接
	private boolean ManualConnecting = false; // 用于连接时是手动连接
	public int ErrorInfoCnt = 0;

	public boolean DeviceVerErrorFlg = false;

	Handler mHandler;

	// Copies the bands of channel ch only, but it copies eq_mode and linkgroup_num for all six
	// channels.
	public void SaveEQTo_EQ_Buf(int ch) {
		for (int i = 0; i < 31; i++) {
			DataStruct.DataStructBuf.OUT_CH[ch].EQ[i].freq = RcvDeviceData.OUT_CH[ch].EQ[i].freq;
			DataStruct.DataStructBuf.OUT_CH[ch].EQ[i].level = RcvDeviceData.OUT_CH[ch].EQ[i].level;
			DataStruct.DataStructBuf.OUT_CH[ch].EQ[i].bw = RcvDeviceData.OUT_CH[ch].EQ[i].bw;
			DataStruct.DataStructBuf.OUT_CH[ch].EQ[i].shf_db = RcvDeviceData.OUT_CH[ch].EQ[i].shf_db;
			DataStruct.DataStructBuf.OUT_CH[ch].EQ[i].type = RcvDeviceData.OUT_CH[ch].EQ[i].type;
		}
		for (int i = 0; i < 6; i++) {
			DataStruct.DataStructBuf.OUT_CH[i].eq_mode = RcvDeviceData.OUT_CH[i].eq_mode;
			DataStruct.DataStructBuf.OUT_CH[i].linkgroup_num = RcvDeviceData.OUT_CH[i].linkgroup_num;
		}
	}

	public void SaveEQTo_EQ_Store() {
		for (int ch = 0; ch < 6; ch++) {
			for (int i = 0; i < 31; i++) {
				DataStruct.DataStructStore.OUT_CH[ch].EQ[i].freq = RcvDeviceData.OUT_CH[ch].EQ[i].freq;
				DataStruct.DataStructStore.OUT_CH[ch].EQ[i].level = RcvDeviceData.OUT_CH[ch].EQ[i].level;
				DataStruct.DataStructStore.OUT_CH[ch].EQ[i].bw = RcvDeviceData.OUT_CH[ch].EQ[i].bw;
				DataStruct.DataStructStore.OUT_CH[ch].EQ[i].shf_db = RcvDeviceData.OUT_CH[ch].EQ[i].shf_db;
				DataStruct.DataStructStore.OUT_CH[ch].EQ[i].type = RcvDeviceData.OUT_CH[ch].EQ[i].type;
			}
			DataStruct.DataStructStore.OUT_CH[ch].eq_mode = RcvDeviceData.OUT_CH[ch].eq_mode;
			DataStruct.DataStructStore.OUT_CH[ch].linkgroup_num = RcvDeviceData.OUT_CH[ch].linkgroup_num;
		}
	}

	// Only the band levels are saved. EQ_StoreTo_Cur restores the same field.
	public void SaveEQTo_EQ_Store(int ch) {
		for (int i = 0; i < 31; i++) {
			DataStruct.DataStructStore.OUT_CH[ch].EQ[i].level = RcvDeviceData.OUT_CH[ch].EQ[i].level;
		}
	}

	public void EQ_StoreTo_Cur(int ch) {
		for (int i = 0; i < 31; i++) {
			RcvDeviceData.OUT_CH[ch].EQ[i].level = DataStruct.DataStructStore.OUT_CH[ch].EQ[i].level;
		}
	}

	// eq_mode and linkgroup_num are not copied into the default set.
	public void SaveEQTo_EQ_Default() {
		for (int ch = 0; ch < 6; ch++) {
			for (int i = 0; i < 31; i++) {
				DataStruct.DataStructDefault.OUT_CH[ch].EQ[i].freq = RcvDeviceData.OUT_CH[ch].EQ[i].freq;
				DataStruct.DataStructDefault.OUT_CH[ch].EQ[i].level = RcvDeviceData.OUT_CH[ch].EQ[i].level;
				DataStruct.DataStructDefault.OUT_CH[ch].EQ[i].bw = RcvDeviceData.OUT_CH[ch].EQ[i].bw;
				DataStruct.DataStructDefault.OUT_CH[ch].EQ[i].shf_db = RcvDeviceData.OUT_CH[ch].EQ[i].shf_db;
				DataStruct.DataStructDefault.OUT_CH[ch].EQ[i].type = RcvDeviceData.OUT_CH[ch].EQ[i].type;

			}
		}
	}

	// Restores bands and eq_mode for all six channels, but not linkgroup_num.
	private void ReadFrome_EQ_Buf() {
		for (int i = 0; i < 6; i++) {
			for (int m = 0; m < 31; m++) {
				RcvDeviceData.OUT_CH[i].EQ[m].freq = DataStruct.DataStructBuf.OUT_CH[i].EQ[m].freq;
				RcvDeviceData.OUT_CH[i].EQ[m].level = DataStruct.DataStructBuf.OUT_CH[i].EQ[m].level;
				RcvDeviceData.OUT_CH[i].EQ[m].bw = DataStruct.DataStructBuf.OUT_CH[i].EQ[m].bw;
				RcvDeviceData.OUT_CH[i].EQ[m].shf_db = DataStruct.DataStructBuf.OUT_CH[i].EQ[m].shf_db;
				RcvDeviceData.OUT_CH[i].EQ[m].type = DataStruct.DataStructBuf.OUT_CH[i].EQ[m].type;
			}
			RcvDeviceData.OUT_CH[i].eq_mode = DataStruct.DataStructBuf.OUT_CH[i].eq_mode;
		}
	}

	// The address is fixed. Returns true only when this call opened a new socket. If a socket
	// already exists, it returns false and sends no message.
	public boolean NewSocketClient() {
		boolean isFirst = false;
		String msgText = "10.10.100.254:8899";
		
		if (msgText.length() <= 0) { // 地址为空
			recvMessageClient = "IP不能为空!";
			Message msg = Message.obtain();
			msg.what = 1; // WiFi 连接错误标志
			mHandler.sendMessage(msg);
		} else {
			int start = msgText.indexOf(":");
			if (start != -1) { // 中间分隔符 ：存在时，才判断IP是否合法
				if (start + 1 < msgText.length()) { // 分隔符 ：后面有值
					String sIP = msgText.substring(0, start);
					String sPort = msgText.substring(start + 1);
					int port = Integer.parseInt(sPort);
					Log.d("gjz", "IP:" + sIP + ":" + port);
					try {
						if (mSocketClient == null) {
							mSocketClient = new Socket(sIP, port);
							mBufferedReaderClient = new BufferedReader(new InputStreamReader(mSocketClient.getInputStream()));

							recvMessageClient = "已经连接到server!";
							Message msg = Message.obtain();
							msg.what = 2; // WiFi 连接成功标志
							
							mHandler.sendMessage(msg);

							if (mSocketClient != null) {
								U0SynDataSucessFlg = false;
								// With a Bluetooth session open, the pending send queue is dropped
								// and the session is closed. BTManualConnect stops
								// FlashBTConnectedMusicChannel from reopening it.
								if (Mediator.getInstance().getBtConnectStatus() == 4) {
									SendbufferList.clear();
									SendbufferList.removeAll(SendbufferList);
									BTManualConnect = true;
									Mediator.getInstance().closeBTSession(0);
								}
							}
							isFirst = true;
						}
					} catch (Exception e) {
						recvMessageClient = "连接IP异常:" + e.toString() + e.getMessage();

						System.out.println("NewSocketClient error-leon");
						Message msg = Message.obtain();
						msg.what = 1; // WiFi 连接错误标志
						mHandler.sendMessage(msg);
					}

				} else { // 分隔符 ：后面没有值
					recvMessageClient = "IP地址不合法!";
					Message msg = Message.obtain();
					msg.what = 1; // WiFi 连接错误标志
					mHandler.sendMessage(msg);
				}
			} else { // 中间分隔符 ： 不存在判断为分立的IP地址
				recvMessageClient = "IP地址不合法!";
				Message msg = Message.obtain();
				msg.what = 1; // WiFi 连接错误标志
				mHandler.sendMessage(msg);
			}
		}
		return isFirst;
	}


	// Returns true only when no automatic or manual connect is marked, the Bluetooth status is not
	// 4, and the local address is in the device subnet.
	public boolean CheckWifiStata() {
		boolean WifiStata = false;
		if (!isConnecting && !ManualConnecting && 
				  Mediator.getInstance().getBtConnectStatus() != 4) { // wifi manual connect must input device ip and caibrate
			WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			// getIpAddress() puts the first octet in the lowest byte, so the mask keeps the first
			// three octets. 6556170 is 0x00640A0A, which reads 10, 10, 100 from the low byte up.
			if ((ipAddress & 0x00FFFFFF) == 6556170) // 本机地址在 10.10.100.x 网段
				WifiStata = true;
		}
		return WifiStata;
	}

	public boolean CheckBTStata() {
		boolean BluetoothStata = false;
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		if (btAdapter.isEnabled()) {
			BluetoothStata = true;
		}else{
			BluetoothStata = false;
		}
		return BluetoothStata;
	}

	// Any earlier dialog is cancelled first, so only one progress dialog is shown at a time.
	public void progress(int progressStyle, int progressDialogStep2, String TitleStr, String syncDataTitle) {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		progressDialogStep = progressDialogStep2;
		progressDialog = new ProgressDialog(ControlPCActivity.this);
		progressDialog.setProgressStyle(progressStyle);
		progressDialog.setMessage(syncDataTitle);
		progressDialog.setTitle(TitleStr);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);// 设置点击进度对话框外的区域对话框不消失
	}

	public Dialog createLoadingDialog(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		V_LoadingDialog = inflater.inflate(R.layout.layout_loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) V_LoadingDialog.findViewById(R.id.loading_dialog_view);// 加载布局
		// 布局中的ImageView
		ImageView spaceshipImage = (ImageView) V_LoadingDialog.findViewById(R.id.id_loading_dialog_img);
		TV_LoadShow = (TextView) V_LoadingDialog.findViewById(R.id.id_tv_progress);
		TV_loadMessage = (TextView) V_LoadingDialog.findViewById(R.id.id_tv_loading_message);

		// 加载动画
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.cirle);
		// 使用ImageView显示动画
		animation.setInterpolator(new LinearInterpolator());
		spaceshipImage.startAnimation(animation);
		
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局
		return loadingDialog;
	}

	public void LoadingProgress(int progressDialogStep2, String syncDataTitle) {
		if (LoadingDialog != null) {
			LoadingDialog.cancel();
		}
		progressDialogStep = progressDialogStep2;
		LoadingDialog = createLoadingDialog(ControlPCActivity.this);
		LoadingDialog.setCanceledOnTouchOutside(false);// 设置点击进度对话框外的区域对话框不消失
		LoadingDialog.show();
		// createLoadingDialog replaces TV_loadMessage, so the text must be set after it returns.
		TV_loadMessage.setText(syncDataTitle);
	}
	

	public void LinkButtonCmd() {
		boolean wifistata = false;
		ErrorInfoCnt = 0;
		if (U0SynDataSucessFlg && (mSocketClient != null)) { // 如果网络已经连接上了，则强制刷新
			U0SynDataSucessFlg = false;
			isConnecting = false;
			// Marking a manual connect makes CheckWifiStata return false until LinkButtonCmd
			// clears it.
			ManualConnecting = true; // 已经手动连接输入了IP地址
			Message msg = Message.obtain();
			msg.what = 1; // WiFi 连接错误标志
			mHandler.sendMessage(msg);
		} else {
			// 获取当前 WIFI 连接状态
			ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取WIFI实例
			NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			// 判断WIFI信号状态
			if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
				WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				int ipAddress = wifiInfo.getIpAddress();
				if ((ipAddress & 0x00FFFFFF) == 6556170) // 本机地址在 10.10.100.x 网段
					wifistata = true;
				else
					wifistata = false;
			}

			// 检测当前wifi是否连接
			if (!wifistata) {
				// 未链接，进行提醒
				ErrorInfoCnt = 0;
				Toast.makeText(mContext, R.string.Open_wifi, Toast.LENGTH_LONG).show();
				if (Build.VERSION.SDK_INT > 10) {
					startActivity(new Intent(Settings.ACTION_SETTINGS)); // 进入手机设置界面
				} else {
					startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));// 进入无线网络配置界面
				}
				return;
			} else { 
				ManualConnecting = false;
			}
		}
		CreatConnectMenu();
	}

	// listopen 1 opens a session only when the status is 1 and the named device is connected.
	// listopen 0 shows a hint and opens settings. Any other value only resets the two flags.
	public void LinkButtonCmd_BT(int listopen) {
		BTManualConnect = false;
		DeviceVerErrorFlg = false;
		
		if (listopen == 1) {
			if (Mediator.getInstance().getBtConnectStatus() == 1 && DataStruct.CHS_BT_CONNECTED) {
				Mediator.getInstance().openBTSession(1, DataStruct.BT_ConnectedID);// open bt
																		// session
			}

		} else if (listopen == 0) {
			if (bool_BT_ConTimeOut && DataStruct.CHS_BT_CONNECTED && (mSocketClient == null) && (!bool_BT_ConNormal)) {
				// The one Toast is reused, so repeated calls replace its text instead of queuing
				// more toasts.
				if (mToast != null) {
					mToast.setText(R.string.BT_TimeOutMsg);
				} else {
					mToast = Toast.makeText(mContext, R.string.BT_TimeOutMsg, Toast.LENGTH_LONG);
				}
				mToast.show();
			} else {
				if (mToast != null) {
					mToast.setText(R.string.Open_BT);
				} else {
					mToast = Toast.makeText(mContext, R.string.Open_BT, Toast.LENGTH_LONG);
				}
				mToast.show();
			}

			if (Build.VERSION.SDK_INT > 10) {
				startActivity(new Intent(Settings.ACTION_SETTINGS)); // 进入手机设置界面
			} else {
				startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));// 进入蓝牙设置界面
			}
		}
	}

	// Sends len bytes as 20-byte chunks, and only while the Bluetooth status is 4. For example,
	// len 45 sends bytes 0-39 as two chunks, then bytes 40-44 followed by 15 zero bytes. The last
	// chunk is always padded to 20. len must not exceed SendPack.length. U0HeadFlg is reset even
	// when nothing is sent.
	public void BT_SendPack(byte[] SendPack, int len) {
		U0HeadFlg = 0;

		if (Mediator.getInstance().getBtConnectStatus() == 4) {
			int m, n;
			if (DEBUG)
				System.out.println("BT_SendPack packsize=" + len);
			// 按每包20个Byte分包发送
			if ((m = len / 20) > 0) {
				for (int i = 0; i < m; i++) {
					for (int M = 0; M < 20; M++) {
						BTSendBuf20[M] = SendPack[i * 20 + M];
					}
					Mediator.getInstance().sendData(BTSendBuf20);
				}
			}
			n = len % 20;
			// The buffer is cleared before the remainder is copied, so the tail of the last full
			// chunk never leaks into the padding.
			for (int M = 0; M < 20; M++) {
				BTSendBuf20[M] = 0;
			}
			if (n > 0) {
				for (int M = 0; M < n; M++) {
					BTSendBuf20[M] = SendPack[m * 20 + M];
				}
				Mediator.getInstance().sendData(BTSendBuf20);
			}
		}
	}

	// Returns the number of paired devices, or 0 when there are none.
	public int GetBTPariedList() {
		int DeviceNum = 0;
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

		// 获取已配对蓝牙设备
		Set<BluetoothDevice> tmp = btAdapter.getBondedDevices();
		if (tmp.size() > 0) {
			DeviceNum = tmp.size();
			// 输出
			for (BluetoothDevice device : tmp) {
				if (DEBUG)
					Log.e("##DebugBT Paired", device.getName() + ":" + device.getAddress() + "\n");
			}
		}
		return DeviceNum;
	}

	public void FlashBTConnectedMusicChannel() {

		// This must run first, because it updates CHS_BT_CONNECTED, which every test below reads.
		CheckBTConnectNaneAnaAdderss();

		if (!DataStruct.CHS_BT_CONNECTED && (Mediator.getInstance().getBtConnectStatus() == 4)) {
			Mediator.getInstance().closeBTSession(0);// close bt session
			bool_OpBT = false;
		}
		// 如果当前连上的是 限制名字的BT
		if (DataStruct.CHS_BT_CONNECTED && (mSocketClient == null) && CheckBTStata()
				&& (Mediator.getInstance().getBtConnectStatus() == 1)) {
			BT_CON_STATUS = 1;
			if (!BTManualConnect) {
				LinkButtonCmd_BT(1);
			}
			
			if (BT_COther) {
				LinkButtonCmd_BT(1);
			}
		}

		// bool_BT_CTO_Send keeps this to one timeout message of 8000 ms until the flag is cleared
		// elsewhere.
		if (DataStruct.CHS_BT_CONNECTED && (mSocketClient == null)
				&& (BTManualConnect == false) && (bool_BT_ConNormal == false) && (bool_BT_ConTimeOut == false)
				&& (bool_BT_CTO_Send == false)) { // 8秒后检查蓝牙是否连接超时
			bool_BT_CTO_Send = true;
			Message msg = Message.obtain();
			msg.what = 224; // BT Connect Time Out ==224
			mHandler.sendMessageDelayed(msg, 8000);
		}
	}

	public void CheckBTConnectNaneAnaAdderss() {

		if (CheckBTStata() == false) {
			bool_OpBT = false;
			DataStruct.BT_ConnectedID = "NULL";
			DataStruct.BT_ConnectedName = "NULL";
			DataStruct.CHS_BT_CONNECTED = false;
			BT_CON_STATUS = 0;
			bool_BT_ConTimeOut = false;
			bool_BT_ConNormal = false;
		} else {

			BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
			int a2dp = btAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
			int headset = btAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
			int health = btAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
			int ServiceID = -1;
			// Only one profile is checked, picked in the order A2DP, then headset, then health.
			if (a2dp == BluetoothProfile.STATE_CONNECTED) {
				ServiceID = BluetoothProfile.A2DP;
			} else if (headset == BluetoothProfile.STATE_CONNECTED) {
				ServiceID = BluetoothProfile.HEADSET;
			} else if (health == BluetoothProfile.STATE_CONNECTED) {
				ServiceID = BluetoothProfile.HEALTH;
			}

			if (ServiceID != -1) {
				btAdapter.getProfileProxy(ControlPCActivity.this, new BluetoothProfile.ServiceListener() {
					
					@Override
					public void onServiceDisconnected(int profile) {
					}
					
					@Override
					public void onServiceConnected(int profile, BluetoothProfile proxy) {
						// This callback runs after getProfileProxy returns, so the caller can
						// still see the flags from the previous check.
						List<BluetoothDevice> mDevices = proxy.getConnectedDevices();
						if (mDevices != null && mDevices.size() > 0) {
							for (BluetoothDevice device : mDevices) {
								DataStruct.BT_GetName = device.getName();
								DataStruct.BT_GetID = device.getAddress();
								String cmps = "";
								// This keeps the first BT_Paired_Name.length() characters of the
								// device name, so the device counts as the named one on a prefix
								// match. A name shorter than BT_Paired_Name never matches.
								if (DataStruct.BT_GetName.length() >= DataStruct.BT_Paired_Name.length()) {
									for (int i = 0; i < DataStruct.BT_Paired_Name.length(); i++) {
										cmps += DataStruct.BT_GetName.charAt(i);
									}
								}
								// 判断 连接的是否是指定的BT
								if (cmps.equals(DataStruct.BT_Paired_Name)) {
									DataStruct.BT_ConnectedID = device.getAddress();
									DataStruct.BT_ConnectedName = device.getName();
									DataStruct.CHS_BT_CONNECTED = true;

									// The flags are reset and message 1 is sent only when the
									// address changes. Repeated callbacks for the same device do
									// nothing more.
									if (!DataStruct.BT_ConnectedID_Old.equals(DataStruct.BT_ConnectedID)) {
										DataStruct.BT_ConnectedID_Old = DataStruct.BT_ConnectedID;
										bool_BT_ConNormal = false;
										bool_BT_ConTimeOut = false;
										Message msg = Message.obtain();
										msg.what = 1;
										mHandler.sendMessage(msg);
									}

								}
							}

						} else {
							DataStruct.BT_ConnectedID = "NULL";
							DataStruct.BT_ConnectedName = "NULL";
							DataStruct.CHS_BT_CONNECTED = false;
							BT_CON_STATUS = 0;
						}
					}
				}, ServiceID);
			}

			else if (ServiceID == -1) {
				DataStruct.BT_ConnectedID = "NULL";
				DataStruct.BT_ConnectedName = "NULL";
				DataStruct.CHS_BT_CONNECTED = false;
				bool_OpBT = false;
				BT_CON_STATUS = 0;
			}
		}
	}

	@Override
	public void update(HashMap<String, Object> notification) {
		HashMap<String, Object> notifyInfo = (HashMap<String, Object>) notification.get("info");
		String eventName = (String) notification.get("name");

		// Only statuses 4 and 1 are forwarded. Any other status is ignored.
		if (eventName.equals("EventBTConnectStatusChanged")) {
			int status = (Integer) notifyInfo.get("status");
			if (status == 4) {
				Message msg = Message.obtain();
				msg.what = 2; // bluetooth connected ok-CONNECTED
				mHandler.sendMessage(msg);
			}

			if (status == 1) {
				Message msg = Message.obtain();
				msg.what = 1; // bluetooth connected ok-IDLE
				mHandler.sendMessage(msg);
			}

		} else if (eventName.equals("EventBTDataReceived")) {
			byte[] data = (byte[]) notifyInfo.get("data");
			SaveBTRecBuf(data);
		}
	}

	// Each byte is stored in BTRecBuf and passed on one at a time, so Rbuf must hold at most 1024
	// bytes. Returns the number of bytes handled.
	private int SaveBTRecBuf(byte[] Rbuf) {
		int rsize = 0;
		String U0RecBufDisplay = "";
		for (byte b : Rbuf) {
			U0RecBufDisplay += " " + Integer.toHexString(b & 0xFF);
		}
		if (DEBUG)
			Log.e("##Debug Channel", "BTRec packsize=" + Rbuf.length);
		for (byte b : Rbuf) {
			BTRecBuf[rsize] = (byte) (b & 0xFF);
			ReceiveDataFromDevice((BTRecBuf[rsize] & 0xFF), 1);
			rsize++;
		}
		return rsize;
	}

}
