// Stand-in for Google Analytics' GoogleAnalyticsTracker: keeps the session's account and counts
// dispatches, sending nothing.
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	private String accountId;
	private int dispatchCount;

	private GoogleAnalyticsTracker() {
	}

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public synchronized void startNewSession(String accountId, Context context) {
		this.accountId = accountId;
	}

	// Counts a dispatch; false while no session has been started.
	public synchronized boolean dispatch() {
		if (accountId == null) {
			return false;
		}
		dispatchCount++;
		return true;
	}

	public synchronized int getDispatchCount() {
		return dispatchCount;
	}
}
