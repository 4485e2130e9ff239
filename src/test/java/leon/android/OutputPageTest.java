package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.widget.Button;

import java.util.function.BooleanSupplier;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Gain by bar, + and - and dialog; polarity; mute; the three couplings and their mirrored edits. */
@RunWith(RobolectricTestRunner.class)
public class OutputPageTest {

	private DeviceStandIn device;
	private ControlPCActivity app;

	@Test
	public void outputEditsAndCouplingsReachTheDevice() throws Exception {
		device = Phone.device("AUDIO6-V2.00");
		app = Phone.synced();
		Phone.tap(app.findViewById(R.id.id_llyout_high_settings)); // opens on Output

		// CH1 bar middle 30; CH2 - tapped, - held, + tapped from 60; CH3 dialog bar middle 30
		Phone.tap(app.findViewById(R.id.id_sb_output_ch0));
		assertEquals("30", text(R.id.id_b_output_val_ch0));
		Phone.tap(app.findViewById(R.id.id_b_output_valsub_ch1));
		assertEquals("59", text(R.id.id_b_output_val_ch1));
		Phone.hold(app.findViewById(R.id.id_b_output_valsub_ch1), 1000);
		int held = Integer.parseInt(text(R.id.id_b_output_val_ch1));
		assertTrue("held - stepped to " + held, held < 56);
		Phone.tap(app.findViewById(R.id.id_b_output_valinc_ch1));
		assertEquals(String.valueOf(held + 1), text(R.id.id_b_output_val_ch1));
		Dialog gain = open(R.id.id_b_output_val_ch2);
		Phone.tap(gain.findViewById(R.id.id_valume_dialog_seekbar));
		Phone.tap(gain.findViewById(R.id.id_valume_dialog_button));
		assertEquals("30", text(R.id.id_b_output_val_ch2));
		// CH4 polarity 180°, CH5 mute off
		Phone.tap(app.findViewById(R.id.id_b_output_polar_ch3));
		assertEquals("180°", text(R.id.id_b_output_polar_ch3));
		Phone.tap(app.findViewById(R.id.id_b_output_mute_ch4));
		waitFor("gains 30, " + (held + 1) + ", 30, polarity, mute", () -> gain(0) == 30 && gain(1) == held + 1
				&& gain(2) == 30 && device.output(0, 3)[249] == 1 && device.output(0, 4)[248] == 0);

		// front coupling on base CH2: CH1 takes CH2's gain; CH1's + then moves both
		couple(R.id.id_llyout_out_coupling_front, R.id.id_llyout_link_ch1);
		assertEquals(String.valueOf(held + 1), text(R.id.id_b_output_val_ch0));
		Phone.tap(app.findViewById(R.id.id_b_output_valinc_ch0));
		assertEquals(String.valueOf(held + 2), text(R.id.id_b_output_val_ch1));
		waitFor("CH1 and CH2 at " + (held + 2), () -> gain(0) == held + 2 && gain(1) == held + 2);

		// rear coupling on the default base CH3: CH4 takes its 0°; CH4's polarity then turns both
		couple(R.id.id_llyout_out_coupling_rear, R.id.id_llyout_link_ch2);
		assertEquals("0°", text(R.id.id_b_output_polar_ch3));
		Phone.tap(app.findViewById(R.id.id_b_output_polar_ch3));
		assertEquals("180°", text(R.id.id_b_output_polar_ch2));
		waitFor("CH3 and CH4 at 180°", () -> device.output(0, 2)[249] == 1 && device.output(0, 3)[249] == 1);

		// all coupling on base CH6: CH5 takes its gain 60 and keeps its mute; CH5's dialog then sets both
		couple(R.id.id_llyout_out_coupling_all, R.id.id_llyout_link_ch5);
		assertEquals("60", text(R.id.id_b_output_val_ch4));
		gain = open(R.id.id_b_output_val_ch4);
		Phone.tap(gain.findViewById(R.id.id_valume_dialog_seekbar));
		Phone.tap(gain.findViewById(R.id.id_valume_dialog_button));
		assertEquals("30", text(R.id.id_b_output_val_ch5));
		waitFor("CH5 and CH6 at 30, CH5 unmuted", () -> gain(4) == 30 && gain(5) == 30 && device.output(0, 4)[248] == 0);

		// a second tap on front uncouples: CH1's - leaves CH2
		Phone.tap(app.findViewById(R.id.id_llyout_out_coupling_front));
		Phone.tap(app.findViewById(R.id.id_b_output_valsub_ch0));
		waitFor("CH1 alone at " + (held + 1), () -> gain(0) == held + 1 && gain(1) == held + 2);
	}

	/** Taps a coupling, picks the base channel's row in its dialog and confirms. */
	private void couple(int coupling, int baseRow) throws InterruptedException {
		Dialog dialog = open(coupling);
		Phone.tap(dialog.findViewById(baseRow));
		Phone.tap(dialog.findViewById(R.id.id_b_octlink_sure));
		assertFalse(dialog.isShowing());
	}

	private Dialog open(int id) throws InterruptedException {
		Phone.tap(app.findViewById(id));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Phone.turn(100);
		return dialog;
	}

	private String text(int id) {
		return ((Button) app.findViewById(id)).getText().toString();
	}

	/** Output gain on the device: 16 bits at byte 250 of the live record. */
	private int gain(int ch) {
		byte[] r = device.output(0, ch);
		return (r[250] & 0xff) | (r[251] & 0xff) << 8;
	}

	private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		Phone.waitFor(what, 15, condition);
	}
}
