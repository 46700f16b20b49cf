package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/*
 * Surface view of the game. Draws the button bar, the falling burger items
 * and the finished burger items sliding away to the right.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	static final int top 		= 5;
	static final int bottom 	= 17;

	class GameThread extends Thread {

		//---------------------------------------------------------------------------------------------------
		// Draws the grid of buttons at the bottom of the view
		//---------------------------------------------------------------------------------------------------
		private void drawButton(Canvas c) {
			int i = 0;
			Bitmap bitmap_backgnd;
			for (int y = 0; y < buttonNumH; y++) {
				for (int x = 0; x < buttonNumW; x++) {
					bitmap_backgnd = yBlank;
					if (isButtonClose(i)) bitmap_backgnd = bClose;
					// In game 31 the buttons at indices 7 and 15, the last column of each of the
					// two rows, always show blank even when marked closed.
					if (nextGame == 31 && ((i == 7) || (i == 15)) ) bitmap_backgnd = yBlank;
					
					// Falling back to bClose covers an unloaded yBlank; if both are null the
					// recovery block below reloads from resources before drawing.
					if (bitmap_backgnd == null) bitmap_backgnd = bClose;
					// Incremented before the recovery checks, so those checks test the index of
					// the next button rather than the one being drawn.
					i++;
					if (bitmap_backgnd == null) {
						Log.e("yummy","button is null:"+String.valueOf(i));
						if (isButtonClose(i) && bClose == null){
							bClose = LoadSmallBitmapWithCompress(R.drawable.close_btn);
							bitmap_backgnd =bClose;
						}
						if (nextGame == 31 && ((i == 7) || (i == 15)) && yBlank == null){
							yBlank = LoadSmallBitmapWithCompress(R.drawable.blank);
							bitmap_backgnd =yBlank;
						}
						if (bitmap_backgnd == null && bClose == null){
							bClose = LoadSmallBitmapWithCompress(R.drawable.close_btn);
							bitmap_backgnd =bClose;
						}
						// With no bitmap even after reloading, this cell is skipped instead of
						// drawing a null bitmap.
						if (bitmap_backgnd == null) continue;
					}
					mRectButton1 = new Rect(0, 0, bitmap_backgnd.getWidth(),
							bitmap_backgnd.getHeight());
					mRectButton2 = new RectF();
					// Buttons fill the bottom buttonNumH rows of the view; with the default 2 rows
					// the bar starts at viewH - 2 * buttonH and the items above are laid out in
					// the space left.
					int bStartH = viewH - (buttonH * buttonNumH);
					mRectButton2.left = buttonW * x;
					mRectButton2.top = buttonH * y + bStartH;
					mRectButton2.right = buttonW * (x + 1);
					mRectButton2.bottom = buttonH * (y + 1) + bStartH ;
					c.drawBitmap(bitmap_backgnd, mRectButton1, mRectButton2, null);
				}
			}
		}

		
		//---------------------------------------------------------------------------------------------------
		// Draws the items that are falling onto the burger and advances their drop
		//---------------------------------------------------------------------------------------------------
		private void drawDropBurger(Canvas c) {
			long currentDrawDropBurgerTime = System.currentTimeMillis();
			// A first call, or one after a different effect was drawn last, restarts the clock one
			// millisecond back, so dt is 1 and an item does not jump by the time spent in another
			// effect.
			if (prevDrawDropBurgerTime <= 0 || prevDrawEffect != 23) {
				prevDrawDropBurgerTime = currentDrawDropBurgerTime - 1;
			}
			long dt = currentDrawDropBurgerTime - prevDrawDropBurgerTime;
			
			// Index 0 is never drawn or advanced here; only entries in effect state 23 (dropping)
			// take part.
			for (int i = 1; i < itemTouchArray.length; i++) {
				if (itemTouchArray[i].EffectState != 23 ) continue;
				switch (itemTouchArray[i].BurgerID){
				case 1:
					bmp = pMeat;
					break;
				case 2:
					bmp = pTomato;
					break;
				case 3:
					bmp = pLettuce;
					break;
				case 4:
					bmp = pKetchup;
					break;
				case 5:
					bmp = pTop1;
					break;
				case 6:
					bmp = pDrink1;
					break;
				case 7:
					bmp = pPotato1;
					break;
				case 8:
					bmp = pBag;
					break;
				case 9:
					bmp = pBacon;
					break;
				case 10:
					bmp = pCheese;
					break;
				case 11:
					bmp = pOnion;
					break;
				case 12:
					bmp = pMustard;
					break;
				case 13:
					bmp = pTop2;
					break;
				case 14:
					bmp = pDrink2;
					break;
				case 15:
					bmp = pPotato2;
					break;
				case 16:
					bmp = pTray;
					break;
				default:
					bmp = yBlank;
					break;
				}
				
				Rect r1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
				Rect r2;
				if (itemTouchArray[i].BurgerID == 16){ // Tray
					r2 = new Rect(trayLeftP, trayTopP + itemTouchArray[i].Move, trayLeftP + trayWidthP, trayTopP + trayThickP + itemTouchArray[i].Move );
				} else if (itemTouchArray[i].BurgerID == 6 || itemTouchArray[i].BurgerID == 14){
					r2 = new Rect(drinkLeftP, drinkTopP + itemTouchArray[i].Move, drinkLeftP + drinkWidthP, drinkTopP + drinkThickP + itemTouchArray[i].Move );
				} else if (itemTouchArray[i].BurgerID == 7 || itemTouchArray[i].BurgerID == 15){
					r2 = new Rect(potatoLeftP, potatoTopP + itemTouchArray[i].Move, potatoLeftP + potatoWidthP, potatoTopP + potatoThickP + itemTouchArray[i].Move );
				} else if (itemTouchArray[i].BurgerID == 8 ){
					r2 = new Rect(bagLeftP, bagTopP + itemTouchArray[i].Move, bagLeftP + bagWidthP, bagTopP + bagThickP + itemTouchArray[i].Move );
				} else {
					// Stacked ingredients are raised by drop_burger_position layers of
					// ingredientThick2, e.g. with position 3 and thickness 10 the item lands 30
					// pixels above ingredientTop, and Move shifts it down as it falls.
					r2 = new Rect(productBurgerLeft, ingredientTop - drop_burger_position * ingredientThick2 + itemTouchArray[i].Move , productBurgerLeft + productBurgerWidth, ingredientTop + ingredientThick1 - drop_burger_position * ingredientThick2 + itemTouchArray[i].Move) ;
				}
				c.drawBitmap(bmp, r1, r2, null);

				// Advanced after drawing, so the drawn frame shows the position from before this
				// step.
				itemTouchArray[i].Drop(dt);
				// An item that reaches its Buttom limit moves to state 20 and is not drawn or
				// dropped again on later frames.
				if (itemTouchArray[i].Move >= itemTouchArray[i].Buttom){
					itemTouchArray[i].EffectState = 20;
				}
			
			}
			move = move + 50;
			// Stored only after every item has used the same dt, so all items fall the same time
			// step per frame.
			prevDrawDropBurgerTime  = currentDrawDropBurgerTime;
		}

		
		//---------------------------------------------------------------------------------------------------
		// Draws the finished burger moving to the right; the tray is kept at index 18
		//---------------------------------------------------------------------------------------------------
		private void drawSideRightMoveBurger(Canvas c) {
			long currentTime = System.currentTimeMillis();
			if (prevSideMoveTime < 0) 
				prevSideMoveTime = currentTime - 1;
			
			
			// The stack is built upward from one layer above ingredientTop; every non-tray item
			// below lowers these bounds before it is drawn.
			double currentButtom = ingredientTop + ingredientThick1 + ingredientThick2;
			double currentTop = ingredientTop + ingredientThick2;
			
			// The tray is only drawn from slot 18 and skipped in the loop below, so a tray in any
			// other slot is never drawn.
			if (SideRightMovingObject[18].BurgerID == 16){
				Bitmap trayBmp = pTray;
				Rect r1 = new Rect(0, 0, trayBmp.getWidth(), trayBmp.getHeight());
				Rect r2 = new Rect(trayLeftP, trayTopP, trayLeftP + trayWidthP, trayTopP + trayThickP );
				r2.left += SideRightMovingObject[18].Move;
				r2.right += SideRightMovingObject[18].Move;
				SideRightMovingObject[18].Move += 50;
				c.drawBitmap(trayBmp, r1, r2, null);	
				
				Paint p = new Paint();
				// Negative alphas are clamped to 0 before being passed to Paint.
				p.setAlpha(SideRightMovingObject[18].GetAlpha() >= 0 ? SideRightMovingObject[18].GetAlpha() : 0);
				// The tray is drawn twice, once opaque and then again with the faded alpha on top.
				c.drawBitmap(trayBmp, r1, r2, p);
				
			}
			
			
			
			int i;
			for (i = 0; i < SideRightMovingObject.length; i++) {
				// Because of this skip the tray branch inside the loop is never reached.
				if ( SideRightMovingObject[i].BurgerID == 16) continue;
			
				Bitmap itemBmp;
				switch (SideRightMovingObject[i].BurgerID){
				case 1:
					itemBmp = pMeat;
					break;
				case 2:
					itemBmp = pTomato;
					break;
				case 3:
					itemBmp = pLettuce;
					break;
				case 4:
					itemBmp = pKetchup;
					break;
				case 5:
					itemBmp = pTop1;
					break;
				case 6:
					itemBmp = pDrink1;
					break;
				case 7:
					itemBmp = pPotato1;
					break;
				case 8:
					itemBmp = pBag;
					break;
				case 9:
					itemBmp = pBacon;
					break;
				case 10:
					itemBmp = pCheese;
					break;
				case 11:
					itemBmp = pOnion;
					break;
				case 12:
					itemBmp = pMustard;
					break;
				case 13:
					itemBmp = pTop2;
					break;
				case 14:
					itemBmp = pDrink2;
					break;
				case 15:
					itemBmp = pPotato2;
					break;
				case 16:
					itemBmp = pTray;
					break;
				default:
					itemBmp = yBlank;
					break;
				}
				
				Rect r1 = new Rect(0, 0, itemBmp.getWidth(), itemBmp.getHeight());
				Rect r2;
				
				if (SideRightMovingObject[i].BurgerID == 16){
					r2 = new Rect(trayLeftP, trayTopP, trayLeftP + trayWidthP, trayTopP + trayThickP );
				}
				else if (SideRightMovingObject[i].BurgerID == 6 || SideRightMovingObject[i].BurgerID == 14){
					r2 = new Rect(drinkLeftP, drinkTopP, drinkLeftP + drinkWidthP, drinkTopP + drinkThickP );
				}
				else if (SideRightMovingObject[i].BurgerID == 7 || SideRightMovingObject[i].BurgerID == 15){
					r2 = new Rect(potatoLeftP, potatoTopP, potatoLeftP + potatoWidthP, potatoTopP + potatoThickP );
				}
				else if (SideRightMovingObject[i].BurgerID == 8 ){
					r2 = new Rect(bagLeftP, bagTopP, bagLeftP + bagWidthP, bagTopP + bagThickP );
				}
				else if (SideRightMovingObject[i].BurgerID == 3) { // for Lettuce
					// Lettuce and cheese use their own thickness for the layer and then add an
					// extra gap of viewH times their parTop fraction, e.g. viewH 800 and fraction
					// 0.01 gives an 8-pixel gap before the next layer.
					currentTop -= lettuceThick;
					currentButtom -= lettuceThick;
					r2 = new Rect(productBurgerLeft, (int)  currentTop , productBurgerLeft + productBurgerWidth, (int) currentButtom) ;
					// Cast to int before subtracting, so the gap is whole pixels while the
					// thickness itself stays fractional.
					currentTop -= (int)(viewH * parTopLettuceThick);
					currentButtom -= (int)(viewH * parTopLettuceThick);
				} else if (SideRightMovingObject[i].BurgerID == 10) { // for Cheese
					currentTop -= cheeseThick;
					currentButtom -= cheeseThick;
					// The cheese rectangle is extended downward by half its thickness, overlapping
					// the layer below.
					r2 = new Rect(productBurgerLeft, (int)  currentTop , productBurgerLeft + productBurgerWidth, (int) (currentButtom + 0.5 * cheeseThick )) ;
					currentTop -= (int)(viewH * parTopCheeseThick);
					currentButtom -= (int)(viewH * parTopCheeseThick);
				} else {
					currentTop -= ingredientThick2;
					currentButtom -= ingredientThick2;
					r2 = new Rect(productBurgerLeft, (int) currentTop, productBurgerLeft + productBurgerWidth, (int) currentButtom);
				}
				
				r2.left += SideRightMovingObject[i].Move;
				r2.right += SideRightMovingObject[i].Move;
				// Every item moves 50 pixels per frame whatever the elapsed time, unlike the
				// time-based drop above.
				SideRightMovingObject[i].Move += 50;
				c.drawBitmap(itemBmp, r1, r2, null);
			}

			// once any item has moved far enough, the whole sliding burger is finished
			Boolean bAllDone = false;
			for (i = 0; i < SideRightMovingObject.length; i++) {
				// With 50 added per frame, Move reaches 200 on the fourth drawn frame, and that is
				// the first value over 150.
				if ( SideRightMovingObject[i].Move > 150 ){
					SideRightMovingObject[i].EffectState = 20;
					bAllDone = true;
				}
			}
			// Clearing the array ends the slide; callers must check for null before drawing again,
			// since this method reads the array with no check.
			if ( bAllDone )	SideRightMovingObject = null;
		}
		
	}

	
	public Bitmap bClose;
	public Bitmap yBlank;
	
	public int bagLeftP;
	public int bagTopP;
	public int bagWidthP;
	public int bagThickP;
	
	public int trayLeftP;
	public int trayTopP;
	public int trayWidthP;
	public int trayThickP;
	
	public int drinkLeftP;
	public int drinkTopP;
	public int drinkWidthP;
	public int drinkThickP;
	
	public int potatoLeftP;
	public int potatoTopP;
	public int potatoWidthP;
	public int potatoThickP;
	
	public int productBurgerLeft;
	public int productBurgerWidth;
	public int ingredientTop;
	public int ingredientThick1;
	public int ingredientThick2;
	
	public double lettuceThick;
	public double cheeseThick;
	public double parTopLettuceThick;
	public double parTopCheeseThick;
	
	public Rect mRectButton1;
	public RectF mRectButton2;
	
	private int buttonNumW = 8;
	private int buttonNumH = 2;
	private int buttonW;
	private int buttonH;
	private int viewH;

	
	public Bitmap pBag;
	public Bitmap pTray;
	public Bitmap pDrink1;
	public Bitmap pDrink2;
	public Bitmap pPotato1;
	public Bitmap pPotato2;
	public Bitmap pMeat;
	public Bitmap pLettuce;
	public Bitmap pBacon;
	public Bitmap pTomato;
	public Bitmap pOnion;
	public Bitmap pCheese;
	public Bitmap pMustard;
	public Bitmap pKetchup;
	public Bitmap pTop1;
	public Bitmap pTop2;
	
	private int prevDrawEffect;
	private long prevDrawDropBurgerTime = 0;
	private long prevSideMoveTime;
	private static int move;
	private static int nextGame; 
	private static int drop_burger_position;
	
	public Bitmap bmp ;
	public BurgerObject[] itemTouchArray;
	private BurgerObject[] SideRightMovingObject;
}
