/*
 * Constants for purchases: small int ids that callers pass to PayTool.pay, the billing code each
 * id orders, SDK app credentials, and preference keys that hold item counts and the last purchase
 * result.
 */
package com.cyritec.threekindomsrun;

public interface PayConstants {
	/**
	 * Ids 1 to 11 each name an item that can be ordered; ID_JB (12) has no billing code and is
	 * only written by PayTool as the result for any coin pack.
	 */
	int ID_JB_10 = 1;
	int ID_JB_1000 = 2;
	int ID_JB_2000 = 3;
	int ID_JB_3000 = 4;
	int ID_DLW = 5;
	int ID_JB_5000 = 6;
	int ID_JZZ = 7;
	int ID_JB_8000 = 8;
	int ID_JB_10000 = 9;
	int ID_JB_20000 = 10;
	int ID_FH = 11;
	int ID_JB = 12;
	
	String JB_10 = "30000896206501";
	String JB_1000 = "30000896206502";
	String JB_2000 = "30000896206503";
	String JB_3000 = "30000896206504";
	String DLW = "30000896206507";
	String JB_5000 = "30000896206506";
	String JZZ = "30000896206505";
	String JB_8000 = "30000896206508";
	String JB_10000 = "30000896206509";
	String JB_20000 = "30000896206510";
	String FH = "30000896206511";
	
	String APPID = "YOUR_MM_APPID";
	String APPKEY = "YOUR_MM_APPKEY";
	
	String CONFIG_DLW = "defense";//道具数量的配置键
	String CONFIG_JZZ = "bolus";
	String COCOS2D_CONFIG = "Cocos2dxPrefsFile";//配置文件名
	String BUYRESULT = "buyResult";
}
