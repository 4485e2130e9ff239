/*
 * Launches the app with no Wi-Fi and no device, turns the looper for 300 ms, then checks Home's
 * defaults through view texts and, for images, through Phone.image's resource entry names.
 */
package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts the activity on Home, offline. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void homeShowsGroupsVolumeMuteAndOffline() throws Exception {
		ControlPCActivity home = Phone.launch();
		Phone.turn(300);
		assertEquals("Home", ((TextView) home.findViewById(R.id.di_tv_viewpage_name)).getText().toString());
		int[] buttons = { R.id.id_b_1, R.id.id_b_2, R.id.id_b_3, R.id.id_b_4, R.id.id_b_5, R.id.id_b_6 };
		int[] names = { R.string.Sound_EFF1, R.string.Sound_EFF2, R.string.Sound_EFF3, R.string.Sound_EFF4,
				R.string.Sound_EFF5, R.string.Sound_EFF6 };
		// buttons[i] and names[i] pair up, so group button i+1 must show the default string
		// Sound_EFF(i+1), as no device names have been loaded.
		for (int i = 0; i < 6; i++) {
			assertEquals(home.getString(names[i]), ((TextView) home.findViewById(buttons[i])).getText().toString());
		}
		assertEquals(View.VISIBLE, home.findViewById(R.id.id_mcl_seekbar_main_valume).getVisibility());
		assertEquals("40dB", ((TextView) home.findViewById(R.id.id_b_valume)).getText().toString());
		// These compare the drawable resource each background was built from, not pixels;
		// bt_no_online marks the offline connect button.
		assertEquals("mute_on", Phone.image(home.findViewById(R.id.id_button_mute_id)));
		assertEquals("bt_no_online", Phone.image(home.findViewById(R.id.id_b_Connect)));
		assertEquals(View.GONE, home.findViewById(R.id.vPager).getVisibility());
	}
}
