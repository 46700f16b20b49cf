package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Arrays;
import java.util.Random;
import java.util.Stack;

public class GameView extends SurfaceView implements SurfaceHolder.Callback 
{		
	final static int top =5;
	final static int bottom = 17;
	
	public static int money = 0;
	public static int token = 0;
	public static int burgerMoney = 0;
	public static int day;
	public static int todayMoney = 0;
	public static int todayServed = 0;
	public static int todayLost =0;	
	
	public class Customer
	{		
		public int CustomerID;		
		public int pAlpha = 255;			
		public int Move;
		public int EffectState;
		private final float MoveIgnoreTime = 300.0f;
		private long currentUpdateTime = 0;
				
		public void MoveWithAccelation(long DeltaTime)
		{
			currentUpdateTime+=DeltaTime;
			
			if(currentUpdateTime>MoveIgnoreTime)
			{
				Move = (int)(LeftMoveAmount * (currentUpdateTime - MoveIgnoreTime));
			}
		}
	}	
	
	private BurgerObject[] SideLeftMovingObject;
	private BurgerObject[] SideRightMovingObject;
	private static int SIDE_MOVING_STATE_FLAG = -2300;
	public BurgerObject[] productBurger;
	public int[] temp1Achievement;
	public int[] temp2Achievement;
	public Customer nowCustomer;
	public int tutorial;
	private static int START_POSITION;
	public Bitmap scoreBack;
	public Bitmap bmp;
	public Rect mRectGameBack1;
	public RectF mRectGameBack2;
	private Boolean IsNeedShowPromoteVotePopupNow;
	

	private enum GameModeType	
	{
		Normal,
		Memorize,
		Confusing
	}
	
	private Boolean GameStateDerterminEnded = true;
	
	private long prevSideMoveTime;
	private long prevCutomerDrawTime = 0;
	private long prevDrawOrderBurgerTime = 0;
	private long prevDrawDropBurgerTime = 0;
	
	private static int mode;
	private static int effect; 
	private static int move;	
	private static int drop_burger_position;
	private static int nextGame;
	private static long orderTimer;	
	private static long totalTimer;	
	
	
	
	private GameModeType GameMode = GameModeType.Normal;
	
	
	public BurgerObject[] orderBurger;
	public BurgerObject[] itemTouchArray;
	
	private int maxCustomerNum = 5;
	private int viewW;
	private int viewH;
	public int burgerFlag;
	public int drinkFlag;
	public int potatoFlag;
	public int packagesFlag;
	public int drinkTouchFlag;
	public int potatoTouchFlag;
	public int packagesTouchFlag;
	public boolean[] purchasedData;
	private int burgerStateFlag;
	public int orderFlag;	
	private Stack<Integer> prevPageStack;
	private int productCount ;
	private int orderCount;
	private int BURGER_SIZE;
	private boolean noCheeseFlag1;
	private boolean noCheeseFlag2;
	public int collectSound;

	
	public Handler mHandler;
	boolean check;
	private YummyBurgerActivity mGA;
	private Context mContext;
	
	class GameThread extends Thread 
	{
		public void gameStateDetermine()
		{			
			GameStateDerterminEnded = false;
			if(productBurger!=null)
			{				
			// ID 20 marks a slot to skip in the produced burger
			if(productBurger[productCount-1+orderCount].BurgerID==20)
			{
				orderCount++;
			}
			
			
			if(drinkTouchFlag==0 && potatoTouchFlag==0 && packagesTouchFlag==0 && productCount<=1)
			{				
				Log.i("yummy", "yummy");				
			}			
			
			
			// A side item that was touched but left its slot at ID 0 is counted as a wrong tap.
			if (drinkTouchFlag==1 && itemTouchArray[16].BurgerID==0
			|| potatoTouchFlag==1 && itemTouchArray[17].BurgerID==0
			|| packagesTouchFlag==1 && itemTouchArray[18].BurgerID==0
			)
			{
				burgerStateFlag = 2;
				collectSound = 8;
				effect=26;
				
			}			
			
			// The burger layer is compared only when no side item was touched this round;
			// otherwise slots 16 to 18 are checked against productBurger.
			if (drinkTouchFlag==0 && potatoTouchFlag==0 && packagesTouchFlag==0
					&& itemTouchArray[productCount-1].BurgerID!=productBurger[productCount-1+orderCount].BurgerID)
			{
				burgerStateFlag = 2;
				collectSound = 8;
			}
			else if (itemTouchArray[16].BurgerID!=0 && itemTouchArray[16].BurgerID!=productBurger[16].BurgerID)
			{
				burgerStateFlag = 2;
				collectSound = 8;
			}
			else if (itemTouchArray[17].BurgerID!=0 && itemTouchArray[17].BurgerID!=productBurger[17].BurgerID)
			{
				burgerStateFlag = 2;
				collectSound = 8;
			}
			else if (itemTouchArray[18].BurgerID!=0 && itemTouchArray[18].BurgerID!=productBurger[18].BurgerID)
			{
				burgerStateFlag = 2;
				collectSound = 8;
			}
			
			else if(itemTouchArray[productCount-1].BurgerID == productBurger[productCount-1+orderCount].BurgerID 
					&& (itemTouchArray[productCount-1].BurgerID==5||itemTouchArray[productCount-1].BurgerID==13))
			{
				burgerStateFlag = 1;
				burgerFlag = 1;
				
			}			
			
				
			// Touched side items are also checked against orderBurger, the displayed order,
			// besides productBurger above.
			if(drinkTouchFlag == 1 && itemTouchArray[16].BurgerID != orderBurger[16].BurgerID)
			{
				burgerStateFlag = 2;	
				collectSound = 8;
			}
			if(potatoTouchFlag == 1 && itemTouchArray[17].BurgerID != orderBurger[17].BurgerID)
			{
				burgerStateFlag = 2;
				collectSound = 8;
			}
			if(packagesTouchFlag == 1 && itemTouchArray[18].BurgerID != orderBurger[18].BurgerID)
			{
				burgerStateFlag = 2;
				collectSound = 8;
			}	
			
			// This reads one slot past the one just checked, so productBurger must hold at least
			// productCount+orderCount+1 entries.
			tutorial =  productBurger[productCount+orderCount].BurgerID;
			
			if(productBurger[16].BurgerID == 0)
				drinkFlag=1;		
			else if(productBurger[16].BurgerID != 0 && itemTouchArray[16].BurgerID == productBurger[16].BurgerID)
				drinkFlag=1;
			// A side slot counts as done when the produced burger leaves it empty (ID 0) or the
			// touched item matches it; burgerFlag alone marks the main burger as finished.
			if(productBurger[17].BurgerID == 0)
				potatoFlag=1;
			else if(productBurger[17].BurgerID != 0 && itemTouchArray[17].BurgerID == productBurger[17].BurgerID)
				potatoFlag=1;
			if(productBurger[18].BurgerID == 0)
				packagesFlag=1;
			else if(productBurger[18].BurgerID != 0 && itemTouchArray[18].BurgerID == productBurger[18].BurgerID)
				packagesFlag=1;	
			
			if(itemTouchArray[productCount-1].BurgerID == productBurger[productCount-1+orderCount].BurgerID)
			{			
				effect =23;
				move = START_POSITION;
				
				// The drop animation goes to the touched side slot when there is one, else to the
				// burger layer just placed.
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
			// temp2Achievement and the money paid.
			if(burgerFlag == 1 && drinkFlag == 1 && potatoFlag == 1 && packagesFlag == 1)
			{
				//temp1Achievement collect
				for(int i=0; i<temp1Achievement.length; i++)
				{
					// The catch repeats the same steps; a NullPointerException from
					// temp2Achievement is prevented by the null check above, so the catch only
					// runs if another part of the loop throws.
					try{
						if(temp1Achievement[i]<0){
							temp1Achievement[i] = 0;
						}
						if(temp2Achievement == null){
							// temp2Achievement is created with 20 slots, the same length
							// temp1Achievement gets in orderStart, so index i stays in range.
							temp2Achievement = new int[20];
						}
						temp2Achievement[i]+=temp1Achievement[i];
						temp1Achievement[i] = 0;
					}catch(NullPointerException e){
						if(temp1Achievement[i]<0){
							temp1Achievement[i] = 0;
						}
						if(temp2Achievement == null){
							temp2Achievement = new int[20];
						}
						temp2Achievement[i]+=temp1Achievement[i];
						temp1Achievement[i] = 0;
					}
				}				
							
				burgerStateFlag = 3;
				orderFlag = 0;
				money += burgerMoney;
				mGA.addTapPoint(burgerMoney);
				token += burgerMoney;
				todayMoney += burgerMoney;
				todayServed++;
				
				collectSound = 8;
				// The NoCheeseTutorial preference is written once, on the first completed order
				// whose slot 19 holds ID 18; noCheeseFlag1 keeps it from being written again.
				if(!noCheeseFlag1 && orderBurger[19].BurgerID==18)
				{	
					SharedPreferences pre = mGA.getPreferences(0);
					SharedPreferences.Editor e = pre.edit();
					e.putBoolean("NoCheeseTutorial", true);
					e.commit();
					noCheeseFlag1 = true;
					noCheeseFlag2 = false;
				}
				
				if(GameMode==GameModeType.Memorize)
				{
					// Every order slot except the last is made fully visible again in Memorize
					// mode, while slot 20 is hidden; this requires orderBurger to have at least 21
					// entries.
					for(int i=0; i<orderBurger.length-1; i++)
					{
						orderBurger[i].SetAlpha(255);
						orderBurger[i].EffectState = 20;					
					}
					orderBurger[20].EffectState=20;
					orderBurger[20].SetAlpha(0);	
				}
			}
			
			for(int i=0;i<itemTouchArray.length;i++)
			{
				// An item still in effect state 23, or a pending side-move flag, forces the effect
				// to 23.
				if(itemTouchArray[i].EffectState==23 || effect==SIDE_MOVING_STATE_FLAG)
				{
					effect = 23;	
				}
			}
			
			
			// Touch flags are cleared last so the checks above see this round's taps.
			drinkTouchFlag = 0;
			potatoTouchFlag = 0;
			packagesTouchFlag = 0;
			}
			GameStateDerterminEnded = true;
		}
		
		private void remakeOrderBurger()
		{	
			Log.i("yummy","remakeOrdetBUrger");			
			prevSideMoveTime=0;
			prevCutomerDrawTime = 0;
			prevDrawOrderBurgerTime = 0;
			prevDrawDropBurgerTime = 0;
			
			burgerFlag = 0;
			drinkFlag = 0;
			potatoFlag = 0;
			packagesFlag = 0;	
			// productCount starts at 1 because the checks index with productCount-1.
			productCount = 1;
			orderCount = 0;
			
			if(burgerStateFlag==2){
				playSound(5);
			}
			
			// Touched items are replaced, not reset, so no state is carried over from the previous
			// order.
			for(int i=0;i<itemTouchArray.length;i++)
			{
				itemTouchArray[i] = new BurgerObject();
			}				
			
			tutorial =  productBurger[productCount+orderCount].BurgerID;
			
		}	
		
		private void endGame()
		{
			releaseCustomerImage();
            releaseGameImage();
            
            // Story games (31, 32) add to saved money and the day count; the other modes keep a
            // top-five ranking instead.
            if(nextGame == 31 || nextGame == 32)
				scoreBack = loadSmallBitmap(R.drawable.score_page);
			else
				scoreBack = loadSmallBitmap(R.drawable.score_page_endurance);
			
			burgerStateFlag = 0;
			mode = 9;
			totalTimer = 0;
			orderTimer = 0;
			
			SharedPreferences pre = mGA.getPreferences(0);
			SharedPreferences.Editor e = pre.edit();
			if(nextGame == 31 || nextGame == 32)
			{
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
				if(nextGame == 33)
					name = "timeTrialRank";
				else
					name = "enduranceRank";			
				
				// The saved five scores plus today's are sorted ascending and written back largest
				// first, so the lowest of the six is dropped. For example, saved 50,40,30,20,10
				// with today 35 gives stored 50,40,35,30,20.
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
				// Earning 100 or more in a ranked mode unlocks the endurance mode.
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
			
			// temp2Achievement must be non-null here; it is created only when an order is
			// completed.
			for(int k=0; k<temp2Achievement.length; k++){
				mGA.saveAchievementData(k, temp2Achievement[k]);
			}
			
			// Ad and dialog work is posted to the handler so it runs off this game thread; any
			// failure in the popup is swallowed.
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
		
					
			effect = 20;
			SideLeftMovingObject = null;	
			SideRightMovingObject = null;
			// The touch array is rebuilt at BURGER_SIZE so the next game starts with empty items.
			itemTouchArray = new BurgerObject[BURGER_SIZE];				
			for(int i=0;i<itemTouchArray.length;i++)
			{
				itemTouchArray[i] = new BurgerObject();
			}	
		}
		
		private void orderStart()
		{
			Log.i("yummy","orderStart");
			temp1Achievement = new int[20];
			
			Random rnd = new Random();
			nowCustomer = new Customer(); 
			// nextInt(maxCustomerNum)+1 gives IDs 1 to 5; each customer adds to one of achievement
			// slots 16 to 19.
			nowCustomer.CustomerID = rnd.nextInt(maxCustomerNum)+1;
			switch(nowCustomer.CustomerID){
			case 1:
				temp1Achievement[18]++;
				break;
			case 2:
				temp1Achievement[19]++;
				break;
			case 3:
				temp1Achievement[16]++;
				break;
			case 4:
				temp1Achievement[17]++;
				break;
			case 5:
				temp1Achievement[16]++;
				break;
			default:
				break;
			}
			
			// generateBurger must run before remakeOrderBurger, which reads productBurger for the
			// first tutorial step.
			generateBurger();
			remakeOrderBurger();			
			
			if(!noCheeseFlag1 && orderBurger[19].BurgerID==18)
				noCheeseFlag2 = true;
			else
				noCheeseFlag2 = false;
			
			// Ingredient IDs 1 to 16 are mapped to achievement slots; IDs 8 and 16 share slot 15.
			for(int i=0; i<orderBurger.length; i++)
			{
				switch(orderBurger[i].BurgerID){
				case 1:
					temp1Achievement[1]++;
					break;
				case 2:
					temp1Achievement[2]++;
					break;
				case 3:
					temp1Achievement[3]++;
					break;
				case 4:
					temp1Achievement[4]++;
					break;
				case 5:
					temp1Achievement[5]++;
					break;
				case 6:
					temp1Achievement[6]++;
					break;
				case 7:
					temp1Achievement[7]++;
					break;
				case 8:
					temp1Achievement[15]++;
					break;
				case 9:
					temp1Achievement[8]++;
					break;
				case 10:
					temp1Achievement[9]++;
					break;
				case 11:
					temp1Achievement[10]++;
					break;
				case 12:
					temp1Achievement[11]++;
					break;
				case 13:
					temp1Achievement[12]++;
					break;
				case 14:
					temp1Achievement[13]++;
					break;
				case 15:
					temp1Achievement[14]++;
					break;
				case 16:
					temp1Achievement[15]++;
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
		
		private boolean checkBool(){
	        Random rnd = new Random();
	 		int ran = rnd.nextInt(1000);
	 		
	 		// An odd value out of 0 to 999 sets check, giving an even chance either way.
	 		if(ran%2 == 1){
	 			check = true;
	 		}else{
	 			check = false;
	 		}
	 		
	 		return check;
		 }
		
		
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
				
				int tempPrevMode=9;
				// The previous page is popped and pushed back only to read it; the default 9 is
				// used when the stack is empty.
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
	}
}
