// Stand-in for Google Analytics' AnalyticsReceiver: keeps the install referrer in shared preferences.
package com.google.android.apps.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class AnalyticsReceiver extends BroadcastReceiver {

	public static final String PREFS_NAME = "google_analytics_referrer";
	public static final String KEY_REFERRER = "referrer";

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		if (referrer == null) {
			return;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(KEY_REFERRER, referrer);
		editor.commit();
	}
}
