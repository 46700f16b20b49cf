package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A round (mode 7): orders built by tapping the button rows, paid or thrown out, the round's end
 * and what it saves, the achievements screen it feeds, and the screens after the score screen.
 * GameHarness.endRound moves the round's clocks past the 60 s round and the 14 s order.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	private GameHarness game;

	@After
	public void tearDown() {
		if (game != null) {
			game.stop();
		}
	}

	@Test
	public void standRoundPaysRightBurgerThrowsWrongOneAndSavesItsEnd() throws Exception {
		game = GameHarness.start();
		game.toRound(0.3);
		// Patties (id 1) in the order; this count is saved under "10001".
		int patties = count(1);
		game.serve();
		int earned = GameView.todayMoney;
		assertTrue(earned >= 4); // 2 for the buns, 1 a layer, at least two layers
		assertEquals(1, GameView.todayServed);
		// A fresh install starts at $0, so the total equals the round's takings.
		assertEquals(earned, GameView.money);

		game.waitFor(() -> (Integer) game.get("orderFlag") == 1, "the next order");
		game.tapButton(5); // the top bun on the bare bottom bun: wrong, the order wants a patty
		game.waitFor(() -> (Integer) game.get("burgerStateFlag") == 0 && effect() == 20,
				"the wrong burger thrown out");
		// The thrown-out burger starts over with a product count of 1.
		assertEquals(1, game.get("productCount"));
		assertEquals(1, GameView.todayServed); // started over; lost only when its time is up
		game.endRound(60);

		SharedPreferences prefs = game.prefs();
		assertEquals(earned, prefs.getInt("money", 0));
		assertEquals(1, prefs.getInt("day", 0));
		assertEquals(1, prefs.getInt("served", 0));
		// The customer still waiting when endRound moved the clocks is the one lost.
		assertEquals(1, prefs.getInt("lost", 0));
		SharedPreferences counts = achievements();
		assertEquals(patties, counts.getInt("10001", 0));
		int customers = 0;
		// Ids 16-19 (keys "10016" to "10019") count customers.
		for (int id = 16; id <= 19; id++) {
			customers += counts.getInt(String.valueOf(id + 10000), 0);
		}
		assertEquals(1, customers); // only the served customer counts
		// Tokens from a fresh install's 0: each paid order's tokens, plus the round's end award.
		assertEquals(2 * earned, TapjoyConnect.getTapjoyConnectInstance().getTapPoints());
	}

	@Test
	public void achievementsScreenShowsCountsTheRoundSaved() throws Exception {
		game = GameHarness.start();
		game.toRound(0.3);
		game.serve();
		game.endRound(60);
		int patties = achievements().getInt("10001", 0);
		assertTrue(patties >= 1);

		game.tapTo(0.77, 0.37, 1); // home
		game.tap(0.56, 0.9); // achievements
		// Home's achievements button starts AchievementActivity; it is built here from that
		// intent.
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class, intent)
				.setup().get();
		// Shown as count/50.
		assertEquals(patties + "/50",
				((TextView) screen.findViewById(R.id.num_patty)).getText().toString());
	}

	@Test
	public void scoreScreenLeadsToStatusNewItemOrRankingAndRatePromptFromDay7() throws Exception {
		// Earlier rounds saved $2996 (level 11, time trial open) and 5 days.
		RuntimeEnvironment.getApplication().getSharedPreferences("YummyBurgerActivity", 0).edit()
				.putInt("money", 2996).putInt("day", 5).commit();
		game = GameHarness.start();
		game.toRound(0.3);
		// Day 5 becomes day 6, with nothing earned.
		game.endRound(60); // nothing earned, day 6
		assertEquals("Fun Game for FREE!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog())
				.getTitle()); // no rate prompt yet
		game.tapTo(0.92, 0.92, 3); // status

		game.startRound();
		game.serve(); // at least $4: $3000 reaches level 12
		game.endRound(60); // day 7
		assertEquals("Thank you for playing!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog())
				.getTitle());
		// Reaching level 12 leads to the new item screen (10) instead of the status screen.
		game.tapTo(0.92, 0.92, 10); // new item

		game.tapTo(0.77, 0.37, 1); // home
		// The time trial round lasts 120 s, and its score screen leads to the ranking (15).
		game.toRound(0.6); // time trial
		game.endRound(120);
		game.tapTo(0.92, 0.92, 15); // ranking
	}

	private int count(int id) {
		int n = 0;
		for (GameView.BurgerObject item : game.view.orderBurger) {
			n += item.BurgerID == id ? 1 : 0;
		}
		return n;
	}

	private static int effect() {
		return (Integer) GameHarness.getStatic("effect");
	}

	private static SharedPreferences achievements() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}
}
