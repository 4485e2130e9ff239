package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MVP_ViewPage;

/**
 * Activity page for the six output channels' delay, unit, filter and crossover slope controls.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity  {
	
	/*-------SetDelayDialog-------*/

	private Button SetDelayDialogB_INC;
	private Button SetDelayDialogB_SUB;
	private Button SetDelayDialogButton;
	private MHS_Num_SeekBar SetDelayDialogSeekBar;
	private View V_SetDelaySeekBarDialog;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb__Num_ChangeListener;
	
    // 1 after a long press on an increase button, 0 after one on a decrease button.
    private int SYNC_INCSUB=0;
	private boolean B_LongPress=false;

	public MVP_ViewPage VP_CHS_Pager;
	private int ScreenWidth=0;
	private int ScreenHeight=0;
	public DataStruct RcvDeviceData=new DataStruct();

	/*-------SetComponent-------*/
	private int PageViewNum=0;
	private Button[] B_SetDelay_Inc=new Button[6];
	private Button[] B_SetDelay_Sub=new Button[6];
	private EQ_SeekBar[] SB_SetDelay_SeekBar=new EQ_SeekBar[6];
	private Button[] B_SetDelay_Show=new Button[6];
	private Button B_CM;
	private Button B_MS;
	private Button B_Inch;
	public LinearLayout LLyout_CM;
	public LinearLayout LLyout_MS;
	public LinearLayout LLyout_Inch;	
	// Read by SetDelayUnit and passed to the dialog slider whenever it changes.
	private int DelayUnit=2;//1=CM,2=MS,3=Inch
	private Button[] B_HPFilter=new Button[6];
	private Button[] B_HPOct=new Button[6];
	private Button[] B_LPFilter=new Button[6];
	private Button[] B_LPOct=new Button[6];
	

	/*-------Sync-------*/
	private int OutputChannelSel=0;
	private ArrayList<String> Filter_list;
	private ArrayList<String> Oct_list;
	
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
				    B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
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
}
