/*
 * Hands each received broadcast to two library receivers in turn, Google Analytics first and then
 * SponsorPay's install referrer receiver, passing both the same context and intent.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.analytics.AnalyticsReceiver;
import com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver;

public class BroadcastReceiverEx extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("yummy","BroadcastReceiverEx in");
		// A new instance of each receiver is created per broadcast, and neither is kept.
		AnalyticsReceiver ana = new AnalyticsReceiver();
		ana.onReceive(context, intent);


		/* SponsorPay Referrer */
		InstallReferrerReceiver spInstallReferrerReceiver = new InstallReferrerReceiver();
		spInstallReferrerReceiver.onReceive(context, intent);
	}
}
