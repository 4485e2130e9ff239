package leon.android.DataStruct;

/**
 * The input channel record, 112 bytes on the wire: 9 EQ bands, then the settings below in this
 * order, then an 8-byte name.
 */
public class DataStruct_Input {
	public DataStruct_EQ[] EQ = new DataStruct_EQ[9];
	public int feedback, polar, mode, mute, delay, Valume;
	public int h_freq, h_filter, h_level, l_freq, l_filter, l_level;
	public int noisegate_t, noisegate_a, noisegate_k, noisegate_r, noise_config;
	public int lim_t, lim_a, lim_r, cliplim, lim_rate, lim_mode, comp_swi;
	public byte[] name = new byte[8];

	public DataStruct_Input() {
		for (int i = 0; i < EQ.length; i++) EQ[i] = new DataStruct_EQ();
	}
}
