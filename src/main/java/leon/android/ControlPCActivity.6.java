package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_SeekBar;

/**
 * Turns off the NewApi and HandlerLeak Lint checks for the whole class, so those warnings stay
 * hidden for any member added here too.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	// Root of every lookup in AddViewEqualizer_Pager; it must be assigned before that method is
	// called.
	private View viewEQPage;// 均衡页面

	// One bar for the whole page, unlike the per-filter level bars in MVS_SeekBar.
	private MHS_SeekBar SB_BW;// EQ BW SeekBar

	// These arrays are never created by AddViewEqualizer_Pager. Each must be allocated with at
	// least 31 slots before it runs, since it writes slots 0 to 30.
	private Button[] B_Gain;// 增益
	private Button[] B_Freq;// 频率
	private Button[] B_BW;// 带宽
	private Button[] B_ID;// 滤波器编号

	// B_ResetEQ[i] and LY_ResetEQ[i] belong to the same filter, so both arrays need the same
	// length and index order.
	private Button[] B_ResetEQ;// 对应每个滤波器的复位按钮以及布局
	private LinearLayout[] LY_ResetEQ;

	// Filled in slots 0 to 5 only.
	private Button[] B_EQ_Ch;// 选择要调节的通道

	private Button B_EQSetDefault;// EQ页面：复位所有
	private Button B_EQSetRecover;// EQ页面：恢复默认值
	private Button B_EQSetEQMode;// EQ页面：选择EQ模式

	// Slot i belongs to filter i+1, the same index as every other per-filter array.
	private LinearLayout[] Lyout_EQItem;// 每个滤波器的布局
	// Per-filter bars are EQ_SeekBar, while SB_BW is MHS_SeekBar; the casts rely on the layout
	// keeping those two types apart.
	private EQ_SeekBar[] MVS_SeekBar;// 每个滤波器的 Level SeekBar
	private EQ EQ_EQPage;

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
}
