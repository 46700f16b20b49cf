// Stand-in for the in-app billing helper and the store's billing service, which can't be had
// here. Every purchase is answered unpaid (billing unavailable), so nothing is unlocked; only a
// test's own call to answerPaidForTest makes it answer paid.
package com.welrinex.funaddictingbestgames.yummyburgerkids.util;

import android.app.Activity;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	private static final String[] RESPONSE_DESCS = ("0:OK/1:User Canceled/2:Unknown/"
			+ "3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/"
			+ "7:Item Already Owned/8:Item not owned").split("/");

	private static boolean answerPaid = false;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, String sku);
	}

	public static void answerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	public static String getResponseDesc(int code) {
		if (code < 0 || code >= RESPONSE_DESCS.length) {
			return String.valueOf(code) + ":Unknown";
		}
		return RESPONSE_DESCS[code];
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		IabResult result = answerPaid
				? new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchase successful. ")
				: new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Purchase failed. ");
		listener.onIabPurchaseFinished(result, sku);
	}
}
