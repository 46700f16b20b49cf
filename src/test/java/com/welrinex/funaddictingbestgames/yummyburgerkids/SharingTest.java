/*
 * Plays a stand round to its score screen with $120 earned that day, then shares from it. setUp
 * starts a local Twitter API server with one account and points twitter4j's REST and access-token
 * URLs at it through system properties, and tearDown clears them. The Twitter tests build
 * TwitterActivity from the intent the game started and press its tweet button. The Facebook test
 * reads the posts that the Facebook class keeps.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.facebook.android.Facebook;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import twitter.standin.TwitterApiServer;

/**
 * Sharing from the score screen (mode 9): a tweet through TwitterActivity and the real twitter4j
 * to the Twitter API stand-in, a refused login, and a Facebook share through its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
	/**
	 * $120 earned today plus the $50 saved before gives the $170 total that scoreScreen sets up.
	 */
	private static final String SCORE = "I just earned $120. In total, I have earned $170 in Yummy Burger.";

	private final TwitterApiServer twitterApi = new TwitterApiServer();
	private GameHarness game;

	@Before
	public void setUp() throws Exception {
		twitterApi.addAccount("burgerfan", "s3cret");
		twitterApi.start();
		// twitter4j reads twitter4j.* system properties as configuration, which sends its REST and
		// token requests to the local server.
		System.setProperty("twitter4j.restBaseURL", twitterApi.getRestBaseURL());
		System.setProperty("twitter4j.oauth.accessTokenURL", twitterApi.getAccessTokenURL());
	}

	@After
	public void tearDown() {
		// Cleared so later tests in the same JVM don't reach a server that has stopped.
		System.clearProperty("twitter4j.restBaseURL");
		System.clearProperty("twitter4j.oauth.accessTokenURL");
		twitterApi.stop();
		if (game != null) {
			game.stop();
		}
	}

	@Test
	public void tweetFromScoreScreenPostsTheScoreAndFinishes() throws Exception {
		TwitterActivity twitter = openTwitter();
		// After the Twitter button, the game is in mode 11.
		assertEquals(11, game.mode());

		tweet(twitter, "burgerfan", "s3cret");
		// Polls while idling the main looper until the activity finishes after a successful post.
		game.waitFor(twitter::isFinishing, "the tweet");
		assertEquals(Arrays.asList(SCORE + " https://market.android.com/details?id="
				+ "com.welrinex.funaddictingbestgames.yummyburgerkids"),
				twitterApi.getStatuses("burgerfan"));
	}

	@Test
	public void wrongPasswordOrEmptyIdShowsTheErrorAndPostsNothing() throws Exception {
		TwitterActivity twitter = openTwitter();

		// Two bad logins, a wrong password and an empty id with the right password, and each must
		// give twitter4j's 401 message.
		for (String[] login : new String[][] {{"burgerfan", "wrong"}, {"", "s3cret"}}) {
			int toasts = ShadowToast.shownToastCount();
			tweet(twitter, login[0], login[1]);
			// Each try shows two toasts, so the wait counts from the total taken before the try.
			game.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2, "the error"); // posting..., the error
			String error = ShadowToast.getTextOfLatestToast(); // twitter4j's 401 message
			assertTrue(error, error.startsWith("401:") && error.contains(
					"The screen name / password combination seems to be invalid."));
			// A failed post keeps the activity open for another try.
			assertFalse(twitter.isFinishing());
		}
		assertTrue(twitterApi.getStatuses("burgerfan").isEmpty());
	}

	@Test
	public void facebookShareFromDayFourCarriesTheScoreAndTwoItems() throws Exception {
		scoreScreen();
		// The size before the tap marks where this test's post will appear in the list.
		int before = Facebook.getPosts().size();

		game.tap(0.71, 0.63); // Facebook button
		List<Facebook.Post> posts = Facebook.getPosts();
		assertEquals(before + 1, posts.size());
		Facebook.Post post = posts.get(before);
		assertEquals(YummyConsts.FacebookAppID, post.appId);
		assertEquals(SCORE, post.message);
		// The day-4 score screen shares with exactly these two item ids.
		assertEquals(Arrays.asList("FACEBOOK_ITEM_ID_1", "FACEBOOK_ITEM_ID_2"), post.itemIds);
		assertEquals(9, game.mode());
	}

	/** Plays a stand round from $50 on day 3 to its score screen; it saves $170 and day 4. */
	private void scoreScreen() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("YummyBurgerActivity", 0).edit()
				.putInt("money", 50).putInt("day", 3).commit();
		game = GameHarness.start();
		game.toRound(0.3);
		// Set once the round has started. endRound's save then adds the 120 to the 50 saved, and
		// day 3 becomes day 4.
		GameHarness.setStatic("todayMoney", 120); // as paid burgers add it
		game.endRound(60);
	}

	/** From the score screen, taps Twitter and builds the TwitterActivity it starts. */
	private TwitterActivity openTwitter() throws Exception {
		scoreScreen();
		game.tap(0.84, 0.63); // Twitter button
		// Read as a started-for-result activity, because twitterActivity uses
		// startActivityForResult.
		Intent intent = shadowOf(game.activity).getNextStartedActivityForResult().intent;
		assertEquals(TwitterActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(TwitterActivity.class, intent).setup().get();
	}

	/**
	 * EditText1 takes the id and EditText2 the password before the tweet button is clicked.
	 */
	private static void tweet(TwitterActivity twitter, String id, String password) {
		((EditText) twitter.findViewById(R.id.EditText1)).setText(id);
		((EditText) twitter.findViewById(R.id.EditText2)).setText(password);
		twitter.findViewById(R.id.TweetButton).performClick();
	}
}
