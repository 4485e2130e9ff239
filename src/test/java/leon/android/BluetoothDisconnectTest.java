/*
 * Checks the link command in two states: before any session, clicking link_bt must toast the
 * Open_BT string; after syncing over Bluetooth, clicking the connect button must end the session,
 * leaving Mediator at status 1 and the button showing bt_no_online.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import BF.android.bf_dbp460a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The link command with Bluetooth off asks for it; a press while synced disconnects. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDisconnectTest {

	@Test
	public void offAsksForBluetoothAndAPressWhileSyncedDisconnects() throws Exception {
		Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.launch();
		shadowOf(app).clickMenuItem(R.id.link_bt);
		assertEquals(app.getString(R.string.Open_BT), ShadowToast.getTextOfLatestToast());

		Phone.syncedOverBluetooth(app);
		app.findViewById(R.id.id_b_Connect).performClick();
		// The click's effect is polled for rather than asserted at once; the checks below then
		// confirm that status 1 still holds after Phone.turn.
		Phone.waitFor("the session to close", 10, () -> Mediator.getInstance().getBtConnectStatus() == 1);
		Phone.turn(500);
		assertEquals("bt_no_online", Phone.image(app.findViewById(R.id.id_b_Connect)));
		assertEquals(1, Mediator.getInstance().getBtConnectStatus());
	}
}
