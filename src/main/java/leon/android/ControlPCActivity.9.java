package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import java.net.Socket;

import leon.android.DataStruct.DataStruct;
import leon.tools.MC_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{

	
	private PopupMenu PM_ConMenu;
	public DataStruct RcvDeviceData=new DataStruct(); 
	
	private Button B_ConnectName, B_ConnectState;

public LinearLayout LLyout_UserGroupName,LLyout_UserGroupName_del;
	
	private MC_SeekBar VS_MainValume;
	private MC_SeekBar.OnMC_SeekBarChangeListener MainValumeChangeListener;
	private Button B_MainVal_SUB, B_MainVal_INC, B_MainMute;
	// Gates volume, mute and name controls until the device data has been synced.
	public boolean U0SynDataSucessFlg = false;
	
	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;
	
	private int PageViewNum = 0;
	private boolean bool_MainValLP = false;

	// Starts at 0, so the first mute press needs a non-zero mute flag or HW_MUTE to act.
	private int SaveValumeBeforeMute;
	
	private Socket mSocketClient = null;
	private boolean isConnecting = false;
	
	public String DeviceVerString=null;
	
	private boolean bool_CName_show = false;

	private Context mContext;
	private Toast mToast;
	private boolean SaveFlag = false;
	private boolean RecallFlag = false;

//User group
	private Button[] B_UserGroup=new Button[7];
	private TextView[] TV_UG=new TextView[7];

	private View V_UserGSel_Dialog;
	private Button B_Store,B_Recall,B_Delete;
	// Group number of the last selected slot, 1..6.
	private int UserGroup=1;
	
	private EditText ET_UGNane;
	private boolean b_EditGN=false;
	private boolean b_DelGN=false;
//---User group del
	private View V_UserGDel_Dialog;
	private Button B_GroupDEL,B_GroupDEL_Cancle;

//-----App about
	private Dialog AboutDialog;
	private View V_AboutDialog;
	private Button AboutSure;
	private TextView TV_Device,TV_MCU_Version_Menu,TV_SoftVersion_Menu,TV_CopyRight_Menu;
		
	
	
	// Wires the home-page controls. The views and PM_ConMenu are dereferenced directly, so they
	// must already be assigned. The About dialog is built later in this method, but the menu
	// listener only reads it when clicked.
	void addAddViewHomeInputPageListener(){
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
				}
				// The link command runs in every case; during a recall or save the toast only
				// informs.
				BT_LinkButtonCmd();
			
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

}
