package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Memorize and confusing stand rounds from the nerd menu (mode 14), each serving one burger. */
@RunWith(RobolectricTestRunner.class)
public class NerdRoundTest {
	private GameHarness game;

	@After
	public void tearDown() {
		if (game != null) {
			game.stop();
		}
	}

	@Test
	public void memorizeHidesTheOrderAndConfusingDrawsItAsWordsOrColours() throws Exception {
		// $3000 earned (level 12, memorizing open) and item 13 (confusing stand) bought.
		RuntimeEnvironment.getApplication().getSharedPreferences("YummyBurgerActivity", 0).edit()
				.putInt("money", 3000).putBoolean("13", true).commit();
		game = GameHarness.start();

		game.tapTo(0.15, 0.9, 13);
		game.tapTo(0.5, 0.69, 14);
		startRound(0.55, "Memorize"); // memorizing stand
		GameView.BurgerObject[] order = (GameView.BurgerObject[]) game.get("orderBurger");
		assertEquals(21, order[20].BurgerID); // the question-mark cover, unseen at first
		assertEquals(0, order[20].GetAlpha());
		assertEquals(255, order[0].GetAlpha());
		// From second 2 the order fades out and the cover shows.
		game.waitFor(() -> order[20].GetAlpha() == 300, "the order to be hidden");
		assertTrue(order[0].GetAlpha() < 0);
		serveOneBurger();

		game.tapTo(0.02, 0.05, 8); // pause, home
		game.tapTo(0.65, 0.36, 1);
		game.tapTo(0.15, 0.9, 13);
		game.tapTo(0.5, 0.69, 14);
		startRound(0.83, "Confusing"); // confusing stand
		// Each order is drawn as words (at most 6 middle layers) or colours (at most 8).
		String drawMode = String.valueOf(game.get("NerdDrawMode"));
		boolean words = drawMode.equals("String");
		assertTrue(words || drawMode.equals("Color"));
		Bitmap patty = (Bitmap) game.get(words ? "pMeatString" : "pMeatColor");
		assertFalse(patty.isRecycled());
		GameView.BurgerObject[] nerdOrder = (GameView.BurgerObject[]) game.get("orderBurger");
		int middle = 0;
		// Counts the layers from index 2 up to the first id 4, 5 or 13.
		while (nerdOrder[2 + middle].BurgerID != 4 && nerdOrder[2 + middle].BurgerID != 5
				&& nerdOrder[2 + middle].BurgerID != 13) {
			middle++;
		}
		assertTrue(middle <= (words ? 6 : 8));
		serveOneBurger();
	}

	/** Taps the nerd menu's stand row in the given column, then start on the status screen. */
	private void startRound(double x, String gameMode) {
		game.tapTo(x, 0.28, 3);
		// Both nerd stands use the normal stand's nextGame and gameType; only GameMode tells them
		// apart.
		assertEquals(31, GameHarness.getStatic("nextGame"));
		assertEquals(0, GameHarness.getStatic("gameType"));
		assertEquals(gameMode, String.valueOf(game.get("GameMode")));
		game.startRound();
	}

	/** Serves the order and sees it paid; taps count again once the next customer orders. */
	private void serveOneBurger() {
		// Read before serving; the served order pays exactly this amount.
		int pay = GameView.burgerMoney;
		game.serve();
		assertEquals(1, GameView.todayServed);
		assertEquals(pay, GameView.todayMoney);
		assertEquals(0, GameView.todayLost);
		// burgerStateFlag returns to 0 when the next customer orders.
		game.waitFor(() -> (Integer) game.get("burgerStateFlag") == 0, "the next order");
	}
}
