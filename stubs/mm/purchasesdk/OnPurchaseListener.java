// Stand-in for the MM billing SDK's listener, which no registry serves: the callbacks that Purchase answers through.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener{
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap msg);

	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);

	void onBeforeApply();

	void onBeforeDownload();

	void onAfterApply();

	void onAfterDownload();
}
