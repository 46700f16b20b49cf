package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

// Builds share messages for Facebook and Twitter, picks the new-item text and image for the
// current level, and returns the token price of a purchasable item.
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private YummyBurgerActivity mGA;
	
	// this is item we will purchase
	private static int purchaseItem;
	
	// what mode is next game
	private static int nextGame;
	
	// image of the newly unlocked item
	public Bitmap newItemBack;
	
	// money used to work out the current level
	public static int money;
	
	// total money earned today
	public static int todayMoney;
	
	//////////////////////////////////////
    //	get text for facebook shares
	//////////////////////////////////////
	public String getFacebookMessage(int tempMode){
		String tempString = "";
		// getPreferences(0) opens the activity's private preferences; a missing "money" key reads
		// as 0, so the total then equals today's earnings.
		SharedPreferences pre = mGA.getPreferences(0);
		// today money 
		if (tempMode == 9){ 			
			// The total adds today's earnings to the stored "money" preference, so it is only
			// right while todayMoney has not yet been written into that preference; once it has,
			// today's amount is counted twice. For example, todayMoney 120 and a stored 880 report
			// a total of 1000.
			tempString = String.valueOf("I just earned $" + this.todayMoney + ". In total, I have earned $" + (this.todayMoney + pre.getInt("money", 0)) + " in Yummy Burger.");
		}else if (tempMode == 10){  // new item
			tempString = getNewItemMessageFacebook();
		}	    
		return tempString;
	}
	
	//////////////////////////////////////
    //	get text for twitter shares
	//////////////////////////////////////
	public String getTwitterMessage(int tempMode){
		String tempString = "";
		SharedPreferences pre = mGA.getPreferences(0);
		// Same modes as the Facebook message, with the store link added to the earnings text.
		if (tempMode == 9){ 			
			tempString = String.valueOf("I just earned $" + this.todayMoney + ". In total, I have earned $" + (this.todayMoney + pre.getInt("money", 0)) + " in Yummy Burger. https://market.android.com/details?id=com.welrinex.funaddictingbestgames.yummyburgerkids");
		}else if (tempMode == 10){  // new item
			tempString = getNewItemMessageTwitter();
		}	    
		return tempString;
	}
	
	//////////////////////////////////////
    //	get new item message Twitter
	//////////////////////////////////////
	public String getNewItemMessageTwitter(){
		String tempString = "";
		// The level is derived from the static money field. Levels 2 to 10 each name one unlocked
		// item, 11 depends on nextGame, and every other level, including anything below 2, falls
		// to the endurance message.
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
			// The nextGame value 33 selects endurance mode here, keeping the text in step with the
			// image chosen in getNewItemView.
			if (this.nextGame != 33){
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
		// Matches the Twitter texts level by level, without the hashtag and store link, and with a
		// longer endurance text.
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
			if (this.nextGame != 33){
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
		// The bitmap is loaded once and cached in newItemBack; while it is non-null, later calls
		// return the same image even if the level has changed since, so it must be set back to
		// null for a new item to show.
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
			// Level 11 shows one of two images: nextGame equal to 33 picks the endurance image
			// (new_item_12), any other value picks the time trial image (new_item_11). The two
			// share methods make the same split.
			if (this.nextGame != 33){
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
		int price = 0;
		// Only item ids 5 to 19 have a price; any other value of purchaseItem falls through and
		// returns 0, so callers get a zero price rather than an error.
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

}
