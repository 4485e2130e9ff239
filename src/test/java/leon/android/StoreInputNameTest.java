package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A group store sends the input record with the input channel's own name (bytes 104..111). */
@RunWith(RobolectricTestRunner.class)
public class StoreInputNameTest {

	@Test
	public void storeKeepsTheInputName() throws Exception {
		DeviceStandIn device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.synced();
		app.findViewById(R.id.id_b_2).performLongClick(); // a long press stores at once
		String saved = app.getString(R.string.Save_success);
		Phone.waitFor("the store", 15, () -> saved.equals(ShadowToast.getTextOfLatestToast()));
		byte[] name = Arrays.copyOfRange(device.input(2), 104, 112);
		assertEquals("MUSIC", new String(name, StandardCharsets.ISO_8859_1).trim());
	}
}
