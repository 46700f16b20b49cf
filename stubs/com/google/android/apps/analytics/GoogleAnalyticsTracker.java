// Stand-in for Google Analytics' GoogleAnalyticsTracker: queues page views and "dispatches" them nowhere.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	private String accountId;
	private final List<String> pendingPageViews = new ArrayList<String>();
	private int dispatchedCount;

	private GoogleAnalyticsTracker() {
	}

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public synchronized void startNewSession(String accountId, Context context) {
		this.accountId = accountId;
	}

	public synchronized void trackPageView(String page) {
		pendingPageViews.add(page);
	}

	// Clears the queued hits; true once a session has been started.
	public synchronized boolean dispatch() {
		if (accountId == null) {
			return false;
		}
		dispatchedCount += pendingPageViews.size();
		pendingPageViews.clear();
		return true;
	}

	public synchronized String getAccountId() {
		return accountId;
	}

	public synchronized int getDispatchedCount() {
		return dispatchedCount;
	}
}
