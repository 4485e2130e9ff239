package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Arrays;

import device.DeviceStandIn;

import leon.android.DataStruct.DataStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The EQ page's bands, dialog, toggles, mode, reset and recover reach the device; the view draws the channel's curve. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EqPageTest {

	@Test
	public void bandsDialogModeResetRecoverAndCurve() throws Exception {
		DeviceStandIn device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.synced();
		Phone.tap(app.findViewById(R.id.id_llyout_high_settings));
		Phone.tap(app.findViewById(R.id.id_rlyout_about));
		Phone.turn(300);

		// CH3, band 10 (160 Hz): its bar pushed to the top, +20 dB; the curve rises there, not on CH1
		Phone.tap(app.findViewById(R.id.id_b_eq_channel_ch2));
		View bar = app.findViewById(R.id.id_mvs_equalizer_one_10);
		Phone.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 0);
		Phone.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 0);
		assertEquals("20.0dB", text(app, R.id.id_tv_gain_equalizer_one_10));
		Phone.waitFor("CH3 band 10 at +20 dB", 10, () -> band(device, 2, 9, 2) == 800);
		assertTrue(boosted(app.findViewById(R.id.id_eq_eqfilter_page), 160));
		Phone.tap(app.findViewById(R.id.id_b_eq_channel_ch0));
		assertEquals("0.0dB", text(app, R.id.id_tv_gain_equalizer_one_10));
		assertFalse(boosted(app.findViewById(R.id.id_eq_eqfilter_page), 160));

		// CH1, band 20: gain, frequency and bandwidth dialogs, each with its bar, a tap and a hold
		Phone.tap(app.findViewById(R.id.id_tv_gain_equalizer_one_20));
		Dialog dialog = ShadowDialog.getLatestDialog();
		Phone.turn(100);
		View dialogBar = dialog.findViewById(R.id.id_freq_dialog_seekbar);
		// the bar's track runs from 19 px (padding and knob) to 19 px before its end: three quarters is +10 dB
		Phone.touch(dialogBar, MotionEvent.ACTION_UP, 19 + 0.75f * (dialogBar.getWidth() - 38), dialogBar.getHeight() / 2f);
		Phone.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		assertEquals("10.1dB", text(app, R.id.id_tv_gain_equalizer_one_20));
		Phone.hold(dialog.findViewById(R.id.id_b_freq_dialog_inc), 1000);
		Phone.waitFor("CH1 band 20's gain as shown", 10, () -> band(device, 0, 19, 2) > 705
				&& text(app, R.id.id_tv_gain_equalizer_one_20).equals((band(device, 0, 19, 2) - 600) / 10.0 + "dB"));
		int level = band(device, 0, 19, 2);

		Phone.tap(app.findViewById(R.id.id_tv_freq_equalizer_one_20));
		Phone.touch(dialogBar, MotionEvent.ACTION_UP, dialogBar.getWidth() / 2f, dialogBar.getHeight() / 2f);
		int freq = DataStruct.FREQ241[120];
		assertEquals(freq + "Hz", text(app, R.id.id_tv_freq_equalizer_one_20));
		Phone.tap(dialog.findViewById(R.id.id_b_freq_dialog_sub));
		Phone.hold(dialog.findViewById(R.id.id_b_freq_dialog_sub), 1000);
		Phone.waitFor("CH1 band 20's frequency as shown", 10, () -> band(device, 0, 19, 0) < freq - 4
				&& text(app, R.id.id_tv_freq_equalizer_one_20).equals(band(device, 0, 19, 0) + "Hz"));

		Phone.tap(app.findViewById(R.id.id_tv_q_equalizer_one_20));
		Phone.touch(dialogBar, MotionEvent.ACTION_UP, 0, dialogBar.getHeight() / 2f);
		Phone.waitFor("CH1 band 20's widest band", 10, () -> band(device, 0, 19, 4) == 295);
		Phone.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		Phone.hold(dialog.findViewById(R.id.id_b_freq_dialog_inc), 1000);
		Phone.waitFor("CH1 band 20's bandwidth as shown", 10, () -> band(device, 0, 19, 4) < 290
				&& text(app, R.id.id_tv_q_equalizer_one_20).equals(new DecimalFormat("0.000").format(DataStruct.EQ_BW[band(device, 0, 19, 4)])));
		// a step back widens it by one, and the page's bandwidth bar follows both ways
		int bw = band(device, 0, 19, 4);
		Phone.tap(dialog.findViewById(R.id.id_b_freq_dialog_sub));
		Phone.waitFor("CH1 band 20's bandwidth one wider", 10, () -> band(device, 0, 19, 4) == bw + 1);
		assertEquals(295 - (bw + 1), progress(app.findViewById(R.id.id_sb_equalizer_bw)));
		Phone.tap(dialog.findViewById(R.id.id_freq_dialog_button));
		assertFalse(dialog.isShowing());

		// the band's reset toggle: flat, then its level back
		Phone.tap(app.findViewById(R.id.id_ly_reset_eqg_one_20));
		Phone.waitFor("CH1 band 20 flat", 10, () -> band(device, 0, 19, 2) == 600);
		Phone.tap(app.findViewById(R.id.id_ly_reset_eqg_one_20));
		Phone.waitFor("CH1 band 20 back", 10, () -> band(device, 0, 19, 2) == level);

		// recover: bypassed to flat, then restored
		Phone.tap(app.findViewById(R.id.id_b_eq_recover));
		confirm();
		Phone.waitFor("CH1 bypassed", 10, () -> band(device, 0, 19, 2) == 600);
		Phone.tap(app.findViewById(R.id.id_b_eq_recover));
		confirm();
		Phone.waitFor("CH1 restored", 10, () -> band(device, 0, 19, 2) == level);

		// reset: CH1's bands as an untouched channel's
		Phone.tap(app.findViewById(R.id.id_b_eq_reset));
		confirm();
		Phone.waitFor("CH1 reset", 10, () -> Arrays.equals(bands(device, 0), bands(device, 5)));

		// GEQ: the mode reaches the device and a frequency tap opens nothing
		Phone.tap(app.findViewById(R.id.id_b_eq_mode));
		Phone.waitFor("CH1 in GEQ", 10, () -> device.output(0, 0)[254] == 1);
		Phone.tap(app.findViewById(R.id.id_tv_freq_equalizer_one_20));
		assertFalse(dialog.isShowing());
	}

	private static String text(ControlPCActivity app, int id) {
		return ((TextView) app.findViewById(id)).getText().toString();
	}

	/** A 16-bit field of band b of output ch on the device: 0 freq, 2 level, 4 bw. */
	private static int band(DeviceStandIn device, int ch, int b, int field) {
		byte[] r = device.output(0, ch);
		return (r[b * 8 + field] & 0xff) | (r[b * 8 + field + 1] & 0xff) << 8;
	}

	/** Where a bar of the app's own stands. */
	private static int progress(View bar) throws Exception {
		Field progress = Class.forName("leon.tools.SeekBarView").getDeclaredField("progress");
		progress.setAccessible(true);
		return progress.getInt(bar);
	}

	private static byte[] bands(DeviceStandIn device, int ch) {
		return Arrays.copyOf(device.output(0, ch), 248);
	}

	private static void confirm() throws InterruptedException {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.turn(50);
	}

	/** Whether the EQ view draws its (yellow) curve above the 0 dB line at freq. */
	private static boolean boosted(View eq, int freq) {
		Bitmap image = Bitmap.createBitmap(eq.getWidth(), eq.getHeight(), Bitmap.Config.ARGB_8888);
		eq.draw(new Canvas(image));
		int x = (int) (Math.log10(freq / 20.0) / 3 * image.getWidth());
		for (int y = 0; y < image.getHeight() / 2 - 4; y++) {
			int c = image.getPixel(x, y);
			if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 100) return true;
		}
		return false;
	}
}
