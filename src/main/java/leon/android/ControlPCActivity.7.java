package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Init;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MVP_ViewPage;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
    private TextView TV_ViewPageName;		//View page title name

	public static boolean DEBUG = false;

	public DataStruct RcvDeviceData = new DataStruct();				//receive and save data
	public DataStruct SendDeviceData	  = new DataStruct();			//send data format
	
	public int ChannelBuf[] = new int[416];
	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();	//send data buffer
	private int SYNC_INCSUB = 0;	//0:sub,1:inc
	private boolean B_LongPress = false;
	private int PageViewNum = 0;
	private boolean bool_MainValLP = false;
	private Context mContext;
	private Toast mToast;
	
	public boolean U0SynDataSucessFlg = false;

	private View viewEQPage;
	View viewHomeInput,viewXOver,viewOutput,viewWeight,viewDelaySettings;
	public MVP_ViewPage VP_CHS_Pager;					//ViewPager
	public List<View> LV_CHS_Table; 				//ViewPager page show
	
	//bottom title bar item
	private TextView  TV_SetDelay;
	private TextView  TV_Xover,TV_OutPut,TV_About;
	public ImageView IV_SetDelay_Sel,IV_XOver_Sel,IV_Output_Sel,IV_About_Sel,IV_Weight_Sel;
	private TextView  TV_Weight;
	
	private Button B_OutputCSComAdj;
	private Button B_OutputFLRComAdj;
	private Button B_OutputRLRComAdj;
	private EditText ET_UGNane;
	
	private Socket mSocketClient = null;			//socket
	private boolean isConnecting = false;
	
	private Button B_UserGroup[] = new Button[7];
	private TextView TV_UG[] = new TextView[7];

	private int UserGroup = 1;
	private boolean SaveFlag = false;	//Save Group flag	
	private int OutputChannelSel = 0;
	private int ChannelConFLR = 0,ChannelConRLR = 0,ChannelConCS = 0;
	private MHS_Num_SeekBar SetDelayDialogSeekBar;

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
		for(int i=0;i<16;i++)	GBK[i] = (byte) 0;
		int n = 0;
		String uNameString = null;
		for(int i=0;i<13;i++){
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
		for(int i=0;i<13;i++){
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
			
			if(gname.length() < 13){
				int cnt = 13 - gname.length();
				for(int i=0;i<cnt;i++){
					RcvDeviceData.UserGroup[UserID][gname.length() + i] = 0x00;
				}
			}
			
			for(int i=0;i<13;i++)
				if(RcvDeviceData.UserGroup[UserGroup][i] == 0)
				{ 
					break;
				}

		}
		
		else if(bool_SetName == false){
			RcvDeviceData.UserGroup[UserID][0] = (char) (UserID+0x30);
			for(int i=1;i<13;i++)
				RcvDeviceData.UserGroup[UserID][i] = 0x00;
		}
		
		// These labels come from the selected UserGroup, not from UserID, so they only match the
		// saved name when the two are equal.
		TV_UG[UserGroup].setText(getGBKString(RcvDeviceData.UserGroup[UserGroup]));
		B_UserGroup[UserGroup].setText(getGBKString(RcvDeviceData.UserGroup[UserGroup]));
			
			SendDeviceData.FrameType = 0xa1;
			SendDeviceData.DeviceID = (byte)1;
			SendDeviceData.UserID    = UserID;
			SendDeviceData.DataType  = (byte)9;
			SendDeviceData.ChannelID = (byte)0;
			SendDeviceData.DataID = (byte)0;
			SendDeviceData.PCFadeInFadeOutFlg = 0x00;
			SendDeviceData.PcCustom = (byte)(0x00);
			// A name frame is DataType 9 with a 16-byte payload. DeleteGroup sends the same shape.
			SendDeviceData.DataLen = (byte)16;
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
				SendDeviceData.DeviceID 	= (byte)1;
				SendDeviceData.UserID    = (byte) (UserID & 0xFF);
				SendDeviceData.DataType  = (byte)4;
				SendDeviceData.ChannelID = (byte) (i & 0xFF);
				SendDeviceData.DataID = (byte)0;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = (byte)(0x00);
				SendDeviceData.DataLen   = 296;
				FillSedDataStruct(4,i);
				SendDataToDevice(false);
			}

			// "B6S".equals("B6S") is always true, so this block runs for every nonzero UserID and
			// sends 112 bytes of DataType 3 for channel 2.
			if("B6S".equals("B6S") && UserID != 0){
				SendDeviceData.FrameType = 0xa1;
				SendDeviceData.DeviceID = (byte)1;
				SendDeviceData.UserID    = (byte) (UserID & 0xFF);
				SendDeviceData.DataType  = (byte) 3;
				SendDeviceData.ChannelID = (byte)2;
				SendDeviceData.DataID = (byte)0;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = 0x00;
				SendDeviceData.DataLen   = (byte)112;
				FillSedDataStruct(3,0);
				SendDataToDevice(false);
			}

			// The delay block always goes to UserID 0 on channel 0x40 with 50 bytes, whatever
			// group is being saved.
			if(DataStruct.DELAY_SENDREC_COS == 1){
				SendDeviceData.FrameType = 0xa1;
				SendDeviceData.DeviceID = (byte)1;
				SendDeviceData.UserID    = (byte)0x00;
				SendDeviceData.DataType  = (byte)9;
				SendDeviceData.ChannelID = (byte)0x40;
				SendDeviceData.DataID = (byte)0;
				SendDeviceData.PCFadeInFadeOutFlg = 0x00;
				SendDeviceData.PcCustom = (byte)(0x00);
				SendDeviceData.DataLen   = (byte)50;
				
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
		SendDeviceData.DeviceID = (byte)1;
		SendDeviceData.UserID    = group;
		SendDeviceData.DataType  = (byte)9;
		SendDeviceData.ChannelID = (byte)0;
		SendDeviceData.DataID = (byte)0;
		SendDeviceData.PCFadeInFadeOutFlg = 0x00;
		SendDeviceData.PcCustom = (byte)(0x00);
		SendDeviceData.DataLen   = (byte)16;
		SendDataToDevice(false);
	}

}
