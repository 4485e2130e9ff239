package leon.android;

import android.annotation.SuppressLint;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_EQ;
import leon.android.DataStruct.DataStruct_Input;
import leon.android.DataStruct.DataStruct_Output;
import leon.tools.EQ;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	// Decoded values overwrite this structure's fields in place, one channel at a time.
	public DataStruct RcvDeviceData = new DataStruct();
	
	/**
	 * @param DataStruchID：数据类型ID
	 * @param ChannelID：通道ID
	 * @param initData：待填充数据
	 * @param ReadFromeBT：填充起始偏移（蓝牙包含包头信息）
	 */
	public void FillRecDataStruct(int DataStruchID, int ChannelID, int[] initData, boolean ReadFromeBT) {
		// Bluetooth packets carry a 10-element header before the payload, so decoding starts at
		// index 10 for them and at 0 otherwise. Fields are read strictly in order, so the layout
		// is fixed: moving, adding or dropping one read shifts every later field.
		int InitDataOffset = ReadFromeBT?10:0;
		switch (DataStruchID) {
		// Type 0x02 and any unlisted ID leave RcvDeviceData unchanged.
		case 0x02:
			break;
		// An input channel record takes 9*8 EQ elements plus 40 more, 112 in all. From Bluetooth,
		// initData needs at least 122 elements. A shorter array throws
		// ArrayIndexOutOfBoundsException after the earlier fields are already overwritten.
		case 0x03:
			int i;
			for (i = 0; i < 9; i++) {
				// Java evaluates the left operand first, so the first element is the low byte and
				// the next is the high byte (little-endian). For example, 0x10, 0x27 gives 16 +
				// 39*256 = 10000.
				RcvDeviceData.IN_CH[ChannelID].EQ[i].freq = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.IN_CH[ChannelID].EQ[i].level = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.IN_CH[ChannelID].EQ[i].bw = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db = initData[InitDataOffset++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].type = initData[InitDataOffset++];
			}
			RcvDeviceData.IN_CH[ChannelID].feedback = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].polar = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].mode = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].mute = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].delay = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].Valume = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].h_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].h_filter = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].h_level = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].l_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].l_filter = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].l_level = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_t = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_a = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_k = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].noisegate_r = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].noise_config = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].lim_t = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.IN_CH[ChannelID].lim_a = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].lim_r = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].cliplim = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].lim_rate = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].lim_mode = initData[InitDataOffset++];
			RcvDeviceData.IN_CH[ChannelID].comp_swi = initData[InitDataOffset++];
			for (i = 0; i < 8; i++) {
				// The cast keeps only the low 8 bits of each element.
				RcvDeviceData.IN_CH[ChannelID].name[i] = (byte) initData[InitDataOffset++];
			}
			break;
		// An output channel record takes 31*8 EQ elements plus 48 more, 296 in all. From
		// Bluetooth, initData needs at least 306 elements. ChannelID must be a valid OUT_CH index.
		case 0x04:
			for (i = 0; i < 31; i++) {
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].level = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw = initData[InitDataOffset++]
						+ initData[InitDataOffset++] * 256;
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db = initData[InitDataOffset++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].type = initData[InitDataOffset++];
			}
			RcvDeviceData.OUT_CH[ChannelID].mute = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].polar = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].gain = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].delay = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].eq_mode = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].spk_type = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].h_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].h_filter = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].h_level = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].l_freq = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].l_filter = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].l_level = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN1_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN2_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN3_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN4_Vol = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].source = initData[InitDataOffset++];
			// The none1 to none9 slots still consume one element each, which keeps IN_polar and
			// the limiter fields at their positions.
			RcvDeviceData.OUT_CH[ChannelID].none1 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none2= initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none3 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none4 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none5 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none6= initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none7 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none8 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].none9 = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].IN_polar = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].lim_t = initData[InitDataOffset++]
					+ initData[InitDataOffset++] * 256;
			RcvDeviceData.OUT_CH[ChannelID].lim_a = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].lim_r = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].cliplim = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].lim_rate = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].lim_mode = initData[InitDataOffset++];
			RcvDeviceData.OUT_CH[ChannelID].linkgroup_num = initData[InitDataOffset++];
			for (i = 0; i < 8; i++) {
				RcvDeviceData.OUT_CH[ChannelID].name[i] = (byte) initData[InitDataOffset++];
			}
			break;
		}
	}

}
