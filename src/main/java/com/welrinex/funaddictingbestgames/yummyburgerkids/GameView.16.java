package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	public BurgerObject[] orderBurger;
	public Bitmap pMeatColor;
	public Bitmap pTomatoColor;
	public Bitmap pLettuceColor;
	public Bitmap pKetchupColor;
	public Bitmap pTop1Color;
	public Bitmap pDrink1Color;
	public Bitmap pPotato1Color;
	public Bitmap oBag;

	public Bitmap pBaconColor;
	public Bitmap pCheeseColor;
	public Bitmap pOnionColor;
	public Bitmap pMustardColor;
	public Bitmap pTop2Color;
	public Bitmap pDrink2Color;
	public Bitmap pPotato2Color;
	public Bitmap oTray;
	public Bitmap pBottomBurger2Color;

	public Bitmap pMeatString;
	public Bitmap pTomatoString;
	public Bitmap pLettuceString;
	public Bitmap pKetchupString;
	public Bitmap pTop1String;
	public Bitmap pDrink1String;
	public Bitmap pPotato1String;
	public Bitmap yBlank;

	public Bitmap pBaconString;
	public Bitmap pCheeseString;
	public Bitmap pOnionString;
	public Bitmap pMustardString;
	public Bitmap pTop2String;
	public Bitmap pDrink2String;
	public Bitmap pPotato2String;
	public Bitmap pBottomBurgerString;

	public Bitmap arrowLandscape;

	public Bitmap noCheese;
	public Bitmap noKetchup;

	public int nocheeseLeft;
	public int nocheeseTop;
	public int nocheeseWidth;
	public int nocheeseThick;

	public int drinkLeft;
	public int drinkTop;
	public int drinkWidth;
	public int drinkThick;

	public int potatoLeft;
	public int potatoTop;
	public int potatoWidth;
	public int potatoThick;

	public int packagesLeft;
	public int packagesTop;
	public int packagesWidth;
	public int packagesThick;

	private int buttonW;
	private int buttonH;
	private int viewH;

	private long prevDrawOrderBurgerTime = 0L;

class GameThread extends Thread {

		/**
		 * Draws the current order either as coloured pictures or as word labels. Stacked layers go
		 * upward in array order, so index 0 should be the bottom layer. Drinks, potatoes, packages
		 * and the no-cheese/no-ketchup marks have fixed slots whatever their index.
		 */
		private void drawOrderBurgerForNerd(Canvas c,
											NerdDrawModeType drawModeType) {

			Paint paint;

			Rect dst = null, src = new Rect();
			long currentDrawOrderBurgerTime = System.currentTimeMillis();
			// On the first frame, the previous time is set 1 ms back so the first elapsed time is
			// 1 ms rather than the whole clock value.
			if (prevDrawOrderBurgerTime <= 0) {
				prevDrawOrderBurgerTime = currentDrawOrderBurgerTime - 1;
			}

			// ingredients are stacked upward starting from the bottom edge
			double buttomTopEdge = ingredientTop_NerdString + nerdWordThick;
			double topEdge = ingredientTop_NerdString;
			// In Color mode, topEdge starts one layer above the base line. With
			// ingredientTop_NerdColor = 500 and nerdColorThick = 40, topEdge is 460.
			if (drawModeType == NerdDrawModeType.Color) {
				buttomTopEdge = ingredientTop_NerdColor;
				topEdge = ingredientTop_NerdColor - nerdColorThick;
			} else if (drawModeType == NerdDrawModeType.String) {
				buttomTopEdge = ingredientTop_NerdString + nerdWordThick;
				topEdge = ingredientTop_NerdString;
			}
			Bitmap drawBitmap = null;
			if (orderBurger != null) {
				for (int i = 0; i < orderBurger.length; i++) {
					// Reset each item so a rectangle from the previous ingredient is never reused.
					src = new Rect();
					dst = null;
					if (drawModeType == NerdDrawModeType.Color) {
						switch (orderBurger[i].BurgerID) {
							case 1:
								drawBitmap = pMeatColor;
								break;
							case 2:
								drawBitmap = pTomatoColor;
								break;
							case 3:
								drawBitmap = pLettuceColor;
								break;
							case 4:
								drawBitmap = pKetchupColor;
								break;
							case 5:
								drawBitmap = pTop1Color;
								break;
							case 6:
								drawBitmap = pDrink1Color;
								break;
							case 7:
								drawBitmap = pPotato1Color;
								break;
							case 8:
								drawBitmap = oBag;
								break;

							case 9:
								drawBitmap = pBaconColor;
								break;
							case 10:
								drawBitmap = pCheeseColor;
								break;
							case 11:
								drawBitmap = pOnionColor;
								break;
							case 12:
								drawBitmap = pMustardColor;
								break;
							case 13:
								drawBitmap = pTop2Color;
								break;
							case 14:
								drawBitmap = pDrink2Color;
								break;
							case 15:
								drawBitmap = pPotato2Color;
								break;
							case 16:
								drawBitmap = oTray;
								break;
							case 17:
								drawBitmap = pBottomBurger2Color;
								break;

							case 18:
								drawBitmap = noCheese;
								break;

							case 19:
								drawBitmap = noKetchup;
								break;

							// Unknown IDs draw the blank bitmap instead of being skipped.
							default:
								drawBitmap = yBlank;
								break;
						}

						// A missing or recycled bitmap would fail in getWidth or drawBitmap, so
						// that item is left out of this frame.
						if (drawBitmap == null || drawBitmap.isRecycled())
							continue;

						src = new Rect(0, 0, drawBitmap.getWidth(),
								drawBitmap.getHeight());

						// drinks, potatoes, no-cheese/no-ketchup marks and packages
						// have fixed places; the other ingredients are stacked
						if (orderBurger[i].BurgerID != 6
								&& orderBurger[i].BurgerID != 14) {

							if (orderBurger[i].BurgerID != 7
									&& orderBurger[i].BurgerID != 15) {

								if (orderBurger[i].BurgerID != 18
										&& orderBurger[i].BurgerID != 19) {

									if (orderBurger[i].BurgerID != 8
											&& orderBurger[i].BurgerID != 16) {

										// The bottom bun is drawn at the current edge without
										// moving it, so later layers start from that same edge.
										// With topEdge = 460, the bun begins at 460.
										if (orderBurger[i].BurgerID == 17) {
											dst = new Rect(
													orderNerdBurgerLeft,
													(int) topEdge,
													orderNerdBurgerLeft
															+ nerdColorWidth,
													(int) topEdge
															+ nerdColorThick_buttom_top);
										} else {

											// Top buns are thinner than other layers: they use
											// nerdColorThick_buttom_top for both the move and the
											// height.
											if (orderBurger[i].BurgerID == 5
													|| orderBurger[i].BurgerID == 13) {
												topEdge -= nerdColorThick_buttom_top;
												buttomTopEdge -= nerdColorThick_buttom_top;
												dst = new Rect(
														orderNerdBurgerLeft,
														(int) topEdge,
														orderNerdBurgerLeft
																+ nerdColorWidth,
														(int) topEdge
																+ nerdColorThick_buttom_top);

											} else {
												// Each normal layer moves the edge up by one
												// thickness before drawing. From 460 with a
												// thickness of 40, the layer covers 420 to 460, and
												// the next one starts at 420.
												topEdge -= nerdColorThick;
												buttomTopEdge -= nerdColorThick;
												dst = new Rect(
														orderNerdBurgerLeft,
														(int) topEdge,
														orderNerdBurgerLeft
																+ nerdColorWidth,
														(int) topEdge
																+ nerdColorThick);
											}
										}
									} else {
										dst = new Rect(packagesLeft,
												packagesTop, packagesLeft
												+ packagesWidth, packagesTop
												+ packagesThick);
									}
								} else {
									dst = new Rect(nocheeseLeft, nocheeseTop,
											nocheeseLeft + nocheeseWidth,
											nocheeseTop + nocheeseThick);
								}
							} else {
								dst = new Rect(potatoLeft, potatoTop, potatoLeft
										+ potatoWidth, potatoTop + potatoThick);
							}
						} else {
							dst = new Rect(drinkLeft, drinkTop, drinkLeft
									+ drinkWidth, drinkTop + drinkThick);
						}
					} else if (drawModeType == NerdDrawModeType.String) {

						switch (orderBurger[i].BurgerID) {
							case 1:
								drawBitmap = pMeatString;
								break;
							case 2:
								drawBitmap = pTomatoString;
								break;
							case 3:
								drawBitmap = pLettuceString;
								break;
							case 4:
								drawBitmap = pKetchupString;
								break;
							case 5:
								drawBitmap = pTop1String;
								break;
							case 6:
								drawBitmap = pDrink1String;
								break;
							case 7:
								drawBitmap = pPotato1String;
								break;
							case 8:
								drawBitmap = oBag;
								break;

							case 9:
								drawBitmap = pBaconString;
								break;
							case 10:
								drawBitmap = pCheeseString;
								break;
							case 11:
								drawBitmap = pOnionString;
								break;
							case 12:
								drawBitmap = pMustardString;
								break;
							case 13:
								drawBitmap = pTop2String;
								break;
							case 14:
								drawBitmap = pDrink2String;
								break;
							case 15:
								drawBitmap = pPotato2String;
								break;
							case 16:
								drawBitmap = oTray;
								break;
							case 17:
								drawBitmap = pBottomBurgerString;
								break;

							case 18:
								drawBitmap = noCheese;
								break;

							case 19:
								drawBitmap = noKetchup;
								break;

							default:
								drawBitmap = yBlank;
								break;
						}

						src = new Rect(0, 0, drawBitmap.getWidth(),
								drawBitmap.getHeight());

						if (orderBurger[i].BurgerID != 6
								&& orderBurger[i].BurgerID != 14) {

							if (orderBurger[i].BurgerID != 7
									&& orderBurger[i].BurgerID != 15) {

								if (orderBurger[i].BurgerID != 18
										&& orderBurger[i].BurgerID != 19) {

									if (orderBurger[i].BurgerID != 8
											&& orderBurger[i].BurgerID != 16) {

										// In word mode the bottom label spans the band between the
										// two edges without moving them. Later labels shift both
										// edges up by nerdWordThick_ForDraw, so each keeps the
										// same height.
										if (orderBurger[i].BurgerID == 17) {
											dst = new Rect(nerdWordLeft,
													(int) topEdge, nerdWordLeft
													+ nerdWordWidth_buttom,
													(int) buttomTopEdge);
										} else {
											topEdge -= nerdWordThick_ForDraw;
											buttomTopEdge -= nerdWordThick_ForDraw;
											dst = new Rect(nerdWordLeft,
													(int) topEdge, nerdWordLeft
													+ nerdWordWidth_burger,
													(int) buttomTopEdge);
										}
									} else {
										dst = new Rect(packagesLeft,
												packagesTop, packagesLeft
												+ packagesWidth, packagesTop
												+ packagesThick);
									}
								} else {
									dst = new Rect(nocheeseLeft, nocheeseTop,
											nocheeseLeft + nocheeseWidth,
											nocheeseTop + nocheeseThick);
								}
							} else {
								// Drink and potato labels share one left position and size. They
								// differ only by using potatoTop or drinkTop.
								dst = new Rect(nerdWordLeft_drink_potate,
										potatoTop, nerdWordLeft_drink_potate
										+ nerdWordWidth_drink_potate,
										potatoTop + nerdWordThick_drink_potate);
							}
						} else {
							dst = new Rect(nerdWordLeft_drink_potate, drinkTop,
									nerdWordLeft_drink_potate
											+ nerdWordWidth_drink_potate,
									drinkTop + nerdWordThick_drink_potate);
						}
					}

					// A new Paint keeps full alpha for items that are not fading, so no alpha
					// carries over from a faded item.
					paint = new Paint();
					// fading-out ingredient: move it and apply its alpha
					if (orderBurger[i].EffectState == 25) {
						orderBurger[i].MoveWithAccelation(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime, true);
						// The alpha is clamped at 0 so a negative value from the fade cannot be
						// passed to setAlpha.
						paint.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
					}
					c.drawBitmap(drawBitmap, src, dst, paint);
				}
			}
			// The time is stored only after the loop, so every item in one frame is moved by the
			// same elapsed time.
			prevDrawOrderBurgerTime = currentDrawOrderBurgerTime;
		}

		/**
		 * Shows the arrow in the third button slot of the bottom row, with the warning text to its
		 * right.
		 */
		private void drawNoCheese(Canvas c) {

			Rect src = new Rect(0, 0, arrowLandscape.getWidth(),
					arrowLandscape.getHeight());
			// The third button-wide cell along the bottom edge of the view, one button high.
			Rect dst = new Rect(buttonW * 2, viewH - buttonH, buttonW * 3, viewH);
			c.drawBitmap(arrowLandscape, src, dst, null);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTextSize(30);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setColor(Color.BLUE);

			// The text starts where the arrow ends. Its baseline is at 92% of the view height,
			// inside the bottom button row.
			c.drawText(String.valueOf("Don't press the cheese button"), buttonW * 3, (int) (viewH * 0.92), paint);
		}

	}// end class GameThread

	/**
	 * None selects neither picture set.
	 */
	private enum NerdDrawModeType {
		Color, String, None
	}

	private int nerdWordThick_ForDraw;
	private int ingredientTop_NerdString;
	private int ingredientTop_NerdColor;
	private int nerdWordThick;
	private int nerdColorWidth;
	private int nerdColorThick;
	private int nerdColorThick_buttom_top;
	private int nerdWordWidth_buttom;
	private int nerdWordWidth_burger;
	private int nerdWordLeft;
	private int nerdWordThick_drink_potate;
	private int nerdWordWidth_drink_potate;
	private int nerdWordLeft_drink_potate;
	private int orderNerdBurgerLeft;
}
