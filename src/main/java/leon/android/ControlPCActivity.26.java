package leon.android;

import android.annotation.SuppressLint;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{
	public static boolean DEBUG=false;
	//PC发送接收缓冲区-----------------------------------
	public int  PcConnectFlg=0;
	public int  PcConnectCnt=0;     //连接计数器
	public int ComType=1;
	// 接收数据
	public int U0HeadFlg=0;
	public int U0HeadCnt=0;
	public int U0DataCnt=0;
	public DataStruct RcvDeviceData=new DataStruct();
	public DataStruct SendDeviceData=new DataStruct();

	public int[] ChannelBuf=new int[416]; //发送数据缓冲区
	ArrayList<byte[]> SendbufferList=new ArrayList<byte[]>();
	byte[]  FrameDataBuf=new byte[416];
	byte    FrameDataSUM=0;
	private Socket mSocketClient=null;
	private boolean isConnecting=false;
	public int[] SoundDelayField=new int[50];



    //**********************************************************************
	//SendDataToDevice
	//**********************************************************************
	//发送到设备----------------------------------------------------------------
	public void  SendDataToDevice(boolean sendorinsert){
		int i;

		//发送缓冲区数据清零
		for(i=0; i<416; i++) FrameDataBuf[i]=0;

		//校验和清零
		FrameDataSUM=0;

		//如果是回定数据 没有附加数据 长度为0
		if(SendDeviceData.FrameType==162) SendDeviceData.DataLen=0;

		//帧头
		FrameDataBuf[0]=(byte)DataStruct.HEAD_DATA; FrameDataBuf[1]=(byte)DataStruct.HEAD_DATA;FrameDataBuf[2]=(byte)DataStruct.HEAD_DATA;FrameDataBuf[3]=-18;
		FrameDataBuf[4]=(byte)(SendDeviceData.FrameType&0xff);
		FrameDataBuf[5]=(byte)(SendDeviceData.DeviceID&0xff);
		FrameDataBuf[6]=(byte)(SendDeviceData.UserID&0xff);
		FrameDataBuf[7]=(byte)(SendDeviceData.DataType&0xff);
		FrameDataBuf[8]=(byte)(SendDeviceData.ChannelID&0xff);
		FrameDataBuf[9]=(byte)(SendDeviceData.DataID&0xff);
		FrameDataBuf[10]=(byte)(SendDeviceData.PCFadeInFadeOutFlg&0xff);
		FrameDataBuf[11]=(byte)(SendDeviceData.PcCustom&0xff);
		FrameDataBuf[12]=(byte)(SendDeviceData.DataLen&0xff);
		FrameDataBuf[13]=(byte)(SendDeviceData.DataLen>>8&0xff);

		//计算信息头部和CHECKSUM
		FrameDataSUM=(byte)SendDeviceData.FrameType;
		FrameDataSUM^=(byte)SendDeviceData.DeviceID;
		FrameDataSUM^=(byte)SendDeviceData.UserID;
		FrameDataSUM^=(byte)SendDeviceData.DataType;
		FrameDataSUM^=(byte)SendDeviceData.ChannelID;
		FrameDataSUM^=(byte)SendDeviceData.DataID;
		FrameDataSUM^=(byte)SendDeviceData.PCFadeInFadeOutFlg;
		FrameDataSUM^=(byte)SendDeviceData.PcCustom;
		FrameDataSUM^=(byte)SendDeviceData.DataLen;
		FrameDataSUM^=(byte)(SendDeviceData.DataLen>>8);



		if(SendDeviceData.FrameType==161) //确认写入
			{
			  if(SendDeviceData.DataType==3)  //上联发送
			  {
				  if(SendDeviceData.UserID==0) //发送单个通道的数据
				  {
					   if(SendDeviceData.DataLen==112)  //发送一个通的全数据
					   {
							for(i=0; i<112; i++)
							{
								 FrameDataBuf[14+i]=(byte)ChannelBuf[i];
							}
					   }
					   else       //发送一个通道里的各个模块数据
					   {
						  switch(SendDeviceData.DataID)
						  {

						    case  9:   //IN_MISC_ID
							   if(DEBUG) System.out.println("Write MUSIC Channel :IN_MISC_ID");

							   FrameDataBuf[14]=(byte)(SendDeviceData.IN_CH[0].feedback&0xff) ;
 			                   FrameDataBuf[15]=(byte)(SendDeviceData.IN_CH[0].polar&0xff)    ;
			                   FrameDataBuf[16]=(byte)(SendDeviceData.IN_CH[0].mode&0xff)    ;
			                   FrameDataBuf[17]=(byte)(SendDeviceData.IN_CH[0].mute&0xff)    ;
			                   FrameDataBuf[18]=(byte)(SendDeviceData.IN_CH[0].delay&0xff) ;
			                   FrameDataBuf[19]=(byte)(SendDeviceData.IN_CH[0].delay>>8&0xff)    ;
			                   FrameDataBuf[20]=(byte)(SendDeviceData.IN_CH[0].Valume&0xff)    ;
			                   FrameDataBuf[21]=(byte)(SendDeviceData.IN_CH[0].Valume>>8&0xff);
			                   break;

						    case  11: //IN_NOISEGATE_ID
							      if(DEBUG) System.out.println("Write MUSIC Channel :IN_NOISEGATE_ID");

								  FrameDataBuf[14]=(byte)(SendDeviceData.IN_CH[0].noisegate_t&0xff) ;
				                  FrameDataBuf[15]=(byte)(SendDeviceData.IN_CH[0].noisegate_a&0xff)    ;
				                  FrameDataBuf[16]=(byte)(SendDeviceData.IN_CH[0].noisegate_k&0xff)    ;
				                  FrameDataBuf[17]=(byte)(SendDeviceData.IN_CH[0].noisegate_k>>8&0xff) ;
				                  FrameDataBuf[18]=(byte)(SendDeviceData.IN_CH[0].noisegate_r&0xff)    ;
				                  FrameDataBuf[19]=(byte)(SendDeviceData.IN_CH[0].noisegate_r>>8&0xff) ;
				                  FrameDataBuf[20]=(byte)(SendDeviceData.IN_CH[0].noise_config&0xff);
				                  FrameDataBuf[21]=(byte)(SendDeviceData.IN_CH[0].noise_config>>8&0xff);
				                  break;

						  }
					   }
				  }
				  else if((SendDeviceData.UserID>=1)&&(SendDeviceData.UserID<=6)) //发送一个组的数据
				  {
						if(SendDeviceData.DataLen==112)  //发送一个组的全数据
						{
							for(i=0; i<112; i++)
							{
								FrameDataBuf[14+i]=(byte)ChannelBuf[i];
							}
							if(DEBUG) System.out.println("Write MUSIC Channel UserID:"+SendDeviceData.UserID);
						}
				  }
			  }

			  else if(SendDeviceData.DataType==4) //下联发送
			  {
				  if(SendDeviceData.UserID==0) //发送单个通道的数据
				  {
					 if(SendDeviceData.DataLen==296) //发送1个通的全数据
					 {
						 for(i=0; i<296; i++)
						 {
							  FrameDataBuf[14+i]=(byte)ChannelBuf[i];
						 }
					 }
					 else //发送1个OUT通道的一个模块的数据
					 {
						 if(SendDeviceData.DataID<31) //发送EQ 数据
						 {
							  //eq -------------------------------------------------------------------------------------

							  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].freq&0xff)   ;
							  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].freq>>8&0xff);
							  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].level&0xff) ;
							  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].level>>8&0xff);
							  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].bw&0xff)     ;
							  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].bw>>8&0xff)     ;
							  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].shf_db&0xff) ;
							  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].type&0xff)    ;

						 }
						 else if(SendDeviceData.DataID==31) //OUT_MISC_ID---------------
						 {
							  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].mute&0xff)      ;
							  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].polar&0xff)     ;
							  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].gain&0xff)      ;
							  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].gain>>8&0xff)   ;
							  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].delay&0xff)     ;
							  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].delay>>8&0xff)  ;
							  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].eq_mode&0xff)   ;
							  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].spk_type&0xff)  ;

						      if(DEBUG) System.out.println("Write OUTPUT Channel OUT_MISC_ID ChannelID :"+SendDeviceData.ChannelID);
						 }
						 else if(SendDeviceData.DataID==32) //OUT_XOVER_ID---------------
						 {
							 	  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_freq&0xff)      ;
								  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_freq>>8&0xff)   ;
								  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_filter&0xff)     ;
								  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_level&0xff)  ;
								  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_freq&0xff)   ;
								  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_freq>>8&0xff)  ;
								  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_filter&0xff)   ;
								  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_level&0xff)  ;

							      if(DEBUG) System.out.println("Write OUTPUT Channel OUT_XOVER_ID ChannelID :"+SendDeviceData.ChannelID);
						 }
						 else if(SendDeviceData.DataID==33) {
							 FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN1_Vol&0xff)    ;
							 FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN2_Vol&0xff)    ;
							 FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN3_Vol&0xff)    ;
							 FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN4_Vol&0xff)    ;
							 FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].source&0xff)    ;
							 FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none1&0xff)     ;
							 FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none2&0xff)    ;
							 FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none3&0xff)    ;
						 }
						 else if(SendDeviceData.DataID==34) {
							 FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none4&0xff)    ;
							 FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none5&0xff)    ;
							 FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none6&0xff)    ;
							 FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none7&0xff)    ;
							 FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none8&0xff)    ;
							 FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].none9&0xff)     ;
							 FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN_polar&0xff)    ;
							 FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN_polar>>8&0xff); //极性
						 }
						 else if(SendDeviceData.DataID==35)
						 {

							  FrameDataBuf[14]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_t&0xff) ;
							  FrameDataBuf[15]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_t>>8&0xff) ;
							  FrameDataBuf[16]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_a&0xff)    ; //lim_a
							  FrameDataBuf[17]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_r&0xff)    ; //lim_r
							  FrameDataBuf[18]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].cliplim&0xff)  ;
							  FrameDataBuf[19]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_rate&0xff) ; //ratio
							  FrameDataBuf[20]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_mode&0xff) ;
							  FrameDataBuf[21]=(byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].linkgroup_num&0xff); //链接组号
						 }
					 }
				  }
				  else if((SendDeviceData.UserID>=1)&&(SendDeviceData.UserID<=6)) //发送一个群组OUT通道的数据
				  {
					 if(SendDeviceData.DataLen==296) //是一个群组的全数据
					 {
						 for(i=0; i<296; i++)
						 {
							 FrameDataBuf[14+i]=(byte)ChannelBuf[i];
						 }
						 if(DEBUG) System.out.println("Write OUTPUT Channel UserID:"+SendDeviceData.UserID+",Channel:"+SendDeviceData.ChannelID);
					 }

				  }
			  }
			  else if(SendDeviceData.DataType==9)  //总联发送
			  {
				  switch (SendDeviceData.ChannelID)
				  {
				      case 64: //SOUND_FIELD_INFO
				    	  for(i=0; i<50; i++) FrameDataBuf[14+i]=(byte)SoundDelayField[i];

						  if(DEBUG) System.out.println("Write SYSTEM Channel SOUND_FIELD_INFO");
						  break;
				      case 0: //GROUP_NAME
						 for(i=0; i<16; i++)
						 {
							  FrameDataBuf[14+i]=(byte)RcvDeviceData.UserGroup[SendDeviceData.UserID][i];
						 }
						 if(DEBUG) System.out.println("Write SYSTEM Channel GROUP_NAME");
						 break;
				      case 2 :     //面板配置
						  FrameDataBuf[14]=(byte)(SendDeviceData.input_source& 0xff)    ;
						  FrameDataBuf[15]=(byte)(SendDeviceData.aux_mode&0xff)         ;
						  FrameDataBuf[16]=(byte)(SendDeviceData.device_mode&0xff)      ;
						  FrameDataBuf[17]=(byte)(SendDeviceData.hi_gain&0xff)        ;
						  FrameDataBuf[18]=(byte)(SendDeviceData.blue_gain&0xff)          ;
						  FrameDataBuf[19]=(byte)(SendDeviceData.aux_gain&0xff)         ;
						  FrameDataBuf[20]=(byte)(SendDeviceData.none4&0xff)            ;
						  FrameDataBuf[21]=(byte)(SendDeviceData.none5&0xff)        ;
						  break;
				      case 5: //系统杂项配置
							 FrameDataBuf[14]=(byte)(SendDeviceData.main_vol&0xff)        ;  //低
						     FrameDataBuf[15]=(byte)(SendDeviceData.main_vol>>8&0xff)  ;  //高
						     FrameDataBuf[16]=(byte)(SendDeviceData.alldelay&0xff)         ;
						     FrameDataBuf[17]=(byte)(SendDeviceData.noisegate_t&0xff)        ;
						     FrameDataBuf[18]=(byte)(SendDeviceData.AutoSource&0xff)        ;
						     FrameDataBuf[19]=(byte)(SendDeviceData.AutoSourcedB&0xff)        ;
						     FrameDataBuf[20]=(byte)(SendDeviceData.MainvolMuteFlg&0xff)        ;

						     FrameDataBuf[21]=(byte)(SendDeviceData.none6&0xff)        ;
						  break;

				      case 6:     //输出喇叭类型
					     FrameDataBuf[14]=(byte)SendDeviceData.out1_spk_type;
					     FrameDataBuf[15]=(byte)SendDeviceData.out2_spk_type;
					     FrameDataBuf[16]=(byte)SendDeviceData.out3_spk_type;
					     FrameDataBuf[17]=(byte)SendDeviceData.out4_spk_type;
					     FrameDataBuf[18]=(byte)SendDeviceData.out5_spk_type;
					     FrameDataBuf[19]=(byte)SendDeviceData.out6_spk_type;
					     FrameDataBuf[20]=(byte)SendDeviceData.out7_spk_type;
					     FrameDataBuf[21]=(byte)SendDeviceData.out8_spk_type;
						 break;
				      default:
				    	   break;
				  }
			  }
			}

		for(i=0; i<(SendDeviceData.DataLen); i++) FrameDataSUM ^=FrameDataBuf[14+i] ;

		FrameDataBuf[SendDeviceData.DataLen+16-2]=FrameDataSUM; //校验和
		FrameDataBuf[SendDeviceData.DataLen+16-1]=-86   ;     //包尾

		if(sendorinsert==false)
		  {   byte[] tempbuffer=new byte[SendDeviceData.DataLen+16];
			  for(i=0; i<(SendDeviceData.DataLen+16); i++){
			  tempbuffer[i]=FrameDataBuf[i] ;}
			  SendbufferList.add(tempbuffer);//增加发送列表
		  }
		else if(sendorinsert==true)  //判断网络模式还是蓝牙模式
		   {
				if(((isConnecting==true)&&(mSocketClient != null))) {
					try {
						OutputStream os = mSocketClient.getOutputStream();
						os.write(FrameDataBuf,0,(SendDeviceData.DataLen+16));
						os.flush();
					} catch (IOException e) {
						System.out.println("sThread pack(true) send error-leon");
					}
				}
				// 蓝牙模式
				else if(mSocketClient == null && Mediator.getInstance().getBtConnectStatus() == 4 ) {
					BT_SendPack(FrameDataBuf, (SendDeviceData.DataLen+16));
				}
		    }
		}



	// 接收 -----------------------------------------------------------------
	//head head head ee cmd deviceid userid datatype channelid dataid pcfadeinfadeoutflg pccustom datalen(2) data checksum aa
	public void  ReceiveDataFromDevice(int data,int type) {
		if (U0HeadFlg==0)
		{
		   if((data==DataStruct.HEAD_DATA)&&(U0HeadCnt==0)) U0HeadCnt++ ;
		   else if((data==DataStruct.HEAD_DATA)&&(U0HeadCnt==1)) U0HeadCnt++ ;
		   else if((data==DataStruct.HEAD_DATA)&&(U0HeadCnt==2)) U0HeadCnt++ ;
		   else if((data==238)&&(U0HeadCnt==3)) { U0HeadFlg=1; U0HeadCnt=0; }
		   else U0HeadCnt=0;
		    U0DataCnt=0;
		 }
		else if(U0HeadFlg==1) //接收到帧头
		    {
			     U0HeadCnt=0;  //清空头标志 然后接收数据
			     if(U0DataCnt>=RcvDeviceData.DataBuf.length)
			     {
			        U0HeadFlg=0;  U0DataCnt=0; //帧长度超出接收缓冲区 丢弃当前帧
			        return;
			     }
			     RcvDeviceData.DataBuf[U0DataCnt]=data; U0DataCnt++;
			     if(U0DataCnt>=(RcvDeviceData.DataBuf[8]+(RcvDeviceData.DataBuf[9])*256+16-4))
				 {
	                RcvDeviceData.FrameType=  RcvDeviceData.DataBuf[0]; //帧类型
	                RcvDeviceData.DeviceID=   RcvDeviceData.DataBuf[1]; //设备ID
	                RcvDeviceData.UserID=     RcvDeviceData.DataBuf[2]; //用户ID
	                RcvDeviceData.DataType=   RcvDeviceData.DataBuf[3]; //信息类型 ID
	                RcvDeviceData.ChannelID=  RcvDeviceData.DataBuf[4]; //通道ID
	                RcvDeviceData.DataID=     RcvDeviceData.DataBuf[5]; //数据ID
	                RcvDeviceData.PCFadeInFadeOutFlg= RcvDeviceData.DataBuf[6];
	                RcvDeviceData.PcCustom=   RcvDeviceData.DataBuf[7];

	                RcvDeviceData.DataLen=   (RcvDeviceData.DataBuf[8]+RcvDeviceData.DataBuf[9]*256); //数据长度
	                RcvDeviceData.CheckSum=   RcvDeviceData.DataBuf[RcvDeviceData.DataLen+16-6]; //校验和
	                RcvDeviceData.FrameEnd=   RcvDeviceData.DataBuf[RcvDeviceData.DataLen+16-5]; //结尾标志

			        U0HeadFlg=0;  U0DataCnt=0; //清空当前数据的一些状况

			        if(RcvDeviceData.FrameEnd==170)
			        {
		                int sum=0;
						for(int i=0; i<(RcvDeviceData.DataLen+16-6); i++) sum^=(int)RcvDeviceData.DataBuf[i] ;
						if((sum)==RcvDeviceData.CheckSum)
						{
							PcConnectFlg=1;
							PcConnectCnt=0;
							ComType=type;
							ProcessRcvData();
						}
		             }
			     }

		    } //U0HeadFlg==1
		}
}
