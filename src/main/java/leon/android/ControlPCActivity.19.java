package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.text.DecimalFormat;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	public DataStruct RcvDeviceData = new DataStruct(); 	
	
	private Dialog 			EQPageSeekBarDialog = null;
	private View 			V_EQPageSeekBarDialog = null;
	private Button 			EQPageDialogB_SUB = null;
	private MHS_Num_SeekBar EQPageDialogSeekBar = null;
	private Button 			EQPageDialogButton = null;
	private Button 			EQPageDialogB_INC = null;
	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;
	
	private Button 			B_EQSetEQMode = null; //EQ模式切换按键        1           指向         PEQ_MODE,        GEQ_MODE
	private int OutputChannelSel = 0;
	private EQ 				EQ_EQPage = null;
	private Button[]        B_Freq = null, B_BW = null, B_Gain = null, B_ID = null, B_EQ_Ch = null;
	private Button[]        B_ResetEQ = null;
	private EQ_SeekBar[]	MVS_SeekBar = null;
	private int EQ_Num;
	private boolean bool_EQ_ModeFlag;
	private boolean bool_ByPass;
	
	private Button B_EQSetRecover = null;
	private int [][] GainBuf;
	
	/************************************ EQ页面函数  *************************************/
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener EQPageDialog_ChangeListener;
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
		String show = decimalFormat.format( 0.0 - (200 - num)/10.0 );
		return show +="dB";	
	}
	private String ChangeBWValume(int num){
		// Only values above 295 are clamped. The result indexes DataStruct.EQ_BW, so 295 is the
		// highest index read.
		if( num > 295 )num = 295;
		DecimalFormat decimalFormat=new DecimalFormat("0.000");
		String show = decimalFormat.format(DataStruct.EQ_BW[num]);
		return show;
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
			if( freq >= (int)DataStruct.FREQ241[i] && freq <= (int)DataStruct.FREQ241[i + 1])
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
}
