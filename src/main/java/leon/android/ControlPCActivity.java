package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MC_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MHorizontalScrollView;
import leon.tools.MVP_ViewPage;
import leon.tools.M_Button;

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
	static BufferedReader mBufferedReaderClient = null;
	static PrintWriter mPrintWriterClient = null;
	
	/*----------------------蓝牙相关------------------*/
	public static int BT_CON_STATUS = BT_DISCONNECT;  
	private byte[] BTRecBuf=new byte[1024];
	// Outgoing Bluetooth data goes in packets of this many bytes. BTSendBuf20 takes its length
	// from this constant, so the buffer follows any change despite its name.
	public static final int BT_SEND_DATA_PACK_SIZE = 20;
	private boolean BTManualConnect =false;
	private boolean BT_COther = false;
	private boolean bool_OpBT =false;     //打开蓝牙标志
	private boolean bool_CloseBT =false;    //关闭蓝牙标志
	private byte[] BTSendBuf20 = new byte[BT_SEND_DATA_PACK_SIZE];
	public int[] SaveDataBuf_TEST = new int[400];
	public String V1 = "V1";
	public String V2 = "V2";
	private int Screen_Dip=0;
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	private int FifterPopWindowHeight = 0;
	private int OctPopWindowHeight = 0;
	private int FBTCEDT = 15;
	private int FBTCEDT_cnt =0;
	private boolean BTS_Again = false;
	private boolean bool_BT_ConNormal = false;
	private boolean bool_BT_CTO_Send = false;
	private boolean bool_BT_ConTimeOut =false;
	
	private Thread sThread = null; //发送线程
	private Thread rThread = null; //接收线程
	private Thread tThread = null; 
	public int progressDialogStep=0;
	// 238 is 0xEE. A Java byte is signed, so a received 0xEE reads as -18; mask it with 0xFF
	// before comparing it to EndFlag.
	public static final int EndFlag = 238;
	public int U0RcvFrameFlg=0;//接收到一帧数据标志
	public int U0SendFrameFlg=0;//需要发送数据到PC标志
	public boolean U0SynDataSucessFlg=false;//同步数据标志
	public int PcConnectFlg=0;//检测到PC连接标志
	public int PcConnectCnt=0;
	// This takes USB_Type or UART_Type.
	public int ComType=UART_Type;//0--USB  1---UART
	public int U0HeadFlg=0;	
	public int U0HeadCnt=0;
	public int U0DataCnt=0;
	public DataStruct RcvDeviceData = new DataStruct();
	public DataStruct SendDeviceData = new DataStruct();
	public int [] ChannelBuf =new int[416];
	// ArrayList is not synchronized. If the send thread and another thread both touch this list,
	// they need outside locking.
	ArrayList<byte[]> SendbufferList  = new ArrayList<byte[]>();
	byte [] FrameDataBuf = new byte[416];
	// A byte sum wraps modulo 256: 200 held in a byte is -56, and adding 100 gives 44, the same as
	// 300 - 256.
	byte FrameDataSUM=0;
	private int SYNC_INCSUB=0;
	private boolean B_LongPress=false;
	private int PageViewNum =0;
	private boolean B_InitLoad =false;
	private boolean bool_MainValLP= false;
	private Socket mSocketClient=null;
	private String recvMessageClient = "";
	private String recvMessageServer = "";
	private boolean isConnecting = false;
	private boolean ManualConnecting = false;
	boolean TcpOffFlg = false;
	public int WifiInfoTimerCnt=0;
	public int ErrorInfoCnt=0;
	// These are ten bytes, all 0xFF.
	byte [] buf ={(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff};
	public String DeviceVerString = null;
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
	private CHS_Broad_BroadcastReceiver CHS_Broad_Receiver;
	/**
	 * Public
	 */
	public ImageView IV_BarLogo;
	public TextView TV_LoadShow;
	public List<View> LV_CHS_Table;
	private   Dialog LoadingDialog;
	public ProgressDialog progressDialog;
	public View V_LoadingDialog;
	public TextView TV_loadMessage;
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
	View viewHomeInput,viewEQ,viewXOver,viewWeight,viewDelaySettings,viewOutput,viewAbout;


	
	
	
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
	private TextView TV_Device,TV_OutPut, TV_Xover,TV_Weight,TV_SetDelay,  TV_SoftVersion,TV_CopyRight,TV_EQNum;
	public int[] SoundDelayField = new int[50];
	private TextView TV_CopyRight_Menu, TV_SoftVersion_Menu, TV_MCU_Version_Menu, TV_MCU_Version ;
	
	private EQ EQ_EQPage;
	private MC_SeekBar VS_MainValume; 
	
	private MCSeekBar MC_Valume;
	
	private int SaveValumeBeforeMute;
	
	
	// This is final with no initializer, so every constructor must assign it exactly once or the
	// class does not compile.
	private final int AutoLinkGMax;
	private M_Button[] B_OutchSel ;
	
	private LinearLayout[] LLY_OLGSel;
	private Button B_OutGroupSel[] ;
	private TextView TV_GNList[] ;	
	private int LinkGroupNo;
	private int CH_LinkGrupNo;
	private int LinkGroupMem[][];
	private int OCLHadLinkBuf[];//记录已经连接的组
	private LinearLayout[] LLyout_OutLink;
	
	private int LinkChannleBase;
	private int clickcnt;
	
	
	
	
	
	private Button B_OutChLinking,B_OutChLinkSure,B_OutChLinkCancle,B_OutChLinkDel,B_OutChLinkJoin,B_OCTLink_Sure,B_OCTLink_Cancle ;
	private TextView TV_ViewPageName;
	
	public View V_OutChannelLink_Dialog,V_OutChannelLinkA_Dialog;
	
	
	
	private Button b_OutChSelButton ;
	
	private Button[] B_OutLink ;
	
	
	private Button b_test;
	private Button B_EQSetDefault, B_EQSetRecover,B_EQSetEQMode;
	public LinearLayout LLyout_HighSettings;
	
	private RelativeLayout[] LLyout_EQ ;
	private Button[] B_EQ_Name ;
	
	private TextView[] TV_EQ_Gain100;
	private TextView[] TV_EQ_Gain1K;
	private TextView[] TV_EQ_Gain10K;
	private TextView[] TV_Freq_Gain100;
	private TextView[] TV_Freq_Gain1K;
	private TextView[] TV_Freq_Gain10K;
	
	
	
	private EQ_SeekBar[]SB_EQ_100  ;
	private EQ_SeekBar[]SB_EQ_1K;
	private EQ_SeekBar[] SB_EQ_10K;
	
	
	
	/**
	 * MainEQ Weight Page Component
	 */
	private LinearLayout[] LLY_Weight ;
	private Button[] B_WeightVal ;
	private MHS_SeekBar[] SB_Weight_SeekBar ;
	private Button[] B_WeightOutCh ;
	

	
	
	/*---------------------------------------- Input and Output 部分-----------------------------------------*/
	 private MHorizontalScrollView HSV_EQ  ;
	private int EQ_Flg;
	public int LinkOutChMuteBuf[] =new int[12];
	public int LinkDelayBuf[] =new int[12];

	
	private Button[] B_Gain,B_Freq,B_BW,B_ID,B_ResetEQ,B_EQ_Ch;
	private LinearLayout[] LY_ResetEQ ;
	private LinearLayout[] Lyout_EQItem;
	
	private EQ_SeekBar[] MVS_SeekBar;	
	private int[][] GainBuf ;
	
	private int EQ_Num;
	private boolean bool_EQ_ModeFlag;
	private boolean bool_ByPass;
	private boolean bool_scroll;
	
	private ArrayList<String> Filter_list,Oct_list;
	boolean isExit;  
	private Button Set_HD_MCUV;	
	
	private PopupWindow pw ;
	private View V_SetDelaySeekBarDialog,V_FreqSeekBarDialog, V_OutValumeSeekBarDialog,V_EQPageSeekBarDialog ,V_AboutDialog, V_UserGSel_Dialog,V_UserGDel_Dialog,V_Set_HD_MCUV_Dialog;
	private Button OutValumeDialogButton,FreqDialogButton,SetDelayDialogButton,EQPageDialogButton ; 
	
	private Button  SetDelayDialogB_SUB , SetDelayDialogB_INC ;
	
	private MHS_Num_SeekBar   SetDelayDialogSeekBar,FreqDialogSeekBar ,OutValumeDialogSeekBar  ;
	private Button FreqDialogB_INC , FreqDialogB_SUB,EQPageDialogB_INC,EQPageDialogB_SUB;
	private MHS_Num_SeekBar EQPageDialogSeekBar;
 
	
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
	private Button[] B_UserGroup = new Button[7];
	private ImageView[] B_UGbg = new ImageView[7];
	private TextView[] TV_UG = new TextView[7];
	private int UserGroup =1 ;
	private boolean b_EditGN = false;
	private boolean b_DelGN = false;
	private boolean SaveFlag = false;
	private boolean RecallFlag = false; 
	// The per-channel delay controls hold six entries each. The output and HP/LP filter arrays
	// below use the same six, so a change in channel count touches all of them.
	private LinearLayout[] LLY_SetDelay_BG = new LinearLayout[6];
	private Button[] B_SetDelay_Inc = new Button[6],B_SetDelay_Sub = new Button[6], B_SetDelay_Show = new Button[6] ;
	private EQ_SeekBar[]  SB_SetDelay_SeekBar = new EQ_SeekBar[6] ;
	private int DelayUnit= 2;
	private boolean Bool_HLP =false;
	private int ChannelNumBuf[]=new int[12];
	
	private Button[] B_OutPolar = new Button[6],B_OutMute = new Button[6],B_OutValInc = new Button[6], B_OutValSub = new Button[6],B_OutVal = new Button[6];
	private EQ_SeekBar[] SB_Output_SeekBar = new EQ_SeekBar[6] ;
	private LinearLayout[] LLY_OutPut = new LinearLayout[6];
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
	public ImageView [] IV_ButtomSel = new ImageView[6];  

    private boolean bool_HighSettings=false; 
	
	private Button[]  B_HPFilter = new Button[6],B_HPFreq = new Button[6],B_HPOct = new Button[6],B_LPFilter = new Button[6],B_LPFreq = new Button[6],B_LPOct = new Button[6];
	
	private MC_SeekBar.OnMC_SeekBarChangeListener MainValumeChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb__Num_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_FreqDialog_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_OutValume_ChangeListener;
	private MCSeekBar.OnMCSeekBarChangeListener MainValumeCCChangeListener;
	private MHS_SeekBar.OnMSBSeekBarChangeListener mhs_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhs_num_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener EQPageDialog_ChangeListener;
 	
 	private Runnable sRunnable;
 	private Runnable rRunnable;
    Runnable tRunnable;
    Handler mHandler;

}
