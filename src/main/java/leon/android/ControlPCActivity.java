package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_EQ;
import leon.android.DataStruct.DataStruct_Init;
import leon.android.DataStruct.DataStruct_Input;
import leon.android.DataStruct.DataStruct_Output;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.EQ_SeekBar.OnMSBEQSeekBarChangeListener;
import leon.tools.MCSeekBar;
import leon.tools.MC_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MHorizontalScrollView;
import leon.tools.MVP_ViewPage;
import leon.tools.M_Button;
import leon.tools.PopListViewAdapter;

/**
 * The NewApi and HandlerLeak lint checks are off for the whole class. Calls above the minimum API
 * level are not flagged anywhere in it and need their own version checks.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	// These are message codes, and each must stay distinct from every other WHAT_IS_ code. 12 is
	// not used, and the 200-range codes sit apart from the low ones.
	public static final int WHAT_IS_NULL = 0;
	public static final int WHAT_IS_CONNECT_ERROR = 1;
	public static final int WHAT_IS_CONNECT_RIGHT = 2;
	public static final int WHAT_IS_SYNC_SUCESS = 3;
	public static final int WHAT_IS_NEW_DATA = 4;
	public static final int WHAT_IS_SEND_DATA = 5;
	public static final int WHAT_IS_PROGRESSDIALOG = 6;
	public static final int WHAT_IS_LEDUP_SOURCE = 7;
	public static final int WHAT_IS_OFF_LINE_INFO = 8;
	public static final int WHAT_IS_SYNC_GROUP_NAME = 9;
	public static final int WHAT_IS_LED_FLASH = 10;
	public static final int WHAT_IS_RESET_EQ_CHNAME = 11;
	public static final int WHAT_IS_LongPress_INC_SUB = 13;
	public static final int WHAT_IS_GroupClick = 14;
	public static final int WHAT_IS_INIT_LOADING = 206;
	public static final int WHAT_IS_FLASH_BT_CONNECTED = 205;
	public static final int WHAT_IS_CLOSE_BT = 207;
	public static final int WHAT_IS_BT_TIME_OUT = 224;
	public static final int WHAT_IS_MENU_LOCKED = 240;
	public static final int WHAT_IS_RETURN_EXIT = 255;
	public static final int USB_Type =  0;
	public static final int UART_Type =  1;
	// These are the values held in BT_CON_STATUS. That field is static, so the state is shared by
	// every instance and outlives a recreated activity.
	public static final int BT_DISCONNECT = 0;
	public static final int BT_OFF_LINE =  1;
	public static final int BT_CONNECTED =  2;
	public static final int BT_IS_OPEN =  3;
	public static final int BT_IS_CLOSE =  4;
	public static final int BT_IN_SYNC =  5;
	
	public static final int YES =  1;
	public static final int NO =  0;
	
	public static final int MAX_Name_Size =  13;
	
	
	public static boolean DEBUG = false;  
	/*-----------------------------TCP Server 相关--------------------------------*/
		static BufferedReader mBufferedReaderServer =null;  
		// These static streams, and the client pair below, are shared by all instances of this
		// activity. They stay set after an instance is destroyed.
		static PrintWriter mPrintWriterServer =null;
	/*-----------------------------TCP Client 相关--------------------------------*/		
	// 用于接收内容的对象
	static BufferedReader mBufferedReaderClient = null;
	static PrintWriter mPrintWriterClient = null;
	
	/*----------------------蓝牙相关------------------*/
	// 用于实时显示 BT音源模式当前的连接状态
	// 初始化 BT连接状态
	public static int BT_CON_STATUS = BT_DISCONNECT;  
	// 该数组暂存从蓝牙端接收到的1024个Byte的数据
	private byte[] BTRecBuf=new byte[1024];
	// Outgoing Bluetooth data goes in packets of this many bytes. BTSendBuf20 takes its length
	// from this constant, so the buffer follows any change despite its name.
	public static final int BT_SEND_DATA_PACK_SIZE = 20;
	// 手动连接蓝牙
	private boolean BTManualConnect =false;
	// 如果 手机连接的不是指定的蓝牙
	private boolean BT_COther = false;
	// BT连接通讯
	private boolean bool_OpBT =false;     //打开蓝牙标志
	private boolean bool_CloseBT =false;    //关闭蓝牙标志
	// 该数组用于存储要发送的20个Byte的数据
	private byte[] BTSendBuf20 = new byte[BT_SEND_DATA_PACK_SIZE];
	public int[] SaveDataBuf_TEST = new int[400];
	public String V1 = "V1";
	public String V2 = "V2";
	/**
	* CHS-Board screen resolution and device Dip variable
	*/
	private int Screen_Dip=0;
	// 屏幕宽度
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	/**
	* Popup window heights
	*/
	private int FifterPopWindowHeight = 0;
	private int OctPopWindowHeight = 0;
	// Measured in timer-loop passes, not milliseconds.
	private int FBTCEDT = 15;
	private int FBTCEDT_cnt =0;
	private boolean BTS_Again = false;
	// 蓝牙已经连上
	// 正常连接
	private boolean bool_BT_ConNormal = false;
	// 启动 发送 蓝牙连接超时
	private boolean bool_BT_CTO_Send = false;
	private boolean bool_BT_ConTimeOut =false;
	
	private Thread sThread = null; //发送线程
	private Thread rThread = null; //接收线程
	private Thread tThread = null; 
	// 初始化变量 设置
	public int progressDialogStep=0;
	// 238 is 0xEE. A Java byte is signed, so a received 0xEE reads as -18; mask it with 0xFF
	// before comparing it to EndFlag.
	public static final int EndFlag = 238;
	public int U0RcvFrameFlg=0;//接收到一帧数据标志
	// ComparedToSendData sets this to 1 before each SendDataToDevice call. A value of 0 means no
	// frame is pending.
	//发送帧标志---0 没有待发送帧 1 有待发送帧
	public int U0SendFrameFlg=0;//需要发送数据到PC标志
	// Gates volume, mute and name controls until the device data has been synced.
	// 收到的PC软件的数据是否校验正常
	public boolean U0SynDataSucessFlg=false;//同步数据标志
	//PC发送接收缓冲区-----------------------------------
	public int PcConnectFlg=0;//检测到PC连接标志
	//连接计数器
	public int PcConnectCnt=0;
	// This takes USB_Type or UART_Type.
	public int ComType=UART_Type;//0--USB  1---UART
	// 接收数据
	public int U0HeadFlg=0;	
	public int U0HeadCnt=0;
	public int U0DataCnt=0;
	//receive and save data
	// Decoded values overwrite this structure's fields in place, one channel at a time.
	// 接收到的系统数据(主要是从软件收到的数据)
	public DataStruct RcvDeviceData = new DataStruct();
	//send data format
	// 发送改变到系统数据(主要是发送到软件的数据)
	// Holds the last values mirrored from RcvDeviceData and also serves as the header and body of
	// the next outgoing frame.
	public DataStruct SendDeviceData = new DataStruct();
	// Holds 416 ints, so it fits the 296-entry output blocks and the 112-entry input block copied
	// through it.
	//器件参数的临时缓冲区
	//发送数据缓冲区
	public int [] ChannelBuf =new int[416];
	// ArrayList is not synchronized. If the send thread and another thread both touch this list,
	// they need outside locking.
	// FIFO of outgoing frames. The sender always sends get(0) and removes it only after a reply or
	// after its retries run out.
	//send data buffer
	ArrayList<byte[]> SendbufferList  = new ArrayList<byte[]>();
	byte [] FrameDataBuf = new byte[416];
	// A byte sum wraps modulo 256: 200 held in a byte is -56, and adding 100 gives 44, the same as
	// 300 - 256.
	byte FrameDataSUM=0;
	//0:sub,1:inc
	// 1 after a long press on an increase button, 0 after one on a decrease button.
	// 音量+，- 按键的区别
	// Step direction for EQPressIncSubFlash: 1 raises, 0 lowers.
	private int SYNC_INCSUB=0;
	private boolean B_LongPress=false;
	// 切换界面时标记
	private int PageViewNum =0;
	private boolean B_InitLoad =false;
	private boolean bool_MainValLP= false;
	//socket
	private Socket mSocketClient=null;
	// 用于保存接收到的内容
	private String recvMessageClient = "";
	private String recvMessageServer = "";
	// 标记 wifi 连接时是否是 自动连接
	// volatile: the reader thread spins on this flag and has to see the handler set it.
	private volatile boolean isConnecting = false;
	// 用于连接时是手动连接
	private boolean ManualConnecting = false;
	boolean TcpOffFlg = false;
	public int WifiInfoTimerCnt=0;
	public int ErrorInfoCnt=0;
	// These are ten bytes, all 0xFF.
	byte [] buf ={(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff};
	// MCU Version
	public String DeviceVerString = null;
	// 软硬件不匹配的标志
	public boolean DeviceVerErrorFlg=false;
	private boolean VPDelayTOut = false;
	private int VPDelayTs=0;
	private int VPDelayTCNT=1;
	
	
	public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver {  
        /**
         * Senders must put a "msg" extra. getExtras() returns null for an intent with no extras,
         * and this line then throws.
         */
        @Override  
        public void onReceive(Context context, Intent intent) {  
            String msg = intent.getExtras().get("msg").toString();  
            System.out.println("msg:" + msg); 
            // This is set on every broadcast, whatever msg holds.
            PageViewNum =246;
            msg.equals("BoardCast_FlashEQUI");
        }  
    } 
	// 刷新界面广播
	private CHS_Broad_BroadcastReceiver CHS_Broad_Receiver;
	/**
	 * Public
	 */
	public ImageView IV_BarLogo;
	public TextView TV_LoadShow;
	//ViewPager page show
	public List<View> LV_CHS_Table;
	// Loading 窗口设置项
	// 自定义的加载等待窗
	private   Dialog LoadingDialog;
	public ProgressDialog progressDialog;
	public View V_LoadingDialog;
	public TextView TV_loadMessage;
	//ViewPager
	public MVP_ViewPage VP_CHS_Pager; // Viewpage
	public  RelativeLayout RLyout_Bottom;
	/**
	 * Bottom Show Button
	 */
	public ImageView IV_Home_Sel ;
	public ImageView IV_Output_Sel; 
	public ImageView IV_XOver_Sel; 
	public ImageView IV_Weight_Sel;
	public ImageView IV_SetDelay_Sel;
	public ImageView IV_About_Sel;
	
	public  RelativeLayout  RLyout_MainLayout ,RLyout_EQ , RLyout_Output,
			RLyout_XOver  ,   RLyout_Weight ,  RLyout_SetDelay,RLyout_About;
	// Page roots searched by the AddView methods; each must be set before its method runs.
	// Assigned outside this file. Each must hold its inflated page before the matching
	// AddView...Page method is called, or the first lookup throws a NullPointerException.
	View viewHomeInput,viewEQ,viewXOver,viewWeight,viewDelaySettings,viewOutput,viewAbout;


	
	
	
	// Root of every lookup in AddViewEqualizer_Pager; it must be assigned before that method is
	// called.
	// 均衡页面
	private View viewEQPage;
	
	
	private PopupMenuActivity popuMenu ; 
	private Menu connectMenu ;  //连接菜单
	private PopupMenu PM_ConMenu ;
	private  Context mContext ;
	
	MenuInflater menuInflater;
	
	private Toast mToast ; 
	
	public LinearLayout LLyout_Home,LLyout_MS,LLyout_Inch ,LLyout_CM,LLyout_Back;
	private Button B_MS,B_Inch,B_CM,B_Back  ,B_Delete; 
	private Button B_Recall,B_Store,B_CHM_Recall,B_CHM_Save ;
	private Button B_MainMute , B_MainValume ,B_MainVal_INC ,B_MainVal_SUB;
	//bottom title bar item
	private TextView TV_Device,TV_OutPut, TV_Xover,TV_Weight,TV_SetDelay,  TV_SoftVersion,TV_CopyRight,TV_EQNum;
	// Length 50 is the count InitDataStruct copies into DataStruct.SDF_sbuf.
	// 50 entries, the same count the save and recall loops copy to and from SDF_sbuf.
	//声道延时参数
	// ComparedToSendData reads only slots 0 to 11, two bytes for each of six output delays.
	//默认帧长度 8字节，延时时间导入为50字节, 记录上一次的值，用此来判断有无值变化
	public int[] SoundDelayField = new int[50];
	private TextView TV_CopyRight_Menu, TV_SoftVersion_Menu, TV_MCU_Version_Menu, TV_MCU_Version ;
	
	private EQ EQ_EQPage;
	private MC_SeekBar VS_MainValume; 
	
	private MCSeekBar MC_Valume;

	

	// Starts at 0, so the first mute press needs a non-zero mute flag or HW_MUTE to act.
	private int SaveValumeBeforeMute = 0;


		//############ Output Link ############
		private final int AutoLinkGMax=10;

 

		private M_Button[] B_OutchSel = new M_Button[AutoLinkGMax];


		private LinearLayout[] LLY_OLGSel = new LinearLayout[AutoLinkGMax];


		private Button[] B_OutGroupSel = new Button[AutoLinkGMax];


		private TextView[] TV_GNList = new TextView[AutoLinkGMax]; //Group name


		// 链接组号
		private int LinkGroupNo = 1; //Link Group NO


		private int CH_LinkGrupNo = 0; //当前选择的Link Group通道,0-5


		// Rows 0..AutoLinkGMax, so 11 rows of 10 entries each.
		// 每一组对应的通道成员
		private int[][] LinkGroupMem = new int[AutoLinkGMax+1][10];


		// 各输出通道所在的链接组
		private int[] OCLHadLinkBuf = {0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee};


	private LinearLayout[] LLyout_OutLink = new LinearLayout[6];


		private int LinkChannleBase = 0;


		private int clickcnt = 0; //输出EQ page 的按键计数器
	
	
	
	
	
	private Button B_OutChLinking,B_OutChLinkSure,B_OutChLinkCancle,B_OutChLinkDel,B_OutChLinkJoin,B_OCTLink_Sure,B_OCTLink_Cancle ;
	//View page title name
	private TextView TV_ViewPageName;
	
	public View V_OutChannelLink_Dialog,V_OutChannelLinkA_Dialog;
	
	
	
	private Button b_OutChSelButton ;


		private Button[] B_OutLink = new Button[6];
	
	
	private Button b_test;
	// EQ页面：复位所有
	// EQ页面：恢复默认值
	// EQ页面：选择EQ模式
	//EQ模式切换按键        1           指向         PEQ_MODE,        GEQ_MODE
	private Button B_EQSetDefault, B_EQSetRecover,B_EQSetEQMode;
	public LinearLayout LLyout_HighSettings;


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
	
	
	
	/**
	 * MainEQ Weight Page Component
	 */


		// LLY_Weight0、1、2、3 ----通道1、2、3、4 布局
		private LinearLayout[] LLY_Weight = new LinearLayout[4];


		// 4路输入音量value
		private Button[] B_WeightVal = new Button[4];


		private MHS_SeekBar[] SB_Weight_SeekBar = new MHS_SeekBar[6];


		//6路输出通道
		private Button[] B_WeightOutCh = new Button[6];
	

	
	
	/*---------------------------------------- Input and Output 部分-----------------------------------------*/
	 private MHorizontalScrollView HSV_EQ  ;


	//################## Output Channel EQ Set ###################
		// Which EQ parameter the step buttons act on: 0 bandwidth, 1 frequency, 2 gain.
		private int EQ_Flg = 0;
	//同步时保留各输出通道原有的静音状态
	public int LinkOutChMuteBuf[] =new int[12];
	public int LinkDelayBuf[] =new int[12];

		
		// These arrays are never created by AddViewEqualizer_Pager. Each must be allocated with at
		// least 31 slots before it runs, since it writes slots 0 to 30.
		// 增益
		private Button[] B_Gain = new Button[31];

		// 频率
		private Button[] B_Freq = new Button[31];

		// 带宽
		private Button[] B_BW = new Button[31];

		// 滤波器编号
		private Button[] B_ID = new Button[31];

		// B_ResetEQ[i] and LY_ResetEQ[i] belong to the same filter, so both arrays need the same
		// length and index order.
		// 对应每个滤波器的复位按钮以及布局
		private Button[] B_ResetEQ = new Button[31];

		// Filled in slots 0 to 5 only.
		// 选择要调节的通道
		private Button[] B_EQ_Ch = new Button[6];


		private LinearLayout[] LY_ResetEQ = new LinearLayout[31];


		// Slot i belongs to filter i+1, the same index as every other per-filter array.
		// 每个滤波器的布局
		private LinearLayout[] Lyout_EQItem = new LinearLayout[31];


		// Per-filter bars are EQ_SeekBar, while SB_BW is MHS_SeekBar; the casts rely on the layout
		// keeping those two types apart.
		// 每个滤波器的 Level SeekBar
		private EQ_SeekBar[] MVS_SeekBar = new EQ_SeekBar[31];


		// Per output channel (6 rows) and band (31 columns), this holds the gain saved by the band
		// reset toggle. A value of 600 means nothing is saved.
		private int[][] GainBuf = new int[6][31];


		// Index of the band being edited. It indexes the EQ arrays of the selected output and the
		// per-band widgets.
		// Index 0..30 of the band last touched. Every per-band listener below overwrites it before
		// using it.
		private int EQ_Num = 0;


		private boolean bool_EQ_ModeFlag = false;


		private boolean bool_ByPass = false;
	private boolean bool_scroll;
	
	private ArrayList<String> Filter_list,Oct_list;
	boolean isExit;  
	private Button Set_HD_MCUV;	
	
	private PopupWindow pw ;
	/**
	* 功能：设置系统版本界面触发
	*/
	private View V_SetDelaySeekBarDialog,V_FreqSeekBarDialog, V_OutValumeSeekBarDialog,V_EQPageSeekBarDialog ,V_AboutDialog, V_UserGSel_Dialog,V_UserGDel_Dialog,V_Set_HD_MCUV_Dialog;
	private Button OutValumeDialogButton,FreqDialogButton,SetDelayDialogButton,EQPageDialogButton ; 
	
	private Button  SetDelayDialogB_SUB , SetDelayDialogB_INC ;
	
	//Freq select
	private MHS_Num_SeekBar   SetDelayDialogSeekBar,FreqDialogSeekBar ,OutValumeDialogSeekBar  ;
	private Button FreqDialogB_INC , FreqDialogB_SUB,EQPageDialogB_INC,EQPageDialogB_SUB;
	private MHS_Num_SeekBar EQPageDialogSeekBar;
 
	
	// One bar for the whole page, unlike the per-filter level bars in MVS_SeekBar.
	// EQ BW SeekBar
	private MHS_SeekBar SB_Freq ,SB_BW ;
	private Button B_EQ_Freq,B_EQ_BW;
	
	private Dialog EQPageSeekBarDialog ;
	
	private MHS_SeekBar mhs_seekbar;
	private MHS_Num_SeekBar mhs_num_seekbar;
	private EditText ET_Set_HD,ET_Set_MCUV,ET_UGNane;
	private Button B_GroupDEL,B_GroupDEL_Cancle,B_Sure_Set_HD_MCUV ,B_ConnectState,B_ConnectName,B_ConnectAbout;
	private TextView TV_Set_HD,TV_Set_MCUV;
	private Dialog AboutDialog;
	private Button AboutSure;
	private TextView TV_About;

	private ImageView  iV_TopBar_bg;
	public LinearLayout LLyout_FLRCom,LLyout_RLRCom,LLyout_AllCom;
	private Button B_OutputFLRComAdj,B_OutputRLRComAdj,B_OutputCSComAdj ;
	public LinearLayout LLyout_UserGroupName,LLyout_UserGroupName_del ;
	// These are parallel arrays of 7. Keep their lengths equal if the group count changes.
	// user group buttons, backgrounds and names, indexed 1..6
	//User group
	private Button[] B_UserGroup = new Button[7];
	private ImageView[] B_UGbg = new ImageView[7];
	private TextView[] TV_UG = new TextView[7];
	// Group number of the last selected slot, 1..6.
	private int UserGroup =1 ;
	private boolean b_EditGN = false;
	private boolean b_DelGN = false;
	//Save Group flag
	private boolean SaveFlag = false;
	private boolean RecallFlag = false; 
	// The per-channel delay controls hold six entries each. The output and HP/LP filter arrays
	// below use the same six, so a change in channel count touches all of them.
	// Every per-channel array has exactly six slots, and index 0 to 5 matches the ch0 to ch5
	// suffix of its layout id. The slots stay null until the matching AddView...Page method runs.
	// Adding a channel means growing each array and adding a lookup for it.
	private LinearLayout[] LLY_SetDelay_BG = new LinearLayout[6];
	private Button[] B_SetDelay_Inc = new Button[6],B_SetDelay_Sub = new Button[6], B_SetDelay_Show = new Button[6] ;
	private EQ_SeekBar[]  SB_SetDelay_SeekBar = new EQ_SeekBar[6] ;
	//公分:1 , 毫秒:2, 吋:3
	// Read by SetDelayUnit and passed to the dialog slider whenever it changes.
	//1=CM,2=MS,3=Inch
	private int DelayUnit= 2;
	private boolean Bool_HLP =false;
	private int ChannelNumBuf[]=new int[12];
	
	private Button[] B_OutPolar = new Button[6],B_OutMute = new Button[6],B_OutValInc = new Button[6], B_OutValSub = new Button[6],B_OutVal = new Button[6];
	private EQ_SeekBar[] SB_Output_SeekBar = new EQ_SeekBar[6] ;
	private LinearLayout[] LLY_OutPut = new LinearLayout[6];
	// Channel picked by the last tapped button. Popup and dialog callbacks read it when they fire,
	// not when they open, so it must not change while one is showing.
	// 默认通道一
	// Index 0..5 into RcvDeviceData.OUT_CH and into the rows of GainBuf.
	private int  OutputChannelSel= 0;
	
	/*---------------------------------灵敏度设置页面部分 -------------------------------*/
	private int inputChannelSel= 0;
	private int ChannelConFLR = 0;
	private int  ChannelConRLR = 0;
	private int  ChannelConCS = 0;
	private int  ChannelConClick = 0;
 
	private boolean bool_CName_show=false;
	private boolean bool_MenuLocked = false;  //  通讯控制面板锁住标志 
	private boolean [] bool_GroupFrishClick = new boolean [9];

	// The length of 6 matches the six IV_*_Sel views declared above.
	/**
	* when it attach toView Frame Work Page ,it control bottom tag select show
	* by update it.
	*/
	// ViewFramewaorkPage
	// bottom bar mClick it
	// show Image
	public ImageView [] IV_ButtomSel = new ImageView[6];  

    private boolean bool_HighSettings=false; 
	
	private Button[]  B_HPFilter = new Button[6],B_HPFreq = new Button[6],B_HPOct = new Button[6],B_LPFilter = new Button[6],B_LPFreq = new Button[6],B_LPOct = new Button[6];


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
						.setText(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay));

			}
		
		};

		
		
		private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_FreqDialog_ChangeListener = new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {

			@Override
			public void onProgressChanged(MHS_Num_SeekBar mhsb_SeekBar,
					int progress, boolean fromUser) {

				VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				
				int ps = DataStruct.FREQ241[progress];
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
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_OutValume_ChangeListener;
	private MCSeekBar.OnMCSeekBarChangeListener MainValumeCCChangeListener;
	private MHS_SeekBar.OnMSBSeekBarChangeListener mhs_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhs_num_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener EQPageDialog_ChangeListener;


		// Sender loop: pushes queued frames over WiFi or Bluetooth and waits for each reply
		private Runnable sRunnable = new Runnable() {
			public void run() {
				int IdNum=(int)Thread.currentThread().getId();
				System.out.println("sRunnable thread:" + IdNum);
				Thread.currentThread().setName("sThread");
				while (!Thread.currentThread().isInterrupted()) {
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
								// same frame is written again. When the second rewrite times out
								// too, message 1, the disconnect path, is posted and the wait ends.
								while (U0RcvFrameFlg == 0) {
									try {
										Thread.sleep(1);
									} catch (InterruptedException e) {
										System.out.println("sThread buffer send error-nora");
										return; // interrupted by onDestroy: the thread ends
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
											msg.what = WHAT_IS_CONNECT_ERROR;
											mHandler.sendMessage(msg);
											break;
										}
									}
								}
								// The head frame is dropped only after the wait above ends, so
								// frames go out strictly in queue order, one at a time.
								SendbufferList.remove(0);
								if(SendbufferList.isEmpty() && U0SynDataSucessFlg==false && RecallFlag==true){
									RecallFlag=false;
									VS_MainValume.setTouch(true);
									Message msgss = Message.obtain();
									msgss.what = WHAT_IS_SYNC_SUCESS;
									mHandler.sendMessage(msgss);
								}
								if (progressDialogStep > 0) {
									Message msg = Message.obtain();
									msg.what = WHAT_IS_PROGRESSDIALOG;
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
										return;
									}
									OutTimeCnt++;
									if (OutTimeCnt > 2000) {
										SendDataToDevice(true);
										OutTimeCnt = 0;
										RetryCnt++;
										if (RetryCnt > 1) {
											Message msg = Message.obtain();
											msg.what = WHAT_IS_CONNECT_ERROR;
											mHandler.sendMessage(msg);
											break;
										}
									}
								}
							}
						} catch (Exception e) {
							System.out.println("sThread pack send error2-nora");
							Message msg = Message.obtain();
							msg.what = WHAT_IS_CONNECT_ERROR;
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
									return;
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
										msg.what = WHAT_IS_CONNECT_ERROR;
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
								msgss.what = WHAT_IS_SYNC_SUCESS;
								mHandler.sendMessage(msgss);
							}
							if (progressDialogStep > 0) {
								Message msg = Message.obtain();
								msg.what = WHAT_IS_PROGRESSDIALOG;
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
									return;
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
											msg.what = WHAT_IS_CONNECT_ERROR;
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
								return;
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
 	private Runnable rRunnable;
    Runnable tRunnable;
    Handler mHandler;


	/**
	 * The reader, sender and timer runnables all report to the UI thread through message codes on
	 * mHandler. Only the handler touches views.
	 */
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
						int ps = DataStruct.FREQ241[progress];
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
					while (!Thread.currentThread().isInterrupted()) {
						if (isConnecting && mSocketClient != null) {
							try {
								InputStream in = mSocketClient.getInputStream();
								int count = in.read(buffer);
								if (count > 0) {
									int fPos = 0;
									while (fPos < count) {
										// Java bytes are signed, so each byte is masked to 0..255
										// before being fed one at a time to ReceiveDataFromDevice.
										ReceiveDataFromDevice(buffer[fPos] & 0xff, UART_Type);
										fPos++;
									}
								} else if (count < 0) {
									// The device closed the link: stop reading it and report it once.
									isConnecting = false;
									throw new IOException("end of stream");
								}
							} catch (Exception e) {
								// Any read failure, including a closed socket or the device closing
								// the link (end of stream), is turned into message 1 on the UI thread.
								recvMessageClient = "接收异常:" + e.getMessage();
								Message msg = Message.obtain();
								msg.what = WHAT_IS_CONNECT_ERROR;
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
					while (!Thread.currentThread().isInterrupted()) {

						try {
							Thread.sleep(100);
							Message msg = Message.obtain();
							msg.what = WHAT_IS_SEND_DATA;
							msg.arg1 = 0;
							mHandler.sendMessage(msg);
							
						} catch (InterruptedException e) {	
							System.out.println("tThread timer error-nora");
							return; // interrupted by onDestroy: the thread ends
						}
						try {
							Thread.sleep(10);
							Message msg = Message.obtain();
							msg.what = WHAT_IS_LongPress_INC_SUB;
							msg.arg1 = 0;
							mHandler.sendMessage(msg);
							
						} catch (InterruptedException e) {
							System.out.println("tThread timer error-nora");
							return;
						}
						
							// One loop is about 110 ms of sleep, so FBTCEDT at 15 posts message
							// 205 roughly every 1.65 s.
							FBTCEDT_cnt++;
							if (FBTCEDT_cnt >= FBTCEDT) {
								FBTCEDT_cnt = 0;
								Message msg = Message.obtain();
								msg.what = WHAT_IS_FLASH_BT_CONNECTED;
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
					case WHAT_IS_NULL:
						break;
					case WHAT_IS_CONNECT_ERROR:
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
						SetBTConnectStatus(BT_OFF_LINE);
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
					case WHAT_IS_CONNECT_RIGHT:
						// Message 2 marks the socket as connected before InitLoad(), so the reader
						// and sender loops start using it.
						isConnecting = true;
						InitLoad();
						break;
					case WHAT_IS_SYNC_SUCESS:
						SetBTConnectStatus(BT_CONNECTED);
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
					case WHAT_IS_NEW_DATA:
						break;
					case WHAT_IS_SEND_DATA:
						// WifiInfoTimerCnt cycles 0..10, advancing once per timer tick.
						WifiInfoTimerCnt = WifiInfoTimerCnt + 1;
						if (WifiInfoTimerCnt > 10) {
							WifiInfoTimerCnt = 0;
						}
						break;
					case WHAT_IS_PROGRESSDIALOG:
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
					case WHAT_IS_LEDUP_SOURCE:
						RcvDeviceData.input_source = msg.arg1;
						SendDeviceData.input_source = msg.arg1;
						RefreshInputSourceActivity();
						break;
					case WHAT_IS_OFF_LINE_INFO:
						SetBTConnectStatus(BT_OFF_LINE);
						break;
					case WHAT_IS_LongPress_INC_SUB:
						FlashButtonLongPressUI();
						break;
					case WHAT_IS_FLASH_BT_CONNECTED:
						FlashBTConnectedMusicChannel();
						break;
					case WHAT_IS_INIT_LOADING:
						Call_InitLoadingProgress();
						break;
					case WHAT_IS_CLOSE_BT:
						bool_CloseBT = false;
						break;
					case WHAT_IS_RETURN_EXIT:
						isExit = false;
						break;
					case WHAT_IS_RESET_EQ_CHNAME:
						for (int i = 0; i < 6; i++) {
							B_EQ_Name[i].setText("CH" + String.valueOf(i + 1));
						}
						break;
					case WHAT_IS_GroupClick:
						// Group data is read only on the first click of the current group. Only
						// entries 1 to 6 of the 9-entry array are cleared.
						if (bool_GroupFrishClick[UserGroup]) {
							for (int i = 1; i <= 6; i++) {
								bool_GroupFrishClick[i] = false;
							}
							ReadGroupData();
						}
						break;
					case WHAT_IS_BT_TIME_OUT:
						// The Bluetooth timeout toast appears only while there is no socket and no
						// normal Bluetooth connection.
						bool_BT_CTO_Send = false;
						if (mSocketClient == null && bool_BT_ConNormal==false) {
							bool_BT_ConTimeOut=true;
							if (mToast != null) {
								mToast.setText(R.string.BT_TimeOutMsg);
							} else {
								mToast = Toast.makeText(mContext,
										R.string.BT_TimeOutMsg, Toast.LENGTH_LONG);
							}
							mToast.show();
						}
						break;
					case WHAT_IS_MENU_LOCKED:				
						bool_MenuLocked=false;					
						break;
					default:
						break;
					}
				}
			};
		}


	// Code Section
	// -----------------------------------------------------------------
	// code section for onCreate and others initial
	// ---------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView. Called afterwards, Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_layout);

		mContext = ControlPCActivity.this;

		GetScreenSizeAndSetPopWindow(); // get Screen Size.

		rThread = new Thread(rRunnable);
		rThread.start();

		sThread = new Thread(sRunnable);
		sThread.start();

		tThread = new Thread(tRunnable);
		tThread.start();

		InitDataStruct();

		// View initial for ViewPager
		InitViewPager();

		System.out.println("CHS_BT_CONNECTED:" + DataStruct.CHS_BT_CONNECTED);
		// When already connected at start, the connect button state is set and the menu is locked.
		if (DataStruct.CHS_BT_CONNECTED) { // lock the Connect button if it
											// auto connect.
			LinkButtonCmd_BT(1);
			SetMenuLock();
		}

		if (DEBUG) {
			// The long thread id is narrowed to int, and is used only for this debug print.
			int IdNum = (int) (Thread.currentThread().getId());
			System.out.println("onCreate thread:" + IdNum);
		}

		InitActivityMenu();

		CHS_Broad_Receiver = new CHS_Broad_BroadcastReceiver();
		IntentFilter CHS_Broad_filter = new IntentFilter();
		// Only broadcasts sent with exactly this action string reach the receiver.
		CHS_Broad_filter.addAction("android.intent.action.CHS_Broad_BroadcastReceiver");
		// intent-filter - action
		registerReceiver(CHS_Broad_Receiver, CHS_Broad_filter);

	}

	// Fills the receive structures with defaults: group 3 index 0 for the input, group 4 indexes
	// 0..5 for the six outputs. Only then does it save the EQ snapshots and copy the same defaults
	// into the send buffers.
	public void InitDataStruct() {

		FillRecDataStruct(3, 0,
				DataStruct_Init.Input_init_musicdata, false);

		FillRecDataStruct(4, 0,
				DataStruct_Init.Output1_init_data, false);
		FillRecDataStruct(4, 1,
				DataStruct_Init.Output2_init_data, false);
		FillRecDataStruct(4, 2,
				DataStruct_Init.Output3_init_data, false);
		FillRecDataStruct(4, 3,
				DataStruct_Init.Output4_init_data, false);
		FillRecDataStruct(4, 4,
				DataStruct_Init.Output5_init_data, false);
		FillRecDataStruct(4, 5,
				DataStruct_Init.Output6_init_data, false);

		// Called after the FillRecDataStruct calls, so the data present at this point is the init
		// defaults.
		SaveEQTo_EQ_Default();
		SaveEQTo_EQ_Store();
		// One EQ buffer per output, indexes 0..5, matching the six outputs filled above.
		for (int i = 0; i < 6; i++) {
			SaveEQTo_EQ_Buf(i);
		}

		// ::::::::::::::::::::::::::复制初始数据
		for (int i = 0; i < 296; i++) {
			DataStruct.Output_Sbuf[0][i] = DataStruct_Init.Output1_init_data[i];
		}
		for (int i = 0; i < 296; i++) {
			DataStruct.Output_Sbuf[1][i] = DataStruct_Init.Output2_init_data[i];
		}
		for (int i = 0; i < 296; i++) {
			DataStruct.Output_Sbuf[2][i] = DataStruct_Init.Output3_init_data[i];
		}
		for (int i = 0; i < 296; i++) {
			DataStruct.Output_Sbuf[3][i] = DataStruct_Init.Output4_init_data[i];
		}
		for (int i = 0; i < 296; i++) {
			DataStruct.Output_Sbuf[4][i] = DataStruct_Init.Output5_init_data[i];
		}
		for (int i = 0; i < 296; i++) {
			DataStruct.Output_Sbuf[5][i] = DataStruct_Init.Output6_init_data[i];
		}

		// Input send buffer takes 112 values from the input init array.
		for (int i = 0; i < 112; i++) {
			DataStruct.Input_Sbuf[i] = DataStruct_Init.Input_init_musicdata[i];
		}

		// 50 matches the length of SoundDelayField.
		for (int i = 0; i < 50; i++) {
			DataStruct.SDF_sbuf[i] = SoundDelayField[i];
		}
	}

	/**
	 * @explain get screen size and set popwindow
	 */
	private void GetScreenSizeAndSetPopWindow() {

		DisplayMetrics dm = getResources().getDisplayMetrics();
		Screen_Dip = dm.densityDpi;
		ScreenWidth = dm.widthPixels;
		ScreenHeight = dm.heightPixels;
		System.out.println("Screen Dip:" + Screen_Dip);
		System.out.println("Screen Width:" + ScreenWidth);
		System.out.println("Screen Height:" + ScreenHeight);

		// Integer division truncates at each step. For ScreenHeight 1920: 960 - 96 = 864, then 864
		// / 8 * 6 = 648.
		OctPopWindowHeight = (ScreenHeight / 2) - ScreenHeight / 20;
		OctPopWindowHeight = (OctPopWindowHeight / 8) * 6;

		// For ScreenHeight 1920: 1920 / 6 = 320 plus 1920 / 360 = 5 (truncated from 5.33), giving
		// 325.
		FifterPopWindowHeight = (ScreenHeight / 6) + ScreenHeight / 360;

	}

	/**
	 * @explain AddViewFrameworkPage
	 */
	public void AddViewFrameworkPage() {

		RLyout_Bottom = (RelativeLayout) findViewById(R.id.id_rlyout_bottom);
		LLyout_Home = (LinearLayout) findViewById(R.id.id_layout_input);

		RLyout_MainLayout = (RelativeLayout) findViewById(R.id.id_llyout_main_layout);
		iV_TopBar_bg = (ImageView) findViewById(R.id.id_top_bg);
		LLyout_Back = (LinearLayout) findViewById(R.id.id_llyout_back);
		B_Back = (Button) findViewById(R.id.id_b_back);

		IV_BarLogo = (ImageView) findViewById(R.id.id_iv_top_bar_logo);

		RLyout_SetDelay = (RelativeLayout) findViewById(R.id.id_rlyout_setdelay);
		RLyout_XOver = (RelativeLayout) findViewById(R.id.id_rlyout_xover);
		RLyout_Output = (RelativeLayout) findViewById(R.id.id_rlyout_output);
		RLyout_EQ = (RelativeLayout) findViewById(R.id.id_rlyout_about);
		RLyout_Weight = (RelativeLayout) findViewById(R.id.id_rlyout_weight);

		// The tag index (0..4) is both the pager page and the argument to BottomItemClick, so
		// layout order and pager order must agree.
		RLyout_SetDelay.setOnClickListener(new BottomTagClickListener(0));
		RLyout_XOver.setOnClickListener(new BottomTagClickListener(1));
		RLyout_Output.setOnClickListener(new BottomTagClickListener(2));
		RLyout_EQ.setOnClickListener(new BottomTagClickListener(3));
		RLyout_Weight.setOnClickListener(new BottomTagClickListener(4));

		IV_SetDelay_Sel = (ImageView) findViewById(R.id.id_setdelay);
		IV_XOver_Sel = (ImageView) findViewById(R.id.id_xover);
		IV_Output_Sel = (ImageView) findViewById(R.id.id_output);
		IV_About_Sel = (ImageView) findViewById(R.id.id_about);
		IV_Weight_Sel = (ImageView) findViewById(R.id.id_weight);

		IV_ButtomSel[0] = (ImageView) findViewById(R.id.id_click_sel0);
		IV_ButtomSel[1] = (ImageView) findViewById(R.id.id_click_sel1);

		IV_ButtomSel[2] = (ImageView) findViewById(R.id.id_click_sel2);
		IV_ButtomSel[3] = (ImageView) findViewById(R.id.id_click_sel3);
		IV_ButtomSel[4] = (ImageView) findViewById(R.id.id_click_sel4);

		TV_SetDelay = (TextView) findViewById(R.id.text_setdelay);
		TV_Xover = (TextView) findViewById(R.id.text_xover);
		TV_OutPut = (TextView) findViewById(R.id.text_output);
		TV_About = (TextView) findViewById(R.id.text_about);
		TV_Weight = (TextView) findViewById(R.id.text_weight);

		B_ConnectState = (Button) findViewById(R.id.id_b_Connect);
		B_ConnectName = (Button) findViewById(R.id.id_b_device_name);
		TV_ViewPageName = (TextView) findViewById(R.id.di_tv_viewpage_name);
		B_ConnectAbout = (Button) findViewById(R.id.id_b_Connect2);

		LLyout_HighSettings = (LinearLayout) findViewById(R.id.id_llyout_high_settings);
		LLyout_HighSettings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bool_HighSettings = true;
				RLyout_Bottom.setVisibility(View.VISIBLE);
				VP_CHS_Pager.setVisibility(View.VISIBLE);

				LLyout_Home.setVisibility(View.GONE);
				IV_BarLogo.setVisibility(View.GONE);
				B_ConnectAbout.setVisibility(View.GONE);

				LLyout_Back.setVisibility(View.VISIBLE);
				iV_TopBar_bg.setBackgroundResource(R.drawable.top_bg);
				// Page index 2 is the same index bottom tag 2 (Output) uses.
				VP_CHS_Pager.setCurrentItem(2, false);
				//显示输出

				PageViewNum = 244;

				// PageViewNum was just set to 244, so only the Output case runs here. The codes
				// are 240 Home, 242 SetDelay, 243 XOver, 244 Output, 245 About, 246 Equalizer and
				// 247 Weight.
				switch (PageViewNum) {
				// 设置延时
				case 242:
					TV_ViewPageName.setText(getResources().getString(
							R.string.SetDelay));
					break;
				// 分频
				case 243:
					TV_ViewPageName.setText(getResources().getString(
							R.string.XOver));
					break;
				// 输出
				case 244:
					TV_ViewPageName.setText(getResources().getString(
							R.string.Output));
					break;
				case 245:
					TV_ViewPageName.setText(getResources().getString(
							R.string.About));
					break;
				case 246:
					TV_ViewPageName.setText(getResources().getString(
							R.string.Equalizer));
					break;
				case 247:
					TV_ViewPageName.setText(getResources().getString(
							R.string.Weight));
					break;
				}

			}
		});

		B_Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Acts only in high settings mode, so repeated taps on Home do nothing. It resets
				// PageViewNum to 240 (Home).
				if (bool_HighSettings) {

					bool_HighSettings = false;
					RLyout_Bottom.setVisibility(View.GONE);
					VP_CHS_Pager.setVisibility(View.GONE);

					LLyout_Home.setVisibility(View.VISIBLE);
					IV_BarLogo.setVisibility(View.VISIBLE);
					B_ConnectAbout.setVisibility(View.VISIBLE);

					LLyout_Back.setVisibility(View.GONE);
					iV_TopBar_bg
							.setBackgroundResource(R.drawable.group_button_vivid_bg);
					TV_ViewPageName.setText(getResources().getString(
							R.string.Home));
					PageViewNum = 240;

				}

			}
		});

		LLyout_Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same steps as the B_Back handler. Keep the two in step when changing either.
				if (bool_HighSettings) {
					bool_HighSettings = false;
					RLyout_Bottom.setVisibility(View.GONE);
					VP_CHS_Pager.setVisibility(View.GONE);

					LLyout_Home.setVisibility(View.VISIBLE);
					IV_BarLogo.setVisibility(View.VISIBLE);
					B_ConnectAbout.setVisibility(View.VISIBLE);

					LLyout_Back.setVisibility(View.GONE);
					iV_TopBar_bg
							.setBackgroundResource(R.drawable.group_button_vivid_bg);
					TV_ViewPageName.setText(getResources().getString(
							R.string.Home));
					PageViewNum = 240;
				}

			}
		});

		VS_MainValume = (MC_SeekBar) findViewById(R.id.id_mcl_seekbar_main_valume);
		B_MainValume = (Button) findViewById(R.id.id_b_valume);
		B_MainMute = (Button) findViewById(R.id.id_button_mute_id);
		B_MainVal_SUB = (Button)findViewById(R.id.id_b_mainval_sub);
		B_MainVal_INC = (Button)findViewById(R.id.id_b_mainval_inc);

		B_ConnectAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// A new popup is built on every tap, anchored to the same button.
				popuMenu = new PopupMenuActivity(ControlPCActivity.this);
				popuMenu.showLocation(R.id.id_b_Connect2);
				// set listener for click item
				popuMenu
						.setOnItemClickListener(new PopupMenuActivity.OnItemClickListener() {

							@Override
							public void onClick(int item, String str) {

								// If DeviceVerString is still null, string concatenation shows the
								// text "null" after the label.
								TV_MCU_Version_Menu
										.setText(getResources()
												.getString(
														R.string.device_version)
												+ DeviceVerString);

								AboutDialog.show();
							}
						});
			}
		});

		// This PopupMenu is anchored to the same button as the tap popup. Here it is only
		// inflated, not shown.
		PM_ConMenu = new PopupMenu(this, findViewById(R.id.id_b_Connect2));
		connectMenu = PM_ConMenu.getMenu();
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_default, connectMenu);

	}

	public void AddViewHomeInputPage() {

		B_UserGroup[1] = (Button) findViewById(R.id.id_b_1);
		B_UserGroup[2] = (Button) findViewById(R.id.id_b_2);
		B_UserGroup[3] = (Button) findViewById(R.id.id_b_3);
		B_UserGroup[4] = (Button) findViewById(R.id.id_b_4);
		B_UserGroup[5] = (Button) findViewById(R.id.id_b_5);
		B_UserGroup[6] = (Button) findViewById(R.id.id_b_6);

		B_UGbg[1] = (ImageView) findViewById(R.id.id_b_show1);
		B_UGbg[2] = (ImageView) findViewById(R.id.id_b_show2);
		B_UGbg[3] = (ImageView) findViewById(R.id.id_b_show3);
		B_UGbg[4] = (ImageView) findViewById(R.id.id_b_show4);
		B_UGbg[5] = (ImageView) findViewById(R.id.id_b_show5);
		B_UGbg[6] = (ImageView) findViewById(R.id.id_b_show6);

		TV_UG[1] = (TextView) findViewById(R.id.id_tv_name_1);
		TV_UG[2] = (TextView) findViewById(R.id.id_tv_name_2);
		TV_UG[3] = (TextView) findViewById(R.id.id_tv_name_3);
		TV_UG[4] = (TextView) findViewById(R.id.id_tv_name_4);
		TV_UG[5] = (TextView) findViewById(R.id.id_tv_name_5);
		TV_UG[6] = (TextView) findViewById(R.id.id_tv_name_6);

		AddViewHomeInputPageListener();

	}

	public class BottomTagClickListener implements View.OnClickListener {

		private int index = 0;

		public BottomTagClickListener(int i) {

			index = i;

		}

		@Override
		public void onClick(View v) {

			// The pager switches only while VPDelayTOut is false. Setting it true blocks further
			// switches until something resets it, but BottomItemClick still runs on every tap.
			if (!VPDelayTOut) {
				VP_CHS_Pager.setCurrentItem(index, false);
				VPDelayTOut = true;
			}
			BottomItemClick(index);

		}

	}


	/**
	 * Lint checks for newer API calls and for non-static Handler subclasses are silenced for the whole
	 * class.
	 */
	
	// Binds the delay-page widgets held in viewDelaySettings to their fields, channel by channel,
	// then calls the page's listener setup. Calling it again replaces every slot with a fresh
	// lookup in the current viewDelaySettings.
	public void AddViewDelaySettingsPage()
	{
		
		
		// findViewById searches only viewDelaySettings and its children, and returns null for an
		// id absent from that tree. The cast of null still succeeds, so a missing id shows up only
		// later, as a NullPointerException where the slot is used.
		LLY_SetDelay_BG[0] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch0);
		LLY_SetDelay_BG[1] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch1);
		LLY_SetDelay_BG[2] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch2);
		LLY_SetDelay_BG[3] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch3);
		LLY_SetDelay_BG[4] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch4);
		LLY_SetDelay_BG[5] = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch5);
		
		B_SetDelay_Show[0] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch0);
		B_SetDelay_Show[1] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch1);
		B_SetDelay_Show[2] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch2);
		B_SetDelay_Show[3] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch3);
		B_SetDelay_Show[4] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch4);
		B_SetDelay_Show[5] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch5);
		
		SB_SetDelay_SeekBar[0] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch0);
		SB_SetDelay_SeekBar[1] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch1);
		SB_SetDelay_SeekBar[2] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch2);
		SB_SetDelay_SeekBar[3] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch3);
		SB_SetDelay_SeekBar[4] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch4);
		SB_SetDelay_SeekBar[5] = (EQ_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch5);
		
		B_SetDelay_Inc[0] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch0);
		B_SetDelay_Inc[1] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch1);
		B_SetDelay_Inc[2] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch2);
		B_SetDelay_Inc[3] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch3);
		B_SetDelay_Inc[4] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch4);
		B_SetDelay_Inc[5] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch5);
		B_SetDelay_Sub[0] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch0);
		B_SetDelay_Sub[1] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch1);
		B_SetDelay_Sub[2] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch2);
		B_SetDelay_Sub[3] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch3);
		B_SetDelay_Sub[4] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch4);
		B_SetDelay_Sub[5] = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch5);
		
		B_CM = (Button)viewDelaySettings.findViewById(R.id.id_b_cm);
		B_MS = (Button)viewDelaySettings.findViewById(R.id.id_b_ms);
		B_Inch = (Button)viewDelaySettings.findViewById(R.id.id_b_inch);
		LLyout_CM = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_cm);
		LLyout_MS = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ms);
		LLyout_Inch = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_inch);
		
		// Runs only after every lookup above, so anything it does with these fields sees them
		// already assigned.
		AddViewDelaySettingsPageListener();

	}
	// Binds the six high-pass and six low-pass control groups of viewXOver, then calls the page's
	// listener setup. Requires viewXOver to be set first.
	public void AddViewXOverPage()
	{
					
		B_HPFilter[0] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch0);
		B_HPFilter[1] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch1);
		B_HPFilter[2] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch2);
		B_HPFilter[3] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch3);
		B_HPFilter[4] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch4);
		B_HPFilter[5] = (Button)viewXOver.findViewById(R.id.id_b_hp_filter_ch5);
				
		// The ids read otc while the field reads Oct. The lookup must use the id exactly as
		// declared in R.id.
		B_HPOct[0] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch0);
		B_HPOct[1] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch1);
		B_HPOct[2] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch2);
		B_HPOct[3] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch3);
		B_HPOct[4] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch4);
		B_HPOct[5] = (Button)viewXOver.findViewById(R.id.id_b_hp_otc_ch5);
				
		B_HPFreq[0] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch0);
		B_HPFreq[1] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch1);
		B_HPFreq[2] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch2);
		B_HPFreq[3] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch3);
		B_HPFreq[4] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch4);
		B_HPFreq[5] = (Button)viewXOver.findViewById(R.id.id_b_hp_freq_ch5);
				
		B_LPFilter[0] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch0);
		B_LPFilter[1] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch1);
		B_LPFilter[2] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch2);
		B_LPFilter[3] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch3);
		B_LPFilter[4] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch4);
		B_LPFilter[5] = (Button)viewXOver.findViewById(R.id.id_b_lp_filter_ch5);
				
		B_LPOct[0] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch0);
		B_LPOct[1] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch1);
		B_LPOct[2] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch2);
		B_LPOct[3] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch3);
		B_LPOct[4] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch4);
		B_LPOct[5] = (Button)viewXOver.findViewById(R.id.id_b_lp_otc_ch5);
				
		B_LPFreq[0] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch0);
		B_LPFreq[1] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch1);
		B_LPFreq[2] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch2);
		B_LPFreq[3] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch3);
		B_LPFreq[4] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch4);
		B_LPFreq[5] = (Button)viewXOver.findViewById(R.id.id_b_lp_freq_ch5);
		
		// Runs after all six slots of every group are filled, for the same reason as on the delay
		// page.
		AddViewXOverPageListener();
	}
	
	// Binds the coupling controls and the six channel rows of viewOutput, then calls the page's
	// listener setup. Requires viewOutput to be set first.
	public void AddViewOutputPage()
	{

		B_OutputFLRComAdj = (Button)viewOutput.findViewById(R.id.id_b_out_coupling_front);
		B_OutputRLRComAdj = (Button)viewOutput.findViewById(R.id.id_b_out_coupling_rear);
		B_OutputCSComAdj = (Button)viewOutput.findViewById(R.id.id_b_out_coupling_all);
		LLyout_FLRCom = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_out_coupling_front);
		LLyout_RLRCom = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_out_coupling_rear);
		LLyout_AllCom = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_out_coupling_all);
		
		// These ids are the same ones looked up on the delay page. The search is scoped to
		// viewOutput, so each page resolves its own row containers and the two arrays never share
		// views.
		LLY_OutPut[0] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch0);
		LLY_OutPut[1] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch1);
		LLY_OutPut[2] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch2);
		LLY_OutPut[3] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch3);
		LLY_OutPut[4] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch4);
		LLY_OutPut[5] = (LinearLayout)viewOutput.findViewById(R.id.id_llyout_ch5);
				
		B_OutPolar[0] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch0);
		B_OutPolar[1] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch1);
		B_OutPolar[2] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch2);
		B_OutPolar[3] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch3);
		B_OutPolar[4] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch4);
		B_OutPolar[5] = (Button)viewOutput.findViewById(R.id.id_b_output_polar_ch5);
				
		B_OutMute[0] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch0);
		B_OutMute[1] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch1);
		B_OutMute[2] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch2);
		B_OutMute[3] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch3);
		B_OutMute[4] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch4);
		B_OutMute[5] = (Button)viewOutput.findViewById(R.id.id_b_output_mute_ch5);
			
		B_OutVal[0] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch0);
		B_OutVal[1] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch1);
		B_OutVal[2] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch2);
		B_OutVal[3] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch3);
		B_OutVal[4] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch4);
		B_OutVal[5] = (Button)viewOutput.findViewById(R.id.id_b_output_val_ch5);
			
		B_OutValInc[0] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch0);
		B_OutValInc[1] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch1);
		B_OutValInc[2] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch2);
		B_OutValInc[3] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch3);
		B_OutValInc[4] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch4);
		B_OutValInc[5] = (Button)viewOutput.findViewById(R.id.id_b_output_valinc_ch5);
			
		B_OutValSub[0] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch0);
		B_OutValSub[1] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch1);
		B_OutValSub[2] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch2);
		B_OutValSub[3] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch3);
		B_OutValSub[4] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch4);
		B_OutValSub[5] = (Button)viewOutput.findViewById(R.id.id_b_output_valsub_ch5);
		
		SB_Output_SeekBar[0] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch0);
		SB_Output_SeekBar[1] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch1);
		SB_Output_SeekBar[2] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch2);
		SB_Output_SeekBar[3] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch3);
		SB_Output_SeekBar[4] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch4);
		SB_Output_SeekBar[5] = (EQ_SeekBar)viewOutput.findViewById(R.id.id_sb_output_ch5);
		
		// Called last so the coupling controls and all six channel rows are assigned before it
		// runs.
		AddOutputPageListener();
	}


	/**
	 * Binds the views of the EQ, About and Weight pages to their fields and fills in the About page text.
	 */
	// Binds the six EQ channels from viewEQ, which must already be inflated. Slot n takes the view
	// whose id ends in _chn, so array index equals channel number.
	void AddViewEQ(){
		// Each cast must match the view type declared in the layout, or it throws
		// ClassCastException. An id absent from viewEQ yields null, which only fails later when
		// the slot is used.
		LLyout_EQ[0] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch0);
		LLyout_EQ[1] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch1);
		LLyout_EQ[2] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch2);
		LLyout_EQ[3] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch3);
		LLyout_EQ[4] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch4);
		LLyout_EQ[5] 		= (RelativeLayout)viewEQ.findViewById(R.id.id_llyout_eq_ch5);	
		B_EQ_Name[0] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch0);
		B_EQ_Name[1] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch1);	
		B_EQ_Name[2] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch2);
		B_EQ_Name[3] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch3);	
		B_EQ_Name[4] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch4);
		B_EQ_Name[5] 		= (Button)viewEQ.findViewById(R.id.id_b_eq_name_ch5);
		TV_EQ_Gain100[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch0);
		TV_EQ_Gain100[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch1);
		TV_EQ_Gain100[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch2);
		TV_EQ_Gain100[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch3);
		TV_EQ_Gain100[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch4);
		TV_EQ_Gain100[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_100_ch5);
		TV_EQ_Gain1K[0]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch0);
		TV_EQ_Gain1K[1]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch1);
		TV_EQ_Gain1K[2]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch2);
		TV_EQ_Gain1K[3]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch3);
		TV_EQ_Gain1K[4]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch4);
		TV_EQ_Gain1K[5]		= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_1k_ch5);
		TV_EQ_Gain10K[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch0);
		TV_EQ_Gain10K[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch1);
		TV_EQ_Gain10K[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch2);
		TV_EQ_Gain10K[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch3);
		TV_EQ_Gain10K[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch4);
		TV_EQ_Gain10K[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_gain_equalizer_10k_ch5);
		TV_Freq_Gain100[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch0);
		TV_Freq_Gain100[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch1);
		TV_Freq_Gain100[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch2);
		TV_Freq_Gain100[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch3);
		TV_Freq_Gain100[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch4);
		TV_Freq_Gain100[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_100_ch5);
		TV_Freq_Gain1K[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch0);
		TV_Freq_Gain1K[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch1);
		TV_Freq_Gain1K[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch2);
		TV_Freq_Gain1K[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch3);
		TV_Freq_Gain1K[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch4);
		TV_Freq_Gain1K[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_1k_ch5);
		TV_Freq_Gain10K[0]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch0);
		TV_Freq_Gain10K[1]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch1);
		TV_Freq_Gain10K[2]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch2);
		TV_Freq_Gain10K[3]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch3);
		TV_Freq_Gain10K[4]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch4);
		TV_Freq_Gain10K[5]	= (TextView)viewEQ.findViewById(R.id.id_tv_freq_equalizer_10k_ch5);
		SB_EQ_100[0] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch0);
		SB_EQ_100[1] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch1);
		SB_EQ_100[2] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch2);
		SB_EQ_100[3] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch3);
		SB_EQ_100[4] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch4);
		SB_EQ_100[5] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_100_ch5);
		SB_EQ_1K[0] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch0);
		SB_EQ_1K[1] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch1);
		SB_EQ_1K[2] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch2);
		SB_EQ_1K[3] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch3);
		SB_EQ_1K[4] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch4);
		SB_EQ_1K[5] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_1k_ch5);
		SB_EQ_10K[0] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch0);
		SB_EQ_10K[1] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch1);
		SB_EQ_10K[2] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch2);
		SB_EQ_10K[3] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch3);
		SB_EQ_10K[4] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch4);
		SB_EQ_10K[5] 		= (EQ_SeekBar)viewEQ.findViewById(R.id.id_mvs_equalizer_10k_ch5);		
		
		// Runs only after every slot above is filled, so the listeners are attached with all EQ
		// views bound.
		AddEQPageListener();
	}
	
	// Binds the About page and writes its text at once, so viewAbout must be inflated first. A
	// missing id fails here on setText, not later.
	void AddViewAbout(){
		TV_Device 		= (TextView)viewAbout.findViewById(R.id.id_tv_device);
		TV_MCU_Version 	= (TextView)viewAbout.findViewById(R.id.id_tv_device_version);
		TV_SoftVersion 	= (TextView)viewAbout.findViewById(R.id.id_tv_soft_version);
		TV_CopyRight 	= (TextView)viewAbout.findViewById(R.id.id_tv_copyright);
		
		// Each line is a localized label followed by a value. A null DataStruct field is shown as
		// the text "null" by string concatenation.
		TV_Device.setText(getResources().getString(R.string.device) + DataStruct.Device);
		TV_MCU_Version.setText(getResources().getString(R.string.device_version) + DataStruct.MCU_Versions);
		TV_SoftVersion.setText(getResources().getString(R.string.Software_version) + "AFBF-CV1.00");
		TV_CopyRight.setText(getResources().getString(R.string.Copyright) + "2018 Example Audio.All Rights Reserved");	
		
		Set_HD_MCUV		= (Button)viewAbout.findViewById(R.id.id_b_set_headdata_version);
		// MC_Valume, mhs_seekbar and mhs_num_seekbar are declared further down the class and are
		// assigned only here.
		MC_Valume 		= (MCSeekBar)viewAbout.findViewById(R.id.id_mc_seekbar);
		/*test*/	
		b_test			= (Button)viewAbout.findViewById(R.id.id_b_test);
		
		mhs_seekbar		= (MHS_SeekBar)viewAbout.findViewById(R.id.id_mhs);
		mhs_num_seekbar = (MHS_Num_SeekBar)viewAbout.findViewById(R.id.id_mhsb_mum);	
		
		// Called last so the listeners see every About view already bound.
		AddAboutPageListener();
	}
	
	// The weight page has four input rows (in0 to in3) but six output channel buttons (ch0 to
	// ch5). LLY_Weight, B_WeightVal and SB_Weight_SeekBar need at least four slots, while
	// B_WeightOutCh needs at least six.
	void AddViewWeight(){
		// These rows are cast to LinearLayout, unlike the RelativeLayout rows of the EQ page, so
		// the casts must follow each layout.
		LLY_Weight[0]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in0);
		LLY_Weight[1]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in1);
		LLY_Weight[2]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in2);
		LLY_Weight[3]			= (LinearLayout)viewWeight.findViewById(R.id.id_llyout_weight_in3);
		B_WeightVal[0]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch0);
		B_WeightVal[1]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch1);	
		B_WeightVal[2]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch2);
		B_WeightVal[3]			= (Button)viewWeight.findViewById(R.id.id_b_weight_show_ch3);
		SB_Weight_SeekBar[0]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in0);
		SB_Weight_SeekBar[1]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in1);	
		SB_Weight_SeekBar[2]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in2);
		SB_Weight_SeekBar[3]	= (MHS_SeekBar)viewWeight.findViewById(R.id.id_sb_weight_in3);
		b_OutChSelButton		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch_sel);
		B_WeightOutCh[0]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch0);
		B_WeightOutCh[1]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch1);	
		B_WeightOutCh[2]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch2);
		B_WeightOutCh[3]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch3);
		B_WeightOutCh[4]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch4);
		B_WeightOutCh[5]		= (Button)viewWeight.findViewById(R.id.id_b_weight_ch5);
		
		// As on the EQ page, listeners are added only after all weight views are bound.
		AddWeightPageListener();
	}


	/**
	 * Turns off the NewApi and HandlerLeak Lint checks for the whole class, so those warnings stay
	 * hidden for any member added here too.
	 */
	// Binds every widget of the equalizer page to its field, then attaches the listeners.
	// viewEQPage must already be inflated and non-null, or the first lookup throws
	// NullPointerException. Every array field must already be allocated: at least 31 slots for the
	// per-filter arrays and 6 for B_EQ_Ch. Otherwise a store throws NullPointerException or
	// ArrayIndexOutOfBoundsException. Calling it again only overwrites the same slots.
	private void AddViewEqualizer_Pager() {
		// Lookups are scoped to viewEQPage, not to the activity, so an id that is not inside this
		// page returns null here. Each cast requires the layout to declare a matching class; a
		// mismatch throws ClassCastException at this line.
		EQ_EQPage = (EQ) viewEQPage.findViewById(R.id.id_eq_eqfilter_page);// 整个均衡页面Widget

		// The recover and reset buttons come from separate ids, so swapping the two ids would swap
		// the fields without any error.
		B_EQSetRecover = (Button) viewEQPage.findViewById(R.id.id_b_eq_recover);// 均衡恢复默认值按钮
		B_EQSetDefault = (Button) viewEQPage.findViewById(R.id.id_b_eq_reset);// 均衡复位所有按钮
		B_EQSetEQMode = (Button) viewEQPage.findViewById(R.id.id_b_eq_mode);// 均衡模式按钮

		// Looked up once; it does not depend on any per-filter slot.
		SB_BW = (MHS_SeekBar) viewEQPage.findViewById(R.id.id_sb_equalizer_bw);// SeekBar Bw

		// Per-filter slots are zero-based while the ids are one-based: slot i holds the view whose
		// id ends in _(i+1). For example, slot 0 is _one_1 and slot 30 is _one_31. Every
		// per-filter array below uses the same mapping, so one index addresses the same filter
		// across the layout, ID, level, gain, Q, frequency and reset views.
		Lyout_EQItem[0] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_1);
		Lyout_EQItem[1] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_2);
		Lyout_EQItem[2] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_3);
		Lyout_EQItem[3] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_4);
		Lyout_EQItem[4] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_5);
		Lyout_EQItem[5] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_6);
		Lyout_EQItem[6] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_7);
		Lyout_EQItem[7] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_8);
		Lyout_EQItem[8] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_9);
		Lyout_EQItem[9] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_10);
		Lyout_EQItem[10] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_11);
		Lyout_EQItem[11] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_12);
		Lyout_EQItem[12] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_13);
		Lyout_EQItem[13] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_14);
		Lyout_EQItem[14] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_15);
		Lyout_EQItem[15] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_16);
		Lyout_EQItem[16] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_17);
		Lyout_EQItem[17] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_18);
		Lyout_EQItem[18] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_19);
		Lyout_EQItem[19] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_20);
		Lyout_EQItem[20] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_21);
		Lyout_EQItem[21] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_22);
		Lyout_EQItem[22] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_23);
		Lyout_EQItem[23] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_24);
		Lyout_EQItem[24] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_25);
		Lyout_EQItem[25] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_26);
		Lyout_EQItem[26] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_27);
		Lyout_EQItem[27] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_28);
		Lyout_EQItem[28] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_29);
		Lyout_EQItem[29] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_30);
		Lyout_EQItem[30] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_31);

		// The ids here use the tv prefix, but the views are cast to Button, so the layout must
		// declare them as Button or a subclass.
		B_ID[0] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_1);// ID 字样
		B_ID[1] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_2);// ID 字样
		B_ID[2] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_3);// ID 字样
		B_ID[3] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_4);// ID 字样
		B_ID[4] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_5);// ID 字样
		B_ID[5] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_6);// ID 字样
		B_ID[6] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_7);// ID 字样
		B_ID[7] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_8);// ID 字样
		B_ID[8] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_9);// ID 字样
		B_ID[9] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_10);// ID 字样
		B_ID[10] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_11);// ID 字样
		B_ID[11] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_12);// ID 字样
		B_ID[12] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_13);// ID 字样
		B_ID[13] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_14);// ID 字样
		B_ID[14] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_15);// ID 字样
		B_ID[15] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_16);// ID 字样
		B_ID[16] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_17);// ID 字样
		B_ID[17] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_18);// ID 字样
		B_ID[18] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_19);// ID 字样
		B_ID[19] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_20);// ID 字样
		B_ID[20] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_21);// ID 字样
		B_ID[21] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_22);// ID 字样
		B_ID[22] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_23);// ID 字样
		B_ID[23] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_24);// ID 字样
		B_ID[24] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_25);// ID 字样
		B_ID[25] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_26);// ID 字样
		B_ID[26] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_27);// ID 字样
		B_ID[27] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_28);// ID 字样
		B_ID[28] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_29);// ID 字样
		B_ID[29] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_30);// ID 字样
		B_ID[30] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_31);// ID 字样

		// Same index mapping as Lyout_EQItem: slot 0 is _one_1.
		MVS_SeekBar[0] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_1);// Level SeekBar
		MVS_SeekBar[1] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_2);// Level SeekBar
		MVS_SeekBar[2] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_3);// Level SeekBar
		MVS_SeekBar[3] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_4);// Level SeekBar
		MVS_SeekBar[4] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_5);// Level SeekBar
		MVS_SeekBar[5] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_6);// Level SeekBar
		MVS_SeekBar[6] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_7);// Level SeekBar
		MVS_SeekBar[7] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_8);// Level SeekBar
		MVS_SeekBar[8] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_9);// Level SeekBar
		MVS_SeekBar[9] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_10);// Level SeekBar
		MVS_SeekBar[10] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_11);// Level SeekBar
		MVS_SeekBar[11] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_12);// Level SeekBar
		MVS_SeekBar[12] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_13);// Level SeekBar
		MVS_SeekBar[13] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_14);// Level SeekBar
		MVS_SeekBar[14] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_15);// Level SeekBar
		MVS_SeekBar[15] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_16);// Level SeekBar
		MVS_SeekBar[16] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_17);// Level SeekBar
		MVS_SeekBar[17] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_18);// Level SeekBar
		MVS_SeekBar[18] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_19);// Level SeekBar
		MVS_SeekBar[19] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_20);// Level SeekBar
		MVS_SeekBar[20] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_21);// Level SeekBar
		MVS_SeekBar[21] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_22);// Level SeekBar
		MVS_SeekBar[22] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_23);// Level SeekBar
		MVS_SeekBar[23] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_24);// Level SeekBar
		MVS_SeekBar[24] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_25);// Level SeekBar
		MVS_SeekBar[25] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_26);// Level SeekBar
		MVS_SeekBar[26] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_27);// Level SeekBar
		MVS_SeekBar[27] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_28);// Level SeekBar
		MVS_SeekBar[28] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_29);// Level SeekBar
		MVS_SeekBar[29] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_30);// Level SeekBar
		MVS_SeekBar[30] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_31);// Level SeekBar

		// Only slot 0 carries the GAIN note; slots 1 to 30 follow the same pattern with one-based
		// id suffixes.
		B_Gain[0] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_1);// GAIN
		B_Gain[1] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_2);
		B_Gain[2] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_3);
		B_Gain[3] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_4);
		B_Gain[4] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_5);
		B_Gain[5] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_6);
		B_Gain[6] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_7);
		B_Gain[7] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_8);
		B_Gain[8] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_9);
		B_Gain[9] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_10);
		B_Gain[10] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_11);
		B_Gain[11] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_12);
		B_Gain[12] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_13);
		B_Gain[13] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_14);
		B_Gain[14] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_15);
		B_Gain[15] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_16);
		B_Gain[16] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_17);
		B_Gain[17] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_18);
		B_Gain[18] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_19);
		B_Gain[19] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_20);
		B_Gain[20] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_21);
		B_Gain[21] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_22);
		B_Gain[22] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_23);
		B_Gain[23] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_24);
		B_Gain[24] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_25);
		B_Gain[25] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_26);
		B_Gain[26] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_27);
		B_Gain[27] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_28);
		B_Gain[28] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_29);
		B_Gain[29] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_30);
		B_Gain[30] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_31);

		// B_BW is filled from the q ids, so these slots hold the views named _q_ in the layout.
		B_BW[0] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_1);// Q value
		B_BW[1] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_2);// Q value
		B_BW[2] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_3);// Q value
		B_BW[3] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_4);// Q value
		B_BW[4] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_5);// Q value
		B_BW[5] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_6);// Q value
		B_BW[6] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_7);// Q value
		B_BW[7] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_8);// Q value
		B_BW[8] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_9);// Q value
		B_BW[9] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_10);// Q value
		B_BW[10] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_11);// Q value
		B_BW[11] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_12);// Q value
		B_BW[12] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_13);// Q value
		B_BW[13] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_14);// Q value
		B_BW[14] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_15);// Q value
		B_BW[15] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_16);// Q value
		B_BW[16] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_17);// Q value
		B_BW[17] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_18);// Q value
		B_BW[18] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_19);// Q value
		B_BW[19] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_20);// Q value
		B_BW[20] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_21);// Q value
		B_BW[21] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_22);// Q value
		B_BW[22] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_23);// Q value
		B_BW[23] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_24);// Q value
		B_BW[24] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_25);// Q value
		B_BW[25] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_26);// Q value
		B_BW[26] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_27);// Q value
		B_BW[27] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_28);// Q value
		B_BW[28] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_29);// Q value
		B_BW[29] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_30);// Q value
		B_BW[30] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_31);// Q value

		// Frequency views follow the same slot-to-suffix mapping, 0 to 30 against _one_1 to
		// _one_31.
		B_Freq[0] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_1);
		B_Freq[1] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_2);
		B_Freq[2] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_3);
		B_Freq[3] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_4);
		B_Freq[4] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_5);
		B_Freq[5] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_6);
		B_Freq[6] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_7);
		B_Freq[7] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_8);
		B_Freq[8] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_9);
		B_Freq[9] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_10);
		B_Freq[10] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_11);
		B_Freq[11] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_12);
		B_Freq[12] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_13);
		B_Freq[13] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_14);
		B_Freq[14] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_15);
		B_Freq[15] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_16);
		B_Freq[16] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_17);
		B_Freq[17] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_18);
		B_Freq[18] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_19);
		B_Freq[19] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_20);
		B_Freq[20] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_21);
		B_Freq[21] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_22);
		B_Freq[22] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_23);
		B_Freq[23] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_24);
		B_Freq[24] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_25);
		B_Freq[25] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_26);
		B_Freq[26] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_27);
		B_Freq[27] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_28);
		B_Freq[28] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_29);
		B_Freq[29] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_30);
		B_Freq[30] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_31);

		// 对应每个滤波器的复位按钮以及布局
		B_ResetEQ[0] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_1);
		B_ResetEQ[1] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_2);
		B_ResetEQ[2] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_3);
		B_ResetEQ[3] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_4);
		B_ResetEQ[4] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_5);
		B_ResetEQ[5] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_6);
		B_ResetEQ[6] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_7);
		B_ResetEQ[7] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_8);
		B_ResetEQ[8] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_9);
		B_ResetEQ[9] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_10);
		B_ResetEQ[10] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_11);
		B_ResetEQ[11] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_12);
		B_ResetEQ[12] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_13);
		B_ResetEQ[13] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_14);
		B_ResetEQ[14] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_15);
		B_ResetEQ[15] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_16);
		B_ResetEQ[16] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_17);
		B_ResetEQ[17] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_18);
		B_ResetEQ[18] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_19);
		B_ResetEQ[19] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_20);
		B_ResetEQ[20] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_21);
		B_ResetEQ[21] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_22);
		B_ResetEQ[22] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_23);
		B_ResetEQ[23] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_24);
		B_ResetEQ[24] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_25);
		B_ResetEQ[25] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_26);
		B_ResetEQ[26] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_27);
		B_ResetEQ[27] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_28);
		B_ResetEQ[28] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_29);
		B_ResetEQ[29] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_30);
		B_ResetEQ[30] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_31);

		// Slot i here must pair with B_ResetEQ[i] above; both come from ids ending in _(i+1).
		LY_ResetEQ[0] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_1);
		LY_ResetEQ[1] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_2);
		LY_ResetEQ[2] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_3);
		LY_ResetEQ[3] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_4);
		LY_ResetEQ[4] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_5);
		LY_ResetEQ[5] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_6);
		LY_ResetEQ[6] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_7);
		LY_ResetEQ[7] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_8);
		LY_ResetEQ[8] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_9);
		LY_ResetEQ[9] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_10);
		LY_ResetEQ[10] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_11);
		LY_ResetEQ[11] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_12);
		LY_ResetEQ[12] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_13);
		LY_ResetEQ[13] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_14);
		LY_ResetEQ[14] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_15);
		LY_ResetEQ[15] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_16);
		LY_ResetEQ[16] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_17);
		LY_ResetEQ[17] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_18);
		LY_ResetEQ[18] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_19);
		LY_ResetEQ[19] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_20);
		LY_ResetEQ[20] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_21);
		LY_ResetEQ[21] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_22);
		LY_ResetEQ[22] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_23);
		LY_ResetEQ[23] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_24);
		LY_ResetEQ[24] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_25);
		LY_ResetEQ[25] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_26);
		LY_ResetEQ[26] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_27);
		LY_ResetEQ[27] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_28);
		LY_ResetEQ[28] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_29);
		LY_ResetEQ[29] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_30);
		LY_ResetEQ[30] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_31);

		// Channel ids are zero-based (ch0 to ch5) and match their slots directly, unlike the
		// one-based per-filter ids. B_EQ_Ch needs at least 6 slots.
		B_EQ_Ch[0] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch0);
		B_EQ_Ch[1] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch1);
		B_EQ_Ch[2] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch2);
		B_EQ_Ch[3] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch3);
		B_EQ_Ch[4] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch4);
		B_EQ_Ch[5] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch5);

		// Runs only after every field above is assigned, so anything it reads from them is already
		// set. Moving it earlier would leave those fields null, or holding the previous binding,
		// at the time it runs.
		AddViewEqualizerListen_Pager();
	}


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
		public void onPageSelected(int arg0) {
        	BottomItemClick(arg0);
		}		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}		
		@Override
		public void onPageScrollStateChanged(int arg0){
			// Turns off no-scroll-on-intercept on every scroll state change.
			VP_CHS_Pager.setNoScrollOnIntercept(false);
		}	
    } 
    
    // Every tab is reset to its normal icon and colour first, so only the selected tab stays
    // highlighted. sel follows the pager list order: delay, crossover, output, equalizer, weight.
    public void BottomItemClick(int sel){
    	IV_SetDelay_Sel.setImageResource(R.drawable.setdelay);
		IV_XOver_Sel.setImageResource(R.drawable.xover);
		IV_Output_Sel.setImageResource(R.drawable.output);
		IV_About_Sel.setImageResource(R.drawable.about);
		IV_Weight_Sel.setImageResource(R.drawable.weight);
		TV_SetDelay.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		TV_Xover.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		TV_OutPut.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		TV_About.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		TV_Weight.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));

		
		switch(sel){
		case 0:
			PageViewNum = 242;
			TV_SetDelay.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
			IV_SetDelay_Sel.setImageResource(R.drawable.setdelay_sel);
			TV_ViewPageName.setText(getResources().getString(R.string.SetDelay));
			FlashSetDelayChannelSel();
			break;
		case 1:
			PageViewNum = 243;
			TV_Xover.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
			IV_XOver_Sel.setImageResource(R.drawable.xover_sel);
			TV_ViewPageName.setText(getResources().getString(R.string.XOver));
			// The crossover controls are refreshed only while an output coupling is active.
			if((ChannelConFLR == 1)||(ChannelConRLR == 1)||(ChannelConCS == 1)){
				FlashFilterType();
				FlashXOverOct();
				FlashXOverFreq();
			}
			break;	
		case 2:
			PageViewNum = 244;
			TV_OutPut.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
			IV_Output_Sel.setImageResource(R.drawable.output_sel);
			TV_ViewPageName.setText(getResources().getString(R.string.Output));
			FlashOutputChannelSel();
			break;	
		// The fourth tab uses the About widgets but shows the Equalizer page.
		case 3:
			PageViewNum = 246;
			TV_About.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
			IV_About_Sel.setImageResource(R.drawable.about_sel);
			TV_ViewPageName.setText(getResources().getString(R.string.Equalizer));
			FlashEQChannelSel();
			break;	
		case 4:
			PageViewNum = 247;
			TV_Weight.setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
			IV_Weight_Sel.setImageResource(R.drawable.weight_sel);
			TV_ViewPageName.setText(getResources().getString(R.string.Weight));
			FlashWeightPage();
			break;	
		}		
    }
    
	public void InitViewPager(){
		
		VP_CHS_Pager 	= (MVP_ViewPage) findViewById(R.id.vPager);			//find control
		LV_CHS_Table 	= new ArrayList<View>();								//assign memory space 
		LayoutInflater LV_CHS_LI 	= LayoutInflater.from(this);
		ArrayList<View> LV_CHS_list = new ArrayList<View>();
		
		viewDelaySettings = LV_CHS_LI.inflate(R.layout.layout_delaysettings, null);
		viewXOver = LV_CHS_LI.inflate(R.layout.layout_xover, null);
		viewHomeInput = LV_CHS_LI.inflate(R.layout.layout_input, null);
		viewOutput 	  = LV_CHS_LI.inflate(R.layout.layout_output, null);
		viewEQPage 	  = LV_CHS_LI.inflate(R.layout.layout_eq_page, null);
		viewWeight = LV_CHS_LI.inflate(R.layout.layout_weigth, null);
		
		// viewHomeInput is inflated but not put in the pager list, so pager index 0 is the delay
		// page.
		LV_CHS_list.add(viewDelaySettings);
		LV_CHS_list.add(viewXOver);
		LV_CHS_list.add(viewOutput);
		LV_CHS_list.add(viewEQPage);
		LV_CHS_list.add(viewWeight);		
		
		CHS_PageAdapter myPageAdapter = new CHS_PageAdapter(LV_CHS_list);
        VP_CHS_Pager.setAdapter(myPageAdapter);
        VP_CHS_Pager.setOnPageChangeListener(new MyOnPageChangeListener());
        
		AddViewFrameworkPage();
		AddViewHomeInputPage();
		AddViewDelaySettingsPage();
		AddViewXOverPage();
		AddViewOutputPage();
		AddViewEqualizer_Pager();
		AddViewWeight();
		
        TV_ViewPageName.setText(getResources().getString(R.string.Home));

        InitActivityMenu();
		SetUserGroupNameDef();
        // Set after InitActivityMenu, so the long-press handler starts out on the home code 240.
        PageViewNum = 240;
        
        VP_CHS_Pager.setNoScroll(true);
	}

	public void RefreshInputSourceActivity(){

	}
	
	public void InitActivityMenu(){
		RefreshInputSourceActivity();
		SetUserGroupName();
		//Main Valume
		FlashMainValume();
		FlashMainMute();
	
		FlashDelaySeekBarShow();
		FlashFilterType();
		FlashXOverOct();
		FlashXOverFreq();
		
		FlashOutputChannelValume();
		FlashPolar();
		FlashMute();
		
		// Any active coupling is cleared and its buttons reset, so coupling is always off after a
		// menu refresh.
		if((ChannelConFLR == 1)||(ChannelConRLR == 1)||(ChannelConCS == 1)){
			  ChannelConFLR = 0; ChannelConRLR = 0; ChannelConCS = 0;
			  FlashOutputChannelSel();
			  B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
			  B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
			  B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
		 }
		
		FlashWeightPage();
		FlashEQChannelSel();
		
	}
	
	public void FlashButtonLongPressUI(){
		final int MainValSub = 0,MainValInc = 1;
		
		if(mSocketClient == null)
			if(CheckBTStata() == true){
				Mediator.getInstance().getBtConnectStatus();
				}
	    // Repeats the step for the current page while a long press is held. PageViewNum codes are
	    // 240 home, 242 delay, 243 crossover, 244 output, 246 equalizer and 247 weight.
	    if(B_LongPress == true){
	    	if(PageViewNum == 242){
	    		if(SYNC_INCSUB == MainValSub)
					DelaySub();
	    		else if(SYNC_INCSUB == MainValInc)
		    		DelayInc();
	    		// Moves the seekbar back in step with the stored delay of the selected output
	    		// channel after each step.
	    		SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
	    	}
			else if(PageViewNum == 243){
				if( SYNC_INCSUB == MainValSub)
					XOverFreqLongPressSubFlash();
				else if(SYNC_INCSUB == MainValInc)
					XOverFreqLongPressIncFlash();
			}
			else if(PageViewNum == 244)	
				OutputValumeSub_Inc(false);
			
			else if(PageViewNum == 240){
		    	// On the home page, the main volume only steps when its own long-press flag is
		    	// set.
		    	if(bool_MainValLP == true){
			    	if(SYNC_INCSUB == MainValInc)	
						MainValumeInc();
			    	else if(SYNC_INCSUB == MainValSub)
						MainValumeSub();	
		    	}	
			}				
			else if(PageViewNum == 247){
				if(SYNC_INCSUB == MainValInc)	
					WeightIN_ValInc();
		    	else if(SYNC_INCSUB == MainValSub)
					WeightIN_ValSub();
			} 				
			else if(PageViewNum == 246)	
				EQPressIncSubFlash();
	    }
	}
	

	public void SetUserGroupNameDef(){
		TV_UG[1].setText(getResources().getString(R.string.Sound_EFF1));
		TV_UG[2].setText(getResources().getString(R.string.Sound_EFF2));
		TV_UG[3].setText(getResources().getString(R.string.Sound_EFF3));
		TV_UG[4].setText(getResources().getString(R.string.Sound_EFF4));
		TV_UG[5].setText(getResources().getString(R.string.Sound_EFF5));
		TV_UG[6].setText(getResources().getString(R.string.Sound_EFF6));
		
		B_UserGroup[1].setText(getResources().getString(R.string.Sound_EFF1));
		B_UserGroup[2].setText(getResources().getString(R.string.Sound_EFF2));
		B_UserGroup[3].setText(getResources().getString(R.string.Sound_EFF3));
		B_UserGroup[4].setText(getResources().getString(R.string.Sound_EFF4));
		B_UserGroup[5].setText(getResources().getString(R.string.Sound_EFF5));
		B_UserGroup[6].setText(getResources().getString(R.string.Sound_EFF6));
	}
	
	// One toast is reused so quick messages replace each other instead of queuing.
	private void ToastMsg(String Msg) {		
		if (mToast != null) {
			mToast.setText(Msg);
		} else {
			mToast = Toast.makeText(mContext, Msg, Toast.LENGTH_LONG);
		}
		mToast.show();
	}	
	
	// True if any of the first 15 entries is nonzero. An all-zero row counts as no name and falls
	// back to the default string.
	private boolean checkUserGroupByteNull(int []ug){
		
		boolean b_ret = false;
		for(int i=0;i<15;i++){
			if(ug[i] != 0){
				b_ret =true;
				break;
			}
		}
		return b_ret;
	}
	
	// Reads at most 13 entries, keeps nonzero ones at their own index and decodes the first n as
	// GBK. For example {0x41,0x42,0,...} gives n=2 and "AB". Returns null if the GBK charset is
	// unsupported.
	private String getGBKString(int []nameC){
		byte GBK[] = new byte[16];
		for(int i=0;i<16;i++)	GBK[i] = 0;
		int n = 0;
		String uNameString = null;
		for(int i=0;i<MAX_Name_Size;i++){
			if(nameC[i] != 0){
				GBK[i] = (byte) nameC[i];
				n++;
			}
		}
		try {
			byte GBKN[] = new byte[n];
			for(int i=0;i<n;i++)	GBKN[i] = GBK[i];
			uNameString = new String(GBKN,"GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	  
		return uNameString;
	}
	
	public void SetUserGroupName(){
		// Slot 0 has no label. Slots 1 to 6 show the device name when one exists, otherwise the
		// matching default string.
		for(int i=1;i<7;i++){
			if(checkUserGroupByteNull(RcvDeviceData.UserGroup[i])){
				TV_UG[i].setText(getGBKString(RcvDeviceData.UserGroup[i]));
				B_UserGroup[i].setText(getGBKString(RcvDeviceData.UserGroup[i]));
			}
			else{
				switch(i){
				case 1:
					TV_UG[i].setText(getResources().getString(R.string.Sound_EFF1));
					B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF1));
					break;
				case 2:
					TV_UG[i].setText(getResources().getString(R.string.Sound_EFF2));
					B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF2));
					break;
				case 3:
					TV_UG[i].setText(getResources().getString(R.string.Sound_EFF3));
					B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF3));
					break;
				case 4:
					TV_UG[i].setText(getResources().getString(R.string.Sound_EFF4));
					B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF4));
					break;
				case 5:
					TV_UG[i].setText(getResources().getString(R.string.Sound_EFF5));
					B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF5));
					break;
				case 6:
					TV_UG[i].setText(getResources().getString(R.string.Sound_EFF6));
					B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF6));
					break;
				}
			}	
		}
	}
	
	void FlashUserGroupNoSel(){

			B_UserGroup[1].setBackgroundResource(R.drawable.user_b_normal);
			B_UserGroup[2].setBackgroundResource(R.drawable.user_b_normal);
			B_UserGroup[3].setBackgroundResource(R.drawable.user_b_normal);
			B_UserGroup[4].setBackgroundResource(R.drawable.user_b_normal);
			B_UserGroup[5].setBackgroundResource(R.drawable.user_b_normal);
			B_UserGroup[6].setBackgroundResource(R.drawable.user_b_normal);
	}
	
	// A UserGroup outside 1..6 leaves every button in its normal state.
	void FlashUserGroupSel(){
		FlashUserGroupNoSel();
		switch(UserGroup){
		case 1:B_UserGroup[UserGroup].setBackgroundResource(R.drawable.user_b_press);break;
		case 2:B_UserGroup[UserGroup].setBackgroundResource(R.drawable.user_b_press);break;
		case 3:B_UserGroup[UserGroup].setBackgroundResource(R.drawable.user_b_press);break;
		case 4:B_UserGroup[UserGroup].setBackgroundResource(R.drawable.user_b_press);break;
		case 5:B_UserGroup[UserGroup].setBackgroundResource(R.drawable.user_b_press);break;
		case 6:B_UserGroup[UserGroup].setBackgroundResource(R.drawable.user_b_press);break;
		}		
	}

	// Only reads the row and sets nothing. It is true if any of the first 13 entries is a
	// printable non-space ASCII code or DEL (0x21 to 0x7f).
	boolean CheckAndSetUserGroupName(int UserID){
		boolean have_group_name = false;
		for(int i=0;i<MAX_Name_Size;i++){
			if(RcvDeviceData.UserGroup[UserID][i] >= 0x21  && RcvDeviceData.UserGroup[UserID][i] <= 0x7f)
				  have_group_name = true;
		}
			return have_group_name;
	}
	
	// An empty name or one made only of spaces and control chars returns false.
	boolean CheckGroupName(){
		boolean b_ret = false;
		String gname = String.valueOf(ET_UGNane.getText());
		if(gname.length()>= 1){
			for(int i=0;i<gname.length();i++){
				if((gname.charAt(i)>=0x21) && (gname.charAt(i) <= 0x7f)) 
				b_ret = true;
			}
		}
		else return false;

		return b_ret;
	}
	
	void ShowEditGroupName(){
		if(checkUserGroupByteNull(RcvDeviceData.UserGroup[UserGroup]))
				ET_UGNane.setText(getGBKString(RcvDeviceData.UserGroup[UserGroup])); 
		else ET_UGNane.setText("");
	}
	
 	// With bool_SetName the edit text is copied char by char into UserGroup[UserID] and
 	// zero-padded to 13. The text must fit in that row. Without it, the name is reset to the ID
 	// digit, so UserID 3 becomes '3' (0x33).
 	void SetUserGroupName(int UserID,boolean bool_SetName){

		if(bool_SetName == true){
			String gname = String.valueOf(ET_UGNane.getText());
			for(int i=0;i<gname.length();i++)
				RcvDeviceData.UserGroup[UserID][i] = gname.charAt(i);
			
			if(gname.length() < MAX_Name_Size){
				int cnt = MAX_Name_Size - gname.length();
				for(int i=0;i<cnt;i++){
					RcvDeviceData.UserGroup[UserID][gname.length() + i] = 0x00;
				}
			}
			
			for(int i=0;i<MAX_Name_Size;i++)
				if(RcvDeviceData.UserGroup[UserGroup][i] == 0)
				{ 
					break;
				}

		}
		
		else if(bool_SetName == false){
			RcvDeviceData.UserGroup[UserID][0] = (char) (UserID+0x30);
			for(int i=1;i<MAX_Name_Size;i++)
				RcvDeviceData.UserGroup[UserID][i] = 0x00;
		}
		
		// These labels come from the selected UserGroup, not from UserID, so they only match the
		// saved name when the two are equal.
		TV_UG[UserGroup].setText(getGBKString(RcvDeviceData.UserGroup[UserGroup]));
		B_UserGroup[UserGroup].setText(getGBKString(RcvDeviceData.UserGroup[UserGroup]));
			
			SendDeviceData.FrameType = 0xa1;
			SendDeviceData.DeviceID = 1;
			SendDeviceData.UserID    = UserID;
			SendDeviceData.DataType  = 9;
			SendDeviceData.ChannelID = 0;
			SendDeviceData.DataID = 0;
			SendDeviceData.PCFadeInFadeOutFlg = 0x00;
			SendDeviceData.PcCustom = 0x00;
			// A name frame is DataType 9 with a 16-byte payload. DeleteGroup sends the same shape.
			SendDeviceData.DataLen = 16;
			SendDataToDevice(false);
		
	}

	void TestSendChannelPerpare(){

								//fill Data Struct
		for(int i=0;i<296;i++)
			ChannelBuf[i] = (byte)DataStruct_Init.Output_init_data_test[i];
		
	}
	
	public void SaveGroupData(int UserID,boolean bool_SetName){
		
		// Saving needs a finished initial sync plus either a live socket or a Bluetooth status of
		// 4. Otherwise nothing is sent and only the offline toast is shown.
		if((U0SynDataSucessFlg == true) && (((isConnecting == true)&&(mSocketClient != null)) || (Mediator.getInstance().getBtConnectStatus() == 4))){
			SaveFlag = true;
			FlashUserGroupSel();
			if(DEBUG) System.out.println("SaveGroup:"+UserID);
			if(UserID != 0) SetUserGroupName(UserID,bool_SetName);

			// SendDeviceData is one shared struct, so every header field is set again before each
			// send. The six frames carry channels 0 to 5, each with 296 bytes.
			for(int i=0;i<6;i++){
				SendDeviceData.FrameType =  0xa1;
				SendDeviceData.DeviceID 	= 1;
				SendDeviceData.UserID    = (byte) (UserID & 0xFF);
				SendDeviceData.DataType  = 4;
				SendDeviceData.ChannelID = i;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = 0x00;
				SendDeviceData.DataLen   = 296;
				FillSedDataStruct(4,i);
				SendDataToDevice(false);
			}

			// "B6S".equals("B6S") is always true, so this block runs for every nonzero UserID and
			// sends 112 bytes of DataType 3 for channel 2.
			if("B6S".equals("B6S") && UserID != 0){
				SendDeviceData.FrameType = 0xa1;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID    = (byte) (UserID & 0xFF);
				SendDeviceData.DataType  = 3;
				SendDeviceData.ChannelID = 2;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = 0x00;
				SendDeviceData.DataLen   = 112;
				FillSedDataStruct(3,0);
				SendDataToDevice(false);
			}

			// The delay block always goes to UserID 0 on channel 0x40 with 50 bytes, whatever
			// group is being saved.
			if(DataStruct.DELAY_SENDREC_COS == 1){
				SendDeviceData.FrameType = 0xa1;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID    = 0x00;
				SendDeviceData.DataType  = 9;
				SendDeviceData.ChannelID = 0x40;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = 0x00;
				SendDeviceData.DataLen   = 50;
				
				SendDelayDatabySystemChannel();
				SendDataToDevice(false);
			}
			
			// The progress length is the number of buffers in SendbufferList once all frames above
			// have been sent.
			LoadingProgress(SendbufferList.size(),getResources().getString(R.string.Saving));
		}
		else{
			if(mToast != null){
   				mToast.setText(R.string.off_line_mode);
			}
   			else{
   				mToast = Toast.makeText(mContext,R.string.off_line_mode, Toast.LENGTH_LONG);
   			}	
	        mToast.show();					
		}
	}
	
	public void DeleteGroup(int group){
		// Clears 16 entries, so the group row must hold at least 16. The labels are not refreshed
		// here.
		for(int i=0;i<16;i++){
			RcvDeviceData.UserGroup[group][i] = 0;
		}
		SendDeviceData.FrameType = 0xa1;
		SendDeviceData.DeviceID = 1;
		SendDeviceData.UserID    = group;
		SendDeviceData.DataType  = 9;
		SendDeviceData.ChannelID = 0;
		SendDeviceData.DataID = 0;
		SendDeviceData.PCFadeInFadeOutFlg = 0x00;
		SendDeviceData.PcCustom = 0x00;
		SendDeviceData.DataLen   = 16;
		SendDataToDevice(false);
	}

	
	// Requests the whole group from the device in a fixed order. Offline, it only shows the
	// off-line toast. Because it clears the sync flag first, isConnected() stays false after this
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
            // received main_vol is sent back after them. Keep these two blocks around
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
	void FlashMainValume() {
		 if ("B6S".equals("B6S")) {
		       VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);
			  B_MainValume.setText(Integer.toString(RcvDeviceData.IN_CH[0].Valume) + "dB");
		 } else {
			 {
				 if(RcvDeviceData.main_vol>66)RcvDeviceData.main_vol=66;
				 VS_MainValume.setProgress(RcvDeviceData.main_vol);
				 B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol) + "dB");
			 }
		 }
	}
	void MainValumeInc() {
	 	if ("B6S".equals("B6S")) {
	 		RcvDeviceData.IN_CH[0].Valume++;
	 		// Keeps the value at most 66, the same cap FlashMainValume applies.
	 		if(RcvDeviceData.IN_CH[0].Valume>66)RcvDeviceData.IN_CH[0].Valume=66;
			VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);
			B_MainValume.setText(Integer.toString(RcvDeviceData.IN_CH[0].Valume) + "dB");
			 // sval is 60 only at volume 0. For example, volume 0 gives sval 60, so mute is
			 // cleared to 0 and the button shows mute_off. Volume 5 gives sval 55, so mute is set
			 // to 1 and the button shows mute_on.
			 final int  sval = 60 - RcvDeviceData.IN_CH[0].Valume;
				if(DataStruct.HW_MUTE==false) {
					if(sval == 60 && RcvDeviceData.IN_CH[0].mute >= 1 ) {//取消MUTE
						SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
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
			 B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol) + "dB");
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
			 B_MainValume.setText(Integer.toString(RcvDeviceData.IN_CH[0].Valume) + "dB");
	    	final int  sval = 60-RcvDeviceData.IN_CH[0].Valume;
			if(DataStruct.HW_MUTE==false) {
				if(sval==60 && RcvDeviceData.IN_CH[0].mute >=1 ) {//取消MUTE
					SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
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
				B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol) + "dB");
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
	public void PM_ConMenu (View v) {
		// Does nothing while the menu is locked.
		if(bool_MenuLocked==false) PM_ConMenu.show();
	}

		
	
	
	// Wires the home-page controls. The views and PM_ConMenu are dereferenced directly, so they
	// must already be assigned. The About dialog is built later in this method, but the menu
	// listener only reads it when clicked.
	void AddViewHomeInputPageListener(){
		VS_MainValume.setOnMCLSeekBarChangeListener(MainValumeChangeListener);
		FlashMainValume();
		FlashMainMute();
	
	B_ConnectName.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Controls respond only after a data sync and while a link is up. Java binds &&
			// tighter than ||, so this reads (isConnecting with a non-null socket) or Bluetooth
			// status 4.
			if(U0SynDataSucessFlg && ((isConnecting && 
					(mSocketClient!=null) || Mediator.getInstance().getBtConnectStatus()==4))){
				// Each tap toggles between showing the connected name and a blank label.
				if(bool_CName_show){
					bool_CName_show=false;
					// The name "NULL" is the marker for no connected device and shows as blank.
					if(DataStruct.BT_ConnectedName.equals("NULL")){
						B_ConnectName.setText("");
					}else{
							B_ConnectName.setText(DataStruct.BT_ConnectedName);
							}
					
				}else if(!bool_CName_show){
				bool_CName_show=true;
				B_ConnectName.setText("");
			
				}
			}
			
		}
	});
	
	B_ConnectState.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			if(RecallFlag){
				if(mToast!=null){
					mToast.setText(R.string.Updataing);
				}else{
					mToast= Toast.makeText(mContext, R.string.Updataing, Toast.LENGTH_LONG);
					}
				mToast.show();
			}else if(SaveFlag){
				if(mToast!=null){
					mToast.setText(R.string.Saving);
				}else{
					mToast= Toast.makeText(mContext, R.string.Saving, Toast.LENGTH_LONG);
					}
				mToast.show();
			}else{
				// As in the menu, a recall or save in progress refuses the link command.
				BT_LinkButtonCmd();
			}
		}
	});
	PM_ConMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
		
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// While recalling or saving, every menu item is ignored and only the toast shows.
			if(RecallFlag){
				if(mToast!=null){
					mToast.setText(R.string.Updataing);
				}else{
					mToast= Toast.makeText(mContext, R.string.Updataing, Toast.LENGTH_LONG);
					}
				mToast.show();
			}else if(SaveFlag){
				if(mToast!=null){
					mToast.setText(R.string.Saving);
				}else{
					mToast= Toast.makeText(mContext, R.string.Saving, Toast.LENGTH_LONG);
					}
				mToast.show();
			}else{
			switch (item.getItemId()) {
			case R.id.link_bt:BT_LinkButtonCmd();
				break;
			case R.id.link:LinkButtonCmd();
				break;
			case R.id.about_menu:
				
				// Rebuilt on each open from DeviceVerString. If that is still null, Java string
				// concatenation shows the text "null".
				TV_MCU_Version_Menu.setText(getResources().getString(R.string.device_version)+DeviceVerString);
				
				AboutDialog.show();
			
				break;
			case R.id.exit:MenuExit();
				break;
			default:
				break;
			}
			}
			// Returning false lets the menu use its default handling.
			return false;
		}
	});
	AboutDialog=new Dialog(this);
	LayoutInflater inflaterAboutDialog=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	V_AboutDialog=inflaterAboutDialog.inflate(R.layout.about_dialog, (ViewGroup)findViewById(R.id.id_llyout_about_dialog));
	AboutDialog.setContentView(V_AboutDialog);	
	AboutDialog.setTitle(R.string.About);
	AboutSure=(Button) V_AboutDialog.findViewById(R.id.id_b_about_ok);
	
	TV_Device=(TextView) V_AboutDialog.findViewById(R.id.id_tv_device);
	TV_MCU_Version_Menu=(TextView) V_AboutDialog.findViewById(R.id.id_tv_device_version);
	TV_SoftVersion_Menu=(TextView) V_AboutDialog.findViewById(R.id.id_tv_soft_version);
	TV_CopyRight_Menu=(TextView) V_AboutDialog.findViewById(R.id.id_tv_copyright);
	
	TV_Device.setText(getResources().getString(R.string.device)+DataStruct.Device);
	
	// Initial text only; the About menu item overwrites it with DeviceVerString.
	TV_MCU_Version_Menu.setText(getResources().getString(R.string.device_version)+DataStruct.MCU_Versions);
	
	TV_SoftVersion_Menu.setText(getResources().getString(R.string.Software_version)+"AFBF-CV1.00");
	TV_CopyRight_Menu.setText(getResources().getString(R.string.Copyright)+"2018 Example Audio.All Rights Reserved");
	AboutSure.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			AboutDialog.cancel();
		}

	});
		
		
		
// The block below scopes the inflaters. UserGroupOptDialog must stay final because the anonymous
// listeners capture it.
final Dialog UserGroupOptDialog=new Dialog(this);
  {
	LayoutInflater inflaterSaveConfirmDialog=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	V_UserGSel_Dialog=inflaterSaveConfirmDialog.inflate(R.layout.user_group_operation_dialog, (ViewGroup)findViewById(R.id.id_llyout_dialog_user_group));
	UserGroupOptDialog.setContentView(V_UserGSel_Dialog);
	UserGroupOptDialog.setTitle(R.string.SoundOpt);
	B_Store=(Button) V_UserGSel_Dialog.findViewById(R.id.id_b_store);
	B_Recall=(Button) V_UserGSel_Dialog.findViewById(R.id.id_b_recall);
	B_Delete=(Button) V_UserGSel_Dialog.findViewById(R.id.id_b_delete);
	
	LLyout_UserGroupName=(LinearLayout) V_UserGSel_Dialog.findViewById(R.id.id_llyout_user_name);
	ET_UGNane=(EditText) V_UserGSel_Dialog.findViewById(R.id.id_et_username_edit);
	LLyout_UserGroupName_del=(LinearLayout) V_UserGSel_Dialog.findViewById(R.id.id_llyout_user_name_del);
	
	
	// Store works in two steps. The first release opens the name editor; the second saves only if
	// CheckGroupName() passes, otherwise it toasts. Any touch on Store also drops an armed delete.
	// Returning false keeps normal click handling.
	B_Store.setOnTouchListener(new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				LLyout_UserGroupName_del.setVisibility(View.GONE);
				b_DelGN=false;
				B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
				break;
			case MotionEvent.ACTION_UP:
				LLyout_UserGroupName_del.setVisibility(View.GONE);
			
				b_DelGN=false;
				B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);	
				if(!b_EditGN){
					b_EditGN=true;
					LLyout_UserGroupName.setVisibility(View.VISIBLE);
					B_Store.setBackgroundResource(R.drawable.group_operation_sel);
					ShowEditGroupName();
				}else if(b_EditGN){ 					//Save data;
				
					if(CheckGroupName()){
					SaveGroupData(UserGroup,true);
					b_EditGN=false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					LLyout_UserGroupName.setVisibility(View.GONE);
					UserGroupOptDialog.cancel();			
					}else{
						if(mToast!=null){
							mToast.setText(R.string.SetGroupName);
						}else{
							mToast= Toast.makeText(mContext, R.string.SetGroupName, Toast.LENGTH_LONG);
							}
						mToast.show();
						
					}	
				}
				
				break;
			case MotionEvent.ACTION_MOVE:
				LLyout_UserGroupName_del.setVisibility(View.GONE);
				b_DelGN=false;
				B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);		
				break;
			default:
				LLyout_UserGroupName_del.setVisibility(View.GONE);
				b_DelGN=false;
				B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
				break;
			}
			return false;
		}
	});
	
	B_Recall.setOnTouchListener(new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				B_Recall.setBackgroundResource(R.drawable.group_operation_sel);
				b_EditGN=false;
				B_Store.setBackgroundResource(R.drawable.group_operation_bg1);		
				LLyout_UserGroupName.setVisibility(View.GONE);
				
				b_DelGN=false;
				B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
				LLyout_UserGroupName_del.setVisibility(View.GONE);
							
				break;
			// The dialog is cancelled before the read, so the cancel listener has cleared the
			// highlight by the time ReadGroupData() runs.
			case MotionEvent.ACTION_UP:
				B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
				UserGroupOptDialog.cancel();
		
				ReadGroupData();
				break;
			case MotionEvent.ACTION_MOVE:
				B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
				
				break;
			default:
				B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
				break;
			}
			return false;
		}
	});
	// Delete is armed by the first release and carried out by the second. Any touch on Delete
	// leaves the name editor closed.
	B_Delete.setOnTouchListener(new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				LLyout_UserGroupName.setVisibility(View.GONE);
				b_EditGN=false;
				B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
				break;
			case MotionEvent.ACTION_UP:
				LLyout_UserGroupName.setVisibility(View.GONE);
				b_EditGN=false;
				B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
			
				if(!b_DelGN){
					b_DelGN=true;
					LLyout_UserGroupName_del.setVisibility(View.VISIBLE);
					B_Delete.setBackgroundResource(R.drawable.group_operation_sel);
				}else if(b_DelGN){
					b_DelGN=false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					UserGroupOptDialog.cancel();
					DeleteGroup(UserGroup);
					// UserGroup is only ever set to 1..6, so index 0 of B_UserGroup and TV_UG is
					// never touched.
					switch(UserGroup){
					case 1: TV_UG[UserGroup].setText(getResources().getString(R.string.Sound_EFF1)); 
					B_UserGroup[UserGroup].setText(getResources().getString(R.string.Sound_EFF1));
						break;
					case 2: TV_UG[UserGroup].setText(getResources().getString(R.string.Sound_EFF2)); 
					B_UserGroup[UserGroup].setText(getResources().getString(R.string.Sound_EFF2));
						break;
					case 3: TV_UG[UserGroup].setText(getResources().getString(R.string.Sound_EFF3)); 
					B_UserGroup[UserGroup].setText(getResources().getString(R.string.Sound_EFF3));
						break;
					case 4: TV_UG[UserGroup].setText(getResources().getString(R.string.Sound_EFF4));
					B_UserGroup[UserGroup].setText(getResources().getString(R.string.Sound_EFF4));
						break;
					case 5: TV_UG[UserGroup].setText(getResources().getString(R.string.Sound_EFF5));
					B_UserGroup[UserGroup].setText(getResources().getString(R.string.Sound_EFF5));
						break;
					case 6: TV_UG[UserGroup].setText(getResources().getString(R.string.Sound_EFF6));
					B_UserGroup[UserGroup].setText(getResources().getString(R.string.Sound_EFF6));
						break;
					default:break;
					}
					// This runs after the switch, so the label always ends up empty; only the
					// button keeps the default effect name.
					TV_UG[UserGroup].setText("");
					FlashUserGroupNoSel();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				LLyout_UserGroupName.setVisibility(View.GONE);
				b_EditGN=false;
				B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
				
				break;
			default:
				LLyout_UserGroupName.setVisibility(View.GONE);
				b_EditGN=false;
				B_Store.setBackgroundResource(R.drawable.group_operation_bg1);			
				break;
			}
			return false;
		}
	});
	// Dialog.cancel() calls this listener too, so every cancel() in the button handlers also
	// clears the group highlight.
	UserGroupOptDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		
		@Override
		public void onCancel(DialogInterface dialog) {
			FlashUserGroupNoSel();
		}
	});

 final Dialog UserGroupDelDialog=new Dialog(this);
	LayoutInflater inflaterGroupDelDialog=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	V_UserGDel_Dialog=inflaterGroupDelDialog.inflate(R.layout.user_group_del_dialog, (ViewGroup)findViewById(R.id.id_llyout_dialog_user_group_del));
	UserGroupDelDialog.setContentView(V_UserGDel_Dialog);
	UserGroupDelDialog.setTitle(R.string.SoundOpt);
	B_GroupDEL=(Button) V_UserGDel_Dialog.findViewById(R.id.id_b_group_sel_delete);
	B_GroupDEL_Cancle=(Button) V_UserGDel_Dialog.findViewById(R.id.id_b_group_delete_sel_cancle);
	B_GroupDEL.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			UserGroupDelDialog.cancel();
			DeleteGroup(UserGroup);
			FlashUserGroupNoSel();
		}
	});
	B_GroupDEL_Cancle.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			UserGroupDelDialog.cancel();
			FlashUserGroupNoSel();
		}	
	});
	UserGroupDelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		
		@Override
		public void onCancel(DialogInterface dialog) {
			FlashUserGroupNoSel();
		}
	});
	
	// Slots 1..6 get listeners. Index 0 of B_UserGroup is never dereferenced, so it may be left
	// unset.
	for(int i=1;i<7;i++){
		// Returning false leaves the long press unconsumed, so the click listener also fires on
		// release and opens the option dialog after this save.
		B_UserGroup[i].setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Finds the slot by view id, which relies on the six buttons having distinct ids.
				// If none match, UserGroup keeps its previous value.
				for(int bi=1;bi<=6;bi++){
					if(v.getId() == B_UserGroup[bi].getId()){
						UserGroup=bi;
						break;
					}
				}
				
				SaveGroupData(UserGroup,false);
				
				return false;
			} 
		});
		
		B_UserGroup[i].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				

			//Open the operation dialog for the clicked group
			if(SaveFlag){
				// A save in progress blocks opening the dialog even when connected.
				ToastMsg(getResources().getString(R.string.Saving));
				
			}else{
				if(isConnected()){
			
					for(int bi=1;bi<=6;bi++){
						if(v.getId() == B_UserGroup[bi].getId()){
							UserGroup=bi;
							break;
						}
					}
			FlashUserGroupSel();
			
			UserGroupOptDialog.show();
			  // Reopening clears any editor or armed delete left from the previous open, so a
			  // stale state can't save or delete on the next tap.
			  if(LLyout_UserGroupName.getVisibility()==View.VISIBLE) 
			  {
				  LLyout_UserGroupName.setVisibility(View.GONE);
				  b_EditGN=false;
				  B_Store.setBackgroundResource(R.drawable.btn_normal);
			  }
			  
			  if(LLyout_UserGroupName_del.getVisibility()==View.VISIBLE)
			  {	
			  LLyout_UserGroupName_del.setVisibility(View.GONE);
			  b_DelGN=false;
				B_Delete.setBackgroundResource(R.drawable.btn_normal);
			  }
			}else{
				if(RecallFlag){
					ToastMsg(getResources().getString(R.string.Updataing));
				
				}else{
					ToastMsg(getResources().getString(R.string.off_line_mode));
					}
				}
			}
			}
		});
	  
	}
	
  }	
	B_MainVal_SUB.setOnLongClickListener(new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			// SYNC_INCSUB 0 marks decrement and 1 increment. Both long-press flags are cleared
			// again on release or cancel.
			SYNC_INCSUB=0;
			B_LongPress = true;
			bool_MainValLP = true;
			return false;
		}
	});
	B_MainVal_INC.setOnLongClickListener(new View.OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			SYNC_INCSUB=1;
			B_LongPress = true;
			bool_MainValLP = true;
			return false;
		}
	});
	B_MainVal_SUB.setOnTouchListener(new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_press);
				// Set to 240 on every press of either volume button.
				PageViewNum=240;
				break;
			case MotionEvent.ACTION_UP:
				B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_normal);
				// One step is applied on release, whether or not a long press came before it.
				MainValumeSub();
				B_LongPress = false;
				bool_MainValLP = false;
				break;
			case MotionEvent.ACTION_MOVE:
				B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_press);
				break;
			default:
				// Cancel and other actions restore the icon and end a long press without changing
				// the volume.
				B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_normal);
				B_LongPress=false;
				bool_MainValLP=false;
				break;
			}
			return false;
		}
	});
	B_MainVal_INC.setOnTouchListener(new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_press);
				PageViewNum=240;
				break;
			case MotionEvent.ACTION_UP:
				B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_normal);
				MainValumeInc();
				B_LongPress = false;
				bool_MainValLP = false;
				break;
			case MotionEvent.ACTION_MOVE:
				B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_press);
				break;
			default:
				B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_normal);
				B_LongPress=false;
				bool_MainValLP=false;
				break;
			}
			return false;
		}
	});

	B_MainMute.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(RecallFlag){
				if(mToast!=null){
					mToast.setText(R.string.Updataing);
				}else{
					mToast= Toast.makeText(mContext, R.string.Updataing, Toast.LENGTH_LONG);
					}
				mToast.show();
			}else if(SaveFlag){
				if(mToast!=null){
					mToast.setText(R.string.Saving);
				}else{
					mToast= Toast.makeText(mContext, R.string.Saving, Toast.LENGTH_LONG);
					}
				mToast.show();
			}else if(U0SynDataSucessFlg && ((isConnecting && 
					(mSocketClient!=null) || Mediator.getInstance().getBtConnectStatus()==4))){
					if("B6S".equals("B6S")){
						// Here mute 0 goes with the zeroed volume, so 0 is the silenced state and
						// 1 the audible one. Example: volume 30, mute 1, one press gives mute 0,
						// saved 30, volume 0; the next press gives mute 1, volume 30. With HW_MUTE
						// set only the flag and icon change. When HW_MUTE is clear and both the
						// saved volume and mute are 0, the press does nothing.
						if(DataStruct.HW_MUTE || SaveValumeBeforeMute!=0 || RcvDeviceData.IN_CH[0].mute !=0){
							if(RcvDeviceData.IN_CH[0].mute >=1){
							RcvDeviceData.IN_CH[0].mute =0;
							B_MainMute.setBackgroundResource(R.drawable.mute_off);
							
							if(!DataStruct.HW_MUTE){
							SaveValumeBeforeMute=RcvDeviceData.IN_CH[0].Valume;
							RcvDeviceData.IN_CH[0].Valume=0;
							FlashMainValume();
							}
							}else if(RcvDeviceData.IN_CH[0].mute ==0){
								RcvDeviceData.IN_CH[0].mute =1;
								B_MainMute.setBackgroundResource(R.drawable.mute_on);
								
								if(!DataStruct.HW_MUTE){
									RcvDeviceData.IN_CH[0].Valume=SaveValumeBeforeMute;
								FlashMainValume();
								}
							}
							
					}
						
					}else{
					if(RcvDeviceData.MainvolMuteFlg==1){
						RcvDeviceData.MainvolMuteFlg=0;
						B_MainMute.setBackgroundResource(R.drawable.mute_off);
					}else if(RcvDeviceData.MainvolMuteFlg==0){
						RcvDeviceData.MainvolMuteFlg=1;
						B_MainMute.setBackgroundResource(R.drawable.mute_on);
					}}
				
			}else{
				if(mToast!=null){
					mToast.setText(R.string.off_line_mode);
				}else{
					mToast= Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
					}
				mToast.show();
			
			}
			
		}
	});
}

	
	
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
				B_SetDelay_Show[i].setText(CountDelayCM(RcvDeviceData.OUT_CH[i].delay));
				break;
			case 2:
				B_SetDelay_Show[i].setText(CountDelayMs(RcvDeviceData.OUT_CH[i].delay));
				break;
			case 3:			
				B_SetDelay_Show[i].setText(CountDelayInch(RcvDeviceData.OUT_CH[i].delay));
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
		LMT=(float) ((331+0.6*(25))/1000 * Time)*100;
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
		fr=num*10000/48;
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
		LMT=(float) ((base+0.6*(25))/1000 * Time);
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
		B_SetDelay_Show[OutputChannelSel].setText(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay));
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
		B_SetDelay_Show[OutputChannelSel].setText(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay));
		SB_SetDelay_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
	}


	/**
	 * Activity page for the six output channels' delay, unit, filter and crossover slope controls.
	 */
	
	// Wires the delay page and builds the delay dialog. The six-element arrays, the unit buttons
	// and layouts, and VP_CHS_Pager must already be bound, because every element is dereferenced
	// here.
	void AddViewDelaySettingsPageListener()
	{
		for(int i=0;i<6;i++)
		{
			// This must match the dialog slider's maximum of 960, since both show the same stored
			// delay value.
			SB_SetDelay_SeekBar[i].setProgressMax(960);			
		}
		
		/*-------SetDelayDialog-------*/
		FlashSetDelayChannelSel();
		FlashDelaySeekBarShow();
		
		final Dialog SetDelaySeekBarDialog=new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterSeekBarDialogSetDelay=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// The inflated view is kept in a field because the dialog's buttons and slider are looked
		// up from it below.
		V_SetDelaySeekBarDialog=inflaterSeekBarDialogSetDelay.inflate(R.layout.seekbar_dialog_setdelay,(ViewGroup)findViewById(R.id.id_llyout_setdelay_dialog_seekbar));
		SetDelaySeekBarDialog.setContentView(V_SetDelaySeekBarDialog);
		SetDelaySeekBarDialog.setTitle(R.string.SetDelay);
		
		SetDelayDialogB_INC=(Button)V_SetDelaySeekBarDialog.findViewById(R.id.id_b_setdelay_dialog_inc);
		SetDelayDialogB_SUB=(Button)V_SetDelaySeekBarDialog.findViewById(R.id.id_b_setdelay_dialog_sub);
		SetDelayDialogButton=(Button)V_SetDelaySeekBarDialog.findViewById(R.id.id_setdelay_dialog_button);
		SetDelayDialogSeekBar=(MHS_Num_SeekBar)V_SetDelaySeekBarDialog.findViewById(R.id.id_setdelay_dialog_seekbar);
		// ScreenWidth and ScreenHeight start at 0. If they are not set before this runs, the
		// smallest-screen sizing is used.
		if(ScreenWidth<=600)
		{
			SetDelayDialogSeekBar.setTextSize(23);
			SetDelayDialogSeekBar.setTextPadding(17, 0);			
		}
		else if(ScreenWidth>=600&&ScreenWidth<800)
		{
			SetDelayDialogSeekBar.setTextPadding(65, 0);
			SetDelayDialogSeekBar.setTextSize(28);
		}
		else if(ScreenWidth==800&&ScreenHeight==1232)
		{
			SetDelayDialogSeekBar.setTextSize(15);
		}
		else if(ScreenWidth>=800&&ScreenWidth<1100)
		{
			SetDelayDialogSeekBar.setTextPadding(95, 0);
			SetDelayDialogSeekBar.setTextSize(42);
		}
		else if(ScreenWidth>=1100&&ScreenWidth<1500)
		{
			SetDelayDialogSeekBar.setTextPadding(132, 0);
			SetDelayDialogSeekBar.setTextSize(48);
		}
		else if(ScreenWidth>=1500)
		{
			SetDelayDialogSeekBar.setTextPadding(132, 0);
			SetDelayDialogSeekBar.setTextSize(48);
		}
		
		SetDelayDialogSeekBar.setTextUnit("Delay");
		SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
		SetDelayDialogSeekBar.setTextColor(Color.WHITE);
		SetDelayDialogSeekBar.setMyPadding(10, 10, 10, 10);
		SetDelayDialogSeekBar.setImagePadding(0, 1);	
		
		// Same range as the per-channel sliders, so a value set from either side fits the other.
		SetDelayDialogSeekBar.setMax(960);
		
		SetDelayDialogButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				// Closing only hides the dialog. The same instance is shown again by each delay
				// value button.
				SetDelaySeekBarDialog.cancel();
			}
		});	
		
		SetDelayDialogSeekBar.setOnSeekBarChangeListener(mhsb__Num_ChangeListener);
		
		/*--------------------------SetDelayDialogB_SUB onLongClick------------------------------*/
		
		SetDelayDialogB_SUB.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				SYNC_INCSUB=0;
				B_LongPress=true;
				
				// Records the direction (0 = decrease, 1 = increase) for a held press and raises
				// B_LongPress. The touch listener lowers it again on release or on any other
				// action, such as cancel.
				return false;
			}
		});
		
		/*--------------------------SetDelayDialogB_SUB onTouch------------------------------*/
		
		SetDelayDialogB_SUB.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                	case MotionEvent.ACTION_DOWN:
                		
                		SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub_press);
                		
                		break;
                		
                	case MotionEvent.ACTION_MOVE:
                		
                		// Any finger movement drops the pressed image, even if the finger stays on
                		// the button.
                		SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
                		
                		break;
                		
                	case MotionEvent.ACTION_UP:
                		
                		DelaySub();
                		// The dialog slider is re-read from the stored delay after the change, so
                		// it shows the new value rather than its own position.
                		SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
                		
                		SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
                		
                		B_LongPress=false;
                		
                		break;
                		
                	// Covers cancel and other actions: the normal image is restored and the
                	// held-press flag is cleared without changing the delay.
                	default:                		
                		
                		SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
                		B_LongPress=false;
                		
                		break;
                }				
				// Returning false lets the view's own touch handling run as well, which is what
				// still delivers the long-click callback to the listener above.
				return false;
			}
		});
			
		/*-----------------------------SetDelayDialogB_INC onLongClick---------------------------------*/
		
		SetDelayDialogB_INC.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				// The dialog buttons never change OutputChannelSel. They act on whichever channel
				// was selected last.
				SYNC_INCSUB=1;
				B_LongPress=true;
				
				return false;
			}
		});
		
		/*-----------------------------SetDelayDialogB_INC onTouch---------------------------------*/
		
		SetDelayDialogB_INC.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
	                case MotionEvent.ACTION_DOWN:
	                	
	                	SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc_press);
	                		
	                	break;
	                		
	                case MotionEvent.ACTION_MOVE:
	                	
	                	SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
	                		
	                	break;
	                		
	                case MotionEvent.ACTION_UP:
	                		
	                	DelayInc();
	                	SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
	                	
	                	SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
	                		
	                	B_LongPress=false;
	                		
	                	break;
	                		
	                default:                		
	                		
	                	SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
	                	B_LongPress=false;
	                		
	                break;
                }				
				return false;
			}
		});	
					
		/*------------------------------Delay value buttons--------------------------------*/
					
		for(int i=0;i<6;i++)
		{		
			B_SetDelay_Show[i].setOnClickListener(new Button.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// The channel is found by matching view ids, so the six buttons need distinct
					// ids. If nothing matches, OutputChannelSel keeps its previous channel.
					for(int i=0;i<6;i++)
					{
						if(view.getId()==B_SetDelay_Show[i].getId())
						{
							OutputChannelSel=i;
							break;
						}
					}
					
					FlashSetDelayChannelSel();
					SetDelaySeekBarDialog.show();
					// Progress is set after the channel is chosen and the dialog shown, so the
					// dialog opens on the delay of the button that was tapped.
					SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
				}	
			});
		}
				
		/*------------------------------SetOutputChannelDelay-------------------------------*/

		for(int io=0;io<6;io++)
		{
			SB_SetDelay_SeekBar[io].setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {
				@Override
				public void onProgressChanged(EQ_SeekBar mvs_SeekBar,int progress,boolean fromUser)
				{
					// The flag follows fromUser: true only while the user drags a slider, false
					// for progress set from code.
					VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
					
					for(int i=0;i<6;i++)
					{
						if(mvs_SeekBar.getId()==SB_SetDelay_SeekBar[i].getId())
						{
							OutputChannelSel=i;
							break;
						}
					}
					
					PageViewNum=242;
					FlashSetDelayChannelSel();
				    // The raw slider progress is stored as the channel delay. Only the button
				    // label goes through ChannelShowDelay for display.
				    RcvDeviceData.OUT_CH[OutputChannelSel].delay=progress;
				    B_SetDelay_Show[OutputChannelSel].setText(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay));
				}
			});
		}
		
		/*----------------------------------DelayInc onClick-----------------------------------*/		

		for(int i=0;i<6;i++)
		{
			B_SetDelay_Inc[i].setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View view) {
					for(int i=0;i<6;i++)
					{
						if(view.getId()==B_SetDelay_Inc[i].getId())
						{
							OutputChannelSel=i;
							break;
						}
					}
					
					SYNC_INCSUB=1;
					B_LongPress=true;
					
					return false;
				}
			});
		}

		for(int i=0;i<6;i++)
		{
			B_SetDelay_Inc[i].setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					switch (event.getAction())
	                {
	                	case MotionEvent.ACTION_DOWN:
	                		
	                		// Picks the channel on touch-down so that the move, up and cancel
	                		// cases below all act on the same button.
	                		for(int i=0;i<6;i++)
							{
								if(view.getId()==B_SetDelay_Inc[i].getId())
								{
									OutputChannelSel=i;
									break;
								}
							}
	           			    
	           			    FlashSetDelayChannelSel();
	                		B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button_press);
	                		
	                		break;
	                		
	                	case MotionEvent.ACTION_MOVE:
	                		
	                		B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
	                		
	                		break;
	                		
	                	case MotionEvent.ACTION_UP:
	                		
	                		DelayInc();
	                		// This also updates the dialog slider while the dialog is hidden,
	                		// keeping it in step with the row buttons.
	                		SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
	                		
	                		B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
	                		
	                		B_LongPress=false;
	                		
	                		break;
	                		
	                	default:                		
	                		
	                		B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
	                		B_LongPress=false;
	                		
	                		break;
	                }
					return false;
				}
			});
		}

		/*----------------------------------DelayDec onClick-----------------------------------*/

		for(int i=0;i<6;i++)
		{
			B_SetDelay_Sub[i].setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View view) {
					for(int i=0;i<6;i++)
					{
						if(view.getId()==B_SetDelay_Sub[i].getId())
						{
							OutputChannelSel=i;
							break;							
						}
					}
					
					SYNC_INCSUB=0;
					B_LongPress=true;
					
					return false;
				}
			});
		}
		
		for(int i=0;i<6;i++)
		{
			B_SetDelay_Sub[i].setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					switch (event.getAction())
	                {
	                	case MotionEvent.ACTION_DOWN:
	                		
	                		for(int i=0;i<6;i++)
							{
								if(view.getId()==B_SetDelay_Sub[i].getId())
								{
									OutputChannelSel=i;
									break;
								}
							}
							
							FlashSetDelayChannelSel();
	           			    B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button_press);
	           			
	           			    break;
	           			
	                	case MotionEvent.ACTION_MOVE:
	           			
	                		B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
	           			
	                		break;
	           			
	                	case MotionEvent.ACTION_UP:
	           			
	                		DelaySub();
	                		SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
	           			
	                		B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
	           			
	                		B_LongPress=false;
	           				
	                		break;
	           				
	                	default:                		
	           				
	                		B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
	                		B_LongPress=false;
	           				
	                		break;
	                }
					return false;
				}
			});
		}
		
		/*-------------------------------------SetDelayUnit---------------------------------------*/
		
		B_CM.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				// Every unit change follows the same order: set DelayUnit, update the button
				// highlight, tell the dialog slider, then refresh the displayed delays. The button
				// and its surrounding layout do the same thing.
				DelayUnit=1;
    			SetDelayUnit();
    			SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
    			UnitDelayTimeShow();
			}
		});

		B_MS.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				DelayUnit=2;
    			SetDelayUnit();
    			SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
    			UnitDelayTimeShow();
			}
		});

		B_Inch.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				DelayUnit=3;
    			SetDelayUnit();
    			SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
    			UnitDelayTimeShow();
			}
		});
		
		LLyout_CM.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				DelayUnit=1;
    			SetDelayUnit();
    			SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
    			UnitDelayTimeShow();
			}
		});

		LLyout_MS.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				DelayUnit=2;
    			SetDelayUnit();
    			SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
    			UnitDelayTimeShow();
			}
		});

		LLyout_Inch.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				DelayUnit=3;
    			SetDelayUnit();
    			SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
    			UnitDelayTimeShow();
			}
		});
	}
	
	// All three buttons are first reset to normal. A DelayUnit other than 1, 2 or 3 leaves none of
	// them highlighted.
	void SetDelayUnit()
	{
		B_CM.setBackgroundResource(R.drawable.delay_unit_normal);
		B_MS.setBackgroundResource(R.drawable.delay_unit_normal);
		B_Inch.setBackgroundResource(R.drawable.delay_unit_normal);
		
		switch(DelayUnit)
		{
			case 1:
				
				B_CM.setBackgroundResource(R.drawable.delay_unit_press);
				
				break;
				
			case 2:
				
				B_MS.setBackgroundResource(R.drawable.delay_unit_press);
				
				break;
				
			case 3:
				
				B_Inch.setBackgroundResource(R.drawable.delay_unit_press);
				
				break;
		}
	}
	/*------------------------------------------Filter Function----------------------------------------------*/
	void FlashFilterType()
	{
		for(int i=0;i<6;i++)
		{
			// Raw values above 2 are reset to 0 and written back into the device data before use
			// as a Filter_list index, so the list needs at least three entries. Negative values
			// are not clamped.
			if(RcvDeviceData.OUT_CH[i].h_filter>2)
			{
				RcvDeviceData.OUT_CH[i].h_filter=0;
			}
			
			if(RcvDeviceData.OUT_CH[i].l_filter>2)
			{
				RcvDeviceData.OUT_CH[i].l_filter=0;
			}
			
			B_HPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].h_filter));
			B_LPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].l_filter));
		}
	}
	
	/*-----------------------------------------XOver Function----------------------------------------------*/

	void FlashXOverOct()
	{
		for(int i=0;i<6;i++)
		{
			if("B6S".equals("B6S"))
			{
				// Levels 0..8 index Oct_list directly and 9 uses entry 9. Any larger level leaves
				// the button text unchanged and keeps the stored value.
				if(RcvDeviceData.OUT_CH[i].h_level<9)
				{
					B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level));
				}
				else if(RcvDeviceData.OUT_CH[i].h_level==9)
				{
					B_HPOct[i].setText(Oct_list.get(9));
				}
				
				if(RcvDeviceData.OUT_CH[i].l_level<9)
				{
					B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level));
				}
				else if(RcvDeviceData.OUT_CH[i].l_level==9)
				{
					B_LPOct[i].setText(Oct_list.get(9));
				}				
			}
			else
			{
				if(RcvDeviceData.OUT_CH[i].h_level<9)
				{
					B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level));
				}
				else
				{
					RcvDeviceData.OUT_CH[i].h_level=0;
					B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level));
				}
				
				if(RcvDeviceData.OUT_CH[i].l_level<9)
				{
					B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level));
				}
				else
				{
					RcvDeviceData.OUT_CH[i].l_level=0;
					B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level));
				}
			}
		}
	}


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

 
 
 
 
	
	// The eight button arrays must be filled before this runs, because every loop below
	// dereferences all six slots.
	void AddViewXOverPageListener() {	
		// List positions are stored directly as the filter type, so 0 is LR, 1 is B and 2 is BW;
		// reordering the entries changes the stored values.
		Filter_list = new ArrayList<String>();
		Filter_list.add(this.getResources().getString(R.string.FilterLR));
		Filter_list.add(this.getResources().getString(R.string.FilterB));
		Filter_list.add(this.getResources().getString(R.string.FilterBW));
		
		// Eight entries, 12 dB to 48 dB in 6 dB steps and then OFF; the chosen position 0 to 7 is
		// stored as the slope level.
		Oct_list = new ArrayList<String>();
		
		 if("B6S".equals("B6S")  )
	      {
	    	Oct_list.add(this.getResources().getString(R.string.Otc12dB));
			Oct_list.add(this.getResources().getString(R.string.Otc18dB));
			Oct_list.add(this.getResources().getString(R.string.Otc24dB));
			Oct_list.add(this.getResources().getString(R.string.Otc30dB));
			Oct_list.add(this.getResources().getString(R.string.Otc36dB));
			Oct_list.add(this.getResources().getString(R.string.Otc42dB));
			Oct_list.add(this.getResources().getString(R.string.Otc48dB));
			Oct_list.add(this.getResources().getString(R.string.OtcOFF));
	      }
	      else
	       {
	      Oct_list.add(this.getResources().getString(R.string.Otc12dB));
		  Oct_list.add(this.getResources().getString(R.string.Otc18dB));
		  Oct_list.add(this.getResources().getString(R.string.Otc24dB));
		  Oct_list.add(this.getResources().getString(R.string.Otc30dB));
		  Oct_list.add(this.getResources().getString(R.string.Otc36dB));
		  Oct_list.add(this.getResources().getString(R.string.Otc42dB));
		  Oct_list.add(this.getResources().getString(R.string.Otc48dB));
		  Oct_list.add(this.getResources().getString(R.string.OtcOFF));
	       }
		
	
		
		FlashFilterType();
		FlashXOverOct();
		FlashXOverFreq();
 
 
		final Dialog FreqSeekBarDialog = new Dialog(ControlPCActivity.this);		
		LayoutInflater inflaterSeekBarDialog=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		V_FreqSeekBarDialog =inflaterSeekBarDialog.inflate(R.layout.seekbar_dialog, (ViewGroup) findViewById(R.id.id_llyout_freq_dialog_seekbar));
		FreqSeekBarDialog.setContentView(V_FreqSeekBarDialog);		
		FreqSeekBarDialog.setTitle(R.string.SetFreq);
		  
		 
		FreqDialogB_INC=(Button)V_FreqSeekBarDialog.findViewById(R.id.id_b_freq_dialog_inc);
		FreqDialogB_SUB=(Button)V_FreqSeekBarDialog.findViewById(R.id.id_b_freq_dialog_sub);		
		FreqDialogButton=(Button)V_FreqSeekBarDialog.findViewById(R.id.id_freq_dialog_button);
		FreqDialogSeekBar=(MHS_Num_SeekBar)V_FreqSeekBarDialog.findViewById(R.id.id_freq_dialog_seekbar);

		// Text size and padding of the seek bar depend on the screen size
		if(ScreenWidth<=600)
		{
			FreqDialogSeekBar.setTextSize(23);
			FreqDialogSeekBar.setTextPadding(17,0);
		}
		else if(ScreenWidth>=600 && ScreenWidth<800)
		{
			FreqDialogSeekBar.setTextPadding(67,0);
			
			FreqDialogSeekBar.setTextSize(23);
		}				
		else if(ScreenWidth==800&& ScreenHeight==1232)
		{   
			FreqDialogSeekBar.setTextSize(15);
		}
		else if(ScreenWidth>=800&&ScreenWidth<1100)
		{
			FreqDialogSeekBar.setTextPadding(100,0);
			FreqDialogSeekBar.setTextSize(33);
		}
		else if(ScreenWidth>=1100&&ScreenWidth<1500)
		{
			FreqDialogSeekBar.setTextPadding(132,0);			
			FreqDialogSeekBar.setTextSize(48);
		}
		else if(ScreenWidth>=1500)
		{ 
			FreqDialogSeekBar.setTextPadding(132,0);			
			FreqDialogSeekBar.setTextSize(48); 
		}     
		
		
		FreqDialogSeekBar.setTextUnit("Hz");
		FreqDialogSeekBar.setTextColor(Color.WHITE);   
		FreqDialogSeekBar.setMyPadding(10,10,10,10);		 
		FreqDialogSeekBar.setImagePadding(0,1);           
		// The slider works in steps 0 to 240, not in Hz; frequencies are converted to and from
		// this index.
		FreqDialogSeekBar.setMax(240);
		FreqDialogSeekBar.SetSeekbarMin(0);
		 		
		
		FreqDialogButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				FreqSeekBarDialog.cancel();			   
			}
		});
		 

		FreqDialogSeekBar.setOnSeekBarChangeListener(mhsb_Num_FreqDialog_ChangeListener);
		
		FreqDialogB_SUB.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
			
				// 0 marks a long press on the minus button and 1 on the plus button.
				SYNC_INCSUB=0;
				B_LongPress=true;
				// Returning false leaves the touch unconsumed.
				return false;	
			}
		});
		
		
		FreqDialogB_SUB.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the background changes on down and move; a step is taken only on release.
				switch(event.getAction()) {
				  case MotionEvent.ACTION_DOWN:
					  FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub_press);
					break;
				  case MotionEvent.ACTION_MOVE:
					  FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					break;
				  case MotionEvent.ACTION_UP:
					  // Called before B_LongPress is cleared, so it still sees the flag set by
					  // onLongClick.
					  XOverFreqLongPressSubFlash();
					  FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					  B_LongPress=false;
					break;
				  // Cancel and other actions clear the long-press flag without taking a step.
				  default:
					  FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					  B_LongPress=false;
					break;
				}
				// Returning false keeps the button's own touch handling, so long-click detection
				// still runs; returning true would stop onLongClick from ever firing.
				return false;
			}
		});
	 
	 
		FreqDialogB_INC.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
			 
					// 1 marks a long press on the plus button.
					SYNC_INCSUB=1;
					B_LongPress=true;
				return false;
			}
		});
		FreqDialogB_INC.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				  case MotionEvent.ACTION_DOWN:
					  FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc_press);
					break;
				  case MotionEvent.ACTION_MOVE:
					  FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					break;
				  case MotionEvent.ACTION_UP:
					  XOverFreqLongPressIncFlash();
					  FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					  B_LongPress=false;
					break;
				  default:
					  FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					  B_LongPress=false;
					break;
				}
				return false;
			}
		});		
		
		
		
		for(int i=0;i<6;i++)	 
		{	 
		
		 
		 
			 		B_HPFilter[i].setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View view) {
							// Find the channel whose button was tapped
                            for(int j=0;j<6;j++)  
                            {     
			 					 // Matching by view id requires the six buttons to have distinct
			 					 // ids; with no match the previous channel stays selected.
			 					 if(view.getId()==B_HPFilter[j].getId())
			 					 { OutputChannelSel=j;break;}}		    
				 
                            View myView = getLayoutInflater().inflate(R.layout.pop,	 null);	 
			 					// A new popup replaces pw on every tap, and the item handler
			 					// dismisses whichever one pw then holds.
			 					pw = new PopupWindow(myView,ViewGroup.LayoutParams.WRAP_CONTENT, FifterPopWindowHeight,true);	
			 					// A focusable popup needs a background to close when touched
			 					// outside it.
			 					pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.xoverfo_bg));	 
			 					pw.setFocusable(true);							  				 
			 					pw.showAsDropDown(B_HPFilter[OutputChannelSel]);					 
			 					
			 				ListView lv = (ListView)myView.findViewById(R.id.lv_pop);	 
			 					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Filter_list,0));
			 					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
			 
			 						@Override
			 						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			 								pw.dismiss();     
				 		
			 								B_HPFilter[OutputChannelSel].setText(Filter_list.get(position));						  
			 								B_HPFilter[OutputChannelSel].setTextColor( getResources().getColor(R.color.text_color_xoverset));			 
			   
				 							RcvDeviceData.OUT_CH[OutputChannelSel].h_filter=position;
	
			 								// UI_Type tells FlashChannelGroupingUI what changed: 1
			 								// HP filter, 2 HP slope, 4 LP filter, 5 LP slope. It
			 								// is static, so it must be set just before that call.
			 								DataStruct.UI_Type=1;
	 		  
			 								FlashChannelGroupingUI();
							 				
		
			 						}
			 					});	
						}
			 		});		
			 		
		 	 	 			 	 
		}
		 
		
		for(int i=0;i<6;i++)	 
		{	 
		 
		 
			       B_HPOct[i].setOnClickListener(new View.OnClickListener() {				
					@Override
					public void onClick(View view) {
						  for(int j=0;j<6;j++)  
                            {     
		 					 if(view.getId()==B_HPOct[j].getId())
		 					 { OutputChannelSel=j;break;}}		    
			 
                          View myView = getLayoutInflater().inflate(R.layout.pop,	 null);	 
		 					// Slope lists use their own popup height, separate from the filter
		 					// lists.
		 					pw = new PopupWindow(myView,ViewGroup.LayoutParams.WRAP_CONTENT,OctPopWindowHeight,true);	
		 					pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.xoverfo_bg));	 
		 					pw.setFocusable(true);							  				 
		 					pw.showAsDropDown(B_HPOct[OutputChannelSel]);					 
		 					
		 				ListView lv = (ListView)myView.findViewById(R.id.lv_pop);	 
		 					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Oct_list,0));
		 					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
		 
		 						@Override
		 						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		 								pw.dismiss();     
		 		
		 								if("B6S".equals("B6S"))
		 		      		      {
		 		      		    		if(position<9)   	RcvDeviceData.OUT_CH[OutputChannelSel].h_level=position;
		 		      		    		else if(position==9)   	RcvDeviceData.OUT_CH[OutputChannelSel].h_level=9;
		 		      		      }
		 		      		      else
		 		      		       {
		 		      		    	  RcvDeviceData.OUT_CH[OutputChannelSel].h_level=position;
		 		      		       }
		  				 	  			
		 								B_HPOct[OutputChannelSel].setText(Oct_list.get(position));							 
		 								B_HPOct[OutputChannelSel].setTextColor( getResources().getColor(R.color.text_color_xoverset));								
 
		    
		 								DataStruct.UI_Type=2;
	 		  
		 								FlashChannelGroupingUI();
						 				
	
		 						}
		 					});
						
					}
		 		});  
			       
			       
		 	}

		for(int i=0;i<6;i++)	 
		   {	 
		  
		 
		 
			      B_HPFreq[i].setOnClickListener(new View.OnClickListener() {				
					
		 			@Override
		 			public void onClick(View view) {
		 				 for(int j=0;j<6;j++)  
                            {     
				 		 	  if(view.getId()==B_HPFreq[j].getId()) 
				 		 	 { OutputChannelSel=j;break;}
				 		 	 
				 		 	  }  
		 				  
		 			    // true edits the high-pass frequency and false the low-pass one, for the
		 			    // shared dialog's listener.
		 			    Bool_HLP=true;				        
				         PageViewNum=243; 
			 	         // The dialog is shown before the slider is refreshed and positioned on
			 	         // the channel's current frequency.
			 	         FreqSeekBarDialog.show();  			        
		 	         
			 	         FlashFreqDialogSeekBarProgress();  
			 	         
			 	        FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq); 
			 	       // The high-pass frequency may not go above the low-pass frequency
			 	       FreqDialogSeekBar.setHP_MaxP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq));			      
			    	         
			    	         		 			 			 				 							 			                 
		 			}
		 		});   
			      
				       	
 			       
			 	}

	 	
		
		
	for(int i=0;i<6;i++)	 
	{	 
			 
			  B_LPFilter[i].setOnClickListener(new View.OnClickListener() {	
		 			@Override
					public void onClick(View view) {
						  for(int j=0;j<6;j++)  
                          {  
 				 		 	    if(view.getId()==B_LPFilter[j].getId())
				 					 { OutputChannelSel=j;break;}}		    
		 	 				  View myView = getLayoutInflater().inflate(R.layout.pop, null);
				 					pw = new PopupWindow(myView,ViewGroup.LayoutParams.WRAP_CONTENT, FifterPopWindowHeight,true);	
				 					pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.xoverfo_bg));	 
				 					pw.setFocusable(true);							  				 
				 					pw.showAsDropDown(B_LPFilter[OutputChannelSel]);					 
				 					
				 				ListView lv = (ListView)myView.findViewById(R.id.lv_pop);	 
				 					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Filter_list,0));
				 					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
				 
				 						@Override
				 						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				 								pw.dismiss();     
		 		
	
					 							RcvDeviceData.OUT_CH[OutputChannelSel].l_filter=position;
					 					
					 								
				 								B_LPFilter[OutputChannelSel].setText(Filter_list.get(position));						  
				 								B_LPFilter[OutputChannelSel].setTextColor( getResources().getColor(R.color.text_color_xoverset));			 
				   
			    
				 								
			 		  
				 								DataStruct.UI_Type=4;	
				 								
				 								FlashChannelGroupingUI();
								 				
			
				 						}
				 					});	
 		 	                    		 	
		 			}
			 		});	

		}
		
	for(int i=0;i<6;i++)	 
	{	 
			B_LPOct[i].setOnClickListener(new View.OnClickListener() {	
				  
		 			@Override
					public void onClick(View view) {
						  for(int j=0;j<6;j++)  
                          {  
 				 		 	   if(view.getId()==B_LPOct[j].getId())
				 					 { OutputChannelSel=j;break;}}		    
		 	 				  View myView = getLayoutInflater().inflate(R.layout.pop, null);
				 					pw = new PopupWindow(myView,ViewGroup.LayoutParams.WRAP_CONTENT, OctPopWindowHeight,true);	
				 					pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.xoverfo_bg));	 
				 					pw.setFocusable(true);							  				 
				 					pw.showAsDropDown(B_LPOct[OutputChannelSel]);					 
				 					
				 				ListView lv = (ListView)myView.findViewById(R.id.lv_pop);	 
				 					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Oct_list,0));
				 					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
				 
				 						@Override
				 						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				 								pw.dismiss();     
		 		
				 								 if("B6S".equals("B6S"))
		 		      		      {
		 		      		    		if(position<9)   	RcvDeviceData.OUT_CH[OutputChannelSel].l_level=position;
		 		      		    		else if(position==9)   	RcvDeviceData.OUT_CH[OutputChannelSel].l_level=9;
		 		      		      }
		 		      		      else
		 		      		       {
		 		      		    	  RcvDeviceData.OUT_CH[OutputChannelSel].l_level=position;
		 		      		       }
		 		      		  
				 								B_LPOct[OutputChannelSel].setText(Oct_list.get(position));	  
				 								B_LPOct[OutputChannelSel].setTextColor( getResources().getColor(R.color.text_color_xoverset)); 

		    
		    
				 								DataStruct.UI_Type=5; 	
				 		    
				 								FlashChannelGroupingUI();
 		    
				 						}
				 					});	     
 
			}
			});
	}

	for(int i=0;i<6;i++)	 
	{	
		
				B_LPFreq[i].setOnClickListener(new View.OnClickListener() {	 
		 			@Override
		 			public void onClick(View view) {
		 				 for(int j=0;j<6;j++)  
                         {   
				 		 	    if(view.getId()==B_LPFreq[j].getId())
				 		 	 { OutputChannelSel=j;break;}
				 		 	} 
		 				
                      	Bool_HLP=false;   
				          PageViewNum=243;                          
			 	         FreqSeekBarDialog.show();  
			 	         
			 	               	         	        	         				   
			 	      FlashFreqDialogSeekBarProgress(); 
			 	         
			 	         // Positioned on the low-pass frequency, which is what this dialog will
			 	         // edit.
			 	         FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq); 			 	       
			 	        // The low-pass frequency may not go below the high-pass frequency
			 	        FreqDialogSeekBar.setLP_MinP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq)); 
 
		         
					      			 			 			 				 							 			                 
		 			}
		 		});

	 	}
 
	}
	
    
	 
		     
	
	 
	
	
	 
	
	   // polar 0 shows the Polar_P label and any value of 1 or more the Polar_N label; a negative
	   // value matches neither branch and leaves the button unchanged.
	   void FlashPolar()
	    {
		   for(int i=0;i<6;i++)	   
	         {   
		           
		 	 		 if(RcvDeviceData.OUT_CH[i].polar==0)
		 	             {
		 	           	 	 B_OutPolar[i].setBackgroundResource(R.drawable.output_polar_n);					
		 	 			    	 B_OutPolar[i].setText(R.string.Polar_P);						 
		 	 			    	B_OutPolar[i].setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));   	 
		 	             }         
		 	     	 else if(RcvDeviceData.OUT_CH[i].polar>=1)
		 	     		  {
		 	     		 B_OutPolar[i].setBackgroundResource(R.drawable.output_polar_p);
		 	     		B_OutPolar[i].setText(R.string.Polar_N);
		 	     	 
		 	        	 B_OutPolar[i].setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));   	 
		 	     		  }		   
	         							
	       }  

	    }
	    	    
	  	      
	     // mute 0 shows the off drawable and 1 or more the on drawable; a negative value leaves
	     // the button unchanged.
	     void FlashMute()
		 {	            	    		
				 
		for(int i=0;i<6;i++)	   
		{  
		 
			if(RcvDeviceData.OUT_CH[i].mute==0)
			{	 
				B_OutMute[i].setBackgroundResource(R.drawable.output_mute_off_sel);  
		 		  	
			} 
			else if(RcvDeviceData.OUT_CH[i].mute>=1)
			{	 
				B_OutMute[i].setBackgroundResource(R.drawable.output_mute_on); 
		 		  	 	
			} 
	     
		}	
		 
		 }


	// Redraws the gain of all six outputs, so both channels of a pair show the same value after a
	// link copy.
	void FlashOutputChannelValume()
	{//刷新各通道音量SeekBar状态
		for(int i=0;i<6;i++){
				B_OutVal[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].gain/1));
				SB_Output_SeekBar[i]. setProgress(RcvDeviceData.OUT_CH[i].gain/1);
		}
		
	}
	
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


	// Rebuilds both tables from RcvDeviceData. Output channels 0..5 are grouped by their
	// linkgroup_num, and each group row is packed from slot 0. For example, channels 0 and 2 in
	// group 1 give LinkGroupMem[1] = {0, 2, 0xee, ...}.
	private void GetLinkMenb() // 得到组成员
	{
		int i, k1;
		int Num1, Num2, Num3, Num4, Num5, Num6, Num7, Num8, Num9, Num10;

		// 0xee marks an empty slot
		for (i = 0; i <= 10; i++)
			for (k1 = 0; k1 < 10; k1++)
				LinkGroupMem[i][k1] = 0xee;

		for (k1 = 0; k1 < 10; k1++)
		{
			OCLHadLinkBuf[k1] = 0xee;
		}

		// A linkgroup_num of 0 or above 6 marks the channel as unlinked (0xee).
		for (i = 0; i < 6; i++)
		{
			if ((RcvDeviceData.OUT_CH[i].linkgroup_num <= 6) && (RcvDeviceData.OUT_CH[i].linkgroup_num != 0))
				OCLHadLinkBuf[i] = RcvDeviceData.OUT_CH[i].linkgroup_num;
			else
				OCLHadLinkBuf[i] = 0xee;
		}

		Num1 = Num2 = Num3 = Num4 = Num5 = Num6 = Num7 = Num8 = Num9 = Num10 = 0;

		for (i = 0; i < 6; i++)
		{
			switch (OCLHadLinkBuf[i])
			{
			case 1:
			{
				LinkGroupMem[1][Num1] = i;
				Num1++;
				break;
			}
			case 2:
			{
				LinkGroupMem[2][Num2] = i;
				Num2++;
				break;
			}
			case 3:
			{
				LinkGroupMem[3][Num3] = i;
				Num3++;
				break;
			}
			case 4:
			{
				LinkGroupMem[4][Num4] = i;
				Num4++;
				break;
			}
			case 5:
			{
				LinkGroupMem[5][Num5] = i;
				Num5++;
				break;
			}
			case 6:
			{
				LinkGroupMem[6][Num6] = i;
				Num6++;
				break;
			}
			case 7:
			{
				LinkGroupMem[7][Num7] = i;
				Num7++;
				break;
			}
			case 8:
			{
				LinkGroupMem[8][Num8] = i;
				Num8++;
				break;
			}
			case 9:
			{
				LinkGroupMem[9][Num9] = i;
				Num9++;
				break;
			}
			case 10:
			{
				LinkGroupMem[10][Num10] = i;
				Num10++;
				break;
			}
			}
		}
	}

	// The first slot decides whether the group is shown, which relies on GetLinkMenb packing
	// members from slot 0.
	private void FlashUILinkGruop(int LinkGroup)
	{
		int i, j;
		String LinkBuf;

		if (LinkGroupMem[LinkGroup][0] != 0xee) // 该组有成员时才显示
		{
			LLY_OLGSel[LinkGroup].setVisibility(View.VISIBLE);
			B_OutGroupSel[LinkGroup].setVisibility(View.VISIBLE);
		}
		else
		{
			LLY_OLGSel[LinkGroup].setVisibility(View.GONE);
			B_OutGroupSel[LinkGroup].setVisibility(View.GONE);
		}
		LinkBuf = "";
		for (i = 0; i < 6; i++)
		{
			if (LinkGroupMem[LinkGroup][i] != 0xee)
				LinkBuf = LinkBuf + "CH" + String.valueOf(LinkGroupMem[LinkGroup][i] + 1) + ".";
		}
		TV_GNList[LinkGroup].setText(LinkBuf);

		if (LinkGroupMem[LinkGroup][0] != 0xee) // 选中该组并记下当前组号
		{
			for (j = 0; j < 10; j++)
				B_OutGroupSel[j].setBackgroundResource(R.drawable.outchannelllink_normal);
			B_OutGroupSel[LinkGroup].setBackgroundResource(R.drawable.outchannelllink_press);
			LinkGroupNo = LinkGroup;
		}
		else
		{
			// An empty group passes the selection to the first non-empty row 0..6. If all are
			// empty, LinkGroupNo and the highlight stay as they were.
			for (i = 0; i <= 6; i++)
			{
				if (LinkGroupMem[i][0] != 0xee)
				{
					for (j = 0; j < 10; j++)
						B_OutGroupSel[j].setBackgroundResource(R.drawable.outchannelllink_normal);
					B_OutGroupSel[i].setBackgroundResource(R.drawable.outchannelllink_press);
					LinkGroupNo = i;
					break;
				}
			}
		}

		for (i = 0; i < 6; i++)
		{
			// Group values outside 1..8 leave the button background unchanged.
			switch (B_OutchSel[i].getGroup())
			{
			case 1:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_a);
				break;
			case 2:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_b);
				break;
			case 3:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_c);
				break;
			case 4:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_d);
				break;
			case 5:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_e);
				break;
			case 6:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_f);
				break;
			case 7:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_g);
				break;
			case 8:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_h);
				break;
			}
		}
	}


	/*
	 * Output page setup: builds the volume and channel-link dialogs and wires the
	 * click, touch and seek-bar listeners to the output channel state.
	 */
	@SuppressWarnings("deprecation")
	void AddOutputPageListener(){

		// These refreshes run before any listener is attached, so they trigger none of the
		// handlers below.
		FlashOutputChannelValume();
		FlashPolar();
		FlashMute();
		//对话框
		//实例化对话框seekbar_valume_dialog.xml布局文件
		LayoutInflater inflaterOutValumeSeekBarDialog = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		V_OutValumeSeekBarDialog = inflaterOutValumeSeekBarDialog.inflate(R.layout.seekbar_valume_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_valume_dialog_seekbar));
		//实例化Dialog
		@SuppressWarnings("deprecation")
		final Dialog OutValumeSeekBarDialog = new Dialog(this);
		OutValumeSeekBarDialog.setContentView(V_OutValumeSeekBarDialog);
		//设置标题
		OutValumeSeekBarDialog.setTitle(R.string.SetValume);

		OutValumeDialogButton = (Button) V_OutValumeSeekBarDialog.findViewById(R.id.id_valume_dialog_button);
		OutValumeDialogSeekBar = (MHS_Num_SeekBar) V_OutValumeSeekBarDialog.findViewById(R.id.id_valume_dialog_seekbar);

		// ScreenWidth starts at 0, so without a measured width the smallest-screen text size and
		// padding apply. Widths of 1500 and up get the same settings as 1100 to 1499.
		if(ScreenWidth <= 600){
			OutValumeDialogSeekBar.setTextSize(23);
			OutValumeDialogSeekBar.setTextPadding(17, 0);
		}		
		else if(ScreenWidth >= 600 && ScreenWidth < 800){
			OutValumeDialogSeekBar.setTextPadding(65, 0);
			OutValumeDialogSeekBar.setTextSize(28);
		}
		//分辨率: 800 * 1232 ,宽度: 800
		else if(ScreenWidth == 800 && ScreenHeight == 1232){
			OutValumeDialogSeekBar.setTextSize(15);
		}
		else if(ScreenWidth >= 800 && ScreenWidth < 1100){
			OutValumeDialogSeekBar.setTextPadding(95, 0);
			OutValumeDialogSeekBar.setTextSize(45);
		}
		else if(ScreenWidth >= 1100 && ScreenWidth < 1500){
			OutValumeDialogSeekBar.setTextPadding(132, 0);
			OutValumeDialogSeekBar.setTextSize(48);
		}else if(ScreenWidth >= 1500){
			OutValumeDialogSeekBar.setTextPadding(132, 0);
			OutValumeDialogSeekBar.setTextSize(48);
		}	

		OutValumeDialogSeekBar.setTextUnit("dB");
		OutValumeDialogSeekBar.setTextColor(Color.WHITE);
		OutValumeDialogSeekBar.setMyPadding(10, 10, 10, 10);
		OutValumeDialogSeekBar.setImagePadding(0,1);

		OutValumeDialogButton.setOnClickListener(new OnClickListener(){ 
			@Override 
			public void onClick(View view) {
				// Closing the volume dialog does nothing more than cancel it. The gain is already
				// written as the bar moves.
				OutValumeSeekBarDialog.cancel();
			} 
		});

		// The listener's current value is read here, so it must be assigned before this method
		// runs. A later reassignment is not picked up.
		OutValumeDialogSeekBar.setOnSeekBarChangeListener(mhsb_Num_OutValume_ChangeListener);

		//声道选择对话框
		//实例化对话框outchannellink_operation_dialog.xml布局文件
		LayoutInflater inflater_OCTLink_ConfirmDialog = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		V_OutChannelLink_Dialog = inflater_OCTLink_ConfirmDialog.inflate(R.layout.outchannellink_operation_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_outchannellink));
		//实例化Dialog
		final Dialog OutChannelLinkOptDialog = new Dialog(this);
		OutChannelLinkOptDialog.setContentView(V_OutChannelLink_Dialog);
		//设置标题
		OutChannelLinkOptDialog.setTitle(R.string.LinkBase);

		LLyout_OutLink[0] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch0);
		LLyout_OutLink[1] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch1);
		LLyout_OutLink[2] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch2);
		LLyout_OutLink[3] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch3);
		LLyout_OutLink[4] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch4);
		LLyout_OutLink[5] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch5);

		B_OutLink[0] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch0);
		B_OutLink[1] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch1);
		B_OutLink[2] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch2);
		B_OutLink[3] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch3);
		B_OutLink[4] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch4);
		B_OutLink[5] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch5);


		B_OCTLink_Cancle = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_octlink_cancle);
		B_OCTLink_Sure = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_octlink_sure);

		for(int i = 0;i < 6; i++){
			LLyout_OutLink[i].setOnClickListener(new OnClickListener(){ 
				@Override 
				public void onClick(View view) {

					for(int i = 0; i < 6; i++){
						// Rows are matched by view id, so the six rows need distinct ids. With no
						// match, LinkChannleBase keeps its earlier value.
						if(view.getId() == LLyout_OutLink[i].getId()){
							LinkChannleBase = i;
							break;
						}
					}

					//清除选择
					for(int i = 0;i < 6; i++){
						// All six buttons are reset first so that only the chosen base shows as
						// pressed.
						B_OutLink[i].setBackgroundResource(R.drawable.outchannelllink_normal);
					}
					//将选中的设置为：按下
					B_OutLink[LinkChannleBase].setBackgroundResource(R.drawable.outchannelllink_press);
				} 
			});



		}


		B_OCTLink_Sure.setOnClickListener(new OnClickListener(){ 
			@Override 
			public void onClick(View view) {
				Log.v("用户点击了确认按钮", String.valueOf(ChannelConClick));
				OutChannelLinkOptDialog.cancel();

				// ChannelConClick records which coupling row opened the dialog: 0 front, 1 rear, 2
				// all. Any other value closes the dialog without setting a flag.
				switch(ChannelConClick){
				case 0:
					ChannelConFLR = 1;
					B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_press);
					break;
				case 1:
					ChannelConRLR = 1;
					B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_press);
					break;
				case 2:
					ChannelConCS = 1;
					B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_press);
					break;
				default: 
					break;
				}
				// The coupling flag is set before the selection refresh and ChannelLink run.
				FlashOutputChannelSel();
				ChannelLink();
			} 
		}); 

		B_OCTLink_Cancle.setOnClickListener(new OnClickListener(){ 
			@Override 
			public void onClick(View view) {
				// Cancel leaves the coupling flags and button backgrounds unchanged.
				OutChannelLinkOptDialog.cancel();
			} 
		}); 

		// When the pair is coupled, a tap uncouples it at once with no dialog. Otherwise the
		// dialog shows only channels 0 and 1.
		LLyout_FLRCom.setOnClickListener(new OnClickListener(){ 
			@Override 
			public void onClick(View view) {
				ChannelConClick = 0;
				if(ChannelConFLR == 1){
					ChannelConFLR = 0;
					FlashOutputChannelSel();
					B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
				}
				else if(ChannelConFLR == 0){

					// The default base is the first channel of the pair, matching the button drawn
					// as pressed below.
					LinkChannleBase = 0;

					OutChannelLinkOptDialog.setTitle(R.string.FrontCoupling);
					OutChannelLinkOptDialog.show();

					for(int i = 0; i < 6; i++){
						LLyout_OutLink[i].setVisibility(View.GONE);
					}
					LLyout_OutLink[0].setVisibility(View.VISIBLE);
					LLyout_OutLink[1].setVisibility(View.VISIBLE);	

					B_OutLink[0].setBackgroundResource(R.drawable.outchannelllink_press);
					B_OutLink[1].setBackgroundResource(R.drawable.outchannelllink_normal);
				}
			} 
		}); 

		LLyout_RLRCom.setOnClickListener(new OnClickListener(){ 
			@Override 
			public void onClick(View view) {
				ChannelConClick = 1;
				if(ChannelConRLR == 1){
					ChannelConRLR = 0;
					FlashOutputChannelSel();
					B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
				}
				else if(ChannelConRLR == 0){

					// The rear pair is channels 2 and 3, and the default base is 2.
					LinkChannleBase = 2;

					OutChannelLinkOptDialog.setTitle(R.string.RearCoupling);
					OutChannelLinkOptDialog.show();

					for(int i = 0; i < 6; i++){
						LLyout_OutLink[i].setVisibility(View.GONE);
					}
					LLyout_OutLink[2].setVisibility(View.VISIBLE);
					LLyout_OutLink[3].setVisibility(View.VISIBLE);	

					B_OutLink[2].setBackgroundResource(R.drawable.outchannelllink_press);
					B_OutLink[3].setBackgroundResource(R.drawable.outchannelllink_normal);	
				}

			} 
		}); 

		LLyout_AllCom.setOnClickListener(new OnClickListener(){ 
			@Override 
			public void onClick(View view) {
				ChannelConClick = 2;
				if(ChannelConCS == 1){
					ChannelConCS = 0;
					FlashOutputChannelSel();
					B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
				}
				else if(ChannelConCS == 0){

					// This pair is channels 4 and 5, and the default base is 4.
					LinkChannleBase = 4;

					OutChannelLinkOptDialog.setTitle(R.string.AllCoupling);
					OutChannelLinkOptDialog.show();

					for(int i = 0; i < 6; i++){
						LLyout_OutLink[i].setVisibility(View.GONE);
					}
					LLyout_OutLink[4].setVisibility(View.VISIBLE);
					LLyout_OutLink[5].setVisibility(View.VISIBLE);	

					B_OutLink[4].setBackgroundResource(R.drawable.outchannelllink_press);
					B_OutLink[5].setBackgroundResource(R.drawable.outchannelllink_normal);						
				}
			} 
		}); 

		for(int io = 0; io < 6; io++){

			SB_Output_SeekBar[io].setOnSeekBarChangeListener(new OnMSBEQSeekBarChangeListener(){
				@Override
				public void onProgressChanged(EQ_SeekBar mvs_SeekBar, int progress,boolean fromUser) {

					// While the user drags, the pager is told not to intercept the touch so the
					// drag moves the bar rather than the page. Programmatic changes pass false.
					VP_CHS_Pager.setNoScrollOnIntercept(fromUser);

					for(int i = 0;i < 6; i++){
						// The channel is found by seek-bar id. With no match, the previous
						// OutputChannelSel is used.
						if(mvs_SeekBar.getId() == SB_Output_SeekBar[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}					

					FlashOutputChannelSel();
					// Gain is stored one-to-one with progress. For example, progress 60 stores
					// gain 60 and the button shows "60".
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = progress * 1;
					//更新音量文本框
					B_OutVal[OutputChannelSel].setText(String.valueOf(progress));
					// UI_Type is set just before FlashChannelGroupingUI is called, so it must stay
					// ahead of that call.
					DataStruct.UI_Type = 7;
					FlashChannelGroupingUI();	

				}
			});

		}

		for(int i = 0; i < 6; i++){
			B_OutPolar[i].setOnClickListener(new OnClickListener(){ 
				@Override 
				public void onClick(View view) {

					for(int i = 0;i < 6; i++){
						if(view.getId() == B_OutPolar[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}

					FlashOutputChannelSel();

					// Polarity at 1 or more counts as set. A negative value matches neither branch
					// and is left unchanged.
					if(RcvDeviceData.OUT_CH[OutputChannelSel].polar >=1){
						RcvDeviceData.OUT_CH[OutputChannelSel].polar = 0;

						B_OutPolar[OutputChannelSel].setBackgroundResource(R.drawable.output_polar_n);
						B_OutPolar[OutputChannelSel].setText(R.string.Polar_P);
						B_OutPolar[OutputChannelSel].setTextColor(
								getResources().getColor(R.color.output_channel_Polar_P_text_color));

					}
					else if(RcvDeviceData.OUT_CH[OutputChannelSel].polar == 0){
						RcvDeviceData.OUT_CH[OutputChannelSel].polar = 1;

						B_OutPolar[OutputChannelSel].setBackgroundResource(R.drawable.output_polar_p);
						B_OutPolar[OutputChannelSel].setText(R.string.Polar_N);
						B_OutPolar[OutputChannelSel].setTextColor(
								getResources().getColor(R.color.output_channel_Polar_N_text_color));
					}
					DataStruct.UI_Type = 9;
					FlashChannelGroupingUI();	
				} 
			});	
		}

		for(int i = 0; i < 6; i++){
			B_OutMute[i].setOnClickListener(new OnClickListener(){ 
				@Override 
				public void onClick(View view) {
					for(int i = 0;i < 6; i++){
						if(view.getId() == B_OutMute[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}

					FlashOutputChannelSel();

					// Mute follows the same rule: 1 or more counts as on, and a negative value is
					// left unchanged.
					if(RcvDeviceData.OUT_CH[OutputChannelSel].mute >=1){
						RcvDeviceData.OUT_CH[OutputChannelSel].mute = 0;
						B_OutMute[OutputChannelSel].setBackgroundResource(R.drawable.output_mute_off_sel);
					}
					else if(RcvDeviceData.OUT_CH[OutputChannelSel].mute == 0){
						RcvDeviceData.OUT_CH[OutputChannelSel].mute = 1;
						B_OutMute[OutputChannelSel].setBackgroundResource(R.drawable.output_mute_on);
					}
				} 
			});	
		}

		for(int i = 0; i < 6; i++){
			B_OutValSub[i].setOnLongClickListener(new OnLongClickListener(){
				@Override
				public boolean onLongClick(View view) {

					for(int i = 0;i < 6; i++){
						if(view.getId() == B_OutValSub[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}

					// The direction is 0 for decrease. Returning false leaves the event
					// unconsumed, so the touch listener's ACTION_UP step still happens.
					SYNC_INCSUB = 0;		
					B_LongPress = true;
					return false;
				}
			});		
		}

		for(int i = 0; i < 6; i++){
			// This fires on every touch event and resets the direction to 0 (decrease) each time.
			// Returning false leaves the button's own handling, including long-press detection, in
			// place.
			B_OutValSub[i].setOnTouchListener(new OnTouchListener() {
				@Override 
				public boolean onTouch(View view, MotionEvent event) {
					for(int i = 0;i < 6; i++){
						if(view.getId() == B_OutValSub[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();
					SYNC_INCSUB = 0;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub_press);
						break;
					case MotionEvent.ACTION_UP:      
						B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub);
						// OutputValumeSub_Inc runs while B_LongPress still holds its long-press
						// value. The flag is cleared only afterwards, so keep this order.
						OutputValumeSub_Inc(false);
						B_LongPress = false;
						break;
					case MotionEvent.ACTION_MOVE:  
						B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub);
						break;      
					// Any other action, such as a cancel, clears the long-press flag without
					// applying a step.
					default:  
						B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub);
						B_LongPress = false;
						break;  
					}  
					return false;
				}  
			});		
		}

		for(int i = 0; i < 6; i++){
			B_OutVal[i].setOnClickListener(new OnClickListener(){ 
				@Override 
				public void onClick(View view) {

					for(int i = 0;i < 6; i++){
						if(view.getId() == B_OutVal[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}

					FlashOutputChannelSel();
					OutValumeSeekBarDialog.show();
					// Dividing by 1 undoes the one-to-one scale used when storing gain, so the
					// dialog opens at the stored value.
					OutValumeDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 1);
				} 
			});		
		}

		for(int i = 0; i < 6; i++){
			B_OutValInc[i].setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {

					for(int i = 0;i < 6; i++){
						if(view.getId() == B_OutValInc[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}

					// The direction is 1 for increase. Returning false leaves the event
					// unconsumed, as on the decrease button.
					SYNC_INCSUB = 1;
					B_LongPress = true;
					return false;
				}
			});		
		}
		for(int i = 0; i < 6; i++){
			B_OutValInc[i].setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent event) {

					for(int i = 0;i < 6; i++){
						if(view.getId() == B_OutValInc[i].getId()){
							OutputChannelSel = i;
							break;
						}
					}

					FlashOutputChannelSel();
					// This is the same flow as the decrease button, with the direction forced to 1
					// on every event.
					SYNC_INCSUB = 1;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc_press);
						break;
					case MotionEvent.ACTION_UP:      
						B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc);
						OutputValumeSub_Inc(false);
						B_LongPress = false;
						break;
					case MotionEvent.ACTION_MOVE:  
						B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc);
						break;      
					default:  
						B_LongPress = false;
						B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc);
						break;  
					}  
					return false;
				}  
			});				
		}
	}


	// Fills the 100, 1K and 10K columns of all six outputs from EQ bands 7, 17 and 27, taking 400
	// off each stored level to get the slider position.
	public void FlashEQ_GainFreq() {
		for (int i = 0; i < 6; i++) {
			TV_EQ_Gain100[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[i].EQ[7].level - 400));
			TV_EQ_Gain1K[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[i].EQ[17].level - 400));
			TV_EQ_Gain10K[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[i].EQ[27].level - 400));

			TV_Freq_Gain100[i].setText(RcvDeviceData.OUT_CH[i].EQ[7].freq + "Hz");
			TV_Freq_Gain1K[i].setText(RcvDeviceData.OUT_CH[i].EQ[17].freq + "Hz");
			TV_Freq_Gain10K[i].setText(RcvDeviceData.OUT_CH[i].EQ[27].freq + "Hz");

			SB_EQ_100[i].setProgress(RcvDeviceData.OUT_CH[i].EQ[7].level - 400);
			SB_EQ_1K[i].setProgress(RcvDeviceData.OUT_CH[i].EQ[17].level - 400);
			SB_EQ_10K[i].setProgress(RcvDeviceData.OUT_CH[i].EQ[27].level - 400);
		}
	}

	// Stores the current EQ into the store and buffer for the selected output before the settings
	// screen starts, then sends what=11 to the handler two seconds later.
	private void GotoEQUI() {
		B_EQ_Name[OutputChannelSel].setText(getResources().getString(R.string.Loading));
		Message msg = Message.obtain();
		msg.what = WHAT_IS_RESET_EQ_CHNAME;
		mHandler.sendMessageDelayed(msg, 2000);
		SaveEQTo_EQ_Store();
		SaveEQTo_EQ_Buf(OutputChannelSel);

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("OutputChannel", OutputChannelSel);
		int chLinkValume = 0;
		PageViewNum = 246;
		
		bundle.putInt("chLinkValume", chLinkValume);
		intent.putExtras(bundle);// 数据传送
		startActivity(intent);
	}

	private void AddEQPageListener() {
		for (int i = 0; i < 6; i++) {
			LLyout_EQ[i].setOnLongClickListener(new View.OnLongClickListener() {// 长按进入设置界面

				@Override
				public boolean onLongClick(View view) {
					for (int i = 0; i < 6; i++) {
						if (view.getId() == LLyout_EQ[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashEQChannelSel();
					GotoEQUI();
					return false;
				}
			});

			B_EQ_Name[i].setOnClickListener(new View.OnClickListener() {// 短按进入设置界面
				@Override
				public void onClick(View view) {
					for (int i = 0; i < 6; i++) {
						if (view.getId() == B_EQ_Name[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashEQChannelSel();
					GotoEQUI();
				}
			});
		}

		for (int i = 0; i < 6; i++) {
			SB_EQ_100[i].setProgressMax(400);
			SB_EQ_100[i]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {

						@Override
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							// The channel is found by matching view ids, so the six sliders need
							// distinct ids; with no match OutputChannelSel keeps its previous
							// channel.
							for (int i = 0; i < 6; i++) {
								if (mvs_SeekBar.getId() == SB_EQ_100[i].getId()) {
									OutputChannelSel = i;
									break;
								}
							}
							FlashEQChannelSel();

							// 数值跟随拉动
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[7].level = progress + 400;
							// The same level is copied into the shared DataStructBuf so both
							// copies hold the same value after every drag.
							DataStruct.DataStructBuf.OUT_CH[OutputChannelSel].EQ[7].level = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[7].level;

							TV_EQ_Gain100[OutputChannelSel]
									.setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[7].level - 400));
							// Each slider row sets its own UI_Type, 10, 11 or 12, before the
							// grouping refresh reads it.
							DataStruct.UI_Type = 10;
							FlashChannelGroupingUI();

						}
					});
		}
		for (int i = 0; i < 6; i++) {
			SB_EQ_1K[i].setProgressMax(400);
			SB_EQ_1K[i]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {

						@Override
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							for (int i = 0; i < 6; i++) {
								if (mvs_SeekBar.getId() == SB_EQ_1K[i].getId()) {
									OutputChannelSel = i;
									break;
								}
							}
							FlashEQChannelSel();

							// 数值跟随拉动
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[17].level = progress + 400;
							DataStruct.DataStructBuf.OUT_CH[OutputChannelSel].EQ[17].level = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[17].level;

							TV_EQ_Gain1K[OutputChannelSel]
									.setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[17].level - 400));
							DataStruct.UI_Type = 11;
							FlashChannelGroupingUI();

						}
					});
		}

		for (int i = 0; i < 6; i++) {
			SB_EQ_10K[i].setProgressMax(400);
			SB_EQ_10K[i]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {

						@Override
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							for (int i = 0; i < 6; i++) {
								if (mvs_SeekBar.getId() == SB_EQ_10K[i].getId()) {
									OutputChannelSel = i;
									break;
								}
							}
							FlashEQChannelSel();

							// 数值跟随拉动
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[27].level = progress + 400;
							DataStruct.DataStructBuf.OUT_CH[OutputChannelSel].EQ[27].level = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[27].level;
							TV_EQ_Gain10K[OutputChannelSel]
									.setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[27].level - 400));
							DataStruct.UI_Type = 12;
							FlashChannelGroupingUI();

						}

					});
		}

		FlashEQ_GainFreq();
	}

	void AddAboutPageListener() {
		final Dialog Set_HeadData_Version_Dialog = new Dialog(this);
		LayoutInflater inflaterSet_HD_MCUVDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_Set_HD_MCUV_Dialog = inflaterSet_HD_MCUVDialog.inflate(
				R.layout.set_headdata_mcuversions_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_dialog_set_head_version));

		// 添加View到Dialog中
		Set_HeadData_Version_Dialog.setContentView(V_Set_HD_MCUV_Dialog);
		Set_HeadData_Version_Dialog.setTitle(R.string.ChangeMachine);

		// 初始化xml
		B_CHM_Save = (Button) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_chm_store);
		B_CHM_Recall = (Button) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_chm_recall);

		TV_Set_HD = (TextView) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_tv_set_head);
		TV_Set_MCUV = (TextView) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_tv_set_version);

		ET_Set_HD = (EditText) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_et_set_head);
		ET_Set_MCUV = (EditText) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_et_set_version);

		B_Sure_Set_HD_MCUV = (Button) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_set_head_version);

		TV_Set_HD.setText(getResources().getString(R.string.SetHeadData));
		TV_Set_MCUV.setText(getResources().getString(R.string.SetVersion));
		// Saves all six outputs, the input and the 50 delay fields into the shared store buffers.
		B_CHM_Save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// 存储1,2,3,4,5,6通道的数据
				for (int j = 0; j < 6; j++) {
					// ChannelBuf is refilled for each output, so it has to be copied out before
					// the next channel is filled.
					FillSedDataStruct(4, j);
					for (int i = 0; i < 296; i++) {
						DataStruct.Output_Sbuf[j][i] = ChannelBuf[i];
					}

				}
				FillSedDataStruct(3, 0);
				for (int i = 0; i < 112; i++) {
					DataStruct.Input_Sbuf[i] = ChannelBuf[i];
				}

				SendDelayDatabySystemChannel();
				for (int i = 0; i < 50; i++) {
					DataStruct.SDF_sbuf[i] = SoundDelayField[i];
				}
				Set_HeadData_Version_Dialog.cancel();
			}
		});
		B_CHM_Recall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Set_HeadData_Version_Dialog.cancel();

				// ChannelBuf is reused for each output, so each channel is applied before the next
				// one overwrites the buffer.
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < 296; i++) {
						ChannelBuf[i] = DataStruct.Output_Sbuf[j][i];
					}
					FillRecDataStruct(4, j, ChannelBuf, false);
				}

				FillRecDataStruct(3, 0, DataStruct.Input_Sbuf, false);
				for (int i = 0; i < 50; i++) {
					SoundDelayField[i] = DataStruct.SDF_sbuf[i];
				}
				// The screen is reloaded only after every channel and the delay fields are
				// restored.
				InitActivityMenu();// 载入通道初值
			}

		});

		Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The dialog opens on every sixth tap, and the count starts again from zero.
				if (++clickcnt >= 6) {
					clickcnt = 0;
					Set_HeadData_Version_Dialog.show();
				}
			}
		});

		B_Sure_Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The values are applied and the dialog closed only when both fields are filled
				// and the version has at least 9 characters; otherwise the dialog stays open.
				if (ET_Set_HD.getText().length() > 0
						&& ET_Set_MCUV.getText().length() > 0
						&& ET_Set_MCUV.length() >= 9) {
					DataStruct.HEAD_DATA = Integer.parseInt(String.valueOf(ET_Set_HD
							.getText()));// 设置HEAD值
					DataStruct.MCU_Versions = String.valueOf(ET_Set_MCUV.getText());// 设置版本号
					Set_HeadData_Version_Dialog.cancel();
					BT_COther = true;
					BTManualConnect = false;
				}
			}
		});

		//------------- 音量控制module控制 --------------
		MC_Valume.setOnMCSeekBarChangeListener(MainValumeCCChangeListener);
		b_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		mhs_seekbar.setOnSeekBarChangeListener(mhs_ChangeListener);

		// A width of exactly 600 takes the first branch, and widths of 1500 or more keep the bar's
		// default text size.
		if (ScreenWidth <= 600)
			mhs_num_seekbar.setTextSize(30);
		else if (ScreenWidth >= 600 && ScreenWidth < 800)
			mhs_num_seekbar.setTextSize(35);
		else if (ScreenWidth >= 800 && ScreenWidth < 1100)
			mhs_num_seekbar.setTextSize(45);
		else if (ScreenWidth >= 1100 && ScreenWidth < 1500)
			mhs_num_seekbar.setTextSize(50);

		mhs_num_seekbar.setTextUnit("dB");
		mhs_num_seekbar.setTextColor(Color.WHITE);
		// Ten pixels of padding on each side.
		mhs_num_seekbar.setMyPadding(30 / 3, 30 / 3, 30 / 3, 30 / 3);
		mhs_num_seekbar.setImagePadding(0, 1);
		mhs_num_seekbar.setTextPadding(0, 0);
		mhs_num_seekbar.setOnSeekBarChangeListener(mhs_num_ChangeListener);
	}

	// Clamps the four input volumes of the selected output to 0..100 and writes the clamped values
	// back before showing them.
	void FlashInputVal() {// 刷新音量Text val1
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 0;
		}

		B_WeightVal[0].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
		B_WeightVal[1].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
		B_WeightVal[2].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
		B_WeightVal[3].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
	}

	void FlashWeightSeekbar() {// 刷新音量Seekbar
		SB_Weight_SeekBar[0].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
		SB_Weight_SeekBar[1].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
		SB_Weight_SeekBar[2].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
		SB_Weight_SeekBar[3].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
	}

	void FlashWeightChannelSel() {// 刷新输出通道选择
		for (int i = 0; i < 6; i++)
			B_WeightOutCh[i].setBackgroundResource(R.drawable.btn_normal);
		// All six buttons are reset first so only the selected output shows as pressed.
		B_WeightOutCh[OutputChannelSel] .setBackgroundResource(R.drawable.btn_press);
		b_OutChSelButton.setText(String.valueOf(B_WeightOutCh[OutputChannelSel].getText()));// 刷新选择通道名
	}

	void FlashWeightInputChannelSel() {// 刷新输入通道选择背景
		for (int i = 0; i < 4; i++)		
			LLY_Weight[i].setBackgroundResource(R.drawable.layoutc_normal);			
		// inputChannelSel must lie in 0..3 to index the four input layouts.
		LLY_Weight[inputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
	}

	// The values are clamped before the sliders are set, so the sliders never get a volume outside
	// 0..100.
	void FlashWeightPage() {
		FlashWeightInputChannelSel();
		FlashWeightChannelSel();
		FlashInputVal();
		FlashWeightSeekbar();
	}

	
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
        		SB_BW.setProgress(295 - (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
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
				EQPageDialogSeekBar.setProgress((i+1));
				break;
			}
		}
    }

	private void initEQPageSeekBarDialog()
	{
		EQPageSeekBarDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterEQPageSeekBarDialog = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		V_EQPageSeekBarDialog = inflaterEQPageSeekBarDialog.inflate(R.layout.seekbar_dialog_eq_page,
				(ViewGroup) findViewById(R.id.id_llyout_seekbar_dialog_eq_page));
		EQPageSeekBarDialog.setContentView(V_EQPageSeekBarDialog);

		EQPageSeekBarDialog.setTitle(R.string.SetFreq);
		EQPageDialogB_INC = (Button) V_EQPageSeekBarDialog.findViewById(R.id.id_b_freq_dialog_inc);
		EQPageDialogB_SUB = (Button) V_EQPageSeekBarDialog.findViewById(R.id.id_b_freq_dialog_sub);
		EQPageDialogButton = (Button) V_EQPageSeekBarDialog.findViewById(R.id.id_freq_dialog_button);
		EQPageDialogSeekBar = (MHS_Num_SeekBar) V_EQPageSeekBarDialog.findViewById(R.id.id_freq_dialog_seekbar);
		if( ScreenWidth <= 600)
		{
			EQPageDialogSeekBar.setTextSize(23);
			EQPageDialogSeekBar.setTextPadding( 17 , 0 );
		}
		else if( ScreenWidth >= 600 && ScreenWidth < 800  )
		{
			EQPageDialogSeekBar.setTextPadding( 67 , 0 );
			EQPageDialogSeekBar.setTextSize(23);
		}
		else if( ScreenWidth == 800 && ScreenHeight == 1232 )
		{
			EQPageDialogSeekBar.setTextSize(15);
		}
		else if( ScreenWidth >= 800 && ScreenWidth < 1100 )
		{
			EQPageDialogSeekBar.setTextPadding( 100 , 0 );
			EQPageDialogSeekBar.setTextSize(33);
		}
		else if( ScreenWidth >= 1100 && ScreenWidth < 1500 )
		{
			EQPageDialogSeekBar.setTextPadding( 132 , 0 );
			EQPageDialogSeekBar.setTextSize(48);
		}
		else if( ScreenWidth >= 1500 )
		{
			EQPageDialogSeekBar.setTextPadding( 132 , 0 );
			EQPageDialogSeekBar.setTextSize(48);
		}
		EQPageDialogSeekBar.setTextUnit("Hz");
		EQPageDialogSeekBar.setTextColor(Color.WHITE);
		EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
		EQPageDialogSeekBar.setImagePadding(0, 1);
		EQPageDialogSeekBar.setTextPadding(25, 0);
		// The frequency seek bar has 241 positions, 0 to 240.
		EQPageDialogSeekBar.setMax(240);
		EQPageDialogSeekBar.SetSeekbarMin(0);
		EQPageDialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				EQPageSeekBarDialog.cancel();
			}
		});
		EQPageDialogSeekBar.setOnSeekBarChangeListener(EQPageDialog_ChangeListener);
		EQPageDialogB_SUB.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				SYNC_INCSUB = 0;
				B_LongPress = true;
				return false;
			}
		});
		// The touch listener returns false so the button still handles the event itself. Long
		// clicks are then still detected and set B_LongPress.
		EQPageDialogB_SUB.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case android.view.MotionEvent.ACTION_DOWN:
					EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub_press);
					break;
				// The direction is set before EQPressIncSubFlash runs, and B_LongPress is cleared
				// only afterwards. During that call it still shows whether the press was long.
				case android.view.MotionEvent.ACTION_UP:
					SYNC_INCSUB = 0;
					EQPressIncSubFlash();
					EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress = false;
					break;
				case android.view.MotionEvent.ACTION_MOVE:
					EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					break;
				// Other actions, such as a cancelled gesture, end a long press without stepping
				// the value.
				default:
					EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress = false;
					break;
				}
				return false;
			}
		});
		EQPageDialogB_INC.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				// SYNC_INCSUB is 1 for increment and 0 for decrement.
				SYNC_INCSUB = 1;
				B_LongPress = true;
				return false;
			}
		});
		EQPageDialogB_INC.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case android.view.MotionEvent.ACTION_DOWN:
					EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc_press);
					break;
				case android.view.MotionEvent.ACTION_UP:
					SYNC_INCSUB = 1;
					EQPressIncSubFlash();
					EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress = false;
					break;
				case android.view.MotionEvent.ACTION_MOVE:
					EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					break;
				default:
					EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress = false;
					break;
				}
				return false;
			}
		});
	}
	private String ChangeGainValume(int num){
		DecimalFormat decimalFormat=new DecimalFormat("0.0");
		// Maps a seek-bar value to dB in 0.1 dB steps, with 200 as 0 dB. Callers pass level - 400,
		// so level 600 shows "0.0dB", level 550 shows "-5.0dB" and level 620 shows "2.0dB".
		return decimalFormat.format( 0.0 - (200 - num)/10.0 ) + "dB";	
	}
	private String ChangeBWValume(int num){
		// Only values above 295 are clamped. The result indexes DataStruct.EQ_BW, so 295 is the
		// highest index read.
		if( num > 295 )num = 295;
		DecimalFormat decimalFormat=new DecimalFormat("0.000");
		return decimalFormat.format(DataStruct.EQ_BW[num]);
	}
	private void FlashEQPageUI() {		
		EQ_EQPage.SetEQData(RcvDeviceData.OUT_CH[OutputChannelSel]);
	}
	private void FlashEQPageChannelSel(){
		// There are six output-channel buttons, so OutputChannelSel must be 0 to 5.
		for( int i = 0 ;i < 6 ; i++){
			B_EQ_Ch[i].setBackgroundResource(R.drawable.btn_normal);
			B_EQ_Ch[i].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_normal));
		}
		B_EQ_Ch[OutputChannelSel].setBackgroundResource(R.drawable.btn_press);
		B_EQ_Ch[OutputChannelSel].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_press));
	}
	// Reloads all 31 band rows and the mode button for the selected channel, then refreshes the
	// bypass state and the selected band.
	private void FlashEQChannelSel(){
		FlashEQPageChannelSel();
		for( int i = 0 ; i < 31; i++ ){
			// Progress is level - 400, so the flat level 600 shows as 200.
			MVS_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level - 400);
			B_Gain[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level - 400));
			B_BW[i].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].bw));
			B_Freq[i].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].freq) + "Hz");
		}
		// eq_mode 1 is GEQ and 0 is PEQ. Any other value leaves the button and bool_EQ_ModeFlag
		// unchanged.
		if( RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1){
			bool_EQ_ModeFlag = true;
			B_EQSetEQMode.setText(R.string.GEQ_MODE);
			B_EQSetEQMode.setBackgroundResource(R.drawable.btn_normal);
			B_EQSetEQMode.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_normal));
		}else  if( RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0){
			B_EQSetEQMode.setText(R.string.PEQ_MODE);
			bool_EQ_ModeFlag = false;
			B_EQSetEQMode.setBackgroundResource(R.drawable.btn_press);
			B_EQSetEQMode.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_press));
		}
		// Every band of the selected channel's GainBuf row goes back to 600 on each channel
		// refresh.
		for( int i =0 ; i < 31; i++ ){
			GainBuf[OutputChannelSel][i] = 600;
		}
		CheckEQOneByOneLevel();
		CheckEQByPass();
		FlashEQSelItem();
		FlashEQPageUI();
	}
	// EQ_Num must be a band index from 0 to 30.
	private void FlashEQSelItem(){
		setEQColor(EQ_Num); 
		B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level - 400));
		B_BW[EQ_Num].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
		B_Freq[EQ_Num].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq) + "Hz");
		FlashFreqSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
	}
	private void ResetEQColor(){
		// In GEQ mode the frequency and bandwidth columns take the lock colour, and only gain and
		// the band id use the normal colour.
		if( RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0 ){ //PEQ模式
			for( int i = 0 ; i < 31 ; i++ ){
				B_Freq[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_BW[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_Gain[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_ID[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
			}
		}else{ 					//GEQ模式
			for( int i = 0 ; i < 31 ; i++ ){
				B_Freq[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_lock));
				B_BW[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_lock));
				B_Gain[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_ID[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
			}
		}
	}
	private void ResetEQColor( int num ){
		if( RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0 ){
			for( int i = 0 ; i < 31 ; i++ ){
				B_Freq[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_BW[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_Gain[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_ID[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
			}
		}else{ //GEQ模式
			for( int i = 0 ; i < 31 ; i++ ){
				B_Freq[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_lock));
				B_BW[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_lock));
				B_Gain[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
				B_ID[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
			}
		}
	}
	// Every row is reset first, so only band num stays highlighted. In GEQ mode its frequency and
	// bandwidth keep the lock colour.
	private void setEQColor( int num ){
		ResetEQColor();
		B_ID[num].setTextColor( getResources().getColor(R.color.eq_page_item_color_press) );
		if( RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0 ){
			B_BW[num].setTextColor( getResources().getColor(R.color.eq_page_item_color_press) );
			B_Gain[num].setTextColor( getResources().getColor(R.color.eq_page_item_color_press) );
			B_Freq[num].setTextColor( getResources().getColor(R.color.eq_page_item_color_press) );
		}else{
			B_BW[num].setTextColor( getResources().getColor(R.color.eq_page_item_color_lock) );
			B_Gain[num].setTextColor( getResources().getColor(R.color.eq_page_item_color_press) );
			B_Freq[num].setTextColor( getResources().getColor(R.color.eq_page_item_color_lock) );
		}
	}
	
	// Copies freq, level, bw, shf_db and type of all 31 bands of the selected channel from the
	// defaults, and resets its GainBuf row to 600.
	private void RestoreEQTo_EQ_Buf_Form_EQ_Default(){
		for(int j = 0; j < 31 ; j++){
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].freq 	= DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].freq; 
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].level 	= DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].level;
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].bw 	= DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].bw;  
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].shf_db = DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].shf_db;  
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].type 	= DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].type;
			GainBuf[OutputChannelSel][j] = 600;
		}
	}
	// The defaults are copied into RcvDeviceData before SaveEQTo_EQ_Store runs, so the defaults
	// are what gets saved for this channel.
	private void Set_Default(){
		RestoreEQTo_EQ_Buf_Form_EQ_Default();
		DataStruct.UI_Type = 17;
		FlashChannelGroupingUI();
		FlashEQChannelSel();
		B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_normal);
		this.SaveEQTo_EQ_Store(this.OutputChannelSel);
		B_EQSetRecover.setText(R.string.Restore_EQ);
	}
	void FlashFreqSeekBarProgress(int freq){
		for( int i = 0 ; i < 240 ; i++){
			// i stops at 239, so FREQ241[i + 1] reads at most index 240.
			if( freq >= DataStruct.FREQ241[i] && freq <= DataStruct.FREQ241[i + 1])
				break;
		}
	}
	private void CheckEQOneByOneLevel(){
		for( int i = 0 ; i < 31 ; i++)
		{
			// Level 600 is the flat band (0 dB). Any other level lights that band's reset button.
			if( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level == 600){
				B_ResetEQ[i].setBackgroundResource(R.drawable.eq_resetg_normal);
			}else
				B_ResetEQ[i].setBackgroundResource(R.drawable.eq_resetg_press);
		}
	}
	private void CheckEQByPass(){
		bool_ByPass = ByEQPass();
		if( bool_ByPass == true)
		{
			B_EQSetRecover.setText(R.string.Bypass_EQ);
			B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_press);
		}
		else if( bool_ByPass == false){
			B_EQSetRecover.setText(R.string.Restore_EQ);
			B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_normal);
		}
	}
	// Returns true as soon as any of the 31 bands of the selected channel is not at the flat level
	// 600. It is false only when all bands are flat.
	private boolean ByEQPass(){
		boolean res = false;
		for( int i = 0 ; i < 31;i++)
		{
			if( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level != 600){
				res = true;
			}
		}
		return res;
	}
	// Same test as ByEQPass, but on the stored copy of the selected channel.
	private boolean ByEQPassStore(){
		boolean res = false;
		for( int i = 0 ; i < 31 ; i++)
		{
			if( DataStruct.DataStructStore.OUT_CH[OutputChannelSel].EQ[i].level != 600){
				res = true;
			}
		}
		return res;
	}
	// Toggles between the live EQ and the stored one. bool_ByPass is true when some band is off
	// 600.
	private void Set_Recover(){
		if( bool_ByPass == true )
		{
			bool_ByPass = false;
			// The current levels must be stored before every band is set to 600. Storing
			// afterwards would keep only flat levels, and restoring could not bring the curve
			// back.
			SaveEQTo_EQ_Store(OutputChannelSel);
			for( int i = 0 ; i < 31 ; i++)
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level = 600;
			B_EQSetRecover.setText(R.string.Restore_EQ);
		}
		else if( bool_ByPass == false)
		{
			bool_ByPass = true;
			EQ_StoreTo_Cur(OutputChannelSel);
			B_EQSetRecover.setText(R.string.Bypass_EQ);
		}
		// This refresh runs CheckEQByPass, which sets bool_ByPass again from the levels, so the
		// flag set above does not last past this call.
		FlashEQChannelSel();
		DataStruct.UI_Type = 17;
		FlashChannelGroupingUI();
	}


    // Wires the 31 band rows and the 6 channel buttons to RcvDeviceData. Band levels are stored
    // with a +400 offset, so slider progress 0..400 maps to level 400..800, and 600 (progress 200)
    // is the flat point.
    private void AddViewEqualizerListen_Pager()
    {
        int index = 0;

        /// dialogs init
        initEQPageSeekBarDialog();

        for(index = 0; index < 31; index++)
        {
            Lyout_EQItem[index].setVisibility(View.GONE);
        }
        for(index = 0; index < 31; index++){
            Lyout_EQItem[index].setVisibility(View.VISIBLE);
            B_ID[index].setText(String.valueOf(index + 1));
            // The max set here is replaced by 400 in the listener loop below. 400 is the value
            // that stays.
            MVS_SeekBar[index].setProgressMax(295);
        }
        /// init total sound effects
        FlashEQChannelSel();
        // Every channel starts with nothing saved for reset, so the first reset tap on a band
        // saves its gain instead of restoring one.
        for(int j = 0; j < 6; j++){
            for(index = 0; index < 31; index++)
            {
                GainBuf[j][index] = 600;
            }
        }

        B_EQSetRecover.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        B_EQSetRecover.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_press));
                        B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_press);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        B_EQSetRecover.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_press));
                        B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_press);
                        break;

                    case MotionEvent.ACTION_UP:
                        B_EQSetRecover.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_normal));
                        B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_normal);

                        // The confirm dialog appears only when one of these checks holds.
                        // Otherwise the release just restores the normal look.
                        if(ByEQPass() || ByEQPassStore())
                        {
                            AlertDialog.Builder bulider = new AlertDialog.Builder(ControlPCActivity.this);
                            bulider.setIcon(R.drawable.dialog_warning);
                            if(bool_ByPass)
                            {
                                bulider.setMessage(R.string.ByPassEQ);
                            }
                            else if(!bool_ByPass)
                            {
                                bulider.setMessage(R.string.RecoverEQ);
                            }
                            bulider.setPositiveButton(R.string.Sure,new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Set_Recover();
                                }
                            });
                            bulider.setNegativeButton(R.string.cancle,new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            bulider.create().show();
                        }
                        break;

                    default:
                        B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_normal);
                        B_EQSetRecover.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_normal));
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after the colour change.
                return false;
            }
        });

        B_EQSetDefault.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        B_EQSetDefault.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_press));
                        B_EQSetDefault.setBackgroundResource(R.drawable.btn_eq_set_press);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        B_EQSetDefault.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_press));
                        B_EQSetDefault.setBackgroundResource(R.drawable.btn_eq_set_press);
                        break;

                    case MotionEvent.ACTION_UP:
                        B_EQSetDefault.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_normal));
                        B_EQSetDefault.setBackgroundResource(R.drawable.btn_eq_set_normal);

                        AlertDialog.Builder builder = new AlertDialog.Builder(ControlPCActivity.this);
                        builder.setTitle(R.string.ResetEQT);
                        builder.setIcon(R.drawable.dialog_warning);
                        builder.setMessage(R.string.ResetEQ);

                        builder.setPositiveButton(R.string.Sure,new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Set_Default();
                            }
                        });
                        builder.setNegativeButton(R.string.cancle,new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                        break;

                        // Any other action, such as a cancel, drops the pressed look. The Recover
                        // button's background is reset here too.
                        default:
                            B_EQSetDefault.setBackgroundResource(R.drawable.btn_eq_set_normal);
                            B_EQSetDefault.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_normal));
                            B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_normal);
                            break;
                }

                return false;
            }
        });

        B_EQSetEQMode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // eq_mode: 1 = GEQ, 0 = PEQ
                if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1)
                {
                    RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode = 0;
                    B_EQSetEQMode.setText(R.string.PEQ_MODE);
                    bool_EQ_ModeFlag = false;
                    B_EQSetEQMode.setBackgroundResource(R.drawable.btn_eq_set_press);
                    B_EQSetEQMode.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_press));
                }
                else if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0)
                {
                    RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode = 1;
                    bool_EQ_ModeFlag = true;
                    B_EQSetEQMode.setText(R.string.GEQ_MODE);
                    B_EQSetEQMode.setBackgroundResource(R.drawable.btn_eq_set_normal);
                    B_EQSetEQMode.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_normal));
                }
                // Each FlashChannelGroupingUI call gets its own UI_Type value, set just before it.
                // Keep each assignment paired with its call and in this order.
                DataStruct.UI_Type = 16;
                FlashChannelGroupingUI();

                setEQColor(EQ_Num);
                ResetEQColor(EQ_Num);
                DataStruct.UI_Type = 17;
                FlashChannelGroupingUI();
                FlashEQChannelSel();

            }
        });
        for(int num = 0; num < 6; num++)
        {
            B_EQ_Ch[num].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // One listener body serves all six buttons, and the tapped one is found by
                    // view id. This needs distinct ids. If none match, the previous channel stays
                    // selected.
                    for(int ch = 0; ch < 6; ch++)
                    {
                        if(v.getId() == B_EQ_Ch[ch].getId()){
                            OutputChannelSel = ch;
                            break;
                        }
                    }
                    FlashEQChannelSel();
                }
            });
        }
        for(index = 0; index < 31; index++)
        {
            MVS_SeekBar[index].setProgressMax(400);
            MVS_SeekBar[index].setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {

                @Override
                public void onProgressChanged(EQ_SeekBar seekBar, int progress,
                                              boolean fromUser) {

                    // Finds the band by seek bar id. If no id matches, EQ_Num keeps the band from
                    // the last event.
                    for(int num = 0; num < 31; num++){
                        if(seekBar.getId() == MVS_SeekBar[num].getId()){
                            EQ_Num = num;
                            break;
                        }
                    }
                    bool_scroll = fromUser;
                    RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = progress+400;
                    B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level - 400));
                    // Moving a slider discards any gain saved by the reset toggle for this band,
                    // so a later reset tap saves the new level rather than restoring an old one.
                    GainBuf[OutputChannelSel][EQ_Num] = 600;
                    RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = progress+400;
                    B_Gain[EQ_Num].setText(ChangeGainValume(progress));

                    // The reset icon shows "normal" only at the flat level of 600. For example,
                    // progress 200 gives 200 + 400 = 600.
                    if( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level == 600){
                        B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
                    }else{
                        B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
                    }
                    setEQColor(EQ_Num);
                    CheckEQByPass();
                    FlashEQPageUI();
                    B_EQSetRecover.setBackgroundResource(R.drawable.btn_eq_set_press);
                    DataStruct.UI_Type = 15;
                    FlashChannelGroupingUI();
                }
            });
            B_Gain[index].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for(int num = 0; num < 31; num++){
                        if(v.getId() == B_Gain[num].getId()){
                            EQ_Num = num;
                            break;
                        }
                    }
                    setEQColor(EQ_Num);
                    // EQ_Flg tells the shared dialog which field it edits. In this file, 2 is
                    // gain, 1 is frequency and 0 is bandwidth.
                    EQ_Flg = 2;
                    PageViewNum = 246;
                    EQPageSeekBarDialog.setTitle(R.string.SetGain);
                    EQPageSeekBarDialog.show();
                    EQPageDialogSeekBar.setTextUnit("GainEQ");
                    EQPageDialogSeekBar.setTextColor(Color.WHITE);

                    EQPageDialogSeekBar.setMax(400);
                    EQPageDialogSeekBar.SetSeekbarMin(0);
                    // The dialog uses the same offset as the band slider. For example, level 600
                    // opens at progress 200 of 400.
                    EQPageDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-400);
                    EQPageDialogSeekBar.SetSeekbarGain(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level);
                }
            });
            B_BW[index].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // In GEQ mode (eq_mode 1), bandwidth and frequency taps do nothing. Gain stays
                    // editable in both modes.
                    if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode != 1){
                        for(int num = 0; num < 31; num++){
                            if(v.getId() == B_BW[num].getId()){
                                EQ_Num = num;
                                break;
                            }
                        }
                        setEQColor(EQ_Num);
                        EQ_Flg = 0;
                        PageViewNum = 246;
                        EQPageSeekBarDialog.setTitle(R.string.SetEQ);
                        EQPageSeekBarDialog.show();
                        EQPageDialogSeekBar.setTextUnit("BW");
                        EQPageDialogSeekBar.setTextColor(Color.WHITE);

                        EQPageDialogSeekBar.setMax(295);
                        EQPageDialogSeekBar.SetSeekbarMin(0);
                        // The bandwidth scale is inverted: bw 0 opens at progress 295, and bw 295
                        // opens at 0.
                        EQPageDialogSeekBar.setProgress(295-RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);
                        EQPageDialogSeekBar.SetSeekbarBW(295-RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);
                    }
                }
            });
            B_Freq[index].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode != 1){
                        for(int num = 0; num < 31; num++){
                            if(v.getId() == B_Freq[num].getId()){
                                EQ_Num = num;
                                break;
                            }
                        }
                        setEQColor(EQ_Num);
                        EQ_Flg = 1;
                        PageViewNum = 246;
                        EQPageSeekBarDialog.setTitle(R.string.SetFreq);
                        EQPageSeekBarDialog.show();
                        EQPageDialogSeekBar.setTextUnit("Hz");
                        EQPageDialogSeekBar.setTextColor(Color.WHITE);

                        // The frequency dialog steps through 241 positions (0..240), not raw Hz.
                        // The last setProgress uses the index from GetFreqDialogSeekBarIndex.
                        EQPageDialogSeekBar.setMax(240);
                        EQPageDialogSeekBar.SetSeekbarMin(0);
                        FlashEQPageDialogSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
                        EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
                        EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
                    }
                }
            });


            LY_ResetEQ[index].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for(int num = 0; num < 31; num++){
                        if(v.getId() == LY_ResetEQ[num].getId()){
                            EQ_Num = num;
                            break;
                        }
                    }
                    // toggle between the stored gain and the flat (600) gain
                    if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level == 600)
                    {
                        if(GainBuf[OutputChannelSel][EQ_Num] != 600){
                            RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = GainBuf[OutputChannelSel][EQ_Num];
                            GainBuf[OutputChannelSel][EQ_Num] = 600;
                            B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
                        }
                    }
                    else if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level != 600)
                    {
                        if(GainBuf[OutputChannelSel][EQ_Num] == 600){
                            B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
                            GainBuf[OutputChannelSel][EQ_Num] = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level;
                            RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = 600;
                        }
                    }

                    // Moves the band slider to match the level just restored or flattened, using
                    // progress = level - 400.
                    MVS_SeekBar[EQ_Num].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-400);
                    FlashEQSelItem();
                    FlashEQPageUI();
                    DataStruct.UI_Type = 15;
                    FlashChannelGroupingUI();
                }
            });

        }
    }

    // With false, the frequency, bandwidth and gain buttons of all 31 bands become clickable. With
    // true, only frequency and bandwidth are disabled, and gain keeps its current state.
    private void Set3BClick(boolean bool_flag){
        if( bool_flag == false){
            for(int num = 0; num < 31; num++){
                B_Freq[num].setClickable(true);
                B_BW[num].setClickable(true);
                B_Gain[num].setClickable(true);
            }
        }
        else{
            for(int num = 0; num < 31; num++){
                B_Freq[num].setClickable(false);
                B_BW[num].setClickable(false);
            }
        }
    }

	
	/**
	 * @param DataStruchID：数据类型ID
	 * @param ChannelID：通道ID
	 * @param initData：待填充数据
	 * @param ReadFromeBT：填充起始偏移（蓝牙包含包头信息）
	 */
	public void FillRecDataStruct(int DataStruchID, int ChannelID, int[] initData, boolean ReadFromeBT) {
		// Bluetooth packets carry a 10-element header before the payload, so decoding starts at
		// index 10 for them and at 0 otherwise. Fields are read strictly in order, so the layout
		// is fixed: moving, adding or dropping one read shifts every later field.
		int InitDataOffset = ReadFromeBT?10:0;
		switch (DataStruchID) {
		// Type 0x02 and any unlisted ID leave RcvDeviceData unchanged.
		case 0x02:
			break;
		// An input channel record takes 9*8 EQ elements plus 40 more, 112 in all. From Bluetooth,
		// initData needs at least 122 elements. A shorter array throws
		// ArrayIndexOutOfBoundsException after the earlier fields are already overwritten.
		case 0x03:
			int i;
			for (i = 0; i < 9; i++) {
				// Java evaluates the left operand first, so the first element is the low byte and
				// the next is the high byte (little-endian). For example, 0x10, 0x27 gives 16 +
				// 39*256 = 10000.
				RcvDeviceData.IN_CH[ChannelID].EQ[i].freq = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.IN_CH[ChannelID].EQ[i].level = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.IN_CH[ChannelID].EQ[i].bw = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db = initData[InitDataOffset++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].type = initData[InitDataOffset++];
			}
			RcvDeviceData.IN_CH[ChannelID].feedback = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].polar = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].mode = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].mute = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].delay = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].Valume = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].h_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].h_filter = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].h_level = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].l_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].l_filter = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].l_level = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_t = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_a = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_k = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].noisegate_r = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].noise_config = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].lim_t = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].lim_a = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].lim_r = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].cliplim = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].lim_rate = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].lim_mode = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].comp_swi = initData[InitDataOffset++];
			for (i = 0; i < 8; i++) {
				// The cast keeps only the low 8 bits of each element.
				RcvDeviceData.IN_CH[ChannelID].name[i] = (byte) initData[InitDataOffset++];
			}
			break;
		// An output channel record takes 31*8 EQ elements plus 48 more, 296 in all. From
		// Bluetooth, initData needs at least 306 elements. ChannelID must be a valid OUT_CH index.
		case 0x04:
			for (i = 0; i < 31; i++) {
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].level = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db = initData[InitDataOffset++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].type = initData[InitDataOffset++];
			}
			RcvDeviceData.OUT_CH[ChannelID].mute = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].polar = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].gain = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].delay = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].eq_mode = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].spk_type = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].h_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].h_filter = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].h_level = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].l_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].l_filter = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].l_level = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN1_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN2_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN3_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN4_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].source = initData[InitDataOffset++];
			// The none1 to none9 slots still consume one element each, which keeps IN_polar and
			// the limiter fields at their positions.
			RcvDeviceData.OUT_CH[ChannelID].none1 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none2= initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none3 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none4 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none5 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none6= initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none7 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none8 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none9 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN_polar = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].lim_t = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].lim_a = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].lim_r = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].cliplim = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].lim_rate = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].lim_mode = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].linkgroup_num = initData[InitDataOffset++];
			for (i = 0; i < 8; i++) {
				RcvDeviceData.OUT_CH[ChannelID].name[i] = (byte) initData[InitDataOffset++];
			}
			break;
		}
	}



    // Packs one channel into ChannelBuf as 8-bit values, low byte first for 16-bit fields. The
    // field order here is the wire layout, so moving a line shifts every later offset. Only IDs 4
    // and 3 write anything. Other IDs leave ChannelBuf untouched, and no case clears it, so
    // entries past the bytes written keep older values.
    public void FillSedDataStruct(int DataStruchID, int ChannelID) {
        int ChCnt = 0;
        int i;
        switch (DataStruchID) {
            // Output channel: 31 EQ bands of 8 bytes (248) plus 48 bytes of settings and name, so
            // 296 bytes. That fits in the 416-entry buffer.
            case 4:
                for (i = 0; i < 31; i++) {
                    // Each band takes 8 bytes: freq, level and bw at two bytes each, then one byte
                    // each for shf_db and type. For example, freq 1000 (0x03E8) becomes 0xE8 then
                    // 0x03.
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level) & 0xff;
                    ChCnt++;
                    // Negative values keep their two's-complement bytes, because >> keeps the sign
                    // and & 0xff masks it. For example, -1 becomes 0xFF, 0xFF.
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw >> 8) & 0xff;
                    ChCnt++;
                    // shf_db and type send only their low byte. Any higher bits are dropped.
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].type) & 0xff;
                    ChCnt++;
                }
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].mute) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].polar) & 0xff;
                ChCnt++;

                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].gain) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].gain >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].delay) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].delay >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].eq_mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].spk_type) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_freq >> 8) & 0xff;
                ChCnt++;

                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_level) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_freq >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_level) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN1_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN2_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN3_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN4_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].source) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none1) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none2) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none3) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none4) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none5) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none6) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none7) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none9) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN_polar) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN_polar >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_t) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_t >> 8) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_a) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_r) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].cliplim) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_rate) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].linkgroup_num) & 0xff;
                ChCnt++;

                for (i = 0; i < 8; i++) {
                    // Name characters are copied as stored, without & 0xff.
                    ChannelBuf[ChCnt] = RcvDeviceData.OUT_CH[ChannelID].name[i];
                    ChCnt++;
                }
                break;
            // Input channel: 9 EQ bands (72 bytes) plus 40 bytes of settings and name, so 112
            // bytes.
            case 3:
                for (i = 0; i < 9; i++) {
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].type) & 0xff;
                    ChCnt++;
                }
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].feedback) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].polar) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].mute) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].delay) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].delay >> 8) & 0xff;
                ChCnt++;

                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].Valume) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].Valume >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_freq >> 8) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_level) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_freq >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_level) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_t) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_a) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_k) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_k >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r >> 8) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noise_config) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noise_config >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_t) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_t >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_a) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_r) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].cliplim) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_rate) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].comp_swi) & 0xff;
                ChCnt++;

                for (i = 0; i < 8; i++) {
                    ChannelBuf[ChCnt] = RcvDeviceData.IN_CH[ChannelID].name[i];
                    ChCnt++;
                }
                break;
            default:
                break;
        }
    }

    // Runs only when DataStruct.DELAY_SENDREC_COS is 1. Otherwise no channel delay changes.
    void FillDelayDataBySystemChannel(int[] initData, int dataSize, boolean ReadFromeBT, boolean flash) {
        int initDataCnt = 0;
        if (DataStruct.DELAY_SENDREC_COS == 1) {
            // Copies the 50 entries after the first 10 of DataBuf. The (char) cast keeps the low
            // 16 bits, so each stored entry is non-negative.
            for (int i = 0; i < 50; i++)
                SoundDelayField[i] = (char) RcvDeviceData.DataBuf[10 + i];
            // Java evaluates operands left to right, so the first read takes the low byte at n and
            // the second the high byte at n+1. For example, 0x34 then 0x12 gives 0x34 + 256 * 0x12
            // = 4660. Only the first 12 of the 50 entries are used, two per output channel 0 to 5.
            RcvDeviceData.OUT_CH[0].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[1].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[2].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[3].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[4].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[5].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel1=" + RcvDeviceData.OUT_CH[0].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel2=" + RcvDeviceData.OUT_CH[1].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel3=" + RcvDeviceData.OUT_CH[2].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel4=" + RcvDeviceData.OUT_CH[3].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel5=" + RcvDeviceData.OUT_CH[4].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel6=" + RcvDeviceData.OUT_CH[5].delay);

        }
    }

    // Inverse of the delay unpacking above: writes channels 0 to 5 into entries 0 to 11 of
    // SoundDelayField, low byte first. Entries 12 to 49 keep whatever they held before. This
    // method only fills the array and sends nothing itself.
    void SendDelayDatabySystemChannel() {
        int initDataCnt = 0;
        // Delays above 65535 lose their upper bits here. For example, 4660 is stored as 0x34,
        // 0x12.
        SoundDelayField[initDataCnt++] = RcvDeviceData.OUT_CH[0].delay & 0xff;
        SoundDelayField[initDataCnt++] = (RcvDeviceData.OUT_CH[0].delay >> 8) & 0xff;
        SoundDelayField[initDataCnt++] = RcvDeviceData.OUT_CH[1].delay & 0xff;
        SoundDelayField[initDataCnt++] = (RcvDeviceData.OUT_CH[1].delay >> 8) & 0xff;
        SoundDelayField[initDataCnt++] = RcvDeviceData.OUT_CH[2].delay & 0xff;
        SoundDelayField[initDataCnt++] = (RcvDeviceData.OUT_CH[2].delay >> 8) & 0xff;
        SoundDelayField[initDataCnt++] = RcvDeviceData.OUT_CH[3].delay & 0xff;
        SoundDelayField[initDataCnt++] = (RcvDeviceData.OUT_CH[3].delay >> 8) & 0xff;
        SoundDelayField[initDataCnt++] = RcvDeviceData.OUT_CH[4].delay & 0xff;
        SoundDelayField[initDataCnt++] = (RcvDeviceData.OUT_CH[4].delay >> 8) & 0xff;
        SoundDelayField[initDataCnt++] = RcvDeviceData.OUT_CH[5].delay & 0xff;
        SoundDelayField[initDataCnt++] = (RcvDeviceData.OUT_CH[5].delay >> 8) & 0xff;

    }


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

	// The address is the device's own unless the system property device.address names another
	// (host:port). Returns true only when this call opened a new socket. If a socket already
	// exists, it returns false and sends no message.
	public boolean NewSocketClient() {
		boolean isFirst = false;
		String msgText = System.getProperty("device.address", "10.10.100.254:8899");
		
		if (msgText.length() <= 0) { // 地址为空
			recvMessageClient = "IP不能为空!";
			Message msg = Message.obtain();
			msg.what = WHAT_IS_CONNECT_ERROR; // WiFi 连接错误标志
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
							msg.what = WHAT_IS_CONNECT_RIGHT; // WiFi 连接成功标志
							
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
						msg.what = WHAT_IS_CONNECT_ERROR; // WiFi 连接错误标志
						mHandler.sendMessage(msg);
					}

				} else { // 分隔符 ：后面没有值
					recvMessageClient = "IP地址不合法!";
					Message msg = Message.obtain();
					msg.what = WHAT_IS_CONNECT_ERROR; // WiFi 连接错误标志
					mHandler.sendMessage(msg);
				}
			} else { // 中间分隔符 ： 不存在判断为分立的IP地址
				recvMessageClient = "IP地址不合法!";
				Message msg = Message.obtain();
				msg.what = WHAT_IS_CONNECT_ERROR; // WiFi 连接错误标志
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
	public void progress(int progressStyle, int step, String TitleStr, String syncDataTitle) {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		progressDialogStep = step;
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

	public void LoadingProgress(int step, String syncDataTitle) {
		if (LoadingDialog != null) {
			LoadingDialog.cancel();
		}
		progressDialogStep = step;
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
			msg.what = WHAT_IS_CONNECT_ERROR; // WiFi 连接错误标志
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
			if ((m = len / BT_SEND_DATA_PACK_SIZE) > 0) {
				for (int i = 0; i < m; i++) {
					for (int M = 0; M < BT_SEND_DATA_PACK_SIZE; M++) {
						BTSendBuf20[M] = SendPack[i * BT_SEND_DATA_PACK_SIZE + M];
					}
					Mediator.getInstance().sendData(BTSendBuf20);
				}
			}
			n = len % BT_SEND_DATA_PACK_SIZE;
			// The buffer is cleared before the remainder is copied, so the tail of the last full
			// chunk never leaks into the padding.
			for (int M = 0; M < BT_SEND_DATA_PACK_SIZE; M++) {
				BTSendBuf20[M] = 0;
			}
			if (n > 0) {
				for (int M = 0; M < n; M++) {
					BTSendBuf20[M] = SendPack[m * BT_SEND_DATA_PACK_SIZE + M];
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
			BT_CON_STATUS = BT_OFF_LINE;
			if (!BTManualConnect) {
				LinkButtonCmd_BT(1);
			}
			
			if (BT_COther) {
				LinkButtonCmd_BT(1);
			}
		}

		// bool_BT_CTO_Send keeps this to one pending timeout message of 8000 ms; that message (224)
		// clears it.
		if (DataStruct.CHS_BT_CONNECTED && (mSocketClient == null)
				&& (BTManualConnect == false) && (bool_BT_ConNormal == false) && (bool_BT_ConTimeOut == false)
				&& (bool_BT_CTO_Send == false)) { // 8秒后检查蓝牙是否连接超时
			bool_BT_CTO_Send = true;
			Message msg = Message.obtain();
			msg.what = WHAT_IS_BT_TIME_OUT; // BT Connect Time Out ==224
			mHandler.sendMessageDelayed(msg, 8000);
		}
	}

	public void CheckBTConnectNaneAnaAdderss() {

		if (CheckBTStata() == false) {
			bool_OpBT = false;
			DataStruct.BT_ConnectedID = "NULL";
			DataStruct.BT_ConnectedName = "NULL";
			DataStruct.CHS_BT_CONNECTED = false;
			BT_CON_STATUS = BT_DISCONNECT;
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
										msg.what = WHAT_IS_CONNECT_ERROR;
										mHandler.sendMessage(msg);
									}

								}
							}

						} else {
							DataStruct.BT_ConnectedID = "NULL";
							DataStruct.BT_ConnectedName = "NULL";
							DataStruct.CHS_BT_CONNECTED = false;
							BT_CON_STATUS = BT_DISCONNECT;
						}
					}
				}, ServiceID);
			}

			else if (ServiceID == -1) {
				DataStruct.BT_ConnectedID = "NULL";
				DataStruct.BT_ConnectedName = "NULL";
				DataStruct.CHS_BT_CONNECTED = false;
				bool_OpBT = false;
				BT_CON_STATUS = BT_DISCONNECT;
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
				msg.what = WHAT_IS_CONNECT_RIGHT; // bluetooth connected ok-CONNECTED
				mHandler.sendMessage(msg);
			}

			if (status == 1) {
				Message msg = Message.obtain();
				msg.what = WHAT_IS_CONNECT_ERROR; // bluetooth connected ok-IDLE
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
			BTRecBuf[rsize] = b;
			ReceiveDataFromDevice((BTRecBuf[rsize] & 0xFF), UART_Type);
			rsize++;
		}
		return rsize;
	}

	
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

	// The progress maximum is SendbufferList.size(), so this needs to run after InitLoad has
	// filled the list.
	void Call_InitLoadingProgress() {
			RecallFlag = true;
			SetBTConnectStatus(BT_IN_SYNC);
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
						SendDeviceData.ChannelID = i;
						SendDeviceData.DataID = j;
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
					SendDeviceData.ChannelID = i;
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
					SendDeviceData.ChannelID = i;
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
					SendDeviceData.ChannelID = i;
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
					SendDeviceData.ChannelID = i;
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
					SendDeviceData.ChannelID = i;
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




    //**********************************************************************
	//SendDataToDevice
	//**********************************************************************
	//发送到设备----------------------------------------------------------------
	public void  SendDataToDevice(boolean sendorinsert){
		int i;

		//发送缓冲区数据清零
		for(i=0; i<416; i++) FrameDataBuf[i]=0;

		//校验和清零
		FrameDataSUM=0;

		//如果是回定数据 没有附加数据 长度为0
		if(SendDeviceData.FrameType==162) SendDeviceData.DataLen=0;

		//帧头
		FrameDataBuf[0]=(byte)DataStruct.HEAD_DATA; FrameDataBuf[1]=(byte)DataStruct.HEAD_DATA;FrameDataBuf[2]=(byte)DataStruct.HEAD_DATA;FrameDataBuf[3]=(byte)EndFlag;
		FrameDataBuf[4]=(byte)(SendDeviceData.FrameType&0xff);
		FrameDataBuf[5]=(byte)(SendDeviceData.DeviceID&0xff);
		FrameDataBuf[6]=(byte)(SendDeviceData.UserID&0xff);
		FrameDataBuf[7]=(byte)(SendDeviceData.DataType&0xff);
		FrameDataBuf[8]=(byte)(SendDeviceData.ChannelID&0xff);
		FrameDataBuf[9]=(byte)(SendDeviceData.DataID&0xff);
		FrameDataBuf[10]=(byte)(SendDeviceData.PCFadeInFadeOutFlg&0xff);
		FrameDataBuf[11]=(byte)(SendDeviceData.PcCustom&0xff);
		FrameDataBuf[12]=(byte)(SendDeviceData.DataLen&0xff);
		FrameDataBuf[13]=(byte)(SendDeviceData.DataLen>>8&0xff);

		//计算信息头部和CHECKSUM
		FrameDataSUM=(byte)SendDeviceData.FrameType;
		FrameDataSUM^=(byte)SendDeviceData.DeviceID;
		FrameDataSUM^=(byte)SendDeviceData.UserID;
		FrameDataSUM^=(byte)SendDeviceData.DataType;
		FrameDataSUM^=(byte)SendDeviceData.ChannelID;
		FrameDataSUM^=(byte)SendDeviceData.DataID;
		FrameDataSUM^=(byte)SendDeviceData.PCFadeInFadeOutFlg;
		FrameDataSUM^=(byte)SendDeviceData.PcCustom;
		FrameDataSUM^=(byte)SendDeviceData.DataLen;
		FrameDataSUM^=(byte)(SendDeviceData.DataLen>>8);



		if(SendDeviceData.FrameType==161) //确认写入
			{
			  if(SendDeviceData.DataType==3)  //上联发送
			  {
				  if(SendDeviceData.UserID==0) //发送单个通道的数据
				  {
					   if(SendDeviceData.DataLen==112)  //发送一个通的全数据
					   {
							for(i=0; i<112; i++)
							{
								 FrameDataBuf[14+i]=(byte)ChannelBuf[i];
							}
					   }
					   else       //发送一个通道里的各个模块数据
					   {
						  switch(SendDeviceData.DataID)
						  {

						    case  9:   //IN_MISC_ID
							   if(DEBUG) System.out.println("Write MUSIC Channel :IN_MISC_ID");

							   FrameDataBuf[14]=(byte)(SendDeviceData.IN_CH[0].feedback&0xff) ;
 			                   FrameDataBuf[15]=(byte)(SendDeviceData.IN_CH[0].polar&0xff)    ;
			                   FrameDataBuf[16]=(byte)(SendDeviceData.IN_CH[0].mode&0xff)    ;
			                   FrameDataBuf[17]=(byte)(SendDeviceData.IN_CH[0].mute&0xff)    ;
			                   FrameDataBuf[18]=(byte)(SendDeviceData.IN_CH[0].delay&0xff) ;
			                   FrameDataBuf[19]=(byte)(SendDeviceData.IN_CH[0].delay>>8&0xff)    ;
			                   FrameDataBuf[20]=(byte)(SendDeviceData.IN_CH[0].Valume&0xff)    ;
			                   FrameDataBuf[21]=(byte)(SendDeviceData.IN_CH[0].Valume>>8&0xff);
			                   break;

						    case  11: //IN_NOISEGATE_ID
							      if(DEBUG) System.out.println("Write MUSIC Channel :IN_NOISEGATE_ID");

								  FrameDataBuf[14]=(byte)(SendDeviceData.IN_CH[0].noisegate_t&0xff) ;
				                  FrameDataBuf[15]=(byte)(SendDeviceData.IN_CH[0].noisegate_a&0xff)    ;
				                  FrameDataBuf[16]=(byte)(SendDeviceData.IN_CH[0].noisegate_k&0xff)    ;
				                  FrameDataBuf[17]=(byte)(SendDeviceData.IN_CH[0].noisegate_k>>8&0xff) ;
				                  FrameDataBuf[18]=(byte)(SendDeviceData.IN_CH[0].noisegate_r&0xff)    ;
				                  FrameDataBuf[19]=(byte)(SendDeviceData.IN_CH[0].noisegate_r>>8&0xff) ;
				                  FrameDataBuf[20]=(byte)(SendDeviceData.IN_CH[0].noise_config&0xff);
				                  FrameDataBuf[21]=(byte)(SendDeviceData.IN_CH[0].noise_config>>8&0xff);
				                  break;

						  }
					   }
				  }
				  else if((SendDeviceData.UserID>=1)&&(SendDeviceData.UserID<=6)) //发送一个组的数据
				  {
						if(SendDeviceData.DataLen==112)  //发送一个组的全数据
						{
							for(i=0; i<112; i++)
							{
								FrameDataBuf[14+i]=(byte)ChannelBuf[i];
							}
							if(DEBUG) System.out.println("Write MUSIC Channel UserID:"+SendDeviceData.UserID);
						}
				  }
			  }

			  else if(SendDeviceData.DataType==4) //下联发送
			  {
				  if(SendDeviceData.UserID==0) //发送单个通道的数据
				  {
					 if(SendDeviceData.DataLen==296) //发送1个通的全数据
					 {
						 for(i=0; i<296; i++)
						 {
							  FrameDataBuf[14+i]=(byte)ChannelBuf[i];
						 }
					 }
					 else //发送1个OUT通道的一个模块的数据
					 {
						 if(SendDeviceData.DataID<31) //发送EQ 数据
						 {
							  //eq -------------------------------------------------------------------------------------

							  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].freq&0xff)   ;
							  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].freq>>8&0xff);
							  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].level&0xff) ;
							  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].level>>8&0xff);
							  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].bw&0xff)     ;
							  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].bw>>8&0xff)     ;
							  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].shf_db&0xff) ;
							  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].type&0xff)    ;

						 }
						 else if(SendDeviceData.DataID==31) //OUT_MISC_ID---------------
						 {
							  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].mute&0xff)      ;
							  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].polar&0xff)     ;
							  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].gain&0xff)      ;
							  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].gain>>8&0xff)   ;
							  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].delay&0xff)     ;
							  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].delay>>8&0xff)  ;
							  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].eq_mode&0xff)   ;
							  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].spk_type&0xff)  ;

						      if(DEBUG) System.out.println("Write OUTPUT Channel OUT_MISC_ID ChannelID :"+SendDeviceData.ChannelID);
						 }
						 else if(SendDeviceData.DataID==32) //OUT_XOVER_ID---------------
						 {
							 	  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_freq&0xff)      ;
								  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_freq>>8&0xff)   ;
								  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_filter&0xff)     ;
								  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_level&0xff)  ;
								  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_freq&0xff)   ;
								  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_freq>>8&0xff)  ;
								  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_filter&0xff)   ;
								  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_level&0xff)  ;

							      if(DEBUG) System.out.println("Write OUTPUT Channel OUT_XOVER_ID ChannelID :"+SendDeviceData.ChannelID);
						 }
						 else if(SendDeviceData.DataID==33) {
							 FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN1_Vol&0xff)    ;
							 FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN2_Vol&0xff)    ;
							 FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN3_Vol&0xff)    ;
							 FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN4_Vol&0xff)    ;
							 FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].source&0xff)    ;
							 FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none1&0xff)     ;
							 FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none2&0xff)    ;
							 FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none3&0xff)    ;
						 }
						 else if(SendDeviceData.DataID==34) {
							 FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none4&0xff)    ;
							 FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none5&0xff)    ;
							 FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none6&0xff)    ;
							 FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none7&0xff)    ;
							 FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none8&0xff)    ;
							 FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none9&0xff)     ;
							 FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN_polar&0xff)    ;
							 FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN_polar>>8&0xff); //极性
						 }
						 else if(SendDeviceData.DataID==35)
						 {

							  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_t&0xff) ;
							  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_t>>8&0xff) ;
							  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_a&0xff)    ; //lim_a
							  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_r&0xff)    ; //lim_r
							  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].cliplim&0xff)  ;
							  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_rate&0xff) ; //ratio
							  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_mode&0xff) ;
							  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].linkgroup_num&0xff); //链接组号
						 }
					 }
				  }
				  else if((SendDeviceData.UserID>=1)&&(SendDeviceData.UserID<=6)) //发送一个群组OUT通道的数据
				  {
					 if(SendDeviceData.DataLen==296) //是一个群组的全数据
					 {
						 for(i=0; i<296; i++)
						 {
							 FrameDataBuf[14+i]=(byte)ChannelBuf[i];
						 }
						 if(DEBUG) System.out.println("Write OUTPUT Channel UserID:"+SendDeviceData.UserID+",Channel:"+SendDeviceData.ChannelID);
					 }

				  }
			  }
			  else if(SendDeviceData.DataType==9)  //总联发送
			  {
				  switch (SendDeviceData.ChannelID)
				  {
				      case 64: //SOUND_FIELD_INFO
				    	  for(i=0; i<50; i++) FrameDataBuf[14+i]=(byte)SoundDelayField[i];

						  if(DEBUG) System.out.println("Write SYSTEM Channel SOUND_FIELD_INFO");
						  break;
				      case 0: //GROUP_NAME
						 for(i=0; i<16; i++)
						 {
							  FrameDataBuf[14+i]=(byte)RcvDeviceData.UserGroup[SendDeviceData.UserID][i];
						 }
						 if(DEBUG) System.out.println("Write SYSTEM Channel GROUP_NAME");
						 break;
				      case 2 :     //面板配置
						  FrameDataBuf[14]=(byte)(SendDeviceData.input_source& 0xff)    ;
						  FrameDataBuf[15]=(byte)(SendDeviceData.aux_mode&0xff)         ;
						  FrameDataBuf[16]=(byte)(SendDeviceData.device_mode&0xff)      ;
						  FrameDataBuf[17]=(byte)(SendDeviceData.hi_gain&0xff)        ;
						  FrameDataBuf[18]=(byte)(SendDeviceData.blue_gain&0xff)          ;
						  FrameDataBuf[19]=(byte)(SendDeviceData.aux_gain&0xff)         ;
						  FrameDataBuf[20]=(byte)(SendDeviceData.none4&0xff)            ;
						  FrameDataBuf[21]=(byte)(SendDeviceData.none5&0xff)        ;
						  break;
				      case 5: //系统杂项配置
							 FrameDataBuf[14]=(byte)(SendDeviceData.main_vol&0xff)        ;  //低
						     FrameDataBuf[15]=(byte)(SendDeviceData.main_vol>>8&0xff)  ;  //高
						     FrameDataBuf[16]=(byte)(SendDeviceData.alldelay&0xff)         ;
						     FrameDataBuf[17]=(byte)(SendDeviceData.noisegate_t&0xff)        ;
						     FrameDataBuf[18]=(byte)(SendDeviceData.AutoSource&0xff)        ;
						     FrameDataBuf[19]=(byte)(SendDeviceData.AutoSourcedB&0xff)        ;
						     FrameDataBuf[20]=(byte)(SendDeviceData.MainvolMuteFlg&0xff)        ;

						     FrameDataBuf[21]=(byte)(SendDeviceData.none6&0xff)        ;
						  break;

				      case 6:     //输出喇叭类型
					     FrameDataBuf[14]=(byte)SendDeviceData.out1_spk_type;
					     FrameDataBuf[15]=(byte)SendDeviceData.out2_spk_type;
					     FrameDataBuf[16]=(byte)SendDeviceData.out3_spk_type;
					     FrameDataBuf[17]=(byte)SendDeviceData.out4_spk_type;
					     FrameDataBuf[18]=(byte)SendDeviceData.out5_spk_type;
					     FrameDataBuf[19]=(byte)SendDeviceData.out6_spk_type;
					     FrameDataBuf[20]=(byte)SendDeviceData.out7_spk_type;
					     FrameDataBuf[21]=(byte)SendDeviceData.out8_spk_type;
						 break;
				      default:
				    	   break;
				  }
			  }
			}

		for(i=0; i<(SendDeviceData.DataLen); i++) FrameDataSUM ^=FrameDataBuf[14+i] ;

		FrameDataBuf[SendDeviceData.DataLen+16-2]=FrameDataSUM; //校验和
		FrameDataBuf[SendDeviceData.DataLen+16-1]=-86   ;     //包尾

		if(sendorinsert==false)
		  {   byte[] tempbuffer=new byte[SendDeviceData.DataLen+16];
			  for(i=0; i<(SendDeviceData.DataLen+16); i++){
			  tempbuffer[i]=FrameDataBuf[i] ;}
			  SendbufferList.add(tempbuffer);//增加发送列表
		  }
		else if(sendorinsert==true)  //判断网络模式还是蓝牙模式
		   {
				if(((isConnecting==true)&&(mSocketClient != null))) {
					try {
						OutputStream os = mSocketClient.getOutputStream();
						os.write(FrameDataBuf,0,(SendDeviceData.DataLen+16));
						os.flush();
					} catch (IOException e) {
						System.out.println("sThread pack(true) send error-leon");
					}
				}
				// 蓝牙模式
				else if(mSocketClient == null && Mediator.getInstance().getBtConnectStatus() == 4 ) {
					BT_SendPack(FrameDataBuf, (SendDeviceData.DataLen+16));
				}
		    }
		}



	// 接收 -----------------------------------------------------------------
	//head head head ee cmd deviceid userid datatype channelid dataid pcfadeinfadeoutflg pccustom datalen(2) data checksum aa
	public void  ReceiveDataFromDevice(int data,int type) {
		if (U0HeadFlg==0)
		{
		   if((data==DataStruct.HEAD_DATA)&&(U0HeadCnt==0)) U0HeadCnt++ ;
		   else if((data==DataStruct.HEAD_DATA)&&(U0HeadCnt==1)) U0HeadCnt++ ;
		   else if((data==DataStruct.HEAD_DATA)&&(U0HeadCnt==2)) U0HeadCnt++ ;
		   else if((data==EndFlag)&&(U0HeadCnt==3)) { U0HeadFlg=1; U0HeadCnt=0; }
		   else U0HeadCnt=0;
		    U0DataCnt=0;
		 }
		else if(U0HeadFlg==1) //接收到帧头
		    {
			     U0HeadCnt=0;  //清空头标志 然后接收数据
			     if(U0DataCnt>=RcvDeviceData.DataBuf.length)
			     {
			        U0HeadFlg=0;  U0DataCnt=0; //帧长度超出接收缓冲区 丢弃当前帧
			        return;
			     }
			     RcvDeviceData.DataBuf[U0DataCnt]=data; U0DataCnt++;
			     if(U0DataCnt>=(RcvDeviceData.DataBuf[8]+(RcvDeviceData.DataBuf[9])*256+16-4))
				 {
	                RcvDeviceData.FrameType=  RcvDeviceData.DataBuf[0]; //帧类型
	                RcvDeviceData.DeviceID=   RcvDeviceData.DataBuf[1]; //设备ID
	                RcvDeviceData.UserID=     RcvDeviceData.DataBuf[2]; //用户ID
	                RcvDeviceData.DataType=   RcvDeviceData.DataBuf[3]; //信息类型 ID
	                RcvDeviceData.ChannelID=  RcvDeviceData.DataBuf[4]; //通道ID
	                RcvDeviceData.DataID=     RcvDeviceData.DataBuf[5]; //数据ID
	                RcvDeviceData.PCFadeInFadeOutFlg= RcvDeviceData.DataBuf[6];
	                RcvDeviceData.PcCustom=   RcvDeviceData.DataBuf[7];

	                RcvDeviceData.DataLen=   (RcvDeviceData.DataBuf[8]+RcvDeviceData.DataBuf[9]*256); //数据长度
	                RcvDeviceData.CheckSum=   RcvDeviceData.DataBuf[RcvDeviceData.DataLen+16-6]; //校验和
	                RcvDeviceData.FrameEnd=   RcvDeviceData.DataBuf[RcvDeviceData.DataLen+16-5]; //结尾标志

			        U0HeadFlg=0;  U0DataCnt=0; //清空当前数据的一些状况

			        if(RcvDeviceData.FrameEnd==170)
			        {
		                int sum=0;
						for(int i=0; i<(RcvDeviceData.DataLen+16-6); i++) sum^=RcvDeviceData.DataBuf[i] ;
						if((sum)==RcvDeviceData.CheckSum)
						{
							PcConnectFlg=1;
							PcConnectCnt=0;
							ComType=type;
							ProcessRcvData();
						}
		             }
			     }

		    } //U0HeadFlg==1
		}


	// This stores the state and redraws the icon in one step; always go through here so the two
	// stay in step.
	private void SetBTConnectStatus(int Status) {
		BT_CON_STATUS = Status;
		FlashBTConnectStatus();
	}

	// Only states 2 and 5 show the online icon; values outside 0 to 5 leave the icon as it was.
	private void FlashBTConnectStatus() {
		switch (BT_CON_STATUS) {
		case BT_DISCONNECT:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case BT_OFF_LINE:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case BT_CONNECTED:
			B_ConnectState.setBackgroundResource(R.drawable.bt_onlife);
			break;
		case BT_IS_OPEN:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case BT_IS_CLOSE:
			B_ConnectState.setBackgroundResource(R.drawable.bt_no_online);
			break;
		case BT_IN_SYNC:
			B_ConnectState.setBackgroundResource(R.drawable.bt_onlife);
			break;
		}
	}

	// This locks the MENU key and schedules message 240 for 2000 ms later.
	private void SetMenuLock() {
		Message msg_err = Message.obtain();
		msg_err.what = WHAT_IS_MENU_LOCKED;
		mHandler.sendMessageDelayed(msg_err, 2000);
		bool_MenuLocked = true;
	}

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
					RcvDeviceData.main_vol = RcvDeviceData.DataBuf[10] + RcvDeviceData.DataBuf[11] * 256;
					RcvDeviceData.alldelay = RcvDeviceData.DataBuf[12];
					RcvDeviceData.noisegate_t = RcvDeviceData.DataBuf[13];
					RcvDeviceData.AutoSource = RcvDeviceData.DataBuf[14];
					RcvDeviceData.AutoSourcedB = RcvDeviceData.DataBuf[15];
					RcvDeviceData.MainvolMuteFlg = RcvDeviceData.DataBuf[16];
					RcvDeviceData.none6 = RcvDeviceData.DataBuf[17];
					break;
				case 2:
					RcvDeviceData.input_source = RcvDeviceData.DataBuf[10];
					RcvDeviceData.aux_mode = RcvDeviceData.DataBuf[11];
					RcvDeviceData.device_mode = RcvDeviceData.DataBuf[12];
					RcvDeviceData.hi_gain = RcvDeviceData.DataBuf[13];
					RcvDeviceData.blue_gain = RcvDeviceData.DataBuf[14];
					RcvDeviceData.aux_gain = RcvDeviceData.DataBuf[15];
					RcvDeviceData.none4 = RcvDeviceData.DataBuf[16];
					RcvDeviceData.none5 = RcvDeviceData.DataBuf[17];
					break;
				case 6:
					RcvDeviceData.out1_spk_type = RcvDeviceData.DataBuf[10];
					RcvDeviceData.out2_spk_type = RcvDeviceData.DataBuf[11];
					RcvDeviceData.out3_spk_type = RcvDeviceData.DataBuf[12];
					RcvDeviceData.out4_spk_type = RcvDeviceData.DataBuf[13];
					RcvDeviceData.out5_spk_type = RcvDeviceData.DataBuf[14];
					RcvDeviceData.out6_spk_type = RcvDeviceData.DataBuf[15];
					RcvDeviceData.out7_spk_type = RcvDeviceData.DataBuf[16];
					RcvDeviceData.out8_spk_type = RcvDeviceData.DataBuf[17];
					for(int num = 0;num<8;num++)
					{
						// Only the first 8 of the 12 slots are written here.
						ChannelNumBuf[num] = RcvDeviceData.DataBuf[num+10];
					}
					break;
				case 3:
					// The message goes out only when the source changes, so repeated frames with
					// the same value cause no UI update.
					if(DataStruct.input_sourcetemp != RcvDeviceData.DataBuf[24]){
					DataStruct.input_sourcetemp = RcvDeviceData.DataBuf[24];
					Message msg_OutS = Message.obtain();
					msg_OutS.what = WHAT_IS_LEDUP_SOURCE;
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
						msg_il.what = WHAT_IS_INIT_LOADING;
						mHandler.sendMessage(msg_il);
					}
					 
					bool_OpBT = false;
					break;
				case 52:
					DataStruct.CurProID = RcvDeviceData.DataBuf[10];  //当前产品ID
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
			msg_exit.what = WHAT_IS_RETURN_EXIT;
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
								msg_err.what = WHAT_IS_CLOSE_BT;
								mHandler.sendMessageDelayed(msg_err, 2000);
								Message msg_last = Message.obtain();
								msg_last.what = WHAT_IS_CONNECT_ERROR;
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
							SetBTConnectStatus(BT_IS_OPEN);
							LinkButtonCmd_BT(1);
							SetMenuLock();
							bool_OpBT = true;
						} else {
							if (BT_CON_STATUS == BT_DISCONNECT)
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

}
