// Stand-in for the AdMob SDK's CustomEventBanner: a mediation custom event that supplies a banner view.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventBanner {
	void requestBannerAd(CustomEventBannerListener listener, Activity activity,
			String label, String serverParameter,
			AdSize adSize, MediationAdRequest mediationAdRequest,
			Object extras);

	void destroy();
}
