package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.PopListViewAdapter;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity 
{
	
 
	private Button FreqDialogB_SUB;
	private Button FreqDialogB_INC;
	private Button FreqDialogButton;
	private View V_FreqSeekBarDialog;
	private MHS_Num_SeekBar FreqDialogSeekBar;
	private PopupWindow pw; 
	
	private ArrayList<String> Filter_list;
	private ArrayList<String> Oct_list;

	private int ScreenWidth=0;
	private int ScreenHeight=0;
	private int FifterPopWindowHeight=0;
	private int OctPopWindowHeight=0;
 
	public DataStruct RcvDeviceData=new DataStruct();
 
 
	
	private int SYNC_INCSUB=0;
	
	private boolean B_LongPress=false;
	 			
	private int PageViewNum=0;

	private Button B_HPFilter[]=new Button[6];
	private Button B_HPOct[]=new Button[6];
	private Button B_HPFreq[]=new Button[6];  
	private Button B_LPFilter[]=new Button[6];
	private Button B_LPOct[]=new Button[6];
	private Button B_LPFreq[]=new Button[6];   
	private Button B_OutPolar[]=new Button[6];
	private Button B_OutMute[]=new Button[6];


	// Channel picked by the last tapped button. Popup and dialog callbacks read it when they fire,
	// not when they open, so it must not change while one is showing.
	private int OutputChannelSel=0;


	private boolean Bool_HLP=false;

	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_FreqDialog_ChangeListener;
 
 
 
 
	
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
	
	
   
	}
