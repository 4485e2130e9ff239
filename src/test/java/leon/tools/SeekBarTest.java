/*
 * Builds seek bars outside any window, lays them out by hand and sends raw touch events,
 * collecting each progress value the listener hears in heard, which JUnit creates anew for each
 * test.
 */
package leon.tools;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A touch on a bar moves it within its range and its limits and reaches its listener. */
@RunWith(RobolectricTestRunner.class)
public class SeekBarTest {
	private final List<Integer> heard = new ArrayList<Integer>();

	private static void touch(SeekBarView bar, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void touchSetsProgressAlongTheTrackAndClampsAtTheEnds() {
		EQ_SeekBar bar = new EQ_SeekBar(RuntimeEnvironment.getApplication(), null);
		bar.layout(0, 0, 218, 40); // track from 9 to 209: 200 pixels
		bar.setProgressMax(400);
		bar.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {
			public void onProgressChanged(EQ_SeekBar b, int progress, boolean fromUser) {
				if (fromUser) heard.add(progress);
			}
		});
		// x 109 is 100 of the 200 track pixels, half of 400, so 200; the move to 500 clamps to 400
		// and the up at -50 clamps to 0.
		touch(bar, MotionEvent.ACTION_DOWN, 109, 20);
		touch(bar, MotionEvent.ACTION_MOVE, 500, 20);
		touch(bar, MotionEvent.ACTION_UP, -50, 20);
		assertEquals(List.of(200, 400, 0), heard);
	}

	@Test
	public void verticalBarCountsUpFromTheBottom() {
		EQ_SeekBar bar = new EQ_SeekBar(RuntimeEnvironment.getApplication(), null);
		bar.layout(0, 0, 30, 218);
		bar.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {
			public void onProgressChanged(EQ_SeekBar b, int progress, boolean fromUser) {
				// No fromUser filter here, so any callback counts and exactly one is expected.
				heard.add(progress);
			}
		});
		// With the same 9-pixel margins, y 59 is 150 of the 200 track pixels above the bottom.
		touch(bar, MotionEvent.ACTION_DOWN, 15, 59); // three quarters up, range 0..60
		assertEquals(List.of(45), heard);
	}

	@Test
	public void crossoverLimitsBoundTheTouchAndSetTouchFalseIgnoresIt() {
		MHS_Num_SeekBar bar = new MHS_Num_SeekBar(RuntimeEnvironment.getApplication(), null);
		bar.layout(0, 0, 258, 60); // track from 9 to 249: 240 pixels, one a step
		bar.setMax(240);
		bar.setOnSeekBarChangeListener(new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {
			public void onProgressChanged(MHS_Num_SeekBar b, int progress, boolean fromUser) {
				heard.add(progress);
			}
		});
		// The high-pass limit of 100 pulls the touch at x 240, step 231, down to 100; the low-pass
		// limit of 150 then lifts the touch at x 20, step 11, up to 150.
		bar.setHP_MaxP(100);
		touch(bar, MotionEvent.ACTION_DOWN, 240, 50);
		bar.setLP_MinP(150);
		touch(bar, MotionEvent.ACTION_DOWN, 20, 50);
		bar.setTouch(false);
		// With touch turned off this press gives no callback, so heard stays at two values.
		touch(bar, MotionEvent.ACTION_DOWN, 60, 50);
		assertEquals(List.of(100, 150), heard);
	}
}
