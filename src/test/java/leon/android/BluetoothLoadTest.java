/*
 * Syncs an "AUDIO6-V2.00" device over Bluetooth, then checks four results of the live session:
 * Mediator status 4, the connect button's bt_onlife image, "Rock" in id_b_2, and the link menu
 * item retitled to disconnect.
 */
package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** With the named audio device connected, the app opens a serial session and loads over it. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLoadTest {

	@Test
	public void opensTheSessionAndLoads() throws Exception {
		Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.launch();
		Phone.syncedOverBluetooth(app);

		assertEquals(4, Mediator.getInstance().getBtConnectStatus());
		assertEquals("bt_onlife", Phone.image(app.findViewById(R.id.id_b_Connect)));
		assertEquals("Rock", ((TextView) app.findViewById(R.id.id_b_2)).getText().toString());
		// A fresh RoboMenu passed through onPrepareOptionsMenu shows the title the activity gives
		// link_bt while status is 4.
		RoboMenu menu = new RoboMenu(app);
		app.onPrepareOptionsMenu(menu);
		assertEquals(app.getString(R.string.menu_disconnect_bt), menu.findItem(R.id.link_bt).getTitle().toString());
	}
}
