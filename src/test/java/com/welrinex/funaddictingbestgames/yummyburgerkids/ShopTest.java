package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.tapjoy.TapjoyConnect;
import com.welrinex.funaddictingbestgames.yummyburgerkids.util.IabHelper;
import com.welrinex.funaddictingbestgames.yummyburgerkids.util.IabResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop (mode 5) and the purchase screen (mode 6): opening a locked item, buying it with
 * Tapjoy tokens or through billing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private GameHarness game;

	@After
	public void tearDown() {
		IabHelper.answerPaidForTest(false);
		if (game != null) {
			game.stop();
		}
	}

	@Test
	public void ownedShopItemStaysLockedItemOnPageTwoOpensPurchaseScreen() throws Exception {
		start(0, "5");
		game.tapTo(0.8, 0.9, 5);

		tapShopCell(0, 0);
		assertStaysInShop();

		game.tap(0.96, 0.4);
		game.waitFor(() -> (Integer) GameHarness.getStatic("shopMove") == -GameHarness.W
				&& (Integer) GameHarness.getStatic("effect") == 20, "shop page two");
		tapShopCell(0, 1);
		game.waitForMode(6);
		assertEquals(17, GameHarness.getStatic("purchaseItem"));
	}

	@Test
	public void tokensBuyTheItemOnlyWhenTheBalanceIsAbovePrice() throws Exception {
		start(3500);
		game.tapTo(0.8, 0.9, 5);
		tapShopCell(0, 1);
		game.waitForMode(6);
		game.tap(0.7, 0.85);
		int price = game.view.getItemPriceTokens();
		assertEquals(1500, price);

		AlertDialog dialog = tapTokens();
		assertEquals("Do you buy this item by tokens?", shadowOf(dialog).getMessage());
		clickOk(dialog);
		game.waitForMode(1);
		assertTrue(game.prefs().getBoolean("6", false));
		assertEquals(3500 - price, tapjoy().getTapPoints());

		// 2000 left, item 5 costs exactly 2000: the offer wall instead.
		game.tapTo(0.8, 0.9, 5);
		tapShopCell(0, 0);
		game.waitForMode(6);
		game.tap(0.7, 0.85);
		assertEquals(2000, game.view.getItemPriceTokens());
		dialog = tapTokens();
		assertEquals("This tokens program is until next version update.",
				shadowOf(dialog).getMessage());
		int wallShown = tapjoy().getOfferWallShown();
		clickOk(dialog);
		assertEquals(wallShown + 1, tapjoy().getOfferWallShown());
		assertFalse(game.prefs().getBoolean("5", false));
		assertEquals(2000, tapjoy().getTapPoints());
		assertEquals(6, game.mode());
	}

	@Test
	public void moneyPurchaseUnpaidShowsFailureAndPaidUnlocksTheShopItem() throws Exception {
		start(0);
		game.tapTo(0.8, 0.9, 5);
		tapShopCell(0, 2);
		game.waitForMode(6);
		game.tap(0.7, 0.85);

		game.tap(0.22, 0.72);
		assertEquals("Purchase failed. 3:Billing Unavailable", ShadowToast.getTextOfLatestToast());
		assertFalse(game.prefs().getBoolean("7", false));

		IabHelper.answerPaidForTest(true);
		game.tap(0.22, 0.72);
		assertTrue(game.prefs().getBoolean("7", false));

		game.tap(0.77, 0.72);
		game.tapTo(0.3, 0.85, 5);
		assertTrue(((boolean[]) game.get("purchasedData"))[7]);
		tapShopCell(0, 2);
		assertStaysInShop();
	}

	@Test
	public void iabResultMessageAddsTheResponseDescription() {
		IabResult failed = new IabResult(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
				"Purchase failed. ");
		assertTrue(failed.isFailure());
		assertEquals("Purchase failed. 3:Billing Unavailable", failed.getMessage());
		assertEquals("7:Item Already Owned", new IabResult(7, " ").getMessage());
	}

	/** Starts with this token balance, earned before, and these items owned. */
	private void start(int tokens, String... owned) throws Exception {
		TapjoyConnect.requestTapjoyConnect(RuntimeEnvironment.getApplication(), "", "");
		tapjoy().awardTapPoints(tokens);
		SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("YummyBurgerActivity", 0).edit();
		for (String item : owned) {
			prefs.putBoolean(item, true);
		}
		prefs.commit();
		GameHarness.setStatic("shopMove", 0);
		game = GameHarness.start();
	}

	private static TapjoyConnect tapjoy() {
		return TapjoyConnect.getTapjoyConnectInstance();
	}

	/** Taps the shop grid cell in column x (0-1), row y (0-3) of the page shown. */
	private void tapShopCell(int x, int y) {
		game.tap(0.24 + 0.52 * x, 0.20 + 0.12 * y);
	}

	private void assertStaysInShop() {
		assertEquals(5, game.mode());
		assertEquals(20, GameHarness.getStatic("effect"));
	}

	/** Taps tokens on the purchase screen's second step; returns the dialog it shows. */
	private AlertDialog tapTokens() {
		game.tap(0.5, 0.72);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void clickOk(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.idle();
	}
}
