/*
 * Holds app-wide constants: notification settings, identifiers for advertising, analytics and
 * reward SDKs, and the Twitter consumer credentials. TwitterActivity reads the Twitter consumer
 * credentials to build its twitter4j clients.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

public class YummyConsts {


	// 알람 관련
	public static final String NOTIFICATION_CANCEL_ID = "NOTIFICATION_CANCEL_ID";
	public static final int NOTIFICATION_CANCEL_ID_INT = 1;
	/**
	 * 1000*60*60*72 = 259,200,000 ms, which fits in an int (max about 2.147 billion). Raising it
	 * beyond about 596 hours would overflow.
	 */
	public static final int NOTIFICATION_WAIT_SEC = 1000 * 60 * 60 * 72;// 3일(72시간)
	public static final String NOTIFICATION_MSG = "Your customer is waiting!";
	public static final String NOTIFICATION_TITLE = "Yummy Burger";

	

	public static final String GoogleAnalyticsID = "YOUR_GOOGLE_ANALYTICS_ID";

	public static final String FacebookAppID = "YOUR_FACEBOOK_APP_ID"; // 페이스북용
	public static final String ADMOB_MEDIATION_ID = "YOUR_ADMOB_MEDIATION_ID";

	public static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";

	// //////////////////////////////////////////////////////////////////////////////////
	//////////////// twitter //////////////////////
	// //////////////////////////////////////////////////////////////////////////////////
	public static final String TwitterConsumerKey = "YOUR_TWITTER_CONSUMER_KEY";
	/**
	 * Both TwitterActivity.getAccessToken and tweetWithAccessToken read this and
	 * TwitterConsumerKey to configure twitter4j.
	 */
	public static final String TwitterConsumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";

	
	// //////////////////////////////////////////////////////////////////////////////////
	//////////////////////// 탭조이 ////////////////////////
	// //////////////////////////////////////////////////////////////////////////////////
	
   	public static final String TapJoyPublisherSecretKey = "YOUR_TAPJOY_PUBLISHER_SECRET_KEY";
   	public static final String TapJoyCurrencyID = "YOUR_TAPJOY_CURRENCY_ID";

   	
	/**
	 * Action identifiers passed as plain strings. The _4 suffix marks a separate identifier, not a
	 * derived value.
	 */
	public static final String TapJoyActionID_FaceBookPostComplete = "YOUR_TAPJOY_ACTION_ID";
	public static final String TapJoyActionID_FaceBookPostComplete_4 = "YOUR_TAPJOY_ACTION_ID_4";

	/**
	 * Action identifiers, one per reward event named in the constant.
	 */
	public static final String PPEActionID_GetCheese = "YOUR_PPE_ACTION_ID";
	public static final String PPEActionID_Day1Play = "test1";
	public static final String PPEActionID_Day2Play = "test2";
	public static final String PPEActionID_Day3Play = "test3";
}
