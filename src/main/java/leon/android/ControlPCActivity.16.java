package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;
import leon.tools.EQ_SeekBar.OnMSBEQSeekBarChangeListener;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MVP_ViewPage;

/*
 * Output page setup: builds the volume and channel-link dialogs and wires the
 * click, touch and seek-bar listeners to the output channel state.
 */
@SuppressLint({"NewApi", "HandlerLeak"})
@SuppressWarnings("unused")
public class ControlPCActivity extends BaseActivity {
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	public DataStruct RcvDeviceData = new DataStruct();

	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;

	private LinearLayout[] LLyout_OutLink;
	private Button[] B_OutLink;

	private MHS_Num_SeekBar OutValumeDialogSeekBar;
	private Button OutValumeDialogButton;
	private View V_OutValumeSeekBarDialog;

	private Button B_OutputFLRComAdj;
	private Button B_OutputRLRComAdj;
	private Button B_OutputCSComAdj;

	private Button[] B_OutPolar = new Button[6];
	private Button[] B_OutMute = new Button[6];
	private Button[] B_OutValInc = new Button[6];
	private Button[] B_OutValSub = new Button[6];
	private Button[] B_OutVal = new Button[6];
	private EQ_SeekBar[] SB_Output_SeekBar = new EQ_SeekBar[6];
	private int OutputChannelSel = 0;
	private int ChannelConFLR = 0;
	private int ChannelConRLR = 0;
	private int ChannelConCS = 0;
	private int ChannelConClick = 0;

	public View V_OutChannelLink_Dialog;
	public LinearLayout LLyout_FLRCom;
	public LinearLayout LLyout_RLRCom;
	public LinearLayout LLyout_AllCom;
	private Button B_OCTLink_Sure;
	private Button B_OCTLink_Cancle;
	private int LinkChannleBase;

	public MVP_ViewPage VP_CHS_Pager;

	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_OutValume_ChangeListener;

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
					String sp = String.valueOf(progress);
					B_OutVal[OutputChannelSel].setText(sp);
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
}
