/*
 * Acts as an AdMob mediation custom banner that never fetches an ad. requestBannerAd builds a
 * WebView that shows an image from the app's drawable resources, sized to the requested banner,
 * and reports it as received at once. The AdListener callbacks forward events to the listener
 * saved by requestBannerAd, so they rely on that call having run first.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

public class AdmobMediation implements CustomEventBanner, AdListener  {

	private AdView adView;
	private WebView webView;
	private CustomEventBannerListener bannerListener;

	public void onReceiveAd(Ad ad) {
		Log.i("yummy ad", "mediation success");
		bannerListener.onReceivedAd(webView);
	}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		Log.i("yummy ad", "mediation fail");
		bannerListener.onFailedToReceiveAd();
	}

	public void onPresentScreen(Ad ad) {
		Log.i("yummy ad", "on screen");
		// Opening a screen is reported as a click followed by a present-screen event.
		bannerListener.onClick();
		bannerListener.onPresentScreen();
	}

	public void onDismissScreen(Ad ad) {
		bannerListener.onDismissScreen();
	}

	public void onLeaveApplication(Ad ad) {
		bannerListener.onLeaveApplication();
	}


	public void requestBannerAd(CustomEventBannerListener listener, Activity activity,
					String label, String serverParameter,
					AdSize adSize, MediationAdRequest mediationAdRequest,
				    Object extras) {

        Log.i("yummy ad", "mediation requestbannerad");


        bannerListener = listener;

        // 広告の代わりにローカル画像を表示する WebView
        webView = new WebView(activity);
		webView.loadUrl("file:///android_res/drawable/mediation_ad.png");
		// The pixel size comes from the requested AdSize for this activity's display.
		webView.setLayoutParams(new RelativeLayout.LayoutParams(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
		// Clicks on the image are only logged.
		webView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("yummy ad", "web click");
			}
		});

		listener.onReceivedAd(webView);

    }

	public void destroy() {
		// webView is null until requestBannerAd runs.
		if (webView != null) {
			webView.destroy();
		}
	}

}
