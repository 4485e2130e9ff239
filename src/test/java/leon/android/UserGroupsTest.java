/*
 * Runs the app against a DeviceStandIn on a free port, first offline and then synced over Wi-Fi,
 * and checks group store, recall, delete and long-press store against both the app's views and the
 * device's stored records. The fields device and app are set at the start of the test and read by
 * the helpers; volumeKeys and linkIdle pace the steps so each edit has reached the device before
 * the next group command.
 */
package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** User groups stored to, recalled from and deleted on the device; offline only a toast. */
@RunWith(RobolectricTestRunner.class)
public class UserGroupsTest {
	DeviceStandIn device;
	ControlPCActivity app;

	String text(int id) {
		return ((TextView) app.findViewById(id)).getText().toString();
	}

	String deviceName(int group) {
		// Names are kept as NAME_LEN bytes padded with zeros; the zeros are stripped, so a deleted
		// name reads as empty.
		return new String(device.name(group), StandardCharsets.ISO_8859_1).replace("\0", "");
	}

	void volumeKeys(int code, int times) throws InterruptedException {
		for (int i = 0; i < times; i++) app.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		// The wanted value comes from the volume text the presses produced, and the wait holds
		// until the low byte of group 0's input volume at byte 78 matches it.
		int dB = Integer.parseInt(text(R.id.id_b_valume).replace("dB", ""));
		Phone.waitFor("device volume " + dB, 10, () -> (device.input(0)[78] & 0xff) == dB);
		linkIdle();
	}

	/**
	 * The device stores an edit just before it acknowledges it: let that acknowledgement arrive
	 * before a recall or a store, which would otherwise lose its first frame to it.
	 */
	static void linkIdle() throws InterruptedException {
		Phone.turn(300);
	}

	/** Taps a group button and returns the dialog it opens. */
	Dialog groupDialog(int button) throws InterruptedException {
		app.findViewById(button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	void waitForToast(int text) throws InterruptedException {
		String wanted = app.getString(text);
		Phone.waitFor(wanted, 20, () -> wanted.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void storeRecallDeleteAndLongPressStore() throws Exception {
		device = Phone.device("AUDIO6-V2.00");
		app = Phone.launch();
		app.findViewById(R.id.id_b_2).performClick();
		assertEquals(app.getString(R.string.off_line_mode), ShadowToast.getTextOfLatestToast());
		Phone.synced(app);

		// Ten steps up from the loaded 40 dB give 50, the volume group 3 must then hold on the
		// device.
		volumeKeys(KeyEvent.KEYCODE_VOLUME_UP, 10);
		Dialog group = groupDialog(R.id.id_b_3);
		Phone.tap(group.findViewById(R.id.id_b_store));
		EditText name = group.findViewById(R.id.id_et_username_edit);
		// An empty name is refused with the SetGroupName toast before anything is stored.
		name.setText("");
		Phone.tap(group.findViewById(R.id.id_b_store));
		assertEquals(app.getString(R.string.SetGroupName), ShadowToast.getTextOfLatestToast());
		name.setText("Night");
		Phone.tap(group.findViewById(R.id.id_b_store));
		waitForToast(R.string.Save_success);
		assertEquals("Night", text(R.id.id_b_3));
		// Group 3 must hold both the new name and the 50 set before the store.
		Phone.waitFor("group 3 stored", 10, () -> deviceName(3).equals("Night") && device.input(3)[78] == 50);
		// the stored input record carries the input's own name (bytes 104..111), not an output's
		assertEquals("MUSIC", new String(device.input(3), 104, 8, StandardCharsets.ISO_8859_1).trim());

		// Twenty steps down leave the live volume at 30 dB, so only the recall can bring back the
		// 50dB checked below.
		volumeKeys(KeyEvent.KEYCODE_VOLUME_DOWN, 20);
		group = groupDialog(R.id.id_b_3);
		Phone.tap(group.findViewById(R.id.id_b_recall));
		// The recall opens a loading dialog; it is held here so its progress text can be read
		// after the sync toast.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitForToast(R.string.SynDataSucess);
		assertEquals("100%", ((TextView) loading.findViewById(R.id.id_tv_progress)).getText().toString());
		assertEquals("50dB", text(R.id.id_b_valume));

		group = groupDialog(R.id.id_b_3);
		Phone.tap(group.findViewById(R.id.id_b_delete));
		// After the two taps the device's group 3 name is empty and the button falls back to its
		// default Sound_EFF3 text.
		Phone.tap(group.findViewById(R.id.id_b_delete));
		Phone.waitFor("group 3's name deleted", 10, () -> deviceName(3).isEmpty());
		assertEquals(app.getString(R.string.Sound_EFF3), text(R.id.id_b_3));
		linkIdle();

		// A long press stores group 5 with no dialog and no typed name; the device then holds the
		// group number as its name.
		app.findViewById(R.id.id_b_5).performLongClick();
		waitForToast(R.string.Save_success);
		Phone.waitFor("group 5 stored under its number", 10, () -> deviceName(5).equals("5"));
	}
}
