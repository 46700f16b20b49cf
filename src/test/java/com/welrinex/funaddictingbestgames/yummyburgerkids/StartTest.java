package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: the launcher brings the game to its start screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsStartScreenWithTopBannerAndPromo() throws Exception {
		GameHarness game = GameHarness.start();

		assertEquals(1, game.mode());
		assertEquals(1, game.activity.AdLayout.getChildCount());
		AdView banner = (AdView) game.activity.AdLayout.getChildAt(0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(promo.isShowing());
		assertEquals("Fun Game for FREE!!!", shadowOf(promo).getTitle());
		System.out.println("YummyBurgerActivity is up on its start screen (GameView mode "
				+ game.mode() + ")");
		game.stop();
	}
}
