package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MC_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MVP_ViewPage;
import leon.tools.M_Button;

/**
 * The reader, sender and timer runnables all report to the UI thread through message codes on
 * mHandler. Only the handler touches views.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	public static boolean DEBUG = false;
	

	private int SaveValumeBeforeMute = 0;

	private Button B_MainValume;

	private Button B_MainMute;

	private Button B_OutputCSComAdj;

	private Button B_OutputFLRComAdj;

	private Button B_OutputRLRComAdj;

	private MC_SeekBar VS_MainValume;

	private EQ_SeekBar[] SB_SetDelay_SeekBar = new EQ_SeekBar[6];

	private Button[] B_SetDelay_Show = new Button[6];

		private Button[] B_HPFreq = new Button[6];

		private Button[] B_LPFreq = new Button[6];

	private Button[] B_OutVal = new Button[6];

	private EQ_SeekBar[] SB_Output_SeekBar = new EQ_SeekBar[6];

	private LinearLayout[] LLyout_OutLink = new LinearLayout[6];

		private Button[] B_OutLink = new Button[6];

		

	private Dialog LoadingDialog;

	public TextView TV_LoadShow;

	
	public ProgressDialog progressDialog;

	public int progressDialogStep = 0;

	public int U0RcvFrameFlg = 0;

	public int U0SendFrameFlg = 0;

	public boolean U0SynDataSucessFlg = false;

	public int U0HeadFlg = 0;
	

	
	private boolean bool_OpBT = false;
	
	private boolean bool_CloseBT = false;
	
	// Measured in timer-loop passes, not milliseconds.
	private int FBTCEDT = 15;
	
	private int FBTCEDT_cnt = 0;
	
	private boolean bool_BT_ConNormal = false;
	
	private boolean bool_BT_CTO_Send = false;
	
	private boolean bool_BT_ConTimeOut = false;
	
	boolean isExit;
	
	private Context mContext;
	
	private Toast mToast;
	
	private Socket mSocketClient = null;
	

	
	
	boolean TcpOffFlg = false;
	
	

	public int WifiInfoTimerCnt=0;

	public int ErrorInfoCnt=0;

	public String DeviceVerString = null;

	public boolean DeviceVerErrorFlg=false;
	

	private boolean VPDelayTOut=false;

	private int VPDelayTs=0;

	private int VPDelayTCNT=1;
	
	private boolean bool_MenuLocked=false;
	
	private boolean[] bool_GroupFrishClick = new boolean[9];
	

	
	private int UserGroup=1;
	
	private boolean SaveFlag=false;
	
	private boolean RecallFlag=false;
	
	public DataStruct RcvDeviceData = new DataStruct();

	public DataStruct SendDeviceData = new DataStruct();


	// FIFO of outgoing frames. The sender always sends get(0) and removes it only after a reply or
	// after its retries run out.
	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();

	//##################SetDelay################
	private int PageViewNum=0;
	//###########Output Channel Select#############

	public MVP_ViewPage VP_CHS_Pager;

	private int OutputChannelSel = 0;

		private int ChannelConFLR = 0;

		private int ChannelConRLR = 0;

		private int ChannelConCS = 0;

	//###############Crossover Setting Page##########################

		private boolean Bool_HLP = false;

		private MHS_Num_SeekBar FreqDialogSeekBar;//Freq select

		//############ Output Link ############
		private final int AutoLinkGMax=10; 

		private M_Button[] B_OutchSel = new M_Button[AutoLinkGMax];

		private Button[] B_OutGroupSel = new Button[AutoLinkGMax];

		private LinearLayout[] LLY_OLGSel = new LinearLayout[AutoLinkGMax];

		private TextView[] TV_GNList = new TextView[AutoLinkGMax]; //Group name

		private int LinkGroupNo = 1; //Link Group NO

		private int CH_LinkGrupNo = 0; //当前选择的Link Group通道,0-5

		// Rows 0..AutoLinkGMax, so 11 rows of 10 entries each.
		private int[][] LinkGroupMem = new int[AutoLinkGMax+1][10];

		private int[] OCLHadLinkBuf = {0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee};

		private int LinkChannleBase = 0;

		private int clickcnt = 0; //输出EQ page 的按键计数器

		private boolean bool_scroll;

	//###############Output Channel EQ Set #####################
		private RelativeLayout[] LLyout_EQ = new RelativeLayout[6];//EQ Item all backgroud

		private Button[] B_EQ_Name = new Button[6];//channel name

		private TextView[] TV_EQ_Gain100 = new TextView[6]; //100Hz Gain

		private TextView[] TV_EQ_Gain1K = new TextView[6];  //1KHz Gain

		private TextView[] TV_EQ_Gain10K = new TextView[6]; //10KHz Gain

		private TextView[] TV_Freq_Gain100 = new TextView[6]; //100Hz Freq

		private TextView[] TV_Freq_Gain1K = new TextView[6]; 

		private TextView[] TV_Freq_Gain10K = new TextView[6];

		private EQ_SeekBar[] SB_EQ_100 = new EQ_SeekBar[6];

		private EQ_SeekBar[] SB_EQ_1K = new EQ_SeekBar[6];

		private EQ_SeekBar[] SB_EQ_10K = new EQ_SeekBar[6];

		private LinearLayout[] LLY_Weight = new LinearLayout[4];

		private Button[] B_WeightVal = new Button[4];

		private MHS_SeekBar[] SB_Weight_SeekBar = new MHS_SeekBar[6];

		private Button[] B_WeightOutCh = new Button[6];

	//################## Output Channel EQ Set ###################
		private int EQ_Flg = 0;
		
		private Button[] B_Gain = new Button[31];

		private Button[] B_Freq = new Button[31];

		private Button[] B_BW = new Button[31];

		private Button[] B_ID = new Button[31];

		private Button[] B_ResetEQ = new Button[31];

		private LinearLayout[] LY_ResetEQ = new LinearLayout[31];

		private Button[] B_EQ_Ch = new Button[6];

		private LinearLayout[] Lyout_EQItem = new LinearLayout[31];

		private EQ_SeekBar[] MVS_SeekBar = new EQ_SeekBar[31];

		private int[][] GainBuf = new int[6][31];

		private int EQ_Num = 0;

		private boolean bool_EQ_ModeFlag = false;

		private boolean bool_ByPass = false;

	//################## BT ##################
	
	private boolean BTS_Again = false;

	//#################Socket Client######################
	private String recvMessageClient = "";

	private boolean isConnecting = false;

		public ControlPCActivity() {
			mhsb_Num_OutValume_ChangeListener = new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {
				@Override
				public void onProgressChanged(MHS_Num_SeekBar mhsb_SeekBar,
						int progress, boolean fromUser) {

					VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
					
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = progress * 1;
					B_OutVal[OutputChannelSel].setText(Integer.toString(progress));
					SB_Output_SeekBar[OutputChannelSel].setProgress(progress);

					DataStruct.UI_Type = 7;
					FlashChannelGroupingUI();

				}

			};

			MainValumeCCChangeListener = new MCSeekBar.OnMCSeekBarChangeListener() {
				@Override
				public void onProgressChanged(MCSeekBar mcSeekBar, int progress,
						boolean fromUser) {
				}
			};

			mhs_ChangeListener = new MHS_SeekBar.OnMSBSeekBarChangeListener() {
				@Override
				public void onProgressChanged(MHS_SeekBar mhs_SeekBar,
						int progress, boolean fromUser) {
					VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				}
			};

			mhs_num_ChangeListener = new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {
				@Override
				public void onProgressChanged(MHS_Num_SeekBar mhsb_SeekBar,
						int progress, boolean fromUser) {
					VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				}
			};

			EQPageDialog_ChangeListener = new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {
				@Override
				public void onProgressChanged(MHS_Num_SeekBar mhsb_SeekBar,
						int progress, boolean fromUser) {

					VP_CHS_Pager.setNoScrollOnIntercept(fromUser);

					if (EQ_Flg == 1) {
						// progress is an index into DataStruct.FREQ241, so the seek bar range must
						// not exceed that table's length.
						int ps = (int) DataStruct.FREQ241[progress];
						RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq = ps;
						FlashFreqSeekBarProgress(ps);
						B_Freq[EQ_Num].setText(String.valueOf(ps) + "Hz");
						DataStruct.UI_Type = 14;
						FlashChannelGroupingUI();
						FlashEQPageUI();
					} else if (EQ_Flg == 0) {
						// Bandwidth runs opposite to the bar: progress 0 stores bw 295, and
						// progress 295 stores 0.
						RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw = 295 - progress;
						B_BW[EQ_Num].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
						DataStruct.UI_Type = 13;
						FlashChannelGroupingUI();
						FlashEQPageUI();
					} else if (EQ_Flg == 2) {
						MVS_SeekBar[EQ_Num].setProgress(progress);
						FlashEQLevel(progress);
					}
				}
			};

			rRunnable = new Runnable() {
				public void run() {
					// One read takes at most 52 * 8 = 416 bytes. A longer burst is split across
					// reads and still handled byte by byte.
					final byte[] buffer = new byte[52 * 8];
					int IdNum=(int)Thread.currentThread().getId();
					System.out.println("rRunnable thread:" + IdNum);
					Thread.currentThread().setName("rThread");
					while (true) {
						if (isConnecting && mSocketClient != null) {
							try {
								InputStream in = mSocketClient.getInputStream();
								int count = in.read(buffer);
								if (count > 0) {
									int fPos = 0;
									while (fPos < count) {
										// Java bytes are signed, so each byte is masked to 0..255
										// before being fed one at a time to ReceiveDataFromDevice.
										ReceiveDataFromDevice(buffer[fPos] & 0xff, 1);
										fPos++;
									}
								}
							} catch (Exception e) {
								// Any read failure, including a closed socket, is turned into
								// message 1 on the UI thread.
								recvMessageClient = "接收异常:" + e.getMessage();
								Message msg = Message.obtain();
								msg.what = 1;
								mHandler.sendMessage(msg);
							}
						}
					}
				}
			};

			tRunnable = new Runnable() {
				public void run() {
					int IdNum=(int)Thread.currentThread().getId();
					System.out.println("tRunnable thread:" + IdNum);
					Thread.currentThread().setName("tThread");
					while (true) {

						try {
							Thread.sleep(100);
							Message msg = Message.obtain();
							msg.what = 5;
							msg.arg1 = 0;
							mHandler.sendMessage(msg);
							
						} catch (InterruptedException e) {	
							System.out.println("tThread timer error-nora");
						}
						try {
							Thread.sleep(10);
							Message msg = Message.obtain();
							msg.what = 13;
							msg.arg1 = 0;
							mHandler.sendMessage(msg);
							
						} catch (InterruptedException e) {
							System.out.println("tThread timer error-nora");
						}
						
							// One loop is about 110 ms of sleep, so FBTCEDT at 15 posts message
							// 205 roughly every 1.65 s.
							FBTCEDT_cnt++;
							if (FBTCEDT_cnt >= FBTCEDT) {
								FBTCEDT_cnt = 0;
								Message msg = Message.obtain();
								msg.what = 205;
								msg.arg1 = 0;
								mHandler.sendMessage(msg);
							}
							// VPDelayTOut stays set for VPDelayTCNT ticks of this loop, then
							// clears itself.
							if (VPDelayTOut) {
								VPDelayTs++;
								if (VPDelayTs >= VPDelayTCNT) {
									VPDelayTOut = false;
									VPDelayTs = 0;
								}
							}
						
					}
				}
			};

			mHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 0:
						break;
					case 1:
						// Message 1 is the single disconnect path, used by the reader, the sender
						// and timeouts. It clears the sync state, so the sender's idle branch
						// stops until a new sync.
						isConnecting = false;
						U0SynDataSucessFlg = false;
						bool_BT_ConNormal=false;
						SaveFlag=false;
						RecallFlag=false;
						bool_OpBT = false;
						U0HeadFlg = 0;
						// The Bluetooth session is closed only when there is no socket and the
						// Bluetooth status is 4.
						if(mSocketClient==null && Mediator.getInstance().getBtConnectStatus()==4){
							Mediator.getInstance().closeBTSession(0);
						}
						FlashUserGroupNoSel();
						SetBTConnectStatus(1);
						if (ChannelConFLR == 1 || ChannelConRLR == 1	|| ChannelConCS == 1) {
							ChannelConCS = 0;
							ChannelConFLR = 0;
							ChannelConRLR = 0;		
							FlashOutputChannelSel();
							B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
							B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
							B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
						}
						CreatConnectMenu();
						try {
							if (mSocketClient != null) {
								mSocketClient.close();
								mSocketClient = null;
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (progressDialog != null) {
							progressDialog.cancel();
						}
						if(LoadingDialog!=null){
							LoadingDialog.cancel();
							if(SaveFlag){
								SaveFlag=false;
							}						
						}
						// ErrorInfoCnt is clamped at 3 and reset to 0 by a successful sync
						// (message 3). The version-mismatch toast therefore shows only for the
						// first two failures in a row.
						ErrorInfoCnt++;
						if(ErrorInfoCnt>3){
							ErrorInfoCnt=3;
						}
						if(ErrorInfoCnt<3 && DeviceVerErrorFlg){
							if (mToast != null) {
								mToast.setText(getResources().getString(R.string.device)
										+ ":"
										+ DeviceVerString
										+ "\n"
										+ getResources().getString(R.string.apps)
										+ ":"
										+ "AFBF-CV1.00"
										+ "\n"
										+ getResources().getString(
												R.string.version_error));
							} else {
								mToast = Toast.makeText(mContext, getResources()
										.getString(R.string.device)
										+ ":"
										+ DeviceVerString
										+ "\n"
										+ getResources().getString(R.string.apps)
										+ ":"
										+ "AFBF-CV1.00"
										+ "\n"
										+ getResources().getString(
												R.string.version_error),
										Toast.LENGTH_SHORT);
							}
							mToast.show();
						}
						CreatConnectMenu();				
						invalidateOptionsMenu();
						break;
					case 2:
						// Message 2 marks the socket as connected before InitLoad(), so the reader
						// and sender loops start using it.
						isConnecting = true;
						InitLoad();
						break;
					case 3:
						SetBTConnectStatus(2);
						ComparedToSendData(false);
						// U0SynDataSucessFlg is set only after ComparedToSendData(false). The
						// sender's idle branch depends on this flag.
						U0SynDataSucessFlg = true;
						bool_BT_ConNormal=true;
						bool_BT_ConTimeOut=false;
						InitActivityMenu();
						if (mToast != null) {
							mToast.setText(R.string.SynDataSucess);
						} else {
							mToast = Toast.makeText(mContext,
									R.string.SynDataSucess, Toast.LENGTH_SHORT);
						}
						mToast.show();
						CreatConnectMenu();
						ErrorInfoCnt=0;
						invalidateOptionsMenu();
						break;
					case 4:
						break;
					case 5:
						// WifiInfoTimerCnt cycles 0..10, advancing once per timer tick.
						WifiInfoTimerCnt = WifiInfoTimerCnt + 1;
						if (WifiInfoTimerCnt > 10) {
							WifiInfoTimerCnt = 0;
						}
						break;
					case 6:
						if(progressDialog!=null){
							// Percent is (progressDialogStep - frames still queued) * (100 /
							// progressDialogStep), in integer division. For example, 8 steps with
							// 3 frames left gives 5 * 12 = 60. Because of the rounding the sum can
							// stop short of 100, so arg1 == 0 forces 100 below. progressDialogStep
							// must be above zero whenever message 6 arrives.
							progressDialog.setProgress((progressDialogStep-msg.arg1)*(100/progressDialogStep));
							if(msg.arg1==0){
								progressDialog.setProgress(100);
								try {
									Thread.sleep(200);
								} catch (Exception e) {							
								}
								progressDialogStep=0;
								progressDialog.cancel();
								progressDialog=null;
							}
						}
						if(LoadingDialog!=null){
							TV_LoadShow.setText(String.valueOf((progressDialogStep-msg.arg1)*(100/progressDialogStep)) +"%");
							if(msg.arg1==0){
								TV_LoadShow.setText("100%");
								try {
									Thread.sleep(200);
								} catch (Exception e) {							
								}
								progressDialogStep=0;
								LoadingDialog.cancel();
								LoadingDialog=null;
								if(SaveFlag){
									SaveFlag=false;
									VS_MainValume.setTouch(true);
									if (mToast != null) {
										mToast.setText(R.string.Save_success);
									} else {
										mToast = Toast.makeText(mContext,
												R.string.Save_success, Toast.LENGTH_SHORT);
									}
									mToast.show();
								}							
							}
						}
						FlashUserGroupNoSel();
						break;
					case 7:
						RcvDeviceData.input_source = msg.arg1;
						SendDeviceData.input_source = msg.arg1;
						RefreshInputSourceActivity();
						break;
					case 8:
						SetBTConnectStatus(1);
						break;
					case 13:
						FlashButtonLongPressUI();
						break;
					case 205:
						FlashBTConnectedMusicChannel();
						break;
					case 206:
						Call_InitLoadingProgress();
						break;
					case 207:
						bool_CloseBT = false;
						break;
					case 255:
						isExit = false;
						break;
					case 11:
						for (int i = 0; i < 6; i++) {
							B_EQ_Name[i].setText("CH" + String.valueOf(i + 1));
						}
						break;
					case 14:
						// Group data is read only on the first click of the current group. Only
						// entries 1 to 6 of the 9-entry array are cleared.
						if (bool_GroupFrishClick[UserGroup]) {
							for (int i = 1; i <= 6; i++) {
								bool_GroupFrishClick[i] = false;
							}
							ReadGroupData();
						}
						break;
					case 224:
						// The Bluetooth timeout toast appears only while there is no socket and no
						// normal Bluetooth connection.
						if (mSocketClient == null && bool_BT_ConNormal==false) {
							bool_BT_ConTimeOut=true;
							bool_BT_CTO_Send = false;
							if (mToast != null) {
								mToast.setText(R.string.BT_TimeOutMsg);
							} else {
								mToast = Toast.makeText(mContext,
										R.string.BT_TimeOutMsg, Toast.LENGTH_LONG);
							}
							mToast.show();
						}
						break;
					case 240:				
						bool_MenuLocked=false;					
						break;
					default:
						break;
					}
				}
			};
		}

		private MC_SeekBar.OnMC_SeekBarChangeListener MainValumeChangeListener = new MC_SeekBar.OnMC_SeekBarChangeListener() {
			@Override
			public void onProgressChanged(MC_SeekBar vs_SeekBar, int progress,
					boolean fromUser) {
				// This condition is always true, so only the IN_CH[0].Valume branch runs. sval is
				// 60 exactly when the volume is 0.
				if ("B6S".equals("B6S")) {
					RcvDeviceData.IN_CH[0].Valume = progress;
					int sval = 60 - RcvDeviceData.IN_CH[0].Valume;
					B_MainValume.setText(Integer
							.toString(RcvDeviceData.IN_CH[0].Valume)
							+ "dB");				
					// At volume 0, a mute value of 1 or more becomes 0 and the button shows
					// mute_off. Any other volume with mute 0 sets mute to 1 and shows mute_on.
					// Nothing changes while DataStruct.HW_MUTE is true.
					if (DataStruct.HW_MUTE == false) {
						if (sval == 60 && RcvDeviceData.IN_CH[0].mute >= 1) {
							SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
							RcvDeviceData.IN_CH[0].mute = 0;
							B_MainMute.setBackgroundResource(R.drawable.mute_off);
						} else if (sval != 60 && RcvDeviceData.IN_CH[0].mute == 0) {
							RcvDeviceData.IN_CH[0].mute = 1;						
							B_MainMute.setBackgroundResource(R.drawable.mute_on);					
						}
					}
				} else {
					RcvDeviceData.main_vol = progress;
					B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol)
							+ "dB");

				}
			}
		};
			
		
		private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb__Num_ChangeListener = new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {

			
			@Override
			public void onProgressChanged(MHS_Num_SeekBar mhsb_SeekBar,
					int progress, boolean fromUser) {				
				PageViewNum=0xf2;
				RcvDeviceData.OUT_CH[OutputChannelSel].delay = progress;
				SB_SetDelay_SeekBar[OutputChannelSel].setProgress(progress);
				B_SetDelay_Show[OutputChannelSel]
						.setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));

			}
		
		};
		
		
		private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_FreqDialog_ChangeListener = new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {

			@Override
			public void onProgressChanged(MHS_Num_SeekBar mhsb_SeekBar,
					int progress, boolean fromUser) {

				VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				
				int ps = (int) DataStruct.FREQ241[progress];
				// DataStruct.UI_Type is set to 3 for a high-pass edit or 6 for a low-pass edit
				// before FlashChannelGroupingUI() runs.
				if (Bool_HLP) {
					RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = ps;
					// Crossover order is kept as h_freq <= l_freq. Raising the high-pass above the
					// low-pass clamps it down to l_freq. For example, with l_freq 1000 a pick of
					// 2000 stores 1000. A low-pass below h_freq is raised to h_freq in the same
					// way.
					if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > RcvDeviceData.OUT_CH[OutputChannelSel].l_freq) {
						RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = RcvDeviceData.OUT_CH[OutputChannelSel].l_freq;
					}
					FlashFreqDialogSeekBarProgress();				
					FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
					B_HPFreq[OutputChannelSel].setText(Integer
							.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq)
							+ "Hz");									
					B_HPFreq[OutputChannelSel].setTextColor(getResources()
							.getColor(R.color.text_color_xoverset));				
					DataStruct.UI_Type = 3;
					FlashChannelGroupingUI();

				} else if (Bool_HLP == false) {
					RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = ps;
					if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > RcvDeviceData.OUT_CH[OutputChannelSel].l_freq) {
						RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
					}
					FlashFreqDialogSeekBarProgress();				
					FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
					B_LPFreq[OutputChannelSel].setText(Integer
							.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)
							+ "Hz");
					B_LPFreq[OutputChannelSel].setTextColor(getResources()
							.getColor(R.color.text_color_xoverset));				
					DataStruct.UI_Type = 6;
					FlashChannelGroupingUI();

				}

			}
		};

		// Sender loop: pushes queued frames over WiFi or Bluetooth and waits for each reply
		private Runnable sRunnable = new Runnable() {
			public void run() {
				int IdNum=(int)Thread.currentThread().getId();
				System.out.println("sRunnable thread:" + IdNum);
				Thread.currentThread().setName("sThread");
				while (true) {
					if (isConnecting && mSocketClient != null) {
						try {
							int OutTimeCnt = 0;
							int RetryCnt = 0;
							if (SendbufferList.size() > 0 && SendbufferList.isEmpty() == false) {
								U0RcvFrameFlg = 0;
								try {
									if (mSocketClient != null) {
										OutputStream os = mSocketClient.getOutputStream();
										os.write(SendbufferList.get(0), 0,
												SendbufferList.get(0).length);
										os.flush();
									}
								} catch (IOException e) {
									System.out.println("sThread buffer send error-nora");
								}
								// Stop-and-wait: the head frame stays queued until U0RcvFrameFlg
								// turns nonzero. Every 2000 polls of about 1 ms (roughly 2 s) the
								// same frame is written again. From the second rewrite on, each
								// further timeout posts message 1, the disconnect path.
								while (U0RcvFrameFlg == 0) {
									try {
										Thread.sleep(1);
									} catch (InterruptedException e) {
										System.out.println("sThread buffer send error-nora");
									}
									OutTimeCnt++;
									if (OutTimeCnt > 2000) {
										try {
											if (mSocketClient != null) {
												OutputStream os = mSocketClient
														.getOutputStream();
												os.write(
														SendbufferList.get(0),
														0,
														SendbufferList.get(0).length);
												os.flush();
											}
										} catch (IOException e) {
											System.out
													.println("sThread buffer send error-nora");
										}
										OutTimeCnt = 0;
										RetryCnt++;
										if (RetryCnt > 1) {
											Message msg = Message.obtain();
											msg.what = 1;
											mHandler.sendMessage(msg);
										}
									}
								}
								// The head frame is dropped only after the wait above ends, so
								// frames go out strictly in queue order, one at a time.
								SendbufferList.remove(0);
								if (progressDialogStep > 0) {
									Message msg = Message.obtain();
									msg.what = 6;
									msg.arg1 = SendbufferList.size();
									mHandler.sendMessage(msg);
								}

							} else if (SendbufferList.size() == 0	&& U0SynDataSucessFlg) {
								// When the queue is empty and sync has succeeded, this branch runs
								// on every pass. Unless U0SendFrameFlg is 1 after
								// ComparedToSendData(true), SendDeviceData is overwritten with a
								// fixed header of zero data length, so the device is still sent a
								// frame each pass.
								ComparedToSendData(true);							
								if (U0SendFrameFlg != 1) {								
									SendDeviceData.FrameType = 0xA2;
									SendDeviceData.DeviceID = 0x01;
									SendDeviceData.UserID = 0x00;
									SendDeviceData.DataType = 0x09;
									SendDeviceData.ChannelID = 0x03;
									SendDeviceData.DataID = 0x00;
									SendDeviceData.PCFadeInFadeOutFlg = 0x00;
									SendDeviceData.PcCustom = 0x00;
									SendDeviceData.DataLen = 0x00;								
								}
								// Both flags are cleared before sending, so a reply left over from
								// the previous frame cannot end this wait.
								U0SendFrameFlg = 0;
								U0RcvFrameFlg = 0;
								OutTimeCnt = 0;
								RetryCnt = 0;
								SendDataToDevice(true);
								while (U0RcvFrameFlg == 0) {
									try {
										Thread.sleep(1);
									} catch (InterruptedException e) {
										System.out.println("sThread pack send error1-nora");
									}
									OutTimeCnt++;
									if (OutTimeCnt > 2000) {
										SendDataToDevice(true);
										OutTimeCnt = 0;
										RetryCnt++;
										if (RetryCnt > 1) {
											Message msg = Message.obtain();
											msg.what = 1;
											mHandler.sendMessage(msg);
										}
									}
								}
							}
						} catch (Exception e) {
							System.out.println("sThread pack send error2-nora");
							Message msg = Message.obtain();
							msg.what = 1;
							mHandler.sendMessage(msg);
						}
					}else if (mSocketClient == null && Mediator.getInstance().getBtConnectStatus() == 4) {
						if (SendbufferList.isEmpty()==false) {
							U0RcvFrameFlg = 0;
							int OutTimeCnt = 0;
							int RetryCnt = 0;
							if (SendbufferList.size() > 0) {
								if (DEBUG) {
									System.out.println("## Channel SendbufferList.length:"	+ SendbufferList.get(0).length);
								}
								BT_SendPack(SendbufferList.get(0),SendbufferList.get(0).length);
							}
							// The Bluetooth path polls every 10 ms, so 200 polls is about 2 s.
							// BTS_Again asks for an immediate resend without waiting for the
							// timeout. After the second timed-out resend, message 1 is posted and
							// the wait is abandoned. The head frame is then removed whether or not
							// a reply came.
							while (U0RcvFrameFlg == 0) {
								try {
									Thread.sleep(10);
								} catch (InterruptedException e) {
									if (DEBUG) {
										System.out.println("sThread bt buffer send error-nora");
									}
								}								
								if (BTS_Again) {
									BTS_Again = false;
									if (DEBUG) {
										System.out.println("## Channel OutTimeCnt Get ERROR,Send again");
									}
									BT_SendPack(SendbufferList.get(0),SendbufferList.get(0).length);
								}
								
								OutTimeCnt++;
								if (OutTimeCnt > 200) {
									OutTimeCnt = 0;
									if (SendbufferList.size() > 0) {
										if (DEBUG) {
											System.out.println("## Channel OutTimeCnt !1! SendbufferList.length:"
															+ SendbufferList.get(0).length);
										}
										BT_SendPack(SendbufferList
												.get(0),
												SendbufferList
														.get(0).length);
									}
									RetryCnt++;
									if (RetryCnt >= 2) {
										Message msg = Message.obtain();
										msg.what = 1;
										mHandler.sendMessage(msg);
										break;
									}
								}
							}
							if (SendbufferList.size() > 0) {
								SendbufferList.remove(0);
							}
							// A recall that finished its queue before any sync success is reported
							// as a sync through message 3, which re-enables the main volume bar.
							if(SendbufferList.isEmpty() && U0SynDataSucessFlg==false && RecallFlag==true){
								RecallFlag=false;
								VS_MainValume.setTouch(true);
								Message msgss = Message.obtain();
								msgss.what = 3;
								mHandler.sendMessage(msgss);
							}
							if (progressDialogStep > 0) {
								Message msg = Message.obtain();
								msg.what = 6;
								msg.arg1 = SendbufferList.size();
								mHandler.sendMessage(msg);
							}
						} else if (SendbufferList.size() == 0	&& U0SynDataSucessFlg) {
							// Same idle send as the WiFi branch, except that a timeout while the
							// Bluetooth status is no longer 4 leaves the wait without posting
							// message 1.
							ComparedToSendData(true);								
							if (U0SendFrameFlg != 1) {
								SendDeviceData.FrameType = 0xA2;
								SendDeviceData.DeviceID = 0x01;
								SendDeviceData.UserID = 0x00;
								SendDeviceData.DataType = 0x09;
								SendDeviceData.ChannelID = 0x03;
								SendDeviceData.DataID = 0x00;
								SendDeviceData.PCFadeInFadeOutFlg = 0x00;
								SendDeviceData.PcCustom = 0x00;
								SendDeviceData.DataLen = 0x00;						
							}
							U0SendFrameFlg = 0;
							U0RcvFrameFlg = 0;
							int OutTimeCnt = 0;
							int RetryCnt = 0;
							SendDataToDevice(true);
							while (U0RcvFrameFlg == 0) {
								try {
									Thread.sleep(10);
								} catch (InterruptedException e) {
									if (DEBUG) {
										System.out.println("sThread bt pack send error1-nora");
									}
								}
								if (BTS_Again) {
									BTS_Again = false;
									if (DEBUG) {
										System.out.println("## Channel OutTimeCnt Get ERROR,Send again2");
									}
									SendDataToDevice(true);
								}
								OutTimeCnt++;
								if (OutTimeCnt > 200) {
									OutTimeCnt = 0;
									if(Mediator.getInstance().getBtConnectStatus()==4){
										SendDataToDevice(true);
										RetryCnt++;
										if (RetryCnt >= 2) {
											Message msg = Message.obtain();
											msg.what = 1;
											mHandler.sendMessage(msg);
											break;
										}
									}else{
										break;
									}
								}
							}
						}
					} else {
						
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							// Reconnects over TCP only while WiFi is up and the Bluetooth status
							// is 1. Otherwise this branch idles in 1 s sleeps.
							if (CheckWifiStata()
								&& Mediator.getInstance().getBtConnectStatus() == 1) {
							TcpOffFlg = false;
							NewSocketClient();
						}
					}

				}
			}
		};
}
