package leon.android;

import BF.android.bf_dbp460a.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.tools.M_Button;

@SuppressLint({ "NewApi", "HandlerLeak" }) public class ControlPCActivity extends BaseActivity
{

	public DataStruct RcvDeviceData = new DataStruct();

	private TextView[] TV_GNList;
	private LinearLayout[] LLY_OLGSel;
	private Button[] B_OutGroupSel;
	private M_Button[] B_OutchSel;

	private int LinkGroupNo; // 链接组号
	private int[][] LinkGroupMem; // 每一组对应的通道成员
	private int[] OCLHadLinkBuf; // 各输出通道所在的链接组

	// Rebuilds both tables from RcvDeviceData. Output channels 0..5 are grouped by their
	// linkgroup_num, and each group row is packed from slot 0. For example, channels 0 and 2 in
	// group 1 give LinkGroupMem[1] = {0, 2, 0xee, ...}.
	private void GetLinkMenb() // 得到组成员
	{
		int i, k1;
		int Num1, Num2, Num3, Num4, Num5, Num6, Num7, Num8, Num9, Num10;

		// 0xee marks an empty slot
		for (i = 0; i <= 10; i++)
			for (k1 = 0; k1 < 10; k1++)
				LinkGroupMem[i][k1] = 0xee;

		for (k1 = 0; k1 < 10; k1++)
		{
			OCLHadLinkBuf[k1] = 0xee;
		}

		// A linkgroup_num of 0 or above 6 marks the channel as unlinked (0xee).
		for (i = 0; i < 6; i++)
		{
			if ((RcvDeviceData.OUT_CH[i].linkgroup_num <= 6) && (RcvDeviceData.OUT_CH[i].linkgroup_num != 0))
				OCLHadLinkBuf[i] = RcvDeviceData.OUT_CH[i].linkgroup_num;
			else
				OCLHadLinkBuf[i] = 0xee;
		}

		Num1 = Num2 = Num3 = Num4 = Num5 = Num6 = Num7 = Num8 = Num9 = Num10 = 0;

		for (i = 0; i < 6; i++)
		{
			switch (OCLHadLinkBuf[i])
			{
			case 1:
			{
				LinkGroupMem[1][Num1] = i;
				Num1++;
				break;
			}
			case 2:
			{
				LinkGroupMem[2][Num2] = i;
				Num2++;
				break;
			}
			case 3:
			{
				LinkGroupMem[3][Num3] = i;
				Num3++;
				break;
			}
			case 4:
			{
				LinkGroupMem[4][Num4] = i;
				Num4++;
				break;
			}
			case 5:
			{
				LinkGroupMem[5][Num5] = i;
				Num5++;
				break;
			}
			case 6:
			{
				LinkGroupMem[6][Num6] = i;
				Num6++;
				break;
			}
			case 7:
			{
				LinkGroupMem[7][Num7] = i;
				Num7++;
				break;
			}
			case 8:
			{
				LinkGroupMem[8][Num8] = i;
				Num8++;
				break;
			}
			case 9:
			{
				LinkGroupMem[9][Num9] = i;
				Num9++;
				break;
			}
			case 10:
			{
				LinkGroupMem[10][Num10] = i;
				Num10++;
				break;
			}
			}
		}
	}

	// The first slot decides whether the group is shown, which relies on GetLinkMenb packing
	// members from slot 0.
	private void FlashUILinkGruop(int LinkGroup)
	{
		int i, j;
		String LinkBuf;

		if (LinkGroupMem[LinkGroup][0] != 0xee) // 该组有成员时才显示
		{
			LLY_OLGSel[LinkGroup].setVisibility(View.VISIBLE);
			B_OutGroupSel[LinkGroup].setVisibility(View.VISIBLE);
		}
		else
		{
			LLY_OLGSel[LinkGroup].setVisibility(View.GONE);
			B_OutGroupSel[LinkGroup].setVisibility(View.GONE);
		}
		LinkBuf = "";
		for (i = 0; i < 6; i++)
		{
			if (LinkGroupMem[LinkGroup][i] != 0xee)
				LinkBuf = LinkBuf + "CH" + String.valueOf(LinkGroupMem[LinkGroup][i] + 1) + ".";
		}
		TV_GNList[LinkGroup].setText(LinkBuf);

		if (LinkGroupMem[LinkGroup][0] != 0xee) // 选中该组并记下当前组号
		{
			for (j = 0; j < 10; j++)
				B_OutGroupSel[j].setBackgroundResource(R.drawable.outchannelllink_normal);
			B_OutGroupSel[LinkGroup].setBackgroundResource(R.drawable.outchannelllink_press);
			LinkGroupNo = LinkGroup;
		}
		else
		{
			// An empty group passes the selection to the first non-empty row 0..5. If all are
			// empty, LinkGroupNo and the highlight stay as they were.
			for (i = 0; i < 6; i++)
			{
				if (LinkGroupMem[i][0] != 0xee)
				{
					for (j = 0; j < 10; j++)
						B_OutGroupSel[j].setBackgroundResource(R.drawable.outchannelllink_normal);
					B_OutGroupSel[i].setBackgroundResource(R.drawable.outchannelllink_press);
					LinkGroupNo = i;
					break;
				}
			}
		}

		for (i = 0; i < 6; i++)
		{
			// Group values outside 1..8 leave the button background unchanged.
			switch (B_OutchSel[i].getGroup())
			{
			case 1:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_a);
				break;
			case 2:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_b);
				break;
			case 3:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_c);
				break;
			case 4:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_d);
				break;
			case 5:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_e);
				break;
			case 6:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_f);
				break;
			case 7:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_g);
				break;
			case 8:
				B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_h);
				break;
			}
		}
	}
}
