package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Filter-type and slope popups, the frequency dialog, high-pass kept at or below low-pass. */
@RunWith(RobolectricTestRunner.class)
public class CrossoverPageTest {

	@Test
	public void crossoverEditsReachTheDevice() throws Exception {
		DeviceStandIn device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.synced();
		Phone.tap(app.findViewById(R.id.id_llyout_high_settings));
		Phone.tap(app.findViewById(R.id.id_rlyout_xover));

		// CH1: high-pass B 24dB, low-pass BW 48dB from the popup lists
		pick(app.findViewById(R.id.id_b_hp_filter_ch0), 1);
		pick(app.findViewById(R.id.id_b_hp_otc_ch0), 2);
		pick(app.findViewById(R.id.id_b_lp_filter_ch0), 2);
		pick(app.findViewById(R.id.id_b_lp_otc_ch0), 6);
		assertEquals(app.getString(R.string.Otc48dB), ((Button) app.findViewById(R.id.id_b_lp_otc_ch0)).getText().toString());
		Phone.waitFor("CH1 filters and slopes", 10, () -> {
			byte[] r = device.output(0, 0);
			return r[258] == 1 && r[259] == 2 && r[262] == 2 && r[263] == 6;
		});

		// CH1 high-pass: the dialog's bar middle (step 120, 632 Hz), + tapped, - held
		Button hp = app.findViewById(R.id.id_b_hp_freq_ch0);
		Dialog dialog = open(hp);
		Phone.tap(dialog.findViewById(R.id.id_freq_dialog_seekbar));
		assertEquals("632Hz", hp.getText().toString());
		Phone.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		assertEquals("633Hz", hp.getText().toString());
		Phone.hold(dialog.findViewById(R.id.id_b_freq_dialog_sub), 1000);
		int held = hz(hp);
		assertTrue("held - stepped to " + held, held < 631);
		Phone.tap(dialog.findViewById(R.id.id_freq_dialog_button));
		Phone.waitFor("CH1 high-pass " + held, 10, () -> u16(device.output(0, 0), 256) == held);

		// CH2: low-pass near the bar's low end; the high-pass bar's far end and + stop there
		Button lp = app.findViewById(R.id.id_b_lp_freq_ch1);
		dialog = open(lp);
		View bar = dialog.findViewById(R.id.id_freq_dialog_seekbar);
		slide(bar, 0.25f);
		int low = hz(lp);
		assertTrue("low-pass " + low, low > 20 && low < 200);
		Phone.tap(dialog.findViewById(R.id.id_freq_dialog_button));
		Button hp2 = app.findViewById(R.id.id_b_hp_freq_ch1);
		dialog = open(hp2);
		slide(bar, 1f);
		assertEquals(low, hz(hp2));
		Phone.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		assertEquals(low, hz(hp2));
		Phone.tap(dialog.findViewById(R.id.id_freq_dialog_button));
		Phone.waitFor("CH2 high-pass at the low-pass " + low, 10, () -> {
			byte[] r = device.output(0, 1);
			return u16(r, 256) == low && u16(r, 260) == low;
		});
	}

	/** Taps a popup button and clicks the list item at position. */
	private static void pick(Button button, int position) throws InterruptedException {
		Phone.tap(button);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = popup.getContentView().findViewById(R.id.lv_pop);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Phone.turn(20);
		assertFalse(popup.isShowing());
	}

	/** Taps a frequency button and returns its dialog, laid out. */
	private static Dialog open(Button button) throws InterruptedException {
		Phone.tap(button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Phone.turn(100);
		return dialog;
	}

	/** A finger down and up at share of the bar's width. */
	private static void slide(View bar, float share) throws InterruptedException {
		float x = bar.getWidth() * share, y = bar.getHeight() / 2f;
		Phone.touch(bar, MotionEvent.ACTION_DOWN, x, y);
		Phone.touch(bar, MotionEvent.ACTION_UP, x, y);
		Phone.turn(20);
	}

	private static int hz(Button b) {
		return Integer.parseInt(b.getText().toString().replace("Hz", ""));
	}

	private static int u16(byte[] b, int at) {
		return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
	}
}
