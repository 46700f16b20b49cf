// Stand-in for the Tapjoy SDK, an ad and offer-wall service that can't be had here. It keeps the
// device's balance of virtual currency in its own preferences, so the balance lasts from one start
// to the next as the service's would; showOffers and actionComplete only record what was asked.
package com.tapjoy;

import android.content.Context;
import android.content.SharedPreferences;

public class TapjoyConnect {
	private static final String PREFS = "tapjoy_standin";
	private static final String POINTS = "tap_points";
	private static TapjoyConnect instance;

	private final SharedPreferences prefs;
	private int offerWallShown;

	private TapjoyConnect(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void requestTapjoyConnect(Context context, String currencyId, String secretKey) {
		instance = new TapjoyConnect(context.getApplicationContext());
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public int getTapPoints() {
		return prefs.getInt(POINTS, 0);
	}

	public void awardTapPoints(int amount) {
		prefs.edit().putInt(POINTS, getTapPoints() + amount).commit();
	}

	/** Refuses, and keeps the balance, when the balance is smaller than the amount. */
	public boolean spendTapPoints(int amount) {
		if (amount > getTapPoints()) {
			return false;
		}
		prefs.edit().putInt(POINTS, getTapPoints() - amount).commit();
		return true;
	}

	public void showOffers() {
		offerWallShown++;
	}

	public int getOfferWallShown() {
		return offerWallShown;
	}

	public void actionComplete(String actionId) {
		prefs.edit().putBoolean("action_" + actionId, true).commit();
	}
}
