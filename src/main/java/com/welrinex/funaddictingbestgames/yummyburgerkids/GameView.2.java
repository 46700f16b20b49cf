package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.LinearLayout;
import java.util.HashMap;
import java.util.Stack;

// This file is one section of the GameView class. It sets up the game's fields and
// constructor, handles the surface lifecycle, and lays out the sizes and positions of
// the on-screen elements when the surface changes.
public class GameView extends SurfaceView implements SurfaceHolder.Callback{
	//設定 ---------------------------------------------------------------
	//スタティックモード設定値
	private final static Boolean EnableStaticModeValue = true;
	
	//最初のメニューに戻る設定
	private static boolean IsOnceGotoHome = false;
	
	/**
	 * The horizontal slide duration in seconds. LeftMoveAmount is derived from it in
	 * surfaceChanged.
	 */
	private static float LeftMoveTime = 0.6f;
	private static float NeedLeftMoveLength;
	private static float LeftMoveAmount;
	private static float ParNeedLeftMoveLength= 1.2f;
	/**
	 * Score thresholds for each level, increasing from LEVEL2 to LEVEL12.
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
	
	public final int OPEN_ENDURANCE_SCORE =100;
	public static int day;
	public static int money;
	public static int token;
	private static int mode;
	
	//落下設定(量、バーガー開始地点)
	private float DropMoveAmount;
	private static int START_POSITION ;
	
	//Handler
	public Handler mHandler;	 
	/**
	 * The timestamp of the last frame in ms. It is reset whenever the surface is created or laid
	 * out again.
	 */
	static private long mTmOld ;	 
	
	private boolean mInitEnd;
	private boolean mRun;
	public GameThread mThrd;
	private SurfaceHolder mSrfcHldr;
	private YummyBurgerActivity mGA;
	private Context mContext;
	
	//ランドスケープのボタン設定
	private int buttonW;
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
	public int orderBurgerLeft;
	public int orderBurgerWidth;
	public BurgerObject[] itemTouchArray;
		
	//具材の表示
	public int ingredientTop;
	public double perIngredientTop = 0.45;
	public int ingredientThick1;
	public double perIngredientThick1 = 0.12;
	public int ingredientThick2;
	public double perIngredientThick2 = 0.03;
	//ネルド用の文字列-----------------------------------------
	private int nerdWordLeft;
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
	private double pNerdColerWidth = 0.125;
	private int nerdColorThick;
	private double pNerColorThick = 0.03125;
	private int nerdColorThick_buttom_top;
	private double pNerdColorThick_buttom_top = 0.0625;
	private int orderNerdBurgerLeft;
	private double pOrderNerdBurgerLeft = 0.3175 ;
	//ドリンクやポテト用上の位置
	private int ingredientTop_NerdColor;//ドリンクやポテト用 上の位置
	private double pIngredientTop_NerdColor = 0.505 ;
		
	//具材のイメージの厚さ
	public double lettuceThick;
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
	int heartDiff;
	//ステイト設定
	public double perstateTop = 0.5;
	public double perstateThick = 0.13;	
	public double perstateLeft = 0;
	public double perstateWidth = 0.25;
	
	public Boolean prePurchaseFlag=false;
	
	//ドリンク用など Draw flag-----------------------------------------------------------
	public int totalFlag;
	public int orderFlag;
	public int drinkTouchFlag = 0;
	public int potatoTouchFlag = 0;
	public int packagesTouchFlag = 0;
	private boolean noCheeseFlag1 = false;
	private boolean noCheeseFlag2 = false;
	//order ingredient--------------------------------------------------------------
	public int burgerFlag = 0;
	public int drinkFlag = 0;
	public int potatoFlag = 0;
	public int packagesFlag = 0;
	private int productCount = 1;
	private int orderCount = 0;
	private static int effect;
	private int BURGER_SIZE = 21;
	
	private Stack<Integer> prevPageStack = new Stack<Integer>();
	
	private boolean mTouchFlag = false;
	int itemNo = 0;
	boolean burger = false;
	boolean juice = true;
	boolean potato = true;
	boolean packages = true;
	public int collectSound = 8;
	
	//サウンド
	HashMap<Integer, Boolean> musicLoaded = new HashMap<Integer, Boolean>();
	private SoundPool mSoundPool;
	private int[] musicIds;
	
	public GameView(Context context, AttributeSet attrs){
		super(context, attrs);
		Log.i("yummy", "GameView");
		mSrfcHldr = getHolder();
		mSrfcHldr.addCallback(this);
		mHandler = new Handler();
		mGA = (YummyBurgerActivity) context;
		mContext = context;
		// Up to 10 streams play at once, on stream type 3 (STREAM_MUSIC).
		mSoundPool = new SoundPool(10, 3, 0);
		musicIds = new int[19];
		//読み込みが終わったサウンドを記録して再生する
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// status 0 means the load succeeded. Every sound is played once as soon as it
				// finishes loading.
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
	 * Levels 1 to 3 return 1. Every other level, including 0, negative values and levels above 9,
	 * returns 2.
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
	 * The result is DeleteTimeEnd - showAmountTime minus a margin of 2 for levels 1 to 8, 2.5 for
	 * level 9 and 3 for anything else. For example, 20, 5 and level 9 give 12.5.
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
	
	@Override
	public void surfaceCreated(SurfaceHolder holder){
		Log.e("yummy", "surfaceCreated");
		mThrd = new GameThread();
		setFocusable(true);
		mRun = true;
		// A one-time request to return home forces totalFlag to 1 on the next surface creation
		// only.
		if(IsOnceGotoHome){
			totalFlag = 1;
			IsOnceGotoHome = false;
		}
		// Until preference "DINO" is true, the yes/no dialog of type 1 is shown on every surface
		// creation.
		boolean dino = mGA.getPreferences(0).getBoolean("DINO", false);
		if(!dino){
			alertMessageYESNO(1);
		}
		mTmOld = System.currentTimeMillis();
		mThrd.start();
		Log.v("surfaceCreated", "surfaceCreated");
	}
	
	/**
	 * Recomputes the 3:2 play area and every pixel size and position from it; mInitEnd stays false
	 * until the very end so other code can tell the layout is half-built.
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
		// A zero size, for example from a zero-sized surface, falls back to the display size. If
		// that lookup throws, the raw w and h are used, even if they are zero.
		if(viewW == 0 || viewH == 0){
			try{
				Display disp = ((WindowManager) mContext.getSystemService("window")).getDefaultDisplay();
				viewW = disp.getWidth();
				viewH = disp.getHeight();
			}catch(Exception e2){
				viewW = w;
				viewH = h;
			}
		}
		// Layout params can only be set on the UI thread, so the resize is posted to the Handler.
		// The finally block sets IsViewSizeAdjustEnd even when the view lookup or cast fails and
		// the method returns early.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try{
					GameView gv = (GameView) mGA.findViewById(R.id.gmvw);
					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(viewW, viewH);
					// 17 is Gravity.CENTER, so the 3:2 view is centred and the leftover space
					// forms bars on the sides or top and bottom.
					ll.gravity = 17;
					gv.setLayoutParams(ll);
				}catch(Exception e){
					return;
				}finally{
					IsViewSizeAdjustEnd = true;
				}
			}
		});
		// The +1 rounds the button width up so that buttonNumW buttons cover the whole width after
		// integer division.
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
		nerdColorWidth = (int) (viewW * pNerdColerWidth);
		nerdColorThick = (int) (viewH * pNerColorThick);
		nerdColorThick_buttom_top = (int) (viewH * pNerdColorThick_buttom_top);
		orderNerdBurgerLeft = (int) (viewW * pOrderNerdBurgerLeft);
		ingredientTop_NerdColor = (int) (viewH * pIngredientTop_NerdColor);
		// These are cast to int and stored in double fields, so ingredient thicknesses are whole
		// pixels.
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
		// The spacing between hearts equals perheartWidth (0.06 of the width), so the hearts sit
		// edge to edge.
		heartDiff = (int) (viewW * 0.06);
		stateTop = (int) (viewH * perstateTop);
		stateThick = (int) (viewH * perstateThick);
		stateLeft = (int) (viewW * perstateLeft);
		stateWidth = (int) (viewW * perstateWidth);
		// The horizontal slide covers 1.2 view widths in LeftMoveTime seconds. The rate is in
		// pixels per millisecond; for example, with viewW 1200 it is 1440 / 1000 / 0.6 = 2.4
		// px/ms.
		NeedLeftMoveLength = viewW * ParNeedLeftMoveLength;
		LeftMoveAmount = NeedLeftMoveLength / 1000.0f / LeftMoveTime;
		yBlank = LoadSmallBitmapWithCompress(R.drawable.blank);
		SharedPreferences pre = mGA.getPreferences(0);
		money = pre.getInt("money", 0);
		token = mGA.showTapPoint();
		day = pre.getInt("day", 0);
		// In debug mode, purchase flag 21 is written as owned to preferences before the purchase
		// data is read further down.
		if(debugMode){
			SharedPreferences.Editor e2 = pre.edit();
			e2.putBoolean(String.valueOf(21), true);
			e2.commit();
		}
		// Mode 0 only occurs on the first layout. It switches to mode 1 and resets the flags.
		// Because mode is static, later surfaceChanged calls within the same process take the
		// reload branch instead.
		if(mode == 0){
			Log.e("yummy", "mode = START_MODE");
			mode = 1;
			startBack = null;
			Log.e("yummy", "totalFlag = MODE_PAUSE;");
			totalFlag = 0;
			orderFlag = 0;
		}else if(EnableStaticModeValue){
			// Mode 5 releases the sounds and the button and shop images before loading them again,
			// so each load has a matching release. Mode 8 loads nothing here.
			if(mode == 5){
				Log.e("yummy", "LoadShopButton");
				releaseAllSound();
				releaseButtonImage();
				releaseShopBackImage();
				releaseShopButton();
				loadButtonImage();
				loadBackGroundImage(5);
				loadShopButton();
			}else if(mode == 7){
				Log.e("yummy", "LoadGameImage");
				loadGameImage();
			}else if(mode != 8){
				Log.e("yummy", "LoadButtonImage");
				loadButtonImage();
				loadChooseModeButton();
			}
		}
		effect = 20;
		if(mode == 7){
			totalFlag = 1;
		}
		// Burgers start 0.4 view heights above the top edge. DropMoveAmount is that same distance
		// divided by DropMoveTime, in px/ms; for example, with viewH 800 and DropMoveTime 0.5, it
		// is 320 / 1000 / 0.5 = 0.64.
		START_POSITION = (int) (-viewH * 0.4);
		DropMoveAmount = (int) (viewH * 0.4) / 1000.0f / DropMoveTime;
		// Every surfaceChanged replaces all BURGER_SIZE objects with new ones, so stacking state
		// held in them does not survive a resize.
		itemTouchArray = new BurgerObject[BURGER_SIZE];
		for(int i = 0; i < itemTouchArray.length; i++){
			itemTouchArray[i] = new BurgerObject();
		}
		// Purchase flags index 0 to 22. Index 20 controls the top ad, and debug mode writes index
		// 21.
		purchasedData = new boolean[23];
		loadPurchasedData();
		// Existing ads are always removed. The top ad is added back only in mode 1 when item 20
		// has not been bought.
		mGA.AdLayout.removeAllViews();
		if(mode == 1 && !purchasedData[20]){
			mGA.createAdTop();
		}
		// The frame timer is reset after the slow image loading so that the first frame does not
		// see a large elapsed time.
		mTmOld = System.currentTimeMillis();
		Log.v("\u521d\u671f\u5316\u7d42\u4e86", "\u521d\u671f\u5316\u7d42\u4e86" + String.valueOf(mode));
		mInitEnd = true;
	}
}
