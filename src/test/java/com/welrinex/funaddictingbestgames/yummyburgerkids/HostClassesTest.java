/*
 * Covers two receiving classes with the platform's own delivery. An install-referrer broadcast is
 * sent to the app, and the test then checks that both the analytics receiver and the SponsorPay
 * receiver stored the same referrer string. The custom banner is driven through AdmobMediation's
 * request and event methods. RecordingListener keeps the view it was given and the callback names
 * in call order, so the forwarding can be compared as a single list.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.apps.analytics.AnalyticsReceiver;
import com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The classes the host calls: the install referrer receiver and the AdMob custom banner. */
@RunWith(RobolectricTestRunner.class)
public class HostClassesTest {
	@Test
	public void installReferrerBroadcastReachesAnalyticsAndSponsorPay() {
		Application app = RuntimeEnvironment.getApplication();
		// setPackage limits the broadcast to this app's receivers, and the referrer extra is the
		// value both of them must store.
		Intent referral = new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage(app.getPackageName())
				.putExtra("referrer", "utm_source=friend");
		app.sendBroadcast(referral);
		// Broadcasts are delivered on the main looper, so it is idled before either store is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("utm_source=friend", app.getSharedPreferences(AnalyticsReceiver.PREFS_NAME,
				Context.MODE_PRIVATE).getString(AnalyticsReceiver.KEY_REFERRER, null));
		assertEquals("utm_source=friend", app.getSharedPreferences(
				InstallReferrerReceiver.PREFS_NAME, Context.MODE_PRIVATE)
				.getString(InstallReferrerReceiver.KEY_REFERRER, null));
	}

	@Test
	public void customBannerReportsLocalImageAndForwardsAdEvents() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecordingListener listener = new RecordingListener();
		AdmobMediation mediation = new AdmobMediation();

		// The banner must reach onReceivedAd during this call, because it is read right after it.
		mediation.requestBannerAd(listener, activity, "label", "", AdSize.BANNER,
				new MediationAdRequest(), null);

		WebView banner = (WebView) listener.received;
		assertEquals("file:///android_res/drawable/mediation_ad.png",
				shadowOf(banner).getLastLoadedUrl());
		assertEquals(AdSize.BANNER.getWidthInPixels(activity), banner.getLayoutParams().width);
		assertEquals(AdSize.BANNER.getHeightInPixels(activity), banner.getLayoutParams().height);

		// Clearing both fields keeps the delivery made during setup apart from the forwarded
		// events.
		listener.events.clear();
		listener.received = null;
		// Five calls must give six entries, because onPresentScreen reports a click before
		// present, and onReceiveAd must hand over the same WebView again.
		mediation.onReceiveAd(null);
		mediation.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
		mediation.onPresentScreen(null);
		mediation.onDismissScreen(null);
		mediation.onLeaveApplication(null);
		assertSame(banner, listener.received);
		assertEquals(List.of("received", "failed", "click", "present", "dismiss", "leave"),
				listener.events);
	}

	/**
	 * Keeps the last view received and appends one name per callback.
	 */
	static class RecordingListener implements CustomEventBannerListener {
		final List<String> events = new ArrayList<String>();
		View received;

		public void onReceivedAd(View view) {
			received = view;
			events.add("received");
		}

		public void onFailedToReceiveAd() {
			events.add("failed");
		}

		public void onClick() {
			events.add("click");
		}

		public void onPresentScreen() {
			events.add("present");
		}

		public void onDismissScreen() {
			events.add("dismiss");
		}

		public void onLeaveApplication() {
			events.add("leave");
		}
	}
}
