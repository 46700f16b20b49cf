// Stand-in for Google Analytics' GoogleAnalyticsTracker: keeps the session's account and sends
// nothing.
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	private String accountId;

	private GoogleAnalyticsTracker() {
	}

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public synchronized void startNewSession(String accountId, Context context) {
		this.accountId = accountId;
	}

	// A dispatch succeeds once a session has been started.
	public synchronized boolean dispatch() {
		return accountId != null;
	}
}
