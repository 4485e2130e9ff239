package leon.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.Permission;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import device.DeviceStandIn;

import leon.android.DataStruct.DataStruct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The host's part, for the start example and the tests: the phone's state, the launch, time. */
final class Phone {

	/** The phone's hold on the launched activity, through which it ends it. */
	static ActivityController<? extends ControlPCActivity> launched;

	/** Starts the manifest's launcher activity, as the phone's launcher does. */
	static ControlPCActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> started = Class.forName(launch.getComponent().getClassName());
		launched = Robolectric.buildActivity(started.asSubclass(ControlPCActivity.class), launch).setup();
		return launched.get();
	}

	/** A device stand-in on a free port, with the app's address setting pointed at it. */
	static DeviceStandIn device(String version) throws Exception {
		DeviceStandIn device = new DeviceStandIn(0, version);
		device.start();
		System.setProperty("device.address", "127.0.0.1:" + device.port());
		return device;
	}

	/** Launches the app, turns Wi-Fi on in the device's subnet and waits until it has loaded. */
	static ControlPCActivity synced() throws Exception {
		return synced(launch());
	}

	/** Turns Wi-Fi on in the device's subnet and waits until the running app has loaded. */
	static ControlPCActivity synced(ControlPCActivity app) throws Exception {
		onWifi(RuntimeEnvironment.getApplication());
		return loaded(app);
	}

	/** Turns Bluetooth on with the device connected and waits until the running app has loaded. */
	static ControlPCActivity syncedOverBluetooth(ControlPCActivity app) throws Exception {
		onBluetooth(RuntimeEnvironment.getApplication());
		return loaded(app);
	}

	private static ControlPCActivity loaded(ControlPCActivity app) throws InterruptedException {
		String synced = app.getString(BF.android.bf_dbp460a.R.string.SynDataSucess);
		waitFor("the load", 30, () -> synced.equals(ShadowToast.getTextOfLatestToast()));
		return app;
	}

	/** Runs what should end the app with System.exit(0), and stops that exit. */
	static void expectExit(Runnable action) {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			throw new AssertionError("the app did not exit");
		} catch (SecurityException exited) {
			if (!exited.getMessage().equals("exit 0")) throw exited;
		} finally {
			System.setSecurityManager(null);
		}
	}

	/**
	 * Lets the app's threads and its main looper run for ms of real and looper time: a round per 2 ms
	 * of looper time, each also sleeping 2 ms, so a slow machine still gives the looper all of it.
	 */
	static void turn(long ms) throws InterruptedException {
		for (long elapsed = 0; elapsed < ms; elapsed += 2) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
			Thread.sleep(2);
		}
	}

	/** Turns the looper until the condition holds; fails after seconds. */
	static void waitFor(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			turn(10);
		}
	}

	/** One touch event at x, y in the view. */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger down and up on the middle of a view. */
	static void tap(View view) throws InterruptedException {
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
		touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
		turn(20);
	}

	/** A finger held on a view: down, a long press, ms of time, then up. */
	static void hold(View view, long ms) throws InterruptedException {
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
		view.performLongClick();
		turn(ms);
		touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
		turn(20);
	}

	/** The name of the drawable resource a view's background was made from. */
	static String image(View view) {
		int res = shadowOf(view.getBackground()).getCreatedFromResId();
		return res > 0 ? view.getResources().getResourceEntryName(res) : "image";
	}

	/** Wi-Fi connected, with an address in the device's subnet 10.10.100.x. */
	static void onWifi(Application app) throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("10.10.100.23"));
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Bluetooth on, with a connected audio device named after DataStruct.BT_Paired_Name; the serial
	 * socket the app opens to it is joined to the device at -Ddevice.address.
	 */
	static void onBluetooth(Application app) throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName(DataStruct.BT_Paired_Name + "-01");
		shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
		// the audio profile, which lists that device as connected
		BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
		shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
		shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
		// Every serial socket the phone opens is this one: join its streams to the device.
		BluetoothSocket serial = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
		String[] address = System.getProperty("device.address", "127.0.0.1:8899").split(":");
		Socket tcp = new Socket(address[0], Integer.parseInt(address[1]));
		// Connecting takes a phone a moment: hold the app's connect a while, as a real link does.
		shadowOf(serial).blockConnect();
		Thread connecting = new Thread(() -> {
			try {
				while (!serial.isConnected()) Thread.sleep(5);
				Thread.sleep(300);
			} catch (InterruptedException e) {
				return;
			}
			shadowOf(serial).unblockConnect();
		});
		connecting.setDaemon(true);
		connecting.start();
		pump(tcp.getInputStream(), shadowOf(serial).getInputStreamFeeder());
		pump(shadowOf(serial).getOutputStreamSink(), tcp.getOutputStream());
	}

	private static void pump(final InputStream in, final OutputStream out) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				byte[] buffer = new byte[1024];
				try {
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
						out.flush();
					}
				} catch (Exception e) {
					// the link ended
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}
}
