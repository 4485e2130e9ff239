package leon.android;

import android.annotation.SuppressLint;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Output;
import leon.tools.EQ;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity extends BaseActivity {

    public static boolean DEBUG = false;

    public DataStruct RcvDeviceData = new DataStruct();
    public int[] ChannelBuf    = new int[416];//器件参数的临时缓冲区
    public int[] SoundDelayField = new int[50];//声道延时参数


    // Packs one channel into ChannelBuf as 8-bit values, low byte first for 16-bit fields. The
    // field order here is the wire layout, so moving a line shifts every later offset. Only IDs 4
    // and 3 write anything. Other IDs leave ChannelBuf untouched, and no case clears it, so
    // entries past the bytes written keep older values.
    public void FillSedDataStruct(int DataStruchID, int ChannelID) {
        int ChCnt = 0;
        int i;
        switch (DataStruchID) {
            // Output channel: 31 EQ bands of 8 bytes (248) plus 48 bytes of settings and name, so
            // 296 bytes. That fits in the 416-entry buffer.
            case 4:
                for (i = 0; i < 31; i++) {
                    // Each band takes 8 bytes: freq, level and bw at two bytes each, then one byte
                    // each for shf_db and type. For example, freq 1000 (0x03E8) becomes 0xE8 then
                    // 0x03.
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level) & 0xff;
                    ChCnt++;
                    // Negative values keep their two's-complement bytes, because >> keeps the sign
                    // and & 0xff masks it. For example, -1 becomes 0xFF, 0xFF.
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw >> 8) & 0xff;
                    ChCnt++;
                    // shf_db and type send only their low byte. Any higher bits are dropped.
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].type) & 0xff;
                    ChCnt++;
                }
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].mute) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].polar) & 0xff;
                ChCnt++;

                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].gain) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].gain >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].delay) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].delay >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].eq_mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].spk_type) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_freq >> 8) & 0xff;
                ChCnt++;

                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].h_level) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_freq >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].l_level) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN1_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN2_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN3_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN4_Vol) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].source) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none1) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none2) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none3) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none4) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none5) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none6) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none7) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].none9) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN_polar) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].IN_polar >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_t) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_t >> 8) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_a) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_r) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].cliplim) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_rate) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].lim_mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.OUT_CH[ChannelID].linkgroup_num) & 0xff;
                ChCnt++;

                for (i = 0; i < 8; i++) {
                    // Name characters are copied as stored, without & 0xff.
                    ChannelBuf[ChCnt] = RcvDeviceData.OUT_CH[ChannelID].name[i];
                    ChCnt++;
                }
                break;
            // Input channel: 9 EQ bands (72 bytes) plus 40 bytes of settings and name, so 112
            // bytes.
            case 3:
                for (i = 0; i < 9; i++) {
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw >> 8) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db) & 0xff;
                    ChCnt++;
                    ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].type) & 0xff;
                    ChCnt++;
                }
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].feedback) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].polar) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].mute) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].delay) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].delay >> 8) & 0xff;
                ChCnt++;

                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].Valume) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].Valume >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_freq >> 8) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].h_level) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_freq) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_freq >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_filter) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].l_level) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_t) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_a) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_k) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_k >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r >> 8) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noise_config) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].noise_config >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_t) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_t >> 8) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_a) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_r) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].cliplim) & 0xff;
                ChCnt++;


                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_rate) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].lim_mode) & 0xff;
                ChCnt++;
                ChannelBuf[ChCnt] = (RcvDeviceData.IN_CH[ChannelID].comp_swi) & 0xff;
                ChCnt++;

                for (i = 0; i < 8; i++) {
                    ChannelBuf[ChCnt] = RcvDeviceData.OUT_CH[5].name[i];
                    ChCnt++;
                }
                break;
            default:
                break;
        }
    }

    // Runs only when DataStruct.DELAY_SENDREC_COS is 1. Otherwise no channel delay changes.
    void FillDelayDataBySystemChannel(int[] initData, int dataSize, boolean ReadFromeBT, boolean flash) {
        int initDataCnt = 0;
        if (DataStruct.DELAY_SENDREC_COS == 1) {
            // Copies the 50 entries after the first 10 of DataBuf. The (char) cast keeps the low
            // 16 bits, so each stored entry is non-negative.
            for (int i = 0; i < 50; i++)
                SoundDelayField[i] = (char) RcvDeviceData.DataBuf[10 + i];
            // Java evaluates operands left to right, so the first read takes the low byte at n and
            // the second the high byte at n+1. For example, 0x34 then 0x12 gives 0x34 + 256 * 0x12
            // = 4660. Only the first 12 of the 50 entries are used, two per output channel 0 to 5.
            RcvDeviceData.OUT_CH[0].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[1].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[2].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[3].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[4].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            RcvDeviceData.OUT_CH[5].delay = SoundDelayField[initDataCnt++] + 256 * SoundDelayField[initDataCnt++];
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel1=" + RcvDeviceData.OUT_CH[0].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel2=" + RcvDeviceData.OUT_CH[1].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel3=" + RcvDeviceData.OUT_CH[2].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel4=" + RcvDeviceData.OUT_CH[3].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel5=" + RcvDeviceData.OUT_CH[4].delay);
            if (DEBUG)
                System.out.println("FillDelayDataBySystemChannel6=" + RcvDeviceData.OUT_CH[5].delay);

        }
    }

    // Inverse of the delay unpacking above: writes channels 0 to 5 into entries 0 to 11 of
    // SoundDelayField, low byte first. Entries 12 to 49 keep whatever they held before. This
    // method only fills the array and sends nothing itself.
    void SendDelayDatabySystemChannel() {
        int initDataCnt = 0;
        // Delays above 65535 lose their upper bits here. For example, 4660 is stored as 0x34,
        // 0x12.
        SoundDelayField[initDataCnt++] = (char) (RcvDeviceData.OUT_CH[0].delay & 0xff);
        SoundDelayField[initDataCnt++] = (char) ((RcvDeviceData.OUT_CH[0].delay >> 8) & 0xff);
        SoundDelayField[initDataCnt++] = (char) (RcvDeviceData.OUT_CH[1].delay & 0xff);
        SoundDelayField[initDataCnt++] = (char) ((RcvDeviceData.OUT_CH[1].delay >> 8) & 0xff);
        SoundDelayField[initDataCnt++] = (char) (RcvDeviceData.OUT_CH[2].delay & 0xff);
        SoundDelayField[initDataCnt++] = (char) ((RcvDeviceData.OUT_CH[2].delay >> 8) & 0xff);
        SoundDelayField[initDataCnt++] = (char) (RcvDeviceData.OUT_CH[3].delay & 0xff);
        SoundDelayField[initDataCnt++] = (char) ((RcvDeviceData.OUT_CH[3].delay >> 8) & 0xff);
        SoundDelayField[initDataCnt++] = (char) (RcvDeviceData.OUT_CH[4].delay & 0xff);
        SoundDelayField[initDataCnt++] = (char) ((RcvDeviceData.OUT_CH[4].delay >> 8) & 0xff);
        SoundDelayField[initDataCnt++] = (char) (RcvDeviceData.OUT_CH[5].delay & 0xff);
        SoundDelayField[initDataCnt++] = (char) ((RcvDeviceData.OUT_CH[5].delay >> 8) & 0xff);

    }

}
