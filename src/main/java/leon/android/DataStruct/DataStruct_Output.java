package leon.android.DataStruct;

/**
 * One output channel record, 296 bytes on the wire: 31 EQ bands, then the settings below in this
 * order, then an 8-byte name.
 */
public class DataStruct_Output {
	public DataStruct_EQ[] EQ = new DataStruct_EQ[31];
	public int mute, polar, gain, delay, eq_mode, spk_type;
	public int h_freq, h_filter, h_level, l_freq, l_filter, l_level;
	public int IN1_Vol, IN2_Vol, IN3_Vol, IN4_Vol, source;
	public int none1, none2, none3, none4, none5, none6, none7, none8, none9, IN_polar;
	public int lim_t, lim_a, lim_r, cliplim, lim_rate, lim_mode, linkgroup_num;
	public byte[] name = new byte[8];

	public DataStruct_Output() {
		for (int i = 0; i < EQ.length; i++) EQ[i] = new DataStruct_EQ();
	}
}
