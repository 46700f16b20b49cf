package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.HashSet;

public class GameView extends SurfaceView implements
		SurfaceHolder.Callback {

	public GameThread mThrd;

	private boolean mRun;
	
	private GameModeType GameMode = GameModeType.Normal; 
	private static Boolean MayPausing = false;
	
	private int viewW, viewH;

	private static int mode;
	private static int nextGame;
	
	private static int purchaseItem;
	
	private enum GameModeType{
		Normal,Memorize,Confusing
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		Log.i("yummy", "surfaceDestroyed");
		
		boolean retry = true;
		// MayPausing is static, so this flag outlives this view and is seen by any later instance.
		MayPausing = true;
		mRun = false;
		

		// join is retried until it completes, because an interrupt must not let resources be freed
		// while the thread still runs.
		while (retry) {
			try {
				mThrd.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		
		releaseAllSound();
		

		// Mode 7 is the in-game screen; its background is not released here.
		if (mode != 7)
			releaseBackImage(null);
		releaseButtonImage();
		releaseChooseModeButton();

		releaseShopBackImage();
		releaseShopButton();


		Log.v("surfaceDestroyed", "surfaceDestroyed");
	}
	

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		Log.e("yummy", "onWindowFocusChanged");
		
		// Losing window focus pauses the thread and regaining it resumes; nothing happens before
		// the thread exists.
		if (!hasWindowFocus && mThrd != null)
		{
			mThrd.pause(true);
		}
		else if (mThrd != null)
			mThrd.pause(false);
			
	}
	
	private YummyBurgerActivity mGA;
	
	public Bitmap startBack;
	public Bitmap menuBack_Normal;
	public Bitmap menuBack_Choose;
	public Bitmap currentBack;
	public Bitmap settingBack;
	public Bitmap shopBack_old;
	public Bitmap shopBack_buttom;
	public Bitmap pauseBack;
	public Bitmap twitterBack;
	public Bitmap menuBack_Nerd;
	public Bitmap shopBack_slide1;
	public Bitmap shopBack_slide2;
	public Bitmap gameBack;
	public Bitmap purchaseBack;
	public Bitmap scoreBack;
	public Bitmap rankingBack;
	
	public Bitmap human1_1_1;
	public Bitmap human1_2_1;
	public Bitmap human1_2_2;
	public Bitmap human1_3_1;
	public Bitmap human1_3_2;
	public Bitmap human1_3_3;
	public Bitmap human1_4_1;
	public Bitmap human1_3_4;
	public Bitmap human2_1_1;
	public Bitmap human2_2_1;
	public Bitmap human2_2_2;
	public Bitmap human2_3_1;
	public Bitmap human2_3_2;
	public Bitmap human2_3_3;
	public Bitmap human2_4_1;
	public Bitmap human2_3_4;
	public Bitmap human3_1_1;
	public Bitmap human3_2_1;
	public Bitmap human3_2_2;
	public Bitmap human3_3_1;
	public Bitmap human3_3_2;
	public Bitmap human3_3_3;
	public Bitmap human3_4_1;
	public Bitmap human3_3_4;
	public Bitmap human4_1_1;
	public Bitmap human4_2_1;
	public Bitmap human4_2_2;
	public Bitmap human4_3_1;
	public Bitmap human4_3_2;
	public Bitmap human4_3_3;
	public Bitmap human4_4_1;
	public Bitmap human4_3_4;
	public Bitmap human5_1_1;
	public Bitmap human5_2_1;
	public Bitmap human5_2_2;
	public Bitmap human5_3_1;
	public Bitmap human5_3_2;
	public Bitmap human5_3_3;
	public Bitmap human5_4_1;
	public Bitmap human5_3_4;
	
	/**
	 * Decodes at full size in RGB_565, which takes 2 bytes per pixel instead of 4 for ARGB_8888; a
	 * garbage collection runs first to free memory before the allocation.
	 */
	public Bitmap loadSmallBitmap(int reso) {

		Log.i("yummy", String.format("loadSmallBitmap:%d", reso));
		
		System.gc();

		Resources r = mGA.getResources();
		Bitmap temp;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inPurgeable lets the system drop pixel data under memory pressure on older platforms;
		// newer platforms ignore it.
		options.inPurgeable = true;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		temp = BitmapFactory.decodeResource(r, reso, options);

		return temp;
	}
	
	public Bitmap LoadSmallBitmapWithCompress(int resoureceID)
	{
		Log.i("yummy", String.format("LoadSmallBitmapWithCompress: %d", resoureceID));
		
		System.gc();

		Resources r = mGA.getResources();
		Bitmap temp;
		
		// decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass only reads outWidth and outHeight without allocating pixels; the real decode
		// below needs inJustDecodeBounds set back to false.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(r, resoureceID, options);
		
		// check whether the bitmap still fits in memory
		if (GameMode == GameModeType.Confusing && !checkBitmapFitsInMemory(options.outWidth, options.outHeight, 2))
		{
			// release all sound pools
			Log.e("yummy", "checkBitmapFitsInMemory");
			// Only in Confusing mode, and only when the bounds check fails, are sound pools freed
			// to make room before the full decode.
			releaseAllSound();
		}
		
		// Calculate inSampleSize
		int scale = 1;
		
		// Before the view has a size, scale stays 1 and the image is decoded at full size.
		if (viewH > 0 && viewW > 0) {
			// Integer division plus one, so the sample size is always at least 2 once the view
			// size is known. For a 640x960 image on a 320x480 view, 640/320+1 = 3 and 960/480+1 =
			// 3, giving inSampleSize 3; the larger of the two ratios wins so both sides fit.
			scale = Math.max(options.outWidth / (viewW == 0 ? 320 : viewW) + 1,
					options.outHeight / (viewH == 0 ? 480 : viewH) + 1);
		}
		
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inPurgeable = true;
		options.inSampleSize = scale;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		temp = BitmapFactory.decodeResource(r, resoureceID, options);
		
		
		return temp;
	}

	/**
	 * Returns the background for a screen mode, decoding it only on first use or after it was
	 * recycled. Some cases check only for null, so a recycled bitmap in those fields is returned
	 * as it stands.
	 */
	public Bitmap returnBackBitmapImage(int now_mode) {
		Bitmap temp1;
		switch (now_mode) {
		case 1:
			if (startBack == null)
				startBack = loadSmallBitmap(R.drawable.bg_human);
		    
			temp1 = startBack;
			break;

		case 2:
			if (menuBack_Normal == null)
				menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
			
			temp1 = menuBack_Normal;
			break;

		case 13:
			if (menuBack_Choose == null || menuBack_Choose.isRecycled())
				menuBack_Choose = loadSmallBitmap(R.drawable.bg_menu_select);
			
			temp1 = menuBack_Choose;

			break;
			
		case 14:
			if (menuBack_Nerd == null || menuBack_Nerd.isRecycled())
				menuBack_Nerd = loadSmallBitmap(R.drawable.bg_menu_nerd);
			
			temp1 = menuBack_Nerd;

			break;
			
		case 3:
			
			if ((currentBack == null || currentBack.isRecycled()))
			{
				// The image depends on nextGame; any value other than 31-34 leaves currentBack
				// null, and null is returned.
				switch (nextGame) {
				case 31:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
					break;
				case 32:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
					break;
				case 33:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
					break;
				case 34:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
					break;
				}
			}
			
			temp1 = currentBack;

			break;
			
		case 4:
			if (settingBack == null)
				settingBack = loadSmallBitmap(R.drawable.bg_setting);
			
			temp1 = settingBack;
			
			break;
		
		case 5:
			
			// Shop mode loads four images but returns only shopBack_old; the others are kept in
			// fields for drawing. Only the main shop image is decoded with downscaling.
			if (shopBack_old == null || shopBack_old.isRecycled())
				shopBack_old = LoadSmallBitmapWithCompress(R.drawable.bg_shop);
			if (shopBack_buttom == null || shopBack_buttom.isRecycled())
				shopBack_buttom = loadSmallBitmap(R.drawable.bg_shop_bottom);
			if (shopBack_slide1 == null || shopBack_slide1.isRecycled())
				shopBack_slide1 = loadSmallBitmap(R.drawable.bg_shop1);
			if (shopBack_slide2 == null || shopBack_slide2.isRecycled())
				shopBack_slide2 = loadSmallBitmap(R.drawable.bg_shop2);
			
			temp1 = shopBack_old;
			
			break;
			
		case 6:
				if (purchaseBack == null || purchaseBack.isRecycled())
				{
				// purchaseItem picks the image; values outside 5-22 leave purchaseBack unset, and
				// null may be returned.
				switch (purchaseItem) {
					
			    	case 5:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_stand_kids);
			    	break;
			    	case 6:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_res_kids);
			    	break;
			    	case 7:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_time_kids);
			    	break;
			    	case 8:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_endu_kids);
			    	break;
			    	case 9:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_stand_mania);
			    	break;
			    	case 10:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_res_mania);
			    	break;
			    	case 11:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_time_mania);
			    	break;
			    	case 12:
			    		purchaseBack = loadSmallBitmap(R.drawable.bg_pur_endu_mania);
			    	break;
					case 13:
						purchaseBack = loadSmallBitmap(R.drawable.bg_stan_conf);
					break;
					case 14:
						purchaseBack = loadSmallBitmap(R.drawable.bg_rest_conf);
					break;
					case 15:
						purchaseBack = loadSmallBitmap(R.drawable.bg_timetrial_conf);
					break;
					case 16:
						purchaseBack = loadSmallBitmap(R.drawable.bg_endu_conf);
					break;
					case 17:
						purchaseBack = loadSmallBitmap(R.drawable.bg_rest_memo);
					break;
					case 18:
						purchaseBack = loadSmallBitmap(R.drawable.bg_timetrial_memo);
					break;
					case 19:
						purchaseBack = loadSmallBitmap(R.drawable.bg_endu_memo);
					break;
					case 20:
						purchaseBack = loadSmallBitmap(R.drawable.bg_pur_noad);
					break;
					case 21:
						purchaseBack = loadSmallBitmap(R.drawable.bg_cheat);
					break;
					case 22:
						purchaseBack = loadSmallBitmap(R.drawable.bg_master);
					break;
				}
				}
				temp1 = purchaseBack;
			break;
		case 7:
			if (gameBack == null || gameBack.isRecycled())
			{
				// Only nextGame 31 uses background1; every other value uses background2.
				if (nextGame == 31)
					gameBack = loadSmallBitmap(R.drawable.background1);
				else
					gameBack = loadSmallBitmap(R.drawable.background2);
			}
			
			temp1 = gameBack;
			break;
		case 8:
			if (pauseBack == null || pauseBack.isRecycled())
				pauseBack = loadSmallBitmap(R.drawable.bg_pause);
			
			temp1 = pauseBack;
			break;
		case 9:
			if (scoreBack == null)
			{
				// Games 31 and 32 share the plain score page; all others use the endurance layout.
				if (nextGame ==31 || nextGame == 32)
					scoreBack = loadSmallBitmap(R.drawable.score_page);
				else
					scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
			}
			
			temp1 = scoreBack;
			break;
		case 11:
			if (twitterBack == null)
				twitterBack = loadSmallBitmap(R.drawable.bg_twitter);
			
			temp1 = twitterBack;
			break;
		case 15:
			if (rankingBack == null || rankingBack.isRecycled())
				rankingBack = loadSmallBitmap(R.drawable.bg_ranking);
			
			temp1 = rankingBack;
			
			break;
		default:
			// Modes without a fixed background fall through to getNewItemView.
			temp1 = getNewItemView();
			break;
		}
		
		return temp1;
	}
	
	/**
	 * Recycles a single bitmap; null and already recycled bitmaps are ignored.
	 */
	public void releaseCustomerImage(Bitmap temp)
	{
		if (temp != null && !temp.isRecycled())
		{
			temp.recycle();
		}
	}
	
	/**
	 * Recycles the frames of every customer except nowCustomerID, leaving out the animation group
	 * that holds animationID.
	 */
	public void releaseCustomerImage(int nowCustomerID, int animationID)
	{
		// Rows come in groups of four per customer: row (customerID-1)*4 + k, where k is 0 for
		// animation 1, 1 for animations 2-3, 2 for animations 4-7 and 3 for animation 8. For
		// customer 3, animation 5, that is row 10, the human3_3_* frames.
		Bitmap[][] imageObject = {{human1_1_1}, 
				{human1_2_1,human1_2_2},
				{human1_3_1,human1_3_2,human1_3_3,human1_3_4},
				{human1_4_1},
				{human2_1_1},
				{human2_2_1,human2_2_2},
				{human2_3_1,human2_3_2,human2_3_3,human2_3_4},
				{human2_4_1},
				{human3_1_1},
				{human3_2_1,human3_2_2},
				{human3_3_1,human3_3_2,human3_3_3,human3_3_4},
				{human3_4_1},
				{human4_1_1},
				{human4_2_1,human4_2_2},
				{human4_3_1,human4_3_2,human4_3_3,human4_3_4},
				{human4_4_1},
				{human5_1_1},
				{human5_2_1,human5_2_2},
				{human5_3_1,human5_3_2,human5_3_3,human5_3_4},
				{human5_4_1}};
		
		// Frames of the group that holds the current animation are kept for every customer, so the
		// animation being shown is not recycled.
		HashSet<Integer> ignoreAnimation = new HashSet<Integer>();
		
		switch (animationID) {
		case 1:
			ignoreAnimation.add(1);
			break;
		case 2:
		case 3:
			ignoreAnimation.add(2);
			ignoreAnimation.add(3);
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			ignoreAnimation.add(4);
			ignoreAnimation.add(5);
			ignoreAnimation.add(6);
			ignoreAnimation.add(7);
			break;
		case 8:
			ignoreAnimation.add(8);
		}

		
		// Animation ids run 1 to 8 and customer ids 1 to 5; ids outside these ranges release
		// nothing.
		for (int i = 1; i < 9; i++)
		{
			for (int customerID = 1;customerID < 6;customerID ++)
			{
				// The current customer keeps all of its frames, and any skipped animation group is
				// left untouched for every customer.
				if (ignoreAnimation.contains(i) || nowCustomerID == customerID)
				{
					continue;
				}
				
				switch (i) {
				case 1:
					// Bitmaps already recycled or never loaded are skipped, so calling this
					// repeatedly is harmless.
					if (imageObject[(customerID-1)*4][0] != null && !imageObject[(customerID-1)*4][0].isRecycled())
					{
						imageObject[(customerID-1)*4][0].recycle();
						imageObject[(customerID-1)*4][0] = null;
					}
					break;
				case 2:case 3:
					for (int i1 = 0;i1<2;i1++)
					{
						if (imageObject[(customerID-1)*4+1][i1] != null && !imageObject[(customerID-1)*4+1][i1].isRecycled())
						{
							imageObject[(customerID-1)*4+1][i1].recycle();
							imageObject[(customerID-1)*4+1][i1] = null;
						}
					}
					break;
				case 4:case 5:case 6:case 7:
					for (int i1 = 0;i1<4;i1++)
					{
						if (imageObject[(customerID-1)*4+2][i1] != null && !imageObject[(customerID-1)*4+2][i1].isRecycled())
						{
							imageObject[(customerID-1)*4+2][i1].recycle();
							imageObject[(customerID-1)*4+2][i1] = null;
						}
					}
					break;
				case 8:
					if (imageObject[(customerID-1)*4+3][0] != null && !imageObject[(customerID-1)*4+3][0].isRecycled())
					{
						imageObject[(customerID-1)*4+3][0].recycle();
						imageObject[(customerID-1)*4+3][0] = null;
					}
					break;
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Recycles each customer frame that is loaded and sets its field to null, so later loads see
	 * null and decode again; the free native heap is logged afterwards in KB.
	 */
	public void releaseCustomerImage()
	{
		if (human1_1_1 != null && !human1_1_1.isRecycled()) {
			human1_1_1.recycle();
			human1_1_1 = null;
		}
		if (human1_2_1 != null && !human1_2_1.isRecycled()) {
			human1_2_1.recycle();
			human1_2_1 = null;
		}
		if (human1_2_2 != null && !human1_2_2.isRecycled()) {
			human1_2_2.recycle();
			human1_2_2 = null;
		}
		if (human1_3_1 != null && !human1_3_1.isRecycled()) {
			human1_3_1.recycle();
			human1_3_1 = null;
		}
		if (human1_3_2 != null && !human1_3_2.isRecycled()) {
			human1_3_2.recycle();
			human1_3_2 = null;
		}
		if (human1_3_3 != null && !human1_3_3.isRecycled()) {
			human1_3_3.recycle();
			human1_3_3 = null;
		}
		if (human1_3_4 != null && !human1_3_4.isRecycled()) {
			human1_3_4.recycle();
			human1_3_4 = null;
		}
		if (human1_4_1 != null && !human1_4_1.isRecycled()) {
			human1_4_1.recycle();
			human1_4_1 = null;
		}
		if (human2_1_1 != null && !human2_1_1.isRecycled()) {
			human2_1_1.recycle();
			human2_1_1 = null;
		}
		if (human2_2_1 != null && !human2_2_1.isRecycled()) {
			human2_2_1.recycle();
			human2_2_1 = null;
		}
		if (human2_2_2 != null && !human2_2_2.isRecycled()) {
			human2_2_2.recycle();
			human2_2_2 = null;
		}
		if (human2_3_1 != null && !human2_3_1.isRecycled()) {
			human2_3_1.recycle();
			human2_3_1 = null;
		}
		if (human2_3_2 != null && !human2_3_2.isRecycled()) {
			human2_3_2.recycle();
			human2_3_2 = null;
		}
		if (human2_3_3 != null && !human2_3_3.isRecycled()) {
			human2_3_3.recycle();
			human2_3_3 = null;
		}
		if (human2_3_4 != null && !human2_3_4.isRecycled()) {
			human2_3_4.recycle();
			human2_3_4 = null;
		}
		if (human2_4_1 != null && !human2_4_1.isRecycled()) {
			human2_4_1.recycle();
			human2_4_1 = null;
		}
		if (human3_1_1 != null && !human3_1_1.isRecycled()) {
			human3_1_1.recycle();
			human3_1_1 = null;
		}
		if (human3_2_1 != null && !human3_2_1.isRecycled()) {
			human3_2_1.recycle();
			human3_2_1 = null;
		}
		if (human3_2_2 != null && !human3_2_2.isRecycled()) {
			human3_2_2.recycle();
			human3_2_2 = null;
		}
		if (human3_3_1 != null && !human3_3_1.isRecycled()) {
			human3_3_1.recycle();
			human3_3_1 = null;
		}
		if (human3_3_2 != null && !human3_3_2.isRecycled()) {
			human3_3_2.recycle();
			human3_3_2 = null;
		}
		if (human3_3_3 != null && !human3_3_3.isRecycled()) {
			human3_3_3.recycle();
			human3_3_3 = null;
		}
		if (human3_3_4 != null && !human3_3_4.isRecycled()) {
			human3_3_4.recycle();
			human3_3_4 = null;
		}
		if (human3_4_1 != null && !human3_4_1.isRecycled()) {
			human3_4_1.recycle();
			human3_4_1 = null;
		}
		
		
		if (human4_1_1 != null && !human4_1_1.isRecycled()) {
			human4_1_1.recycle();
			human4_1_1 = null;
		}
		if (human4_2_1 != null && !human4_2_1.isRecycled()) {
			human4_2_1.recycle();
			human4_2_1 = null;
		}
		if (human4_2_2 != null && !human4_2_2.isRecycled()) {
			human4_2_2.recycle();
			human4_2_2 = null;
		}
		if (human4_3_1 != null && !human4_3_1.isRecycled()) {
			human4_3_1.recycle();
			human4_3_1 = null;
		}
		if (human4_3_2 != null && !human4_3_2.isRecycled()) {
			human4_3_2.recycle();
			human4_3_2 = null;
		}
		if (human4_3_3 != null && !human4_3_3.isRecycled()) {
			human4_3_3.recycle();
			human4_3_3 = null;
		}
		if (human4_3_4 != null && !human4_3_4.isRecycled()) {
			human4_3_4.recycle();
			human4_3_4 = null;
		}
		if (human4_4_1 != null && !human4_4_1.isRecycled()) {
			human4_4_1.recycle();
			human4_4_1 = null;
		}
		
		Log.e("yummy","after releaseCustomerImage:"+String.valueOf((int)Debug.getNativeHeapFreeSize()/1024));
	}
	
	/**
	 * Same result as returnBackBitmapImage, including null for unknown sub-ids.
	 */
	public Bitmap loadBackGroundImage(int now_mode) {
		Bitmap temp1 = returnBackBitmapImage(now_mode);
		return temp1;
	}
	
	
}
