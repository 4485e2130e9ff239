/*
 * Checks mute offline and synced. Before syncing, a click only toasts off_line_mode. Once synced,
 * the first click shows mute_off and 0dB and must zero bytes 75 and 78 of the device's input
 * record; the second shows mute_on and 40dB, with byte 75 at 1 and byte 78 at 40.
 */
package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import android.view.View;
import android.widget.TextView;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Offline the mute button only says so; synced it silences the volume and brings it back. */
@RunWith(RobolectricTestRunner.class)
public class MuteTest {

	@Test
	public void muteSilencesAndRestoresOnTheDevice() throws Exception {
		DeviceStandIn device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.launch();
		View mute = app.findViewById(R.id.id_button_mute_id);
		// No session is open yet, so the click is expected to give only the offline toast.
		mute.performClick();
		assertEquals(app.getString(R.string.off_line_mode), ShadowToast.getTextOfLatestToast());

		Phone.synced(app);
		TextView label = app.findViewById(R.id.id_b_valume);
		mute.performClick();
		assertEquals("mute_off", Phone.image(mute));
		assertEquals("0dB", label.getText().toString());
		// input record: mute at byte 75 (1 = audible), volume at byte 78
		Phone.waitFor("the device silenced", 10, () -> device.input(0)[75] == 0 && device.input(0)[78] == 0);

		mute.performClick();
		assertEquals("mute_on", Phone.image(mute));
		assertEquals("40dB", label.getText().toString());
		// Both bytes are polled together, so the device check passes only once the mute flag and
		// the volume have both been restored.
		Phone.waitFor("the device audible at 40", 10, () -> device.input(0)[75] == 1 && device.input(0)[78] == 40);
	}
}
