/*
 * Drives the real activity through GameHarness taps on the start screen's menus and checks mode
 * numbers, saved preferences, dialogs and the sound pool after each step. Any money or day a test
 * needs is written to the activity's preferences file before GameHarness.start, so the game starts
 * with those values. Each test ends with stop, which releases the harness surface.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** The menus from the start screen: modes, status, pause, settings, cheat corner and sounds. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void menusLeadToStatusScreenAndLockedModesStayWithOops() throws Exception {
		GameHarness game = GameHarness.start();

		game.tapTo(0.15, 0.9, 13);
		game.tapTo(0.5, 0.69, 14);
		// With no money saved, the memorizing stand stays locked: the Oops dialog shows and the
		// game stays on the nerd menu.
		game.tap(0.55, 0.28); // memorizing stand: needs $3000
		assertOops("you have to earn $3000 to unlock memorizing mode");
		assertEquals(14, game.mode());
		game.tapTo(0.5, 0.9, 1);

		game.tapTo(0.15, 0.9, 13);
		game.tapTo(0.5, 0.42, 2);
		// The restaurant row is refused with no saved level, leaving the mode at 2.
		game.tap(0.53, 0.45); // restaurant: needs level 10
		assertOops("You have not unlocked every topping in stand mode.");
		assertEquals(2, game.mode());
		game.tapTo(0.53, 0.3, 3); // stand
		// nextGame 31 is what choosing the stand row leaves set for the round.
		assertEquals(31, GameHarness.getStatic("nextGame"));
		game.stop();
	}

	@Test
	public void focusLossPausesRoundAndPauseScreenResumesOrGoesHome() throws Exception {
		GameHarness game = GameHarness.start();
		game.tapTo(0.15, 0.9, 13);
		game.tapTo(0.5, 0.42, 2);
		game.tapTo(0.53, 0.3, 3);
		game.tapTo(0.9, 0.9, 7);
		game.waitFor(() -> (Integer) game.get("orderFlag") == 1, "the first order");

		// Losing focus freezes the round on screen until the next tap; the pause screen (mode 8)
		// is the top-left pause button's.
		game.controller.windowFocusChanged(false);
		// Focus loss sets MayPausing. totalTimer is read before and after about ten frames, and
		// the game must stay in mode 7 with the timer unchanged.
		assertTrue((Boolean) GameHarness.getStatic("MayPausing"));
		long frozen = (Long) GameHarness.getStatic("totalTimer");
		Thread.sleep(100); // ten frames of the game thread
		assertEquals(7, game.mode());
		assertEquals(frozen, GameHarness.getStatic("totalTimer"));
		game.controller.windowFocusChanged(true);
		assertEquals(1, game.get("totalFlag"));

		game.tapTo(0.02, 0.05, 8); // pause button
		game.tapTo(0.27, 0.36, 7); // resume
		// Resume is proved by totalTimer moving past the frozen value, because the mode was
		// already 7 before the resume tap.
		game.waitFor(() -> (Long) GameHarness.getStatic("totalTimer") > frozen, "the round to run");
		game.tapTo(0.02, 0.05, 8);
		game.tapTo(0.65, 0.36, 1); // home
		game.stop();
	}

	@Test
	public void settingsResetClearsMoneyDayServedAndLost() throws Exception {
		// Written before start so the game loads these values; all four must read back as 0 after
		// the reset.
		savedPrefs().edit().putInt("money", 1800).putInt("day", 12).putInt("served", 90)
				.putInt("lost", 7).commit();
		GameHarness game = GameHarness.start();

		game.tapTo(0.4, 0.9, 4);
		// The reset button asks first, and nothing is cleared until the dialog's positive button
		// is pressed.
		game.tap(0.3, 0.8);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("RESET", shadowOf(dialog).getTitle());
		game.tap(0.5, 0.9); // home does nothing while the dialog asks
		// effect still 20 means the home tap started no slide while the dialog was open.
		assertEquals(20, GameHarness.getStatic("effect"));
		// Confirming stores zeros under all four keys and also clears the in-memory
		// GameView.money.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle();

		SharedPreferences prefs = game.prefs();
		assertEquals(0, prefs.getInt("money", -1));
		assertEquals(0, prefs.getInt("day", -1));
		assertEquals(0, prefs.getInt("served", -1));
		assertEquals(0, prefs.getInt("lost", -1));
		assertEquals(0, GameView.money);
		game.tapTo(0.5, 0.9, 1);
		game.stop();
	}

	@Test
	public void cheatCornerAddsFortyOnlyWithItem21() throws Exception {
		savedPrefs().edit().putInt("money", 100).commit();
		GameHarness game = GameHarness.start();

		// Without the purchase flag the top-left corner tap does nothing; with boolean "21" set it
		// adds 40, taking 100 to 140, and stays on the start screen.
		game.tap(0.05, 0.05);
		assertEquals(100, game.prefs().getInt("money", 0));
		game.prefs().edit().putBoolean("21", true).commit(); // as the purchase of item 21 stores it
		game.tap(0.05, 0.05);
		assertEquals(140, game.prefs().getInt("money", 0));
		assertEquals(1, game.mode());
		game.stop();
	}

	@Test
	public void soundIsLoadedAndPlaysOnceLoadCompletes() throws Exception {
		GameHarness game = GameHarness.start(); // the promo plays sound 1 (achieve)
		ShadowSoundPool pool = shadowOf((SoundPool) game.get("mSoundPool"));
		int[] musicIds = (int[]) game.get("musicIds");
		// A musicIds entry becomes nonzero once the load has been asked for, but the sound plays
		// only when the load-complete callback reports success.
		game.waitFor(() -> musicIds[1] != 0, "achieve to load");
		pool.notifyResourceLoaded(R.raw.achieve, false);
		assertFalse(pool.wasResourcePlayed(R.raw.achieve)); // a failed load stays silent

		game.tapTo(0.15, 0.9, 13); // the button plays sound 3 (ido)
		game.waitFor(() -> musicIds[3] != 0, "ido to load");
		assertFalse(pool.wasResourcePlayed(R.raw.ido));
		// The successful load plays the waiting sound exactly once.
		pool.notifyResourceLoaded(R.raw.ido, true);
		assertEquals(1, pool.getResourcePlaybacks(R.raw.ido).size());
		game.stop();
	}

	private static SharedPreferences savedPrefs() {
		// The file name matches the one the activity's getPreferences(0) uses, and it can be
		// reached before the activity exists.
		return RuntimeEnvironment.getApplication().getSharedPreferences("YummyBurgerActivity", 0);
	}

	private static void assertOops(String message) {
		// Reads the newest dialog, so it must be called right after the tap that shows it.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Oops!", shadowOf(alert).getTitle());
		assertEquals(message, shadowOf(alert).getMessage());
	}
}
