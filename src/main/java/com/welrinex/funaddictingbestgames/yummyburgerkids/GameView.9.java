package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Debug;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.HashMap;
import java.util.Map;

public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
	private static float LeftMoveAmount;
	private static int START_POSITION;
	private static int effect;
	public static int heart1;
	public static int heart2;
	public static int heart3;
	public static int level;
	private static long mTmOld;
	private static int mode;
	private static int move;
	private static int nextGame;
	private static long orderTimer;
	private static int purchaseItem;
	private static int shopMove;
	public static int todayLost;
	private static long totalTimer;
	private static Boolean MayPausing = false;
	private static int SIDE_MOVING_STATE_FLAG = -2300;
	/**
	 * This is the fade rate per millisecond, so alpha goes from 255 to 0 over
	 * LeftMoveTransparentTime seconds.
	 */
	private static float LeftMoveTransparentAmount = 255.0f / (1000.0f * GameView.LeftMoveTransparentTime);
	private static int gameType = 0;
	public static int BLACK = 2;
	private static boolean IsOnceGotoHome = false;
	private float DropMoveAmount;
	private BurgerObject[] SideLeftMovingObject;
	private BurgerObject[] SideRightMovingObject;
	private int burgerStateFlag;
	public BurgerObject[] itemTouchArray;
	private boolean mInitEnd;
	private boolean mRun;
	public Customer nowCustomer;
	public BurgerObject[] orderBurger;
	public int orderFlag;
	public int stateFlag;
	public int totalFlag;
	private Boolean IsViewSizeAdjustEnd = false;
	private GameModeType GameMode = GameModeType.Normal;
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
	private int BURGER_SIZE;
	public int collectSound;
	HashMap<Integer, Boolean> musicLoaded;
	private SurfaceHolder mSrfcHldr;
	private YummyBurgerActivity mGA;
	private Context mContext;
	private SoundPool mSoundPool;

	public String getProductId(){
		String productId="";
		
		// purchaseItem values 5 to 22 map to store product IDs. Any other value returns an empty
		// string.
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
		        		    	Intent maeketIntent = new Intent(android.content.Intent.ACTION_VIEW, marketUri);
		        		    	mContext.startActivity(maeketIntent);

		        		    	// Choosing Rate it stops any later prompts. Choosing Later does
		        		    	// not save anything, so the prompt can appear again.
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
		Boolean isNeverSeted = mGA.getPreferences(0).getBoolean("market_vote_never", false);
		// The rating prompt is offered from day 7 on, unless the user already chose Rate it or No
		// thanks.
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
		SharedPreferences pre = mGA.getPreferences(0);
    	SharedPreferences.Editor e = pre.edit();
    	e.putBoolean("market_vote_never", true);
    	e.commit();
	}
	
	/**
	 * release all sound pools
	 */
	private void releaseAllSound(){
		try{
			// Each loaded sound ID is unloaded before the map is cleared, so no ID is left in the
			// SoundPool.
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
	public static boolean checkBitmapFitsInMemory(long bmpwidth, long bmpheight, int bmpdensity) 
	{
	    // The requested size is width times height times bytes per pixel. The load is refused when
	    // that size, plus the native heap already allocated, plus a reserve of the larger of 4 MB
	    // or 10% of the max heap, reaches the max heap.
	    long reqsize=bmpwidth*bmpheight*bmpdensity;
	    long allocNativeHeap = Debug.getNativeHeapAllocatedSize();

	    // check memory on VM heap
	    long heapPad=(long)Math.max(4*1024*1024,Runtime.getRuntime().maxMemory()*0.1);
	    if ((reqsize + allocNativeHeap + heapPad) >= Runtime.getRuntime().maxMemory())
	        return false;
	    else
	        return true;
	}
	
	public void setMode(int mode){
		Log.i("yummy","setMode:" + mode);
		GameView.mode = mode;
	}
	
	/**
	 * the burger objects, simple data structure
	 */
	public class BurgerObject{
		
		
		public int BurgerID;
		public int PrevID; //remember the previous id
		public int Buttom;
		public Boolean OptionalMenuFailedFlag;
		public int EffectState; //Effect use Alpha value to represent
		public int Move;
		private int pAlpha;
		
		public int GetAlpha(){
			return pAlpha;
		}
		
		public void SetAlpha(int alpha){
			 pAlpha=alpha;
		}
		
		private final float Accelation = 0.65f;
		private final float MoveIgnoreTime =200; //Time to ensure Drop state to use visual effect
		private final float AlphaIgnoreTime = 300; //Time to ensure Visual effect component
		
		private long currentUpdateTime; //For Visual Effect
		private long currentDropTotalTime; // Total time of the current effect
		private long currentChangeAlphaTime; //The time for change alpha
		
		private float ChangeAlphaAnimationTime; //The time animate alpha
		private float ChangeAlphaAnimationAmount;
		
		public BurgerObject(){
			BurgerID = 0;
			PrevID =0;
			OptionalMenuFailedFlag=false;
			EffectState = 20;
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
			currentUpdateTime += deltaTime;
			// The position starts changing only after 200 ms. LeftMoveAmount plus Accelation acts
			// as one fixed speed per millisecond, because the elapsed time is not squared.
			if (currentUpdateTime > MoveIgnoreTime )			
				Move =(int)(LeftMoveAmount * (currentUpdateTime - MoveIgnoreTime)+ Accelation * (currentUpdateTime- MoveIgnoreTime)); 
			
			if (isNeedAlpha && currentUpdateTime > AlphaIgnoreTime )
			{
				// Alpha falls from 255 at LeftMoveTransparentAmount per ms after 300 ms. It is not
				// clamped and can go below 0.
				pAlpha =(int) (255.0f - (currentUpdateTime - AlphaIgnoreTime) * LeftMoveTransparentAmount);
			}
		}
		
		/**
		 * Set the change alpha time
		 */
		public void SetIncreaseAlphaAnimationTime(float time)
		{
			
			currentChangeAlphaTime =0;
			ChangeAlphaAnimationTime=time;
			// This gives the per-millisecond step for a fade that lasts the given time in seconds.
			// A time of 2 gives 255/2000 = 0.1275 per ms.
			ChangeAlphaAnimationAmount = 255/(1000*ChangeAlphaAnimationTime);
		}
		
		/**
		 * Change alpha
		 * 
		 * @param deltaTime
		 */
		public void IncreaseAlpha(long deltaTime){
			currentChangeAlphaTime += deltaTime;
		
			// The name is opposite to the effect: alpha goes down from 255 here and up from 0 in
			// DecreaseAlpha. Neither one is clamped.
			pAlpha =(int) (255.0f - currentChangeAlphaTime * ChangeAlphaAnimationAmount);
		}
		
		public void DecreaseAlpha(long deltaTime){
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
			currentUpdateTime += deltaTime;
			if (currentUpdateTime > moveIgnoreTime )			
				Move =(int)(LeftMoveAmount * (currentUpdateTime - moveIgnoreTime)+ Accelation * (currentUpdateTime- MoveIgnoreTime)); 
			
			if (currentUpdateTime > alphaIgnoreTime )
			{
				pAlpha =(int) (255.0f - (currentUpdateTime - alphaIgnoreTime) * LeftMoveTransparentAmount);
			}
		}
		
		public void IncreaseAlpha(){
			pAlpha -= 20;
		}
		
		public void Drop(long deltaTime){
			currentDropTotalTime += deltaTime;
			// The drop always starts at START_POSITION and moves in a straight line with the total
			// drop time.
			Move = START_POSITION+(int)(DropMoveAmount * (currentDropTotalTime));
		}
	}

	/**
	 * Customer data structure
	 */
	public class Customer{
		
		public int CustomerID;
		public int EffectState; //Effect use Alpha value to represent
		public int Move;
		
		public int pAlpha = 255;
		private final float MoveIgnoreTime =300; //Time to ensure Left effect state to use visual effect
		private long currentUpdateTime; //For Visual Effect
		
		public Customer(){
			CustomerID = 0;
			currentUpdateTime = 0;	
		}
		
		/**
		 * Move with acc function
		 * 
		 * @param deltaTime
		 */
		public void MoveWithAccelation( long deltaTime){
			currentUpdateTime += deltaTime;
			if (currentUpdateTime > MoveIgnoreTime )			
				Move =(int)(LeftMoveAmount * (currentUpdateTime - MoveIgnoreTime)); 
		}
		
		
	}
	
	private enum GameModeType {
		Normal,
		Memorize,
		Confusing
	}
	
	class GameThread extends Thread
	{
		int tempTime;
		int prevCustomerID;
		long prevUpdateTime;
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
							if(mode==7 && effect == 20){
							updtStat();
							}else if( mode==7 || effect == 26){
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
						

					}
					finally{
						if (c != null){
							mSrfcHldr.unlockCanvasAndPost(c);
									
							}					
					}
				}
			}
		}

		private void updtObjects()
		{
			if (effect != 23 && effect != 26){
				return;
			}
				
			Boolean allComp = true;
			int i;
			// The result waits until no touched item is still in effect state 23.
			for(i=0; i<itemTouchArray.length; i++){
				if(itemTouchArray[i].EffectState == 23){
					allComp = false;
					break;
				}
			}
			//エフェクトが終わっていたら
			if(allComp){		
				effect = 20;
				
				move = START_POSITION;
				// burgerStateFlag 2 copies the stack into the right-moving set and rebuilds the
				// order. When an item's BurgerID is 0 but it had a PrevID, the PrevID is shown
				// instead.
				if(burgerStateFlag == 2){
					effect = 27;
					SideRightMovingObject = new BurgerObject[BURGER_SIZE];
					//バーガーがうまく作成できなかった時
	
					for(i=0; i<itemTouchArray.length; i++){
						itemTouchArray[i].EffectState = SIDE_MOVING_STATE_FLAG;
						
						SideRightMovingObject[i]=new BurgerObject();						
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
				// burgerStateFlag 3 moves the finished burger left, plays sound 2, and marks every
				// order entry except the last one, and the customer, with state 25.
				if (burgerStateFlag == 3){
	
					effect = 24;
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
					
					
					for (i=0;i<orderBurger.length - 1;i++){
							orderBurger[i].EffectState = 25; 
					}
					
					//Customer
					nowCustomer.EffectState = 25;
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
			synchronized( mSrfcHldr )
			{
				if( flg ){
					// The reference time is reset on both pause and resume, so the next updtStat
					// does not count the paused time.
					mTmOld=System.currentTimeMillis();
					
					Log.e("yummy",".pause() totalFlag = MODE_PAUSE;");
					totalFlag = 0;
					if (mode==7)
					{
						MayPausing = true;
					}
					IsOnceGotoHome = true;
					
					shopMove = 0;
				}
				else{
					mTmOld=System.currentTimeMillis();
					Log.e("yummy","totalFlag = MODE_RUN;");
					totalFlag = 1;
				}
			}
		}
		
		/**
		 * update game state
		 */
		private void updtStat(){
			//1000 milliseconds = 1 sec
			long tm = System.currentTimeMillis();
			if (!MayPausing)
			{
			// Time spent while MayPausing is true is dropped from both timers, but mTmOld is still
			// moved forward below, so the pause gap is never added later.
			totalTimer = totalTimer + (tm - mTmOld);
			orderTimer = orderTimer + (tm - mTmOld);
			}
			mTmOld = tm;
			
			int AnimationType[];
	
			// nextGame 31 to 34 picks a timing table by gameType (1, 2 or other). Index 0 is the
			// round length in seconds and index 3 is the per-order limit. Unknown values use
			// cAnimation1.
			switch(nextGame){
			case 31:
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
			case 32:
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
			case 33:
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
			case 34:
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
				// stateFlag turns to 3 one second before the order limit. With a limit of 14
				// seconds, it switches at an orderTimer of 13000 ms.
				if(orderTimer/1000 >= AnimationType[3] - 1 ){
					stateFlag = 3;
				}else{
					stateFlag = 0;
				}
	
				// The limit is compared with whole seconds from integer division. With a limit of
				// 60, the round ends once totalTimer reaches 61000 ms.
				if((totalTimer)/1000 > AnimationType[0]){
					Log.e("yummy","timeOver totalFlag = MODE_PAUSE;");
					totalFlag = 0;
				}
				
				
				
				// An order fails only after its whole-second time passes the limit, so with a
				// limit of 14 it fails at 15000 ms. Each failure adds one to todayLost.
				if(orderTimer/1000 > AnimationType[3]){
					orderFlag = 0;
					burgerStateFlag = 4;
	
							
					todayLost++;
					collectSound = 8;
					playSound(4);
					// When nextGame is 34, the first three losses blacken one heart each, and the
					// check below stops the round at three losses.
					if (nextGame==34)
					{
						if (todayLost==1)
				    		heart1 = BLACK;
				    	else if (todayLost==2)
				    		heart2 = BLACK;
				    	else if (todayLost==3)
				    		heart3 = BLACK;
					}
				}
				if (nextGame==34 && todayLost>=3)
				{
					totalFlag = 0;

					
				}
			           
				
				// A new order starts only while the round is running. Once totalFlag is 0, the
				// next finished order ends the game.
				if(orderFlag == 0 && totalFlag == 1){
					orderStart();		
				}else if(orderFlag == 0 && totalFlag == 0 ){
					Log.e("Yummy", "endgame");
					endGame();
				}
				
				//Fade out.
				if (GameMode==GameModeType.Memorize)
				{
					int startFadeTime = GetStartDeleteTime(level);
					if (orderBurger!=null && orderBurger.length>1)
					{
						// Both fade branches use indices 0 up to length - 2 for the ingredients
						// and index 20 as a separate element, so orderBurger is expected to hold
						// at least 21 entries.
						if (orderBurger[0].EffectState!=29 && orderTimer/1000>GetDeleteStartTime(level, 2, AnimationType[3]))
						{
							for (int i=0;i<orderBurger.length-1;i++)
							{
								
								orderBurger[i].SetIncreaseAlphaAnimationTime(2);
								orderBurger[i].EffectState = 29;
							}
							
							orderBurger[20].SetIncreaseAlphaAnimationTime(2);
							orderBurger[20].EffectState = 28; 
						}
						else if (orderBurger!=null && orderBurger.length>1)
						{
							if (orderBurger[0].EffectState!=28 && orderTimer/1000>=startFadeTime && orderTimer/1000<GetDeleteStartTime(level, 2, AnimationType[3]))
							{
								for (int i=0;i<orderBurger.length-1;i++)
								{
									orderBurger[i].SetIncreaseAlphaAnimationTime(2);
									orderBurger[i].EffectState = 28;
								}
							}
						}
					}
					
					// After the ingredients fade below zero alpha and before the delete time,
					// element 20 is set to an alpha of 300 with state 20.
					if (orderTimer/1000>=startFadeTime && orderTimer/1000<GetDeleteStartTime(level, 2, AnimationType[3]) && orderBurger[0].GetAlpha()<0 )
					{
						orderBurger[20].SetAlpha(300);
						orderBurger[20].EffectState = 20;
					}
				}
			}

		
		
		
	}
	
}
