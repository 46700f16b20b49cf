package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView
        implements SurfaceHolder.Callback
{
	// mode
	private static int mode;

	// effect mode
	private static int effect;
	
	private static int move = 0;
	
	private static int START_POSITION;

	// draw effect mode
	private int prevDrawEffect = 0;
	
	
	private static int shopMove = 0;
	
	
	// view size
	private int viewW;
	
	private int viewH;
	
	// horizontal position of the right-aligned text on the setting view
	private static double textRight = 0.5;
	
	static final int top = 5;
	static final int bottom = 17;
	
	// next mode
	private static int nextMode = 0;
	
	// money
	public static int money = 0;
	
	// day
	public static int day = 0;

	// main acitivity
	private YummyBurgerActivity mGA;
	
	/* About bitmap */
	// reference bitmap to be drawn
	public Bitmap bmp;
	
	public Rect mRectGameBack1;
	
	public RectF mRectGameBack2;
	
	// start background Bitmap 
	public Bitmap startBack;
	
	public Bitmap cheatButton;

	// burgers moving sideways
	private BurgerObject[] SideLeftMovingObject;
	private BurgerObject[] SideRightMovingObject;
	
	/* Class for Thread */
	class GameThread extends Thread
	{
		/* Method for drawing */
		class DrawImage
		{
			// BackGroung Draw
			private void draw(Canvas c, Bitmap bitmap, float left, float top, float right, float bottom)
			{
				// Source covers the whole bitmap and is stretched to the given rectangle, so the
				// aspect ratio is not kept.
				mRectGameBack1 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

				mRectGameBack2 = new RectF();
				mRectGameBack2.left = left;
				mRectGameBack2.top = top;
				mRectGameBack2.right = right;
				mRectGameBack2.bottom = bottom;
		    	
		    	c.drawBitmap(bitmap, mRectGameBack1, mRectGameBack2, null);
			}
		}
		
		/**
		 * Draws one frame; effect picks an animation, and only effect 20 draws the screen chosen
		 * by mode.
		 */
		private void doDraw(Canvas c)
		{
			// clear background
			c.drawColor(Color.BLACK);

			// static (no effect)
			if(effect == 20)
			{
				// start
				if(mode == 1)
				{
					drawStartView(c);
				}
				// setting view
				else if(mode == 4)
				{
					drawSettingView(c);
				}
				// shop view
				else if(mode == 5)
				{
					drawShopView(c);
				}
				// purchase view
				else if(mode == 6)
				{
					drawPurchaseView(c);
				}
				// normal menu view
				else if(mode == 2)
				{
					drawNormalMenuView(c);
				}
				// nerd menu view
				else if(mode == 14)
				{
					drawNerdMenuView(c);
				}
				// choose menu view
				else if(mode == 13)
				{
					drawChooseMenuView(c);
				}
				// current view
				else if(mode == 3)
				{
					drawCurrentView(c);
				}
				// game view
				else if(mode == 7)
				{
					drawGameView(c);
				}
				// pause view
				else if(mode == 8)
				{
					drawPauseView(c);
				}
				// score view
				else if(mode == 9)
				{
					drawScoreView(c);
				}
				// twitter view
				else if(mode == 11)
				{
					drawTwitterView(c);
				}
				// new item view
				else if(mode == 10)
				{
					drawNewItemView(c);
				}
				// ranking view
				else if(mode == 15)
				{
					drawRankingView(c);
				}
				
				prevDrawEffect = 20;
			}
			// burger moving to the left side
			else if(effect == 24)
			{
				drawGameView(c);
				if (mode == 7 && SideLeftMovingObject != null && SideLeftMovingObject.length > 0) {
					drawSideLeftMoveBurger(c);
				}
				
				// The sideways effect ends only once SideLeftMovingObject is null; a non-null
				// empty array keeps effect at 24 without drawing a burger.
				if (SideLeftMovingObject == null) {
					effect = 20;
					move = START_POSITION;
				}
				
				prevDrawEffect = 24;
			}
			// burger moving to the right side
			else if(mode == 7 && effect == 27)
			{
				drawGameView(c);
				if (mode == 7 && SideRightMovingObject != null && SideRightMovingObject.length > 0) {
					drawSideRightMoveBurger(c);
				}
				// Same end condition as the left slide: only a null SideRightMovingObject returns
				// to the static effect and resets move to START_POSITION.
				if (SideRightMovingObject == null) {
					effect = 20;
					move = START_POSITION;
				}
				
				prevDrawEffect = 27;
			}
			// burger dropping
			else if(mode == 7 && effect == 23)
			{
				drawGameView(c);
				drawDropBurger(c);
				
				prevDrawEffect = 23;
			}
			// next page animation
			else if(effect == 21)
			{
				drawNextPageAnimEffect(c);
				// Page slides advance move by 200 per frame, so it can overshoot viewW; on
				// reaching it the pending nextMode becomes the current mode and nextMode resets to
				// 0.
				if(move >= viewW)
				{
					effect = 20;
					move = 0;
					mode = nextMode;
					nextMode = 0;
					releaseBackImage(loadBackGroundImage(mode));
				}
				
				prevDrawEffect = 21;
			}
			// previous page animation
			else if(effect == 22)
			{
				drawPrevPageAnimEffect(c);
				if(move >= viewW)
				{
					effect = 20;
					move = 0;
					mode = nextMode;
					nextMode = 0;
					releaseBackImage(loadBackGroundImage(mode));
				}
				
				prevDrawEffect = 22;
			}
			// shop page sliding right
			else if(effect == 30)
			{
				drawShopView(c);
				
				// shopMove runs from -viewW back toward 0 in steps of 150; it is clamped to 0 so
				// the slide ends exactly aligned even when the step overshoots.
				shopMove += 150;
				if(shopMove >= 0) {
					effect = 20;
					shopMove = 0;
				}
			}
			// shop page sliding left
			else if(effect == 31)
			{
				drawShopView(c);
				
				shopMove -= 150;
				// Clamped to -viewW so the shop page rests exactly one view width to the left
				// after sliding.
				if(shopMove <= -viewW) {
					effect = 20;
					shopMove = -viewW;
				}
			}
			else if(mode == 7 && effect == 26)
			{
				drawGameView(c);
			}
		}

		/* Effect Draw */
		private void drawNextPageAnimEffect(Canvas c)
		{
			// background now bitmap
			DrawImage draw1 = new DrawImage();
			// Current page is shifted left by move while the next page follows directly to its
			// right, e.g. viewW 1080 and move 400 put the seam at x 680.
			draw1.draw(c, loadBackGroundImage(mode), 0 - move, 0, viewW  - move, viewH);
			
			// background next bitmap
			DrawImage draw2 = new DrawImage();
			draw2.draw(c, loadBackGroundImage(nextMode), viewW  - move, 0, viewW * 2 - move, viewH);
			
			// advance the animation
			move += 200;
		}
		
		private void drawPrevPageAnimEffect(Canvas c)
		{
			// background now bitmap
			DrawImage draw1 = new DrawImage();
			draw1.draw(c, loadBackGroundImage(mode), 0 + move, 0, viewW  + move, viewH);
			
			// background next bitmap
			bmp = loadBackGroundImage(nextMode);
			// The next background is drawn only if it exists and has not been recycled; the
			// current page is drawn without this check.
			if (bmp != null && !bmp.isRecycled()) {
				DrawImage draw2 = new DrawImage();
				// The incoming page enters from the left, starting one view width off screen and
				// ending at x 0 when move equals viewW.
				draw2.draw(c, bmp, -viewW + move, 0, 0 + move, viewH);
			}

			// advance the animation
			move += 200;
		}
		
		/* Draw screen of game */
		private void drawStartView(Canvas c)
		{

			// loading background
			bmp = loadBackGroundImage(mode);
			// When the background has been recycled, startBack is reloaded; bmp is always replaced
			// by startBack, which must already be loaded otherwise.
			if (bmp.isRecycled()) {
				startBack = loadSmallBitmap(R.drawable.bg_human);
			}
			bmp = startBack;
			
			mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
	    	
			mRectGameBack2 = new RectF();
			mRectGameBack2.left = 0;
			mRectGameBack2.top = 0;
			mRectGameBack2.right = viewW;
			mRectGameBack2.bottom = viewH;
	    	
	    	c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
	    	
			SharedPreferences pre = mGA.getPreferences(0);
	    	// The cheat button and saved money show only when the boolean stored under key "21" is
	    	// true.
	    	boolean tempCheat = pre.getBoolean(String.valueOf(21), false);
	    	if (tempCheat) {
	    		// The cheat bitmap is loaded lazily and reloaded after recycling, so it survives
	    		// bitmaps being freed between frames.
	    		if ((cheatButton == null) || cheatButton.isRecycled()) {
	    			cheatButton = loadSmallBitmap(R.drawable.cheat);
	    		}
	    		bmp = cheatButton;
	    		mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		    	
				mRectGameBack2 = new RectF();
				mRectGameBack2.left = 0;
				mRectGameBack2.top = 0;
				// The cheat button fills the top-left 15 percent of the view in each direction,
				// e.g. 162 by 108 pixels on a 1080 by 720 view.
				mRectGameBack2.right = (float) (viewW * 0.15);
				mRectGameBack2.bottom = (float) (viewH * 0.15);
		    	
		    	c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
				
		    	Paint paint = new Paint();
		    	paint.setAntiAlias(true);
		    	paint.setTextSize(30);
		    	paint.setTypeface(Typeface.DEFAULT_BOLD);
		    	paint.setColor(Color.BLACK);
		    	
		    	paint.setTextAlign(Paint.Align.RIGHT);
		    	int temp = pre.getInt("money", 0);
		    	
		    	// Right-aligned at 14 percent of the width so the amount ends just inside the 15
		    	// percent wide button.
		    	c.drawText(String.valueOf("$" + temp), (int)(viewW * 0.14), (int)(viewH * 0.1), paint);
	    	}
		}
		
		private void drawSettingView(Canvas c)
		{
			bmp = loadBackGroundImage(mode);
			
			mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
	    	
			mRectGameBack2 = new RectF();
			mRectGameBack2.left = 0;
			mRectGameBack2.top = 0;
			mRectGameBack2.right = viewW;
			mRectGameBack2.bottom = viewH;
	    	
	    	c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
	    	
			Paint paint = new Paint();
	    	paint.setAntiAlias(true);
	    	paint.setTextSize(30);
	    	paint.setTypeface(Typeface.DEFAULT_BOLD);
	    	paint.setColor(Color.BLACK);
	    	
	    	paint.setTextAlign(Paint.Align.RIGHT);

	    	// Each value is right-aligned at textRight of the width; rows sit at 37, 49, 60 and 71
	    	// percent of the height.
	    	c.drawText(String.valueOf(day), (float)(viewW * textRight), (float)(viewH * 0.37), paint);
	    	c.drawText(String.valueOf("$" + money), (float)(viewW * textRight), (float)(viewH * 0.49), paint);
	    	
	    	SharedPreferences pre = mGA.getPreferences(0);
	    	int served = pre.getInt("served", 0);
	    	c.drawText(String.valueOf(served), (float)(viewW * textRight), (float)(viewH * 0.6), paint);

	    	int lost = pre.getInt("lost", 0);
	    	c.drawText(String.valueOf(lost), (float)(viewW * textRight), (float)(viewH * 0.71), paint);
	    	
		}
		
	}

}
