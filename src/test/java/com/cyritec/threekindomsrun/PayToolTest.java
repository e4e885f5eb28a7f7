/*
 * Checks under Robolectric what PayTool.pay writes to the game's shared preferences and which
 * toast it shows. The billing result comes from the Purchase stub's static billingCode. Each test
 * launches ThreeKindomsRun first, because pay only works after that launch, while getInstance
 * throws before it. PayTool's static instance is cleared before each test and billingCode is
 * restored after, so no test depends on another or on test order.
 */
package com.cyritec.threekindomsrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import mm.purchasesdk.Purchase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayToolTest{
	/**
	 * JUnit builds a new test object for each method, and unpaid() restores the code after each
	 * test, so this always holds the stub's starting unpaid code.
	 */
	private final int unpaid = Purchase.billingCode;

	@Before
	public void forgetPayTool() throws Exception{
		Field instance = PayTool.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The target is null because the field is static; clearing it returns PayTool to its state
		// before launch, which getInstanceBeforeInitThrows needs.
		instance.set(null, null);
	}

	@After
	public void unpaid(){
		Purchase.billingCode = unpaid;
	}

	private SharedPreferences launch(){
		ThreeKindomsRun activity = Robolectric.buildActivity(ThreeKindomsRun.class).setup().get();
		return activity.getSharedPreferences(PayConstants.COCOS2D_CONFIG, Context.MODE_PRIVATE);
	}

	@Test
	public void unpaidOrderFails(){
		SharedPreferences config = launch();

		PayTool.pay(PayConstants.ID_DLW);

		// -1 in BUYRESULT marks a failed order; the default of 0 means a missing key fails the
		// check.
		assertEquals(-1, config.getInt(PayConstants.BUYRESULT, 0));
		assertFalse(config.contains(PayConstants.CONFIG_DLW));
		assertEquals("购买失败~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidOrderRecordsTheItem(){
		SharedPreferences config = launch();
		Purchase.billingCode = 102;

		PayTool.pay(PayConstants.ID_DLW);
		assertEquals(5, config.getInt(PayConstants.CONFIG_DLW, 0));
		// The default here is -1 rather than 0, so an unwritten key can't pass for the expected 0.
		assertEquals(0, config.getInt(PayConstants.BUYRESULT, -1));
		assertEquals("购买成功~", ShadowToast.getTextOfLatestToast());

		PayTool.pay(PayConstants.ID_JZZ);
		assertEquals(5, config.getInt(PayConstants.CONFIG_JZZ, 0));

		PayTool.pay(PayConstants.ID_JB_5000);
		// A coin pack reports the shared ID_JB in BUYRESULT, not its own ID_JB_5000.
		assertEquals(PayConstants.ID_JB, config.getInt(PayConstants.BUYRESULT, 0));

		PayTool.pay(PayConstants.ID_FH);
		assertEquals(PayConstants.ID_FH, config.getInt(PayConstants.BUYRESULT, 0));
	}

	@Test(expected = RuntimeException.class)
	public void getInstanceBeforeInitThrows(){
		PayTool.getInstance();
	}
}
