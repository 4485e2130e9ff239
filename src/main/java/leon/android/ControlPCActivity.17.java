package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	private boolean BTManualConnect = false;// 手动连接蓝牙
	private boolean BT_COther = false;
	private int ScreenWidth = 0;// 屏幕宽度
	public leon.android.DataStruct.DataStruct RcvDeviceData = new leon.android.DataStruct.DataStruct();
	// Holds 416 ints, so it fits the 296-entry output blocks and the 112-entry input block copied
	// through it.
	public int ChannelBuf[] = new int[208 * 2];
	private int PageViewNum = 0;// 切换界面时标记
	private MHS_SeekBar mhs_seekbar;
	private MHS_Num_SeekBar mhs_num_seekbar;
	private Button b_test;
	private Button Set_HD_MCUV;
	private int clickcnt;
	// --------------权重控制page--------------------
	private Button b_OutChSelButton;
	private LinearLayout LLY_Weight[];// LLY_Weight0、1、2、3 ----通道1、2、3、4 布局
	private Button B_WeightVal[];// 4路输入音量value
	private MHS_SeekBar SB_Weight_SeekBar[];;//4路输入音量
	private Button B_WeightOutCh[];//6路输出通道
	private int OutputChannelSel = 0;// 默认通道一
	private int inputChannelSel = 0;

	// --------------EQ page--------------------
	private RelativeLayout LLyout_EQ[];
	private Button B_EQ_Name[];
	private TextView TV_EQ_Gain100[];
	private TextView TV_EQ_Gain1K[];
	private TextView TV_EQ_Gain10K[];
	private TextView TV_Freq_Gain100[];
	private TextView TV_Freq_Gain1K[];
	private TextView TV_Freq_Gain10K[];
	private EQ_SeekBar SB_EQ_100[];
	private EQ_SeekBar SB_EQ_1K[];
	private EQ_SeekBar SB_EQ_10K[];

	private MCSeekBar MC_Valume;

	// 50 entries, the same count the save and recall loops copy to and from SDF_sbuf.
	public int SoundDelayField[] = new int[50];
	private MCSeekBar.OnMCSeekBarChangeListener MainValumeCCChangeListener;

	private MHS_SeekBar.OnMSBSeekBarChangeListener mhs_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhs_num_ChangeListener;

	Handler mHandler;

	// Fills the 100, 1K and 10K columns of all six outputs from EQ bands 7, 17 and 27, taking 400
	// off each stored level to get the slider position.
	public void FlashEQ_GainFreq() {
		for (int i = 0; i < 6; i++) {
			TV_EQ_Gain100[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[i].EQ[7].level - 400));
			TV_EQ_Gain1K[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[i].EQ[17].level - 400));
			TV_EQ_Gain10K[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[i].EQ[27].level - 400));

			TV_Freq_Gain100[i].setText(RcvDeviceData.OUT_CH[i].EQ[7].freq + "Hz");
			TV_Freq_Gain1K[i].setText(RcvDeviceData.OUT_CH[i].EQ[17].freq + "Hz");
			TV_Freq_Gain10K[i].setText(RcvDeviceData.OUT_CH[i].EQ[27].freq + "Hz");

			SB_EQ_100[i].setProgress(RcvDeviceData.OUT_CH[i].EQ[7].level - 400);
			SB_EQ_1K[i].setProgress(RcvDeviceData.OUT_CH[i].EQ[17].level - 400);
			SB_EQ_10K[i].setProgress(RcvDeviceData.OUT_CH[i].EQ[27].level - 400);
		}
	}

	// Stores the current EQ into the store and buffer for the selected output before the settings
	// screen starts, then sends what=11 to the handler two seconds later.
	private void GotoEQUI() {
		B_EQ_Name[OutputChannelSel].setText(getResources().getString(R.string.Loading));
		Message msg = Message.obtain();
		msg.what = 11;
		mHandler.sendMessageDelayed(msg, 2000);
		SaveEQTo_EQ_Store();
		SaveEQTo_EQ_Buf(OutputChannelSel);

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("OutputChannel", OutputChannelSel);
		int chLinkValume = 0;
		PageViewNum = 246;
		
		bundle.putInt("chLinkValume", chLinkValume);
		intent.putExtras(bundle);// 数据传送
		startActivity(intent);
	}

	private void AddEQPageListener() {
		for (int i = 0; i < 6; i++) {
			LLyout_EQ[i].setOnLongClickListener(new View.OnLongClickListener() {// 长按进入设置界面

				@Override
				public boolean onLongClick(View view) {
					for (int i = 0; i < 6; i++) {
						if (view.getId() == LLyout_EQ[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashEQChannelSel();
					GotoEQUI();
					return false;
				}
			});

			B_EQ_Name[i].setOnClickListener(new View.OnClickListener() {// 短按进入设置界面
				@Override
				public void onClick(View view) {
					for (int i = 0; i < 6; i++) {
						if (view.getId() == B_EQ_Name[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashEQChannelSel();
					GotoEQUI();
				}
			});
		}

		for (int i = 0; i < 6; i++) {
			SB_EQ_100[i].setProgressMax(400);
			SB_EQ_100[i]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {

						@Override
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							// The channel is found by matching view ids, so the six sliders need
							// distinct ids; with no match OutputChannelSel keeps its previous
							// channel.
							for (int i = 0; i < 6; i++) {
								if (mvs_SeekBar.getId() == SB_EQ_100[i].getId()) {
									OutputChannelSel = i;
									break;
								}
							}
							FlashEQChannelSel();

							// 数值跟随拉动
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[7].level = progress + 400;
							// The same level is copied into the shared DataStructBuf so both
							// copies hold the same value after every drag.
							DataStruct.DataStructBuf.OUT_CH[OutputChannelSel].EQ[7].level = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[7].level;

							TV_EQ_Gain100[OutputChannelSel]
									.setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[7].level - 400));
							// Each slider row sets its own UI_Type, 10, 11 or 12, before the
							// grouping refresh reads it.
							DataStruct.UI_Type = 10;
							FlashChannelGroupingUI();

						}
					});
		}
		for (int i = 0; i < 6; i++) {
			SB_EQ_1K[i].setProgressMax(400);
			SB_EQ_1K[i]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {

						@Override
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							for (int i = 0; i < 6; i++) {
								if (mvs_SeekBar.getId() == SB_EQ_1K[i].getId()) {
									OutputChannelSel = i;
									break;
								}
							}
							FlashEQChannelSel();

							// 数值跟随拉动
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[17].level = progress + 400;
							DataStruct.DataStructBuf.OUT_CH[OutputChannelSel].EQ[17].level = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[17].level;

							TV_EQ_Gain1K[OutputChannelSel]
									.setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[17].level - 400));
							DataStruct.UI_Type = 11;
							FlashChannelGroupingUI();

						}
					});
		}

		for (int i = 0; i < 6; i++) {
			SB_EQ_10K[i].setProgressMax(400);
			SB_EQ_10K[i]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {

						@Override
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							for (int i = 0; i < 6; i++) {
								if (mvs_SeekBar.getId() == SB_EQ_10K[i].getId()) {
									OutputChannelSel = i;
									break;
								}
							}
							FlashEQChannelSel();

							// 数值跟随拉动
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[27].level = progress + 400;
							DataStruct.DataStructBuf.OUT_CH[OutputChannelSel].EQ[27].level = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[27].level;
							TV_EQ_Gain10K[OutputChannelSel]
									.setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[27].level - 400));
							DataStruct.UI_Type = 12;
							FlashChannelGroupingUI();

						}

					});
		}

		FlashEQ_GainFreq();
	}

	/**
	 * 功能：设置系统版本界面触发
	 */
	private View V_Set_HD_MCUV_Dialog;

	private Button B_CHM_Save, B_CHM_Recall;
	private TextView TV_Set_HD, TV_Set_MCUV;
	private EditText ET_Set_HD, ET_Set_MCUV;
	private Button B_Sure_Set_HD_MCUV;

	void AddAboutPageListener() {
		final Dialog Set_HeadData_Version_Dialog = new Dialog(this);
		LayoutInflater inflaterSet_HD_MCUVDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_Set_HD_MCUV_Dialog = inflaterSet_HD_MCUVDialog.inflate(
				R.layout.set_headdata_mcuversions_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_dialog_set_head_version));

		// 添加View到Dialog中
		Set_HeadData_Version_Dialog.setContentView(V_Set_HD_MCUV_Dialog);
		Set_HeadData_Version_Dialog.setTitle(R.string.ChangeMachine);

		// 初始化xml
		B_CHM_Save = (Button) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_chm_store);
		B_CHM_Recall = (Button) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_chm_recall);

		TV_Set_HD = (TextView) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_tv_set_head);
		TV_Set_MCUV = (TextView) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_tv_set_version);

		ET_Set_HD = (EditText) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_et_set_head);
		ET_Set_MCUV = (EditText) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_et_set_version);

		B_Sure_Set_HD_MCUV = (Button) V_Set_HD_MCUV_Dialog
				.findViewById(R.id.id_b_set_head_version);

		TV_Set_HD.setText(getResources().getString(R.string.SetHeadData));
		TV_Set_MCUV.setText(getResources().getString(R.string.SetVersion));
		// Saves all six outputs, the input and the 50 delay fields into the shared store buffers.
		B_CHM_Save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// 存储1,2,3,4,5,6通道的数据
				for (int j = 0; j < 6; j++) {
					// ChannelBuf is refilled for each output, so it has to be copied out before
					// the next channel is filled.
					FillSedDataStruct(4, j);
					for (int i = 0; i < 296; i++) {
						DataStruct.Output_Sbuf[j][i] = ChannelBuf[i];
					}

				}
				FillSedDataStruct(3, 0);
				for (int i = 0; i < 112; i++) {
					DataStruct.Input_Sbuf[i] = ChannelBuf[i];
				}

				SendDelayDatabySystemChannel();
				for (int i = 0; i < 50; i++) {
					DataStruct.SDF_sbuf[i] = SoundDelayField[i];
				}
				Set_HeadData_Version_Dialog.cancel();
			}
		});
		B_CHM_Recall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Set_HeadData_Version_Dialog.cancel();

				// ChannelBuf is reused for each output, so each channel is applied before the next
				// one overwrites the buffer.
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < 296; i++) {
						ChannelBuf[i] = DataStruct.Output_Sbuf[j][i];
					}
					FillRecDataStruct(4, j, ChannelBuf, false);
				}

				FillRecDataStruct(3, 0, DataStruct.Input_Sbuf, false);
				for (int i = 0; i < 50; i++) {
					SoundDelayField[i] = DataStruct.SDF_sbuf[i];
				}
				// The screen is reloaded only after every channel and the delay fields are
				// restored.
				InitActivityMenu();// 载入通道初值
			}

		});

		Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The dialog opens on every sixth tap, and the count starts again from zero.
				if (++clickcnt >= 6) {
					clickcnt = 0;
					Set_HeadData_Version_Dialog.show();
				}
			}
		});

		B_Sure_Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The values are applied and the dialog closed only when both fields are filled
				// and the version has at least 9 characters; otherwise the dialog stays open.
				if (ET_Set_HD.getText().length() > 0
						&& ET_Set_MCUV.getText().length() > 0
						&& ET_Set_MCUV.length() >= 9) {
					DataStruct.HEAD_DATA = Integer.parseInt(String.valueOf(ET_Set_HD
							.getText()));// 设置HEAD值
					DataStruct.MCU_Versions = String.valueOf(ET_Set_MCUV.getText());// 设置版本号
					Set_HeadData_Version_Dialog.cancel();
					BT_COther = true;
					BTManualConnect = false;
				}
			}
		});

		//------------- 音量控制module控制 --------------
		MC_Valume.setOnMCSeekBarChangeListener(MainValumeCCChangeListener);
		b_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		mhs_seekbar.setOnSeekBarChangeListener(mhs_ChangeListener);

		// A width of exactly 600 takes the first branch, and widths of 1500 or more keep the bar's
		// default text size.
		if (ScreenWidth <= 600)
			mhs_num_seekbar.setTextSize(30);
		else if (ScreenWidth >= 600 && ScreenWidth < 800)
			mhs_num_seekbar.setTextSize(35);
		else if (ScreenWidth >= 800 && ScreenWidth < 1100)
			mhs_num_seekbar.setTextSize(45);
		else if (ScreenWidth >= 1100 && ScreenWidth < 1500)
			mhs_num_seekbar.setTextSize(50);

		mhs_num_seekbar.setTextUnit("dB");
		mhs_num_seekbar.setTextColor(Color.WHITE);
		// Ten pixels of padding on each side.
		mhs_num_seekbar.setMyPadding(30 / 3, 30 / 3, 30 / 3, 30 / 3);
		mhs_num_seekbar.setImagePadding(0, 1);
		mhs_num_seekbar.setTextPadding(0, 0);
		mhs_num_seekbar.setOnSeekBarChangeListener(mhs_num_ChangeListener);
	}

	// Clamps the four input volumes of the selected output to 0..100 and writes the clamped values
	// back before showing them.
	void FlashInputVal() {// 刷新音量Text val1
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 0;
		}

		B_WeightVal[0].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
		B_WeightVal[1].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
		B_WeightVal[2].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
		B_WeightVal[3].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
	}

	void FlashWeightSeekbar() {// 刷新音量Seekbar
		SB_Weight_SeekBar[0].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
		SB_Weight_SeekBar[1].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
		SB_Weight_SeekBar[2].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
		SB_Weight_SeekBar[3].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
	}

	void FlashWeightChannelSel() {// 刷新输出通道选择
		for (int i = 0; i < 6; i++)
			B_WeightOutCh[i].setBackgroundResource(R.drawable.btn_normal);
		// All six buttons are reset first so only the selected output shows as pressed.
		B_WeightOutCh[OutputChannelSel] .setBackgroundResource(R.drawable.btn_press);
		b_OutChSelButton.setText(String.valueOf(B_WeightOutCh[OutputChannelSel].getText()));// 刷新选择通道名
	}

	void FlashWeightInputChannelSel() {// 刷新输入通道选择背景
		for (int i = 0; i < 4; i++)		
			LLY_Weight[i].setBackgroundResource(R.drawable.layoutc_normal);			
		// inputChannelSel must lie in 0..3 to index the four input layouts.
		LLY_Weight[inputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
	}

	// The values are clamped before the sliders are set, so the sliders never get a volume outside
	// 0..100.
	void FlashWeightPage() {
		FlashWeightInputChannelSel();
		FlashWeightChannelSel();
		FlashInputVal();
		FlashWeightSeekbar();
	}
}
