package leon.android;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: Robolectric plays the phone and this does the host's part only. It
 * launches the manifest's launcher activity, sets what the app reads of the phone (-Dlink=wifi: Wi-Fi connected at 10.10.100.23; -Dlink=bt:
 * Bluetooth on with a connected audio device named after DataStruct.BT_Paired_Name, its serial
 * socket joined to the device at -Ddevice.address; otherwise neither), turns the main looper for
 * -Dseconds, prints what the screen shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		ControlPCActivity activity = Phone.launch();
		Application app = RuntimeEnvironment.getApplication();
		String link = System.getProperty("link", "none");
		if (link.equals("wifi")) Phone.onWifi(app);
		if (link.equals("bt")) Phone.onBluetooth(app);
		Phone.turn(1000L * Integer.getInteger("seconds", 8));

		System.out.println("== screen (" + link + ")");
		print(activity.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			print(dialog.getWindow().getDecorView());
		}
		System.out.println("== latest toast: " + ShadowToast.getTextOfLatestToast());

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== wrote " + png.getAbsolutePath());
	}

	/** Each shown text, and each shown button's image, with the view's id. */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + id + ": " + ((TextView) view).getText());
		} else if (view instanceof TextView && view.getBackground() != null) {
			System.out.println("  " + id + ": [" + Phone.image(view) + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
