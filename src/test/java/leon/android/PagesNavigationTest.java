/*
 * Drives the launched activity through Phone's taps and looper turns to check page navigation:
 * high settings shows the pager on page 2, each bottom tab selects its own page and title, and
 * back hides the pager and shows the input layout again. Every assertion reads the one title
 * TextView and ViewPager that are looked up before the first tap.
 */
package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** High settings opens the pager on Output, the bottom tabs switch page and title, back returns Home. */
@RunWith(RobolectricTestRunner.class)
public class PagesNavigationTest {

	@Test
	public void tabsSwitchPagesAndBackReturnsHome() throws Exception {
		ControlPCActivity app = Phone.launch();
		// Lets the launch's work on the main looper run before the first tap.
		Phone.turn(200);
		TextView title = app.findViewById(R.id.di_tv_viewpage_name);
		ViewPager pager = app.findViewById(R.id.vPager);
		Phone.tap(app.findViewById(R.id.id_llyout_high_settings));
		assertEquals("Output", title.getText().toString());
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(2, pager.getCurrentItem());

		// Both arrays are indexed by pager page number, so tabs[page] is the tab for that page and
		// titles[page] is the title it must show.
		int[] tabs = { R.id.id_rlyout_setdelay, R.id.id_rlyout_xover, R.id.id_rlyout_output, R.id.id_rlyout_about,
				R.id.id_rlyout_weight };
		String[] titles = { "Delay", "Crossover", "Output", "Equalizer", "Input mix" };
		// The order visits every page once, never tapping the page already shown, and ends back on
		// Output.
		for (int page : new int[] { 0, 1, 3, 4, 2 }) {
			Phone.turn(300); // a tab switches the pager once the last switch's timer tick has passed
			Phone.tap(app.findViewById(tabs[page]));
			assertEquals(titles[page], title.getText().toString());
			assertEquals(page, pager.getCurrentItem());
		}

		Phone.tap(app.findViewById(R.id.id_b_back));
		assertEquals("Home", title.getText().toString());
		assertEquals(View.GONE, pager.getVisibility());
		assertEquals(View.VISIBLE, app.findViewById(R.id.id_layout_input).getVisibility());
	}
}
