package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface view holding the bitmaps and layout numbers used to draw an ordered burger. The stack is
 * built upward from ingredientTop, and the side items go in fixed boxes.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
    public Bitmap oTray;
    public Bitmap oBag;
    
    /** Ingredient  */
    // 1.Left->Right
    public Bitmap pMeat;
    public Bitmap pTomato;
    public Bitmap pLettuce;
    public Bitmap pKetchup;
    public Bitmap pBacon;
    public Bitmap pCheese;
    public Bitmap pOnion;
    public Bitmap pMustard;

    /**
     * Vertical step in pixels that lettuce and cheese take instead of ingredientThick2 when
     * stacked.
     */
    public double lettuceThick;		//specific ingredient size
    public double cheeseThick;
    
    public Bitmap bmp;

	// 2.Top->Bottom
    public Bitmap pTop1;  					//Top1
    public Bitmap pTop2;					//Top2
    public Bitmap bottomBurger2;
    
    // 3.yBlank
    public Bitmap yBlank;

    public int ingredientTop, ingredientThick1, ingredientThick2;
    /**
     * Horizontal span shared by every stacked layer of the order burger.
     */
    public int orderBurgerLeft = 0, orderBurgerWidth = 0;
    
    // 4.Secret
    private Bitmap pSecret;
    
	public Bitmap pPotato1;
	public Bitmap pDrink1;
	public Bitmap pPotato2;
	public Bitmap pDrink2;
	public Bitmap noCheese;
	public Bitmap noKetchup;
	
	public int potatoLeft, potatoTop, potatoWidth, potatoThick;
	public int drinkLeft, drinkTop, drinkWidth, drinkThick;
	public int nocheeseLeft, nocheeseTop, nocheeseWidth, nocheeseThick;	
	public int packagesLeft, packagesTop, packagesWidth, packagesThick;	
	
    /**
     * Drawn in array order. Each stacked entry lands above the previous one, so index 0 is the
     * lowest layer.
     */
    public BurgerObject[] orderBurger;
    /**
     * Fraction of viewH added as extra upward gap after a lettuce layer. With viewH 800 and 0.01,
     * the next layer rises a further 8 px.
     */
    public double parTopLettuceThick = 0.0;
    public double parTopCheeseThick = 0.0;
    private int viewH;
    /**
     * Shared by both draw methods, so a frame drawn by either one sets the elapsed time the other
     * sees next.
     */
    private long prevDrawOrderBurgerTime = 0;
    
    /**
     * Render thread whose draw helpers advance the burgers' effects by the real time between
     * frames.
     */
    class GameThread extends Thread {
    	

        /**
         * Draws the order burger and its sides, advancing the fade-and-move effect for entries in
         * state 25.
         */
        private void drawOrderBurger(Canvas canvas) {
        	long currentDrawOrderBurgerTime = System.currentTimeMillis();
            // On the first frame there is no previous time. Backdating by 1 ms gives a 1 ms step
            // instead of a step equal to the whole clock value.
            if (prevDrawOrderBurgerTime <= 0) {
            	prevDrawOrderBurgerTime = currentDrawOrderBurgerTime - 1;
            }
        	
            // The layer box starts one ingredientThick1 tall and is slid upward per layer. With
            // ingredientTop 500, ingredientThick1 60 and ingredientThick2 20, the first ordinary
            // layer spans 480..540 and the next spans 460..520.
            double currentButtom = ingredientTop + ingredientThick1;
            double currentTop = ingredientTop;
            
            // A null order draws nothing, but the frame time below is still recorded.
            if (orderBurger != null)
            {
            	for (int i = 0; i < orderBurger.length; i++) 
            	{       
            		switch (orderBurger[i].BurgerID) 
            		{
	            		case 1:		//meat
		            		bmp = pMeat;
		        	    	break;
	            		case 2:		//tomato
		            		bmp = pTomato;
		            		break;
	            		case 3:		//lettuce
		            		bmp = pLettuce;
		            		break;
	            		case 4:		//ketchup
		            		bmp = pKetchup;
		                	break;
	            		case 5:		//pTop1
		            		bmp = pTop1;
		                	break;
	            		case 6:		//drink1
		            		bmp = pDrink1;
		                	break;
	            		case 7:		//potato1
		            		bmp = pPotato1;
		                    break;
	            		case 8:		//oBag
		            		bmp = oBag;
		            		break;
		            	case 9:		//bacon
		            		bmp = pBacon;
		            		break;
		            	case 10:	//cheese
		            		bmp = pCheese;
		            		break;
		            	case 11:	//onion
		            		bmp = pOnion;
		            		break;
		            	case 12:	//mustard
		            		bmp = pMustard;
		            		break;
		            	case 13:	//top2
		            		bmp = pTop2;
		            		break;
		            	case 14:	//drink2
		            		bmp = pDrink2;
		            		break;
		            	case 15:	//potato2
		            		bmp = pPotato2;
		            		break;
		            	case 16:	//oTray
		            		bmp = oTray;
		            		break;
		            	case 17:	//bottomBurger2
		            		bmp = bottomBurger2;
		            		break;
		            	case 18:	//noCheese
		            		bmp = noCheese;
		            		break;
		            	case 19:	//noKetchup
		            		bmp = noKetchup;
		            		break;
		            // ID 20 falls through, so it and any unlisted ID draw yBlank. In this method
		            // that includes 21.
		            case 20: //yBlank
		            
		            default:
		            		bmp = yBlank;
		            		break;
            		}
	            	// The whole bitmap is used as the source and scaled into dst.
	            	Rect src = 	new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
	            	Rect dst;
            		// Drinks, potatoes, the no-cheese and no-ketchup marks and the bag or tray use
            		// fixed boxes. They do not move the stack, so later layers stack as if they
            		// were absent.
            		if (orderBurger[i].BurgerID == 6 || orderBurger[i].BurgerID == 14) {
            			dst = new Rect(drinkLeft, drinkTop, drinkLeft + drinkWidth, drinkTop + drinkThick);
            		} else if (orderBurger[i].BurgerID == 7 || orderBurger[i].BurgerID == 15) { 
            			dst = new Rect(potatoLeft, potatoTop, potatoLeft + potatoWidth, potatoTop + potatoThick);
            		} else if (orderBurger[i].BurgerID == 18 || orderBurger[i].BurgerID == 19) {
        				dst = new Rect(nocheeseLeft, nocheeseTop, nocheeseLeft + nocheeseWidth, nocheeseTop + nocheeseThick);
            		} else if (orderBurger[i].BurgerID == 8 || orderBurger[i].BurgerID == 16) {
            			dst = new Rect(packagesLeft, packagesTop, packagesLeft + packagesWidth, packagesTop + packagesThick);
            		} else if (orderBurger[i].BurgerID == 3) {
            			currentButtom -= lettuceThick;
            			currentTop -= lettuceThick;
            			dst = new Rect(orderBurgerLeft, (int)currentTop, orderBurgerLeft + orderBurgerWidth, (int)currentButtom);
            			// Truncated to int before subtracting, so fractional pixels of the gap are
            			// dropped.
            			currentTop -= (int)(viewH * parTopLettuceThick);
            			currentButtom -= (int)(viewH * parTopLettuceThick);
                    } else if (orderBurger[i].BurgerID == 10) { 
                    	currentTop -= cheeseThick;
                    	currentButtom -= cheeseThick;
                        dst = new Rect(orderBurgerLeft, (int)currentTop, orderBurgerLeft + orderBurgerWidth, (int)(currentButtom + cheeseThick * 0.5));
                        currentTop -= (int)(viewH * parTopCheeseThick);
                        currentButtom -= (int)(viewH * parTopCheeseThick);
                    } else {
                    	currentTop -= ingredientThick2;
                    	currentButtom -= ingredientThick2;
                    	dst = new Rect(orderBurgerLeft, (int)currentTop, orderBurgerLeft + orderBurgerWidth, (int)currentButtom);
                    }
	            	
            		// A fresh Paint per entry keeps one entry's alpha from carrying over to the
            		// next.
            		Paint p = new Paint();
            		// effect state 25: move with acceleration and fade
            		if (orderBurger[i].EffectState == 25) {
            			// Effects are driven by elapsed milliseconds, so speed does not depend on
            			// the frame rate. Only negative alpha is clamped here.
            			orderBurger[i].MoveWithAccelation(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime, Boolean.valueOf(true));
            			p.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
            		}
            		
	         		canvas.drawBitmap(bmp, src, dst, p);
            	}	
            }

            // Recorded after all entries, so every entry in a frame gets the same time step.
            prevDrawOrderBurgerTime = currentDrawOrderBurgerTime;            
        }
        
        /**
         * Same stacking as drawOrderBurger, but it also draws the secret cover (21) and the
         * fade-in and fade-out states used when memorizing.
         */
        private void drawOrderBurgerForMemorize(Canvas canvas) {
        	long currentDrawOrderBurgerTime = System.currentTimeMillis();
            if (prevDrawOrderBurgerTime <= 0) {
            	prevDrawOrderBurgerTime = currentDrawOrderBurgerTime - 1;
            }
        	
            double currentButtom = ingredientTop + ingredientThick1;
            double currentTop = ingredientTop;
            
            if (orderBurger != null)
            {
            	for (int i = 0; i < orderBurger.length; i++) 
            	{       
            		switch (orderBurger[i].BurgerID) 
            		{
	            		case 1:		//meat
		            		bmp = pMeat;
		        	    	break;
	            		case 2:		//tomato
		            		bmp = pTomato;
		            		break;
	            		case 3:		//lettuce
		            		bmp = pLettuce;
		            		break;
	            		case 4:		//ketchup
		            		bmp = pKetchup;
		                	break;
	            		case 5:		//pTop1
		            		bmp = pTop1;
		                	break;
	            		case 6:		//drink1
		            		bmp = pDrink1;
		                	break;
	            		case 7:		//potato1
		            		bmp = pPotato1;
		                    break;
	            		case 8:		//oBag
		            		bmp = oBag;
		            		break;
		            	case 9:		//bacon
		            		bmp = pBacon;
		            		break;
		            	case 10:	//cheese
		            		bmp = pCheese;
		            		break;
		            	case 11:	//onion
		            		bmp = pOnion;
		            		break;
		            	case 12:	//mustard
		            		bmp = pMustard;
		            		break;
		            	case 13:	//top2
		            		bmp = pTop2;
		            		break;
		            	case 14:	//drink2
		            		bmp = pDrink2;
		            		break;
		            	case 15:	//potato2
		            		bmp = pPotato2;
		            		break;
		            	case 16:	//oTray
		            		bmp = oTray;
		            		break;
		            	case 17:	//bottomBurger2
		            		bmp = bottomBurger2;
		            		break;
		            	case 18:	//noCheese
		            		bmp = noCheese;
		            		break;
		            	case 19:	//noKetchup
		            		bmp = noKetchup;
		            		break;
		            	// The secret cover gets its own bitmap only in this method.
		            	case 21:	//pSecret
		            		bmp = pSecret;
		            		break;
		            case 20: //yBlank
		            
		            default:
		            		bmp = yBlank;
		            		break;
            		}
	            	Rect src = 	new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
	            	
	            	Rect dst;
            		// The secret cover spans from 13 thin-layer steps above ingredientTop down to
            		// the bottom of the first slot. It is widened by drinkWidth to cover the drink
            		// too, and it does not move the stack.
            		if (orderBurger[i].BurgerID == 21) {
            			dst = new Rect(orderBurgerLeft, ingredientTop - (ingredientThick2 * 13), orderBurgerLeft + orderBurgerWidth + drinkWidth, (int)(ingredientTop + ingredientThick1));   
                    } else if (orderBurger[i].BurgerID == 6 || orderBurger[i].BurgerID == 14) {
            			dst = new Rect(drinkLeft, drinkTop, drinkLeft + drinkWidth, drinkTop + drinkThick);
            		} else if (orderBurger[i].BurgerID == 7 || orderBurger[i].BurgerID == 15) { 
            			dst = new Rect(potatoLeft, potatoTop, potatoLeft + potatoWidth, potatoTop + potatoThick);
            		} else if (orderBurger[i].BurgerID == 18 || orderBurger[i].BurgerID == 19) {
        				dst = new Rect(nocheeseLeft, nocheeseTop, nocheeseLeft + nocheeseWidth, nocheeseTop + nocheeseThick);
            		} else if (orderBurger[i].BurgerID == 8 || orderBurger[i].BurgerID == 16) {
            			dst = new Rect(packagesLeft, packagesTop, packagesLeft + packagesWidth, packagesTop + packagesThick);
            		} else if (orderBurger[i].BurgerID == 3) {
            			currentButtom -= lettuceThick;
            			currentTop -= lettuceThick;
            			dst = new Rect(orderBurgerLeft, (int)currentTop, orderBurgerLeft + orderBurgerWidth, (int)currentButtom);
            			currentTop -= (int)(viewH * parTopLettuceThick);
            			currentButtom -= (int)(viewH * parTopLettuceThick);
                    } else if (orderBurger[i].BurgerID == 10) { 
                    	currentTop -= cheeseThick;
                    	currentButtom -= cheeseThick;
                        dst = new Rect(orderBurgerLeft, (int)currentTop, orderBurgerLeft + orderBurgerWidth, (int)(currentButtom + cheeseThick * 0.5));
                        currentTop -= (int)(viewH * parTopCheeseThick);
                        currentButtom -= (int)(viewH * parTopCheeseThick);
                    } else {
                    	currentTop -= ingredientThick2;
                    	currentButtom -= ingredientThick2;
                    	dst = new Rect(orderBurgerLeft, (int)currentTop, orderBurgerLeft + orderBurgerWidth, (int)currentButtom);
                    }
	            	Paint p = new Paint();
            		   			
            		// The cover's alpha is clamped to 0..255 first. An effect state below may then
            		// replace it.
            		if (orderBurger[i].BurgerID == 21) {
            			int setAlpha;
            			if (orderBurger[i].GetAlpha() < 0)
            				setAlpha = 0;
            			else if (orderBurger[i].GetAlpha() > 255)
            				setAlpha = 255;
            			else
            				setAlpha = orderBurger[i].GetAlpha();
            			p.setAlpha(setAlpha);
            		}
            		
            		// effect states: 25 move with acceleration, 28 raise alpha, 29 lower alpha
            		if (orderBurger[i].EffectState == 25) {
            			orderBurger[i].MoveWithAccelation(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime, Boolean.valueOf(true));
            			p.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
            		} else if (orderBurger[i].EffectState == 28) {
            			orderBurger[i].IncreaseAlpha(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime);
            			p.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
            		} else if (orderBurger[i].EffectState == 29) {
            			// Falling alpha only needs its upper bound clamped.
            			orderBurger[i].DecreaseAlpha(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime);
            			p.setAlpha(orderBurger[i].GetAlpha() <= 255 ? orderBurger[i].GetAlpha() : 255);
            		}
            		
	         		canvas.drawBitmap(bmp, src, dst, p);
            	}	
            }
            
            prevDrawOrderBurgerTime = currentDrawOrderBurgerTime;            
        }
        
    }

}
