package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.widget.TextView;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** With Wi-Fi in the device's subnet the app connects by itself and loads the device. */
@RunWith(RobolectricTestRunner.class)
public class WifiLoadTest {

	@Test
	public void connectsLoadsAndEndsSynced() throws Exception {
		DeviceStandIn device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.synced();

		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("100%", ((TextView) loading.findViewById(R.id.id_tv_progress)).getText().toString());
		assertFalse(loading.isShowing());
		assertEquals("bt_onlife", Phone.image(app.findViewById(R.id.id_b_Connect)));
		assertEquals("Pop", ((TextView) app.findViewById(R.id.id_b_1)).getText().toString());
		assertEquals("Flat", ((TextView) app.findViewById(R.id.id_tv_name_6)).getText().toString());
		RoboMenu menu = new RoboMenu(app);
		app.onPrepareOptionsMenu(menu);
		assertEquals(app.getString(R.string.menu_reconnect_wifi), menu.findItem(R.id.link).getTitle().toString());

		// the device closes the link: the reader reports it at once, before the sender's wait of
		// at least 4 s for a reply runs out
		device.close();
		Phone.turn(1500);
		assertEquals("bt_no_online", Phone.image(app.findViewById(R.id.id_b_Connect)));

		// the phone destroys the activity: its reader, sender and timer threads end
		Phone.launched.pause().stop().destroy();
		Phone.waitFor("the worker threads to end", 10, () -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getName().matches("[srt]Thread")));
	}
}
