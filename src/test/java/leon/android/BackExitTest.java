package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import BF.android.bf_dbp460a.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Back leaves the settings pages, waits out a store or recall, and twice on Home exits. */
@RunWith(RobolectricTestRunner.class)
public class BackExitTest {
	ControlPCActivity app;

	void back() {
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** A tap with no time after it, so that Back comes while the device is still answering. */
	static void press(View button) {
		Phone.touch(button, MotionEvent.ACTION_DOWN, 1, 1);
		Phone.touch(button, MotionEvent.ACTION_UP, 1, 1);
	}

	void assertToast(int text) {
		assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
	}

	void waitForToast(int text) throws InterruptedException {
		String wanted = app.getString(text);
		Phone.waitFor(wanted, 20, () -> wanted.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void backLeavesPagesWaitsForTheDeviceAndExitsOnTheSecondPress() throws Exception {
		Phone.device("AUDIO6-V2.00");
		app = Phone.synced();
		TextView title = app.findViewById(R.id.di_tv_viewpage_name);
		app.findViewById(R.id.id_llyout_high_settings).performClick();
		assertEquals(app.getString(R.string.Output), title.getText().toString());
		back();
		assertEquals(app.getString(R.string.Home), title.getText().toString());
		assertEquals(View.VISIBLE, app.findViewById(R.id.id_layout_input).getVisibility());
		app.findViewById(R.id.id_llyout_high_settings).performClick();
		app.findViewById(R.id.id_b_back).performClick();
		assertEquals(View.GONE, app.findViewById(R.id.vPager).getVisibility());

		app.findViewById(R.id.id_b_4).performClick();
		Dialog group = ShadowDialog.getLatestDialog();
		Phone.tap(group.findViewById(R.id.id_b_store));
		((EditText) group.findViewById(R.id.id_et_username_edit)).setText("Late");
		press(group.findViewById(R.id.id_b_store));
		back();
		assertToast(R.string.Saving);
		waitForToast(R.string.Save_success);

		app.findViewById(R.id.id_b_4).performClick();
		press(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_recall));
		Dialog recall = ShadowDialog.getLatestDialog();
		back();
		assertToast(R.string.Updataing);
		// the connection button, too, leaves the link alone: the recall ends with no new load
		app.findViewById(R.id.id_b_Connect).performClick();
		assertToast(R.string.Updataing);
		waitForToast(R.string.SynDataSucess);
		assertSame(recall, ShadowDialog.getLatestDialog());

		back();
		assertToast(R.string.Again_exit);
		Phone.turn(2500);
		ShadowToast.reset();
		back();
		assertToast(R.string.Again_exit);
		Phone.expectExit(() -> back());
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
