package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Init;
import leon.tools.MC_SeekBar;
import leon.tools.MVP_ViewPage;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	public static boolean DEBUG = false;

	private CHS_Broad_BroadcastReceiver CHS_Broad_Receiver; // 刷新界面广播

	// Button
	public LinearLayout LLyout_HighSettings;
	private Button B_ConnectAbout, B_ConnectState, B_ConnectName, B_MainMute,
			B_Back;

	private Button B_MainVal_INC,B_MainVal_SUB,B_MainValume;
	private PopupMenu PM_ConMenu;
	private Context mContext;

	// View

	private MC_SeekBar VS_MainValume;
	private ImageView iV_TopBar_bg;

	/**
	 * when it attach toView Frame Work Page ,it control bottom tag select show
	 * by update it.
	 */
	public ImageView[] IV_ButtomSel = new ImageView[6]; // ViewFramewaorkPage
														// bottom bar mClick it
														// show Image
	// ViewGroup
	public MVP_ViewPage VP_CHS_Pager;
	public RelativeLayout RLyout_MainLayout, RLyout_SetDelay, RLyout_XOver,
			RLyout_Output, RLyout_EQ, RLyout_Weight, RLyout_Bottom;
	public LinearLayout LLyout_Back, LLyout_Home;
	public ImageView IV_BarLogo, IV_SetDelay_Sel, IV_XOver_Sel, IV_Output_Sel,
			IV_About_Sel, IV_Weight_Sel;
	private TextView TV_MCU_Version_Menu, TV_SetDelay, TV_Xover, TV_OutPut,
			TV_About, TV_Weight, TV_ViewPageName;

	private Dialog AboutDialog;
	private Menu connectMenu;

	private PopupMenuActivity popuMenu;

	/**
	 * CHS-Board screen resolution and device Dip variable
	 */
	private int Screen_Dip = 0, ScreenWidth = 0, ScreenHeight = 0;

	/**
	 * Popup window heights
	 */

	private int FifterPopWindowHeight = 0, OctPopWindowHeight = 0;

	private Thread sThread = null, rThread = null, tThread = null;

	MenuInflater menuInflater;

	private int PageViewNum = 0;

	private Runnable sRunnable, rRunnable;

	Runnable tRunnable;

	public String DeviceVerString = null; // MCU Version

	private boolean bool_HighSettings = false;

	// user group buttons, backgrounds and names, indexed 1..6
	private Button[] B_UserGroup = new Button[7];
	private ImageView[] B_UGbg = new ImageView[7];
	private TextView[] TV_UG = new TextView[7];

	// Length 50 is the count InitDataStruct copies into DataStruct.SDF_sbuf.
	public int[] SoundDelayField = new int[50];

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

	/**
	 * CHS_Broad_BroadcastReceiver handles the page refresh broadcast
	 */

	public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Senders must put a "msg" extra. Without extras or without "msg", get() yields null
			// and toString() throws inside onReceive.
			String msg = intent.getExtras().get("msg").toString();
			System.out.println("msg:" + msg);

			 // Any broadcast sets the page number to 246 (Equalizer in the title switch), whatever
			 // msg holds.
			 PageViewNum = 246;

			if (msg.equals("BoardCast_FlashEQUI")) {

			}

		}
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

		addAddViewHomeInputPageListener();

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

}
