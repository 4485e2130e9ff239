package leon.android.DataStruct;

/**
 * The device's data as the app keeps it: the last frame's header and bytes, the input and six
 * output records, the group names and the system settings, plus the settings and tables shared by
 * the whole app.
 */
public class DataStruct {
	/* shared settings */
	public static int UI_Type = 0;
	public static boolean HW_MUTE = false;
	public static int HEAD_DATA = 0xCC;
	public static String MCU_Version = "AUDIO6-V2.01";
	public static String MCU_Versions = "AUDIO6-V2.00";
	public static String Device = "Six-output audio processor";
	public static String BT_Paired_Name = "AUDIO6";
	public static String BT_ConnectedID = "NULL";
	public static String BT_ConnectedID_Old = "NULL";
	public static String BT_ConnectedName = "NULL";
	public static String BT_GetID = "NULL";
	public static String BT_GetName = "NULL";
	public static boolean CHS_BT_CONNECTED = false;
	public static int DELAY_SENDREC_COS = 1;
	public static boolean MainVlaumeFromSystem = false;
	public static int input_sourcetemp = 0;
	public static int CurProID = 0;
	public static int[][] Output_Sbuf = new int[6][296];
	public static int[] Input_Sbuf = new int[112];
	public static int[] SDF_sbuf = new int[50];
	public static DataStruct DataStructBuf = new DataStruct();
	public static DataStruct DataStructStore = new DataStruct();
	public static DataStruct DataStructDefault = new DataStruct();

	/** Crossover and EQ frequencies, 20 Hz to 20 kHz in 240 even steps on a log scale. */
	public static final int[] FREQ241 = new int[241];
	/** The Q shown for each bandwidth value 0..295, from 28.3 down to 0.4. */
	public static final double[] EQ_BW = new double[296];
	static {
		for (int i = 0; i < FREQ241.length; i++) {
			FREQ241[i] = (int) Math.round(20 * Math.pow(1000, i / 240.0));
			if (i > 0 && FREQ241[i] <= FREQ241[i - 1]) FREQ241[i] = FREQ241[i - 1] + 1;
		}
		for (int i = 0; i < EQ_BW.length; i++) {
			EQ_BW[i] = 0.4 * Math.pow(2, (295 - i) / 48.0);
		}
	}

	/* frame header and received bytes (header from index 0, payload from index 10) */
	public int FrameType, DeviceID, UserID, DataType, ChannelID, DataID;
	public int PCFadeInFadeOutFlg, PcCustom, DataLen, CheckSum, FrameEnd;
	public int[] DataBuf = new int[416];

	/* records */
	public DataStruct_Input[] IN_CH = { new DataStruct_Input() };
	public DataStruct_Output[] OUT_CH = new DataStruct_Output[6];
	public int[][] UserGroup = new int[21][16];

	/* system channel 2: panel configuration */
	public int input_source, aux_mode, device_mode, hi_gain, blue_gain, aux_gain, none4, none5;
	/* system channel 5: main volume and misc */
	public int main_vol, alldelay, noisegate_t, AutoSource, AutoSourcedB, MainvolMuteFlg, none6;
	/* system channel 6: speaker types */
	public int out1_spk_type, out2_spk_type, out3_spk_type, out4_spk_type;
	public int out5_spk_type, out6_spk_type, out7_spk_type, out8_spk_type;

	public DataStruct() {
		for (int i = 0; i < OUT_CH.length; i++) OUT_CH[i] = new DataStruct_Output();
	}
}
