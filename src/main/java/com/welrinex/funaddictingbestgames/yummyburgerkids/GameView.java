package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Stack;

public class GameView extends SurfaceView implements SurfaceHolder.Callback
{

	/**
	 * Inner, not static, class, so each Customer needs an enclosing GameView. It reads the shared
	 * static LeftMoveAmount, so every customer slides at the same rate.
	 */
	public class Customer {
		public int CustomerID;	
		public int EffectState;
		public int Move;
		/**
		 * Starts fully opaque; 255 is the top of the usual 0..255 alpha range.
		 */
		public int pAlpha = 255;
		
		// the customer stays still for this many milliseconds before sliding away
		private final float MoveIgnoreTime = (float) 300.0;
		
		private long currentUpdateTime = 0;
		/**
		 * Adds deltaTime to a running total that nothing in this class ever resets. Move grows
		 * linearly with the time past MoveIgnoreTime. For example, with LeftMoveAmount 2.0 and a
		 * total of 500 ms, Move = 2.0 * (500 - 300) = 400.
		 */
		public void MoveWithAccelation(long deltaTime){
			
			currentUpdateTime += deltaTime;
			
			// The check is strict, so at exactly 300 ms Move keeps its old value. It is 0 for a
			// new customer. The int cast truncates the product toward zero.
			if(currentUpdateTime > MoveIgnoreTime){
				this.Move = (int) ( LeftMoveAmount * (currentUpdateTime-MoveIgnoreTime) );
			}
		}
	}

	private enum GameModeType {
		Normal,		// 일반 모드
		Memorize,	// 암기 모드
		Confusing			// 혼동 모드
	}

	private enum NerdDrawModeType {
		Color,	// 색깔 모드
		String,		// 글자 모드
		None
	}

	/**
	 * Ingredient and item ids shared by the order and product arrays. They are a separate
	 * numbering from the upper-case constants further down, for example onion is 11 while ONION is
	 * 10, so values from the two sets must not be mixed.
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
	static final int nocheese = 18;
	static final int noketchup = 19;
	static final int none = 20;
	static final int SecretImageID = 21;

	static final int drink1 = 6;		// 탄산
	static final int potato1 = 7;		// 감자1
	static final int bag = 8;			// 가방
	static final int drink2 = 14;		// 탄산2
	static final int potato2 = 15;		// 감자2
	static final int tray = 16;

	static final int bottom = 17;		// 하단 빵
	/**
	 * The upper-case set reuses numbers from the lower-case ids with different meanings: ORANGE is
	 * 6 like drink1, and GRAPE is 13 like top2.
	 */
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
	private static final int TIME_TRIAL = 33;
	
	private static final int RESTAURANT = 32;
	private static final int ENDURANCE = 34;

	// 캐릭터
	static final int DAVID = 16;		// 데이빗
	static final int EMILY = 18;		// 에밀리
	static final int MICHAEL = 17;		// 마이클
	static final int ANDRE = 19;		// 앙드레
	
	public Customer nowCustomer;

	static final int ACHI_NUM = 20;
	public int[] temp1Achievement;
	public int[] temp2Achievement;

	// 애니메이션
	public static int nowAnim;		// 지금 애니메이션
	public static int preAnim;		// 이전 애니메이션

	// 이펙트
	public static final int NONE = 0;
	private static final int PAUSE_MODE = 8;
	private static final int SCORE_MODE = 9;
	private static final int TWITTER_MODE = 11;
	private static final int RANKING_MODE = 15;
	private static final int PURCHASE_MODE = 6;
	private static final int SETTING_MODE = 4;
	private static final int SHOP_MODE = 5;
	private static final int CURRENT_MODE = 3;

	public GameThread mThrd;
	private boolean mRun;
	private boolean mInitEnd;

	public static final int START_MODE = 1;
	private static final int MODE_RUN = 1;
	private static final int STAND = 31;
	private static final int Lfont = 30;
	private static final int SHOP_SLIDE_RIGHT = 30;
	private static final int SHOP_SLIDE_LEFT = 31;
	private static final int Sfont = 24;
	public static final int GREAT = 2;
	public static final int POOR = 3;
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
	

	private static final int MODE_PAUSE = 0;	
	private static final int MENU_CHOOSE = 13;
	private static final int MENU_MODE_NORMAL = 2;
	private static final int MENU_MODE_NERD = 14;
	
	/**
	 * These statics belong to the class, not the view, so they keep their values across GameView
	 * instances while the process lives.
	 */
	public static int level = 0;	
	public int tutorial = 0;
	public static int token = 0;
	public static int money = 0;

	// flags
	public static int day = 0;

	private static int mode = 0;

	/**
	 * Boxed with no initializer, so it is null until assigned. Unboxing it in a condition before
	 * then throws NullPointerException.
	 */
	private Boolean IsNeedShowPromoteVotePopupNow;
	
	private int burgerStateFlag;

	/**
	 * Round results SUCCESS 1, FAILED 2, COMPLETE 3 and TIMEOVER 4. Effect ids 20..29 are a
	 * separate range held in effect and prevDrawEffect.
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
	/**
	 * Static with no initializer, so it is 0.0 until set. Until then, MoveWithAccelation leaves
	 * every customer's Move at 0.
	 */
	private static float LeftMoveAmount;
	private static final int MANIA = 2;
	private static final int NEWITEM_MODE = 10;
	private static final int NEXT_PAGE_ANIM_EFFECT = 21;
	private static final int NO_EFFECT = 20;
	private static float NeedLeftMoveLength;
	private static final int PREV_PAGE_ANIM_EFFECT = 22;
	private static final int RIGHT_MOVE_ANIM_EFFECT = 27;
	private static int START_POSITION;
	private static final int SUCCESS = 1;
	private static final int TIMEOVER = 4;
	private static final int achive = 1;
	public static int burgerMoney;
	private static final int cash = 2;
	private static int drop_burger_position;
	private static int effect;
	public static int heart1;
	public static int heart2;
	public static int heart3;
	private static final int ido = 3;
	private static long mTmOld;
	private static final int miss2 = 4;
	private static final int miss3 = 5;
	private static int move;
	private static int nextGame;
	private static int nextMode;
	private static final int noch = 6;
	private static final int noke = 7;
	private static long orderTimer;
	private static int purchaseItem;
	private static int shopMove;
	public static int todayLost;
	public static int todayMoney;
	public static int todayServed;
	private static long totalTimer;
	/**
	 * Compile-time switches, all off except EnableStaticModeValue. They are boxed Booleans, so
	 * each use in a condition unboxes them.
	 */
	private static final Boolean NerdDebug = false;
	private static final Boolean ALLPURCHACEDEBUG = false;
	private static final Boolean CHEATDEBUG = false;
	private static final Boolean RankingDebug = false;
	private static final Boolean TwitterDebug = false;
	private static final Boolean ENDGAMEDEBUG = false;
	private static final Boolean EnableStaticModeValue = true;
	private static Boolean MayPausing = false;
	/**
	 * Negative sentinel kept as its own value. Code comparing against it must use this field
	 * rather than a literal.
	 */
	private static int SIDE_MOVING_STATE_FLAG = -2300;
	private static float LeftMoveTime = 0.6F;
	private static float ParNeedLeftMoveLength = 1.2F;
	/**
	 * LeftMoveTransparentAmount is computed from this once, when the class is initialized.
	 * Changing LeftMoveTransparentTime later does not update the fade rate.
	 */
	private static float LeftMoveTransparentTime = 0.2F;
	// alpha lost per millisecond while fading out
	private static float LeftMoveTransparentAmount = 255.0F / (1000.0F * LeftMoveTransparentTime);
	private static boolean debugMode = false;
	private static double textRight = 0.5;
	private static int gameType = 0;
	public static int RED = 1;
	public static int BLACK = 2;
	private static boolean IsOnceGotoHome = false;

	private Bitmap ConfudingButton00;
	private Bitmap ConfudingButton01;
	private float DropMoveAmount;
	private Bitmap MemorizingButton00;
	private Bitmap MemorizingButton01;
	private BurgerObject[] SideLeftMovingObject;
	private BurgerObject[] SideRightMovingObject;
	public Bitmap all00;
	public Bitmap all01;
	public Bitmap arrow;
	public Bitmap arrowLandscape;
	public Bitmap awesome;
	public Bitmap bClose;
	public int bagLeftP;
	public int bagThickP;
	public int bagTopP;
	public int bagWidthP;
	int beforItem;
	public Bitmap bmp;
	public Bitmap bottomBurger1;
	public Bitmap bottomBurger2;
	private int buttonH;
	private int buttonW;
	public Bitmap cheat00;
	public Bitmap cheat01;
	public Bitmap cheatButton;
	boolean check;
	public double cheeseThick;
	public Bitmap classic01;
	private Bitmap classicButton;
	public Bitmap currentBack;
	public int customerLeft;
	public int customerThick;
	public int customerTop;
	public int customerWidth;
	public int drinkLeft;
	public int drinkLeftP;
	public int drinkThick;
	public int drinkThickP;
	public int drinkTop;
	public int drinkTopP;
	public int drinkWidth;
	public int drinkWidthP;
	public Bitmap endurance_kid00;
	public Bitmap endurance_kid01;
	public Bitmap endurance_mania00;
	public Bitmap endurance_mania01;
	public Bitmap gameBack;
	public Bitmap great;
	int heartDiff;
	public int heartLeft;
	public int heartThick;
	public int heartTop;
	public int heartWidth;
	public Bitmap heart_black;
	public Bitmap heart_red;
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
	public int ingredientThick1;
	public int ingredientThick2;
	public int ingredientTop;
	private int ingredientTop_NerdColor;
	private int ingredientTop_NerdString;
	public int itemPriceTokens;
	public BurgerObject[] itemTouchArray;
	public Bitmap kid00;
	public Bitmap kid01;
	public double lettuceThick;
	public Rect mRectButton1;
	public RectF mRectButton2;
	public Rect mRectGameBack1;
	public RectF mRectGameBack2;
	private float mTchX;
	private float mTchY;
	public Bitmap mania00;
	public Bitmap mania01;
	public Bitmap menuBack_Choose;
	public Bitmap menuBack_Nerd;
	public Bitmap menuBack_Normal;
	private Bitmap nerdButton;
	private int nerdColorThick;
	private int nerdColorThick_buttom_top;
	private int nerdColorWidth;
	private int nerdWordLeft;
	private int nerdWordLeft_drink_potate;
	private int nerdWordThick;
	private int nerdWordThick_ForDraw;
	private int nerdWordThick_drink_potate;
	private int nerdWordWidth_burger;
	private int nerdWordWidth_buttom;
	private int nerdWordWidth_drink_potate;
	public Bitmap newItemBack;
	public Bitmap noCheese;
	public Bitmap noKetchup;
	public Bitmap noad00;
	public Bitmap noad01;
	public int nocheeseLeft;
	public int nocheeseThick;
	public int nocheeseTop;
	public int nocheeseWidth;
	public Bitmap noooo;
	public Bitmap oBag;
	public Bitmap oTray;
	public BurgerObject[] orderBurger;
	public int orderBurgerLeft;
	public int orderBurgerWidth;
	public int orderFlag;
	private int orderNerdBurgerLeft;
	public Bitmap pBacon;
	public Bitmap pBaconColor;
	public Bitmap pBaconString;
	public Bitmap pBag;
	public Bitmap pBottomBurger2Color;
	public Bitmap pBottomBurgerColor;
	public Bitmap pBottomBurgerString;
	public Bitmap pCheese;
	public Bitmap pCheeseColor;
	public Bitmap pCheeseString;
	public Bitmap pDrink1;
	public Bitmap pDrink1Color;
	public Bitmap pDrink1String;
	public Bitmap pDrink2;
	public Bitmap pDrink2Color;
	public Bitmap pDrink2String;
	public Bitmap pKetchup;
	public Bitmap pKetchupColor;
	public Bitmap pKetchupString;
	public Bitmap pLettuce;
	public Bitmap pLettuceColor;
	public Bitmap pLettuceString;
	public Bitmap pMeat;
	public Bitmap pMeatColor;
	public Bitmap pMeatString;
	public Bitmap pMustard;
	public Bitmap pMustardColor;
	public Bitmap pMustardString;
	public Bitmap pOnion;
	public Bitmap pOnionColor;
	public Bitmap pOnionString;
	public Bitmap pPotato1;
	public Bitmap pPotato1Color;
	public Bitmap pPotato1String;
	public Bitmap pPotato2;
	public Bitmap pPotato2Color;
	public Bitmap pPotato2String;
	private Bitmap pSecret;
	public Bitmap pTomato;
	public Bitmap pTomatoColor;
	public Bitmap pTomatoString;
	public Bitmap pTop1;
	public Bitmap pTop1Color;
	public Bitmap pTop1String;
	public Bitmap pTop2;
	public Bitmap pTop2Color;
	public Bitmap pTop2String;
	public Bitmap pTray;
	public int packagesLeft;
	public int packagesThick;
	public int packagesTop;
	public int packagesWidth;
	public Bitmap pauseBack;
	public Bitmap poor;
	public int potatoLeft;
	public int potatoLeftP;
	public int potatoThick;
	public int potatoThickP;
	public int potatoTop;
	public int potatoTopP;
	public int potatoWidth;
	public int potatoWidthP;
	public Bitmap preBmp;
	public Bitmap prePurchaseFrame;
	private int prevDrawEffect;
	private long prevSideMoveTime;
	public BurgerObject[] productBurger;
	public int productBurgerLeft;
	public int productBurgerWidth;
	public Bitmap purchaseBack;
	public Bitmap purchaseCancelButton;
	public Bitmap purchaseMoneyButton;
	public Bitmap purchaseTokenButton;
	public boolean[] purchasedData;
	public Bitmap rankingBack;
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
	public Bitmap startBack;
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
	public int totalFlag;
	public int trayLeftP;
	public int trayThickP;
	public int trayTopP;
	public int trayWidthP;
	public Bitmap twitterBack;
	private Bitmap unlock_button00;
	private Bitmap unlock_button01;
	private int viewH;
	private int viewW;
	public Bitmap yBlank;
	/**
	 * Boxed flags start non-null (false and true), so unboxing them is safe before first
	 * assignment, unlike IsNeedShowPromoteVotePopupNow.
	 */
	private Boolean IsViewSizeAdjustEnd = false;
	private Boolean GameStateDerterminEnded = true;
	private long prevCutomerDrawTime = 0L;
	private long prevDrawOrderBurgerTime = 0L;
	private long prevDrawDropBurgerTime = 0L;
	private float DropMoveTime = 0.3F;
	private GameModeType GameMode = GameModeType.Normal;
	private NerdDrawModeType NerdDrawMode = NerdDrawModeType.None;
	private NerdDrawModeType PrevNerdDrawMode = NerdDrawModeType.None;
	private int buttonNumW = 8;
	private int buttonNumH = 2;
	private double perButtonH = 0.189;
	private boolean resetFlag = false;
	/**
	 * Five matches the five humanN_* bitmap sets declared above.
	 */
	private int maxCustomerNum = 5;
	/**
	 * Each table has five entries. Entries 1 to 4 rise in every table: 6, 11, 14, 16, or 16, 26,
	 * 30, 31, or 2, 4, 6, 7. Entry 0 differs per table and is much larger in 4, 8 and 12. Keep the
	 * layout intact if a table is edited.
	 */
	public int[] cAnimation1 = {60, 6, 11, 14, 16};
	public int[] cAnimation2 = {60, 6, 11, 14, 16};
	public int[] cAnimation3 = {120, 6, 11, 14, 16};
	public int[] cAnimation4 = {86400, 6, 11, 14, 16};
	public int[] cAnimation5 = {60, 16, 26, 30, 31};
	public int[] cAnimation6 = {60, 16, 26, 30, 31};
	public int[] cAnimation7 = {240, 6, 11, 14, 16};
	public int[] cAnimation8 = {86400, 16, 26, 30, 31};
	public int[] cAnimation9 = {60, 2, 4, 6, 7};
	public int[] cAnimation10 = {60, 2, 4, 6, 7};
	public int[] cAnimation11 = {60, 6, 11, 14, 16};
	public int[] cAnimation12 = {86400, 2, 4, 6, 7};
	/**
	 * Blank final fields: Java requires every constructor to assign each of these exactly once.
	 */
	public final int LEVEL2;
	public final int LEVEL3;
	public final int LEVEL4;
	public final int LEVEL5;
	public final int LEVEL6;
	public final int LEVEL7;
	public final int LEVEL8;
	public final int LEVEL9;
	public final int LEVEL10;
	public final int LEVEL11;
	public final int LEVEL12;
	public final int OPEN_ENDURANCE_SCORE;
	public int burgerFlag;
	public int drinkFlag;
	public int potatoFlag;
	public int packagesFlag;
	public int drinkTouchFlag;
	public int potatoTouchFlag;
	public int packagesTouchFlag;
	/**
	 * No initializer here, so it stays null until assigned; pushing to it before then throws
	 * NullPointerException.
	 */
	private Stack<Integer> prevPageStack;
	/**
	 * per* and p* fields are ratios. The matching int fields are presumably derived from them once
	 * the view size is known. IsViewSizeAdjustEnd marks when that is done.
	 */
	public double perIngredientTop;
	public double perIngredientThick1;
	public double perIngredientThick2;
	private double pNerdWordLeft;
	private double pNerdWordLeft_drink_potate;
	public double perIngredientTop_NerdString;
	private double perNerdWordThick;
	private double perNerdWordThick_drink_potate;
	private double perNerdWordThick_ForDraw;
	private double pNerdWordWidth_buttom;
	private double pNerdWordWidth_burger;
	private double pNerdWordWidth_drink_potate;
	private double pNerdColerWidth;
	private double pNerColorThick;
	private double pNerdColorThick_buttom_top;
	private double pOrderNerdBurgerLeft;
	private double pIngredientTop_NerdColor;
	public double parLettuceThick;
	public double parTopLettuceThick;
	public double parCheeseThick;
	public double parTopCheeseThick;
	public double perOrderBurgerLeft;
	public double perOrderBurgerWidth;
	public double perProductBurgerLeft;
	public double perProductBurgerWidth;
	public double perCustomerTop;
	public double perCustomerThick;
	public double perCustomerLeft;
	public double perCustomerWidth;
	public double perNocheeseTop;
	public double perNocheeseThick;
	public double perNocheeseLeft;
	public double perNocheeseWidth;
	public double perDrinkTop;
	public double perDrinkThick;
	public double perDrinkLeft;
	public double perDrinkWidth;
	public double perPotatoTop;
	public double perPotatoThick;
	public double perPotatoLeft;
	public double perPotatoWidth;
	public double perpackagesTop;
	public double perpackagesThick;
	public double perpackagesLeft;
	public double perpackagesWidth;
	public double perDrinkTopP;
	public double perDrinkThickP;
	public double perDrinkLeftP;
	public double perDrinkWidthP;
	public double perPotatoTopP;
	public double perPotatoThickP;
	public double perPotatoLeftP;
	public double perPotatoWidthP;
	public double perbagTopP;
	public double perbagThickP;
	public double perbagLeftP;

}
