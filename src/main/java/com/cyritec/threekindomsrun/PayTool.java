/*
 * Wraps the purchase SDK for one Activity. init sets up the SDK once and opens the preferences
 * file named by COCOS2D_CONFIG. pay records the item and places the order on the UI thread. The
 * listener's billing callback then calls success or fail, which report back through preferences.
 * All state is static, so only one order can be tracked at a time.
 */
package com.cyritec.threekindomsrun;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PayTool{
	
	private static PayTool instance=null;
	
	private static SharedPreferences config;
	private static Activity activity;
	/**
	 * toolId and priceid describe the single order in flight; success and fail reset them to 0 and
	 * "0", and a second pay before the callback overwrites them.
	 */
	private static int toolId = 0;
	
	private static String priceid = "0";
	
	private PayTool(Activity a){
		activity = a;
	}
	
	public static void init(Activity a){
		// Only the first call does anything; later calls keep the first Activity, preferences and
		// SDK setup.
		if(instance==null){
			instance = new PayTool(a);
			
			config = a.getSharedPreferences(PayConstants.COCOS2D_CONFIG,Context.MODE_PRIVATE);
			
			Purchase purchase = Purchase.getInstance();
			purchase.setAppInfo(PayConstants.APPID,PayConstants.APPKEY);
			// The static listener is already built during class initialization, so the SDK always
			// receives a non-null callback here.
			purchase.init(a, listener);
		}
	}
	
	public static PayTool getInstance(){
		if(instance==null){
			throw new RuntimeException("计费工具未初始化！");
		}
		return instance;
	}

	/**
	 * Example: toolId 5 (ID_DLW) raises "defense" from 3 to 8 and writes buyResult 0; ID_FH writes
	 * 11; any coin pack writes ID_JB, 12. Item counts are committed before buyResult.
	 */
	private static void success(){
		int payid = 0;
		switch(PayTool.toolId){
		case PayConstants.ID_DLW:
			int num = config.getInt(PayConstants.CONFIG_DLW, 0);
			config.edit().putInt(PayConstants.CONFIG_DLW, num+5).commit();
			break;
		case PayConstants.ID_JZZ:
			num = config.getInt(PayConstants.CONFIG_JZZ, 0);
			config.edit().putInt(PayConstants.CONFIG_JZZ, num+5).commit();
			break;
			
		case PayConstants.ID_FH:
			payid = PayTool.toolId;
			break;

		case PayConstants.ID_JB_10:
		case PayConstants.ID_JB_1000:
		case PayConstants.ID_JB_2000:
		case PayConstants.ID_JB_3000:
		case PayConstants.ID_JB_5000:
		case PayConstants.ID_JB_8000:
		case PayConstants.ID_JB_10000:
		case PayConstants.ID_JB_20000:
			payid = PayConstants.ID_JB;
			break;
		}
		config.edit().putInt(PayConstants.BUYRESULT, payid).commit();
		PayTool.toolId = 0;
		PayTool.priceid = "0";
		Toast.makeText(activity,"购买成功~",Toast.LENGTH_SHORT).show();
	}
	
	private static void fail(){
		// -1 in buyResult marks failure, distinct from 0 for item packs and 11 or 12 for the other
		// purchases.
		config.edit().putInt(PayConstants.BUYRESULT, -1).commit();
		PayTool.toolId = 0;
		PayTool.priceid = "0";
		Toast.makeText(activity,"购买失败~",Toast.LENGTH_SHORT).show();
	}
	
	public static void pay(final int payid){
		PayTool.toolId = payid;//参数即为道具ID
		PayTool.priceid = "0";
		
		// Only toolId is set on the caller's thread; the billing code is chosen and the SDK order
		// is placed on the UI thread.
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				switch(payid){
				case PayConstants.ID_JB_10:
					PayTool.priceid = PayConstants.JB_10;
					break;
				case PayConstants.ID_JB_1000:
					PayTool.priceid = PayConstants.JB_1000;
					break;
				case PayConstants.ID_JB_2000:
					PayTool.priceid = PayConstants.JB_2000;
					break;
				case PayConstants.ID_JB_3000:
					PayTool.priceid = PayConstants.JB_3000;
					break;
				case PayConstants.ID_JB_5000:
					PayTool.priceid = PayConstants.JB_5000;
					break;
				case PayConstants.ID_JB_8000:
					PayTool.priceid = PayConstants.JB_8000;
					break;
				case PayConstants.ID_JB_10000:
					PayTool.priceid = PayConstants.JB_10000;
					break;
				case PayConstants.ID_JB_20000:
					PayTool.priceid = PayConstants.JB_20000;
					break;
				case PayConstants.ID_DLW:
					PayTool.priceid = PayConstants.DLW;
					break;
				case PayConstants.ID_JZZ:
					PayTool.priceid = PayConstants.JZZ;
					break;
				case PayConstants.ID_FH:
					PayTool.priceid = PayConstants.FH;
					break;
				}
				// The static listener passed here receives onBillingFinish, which ends the order
				// through success or fail.
				Purchase.getInstance().order(PayTool.activity, PayTool.priceid, PayTool.listener);	
			}
		});
	}
	
	
	private static OnPurchaseListener listener = new OnPurchaseListener() {

		@Override
		public void onInitFinish(int code) {
		}

		@Override
		public void onBillingFinish(int code, HashMap msg) {
			System.out.println("----------------code=" + code + "-------------------------");
			// These four codes count as success; any other code ends in fail and writes buyResult
			// -1.
			if (code == 102 || code == 104 || code == 1001 || code == 810) {
				PayTool.success();
			} else {
				PayTool.fail();
			}
		}


		@Override
		public void onQueryFinish(int code, HashMap result) {

		}

		@Override
		public void onUnsubscribeFinish(int code) {

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onAfterDownload() {

		}
	};
}
