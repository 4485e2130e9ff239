/*
 * Drives the main volume through each input the page offers and checks the label after each step,
 * then the device's input record through deviceVolume. The bar is touched 50 px beyond either end,
 * so the value stops at 66 and 0. A + at 66 stays there, and holding - must repeat steps.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import BF.android.bf_dbp460a.R;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main volume by bar, + and - (tap and hold) and the volume keys, 0..66, mute icon following. */
@RunWith(RobolectricTestRunner.class)
public class MainVolumeTest {
	DeviceStandIn device;
	ControlPCActivity app;

	String label() {
		return ((TextView) app.findViewById(R.id.id_b_valume)).getText().toString();
	}

	/** The device's main volume: the input record's 16-bit Valume at byte 78. */
	void deviceVolume(int dB) throws InterruptedException {
		// Only the low byte at 78 is compared, which holds the whole 0..66 range; it is polled,
		// since the label may update before the device record does.
		Phone.waitFor("device volume " + dB, 10, () -> (device.input(0)[78] & 0xff) == dB);
	}

	@Test
	public void barButtonsAndKeysMoveTheVolumeOnTheDevice() throws Exception {
		device = Phone.device("AUDIO6-V2.00");
		app = Phone.synced();
		View bar = app.findViewById(R.id.id_mcl_seekbar_main_valume);
		// x lies past the bar's right end; the expected 66dB shows the value is clamped to the
		// top.
		Phone.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() + 50, bar.getHeight() / 2f);
		Phone.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() + 50, bar.getHeight() / 2f);
		assertEquals("66dB", label());
		deviceVolume(66);

		Phone.tap(app.findViewById(R.id.id_b_mainval_inc));
		assertEquals("66dB", label());
		// The volume-down key and the - tap each take one step: 66 → 65 → 64, as checked below.
		app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		Phone.tap(app.findViewById(R.id.id_b_mainval_sub));
		assertEquals("64dB", label());
		deviceVolume(64);

		Phone.hold(app.findViewById(R.id.id_b_mainval_sub), 1500);
		int held = Integer.parseInt(label().replace("dB", ""));
		// From 64, a value below 60 means the 1500-unit hold repeated at least five steps.
		assertTrue("held - steps down: " + held, held < 60);
		deviceVolume(held);

		Phone.touch(bar, MotionEvent.ACTION_DOWN, -50, bar.getHeight() / 2f);
		Phone.touch(bar, MotionEvent.ACTION_UP, -50, bar.getHeight() / 2f);
		assertEquals("0dB", label());
		assertEquals("mute_off", Phone.image(app.findViewById(R.id.id_button_mute_id)));
		deviceVolume(0);
		// At 0 the mute icon is mute_off; one volume-up key step to 1 must turn it back to
		// mute_on.
		app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals("1dB", label());
		assertEquals("mute_on", Phone.image(app.findViewById(R.id.id_button_mute_id)));
		deviceVolume(1);
	}
}
