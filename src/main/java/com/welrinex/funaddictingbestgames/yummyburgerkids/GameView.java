/*
 * Runs a burger-stacking game on an Android SurfaceView. A GameThread loop updates timers and
 * draws one frame every few milliseconds, while onTouchEvent turns taps into screen changes or
 * ingredient placements. The static mode, nextMode and effect fields form the shared screen state
 * machine, and onTouchEvent and the render loop both hold the SurfaceHolder lock while they work
 * on them. generateBurger builds each order into orderBurger, which is what the customer shows,
 * and productBurger, which is what must be stacked. Taps fill itemTouchArray, and
 * gameStateDetermine compares the two after every tap. Bitmaps are decoded on demand and recycled
 * when a screen is left, so most draw paths reload anything found null or recycled.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

/**
 * The SurfaceHolder callbacks drive the life cycle. surfaceCreated starts a fresh GameThread.
 * surfaceChanged fits a 3:2 play area, derives every pixel size from the ratio fields and reloads
 * images for the current mode. surfaceDestroyed stops the thread before it releases bitmaps and
 * sounds. The thread draws nothing until surfaceChanged has finished.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{

	/**
	 * One customer per order. orderStart replaces it with a new object. Once its EffectState turns
	 * to FADE_OUT_ANIM_EFFECT at order completion, drawCustomer calls MoveWithAccelation on every
	 * frame to slide it out.
	 */
	public class Customer {
		/**
		 * Random value from 1 to maxCustomerNum (5), chosen in orderStart. It selects both the
		 * sprite set human1 to human5 and the achievement slot counted for that order.
		 */
		public int CustomerID;	
		public int EffectState;
		/**
		 * Horizontal pixel offset. drawCustomer adds it to the source rectangle, so the picture
		 * scrolls inside a fixed destination box rather than the box moving.
		 */
		public int Move;
		public int pAlpha = 255;
		
		// the customer stays still for this many milliseconds before sliding away
		private final float MoveIgnoreTime = 300.0f;
		
		/**
		 * Sum of the frame deltas passed in. It is not reset here, because each order creates a
		 * new Customer with a zero clock.
		 */
		private long currentUpdateTime = 0;
		/**
		 * After the pause, Move grows linearly with time at LeftMoveAmount pixels per millisecond,
		 * a value derived in surfaceChanged. With viewW 1080, LeftMoveAmount is 1296 / 1000 / 0.6
		 * = 2.16, so at 800 ms Move is 2.16 * 500 = 1080, a full view width.
		 */
		public void MoveWithAccelation(long deltaTime){
			
			currentUpdateTime += deltaTime;
			
			if(currentUpdateTime > MoveIgnoreTime){
				// The product is truncated to whole pixels, so small deltas just after the pause
				// can leave Move at 0.
				this.Move = (int) ( LeftMoveAmount * (currentUpdateTime-MoveIgnoreTime) );
			}
		}
	}

	/**
	 * Picks which order-drawing method drawGameView calls and which extra images are loaded. The
	 * menu touch handlers set it before a game starts.
	 */
	private enum GameModeType {
		Normal,		// 일반 모드
		Memorize,	// 암기 모드
		Confusing			// 혼동 모드
	}

	/**
	 * Only read in Confusing mode, where generateBurger picks Color or String at random for each
	 * order and loads the matching image set.
	 */
	private enum NerdDrawModeType {
		Color,	// 색깔 모드
		String,		// 글자 모드
		None
	}

	/**
	 * Ingredient IDs stored in BurgerObject.BurgerID. IDs 1 to 16 double as button numbers:
	 * onTouchEvent stores the pressed button number directly as the placed item's ID, so button n
	 * places ingredient n.
	 */
	static final int meat = 1;			// 재료들
	static final int tomato = 2;
	static final int lettuce = 3;
	static final int ketchup = 4;
	static final int top = 5;
	static final int bacon = 9;
	static final int cheese = 10;
	static final int onion = 11;
	static final int mustard = 12;
	static final int top2 = 13;
	/**
	 * Marker IDs. 18 and 19 go in orderBurger slot 19 and tell the player to leave out cheese or
	 * ketchup. 20 marks a productBurger slot the player must skip. 21 is the Memorize cover shown
	 * in orderBurger slot 20.
	 */
	static final int nocheese = 18;
	static final int noketchup = 19;
	static final int none = 20;
	static final int SecretImageID = 21;

	/**
	 * Side items are kept out of the stack in fixed slots of every 21-slot burger array: drinks in
	 * slot 16, potatoes in 17, and the bag or tray in 18.
	 */
	static final int drink1 = 6;		// 탄산
	static final int potato1 = 7;		// 감자1
	static final int bag = 8;			// 가방
	static final int drink2 = 14;		// 탄산2
	static final int potato2 = 15;		// 감자2
	static final int tray = 16;

	/**
	 * The bottom bun sits in orderBurger slot 0 and has no button. drawProductBurger draws the
	 * player's bottom bun separately.
	 */
	static final int bottom = 17;		// 하단 빵
	static final int NORMALBUNS = 5;
	static final int FRIENCH = 7;
	static final int ORANGE = 6;
	static final int TOMATO = 2;
	static final int LETTUCE = 3;
	static final int SOFTBUNS = 12;
	static final int GRAPE = 13;
	static final int PATTY = 1;

	static final int ONION = 10;
	static final int BAGANDTRAY = 15;
	static final int ONIONRING = 14;
	/**
	 * Values of nextGame, the game type chosen from a menu, together with STAND (31) and
	 * ENDURANCE. They must differ from one another but share no field with the screen constants.
	 */
	private static final int TIME_TRIAL = 33;
	
	private static final int RESTAURANT = 32;
	private static final int ENDURANCE = 34;

	// 캐릭터
	static final int DAVID = 16;		// 데이빗
	static final int EMILY = 18;		// 에밀리
	static final int MICHAEL = 17;		// 마이클
	static final int ANDRE = 19;		// 앙드레
	
	/**
	 * Null until the first orderStart. drawCustomer reads its fields, and drawGameView catches
	 * whatever its helpers throw, so a frame drawn before the first order just stops early.
	 */
	public Customer nowCustomer = null;

	static final int ACHI_NUM = 20;
	/**
	 * Per-order counters, recreated with 20 slots in orderStart. Slots 1 to 15 count the ordered
	 * items and slots 16 to 19 count the customer. They are added to gameAchievement only when the
	 * order is completed.
	 */
	public int[] orderAchievement;
	/**
	 * Per-game totals. A fresh array is made when a game starts, and endGame hands each slot to
	 * the activity's saveAchievementData.
	 */
	public int[] gameAchievement;

	// 애니메이션
	public static int nowAnim;		// 지금 애니메이션
	/**
	 * nowAnim is the customer frame (1 to 8) that drawCustomer picks each frame: 2 and 3
	 * alternate, 4 to 7 loop, and 8 shows after completion. preAnim is the last frame drawn;
	 * comparing the two tells drawCustomer when the previous sprite may be recycled. preAnim is
	 * reset to 0 when a game starts.
	 */
	public static int preAnim;		// 이전 애니메이션

	// 이펙트
	public static final int NONE = 0;
	/**
	 * Screen IDs held in mode and nextMode. doDraw and onTouchEvent dispatch on them with
	 * if-chains, so no two screens may share a value, and 0 means no screen has been set yet.
	 * Effect codes live in the separate effect field, which is why SHOP_SLIDE_LEFT can equal
	 * STAND.
	 */
	private static final int PAUSE_MODE = 8;
	private static final int SCORE_MODE = 9;
	static final int TWITTER_MODE = 11;
	private static final int RANKING_MODE = 15;
	private static final int PURCHASE_MODE = 6;
	private static final int SETTING_MODE = 4;
	private static final int SHOP_MODE = 5;
	private static final int CURRENT_MODE = 3;

	public static final int START_MODE = 1;
	/**
	 * totalFlag values. MODE_RUN lets updtStat start new orders. MODE_PAUSE (0) makes updtStat
	 * call endGame as soon as no order is active.
	 */
	private static final int MODE_RUN = 1;
	private static final int STAND = 31;
	private static final int Lfont = 30;
	/**
	 * effect values for the shop's page slide. doDraw moves shopMove 150 pixels per frame until it
	 * reaches 0 or -viewW.
	 */
	private static final int SHOP_SLIDE_RIGHT = 30;
	private static final int SHOP_SLIDE_LEFT = 31;
	private static final int Sfont = 24;
	public static final int GREAT = 2;
	public static final int POOR = 3;
	/**
	 * Purchase item numbers. They also serve as purchasedData indices, preference keys, and price
	 * and product-ID cases: 5-8 kid variants, 9-12 mania variants, 13-16 confusing modes, 17-19
	 * memorizing modes, 20 ad removal, 21 cheat key and 22 unlock-all.
	 */
	public static final int ALL = 22;
	public static final int CHEAT = 21;
	public static final int NOAD = 20;
	public static final int S_MANIA = 9;
	public static final int R_MANIA = 10;
	public static final int T_MANIA = 11;
	
	public static final int S_CONFUSE = 13;
	public static final int R_CONFUSE = 14;
	public static final int T_CONFUSE = 15;
	
	public static final int S_KID = 5;		
	public static final int T_KID = 7;
	public static final int R_KID = 6;
	
	public static final int E_CONFUSE = 16;
	public static final int E_KID = 8;
	public static final int E_MANIA = 12;
	public static final int AWESOME=1;
	public static final int NOOOO=3;
	
	public static final int R_MEMORIZE = 17;
	public static final int T_MEMORIZE= 18;
	public static final int E_MEMORIZE= 19;
	

	/**
	 * totalFlag value that lets the game end. It shares 0 with "no screen yet", but the two live
	 * in different fields.
	 */
	private static final int MODE_PAUSE = 0;	
	private static final int MENU_CHOOSE = 13;
	private static final int MENU_MODE_NORMAL = 2;
	private static final int MENU_MODE_NERD = 14;
	
	/**
	 * Set from the stored money with getLevel when a game starts. It decides which buttons are
	 * closed, how many and which ingredients an order may hold, and the Memorize fade timings.
	 */
	public static int level = 0;	
	/**
	 * Button number the tutorial arrow points at. Button numbers equal ingredient IDs, so
	 * gameStateDetermine sets it to the ID of the next expected item.
	 */
	public int tutorial = 0;
	/**
	 * Cached copy of the activity's tap-point balance. It is refreshed on every touch and raised
	 * locally when an order pays.
	 */
	public static int token = 0;	//所持ポイント
	// money used to work out the current level
	public static int money = 0;	//所持金

	// flags
	public static int day = 0;

	/**
	 * Static, so it survives a recreated surface; surfaceChanged reads it to decide which images
	 * to reload.
	 */
	private static int mode = 0;

	/**
	 * Result of LoadPromoteVoteSettings for the game that just ended.
	 */
	private Boolean IsNeedShowPromoteVotePopupNow;
	
	/**
	 * Outcome of the latest check: 0 none yet, SUCCESS once the burger is closed, FAILED, COMPLETE
	 * when every part of the order is done, or TIMEOVER. onTouchEvent ignores taps while it is
	 * COMPLETE.
	 */
	private int burgerStateFlag = 0;

	/**
	 * Values for burgerStateFlag (1 to 4) and for effect (20 to 29). The two groups are kept in
	 * different fields.
	 */
	private static final int COMPLETE = 3;
	private static final int COMP_ANIM_EFFECT = 24;
	private static final int DROP_ANIM_EFFECT = 23;
	private static final int FADE_IN_MEMORY = 29;
	private static final int FADE_OUT_ANIM_EFFECT = 25;
	private static final int FADE_OUT_MEMORY = 28;
	private static final int FAILED = 2;
	private static final int FOURECE_SHOW = 300;
	private static final int GAME_FAILD_EFFECT = 26;
	private static final int GAME_MODE = 7;
	private static final int KID = 1;
	private static final int MANIA = 2;
	private static final int NEWITEM_MODE = 10;
	private static final int NEXT_PAGE_ANIM_EFFECT = 21;
	private static final int NO_EFFECT = 20;
	private static final int PREV_PAGE_ANIM_EFFECT = 22;
	private static final int RIGHT_MOVE_ANIM_EFFECT = 27;
	private static final int SUCCESS = 1;
	private static final int TIMEOVER = 4;
	/**
	 * Sound numbers passed to playSound. Its switch maps 1 to 7 to these sounds and 8 to 18 to the
	 * rising collect sounds.
	 */
	private static final int achive = 1;
	/**
	 * Price of the current order, built in generateBurger: the ingredient count plus two, plus one
	 * for each condiment, side item and package.
	 */
	public static int burgerMoney = 0;
	private static final int cash = 2;
	/**
	 * Slot whose item is dropping. It is 16, 17 or 18 for side items; otherwise it is the stack
	 * index, which drawDropBurger multiplies by the layer thickness to find the landing height.
	 */
	private static int drop_burger_position;
	/**
	 * RED until a loss, then BLACK. Only endurance games change and draw them, one heart per lost
	 * order.
	 */
	public static int heart1;
	public static int heart2;
	public static int heart3;
	private static final int ido = 3;
	private static final int miss2 = 4;
	private static final int miss3 = 5;
	/**
	 * Shared animation offset. Page slides add 200 pixels per frame until it reaches viewW, and
	 * game effects reset it to START_POSITION.
	 */
	private static int move = 0;
	// what mode is next game
	private static int nextGame;
	// next mode
	private static int nextMode = 0;
	private static final int noch = 6;
	private static final int noke = 7;
	/**
	 * Milliseconds since the current order began, not counting time while MayPausing is set.
	 * orderStart zeroes it.
	 */
	private static long orderTimer;
	// this is item we will purchase
	static int purchaseItem;
	/**
	 * Horizontal scroll of the two shop pages: 0 shows the first page and -viewW the second.
	 * GameThread.pause resets it to 0.
	 */
	private static int shopMove = 0;
	//売上項目
	public static int todayLost =0;
	// total money earned today
	public static int todayMoney = 0;
	/**
	 * Orders completed in the current game. endGame adds it to the stored "served" count.
	 */
	public static int todayServed = 0;
	/**
	 * Milliseconds of the current game, compared with slot 0 of the chosen cAnimation row to end
	 * the game.
	 */
	private static long totalTimer;
	/**
	 * Compile-time switches, all off. EnableStaticModeValue, which is on, is declared with the
	 * other settings further down. They are boxed Booleans, so each use in a condition unboxes
	 * them.
	 */
	private static final Boolean NerdDebug = false;
	private static final Boolean ALLPURCHACEDEBUG = false;
	private static final Boolean CHEATDEBUG = false;
	private static final Boolean RankingDebug = false;
	private static final Boolean TwitterDebug = false;
	private static final Boolean ENDGAMEDEBUG = false;
	/**
	 * While true, updtStat stops adding elapsed time to the timers. It is set when the surface is
	 * destroyed or the window loses focus during a game, and the next touch-down clears it.
	 */
	private static Boolean MayPausing = false;
	/**
	 * EffectState marker for items copied into the sliding arrays. drawProductBurger draws such
	 * items blank so the stack does not appear twice.
	 */
	private static int SIDE_MOVING_STATE_FLAG = -2300;
	/**
	 * With 0.2 seconds, the fade rate below is 255 / 200 = 1.275 alpha per millisecond, so an item
	 * that starts fading at 300 ms is fully transparent at 500 ms.
	 */
	private static float LeftMoveTransparentTime = 0.2F;
	// alpha lost per millisecond while fading out
	private static float LeftMoveTransparentAmount = 255.0F / (1000.0F * LeftMoveTransparentTime);
	// horizontal position of the right-aligned text on the setting view
	private static double textRight = 0.5;
	/**
	 * 0 for the classic buttons, 1 for the kid column and 2 for the mania column of the normal
	 * menu. Together with nextGame it picks the cAnimation timing row.
	 */
	private static int gameType = 0;
	public static int RED = 1;
	public static int BLACK = 2;

	/**
	 * Nerd menu images. drawNerdMenuView draws the 01 image for a mode already purchased and the
	 * 00 image otherwise.
	 */
	private Bitmap ConfusingButton00;
	private Bitmap ConfusingButton01;
	private Bitmap MemorizingButton00;
	private Bitmap MemorizingButton01;
	// burgers moving sideways
	// 왼쪽으로 밀려나는 버거 아이템 객체들
	private BurgerObject[] SideLeftMovingObject;
	/**
	 * Copy of the stack made when an attempt fails. It is drawn sliding right and set to null when
	 * the slide ends, which ends the effect.
	 */
	private BurgerObject[] SideRightMovingObject;
	/**
	 * Unlock-all button images: 01 once item 22 is purchased, 00 before that.
	 */
	public Bitmap all00;
	public Bitmap all01;
	public Bitmap arrow;
	public Bitmap arrowLandscape;
	public Bitmap awesome;
	public Bitmap bClose;
	/**
	 * Previous ingredient chosen in generateBurger, used to reject the same ingredient twice in a
	 * row.
	 */
	int beforItem;
	// reference bitmap to be drawn
	public Bitmap bmp;
	public Bitmap bottomBurger1;
	public Bitmap bottomBurger2;
	public Bitmap cheat00;
	public Bitmap cheat01;
	public Bitmap cheatButton;
	/**
	 * Last result of checkBool, which generateBurger reads back.
	 */
	boolean check;
	public Bitmap classic01;	//menu
	private Bitmap classicButton;	//menu
	public Bitmap currentBack;
	public Bitmap endurance_kid00;
	public Bitmap endurance_kid01;
	public Bitmap endurance_mania00;
	public Bitmap endurance_mania01;
	public Bitmap gameBack;
	public Bitmap great;
	public Bitmap heart_black;
	public Bitmap heart_red;
	/**
	 * Customer sprites named humanC_G_F: customer C, frame group G, frame F. Group 1 holds frame
	 * 1, group 2 frames 2-3, group 3 frames 4-7 and group 4 frame 8, matching the table built in
	 * releaseCustomerImage.
	 */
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
	/**
	 * Token price of the item on the purchase screen, filled when the buy button is pressed.
	 */
	public int itemPriceTokens;
	public Bitmap kid00;
	public Bitmap kid01;
	/**
	 * Scratch rectangles that every draw and hit test overwrites; their values only matter within
	 * one call.
	 */
	public Rect mRectButton1;
	public RectF mRectButton2;
	public Rect mRectGameBack1;	//rect for game background
	public RectF mRectGameBack2;	//rect F for game background
	/**
	 * Coordinates of the latest touch-down in view pixels; pushedButton reads them as well.
	 */
	private float mTchX;
	private float mTchY;
	public Bitmap mania00;
	public Bitmap mania01;
	public Bitmap menuBack_Choose = null;
	public Bitmap menuBack_Nerd = null;
	public Bitmap menuBack_Normal = null;
	private Bitmap nerdButton;
	// image of the newly unlocked item
	public Bitmap newItemBack;
	public Bitmap noCheese;
	public Bitmap noKetchup;
	public Bitmap noad00;
	public Bitmap noad01;
	public Bitmap noooo;
	public Bitmap oBag;
	public Bitmap oTray;
	/**
	 * The order the customer shows, in 21 slots: 0 bottom bun, 1 first patty, then stacked items
	 * and the top bun, 16 drink, 17 potatoes, 18 bag or tray, 19 a no-cheese or no-ketchup marker,
	 * and 20 the Memorize cover.
	 */
	public BurgerObject[] orderBurger;
	public Bitmap pBacon;	//item MEAT(BACON) 9
	public Bitmap pBaconColor;
	public Bitmap pBaconString;
	public Bitmap pBag;	//item MAX_BAG 8
	public Bitmap pBottomBurger2Color;
	public Bitmap pBottomBurgerColor;
	public Bitmap pBottomBurgerString;
	public Bitmap pCheese;	//item CHEESE 10
	public Bitmap pCheeseColor;
	public Bitmap pCheeseString;
	public Bitmap pDrink1;	//item MAX_DRINK 6
	public Bitmap pDrink1Color;
	public Bitmap pDrink1String;
	public Bitmap pDrink2;	//item MIN_DRINK 14
	public Bitmap pDrink2Color;
	public Bitmap pDrink2String;
	public Bitmap pKetchup;	//item KETCHUP 4
	public Bitmap pKetchupColor;
	public Bitmap pKetchupString;
	public Bitmap pLettuce;	//item LETTUCE 3
	public Bitmap pLettuceColor;
	public Bitmap pLettuceString;
	public Bitmap pMeat;	//item MEAT(PATTY) 1
	public Bitmap pMeatColor;
	public Bitmap pMeatString;
	public Bitmap pMustard;	//item MUSTARD 12
	public Bitmap pMustardColor;
	public Bitmap pMustardString;
	public Bitmap pOnion;	//item ONION 11
	public Bitmap pOnionColor;
	public Bitmap pOnionString;
	public Bitmap pPotato1;	//item MAX_POTATO 7
	public Bitmap pPotato1Color;
	public Bitmap pPotato1String;
	public Bitmap pPotato2;	//item MIN_POTATO 15
	public Bitmap pPotato2Color;
	public Bitmap pPotato2String;
	private Bitmap pSecret;
	public Bitmap pTomato;	//item TOMATO 2
	public Bitmap pTomatoColor;
	public Bitmap pTomatoString;
	public Bitmap pTop1;	//item MAX_BURGER 5
	public Bitmap pTop1Color;
	public Bitmap pTop1String;
	public Bitmap pTop2;	//item MIN_BURGER 13
	public Bitmap pTop2Color;
	public Bitmap pTop2String;
	public Bitmap pTray;	//item TRAY 16
	public Bitmap pauseBack;
	public Bitmap poor;
	/**
	 * Pixel sizes that surfaceChanged derives from the matching ratio fields. Names ending in P
	 * belong to the player's side; the others belong to the customer's order.
	 */
	public int potatoThick;
	public int potatoThickP;
	public int potatoTop;
	public int potatoTopP;
	public int potatoWidth;
	public int potatoWidthP;
	/**
	 * Customer frame drawn last. drawCustomer recycles it on certain frame changes and then loads
	 * the next one.
	 */
	public Bitmap preBmp;
	/**
	 * Images for the purchase choice dialog, loaded on first use in drawPurchaseView.
	 */
	public Bitmap prePurchaseFrame;
	// draw effect mode
	private int prevDrawEffect = 0;
	// how many time is gone?
	private long prevSideMoveTime;
	/**
	 * What the player must build. It is a copy of orderBurger in which one kind of item may be
	 * replaced by 20 when the order asks to leave out cheese or ketchup.
	 */
	public BurgerObject[] productBurger;
	public int productBurgerLeft;
	public int productBurgerWidth;
	public Bitmap purchaseBack;
	public Bitmap purchaseCancelButton;
	public Bitmap purchaseMoneyButton;
	public Bitmap purchaseTokenButton;
	/**
	 * Indexed by purchase item number. Only slots 5 to 22 are read from preferences; the rest stay
	 * false.
	 */
	public boolean[] purchasedData;
	public Bitmap rankingBack;
	/**
	 * Scratch value for random picks in generateBurger.
	 */
	int rate;
	public Bitmap restaurant_kid00;
	public Bitmap restaurant_kid01;
	public Bitmap restaurant_mania00;
	public Bitmap restaurant_mania01;
	public Bitmap scoreBack;
	public Bitmap settingBack;
	private Bitmap shopArrow_left;
	private Bitmap shopArrow_right;
	public Bitmap shopBack_buttom;
	public Bitmap shopBack_old;
	public Bitmap shopBack_slide1;
	public Bitmap shopBack_slide2;
	private Bitmap shop_confuse_endu00_button;
	private Bitmap shop_confuse_endu01_button;
	private Bitmap shop_confuse_res00_button;
	private Bitmap shop_confuse_res01_button;
	private Bitmap shop_confuse_stand00_button;
	private Bitmap shop_confuse_stand01_button;
	private Bitmap shop_confuse_time00_button;
	private Bitmap shop_confuse_time01_button;
	private Bitmap shop_memory_endu00_button;
	private Bitmap shop_memory_endu01_button;
	private Bitmap shop_memory_res00_button;
	private Bitmap shop_memory_res01_button;
	private Bitmap shop_memory_stand01_button;
	private Bitmap shop_memory_time00_button;
	private Bitmap shop_memory_time01_button;
	public Bitmap stand_kid00;
	public Bitmap stand_kid01;
	public Bitmap stand_mania00;
	public Bitmap stand_mania01;
	// start background Bitmap 
	public Bitmap startBack = null;
	/**
	 * 3 during the last second before an order times out, which makes drawGameScore show the
	 * warning badge; 0 otherwise.
	 */
	public int stateFlag;
	public int stateLeft;
	public int stateThick;
	public int stateTop;
	public int stateWidth;
	public Bitmap timetrial_kid00;
	public Bitmap timetrial_kid01;
	public Bitmap timetrial_mania00;
	public Bitmap timetrial_mania01;
	public Bitmap tokenFrame;
	/**
	 * Player-side tray box, filled in surfaceChanged. The tray is drawn there under the stack and
	 * moved by the drop and slide animations.
	 */
	public int trayLeftP;
	public int trayThickP;
	public int trayTopP;
	public int trayWidthP;
	public Bitmap twitterBack;
	private Bitmap unlock_button00;
	private Bitmap unlock_button01;
	private int viewH;
	// 진짜 게임뷰의 사이즈
	private int viewW;
	/**
	 * Blank image used as the default for empty or unknown IDs and to hide items while they
	 * animate. surfaceChanged loads it before any frame is drawn.
	 */
	public Bitmap yBlank;
	/**
	 * Set once the posted layout change has run, even if it failed. The render thread draws only
	 * after that.
	 */
	private Boolean IsViewSizeAdjustEnd = false;
	/**
	 * False while gameStateDetermine runs; game taps are ignored until it is true again.
	 */
	private Boolean GameStateDetermineEnded = true;
	/**
	 * Timestamps of the previous frame for each time-based animation. A value of 0 or less makes
	 * the next frame use a 1 ms delta, and remakeOrderBurger zeroes them for each attempt.
	 */
	private long prevCustomerDrawTime = 0L;
	private long prevDrawOrderBurgerTime = 0L;
	private long prevDrawDropBurgerTime = 0L;
	/**
	 * Seconds an item takes to fall from START_POSITION to its resting offset.
	 */
	private float DropMoveTime = 0.3F;
	private GameModeType GameMode = GameModeType.Normal;
	private NerdDrawModeType NerdDrawMode = NerdDrawModeType.None;
	private NerdDrawModeType PrevNerdDrawMode = NerdDrawModeType.None;
	/**
	 * The button bar is 8 columns by 2 rows, so pushedButton returns a number from 1 to 16.
	 */
	private int buttonNumW = 8;
	private int buttonNumH = 2;
	/**
	 * Height of one button row as a share of the view height. With viewH 720 a row is 136 pixels,
	 * and the two-row bar starts at y 448.
	 */
	private double perButtonH = 0.189;
	/**
	 * True while the reset dialog is open. The setting screen's back button does nothing until a
	 * dialog button clears it.
	 */
	private boolean resetFlag = false;
	/**
	 * Upper bound for CustomerID; there are sprite sets for five customers.
	 */
	private int maxCustomerNum = 5;
	/**
	 * Timing rows in seconds. Slot 0 is the game length. Slot 1 ends the customer's first wait
	 * frame and is the "awesome" limit. Slot 2 starts the looping frames and is the "great" limit.
	 * Slot 3 is the order timeout. With {60, 6, 11, 14, 16}, a game lasts 60 s and an order fails
	 * after 14 s, with the warning shown from 13 s.
	 */
	public int[] cAnimation1 = {60, 6, 11, 14, 16};
	public int[] cAnimation2 = {60, 6, 11, 14, 16};
	public int[] cAnimation3 = {120, 6, 11, 14, 16};
	/**
	 * 86400 in slot 0 (as in rows 8 and 12) differs from the 60, 120 and 240 used in the other rows.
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

	//設定 ---------------------------------------------------------------
	//スタティックモード設定値
	private final static Boolean EnableStaticModeValue = true;
	
	//最初のメニューに戻る設定
	private static boolean IsOnceGotoHome = false;
	
	/**
	 * A completed burger slides NeedLeftMoveLength (1.2 view widths) in LeftMoveTime seconds.
	 * surfaceChanged derives LeftMoveAmount in pixels per millisecond, e.g. 1296 px / 600 ms =
	 * 2.16 for viewW 1080.
	 */
	private static float LeftMoveTime = 0.6f;
	private static float NeedLeftMoveLength;
	private static float LeftMoveAmount;
	private static float ParNeedLeftMoveLength= 1.2f;
	/**
	 * Same money limits as the literals in getLevel and getNextMoney; a change here does not reach
	 * those methods.
	 */
	public final int LEVEL2 =80;
	public final int LEVEL3 =150;
	public final int LEVEL4 =250;
	public final int LEVEL5 =400;
	public final int LEVEL6= 550;
	public final int LEVEL7= 750;
	public final int LEVEL8= 1000;
	public final int LEVEL9= 1250;
	public final int LEVEL10= 1500;
	public final int LEVEL11= 1700;
	public final int LEVEL12= 3000;
	//デバッグ設定
	static private boolean debugMode = false;
	
	/**
	 * endGame uses the literal 100 for the same limit when it opens endurance mode.
	 */
	public final int OPEN_ENDURANCE_SCORE =100;
	
	//落下設定(量、バーガー開始地点)
	private float DropMoveAmount;
	/**
	 * Drops start 0.4 of the view height above the resting place (-288 for viewH 720).
	 * DropMoveAmount covers that distance in DropMoveTime, 288 px / 300 ms = 0.96 px/ms. Both are
	 * recomputed in surfaceChanged.
	 */
	private static int START_POSITION ;
	
	//Handler
	public Handler mHandler;	 
	/**
	 * Wall-clock time of the last timer update. It is reset whenever play resumes so paused time
	 * is not counted.
	 */
	static private long mTmOld ;	// 前回　描画をしたシステムタイム	 
	
	/**
	 * Guards the render loop: false while surfaceChanged recomputes sizes and reloads images.
	 */
	private boolean mInitEnd;
	/**
	 * Render loop condition, cleared in surfaceDestroyed before the thread is joined.
	 */
	private boolean mRun;
	public GameThread mThrd;
	private SurfaceHolder mSrfcHldr;
	// main acitivity
	private YummyBurgerActivity mGA;
	private Context mContext;	// コンテキスト
	
	//ランドスケープのボタン設定
	private int buttonW;
	/**
	 * buttonW is one eighth of the view width plus a pixel; buttonH is one row of the bar.
	 */
	private int buttonH;
	
	//ピッチャーのボタン設定
	public int drinkTopP;
	public int drinkThickP;
	public int drinkLeftP;
	public int drinkWidthP;
	public int potatoLeftP;
	public int bagTopP;
	public int bagThickP;
	public int bagLeftP;
	public int bagWidthP;	
	
	//具材のバーガーの場所設定
	public int orderBurgerLeft = 0, orderBurgerWidth = 0;
	// 유저가 터치할 실제 아이템 배열
	public BurgerObject[] itemTouchArray;
		
	//具材の表示
	public int ingredientTop;
	/**
	 * per* and p* fields are ratios. surfaceChanged derives the matching int fields from them once
	 * the view size is known; mInitEnd marks when that is done.
	 */
	public double perIngredientTop = 0.45;
	/**
	 * The bottom bun starts at ingredientTop and is ingredientThick1 tall. Each plain layer then
	 * moves ingredientThick2 upward, so the stacks grow toward the top of the screen.
	 */
	public int ingredientThick1;
	public double perIngredientThick1 = 0.12;
	public int ingredientThick2;
	public double perIngredientThick2 = 0.03;
	//ネルド用の文字列-----------------------------------------
	private int nerdWordLeft;
	/**
	 * String-mode and Color-mode layout ratios for Confusing orders. surfaceChanged turns them
	 * into the pixel fields beside them, like the other ratio fields.
	 */
	private double pNerdWordLeft = 0.29;
	private int nerdWordLeft_drink_potate;
	private double pNerdWordLeft_drink_potate = 0.465;
	private int nerdWordThick;
	private double perNerdWordThick = 0.06;
	private int nerdWordThick_ForDraw;
	private double perNerdWordThick_ForDraw = 0.04;	
	private int nerdWordWidth_burger;
	private int nerdWordWidth_buttom;
	private int nerdWordWidth_drink_potate;
	//ポテトやドリンクの時の上の場所
	private int ingredientTop_NerdString;
	public double perIngredientTop_NerdString = 0.5;	
	private int nerdWordThick_drink_potate;
	private double perNerdWordThick_drink_potate = 0.125;
		
	private double pNerdWordWidth_buttom= 0.25;
	private double pNerdWordWidth_burger = 0.2083;
	private double pNerdWordWidth_drink_potate = 0.104166667;
	//ドリンクやポテトのネルドカラー
	private int nerdColorWidth;
	private double pNerdColorWidth = 0.125;
	private int nerdColorThick;
	private double pNerdColorThick = 0.03125;
	private int nerdColorThick_buttom_top;
	private double pNerdColorThick_buttom_top = 0.0625;
	private int orderNerdBurgerLeft;
	private double pOrderNerdBurgerLeft = 0.3175 ;
	//ドリンクやポテト用上の位置
	private int ingredientTop_NerdColor;//ドリンクやポテト用 上の位置
	private double pIngredientTop_NerdColor = 0.505 ;
		
	//具材のイメージの厚さ
	public double lettuceThick;	//specific ingredient size
	/**
	 * Lettuce and cheese use these thinner layer heights, plus a small gap from the parTop values,
	 * instead of ingredientThick2.
	 */
	public double parLettuceThick = 0.0225;
	public double parTopLettuceThick = 0.0075;	
	public double cheeseThick;
	public double parCheeseThick= 0.023;
	public double parTopCheeseThick= 0.011;
	//バーガーの位置設定
	public double perOrderBurgerLeft = 0.29;
	public double perOrderBurgerWidth = 0.21;
	public double perProductBurgerLeft = 0.65;
	public double perProductBurgerWidth = 0.21;
	//客設定
	public int customerTop;
	public double perCustomerTop = 0.0296875 ;
	public int customerThick;
	public double perCustomerThick = 0.546875;
	public int customerLeft;
	public double perCustomerLeft = -0.1;
	public int customerWidth;
	public double perCustomerWidth = 0.416666667;
	//ノーチーズ設定
	public int nocheeseTop;
	public double perNocheeseTop = 0.1;
	public int nocheeseThick;
	public double perNocheeseThick = 0.13;
	public int nocheeseLeft;
	public double perNocheeseLeft = 0.5;
	public int nocheeseWidth;
	public double perNocheeseWidth = 0.09;
	
	//ドリンク設定
	public int drinkTop;
	public double perDrinkTop = 0.39;
	public int drinkThick;
	public double perDrinkThick = 0.16;
	public int drinkLeft;
	public double perDrinkLeft = 0.5;
	public int drinkWidth;
	public double perDrinkWidth = 0.09;
	//ポテト設定
	public double perPotatoTop = 0.24;
	public double perPotatoThick = 0.15;
	public int potatoLeft;
	public double perPotatoLeft = 0.5;
	public double perPotatoWidth = 0.09;
	//パッケージ設定
	public int packagesLeft;
	public double perpackagesTop = 0.07;
	public int packagesTop;
	public double perpackagesThick = 0.13;
	public int packagesThick;
	public int packagesWidth;
	public double perpackagesLeft = 0.03;
	public double perpackagesWidth = 0.25;
	//ドリンク設定(ピッチャー)
	public double perDrinkTopP = 0.31;
	public double perDrinkThickP = 0.225;
	public double perDrinkLeftP = 0.86;
	public double perDrinkWidthP = 0.12;
	//ポテト設定(ピッチャー)
	public double perPotatoTopP = 0.1 ;
	public double perPotatoThickP = 0.2;
	public double perPotatoLeftP = 0.86;
	public double perPotatoWidthP = 0.12;
	//袋設定(ピッチャー)
	public double perbagTopP = 0.1;
	public double perbagThickP = 0.45;
	public double perbagLeftP = 0.62;
	public double perbagWidthP = 0.4;
	//トレイ設定(ピッチャー)
	public double pertrayTopP = 0.31;
	public double pertrayThickP = 0.3;
	public double pertrayLeftP = 0.62;
	public double pertrayWidthP = 0.4;
	
	//ハート設定
	public int heartTop;
	public double perheartTop = 0.0;
	public int heartThick;
	public double perheartThick = 0.1;
	public int heartLeft;
	public double perheartLeft = 0.7;
	public int heartWidth;
	public double perheartWidth = 0.06;
	/**
	 * Horizontal step between the three endurance hearts, 6% of the view width.
	 */
	int heartDiff;
	//ステイト設定
	public double perstateTop = 0.5;
	public double perstateThick = 0.13;	
	public double perstateLeft = 0;
	public double perstateWidth = 0.25;
	
	/**
	 * True while the money/token choice dialog is shown on the purchase screen; it switches which
	 * touch areas respond.
	 */
	public Boolean prePurchaseFlag=false;
	
	//ドリンク用など Draw flag-----------------------------------------------------------
	public int totalFlag;
	/**
	 * orderFlag is 1 while an order is active; 0 makes updtStat either start a new order or, when
	 * totalFlag is MODE_PAUSE, end the game.
	 */
	public int orderFlag;
	/**
	 * Set for the side-item tap being processed and cleared at the end of gameStateDetermine.
	 */
	public int drinkTouchFlag = 0;
	public int potatoTouchFlag = 0;
	public int packagesTouchFlag = 0;
	/**
	 * noCheeseFlag1 mirrors the stored "NoCheeseTutorial" flag. noCheeseFlag2 shows the no-cheese
	 * hint for the current order.
	 */
	private boolean noCheeseFlag1 = false;
	private boolean noCheeseFlag2 = false;
	//order ingredient--------------------------------------------------------------
	public int burgerFlag = 0;
	/**
	 * Parts of the current order that are finished; together with burgerFlag all four must be 1
	 * for the order to complete.
	 */
	public int drinkFlag = 0;
	public int potatoFlag = 0;
	public int packagesFlag = 0;
	/**
	 * productCount is the next stack slot in itemTouchArray, starting at 1 after the bottom bun.
	 * orderCount is how many skip slots lie before it, and is added when indexing productBurger.
	 */
	private int productCount = 1;
	private int orderCount = 0;
	// effect mode
	private static int effect;
	/**
	 * Length of every burger array; slots 16 to 20 have fixed roles.
	 */
	private int BURGER_SIZE = 21;
	
	/**
	 * Screens to return to from a back button. Each forward move that can be undone pushes the
	 * screen being left, and a back button pops one, falling back to a fixed screen when the stack
	 * is empty.
	 */
	private Stack<Integer> prevPageStack = new Stack<Integer>();
	
	private boolean mTouchFlag = false;
	int itemNo = 0;
	boolean burger = false;
	boolean juice = true;
	boolean potato = true;
	boolean packages = true;
	/**
	 * Sound number for the next tap. It starts at 8 and rises after each button tap, so the pitch
	 * climbs. playSound has cases only up to 18, so taps after the eleventh are silent until a
	 * failure, completion or timeout resets it to 8.
	 */
	public int collectSound = 8;
	
	//サウンド
	HashMap<Integer, Boolean> musicLoaded = new HashMap<Integer, Boolean>();
	/**
	 * musicLoaded holds the sample IDs whose load finished; playSound plays only those and starts
	 * a load for the rest.
	 */
	private SoundPool mSoundPool;
	/**
	 * Indexed by playSound's argument 1 to 18 and holding the SoundPool sample ID from the last
	 * load; slot 0 is not used.
	 */
	private int[] musicIds;
	
	/**
	 * The context must be the YummyBurgerActivity hosting this view, because it is cast and kept
	 * as mGA for preferences, ads, billing and dialogs.
	 */
	public GameView(Context context, AttributeSet attrs){
		super(context, attrs);
		Log.i("yummy", "GameView");
		mSrfcHldr = getHolder();
		mSrfcHldr.addCallback(this);
		mHandler = new Handler();
		mGA = (YummyBurgerActivity) context;
		mContext = context;
		// Up to 10 streams play at once, on the music stream.
		mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		musicIds = new int[19];
		//読み込みが終わったサウンドを記録して再生する
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// Status 0 means the load succeeded. Failed loads are not recorded, so the next
				// playSound for that sound loads again.
				if(status == 0){
					if(musicLoaded.containsKey(sampleId)){
						musicLoaded.remove(Integer.valueOf(sampleId));
					}
					musicLoaded.put(sampleId, true);
					soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
				}
			}
		});
	}
	
	/**
	 * Second of the order at which the Memorize ingredients start to fade out: 1 for levels 1 to 3
	 * and 2 for every other level.
	 */
	private int GetStartDeleteTime(int level){
		if(level == 1 || level == 2 ||level == 3){
			return 1;
		}else{
			if(level == 4){
				return 2;	
			}else{
				if(level == 5){
					return 2;
				}else{
					if(level == 6){
						return 2;
					}else{
						if(level == 7){
							return 2;
						}else{
							if(level == 8){
								return 2;
							}else{
								if(level == 9){
									return 2;
								}
							}
						}
					}
				}
			}
		}
		return 2;
	}
	
	/**
	 * Second after which the Memorize ingredients fade back in: the order timeout minus
	 * showAmountTime minus 2 for levels 1 to 8, minus 2.5 for level 9, and minus 3 otherwise. With
	 * timeout 14 and showAmountTime 2, level 1 gives 10 and level 12 gives 9.
	 */
	private float GetDeleteStartTime(int level,int showAmountTime,int DeleteTimeEnd){
		if(level == 1){
			return DeleteTimeEnd - showAmountTime - 2;
		}else{
			if(level == 2){
				return DeleteTimeEnd - showAmountTime - 2;	
			}else{
				if(level == 3){
					return DeleteTimeEnd - showAmountTime - 2;
				}else{
					if(level == 4){
						return DeleteTimeEnd - showAmountTime - 2;
					}else{
						if(level == 5){
							return DeleteTimeEnd - showAmountTime - 2;
						}else{
							if(level == 6){
								return DeleteTimeEnd - showAmountTime - 2;
							}else{
								if(level == 7){
									return DeleteTimeEnd - showAmountTime - 2;
								}else{
									if(level == 8){
										return DeleteTimeEnd - showAmountTime - 2;
									}else{
										if(level == 9){
											return DeleteTimeEnd - showAmountTime - 2.5f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return DeleteTimeEnd - showAmountTime - 3;
	}
	
	/**
	 * A new GameThread is created for every surface, as a finished Thread cannot be started again.
	 * mTmOld is reset just before start so no stale interval reaches the timers.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder){
		Log.e("yummy", "surfaceCreated");
		mThrd = new GameThread();
		setFocusable(true);
		mRun = true;
		// Set by a pause; the game keeps running on the new surface.
		if(IsOnceGotoHome){
			totalFlag = MODE_RUN;
			IsOnceGotoHome = false;
		}
		// Asks about the other game until one of that dialog's answer buttons stores "DINO".
		boolean dino = mGA.getPreferences(0).getBoolean("DINO", false);
		if(!dino){
			alertMessageYESNO(1);
		}
		mTmOld = System.currentTimeMillis();
		mThrd.start();
		Log.v("surfaceCreated", "surfaceCreated");
	}
	
	/**
	 * Fits a 3:2 area into the surface. For 1280x720, 1280 / 3 * 2 = 853 is not below 720, but 720
	 * / 2 * 3 = 1080 is below 1280, so the view becomes 1080x720.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h){
		Log.e("yummy", "surfaceChanged");
		mInitEnd = false;
		viewW = w;
		viewH = h;
		//画面を3:2の比率に合わせる
		if(w / 3.0 * 2.0 < h){
			float newY = w / 3.0f * 2.0f;
			viewW = w;
			viewH = (int) newY;
		}else if(h / 2.0 * 3.0 < w){
			viewW = (int) (h / 2.0f * 3.0f);
			viewH = h;
		}else{
			viewW = w;
			viewH = h;
		}
		// A zero size falls back to the display size, and to the raw surface size if that lookup
		// throws.
		if(viewW == 0 || viewH == 0){
			try{
				Display disp = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
				viewW = disp.getWidth();
				viewH = disp.getHeight();
			}catch(Exception e2){
				viewW = w;
				viewH = h;
			}
		}
		// Posted so the layout change runs after this callback. The finally block lets drawing
		// start even if the view lookup fails.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try{
					GameView gv = (GameView) mGA.findViewById(R.id.gmvw);
					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(viewW, viewH);
					// The 3:2 view is centred, so the leftover space forms bars on the sides or
					// top and bottom.
					ll.gravity = Gravity.CENTER;
					gv.setLayoutParams(ll);
				}catch(Exception e){
					return;
				}finally{
					IsViewSizeAdjustEnd = true;
				}
			}
		});
		// Integer division drops the remainder, so one pixel is added to make the eight columns
		// reach the right edge: 1080 / 8 = 135 becomes 136.
		buttonW = viewW / buttonNumW + 1;
		buttonH = (int) (viewH * perButtonH);
		ingredientTop = (int) (viewH * perIngredientTop);
		ingredientThick1 = (int) (viewH * perIngredientThick1);
		ingredientThick2 = (int) (viewH * perIngredientThick2);
		nerdWordLeft = (int) (viewW * pNerdWordLeft);
		nerdWordLeft_drink_potate = (int) (viewW * pNerdWordLeft_drink_potate);
		nerdWordThick = (int) (viewH * perNerdWordThick);
		nerdWordThick_ForDraw = (int) (viewH * perNerdWordThick_ForDraw);
		nerdWordThick_drink_potate = (int) (viewH * perNerdWordThick_drink_potate);
		nerdWordWidth_burger = (int) (viewW * pNerdWordWidth_burger);
		nerdWordWidth_buttom = (int) (viewW * pNerdWordWidth_buttom);
		nerdWordWidth_drink_potate = (int) (viewW * pNerdWordWidth_drink_potate);
		ingredientTop_NerdString = (int) (viewH * perIngredientTop_NerdString);
		nerdColorWidth = (int) (viewW * pNerdColorWidth);
		nerdColorThick = (int) (viewH * pNerdColorThick);
		nerdColorThick_buttom_top = (int) (viewH * pNerdColorThick_buttom_top);
		orderNerdBurgerLeft = (int) (viewW * pOrderNerdBurgerLeft);
		ingredientTop_NerdColor = (int) (viewH * pIngredientTop_NerdColor);
		// Thicknesses are truncated to whole pixels before they are stored in the double fields.
		lettuceThick = (int) (viewH * parLettuceThick);
		cheeseThick = (int) (viewH * parCheeseThick);
		orderBurgerLeft = (int) (viewW * perOrderBurgerLeft);
		orderBurgerWidth = (int) (viewW * perOrderBurgerWidth);
		productBurgerLeft = (int) (viewW * perProductBurgerLeft);
		productBurgerWidth = (int) (viewW * perProductBurgerWidth);
		customerTop = (int) (viewH * perCustomerTop);
		customerThick = (int) (viewH * perCustomerThick);
		customerLeft = (int) (viewW * perCustomerLeft);
		customerWidth = (int) (viewW * perCustomerWidth);
		nocheeseTop = (int) (viewH * perNocheeseTop);
		nocheeseThick = (int) (viewH * perNocheeseThick);
		nocheeseLeft = (int) (viewW * perNocheeseLeft);
		nocheeseWidth = (int) (viewW * perNocheeseWidth);
		drinkTop = (int) (viewH * perDrinkTop);
		drinkThick = (int) (viewH * perDrinkThick);
		drinkLeft = (int) (viewW * perDrinkLeft);
		drinkWidth = (int) (viewW * perDrinkWidth);
		potatoTop = (int) (viewH * perPotatoTop);
		potatoThick = (int) (viewH * perPotatoThick);
		potatoLeft = (int) (viewW * perPotatoLeft);
		potatoWidth = (int) (viewW * perPotatoWidth);
		packagesTop = (int) (viewH * perpackagesTop);
		packagesThick = (int) (viewH * perpackagesThick);
		packagesLeft = (int) (viewW * perpackagesLeft);
		packagesWidth = (int) (viewW * perpackagesWidth);
		drinkTopP = (int) (viewH * perDrinkTopP);
		drinkThickP = (int) (viewH * perDrinkThickP);
		drinkLeftP = (int) (viewW * perDrinkLeftP);
		drinkWidthP = (int) (viewW * perDrinkWidthP);
		potatoTopP = (int) (viewH * perPotatoTopP);
		potatoThickP = (int) (viewH * perPotatoThickP);
		potatoLeftP = (int) (viewW * perPotatoLeftP);
		potatoWidthP = (int) (viewW * perPotatoWidthP);
		bagTopP = (int) (viewH * perbagTopP);
		bagThickP = (int) (viewH * perbagThickP);
		bagLeftP = (int) (viewW * perbagLeftP);
		bagWidthP = (int) (viewW * perbagWidthP);
		trayTopP = (int) (viewH * pertrayTopP);
		trayThickP = (int) (viewH * pertrayThickP);
		trayLeftP = (int) (viewW * pertrayLeftP);
		trayWidthP = (int) (viewW * pertrayWidthP);
		heartTop = (int) (viewH * perheartTop);
		heartThick = (int) (viewH * perheartThick);
		heartLeft = (int) (viewW * perheartLeft);
		heartWidth = (int) (viewW * perheartWidth);
		heartDiff = (int) (viewW * 0.06);
		stateTop = (int) (viewH * perstateTop);
		stateThick = (int) (viewH * perstateThick);
		stateLeft = (int) (viewW * perstateLeft);
		stateWidth = (int) (viewW * perstateWidth);
		// Slide distance and speed for completed burgers; see LeftMoveTime.
		NeedLeftMoveLength = viewW * ParNeedLeftMoveLength;
		LeftMoveAmount = NeedLeftMoveLength / 1000.0f / LeftMoveTime;
		// Loaded before the first frame, since draw methods fall back on it.
		yBlank = LoadSmallBitmapWithCompress(R.drawable.blank);
		SharedPreferences pre = mGA.getPreferences(0);
		// Money and day come from preferences and tokens from the activity, so the cached statics
		// match storage after the surface returns.
		money = pre.getInt("money", 0);
		token = mGA.showTapPoint();
		day = pre.getInt("day", 0);
		if(debugMode){
			SharedPreferences.Editor e2 = pre.edit();
			e2.putBoolean(String.valueOf(21), true);
			e2.commit();
		}
		// First layout: start on the title screen with orders stopped.
		if(mode == 0){
			Log.e("yummy", "mode = START_MODE");
			mode = START_MODE;
			startBack = null;
			Log.e("yummy", "totalFlag = MODE_PAUSE;");
			totalFlag = MODE_PAUSE;
			orderFlag = 0;
		}else if(EnableStaticModeValue){
			if(mode == SHOP_MODE){
				Log.e("yummy", "LoadShopButton");
				releaseAllSound();
				releaseButtonImage();
				releaseShopBackImage();
				releaseShopButton();
				loadButtonImage();
				loadBackGroundImage(SHOP_MODE);
				loadShopButton();
			}else if(mode == GAME_MODE){
				Log.e("yummy", "LoadGameImage");
				loadGameImage();
			}else if(mode != PAUSE_MODE){
				Log.e("yummy", "LoadButtonImage");
				loadButtonImage();
				loadChooseModeButton();
			}
		}
		// Any page slide that was in progress is dropped.
		effect = NO_EFFECT;
		// A game in progress keeps running on the new surface.
		if(mode == GAME_MODE){
			totalFlag = MODE_RUN;
		}
		// Drop geometry depends on the new height, so it is recomputed here.
		START_POSITION = (int) (-viewH * 0.4);
		DropMoveAmount = (int) (viewH * 0.4) / 1000.0f / DropMoveTime;
		// A fresh touch array discards any half-built stack whenever the surface changes.
		itemTouchArray = new BurgerObject[BURGER_SIZE];
		for(int i = 0; i < itemTouchArray.length; i++){
			itemTouchArray[i] = new BurgerObject();
		}
		purchasedData = new boolean[23];
		loadPurchasedData();
		// The top banner is shown only on the title screen and only while ads have not been
		// removed.
		mGA.AdLayout.removeAllViews();
		if(mode == 1 && !purchasedData[20]){
			mGA.createAdTop();
		}
		mTmOld = System.currentTimeMillis();
		Log.v("\u521d\u671f\u5316\u7d42\u4e86", "\u521d\u671f\u5316\u7d42\u4e86" + String.valueOf(mode));
		// Set last, so the render thread only sees fully derived sizes.
		mInitEnd = true;
	}

	/**
	 * mRun false ends the loop after the current frame. join waits for it, retrying if
	 * interrupted, so no frame draws on bitmaps released below.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		Log.i("yummy", "surfaceDestroyed");
		
		boolean retry = true;
		// Stops the game timers from counting the time the surface is gone.
		MayPausing = true;
		mRun = false;
		

		while (retry) {
			try {
				mThrd.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		
		releaseAllSound();
		

		// The game background is kept so a game in progress can be redrawn when the surface
		// returns.
		if (mode != GAME_MODE)
			releaseBackImage(null);
		releaseButtonImage();
		releaseChooseModeButton();

		releaseShopBackImage();
		releaseShopButton();


		Log.v("surfaceDestroyed", "surfaceDestroyed");
	}
	

	/**
	 * Losing focus pauses the timers; regaining it sets totalFlag back to MODE_RUN.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		Log.e("yummy", "onWindowFocusChanged");
		
		if (!hasWindowFocus && mThrd != null)
		{
			mThrd.pause(true);
		}
		else if (mThrd != null)
			mThrd.pause(false);
			
	}
	
	/**
	 * Decodes at full resolution as RGB_565 (two bytes per pixel, no alpha) and marks the result
	 * purgeable. System.gc first gives recycled bitmaps a chance to be freed.
	 */
	public Bitmap loadSmallBitmap(int reso) {

		Log.i("yummy", String.format("loadSmallBitmap:%d", reso));
		
		System.gc();

		Resources r = mGA.getResources();
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeResource(r, reso, options);
	}
	
	/**
	 * Two-pass decode: the first pass reads only the image size, and the second decodes with a
	 * sample size that keeps the image near the view size.
	 */
	public Bitmap LoadSmallBitmapWithCompress(int resourceID)
	{
		Log.i("yummy", String.format("LoadSmallBitmapWithCompress: %d", resourceID));
		
		System.gc();

		Resources r = mGA.getResources();
		
		// decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeResource(r, resourceID, options);
		
		// check whether the bitmap still fits in memory
		if (GameMode == GameModeType.Confusing && !checkBitmapFitsInMemory(options.outWidth, options.outHeight, 2))
		{
			// release all sound pools
			Log.e("yummy", "checkBitmapFitsInMemory");
			releaseAllSound();
		}
		
		// Calculate inSampleSize
		int scale = 1;
		
		if (viewH > 0 && viewW > 0) {
			// Integer division plus one, so the sample size is 2 or more once the image is at
			// least the view's size. For a 640x960 image on a 320x480 view, 640/320+1 = 3 and
			// 960/480+1 = 3, giving inSampleSize 3; the larger of the two ratios wins so both
			// sides fit.
			scale = Math.max(options.outWidth / (viewW == 0 ? 320 : viewW) + 1,
					options.outHeight / (viewH == 0 ? 480 : viewH) + 1);
		}
		
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inPurgeable = true;
		options.inSampleSize = scale;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeResource(r, resourceID, options);
	}

	/**
	 * Returns the cached background for a screen, decoding it on first use. Some cases reload only
	 * when the field is null, others also when it was recycled. Any mode without its own case,
	 * including NEWITEM_MODE, goes to getNewItemView.
	 */
	public Bitmap returnBackBitmapImage(int now_mode) {
		Bitmap temp1;
		switch (now_mode) {
		case START_MODE:
			if (startBack == null)
				startBack = loadSmallBitmap(R.drawable.bg_human);
		    
			temp1 = startBack;
			break;

		case MENU_MODE_NORMAL:
			if (menuBack_Normal == null)
				menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
			
			temp1 = menuBack_Normal;
			break;

		case MENU_CHOOSE:
			if (menuBack_Choose == null || menuBack_Choose.isRecycled())
				menuBack_Choose = loadSmallBitmap(R.drawable.bg_menu_select);
			
			temp1 = menuBack_Choose;

			break;
			
		case MENU_MODE_NERD:
			if (menuBack_Nerd == null || menuBack_Nerd.isRecycled())
				menuBack_Nerd = loadSmallBitmap(R.drawable.bg_menu_nerd);
			
			temp1 = menuBack_Nerd;

			break;
			
		case CURRENT_MODE:
			
			// The current-status image depends on nextGame; with any other value the field stays
			// as it was.
			if ((currentBack == null || currentBack.isRecycled()))
			{
				switch (nextGame) {
				case STAND:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
					break;
				case RESTAURANT:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
					break;
				case TIME_TRIAL:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
					break;
				case ENDURANCE:
					currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
					break;
				}
			}
			
			temp1 = currentBack;

			break;
			
		case SETTING_MODE:
			if (settingBack == null)
				settingBack = loadSmallBitmap(R.drawable.bg_setting);
			
			temp1 = settingBack;
			
			break;
		
		// The shop needs four images. Only shopBack_old is returned; drawShopView draws the other
		// three itself.
		case SHOP_MODE:
			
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
			
		case PURCHASE_MODE:
				if (purchaseBack == null || purchaseBack.isRecycled())
				{
				// Each purchasable item has its own background; an item number without a case
				// leaves the field as it was.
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
		case GAME_MODE:
			if (gameBack == null || gameBack.isRecycled())
			{
				// Stand games use their own background and every other game type uses the second
				// one.
				if (nextGame == STAND)
					gameBack = loadSmallBitmap(R.drawable.background1);
				else
					gameBack = loadSmallBitmap(R.drawable.background2);
			}
			
			temp1 = gameBack;
			break;
		case PAUSE_MODE:
			if (pauseBack == null || pauseBack.isRecycled())
				pauseBack = loadSmallBitmap(R.drawable.bg_pause);
			
			temp1 = pauseBack;
			break;
		case SCORE_MODE:
			if (scoreBack == null)
			{
				if (nextGame ==STAND || nextGame == RESTAURANT)
					scoreBack = loadSmallBitmap(R.drawable.score_page);
				else
					scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
			}
			
			temp1 = scoreBack;
			break;
		case TWITTER_MODE:
			if (twitterBack == null)
				twitterBack = loadSmallBitmap(R.drawable.bg_twitter);
			
			temp1 = twitterBack;
			break;
		case RANKING_MODE:
			if (rankingBack == null || rankingBack.isRecycled())
				rankingBack = loadSmallBitmap(R.drawable.bg_ranking);
			
			temp1 = rankingBack;
			
			break;
		default:
			temp1 = getNewItemView();
			break;
		}
		
		return temp1;
	}
	
	/**
	 * Recycles one bitmap. The field that refers to it is left as is, and the loads in
	 * drawCustomer check isRecycled before using it.
	 */
	public void releaseCustomerImage(Bitmap bitmap)
	{
		if (bitmap != null && !bitmap.isRecycled())
		{
			bitmap.recycle();
		}
	}
	
	/**
	 * Recycles sprites the current frame does not need. The current customer's sprites are all
	 * kept. For other customers, every frame group is recycled except the group of the current
	 * animation ID. A group's frames sit in table row (customerID - 1) * 4 + group - 1, so
	 * customer 3's looping frames are row 10.
	 */
	public void releaseCustomerImage(int nowCustomerID, int animationID)
	{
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
		
		HashSet<Integer> ignoreAnimation = new HashSet<Integer>();
		
		// Animation IDs in the same frame group are skipped together, so frames 2 and 3 of other
		// customers stay loaded while frame 2 or 3 is shown.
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

		
		for (int i = 1; i < 9; i++)
		{
			for (int customerID = 1;customerID < 6;customerID ++)
			{
				if (ignoreAnimation.contains(i) || nowCustomerID == customerID)
				{
					continue;
				}
				
				switch (i) {
				case 1:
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
	 * Recycles the customer sprite fields listed below and clears them, then logs the free native
	 * heap in kilobytes.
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
	
	public Bitmap loadBackGroundImage(int now_mode) {
		return returnBackBitmapImage(now_mode);
	}

	/*
	 * Menu, shop and background bitmaps. Each group has a load method that
	 * decodes only missing or recycled images and a release method that recycles them and clears the
	 * field, so load and release can be called in any order and any number of times.
	 */
	public void releaseBackImage(Bitmap nowBack)//release nearly all back
	{
		// nowBack is kept by comparing references, so the caller can pass the bitmap of the screen
		// being shown. Passing null releases every listed background.
		if (startBack != nowBack && startBack != null && !startBack.isRecycled())
		{
			startBack.recycle();
			startBack = null;
		}
		if (settingBack != nowBack && settingBack != null && !settingBack.isRecycled())
		{
			settingBack.recycle();
			settingBack = null;
		}
		if (purchaseBack != nowBack && purchaseBack != null && !purchaseBack.isRecycled())
		{
			purchaseBack.recycle();
			purchaseBack = null;
		}
		if (menuBack_Choose != nowBack && menuBack_Choose != null && !menuBack_Choose.isRecycled())
		{
			menuBack_Choose.recycle();
			menuBack_Choose = null;
		}
		if (menuBack_Normal != nowBack && menuBack_Normal != null && !menuBack_Normal.isRecycled())
		{
			menuBack_Normal.recycle();
			menuBack_Normal = null;
		}
		if (menuBack_Nerd != nowBack && menuBack_Nerd != null && !menuBack_Nerd.isRecycled())
		{
			menuBack_Nerd.recycle();
			menuBack_Nerd = null;
		}
		if (currentBack != nowBack && currentBack != null && !currentBack.isRecycled())
		{
			currentBack.recycle();
			currentBack = null;
		}
		if (gameBack != nowBack && gameBack != null && !gameBack.isRecycled())
		{
			gameBack.recycle();
			gameBack = null;
		}
		if (pauseBack != nowBack && pauseBack != null && !pauseBack.isRecycled())
		{
			pauseBack.recycle();
			pauseBack = null;
		}
		if (scoreBack != nowBack && scoreBack != null && !scoreBack.isRecycled())
		{
			scoreBack.recycle();
			scoreBack = null;
		}
		if (twitterBack != nowBack && twitterBack != null && !twitterBack.isRecycled())
		{
			twitterBack.recycle();
			twitterBack = null;
		}
		if (newItemBack != nowBack && newItemBack != null && !newItemBack.isRecycled())
		{
			newItemBack.recycle();
			newItemBack = null;
		}
		if (rankingBack != nowBack && rankingBack != null && !rankingBack.isRecycled())
		{
			rankingBack.recycle();
			rankingBack = null;
		}
		
		Log.e("yummy", "after releaseBackImage:" + String.valueOf((int)(Debug.getNativeHeapFreeSize())/1024));
	}
	
	/**
	 * Recycles the four shop images. The fields keep their references, and returnBackBitmapImage
	 * reloads shop images it finds recycled.
	 */
	private void releaseShopBackImage()
	{
		Bitmap[] imageObject = {shopBack_old, shopBack_buttom, shopBack_slide1, shopBack_slide2};
		int i = 0;
		for (Bitmap temp : imageObject)
		{
			if(temp != null && !temp.isRecycled())
			{
				imageObject[i] = null;
				temp.recycle();
			}
			i++;
		}
		Log.e("yummy", "after releaseShopBackImage:" + String.valueOf((int)(Debug.getNativeHeapFreeSize())/1024));
	}
	
	/**
	 * Loads the menu and shop button images not already loaded. The two unlock-all images use the
	 * uncompressed loader; the rest use LoadSmallBitmapWithCompress.
	 */
	public void loadButtonImage()
	{
		if (classic01 == null || classic01.isRecycled())
		{
			classic01 = LoadSmallBitmapWithCompress(R.drawable.menu_classic01);
		}
		
		if(kid00 == null || kid00.isRecycled())
		{
			kid00 = LoadSmallBitmapWithCompress(R.drawable.menu_kid00);
		}
		if(kid01 == null || kid01.isRecycled())
		{
			kid01 = LoadSmallBitmapWithCompress(R.drawable.menu_kid01);
		}
		if(mania00 == null || mania00.isRecycled())
		{
			mania00 = LoadSmallBitmapWithCompress(R.drawable.menu_mania00);
		}
		if(mania01 == null || mania01.isRecycled())
		{
			mania01 = LoadSmallBitmapWithCompress(R.drawable.menu_mania01);
		}
		
		if(stand_kid00 == null || stand_kid00.isRecycled())
		{
			stand_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_kids00);
		}
		if(stand_kid01 == null || stand_kid01.isRecycled())
		{
			stand_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_kids01);
		}
		if(restaurant_kid00 == null || restaurant_kid00.isRecycled())
		{
			restaurant_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_res_kids00);
		}
		if(restaurant_kid01 == null || restaurant_kid01.isRecycled())
		{
			restaurant_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_res_kids01);
		}
		if(timetrial_kid00 == null || timetrial_kid00.isRecycled())
		{
			timetrial_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_time_kids00);
		}
		if(timetrial_kid01 == null || timetrial_kid01.isRecycled())
		{
			timetrial_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_time_kids01);
		}
		if(endurance_kid00 == null || endurance_kid00.isRecycled())
		{
			endurance_kid00 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_kids00);
		}
		if(endurance_kid01 == null || endurance_kid01.isRecycled())
		{
			endurance_kid01 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_kids01);
		}
		
		if(stand_mania00 == null || stand_mania00.isRecycled())
		{
			stand_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_mania00);
		}
		if(stand_mania01 == null || stand_mania01.isRecycled())
		{
			stand_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_stand_mania01);
		}
		if(restaurant_mania00 == null || restaurant_mania00.isRecycled())
		{
			restaurant_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_res_mania00);
		}
		if(restaurant_mania01 == null || restaurant_mania01.isRecycled())
		{
			restaurant_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_res_mania01);
		}
		if(timetrial_mania00 == null || timetrial_mania00.isRecycled())
		{
			timetrial_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_time_mania00);
		}
		if(timetrial_mania01 == null || timetrial_mania01.isRecycled())
		{
			timetrial_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_time_mania01);
		}
		if(endurance_mania00 == null || endurance_mania00.isRecycled())
		{
			endurance_mania00 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_mania00);
		}
		if(endurance_mania01 == null || endurance_mania01.isRecycled())
		{
			endurance_mania01 = LoadSmallBitmapWithCompress(R.drawable.shop_endura_mania01);
		}
		
		if(noad00 == null || noad00.isRecycled())
		{
			noad00 = LoadSmallBitmapWithCompress(R.drawable.shop_noad00);
		}
		if(noad01 == null || noad01.isRecycled())
		{
			noad01 = LoadSmallBitmapWithCompress(R.drawable.shop_noad01);
		}
		if(cheat00 == null || cheat00.isRecycled())
		{
			cheat00 = LoadSmallBitmapWithCompress(R.drawable.shop_cheat00);
		}
		if(cheat01 == null || cheat01.isRecycled())
		{
			cheat01 = LoadSmallBitmapWithCompress(R.drawable.shop_cheat01);
		}
		if(all00 == null || all00.isRecycled())
		{
			all00 = loadSmallBitmap(R.drawable.shop_master00);
		}
		if(all01 == null || all01.isRecycled())
		{
			all01 = loadSmallBitmap(R.drawable.shop_master01);
		}
	}
	
	/**
	 * The memorizing stand mode has only an 01 image, because that mode is free and its shop
	 * button always shows as unlocked.
	 */
	private void loadShopButton()
	{
		if (shopArrow_left == null || shopArrow_left.isRecycled())
		{
			shopArrow_left = LoadSmallBitmapWithCompress(R.drawable.arrow_left00);
		}
		if (shopArrow_right == null || shopArrow_right.isRecycled())
		{
			shopArrow_right = LoadSmallBitmapWithCompress(R.drawable.arrow_right00);
		}
		if (shop_memory_endu00_button == null || shop_memory_endu00_button.isRecycled())
		{
			shop_memory_endu00_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_endu00);
		}
		if (shop_memory_endu01_button == null || shop_memory_endu01_button.isRecycled())
		{
			shop_memory_endu01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_endu01);
		}
		if (shop_memory_res00_button == null || shop_memory_res00_button.isRecycled())
		{
			shop_memory_res00_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_res00);
		}
		if (shop_memory_res01_button == null || shop_memory_res01_button.isRecycled())
		{
			shop_memory_res01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_res01);
		}
		if (shop_memory_stand01_button == null || shop_memory_stand01_button.isRecycled())
		{
			shop_memory_stand01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_stand01);
		}
		if (shop_memory_time00_button == null || shop_memory_time00_button.isRecycled())
		{
			shop_memory_time00_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_time00);
		}
		if (shop_memory_time01_button == null || shop_memory_time01_button.isRecycled())
		{
			shop_memory_time01_button = LoadSmallBitmapWithCompress(R.drawable.shop_memory_time01);
		}
		
		if (shop_confuse_endu00_button == null || shop_confuse_endu00_button.isRecycled())
		{
			shop_confuse_endu00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_endu00);
		}
		if (shop_confuse_endu01_button == null || shop_confuse_endu01_button.isRecycled())
		{
			shop_confuse_endu01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_endu01);
		}
		if (shop_confuse_res00_button == null || shop_confuse_res00_button.isRecycled())
		{
			shop_confuse_res00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_res00);
		}
		if (shop_confuse_res01_button == null || shop_confuse_res01_button.isRecycled())
		{
			shop_confuse_res01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_res01);
		}
		if (shop_confuse_stand00_button == null || shop_confuse_stand00_button.isRecycled())
		{
			shop_confuse_stand00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_stand00);
		}
		if (shop_confuse_stand01_button == null || shop_confuse_stand01_button.isRecycled())
		{
			shop_confuse_stand01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_stand01);
		}
		if (shop_confuse_time00_button == null || shop_confuse_time00_button.isRecycled())
		{
			shop_confuse_time00_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_time00);
		}
		if (shop_confuse_time01_button == null || shop_confuse_time01_button.isRecycled())
		{
			shop_confuse_time01_button = LoadSmallBitmapWithCompress(R.drawable.shop_con_time01);
		}
		if (unlock_button00 == null || unlock_button00.isRecycled())
		{
			unlock_button00 = LoadSmallBitmapWithCompress(R.drawable.shop_unlock00);
		}
		if (unlock_button01 == null || unlock_button01.isRecycled())
		{
			unlock_button01 = LoadSmallBitmapWithCompress(R.drawable.shop_unlock01);
		}
		
	}
	
	public void releaseShopButton()
	{
		if (shopArrow_left != null && !shopArrow_left.isRecycled())
		{
			shopArrow_left.recycle();
			shopArrow_left = null;
		}
		if (shopArrow_right != null && !shopArrow_right.isRecycled())
		{
			shopArrow_right.recycle();
			shopArrow_right = null;
		}
		if (shop_memory_endu00_button != null && !shop_memory_endu00_button.isRecycled())
		{
			shop_memory_endu00_button.recycle();
			shop_memory_endu00_button = null;
		}
		if (shop_memory_endu01_button != null && !shop_memory_endu01_button.isRecycled())
		{
			shop_memory_endu01_button.recycle();
			shop_memory_endu01_button = null;
		}
		if (shop_memory_res00_button != null && !shop_memory_res00_button.isRecycled())
		{
			shop_memory_res00_button.recycle();
			shop_memory_res00_button = null;
		}
		if (shop_memory_res01_button != null && !shop_memory_res01_button.isRecycled())
		{
			shop_memory_res01_button.recycle();
			shop_memory_res01_button = null;
		}
		if (shop_memory_stand01_button != null && !shop_memory_stand01_button.isRecycled())
		{
			shop_memory_stand01_button.recycle();
			shop_memory_stand01_button = null;
		}
		if (shop_memory_time00_button != null && !shop_memory_time00_button.isRecycled())
		{
			shop_memory_time00_button.recycle();
			shop_memory_time00_button = null;
		}
		if (shop_memory_time01_button != null && !shop_memory_time01_button.isRecycled())
		{
			shop_memory_time01_button.recycle();
			shop_memory_time01_button = null;
		}
		
		if (shop_confuse_endu00_button != null && !shop_confuse_endu00_button.isRecycled())
		{
			shop_confuse_endu00_button.recycle();
			shop_confuse_endu00_button = null;
		}
		if (shop_confuse_endu01_button != null && !shop_confuse_endu01_button.isRecycled())
		{
			shop_confuse_endu01_button.recycle();
			shop_confuse_endu01_button = null;
		}
		if (shop_confuse_res00_button != null && !shop_confuse_res00_button.isRecycled())
		{
			shop_confuse_res00_button.recycle();
			shop_confuse_res00_button = null;
		}
		if (shop_confuse_res01_button != null && !shop_confuse_res01_button.isRecycled())
		{
			shop_confuse_res01_button.recycle();
			shop_confuse_res01_button = null;
		}
		if (shop_confuse_stand00_button != null && !shop_confuse_stand00_button.isRecycled())
		{
			shop_confuse_stand00_button.recycle();
			shop_confuse_stand00_button = null;
		}
		if (shop_confuse_stand01_button != null && !shop_confuse_stand01_button.isRecycled())
		{
			shop_confuse_stand01_button.recycle();
			shop_confuse_stand01_button = null;
		}
		if (shop_confuse_time00_button != null && !shop_confuse_time00_button.isRecycled())
		{
			shop_confuse_time00_button.recycle();
			shop_confuse_time00_button = null;
		}
		if (shop_confuse_time01_button != null && !shop_confuse_time01_button.isRecycled())
		{
			shop_confuse_time01_button.recycle();
			shop_confuse_time01_button = null;
		}
		if (unlock_button00 != null && !unlock_button00.isRecycled())
		{
			unlock_button00.recycle();
			unlock_button00 = null;
		}
		if (unlock_button01 != null && !unlock_button01.isRecycled())
		{
			unlock_button01.recycle();
			unlock_button01 = null;
		}
		Log.e("yummy", "after releaseShopButton:" + String.valueOf((int)(Debug.getNativeHeapFreeSize())/1024));
	}
	
	private void loadChooseModeButton()
	{
		if (classicButton == null || classicButton.isRecycled())
		{
			classicButton = loadSmallBitmap(R.drawable.memu_casual);
		}
		if (nerdButton == null || nerdButton.isRecycled())
		{
			nerdButton = loadSmallBitmap(R.drawable.memu_nerd);
		}
	}
	
	public void releaseChooseModeButton()
	{
		if (classicButton != null && !classicButton.isRecycled())
		{
			classicButton.recycle();
			classicButton = null;
		}
		if (nerdButton != null && !nerdButton.isRecycled())
		{
			nerdButton.recycle();
			nerdButton = null;
		}
	}

	private void loadNerdMenuButton()
	{
		if (ConfusingButton00 == null || ConfusingButton00.isRecycled())
		{
			ConfusingButton00 = LoadSmallBitmapWithCompress(R.drawable.menu_con00);
		}
		if (ConfusingButton01 == null || ConfusingButton01.isRecycled())
		{
			ConfusingButton01 = LoadSmallBitmapWithCompress(R.drawable.menu_con01);
		}
		if (MemorizingButton00 == null || MemorizingButton00.isRecycled())
		{
			MemorizingButton00 = LoadSmallBitmapWithCompress(R.drawable.menu_memory00);
		}
		if (MemorizingButton01 == null || MemorizingButton01.isRecycled())
		{
			MemorizingButton01 = LoadSmallBitmapWithCompress(R.drawable.menu_memory01);
		}
	}
	
	private void releaseNerdMenuButton()
	{
		if (ConfusingButton00 != null && !ConfusingButton00.isRecycled())
		{
			ConfusingButton00.recycle();
			ConfusingButton00 = null;
		}
		if (ConfusingButton01 != null && !ConfusingButton01.isRecycled())
		{
			ConfusingButton01.recycle();
			ConfusingButton01 = null;
		}
		if (MemorizingButton00 != null && !MemorizingButton00.isRecycled())
		{
			MemorizingButton00.recycle();
			MemorizingButton00 = null;
		}
		if (MemorizingButton01 != null && !MemorizingButton01.isRecycled())
		{
			MemorizingButton01.recycle();
			MemorizingButton01 = null;
		}
	}

	/*
	 * Methods that load, and release the memory of, the game's button, ingredient and
	 * nerd-style images.
	 */
	public void loadNerdStringImage(){
    	// Each image is decoded only when its field is null or recycled, so calling this again
    	// after releaseNerdStringImage reloads the set.
    	if(pBaconString==null||pBaconString.isRecycled())
    		pBaconString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_bacon);
    	if(pBottomBurgerString==null||pBottomBurgerString.isRecycled())
    		pBottomBurgerString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_bottom_buns);
    	if(pCheeseString==null||pCheeseString.isRecycled())
    		pCheeseString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_cheese);
    	if(pPotato1String==null||pPotato1String.isRecycled())
    		pPotato1String = LoadSmallBitmapWithCompress(R.drawable.nerd_string_french_fries);
    	if(pPotato2String==null||pPotato2String.isRecycled())
    		pPotato2String = LoadSmallBitmapWithCompress(R.drawable.nerd_string_onion_rings);
    	if(pDrink2String==null||pDrink2String.isRecycled())
    		pDrink2String = LoadSmallBitmapWithCompress(R.drawable.nerd_string_grape_juice);
    	if(pKetchupString==null||pKetchupString.isRecycled())
    		pKetchupString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_ketchup);
    	if(pLettuceString==null||pLettuceString.isRecycled())
    		pLettuceString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_lettuce);
    	if(pMustardString==null||pMustardString.isRecycled())
    		pMustardString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_mustard);
    	if(pTop1String==null||pTop1String.isRecycled())
    		pTop1String = LoadSmallBitmapWithCompress(R.drawable.nerd_string_normal_buns);
    	if(pOnionString==null||pOnionString.isRecycled())
    		pOnionString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_onion);
    	if(pDrink1String==null||pDrink1String.isRecycled())
    		pDrink1String = LoadSmallBitmapWithCompress(R.drawable.nerd_string_orange_juice);
		if(pMeatString==null||pMeatString.isRecycled())
			pMeatString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_patty);
    	if(pTop2String==null||pTop2String.isRecycled())
    		pTop2String = LoadSmallBitmapWithCompress(R.drawable.nerd_string_soft_buns);
    	if(pTomatoString==null||pTomatoString.isRecycled())
    		pTomatoString = LoadSmallBitmapWithCompress(R.drawable.nerd_string_tomato);
	}
	
	public void loadNerdColorImage(){
		if(pBaconColor==null||pBaconColor.isRecycled())
			pBaconColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_bacon);
		if(pBottomBurgerColor==null||pBottomBurgerColor.isRecycled())
			pBottomBurgerColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_bottom_buns);
		// The second bottom-bun colour image is the same bitmap object as the first, so recycling
		// either one recycles both.
		if(pBottomBurger2Color==null||pBottomBurger2Color.isRecycled())
			pBottomBurger2Color = pBottomBurgerColor;
		if(pCheeseColor==null||pCheeseColor.isRecycled())
			pCheeseColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_cheese);
		if(pPotato1Color==null||pPotato1Color.isRecycled())
			pPotato1Color = LoadSmallBitmapWithCompress(R.drawable.nerd_color_french_fries);
		if(pPotato2Color==null||pPotato2Color.isRecycled())
			pPotato2Color = LoadSmallBitmapWithCompress(R.drawable.nerd_color_onion_rings);
		if(pDrink2Color==null||pDrink2Color.isRecycled())
			pDrink2Color = LoadSmallBitmapWithCompress(R.drawable.nerd_color_grape_juice);
		if(pKetchupColor==null||pKetchupColor.isRecycled())
			pKetchupColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_ketchup);
		if(pLettuceColor==null||pLettuceColor.isRecycled())
			pLettuceColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_lettuce);
		if(pMustardColor==null||pMustardColor.isRecycled())
			pMustardColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_mustard);
		if(pTop1Color==null||pTop1Color.isRecycled())
			pTop1Color = LoadSmallBitmapWithCompress(R.drawable.nerd_color_normal_buns);
		if(pOnionColor==null||pOnionColor.isRecycled())
			pOnionColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_onion);
		if(pDrink1Color==null||pDrink1Color.isRecycled())
			pDrink1Color = LoadSmallBitmapWithCompress(R.drawable.nerd_color_orange_juice);
		if(pMeatColor==null||pMeatColor.isRecycled())
			pMeatColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_patty);
		if(pTop2Color==null||pTop2Color.isRecycled())
			pTop2Color = LoadSmallBitmapWithCompress(R.drawable.nerd_color_soft_buns);
		if(pTomatoColor==null||pTomatoColor.isRecycled())
			pTomatoColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_tomato);
	}
	

	
	/**
	 * Recycles the String-mode images. The fields keep their references, and loadNerdStringImage
	 * reloads the recycled ones.
	 */
	private void releaseNerdStringImage(){
		Bitmap[] nerdStringImageObject = {pBaconString,pBottomBurgerString,pCheeseString,
				pPotato1String,pPotato2String,pDrink2String,
				pKetchupString,pLettuceString,pMustardString, pTop1String,
				pOnionString,pDrink1String,pMeatString,pTop2String,pTomatoString};
		int i = 0;
		for(Bitmap  tmp :  nerdStringImageObject){
			if (tmp != null&&!tmp.isRecycled()) {
				nerdStringImageObject[i] = null;
				tmp.recycle(); 
	    	}
			i++;
		}
		Log.e("yummy","after releaseNerdStringImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}
	
	private void releaseNerdColorImage(){
		Bitmap[] nerdColorImageObject = {pBaconColor,pBottomBurgerColor,pBottomBurger2Color,
				pCheeseColor,pPotato1Color,pPotato2Color, pDrink2Color,
				pKetchupColor,pLettuceColor,pMustardColor,pTop1Color,
				pOnionColor,pDrink1Color,pMeatColor,pTop2Color,pTomatoColor};
		int i = 0;
		for(Bitmap tmp : nerdColorImageObject){
			if (tmp != null&&!tmp.isRecycled()) {
				nerdColorImageObject[i] = null;
				tmp.recycle(); 
	    	}
			i++;
		}
		Log.e("yummy","after releaseNerdColorImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}
	
	/**
	 * Loads every in-game image not already loaded; the question-mark cover is needed only in
	 * Memorize mode.
	 */
	public void loadGameImage(){
		if(pMeat==null||pMeat.isRecycled()) 
  			pMeat = LoadSmallBitmapWithCompress(R.drawable.meat);
		if(pTomato==null||pTomato.isRecycled())
  			pTomato = LoadSmallBitmapWithCompress(R.drawable.tomato);
		if(pLettuce==null||pLettuce.isRecycled())
  			pLettuce = LoadSmallBitmapWithCompress(R.drawable.lettuce);
		if(pKetchup==null||pKetchup.isRecycled())
  			pKetchup = LoadSmallBitmapWithCompress(R.drawable.ketyappu);
		if(pTop1==null||pTop1.isRecycled()) 
  			pTop1 = LoadSmallBitmapWithCompress(R.drawable.top1);
		if(pDrink1==null||pDrink1.isRecycled())
  			pDrink1 = LoadSmallBitmapWithCompress(R.drawable.drink1);
		if(pPotato1==null||pPotato1.isRecycled())
  			pPotato1 = LoadSmallBitmapWithCompress(R.drawable.potato1);
		
		if(pBag==null||pBag.isRecycled()) 
  			pBag = LoadSmallBitmapWithCompress(R.drawable.bag);
		if(oBag==null||oBag.isRecycled()) 
  			oBag = LoadSmallBitmapWithCompress(R.drawable.to_go);
		
		if(pBacon==null||pBacon.isRecycled())
  			pBacon = LoadSmallBitmapWithCompress(R.drawable.bacon);
		if(pCheese==null||pCheese.isRecycled())
  			pCheese = LoadSmallBitmapWithCompress(R.drawable.cheese);
		if(pOnion==null||pOnion.isRecycled())
			pOnion = LoadSmallBitmapWithCompress(R.drawable.onion);
		if(pMustard==null||pMustard.isRecycled())
  			pMustard = LoadSmallBitmapWithCompress(R.drawable.mustard);
		if(pTop2==null||pTop2.isRecycled())
  			pTop2 = LoadSmallBitmapWithCompress(R.drawable.top2);
		if(pDrink2==null||pDrink2.isRecycled())
  			pDrink2 = LoadSmallBitmapWithCompress(R.drawable.drink2);
		if(pPotato2==null||pPotato2.isRecycled())
  			pPotato2 = LoadSmallBitmapWithCompress(R.drawable.potato2);
		if(pTray==null||pTray.isRecycled())
  			pTray = LoadSmallBitmapWithCompress(R.drawable.tray);
		if(oTray==null||oTray.isRecycled())
  			oTray = LoadSmallBitmapWithCompress(R.drawable.for_here);
		if(noCheese==null||noCheese.isRecycled())
  			noCheese = LoadSmallBitmapWithCompress(R.drawable.nocheese);
		if(noKetchup==null||noKetchup.isRecycled())
  			noKetchup = LoadSmallBitmapWithCompress(R.drawable.noketchup);
		
		if(bottomBurger1==null||bottomBurger1.isRecycled())
  			bottomBurger1 = LoadSmallBitmapWithCompress(R.drawable.bottom);
		if(bottomBurger2==null||bottomBurger2.isRecycled())
  			bottomBurger2 = LoadSmallBitmapWithCompress(R.drawable.bottom_humburger);
		if(heart_red==null||heart_red.isRecycled())
  			heart_red = LoadSmallBitmapWithCompress(R.drawable.heart_1);
		if(heart_black==null||heart_black.isRecycled())
  			heart_black = LoadSmallBitmapWithCompress(R.drawable.heart_2);
		
		
		if(awesome==null||awesome.isRecycled())
  			awesome = LoadSmallBitmapWithCompress(R.drawable.awesome);
		if(great==null||great.isRecycled())
  			great = LoadSmallBitmapWithCompress(R.drawable.great);
		if(poor==null||poor.isRecycled())
  			poor = LoadSmallBitmapWithCompress(R.drawable.poor);
		if(noooo==null||noooo.isRecycled())
  			noooo = LoadSmallBitmapWithCompress(R.drawable.noooo);
		if(arrow==null||arrow.isRecycled())
  			arrow = LoadSmallBitmapWithCompress(R.drawable.arrow);
		if(arrowLandscape==null||arrowLandscape.isRecycled())
  			arrowLandscape = LoadSmallBitmapWithCompress(R.drawable.arrow2);
		if(bClose==null||bClose.isRecycled())
			bClose = LoadSmallBitmapWithCompress(R.drawable.close_btn);
		
		if(GameMode==GameModeType.Memorize){
			if(pSecret==null||pSecret.isRecycled())
				pSecret =LoadSmallBitmapWithCompress(R.drawable.question);
		}
	}
	
	/**
	 * The bottom-bun images and the Memorize cover are not in this list and stay loaded across
	 * games. The fields keep references to recycled bitmaps, which loadGameImage reloads.
	 */
	public void releaseGameImage(){
    	Bitmap[] gameImageObject = {bClose,pMeat, pTomato, pLettuce,pKetchup,
    			pTop1,pDrink1,pPotato1,pBag,oBag,
    			pBacon,pCheese, pOnion,pMustard,pTop2,pDrink2,pPotato2,
    			pTray,oTray,noCheese, noKetchup,heart_red, heart_black,
    			awesome,great,poor, noooo, arrow, arrowLandscape};
    	int i = 0;
    	for(Bitmap temp :  gameImageObject){
    		if (temp != null&&!temp.isRecycled()) {
    			gameImageObject[i] = null;
    			temp.recycle(); 
	    	}
    		i++;
    	}
		Log.e("yummy","after releaseGameImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}
	
	/**
	 * Also releases the cheat badge and the token frame, which drawStartView and drawPurchaseView
	 * reload on demand.
	 */
	public void releaseButtonImage(){
    	if (classic01 != null&&!classic01.isRecycled()) {
    		classic01.recycle(); 
    		classic01 = null;
    	}
    	if (kid00 != null&&!kid00.isRecycled()) {
    		kid00.recycle(); 
    		kid00 = null;
    	}
    	if (kid01 != null&&!kid01.isRecycled()) {
    		kid01.recycle(); 
    		kid01 = null;
    	}
    	if (mania00 != null&&!mania00.isRecycled()) {
    		mania00.recycle(); 
    		mania00 = null;
    	}
    	if (mania01 != null&&!mania01.isRecycled()) {
    		mania01.recycle(); 
    		mania01 = null;
    	}

		if(stand_kid00 != null&&!stand_kid00.isRecycled()) {
	    	stand_kid00.recycle();
	    	stand_kid00 = null;
    	}
    	if(restaurant_kid00 != null&&!restaurant_kid00.isRecycled()) {
        	restaurant_kid00.recycle();
        	restaurant_kid00 = null;
    	}
    	if(timetrial_kid00 != null&&!timetrial_kid00.isRecycled()) {
        	timetrial_kid00.recycle();
        	timetrial_kid00 = null;
    	}
    	if(endurance_kid00 != null&&!endurance_kid00.isRecycled()) {
        	endurance_kid00.recycle();
        	endurance_kid00 = null;
    	}
    	if(stand_mania00 != null&&!stand_mania00.isRecycled()) {
	    	stand_mania00.recycle();
	    	stand_mania00 = null;
    	}
    	if(restaurant_mania00 != null&&!restaurant_mania00.isRecycled()) {
        	restaurant_mania00.recycle();
        	restaurant_mania00 = null;
    	}
    	if(timetrial_mania00 != null&&!timetrial_mania00.isRecycled()) {
        	timetrial_mania00.recycle();
        	timetrial_mania00 = null;
    	}
    	if(endurance_mania00 != null&&!endurance_mania00.isRecycled()) {
        	endurance_mania00.recycle();
        	endurance_mania00 = null;
    	}
    	if(noad00 != null&&!noad00.isRecycled()) {
        	noad00.recycle();
        	noad00 = null;
    	}
    	if(cheat00 != null&&!cheat00.isRecycled()) {
        	cheat00.recycle();
        	cheat00 = null;
    	}
    	if(all00 != null&&!all00.isRecycled()) {
        	all00.recycle();
        	all00 = null;
    	}

		if(stand_kid01 != null&&!stand_kid01.isRecycled()) {
	    	stand_kid01.recycle();
	    	stand_kid01 = null;
    	}
    	if(restaurant_kid01 != null&&!restaurant_kid01.isRecycled()) {
        	restaurant_kid01.recycle();
        	restaurant_kid01 = null;
    	}
    	if(timetrial_kid01 != null&&!timetrial_kid01.isRecycled()) {
        	timetrial_kid01.recycle();
        	timetrial_kid01 = null;
    	}
    	if(endurance_kid01 != null&&!endurance_kid01.isRecycled()) {
        	endurance_kid01.recycle();
        	endurance_kid01 = null;
    	}
    	if(stand_mania01 != null&&!stand_mania01.isRecycled()) {
	    	stand_mania01.recycle();
	    	stand_mania01 = null;
    	}
    	if(restaurant_mania01 != null&&!restaurant_mania01.isRecycled()) {
        	restaurant_mania01.recycle();
        	restaurant_mania01 = null;
    	}
    	if(timetrial_mania01 != null&&!timetrial_mania01.isRecycled()) {
        	timetrial_mania01.recycle();
        	timetrial_mania01 = null;
    	}
    	if(endurance_mania01 != null&&!endurance_mania01.isRecycled()) {
        	endurance_mania01.recycle();
        	endurance_mania01 = null;
    	}
    	if(noad01 != null&&!noad01.isRecycled()) {
        	noad01.recycle();
        	noad01 = null;
    	}
    	if(cheat01 != null&&!cheat01.isRecycled()) {
        	cheat01.recycle();
        	cheat01 = null;
    	}
    	if(all01 != null&&!all01.isRecycled()) {
        	all01.recycle();
        	all01 = null;
    	}
    	if(cheatButton != null&&!cheatButton.isRecycled()) {
        	cheatButton.recycle();
        	cheatButton = null;
    	}
    	if(tokenFrame != null&&!tokenFrame.isRecycled()) {
        	tokenFrame.recycle();
        	tokenFrame = null;
    	}
    	Log.e("yummy","after releaseButtonImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}

	/**
	 * Play the sound.
	 *
	 * @param music
	 */
	public void playSound(final int music) {
		Log.i("yummy", String.format("doPlaySound:%d", music));
		// Each call runs on a new thread so that loading a sound does not stall the caller; any
		// exception inside is dropped.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// check memoryfree
					final int memoryKb = ((int) Debug.getNativeHeapFreeSize() / 1024);
					// Below the free-memory threshold from YummyConfig all samples are unloaded,
					// so this sound and later ones are loaded again.
					final Boolean check = (memoryKb <= YummyConfig.NEEDMEMORYRELEASEMIN);
					if (check) {
						// release all sounds.
						releaseAllSound();
					}
					// Play the sound if it is loaded, otherwise start loading it.
					switch (music) {
						case 1:

							// The sample plays directly only once its load has finished; otherwise
							// a load starts and the load listener plays it when ready.
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.achieve, 1);

							}
							break;
						case 2:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.cash, 1);

							}
							break;

						case 3:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.ido, 1);

							}
							break;
						case 4:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.miss2, 1);

							}
							break;
						case 5:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.miss3, 1);

							}
							break;

						case 6:
							// nocheese
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.nocheese, 1);

							}
							break;

						case 7:// noketchup
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.noketchup, 1);

							}
							break;

						case 8:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s1, 1);

							}
							break;

						case 9:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s2, 1);

							}
							break;

						case 10:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s3, 1);

							}
							break;

						case 11:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s4, 1);

							}
							break;

						case 12:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s5, 1);

							}
							break;

						case 13:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s6, 1);

							}
							break;

						case 14:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s7, 1);

							}
							break;

						case 15:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s8, 1);

							}
							break;

						case 16:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s9, 1);

							}
							break;

						case 17:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s10, 1);

							}
							break;

						case 18:
							if (musicLoaded.containsKey(musicIds[music])
									&& musicLoaded.get(musicIds[music])) {

								mSoundPool.play(musicIds[music], 1, 1, 1, 0, 1.0f);
							} else {
								musicIds[music] = mSoundPool.load(mGA, R.raw.s11, 1);

							}
							break;
						// Numbers outside 1 to 18 do nothing.
						default:
							break;
					}

				} catch (Exception e) {
				}


			}

		}).start();

	}
	/**
	 * True when today's earnings moved the total into a higher level. With money 160 and
	 * todayMoney 20, getLevel(160) is 3 and getLevel(140) is 2, so it returns true.
	 */
	public boolean isNewItem(int _money) {
		int currentLevel = getLevel(_money);
		int previousLevel = getLevel(_money - todayMoney);

		Log.i("View", "tapjoy");
		if (currentLevel == previousLevel) {
			return false;
		} else {
			// This branch runs when the player leaves level 1 for the first time.
			if (previousLevel == 1) {
				Log.i("View", String.valueOf(previousLevel));
				new Thread(new Runnable() {

					@Override
					public void run() {
						mGA.TapJoyActionComplete("YOUR_TAPJOY_ACTION_ID");
					}
				}).start();
			}
			return true;
		}
	}
	/**
	 * Shows a blocking "Oops!" dialog for a locked game mode. Ids 9 to 12 share the memorizing
	 * message, and any other id shows an empty message. It builds a dialog, so callers run it on
	 * the UI thread, as onTouchEvent does.
	 */
	public void alertMessage(int messageId) {
		String message = new String();
		switch (messageId) {
			case 1: // Not yet get all topping
				message = "You have not unlocked every topping in stand mode.";
				break;
			case 2:
				message = "You have to earn $1700 to unlock time trial mode.";
				break;
			case 3:
				message = "You have to earn $100 in time trial mode to unlock endurance mode.";
				break;
			case 9:
				// fallthough
			case 10:
				// fallthough
			case 11:
				// fallthough
			case 12:
				message = "you have to earn $3000 to unlock memorizing mode";
				break;
			default:
				break; // no event
		}

		playSound(1);
		AlertDialog.Builder dlg = new AlertDialog.Builder(mGA);

		dlg.setTitle("Oops!");
		dlg.setMessage(message);
		dlg.setPositiveButton("OK", null);
		dlg.show();
	}
	/**
	 * Both "Play Now" and "No thanks" store "DINO", so surfaceCreated stops asking. "Later" stores
	 * nothing, so the dialog comes back on the next surface creation.
	 */
	public void alertMessageYESNO(int messageId) {
		String message = new String();

		switch (messageId) {
			case 1:
				message = "Get virtual dragon & dinosaur game that is sure to keep you entertained!!";
				break;
			default:
				break; // no event
		}
		playSound(1);
		AlertDialog.Builder dlg = new AlertDialog.Builder(mGA);
		dlg.setTitle("Fun Game for FREE!!!");
		dlg.setMessage(message);
		dlg.setNegativeButton("Play Now", new DialogInterface.OnClickListener() {
			// [yes]Button is clicked
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor e = pre.edit();
				e.putBoolean("DINO", true);
				e.commit();

				Uri uri = Uri.parse("market://details?id=com.example.dinogame");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				mContext.startActivity(intent);
			}
		}
		);
		dlg.setNeutralButton("Later", new DialogInterface.OnClickListener() {
			// [cancel]Button is clicked
			public void onClick(DialogInterface dialog, int which) {
			}
		}
		);
		dlg.setPositiveButton("No thanks", new DialogInterface.OnClickListener() {
			// [No]Button is clicked
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor e = pre.edit();
				e.putBoolean("DINO", true);
				e.commit();
			}
		}
		);
		dlg.show();
	}
	// reset process
	public void reset() {
		// Blocks the setting screen's back button until a dialog button is pressed. "Yes" clears
		// money, day, served and lost counts, the endurance unlock, the tutorial flag and the
		// stored Twitter fields. Ranking scores and purchases are left untouched.
		resetFlag = true;
		playSound(1);
		AlertDialog.Builder dlg = new AlertDialog.Builder(mGA);

		dlg.setTitle("RESET");
		dlg.setMessage("Reset button will reset all game achievements and all scores but Rank. You can start the game from Day 1.");
		dlg.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor e = pre.edit();
				// HighScore reset
				e.putInt("money", 0);
				e.putInt("day", 0);
				e.putInt("served", 0);
				e.putInt("lost", 0);

				e.putBoolean("OpenEndurance", false);

				// turorial
				e.putBoolean("NoCheeseTutorial", false);
				//twettermessage
				e.putString("twitterIDPrefsName", "");
				e.putString("twitterPassPrefsName", "");
				e.commit();
				money = 0;
				day = 0;

				resetFlag = false;
			}
		}
		);
		dlg.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				resetFlag = false;
			}
		}
		);
		dlg.show();
	}

	/**
	 * Maps money to levels 1 to 12 by the first limit it is below; 160 is at least 150 and below
	 * 250, so it is level 3. The limits must stay in step with getNextMoney, getNextTarget and the
	 * LEVEL constants.
	 */
	public int getLevel(int _money) {
		int nowlevel;

		if (_money < 80) {
			nowlevel = 1;
		}
		else  if (_money < 150) {
			nowlevel = 2;
		}
		else  if (_money < 250) {
			nowlevel = 3;
		}
		else  if (_money < 400) {
			nowlevel = 4;
		}
		else  if (_money < 550) {
			nowlevel = 5;
		}
		else  if (_money < 750) {
			nowlevel = 6;
		}
		else  if (_money < 1000) {
			nowlevel = 7;
		}
		else  if (_money < 1250) {
			nowlevel = 8;
		}
		else  if (_money < 1500) {
			nowlevel = 9;
		}
		else  if (_money < 1700) {
			nowlevel = 10;
		}
		else  if (_money < 3000) {
			nowlevel = 11;
		}
		else {
			nowlevel = 12;
		}
		return nowlevel;
	}
	/**
	 * Returns the next limit above the given money, or 0 once 3000 is reached.
	 */
	public int getNextMoney(int _money) {
		int nextMoney = 0;
		if (_money < 80) {
			nextMoney = 80;
		}
		else  if (_money < 150) {
			nextMoney = 150;
		}
		else  if (_money < 250) {
			nextMoney = 250;
		}
		else  if (_money < 400) {
			nextMoney = 400;
		}
		else  if (_money < 550) {
			nextMoney = 550;
		}
		else  if (_money < 750) {
			nextMoney = 750;
		}
		else  if (_money < 1000) {
			nextMoney = 1000;
		}
		else  if (_money < 1250) {
			nextMoney = 1250;
		}
		else  if (_money < 1500) {
			nextMoney = 1500;
		}
		else  if (_money < 1700) {
			nextMoney = 1700;
		}
		else  if (_money < 3000) {
			nextMoney = 3000;
		}

		return nextMoney;
	}
	/**
	 * Names what the next level unlocks. The last text embeds the same marker that drawCurrentView
	 * splits lines on and drawScoreView replaces with a space.
	 */
	public String getNextTarget(int _money) {
		String nextTarget;

		if (_money < 80) {
			nextTarget ="Cheese topping";
		}
		else  if (_money < 150) {
			nextTarget = "French Fries"; //fries
		}
		else  if (_money < 250) {
			nextTarget = "Grape Juice"; // juise
		}
		else  if (_money < 400) {
			nextTarget = "Mustard topping";
		}
		else  if (_money < 550) {
			nextTarget = "Onion Rings"; //rings
		}
		else  if (_money < 750) {
			nextTarget = "Onion topping";
		}
		else  if (_money < 1000) {
			nextTarget = "Soft Buns";
		}
		else  if (_money < 1250) {
			nextTarget = "Bacon topping";
		}

		else  if (_money < 1500) {
			nextTarget = "open a restaurant";
		}
		else  if (_money < 1700) {
			nextTarget = "unlock time trial mode";
		}

		else  if (_money < 3000) {
			nextTarget = "unlock memorizing mode";
		}
		else {
			nextTarget = "You have unlocked\u00a5r\u00a5nevery topping";
		}

		return nextTarget;
	}
	/**
	 * Takes a zero-based button index, which is the ingredient ID minus one. Level 1 leaves
	 * indices 0 to 5 open (patty to drink1). Each later level opens one more: cheese, potato1,
	 * drink2, mustard, potato2, onion, top2, and bacon at level 9. Bag and tray (indices 7 and 15)
	 * stay closed through level 9, and levels outside 1 to 9 close nothing.
	 */
	public boolean isButtonClose(int btn) {
		if (level == 1) {
			if (btn == 9 || btn == 6 || btn == 13 || btn == 11 || btn == 14 || btn == 10 || btn == 12
					|| btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 2) {
			if (btn == 6 || btn == 13 || btn == 11 || btn == 14 || btn == 10
					|| btn == 12 || btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 3) {
			if ( btn == 13 || btn == 11 || btn == 14 || btn == 10
					|| btn == 12 || btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 4) {
			if ( btn == 11 || btn == 14 || btn == 10
					|| btn == 12 || btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 5) {
			if ( btn == 14 || btn == 10
					|| btn == 12 || btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 6) {
			if (btn == 10
					|| btn == 12 || btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 7) {
			if (btn == 12 || btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 8) {
			if (btn == 8 || btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		if (level == 9) {
			if (btn == 7 || btn == 15) {
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	/**
	 * Turns the last touch into a button number from 1 to 16, or 0 for a touch above the bar or on
	 * a closed button. With viewW 1080 and viewH 720, the bar starts at y 448 and buttons are
	 * 136x136. A touch at (300, 600) therefore gives column 2, row 1 and button 8 * 1 + 2 + 1 =
	 * 11.
	 */
	public int pushedButton() {
		int bStartH = viewH - buttonH * buttonNumH;

		if (mTchY - bStartH < 0) {
			return 0;
		}

		int x = (int) (mTchX / buttonW);

		// The extra pixel per column does not help a touch at the far right edge, which would fall
		// past column 7, so it is clamped.
		if (x > 7) {
			x = 7;
		}
		int y = (int) ((mTchY - bStartH) / buttonH);
		int button = buttonNumW * y + x + 1;

		if (button < 1 || button > buttonNumW * buttonNumH) {
			button = 0;
		}
		if (isButtonClose(button - 1)) {
			button = 0;
		}

		// Stand games have no packaging, so the bag and tray buttons are ignored.
		if (nextGame == STAND) {
			if (button == 8 || button == 16) {
				button = 0;
			}
		}

		return button;
	}
	// InApp setting
	public void setPurchasedData(int tempItem) {
		// The item number is stored as a boolean key. Buying item 22 also sets items 5 to 20,
		// which includes ad removal but not the cheat key 21. purchasedData picks this up through
		// loadPurchasedData on the next touch.
		Log.i("yummy", " setPurchasedData:" + String.valueOf(tempItem));
		SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor e = pre.edit();
		e.putBoolean(String.valueOf(tempItem), true);
		if (tempItem == 22) {
			for (int temp = 5; temp <= 20; temp++) {
				e.putBoolean(String.valueOf(temp), true);
			}
		}
		e.commit();
		Log.v("setPurchasedData", String.valueOf(tempItem));
	}

	/**
	 * Reads purchase flags 5 to 22 from preferences; the debug switches change the result only
	 * when set to true.
	 */
	public void loadPurchasedData() {
		SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
		for (int i = 5; i <= 22; i++) {
			purchasedData[i] = pre.getBoolean(String.valueOf(i), false);
			if (ALLPURCHACEDEBUG == true) { // Only for debug mode
				if (i != 20) {
					purchasedData[i] = true;
					Log.e("yummy", "AllPurchaced Debug is true!!");
				}
			}
		}
		if (CHEATDEBUG == true) {
			purchasedData[21] = true;
		}
	}

	// Builds share messages for Facebook and Twitter, picks the new-item text and image for the
	// current level, and returns the token price of a purchasable item.
	//////////////////////////////////////
    //	get text for facebook shares
	//////////////////////////////////////
	public String getFacebookMessage(int tempMode){
		String tempString = "";
		// getPreferences(0) opens the activity's private preferences; a missing "money" key reads
		// as 0.
		SharedPreferences pre = mGA.getPreferences(0);
		// today money 
		if (tempMode == SCORE_MODE){ 			
			// The score screen follows endGame, which has already added todayMoney to "money".
			tempString = String.valueOf("I just earned $" + this.todayMoney + ". In total, I have earned $" + pre.getInt("money", 0) + " in Yummy Burger.");
		}else if (tempMode == NEWITEM_MODE){  // new item
			tempString = getNewItemMessageFacebook();
		}	    
		return tempString;
	}
	
	//////////////////////////////////////
    //	get text for twitter shares
	//////////////////////////////////////
	public String getTwitterMessage(int tempMode){
		// Same text choices as getFacebookMessage, with the game's store address appended and, for
		// new items, a hashtag.
		String tempString = "";
		SharedPreferences pre = mGA.getPreferences(0);
		if (tempMode == SCORE_MODE){ 			
			tempString = String.valueOf("I just earned $" + this.todayMoney + ". In total, I have earned $" + pre.getInt("money", 0) + " in Yummy Burger. https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids");
		}else if (tempMode == NEWITEM_MODE){  // new item
			tempString = getNewItemMessageTwitter();
		}	    
		return tempString;
	}
	
	//////////////////////////////////////
    //	get new item message Twitter
	//////////////////////////////////////
	public String getNewItemMessageTwitter(){
		// Picks the message by the level of the current money. At level 11 the text depends on
		// whether the game just played was time trial, the game whose result opens endurance.
		String tempString = "";
		int temp = getLevel(this.money);

		if (temp == 2){
			tempString = "I am now offering new cheese topping in #YummyBurger ! https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";				
		}else if (temp == 3){
			tempString = "I got a new side order in #YummyBurger ! French fries!! https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";							
		}else if (temp == 4){
			tempString = "I am now offering grape juice in #YummyBurger !  https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";	
		}else if (temp == 5){
			tempString = "I got a new mustard topping in #YummyBurger  https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";							
		}else if (temp == 6){
			tempString = "I am now offering new side orders in #YummyBurger ! Onion rings!!  https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";							
		}else if (temp == 7){
			tempString = "I got a new onion topping in #YummyBurger  https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";							
		}else if (temp == 8){
			tempString = "I am now offering soft buns in #YummyBurger  https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";							
		}else if (temp == 9){
			tempString = "I got a new bacon topping in #YummyBurger  https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";					
		}else if (temp == 10){
			tempString = "I just opened a brand new restaurant in #YummyBurger !! I will be busy making orders! https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";							
		}else if (temp == 11){
			if (this.nextGame != TIME_TRIAL){
				tempString = "I just unlocked time trial mode in #YummyBurger ! https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";
			}else{
				tempString = "I just unlocked endurance mode in #YummyBurger ! https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";
			}
		}else{
			tempString = "I just unlocked endurance mode in #YummyBurger ! https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids";
		}
		return tempString;
	}
	
	//////////////////////////////////////
    //	get new item message
	//////////////////////////////////////
	public String getNewItemMessageFacebook(){
		String tempString = "";
		int temp = getLevel(this.money);

		if (temp == 2){
			tempString = "I am now offering new cheese topping in YummyBurger !";				
		}else if (temp == 3){
			tempString = "I got a new side order in YummyBurger ! French fries!!";							
		}else if (temp == 4){
			tempString = "I am now offering grape juice in YummyBurger";	
		}else if (temp == 5){
			tempString = "I got a new mustard topping in YummyBurger";							
		}else if (temp == 6){
			tempString = "I am now offering new side orders in YummyBurger! Onion rings!!";							
		}else if (temp == 7){
			tempString = "I got a new onion topping in yummyBurger";							
		}else if (temp == 8){
			tempString = "I am now offering soft buns in YummyBurger";							
		}else if (temp == 9){
			tempString = "I got a new bacon topping in YummyBurger";					
		}else if (temp == 10){
			tempString = "I just opened a brand new restaurant in YummyBurger !! I will be busy making orders!";							
		}else if (temp == 11){
			if (this.nextGame != TIME_TRIAL){
				tempString = "I just unlocked time trial mode in YummyBurger";
			}else{
				tempString = "I just unlocked endurance mode in YummyBurger! I can play this endlessly if I don't make mistakes";
			}
		}else{
			tempString = "I just unlocked endurance mode in YummyBurger! I can play this endlessly if I don't make mistakes";
		}
		return tempString;
	}
	
	//////////////////////////////////////
    //	get new item view
	//////////////////////////////////////
	public Bitmap getNewItemView(){
		// Returns the cached new-item image, loading the one for the current level only when the
		// field is null. Callers recycle and clear the field first so a level change gets the
		// right image. At level 1 it returns whatever the field holds.
		int temp = getLevel(this.money);		

		if (temp == 2){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_2);
		}else if (temp == 3){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_3);
		}else if (temp == 4){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_4);
		}else if (temp == 5){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_5);
		}else if (temp == 6){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_6);						
		}else if (temp == 7){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_7);							
		}else if (temp == 8){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_8);							
		}else if (temp == 9){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_9);							
		}else if (temp == 10){
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.new_item_10);							
		}else if (temp == 11){
			if (this.nextGame != TIME_TRIAL){
				if (this.newItemBack == null)
					this.newItemBack = loadSmallBitmap(R.drawable.new_item_11);								
			}else{
				if (this.newItemBack == null)
					this.newItemBack = loadSmallBitmap(R.drawable.new_item_12);								
			}
		}else if (temp >=12){ 
			if (this.newItemBack == null)
				this.newItemBack = loadSmallBitmap(R.drawable.bg_newitem_13);		
		}
		return this.newItemBack;
	}
	
	//////////////////////////////////////
    //	get item price
	//////////////////////////////////////
	public int getItemPriceTokens(){
		// Token prices by purchase item. Items 20 to 22 return 0, because the purchase screen
		// offers them only through billing.
		int price = 0;
		switch(this.purchaseItem){
		case 5:
			price = 2000;
			break;
		case 6:
			price = 1500;
			break;
		case 7:
			price = 1750;
			break;	
		case 8:
			price = 3750;
			break;	
		case 9:
			price = 2000;
			break;		
		case 10:
			price = 1500;
			break;	
		case 11:
			price = 1750;				
			break;	
		case 12:
			price = 3750;
			break;	
		case 13:
			price = 2500;
			break;	
		case 14:
			price = 3000;
			break;	
		case 15:
			price = 2500;
			break;	
		case 16:
			price = 6250;
			break;	
		case 17:
			price = 3000;
			break;	
		case 18:
			price = 3750;
			break;	
		case 19:
			price = 6250;
			break;	
		}
		
		return price;
	}

	/*
	 * Touch handling for the game screens: reacts to taps on each screen and
	 * moves the player between modes.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touch-down events are handled. The method returns true for every event, so the view
		// keeps receiving the gesture.
		if( event.getAction() == MotionEvent.ACTION_DOWN ){
			MayPausing = false;
			// The render thread holds the same lock for each frame, so state changes made here do
			// not interleave with an update or a draw.
			synchronized(mSrfcHldr){
				// Outside the game, taps are ignored while a page animation runs. In the game they
				// are ignored while a completed order is finishing.
				if( (mode == GAME_MODE || effect == NO_EFFECT) && burgerStateFlag != COMPLETE ){
					//描画フラグ
					mTouchFlag = true;
	
					//座標取得
					mTchX = event.getX();
					mTchY = event.getY();
					
					// Every background except the current screen's is released on each tap,
					// freeing memory before the next screen loads.
					releaseBackImage(returnBackBitmapImage(mode));
	
					SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
					// Purchase flags are reread on each tap so that a billing result shows up.
					if (mode != GAME_MODE) loadPurchasedData();
					
					if (TwitterDebug) {
						mGA.twitterActivity(
									getTwitterMessage(SCORE_MODE));
					}
					if (RankingDebug) {
						playSound(3);
						nextMode = RANKING_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
						prevPageStack.push(SCORE_MODE);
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
					token = mGA.showTapPoint();
					// The bottom fifth of the title screen is split into four buttons by x: play
					// below 30% of the width, settings below 47%, achievements below 65%, and the
					// shop beyond that.
					if( mode == START_MODE ){
						//所持金を取得
						money = pre.getInt("money", 0);
						token = mGA.showTapPoint();

						//保存
						SharedPreferences.Editor editor = pre.edit();
						editor.putInt("money", money); 
						editor.commit();
						
						noCheeseFlag1 = pre.getBoolean("NoCheeseTutorial", false);

						//ボタンの処理
						if (mTchX < viewW*0.30 && mTchY > viewH*0.8) {
							releaseShopButton();
							menuBack_Choose = loadSmallBitmap(R.drawable.bg_menu_select);
							playSound(3);
							loadChooseModeButton();
							nextMode = MENU_CHOOSE ; effect = NEXT_PAGE_ANIM_EFFECT;
							loadButtonImage();
							mGA.AdLayout.removeAllViews();
							mGA.DispatchAnalitics();
						}
						else if (mTchX < viewW*0.47 && mTchY > viewH*0.8) {
							settingBack = loadSmallBitmap(R.drawable.bg_setting);
							playSound(3);
							nextMode = SETTING_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
							mGA.AdLayout.removeAllViews();
						} else if (mTchX < viewW*0.65 && mTchY > viewH*0.8) {
							Log.v("Go Achievemnt Page", String.valueOf(1));
							playSound(3);
							mGA.achievementActivity("");
							
						}
						
						else if(mTchY > viewH*0.8) {
							loadBackGroundImage(SHOP_MODE);
							loadShopButton();
							playSound(3);
							nextMode = SHOP_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
							loadButtonImage();
							mGA.AdLayout.removeAllViews();
						}
						else if (mTchX < viewW * 0.1 && mTchY < viewH * 0.1) {
							// Once the cheat key is bought, each tap in the top-left corner adds
							// $40 to the stored money.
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
					else if (mode == MENU_CHOOSE) {
						//ボタンの処理
						if ( mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85 ) {
							// Bottom-centre returns to the title screen. The two rectangles below
							// match the classic and nerd buttons drawn by drawChooseMenuView.
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
						else if (mTchX > viewW * 0.239583333 && mTchX < viewW * 0.760416663
								&& viewH * 0.35 < mTchY && mTchY < viewH * 0.49375) {
							menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
							playSound(3);
							nextMode = MENU_MODE_NORMAL ; effect = NEXT_PAGE_ANIM_EFFECT;
						}
						else if (mTchX > viewW * 0.239583333 && mTchX < viewW * 0.760416663
								&& viewH * 0.61875 < mTchY && mTchY < viewH * 0.7625) {
							if (null == menuBack_Nerd || menuBack_Nerd.isRecycled()) {
								menuBack_Nerd = loadSmallBitmap(R.drawable.bg_menu_nerd);
							}
							playSound(3);
							releaseButtonImage();
							loadNerdMenuButton();
							nextMode = MENU_MODE_NERD ; effect = NEXT_PAGE_ANIM_EFFECT;
						}
					}
					else if (mode == SETTING_MODE) {
						//ボタンの処理
						if ( mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85 ) {
							// The back button waits until the reset dialog has been answered.
							if (!resetFlag) {
								startBack = loadSmallBitmap(R.drawable.bg_human);
								playSound(3);
								nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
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
					else if (mode == SHOP_MODE) {

						// On the first page only the right arrow responds, on the second only the
						// left. A hit starts the slide and ends the touch handling.
						if (effect == NO_EFFECT) {
							if( shopMove == 0 ) {
								RectF rightArrowRect = new RectF();
								rightArrowRect.left = (float)(shopMove+viewW*0.9175);
								rightArrowRect.top = (float)(viewH*0.18);
								rightArrowRect.right = (float)(rightArrowRect.left+viewW*0.08);
								rightArrowRect.bottom = rightArrowRect.top+(float)(viewH*0.4);
								if( rightArrowRect.left < mTchX && mTchX < rightArrowRect.right
										&& rightArrowRect.top < mTchY && mTchY < rightArrowRect.bottom ) {
									effect = SHOP_SLIDE_LEFT;
									return true;
								}		
							}
							else if( shopMove == -viewW ) {
								RectF leftArrowRect = new RectF();
								leftArrowRect.left = (float)(shopMove+viewW+viewW*0.001);
								leftArrowRect.top = (float)(viewH*0.18);
								leftArrowRect.right = (float)(leftArrowRect.left+viewW*0.083333334);
								leftArrowRect.bottom = leftArrowRect.top+(float)(viewH*0.4);
								if( leftArrowRect.left < mTchX && mTchX < leftArrowRect.right
										&& leftArrowRect.top < mTchY && mTchY < leftArrowRect.bottom ) {
									effect = SHOP_SLIDE_RIGHT;
									return true;
								}		
							}
						}
						
						int temp = 0;	
						// Shop buttons form a 2x4 grid per page, numbered x * 4 + y + 1, plus 8 on
						// the second page. Page-one numbers 1 to 8 map to items 5 to 12. On page
						// two, 10 to 12 map to memorizing items 17 to 19, and 13 to 16 to the
						// confusing items with the same number. Number 9, the free memorizing
						// stand, has no purchase.
						if (effect == NO_EFFECT) {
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
						// Kid and mania buttons: item number = button number + 4.
						if (0 < temp && temp <= 8) {
							if (!purchasedData[temp+4]) {
								purchaseItem = temp + 4;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								playSound(3);
								nextMode = PURCHASE_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SHOP_MODE);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if ( 13 <= temp && temp <= 16 ) {
							if (!purchasedData[temp]) {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								playSound(3);
								nextMode = PURCHASE_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SHOP_MODE);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if ( 10 <= temp && temp <= 12 ) {
							if (!purchasedData[temp + 7]) {
								purchaseItem = temp + 7;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								playSound(3);
								nextMode = PURCHASE_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SHOP_MODE);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if ( (mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85)) { 
							//ボタンの処理
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
							releaseShopBackImage();
							releaseShopButton();
							releaseButtonImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
						else if (mTchY > viewH * 0.64 && mTchY < viewH * 0.74) {
							// The wide band under the grid is the unlock-all item.
							if( !purchasedData[22] ) { 
								purchaseItem = 22;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								playSound(3);
								nextMode = PURCHASE_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SHOP_MODE);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if (mTchX>viewW*0.05 && mTchX<viewW*0.40
								&& mTchY>viewH*0.82) { 
							if( !purchasedData[20] ) { 
								purchaseItem = 22;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								playSound(3);
								nextMode = PURCHASE_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SHOP_MODE);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						//アイテムの処理
						else if( mTchX>viewW*0.57 && mTchX<viewW*0.91 && mTchY>viewH*0.82 ) { 
							if( !purchasedData[21] ) {
								purchaseItem = 21;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								playSound(3);
								nextMode = PURCHASE_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SHOP_MODE);
								releaseButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
					}
					else if (mode == PURCHASE_MODE && (
									purchaseItem == 22
								||	purchaseItem == 21) ) {
						// The cheat and unlock-all screens have only back and buy buttons, and buy
						// goes straight to billing.
						prePurchaseFlag = false;
						if( mTchX>viewW*0.1 && mTchX<viewW*0.4 && mTchY>viewH*0.7 && mTchY<viewH*0.9 ) { 
							int tmpPrevMode = SHOP_MODE;
							if (!prevPageStack.isEmpty()) {
								tmpPrevMode = prevPageStack.pop();
							}
							
							//ボタンの処理
							if (tmpPrevMode == SHOP_MODE) {
								loadShopButton();
								loadButtonImage();
								loadBackGroundImage(SHOP_MODE);
								nextMode = SHOP_MODE;
							}
							else if(tmpPrevMode == MENU_MODE_NORMAL) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								nextMode = MENU_MODE_NORMAL;
							}
							else if(tmpPrevMode == MENU_MODE_NERD) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu_nerd);
								nextMode = MENU_MODE_NERD;
							}

							playSound(3);
							effect = PREV_PAGE_ANIM_EFFECT;
							loadButtonImage();
							
						}
						else if( mTchX>viewW*0.6 && mTchX<viewW*0.9 && mTchY>viewH*0.7 && mTchY<viewH*0.9 ) {
							playSound(3);
							Log.i("yummy billing", getProductId());
							mGA.startAppBilling(getProductId());
						}
					}
					else if( mode == PURCHASE_MODE ) {
						// Other items take two taps. Buy sets prePurchaseFlag so drawPurchaseView
						// shows the choice dialog. Its money button starts billing, its token
						// button asks for confirmation, and cancel closes it.
						if( prePurchaseFlag != true && mTchX>viewW*0.15 && mTchX<viewW*0.45 && mTchY>viewH*0.75 ) { 
							int tmpPrevMode = SHOP_MODE;
							if (!prevPageStack.isEmpty()) {
								tmpPrevMode = prevPageStack.pop();
							} 
							//ボタンの処理
							if (tmpPrevMode == SHOP_MODE) {
								loadShopButton();
								loadButtonImage();
								loadBackGroundImage(SHOP_MODE);
								nextMode = SHOP_MODE;
							}
							else if(tmpPrevMode == MENU_MODE_NORMAL) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								nextMode = MENU_MODE_NORMAL;
							}
							else if(tmpPrevMode == MENU_MODE_NERD) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu_nerd);
								nextMode = MENU_MODE_NERD;
							}
							
							playSound(3);
							effect = PREV_PAGE_ANIM_EFFECT;
							loadButtonImage();
							
						}
						else if( prePurchaseFlag != true && mTchX>viewW*0.55 && mTchX<viewW*0.9 && mTchY>viewH*0.75 ) {
							prePurchaseFlag = true;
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
							// Tokens must exceed the price, so a player holding exactly 2000
							// tokens for a 2000-token item gets the other message.
							if (token-itemPriceTokens > 0) {
								builder.setMessage("Do you buy this item by tokens?");
								builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0, int arg1) {
										mGA.reduceTapPoint(itemPriceTokens);
										setPurchasedData(purchaseItem);
										prePurchaseFlag = false;
										startBack = loadSmallBitmap(R.drawable.bg_human);
										playSound(3);
										nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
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
					else if( mode == MENU_MODE_NORMAL ) {
						// The normal menu is a 3x4 grid numbered x * 4 + y + 1: column 1 classic
						// (1-4), column 2 kid (5-8), column 3 mania (9-12). Rows are stand,
						// restaurant, time trial and endurance. Restaurant needs level 10, time
						// trial level 11, and endurance the stored "OpenEndurance" flag.
						gameType = 0;
						int temp = 0;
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
						// Any grid hit starts the page slide first. Locked choices set effect back
						// to NO_EFFECT and reload the button images released here.
						if (temp >= 1 && temp <= 12) {
							playSound(3);
							effect = NEXT_PAGE_ANIM_EFFECT;
							releaseButtonImage();
							if (!purchasedData[20])
								{mGA.createAd();}
							GameMode = GameModeType.Normal;
							prevPageStack.push(MENU_MODE_NORMAL);
						}
						if (mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
							releaseButtonImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						} 
						else if (temp == 1) {
							currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
							nextMode = CURRENT_MODE ; nextGame = STAND;
						}
						else if (temp == 2) {
							int tempLevel = getLevel(money);
							if (tempLevel >=10) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
								nextMode = CURRENT_MODE ; nextGame = RESTAURANT;
							}
							else {
								alertMessage(1);
								effect = NO_EFFECT;
								loadButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if (temp == 3) {
							int tempLevel =getLevel(money);
							if (tempLevel >= 11) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
								nextMode = CURRENT_MODE ; nextGame = TIME_TRIAL;
							}
							else {
								alertMessage(2);
								effect = NO_EFFECT;
								loadButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if (temp == 4) {
							boolean tempOpen = pre.getBoolean("OpenEndurance", false);
							if (tempOpen) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
								nextMode = CURRENT_MODE ; nextGame = ENDURANCE;
							}
							else {
								alertMessage(3);
								effect = NO_EFFECT;
								loadButtonImage();
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 5) {
							// Kid and mania cells use their own number as the purchase item, so an
							// unbought one opens its purchase screen instead of the game.
							if (purchasedData[temp]) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
								nextMode = CURRENT_MODE ; nextGame = STAND;
								gameType = 1;
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 6) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 10) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
									nextMode = CURRENT_MODE ; nextGame = RESTAURANT;
									gameType = 1;
								}
								else {
									alertMessage(1);
									effect = NO_EFFECT;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 7) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 11) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
									nextMode = CURRENT_MODE ; nextGame = TIME_TRIAL;
									gameType = 1;
								}
								else {
									alertMessage(2);
									effect = NO_EFFECT;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 8) {
							if (purchasedData[temp]) {
								boolean tempOpen = pre.getBoolean("OpenEndurance", false);
								if (tempOpen) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
									nextMode = CURRENT_MODE ; nextGame = ENDURANCE;
									gameType = 1;
								}
								else {
									alertMessage(3);
									effect = NO_EFFECT;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 9) {
							if (purchasedData[temp]) {
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
								nextMode = CURRENT_MODE ; nextGame = STAND;
								gameType = 2;
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 10) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 10) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
									nextMode = CURRENT_MODE ; nextGame = RESTAURANT;
									gameType = 2;
								}
								else {
									alertMessage(1);
									effect = NO_EFFECT;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 11) {
							if (purchasedData[temp]) {
								int tempLevel = getLevel(money);
								if (tempLevel >= 11) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
									nextMode = CURRENT_MODE ; nextGame = TIME_TRIAL;
									gameType = 2;
								}
								else {
									alertMessage(2);
									effect = NO_EFFECT;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
						else if(temp == 12) {
							if (purchasedData[temp]) {
								boolean tempOpen = pre.getBoolean("OpenEndurance", false);
								if (tempOpen) {
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
									nextMode = CURRENT_MODE ; nextGame = ENDURANCE;
									gameType = 2;
								}
								else {
									alertMessage(3);
									effect = NO_EFFECT;
									loadButtonImage();
									mGA.AdLayout.removeAllViews();
								}
							}
							else {
								purchaseItem = temp;
								purchaseBack = null;
								purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
								nextMode = PURCHASE_MODE ;
								prevPageStack.push(MENU_MODE_NORMAL);
								mGA.AdLayout.removeAllViews();
							}
						}
					}
					else if( mode == MENU_MODE_NERD ) {
						// The nerd menu is a 2x4 grid: column 1 memorizing (1-4) and column 2
						// confusing (5-8), with rows as in the normal menu.
						gameType = 0;
						int temp = 0;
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
												// alert 9-12 (temp+8) is shown otherwise. The
												// NerdDebug flag skips both checks.
												if( (NerdDebug == false) && (temp != 1) && !purchasedData[temp+15] ) {
													purchaseItem = temp+15;
													if (purchaseBack != null && !purchaseBack.isRecycled()) {
			            								purchaseBack.recycle();
			            								purchaseBack = null;
			            							}
													purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
													releaseButtonImage();
													nextMode = PURCHASE_MODE ;
													prevPageStack.push(MENU_MODE_NERD);
													playSound(3);
													effect = NEXT_PAGE_ANIM_EFFECT;
													mGA.AdLayout.removeAllViews();
												}
												else if((NerdDebug == false) && (tempLevel < 12)) {
													alertMessage(temp+8);
													effect = NO_EFFECT;
													loadButtonImage();
													mGA.AdLayout.removeAllViews();
												}
												else {
													playSound(3);
													effect = NEXT_PAGE_ANIM_EFFECT;
													releaseButtonImage();
													if (!purchasedData[20]) {mGA.createAd();}
													prevPageStack.push(MENU_MODE_NERD);
													nextMode = CURRENT_MODE;
													if( temp == 1) {
														nextGame = STAND;
														if (null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(CURRENT_MODE);
													}
													else if( temp == 2) {
														nextGame = RESTAURANT;
														if ( null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(CURRENT_MODE);
													}
													else if( temp == 3) {
														nextGame = TIME_TRIAL;
														if ( null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(CURRENT_MODE);
													}
													else if( temp == 4) {
														nextGame = ENDURANCE;
														if ( null != currentBack) {	
															currentBack.recycle();
															currentBack = null;
														}
														currentBack = loadBackGroundImage(CURRENT_MODE);
													}
													gameType = 0;
												}
											}
						else if (5 <= temp && temp <= 8) { GameMode = GameModeType.Confusing; 
												// Confusing cells 5 to 8 need purchase items 13 to
												// 16 (temp + 8) and pass the same level and
												// endurance gates as the normal menu.
												if((NerdDebug == false) && !purchasedData[temp+8]) {
													purchaseItem = temp+8;
													if (purchaseBack != null && !purchaseBack.isRecycled()) {
			            								purchaseBack.recycle();
			            								purchaseBack = null;
			            							}
													purchaseBack = returnBackBitmapImage(PURCHASE_MODE);
													releaseButtonImage();
													nextMode = PURCHASE_MODE ;
													prevPageStack.push(MENU_MODE_NERD);
													playSound(3);
													effect = NEXT_PAGE_ANIM_EFFECT;
													mGA.AdLayout.removeAllViews();
												}
												else if (temp == 5) {
													currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
													nextMode = CURRENT_MODE ; nextGame = STAND;
													gameType = 0;
													playSound(3);
													effect = NEXT_PAGE_ANIM_EFFECT;
													releaseButtonImage();
													if (!purchasedData[20]) {mGA.createAd();}
													prevPageStack.push(MENU_MODE_NERD);
												}
												else if (temp == 6) {
													int tempLevel =  getLevel(money);
													if((NerdDebug == false) && (tempLevel < 10)) {
														alertMessage(1);
														effect = NO_EFFECT;
														loadButtonImage();	
														mGA.AdLayout.removeAllViews();
													}
													else {
														currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
														nextMode = CURRENT_MODE ; nextGame = RESTAURANT;
														gameType = 0;
														playSound(3);
														effect = NEXT_PAGE_ANIM_EFFECT;
														releaseButtonImage();
														if (!purchasedData[20]) {mGA.createAd();}
														prevPageStack.push(MENU_MODE_NERD);
													}
												}
												else if (temp == 7) {
													int tempLevel =  getLevel(money);
													if((NerdDebug == false) && tempLevel < 11) {
														alertMessage(2);
														effect = NO_EFFECT;
														loadButtonImage();	
														mGA.AdLayout.removeAllViews();
													}
													else {
														currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
														nextMode = CURRENT_MODE ; nextGame = TIME_TRIAL;
														gameType = 0;
														playSound(3);
														effect = NEXT_PAGE_ANIM_EFFECT;
														releaseButtonImage();
														if (!purchasedData[20]) {mGA.createAd();}
														prevPageStack.push(MENU_MODE_NERD);
													}
												}
												else if (temp == 8) {
													boolean tempOpen = pre.getBoolean("OpenEndurance", false);
													if((NerdDebug == false) && !tempOpen) {
														alertMessage(3);
														effect = NO_EFFECT;
														loadButtonImage();	
														mGA.AdLayout.removeAllViews();
													}
													else {
														currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
														nextMode = CURRENT_MODE ; nextGame = ENDURANCE;
														gameType = 0;
														playSound(3);
														effect = NEXT_PAGE_ANIM_EFFECT;
														releaseButtonImage();
														if (!purchasedData[20]) {mGA.createAd();}
														prevPageStack.push(MENU_MODE_NERD);
													}
												}
											}
						if (mTchX>viewW*0.45 && mTchX<viewW*0.55 && mTchY>viewH*0.85) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = START_MODE ; shopMove = 0; effect = PREV_PAGE_ANIM_EFFECT;
							releaseButtonImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
					}
					else if (mode == CURRENT_MODE) {
						// Bottom-left goes back to the screen on the stack, or the score screen
						// when it is empty. The area at the right middle returns home, and
						// bottom-right starts the game.
						if (mTchX<viewW*0.15 && mTchY>viewH*0.85) {
							int tempPrevMode = SCORE_MODE;
							if (!prevPageStack.isEmpty()) {
								tempPrevMode = prevPageStack.pop();
							}
							if(tempPrevMode == SCORE_MODE) {
								if (nextGame == STAND || nextGame == RESTAURANT) {
									scoreBack = loadSmallBitmap(R.drawable.score_page);
								}
								else {
									scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
								}
								if (!purchasedData[20]) {
									mGA.createAd();
								}
								nextMode=SCORE_MODE;
							}
							else if(tempPrevMode == MENU_MODE_NORMAL) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								mGA.AdLayout.removeAllViews();
								nextMode=MENU_MODE_NORMAL;
							}
							else if(tempPrevMode == MENU_MODE_NERD) {
								menuBack_Normal = loadSmallBitmap(R.drawable.bg_menu);
								mGA.AdLayout.removeAllViews();
								nextMode=MENU_MODE_NERD;
							}
							else if(tempPrevMode == RANKING_MODE) {
								if (null == rankingBack || rankingBack.isRecycled()) {
		       			 			rankingBack = loadBackGroundImage(RANKING_MODE);
		       			 		}
								nextMode=RANKING_MODE;
							}
							else if(tempPrevMode == NEWITEM_MODE) {
								if (null == newItemBack || newItemBack.isRecycled()) {
									newItemBack = loadBackGroundImage(NEWITEM_MODE);
								}
								nextMode=NEWITEM_MODE;
							}
							else {
								Log.e("yummy", String.format(
										"prevPage missing(%d) in  CURRENT_MODE",
										tempPrevMode));
							}
							playSound(3);
							effect = PREV_PAGE_ANIM_EFFECT;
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
							nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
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
							releaseBackImage(loadBackGroundImage(GAME_MODE));
							mGA.AdLayout.removeAllViews();
							playSound(3);
							mTouchFlag = false;
							int tempMoney = pre.getInt("money", 0);
							level = getLevel(tempMoney);
							// The per-game tallies, timers and achievement counters start from
							// zero and the hearts are full. gameAchievement is a fresh array of 20
							// for each game.
							todayMoney = 0;
							todayServed = 0;
							todayLost = 0;
							preAnim = 0;
							mode = GAME_MODE;
							totalFlag = MODE_RUN;
							orderFlag = 0;
							mTmOld = System.currentTimeMillis();
							totalTimer = 0;
							orderTimer = 0;
							collectSound = 8;
							heart1 = RED;
							heart2 = RED;
							heart3 = RED;
							gameAchievement = new int[20];
						}
					}
					//ゲーム中のボタン処理
					else if( (mode == GAME_MODE) && ( ((burgerStateFlag != FAILED)) || ((burgerStateFlag == FAILED) && (effect == NO_EFFECT)) )
							&& GameStateDetermineEnded ) {
						// The top-left corner pauses the game.
						if ( mTchX<viewW*0.05 && mTchY<viewH*0.10) {
							playSound(3);
							if (ENDGAMEDEBUG) { orderFlag = 0; totalFlag = MODE_PAUSE; }
							else {
								releaseBackImage(loadBackGroundImage(PAUSE_MODE));
								mode = PAUSE_MODE ; effect = NO_EFFECT;
							}
						}
						// Button numbers 1 to 16 are also the IDs of the items they place.
						int touch = pushedButton();
						if (touch == 0) { mTouchFlag = false; } 
						//画面のメニューボタンを押した場合
						else if ( touch <= buttonNumW * buttonNumH ){
							playSound(collectSound);
							// Side items toggle. A tap on an empty side slot drops the item in. A
							// tap on a filled one removes it but keeps its ID in PrevID, so the
							// failure slide can still show it.
							if ( 6 == touch || 14 == touch) { //Drink
								if (itemTouchArray[16].BurgerID == 0) {
									itemTouchArray[16].BurgerID = touch;
									itemTouchArray[16].EffectState = DROP_ANIM_EFFECT;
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
									itemTouchArray[17].EffectState = DROP_ANIM_EFFECT;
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
									itemTouchArray[18].EffectState = DROP_ANIM_EFFECT;
								}
								else {
									itemTouchArray[18].PrevID = itemTouchArray[18].BurgerID;
									itemTouchArray[18].BurgerID = 0;
								}
								packagesTouchFlag = 1;
							}
							else {
								// Stack items go to the next free slot and start their drop;
								// productCount then points past them for gameStateDetermine.
								itemTouchArray[productCount].BurgerID = touch;
								itemTouchArray[productCount].EffectState = DROP_ANIM_EFFECT;
								int tempFlag = productCount-1;
								int cheeseObjectCount = 0;
								int lettuceObjectCount = 0;
				    			for(int i=0;i<itemTouchArray.length;++i) {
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
							// Raises the pitch for the next tap.
							collectSound++;
						}
					}
					else if( mode == PAUSE_MODE ) {
						//ボタンの処理
						if ( (mTchX>viewW*0.15 && mTchX<viewW*0.4) && (mTchY>viewH*0.25 && mTchY<viewH*0.47)) {
							// Resume resets mTmOld so time spent paused is not counted, and frees
							// sounds and customer sprites so they reload as needed. The other
							// button quits to the title after releasing game images.
							mTmOld = System.currentTimeMillis();
							loadGameImage();
							mode = GAME_MODE;
							playSound(3);
							mTouchFlag = false;
							releaseAllSound();
							releaseCustomerImage();
							if(nextGame == STAND) {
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
							nextMode = START_MODE  ; effect = PREV_PAGE_ANIM_EFFECT;
							releaseCustomerImage();
							releaseGameImage();
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
					}
					else if (mode == SCORE_MODE) {
						// Next goes to the new-item screen when a level was gained (except after
						// endurance), otherwise to the ranking screen after time trial or
						// endurance, and otherwise to the current-status screen.
						if (mTchX > viewW * 0.65 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.31 && mTchY < viewH * 0.44) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = START_MODE  ; effect = PREV_PAGE_ANIM_EFFECT;
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						} 
						else if(mTchX > viewW * 0.65 && mTchX < viewW * 0.77 
									&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							// The number of Facebook item IDs passed grows with the stored day
							// count: none before day 2, one from day 2, and two from day 4.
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
						else if(mTchX > viewW * 0.78 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.57 && mTchY < viewH * 0.7) {
							playSound(3);
							mGA.twitterActivity(getTwitterMessage(mode));
						}
						else if ((mTchX > viewW * 0.85) && (mTchY > viewH * 0.85) ) {
							if (isNewItem(money) && (nextGame != ENDURANCE) ) { //Nerd 以外：新商品判定
								if (null != newItemBack) {
									newItemBack.recycle();
								}
								newItemBack = null;
								newItemBack = returnBackBitmapImage(NEWITEM_MODE);
								playSound(1);
								prevPageStack.push(SCORE_MODE);
								nextMode = NEWITEM_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
								mGA.AdLayout.removeAllViews();
								if (!purchasedData[20]) {
									mGA.createAd();
								}
							}
							else if ( (nextGame == TIME_TRIAL) || (nextGame == ENDURANCE) ) { //TimeTrial, Endurance
								playSound(3);
								nextMode = RANKING_MODE; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SCORE_MODE);
							}
							else {
								switch(nextGame){
								case STAND: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
									break;
								case RESTAURANT: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
									break;
								case TIME_TRIAL: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
									break;
								case ENDURANCE: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
									break;
								}
								playSound(3);
								nextMode = CURRENT_MODE; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(SCORE_MODE);
								if (!purchasedData[20])
									{mGA.createAd();}
							}
						}
					}
					else if( mode == RANKING_MODE ) {
						// Home, back to the score screen, or next: the new-item screen when a
						// level was gained, otherwise the current-status screen.
						if (mTchX > viewW * 0.65 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.44 && mTchY < viewH * 0.57) {
							if (null == startBack || startBack.isRecycled()) {
								startBack = loadSmallBitmap(R.drawable.bg_human);
							}
							playSound(3);
							nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
							if (!purchasedData[20]) {
								mGA.createAdTop();
							}
						}
						else if (mTchX < viewW * 0.15 && mTchY > viewH * 0.85) {
							int tempPrevMode = SHOP_MODE;
							
							if (!prevPageStack.isEmpty()) {
								tempPrevMode = prevPageStack.pop();
							}
							
							if(tempPrevMode == SCORE_MODE) {
								if(null == scoreBack || scoreBack.isRecycled()) {
									scoreBack = loadBackGroundImage(SCORE_MODE);
								}
								nextMode = SCORE_MODE;
							}
							playSound(3);
							effect = PREV_PAGE_ANIM_EFFECT;
						}
						else if ((mTchX > viewW * 0.85) 
								&& (mTchY > viewH * 0.85)) {
							if ( isNewItem(money)  && (nextGame != ENDURANCE) ) { //Nerd 以外：新商品判定
								if (null != newItemBack) {
									newItemBack.recycle();
								}
								newItemBack = null;
								newItemBack = returnBackBitmapImage(NEWITEM_MODE);
								playSound(1);
								nextMode = NEWITEM_MODE; effect = NEXT_PAGE_ANIM_EFFECT;
								mGA.AdLayout.removeAllViews();
								if (!purchasedData[20]) {
									mGA.createAd();
								}
							}
							else {
								switch(nextGame){
								case STAND: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
									break;
								case RESTAURANT: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
									break;
								case TIME_TRIAL: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
									break;
								case ENDURANCE: 
									currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
									break;
								}
								playSound(3);
								nextMode = CURRENT_MODE; effect = NEXT_PAGE_ANIM_EFFECT;
								prevPageStack.push(RANKING_MODE);
								
								if (!purchasedData[20])
									{mGA.createAd();}
							}
						}
					}
					else if( mode == TWITTER_MODE) {
						// Back returns straight to the score screen without a page animation.
						if (mTchX>viewW*0.15 && mTchX<viewW*0.4 && mTchY>viewH*0.6 && mTchY<viewH*0.75) { 
							if (nextGame == STAND || nextGame == RESTAURANT) {
								scoreBack = loadSmallBitmap(R.drawable.score_page);
							}
							else {
								scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
							}
							playSound(3);
							mode = SCORE_MODE;
						}
						else if( mTchX>viewW*0.6 && mTchX<viewW*0.85 && mTchY>viewH*0.6 && mTchY<viewH*0.75) { 
							playSound(3);
						}
					}
					else if (mode == NEWITEM_MODE) {
						// Home, share, back (to the ranking or score screen on the stack, ranking
						// when empty) and next to the current-status screen.
						if (mTchX > viewW * 0.65 && mTchX < viewW * 0.9 
								&& mTchY > viewH * 0.31 && mTchY < viewH * 0.44) {
							startBack = loadSmallBitmap(R.drawable.bg_human);
							playSound(3);
							nextMode = START_MODE ; effect = PREV_PAGE_ANIM_EFFECT;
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
							int tempPrevMode = RANKING_MODE;
							if (!prevPageStack.isEmpty()) {
								tempPrevMode = prevPageStack.pop();
							}
							if(tempPrevMode == RANKING_MODE) {
								if(null == rankingBack || rankingBack.isRecycled()) {
									rankingBack = loadBackGroundImage(RANKING_MODE);
								}
								playSound(3);
								nextMode = RANKING_MODE;
								effect = PREV_PAGE_ANIM_EFFECT;
							}
							else if(tempPrevMode == SCORE_MODE) {
								if(null == scoreBack || scoreBack.isRecycled()) {
									if (nextGame == STAND || nextGame == RESTAURANT) {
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
								nextMode = SCORE_MODE;
								effect = PREV_PAGE_ANIM_EFFECT;
							}
							playSound(3);
							effect = PREV_PAGE_ANIM_EFFECT;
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
							switch(nextGame){
							case STAND: 
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_stand);
								break;
							case RESTAURANT: 
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_restaurant);
								break;
							case TIME_TRIAL: 
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_timetrial);
								break;
							case ENDURANCE: 
								currentBack = loadSmallBitmap(R.drawable.bg_current_status_endurance);
								break;
							}
							playSound(3);
							prevPageStack.push(NEWITEM_MODE);
							nextMode = CURRENT_MODE ; effect = NEXT_PAGE_ANIM_EFFECT;
							if (!purchasedData[20]) {
								mGA.createAd();
							}
						}
					}
					
					// A game tap is checked at once, on this thread and inside the lock.
					if ( (mode == GAME_MODE) && mTouchFlag ) { mThrd.gameStateDetermine(); }
				}
			}
		}
		return true;
	}

	/**
	 * Billing product ID for purchaseItem, or an empty string for any other number.
	 */
	public String getProductId(){
		String productId="";
		
		switch(purchaseItem){
			case 5:
				productId = "human_kids_stand_free";
				break;
			case 6:
				productId = "human_restaurant_kids_free";
				break;
			case 7:
				productId = "human_time_kids_free";
				break;
			case 8:
				productId = "human_endurance_kids_free";
				break;
				
			case 9:
				productId= "human_stand_mania_free";
				break;
			case 10:
				productId = "human_restaurant_mania_free";
				break;
			case 11:
				productId = "human_time_mania_free";
				break;
			case 12:
				productId = "human_endurance_mania_free";
				break;
			
			case 13:
				productId = "confusing_stand";
				break;
			case 14:
				productId = "confusing_restaurant";
				break;
			case 15:
				productId = "confusing_time";
				break;
			case 16:
				productId = "confusing_endurance";
				break;
			
			case 17:
				productId = "memorizing_restaurant";
				break;
			case 18:
				productId = "memorizing_time";
				break;
			case 19:
				productId = "memorizing_endurance";
				break;
			
			case 20:
				productId = "human_noads";
				break;
			case 21:
				productId = "human_cheat_free";
				break;
			case 22:
				productId = "human_unlock_free";
				break;
			default:
				break;
		}

		return productId;
	}	
	
	
	/**
	 * Show the dialog asking the user to rate the app
	 */
	void ShowPromoteVoteDialog(final String title,final String message,final String packageName) {
		// Builds the dialog on the UI thread. "Rate it" opens the store page and stops future
		// prompts, "No thanks" only stops them, and "Later" leaves them on. The first two buttons
		// appear only when a package name is given.
		Log.i("yummy","ShowPromoteVoteDialog");		
		try
		{		
	        ((Activity)mContext).runOnUiThread(new Runnable(){
		        public void run() 
		        {
		        	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		        	
		        	// Setting Dialog Title
		        	if (title!=null && title.length()>0)
		             alertDialogBuilder.setTitle(title);
		        	
		        	// Setting Dialog Message
		        	if (message!=null && message.length()>0)
		             alertDialogBuilder.setMessage(message);
	
		        	if (packageName!=null && packageName.length()>0)	        	
		        	{
		        	alertDialogBuilder.setPositiveButton("Rate it",new DialogInterface.OnClickListener() {
		        			public void onClick(DialogInterface dialog,int which) {
		        				Uri marketUri = Uri.parse(String.format("market://details?id=%s", packageName));
		        		    	Intent marketIntent = new Intent(android.content.Intent.ACTION_VIEW, marketUri);
		        		    	mContext.startActivity(marketIntent);

		        		    	SetNeverShowPromoteVoteDialog();
		        			}
		        		});
		        	
		        	alertDialogBuilder.setNeutralButton("Later",new DialogInterface.OnClickListener() {
		        		   public void onClick(DialogInterface dialog,int which) {}
		        	});		        	
		        	}
		        	
		        	// Setting Negative "NO" Button
		        	alertDialogBuilder.setNegativeButton("No thanks",new DialogInterface.OnClickListener() {
		        			public void onClick(DialogInterface dialog,int which) {
		        		    	SetNeverShowPromoteVoteDialog();
		        			}
		        		});
		        	
		        	// Showing Alert Message
		        	alertDialogBuilder.setCancelable(true);
		        	AlertDialog alertDialog = alertDialogBuilder.create();
		        	alertDialog.show();	        	
		        }
		    });	        
		}	        
		catch(Exception e1)
		{
							 
		}     
	}
	
	/**
	 * load promote vote dialog settings
	 */
	private Boolean LoadPromoteVoteSettings(int currentDay)
	{
		// True from day 7 onward unless the player chose never to be asked.
		Boolean isNeverSeted = mGA.getPreferences(0).getBoolean("market_vote_never", false);
		if ((!isNeverSeted))
		{
			if (currentDay>=7)
			{
				return true;
			}
		}
        		
		return false;
	}
	
	/**
	 * Set the settings to never promote for vote 
	 */
	private void SetNeverShowPromoteVoteDialog()
	{
		// Stores the flag that LoadPromoteVoteSettings checks, ending all future prompts.
		SharedPreferences pre = mGA.getPreferences(0);
    	SharedPreferences.Editor e = pre.edit();
    	e.putBoolean("market_vote_never", true);
    	e.commit();
	}
	
	/**
	 * release all sound pools
	 */
	private void releaseAllSound(){
		// Unloads every loaded sample and forgets it. musicIds keeps the old IDs, but they are no
		// longer in musicLoaded, so the next playSound loads each sound again.
		try{
			for (Map.Entry<Integer, Boolean> e: musicLoaded.entrySet()){
				mSoundPool.unload(e.getKey());
			}
			musicLoaded.clear();
		}catch (Exception e){
			Log.e("yummy",e.getMessage());
		}
		
		Log.e("yummy","release all sound");
	}
	
	/**
	 * Check if we can load the bitmap into memory
	 */
	public static boolean checkBitmapFitsInMemory(long bmpwidth, long bmpheight, int bytesPerPixel) 
	{
	    // Adds the needed bytes, the current native allocation and a pad of 4 MB or 10% of the VM
	    // maximum, whichever is larger, and refuses when the sum reaches that maximum. A 1000x1000
	    // RGB_565 image needs 2,000,000 bytes, and with a 64 MB maximum the pad is 6.4 MB.
	    long reqsize=bmpwidth*bmpheight*bytesPerPixel;
	    long allocNativeHeap = Debug.getNativeHeapAllocatedSize();

	    // check memory on VM heap
	    long heapPad=(long)Math.max(4*1024*1024,Runtime.getRuntime().maxMemory()*0.1);
	    if ((reqsize + allocNativeHeap + heapPad) >= Runtime.getRuntime().maxMemory())
	        return false;
	    else
	        return true;
	}
	
	/**
	 * Writes the static mode directly, without a page animation.
	 */
	public void setMode(int mode){
		Log.i("yummy","setMode:" + mode);
		GameView.mode = mode;
	}
	
	/**
	 * the burger objects, simple data structure
	 */
	public class BurgerObject{
		
		
		/**
		 * 0 means empty; other values are the ingredient and marker IDs above.
		 */
		public int BurgerID;
		public int PrevID; //remember the previous id
		/**
		 * Move value at which a drop ends; drawDropBurger stops the drop once Move reaches it.
		 */
		public int Buttom;
		public Boolean OptionalMenuFailedFlag;
		public int EffectState; //Effect use Alpha value to represent
		/**
		 * Vertical offset during a drop, horizontal offset during a slide.
		 */
		public int Move;
		private int pAlpha;
		
		public int GetAlpha(){
			return pAlpha;
		}
		
		public void SetAlpha(int alpha){
			 pAlpha=alpha;
		}
		
		/**
		 * Added to the slide speed as a second fixed rate, so after the delay an item moves at
		 * LeftMoveAmount + 0.65 pixels per millisecond.
		 */
		private final float Accelation = 0.65f;
		private final float MoveIgnoreTime =200; //Time to ensure Drop state to use visual effect
		private final float AlphaIgnoreTime = 300; //Time to ensure Visual effect component
		
		private long currentUpdateTime; //For Visual Effect
		private long currentDropTotalTime; // Total time of the current effect
		private long currentChangeAlphaTime; //The time for change alpha
		
		private float ChangeAlphaAnimationTime; //The time animate alpha
		private float ChangeAlphaAnimationAmount;
		
		/**
		 * Move starts at START_POSITION, so an object made after surfaceChanged starts above its
		 * resting place, ready to drop.
		 */
		public BurgerObject(){
			BurgerID = 0;
			PrevID =0;
			OptionalMenuFailedFlag=false;
			EffectState = NO_EFFECT;
			Move = START_POSITION;
			pAlpha = 255;
			
			currentUpdateTime = 0;	
			currentDropTotalTime = 0;
			
			currentChangeAlphaTime =0;
			ChangeAlphaAnimationTime=3;
			ChangeAlphaAnimationAmount = 10;
		}
		
		/**
		 * Move the burger and change alpha
		 * 
		 * @param deltaTime
		 * @param isNeedAlpha
		 */
		public void MoveWithAccelation( long deltaTime, Boolean isNeedAlpha){
			// With LeftMoveAmount 2.16, at 400 ms Move is (2.16 + 0.65) * 200 = 562. When alpha is
			// wanted, it is 255 - 100 * 1.275 = 127. Alpha is not clamped here; the draw code
			// clamps it.
			currentUpdateTime += deltaTime;
			if (currentUpdateTime > MoveIgnoreTime )			
				Move =(int)(LeftMoveAmount * (currentUpdateTime - MoveIgnoreTime)+ Accelation * (currentUpdateTime- MoveIgnoreTime)); 
			
			if (isNeedAlpha && currentUpdateTime > AlphaIgnoreTime )
			{
				pAlpha =(int) (255.0f - (currentUpdateTime - AlphaIgnoreTime) * LeftMoveTransparentAmount);
			}
		}
		
		/**
		 * Set the change alpha time
		 */
		public void SetChangeAlphaAnimationTime(float time)
		{
			
			// Restarts the fade clock and sets the rate so a full fade takes the given seconds: 2
			// gives 255 / 2000 = 0.1275 per millisecond.
			currentChangeAlphaTime =0;
			ChangeAlphaAnimationTime=time;
			ChangeAlphaAnimationAmount = 255/(1000*ChangeAlphaAnimationTime);
		}
		
		/**
		 * Change alpha
		 * 
		 * @param deltaTime
		 */
		public void FadeOutAlpha(long deltaTime){
			currentChangeAlphaTime += deltaTime;
		
			// Alpha goes down from 255 here and up from 0 in FadeInAlpha. Neither one is clamped.
			pAlpha =(int) (255.0f - currentChangeAlphaTime * ChangeAlphaAnimationAmount);
		}
		
		/**
		 * Alpha climbs from 0 at the fade rate; the FADE_IN_MEMORY drawing clamps it at 255.
		 */
		public void FadeInAlpha(long deltaTime){
			currentChangeAlphaTime += deltaTime;
			
			pAlpha =(int) ( currentChangeAlphaTime * ChangeAlphaAnimationAmount);
		}
		
		/**
		 * move with acce and time
		 * 
		 * @param deltaTime
		 * @param moveIgnoreTime
		 * @param alphaIgnoreTime
		 */
		public void MoveWithAccelation( long deltaTime,long moveIgnoreTime,long alphaIgnoreTime){
			// Like the two-argument version but with caller-chosen delays, and alpha always
			// changes.
			currentUpdateTime += deltaTime;
			if (currentUpdateTime > moveIgnoreTime )			
				Move =(int)(LeftMoveAmount * (currentUpdateTime - moveIgnoreTime)+ Accelation * (currentUpdateTime- moveIgnoreTime)); 
			
			if (currentUpdateTime > alphaIgnoreTime )
			{
				pAlpha =(int) (255.0f - (currentUpdateTime - alphaIgnoreTime) * LeftMoveTransparentAmount);
			}
		}
		
		/**
		 * Fixed step per call, independent of elapsed time.
		 */
		public void FadeOutAlpha(){
			pAlpha -= 20;
		}
		
		/**
		 * Position follows elapsed time. With viewH 720 an item starts at -288 and moves 0.96
		 * px/ms, reaching 0 after 300 ms.
		 */
		public void Drop(long deltaTime){
			currentDropTotalTime += deltaTime;
			Move = START_POSITION+(int)(DropMoveAmount * (currentDropTotalTime));
		}
	}

	/**
	 * Render thread whose draw helpers advance the burgers' effects by the real time between
	 * frames. customerLoopFrame and prevCustomerID persist across frames.
	 */
	class GameThread extends Thread
	{
		/**
		 * Counts draws while the customer's looping frames play, wrapping at 8.
		 */
		int customerLoopFrame;
		int prevCustomerID;
		long prevUpdateTime;
		/**
		 * Sleeps 10 ms per pass, then locks the canvas and, holding the SurfaceHolder lock,
		 * updates and draws one frame. An exception ends only that frame, and the canvas is posted
		 * in finally whenever it was obtained.
		 */
		public void run(){
			while(mRun)
			{	
				try{
					this.sleep(10);
				}catch (Exception ex){
					
				}
				if(mInitEnd)
				{Canvas c = null;
				try{
						c = mSrfcHldr.lockCanvas(null);
						synchronized (mSrfcHldr) {
							//Updating the state..
							if(mode==GAME_MODE && effect == NO_EFFECT){
							// Timers and orders advance only when no effect is running. During
							// game effects, updtObjects waits for the drops to finish.
							updtStat();
							}else if( mode==GAME_MODE || effect == GAME_FAILD_EFFECT){
								updtObjects();								
							}	
							if(c!=null && IsViewSizeAdjustEnd){
							
							doDraw(c);
							}
							else{
								Log.i("yummy","error canvas is null!");
								}
							}
						}
					catch(Exception e){
						Log.e("yummy", "frame failed", e);

					}
					finally{
						if (c != null){
							mSrfcHldr.unlockCanvasAndPost(c);
									
							}					
					}
				}
			}
		}

		/**
		 * Runs during a drop or failure effect. Once no item is still dropping it starts what
		 * follows. A failed burger is copied into SideRightMovingObject and the stack is reset. A
		 * completed one is copied into SideLeftMovingObject, and the order and customer are set to
		 * fade out.
		 */
		private void updtObjects()
		{
			if (effect != DROP_ANIM_EFFECT && effect != GAME_FAILD_EFFECT){
				return;
			}
				
			Boolean allComp = true;
			int i;
			for(i=0; i<itemTouchArray.length; i++){
				if(itemTouchArray[i].EffectState == DROP_ANIM_EFFECT){
					allComp = false;
					break;
				}
			}
			//エフェクトが終わっていたら
			if(allComp){		
				effect = NO_EFFECT;
				
				move = START_POSITION;
				if(burgerStateFlag == FAILED){
					effect = RIGHT_MOVE_ANIM_EFFECT;
					SideRightMovingObject = new BurgerObject[BURGER_SIZE];
					//バーガーがうまく作成できなかった時
	
					for(i=0; i<itemTouchArray.length; i++){
						itemTouchArray[i].EffectState = SIDE_MOVING_STATE_FLAG;
						
						SideRightMovingObject[i]=new BurgerObject();						
						// A side item the player removed has BurgerID 0 but keeps PrevID, so the
						// failure slide shows it anyway.
						if(itemTouchArray[i].BurgerID == 0 && itemTouchArray[i].PrevID != 0){
							SideRightMovingObject[i].BurgerID = itemTouchArray[i].PrevID;
						}else{
							SideRightMovingObject[i].BurgerID = itemTouchArray[i].BurgerID;
						}
						SideRightMovingObject[i].PrevID = itemTouchArray[i].PrevID;
						
						SideRightMovingObject[i].EffectState = SIDE_MOVING_STATE_FLAG;
						SideRightMovingObject[i].Move = 0;
					}
					remakeOrderBurger();
					burgerStateFlag = 0;
				}
				if (burgerStateFlag == COMPLETE){
	
					effect = COMP_ANIM_EFFECT;
					playSound(2);
					SideLeftMovingObject = new BurgerObject[BURGER_SIZE];
					//バーガーが作成できたとき
					for(i=0; i<itemTouchArray.length; i++){
						itemTouchArray[i].EffectState = SIDE_MOVING_STATE_FLAG;
						SideLeftMovingObject[i]=new BurgerObject();						
						SideLeftMovingObject[i].BurgerID = itemTouchArray[i].BurgerID;
						SideLeftMovingObject[i].EffectState = SIDE_MOVING_STATE_FLAG;
						SideLeftMovingObject[i].Move = 0;
					}	
					
					
					// The last slot, the Memorize cover, is left out of the fade.
					for (i=0;i<orderBurger.length - 1;i++){
							orderBurger[i].EffectState = FADE_OUT_ANIM_EFFECT; 
					}
					
					//Customer
					nowCustomer.EffectState = FADE_OUT_ANIM_EFFECT;
				}
			}
					
			
		
		}
	

		
		/**
		 * pause and resume
		 * 
		 * @param flg
		 */
		public void pause( boolean flg )
		{
			// flg true sets totalFlag to MODE_PAUSE, stops the timers during a game, and marks
			// that the next surfaceCreated should resume. false sets MODE_RUN. Both reset mTmOld.
			synchronized( mSrfcHldr )
			{
				if( flg ){
					mTmOld=System.currentTimeMillis();
					
					Log.e("yummy",".pause() totalFlag = MODE_PAUSE;");
					totalFlag = MODE_PAUSE;
					if (mode==GAME_MODE)
					{
						MayPausing = true;
					}
					IsOnceGotoHome = true;
					
					shopMove = 0;
				}
				else{
					mTmOld=System.currentTimeMillis();
					Log.e("yummy","totalFlag = MODE_RUN;");
					totalFlag = MODE_RUN;
				}
			}
		}
		
		/**
		 * update game state
		 */
		private void updtStat(){
			//1000 milliseconds = 1 sec
			long tm = System.currentTimeMillis();
			// The time since the last update is added only when not pausing. mTmOld moves forward
			// either way, so a paused gap is never counted later.
			if (!MayPausing)
			{
			totalTimer = totalTimer + (tm - mTmOld);
			orderTimer = orderTimer + (tm - mTmOld);
			}
			mTmOld = tm;
			
			int AnimationType[];
	
			// The game type and purchased variant pick the timing row; see cAnimation1.
			switch(nextGame){
			case STAND:
				if(gameType == 1){
					AnimationType =  cAnimation5;
				}else if(gameType == 2){
					AnimationType= cAnimation9;
				}
				else
				{
					AnimationType= cAnimation1;
				}
				break;
			case RESTAURANT:
				if(gameType == 1){
					AnimationType =  cAnimation6;
				}else if(gameType == 2){
					AnimationType= cAnimation10;
				}
				else
				{
					AnimationType= cAnimation2;
				}
				break;
			case TIME_TRIAL:
				if(gameType == 1){
					AnimationType =  cAnimation7;
				}else if(gameType == 2){
					AnimationType= cAnimation11;
				}
				else
				{
					AnimationType= cAnimation3;
				}
				break;
			case ENDURANCE:
				if(gameType == 1){
					AnimationType =  cAnimation8;
				}else if(gameType == 2){
					AnimationType= cAnimation12;
				}
				else
				{
					AnimationType= cAnimation4;
				}
			break;
			default:
				AnimationType = cAnimation1;
				break;
			}
				// The warning badge shows during the last second: with timeout 14 it appears once
				// 13 seconds have passed.
				if(orderTimer/1000 >= AnimationType[3] - 1 ){
					stateFlag = 3;
				}else{
					stateFlag = 0;
				}
	
				// Running out of game time only sets the stop flag. endGame runs once the current
				// order ends, by completion or by timeout.
				if((totalTimer)/1000 > AnimationType[0]){
					Log.e("yummy","timeOver totalFlag = MODE_PAUSE;");
					totalFlag = MODE_PAUSE;
				}
				
				
				
				// A timeout loses the order. In endurance, each of the first three losses blackens
				// a heart.
				if(orderTimer/1000 > AnimationType[3]){
					orderFlag = 0;
					burgerStateFlag = TIMEOVER;
	
							
					todayLost++;
					collectSound = 8;
					playSound(4);
					if (nextGame==ENDURANCE)
					{
						if (todayLost==1)
				    		heart1 = BLACK;
				    	else if (todayLost==2)
				    		heart2 = BLACK;
				    	else if (todayLost==3)
				    		heart3 = BLACK;
					}
				}
				// Three losses end an endurance game through the same stop flag.
				if (nextGame==ENDURANCE && todayLost>=3)
				{
					totalFlag = MODE_PAUSE;

					
				}
			           
				
				// With no active order, either a new one starts or, when stopping, the game ends.
				if(orderFlag == 0 && totalFlag == MODE_RUN){
					orderStart();		
				}else if(orderFlag == 0 && totalFlag == MODE_PAUSE ){
					Log.e("Yummy", "endgame");
					endGame();
				}
				
				//Fade out.
				if (GameMode==GameModeType.Memorize)
				{
					// Memorize timing, for level 1 with timeout 14: the ingredients are visible
					// until second 1 and then fade out over 2 s. They stay hidden with the cover
					// shown, and after second 10 they fade back in while the cover fades out.
					int startFadeTime = GetStartDeleteTime(level);
					if (orderBurger!=null && orderBurger.length>1)
					{
						// Checking slot 0's state keeps each fade from restarting on every update.
						if (orderBurger[0].EffectState!=FADE_IN_MEMORY && orderTimer/1000>GetDeleteStartTime(level, 2, AnimationType[3]))
						{
							for (int i=0;i<orderBurger.length-1;i++)
							{
								
								orderBurger[i].SetChangeAlphaAnimationTime(2);
								orderBurger[i].EffectState = FADE_IN_MEMORY;
							}
							
							orderBurger[20].SetChangeAlphaAnimationTime(2);
							orderBurger[20].EffectState = FADE_OUT_MEMORY; 
						}
						else if (orderBurger!=null && orderBurger.length>1)
						{
							if (orderBurger[0].EffectState!=FADE_OUT_MEMORY && orderTimer/1000>=startFadeTime && orderTimer/1000<GetDeleteStartTime(level, 2, AnimationType[3]))
							{
								for (int i=0;i<orderBurger.length-1;i++)
								{
									orderBurger[i].SetChangeAlphaAnimationTime(2);
									orderBurger[i].EffectState = FADE_OUT_MEMORY;
								}
							}
						}
					}
					
					// Once slot 0 has fully faded, the cover is made opaque; 300 is clamped to 255
					// when drawn.
					if (orderTimer/1000>=startFadeTime && orderTimer/1000<GetDeleteStartTime(level, 2, AnimationType[3]) && orderBurger[0].GetAlpha()<0 )
					{
						orderBurger[20].SetAlpha(300);
						orderBurger[20].EffectState = NO_EFFECT;
					}
				}
			}

		/* Method for drawing */
		class DrawImage
		{
			// BackGroung Draw
			private void draw(Canvas c, Bitmap bitmap, float left, float top, float right, float bottom)
			{
				// Scales the whole bitmap into the given rectangle, reusing the shared rectangle
				// fields.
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
		 * With no effect, the current screen is drawn. Otherwise the effect's animation is drawn
		 * and advanced. When a page slide has moved a full width, mode switches to nextMode and
		 * the other backgrounds are released. With viewW 1080 and 200 pixels per frame, a slide
		 * takes six frames.
		 */
		private void doDraw(Canvas c)
		{
			// clear background
			c.drawColor(Color.BLACK);

			// static (no effect)
			if(effect == NO_EFFECT)
			{
				// start
				if(mode == START_MODE)
				{
					drawStartView(c);
				}
				// setting view
				else if(mode == SETTING_MODE)
				{
					drawSettingView(c);
				}
				// shop view
				else if(mode == SHOP_MODE)
				{
					drawShopView(c);
				}
				// purchase view
				else if(mode == PURCHASE_MODE)
				{
					drawPurchaseView(c);
				}
				// normal menu view
				else if(mode == MENU_MODE_NORMAL)
				{
					drawNormalMenuView(c);
				}
				// nerd menu view
				else if(mode == MENU_MODE_NERD)
				{
					drawNerdMenuView(c);
				}
				// choose menu view
				else if(mode == MENU_CHOOSE)
				{
					drawChooseMenuView(c);
				}
				// current view
				else if(mode == CURRENT_MODE)
				{
					drawCurrentView(c);
				}
				// game view
				else if(mode == GAME_MODE)
				{
					drawGameView(c);
				}
				// pause view
				else if(mode == PAUSE_MODE)
				{
					drawPauseView(c);
				}
				// score view
				else if(mode == SCORE_MODE)
				{
					drawScoreView(c);
				}
				// twitter view
				else if(mode == TWITTER_MODE)
				{
					drawTwitterView(c);
				}
				// new item view
				else if(mode == NEWITEM_MODE)
				{
					drawNewItemView(c);
				}
				// ranking view
				else if(mode == RANKING_MODE)
				{
					drawRankingView(c);
				}
				
				prevDrawEffect = NO_EFFECT;
			}
			// burger moving to the left side
			else if(effect == COMP_ANIM_EFFECT)
			{
				drawGameView(c);
				if (mode == GAME_MODE && SideLeftMovingObject != null && SideLeftMovingObject.length > 0) {
					drawSideLeftMoveBurger(c);
				}
				
				// The slide method sets its array to null when done, which ends the effect here.
				if (SideLeftMovingObject == null) {
					effect = NO_EFFECT;
					move = START_POSITION;
				}
				
				prevDrawEffect = COMP_ANIM_EFFECT;
			}
			// burger moving to the right side
			else if(mode == GAME_MODE && effect == RIGHT_MOVE_ANIM_EFFECT)
			{
				drawGameView(c);
				if (mode == GAME_MODE && SideRightMovingObject != null && SideRightMovingObject.length > 0) {
					drawSideRightMoveBurger(c);
				}
				if (SideRightMovingObject == null) {
					effect = NO_EFFECT;
					move = START_POSITION;
				}
				
				prevDrawEffect = RIGHT_MOVE_ANIM_EFFECT;
			}
			// burger dropping
			else if(mode == GAME_MODE && effect == DROP_ANIM_EFFECT)
			{
				drawGameView(c);
				drawDropBurger(c);
				
				prevDrawEffect = DROP_ANIM_EFFECT;
			}
			// next page animation
			else if(effect == NEXT_PAGE_ANIM_EFFECT)
			{
				drawNextPageAnimEffect(c);
				if(move >= viewW)
				{
					effect = NO_EFFECT;
					move = 0;
					mode = nextMode;
					nextMode = 0;
					releaseBackImage(loadBackGroundImage(mode));
				}
				
				prevDrawEffect = NEXT_PAGE_ANIM_EFFECT;
			}
			// previous page animation
			else if(effect == PREV_PAGE_ANIM_EFFECT)
			{
				drawPrevPageAnimEffect(c);
				if(move >= viewW)
				{
					effect = NO_EFFECT;
					move = 0;
					mode = nextMode;
					nextMode = 0;
					releaseBackImage(loadBackGroundImage(mode));
				}
				
				prevDrawEffect = PREV_PAGE_ANIM_EFFECT;
			}
			// shop page sliding right
			else if(effect == SHOP_SLIDE_RIGHT)
			{
				drawShopView(c);
				
				// 150 pixels per frame. With viewW 1080 the page is reached after eight frames,
				// and the last step is clamped.
				shopMove += 150;
				if(shopMove >= 0) {
					effect = NO_EFFECT;
					shopMove = 0;
				}
			}
			// shop page sliding left
			else if(effect == SHOP_SLIDE_LEFT)
			{
				drawShopView(c);
				
				shopMove -= 150;
				if(shopMove <= -viewW) {
					effect = NO_EFFECT;
					shopMove = -viewW;
				}
			}
			else if(mode == GAME_MODE && effect == GAME_FAILD_EFFECT)
			{
				drawGameView(c);
			}
		}

		/* Effect Draw */
		private void drawNextPageAnimEffect(Canvas c)
		{
			// background now bitmap
			// Current page is shifted left by move while the next page follows directly to its
			// right, e.g. viewW 1080 and move 400 put the seam at x 680.
			new DrawImage().draw(c, loadBackGroundImage(mode), 0 - move, 0, viewW  - move, viewH);
			
			// background next bitmap
			new DrawImage().draw(c, loadBackGroundImage(nextMode), viewW  - move, 0, viewW * 2 - move, viewH);
			
			// advance the animation
			move += 200;
		}
		
		/**
		 * Mirror of the next-page slide: the current page moves right and the previous one follows
		 * in from the left.
		 */
		private void drawPrevPageAnimEffect(Canvas c)
		{
			// background now bitmap
			new DrawImage().draw(c, loadBackGroundImage(mode), 0 + move, 0, viewW  + move, viewH);
			
			// background next bitmap
			bmp = loadBackGroundImage(nextMode);
			if (bmp != null && !bmp.isRecycled()) {
				new DrawImage().draw(c, bmp, -viewW + move, 0, 0 + move, viewH);
			}

			// advance the animation
			move += 200;
		}
		
		/* Draw screen of game */
		private void drawStartView(Canvas c)
		{

			// loading background
			bmp = loadBackGroundImage(mode);
			// The cached title background may have been recycled by a release; it is reloaded
			// rather than drawn recycled.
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
	    	boolean tempCheat = pre.getBoolean(String.valueOf(21), false);
	    	// Once the cheat key is bought, a badge in the top-left corner shows the stored money.
	    	if (tempCheat) {
	    		if ((cheatButton == null) || cheatButton.isRecycled()) {
	    			cheatButton = loadSmallBitmap(R.drawable.cheat);
	    		}
	    		bmp = cheatButton;
	    		mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		    	
				mRectGameBack2 = new RectF();
				mRectGameBack2.left = 0;
				mRectGameBack2.top = 0;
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
		    	
		    	c.drawText(String.valueOf("$" + temp), (int)(viewW * 0.14), (int)(viewH * 0.1), paint);
	    	}
		}
		
		/**
		 * Draws the setting background with the day, cached money and the stored served and lost
		 * totals, right-aligned at textRight.
		 */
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

	    	c.drawText(String.valueOf(day), (float)(viewW * textRight), (float)(viewH * 0.37), paint);
	    	c.drawText(String.valueOf("$" + money), (float)(viewW * textRight), (float)(viewH * 0.49), paint);
	    	
	    	SharedPreferences pre = mGA.getPreferences(0);
	    	int served = pre.getInt("served", 0);
	    	c.drawText(String.valueOf(served), (float)(viewW * textRight), (float)(viewH * 0.6), paint);

	    	int lost = pre.getInt("lost", 0);
	    	c.drawText(String.valueOf(lost), (float)(viewW * textRight), (float)(viewH * 0.71), paint);
	    	
		}

		/**
		 * Draws the item background and the token balance and, while prePurchaseFlag is set, the
		 * money, token and cancel dialog whose areas onTouchEvent tests.
		 */
		private void drawPurchaseView(Canvas c) {
			
      new DrawImage().draw(c, loadBackGroundImage(mode), 0, 0, viewW, viewH);

      if(tokenFrame ==null || (tokenFrame.isRecycled()))
    			tokenFrame = loadSmallBitmap(R.drawable.bg_tokenframe);	
      new DrawImage().draw(c, tokenFrame, 0, (float)(viewH*0.65), (float)(viewW*0.2), (float)(viewH*0.75));
			
		  Paint pB = new Paint();
		  pB.setAntiAlias(true);
		  pB.setTextSize(30);
		  pB.setTypeface(Typeface.DEFAULT_BOLD);  
		  pB.setColor(Color.BLACK);
		  pB.setTextAlign(Align.RIGHT);
		  c.drawText(String.valueOf(token), (float)(viewW*0.18), (float)(viewH*0.725), pB);
		  
			if (prePurchaseFlag) {
  			if(prePurchaseFrame ==null || (prePurchaseFrame.isRecycled()))
    			prePurchaseFrame = loadSmallBitmap(R.drawable.bg_shop_dialog);	
  			new DrawImage().draw(c, prePurchaseFrame, (float)(viewW * 0.05), (float)(viewH * 0.1), (float)(viewW * 0.95), (float)(viewH * 0.9));
  			
  			if(purchaseMoneyButton ==null || (purchaseMoneyButton.isRecycled()))
  				purchaseMoneyButton = loadSmallBitmap(R.drawable.btn_money);
  			new DrawImage().draw(c, purchaseMoneyButton, (float)(viewW * 0.1), (float)(viewH * 0.6), (float)(viewW * 0.35), (float)(viewH * 0.8));
  			if(purchaseTokenButton ==null || (purchaseTokenButton.isRecycled()))
  				purchaseTokenButton = loadSmallBitmap(R.drawable.btn_tokens);
  			new DrawImage().draw(c, purchaseTokenButton, (float)(viewW * 0.375), (float)(viewH * 0.6), (float)(viewW * 0.625), (float)(viewH * 0.8));
  			if(purchaseCancelButton ==null || (purchaseCancelButton.isRecycled()))
  				purchaseCancelButton = loadSmallBitmap(R.drawable.btn_cancel);
  			new DrawImage().draw(c, purchaseCancelButton, (float)(viewW * 0.65), (float)(viewH * 0.6), (float)(viewW * 0.9), (float)(viewH * 0.8));
  			
  			pB.setTextSize(45);
  			// Formats with a thousands separator, so 3750 tokens show as "3,750".
  			String itemPriceStr = String.format("%1$,3d", itemPriceTokens); 
  			c.drawText(itemPriceStr, (float)(viewW*0.77), (float)(viewH*0.465), pB);
			}
		}

			/**
			 * Both shop pages are drawn side by side, offset by shopMove, so the slide needs no
			 * separate drawing. Buttons m 0 to 7 fill page one with items 5 to 12; m 8 to 15 fill
			 * page two with the memorizing and then the confusing modes. Each shows its 01 image
			 * once bought.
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
                  mRectGameBack2.left = shopMove+viewW;
                  mRectGameBack2.top = 0;
                  mRectGameBack2.right = mRectGameBack2.left + viewW;
                  mRectGameBack2.bottom = mRectGameBack2.top + (float)(viewH*0.65);
                  c.drawBitmap(shopBack_slide2, mRectGameBack1, mRectGameBack2, null);// 左上を座標へ
                }
              if(shopArrow_right !=null && !(shopArrow_right.isRecycled())) { 
                  mRectGameBack1 = new Rect(0, 0, shopArrow_right.getWidth(), shopArrow_right.getHeight());// 四角形の大きいさ
                  mRectGameBack2 = new RectF();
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
              for(tab=0; tab<2; tab++){
                for(x=0; x<2; x++){
			            for (y = 0; y < 4; y++) {												

	                    switch(m){
	                    case 0:bmp = (purchasedData[m+5]==true)? stand_kid01:stand_kid00;break;
	                    case 1:bmp = (purchasedData[m+5]==true)? restaurant_kid01:restaurant_kid00;break;
	                    case 2:bmp = (purchasedData[m+5]==true)? timetrial_kid01:timetrial_kid00;break;
	                    case 3:bmp = (purchasedData[m+5]==true)? endurance_kid01:endurance_kid00;break;
	                    case 4:bmp = (purchasedData[m+5]==true)? stand_mania01:stand_mania00;break;
	                    case 5:bmp = (purchasedData[m+5]==true)? restaurant_mania01:restaurant_mania00;break;
	                    case 6:bmp = (purchasedData[m+5]==true)? timetrial_mania01:timetrial_mania00;break;
	                    case 7:bmp = (purchasedData[m+5]==true)? endurance_mania01:endurance_mania00;break;
	                    // The memorizing stand button always uses its unlocked image.
	                    case 8:bmp = shop_memory_stand01_button;break;
	                    case 9:bmp = (purchasedData[17]==true)? shop_memory_res01_button:shop_memory_res00_button;break;
	                    case 10:bmp = (purchasedData[18]==true)? shop_memory_time01_button:shop_memory_time00_button;break;
	                    case 11:bmp = (purchasedData[19]==true)? shop_memory_endu01_button:shop_memory_endu00_button;break;
	                    case 12:bmp = (purchasedData[13]==true)? shop_confuse_stand01_button:shop_confuse_stand00_button;break;
	                    case 13:bmp = (purchasedData[14]==true)? shop_confuse_res01_button:shop_confuse_res00_button;break;
	                    case 14:bmp = (purchasedData[15]==true)? shop_confuse_time01_button:shop_confuse_time00_button;break;
	                    case 15:bmp = (purchasedData[16]==true)? shop_confuse_endu01_button:shop_confuse_endu00_button;break;
	                    default:break;	         
	                   }
                      if(bmp !=null && !(bmp.isRecycled())) {
                          mRectButton1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());// 四角形の大きいさ
                          mRectButton2 = new RectF();
                          mRectButton2.left = (float)(shopMove+viewW*0.105+viewW*x*0.45+viewW*tab);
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

		/// Draws the individual screens (menus, game, pause, score, new item, ranking)
        private void drawNormalMenuView(Canvas c) {
            // Column 1 always shows the classic image. Kid and mania cells show the unlocked image
            // when purchasedData[m + 1] is set, that is items 5 to 8 and 9 to 12.
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
            int m = 0;
            for (int x = 0; x < 3; x++) {
                for (int y = 0; y < 4; y++) {
                    if(m<4){
                        bmp=classic01;
                    }else if(m>=4&&m<8){
                        if(purchasedData[m+1]){
                            bmp=kid01;
                        }else{
                            bmp=kid00;
                        }
                    }else if(m>=8&&m<12){
                        if(purchasedData[m+1]){
                            bmp=mania01;
                        }else{
                            bmp=mania00;
                        }
                    }

                    m++;
                    mRectButton1 = new Rect(0, 0, bmp.getWidth(),
                            bmp.getHeight());
                    mRectButton2 = new RectF();
                    mRectButton2.left = (float) (viewW * 0.45 + viewW * x * 0.18);
                    mRectButton2.top = (float) (viewH * 0.22 + viewH * y * 0.15);
                    mRectButton2.right = (float) (viewW * 0.45 + viewW * 0.16 + viewW
                            * x * 0.18);
                    mRectButton2.bottom = (float) (viewH * 0.22 + viewH * 0.13
                            + viewH * y * 0.15);
                    c.drawBitmap(bmp, mRectButton1, mRectButton2, null);
                }
            }
        }

        /**
         * Memorizing cell 0 is free and shown unlocked. Cells 1 to 3 check items 17 to 19 (m +
         * 16), and the confusing cells, with m from 4 to 7, check items 13 to 16 (m + 9). Missing
         * images are skipped.
         */
        private void drawNerdMenuView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            int m = 0;
            // x = 0: memorizing buttons, x = 1: confusing buttons
            for (int x = 0; x < 2; x++) {
                for (int y = 0; y < 4; y++) {
                    if (x == 0) {
                        if(m==0){
                            bmp = MemorizingButton01;
                        }else{
                            bmp = purchasedData[m+16] ? MemorizingButton01 : MemorizingButton00;
                        }
                    } else if (x == 1) {
                        bmp = purchasedData[m+9] ? ConfusingButton01 : ConfusingButton00;
                    }
                    m++;
                    if(bmp==null||bmp.isRecycled()){
                        continue;
                    }
                    mRectButton1 = new Rect(0, 0, bmp.getWidth(),
                            bmp.getHeight());
                    mRectButton2 = new RectF();
                    mRectButton2.left = (float) (viewW * 0.273333334 * x + viewW * 0.433333333);
                    mRectButton2.top = (float) (viewH * 0.152 * y + viewH * 0.225);
                    mRectButton2.right = (float) (mRectButton2.left + viewW * 0.25);
                    mRectButton2.bottom = (float) (mRectButton2.top + viewH * 0.1125);
                    c.drawBitmap(bmp, mRectButton1, mRectButton2, null);
                }
            }
        }

        /**
         * 5 / 9.6 of the width is about 0.5208, so both buttons end near 0.7604 of the width, the
         * same right edge the touch handler tests.
         */
        private void drawChooseMenuView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            /// classic button
            bmp = classicButton;
            RectF classicButtonRect = new RectF();
            Rect mClassicButtonSize = new Rect(0, 0, bmp.getWidth(),
                    bmp.getHeight());
            classicButtonRect.left = (float) (viewW * 0.239583333);
            classicButtonRect.top = (float) (viewH * 0.35);
            classicButtonRect.right = classicButtonRect.left
                    + (float) (viewW * 5 / 9.6);
            classicButtonRect.bottom = classicButtonRect.top
                    + (float) (viewH * 0.14375);
            c.drawBitmap(bmp, mClassicButtonSize, classicButtonRect, null);

            /// nerd button
            bmp = nerdButton;
            Rect mNerdButtonSize = new Rect(0, 0, bmp.getWidth(),
                    bmp.getHeight());
            classicButtonRect.left = (float) (viewW * 0.239583333);
            classicButtonRect.top = (float) (viewH * 0.61875);
            classicButtonRect.right = classicButtonRect.left
                    + (float) (viewW * 5 / 9.6);
            classicButtonRect.bottom = classicButtonRect.top
                    + (float) (viewH * 0.14375);
            c.drawBitmap(bmp, mNerdButtonSize, classicButtonRect, null);
        }


        /**
         * Stand and restaurant show the day, money, the next limit and what it unlocks, split into
         * lines. Time trial and endurance show the best stored score.
         */
        private void drawCurrentView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            bmp=currentBack;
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

            if(nextGame == STAND || nextGame == RESTAURANT){
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(day), (float) (viewW * 0.53),
                        (float) (viewH * 0.18), paint);
                c.drawText(String.valueOf("$" + money), (float) (viewW * textRight),
                        (float) (viewH * 0.41), paint);
                int nextMoney = getNextMoney(money);
                c.drawText(String.valueOf("$" +nextMoney), (float) (viewW * textRight),
                        (float) (viewH * 0.56), paint);
                paint.setTextSize(24);
                paint.setTextAlign(Align.CENTER);
                String nextTarget=getNextTarget(money);
                FontMetrics fm = paint.getFontMetrics();
                float baseline = 0;
                float ascent = baseline + fm.top;
                float descent = baseline + fm.bottom;
                // Lines are spaced by the font's full height, bottom minus top.
                String msgs[] = nextTarget.split("¥r¥n");

                for (int i = 0; i < msgs.length; i++) {
                    c.drawText(msgs[i], (float) (viewW * 0.31), (float)(viewH * 0.72) + ((descent - ascent) * i), paint);
                }
                return;
            } else if(nextGame == TIME_TRIAL){
                SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
                paint.setTextSize(60);
                paint.setTextAlign(Align.CENTER);
                int temp=pre.getInt(String.valueOf("timeTrialRank0"), 0);
                c.drawText(String.valueOf("$" + temp),
                        (float) (viewW * 0.77), (float)(viewH * 0.55), paint);
            }else{
                SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
                paint.setTextSize(60);
                paint.setTextAlign(Align.CENTER);
                int temp=pre.getInt(String.valueOf("enduranceRank0"), 0);
                c.drawText(String.valueOf("$" + temp),
                        (float) (viewW * 0.77), (float)(viewH * 0.55), paint);
            }

        }

        /**
         * Layers are drawn back to front. Any exception in the helpers ends this frame's drawing
         * after the background.
         */
        private void drawGameView(Canvas c) {
            drawGameBackView(c);
            try {
                drawButton(c);
                drawCustomer(c);
                drawProductBurger(c);

                if (GameMode == GameModeType.Normal) {
                    drawOrderBurger(c);
                } else if (GameMode == GameModeType.Memorize) {
                    drawOrderBurgerForMemorize(c);
                } else if (GameMode == GameModeType.Confusing) {
                    drawOrderBurgerForNerd(c, NerdDrawMode);
                }
                drawGameScore(c);
                if (noCheeseFlag2)
                    drawNoCheese(c);
            } catch (Exception e) {
                return;
            }
        }

        private void drawGameBackView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
        }

        private void drawPauseView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
        }

        /**
         * Stand and restaurant show earnings, total money, the next unlock, and served and lost
         * counts. Other games show earnings, served and lost.
         */
        private void drawScoreView(Canvas c) {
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




            if(nextGame == STAND || nextGame == RESTAURANT){
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(day), (float) (viewW * 0.53),
                        (float) (viewH * 0.18), paint);
                c.drawText(String.valueOf("$" + todayMoney), (float) (viewW * textRight),
                        (float) (viewH * 0.31), paint);
                c.drawText(String.valueOf("$" + money), (float) (viewW * textRight),
                        (float) (viewH * 0.43), paint);
                String nextTarget=getNextTarget(money);
                paint.setTextSize(24);
                paint.setTextAlign(Align.CENTER);
                // A two-line target is drawn on one line in smaller text.
                if(nextTarget.contains("¥r¥n")){
                    paint.setTextSize(18);
                    nextTarget=nextTarget.replace("¥r¥n", " ");
                }

                c.drawText(nextTarget, (float) (viewW * 0.31),
                        (float) (viewH * 0.55), paint);
                paint.setTextSize(30);
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(todayServed), (float) (viewW * textRight),
                        (float) (viewH * 0.66), paint);
                c.drawText(String.valueOf(todayLost), (float) (viewW * textRight),
                        (float) (viewH * 0.78), paint);
            }else{
                paint.setTextAlign(Align.RIGHT);
                c.drawText(String.valueOf(day), (float) (viewW * 0.53),
                        (float) (viewH * 0.18), paint);
                c.drawText(String.valueOf("$" + todayMoney), (float) (viewW * textRight),
                        (float) (viewH * 0.33), paint);
                c.drawText(String.valueOf(todayServed), (float) (viewW * textRight),
                        (float) (viewH * 0.52), paint);
                c.drawText(String.valueOf(todayLost), (float) (viewW * textRight),
                        (float) (viewH * 0.7), paint);
            }



        }



        private void drawNewItemView(Canvas c) {
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
        }

        /**
         * Text size scales with height, 45 for viewH 720. The five stored scores are spaced 9.3%
         * of the height apart.
         */
        private void drawRankingView(Canvas c){
            bmp = loadBackGroundImage(mode);
            mRectGameBack1 = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            mRectGameBack2 = new RectF();
            mRectGameBack2.left = 0;
            mRectGameBack2.top = 0;
            mRectGameBack2.right = viewW;
            mRectGameBack2.bottom = viewH;
            c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);

            String name;
            if(nextGame == TIME_TRIAL){
                name = "timeTrialRank";
            }else{
                name = "enduranceRank";
            }

            SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(viewH * 30/480);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(Color.BLACK);

            float scoreMargin = (float)(viewH * 0.093);
            for(int i=0;i<5;i++){
                int temp=pre.getInt(String.valueOf(name + i), 0);
                c.drawText(String.valueOf("$" + temp), (float) (viewW * 0.21875),
                        (float) (viewH * 0.389375) + i * scoreMargin, paint);
            }
        }

		/**
		 * Judges the tap just made. A wrong stack item, or a removed or wrong side item, fails the
		 * attempt. A matching top bun marks the burger done, and matching or unordered sides mark
		 * those done. When all four parts are done the order completes and pays.
		 */
		public void gameStateDetermine()
		{			
			GameStateDetermineEnded = false;
			if(productBurger!=null)
			{				
			// ID 20 marks a slot to skip in the produced burger
			if(productBurger[productCount-1+orderCount].BurgerID==20)
			{
				// With bun, patty, removed cheese (20) and tomato, the tomato tap is compared with
				// slot 3 instead of 2. generateBurger never puts the same ingredient in two
				// consecutive slots, so two skip slots never meet and one skip per tap is enough.
				orderCount++;
			}
			
			
			// Nothing has been placed yet; it only logs.
			if(drinkTouchFlag==0 && potatoTouchFlag==0 && packagesTouchFlag==0 && productCount<=1)
			{				
				Log.i("yummy", "yummy");				
			}			
			
			
			// Taking a side item back out counts as a failure.
			if (drinkTouchFlag==1 && itemTouchArray[16].BurgerID==0
			|| potatoTouchFlag==1 && itemTouchArray[17].BurgerID==0
			|| packagesTouchFlag==1 && itemTouchArray[18].BurgerID==0
			)
			{
				burgerStateFlag = FAILED;
				collectSound = 8;
				effect=GAME_FAILD_EFFECT;
				
			}			
			
			// Without a side tap, the newest stack item must match the expected slot.
			if (drinkTouchFlag==0 && potatoTouchFlag==0 && packagesTouchFlag==0
					&& itemTouchArray[productCount-1].BurgerID!=productBurger[productCount-1+orderCount].BurgerID)
			{
				burgerStateFlag = FAILED;
				collectSound = 8;
			}
			else if (itemTouchArray[16].BurgerID!=0 && itemTouchArray[16].BurgerID!=productBurger[16].BurgerID)
			{
				burgerStateFlag = FAILED;
				collectSound = 8;
			}
			else if (itemTouchArray[17].BurgerID!=0 && itemTouchArray[17].BurgerID!=productBurger[17].BurgerID)
			{
				burgerStateFlag = FAILED;
				collectSound = 8;
			}
			else if (itemTouchArray[18].BurgerID!=0 && itemTouchArray[18].BurgerID!=productBurger[18].BurgerID)
			{
				burgerStateFlag = FAILED;
				collectSound = 8;
			}
			
			else if(itemTouchArray[productCount-1].BurgerID == productBurger[productCount-1+orderCount].BurgerID 
					&& (itemTouchArray[productCount-1].BurgerID==5||itemTouchArray[productCount-1].BurgerID==13))
			{
				// A matching top bun (5 or 13) closes the burger.
				burgerStateFlag = SUCCESS;
				burgerFlag = 1;
				
			}			
			
				
			// Side items are also checked against the order itself.
			if(drinkTouchFlag == 1 && itemTouchArray[16].BurgerID != orderBurger[16].BurgerID)
			{
				burgerStateFlag = FAILED;	
				collectSound = 8;
			}
			if(potatoTouchFlag == 1 && itemTouchArray[17].BurgerID != orderBurger[17].BurgerID)
			{
				burgerStateFlag = FAILED;
				collectSound = 8;
			}
			if(packagesTouchFlag == 1 && itemTouchArray[18].BurgerID != orderBurger[18].BurgerID)
			{
				burgerStateFlag = FAILED;
				collectSound = 8;
			}	
			
			// The arrow points at the next expected item, since button numbers equal IDs.
			tutorial =  productBurger[productCount+orderCount].BurgerID;
			
			// Sides that were not ordered count as done.
			if(productBurger[16].BurgerID == 0)
				drinkFlag=1;		
			else if(productBurger[16].BurgerID != 0 && itemTouchArray[16].BurgerID == productBurger[16].BurgerID)
				drinkFlag=1;
			if(productBurger[17].BurgerID == 0)
				potatoFlag=1;
			else if(productBurger[17].BurgerID != 0 && itemTouchArray[17].BurgerID == productBurger[17].BurgerID)
				potatoFlag=1;
			if(productBurger[18].BurgerID == 0)
				packagesFlag=1;
			else if(productBurger[18].BurgerID != 0 && itemTouchArray[18].BurgerID == productBurger[18].BurgerID)
				packagesFlag=1;	
			
			// When the newest stack item matches, a drop effect starts at the slot just tapped:
			// the side slot for a side tap, the stack slot otherwise.
			if(itemTouchArray[productCount-1].BurgerID == productBurger[productCount-1+orderCount].BurgerID)
			{			
				effect =DROP_ANIM_EFFECT;
				move = START_POSITION;
				
				if(drinkTouchFlag == 1)
					drop_burger_position = 16;
				else if(potatoTouchFlag == 1)
					drop_burger_position = 17;
				else if(packagesTouchFlag == 1)
					drop_burger_position = 18;
				else
					drop_burger_position=productCount-1;
				
				Log.e("yummy","drop_burger_position is:"+String.valueOf(itemTouchArray[productCount-1].BurgerID));	
			}

						
			
			// An order is complete only when the burger and all three side slots (16 drink, 17
			// potato, 18 packages) are flagged; only then are this order's counts moved into
			// gameAchievement and the money paid.
			if(burgerFlag == 1 && drinkFlag == 1 && potatoFlag == 1 && packagesFlag == 1)
			{
				//orderAchievement collect
				for(int i=0; i<orderAchievement.length; i++)
				{
					// The catch repeats the same steps; a NullPointerException from
					// gameAchievement is prevented by the null check inside, so the catch only
					// runs if another part of the loop throws.
					try{
						if(orderAchievement[i]<0){
							orderAchievement[i] = 0;
						}
						if(gameAchievement == null){
							// gameAchievement is created with 20 slots, the same length
							// orderAchievement gets in orderStart, so index i stays in range.
							gameAchievement = new int[20];
						}
						gameAchievement[i]+=orderAchievement[i];
						orderAchievement[i] = 0;
					}catch(NullPointerException e){
						if(orderAchievement[i]<0){
							orderAchievement[i] = 0;
						}
						if(gameAchievement == null){
							gameAchievement = new int[20];
						}
						gameAchievement[i]+=orderAchievement[i];
						orderAchievement[i] = 0;
					}
				}				
							
				// Pays the order price into money, the activity's tap points and the cached token
				// count, and adds it to today's totals.
				burgerStateFlag = COMPLETE;
				orderFlag = 0;
				money += burgerMoney;
				mGA.addTapPoint(burgerMoney);
				token += burgerMoney;
				todayMoney += burgerMoney;
				todayServed++;
				
				collectSound = 8;
				// Serving a no-cheese order completes that tutorial for good.
				if(!noCheeseFlag1 && orderBurger[19].BurgerID==18)
				{	
					SharedPreferences pre = mGA.getPreferences(0);
					SharedPreferences.Editor e = pre.edit();
					e.putBoolean("NoCheeseTutorial", true);
					e.commit();
					noCheeseFlag1 = true;
					noCheeseFlag2 = false;
				}
				
				// Memorize orders reset visibility so the next order starts fully shown.
				if(GameMode==GameModeType.Memorize)
				{
					for(int i=0; i<orderBurger.length-1; i++)
					{
						orderBurger[i].SetAlpha(255);
						orderBurger[i].EffectState = NO_EFFECT;					
					}
					orderBurger[20].EffectState=NO_EFFECT;
					orderBurger[20].SetAlpha(0);	
				}
			}
			
			// Any item still falling keeps the drop effect running.
			for(int i=0;i<itemTouchArray.length;i++)
			{
				if(itemTouchArray[i].EffectState==DROP_ANIM_EFFECT || effect==SIDE_MOVING_STATE_FLAG)
				{
					effect = DROP_ANIM_EFFECT;	
				}
			}
			
			
			drinkTouchFlag = 0;
			potatoTouchFlag = 0;
			packagesTouchFlag = 0;
			}
			GameStateDetermineEnded = true;
		}
		
		/**
		 * Resets per-attempt state: animation clocks, part flags, slot counters and an empty touch
		 * array. It runs for a new order and after a failed attempt, which keeps the same order.
		 */
		private void remakeOrderBurger()
		{	
			Log.i("yummy","remakeOrdetBUrger");			
			prevSideMoveTime=0;
			prevCustomerDrawTime = 0;
			prevDrawOrderBurgerTime = 0;
			prevDrawDropBurgerTime = 0;
			
			burgerFlag = 0;
			drinkFlag = 0;
			potatoFlag = 0;
			packagesFlag = 0;	
			productCount = 1;
			orderCount = 0;
			
			// The failure sound plays only for a failed attempt.
			if(burgerStateFlag==FAILED){
				playSound(5);
			}
			
			for(int i=0;i<itemTouchArray.length;i++)
			{
				itemTouchArray[i] = new BurgerObject();
			}				
			
			tutorial =  productBurger[productCount+orderCount].BurgerID;
			
		}	
		
		/**
		 * Ends a game: frees game images, switches to the score screen and saves results. Stand
		 * and restaurant add today's money to the stored total and advance the day; time trial and
		 * endurance merge the score into the top five.
		 */
		private void endGame()
		{
			releaseCustomerImage();
            releaseGameImage();
            
            if(nextGame == STAND || nextGame == RESTAURANT)
				scoreBack = loadSmallBitmap(R.drawable.score_page);
			else
				scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
			
			burgerStateFlag = 0;
			mode = SCORE_MODE;
			totalTimer = 0;
			orderTimer = 0;
			
			SharedPreferences pre = mGA.getPreferences(0);
			SharedPreferences.Editor e = pre.edit();
			if(nextGame == STAND || nextGame == RESTAURANT)
			{
				// Money is reread from preferences before today's earnings are added, so the
				// stored total plus today replaces whatever the static field held.
				money = pre.getInt("money",0);
				money += todayMoney;
				mGA.addTapPoint(todayMoney);
				token += todayMoney;		
				
				e.putInt("money",money);
				day = pre.getInt("day",0);
				day++;
				e.putInt("day",day);				
				
			}else{
				String name;
				if(nextGame == TIME_TRIAL)
					name = "timeTrialRank";
				else
					name = "enduranceRank";			
				
				// Six values are sorted ascending, and the top five are written highest first.
				// With stored 50, 40, 30, 20, 10 and today's 35, the list becomes 50, 40, 35, 30,
				// 20.
				int[] rank = new int[6];
				for(int i=0; i<5; i++){
					rank[i] = pre.getInt(name+i, 0);
				}
				rank[5] = todayMoney;
				Arrays.sort(rank);			
				Log.v("rank1",String.valueOf(rank[0]));
				Log.v("rank5",String.valueOf(rank[5]));			
			
				for(int i=0; i<5; i++){
					e.putInt(name+i, rank[5-i]);
				}
				// Earning 100 or more in one time-trial or endurance game opens endurance mode.
				if(todayMoney>=100)
					e.putBoolean("OpenEndurance", true);			
			}
			
			int temp1 = pre.getInt("served",0);
			temp1 += todayServed;
			e.putInt("served",temp1);
			int temp2 = pre.getInt("lost",0);
			temp2 += todayLost;
			e.putInt("lost",temp2);
			
			e.commit();
			
			// gameAchievement is non-null here; it is created when the round starts.
			for(int k=0; k<gameAchievement.length; k++){
				mGA.saveAchievementData(k, gameAchievement[k]);
			}
			
			// The ad and the vote prompt are posted to the UI thread, and only while ads have not
			// been removed.
			mHandler.post(new Runnable() {
		        public void run() {
					if(!purchasedData[20])
					{
						Log.i("yummy","EndGameSetAd");
						mGA.createAd();
						try{
							// GameEnd - show promote vote popup
							IsNeedShowPromoteVotePopupNow = LoadPromoteVoteSettings(day);
							if (IsNeedShowPromoteVotePopupNow) {
								Log.i("yummy",mContext.getPackageName().toString());
								Log.i("yummy",String.valueOf(day));
								ShowPromoteVoteDialog("Thank you for playing!!", "Please review & write suggestions to improve our apps.", mContext.getPackageName().toString());
								}
						}catch(Exception e){}
					}
				}
			});
		
					
			// Clears effects and arrays so the next game starts clean.
			effect = NO_EFFECT;
			SideLeftMovingObject = null;	
			SideRightMovingObject = null;
			itemTouchArray = new BurgerObject[BURGER_SIZE];				
			for(int i=0;i<itemTouchArray.length;i++)
			{
				itemTouchArray[i] = new BurgerObject();
			}	
		}
		
		/**
		 * Starts an order with a new customer, a new recipe and a reset attempt, then counts the
		 * order's items for achievements. Bag (8) and tray (16) share slot 15.
		 */
		private void orderStart()
		{
			Log.i("yummy","orderStart");
			orderAchievement = new int[20];
			
			Random rnd = new Random();
			nowCustomer = new Customer(); 
			nowCustomer.CustomerID = rnd.nextInt(maxCustomerNum)+1;
			switch(nowCustomer.CustomerID){
			case 1:
				orderAchievement[18]++;
				break;
			case 2:
				orderAchievement[19]++;
				break;
			case 3:
				orderAchievement[16]++;
				break;
			case 4:
				orderAchievement[17]++;
				break;
			case 5:
				orderAchievement[16]++;
				break;
			default:
				break;
			}
			
			generateBurger();
			remakeOrderBurger();			
			
			// The no-cheese hint shows until its tutorial has been completed once.
			if(!noCheeseFlag1 && orderBurger[19].BurgerID==18)
				noCheeseFlag2 = true;
			else
				noCheeseFlag2 = false;
			
			for(int i=0; i<orderBurger.length; i++)
			{
				switch(orderBurger[i].BurgerID){
				case 1:
					orderAchievement[1]++;
					break;
				case 2:
					orderAchievement[2]++;
					break;
				case 3:
					orderAchievement[3]++;
					break;
				case 4:
					orderAchievement[4]++;
					break;
				case 5:
					orderAchievement[5]++;
					break;
				case 6:
					orderAchievement[6]++;
					break;
				case 7:
					orderAchievement[7]++;
					break;
				case 8:
					orderAchievement[15]++;
					break;
				case 9:
					orderAchievement[8]++;
					break;
				case 10:
					orderAchievement[9]++;
					break;
				case 11:
					orderAchievement[10]++;
					break;
				case 12:
					orderAchievement[11]++;
					break;
				case 13:
					orderAchievement[12]++;
					break;
				case 14:
					orderAchievement[13]++;
					break;
				case 15:
					orderAchievement[14]++;
					break;
				case 16:
					orderAchievement[15]++;
					break;
				default:
					break;
				}
			}			
			
			orderTimer= 0;
			
			//order start
			orderFlag = 1;
			burgerStateFlag = 0;
			
			tutorial = 1;
			Log.i("yummy","orderStart End");
		}
		
		/**
		 * Fair coin: whether a number below 1000 is odd. The result is also stored in check.
		 */
		private boolean checkBool(){
	        Random rnd = new Random();
	 		int ran = rnd.nextInt(1000);
	 		
	 		if(ran%2 == 1){
	 			check = true;
	 		}else{
	 			check = false;
	 		}
	 		
	 		return check;
		 }
		
		
		/**
		 * Looks at the top of the back stack by popping it and pushing it back, to choose the
		 * message.
		 */
		private void drawTwitterView(Canvas c)
		{
			bmp = loadBackGroundImage(mode);
				mRectGameBack1 = new Rect(0,0,bmp.getWidth(),bmp.getHeight());						
				mRectGameBack2 = new RectF();
				mRectGameBack2.left = 0;
				mRectGameBack2.top = 0;					
				mRectGameBack2.right = viewW;
				mRectGameBack2.bottom = viewH;		
				
				c.drawBitmap(bmp, mRectGameBack1, mRectGameBack2, null);
				
				int tempPrevMode=SCORE_MODE;
				if(!prevPageStack.isEmpty())
					tempPrevMode = prevPageStack.pop();
				String temp = getTwitterMessage(tempPrevMode);
				prevPageStack.push(tempPrevMode);
				Paint paint = new Paint();
				paint.setAntiAlias(true);				
				paint.setTextSize(30);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setColor(Color.BLACK);
				c.drawText(String.valueOf(temp), (int)(viewW*0.45), (int)(viewH*0.2), paint);
				
		}

		// Builds each order and draws the stack the player is
		// assembling from itemTouchArray.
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

			// Price and recipe are rebuilt from scratch each time; orderBurger gets new objects,
			// so nothing from the last order carries over.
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
			// The ingredient count ranges from 2 to (level + 6) / 2 + 1: level 1 gives 2-4, level
			// 9 gives 2-8 and level 12 gives 2-10. Time trial uses 2-4 at any level.
			int meatnumber = ran % ((level + 6) / 2) + 2;
			if(nextGame == TIME_TRIAL){
				ran = rnd.nextInt(1000);
				rate = ran % 3;
				if (rate==0) meatnumber = 2;
				else if (rate==1) meatnumber = 3;
				else if (rate==2) meatnumber = 4;
			}

			// The price uses the count before the Confusing caps below.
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
				// Higher levels add kinds: level 1 uses patty, tomato and lettuce; levels 2-6 add
				// cheese, 7-8 onion, and 9 and up bacon. These match the levels at which
				// isButtonClose opens those buttons. A repeat of the previous ingredient retries
				// the same slot, and the fixed patty counts as the previous one for the first
				// pick.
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
			// Mustard only comes together with ketchup.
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
			// index counts the bottom bun and patty plus any condiments, so the top bun lands
			// right above them. With three ingredients and ketchup only, the ingredients fill
			// slots 2-4, ketchup slot 5, and the top bun slot 6.
			if(is_ketchup){
				if(is_mustard) index = 4;
				else index = 3;
			}
			else{
				if(is_mustard) index = 3;
				else index=2;
			}
			orderBurger[meatnumber + index].BurgerID = 5;
			check = checkBool();
			// Above level 7, soft buns may replace the normal top bun.
			if (level>7){
				if(check) orderBurger[meatnumber + index].BurgerID = 13;
			}
			meatnumber += index;

			//drink
			check = checkBool();
			if (check){
				burgerMoney = burgerMoney + 1;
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
			if (nextGame != STAND) {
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

			// Leaving out cheese starts at level 3 and ketchup at level 6. When both are possible,
			// normal, no-cheese and no-ketchup each have a one-in-three chance.
			if(level<3) checkCheese = false;
			if(level<6) checkKetchup = false;

			if(checkCheese == true && checkKetchup == true)		//both true
			{
				ran = rnd.nextInt(10000);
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


			// If no removal was chosen productBurger is still blank, so it becomes an exact copy
			// of the order.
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
				orderBurger[20].BurgerID =  21;
				orderBurger[20].SetAlpha(0);
			}
		}

		/**
		 * Plays the matching announcement, puts the marker in order slot 19, and fills
		 * productBurger with every instance of the item replaced by 20.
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
		 * Draws the player's stack upward from the bun. With viewH 720 (ingredientTop 324,
		 * ingredientThick1 86, ingredientThick2 21), the first plain layer spans 303 to 389 and
		 * the next 282 to 368. Items that are dropping or sliding are drawn blank, because their
		 * animations draw them.
		 */
		private void drawProductBurger(Canvas canvas) {

			double currentButtom = ingredientTop + ingredientThick1;
			double currentTop = ingredientTop;

			// The tray goes down first so the stack is drawn over it; inside the loop the tray
			// gets an empty rectangle.
			if(itemTouchArray[18].BurgerID == 16) // tray
			{
				bmp = pTray;	
				if (effect == DROP_ANIM_EFFECT && 18 == drop_burger_position || 
						itemTouchArray[18].EffectState == DROP_ANIM_EFFECT || 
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

				if(itemTouchArray[i].EffectState == DROP_ANIM_EFFECT || 
						itemTouchArray[i].EffectState == SIDE_MOVING_STATE_FLAG)
					bmp = yBlank;

				Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
				Rect dst;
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
					dst = new Rect(0, 0, 0, 0);
				}
				else if(itemTouchArray[i].BurgerID == 3)
				{
					currentTop = currentTop - lettuceThick;
					currentButtom = currentButtom - lettuceThick;
					dst = new Rect(productBurgerLeft, (int)currentTop, 
							productBurgerLeft + productBurgerWidth, (int)currentButtom);
					currentTop = currentTop - (int)(viewH * parTopLettuceThick);
					currentButtom = currentButtom - (int)(viewH * parTopLettuceThick);
				}
				else if(itemTouchArray[i].BurgerID == 10)
				{
					currentTop = currentTop - cheeseThick;
					currentButtom = currentButtom - cheeseThick;					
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

		// Draws an ordered burger. The stack is
		// built upward from ingredientTop, and the side items go in fixed boxes.
        private void drawOrderBurger(Canvas canvas) {
        	// The first frame of a fade uses a 1 ms delta.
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
		            case 20: //yBlank
		            
		            default:
		            		bmp = yBlank;
		            		break;
            		}
	            	Rect src = 	new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
	            	Rect dst;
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
            		// effect state 25: move with acceleration and fade
            		if (orderBurger[i].EffectState == FADE_OUT_ANIM_EFFECT) {
            			orderBurger[i].MoveWithAccelation(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime, true);
            			p.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
            		}
            		
	         		canvas.drawBitmap(bmp, src, dst, p);
            	}	
            }

            prevDrawOrderBurgerTime = currentDrawOrderBurgerTime;            
        }
        
        /**
         * Same layout as drawOrderBurger, plus the cover, which spans thirteen thin layers above
         * the bun, and the Memorize fade states.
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
            		if (orderBurger[i].BurgerID == 21) {
            			dst = new Rect(orderBurgerLeft, ingredientTop - (ingredientThick2 * 13), orderBurgerLeft + orderBurgerWidth + drinkWidth, ingredientTop + ingredientThick1);   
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
            		   			
            		// The cover's alpha is clamped into 0 to 255, so the 300 set by updtStat draws
            		// as opaque.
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
            		
            		// effect states: 25 move with acceleration, 28 fade out, 29 fade in
            		if (orderBurger[i].EffectState == FADE_OUT_ANIM_EFFECT) {
            			orderBurger[i].MoveWithAccelation(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime, true);
            			p.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
            		} else if (orderBurger[i].EffectState == FADE_OUT_MEMORY) {
            			orderBurger[i].FadeOutAlpha(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime);
            			p.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
            		} else if (orderBurger[i].EffectState == FADE_IN_MEMORY) {
            			// Rising alpha only needs its upper bound clamped.
            			orderBurger[i].FadeInAlpha(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime);
            			p.setAlpha(orderBurger[i].GetAlpha() <= 255 ? orderBurger[i].GetAlpha() : 255);
            		}
            		
	         		canvas.drawBitmap(bmp, src, dst, p);
            	}	
            }
            
            prevDrawOrderBurgerTime = currentDrawOrderBurgerTime;            
        }

		/**
		 * Color mode draws colour bars, with buns thicker than fillings. String mode draws word
		 * labels and gives the side items their own label boxes. Color mode skips images that are
		 * missing or recycled.
		 */
		private void drawOrderBurgerForNerd(Canvas c,
											NerdDrawModeType drawModeType) {

			Paint paint;

			Rect dst = null, src = new Rect();
			long currentDrawOrderBurgerTime = System.currentTimeMillis();
			if (prevDrawOrderBurgerTime <= 0) {
				prevDrawOrderBurgerTime = currentDrawOrderBurgerTime - 1;
			}

			// ingredients are stacked upward starting from the bottom edge
			double buttomTopEdge = ingredientTop_NerdString + nerdWordThick;
			double topEdge = ingredientTop_NerdString;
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

							default:
								drawBitmap = yBlank;
								break;
						}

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

										if (orderBurger[i].BurgerID == 17) {
											dst = new Rect(
													orderNerdBurgerLeft,
													(int) topEdge,
													orderNerdBurgerLeft
															+ nerdColorWidth,
													(int) topEdge
															+ nerdColorThick_buttom_top);
										} else {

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

					paint = new Paint();
					// fading-out ingredient: move it and apply its alpha
					if (orderBurger[i].EffectState == FADE_OUT_ANIM_EFFECT) {
						orderBurger[i].MoveWithAccelation(currentDrawOrderBurgerTime - prevDrawOrderBurgerTime, true);
						paint.setAlpha(orderBurger[i].GetAlpha() >= 0 ? orderBurger[i].GetAlpha() : 0);
					}
					c.drawBitmap(drawBitmap, src, dst, paint);
				}
			}
			prevDrawOrderBurgerTime = currentDrawOrderBurgerTime;
		}

		/**
		 * Draws an arrow in the third column of the bottom button row, with the hint text to its
		 * right.
		 */
		private void drawNoCheese(Canvas c) {

			Rect src = new Rect(0, 0, arrowLandscape.getWidth(),
					arrowLandscape.getHeight());
			Rect dst = new Rect(buttonW * 2, viewH - buttonH, buttonW * 3, viewH);
			c.drawBitmap(arrowLandscape, src, dst, null);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTextSize(30);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setColor(Color.BLUE);

			c.drawText(String.valueOf("Don't press the cheese button"), buttonW * 3, (int) (viewH * 0.92), paint);
		}

		// Picks the customer's animation frame from the order timer and draws it,
		// plus the rating badge once the burger has been checked.
		private void drawCustomer(Canvas c) {
			// time is in tenths of a second.
			int time = (int) orderTimer / 100;
			long currentDrawCustomerTime = System.currentTimeMillis();
			if (prevSideMoveTime <= 0L) {
				prevCustomerDrawTime = currentDrawCustomerTime - 1L;
			}
			// Frame thresholds (in seconds) depend on the stage and the game type
			int[] anim;
			if (nextGame == STAND) {
				if (gameType == 1) {
					anim = cAnimation5;
				} else if (gameType == 2) {
					anim = cAnimation9;
				} else {
					anim = cAnimation1;
				}
			} else if (nextGame == RESTAURANT) {
				if (gameType == 1) {
					anim = cAnimation6;
				} else if (gameType == 2) {
					anim = cAnimation10;
				} else {
					anim = cAnimation2;
				}
			} else if (nextGame == TIME_TRIAL) {
				if (gameType == 1) {
					anim = cAnimation7;
				} else if (gameType == 2) {
					anim = cAnimation11;
				} else {
					anim = cAnimation3;
				}
			} else if (nextGame == ENDURANCE) {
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
			
			// With cAnimation1, frame 1 shows before 6 s. From 6 to 11 s frames 2 and 3 alternate
			// within each second, with 2 for the first 0.6 s. After 11 s frames 4 to 7 cycle, two
			// draws each.
			if (time < anim[1] * 10) {
				nowAnim = 1;
			} else if (time < anim[2] * 10) {
				if (time % 10 < 6) {
					nowAnim = 2;
				} else {
					nowAnim = 3;
				}
			} else {
				switch (customerLoopFrame) {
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
				customerLoopFrame++;
				// Wrapping at 8 keeps customerLoopFrame within the cases above. A larger value would
				// leave nowAnim unchanged from the previous call.
				if (customerLoopFrame == 8)
					customerLoopFrame = 0;
			}
			if (burgerStateFlag == COMPLETE) {
				nowAnim = 8;
			}
			// Free all customer bitmaps when native heap runs low (KB)
			int mem = (int)Debug.getNativeHeapFreeSize()/1024;
			if (mem <= YummyConfig.NEEDMEMORYRELEASEMIN){
				releaseCustomerImage();
				Log.i ("yummy", "releaseAllCustomerImage");
			}
			
			// Frees the other customers' unneeded sprites, then the previous frame on the listed
			// frame changes.
			releaseCustomerImage(nowCustomer.CustomerID, nowAnim);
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

			mRectGameBack1 = new Rect(0, 0, preBmp.getWidth(), preBmp.getHeight());
			mRectGameBack2 = new RectF();
			mRectGameBack2.left = customerLeft;
			mRectGameBack2.top = customerTop;
			mRectGameBack2.right = customerLeft + customerWidth;
			mRectGameBack2.bottom = customerTop + customerThick;
			
			if (nowCustomer.EffectState == FADE_OUT_ANIM_EFFECT) {
				nowCustomer.MoveWithAccelation(currentDrawCustomerTime - prevCustomerDrawTime);
				// The slide offsets the source rectangle, so the image scrolls inside a fixed box.
				mRectGameBack1.left = mRectGameBack1.left + nowCustomer.Move;
				mRectGameBack1.right = mRectGameBack1.right + nowCustomer.Move;
			}
			
			if (preBmp == null)
				Log.e("yummy", "bitmap is null on drawCustomer");
			else {
				c.drawBitmap(preBmp, mRectGameBack1, mRectGameBack2,null);
				if (burgerStateFlag == COMPLETE) {
					Bitmap badgeBmp;
					// Badge by serving speed. With cAnimation1, under 6 s gives awesome, under 11
					// s great, and otherwise poor.
					if ((orderTimer / 1000) < anim[1]) {
						badgeBmp = awesome;
					} else if ((orderTimer / 1000) < anim[2]) {
						badgeBmp = great;
					} else {
						badgeBmp = poor;
					}
					Rect src = new Rect(0, 0, badgeBmp.getWidth(), badgeBmp.getHeight());
					Rect dst = new Rect(stateLeft,stateTop,stateLeft + stateWidth,stateTop + stateThick);
					c.drawBitmap(badgeBmp, src, dst,null);
				}
				prevCustomerDrawTime = currentDrawCustomerTime;
				prevCustomerID = nowCustomer.CustomerID;
			}
		}

		/*
		 * Draws the button bar, the falling burger items
		 * and the finished burger items sliding away to the right.
		 */
		//---------------------------------------------------------------------------------------------------
		// Draws the grid of buttons at the bottom of the view
		//---------------------------------------------------------------------------------------------------
		private void drawButton(Canvas c) {
			// Open buttons are drawn with the blank image and closed ones with the close overlay;
			// in stand games the bag and tray positions are drawn blank. A missing image is
			// reloaded before drawing.
			int i = 0;
			Bitmap bitmap_backgnd;
			for (int y = 0; y < buttonNumH; y++) {
				for (int x = 0; x < buttonNumW; x++) {
					bitmap_backgnd = yBlank;
					if (isButtonClose(i)) bitmap_backgnd = bClose;
					if (nextGame == STAND && ((i == 7) || (i == 15)) ) bitmap_backgnd = yBlank;
					
					if (bitmap_backgnd == null) bitmap_backgnd = bClose;
					// Incremented before the recovery checks, so those checks test i - 1, the index
					// of the button being drawn.
					i++;
					if (bitmap_backgnd == null) {
						Log.e("yummy","button is null:"+String.valueOf(i));
						if (isButtonClose(i - 1) && bClose == null){
							bClose = LoadSmallBitmapWithCompress(R.drawable.close_btn);
							bitmap_backgnd =bClose;
						}
						if (nextGame == STAND && ((i - 1 == 7) || (i - 1 == 15)) && yBlank == null){
							yBlank = LoadSmallBitmapWithCompress(R.drawable.blank);
							bitmap_backgnd =yBlank;
						}
						if (bitmap_backgnd == null && bClose == null){
							bClose = LoadSmallBitmapWithCompress(R.drawable.close_btn);
							bitmap_backgnd =bClose;
						}
						if (bitmap_backgnd == null) continue;
					}
					mRectButton1 = new Rect(0, 0, bitmap_backgnd.getWidth(),
							bitmap_backgnd.getHeight());
					mRectButton2 = new RectF();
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
			// The delta restarts when the previous frame was not a drop, so time between drops is
			// not counted.
			long currentDrawDropBurgerTime = System.currentTimeMillis();
			if (prevDrawDropBurgerTime <= 0 || prevDrawEffect != DROP_ANIM_EFFECT) {
				prevDrawDropBurgerTime = currentDrawDropBurgerTime - 1;
			}
			long dt = currentDrawDropBurgerTime - prevDrawDropBurgerTime;
			
			for (int i = 1; i < itemTouchArray.length; i++) {
				if (itemTouchArray[i].EffectState != DROP_ANIM_EFFECT ) continue;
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
					// Stack items land drop_burger_position thin layers above the bun.
					r2 = new Rect(productBurgerLeft, ingredientTop - drop_burger_position * ingredientThick2 + itemTouchArray[i].Move , productBurgerLeft + productBurgerWidth, ingredientTop + ingredientThick1 - drop_burger_position * ingredientThick2 + itemTouchArray[i].Move) ;
				}
				c.drawBitmap(bmp, r1, r2, null);

				itemTouchArray[i].Drop(dt);
				if (itemTouchArray[i].Move >= itemTouchArray[i].Buttom){
					itemTouchArray[i].EffectState = NO_EFFECT;
				}
			
			}
			move = move + 50;
			prevDrawDropBurgerTime  = currentDrawDropBurgerTime;
		}

		
		//---------------------------------------------------------------------------------------------------
		// Draws the finished burger moving to the right; the tray is kept at index 18
		//---------------------------------------------------------------------------------------------------
		private void drawSideRightMoveBurger(Canvas c) {
			// Moves every item 50 pixels per frame, not scaled by time. The slide ends once any
			// item has moved more than 150, that is after four frames.
			long currentTime = System.currentTimeMillis();
			if (prevSideMoveTime < 0) 
				prevSideMoveTime = currentTime - 1;
			
			
			double currentButtom = ingredientTop + ingredientThick1 + ingredientThick2;
			double currentTop = ingredientTop + ingredientThick2;
			
			if (SideRightMovingObject[18].BurgerID == 16){
				Bitmap trayBmp = pTray;
				Rect r1 = new Rect(0, 0, trayBmp.getWidth(), trayBmp.getHeight());
				Rect r2 = new Rect(trayLeftP, trayTopP, trayLeftP + trayWidthP, trayTopP + trayThickP );
				r2.left += SideRightMovingObject[18].Move;
				r2.right += SideRightMovingObject[18].Move;
				SideRightMovingObject[18].Move += 50;
				c.drawBitmap(trayBmp, r1, r2, null);	
				
				Paint p = new Paint();
				p.setAlpha(SideRightMovingObject[18].GetAlpha() >= 0 ? SideRightMovingObject[18].GetAlpha() : 0);
				c.drawBitmap(trayBmp, r1, r2, p);
				
			}
			
			
			
			int i;
			for (i = 0; i < SideRightMovingObject.length; i++) {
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
					currentTop -= lettuceThick;
					currentButtom -= lettuceThick;
					r2 = new Rect(productBurgerLeft, (int)  currentTop , productBurgerLeft + productBurgerWidth, (int) currentButtom) ;
					currentTop -= (int)(viewH * parTopLettuceThick);
					currentButtom -= (int)(viewH * parTopLettuceThick);
				} else if (SideRightMovingObject[i].BurgerID == 10) { // for Cheese
					currentTop -= cheeseThick;
					currentButtom -= cheeseThick;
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
				SideRightMovingObject[i].Move += 50;
				c.drawBitmap(itemBmp, r1, r2, null);
			}

			// once any item has moved far enough, the whole sliding burger is finished
			Boolean bAllDone = false;
			for (i = 0; i < SideRightMovingObject.length; i++) {
				if ( SideRightMovingObject[i].Move > 150 ){
					SideRightMovingObject[i].EffectState = NO_EFFECT;
					bAllDone = true;
				}
			}
			if ( bAllDone )	SideRightMovingObject = null;
		}

		   /******************************************************************************/
		   /******************************************************************************/
		   // draws the burger, tray and side items sliding off to the left
		   private void drawSideLeftMoveBurger(Canvas c)
		   {
		       // Time-scaled slide; each slot is laid out by the IDs in itemTouchArray, which this
		       // copy was taken from. Alpha stays at 255 because fading is off. The slide ends
		       // when any item passes NeedLeftMoveLength: with viewW 1080 that is 1296 px at 2.81
		       // px/ms after the 200 ms delay, about 660 ms in all.
		       long currentLeftMoveTime = System.currentTimeMillis();
		       Bitmap bmp = null;
		       Rect src = null;
		       Rect dst = null;
		       
		       if (prevSideMoveTime <= 0)
		       {
		           prevSideMoveTime = currentLeftMoveTime - 1; // 1ms
		       }
		       
		       // The stack is built upward from the bottom: each ingredient shifts both edges up
		       // before drawing. For example, with ingredientTop 500, ingredientThick1 40 and
		       // ingredientThick2 30, the first plain layer spans 500 to 540 and the next spans
		       // 470 to 510.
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
		              SideLeftMovingObject[18].MoveWithAccelation(currentLeftMoveTime - prevSideMoveTime, false);

		              Paint paint = new Paint();
		              paint.setAlpha(SideLeftMovingObject[18].GetAlpha() > 0 ? SideLeftMovingObject[18].GetAlpha() : 0);
		              c.drawBitmap(bmp, src, dst, paint);
		       }
		               

		       //----------------------------------------------------------------------------------------------------------
		       // Burger Ingredients
		       //----------------------------------------------------------------------------------------------------------
		       for (int i = 0; i < SideLeftMovingObject.length; i++)
		       {
		           bmp = null;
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
		           
		                src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		                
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
		                           currentTop -= lettuceThick; // for relative top.
		                           currentButtom -= lettuceThick;                           
		                           
		                           dst = new Rect(productBurgerLeft, (int) currentTop, productBurgerLeft + productBurgerWidth, (int) currentButtom);	
		                           
		                           currentTop = currentTop - (int)(viewH * parTopLettuceThick);
		                           currentButtom = currentButtom - (int)(viewH * parTopLettuceThick);
		                       }
		                       else if (itemTouchArray[i].BurgerID == 10) // cheese for cheese view will not covered other views
		                       {
		                               currentTop -= cheeseThick; // for relative top.
		                               currentButtom -= cheeseThick;
		                               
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
		               SideLeftMovingObject[i].EffectState = NO_EFFECT;
		               delFlag = true;
		           }           
		       }
		       if (delFlag)
		       {
		           SideLeftMovingObject = null;
		       }

		       prevSideMoveTime = currentLeftMoveTime;
		   }

		   /******************************************************************************/
		   /******************************************************************************/
		   // draws today's money, hearts, state image and tutorial hint
		   private void drawGameScore(Canvas c)
		   {
		       // Canvas Draw 사용할 것
		       Paint paint = new Paint();
		       // Draws today's earnings at the top, the endurance hearts, the timeout warning and
		       // the tutorial arrow.
		       paint.setAntiAlias(true);
		       paint.setTextSize(30);
		       paint.setTextAlign(Paint.Align.CENTER);
		       paint.setTypeface(Typeface.DEFAULT_BOLD);
		       
		       paint.setColor(Color.BLACK);
		       String text = "$" + String.valueOf(todayMoney); // not money
		       c.drawText(text, (int)(viewW * 0.43), (int)(viewH * 0.05), paint);

		       ///////////////////////////////////////////////////////////////////////////////////////////////////
		       // state and heart
		       ///////////////////////////////////////////////////////////////////////////////////////////////////
		       
		       if (nextGame == ENDURANCE){   
		    	   // One heart per possible loss; the heart fields turn BLACK in updtStat.
		    	   for (int i = 0; i < 3; i ++){
		    		   if (i==0){
		    			   if (heart1 == BLACK){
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
		      if (money < 20 && burgerStateFlag != COMPLETE) {
		         
		         // The arrow shows while money is under $20. A tutorial value of 0 falls back to
		         // button 6.
		         if (tutorial == 0 ){
		            tutorial = 6;
		         }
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
		         text = "Tutorial until $20";
		         // The x position of 3.5 button widths is the middle of the fourth button, matching
		         // the CENTER text alignment set above.
		         c.drawText(text, (int)(buttonW * 3.5), (int)(viewH * 0.15), paint);
		      }
		      
		   }
	}
}
