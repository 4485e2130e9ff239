/*
 * Starts a device reporting another version, then checks that the link menu item without Wi-Fi
 * only asks for Wi-Fi, and that once Wi-Fi is on the device is refused: the connect image stays
 * offline and group button 1 keeps its default name.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import BF.android.bf_dbp460a.R;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Wi-Fi mistakes: the link command without Wi-Fi, and a device that reports another version. */
@RunWith(RobolectricTestRunner.class)
public class WifiMistakesTest {

	@Test
	public void noWifiAsksForItAndAnotherVersionIsRefused() throws Exception {
		Phone.device("OTHER-V9.99");
		ControlPCActivity app = Phone.launch();
		shadowOf(app).clickMenuItem(R.id.link);
		assertEquals(app.getString(R.string.Open_wifi), ShadowToast.getTextOfLatestToast());

		Phone.onWifi(RuntimeEnvironment.getApplication());
		String refused = app.getString(R.string.version_error);
		// String.valueOf turns a null toast into text, and endsWith lets the toast carry text
		// before version_error.
		Phone.waitFor("the version error", 20, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(refused));
		assertEquals("bt_no_online", Phone.image(app.findViewById(R.id.id_b_Connect)));
		assertEquals(app.getString(R.string.Sound_EFF1), ((TextView) app.findViewById(R.id.id_b_1)).getText().toString());
	}
}
