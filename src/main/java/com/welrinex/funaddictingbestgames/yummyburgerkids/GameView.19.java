package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	// for status
	private int burgerStateFlag;

	// how many time is gone?
	private long prevSideMoveTime;

	// 유저가 터치할 실제 아이템 배열
	public BurgerObject[] itemTouchArray;
	// 왼쪽으로 밀려나는 버거 아이템 객체들
	private BurgerObject[] SideLeftMovingObject;
	private static float NeedLeftMoveLength;

	// around burger
	public int ingredientThick1;
	public int ingredientThick2;
	public int ingredientTop;
	public int productBurgerLeft;
	public int productBurgerWidth;

	public static int todayMoney;

	// user's score
	public static int money;
	public static int heart1;
	public static int heart2;
	public static int heart3;
	public static int BLACK = 2;

	// for state
	public int heartLeft;
	public int heartTop;
	public int heartWidth;
	public int heartThick;
	public int stateLeft;
	public int stateTop;
	public int stateWidth;
	public int stateThick;
	public int stateFlag;
	int heartDiff;

	// 진짜 게임뷰의 사이즈
	private int viewW;
	private int viewH;

	private int buttonW;
	private int buttonH;

	public int trayLeftP;
	
	public int trayTopP;
	
	public int trayWidthP;
	
	public int trayThickP;
	
	public int potatoLeftP;

	public int potatoTopP;
	
	public int potatoWidthP;
	
	public int potatoThickP;
	
	public int drinkLeftP;
	
	public int drinkTopP;
	
	public int drinkWidthP;
	
	public int drinkThickP;
	
	public int bagLeftP;
	
	public int bagTopP;
	
	public int bagWidthP;
	
	public int bagThickP;

	// for lettuce, cheese
	public double parTopLettuceThick;
	public double parTopCheeseThick;

	public int tutorial;
	
	//for lettuce, cheese
	public double lettuceThick;
	public double cheeseThick;
	
	/******************************************************************************/
	public Bitmap bmp;
	public Bitmap pTray;
	public Bitmap pMeat;
	public Bitmap pTomato;
	public Bitmap pLettuce;
	public Bitmap pKetchup;
	public Bitmap pTop1;
	public Bitmap pTop2;
	public Bitmap pDrink1;
	public Bitmap pDrink2;
	public Bitmap pPotato1;
	public Bitmap pPotato2;
	public Bitmap pBag;
	public Bitmap pBacon;
	public Bitmap pCheese;
	public Bitmap pOnion;
	public Bitmap pMustard;
	public Bitmap yBlank;
	public Bitmap arrow;
	public Bitmap noooo;
	
	public Bitmap heart_black;
	public Bitmap heart_red;
	
	/******************************************************************************/
	public Rect mRectGameBack1;
	public RectF mRectGameBack2;
	
	/******************************************************************************/
	static final int top = 5;
	static final int bottom = 17;
	
    /******************************************************************************/
	private static int nextGame;

	   private enum NerdDrawModeType {
	        Color,
	        String,
	        None
	    }
	   
	   /******************************************************************************/
	   class GameThread extends Thread
	   {
		   /******************************************************************************/
		   /******************************************************************************/
		   // draws the burger, tray and side items sliding off to the left
		   private void drawSideLeftMoveBurger(Canvas c)
		   {
		       long currentLeftMoveTime = System.currentTimeMillis();
		       Bitmap bmp = null;
		       Rect src = null;
		       Rect dst = null;
		       
		       // A zero or negative timestamp marks the first frame of a slide; backdating it by 1
		       // ms keeps the first elapsed time positive instead of zero.
		       if (prevSideMoveTime <= 0)
		       {
		           prevSideMoveTime = currentLeftMoveTime - 1; // 1ms
		       }
		       
		       // The stack is built upward from the bottom: each ingredient shifts both edges up
		       // before drawing. For example, with ingredientTop 500, ingredientThick1 40 and
		       // ingredientThick2 30, the first plain layer spans 470 to 510 and the next spans
		       // 440 to 480.
		       double currentButtom = ingredientTop + ingredientThick1 + ingredientThick2;       
		       double currentTop = ingredientTop + ingredientThick2;

		       
		       //----------------------------------------------------------------------------------------------------------
		       // Tray
		       //----------------------------------------------------------------------------------------------------------
		       if (SideLeftMovingObject[18].BurgerID == 16)
		       {
		              bmp = pTray;
		              src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		              dst = new Rect(trayLeftP, trayTopP, trayLeftP + trayWidthP, trayTopP + trayThickP);
		                  
		              dst.left -= SideLeftMovingObject[18].Move;
		              dst.right -= SideLeftMovingObject[18].Move;
		              // The offset already applied above is the one from before this call, so the
		              // new movement shows up only on the next frame.
		              SideLeftMovingObject[18].MoveWithAccelation(currentLeftMoveTime - prevSideMoveTime, false);

		              Paint paint = new Paint();
		              // A negative alpha from GetAlpha is clamped to 0 so a fully faded item stays
		              // invisible.
		              paint.setAlpha(SideLeftMovingObject[18].GetAlpha() > 0 ? SideLeftMovingObject[18].GetAlpha() : 0);
		              c.drawBitmap(bmp, src, dst, paint);
		       }
		               

		       //----------------------------------------------------------------------------------------------------------
		       // Burger Ingredients
		       //----------------------------------------------------------------------------------------------------------
		       for (int i = 0; i < SideLeftMovingObject.length; i++)
		       {
		           bmp = null;
		           // Tray entries were drawn above, so they are skipped here; the case 16 branch
		           // in the switch therefore can never be reached from inside this check.
		           if (SideLeftMovingObject[i].BurgerID != 16)
		           {
		                switch (SideLeftMovingObject[i].BurgerID)
		                {
		                    case 1: bmp = pMeat; break;
		                    case 2: bmp = pTomato; break;
		                    case 3: bmp = pLettuce; break;
		                    case 4: bmp = pKetchup; break;
		                    case 5: bmp = pTop1; break;
		                    case 6: bmp = pDrink1; break;
		                    case 7: bmp = pPotato1; break;
		                    case 8: bmp = pBag; break;
		                    case 9: bmp = pBacon; break;
		                    case 10: bmp = pCheese; break;
		                    case 11: bmp = pOnion; break;
		                    case 12: bmp = pMustard; break;                    
		                    case 13: bmp = pTop2; break;
		                    case 14: bmp = pDrink2; break;
		                    case 15: bmp = pPotato2; break;
		                    case 16: break;
		                    default: bmp = yBlank;  break;
		                }
		           
		                // The switch always assigns a bitmap for IDs other than 16, and unknown
		                // IDs get yBlank, so bmp is not null at this point.
		                src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		                
		                       // The placement is chosen from itemTouchArray while the image and
		                       // offset come from SideLeftMovingObject at the same index, so the
		                       // two arrays must line up slot for slot and itemTouchArray must be
		                       // at least as long.
		                       if ((itemTouchArray[i].BurgerID == 6) ||(itemTouchArray[i].BurgerID == 14))
		                       {  // Drink
		                           dst = new Rect(drinkLeftP, drinkTopP, drinkLeftP + drinkWidthP, drinkTopP + drinkThickP);   
		                       }
		                       else if ((itemTouchArray[i].BurgerID == 7) || (itemTouchArray[i].BurgerID == 15))
		                       { //Potato
		                           dst = new Rect(potatoLeftP, potatoTopP, potatoLeftP + potatoWidthP, potatoTopP + potatoThickP);
		                       }
		                       else if (itemTouchArray[i].BurgerID == 8)
		                       {// Bag
		                           dst = new Rect(bagLeftP, bagTopP, bagLeftP + bagWidthP, bagTopP + bagThickP);
		                       }
		                       else if (itemTouchArray[i].BurgerID == 16)
		                       {
		                           dst = new Rect(trayLeftP, trayTopP, trayLeftP + trayWidthP, trayTopP + trayThickP);
		                       }
		                       else if (itemTouchArray[i].BurgerID == 3) // lettuce(채소) for lettuce view will not covered other views
		                       {
		                           // Lettuce drops by its own thickness, then the stack top rises
		                           // by only a fraction of the view height, so the next layer
		                           // overlaps it and the lettuce edge does not cover the layers
		                           // drawn earlier.
		                           currentTop -= lettuceThick; // for relative top.
		                           currentButtom -= lettuceThick;                           
		                           
		                           dst = new Rect(productBurgerLeft, (int) currentTop, productBurgerLeft + productBurgerWidth, (int) currentButtom);	
		                           
		                           // The step is cast to int before it is subtracted, so each
		                           // lettuce layer moves the stack by a whole number of pixels.
		                           currentTop = currentTop - (int)(viewH * parTopLettuceThick);
		                           currentButtom = currentButtom - (int)(viewH * parTopLettuceThick);
		                       }
		                       else if (itemTouchArray[i].BurgerID == 10) // cheese for cheese view will not covered other views
		                       {
		                               currentTop -= cheeseThick; // for relative top.
		                               currentButtom -= cheeseThick;
		                               
		                               // Cheese extends half its thickness below its slot so it
		                               // drapes over the layer beneath. For example, with
		                               // cheeseThick 20 the bottom edge sits 10 pixels lower.
		                               dst = new Rect(productBurgerLeft, (int) currentTop, productBurgerLeft + productBurgerWidth, (int)(currentButtom + cheeseThick * 0.5));
		                               currentTop = currentTop - (int)(viewH * parTopCheeseThick);
		                               currentButtom = currentButtom - (int)(viewH * parTopCheeseThick);
		                       }
		                       else
		                       {
		                           currentTop -= ingredientThick2;        
		                           currentButtom -= ingredientThick2;        

		                           dst = new Rect(productBurgerLeft, (int) currentTop, productBurgerLeft + productBurgerWidth, (int) currentButtom);
		                       }
		                
		                // Both horizontal edges shift by the same amount, so the width stays fixed
		                // while the item slides left.
		                dst.left -= SideLeftMovingObject[i].Move;
		                dst.right -= SideLeftMovingObject[i].Move;

		                SideLeftMovingObject[i].MoveWithAccelation(currentLeftMoveTime - prevSideMoveTime, false);

		                Paint paint = new Paint();   
		                paint.setAlpha(SideLeftMovingObject[i].GetAlpha() > 0 ? SideLeftMovingObject[i].GetAlpha() : 0);    
		                c.drawBitmap(bmp, src, dst, paint);
		           }
		           
		       }

		       // end of slide check
		       Boolean delFlag = false;
		       for (int i = 0; i < SideLeftMovingObject.length; i++)                 
		       {
		           // 이동 거리가 오버 되면
		           if (SideLeftMovingObject[i].Move > NeedLeftMoveLength)
		           {
		               SideLeftMovingObject[i].EffectState = 20;
		               delFlag = true;
		           }           
		       }
		       if (delFlag)
		       {
		           // Dropping the array ends the slide; callers must check for null before drawing
		           // again, because this method dereferences the array without any check.
		           SideLeftMovingObject = null;
		       }

		       // The timestamp is saved last so the next frame measures the full interval since
		       // this frame.
		       prevSideMoveTime = currentLeftMoveTime;
		   }

		   /******************************************************************************/
		   /******************************************************************************/
		   // draws today's money, hearts, state image and tutorial hint
		   private void drawGameScore(Canvas c)
		   {
		       // Canvas Draw 사용할 것
		       Paint paint = new Paint();
		       paint.setAntiAlias(true);
		       paint.setTextSize(30);
		       paint.setTextAlign(Paint.Align.CENTER);
		       paint.setTypeface(Typeface.DEFAULT_BOLD);
		       
		       paint.setColor(Color.BLACK);
		       // This shows todayMoney, not the running money total.
		       String aa = "$" + String.valueOf(todayMoney); // not money
		       c.drawText(aa, (int)(viewW * 0.43), (int)(viewH * 0.05), paint);

		       ///////////////////////////////////////////////////////////////////////////////////////////////////
		       // state and heart
		       ///////////////////////////////////////////////////////////////////////////////////////////////////
		       
		       if (nextGame == 34){   
		    	   for (int i = 0; i < 3; i ++){
		    		   if (i==0){
		    			   if (heart1 == BLACK){
		    				   // Each drawn heart is stored in the outer bmp field, so that field
		    				   // keeps the last heart after this method returns.
		    				   bmp = heart_black;
		    			   }else{
                      	     bmp = heart_red; 
		    			   }
                       	  
			               }else if (i==1){
			            	   if (heart2 == BLACK){
	                    		   bmp = heart_black;
	                    	   }else{
	                    		   bmp = heart_red; 
	                    	   }
	                    	   
	                       }else if (i==2){
	                    	   if (heart3 == BLACK){
	                    		   bmp = heart_black;
	                    	   }else{
	                    		   bmp = heart_red; 
	                    	   }
			               }

		    		   Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight()); 
		    		   // Hearts sit side by side, each heartDiff pixels to the right of the one
		    		   // before.
		    		   Rect dst = new Rect(heartLeft + heartDiff * i, heartTop, heartLeft + heartWidth + heartDiff * i, heartTop + heartThick);    
 
		    		   c.drawBitmap(bmp, src, dst, null);
		    	   }
		       }
		      
		      if (stateFlag == 3)
		      {
		        Bitmap noBmp = noooo;
		        Rect src = new Rect(0, 0, noBmp.getWidth(), noBmp.getHeight());
		        Rect dst = new Rect(stateLeft, stateTop, stateLeft + stateWidth, stateTop + stateThick);
		        c.drawBitmap(noBmp, src, dst, null);
		      }

		       // tutorial arrow image
		      if (money < 20 && burgerStateFlag != 3) {
		         
		         // A tutorial value of 0 becomes 6, so the arrow defaults to the sixth button;
		         // tutorial is taken as a 1-based button index.
		         if (tutorial == 0 ){
		            tutorial = 6;
		         }
		         // For example, with tutorial 6 and buttonW 80 the arrow starts at x = 400 on the
		         // bottom button row.
		         int left = buttonW * (tutorial-1);
		         int top = viewH - buttonH;
		         int width = buttonW;
		         int height = buttonH;

		         Rect src = new Rect(0, 0, arrow.getWidth(), arrow.getHeight());
		         Rect dst = new Rect(left, top, left + width, top + height);

		         c.drawBitmap(arrow, src, dst, null);
		         
		         paint.setAntiAlias(true);
		         paint.setTextSize(24);
		         paint.setTypeface(Typeface.DEFAULT_BOLD);
		          
		         paint.setColor(Color.BLUE);
		         aa = "Tutorial until $20";
		         // The x position of 3.5 button widths is the center of a six-button row, matching
		         // the CENTER text alignment set above.
		         c.drawText(aa, (int)(buttonW * 3.5), (int)(viewH * 0.15), paint);
		      }
		      
		   }
		   
		   /******************************************************************************/
		   /******************************************************************************/
		   // draws a whole bitmap into the given destination rectangle
		   class DrawImage
		    {
		    	private void draw(Canvas canvas, Bitmap bm, float dstleft, float dsttop, float dstright, float dstbottom) {
		    		// These rectangles are stored in outer fields and replaced on every call, so
		    		// they only hold the source and target of the most recent draw.
		    		mRectGameBack1 = new Rect(0, 0, bm.getWidth(), bm.getHeight());				
					mRectGameBack2 = new RectF();
		    		mRectGameBack2.left = dstleft;
		    		mRectGameBack2.top = dsttop;
		    		mRectGameBack2.right = dstright;
		    		mRectGameBack2.bottom = dstbottom;
		    		canvas.drawBitmap(bm, mRectGameBack1, mRectGameBack2, null);
		    	}
		    }
	   }
}
