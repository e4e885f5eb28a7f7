// Stand-in for the MM billing SDK, which no registry serves: it bills nothing and answers every order unpaid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase{
	// the code that order() answers with: unpaid; only tests set another
	public static int billingCode = 401;

	private static Purchase instance = null;

	public static Purchase getInstance(){
		if(instance==null){
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey){
	}

	public void init(Context context, OnPurchaseListener listener){
		listener.onInitFinish(0);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener){
		HashMap<String, String> msg = new HashMap<String, String>();
		msg.put("Paycode", paycode);
		listener.onBillingFinish(billingCode, msg);
	}
}
