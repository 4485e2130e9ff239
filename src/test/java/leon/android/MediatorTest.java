/*
 * Exercises the Mediator singleton directly, with an Observer activity queueing each notification
 * it receives. Opening a session to ADDRESS must report status 4. Bytes fed into the shadow socket
 * arrive as EventBTDataReceived, and bytes given to sendData appear at the socket's sink.
 * closeBTSession must report status 1. Observer.next discards events that do not match, so events
 * are awaited in the order they are expected.
 */
package leon.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mediator opens the serial socket, reports 4 then 1, passes data both ways to its observers. */
@RunWith(RobolectricTestRunner.class)
public class MediatorTest {
	static final String ADDRESS = "00:11:22:33:44:55";

	/** An activity that records what Mediator tells it. */
	public static class Observer extends BaseActivity {
		/**
		 * Filled by update on each notification and drained only by next.
		 */
		final LinkedBlockingQueue<HashMap<String, Object>> heard = new LinkedBlockingQueue<HashMap<String, Object>>();

		@Override
		public void update(HashMap<String, Object> notification) {
			heard.add(notification);
		}

		@SuppressWarnings("unchecked")
		Object next(String name, String key) throws InterruptedException {
			while (true) {
				HashMap<String, Object> n = heard.poll(5, TimeUnit.SECONDS);
				if (n == null) throw new AssertionError("no " + name);
				if (name.equals(n.get("name"))) return ((HashMap<String, Object>) n.get("info")).get(key);
			}
		}
	}

	@Test
	public void sessionReportsStatusAndCarriesData() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		Observer observer = Robolectric.buildActivity(Observer.class).create().get();
		// the shadow device hands every caller the same socket, so the test holds the device's end
		BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
				.createRfcommSocketToServiceRecord(UUID.randomUUID());
		Mediator mediator = Mediator.getInstance();
		assertEquals(1, mediator.getBtConnectStatus());

		mediator.openBTSession(1, ADDRESS);
		// Status reports other than 4 may arrive first, so the loop keeps reading until it sees 4.
		while (!Integer.valueOf(4).equals(observer.next("EventBTConnectStatusChanged", "status"))) { }
		assertEquals(4, mediator.getBtConnectStatus());

		shadowOf(socket).getInputStreamFeeder().write(new byte[] { 1, 2, 3 });
		shadowOf(socket).getInputStreamFeeder().flush();
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) observer.next("EventBTDataReceived", "data"));

		mediator.sendData(new byte[] { 9, 8 });
		byte[] sent = new byte[2];
		// The device's end must yield both sent bytes in one read.
		assertEquals(2, shadowOf(socket).getOutputStreamSink().read(sent));
		assertArrayEquals(new byte[] { 9, 8 }, sent);

		mediator.closeBTSession(0);
		// Any data notifications still queued are skipped until the closing status arrives.
		assertEquals(1, observer.next("EventBTConnectStatusChanged", "status"));
		assertEquals(1, mediator.getBtConnectStatus());
	}
}
