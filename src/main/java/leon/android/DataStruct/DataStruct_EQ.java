package leon.android.DataStruct;

/**
 * One EQ band as the device stores it: 8 bytes on the wire (freq, level and bw little-endian, then
 * shf_db and type). level is 400..800 with 600 as 0 dB; bw indexes DataStruct.EQ_BW.
 */
public class DataStruct_EQ {
	public int freq;
	public int level;
	public int bw;
	public int shf_db;
	public int type;
}
