package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Debug;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.HashMap;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public static int money;
	public static int day;
	public static int level;
	public static int todayMoney;

	static final int nocheese = 18;
	static final int noketchup = 19;
	private static final int cash = 2;
	private static final int ido = 3;
	private static final int miss2 = 4;
	private static final int miss3 = 5;


	// Private debug mode
	private static final Boolean ALLPURCHACEDEBUG = false;
	private static final Boolean CHEATDEBUG = false;
	private int buttonNumW = 8;
	private int buttonNumH = 2;
	private int buttonW;
	private int buttonH;
	private boolean resetFlag = false;
	private static int nextGame;
	private float mTchX;
	private float mTchY;

    private int viewH;

	public boolean[] purchasedData;
	private Context mContext;
	private YummyBurgerActivity mGA;
	private SoundPool mSoundPool;
	private int[] musicIds;
	HashMap<Integer, Boolean> musicLoaded;

	/**
	 * Play the sound.
	 *
	 * @param music
	 */
	public void playSound(final int music) {
		Log.i("yummy", String.format("doPlaySound:%d", music));
		// Loading and playing run on a new thread so the caller does not wait. Each call starts
		// its own thread, and any exception on it is dropped without a trace.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// check memoryfree
					final int memoryKb = ((int) Debug.getNativeHeapFreeSize() / 1024);
					// When 80 KB or less of native heap is free, every loaded sound is released
					// before playing. A sound released this way is loaded again on a later call.
					final Boolean check = (memoryKb <= 80);
					if (check) {
						// release all sounds.
						releaseAllSound();
					}
					// Play the sound if it is loaded, otherwise start loading it.
					switch (music) {
						case 1:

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
						// Numbers outside 1..18 do nothing, and so do values that would fall
						// outside musicIds.
						default:
							break;
					}

				} catch (Exception e) {
				}


			}

		}).start();

	}
	public boolean isNewItem(int _money) {
		int preLevel = getLevel(_money);
		// Compares the level at the current total with the level before today's earnings were
		// added. A different level means today's money crossed at least one threshold from
		// getLevel.
		int nowLevel = getLevel(_money - todayMoney);

		Log.i("View", "tapjoy");
		if (preLevel == nowLevel) {
			return false;
		} else {
			// nowLevel is the level before today's earnings, so this branch runs when the player
			// leaves level 1 for the first time.
			if (nowLevel == 1) {
				Log.i("View", String.valueOf(nowLevel));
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
	public void alertMessage(int temp) {
		String message = new String();
		switch (temp) {
			// Cases 9 to 12 share one message. Any other number shows the dialog with an empty
			// message.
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
	public void alertMessageYESNO(int temp) {
		String message = new String();

		switch (temp) {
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
				// Both "Play Now" and "No thanks" set DINO to true. "Later" leaves it unset.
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
		// resetFlag stays true while the dialog is open and is cleared by either Yes or No.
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
	 * The money thresholds here must match getNextMoney and getNextTarget. Each level's upper
	 * bound is the next target there, for example 150 gives level 3 and a next target of 250.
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
	public boolean isButtonClose(int btn) {
		// At each higher level one fewer zero-based button index is closed. From level 10 on, and
		// for any unlisted level, every button is open.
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
	public int pushedButton() {
		// The button grid occupies the bottom buttonNumH rows of the view; any touch above bStartH
		// is outside it and returns 0.
		int bStartH = viewH - buttonH * buttonNumH;

		if (mTchY - bStartH < 0) {
			return 0;
		}

		int x = (int) (mTchX / buttonW);

		// Clamps touches at or past the right edge into the last column, so a tap on the final
		// pixel strip still hits column 7 and does not run into the next row's numbering.
		if (x > 7) {
			x = 7;
		}
		int y = (int) ((mTchY - bStartH) / buttonH);
		// Buttons are numbered row by row from 1: with 8 columns, a touch in row 1, column 2 gives
		// 8*1 + 2 + 1 = 11.
		int button = buttonNumW * y + x + 1;

		if (button < 1 || button > buttonNumW * buttonNumH) {
			button = 0;
		}
		// isButtonClose is given the zero-based index (button - 1), so its numbers are one less
		// than the 1..16 values returned here. A touch that maps to nothing becomes 0 first, and
		// isButtonClose(-1) is false at every level, so 0 stays 0.
		if (isButtonClose(button - 1)) {
			button = 0;
		}

		// When nextGame is 31, the last button of each row (8 and 16) is also disabled.
		if (nextGame == 31) {
			if (button == 8 || button == 16) {
				button = 0;
			}
		}

		return button;
	}
	// InApp setting
	public void setPurchasedData(int tempItem) {
		Log.i("yummy", " setPurchasedData:" + String.valueOf(tempItem));
		SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor e = pre.edit();
		e.putBoolean(String.valueOf(tempItem), true);
		// Item 22 also marks items 5 through 20 as purchased, all in the same commit.
		if (tempItem == 22) {
			for (int temp = 5; temp <= 20; temp++) {
				e.putBoolean(String.valueOf(temp), true);
			}
		}
		e.commit();
		Log.v("setPurchasedData", String.valueOf(tempItem));
	}

	public void loadPurchasedData() {
		SharedPreferences pre = mGA.getPreferences(Context.MODE_PRIVATE);
		// Only indexes 5..22 are read, so purchasedData must have at least 23 entries. Lower
		// indexes are never set here.
		for (int i = 5; i <= 22; i++) {
			purchasedData[i] = pre.getBoolean(String.valueOf(i), false);
			if (ALLPURCHACEDEBUG == true) { // Only for debug mode
				// Even in the all-purchased debug mode, item 20 keeps its stored value.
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
}
