package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Debug;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	static final int top = 5;
	static final int bottom = 17;
	private static int gameType = 0;
	private static int nextGame;
	private long prevSideMoveTime;
	public int stateLeft;    
	public int stateTop;
	public int stateWidth;
	public int stateThick;
	public int customerLeft;
	public int customerTop;
	public int customerWidth;
	public int customerThick;
	public Rect mRectGameBack1;
	public RectF mRectGameBack2;
	public Customer nowCustomer = null;
	private static long orderTimer;
	private int burgerStateFlag;
	private long prevCutomerDrawTime = 0;
	public Bitmap human1_1_1;
	public Bitmap human1_2_1;
	public Bitmap human1_2_2;
	public Bitmap human1_3_1;
	public Bitmap human1_3_2;
	public Bitmap human1_3_3;
	public Bitmap human1_3_4;
	public Bitmap human1_4_1;
	public Bitmap human2_1_1;
	public Bitmap human2_2_1;
	public Bitmap human2_2_2;
	public Bitmap human2_3_1;
	public Bitmap human2_3_2;
	public Bitmap human2_3_3;
	public Bitmap human2_3_4;
	public Bitmap human2_4_1;
	public Bitmap human3_1_1;
	public Bitmap human3_2_1;
	public Bitmap human3_2_2;
	public Bitmap human3_3_1;
	public Bitmap human3_3_2;
	public Bitmap human3_3_3;
	public Bitmap human3_3_4;
	public Bitmap human3_4_1;
	public Bitmap human4_1_1;
	public Bitmap human4_2_1;
	public Bitmap human4_2_2;
	public Bitmap human4_3_1;
	public Bitmap human4_3_2;
	public Bitmap human4_3_3;
	public Bitmap human4_3_4;
	public Bitmap human4_4_1;
	public Bitmap human5_1_1;
	public Bitmap human5_2_1;
	public Bitmap human5_2_2;
	public Bitmap human5_3_1;
	public Bitmap human5_3_2;
	public Bitmap human5_3_3;
	public Bitmap human5_3_4;
	public Bitmap human5_4_1;
	public Bitmap awesome;
	public Bitmap great;
	public Bitmap poor;
	public Bitmap preBmp;
	public int[] cAnimation1 = {60, 6, 11, 14, 16};
	public int[] cAnimation2 = {60, 6, 11, 14, 16};
	public int[] cAnimation3 = {120, 6, 11, 14, 16};
	/**
	 * 86400 in slot 0 differs from the 60, 120 and 240 used in the other rows.
	 */
	public int[] cAnimation4 = {86400, 6, 11, 14, 16};
	public int[] cAnimation5 = {60, 16, 26, 30, 31};
	public int[] cAnimation6 = {60, 16, 26, 30, 31};
	public int[] cAnimation7 = {240, 6, 11, 14, 16};
	public int[] cAnimation8 = {86400, 16, 26, 30, 31};
	public int[] cAnimation9 = {60, 2, 4, 6, 7};
	public int[] cAnimation10 = {60, 2, 4, 6, 7};
	public int[] cAnimation11 = {60, 6, 11, 14, 16};
	public int[] cAnimation12 = {86400, 2, 4, 6, 7};
	public static int nowAnim;
	public static int preAnim;

	/**
	 * Drawing thread; tempTime and prevCustomerID persist across frames.
	 */
	class GameThread extends Thread {
		int tempTime;
		int prevCustomerID;

		// Picks the customer's animation frame from the order timer and draws it,
		// plus the rating badge once the burger has been checked.
		private void drawCustomer(Canvas c) {
			// orderTimer is divided by 100 here and by 1000 for the badge, giving tenths of a
			// second and whole seconds.
			int time = (int) orderTimer / 100;
			long currentDrawCustomerTime = System.currentTimeMillis();
			// The draw-time baseline is set 1 ms in the past, so the first movement step sees a
			// positive elapsed time.
			if (prevSideMoveTime <= 0L) {
				prevCutomerDrawTime = currentDrawCustomerTime - 1L;
			}
			// Frame thresholds (in seconds) depend on the stage and the game type
			int[] anim;
			if (nextGame == 31) {
				if (gameType == 1) {
					anim = cAnimation5;
				} else if (gameType == 2) {
					anim = cAnimation9;
				} else {
					anim = cAnimation1;
				}
			} else if (nextGame == 32) {
				if (gameType == 1) {
					anim = cAnimation6;
				} else if (gameType == 2) {
					anim = cAnimation10;
				} else {
					anim = cAnimation2;
				}
			} else if (nextGame == 33) {
				if (gameType == 1) {
					anim = cAnimation7;
				} else if (gameType == 2) {
					anim = cAnimation11;
				} else {
					anim = cAnimation3;
				}
			} else if (nextGame == 34) {
				if (gameType == 1) {
					anim = cAnimation8;
				} else if (gameType == 2) {
					anim = cAnimation12;
				} else {
					anim = cAnimation4;
				}
			} else {
				anim = cAnimation1;
			}
			
			// time counts tenths of a second, so thresholds in seconds are scaled by 10. With
			// cAnimation1 the first frame shows while time is below 60, i.e. the first 6 seconds
			// of the order.
			if (time < anim[1] * 10) {
				nowAnim = 1;
			} else if (time < anim[2] * 10) {
				// Between anim[1] and anim[2] seconds frames 2 and 3 alternate within each second:
				// tenths 0 to 5 show frame 2 and tenths 6 to 9 show frame 3. With cAnimation1 that
				// spans 6.0 to 10.9 seconds.
				if (time % 10 < 6) {
					nowAnim = 2;
				} else {
					nowAnim = 3;
				}
			} else {
				// Past anim[2] seconds, frames 4 to 7 loop by draw call rather than by time. Each
				// frame holds for two calls, so one full cycle takes eight calls.
				switch (tempTime) {
				case 0:
				case 1:
					nowAnim = 4;
					break;
				case 2:
				case 3:
					nowAnim = 5;
					break;
				case 4:
				case 5:
					nowAnim = 6;
					break;
				case 6:
				case 7:
					nowAnim = 7;
					break;
				}
				tempTime++;
				// Wrapping at 8 keeps tempTime within the cases above. A larger value would leave
				// nowAnim unchanged from the previous call.
				if (tempTime == 8)
					tempTime = 0;
			}
			// A checked burger overrides every timed frame with frame 8, and it also enables the
			// rating badge below.
			if (burgerStateFlag == 3) {
				nowAnim = 8;
			}
			// Free all customer bitmaps when native heap runs low (KB)
			int mem = (int)Debug.getNativeHeapFreeSize()/1024;
			if (mem <= 80){
				releaseCustomerImage();
				Log.i ("yummy", "releaseAllCustomerImage");
			}
			
			// This runs before the load switch, so the bitmap for the current customer and frame
			// is looked up only after the release.
			releaseCustomerImage(nowCustomer.CustomerID, nowAnim);
			// When the frame changes, the previous bitmap is released only on transitions into
			// frame 1 or frame 8, from 1 to 2, or from 3 to 4. Other transitions, such as 2 to 3
			// or within the 4 to 7 loop, keep the previous bitmap cached.
			if (preAnim != nowAnim) {
				if (nowAnim == 1) {
					releaseCustomerImage(preBmp);
				} 
				if (preAnim == 1 && nowAnim == 2) {
					releaseCustomerImage(preBmp);
				}
				if (preAnim == 3 && nowAnim == 4) {
					releaseCustomerImage(preBmp);
				}
				if (nowAnim == 8) {
					releaseCustomerImage(preBmp);
				}		
				preAnim = nowAnim;
			}
			
			// Each frame's bitmap is loaded lazily. It is reloaded whenever the field is null or
			// has been recycled by one of the release calls above. Only customer IDs 1 to 5 are
			// handled, and any other ID leaves preBmp as it was after the previous draw.
			if (nowCustomer.CustomerID == 1) {
				switch (nowAnim) {
				case 1:
					if (human1_1_1 == null || human1_1_1.isRecycled()) 	human1_1_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_1);
					preBmp = human1_1_1;
					break;
				case 2:
					if (human1_2_1 == null || human1_2_1.isRecycled()) 	human1_2_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_2_1);
					preBmp = human1_2_1;
					break;
				case 3:
					if (human1_2_2 == null || human1_2_2.isRecycled()) 	human1_2_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_2_2);
					preBmp = human1_2_2;
					break;
				case 4:
					if (human1_3_1 == null || human1_3_1.isRecycled()) 	human1_3_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_3_1);
					preBmp = human1_3_1;
					break;
				case 5:
					if (human1_3_2 == null || human1_3_2.isRecycled()) 	human1_3_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_3_2);
					preBmp = human1_3_2;
					break;
				case 6:
					if (human1_3_3 == null || human1_3_3.isRecycled()) 	human1_3_3 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_3_3);
					preBmp = human1_3_3;
					break;
				case 7:
					if (human1_3_4 == null || human1_3_4.isRecycled()) 	human1_3_4 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_3_4);
					preBmp = human1_3_4;
					break;
				case 8:
					if (human1_4_1 == null || human1_4_1.isRecycled()) 	human1_4_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_1_4);
					preBmp = human1_4_1;
					break;
				}
			} else if (nowCustomer.CustomerID == 2) {
				switch (nowAnim) {
				case 1:
					if (human2_1_1 == null || human2_1_1.isRecycled()) 	human2_1_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_1);
					preBmp = human2_1_1;
					break;
				case 2:
					if (human2_2_1 == null || human2_2_1.isRecycled()) 	human2_2_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_2_1);
					preBmp = human2_2_1;
					break;
				case 3:
					if (human2_2_2 == null || human2_2_2.isRecycled()) 	human2_2_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_2_2);
					preBmp = human2_2_2;
					break;
				case 4:
					if (human2_3_1 == null || human2_3_1.isRecycled()) 	human2_3_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_3_1);
					preBmp = human2_3_1;
					break;
				case 5:
					if (human2_3_2 == null || human2_3_2.isRecycled()) 	human2_3_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_3_2);
					preBmp = human2_3_2;
					break;
				case 6:
					if (human2_3_3 == null || human2_3_3.isRecycled()) 	human2_3_3 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_3_3);
					preBmp = human2_3_3;
					break;
				case 7:
					if (human2_3_4 == null || human2_3_4.isRecycled()) 	human2_3_4 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_3_4);
					preBmp = human2_3_4;
					break;
				case 8:
					if (human2_4_1 == null || human2_4_1.isRecycled()) 	human2_4_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_2_4);
					preBmp = human2_4_1;
					break;
				}
			} else if (nowCustomer.CustomerID == 3) {
				switch (nowAnim) {
				case 1:
					if (human3_1_1 == null || human3_1_1.isRecycled()) 	human3_1_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_1);
					preBmp = human3_1_1;
					break;
				case 2:
					if (human3_2_1 == null || human3_2_1.isRecycled()) 	human3_2_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_2_1);
					preBmp = human3_2_1;
					break;
				case 3:
					if (human3_2_2 == null || human3_2_2.isRecycled()) 	human3_2_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_2_2);
					preBmp = human3_2_2;
					break;
				case 4:
					if (human3_3_1 == null || human3_3_1.isRecycled()) 	human3_3_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_3_1);
					preBmp = human3_3_1;
					break;
				case 5:
					if (human3_3_2 == null || human3_3_2.isRecycled()) 	human3_3_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_3_2);
					preBmp = human3_3_2;
					break;
				case 6:
					if (human3_3_3 == null || human3_3_3.isRecycled()) 	human3_3_3 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_3_3);
					preBmp = human3_3_3;
					break;
				case 7:
					if (human3_3_4 == null || human3_3_4.isRecycled()) 	human3_3_4 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_3_4);
					preBmp = human3_3_4;
					break;
				case 8:
					if (human3_4_1 == null || human3_4_1.isRecycled()) 	human3_4_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_3_4);
					preBmp = human3_4_1;
					break;
				}
			} else if (nowCustomer.CustomerID == 4) {
				switch (nowAnim) {
				case 1:
					if (human4_1_1 == null || human4_1_1.isRecycled()) 	human4_1_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_1);
					preBmp = human4_1_1;
					break;
				case 2:
					if (human4_2_1 == null || human4_2_1.isRecycled()) 	human4_2_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_2_1);
					preBmp = human4_2_1;
					break;
				case 3:
					if (human4_2_2 == null || human4_2_2.isRecycled()) 	human4_2_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_2_2);
					preBmp = human4_2_2;
					break;
				case 4:
					if (human4_3_1 == null || human4_3_1.isRecycled()) 	human4_3_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_3_1);
					preBmp = human4_3_1;
					break;
				case 5:
					if (human4_3_2 == null || human4_3_2.isRecycled()) 	human4_3_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_3_2);
					preBmp = human4_3_2;
					break;
				case 6:
					if (human4_3_3 == null || human4_3_3.isRecycled()) 	human4_3_3 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_3_3);
					preBmp = human4_3_3;
					break;
				case 7:
					if (human4_3_4 == null || human4_3_4.isRecycled()) 	human4_3_4 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_3_4);
					preBmp = human4_3_4;
					break;
				case 8:
					if (human4_4_1 == null || human4_4_1.isRecycled()) 	human4_4_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_4_4);
					preBmp = human4_4_1;
					break;
				}
			} else if (nowCustomer.CustomerID == 5) {
				switch (nowAnim) {
				case 1:
					if (human5_1_1 == null || human5_1_1.isRecycled()) 	human5_1_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_1);
					preBmp = human5_1_1;
					break;
				case 2:
					if (human5_2_1 == null || human5_2_1.isRecycled()) 	human5_2_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_2_1);
					preBmp = human5_2_1;
					break;
				case 3:
					if (human5_2_2 == null || human5_2_2.isRecycled()) 	human5_2_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_2_2);
					preBmp = human5_2_2;
					break;
				case 4:
					if (human5_3_1 == null || human5_3_1.isRecycled()) 	human5_3_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_3_1);
					preBmp = human5_3_1;
					break;
				case 5:
					if (human5_3_2 == null || human5_3_2.isRecycled()) 	human5_3_2 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_3_2);
					preBmp = human5_3_2;
					break;
				case 6:
					if (human5_3_3 == null || human5_3_3.isRecycled()) 	human5_3_3 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_3_3);
					preBmp = human5_3_3;
					break;
				case 7:
					if (human5_3_4 == null || human5_3_4.isRecycled()) 	human5_3_4 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_3_4);
					preBmp = human5_3_4;
					break;
				case 8:
					if (human5_4_1 == null || human5_4_1.isRecycled()) 	human5_4_1 = LoadSmallBitmapWithCompress(R.drawable.human_customer_5_4);
					preBmp = human5_4_1;
					break;
				}
			}

			// The source rectangle covers the whole bitmap and is scaled into the customer box
			// computed from customerLeft, customerTop, customerWidth and customerThick.
			mRectGameBack1 = new Rect(0, 0, preBmp.getWidth(), preBmp.getHeight());
			mRectGameBack2 = new RectF();
			mRectGameBack2.left = customerLeft;
			mRectGameBack2.top = customerTop;
			mRectGameBack2.right = customerLeft + customerWidth;
			mRectGameBack2.bottom = customerTop + customerThick;
			
			// In effect state 25 the customer slides by shifting the source window sideways by
			// Move pixels. The destination rectangle stays fixed, and the step is driven by the
			// milliseconds elapsed since the last successful draw.
			if (nowCustomer.EffectState == 25) {
				nowCustomer.MoveWithAccelation(currentDrawCustomerTime - prevCutomerDrawTime);
				mRectGameBack1.left = mRectGameBack1.left + nowCustomer.Move;
				mRectGameBack1.right = mRectGameBack1.right + nowCustomer.Move;
			}
			
			if (preBmp == null)
				Log.e("yummy", "bitmap is null on drawCustomer");
			else {
				c.drawBitmap(preBmp, mRectGameBack1, mRectGameBack2,null);
				if (burgerStateFlag == 3) {
					Bitmap tempBitmap;
					// The badge uses whole seconds against the same thresholds as the frames. With
					// cAnimation1, 5.9 s gives awesome, 6 to 10.9 s gives great, and anything
					// later gives poor.
					if ((orderTimer / 1000) < anim[1]) {
						tempBitmap = awesome;
					} else if ((orderTimer / 1000) < anim[2]) {
						tempBitmap = great;
					} else {
						tempBitmap = poor;
					}
					// The badge is stretched to fill the state box whatever its own size.
					Rect src = new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
					Rect dst = new Rect(stateLeft,stateTop,stateLeft + stateWidth,stateTop + stateThick);
					c.drawBitmap(tempBitmap, src, dst,null);
				}
				// The draw timestamp only advances when a bitmap was actually drawn. A skipped
				// frame therefore adds its time to the next movement step.
				prevCutomerDrawTime = currentDrawCustomerTime;
				// The drawn customer's ID is recorded only after a successful draw, alongside the
				// timestamp.
				prevCustomerID = nowCustomer.CustomerID;
			}
		}
	}
}
