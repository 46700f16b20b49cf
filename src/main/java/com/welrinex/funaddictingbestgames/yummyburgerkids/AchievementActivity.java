/*
 * Builds a screen of 20 achievement rows, each showing a level number, a rank badge, a trophy
 * icon, a "current/target" count and a progress bar, all placed in absolute pixels. onCreate reads
 * each count from the default shared preferences and maps the achievement to one of four threshold
 * rows in next_achi_value. It then passes the count and row to the level, resource, text and
 * layout helpers. The last row, ALLYUMMY, is worked out from the other 19 levels rather than from
 * its stored count. The layout helpers read dis, rate, gap and row_h, so onCreate must set those
 * before any helper runs.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

public class AchievementActivity extends Activity {
	/**
	 * Achievement ids run from 1 to 20 in display order. Each id gives the row position (id - 1)
	 * in the layout helpers and, plus 10000, the preference key.
	 */
	static final int PATTY = 1;
	static final int TOMATO = 2;
	static final int LETTUCE = 3;
	static final int KETCHUP = 4;
	static final int NORMALBUNS = 5;
	static final int ORANGE = 6;
	static final int FRIENCH = 7;
	static final int BACON = 8;
	static final int CHEESE = 9;
	static final int ONION = 10;
	static final int MUSTARD = 11;
	static final int SOFTBUNS = 12;
	static final int GRAPE = 13;
	static final int ONIONRING = 14;
	static final int BAGANDTRAY = 15;
	static final int DAVID = 16;
	static final int MICHAEL = 17;
	static final int EMILY = 18;
	static final int ANDRE = 19;
	static final int ALLYUMMY = 20;

	private Context mContext;
	/**
	 * Sound played by doBack; it is created once in onCreate.
	 */
	MediaPlayer se;

	Display dis;
	/**
	 * Design size of one scroll background image. Only the ratio is used: 560/784 ≈ 0.714, the
	 * height-per-width of each background.
	 */
	float scroll_w = 784;
	float scroll_h = 560;
	float sc_rate = scroll_h / scroll_w;
	/**
	 * Vertical pitch between achievement rows in pixels, set to 19.275% of screen height. It is
	 * set in onCreate before the row loop because every per-row layout helper adds row_h * (achiId
	 * - 1).
	 */
	float row_h;
	/**
	 * rate scales full screen width down to the 3:2 content width, and gap is the left margin that
	 * centres that content. Every x position and width is multiplied by rate, and x is then
	 * shifted by gap.
	 */
	float rate;
	float gap;

	/**
	 * Thresholds per rank row: row 0 for ids 1–14, row 1 for 15, row 2 for 16–19 and row 3 for
	 * ALLYUMMY. Each row must hold six ascending entries, because getLevel, getNextTarget and
	 * getBarWidth test them in order and stop at the first one above the count.
	 */
	int[][] next_achi_value = {{50, 100, 200, 350, 600, 1500},
				   {20, 40, 80, 150, 250, 500},
				   {10, 20, 40, 80, 150, 250},
				   {19, 19, 19, 19, 19, 19}};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achievement);

		mContext = this;

		se = MediaPlayer.create(mContext, R.raw.ido);

		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		dis = wm.getDefaultDisplay();
		float viewW = dis.getWidth();
		float viewH = dis.getHeight();
		// Shrinks the usable area to a 3:2 width:height box. A taller screen keeps its width and
		// loses height; a wider one loses width. Example: 1280x800 fails the first test (853 < 800
		// is false) and passes the second (1200 < 1280), so viewW becomes 1200.
		if (viewW / 3.0 * 2.0 < viewH) {
			 viewH = (int)(viewW / 3.0f * 2.0f);
		} else if (viewH / 2.0 * 3.0 < viewW) {
			 viewW = (int)(viewH / 2.0f * 3.0f);
		}

		// Logs the free native heap size at error level; it does not affect the screen.
		long temp = Debug.getNativeHeapFreeSize();
		Log.e("memory", "momery :" + String.valueOf(temp));

		// Only viewW feeds rate and gap. In the example, rate = 1200/1280 = 0.9375 and gap = (1280
		// - 1200) / 2 = 40, which centres the content horizontally.
		rate = viewW / dis.getWidth();
		gap = (dis.getWidth() - viewW) / 2f;

		Log.e("viewW", "viewW is :" + String.valueOf(viewW));
		Log.e("viewH", "viewH is :" + String.valueOf(viewH));
		Log.e("rate", "rate is :" + String.valueOf(rate));

		int[] achi_BG_r_id = {	R.id.achievementBG1,
					R.id.achievementBG2,
					R.id.achievementBG3,
					R.id.achievementBG4
				     };

		// The four backgrounds are stacked vertically; getScrollLayout places each one at k times
		// its own height.
		for(int k = 0; k < 4; k++) {
			ImageView scroll_view = (ImageView) findViewById(achi_BG_r_id[k]);
			AbsoluteLayout.LayoutParams scroll_view_l = getScrollLayout(k);
			scroll_view.setLayoutParams(scroll_view_l);
		}


		/* アチーブメント・ランクごと 現在値 */
		row_h = dis.getHeight() * 0.19275f;

		// Ids in display order. The parallel resource-id arrays below must keep the same order and
		// length 20, since index i links an id to its views.
		int[] achiId = {	PATTY,
					TOMATO,
					LETTUCE,
					KETCHUP,
					NORMALBUNS,
					ORANGE,
					FRIENCH,
					BACON,
					CHEESE,
					ONION,
					MUSTARD,
					SOFTBUNS,
					GRAPE,
					ONIONRING,
					BAGANDTRAY,
					DAVID,
					MICHAEL,
					EMILY,
					ANDRE,
					ALLYUMMY};

		/* レベル */
		int[] level_r_id = new int[20];
		level_r_id[0] = R.id.level_patty;
		level_r_id[1] = R.id.level_tomato;
		level_r_id[2] = R.id.level_lettuce;
		level_r_id[3] = R.id.level_ketchup;
		level_r_id[4] = R.id.level_normalbuns;
		level_r_id[5] = R.id.level_orange;
		level_r_id[6] = R.id.level_friench;
		level_r_id[7] = R.id.level_bacon;
		level_r_id[8] = R.id.level_cheese;
		level_r_id[9] = R.id.level_onion;
		level_r_id[10] = R.id.level_mustard;
		level_r_id[11] = R.id.level_softbuns;
		level_r_id[12] = R.id.level_grape;
		level_r_id[13] = R.id.level_onionring;
		level_r_id[14] = R.id.level_bagandtray;
		level_r_id[15] = R.id.level_david;
		level_r_id[16] = R.id.level_michael;
		level_r_id[17] = R.id.level_emily;
		level_r_id[18] = R.id.level_andre;
		level_r_id[19] = R.id.level_allyummy;

		/* ステータス（beginner ~ legend） */
		int[] status_r_id = new int[20];
		status_r_id[0] = R.id.status_patty;
		status_r_id[1] = R.id.status_tomato;
		status_r_id[2] = R.id.status_lettuce;
		status_r_id[3] = R.id.status_ketchup;
		status_r_id[4] = R.id.status_normalbuns;
		status_r_id[5] = R.id.status_orange;
		status_r_id[6] = R.id.status_friench;
		status_r_id[7] = R.id.status_bacon;
		status_r_id[8] = R.id.status_cheese;
		status_r_id[9] = R.id.status_onion;
		status_r_id[10] = R.id.status_mustard;
		status_r_id[11] = R.id.status_softbuns;
		status_r_id[12] = R.id.status_grape;
		status_r_id[13] = R.id.status_onionring;
		status_r_id[14] = R.id.status_bagandtray;
		status_r_id[15] = R.id.status_david;
		status_r_id[16] = R.id.status_michael;
		status_r_id[17] = R.id.status_emily;
		status_r_id[18] = R.id.status_andre;
		status_r_id[19] = R.id.status_allyummy;

		/* アイコン（1本線、bronze、silver、gold、rainbow） */
		int[] icon_r_id = {	R.id.icon_patty,
					R.id.icon_tomato,
					R.id.icon_lettuce,
					R.id.icon_ketchup,
					R.id.icon_normalbuns,
					R.id.icon_orange,
					R.id.icon_friench,
					R.id.icon_bacon,
					R.id.icon_cheese,
					R.id.icon_onion,
					R.id.icon_mustard,
					R.id.icon_softbuns,
					R.id.icon_grape,
					R.id.icon_onionring,
					R.id.icon_bagandtray,
					R.id.icon_david,
					R.id.icon_michael,
					R.id.icon_emily,
					R.id.icon_andre,
					R.id.icon_allyummy
					};

		/* 現在値／次の目標値 */
		int[] number_r_id = new int[20];
		number_r_id[0] = R.id.num_patty;
		number_r_id[1] = R.id.num_tomato;
		number_r_id[2] = R.id.num_lettuce;
		number_r_id[3] = R.id.num_ketchup;
		number_r_id[4] = R.id.num_normalbuns;
		number_r_id[5] = R.id.num_orange;
		number_r_id[6] = R.id.num_friench;
		number_r_id[7] = R.id.num_bacon;
		number_r_id[8] = R.id.num_cheese;
		number_r_id[9] = R.id.num_onion;
		number_r_id[10] = R.id.num_mustard;
		number_r_id[11] = R.id.num_softbuns;
		number_r_id[12] = R.id.num_grape;
		number_r_id[13] = R.id.num_onionring;
		number_r_id[14] = R.id.num_bagandtray;
		number_r_id[15] = R.id.num_david;
		number_r_id[16] = R.id.num_michael;
		number_r_id[17] = R.id.num_emily;
		number_r_id[18] = R.id.num_andre;
		number_r_id[19] = R.id.num_allyummy;

		int[] bar_r_id = {	R.id.bar_patty,
					R.id.bar_tomato,
					R.id.bar_lettuce,
					R.id.bar_ketchup,
					R.id.bar_normalbuns,
					R.id.bar_orange,
					R.id.bar_friench,
					R.id.bar_bacon,
					R.id.bar_cheese,
					R.id.bar_onion,
					R.id.bar_mustard,
					R.id.bar_softbuns,
					R.id.bar_grape,
					R.id.bar_onionring,
					R.id.bar_bagandtray,
					R.id.bar_david,
					R.id.bar_michael,
					R.id.bar_emily,
					R.id.bar_andre,
					R.id.bar_allyummy
					};

		int currentNumber = 0;
		int achi_rank = 0;

		// Levels of the first 19 achievements, filled as the loop runs. By i == 19 every slot is
		// set, which the sort below needs.
		int allyummyLevel[] = new int[19];

		for(int i = 0; i < 20; i++){
			// The count stored for ALLYUMMY is read here too, but it is replaced below by a value
			// derived from the other levels.
			currentNumber = loadAchievementData(achiId[i]);
			achi_rank = getAchiRank(achiId[i]);
			TextView level_view = (TextView) findViewById(level_r_id[i]);

			if (i == 19) {
				/* AllYummyのとき */
				Arrays.sort(allyummyLevel);
				currentNumber = getAllyummyCurrentNumber(allyummyLevel);
				level_view.setText(String.valueOf(allyummyLevel[0]));
			} else {
				// Level 1–7 from the count. It is stored so ALLYUMMY can be computed after the
				// last regular row.
				allyummyLevel[i] = getLevel(achi_rank, currentNumber);
				level_view.setText(String.valueOf(allyummyLevel[i]));
			}


			AbsoluteLayout.LayoutParams level_view_l = getLevelLayout(achiId[i]);
			level_view.setLayoutParams(level_view_l);

			ImageView status_view = (ImageView) findViewById(status_r_id[i]);

			if (i == 19) {
				status_view.setImageResource(getStatusResource(allyummyLevel[0]));
			} else {
				status_view.setImageResource(getStatusResource(allyummyLevel[i]));
			}

			AbsoluteLayout.LayoutParams status_view_l = getStatusLayout(achiId[i]);
			status_view.setLayoutParams(status_view_l);

			ImageView icon_view = (ImageView) findViewById(icon_r_id[i]);
			if (i == 19) {
				icon_view.setImageResource(getIconResource(allyummyLevel[0]));
			} else {
				icon_view.setImageResource(getIconResource(allyummyLevel[i]));
			}
			AbsoluteLayout.LayoutParams icon_view_l = getIconLayout(achiId[i]);
			icon_view.setLayoutParams(icon_view_l);

			TextView num_view = (TextView) findViewById(number_r_id[i]);
			// For ALLYUMMY the rank is 3, so the text is "n/19", where n counts achievements above
			// the lowest level.
			num_view.setText(getNextTarget(achi_rank, currentNumber));
			AbsoluteLayout.LayoutParams num_view_l = getNumberLayout(achiId[i]);
			num_view.setLayoutParams(num_view_l);

			ImageView bar_view = (ImageView) findViewById(bar_r_id[i]);
			bar_view.setImageResource(R.drawable.icon_rank_garge);
			// Bar width is the count's fraction of its next threshold, so the bar starts short
			// again each time a threshold is passed.
			AbsoluteLayout.LayoutParams bar_view_l = getBarLayout(achiId[i], achi_rank, currentNumber);
			bar_view.setLayoutParams(bar_view_l);
		}

		/* Cancelボタン */
		ImageButton cancelButton = (ImageButton)findViewById(R.id.CancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				doBack();
			}
		});

		// The cancel button is sized from the raw screen, at 20% of width and 20% of height, and
		// is not scaled by rate.
		RelativeLayout.LayoutParams cancelButtonll = new RelativeLayout.LayoutParams((int)(dis.getWidth()*0.2), (int)(dis.getHeight()*0.2));
		cancelButton.setLayoutParams(cancelButtonll);
	}

	/**
	 * 戻るキーでCancelボタンと同じ処理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed after doBack. Every other key returns false without calling the
		// superclass handler.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK :
				doBack();
				return true;
		}
		return false;
	}

	/**
	 * 効果音を鳴らして画面を閉じる
	 */
	public void doBack() {
		// The sound is started before finish(), so the closing sound effect plays while the screen
		// goes away, and its player is released once the sound ends.
		se.setOnCompletionListener(MediaPlayer::release);
		se.start();
		finish();
	}

	/**
	 * アチーブメントの現在値を読み込む（キーは achiId + 10000）
	 * @param achiId
	 * @return
	 */
	public int loadAchievementData(int achiId) {
		// Reads the count under the decimal key achiId + 10000; for example, PATTY reads "10001".
		// An absent key gives 0.
		SharedPreferences preferences =
			PreferenceManager.getDefaultSharedPreferences(this);
		return preferences.getInt(
				String.valueOf(achiId + 10000), 0);
	}

	/**
	 * Width is 90% of the screen times rate, and height follows the 784x560 aspect. x adds a 5%
	 * margin plus gap, and y stacks by index. With width 1280, rate 0.9375 and gap 40, this gives
	 * width 1080, height 771 and x 100, and k = 1 starts at y 771.
	 */
	public AbsoluteLayout.LayoutParams getScrollLayout(int k) {
		return new AbsoluteLayout.LayoutParams(	(int)(dis.getWidth() * 0.9 * rate),
							(int)(dis.getWidth() * 0.9 * rate * sc_rate),
							(int)(dis.getWidth() * 0.05 * rate + gap),
							(int)(dis.getWidth() * 0.9 * rate * sc_rate * k));
	}


	/**
	 * Level is one plus the number of thresholds in the rank row that the count has reached, so it
	 * runs from 1 up to 7 once the sixth is reached. Example on row 0: 120 is not below 50 or 100
	 * but is below 200, so the level is 3.
	 */
	public int getLevel(int achi_rank, int current) {
		return (current < next_achi_value[achi_rank][0] ? 1 :
			(current < next_achi_value[achi_rank][1] ? 2 :
			  (current < next_achi_value[achi_rank][2] ? 3 :
				  (current < next_achi_value[achi_rank][3] ? 4 :
					  (current < next_achi_value[achi_rank][4] ? 5 :
						  (current < next_achi_value[achi_rank][5] ? 6 :
						  7 )
					  )
				   )
				)
			)
		);
	}

	/**
	 * Levels 1 to 6 each get their own badge. Any other value, including 7, gets the legend badge.
	 */
	public int getStatusResource (int level) {
		return (level == 1 ? R.drawable.icon_rank_beginner :
			(level == 2 ? R.drawable.icon_rank_pro :
			(level == 3 ? R.drawable.icon_rank_mania :
				(level == 4 ? R.drawable.icon_rank_master :
					(level == 5 ? R.drawable.icon_rank_king :
						(level == 6 ? R.drawable.icon_rank_monster :
						R.drawable.icon_rank_legend )
					)
				)
			)
			)
		);
	}


	/**
	 * Returns 0 instead of a drawable id for levels 1–3. Levels 4, 5 and 6 map to the normal,
	 * silver and gold trophies, and any other value maps to the rainbow trophy.
	 */
	public int getIconResource (int level) {
		return ((level >= 1 && level <= 3) ? 0 :
			(level == 4 ? R.drawable.icon_rank_normaltrophy :
				(level == 5 ? R.drawable.icon_rank_silvertrophy :
					(level == 6 ? R.drawable.icon_rank_goldtrophy :
					R.drawable.icon_rank_rainbowtrophy )
				)
			)
		);
	}


	public String getNextTarget(int achi_rank, int current) {
		// Rank 3 always shows the fixed target 19, whatever the count.
		if (achi_rank == 3) {
			return String.valueOf(current) + "/19";
		}

		// Otherwise pairs the count with the first threshold above it; for example, row 1 with a
		// count of 45 gives "45/80". At or past the last threshold it shows "MAX".
		return (current < next_achi_value[achi_rank][0] ? (String.valueOf(current) + "/" + String.valueOf(next_achi_value[achi_rank][0])) :
			(current < next_achi_value[achi_rank][1] ? (String.valueOf(current) + "/" + String.valueOf(next_achi_value[achi_rank][1])) :
				(current < next_achi_value[achi_rank][2] ? (String.valueOf(current) + "/" + String.valueOf(next_achi_value[achi_rank][2])) :
					(current < next_achi_value[achi_rank][3] ? (String.valueOf(current) + "/" + String.valueOf(next_achi_value[achi_rank][3])) :
						(current < next_achi_value[achi_rank][4] ? (String.valueOf(current) + "/" + String.valueOf(next_achi_value[achi_rank][4])) :
							(current < next_achi_value[achi_rank][5] ? (String.valueOf(current) + "/" + String.valueOf(next_achi_value[achi_rank][5])) :
							(String.valueOf(current) + "/MAX") )
						)
					)
				)
			)
		);
	}

	public float getBarWidth(int achi_rank, int current) {
		// The fraction is taken of the next threshold, not of the gap since the previous one: row
		// 0 with 120 gives 120/200 = 0.6. At or past the last threshold it is 1.
		return (current < next_achi_value[achi_rank][0] ? (float)current / next_achi_value[achi_rank][0] :
			(current < next_achi_value[achi_rank][1] ? (float)current / next_achi_value[achi_rank][1] :
				(current < next_achi_value[achi_rank][2] ? (float)current / next_achi_value[achi_rank][2] :
					(current < next_achi_value[achi_rank][3] ? (float)current / next_achi_value[achi_rank][3] :
						(current < next_achi_value[achi_rank][4] ? (float)current / next_achi_value[achi_rank][4] :
							(current < next_achi_value[achi_rank][5] ? (float)current / next_achi_value[achi_rank][5] :
							1)
						)
					)
				)
			)
		);
	}

	public AbsoluteLayout.LayoutParams getLevelLayout(int achiId) {
		// Each row helper places its view at a fixed fraction of screen height plus row_h per
		// preceding row. Example on an 800-pixel-high screen: row_h is 154.2, so achiId 3 puts the
		// level text at 12 + 308.4, truncated to 320.
		float temp = (dis.getHeight() * 0.015f) + (row_h * (achiId - 1));
		// Widths and x positions are scaled by rate and shifted by gap, while heights come from
		// the unscaled screen height.
		return	new AbsoluteLayout.LayoutParams(	(int)(dis.getWidth() * 0.15 * rate),
								(int)(dis.getHeight() * 0.15),
								(int)(dis.getWidth() *  0.22 * rate  + gap),
								(int)temp);

	}

	public AbsoluteLayout.LayoutParams getStatusLayout(int achiId) {
		float temp = (dis.getHeight() * 0.03f) + (row_h * (achiId - 1));
		return new AbsoluteLayout.LayoutParams(	(int)(dis.getWidth() * 0.25 * rate),
							(int)(dis.getHeight() * 0.15),
							(int)(dis.getWidth() *  0.32 * rate + gap),
							(int)temp);

	}

	public AbsoluteLayout.LayoutParams getIconLayout(int achiId) {
		float temp = (dis.getHeight() * 0.025f) + (row_h * (achiId - 1));
		return new AbsoluteLayout.LayoutParams(	(int)(dis.getWidth() * 0.15 * rate),
							(int)(dis.getHeight() * 0.15),
							(int)(dis.getWidth() * 0.54 * rate + gap),
							(int)temp);
	}


	public AbsoluteLayout.LayoutParams getNumberLayout(int achiId) {
		float temp = (dis.getHeight() * 0.02f) + (row_h * (achiId - 1));
		return	new AbsoluteLayout.LayoutParams((int)(dis.getWidth() * 0.2 * rate),
							(int)(dis.getHeight() * 0.1),
							(int)(dis.getWidth() * 0.7 * rate  + gap),
							(int)temp);
	}

	public AbsoluteLayout.LayoutParams getBarLayout(int achiId, int achi_rank, int current) {
		float temp = (dis.getHeight() * 0.116f) + (row_h * (achiId - 1));
		// Bar width is 20.1% of the scaled width times the progress fraction, and the bar starts
		// at the same x as the count text. With width 1280, rate 0.9375 and fraction 0.6, the bar
		// is 144 pixels wide.
		return	new AbsoluteLayout.LayoutParams((int)(dis.getWidth() * 0.201 * rate * getBarWidth(achi_rank, current)),
							(int)(dis.getHeight() * 0.029),
							(int)(dis.getWidth() * 0.7 * rate + gap),
							(int)temp);
	}


	/* AllYummy（各アチーブメントの最小値）をSave */
	public void saveAchievementDataAllYummy() {
		// Stores under key "10020" the minimum count among keys "10001" to "10019". Any absent key
		// reads as 0 and pulls the minimum down to 0.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor e = preferences.edit();

		int minCount = 0;
		int count = 0;

		minCount = preferences.getInt(String.valueOf(10001), 0);

		// The loop starts at 2 because key 10001 already seeded minCount.
		for(int i = 2; i < 20; i++) {
			count = preferences.getInt(String.valueOf(i + 10000), 0);

			if(minCount > count) {
				minCount = count;
			}
		}

		e.putInt(String.valueOf(10020), minCount);
		// commit writes synchronously before the log line runs.
		e.commit();

		Log.e("yummy", "achi Save AllYummy : " + String.valueOf(minCount));
	}

	/**
	 * Maps ids to threshold rows: 1–14 to 0, 15 to 1, 16–19 to 2, and anything else, including 20
	 * and values below 1, to 3.
	 */
	public int getAchiRank(int achiId) {
		return (achiId < 1 ?
				3 : (achiId <= 14 ? 0 :
					(achiId == 15 ? 1 :
						(achiId < 16 ? 3 :
							(achiId <= 19  ? 2 : 3)
						)
					)
				)
			);
	}

	/**
	 * Expects the 19 levels sorted ascending. It counts how many entries after index 0 equal the
	 * lowest level and returns how many of the 19 sit above it. Example: if three achievements
	 * share the lowest level 2, sameLevelNumber is 2 and the result is 16.
	 */
	public int getAllyummyCurrentNumber(int[] allyummyLevel) {
		int lowestLevel = allyummyLevel[0];
		int sameLevelNumber = 0;

		for(int i = 1; i < 19; i++) {
			if (lowestLevel != allyummyLevel[i]) {
				break;
			}
			sameLevelNumber++;
		}

		int aboveLowestCount = (18 - sameLevelNumber);

		// If all 19 share one level the result is 0, except when that level is 7. Then 19 is
		// returned, so the text reads "19/19" and the bar is full.
		if (lowestLevel == 7 && aboveLowestCount == 0) {
			aboveLowestCount = 19;
		}

		return aboveLowestCount;
	}

}
