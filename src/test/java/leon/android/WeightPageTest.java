package leon.android;

import static org.junit.Assert.assertEquals;

import BF.android.bf_dbp460a.R;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weight page shows an output's four input mixes and its bars' moves reach the device. */
@RunWith(RobolectricTestRunner.class)
public class WeightPageTest {

	private static final int[] SHOW = { R.id.id_b_weight_show_ch0, R.id.id_b_weight_show_ch1,
			R.id.id_b_weight_show_ch2, R.id.id_b_weight_show_ch3 };

	@Test
	public void outputsShowAndTakeTheirMixes() throws Exception {
		DeviceStandIn device = Phone.device("AUDIO6-V2.00");
		ControlPCActivity app = Phone.synced();
		Phone.tap(app.findViewById(R.id.id_llyout_high_settings));
		Phone.tap(app.findViewById(R.id.id_rlyout_weight));
		Phone.turn(300);

		// CH4 mixes IN2 at 100 on a fresh device; IN1 to the middle, IN4 to the end
		Phone.tap(app.findViewById(R.id.id_b_weight_ch3));
		assertEquals("0 100 0 0", shown(app));
		drag(app.findViewById(R.id.id_sb_weight_in0), 0.5f);
		drag(app.findViewById(R.id.id_sb_weight_in3), 1f);
		assertEquals("50 100 0 100", shown(app));
		Phone.waitFor("CH4's mix on the device", 10, () -> mix(device, 3).equals("50 100 0 100"));

		// CH1 shows its own mix (IN1 at 100); IN3 to a quarter
		Phone.tap(app.findViewById(R.id.id_b_weight_ch0));
		assertEquals("100 0 0 0", shown(app));
		drag(app.findViewById(R.id.id_sb_weight_in2), 0.25f);
		assertEquals("100 0 25 0", shown(app));
		Phone.waitFor("CH1's mix on the device", 10, () -> mix(device, 0).equals("100 0 25 0"));
		assertEquals("50 100 0 100", mix(device, 3));
	}

	/** A finger down and up at share of the bar's length. */
	private static void drag(View bar, float share) {
		float x = 9 + share * (bar.getWidth() - 18);
		Phone.touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
		Phone.touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
	}

	private static String shown(ControlPCActivity app) {
		StringBuilder s = new StringBuilder();
		for (int id : SHOW) s.append(s.length() == 0 ? "" : " ").append(((TextView) app.findViewById(id)).getText());
		return s.toString();
	}

	/** IN1..IN4 volumes of output ch on the device: output record bytes 264..267. */
	private static String mix(DeviceStandIn device, int ch) {
		byte[] r = device.output(0, ch);
		return (r[264] & 0xff) + " " + (r[265] & 0xff) + " " + (r[266] & 0xff) + " " + (r[267] & 0xff);
	}
}
