package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.graphics.Bitmap;
import android.os.Debug;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/*
 * This file is an excerpt of the GameView class. It holds the bitmap fields and the
 * methods that load, and release the memory of, the game's button, ingredient and
 * nerd-style images.
 *
 * Member used here but declared elsewhere in the class:
 *   public Bitmap LoadSmallBitmapWithCompress(int resoureceID)
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Chooses which extra assets loadGameImage brings in. At present only Memorize changes what is
     * loaded.
     */
    private enum GameModeType {
        Normal, Memorize, Confusing
    }
	private GameModeType GameMode =  GameModeType.Normal;
    public Bitmap pMeat;
	public Bitmap pTomato;
	public Bitmap pLettuce;
    public Bitmap pKetchup;
    public Bitmap pCheese;
    public Bitmap pBacon;
    public Bitmap pOnion;
    public Bitmap pMustard;
    private Bitmap pSecret;
	
	public Bitmap pBag;
	public Bitmap oBag;
	
	public Bitmap pTop1;
	public Bitmap pTop2;
	public Bitmap pBottomBurgerString;
	public Bitmap pBottomBurger2Color;
	public Bitmap pDrink1;
	public Bitmap pDrink2;
    public Bitmap pPotato1;
    public Bitmap pPotato2;
    public Bitmap pTomatoString;
    public Bitmap pTomatoColor;
    public Bitmap pCheeseString;
    public Bitmap pCheeseColor;
    public Bitmap pPotato1String;
    public Bitmap pPotato1Color;
    public Bitmap pPotato2String;
    public Bitmap pPotato2Color;
	public Bitmap pDrink2String;
	public Bitmap pDrink2Color;
    public Bitmap pKetchupString;
    public Bitmap pKetchupColor;
    public Bitmap pMustardString;
    public Bitmap pMustardColor;
    public Bitmap pBaconString;
    public Bitmap pBaconColor;
    public Bitmap pLettuceString ;
    public Bitmap pLettuceColor;
    public Bitmap heart_red,heart_black;
    public Bitmap bottomBurger1,bottomBurger2;
	public Bitmap pTray;
	public Bitmap oTray;
	public Bitmap pBottomBurgerColor;
	public Bitmap pTop1String ;
    public Bitmap pOnionString;
    public Bitmap pOnionColor;
	public Bitmap pTop1Color;
	public Bitmap pDrink1String;
	public Bitmap pDrink1Color;
    public Bitmap pMeatString ;
    public Bitmap pMeatColor;
	public Bitmap pTop2String;
	public Bitmap pTop2Color;
    
    
    public Bitmap awesome, great,poor,noooo,arrow,arrowLandscape;
    public Bitmap all00,all01, cheat00,cheat01, noad00,noad01;
    public Bitmap classic01,kid00,kid01, mania00,mania01;
    public Bitmap stand_kid00,restaurant_kid00,timetrial_kid00,endurance_kid00;
    public Bitmap stand_kid01,restaurant_kid01,timetrial_kid01,endurance_kid01;
    public Bitmap stand_mania00, restaurant_mania00, timetrial_mania00, endurance_mania00;
    public Bitmap stand_mania01, restaurant_mania01, timetrial_mania01, endurance_mania01;
    public Bitmap cheatButton,tokenFrame, bClose;
    public Bitmap noCheese,noKetchup;
    
    
	
	/**
	 * Loads each nerd-string bitmap that is null or recycled and leaves the rest alone. Repeated
	 * calls only fill in gaps, so this is safe to call again after releaseNerdStringImage.
	 */
	public void loadNerdStringImage(){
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
	
	/**
	 * Loads each nerd-color bitmap that is null or recycled. The load order matters only for the
	 * bottom-bun pair below.
	 */
	public void loadNerdColorImage(){
		if(pBaconColor==null||pBaconColor.isRecycled())
			pBaconColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_bacon);
		if(pBottomBurgerColor==null||pBottomBurgerColor.isRecycled())
			pBottomBurgerColor = LoadSmallBitmapWithCompress(R.drawable.nerd_color_bottom_buns);
		// This field shares the bitmap already held by pBottomBurgerColor rather than loading its
		// own copy, so it must come after the load above. If pBottomBurgerColor is still null
		// here, this field stays null too.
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
	 * Frees the native memory of every nerd-string bitmap. Null entries and bitmaps already
	 * recycled are skipped, so calling this twice in a row does no harm.
	 */
	private void releaseNerdStringImage(){
		Bitmap[] nerdStringImageObject = {pBaconString,pBottomBurgerString,pCheeseString,
				pPotato1String,pPotato2String,pDrink2String,
				pKetchupString,pLettuceString,pMustardString, pTop1String,
				pOnionString,pDrink1String,pMeatString,pTop2String,pTomatoString};
		int i = 0;
		for(Bitmap  tmp :  nerdStringImageObject){
			if (tmp != null&&!tmp.isRecycled()) {
				// Only the slot in this local array is set to null. The field itself still refers
				// to the recycled bitmap, and the load methods treat a recycled bitmap the same as
				// a missing one.
				nerdStringImageObject[i] = null;
				tmp.recycle(); 
	    	}
			i++;
		}
		// The cast applies to the byte count before the division, so the log shows whole
		// kilobytes. For example, 5,242,880 free bytes logs as 5120.
		Log.e("yummy","after releaseNerdStringImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}
	
	/**
	 * Frees the native memory of every nerd-color bitmap. As with the string images, the fields
	 * are left pointing at the recycled objects.
	 */
	private void releaseNerdColorImage(){
		// pBottomBurgerColor and pBottomBurger2Color usually hold the same object. After the first
		// of them is recycled, the isRecycled check skips the second, so that bitmap is never
		// recycled twice.
		Bitmap[] nerdColorImageObject = {pBaconColor,pBottomBurgerColor,pBottomBurger2Color,
				pCheeseColor,pPotato1Color,pPotato2Color, pDrink2Color,
				pKetchupColor,pLettuceColor,pMustardColor,pTop1Color,
				pOnionColor,pDrink1Color,pMeatColor,pTop2Color,pTomatoColor};
		int i = 0;
		for(Bitmap tmp : nerdColorImageObject){
			if (tmp != null&&!tmp.isRecycled()) {
				// This clears only the array slot, not the field. Any drawing code must not use
				// these fields again until loadNerdColorImage has run.
				nerdColorImageObject[i] = null;
				tmp.recycle(); 
	    	}
			i++;
		}
		// The logged value is free native heap in kilobytes, taken after the recycling above.
		Log.e("yummy","after releaseNerdColorImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}
	
	/**
	 * Loads the in-game ingredient, container, feedback and heart bitmaps, each only if it is null
	 * or recycled. Bitmaps already in use are kept as they are.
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
		
		// The question-mark image is loaded only while GameMode is Memorize. In other modes
		// pSecret may be null or recycled, so it should be drawn only when GameMode is Memorize.
		if(GameMode==GameModeType.Memorize){
			if(pSecret==null||pSecret.isRecycled())
				pSecret =LoadSmallBitmapWithCompress(R.drawable.question);
		}
	}
	
	/**
	 * Recycles the bitmaps listed below. Any bitmap not named in this array keeps its native
	 * memory after the call.
	 */
	public void releaseGameImage(){
    	Bitmap[] gameImageObject = {bClose,pMeat, pTomato, pLettuce,pKetchup,
    			pTop1,pDrink1,pPotato1,pBag,oBag,
    			pBacon,pCheese, pOnion,pMustard,pTop2,pDrink2,pPotato2,
    			pTray,oTray,noCheese, noKetchup,heart_red, heart_black,
    			awesome,great,poor, noooo, arrow, arrowLandscape};
    	int i = 0;
    	// Null or already-recycled entries are skipped, so a partly loaded set, or a second call,
    	// does not make recycle run on a dead bitmap.
    	for(Bitmap temp :  gameImageObject){
    		if (temp != null&&!temp.isRecycled()) {
    			// As in the other release methods, the fields keep their references. loadGameImage
    			// detects the recycled state and reloads each one.
    			gameImageObject[i] = null;
    			temp.recycle(); 
	    	}
    		i++;
    	}
		// Logs the free native heap in whole kilobytes once the game images are released.
		Log.e("yummy","after releaseGameImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}
	
	/**
	 * Unlike the array-based release methods, this one sets each field to null after recycling it.
	 * A caller can therefore test for null alone to know whether a button image must be loaded
	 * again.
	 */
	public void releaseButtonImage(){
    	if (classic01 != null&&!classic01.isRecycled()) {
    		// The bitmap is recycled before the field is cleared, so the object is still reachable
    		// when recycle runs on it.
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
    	// Logs the free native heap in kilobytes after all button images are freed.
    	Log.e("yummy","after releaseButtonImage:"+String.valueOf((int) Debug.getNativeHeapFreeSize()/1024));
	}

}
