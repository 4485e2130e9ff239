package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity extends BaseActivity {

    private Button[] B_Gain, B_Freq, B_BW, B_ID;
    private Button[] B_ResetEQ;
    private LinearLayout[] LY_ResetEQ;
    private Button[] B_EQ_Ch;
    private LinearLayout[] Lyout_EQItem;
    private EQ_SeekBar[] MVS_SeekBar;
    // Per output channel (6 rows) and band (31 columns), this holds the gain saved by the band
    // reset toggle. A value of 600 means nothing is saved.
    private int[][] GainBuf;
    // Index 0..30 of the band last touched. Every per-band listener below overwrites it before
    // using it.
    private int EQ_Num;

    private boolean bool_scroll;


    private Dialog EQPageSeekBarDialog; /**** Dialog Views ****/
    private MHS_Num_SeekBar EQPageDialogSeekBar;

    private Button B_EQSetDefault;
    private boolean bool_ByPass;
    private Button B_EQSetRecover;

    private Button B_EQSetEQMode;
    private boolean bool_EQ_ModeFlag;

    public DataStruct RcvDeviceData = new DataStruct();
    private int EQ_Flg;
    private int PageViewNum = 0;
    // Index 0..5 into RcvDeviceData.OUT_CH and into the rows of GainBuf.
    private int OutputChannelSel = 0;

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
}
