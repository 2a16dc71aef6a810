/*
 * Integer codes for operation outcomes, plus the SMS callback that implementers must provide.
 * Negative values report failures: -2, -3 and -101 to -107 cover login, game key, network, feature
 * and transport errors. Positive codes come in OK/error pairs, with the error code one above the
 * OK code, for example 1040 and 1041 for SMS. BillingPoint_Event_OK is the exception: it is 0,
 * paired with the error code 1031. SMS failures also have detailed codes 1042 to 1045, and
 * private-data saving has 1052 for illegal data.
 */
package com.tencent.webnet;

public interface WebNetEvent {

  /**
   * These four continue the -101 to -103 codes below, so -101 to -107 form one contiguous block.
   */
  public static final int Error_Type_Connect = -104;
  public static final int Error_Type_Send = -105;
  public static final int Error_Type_Rec = -106;
  public static final int Error_Type_Sys = -107;
  
  public static final int GAMEKEY_ERROR = -3;
  // 用户未登录
  public static final int SERVER_RET_NOT_LOGIN = -2;
  // 网络不可用
  public static final int NET_NOT_AVAILABLE = -101;
  // 用户未登录
  public static final int NOT_LOGIN = -102;
  // 功能不可用
  public static final int FUNCTION_NA = -103;
  
  // 跳转页面成功
  public static final int GotoWeb_Event_OK = 1000;
  // 跳转页面失败
  public static final int GotoWeb_Event_Error = 1001;

  // 获取积分成功
  public static final int GetScore_Event_OK = 1010;
  // 获取积分失败
  public static final int GetScore_Event_Error = 1011;

  // 获取成就成功
  public static final int GetAchievement_Event_OK = 1020;
  // 获取成就失败
  public static final int GetAchievement_Event_Error = 1021;

  // 计费点成功
  public static final int BillingPoint_Event_OK = 0;
  // 计费点失败
  public static final int BillingPoint_Event_Error = 1031;

  // 短信发送成功
  public static final int SendSMS_Event_OK = 1040;
  // 短信发送失败
  public static final int SendSMS_Event_Error = 1041;
  // 短信发送失败, 系统错误
  public static final int SendSMS_Event_Generic_Failure= 1042;
  // 短信发送失败, 飞行模式
  public static final int SendSMS_Event_Radio_Off = 1043;
  // 短信发送失败, 空的数据
  public static final int SendSMS_Event_NULL_PDU = 1044;
  // 短信发送失败, 初始化失败
  public static final int SendSMS_Event_INIT_ERROR = 1045;

  // 私有数据保存成功
  public static final int SavePrivateData_Event_OK = 1050;
  // 私有数据保存失败
  public static final int SavePrivateData_Event_Error = 1051;
  // 私有数据保存失败, 非法数据
  public static final int SavePrivateData_Event_Illegal_Data = 1052;

  // 私有数据获取成功
  public static final int GetPrivateData_Event_OK = 1060;
  // 私有数据获取失败
  public static final int GetPrivateData_Event_Error = 1061;
  
  
  // 短信发送回调
  public boolean SendSMSCB(int nTransId, String SessionId);
}
