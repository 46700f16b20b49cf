package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

/**
 * Surface view for the burger game; GameThread builds each order and draws the stack the player is
 * assembling from itemTouchArray.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	static final int top = 5;
	static final int bottom = 17;

	public static int burgerMoney = 0;
	static public int level = 0;

	public Bitmap pMeat;			//item MEAT(PATTY) 1
	public Bitmap pTomato;			//item TOMATO 2
	public Bitmap pLettuce;			//item LETTUCE 3
	public Bitmap pKetchup;			//item KETCHUP 4
	public Bitmap pTop1;			//item MAX_BURGER 5
	public Bitmap pDrink1;			//item MAX_DRINK 6
	public Bitmap pPotato1;			//item MAX_POTATO 7
	public Bitmap pBag;				//item MAX_BAG 8
	public Bitmap pBacon;			//item MEAT(BACON) 9
	public Bitmap pCheese;			//item CHEESE 10
	public Bitmap pOnion;			//item ONION 11
	public Bitmap pMustard;			//item MUSTARD 12
	public Bitmap pTop2;			//item MIN_BURGER 13
	public Bitmap pDrink2;			//item MIN_DRINK 14
	public Bitmap pPotato2;			//item MIN_POTATO 15
	public Bitmap pTray;			//item TRAY 16
	public Bitmap bmp;
	public Bitmap bottomBurger1;
	public Bitmap yBlank;
	public RectF mRectGameBack2;//rect F for game background
	public Rect mRectGameBack1;//rect for game background

	public BurgerObject[] orderBurger;
	public BurgerObject[] productBurger;
	public BurgerObject[] itemTouchArray;

	private static int SIDE_MOVING_STATE_FLAG = -2300;
	private static int drop_burger_position;

	private static int effect;
	private static int nextGame;

	private int viewH;
	private int BURGER_SIZE;

	public double cheeseThick, lettuceThick, parTopLettuceThick, parTopCheeseThick;
	public int trayLeftP, trayTopP, trayWidthP, trayThickP;
	public int potatoLeftP, potatoTopP, potatoWidthP, potatoThickP;
	public int bagLeftP, bagTopP, bagWidthP, bagThickP;
	public int drinkLeftP, drinkTopP, drinkWidthP, drinkThickP;
	public int productBurgerLeft, productBurgerWidth;
	public int ingredientTop, ingredientThick1, ingredientThick2;

	//generate burger
	int rate;
	boolean check;
	int beforItem;
	//check order
	boolean potato;
	boolean juice;
	boolean packages;

	// Game mode variables and types
	private enum GameModeType { Normal, Memorize, Confusing }
	private GameModeType GameMode = GameModeType.Normal;

	// Nerd mode game play variables and types
	private enum NerdDrawModeType { Color, String, None }
	private NerdDrawModeType NerdDrawMode = NerdDrawModeType.None;
	private NerdDrawModeType PrevNerdDrawMode = NerdDrawModeType.None;
	class GameThread extends Thread {

		/**
		 * Fills orderBurger with a random order: slot 0 is the bottom bun, slot 1 the first patty,
		 * then the middle ingredients, sauces and top bun. Slots 16, 17 and 18 hold the drink,
		 * potato and bag or tray, and slot 19 holds the changed-ingredient marker. BURGER_SIZE
		 * must be above 20, because slot 20 is written in Memorize mode.
		 */
		private void generateBurger() {

			// ********** Nerd Burger **********
			if (GameView.this.GameMode == GameModeType.Confusing) {
				// Check nerd mode.
				if (new Random().nextInt(10) % 2 == 0) {
					GameView.this.NerdDrawMode = NerdDrawModeType.Color;
				} else {
					GameView.this.NerdDrawMode = NerdDrawModeType.String;
				}
				// Check toggle mode
				if (GameView.this.PrevNerdDrawMode != GameView.this.NerdDrawMode) {
					if (GameView.this.NerdDrawMode == NerdDrawModeType.String) {
						releaseNerdColorImage();
						loadNerdStringImage();
					} else if (GameView.this.NerdDrawMode == NerdDrawModeType.Color) {
						releaseNerdStringImage();
						loadNerdColorImage();
					}
				}
			} // End if nerd mode

			burgerMoney = 0;	//init burger money
			beforItem = 1;		//init before item

			//create order burger
			orderBurger = new BurgerObject[BURGER_SIZE];

			for(int i = 0; i < orderBurger.length; i++)
				orderBurger[i] = new BurgerObject();

			//set bottom bun and first patty
			orderBurger[0].BurgerID = bottom;
			orderBurger[1].BurgerID = 1;

			//mid material arrangement
			Random rnd = new Random();
			int ran;

			//mid material number
			ran = rnd.nextInt(1000);
			// For example, level 4 gives ran % 5 + 2, which is 2 to 6 middle items; the range
			// grows as the level rises.
			int meatnumber = ran % ((level + 6) / 2) + 2;
			if(nextGame == 33){
				ran = rnd.nextInt(1000);
				rate = ran % 3;
				if (rate==0) meatnumber = 2;
				else if (rate==1) meatnumber = 3;
				else if (rate==2) meatnumber = 4;
			}

			// Money is fixed from the count before the Confusing-mode cap below, so a capped order
			// still pays for its uncapped size.
			burgerMoney = meatnumber + 2;

			// Burger limit set in nerd mode.
			if (GameView.this.GameMode == GameModeType.Confusing && GameView.this.NerdDrawMode == NerdDrawModeType.String) {
				meatnumber = Math.min(meatnumber, 6);
			} else if (GameView.this.GameMode == GameModeType.Confusing && GameView.this.NerdDrawMode == NerdDrawModeType.Color) {
				meatnumber = Math.min(meatnumber, 8);
			}

			//set ingredient at stack
			for(int i=0;i<meatnumber;i++){
				// meat, tomato, lettuce, cheese, onion, bacon
				int[] NextItem = {1,2,3,10,11,9};
				ran = rnd.nextInt(1000);

				//stage level => ingredient rate / growing
				if (level == 1) rate = ran % 3;
				else if (level < 7) rate = ran % 4;
				else if (level < 9) rate = ran % 5;
				else rate = ran % 6;

				//accumulate same ingredient
				if (beforItem != NextItem[rate]) {	//check not same
					beforItem = NextItem[rate];
					//set next ingredient
					orderBurger[i + 2].BurgerID = NextItem[rate];
				}
				else i=i-1;
			}

			//ketchup
			boolean is_ketchup = false;
			check = checkBool();
			if(check) is_ketchup = true; 
			else is_ketchup = false;
			//mustard
			boolean is_mustard = false;
			if (level>4){
				check = checkBool();
				if(check) is_mustard = true;
				else is_mustard = false;
			}
			// Mustard appears only together with ketchup, and goes in the slot right after it.
			if(is_ketchup == false && is_mustard == true)
				is_mustard = false;

			if(is_ketchup){
				orderBurger[meatnumber + 2].BurgerID = 4;
				burgerMoney = burgerMoney + 1;
			}

			if(is_mustard){
				orderBurger[meatnumber + 3].BurgerID = 12;
				burgerMoney = burgerMoney + 1;
			}

			//top material
			int index=0;
			if(is_ketchup){
				if(is_mustard) index = 4;
				else index = 3;
			}
			else{
				if(is_mustard) index = 3;
				else index=2;
			}
			orderBurger[meatnumber + index].BurgerID = 5;
			// The check is drawn even at level 7 or below, so the random sequence is the same at
			// every level; only above 7 can the small top bun appear.
			check = checkBool();
			if (level>7){
				if(check) orderBurger[meatnumber + index].BurgerID = 13;
			}
			// From here on meatnumber counts every item in the order, not only the middle
			// ingredients.
			meatnumber += index;

			//drink
			check = checkBool();
			if (check){
				burgerMoney = burgerMoney + 1;
				// juice, potato and packages are true when that item is absent from the order.
				// potato keeps its previous value at level 2 or below.
				juice = false;
				meatnumber += 1;
				//drink - only the big one under level 4
				if (level<4){
					orderBurger[16].BurgerID = 6;
				}
				else{//drink - big or small
					check = checkBool();
					if(check){
						orderBurger[16].BurgerID = 6;
					}
					else orderBurger[16].BurgerID = 14;
				}
			}
			else juice = true;
			//potato - over level 2
			if(level>2){
				check = checkBool();
				if(check){
					burgerMoney = burgerMoney + 1;
					potato = false;
					meatnumber = meatnumber + 1;
					//potato - only the big one under level 6
					if(level<6){
						orderBurger[17].BurgerID = 7;
					}
					else{//potato - big or small
						check = checkBool();
						if(check){
							orderBurger[17].BurgerID = 7;
						}
						else orderBurger[17].BurgerID = 15;
					}
				}
				else potato = true;
			}

			//bag or tray - every game except 31
			if (nextGame != 31) {
				burgerMoney = burgerMoney + 1;
				packages = false;
				meatnumber = meatnumber + 1;
				check = checkBool();
				if (check){
					orderBurger[18].BurgerID = 8;
				}
				else{//tray
					orderBurger[18].BurgerID = 16;
				}
			}

			productBurger = new BurgerObject[BURGER_SIZE];
			for(int i = 0; i < productBurger.length; i++)
				productBurger[i] = new BurgerObject();

			boolean checkCheese = false, checkKetchup = false;
			for(int i=0;i<orderBurger.length;i++){
				if(orderBurger[i].BurgerID == 10)	checkCheese = true;
				if(orderBurger[i].BurgerID == 4)	checkKetchup = true;
			}

			// Cheese can be left out only from level 3, and ketchup only from level 6.
			if(level<3) checkCheese = false;
			if(level<6) checkKetchup = false;

			if(checkCheese == true && checkKetchup == true)		//both true
			{
				ran = rnd.nextInt(10000);
				// With both present, each of the three outcomes comes up about one time in three.
				rate = ran % 3;		// 0: normal 1: cheese-less 2: ketchup-less
				if(rate==1){
					productBurger = noCheeseKetchup(10);
				}
				else if(rate==2){
					productBurger = noCheeseKetchup(4);
				}
			}
			else if(checkCheese == true && checkKetchup == false)	//cheese true
			{
				check = checkBool();
				if(check){
					productBurger = noCheeseKetchup(10);
				}
			}
			else if(checkCheese == false && checkKetchup == true)	//ketchup true
			{
				check = checkBool();
				if(check){
					productBurger = noCheeseKetchup(4);
				}
			}


			// A bottom ID of 0 means noCheeseKetchup did not run, so the product is copied slot by
			// slot from the order. If it did run, slot 0 already holds the bottom bun.
			if(productBurger[0].BurgerID==0)
			{
				for(int j=0;j<productBurger.length;j++)
				{
					productBurger[j] = new BurgerObject();
					productBurger[j].BurgerID = orderBurger[j].BurgerID;
				}
			}

			// ********** Memorize mode ********** 
			if (GameView.this.GameMode == GameModeType.Memorize) {
				// In Memorize mode, slot 20 is given ID 21 with alpha 0.
				orderBurger[20].BurgerID =  21;
				orderBurger[20].SetAlpha(0);
			}
		}

		/**
		 * Copies the order into productBurger, putting ID 20 wherever the given item (10 for
		 * cheese, 4 for ketchup) appears, and marks slot 19 with 18 or 19. Also plays the matching
		 * sound. Any other item leaves productBurger untouched.
		 */
		private BurgerObject[] noCheeseKetchup(int item)
		{
			switch (item){
			case 10:
				playSound(6);
				break;
			case 4:
				playSound(7);
				break;
			}

			for(int i = 0; i < orderBurger.length; i++)
			{
				switch (item){
				case 10:
					orderBurger[19].BurgerID = 18;
					if(orderBurger[i].BurgerID != 10)
						productBurger[i].BurgerID = orderBurger[i].BurgerID;
					else
						productBurger[i].BurgerID = 20;
					break;
				case 4:
					orderBurger[19].BurgerID = 19;
					if(orderBurger[i].BurgerID != 4)
						productBurger[i].BurgerID = orderBurger[i].BurgerID;
					else
						productBurger[i].BurgerID = 20;
					break;

				}
			} // End for loop
			return productBurger;
		}

		/**
		 * Draws the stack upward from the bottom bun. Each layer raises the running top and bottom
		 * by its own thickness, so the order of the slots decides the stacking.
		 */
		private void drawProductBurger(Canvas canvas) {

			double currentButtom = ingredientTop + ingredientThick1;
			double currentTop = ingredientTop;

			// The tray is drawn first so that everything else lands on top of it.
			if(itemTouchArray[18].BurgerID == 16) // tray
			{
				bmp = pTray;	
				// A tray that is being dropped, has effect state 23, or is sliding sideways is
				// drawn blank.
				if (effect == 23 && 18 == drop_burger_position || 
						itemTouchArray[18].EffectState == 23 || 
						itemTouchArray[18].EffectState == SIDE_MOVING_STATE_FLAG)
					bmp = yBlank;

				Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
				Rect dst = new Rect(trayLeftP, trayTopP, trayLeftP+trayWidthP, trayTopP+trayThickP);

				canvas.drawBitmap(bmp, src, dst, null);
			}

			bmp = bottomBurger1;
			mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
			mRectGameBack2 = new RectF();		
			mRectGameBack2.left = productBurgerLeft - (int)(viewH * 0.013);
			mRectGameBack2.top = ingredientTop;
			mRectGameBack2.right = productBurgerLeft + productBurgerWidth + (int)(viewH * 0.013);
			mRectGameBack2.bottom = ingredientTop + ingredientThick1 + (int)(viewH * 0.013);
			canvas.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

			//items number
			for(int i = 1; i < BURGER_SIZE; i++)
			{
				switch(itemTouchArray[i].BurgerID)
				{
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
					// Bottom bun, empty slots and any other id are drawn blank.
				default:
					bmp = yBlank;
					break;
				}

				// Items with effect state 23 or that are sliding sideways still take up their
				// height but are drawn blank.
				if(itemTouchArray[i].EffectState == 23 || 
						itemTouchArray[i].EffectState == SIDE_MOVING_STATE_FLAG)
					bmp = yBlank;

				Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
				Rect dst;
				// Drinks, potatoes and bags use fixed rectangles and do not move the stack height.
				if(itemTouchArray[i].BurgerID == 6 || itemTouchArray[i].BurgerID == 14)
				{
					dst = new Rect(drinkLeftP, drinkTopP, drinkLeftP+drinkWidthP, drinkTopP+drinkThickP);
				}
				else if(itemTouchArray[i].BurgerID == 7 || itemTouchArray[i].BurgerID == 15)
				{
					dst = new Rect(potatoLeftP, potatoTopP, potatoLeftP+potatoWidthP, potatoTopP+potatoThickP);
				}
				else if(itemTouchArray[i].BurgerID == 8)
				{
					dst = new Rect(bagLeftP, bagTopP, bagLeftP+bagWidthP, bagTopP+bagThickP);
				}
				else if(itemTouchArray[i].BurgerID == 16)
				{
					// The tray in the loop gets an empty rectangle because it was already drawn
					// before the bottom bun.
					dst = new Rect(0, 0, 0, 0);
				}
				else if(itemTouchArray[i].BurgerID == 3)
				{
					currentTop = currentTop - lettuceThick;
					currentButtom = currentButtom - lettuceThick;
					dst = new Rect(productBurgerLeft, (int)currentTop, 
							productBurgerLeft + productBurgerWidth, (int)currentButtom);
					// After lettuce, the stack sits an extra viewH * parTopLettuceThick higher, so
					// the next layer overlaps it.
					currentTop = currentTop - (int)(viewH * parTopLettuceThick);
					currentButtom = currentButtom - (int)(viewH * parTopLettuceThick);
				}
				else if(itemTouchArray[i].BurgerID == 10)
				{
					currentTop = currentTop - cheeseThick;
					currentButtom = currentButtom - cheeseThick;					
					// The cheese rectangle reaches half its own thickness below the running
					// bottom, so it droops over the layer beneath.
					dst = new Rect(productBurgerLeft, (int)currentTop, 
							productBurgerLeft + productBurgerWidth, (int)(cheeseThick * 0.5 + currentButtom));					
					currentTop = currentTop - (int)(viewH * parTopCheeseThick);
					currentButtom = currentButtom - (int)(viewH * parTopCheeseThick);
				}
				else
				{
					currentTop = currentTop - ingredientThick2;
					currentButtom = currentButtom - ingredientThick2;
					dst = new Rect(productBurgerLeft, (int)currentTop, 
							productBurgerLeft + productBurgerWidth, (int)currentButtom);
				}

				Paint paint = new Paint();

				canvas.drawBitmap(bmp, src, dst, paint);
			} // End for loop
		}

	} // End GameThread
} // End GameView
