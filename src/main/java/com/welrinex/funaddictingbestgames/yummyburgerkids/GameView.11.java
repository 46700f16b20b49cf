package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public static int token;

	private int viewW;
	private int viewH;
  final static int top = 5;
  final static int bottom = 17;
	public Bitmap stand_kid00;
	public Bitmap restaurant_kid00;
	public Bitmap timetrial_kid00;
	public Bitmap endurance_kid00;
	public Bitmap stand_kid01;
	public Bitmap restaurant_kid01;
	public Bitmap timetrial_kid01;
	public Bitmap endurance_kid01;
  public Bitmap stand_mania00;
  public Bitmap restaurant_mania00;
  public Bitmap timetrial_mania00;
  public Bitmap endurance_mania00;
  public Bitmap stand_mania01;
  public Bitmap restaurant_mania01;
  public Bitmap timetrial_mania01;
  public Bitmap endurance_mania01;
	private Bitmap shop_memory_stand01_button;
	private Bitmap shop_memory_res00_button;
	private Bitmap shop_memory_res01_button;
	private Bitmap shop_memory_time00_button;
	private Bitmap shop_memory_time01_button;
	private Bitmap shop_memory_endu00_button;
	private Bitmap shop_memory_endu01_button;
	private Bitmap shop_confuse_stand00_button;
	private Bitmap shop_confuse_stand01_button;
	private Bitmap shop_confuse_res00_button;
	private Bitmap shop_confuse_res01_button;
	private Bitmap shop_confuse_time00_button;
	private Bitmap shop_confuse_time01_button;
	private Bitmap shop_confuse_endu00_button;
	private Bitmap shop_confuse_endu01_button;
	public Bitmap shopBack_slide1;
	public Bitmap shopBack_slide2;
	public Bitmap shopBack_buttom;
	private Bitmap shopArrow_right;
	private Bitmap shopArrow_left;
	private Bitmap unlock_button00;
	private Bitmap unlock_button01;
  public Bitmap all00;
  public Bitmap all01;
	public Bitmap cheat00;
  public Bitmap cheat01;
  public int itemPriceTokens;	
  public Bitmap bmp;
	private static int mode;
	private static int shopMove=0;
	public Rect mRectGameBack1;
  public RectF mRectGameBack2;
  public Rect mRectButton1;
  public RectF mRectButton2;
	public boolean[] purchasedData;
	public Bitmap tokenFrame;
	public Boolean prePurchaseFlag;
	public Bitmap prePurchaseFrame;
	public Bitmap purchaseMoneyButton;
	public Bitmap purchaseTokenButton;
	public Bitmap purchaseCancelButton;

	class GameThread extends Thread {

		/**
		 * Draws the purchase screen: the background for the current mode, the token count and, if
		 * set, the purchase dialog.
		 */
		private void drawPurchaseView(Canvas c) {
			
			DrawImage drawobj1 = new DrawImage();
      drawobj1.draw(c, loadBackGroundImage(mode), (float)(0), (float)(0), viewW, viewH);

      // The bitmap is reloaded whenever it is missing or recycled, so freeing it elsewhere only
      // costs a reload on the next frame.
      if(tokenFrame ==null || (tokenFrame.isRecycled()))
    			tokenFrame = loadSmallBitmap(R.drawable.bg_tokenframe);	
      DrawImage drawobj2 = new DrawImage();
      drawobj2.draw(c, tokenFrame, (float)(0), (float)(viewH*0.65), (float)(viewW*0.2), (float)(viewH*0.75));
			
		  Paint pB = new Paint();
		  pB.setAntiAlias(true);
		  pB.setTextSize(30);
		  pB.setTypeface(Typeface.DEFAULT_BOLD);  
		  pB.setColor(Color.BLACK);
		  pB.setTextAlign(Align.RIGHT);
		  // The baseline at 0.725 of the height falls inside the frame's 0.65 to 0.75 band. Right
		  // alignment at 0.18 keeps the count inside the frame's 0.2 width.
		  c.drawText(String.valueOf(token), (float)(viewW*0.18), (float)(viewH*0.725), pB);
		  
			// The dialog and its three buttons are drawn over the background and token count only
			// while a purchase is pending.
			if (prePurchaseFlag) {
  			if(prePurchaseFrame ==null || (prePurchaseFrame.isRecycled()))
    			prePurchaseFrame = loadSmallBitmap(R.drawable.bg_shop_dialog);	
  			DrawImage drawobj4 = new DrawImage();
  			drawobj4.draw(c, prePurchaseFrame, (float)(viewW * 0.05), (float)(viewH * 0.1), (float)(viewW * 0.95), (float)(viewH * 0.9));
  			
  			if(purchaseMoneyButton ==null || (purchaseMoneyButton.isRecycled()))
  				purchaseMoneyButton = loadSmallBitmap(R.drawable.btn_money);
  			DrawImage drawobj5 = new DrawImage();
  			drawobj5.draw(c, purchaseMoneyButton, (float)(viewW * 0.1), (float)(viewH * 0.6), (float)(viewW * 0.35), (float)(viewH * 0.8));
  			if(purchaseTokenButton ==null || (purchaseTokenButton.isRecycled()))
  				purchaseTokenButton = loadSmallBitmap(R.drawable.btn_tokens);
  			DrawImage drawobj6 = new DrawImage();
  			drawobj6.draw(c, purchaseTokenButton, (float)(viewW * 0.375), (float)(viewH * 0.6), (float)(viewW * 0.625), (float)(viewH * 0.8));
  			if(purchaseCancelButton ==null || (purchaseCancelButton.isRecycled()))
  				purchaseCancelButton = loadSmallBitmap(R.drawable.btn_cancel);
  			DrawImage drawobj7 = new DrawImage();
  			drawobj7.draw(c, purchaseCancelButton, (float)(viewW * 0.65), (float)(viewH * 0.6), (float)(viewW * 0.9), (float)(viewH * 0.8));
  			
  			// The price text reuses pB at a larger size, so this must come after the token count
  			// has been drawn.
  			pB.setTextSize(45);
  			// "%1$,3d" groups thousands and pads to at least three characters. 1234 becomes
  			// "1,234" and 5 becomes "  5". Right alignment keeps the last digit at 0.77 of the
  			// width.
  			String itemPriceStr = String.format("%1$,3d", itemPriceTokens); 
  			c.drawText(itemPriceStr, (float)(viewW*0.77), (float)(viewH*0.465), pB);
			}
		}

			/**
			 * Draws the two sliding shop pages offset by shopMove, the fixed bottom panel and the
			 * three buttons along the bottom. Layout is in fractions of viewW and viewH.
			 */
			private void drawShopView(Canvas c) {
              int m;
              int tab,x,y;

              if(shopBack_slide1 !=null && !(shopBack_slide1.isRecycled())) {
                  mRectGameBack1 = new Rect(0, 0, shopBack_slide1.getWidth(), shopBack_slide1.getHeight());// 四角形の大きいさ
                  mRectGameBack2 = new RectF();
                  mRectGameBack2.left = shopMove;
                  mRectGameBack2.top = 0;
                  mRectGameBack2.right = mRectGameBack2.left + viewW;
                  mRectGameBack2.bottom = mRectGameBack2.top + (float)(viewH*0.65);
                  c.drawBitmap(shopBack_slide1, mRectGameBack1, mRectGameBack2, null);// 左上を座標へ
                }
              if(shopBack_slide2 !=null && !(shopBack_slide2.isRecycled())) {
                  mRectGameBack1 = new Rect(0, 0, shopBack_slide2.getWidth(), shopBack_slide2.getHeight());// 四角形の大きいさ
                  mRectGameBack2 = new RectF();
                  // The second slide is drawn one view width to the right of the first. Sliding
                  // shopMove by -viewW brings it fully into view.
                  mRectGameBack2.left = shopMove+viewW;
                  mRectGameBack2.top = 0;
                  mRectGameBack2.right = mRectGameBack2.left + viewW;
                  mRectGameBack2.bottom = mRectGameBack2.top + (float)(viewH*0.65);
                  c.drawBitmap(shopBack_slide2, mRectGameBack1, mRectGameBack2, null);// 左上を座標へ
                }
              if(shopArrow_right !=null && !(shopArrow_right.isRecycled())) { 
                  mRectGameBack1 = new Rect(0, 0, shopArrow_right.getWidth(), shopArrow_right.getHeight());// 四角形の大きいさ
                  mRectGameBack2 = new RectF();
                  // The right arrow sits at the right edge of the first slide. The left arrow,
                  // below, sits at the left edge of the second slide, so each arrow moves with its
                  // own page.
                  mRectGameBack2.left = (float)(shopMove+viewW*0.9175);
                  mRectGameBack2.top = (float)(viewH*0.18);
                  mRectGameBack2.right = (float)(mRectGameBack2.left + viewW*0.08);
                  mRectGameBack2.bottom = mRectGameBack2.top + (float)(viewH*0.4);
                  c.drawBitmap(shopArrow_right, mRectGameBack1, mRectGameBack2, null);// 左上を座標へ
                }
              if(shopArrow_left !=null && !(shopArrow_left.isRecycled())) { 
                  mRectGameBack1 = new Rect(0, 0, shopArrow_left.getWidth(), shopArrow_left.getHeight());// 四角形の大きいさ
                  mRectGameBack2 = new RectF();
                  mRectGameBack2.left = (float)(shopMove+viewW+viewW*0.001);
                  mRectGameBack2.top = (float)(viewH*0.18);
                  mRectGameBack2.right = (float)(mRectGameBack2.left + viewW*0.083333334);
                  mRectGameBack2.bottom = mRectGameBack2.top + (float)(viewH*0.4);
                  c.drawBitmap(shopArrow_left, mRectGameBack1, mRectGameBack2, null);// 左上を座標へ
                }
              // The bottom panel ignores shopMove, so it stays fixed while the slides move above
              // it.
              if(shopBack_buttom!=null && !(shopBack_buttom.isRecycled())) { 
                  mRectGameBack1 = new Rect(0, 0, shopBack_buttom.getWidth(), shopBack_buttom.getHeight());// 四角形の大きいさ
                  mRectGameBack2 = new RectF();
                  mRectGameBack2.left = 0;
                  mRectGameBack2.top = (float)(viewH*0.65);
                  mRectGameBack2.right = viewW;
                  mRectGameBack2.bottom = mRectGameBack2.top + (float)(viewH*0.35);
                  c.drawBitmap(shopBack_buttom, mRectGameBack1, mRectGameBack2, null);// 左上を座標へ
                }

              m=0;
              // The three loops visit sixteen shop buttons in a fixed order: tab, then column x,
              // then row y. m counts them 0 to 15 and picks the image, so reordering the loops
              // changes which button lands in which slot.
              for(tab=0; tab<2; tab++){
                for(x=0; x<2; x++){
			            for (y = 0; y < 4; y++) {												

	                    switch(m){
	                    // Buttons 0 to 7 read their purchase state from purchasedData[5] to
	                    // purchasedData[12] through the m+5 offset. The 01 image is shown once the
	                    // item is bought.
	                    case 0:bmp = (purchasedData[m+5]==true)? stand_kid01:stand_kid00;break;
	                    case 1:bmp = (purchasedData[m+5]==true)? restaurant_kid01:restaurant_kid00;break;
	                    case 2:bmp = (purchasedData[m+5]==true)? timetrial_kid01:timetrial_kid00;break;
	                    case 3:bmp = (purchasedData[m+5]==true)? endurance_kid01:endurance_kid00;break;
	                    case 4:bmp = (purchasedData[m+5]==true)? stand_mania01:stand_mania00;break;
	                    case 5:bmp = (purchasedData[m+5]==true)? restaurant_mania01:restaurant_mania00;break;
	                    case 6:bmp = (purchasedData[m+5]==true)? timetrial_mania01:timetrial_mania00;break;
	                    case 7:bmp = (purchasedData[m+5]==true)? endurance_mania01:endurance_mania00;break;
	                    // This slot always shows the 01 image, whatever is in purchasedData.
	                    case 8:bmp = shop_memory_stand01_button;break;
	                    // Memory buttons use purchasedData[17] to [19] and confuse buttons use
	                    // [13] to [16]. These indices do not follow m, so each one must be kept in
	                    // step with the purchase data by hand.
	                    case 9:bmp = (purchasedData[17]==true)? shop_memory_res01_button:shop_memory_res00_button;break;
	                    case 10:bmp = (purchasedData[18]==true)? shop_memory_time01_button:shop_memory_time00_button;break;
	                    case 11:bmp = (purchasedData[19]==true)? shop_memory_endu01_button:shop_memory_endu00_button;break;
	                    case 12:bmp = (purchasedData[13]==true)? shop_confuse_stand01_button:shop_confuse_stand00_button;break;
	                    case 13:bmp = (purchasedData[14]==true)? shop_confuse_res01_button:shop_confuse_res00_button;break;
	                    case 14:bmp = (purchasedData[15]==true)? shop_confuse_time01_button:shop_confuse_time00_button;break;
	                    case 15:bmp = (purchasedData[16]==true)? shop_confuse_endu01_button:shop_confuse_endu00_button;break;
	                    default:break;	         
	                   }
                      // bmp is a shared field. A slot whose bitmap is missing or recycled is
                      // skipped, leaving a gap in the grid.
                      if(bmp !=null && !(bmp.isRecycled())) {
                          mRectButton1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());// 四角形の大きいさ
                          mRectButton2 = new RectF();
                          // Each tab is one view width to the right, so tab 1 starts off screen
                          // until shopMove goes negative. With viewW = 800, shopMove = 0, tab = 1,
                          // x = 1, the left edge is 84 + 360 + 800 = 1244.
                          mRectButton2.left = (float)(shopMove+viewW*0.105+viewW*x*0.45+viewW*tab);
                          // Rows are 0.12 of the height apart and 0.1 tall, leaving a 0.02 gap.
                          // Row y = 3 spans 0.51 to 0.61, which stays above the bottom panel at
                          // 0.65.
                          mRectButton2.top = (float)(viewH*0.15+viewH*y*0.12);
                          mRectButton2.right = mRectButton2.left + (float)(viewW*0.34);
                          mRectButton2.bottom = (float)(viewH*0.15+viewH*y*0.12+viewH*0.1);
                          c.drawBitmap(bmp, mRectButton1, mRectButton2, null);// 左上を座標へ
                      }
	                    m++;
	                }
              	}
              } 

			//圖層里面交換按鈕
              		bmp = (purchasedData[22]==true)? all01:all00;
			
                  mRectButton1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());// 四角形の大きいさ
                  mRectButton2 = new RectF();
                  mRectButton2.left = (float)(viewW*0.091666667);
                  mRectButton2.top = (float)(viewH*0.64);
                  mRectButton2.right = (float)(viewW*0.816666667);
                  mRectButton2.bottom = (float)(viewH*0.64+viewH*0.17);
			      c.drawBitmap(bmp, mRectButton1, mRectButton2, null);// 左上を座
			      
	   //全部點亮的按鈕圖
              		bmp = (purchasedData[22]==true)? unlock_button01:unlock_button00;
			
                  mRectButton1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());// 四角形の大きいさ
                  mRectButton2 = new RectF();
                  mRectButton2.left = (float)(viewW*0.07);
                  mRectButton2.top = (float)(viewH*0.82);
                  mRectButton2.right = (float)(viewW*0.07+viewW*0.34);
                  mRectButton2.bottom = (float)(viewH*0.82+viewH*0.1);
			      c.drawBitmap(bmp, mRectButton1, mRectButton2, null);// 左上を座
                  
		//作弊keyの圖片顯示切換
		              bmp = (purchasedData[21]==true)? cheat01:cheat00;
			
                  mRectButton1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());// 四角形の大きいさ
                  mRectButton2 = new RectF();
                  mRectButton2.left = (float)( viewW*0.07 + viewW*0.52);
                  mRectButton2.top = (float)(viewH*0.82);
                  mRectButton2.right = (float)(viewW*0.07+viewW*0.52+viewW*0.34);
                  mRectButton2.bottom = (float)(viewH*0.82+viewH*0.1);
			      c.drawBitmap(bmp, mRectButton1, mRectButton2, null);// 左上を座
	}

		class DrawImage {
			/**
			 * Takes edge coordinates, not a width and height, and stretches the whole bitmap to
			 * fit them. It overwrites the shared mRectGameBack fields on every call.
			 */
			private void draw(Canvas c, Bitmap bm, float left, float top, float right, float bottom) {
				mRectGameBack1 = new Rect(0, 0, bm.getWidth(), bm.getHeight());// 四角形の大きいさ
	            mRectGameBack2 = new RectF();
	            mRectGameBack2.left = left;
	            mRectGameBack2.top = top;
	            mRectGameBack2.right = right;
	            mRectGameBack2.bottom = bottom;
	            c.drawBitmap(bm, mRectGameBack1, mRectGameBack2, null);// 左上座標へ
			}
		}
	}
}
