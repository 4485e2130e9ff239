// A stand-in for the six-output audio processor (a device we don't have), for trying and testing
// the app: a small TCP server that speaks the app's frame protocol and keeps a device's state in
// memory. It is not the device's firmware; it knows only what the app sends and reads.
//
// Start it from the repo root:  java stubs/device/DeviceStandIn.java <port> [versionText]
// In a test:  new DeviceStandIn(0, "AUDIO6-V2.00").start(), then port(), the state accessors and close().
package device;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class DeviceStandIn {
	static final int HEAD = 0xCC, HEAD_END = 0xEE, FRAME_END = 0xAA;
	static final int WRITE = 0xA1, READ = 0xA2, ACK = 0x51, DATA = 0x53;
	static final int GROUPS = 7, OUTPUTS = 6, INPUT_LEN = 112, OUTPUT_LEN = 296, NAME_LEN = 16;
	static final int MAX_LEN = 1024; // a longer Len is taken as garbage, not as a frame
	static final int REPLY_MS = 10; // a device takes a moment to answer, as over its serial link
	static final int[] OUTPUT_FREQS = { 20, 25, 31, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400,
			500, 630, 800, 1000, 1250, 1600, 2000, 2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500,
			16000, 20000 };
	static final int[] INPUT_FREQS = { 63, 125, 250, 500, 1000, 2000, 4000, 8000, 16000 };
	static final String[] GROUP_NAMES = { "", "Pop", "Rock", "Jazz", "Vocal", "Classic", "Flat" };

	// Group 0 holds the live settings, groups 1..6 the user groups.
	private final byte[][] inputs = new byte[GROUPS][];
	private final byte[][][] outputs = new byte[GROUPS][OUTPUTS][];
	private final byte[][] names = new byte[GROUPS][];
	private final Map<Integer, byte[]> system = new TreeMap<>();
	private final String version;
	private final ServerSocket server;
	private Thread acceptThread;
	private Socket client;

	public DeviceStandIn(int port, String version) throws IOException {
		this.version = version;
		for (int g = 0; g < GROUPS; g++) {
			inputs[g] = freshInput();
			for (int ch = 0; ch < OUTPUTS; ch++) outputs[g][ch] = freshOutput(ch);
			names[g] = Arrays.copyOf(GROUP_NAMES[g].getBytes(StandardCharsets.ISO_8859_1), NAME_LEN);
		}
		system.put(2, new byte[] { 1, 0, 0, 0, 0, 0, 0, 0 }); // panel config, byte 0 = input source
		system.put(5, new byte[8]);
		system.put(6, new byte[8]); // speaker types
		system.put(52, new byte[] { 1, 0, 0, 0, 0, 0, 0, 0 }); // product id
		system.put(64, new byte[50]); // bytes 0..11: six output delays, little-endian
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
	}

	/** An output record as a fresh device holds it: flat bands, open crossover, mute 1, gain 60. */
	static byte[] freshOutput(int ch) {
		byte[] r = new byte[OUTPUT_LEN];
		for (int b = 0; b < OUTPUT_FREQS.length; b++) band(r, b, OUTPUT_FREQS[b]);
		r[248] = 1; // mute; then polar 0
		put16(r, 250, 60); // gain; then delay 0, eq_mode 0
		r[255] = (byte) ch; // spk_type
		crossover(r, 256);
		r[264 + ch % 2] = 100; // IN1_Vol for odd outputs (CH1, CH3, CH5), IN2_Vol for even ones
		name(r, 288, "CH" + (ch + 1));
		return r;
	}

	/** The input record as a fresh device holds it: flat bands, mute 1, volume 40, name MUSIC. */
	static byte[] freshInput() {
		byte[] r = new byte[INPUT_LEN];
		for (int b = 0; b < INPUT_FREQS.length; b++) band(r, b, INPUT_FREQS[b]);
		r[75] = 1; // mute, after feedback, polar, mode
		put16(r, 78, 40); // Valume, after delay
		crossover(r, 80);
		name(r, 104, "MUSIC");
		return r;
	}

	private static void band(byte[] r, int b, int freq) {
		put16(r, b * 8, freq);
		put16(r, b * 8 + 2, 600); // level, 0 dB
		put16(r, b * 8 + 4, 130); // bw; shf_db and type stay 0
	}

	private static void crossover(byte[] r, int off) {
		put16(r, off, 20); // h_freq; h_filter, h_level 0
		put16(r, off + 4, 20000); // l_freq; l_filter, l_level 0
	}

	private static void name(byte[] r, int off, String s) {
		byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(b, 0, r, off, Math.min(b.length, 8));
	}

	static void put16(byte[] r, int off, int v) {
		r[off] = (byte) v;
		r[off + 1] = (byte) (v >> 8);
	}

	static int u8(byte[] r, int off) {
		return r[off] & 0xFF;
	}

	static int u16(byte[] r, int off) {
		return (r[off] & 0xFF) | (r[off + 1] & 0xFF) << 8;
	}

	// ---- serving ----

	/** Starts the accept loop on a daemon thread and returns at once. */
	public void start() {
		acceptThread = new Thread(this::acceptLoop, "device-stand-in");
		acceptThread.setDaemon(true);
		acceptThread.start();
		System.out.println("device stand-in: listening on 127.0.0.1:" + port() + ", version \"" + version + "\"");
	}

	public int port() {
		return server.getLocalPort();
	}

	public void close() throws IOException {
		server.close();
		setClient(null);
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				setClient(s); // a device keeps one connection: a new client replaces the old one
				Thread t = new Thread(() -> serve(s), "device-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (!server.isClosed()) System.out.println("accept failed: " + e);
			}
		}
	}

	private synchronized void setClient(Socket s) throws IOException {
		if (client != null) client.close();
		client = s;
	}

	private void serve(Socket s) {
		String who = String.valueOf(s.getRemoteSocketAddress());
		System.out.println("client connected: " + who);
		try (s; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
			for (byte[] f; (f = readFrame(in)) != null;) {
				Thread.sleep(REPLY_MS);
				out.write(reply(f));
				out.flush();
			}
		} catch (IOException | InterruptedException e) {
			// the connection dropped or was replaced
		}
		System.out.println("client disconnected: " + who);
	}

	/**
	 * Reads the next good frame and returns its 10 header bytes and payload, or null at the end of
	 * the stream. Bytes before H H H EE are skipped; a frame with a bad XOR or end byte is dropped.
	 */
	static byte[] readFrame(InputStream in) throws IOException {
		while (true) {
			int heads = 0, b;
			while ((b = in.read()) >= 0 && !(b == HEAD_END && heads >= 3)) heads = b == HEAD ? heads + 1 : 0;
			if (b < 0) return null;
			byte[] head = in.readNBytes(10);
			if (head.length < 10) return null;
			int len = u16(head, 8);
			if (len > MAX_LEN) continue;
			byte[] rest = in.readNBytes(len + 2);
			if (rest.length < len + 2) return null;
			byte[] f = Arrays.copyOf(head, 10 + len);
			System.arraycopy(rest, 0, f, 10, len);
			if (xor(f, 0, f.length) == rest[len] && (rest[len + 1] & 0xFF) == FRAME_END) return f;
			System.out.println("dropped a frame with a bad checksum or end byte");
		}
	}

	/** H H H EE, the 10 header bytes with Len set from the payload, the payload, XOR, AA. */
	static byte[] encode(byte[] head, byte[] payload) {
		byte[] f = new byte[16 + payload.length];
		f[0] = f[1] = f[2] = (byte) HEAD;
		f[3] = (byte) HEAD_END;
		System.arraycopy(head, 0, f, 4, 8);
		put16(f, 12, payload.length);
		System.arraycopy(payload, 0, f, 14, payload.length);
		f[14 + payload.length] = xor(f, 4, 14 + payload.length);
		f[15 + payload.length] = (byte) FRAME_END;
		return f;
	}

	static byte xor(byte[] b, int from, int to) {
		byte x = 0;
		for (int i = from; i < to; i++) x ^= b[i];
		return x;
	}

	/** The answer to one frame: 0x53 with data for a read the state can answer, else 0x51. */
	synchronized byte[] reply(byte[] f) {
		int type = f[0] & 0xFF, user = f[2] & 0xFF, dataType = f[3] & 0xFF, ch = f[4] & 0xFF, id = f[5] & 0xFF;
		byte[] data = null;
		if (type == READ) data = read(user, dataType, ch);
		else if (type == WRITE) System.out.println("write: " + write(user, dataType, ch, id, Arrays.copyOfRange(f, 10, f.length)));
		byte[] head = Arrays.copyOf(f, 10);
		head[0] = (byte) (data == null ? ACK : DATA);
		return encode(head, data == null ? new byte[0] : data);
	}

	private byte[] read(int g, int dataType, int ch) {
		if (dataType == 3 && g < GROUPS) return inputs[g].clone(); // the app asks on ChannelID 2
		if (dataType == 4 && g < GROUPS && ch < OUTPUTS) return outputs[g][ch].clone();
		if (dataType != 9) return null;
		if (ch == 0) return g < GROUPS ? names[g].clone() : null;
		if (ch == 3) { // status block, byte 14 = input source
			byte[] status = new byte[16];
			status[14] = system.get(2)[0];
			return status;
		}
		if (ch == 4) {
			byte[] v = version.getBytes(StandardCharsets.ISO_8859_1);
			return Arrays.copyOf(v, Math.max(16, v.length));
		}
		byte[] s = system.get(ch);
		return s == null ? null : s.clone();
	}

	/** Stores a write and says what it was, for the log line. */
	private String write(int g, int dataType, int ch, int id, byte[] p) {
		if (dataType == 3 || dataType == 4) {
			if (g >= GROUPS || dataType == 4 && ch >= OUTPUTS) return "ignored: no record for group " + g + " channel " + ch;
			byte[] r = dataType == 3 ? inputs[g] : outputs[g][ch];
			String what = "group " + g + (dataType == 3 ? " input " : " output CH" + (ch + 1) + " ");
			if (id * 8 >= r.length) return "ignored: " + what + "DataID " + id + " is past the record";
			System.arraycopy(p, 0, r, id * 8, Math.min(p.length, r.length - id * 8));
			if (p.length == r.length) return what + "record (" + p.length + " bytes)";
			if (p.length < 8) return what + "bytes at " + id * 8 + ": " + list(p);
			return what + (dataType == 3 ? inputPart(id, p) : outputPart(id, p));
		}
		if (dataType != 9) return "ignored: data type " + dataType;
		if (ch == 0) {
			if (g >= GROUPS) return "ignored: name of group " + g;
			names[g] = Arrays.copyOf(p, NAME_LEN);
			return "group " + g + " name \"" + text(names[g]) + "\"";
		}
		byte[] s = system.computeIfAbsent(ch, k -> new byte[p.length]);
		System.arraycopy(p, 0, s, 0, Math.min(p.length, s.length));
		String what = "system channel " + ch + ": ";
		if (ch == 2) return what + "input source " + u8(s, 0) + ", bytes " + list(s);
		if (ch == 5 && s.length >= 8) return what + "main volume " + u16(s, 0) + " mute " + u8(s, 6);
		if (ch == 6) return what + "speaker types " + list(s);
		if (ch == 64 && s.length >= 12) {
			StringBuilder d = new StringBuilder();
			for (int i = 0; i < 12; i += 2) d.append(i == 0 ? "" : ",").append(u16(s, i));
			return what + "delays " + d;
		}
		return what + list(s);
	}

	private static String outputPart(int id, byte[] p) {
		if (id < 31) return "band " + id + ": freq " + u16(p, 0) + " Hz level " + u16(p, 2) + " bw " + u16(p, 4);
		if (id == 31) return "misc: mute " + u8(p, 0) + " polar " + u8(p, 1) + " gain " + u16(p, 2) + " delay " + u16(p, 4);
		if (id == 32) return "crossover: high-pass " + u16(p, 0) + " Hz filter " + u8(p, 2) + " level " + u8(p, 3)
				+ ", low-pass " + u16(p, 4) + " Hz filter " + u8(p, 6) + " level " + u8(p, 7);
		if (id == 33) return "mix: IN1 " + u8(p, 0) + " IN2 " + u8(p, 1) + " IN3 " + u8(p, 2) + " IN4 " + u8(p, 3) + " source " + u8(p, 4);
		return "bytes at " + id * 8 + ": " + list(p);
	}

	private static String inputPart(int id, byte[] p) {
		if (id == 9) return "misc: mute " + u8(p, 3) + " volume " + u16(p, 6);
		if (id == 11) return "noise gate: threshold " + u8(p, 0) + " attack " + u8(p, 1) + " knee " + u16(p, 2)
				+ " release " + u16(p, 4) + " config " + u16(p, 6);
		return "bytes at " + id * 8 + ": " + list(p);
	}

	private static String list(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < b.length; i++) s.append(i == 0 ? "" : ",").append(u8(b, i));
		return s.toString();
	}

	private static String text(byte[] b) {
		int n = 0;
		while (n < b.length && b[n] != 0) n++;
		return new String(b, 0, n, StandardCharsets.ISO_8859_1);
	}

	// ---- state, as copies ----

	public synchronized byte[] input(int group) {
		return inputs[group].clone();
	}

	public synchronized byte[] output(int group, int ch) {
		return outputs[group][ch].clone();
	}

	public synchronized byte[] name(int group) {
		return names[group].clone();
	}

	/** A system channel's bytes (2, 5, 6, 52, 64, or one a write created), or null. */
	public synchronized byte[] system(int channel) {
		byte[] s = system.get(channel);
		return s == null ? null : s.clone();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubs/device/DeviceStandIn.java <port> [versionText]");
			System.exit(2);
		}
		DeviceStandIn device = new DeviceStandIn(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "AUDIO6-V2.00");
		device.start();
		device.acceptThread.join();
	}
}
