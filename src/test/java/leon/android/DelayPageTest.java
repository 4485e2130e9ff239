package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.widget.Button;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The delay page's bar, + and -, value dialog and units; each delay reaches the device. */
@RunWith(RobolectricTestRunner.class)
public class DelayPageTest {

	private DeviceStandIn device;

	@Test
	public void delaysReachTheDeviceInEachUnit() throws Exception {
		device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.synced();
		Phone.tap(app.findViewById(R.id.id_llyout_high_settings));
		Phone.tap(app.findViewById(R.id.id_rlyout_setdelay));
		// CH1: the bar's middle is 480 samples, 10 ms
		Button show0 = app.findViewById(R.id.id_b_delay_show_ch0);
		Phone.tap(app.findViewById(R.id.id_sb_delay_ch0));
		assertEquals("10.000", show0.getText().toString());
		onDevice(0, 480);

		// CH2: + tapped, + held, - tapped
		Button show1 = app.findViewById(R.id.id_b_delay_show_ch1);
		Phone.tap(app.findViewById(R.id.id_button_delay_inc_ch1));
		assertEquals(1, samples(show1));
		Phone.hold(app.findViewById(R.id.id_button_delay_inc_ch1), 1000);
		int held = samples(show1);
		assertTrue("held + stepped " + held, held > 3);
		Phone.tap(app.findViewById(R.id.id_button_delay_sub_ch1));
		assertEquals(held - 1, samples(show1));
		onDevice(1, held - 1);

		// CH3: the value dialog's bar, + tapped, - held
		Button show2 = app.findViewById(R.id.id_b_delay_show_ch2);
		Phone.tap(show2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Phone.turn(100);
		Phone.tap(dialog.findViewById(R.id.id_setdelay_dialog_seekbar));
		assertEquals(480, samples(show2));
		Phone.tap(dialog.findViewById(R.id.id_b_setdelay_dialog_inc));
		assertEquals(481, samples(show2));
		Phone.hold(dialog.findViewById(R.id.id_b_setdelay_dialog_sub), 1000);
		int dialogHeld = samples(show2);
		assertTrue("held - stepped " + dialogHeld, dialogHeld < 478);
		Phone.tap(dialog.findViewById(R.id.id_setdelay_dialog_button));
		assertFalse(dialog.isShowing());
		onDevice(2, dialogHeld);

		// units: 480 samples are 346 cm, 136 inch, 10 ms
		Phone.tap(app.findViewById(R.id.id_b_cm));
		assertEquals("346", show0.getText().toString());
		Phone.tap(app.findViewById(R.id.id_b_inch));
		assertEquals("136", show0.getText().toString());
		Phone.tap(app.findViewById(R.id.id_b_ms));
		assertEquals("10.000", show0.getText().toString());
	}

	/** The delay in samples a label in ms stands for. */
	private static int samples(Button show) {
		return Math.round(Float.parseFloat(show.getText().toString()) * 48);
	}

	/** Waits for the delay in the output record (byte 252) and on system channel 64. */
	private void onDevice(int ch, int delay) throws InterruptedException {
		Phone.waitFor("CH" + (ch + 1) + " delay " + delay, 10, () -> u16(device.output(0, ch), 252) == delay
				&& u16(device.system(64), 2 * ch) == delay);
	}

	private static int u16(byte[] b, int at) {
		return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
	}
}
