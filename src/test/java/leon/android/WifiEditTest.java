package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import android.widget.TextView;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Once synced, an edit on Home goes out in the sender's idle pass and reaches the device. */
@RunWith(RobolectricTestRunner.class)
public class WifiEditTest {

	@Test
	public void volumeStepReachesTheDevice() throws Exception {
		DeviceStandIn device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.synced();
		Phone.tap(app.findViewById(R.id.id_b_mainval_inc));
		assertEquals("41dB", ((TextView) app.findViewById(R.id.id_b_valume)).getText().toString());
		// input record: the main volume is 16 bits at byte 78
		Phone.waitFor("volume 41 on the device", 10, () -> (device.input(0)[78] & 0xff) == 41);
	}
}
