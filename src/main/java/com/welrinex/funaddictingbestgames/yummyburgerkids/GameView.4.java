package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.os.Debug;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface view that owns the menu, shop and background bitmaps. Each group has a load method that
 * decodes only missing or recycled images and a release method that recycles them and clears the
 * field, so load and release can be called in any order and any number of times.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{	
	//for resource image
	public Bitmap classic01;//menu
	public Bitmap kid00;
	public Bitmap kid01;
	public Bitmap mania00;
	public Bitmap mania01;
	private Bitmap classicButton;//menu
	private Bitmap nerdButton;
	
	public Bitmap noad00;
	public Bitmap noad01;
	public Bitmap cheat00;
	public Bitmap cheat01;
	public Bitmap stand_kid00;
	public Bitmap stand_kid01;
	public Bitmap restaurant_kid00;
	public Bitmap restaurant_kid01;
	public Bitmap timetrial_kid00;
	public Bitmap timetrial_kid01;
	public Bitmap endurance_kid00;
	public Bitmap endurance_kid01;
	public Bitmap stand_mania00;
	public Bitmap stand_mania01;
	public Bitmap restaurant_mania00;
	public Bitmap restaurant_mania01;
	public Bitmap timetrial_mania00;
	public Bitmap timetrial_mania01;
	public Bitmap endurance_mania00;
	public Bitmap endurance_mania01;
	public Bitmap all00;
	public Bitmap all01;
	
	private Bitmap shopArrow_left;
	
	private Bitmap shopArrow_right;
	private Bitmap shop_memory_endu00_button;
	private Bitmap shop_memory_endu01_button;
	private Bitmap shop_memory_res00_button;
	private Bitmap shop_memory_res01_button;
	private Bitmap shop_memory_stand01_button;
	private Bitmap shop_memory_time00_button;
	private Bitmap shop_memory_time01_button;
	private Bitmap shop_confuse_endu00_button;
	private Bitmap shop_confuse_endu01_button;
	private Bitmap shop_confuse_res00_button;
	private Bitmap shop_confuse_res01_button;
	private Bitmap shop_confuse_stand00_button;
	private Bitmap shop_confuse_stand01_button;
	private Bitmap shop_confuse_time00_button;
	private Bitmap shop_confuse_time01_button;
	private Bitmap unlock_button00;
	private Bitmap unlock_button01;
	
	private Bitmap ConfudingButton00;
	private Bitmap ConfudingButton01;
	private Bitmap MemorizingButton00;
	private Bitmap MemorizingButton01;
	
	public Bitmap shopBack_old;
	public Bitmap shopBack_buttom;
	public Bitmap shopBack_slide1;
	public Bitmap shopBack_slide2;
	public Bitmap menuBack_Choose;
	public Bitmap menuBack_Normal;
	public Bitmap menuBack_Nerd;
	public Bitmap twitterBack;
	public Bitmap newItemBack;
	public Bitmap purchaseBack;
	public Bitmap rankingBack;
	public Bitmap settingBack;
	public Bitmap pauseBack;
	public Bitmap scoreBack;
	public Bitmap gameBack;
	public Bitmap startBack;
	public Bitmap currentBack;
	
	/**
	 * Recycles every background except nowBack, so the screen being shown keeps its image while
	 * the others give their native memory back. Passing null keeps none of them.
	 */
	public void releaseBackImage(Bitmap nowBack)//release nearly all back
	{
		// The test is by reference: nowBack is kept only if it is this same object. A field that
		// was never loaded (null) or is already recycled is skipped, so a second call does nothing
		// to it.
		if (startBack != nowBack && startBack != null && !startBack.isRecycled())
		{
			startBack.recycle();
			// The field is cleared after recycling so that later null checks treat it as absent
			// and a reload decodes it again instead of drawing a recycled bitmap.
			startBack = null;
		}
		if (settingBack != nowBack && settingBack != null && !settingBack.isRecycled())
		{
			settingBack.recycle();
			settingBack = null;
		}
		if (purchaseBack != nowBack && purchaseBack != null && !purchaseBack.isRecycled())
		{
			purchaseBack.recycle();
			purchaseBack = null;
		}
		if (menuBack_Choose != nowBack && menuBack_Choose != null && !menuBack_Choose.isRecycled())
		{
			menuBack_Choose.recycle();
			menuBack_Choose = null;
		}
		if (menuBack_Normal != nowBack && menuBack_Normal != null && !menuBack_Normal.isRecycled())
		{
			menuBack_Normal.recycle();
			menuBack_Normal = null;
		}
		if (menuBack_Nerd != nowBack && menuBack_Nerd != null && !menuBack_Nerd.isRecycled())
		{
			menuBack_Nerd.recycle();
			menuBack_Nerd = null;
		}
		// currentBack is recycled like the others unless it is nowBack. If it points at the same
		// object as another field that was already recycled above, the isRecycled check skips it
		// here.
		if (currentBack != nowBack && currentBack != null && !currentBack.isRecycled())
		{
			currentBack.recycle();
			currentBack = null;
		}
		if (gameBack != nowBack && gameBack != null && !gameBack.isRecycled())
		{
			gameBack.recycle();
			gameBack = null;
		}
		if (pauseBack != nowBack && pauseBack != null && !pauseBack.isRecycled())
		{
			pauseBack.recycle();
			pauseBack = null;
		}
		if (scoreBack != nowBack && scoreBack != null && !scoreBack.isRecycled())
		{
			scoreBack.recycle();
			scoreBack = null;
		}
		if (twitterBack != nowBack && twitterBack != null && !twitterBack.isRecycled())
		{
			twitterBack.recycle();
			twitterBack = null;
		}
		if (newItemBack != nowBack && newItemBack != null && !newItemBack.isRecycled())
		{
			newItemBack.recycle();
			newItemBack = null;
		}
		if (rankingBack != nowBack && rankingBack != null && !rankingBack.isRecycled())
		{
			rankingBack.recycle();
			rankingBack = null;
		}
		
		// Logs free native heap in KiB. The long from getNativeHeapFreeSize is cast to int before
		// the division, e.g. 8388608 bytes is logged as 8192.
		Log.e("yummy", "after releaseBackImage:" + String.valueOf((int)(Debug.getNativeHeapFreeSize())/1024));
	}
	
	private void releaseShopBackImage()
	{
		// Recycles the four shop backgrounds, skipping any that are null or already recycled.
		Bitmap[] imageObject = {shopBack_old, shopBack_buttom, shopBack_slide1, shopBack_slide2};
		int i = 0;
		for (Bitmap temp : imageObject)
		{
			if(temp != null && !temp.isRecycled())
			{
				imageObject[i] = null;
				temp.recycle();
			}
			i++;
		}
		Log.e("yummy", "after releaseShopBackImage:" + String.valueOf((int)(Debug.getNativeHeapFreeSize())/1024));
	}
	
	/**
	 * Decodes the menu and shop mode buttons for both the kid and mania sets. Each image is
	 * decoded only if its field is null or recycled, so repeated calls cost nothing once
	 * everything is loaded.
	 */
	public void loadButtonImage()
	{
		// A recycled bitmap cannot be drawn, so it is treated the same as a missing one and
		// decoded again.
		if (classic01 == null || classic01.isRecycled())
		{
			classic01 = LoadSmallBitmapWithCompress(R.drawable.menu_classic01);
		}
		
		if(kid00 == null || kid00.isRecycled())
		{
			kid00 = LoadSmallBitmapWithCompress(R.drawable.menu_kid00);
		}
		if(kid01 == null || kid01.isRecycled())
		{
			kid01 = LoadSmallBitmapWithCompress(R.drawable.menu_kid01);
		}
		if(mania00 == null || mania00.isRecycled())
		{
			mania00 = LoadSmallBitmapWithCompress(R.drawable.menu_mania00);
		}
		if(mania01 == null || mania01.isRecycled())
		{
			mania01 = LoadSmallBitmapWithCompress(R.drawable.menu_mania01);
		}
		
		if(stand_kid00 == null || stand_kid00.isRecycled())
		{
			stand_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_kids00);
		}
		if(stand_kid01 == null || stand_kid01.isRecycled())
		{
			stand_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_kids01);
		}
		if(restaurant_kid00 == null || restaurant_kid00.isRecycled())
		{
			restaurant_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_res_kids00);
		}
		if(restaurant_kid01 == null || restaurant_kid01.isRecycled())
		{
			restaurant_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_res_kids01);
		}
		if(timetrial_kid00 == null || timetrial_kid00.isRecycled())
		{
			timetrial_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_time_kids00);
		}
		if(timetrial_kid01 == null || timetrial_kid01.isRecycled())
		{
			timetrial_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_time_kids01);
		}
		if(endurance_kid00 == null || endurance_kid00.isRecycled())
		{
			endurance_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_kids00);
		}
		if(endurance_kid01 == null || endurance_kid01.isRecycled())
		{
			endurance_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_kids01);
		}
		
		if(stand_mania00 == null || stand_mania00.isRecycled())
		{
			stand_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_mania00);
		}
		if(stand_mania01 == null || stand_mania01.isRecycled())
		{
			stand_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_mania01);
		}
		if(restaurant_mania00 == null || restaurant_mania00.isRecycled())
		{
			restaurant_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_res_mania00);
		}
		if(restaurant_mania01 == null || restaurant_mania01.isRecycled())
		{
			restaurant_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_res_mania01);
		}
		if(timetrial_mania00 == null || timetrial_mania00.isRecycled())
		{
			timetrial_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_time_mania00);
		}
		if(timetrial_mania01 == null || timetrial_mania01.isRecycled())
		{
			timetrial_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_time_mania01);
		}
		if(endurance_mania00 == null || endurance_mania00.isRecycled())
		{
			endurance_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_mania00);
		}
		if(endurance_mania01 == null || endurance_mania01.isRecycled())
		{
			endurance_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_mania01);
		}
		
		if(noad00 == null || noad00.isRecycled())
		{
			noad00 = LoadSmallBitmapWithCompress(R.drawable.shop_noad00);
		}
		if(noad01 == null || noad01.isRecycled())
		{
			noad01 = LoadSmallBitmapWithCompress(R.drawable.shop_noad01);
		}
		if(cheat00 == null || cheat00.isRecycled())
		{
			cheat00 = LoadSmallBitmapWithCompress(R.drawable.shop_cheat00);
		}
		if(cheat01 == null || cheat01.isRecycled())
		{
			cheat01 = LoadSmallBitmapWithCompress(R.drawable.shop_cheat01);
		}
		// These two use loadSmallBitmap rather than LoadSmallBitmapWithCompress, unlike the other
		// buttons in this method.
		if(all00 == null || all00.isRecycled())
		{
			all00 = loadSmallBitmap(R.drawable.shop_master00);
		}
		if(all01 == null || all01.isRecycled())
		{
			all01 = loadSmallBitmap(R.drawable.shop_master01);
		}
	}
	
	/**
	 * Decodes the shop arrows, the memorizing and confusing mode buttons, and the unlock buttons,
	 * skipping any that are already loaded. releaseShopButton frees the same set of fields.
	 */
	private void loadShopButton()
	{
		if (shopArrow_left == null || shopArrow_left.isRecycled())
		{
			shopArrow_left = LoadSmallBitmapWithCompress(R.drawable.arrow_left00);
		}
		if (shopArrow_right == null || shopArrow_right.isRecycled())
		{
			shopArrow_right = LoadSmallBitmapWithCompress(R.drawable.arrow_right00);
		}
		if (shop_memory_endu00_button == null || shop_memory_endu00_button.isRecycled())
		{
			shop_memory_endu00_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_endu00);
		}
		if (shop_memory_endu01_button == null || shop_memory_endu01_button.isRecycled())
		{
			shop_memory_endu01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_endu01);
		}
		if (shop_memory_res00_button == null || shop_memory_res00_button.isRecycled())
		{
			shop_memory_res00_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_res00);
		}
		if (shop_memory_res01_button == null || shop_memory_res01_button.isRecycled())
		{
			shop_memory_res01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_res01);
		}
		if (shop_memory_stand01_button == null || shop_memory_stand01_button.isRecycled())
		{
			shop_memory_stand01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_stand01);
		}
		if (shop_memory_time00_button == null || shop_memory_time00_button.isRecycled())
		{
			shop_memory_time00_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_time00);
		}
		if (shop_memory_time01_button == null || shop_memory_time01_button.isRecycled())
		{
			shop_memory_time01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_time01);
		}
		
		if (shop_confuse_endu00_button == null || shop_confuse_endu00_button.isRecycled())
		{
			shop_confuse_endu00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_endu00);
		}
		if (shop_confuse_endu01_button == null || shop_confuse_endu01_button.isRecycled())
		{
			shop_confuse_endu01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_endu01);
		}
		if (shop_confuse_res00_button == null || shop_confuse_res00_button.isRecycled())
		{
			shop_confuse_res00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_res00);
		}
		if (shop_confuse_res01_button == null || shop_confuse_res01_button.isRecycled())
		{
			shop_confuse_res01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_res01);
		}
		if (shop_confuse_stand00_button == null || shop_confuse_stand00_button.isRecycled())
		{
			shop_confuse_stand00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_stand00);
		}
		if (shop_confuse_stand01_button == null || shop_confuse_stand01_button.isRecycled())
		{
			shop_confuse_stand01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_stand01);
		}
		if (shop_confuse_time00_button == null || shop_confuse_time00_button.isRecycled())
		{
			shop_confuse_time00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_time00);
		}
		if (shop_confuse_time01_button == null || shop_confuse_time01_button.isRecycled())
		{
			shop_confuse_time01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_time01);
		}
		if (unlock_button00 == null || unlock_button00.isRecycled())
		{
			unlock_button00 = LoadSmallBitmapWithCompress(R.drawable.shop_unlock00);
		}
		if (unlock_button01 == null || unlock_button01.isRecycled())
		{
			unlock_button01 = LoadSmallBitmapWithCompress(R.drawable.shop_unlock01);
		}
		
	}
	
	/**
	 * Frees every bitmap that loadShopButton sets and clears its field, so the next loadShopButton
	 * decodes them again. Fields that are null or already recycled are left alone.
	 */
	public void releaseShopButton()
	{
		if (shopArrow_left != null && !shopArrow_left.isRecycled())
		{
			shopArrow_left.recycle();
			shopArrow_left = null;
		}
		if (shopArrow_right != null && !shopArrow_right.isRecycled())
		{
			shopArrow_right.recycle();
			shopArrow_right = null;
		}
		if (shop_memory_endu00_button != null && !shop_memory_endu00_button.isRecycled())
		{
			shop_memory_endu00_button.recycle();
			shop_memory_endu00_button = null;
		}
		if (shop_memory_endu01_button != null && !shop_memory_endu01_button.isRecycled())
		{
			shop_memory_endu01_button.recycle();
			shop_memory_endu01_button = null;
		}
		if (shop_memory_res00_button != null && !shop_memory_res00_button.isRecycled())
		{
			shop_memory_res00_button.recycle();
			shop_memory_res00_button = null;
		}
		if (shop_memory_res01_button != null && !shop_memory_res01_button.isRecycled())
		{
			shop_memory_res01_button.recycle();
			shop_memory_res01_button = null;
		}
		if (shop_memory_stand01_button != null && !shop_memory_stand01_button.isRecycled())
		{
			shop_memory_stand01_button.recycle();
			shop_memory_stand01_button = null;
		}
		if (shop_memory_time00_button != null && !shop_memory_time00_button.isRecycled())
		{
			shop_memory_time00_button.recycle();
			shop_memory_time00_button = null;
		}
		if (shop_memory_time01_button != null && !shop_memory_time01_button.isRecycled())
		{
			shop_memory_time01_button.recycle();
			shop_memory_time01_button = null;
		}
		
		if (shop_confuse_endu00_button != null && !shop_confuse_endu00_button.isRecycled())
		{
			shop_confuse_endu00_button.recycle();
			shop_confuse_endu00_button = null;
		}
		if (shop_confuse_endu01_button != null && !shop_confuse_endu01_button.isRecycled())
		{
			shop_confuse_endu01_button.recycle();
			shop_confuse_endu01_button = null;
		}
		if (shop_confuse_res00_button != null && !shop_confuse_res00_button.isRecycled())
		{
			shop_confuse_res00_button.recycle();
			shop_confuse_res00_button = null;
		}
		if (shop_confuse_res01_button != null && !shop_confuse_res01_button.isRecycled())
		{
			shop_confuse_res01_button.recycle();
			shop_confuse_res01_button = null;
		}
		if (shop_confuse_stand00_button != null && !shop_confuse_stand00_button.isRecycled())
		{
			shop_confuse_stand00_button.recycle();
			shop_confuse_stand00_button = null;
		}
		if (shop_confuse_stand01_button != null && !shop_confuse_stand01_button.isRecycled())
		{
			shop_confuse_stand01_button.recycle();
			shop_confuse_stand01_button = null;
		}
		if (shop_confuse_time00_button != null && !shop_confuse_time00_button.isRecycled())
		{
			shop_confuse_time00_button.recycle();
			shop_confuse_time00_button = null;
		}
		if (shop_confuse_time01_button != null && !shop_confuse_time01_button.isRecycled())
		{
			shop_confuse_time01_button.recycle();
			shop_confuse_time01_button = null;
		}
		if (unlock_button00 != null && !unlock_button00.isRecycled())
		{
			unlock_button00.recycle();
			unlock_button00 = null;
		}
		if (unlock_button01 != null && !unlock_button01.isRecycled())
		{
			unlock_button01.recycle();
			unlock_button01 = null;
		}
		// Logs free native heap in KiB after the shop buttons are freed.
		Log.e("yummy", "after releaseShopButton:" + String.valueOf((int)(Debug.getNativeHeapFreeSize())/1024));
	}
	
	/**
	 * The two mode-choice buttons are decoded with loadSmallBitmap, and only when they are missing
	 * or recycled.
	 */
	private void loadChooseModeButton()
	{
		if (classicButton == null || classicButton.isRecycled())
		{
			classicButton = loadSmallBitmap(R.drawable.memu_casual);
		}
		if (nerdButton == null || nerdButton.isRecycled())
		{
			nerdButton = loadSmallBitmap(R.drawable.memu_nerd);
		}
	}
	
	/**
	 * Counterpart of loadChooseModeButton. It is safe to call when the buttons were never loaded.
	 */
	public void releaseChooseModeButton()
	{
		if (classicButton != null && !classicButton.isRecycled())
		{
			classicButton.recycle();
			classicButton = null;
		}
		if (nerdButton != null && !nerdButton.isRecycled())
		{
			nerdButton.recycle();
			nerdButton = null;
		}
	}

	/**
	 * Decodes the confusing and memorizing menu buttons in both of their images, skipping any that
	 * are already loaded.
	 */
	private void loadNerdMenuButton()
	{
		if (ConfudingButton00 == null || ConfudingButton00.isRecycled())
		{
			ConfudingButton00 = LoadSmallBitmapWithCompress(R.drawable.menu_con00);
		}
		if (ConfudingButton01 == null || ConfudingButton01.isRecycled())
		{
			ConfudingButton01 = LoadSmallBitmapWithCompress(R.drawable.menu_con01);
		}
		if (MemorizingButton00 == null || MemorizingButton00.isRecycled())
		{
			MemorizingButton00 = LoadSmallBitmapWithCompress(R.drawable.menu_memory00);
		}
		if (MemorizingButton01 == null || MemorizingButton01.isRecycled())
		{
			MemorizingButton01 = LoadSmallBitmapWithCompress(R.drawable.menu_memory01);
		}
	}
	
	/**
	 * Counterpart of loadNerdMenuButton. It recycles each button and clears its field so that a
	 * later load decodes it again.
	 */
	private void releaseNerdMenuButton()
	{
		if (ConfudingButton00 != null && !ConfudingButton00.isRecycled())
		{
			ConfudingButton00.recycle();
			ConfudingButton00 = null;
		}
		if (ConfudingButton01 != null && !ConfudingButton01.isRecycled())
		{
			ConfudingButton01.recycle();
			ConfudingButton01 = null;
		}
		if (MemorizingButton00 != null && !MemorizingButton00.isRecycled())
		{
			MemorizingButton00.recycle();
			MemorizingButton00 = null;
		}
		if (MemorizingButton01 != null && !MemorizingButton01.isRecycled())
		{
			MemorizingButton01.recycle();
			MemorizingButton01 = null;
		}
	}
}
