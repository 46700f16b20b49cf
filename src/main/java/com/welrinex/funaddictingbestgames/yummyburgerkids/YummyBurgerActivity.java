/*
 * Gives the game screen its platform and library services. onCreate lays a full-screen
 * RelativeLayout over the main layout, then opens the analytics session, the Tapjoy connection,
 * the billing helper and the Facebook client. The public methods below use these objects, so none
 * of them may run before onCreate. Achievement counts build up in the default SharedPreferences.
 * Each onStop schedules a broadcast to AlarmReceiver, and a start with the cancel extra removes
 * the notification it posted.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.tapjoy.TapjoyConnect;
import com.welrinex.funaddictingbestgames.yummyburgerkids.util.IabHelper;
import com.welrinex.funaddictingbestgames.yummyburgerkids.util.IabResult;

/**
 * The launcher activity. It holds the GameView and the banner layout laid over it, and gives the
 * game its ads, analytics, tokens, billing, sharing, achievements and reminder.
 */
public class YummyBurgerActivity extends Activity {
	/**
	 * Request code the purchase flow is launched with, which lets its result be told apart from
	 * other activity results.
	 */
	static final int BILLING_REQUEST = 10001;

	/**
	 * Added after the main layout, so any banner placed in it draws over the game instead of
	 * taking space from it.
	 */
	public RelativeLayout AdLayout;
	private GoogleAnalyticsTracker tracker;
	private IabHelper mHelper;
	private Facebook facebook;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		AdLayout = new RelativeLayout(this);
		addContentView(AdLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// This overload sets no dispatch interval, so queued events are sent only when
		// DispatchAnalitics calls dispatch.
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(YummyConsts.GoogleAnalyticsID, this);
		// Each token method below goes through getTapjoyConnectInstance, which relies on this
		// connection request having been made.
		TapjoyConnect.requestTapjoyConnect(this, YummyConsts.TapJoyCurrencyID,
				YummyConsts.TapJoyPublisherSecretKey);
		mHelper = new IabHelper();
		facebook = new Facebook(YummyConsts.FacebookAppID);

		// Opened from the reminder: its notification is no longer needed.
		if (getIntent().hasExtra(YummyConsts.NOTIFICATION_CANCEL_ID)) {
			// hasExtra is checked first, so the 0 default is never used and only the id the
			// notification carried is cancelled.
			new NotificationAction(this).cancelNotification(
					getIntent().getIntExtra(YummyConsts.NOTIFICATION_CANCEL_ID, 0));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the game sets the reminder; a later leave replaces it.
		PendingIntent reminder = PendingIntent.getBroadcast(this, 0,
				new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		// The alarm uses the same PendingIntent each time, so each set replaces the pending
		// reminder instead of adding one.
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP measures from wall-clock time and wakes the device when the reminder falls
		// due.
		am.set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + YummyConsts.NOTIFICATION_WAIT_SEC, reminder);
	}

	/**
	 * Each call adds a new AdView to AdLayout; createAdTop differs only in the edge rule.
	 */
	public void createAd() {
		addBanner(RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	public void createAdTop() {
		addBanner(RelativeLayout.ALIGN_PARENT_TOP);
	}

	/**
	 * verb must be a RelativeLayout rule that takes no anchor view, such as a parent-edge
	 * alignment. The banner wraps its content, is centred across the width, and requests its ad
	 * once it is in the layout.
	 */
	private void addBanner(int verb) {
		AdView adView = new AdView(this, AdSize.BANNER, YummyConsts.ADMOB_AD_UNIT_ID);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(verb);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		AdLayout.addView(adView, params);
		adView.loadAd(new AdRequest());
	}

	public void DispatchAnalitics() {
		tracker.dispatch();
	}

	public void achievementActivity(String message) {
		startActivity(new Intent(this, AchievementActivity.class));
	}

	/** Adds a round's count to the total that AchievementActivity.loadAchievementData reads. */
	public void saveAchievementData(int id, int count) {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
		// The count is kept under id + 10000, so id 1 goes under "10001", the key RoundTest reads
		// for patties.
		String key = String.valueOf(id + 10000);
		// Adds to the stored value, or to 0 if none is stored, and commits at once: a count of 3
		// on a stored 5 stores 8.
		pre.edit().putInt(key, pre.getInt(key, 0) + count).commit();
	}

	public void twitterActivity(String message) {
		Intent intent = new Intent(this, TwitterActivity.class);
		intent.putExtra(TwitterActivity.TwitterPostMessagePrefsName, message);
		// Started for a result under TwitterIntentKey; the GameView is then switched to
		// TWITTER_MODE.
		startActivityForResult(intent, TwitterActivity.TwitterIntentKey);
		((GameView) findViewById(R.id.gmvw)).setMode(GameView.TWITTER_MODE);
	}

	/**
	 * Returns the balance as held by the Tapjoy library; award and spend below pass their amounts
	 * straight to it.
	 */
	public int showTapPoint() {
		return TapjoyConnect.getTapjoyConnectInstance().getTapPoints();
	}

	public void addTapPoint(int amount) {
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(amount);
	}

	public void reduceTapPoint(int amount) {
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(amount);
	}

	public void showOfferWall() {
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

	public void TapJoyActionComplete(String actionId) {
		TapjoyConnect.getTapjoyConnectInstance().actionComplete(actionId);
	}

	public void startAppBilling(String productId) {
		mHelper.launchPurchaseFlow(this, productId, BILLING_REQUEST,
				new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, String sku) {
				// A failed purchase only shows its message and changes nothing in the game.
				if (result.isFailure()) {
					Toast.makeText(YummyBurgerActivity.this, result.getMessage(),
							Toast.LENGTH_LONG).show();
					return;
				}
				GameView gameView = (GameView) findViewById(R.id.gmvw);
				// A success is recorded only when the bought sku is the product the GameView is
				// waiting on.
				if (sku.equals(gameView.getProductId())) {
					gameView.setPurchasedData(GameView.purchaseItem);
				}
			}
		});
	}

	public void faceBookTest(String message) {
		// An empty array, not null, is passed when there are no item ids.
		faceBookTest(message, new String[0]);
	}

	public void faceBookTest(String message, String[] itemIds) {
		facebook.feed(message, itemIds);
	}
}
