/*
 * After syncing, the About dialog is reached three ways, each checked by assertAboutShown: the
 * options menu, the first row of the popup list from id_b_Connect2, and About in the popup menu of
 * the button labelled label_menu. The device-name button then toggles its text between empty and
 * BT_Paired_Name plus "-01". Exit, run inside Phone.expectExit, must start an activity in the home
 * category.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Synced over Bluetooth: About from the options menu, the about button's popup and the
 * connect popup; the device-name toggle; Exit leaves for the launcher and ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	ControlPCActivity app;

	String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the four lines of the latest dialog. The version must start with device_version plus
	 * "AUDIO6-V2.0", the same version string given to Phone.device. Pressing OK last closes it, so
	 * the next opening is again the latest dialog.
	 */
	void assertAboutShown() {
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		View lines = about.getWindow().getDecorView();
		assertEquals(app.getString(R.string.device) + DataStruct.Device, text(lines, R.id.id_tv_device));
		assertTrue(text(lines, R.id.id_tv_device_version).startsWith(app.getString(R.string.device_version) + "AUDIO6-V2.0"));
		assertTrue(text(lines, R.id.id_tv_soft_version).startsWith(app.getString(R.string.Software_version)));
		assertTrue(text(lines, R.id.id_tv_copyright).startsWith(app.getString(R.string.Copyright)));
		about.findViewById(R.id.id_b_about_ok).performClick();
	}

	@Test
	public void aboutPopupsNameToggleAndExit() throws Exception {
		Phone.device("AUDIO6-V2.00");
		app = Phone.launch();
		Phone.syncedOverBluetooth(app);

		shadowOf(app).clickMenuItem(R.id.about_menu);
		assertAboutShown();

		app.findViewById(R.id.id_b_Connect2).performClick();
		ListView about = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop);
		Phone.turn(100);
		about.performItemClick(about.getChildAt(0), 0, 0);
		assertAboutShown();

		ArrayList<View> menuButton = new ArrayList<View>();
		// The menu button is found by its visible text through findViewsWithText, and the first
		// match is clicked.
		app.getWindow().getDecorView().findViewsWithText(menuButton, app.getString(R.string.label_menu), View.FIND_VIEWS_WITH_TEXT);
		menuButton.get(0).performClick();
		PopupMenu connect = ShadowPopupMenu.getLatestPopupMenu();
		assertTrue(shadowOf(connect).isShowing());
		MenuItem bluetooth = connect.getMenu().findItem(R.id.link_bt);
		assertEquals(app.getString(R.string.menu_disconnect_bt), bluetooth.getTitle().toString());
		// The popup's listener is called directly with the about item, instead of clicking through
		// the menu.
		shadowOf(connect).getOnMenuItemClickListener().onMenuItemClick(connect.getMenu().findItem(R.id.about_menu));
		assertAboutShown();

		View name = app.findViewById(R.id.id_b_device_name);
		name.performClick();
		// The first click empties the name and the second brings back the paired name with "-01".
		assertEquals("", text(app.getWindow().getDecorView(), R.id.id_b_device_name));
		name.performClick();
		assertEquals(DataStruct.BT_Paired_Name + "-01", text(app.getWindow().getDecorView(), R.id.id_b_device_name));

		Phone.expectExit(() -> shadowOf(app).clickMenuItem(R.id.exit));
		// Exit must have started an intent carrying CATEGORY_HOME as the next activity.
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
