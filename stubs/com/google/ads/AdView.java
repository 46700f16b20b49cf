// Stand-in for the AdMob SDK's AdView: an empty banner view; loading an ad just reports success.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

	private final AdSize adSize;
	private final String adUnitId;
	private AdListener adListener;
	private AdRequest lastRequest;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	// Keeps the request and reports it as filled straight away; nothing is fetched.
	public void loadAd(AdRequest request) {
		lastRequest = request;
		if (adListener != null) {
			adListener.onReceiveAd(this);
		}
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
