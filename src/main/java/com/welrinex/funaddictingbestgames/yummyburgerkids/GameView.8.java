package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;
import java.util.Stack;

/*
 * Touch handling for the game screens: reacts to taps on each screen and
 * moves the player between modes.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	private Context mContext;					// コンテキスト
	public static int preAnim;
	private SurfaceHolder mSrfcHldr;
	public GameThread mThrd;
	
	public static int money;				//所持金
	public static int token;				//所持ポイント
	
	public static int level;

	private static int mode;
	private static int nextMode;
	private static int nextGame;
	private static int effect;
	private static int shopMove;

	public Bitmap startBack = null;
	public Bitmap menuBack_Normal = null;
	public Bitmap menuBack_Nerd = null;
	public Bitmap menuBack_Choose = null;

	static final int top = 5;
	static final int bottom = 17;
	public int totalFlag;
	public int orderFlag;
	
	private float mTchX;
	private float mTchY;
	private int burgerStateFlag = 0;

	private static long mTmOld;		// 前回　描画をしたシステムタイム
	private static long totalTimer;
	private static long orderTimer;

	private YummyBurgerActivity mGA;

	public static int RED = 1;
	
	public static int heart1;
	public static int heart2;
	public static int heart3;
	
	public RectF mRectButton2;
	
	public int[] temp2Achievement;
	private static int purchaseItem;
	public int itemPriceTokens;
	public int potatoTouchFlag;
	public int drinkTouchFlag;
	public int packagesTouchFlag;
	private int buttonNumH = 2;
	private int buttonNumW = 8;
	public int ingredientThick1;
	public double cheeseThick;
	private static int gameType = 0;
	
	//売上項目
	public static int todayMoney;
	public static int todayServed;
	public static int todayLost;
	
	private Boolean GameStateDerterminEnded = true;
	private Stack<Integer> prevPageStack;
	
	private int productCount;
	private int viewW;
	private int viewH;
	
	private boolean mTouchFlag;
	public double lettuceThick;
	public boolean[] purchasedData;
	
	public Bitmap scoreBack;
	public Bitmap newItemBack;
	public Bitmap currentBack;
	public Bitmap gameBack;
	public int collectSound;
	private boolean noCheeseFlag1;
	public Boolean prePurchaseFlag;
	public Bitmap purchaseBack;
	public Bitmap rankingBack;
	public Bitmap settingBack;

	public BurgerObject[] itemTouchArray;
	private boolean resetFlag = false;
	
	private static final Boolean CHEATDEBUG = false;
	private static final Boolean RankingDebug = false;
	private static final Boolean TwitterDebug = false;
	private static final Boolean ENDGAMEDEBUG = false;
	private static final Boolean NerdDebug = false;
	private static Boolean MayPausing = false;

	private enum GameModeType{
		Normal,
		Memorize,
		Confusing,
	}
	
	private GameModeType GameMode = GameModeType.Normal;
	
	private static boolean debugMode = false;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the initial press is handled. Move and release events are ignored, but true is
		// still returned so the view keeps receiving the gesture.
		if( event.getAction() == MotionEvent.ACTION_DOWN ){
			MayPausing = false;
			// Touch handling holds the surface holder's lock, so it runs one at a time with any
			// other code that locks the same holder while it changes mode, effect and the bitmaps.
			synchronized(mSrfcHldr){
				// Taps are accepted in play (mode 7) or on a screen whose effect is 20, which is
				// idle with no transition running. They are dropped whenever burgerStateFlag is 3.
				if( (mode == 7 || effect == 20) && burgerStateFlag != 3 ){
					//描画フラグ
					mTouchFlag = true;
	
					//座標取得
					mTchX = event.getX();
					mTchY = event.getY();
					
					// The bitmap that returnBackBitmapImage gives for the current mode is handed
					// to releaseBackImage before any branch below loads the next screen's
					// background.
					releaseBackImage(returnBackBitmapImage(mode));
	
					SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
					// In play, purchases are not re-read on every tap. Every other screen reloads
					// purchasedData, so the checks below see purchases completed since the last
					// tap.
					if (mode != 7) loadPurchasedData();
					
					if (TwitterDebug) {
						mGA.twitterActivity(
									getTwitterMessage(9));
					}
					if (RankingDebug) {
						playSound(3);
						nextMode = 15 ; effect = 21;
						prevPageStack.push(9);
					}
					
					if (debugMode
						 &&
						 (mTchX < viewW * 0.4 && mTchX > viewW * 0.3)
						 && mTchY < viewH * 0.2
						 ) {
						mGA.addTapPoint(50);
						Toast toast = Toast.makeText(
								getContext(), "+50 Token!", Toast.LENGTH_SHORT);
						toast.show();
					}
					// The token balance is refreshed on every tap, so the token purchase check in
					// mode 6 compares the price against the current balance.
					token = mGA.showTapPoint();
					if( mode == 1 ){
						//所持金を取得
						money = pre.getInt("money", 0);
						token = mGA.showTapPoint();

						//保存
						SharedPreferences.Editor tempe = pre.edit();
						// The money value just read is written back unchanged, so the key exists
						// in the preferences from this point on.
						tempe.putInt("money", money); 
						tempe.commit();
						
						noCheeseFlag1 = pre.getBoolean("NoCheeseTutorial", false);

						//ボタンの処理
						if (mTchX < viewW*0.30 && mTchY > viewH*0.8) {
							releaseShopButton();
							menuBack_Choose = loadSmallBitmap(R.drawable.bg_menu_select);
							playSound(3);
							loadChooseModeButton();
							nextMode = 13 ; effect = 21;
							loadButtonImage();
							mGA.AdLayout.removeAllViews();
							mGA.DispatchAnalitics();
						}
						else if (mTchX < viewW*0.47 && mTchY > viewH*0.8) {
							settingBack = loadSmallBitmap(R.drawable.bg_setting);
							playSound(3);
							nextMode = 4 ; effect = 21;
							mGA.AdLayout.removeAllViews();
						} else if (mTchX < viewW*0.65 && mTchY > viewH*0.8) {
							Log.v("Go Achievemnt Page", String.valueOf(1));
							playSound(3);
							mGA.achievementActivity("");
							
						}
						
						else if(mTchY > viewH*0.8) {
							loadBackGroundImage(5);
							loadShopButton();
							playSound(3);
							nextMode = 5 ; effect = 21;
							loadButtonImage();
							mGA.AdLayout.removeAllViews();
						}
						else if (mTchX < viewW * 0.1 && mTchY < viewH * 0.1) {
							// The top-left 10% by 10% corner adds 40 money, but only when the
							// preference keyed "21" is true.
							boolean tempCheat = pre.getBoolean(
													String.valueOf(21), false);
							if (tempCheat) {
								SharedPreferences.Editor e = pre.edit();
								int temp = pre.getInt("money", 0);
								temp += 40;
								
								if (CHEATDEBUG) { temp += 1500; }
								
								e.putInt("money", temp);
								e.commit();
								playSound(1);
							}
						}
							
					}
					else if (mode == 13) {
						//ボタンの処理
						if ( mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85 ) {
							// The centre-bottom button (45% to 55% wide, lower 15%) returns to the
							// start screen on most screens. The top ad is shown only while item 20
							// is not owned.
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = 1 ; effect = 22;
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
						else if (mTchX > viewW * 0.239583333 && mTchX < viewW * 0.760416663
								&& viewH * 0.35 < mTchY && mTchY < viewH * 0.49375) {
							menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
							playSound(3);
							nextMode = 2 ; effect = 21;
						}
						else if (mTchX > viewW * 0.239583333 && mTchX < viewW * 0.760416663
								&& viewH * 0.61875 < mTchY && mTchY < viewH * 0.7625) {
							// The nerd background is loaded only when missing or recycled, so
							// repeat visits reuse the existing bitmap.
							if (null == menuBack_Nerd || menuBack_Nerd.isRecycled()) {
								menuBack_Nerd = loadSmallBitmap(R.drawable.bg_menu_nerd);
							}
							playSound(3);
							releaseButtonImage();
							loadNerdMenuButton();
							nextMode = 14 ; effect = 21;
						}
					}
					else if (mode == 4) {
						//ボタンの処理
						if ( mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85 ) {
							// While resetFlag is set, the home button on the settings screen does
							// nothing.
							if (!resetFlag) {
								startBack = loadSmallBitmap(R.drawable.bg_human);
								playSound(3);
								nextMode = 1 ; effect = 22;
								if (!purchasedData[20]) {
									mGA.createAdTop();
								}
							}
						} 
						else if ( (mTchX>viewW * 0.18) 
								&& (mTchX<viewW * 0.43)
							 	&& (mTchY>viewH * 0.75) 
							 	&& (mTchY<viewH * 0.85) ) {
							reset();
						}
					}
					else if (mode == 5) {

						if (effect == 20) {
							// The shop has two pages. shopMove is 0 on the first page and -viewW
							// on the second. Each page has one arrow: effect 31 is set from the
							// first page and 30 from the second. The return skips the item checks
							// for that tap.
							if( shopMove == 0 ) {
								RectF rightArrowRect = new RectF();
								// Example: for viewW 480 on the first page, the arrow spans x
								// 440.4 to 478.8.
								rightArrowRect.left = (float)(shopMove+viewW*0.9175);
								rightArrowRect.top = (float)(viewH*0.18);
								rightArrowRect.right = (float)(rightArrowRect.left+viewW*0.08);
								rightArrowRect.bottom = rightArrowRect.top+(float)(viewH*0.4);
								if( rightArrowRect.left < mTchX && mTchX < rightArrowRect.right
										&& rightArrowRect.top < mTchY && mTchY < rightArrowRect.bottom ) {
									effect = 31;
									return true;
								}		
							}
							else if( shopMove == -viewW ) {
								RectF rightArrowRect = new RectF();
								rightArrowRect.left = (float)(shopMove+viewW+viewW*0.001);
								rightArrowRect.top = (float)(viewH*0.18);
								rightArrowRect.right = (float)(rightArrowRect.left+viewW*0.083333334);
								rightArrowRect.bottom = rightArrowRect.top+(float)(viewH*0.4);
								if( rightArrowRect.left < mTchX && mTchX < rightArrowRect.right
										&& rightArrowRect.top < mTchY && mTchY < rightArrowRect.bottom ) {
									effect = 30;
									return true;
								}		
							}
						}
						
						int temp = 0;	
						// The grid is only hit-tested while the screen is idle. During a
						// transition, temp stays 0.
						if (effect == 20) {
							// This is a 2-column by 4-row grid. The cell number is x*4+y+1, and 8
							// is added on the second page. Example: x=1, y=2 gives 7 on page one
							// and 15 on page two. The cells do not overlap, so at most one
							// matches.
							for (int x = 0; x < 2; x++) {
								for (int y = 0; y < 4; y++) {
									//ボタンの処理
									mRectButton2 = new RectF();
									mRectButton2.left = (float)(viewW*0.07+viewW*x*0.52);
									mRectButton2.top = (float)(viewH*0.15+viewH*y*0.12);
									mRectButton2.right = (float)(viewW*0.07+viewW*x*0.52+viewW*0.34);
									mRectButton2.bottom = (float)(viewH*0.15+viewH*y*0.12+viewH*0.1);
			
									if( (mRectButton2.left < mTchX) && (mRectButton2.top < mTchY) && (mRectButton2.right > mTchX) && (mRectButton2.bottom > mTchY)) { 
										temp = x * 4 + y + 1;
										if (shopMove == -viewW) {
											temp += 8;
										}
									}
								}
							}
						}
						// Cells map to purchasedData indices as follows: 1 to 8 map to 5 to 12
						// (temp+4), 13 to 16 map to themselves, and 10 to 12 map to 17 to 19
						// (temp+7). An owned item's cell does nothing.
						if (0 < temp && temp <= 8) {
							if (!purchasedData[temp+4]) {
								purchaseItem = temp + 4;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								playSound(3);
								nextMode = 6 ; effect = 21;
								// The shop is pushed so that leaving the purchase screen returns
								// here. The purchase screen falls back to 5 if the stack is empty.
								prevPageStack.push(5);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if ( 13 <= temp && temp <= 16 ) {
							if (!purchasedData[temp]) {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								playSound(3);
								nextMode = 6 ; effect = 21;
								prevPageStack.push(5);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if ( 10 <= temp && temp <= 12 ) {
							if (!purchasedData[temp + 7]) {
								purchaseItem = temp + 7;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								playSound(3);
								nextMode = 6 ; effect = 21;
								prevPageStack.push(5);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if ( (mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85)) { 
							//ボタンの処理
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = 1 ; effect = 22;
							releaseShopBackImage();
							releaseShopButton();
							releaseButtonImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
						else if (mTchY > viewH * 0.64 && mTchY < viewH * 0.74) {
							if( !purchasedData[22] ) { 
								purchaseItem = 22;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								playSound(3);
								nextMode = 6 ; effect = 21;
								prevPageStack.push(5);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if (mTchX>viewW*0.05 && mTchX<viewW*0.40
								&& mTchY>viewH*0.82) { 
							if( !purchasedData[20] ) { 
								purchaseItem = 22;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								playSound(3);
								nextMode = 6 ; effect = 21;
								prevPageStack.push(5);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						//アイテムの処理
						else if( mTchX>viewW*0.57 && mTchX<viewW*0.91 && mTchY>viewH*0.82 ) { 
							// The lower-right button opens item 21 if it is not already owned.
							if( !purchasedData[21] ) {
								purchaseItem = 21;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								playSound(3);
								nextMode = 6 ; effect = 21;
								prevPageStack.push(5);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
					}
					else if (mode == 6 && (
									purchaseItem == 22
								||	purchaseItem == 21) ) {
						// The two-step confirmation flag is cleared, so leaving through here never
						// leaves the other flow half-open.
						prePurchaseFlag = false;
						if( mTchX>viewW*0.1 && mTchX<viewW*0.4 && mTchY>viewH*0.7 && mTchY<viewH*0.9 ) { 
							// If the stack is empty, this returns to the shop. Only pages 5, 2 and
							// 14 are restored. Any other popped value leaves nextMode unchanged,
							// although effect 22 still starts.
							int tmpPrevMode = 5;
							if (!prevPageStack.isEmpty()) {
								tmpPrevMode = prevPageStack.pop();
							}
							
							//ボタンの処理
							if (tmpPrevMode == 5) {
								loadShopButton();
								loadButtonImage();
								loadBackGroundImage(5);
								nextMode = 5;
							}
							else if(tmpPrevMode == 2) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								nextMode = 2;
							}
							else if(tmpPrevMode == 14) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu_nerd);
								nextMode = 14;
							}

							playSound(3);
							effect = 22;
							loadButtonImage();
							
						}
						else if( mTchX>viewW*0.6 && mTchX<viewW*0.9 && mTchY>viewH*0.7 && mTchY<viewH*0.9 ) {
							playSound(3);
							Log.i("yummy billing", getProductId());
							mGA.startAppBilling(getProductId());
						}
					}
					else if( mode == 6 ) {
						// In the two-step flow, the first step (prePurchaseFlag false) offers back
						// and buy. The second step (true) offers billing, tokens and cancel in
						// three columns at 10% to 35%, 37.5% to 62.5% and 65% to 90%.
						if( prePurchaseFlag != true && mTchX>viewW*0.15 && mTchX<viewW*0.45 && mTchY>viewH*0.75 ) { 
							int tmpPrevMode = 5;
							if (!prevPageStack.isEmpty()) {
								tmpPrevMode = prevPageStack.pop();
							} 
							//ボタンの処理
							if (tmpPrevMode == 5) {
								loadShopButton();
								loadButtonImage();
								loadBackGroundImage(5);
								nextMode = 5;
							}
							else if(tmpPrevMode == 2) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								nextMode = 2;
							}
							else if(tmpPrevMode == 14) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu_nerd);
								nextMode = 14;
							}
							
							playSound(3);
							effect = 22;
							loadButtonImage();
							
						}
						else if( prePurchaseFlag != true && mTchX>viewW*0.55 && mTchX<viewW*0.9 && mTchY>viewH*0.75 ) {
							prePurchaseFlag = true;
							// The token price is captured when the second step opens, so the
							// dialog and the deduction both use this value.
							itemPriceTokens = getItemPriceTokens();
						}
						else if( prePurchaseFlag && mTchX>viewW*0.1 && mTchX<viewW*0.35 && mTchY>viewH*0.6 && mTchY<viewH*0.85 ) {
							playSound(3);
							String productId = getProductId();
							mGA.startAppBilling(productId);
						}
						else if( prePurchaseFlag && mTchX>viewW*0.375 && mTchX<viewW*0.625 
								&& mTchY>viewH*0.6 && mTchY<viewH*0.85) {
							AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
							// The token purchase needs strictly more tokens than the price. With a
							// balance exactly equal to the price, the offer wall is shown instead.
							if (token-itemPriceTokens > 0) {
								builder.setMessage("Do you buy this item by tokens?");
								builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0, int arg1) {
										// This callback runs later on the UI thread, outside the
										// holder lock held by this handler. It reads purchaseItem
										// and itemPriceTokens as they are when OK is pressed.
										mGA.reduceTapPoint(itemPriceTokens);
										setPurchasedData(purchaseItem);
										startBack = loadSmallBitmap(R.drawable.bg_human);
										playSound(3);
										nextMode = 1 ; effect = 22;
										mGA.AdLayout.removeAllViews();
										if (!purchasedData[20]) {
											mGA.createAdTop();
										}
									}
								});
								builder.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0, int arg1) {
									}
								});
							}
							else {
								builder.setMessage("This tokens program is until next version update.");
								builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0, int arg1) {
										mGA.showOfferWall();
									}
								});
							}
							builder.show();
						}
						else if( prePurchaseFlag && mTchX>viewW*0.65 && mTchX<viewW*0.9 && mTchY>viewH*0.6 && mTchY<viewH*0.85 ) {
							prePurchaseFlag = false;
						}
					}
					else if( mode == 2 ) {
						// gameType is reset on every tap here. Only a successful pick of column 1
						// or 2 sets it to 1 or 2.
						gameType = 0;
						int temp = 0;
						// This is a 3-column by 4-row grid, with cell number x*4+y+1. Columns give
						// cells 1-4 (gameType 0), 5-8 (gameType 1, needs item temp) and 9-12
						// (gameType 2, needs item temp). Rows are stand, restaurant (level 10 or
						// more), time trial (level 11 or more) and endurance (OpenEndurance).
						// Example: x=2, y=1 gives 10, which is restaurant with gameType 2.
						for (int x = 0; x < 3; x++) {
							for (int y = 0; y < 4; y++) {
								mRectButton2 = new RectF();
								mRectButton2.left=(float)(viewW*0.45+viewW*x*0.18);
								mRectButton2.top=(float)(viewH*0.22+viewH*y*0.15);
								mRectButton2.right=(float)(viewW*0.45+viewW*0.16+viewW*x*0.18);
								mRectButton2.bottom=(float)(viewH*0.22+viewH*0.15+viewH*y*0.15);

								if( (mRectButton2.left < mTchX) && (mRectButton2.top < mTchY) && (mRectButton2.right > mTchX) && (mRectButton2.bottom > mTchY)) { 
									temp = x * 4 + y + 1;
								}
							}
						}
						// This runs for any matched cell before the checks below. The menu is
						// pushed and the button images are released even when the cell then shows
						// a lock alert or the purchase screen.
						if (temp >= 1 && temp <= 12) {
							playSound(3);
							effect = 21;
							releaseButtonImage();
							if (!purchasedData[20])
								{mGA.createAd();}
							GameMode = GameModeType.Normal;
							prevPageStack.push(2);
						}
						// The home button is tested before the cell dispatch. A tap in its area
						// wins, even though the grid columns sit at x 45% or more.
						if (mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = 1 ; effect = 22;
							releaseButtonImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						} 
						else if (temp == 1) {
							currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
							nextMode = 3 ; nextGame = 31;
						}
						else if (temp == 2) {
							int tempLevel = getLevel(money);
							if (tempLevel >=10) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
								nextMode = 3 ; nextGame = 32;
							}
							else {
								alertMessage(1);
								// A locked mode keeps this screen idle (effect 20) and reloads the
								// buttons released above.
								effect = 20;
								loadButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if (temp == 3) {
							int tempLevel =getLevel(money);
							if (tempLevel >= 11) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
								nextMode = 3 ; nextGame = 33;
							}
							else {
								alertMessage(2);
								effect = 20;
								loadButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if (temp == 4) {
							boolean tempOpen = pre.getBoolean("OpenEndurance", false);
							if (tempOpen) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
								nextMode = 3 ; nextGame = 34;
							}
							else {
								alertMessage(3);
								effect = 20;
								loadButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 5) {
							if (purchasedData[temp]) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
								nextMode = 3 ; nextGame = 31;
								gameType = 1;
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								// The purchase screen is entered without a transition effect.
								// effect remains 21 from above.
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 6) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 10) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
									nextMode = 3 ; nextGame = 32;
									gameType = 1;
								}
								else {
									alertMessage(1);
									effect = 20;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 7) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 11) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
									nextMode = 3 ; nextGame = 33;
									gameType = 1;
								}
								else {
									alertMessage(2);
									effect = 20;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 8) {
							if (purchasedData[temp]) {
								boolean tempOpen = pre.getBoolean("OpenEndurance", false);
								if (tempOpen) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
									nextMode = 3 ; nextGame = 34;
									gameType = 1;
								}
								else {
									alertMessage(3);
									effect = 20;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 9) {
							if (purchasedData[temp]) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
								nextMode = 3 ; nextGame = 31;
								gameType = 2;
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 10) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 10) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
									nextMode = 3 ; nextGame = 32;
									gameType = 2;
								}
								else {
									alertMessage(1);
									effect = 20;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 11) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 11) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
									nextMode = 3 ; nextGame = 33;
									gameType = 2;
								}
								else {
									alertMessage(2);
									effect = 20;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 12) {
							if (purchasedData[temp]) {
								boolean tempOpen = pre.getBoolean("OpenEndurance", false);
								if (tempOpen) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
									nextMode = 3 ; nextGame = 34;
									gameType = 2;
								}
								else {
									alertMessage(3);
									effect = 20;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(6);
								nextMode = 6 ;
								prevPageStack.push(2);
								mGA.AdLayout.removeAllViews();
							}
						}
					}
					else if( mode == 14 ) {
						gameType = 0;
						int temp = 0;
						// This is a 2-column by 4-row grid, with cell number x*4+y+1. Column one
						// (1-4) is Memorize and column two (5-8) is Confusing. Rows are stand,
						// restaurant, time trial and endurance.
						for (int x = 0; x < 2; x++) {
							for (int y = 0; y < 4; y++) {
								mRectButton2 = new RectF();
								mRectButton2.left=(float)(viewW*0.273333334*x+viewW*0.433333333);
								mRectButton2.top=(float)(viewH*0.152*y+viewH*0.225);
								mRectButton2.right=(float)(mRectButton2.left+viewW*0.25);
								mRectButton2.bottom=(float)(mRectButton2.top+viewH*0.1125);

								if( (mRectButton2.left < mTchX) && (mRectButton2.top < mTchY) && (mRectButton2.right > mTchX) && (mRectButton2.bottom > mTchY)) { 
									temp = x * 4 + y + 1;
								}
							}
						}
						if (1 <= temp && temp <= 4) { GameMode = GameModeType.Memorize; 
												int tempLevel = getLevel(money);
												// Memorize cell 1 is always free. Cells 2-4 need
												// items 17-19 (temp+15). Past the purchase check,
												// all Memorize modes need level 12 or more, and
												// alert 10-12 (temp+8) is shown otherwise. The
												// NerdDebug flag skips both checks.
												if( (NerdDebug == false) && (temp != 1) && !purchasedData[temp+15] ) {
													purchaseItem = temp+15;
													// The old purchase background is recycled before a
													// new one is assigned, so the previous bitmap is not
													// left unreleased.
													if (purchaseBack != null && !purchaseBack.isRecycled()) {
			            								purchaseBack.recycle();
			            								purchaseBack = null;
			            							}
													purchaseBack = returnBackBitmapImage(6);
													releaseButtonImage();
													nextMode = 6 ;
													prevPageStack.push(14);
													playSound(3);
													effect = 21;
													mGA.AdLayout.removeAllViews();
												}
												else if((NerdDebug == false) && (tempLevel < 12)) {
													alertMessage(temp+8);
													effect = 20;
													loadButtonImage();
													mGA.AdLayout.removeAllViews();
												}
												else {
													playSound(3);
													effect = 21;
													releaseButtonImage();
													if (!purchasedData[20]) {mGA.createAd();}
													prevPageStack.push(14);
													nextMode = 3;
													if( temp == 1) {
														nextGame = 31;
														if (null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(3);
													}
													else if( temp == 2) {
														nextGame = 32;
														if ( null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(3);
													}
													else if( temp == 3) {
														nextGame = 33;
														if ( null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(3);
													}
													else if( temp == 4) {
														nextGame = 34;
														if ( null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(3);
													}
													// Memorize always plays with gameType 0. The
													// Memorize or Confusing choice is carried in
													// GameMode instead.
													gameType = 0;
												}
											}
						else if (5 <= temp && temp <= 8) { GameMode = GameModeType.Confusing; 
												// Confusing cells 5-8 need items 13-16 (temp+8).
												// After that, they use the same level 10, level 11
												// and OpenEndurance gates as the normal menu.
												if((NerdDebug == false) && !purchasedData[temp+8]) {
													purchaseItem = temp+8;
													if (purchaseBack != null && !purchaseBack.isRecycled()) {
			            								purchaseBack.recycle();
			            								purchaseBack = null;
			            							}
													purchaseBack = returnBackBitmapImage(6);
													releaseButtonImage();
													nextMode = 6 ;
													prevPageStack.push(14);
													playSound(3);
													effect = 21;
													mGA.AdLayout.removeAllViews();
												}
												else if (temp == 5) {
													currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
													nextMode = 3 ; nextGame = 31;
													gameType = 0;
													playSound(3);
													effect = 21;
													releaseButtonImage();
													if (!purchasedData[20]) {mGA.createAd();}
													prevPageStack.push(14);
												}
												else if (temp == 6) {
													int tempLevel =  getLevel(money);
													if((NerdDebug == false) && (tempLevel < 10)) {
														alertMessage(1);
														effect = 20;
														loadButtonImage();	
														mGA.AdLayout.removeAllViews();
													}
													else {
														currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
														nextMode = 3 ; nextGame = 32;
														gameType = 0;
														playSound(3);
														effect = 21;
														releaseButtonImage();
														if (!purchasedData[20]) {mGA.createAd();}
														prevPageStack.push(14);
													}
												}
												else if (temp == 7) {
													int tempLevel =  getLevel(money);
													if((NerdDebug == false) && tempLevel < 11) {
														alertMessage(2);
														effect = 20;
														loadButtonImage();	
														mGA.AdLayout.removeAllViews();
													}
													else {
														currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
														nextMode = 3 ; nextGame = 33;
														gameType = 0;
														playSound(3);
														effect = 21;
														releaseButtonImage();
														if (!purchasedData[20]) {mGA.createAd();}
														prevPageStack.push(14);
													}
												}
												else if (temp == 8) {
													boolean tempOpen = pre.getBoolean("OpenEndurance", false);
													if((NerdDebug == false) && !tempOpen) {
														alertMessage(3);
														effect = 20;
														loadButtonImage();	
														mGA.AdLayout.removeAllViews();
													}
													else {
														currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
														nextMode = 3 ; nextGame = 34;
														gameType = 0;
														playSound(3);
														effect = 21;
														releaseButtonImage();
														if (!purchasedData[20]) {mGA.createAd();}
														prevPageStack.push(14);
													}
												}
											}
						if (mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							// Leaving through home also resets the shop to its first page.
							nextMode = 1 ; shopMove = 0; effect = 22;
							releaseButtonImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
					}
					else if (mode == 3) {
						if (mTchX<viewW*0.15 && mTchY>viewH*0.85) {
							// Back pops the page that opened this status screen. With an empty
							// stack it goes to the score page. The score page uses the endurance
							// layout except for games 31 and 32.
							int tempPrevMode = 9;
							if (!prevPageStack.isEmpty()) {
								tempPrevMode = prevPageStack.pop();
							}
							if(tempPrevMode == 9) {
								if (nextGame == 31 || nextGame == 32) {
									scoreBack = loadSmallBitmap(R.drawable.score_page);
								}
								else {
									scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
								}
								if (!purchasedData[20]) {
									mGA.createAd();
								}
								nextMode=9;
							}
							else if(tempPrevMode == 2) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								mGA.AdLayout.removeAllViews();
								nextMode=2;
							}
							else if(tempPrevMode == 14) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								mGA.AdLayout.removeAllViews();
								nextMode=14;
							}
							else if(tempPrevMode == 15) {
								if (null == rankingBack || rankingBack.isRecycled()) {
		       			 			rankingBack = loadBackGroundImage(15);
		       			 		}
								nextMode=15;
							}
							else if(tempPrevMode == 10) {
								if (null == newItemBack || newItemBack.isRecycled()) {
									newItemBack = loadBackGroundImage(10);
								}
								nextMode=10;
							}
							else {
								// This logs a popped page that has no handler here. nextMode is
								// not changed, although effect 22 still starts.
								Log.e("yummy", String.format(
										"prevPage missing(%d) in  CURRENT_MODE",
										tempPrevMode));
							}
							playSound(3);
							effect = 22;
							loadButtonImage();
							if (nextGame == 9 && !purchasedData[20]){
								mGA.AdLayout.removeAllViews();
								mGA.createAd();
							}
							
						}
						else if (mTchX > viewW * 0.65 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.62 && mTchY < viewH * 0.73) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = 1 ; effect = 22;
							mGA.AdLayout.removeAllViews();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
						//ゲーム開始
						else if (mTchX > viewW * 0.85 && mTchY > viewH * 0.85) {
							releaseButtonImage();
							releaseNerdMenuButton();
							loadGameImage();
							// Starting a game sets mode directly instead of nextMode, so play
							// begins with no transition effect.
							releaseBackImage(loadBackGroundImage(7));
							mGA.AdLayout.removeAllViews();
							playSound(3);
							mTouchFlag = false;
							int tempMoney = pre.getInt("money", 0);
							level = getLevel(tempMoney);
							// The per-game tallies, timers, hearts and achievement counters start
							// from zero. temp2Achievement is a fresh array of 20 for each game.
							todayMoney = 0;
							todayServed = 0;
							todayLost = 0;
							preAnim = 0;
							mode = 7;
							totalFlag = 1;
							orderFlag = 0;
							// The frame clock is reset, so the first frame's time step does not
							// include time spent on the menu.
							mTmOld = System.currentTimeMillis();
							totalTimer = 0;
							orderTimer = 0;
							// The collect sound id starts at 8 and goes up by one per ingredient
							// tap.
							collectSound = 8;
							heart1 = RED;
							heart2 = RED;
							heart3 = RED;
							temp2Achievement = new int[20];
						}
					}
					//ゲーム中のボタン処理
					else if( (mode == 7) && ( ((burgerStateFlag != 2)) || ((burgerStateFlag == 2) && (effect == 20)) )
							&& GameStateDerterminEnded ) {
						// The top-left 5% by 10% corner pauses the game (mode 8) without a
						// transition effect.
						if ( mTchX<viewW*0.05 && mTchY<viewH*0.10) {
							playSound(3);
							if (ENDGAMEDEBUG) { orderFlag = 0; totalFlag = 0; }
							else {
								releaseBackImage(loadBackGroundImage(8));
								mode = 8 ; effect = 20;
							}
						}
						// A touch value of 0 means no button was hit. Values 1 to
						// buttonNumW*buttonNumH (16) are the two rows of eight.
						int touch = pushedButton();
						if (touch == 0) { mTouchFlag = false; } 
						//画面のメニューボタンを押した場合
						else if ( touch <= buttonNumW * buttonNumH ){
							playSound(collectSound);
							// Drink (6/14), potato (7/15) and packages (8/16) each own a fixed
							// slot (16, 17, 18). A tap toggles the slot. Clearing the slot keeps
							// the removed id in PrevID.
							if ( 6 == touch || 14 == touch) { //Drink
								if (itemTouchArray[16].BurgerID == 0) {
									itemTouchArray[16].BurgerID = touch;
									itemTouchArray[16].EffectState = 23;
								}
								else {
									itemTouchArray[16].PrevID = itemTouchArray[16].BurgerID;
									itemTouchArray[16].BurgerID = 0;
								}
								drinkTouchFlag = 1;
							}
							else if( 7 == touch || 15 == touch) { //Potato
								if (itemTouchArray[17].BurgerID == 0) {
									itemTouchArray[17].BurgerID = touch;
									itemTouchArray[17].EffectState = 23;
								}
								else {
									itemTouchArray[17].PrevID = itemTouchArray[17].BurgerID;
									itemTouchArray[17].BurgerID = 0;
								}
								potatoTouchFlag = 1;
							}
							else if( 8 == touch || 16 == touch) { //Packages
								if (itemTouchArray[18].BurgerID == 0) {
									itemTouchArray[18].BurgerID = touch;
									itemTouchArray[18].EffectState = 23;
								}
								else {
									itemTouchArray[18].PrevID = itemTouchArray[18].BurgerID;
									itemTouchArray[18].BurgerID = 0;
								}
								packagesTouchFlag = 1;
							}
							else {
								// Other ingredients are stacked in order at productCount, which
								// goes up once per stacked item.
								itemTouchArray[productCount].BurgerID = touch;
								itemTouchArray[productCount].EffectState = 23;
								int tempFlag = productCount-1;
								int cheeseObjectCount = 0;
								int lettuceObjectCount = 0;
				    			for(int i=0;i<itemTouchArray.length;++i) {
				    				// Lettuce (id 3) and cheese (id 10) are counted separately
				    				// because their thickness differs from the other ingredients.
				    				if(itemTouchArray[i].BurgerID == 3) 
				    				{ lettuceObjectCount++; }
				    				else if(itemTouchArray[i].BurgerID == 10) 
				    				{ cheeseObjectCount++; }
				    			}
								tempFlag -= (cheeseObjectCount + lettuceObjectCount);
								itemTouchArray[productCount].Buttom =
												(int)((-ingredientThick1 * tempFlag +
														-cheeseThick * cheeseObjectCount +
														-lettuceThick * lettuceObjectCount) * 0.2);
								itemTouchArray[productCount].Buttom = 0;
								productCount++;
							}
							collectSound++;
						}
					}
					else if( mode == 8 ) {
						//ボタンの処理
						if ( (mTchX>viewW*0.15 && mTchX<viewW*0.4) && (mTchY>viewH*0.25 && mTchY<viewH*0.47)) {
							// On resume, the frame clock is reset, so time spent paused is not
							// counted in the game timers.
							mTmOld = System.currentTimeMillis();
							loadGameImage();
							mode = 7;
							playSound(3);
							mTouchFlag = false;
							releaseAllSound();
							releaseCustomerImage();
							// The game background is chosen by stage. Game 31 uses background1,
							// and all others use background2. It is loaded only if missing or
							// recycled.
							if(nextGame == 31) {
								if(null == gameBack || gameBack.isRecycled()) {
									gameBack = loadSmallBitmap(R.drawable.background1);
								}
							}
							else {
								if(null == gameBack || gameBack.isRecycled()) {
									gameBack = loadSmallBitmap(R.drawable.background2);
								}
							}
							releaseBackImage(gameBack);
							mTmOld = System.currentTimeMillis();
						}
						else if ( mTchX>viewW*0.5 && mTchX<viewW*0.8 && mTchY>viewH*0.25 && mTchY<viewH*0.47) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = 1  ; effect = 22;
							releaseCustomerImage();
							releaseGameImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
					}
					else if (mode == 9) {
						if (mTchX > viewW * 0.65 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.31 && mTchY < viewH * 0.44) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = 1  ; effect = 22;
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						} 
						else if(mTchX > viewW * 0.65 && mTchX < viewW * 0.77 
									&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							String tempString = getFacebookMessage(mode);
							// The number of items attached to the share depends on the stored day:
							// 4 or more attaches two, 2 or 3 attaches one, and fewer attaches
							// none.
							int currentDay = pre.getInt("day",0);
							if (currentDay >= 4) {
								mGA.faceBookTest(tempString, new String[] {
										"FACEBOOK_ITEM_ID_1", 
										"FACEBOOK_ITEM_ID_2"});
							}
							else if(currentDay >= 2) {
								mGA.faceBookTest(tempString, new String[] {
										"FACEBOOK_ITEM_ID_1"});
							}
							else {
								mGA.faceBookTest(tempString);
							}
						} 
						else if(mTchX > viewW * 0.78 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							playSound(3);
							mGA.twitterActivity(getTwitterMessage(mode));
						}
						else if ((mTchX > viewW * 0.85) && (mTchY > viewH * 0.85) ) {
							// After a game other than 34, a new-item unlock goes first. Time trial
							// and endurance then go to the ranking screen, and the other games go
							// to the status screen.
							if (isNewItem(money) && (nextGame != 34) ) { //Nerd 以外：新商品判定
								if (null != newItemBack) {
									newItemBack.recycle();
								}
								newItemBack = null;
								newItemBack = returnBackBitmapImage(10);
								playSound(1);
								// The score page is pushed so that the new-item and ranking
								// screens can return to it.
								prevPageStack.push(9);
								nextMode = 10 ; effect = 21;
								mGA.AdLayout.removeAllViews();
								if (!purchasedData[20]) {
									mGA.createAd();
								}
							}
							else if ( (nextGame == 33) || (nextGame == 34) ) { //TimeTrial, Endurance
								playSound(3);
								nextMode = 15; effect = 21;
								prevPageStack.push(9);
							}
							else {
								switch(nextGame){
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
								playSound(3);
								nextMode = 3; effect = 21;
								prevPageStack.push(9);
								if (!purchasedData[20])
									{mGA.createAd();}
							}
						}
					}
					else if( mode == 15 ) {
						if (mTchX > viewW * 0.65 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.44 && mTchY < viewH * 0.57) {
							if (null == startBack || startBack.isRecycled()) {
								startBack = loadSmallBitmap(R.drawable.bg_human);
							}
							playSound(3);
							nextMode = 1 ; effect = 22;
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
						else if (mTchX < viewW * 0.15 && mTchY > viewH * 0.85) {
							// Back from the ranking screen only restores the score page. Any other
							// popped value, or the empty-stack default of 5, only starts effect
							// 22.
							int tempPrevMode = 5;
							
							if (!prevPageStack.isEmpty()) {
								tempPrevMode = prevPageStack.pop();
							}
							
							if(tempPrevMode == 9) {
								if(null == scoreBack || scoreBack.isRecycled()) {
									scoreBack = loadBackGroundImage(9);
								}
								nextMode = 9;
							}
							playSound(3);
							effect = 22;
						}
						else if ((mTchX > viewW * 0.85) 
								&& (mTchY > viewH * 0.85)) {
							// As on the score page, a new item is shown first unless the game was
							// 34. Otherwise play goes to the status screen, with the ranking
							// screen pushed for back.
							if ( isNewItem(money)  && (nextGame != 34) ) { //Nerd 以外：新商品判定
								if (null != newItemBack) {
									newItemBack.recycle();
								}
								newItemBack = null;
								newItemBack = returnBackBitmapImage(10);
								playSound(1);
								nextMode = 10; effect = 21;
								mGA.AdLayout.removeAllViews();
								if (!purchasedData[20]) {
									mGA.createAd();
								}
							}
							else {
								switch(nextGame){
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
								playSound(3);
								nextMode = 3; effect = 21;
								prevPageStack.push(15);
								
								if (!purchasedData[20])
									{mGA.createAd();}
							}
						}
					}
					else if( mode == 11) {
						// This returns to the score page directly, with no transition effect,
						// choosing the layout by game as elsewhere.
						if (mTchX>viewW*0.15 && mTchX<viewW*0.4 && mTchY>viewH*0.6 && mTchY<viewH*0.75) { 
							if (nextGame == 31 || nextGame == 32) {
								scoreBack = loadSmallBitmap(R.drawable.score_page);
							}
							else {
								scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
							}
							playSound(3);
							mode = 9;
						}
						else if( mTchX>viewW*0.6 && mTchX<viewW*0.85 && mTchY>viewH*0.6 && mTchY<viewH*0.75) { 
							playSound(3);
						}
					}
					else if (mode == 10) {
						if (mTchX > viewW * 0.65 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.31 && mTchY < viewH * 0.44) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = 1 ; effect = 22;
							mGA.AdLayout.removeAllViews();
						}
						else if (mTchX > viewW * 0.65 && mTchX < viewW * 0.77 
								&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							String tempString = getFacebookMessage(mode);
							int currentDay = pre.getInt("day",0);
							if (currentDay >= 4) {
								mGA.faceBookTest(tempString, new String[] {
										"FACEBOOK_ITEM_ID_1", 
										"FACEBOOK_ITEM_ID_2"});
							}
							else if(currentDay >= 2) {
								mGA.faceBookTest(tempString, new String[] {
										"FACEBOOK_ITEM_ID_1"});
							}
							else {
								mGA.faceBookTest(tempString);
							}
						}
						else if (mTchX > viewW * 0.78 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							playSound(3);
							mGA.twitterActivity(getTwitterMessage(mode));

						}
						else if (mTchX < viewW * 0.15 && mTchY > viewH * 0.85) {
							// Back from the new-item screen defaults to ranking when the stack is
							// empty. The score page gets an ad again when item 20 is not owned.
							int tempPrevMode = 15;
							if (!prevPageStack.isEmpty()) {
								tempPrevMode = prevPageStack.pop();
							}
							if(tempPrevMode == 15) {
								if(null == rankingBack || rankingBack.isRecycled()) {
									rankingBack = loadBackGroundImage(15);
								}
								playSound(3);
								nextMode = 15;
								effect = 22;
							}
							else if(tempPrevMode == 9) {
								if(null == scoreBack || scoreBack.isRecycled()) {
									if (nextGame == 31 || nextGame == 32) {
										scoreBack = loadSmallBitmap(R.drawable.score_page);
									}
									else {
										scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
									}
								}
								mGA.AdLayout.removeAllViews();
								if (!purchasedData[20]) {
									mGA.createAd();
								}
								playSound(3);
								nextMode = 9;
								effect = 22;
							}
							playSound(3);
							effect = 22;
							if (nextGame == 9 && !purchasedData[20]){
								mGA.AdLayout.removeAllViews();
								mGA.createAd();
							}
						}
						else if (mTchX > viewW * 0.65 && mTchX < viewW * 0.77 
								&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							String tempString = getFacebookMessage(mode);
							int currentDay = pre.getInt("day",0);
							if (currentDay >= 4) {
								mGA.faceBookTest(tempString, new String[] {
										"FACEBOOK_ITEM_ID_1", 
										"FACEBOOK_ITEM_ID_2"});
							}
							else if(currentDay >= 2) {
								mGA.faceBookTest(tempString, new String[] {
										"FACEBOOK_ITEM_ID_1"});
							}
							else {
								mGA.faceBookTest(tempString);
							}
						}
						else if (mTchX > viewW * 0.78 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							playSound(3);
							mGA.twitterActivity(getTwitterMessage(mode));
						}
						else if( (mTchX > viewW * 0.85 && mTchY > viewH * 0.85) ) {
							// Continue goes to the status screen for the current game, with this
							// page pushed so back returns here.
							switch(nextGame){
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
							playSound(3);
							prevPageStack.push(10);
							nextMode = 3 ; effect = 21;
							if (!purchasedData[20]) {
								mGA.createAd();
							}
						}
					}
					
					// Game state is re-evaluated only in play, and only when this tap was
					// registered as a button hit.
					if ( (mode == 7) && mTouchFlag ) { mThrd.gameStateDetermine(); }
				}
			}
		}
		return true;
	}
}
