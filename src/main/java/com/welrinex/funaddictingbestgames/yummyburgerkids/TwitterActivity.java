/*
 * Shows a sign-in form and posts the message passed in the launching intent to Twitter through
 * twitter4j. onCreate sizes and places every widget as a fraction of the screen, fills the id and
 * password fields from this activity's preferences and shows the message without its trailing link
 * text. The tweet button starts a worker thread that stores the field texts in UserID and
 * Password, calls getAccessToken and then tweetWithAccessToken. After a successful post the
 * credentials are saved and the activity closes. On failure a toast shows the error and the form
 * stays open for another try.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterActivity extends Activity {

	
	/**
	 * Set to this in onCreate; ShowToast uses it to post toasts to the UI thread from the worker
	 * thread.
	 */
	private Context mContext; 
	
	public static final int TwitterIntentKey = 12;
	
	/**
	 * Written by the worker thread just before posting and read by tweetWithAccessToken, which
	 * saves them only after a successful post.
	 */
	private String UserID;
	private String Password;

	/**
	 * Intent extra key for the text to tweet.
	 */
	public static final String TwitterPostMessagePrefsName = "TwitterPostMessagePrefs";
	/**
	 * Preference keys read at the end of onCreate and written after a successful tweet.
	 */
	public static final String TwitterIDPrefsName = "twitterIDPrefsName";
	public static final String TwitterPassPrefsName = "twitterPassPrefsName";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter);
		mContext = this;

		Intent intent = getIntent();
		// The caller must supply this extra, because the message label later calls replaceAll on
		// it.
		final String postMessage = intent
				.getStringExtra(TwitterPostMessagePrefsName);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display dis = wm.getDefaultDisplay();

		ImageView view = (ImageView) findViewById(R.id.twitterBG);

		float viewW = dis.getWidth();
		float viewH = dis.getHeight();
		// Caps viewH at two thirds of the width so text sizes follow a 3:2 area. For example, a
		// 480x800 screen gives 480/3*2 = 320 < 800, so viewH becomes 320.
		if ((viewW / 3.0) * 2.0 < viewH) {// 3:2 비율보다 세로가 길면
			float newY = (viewW / 3.0f) * 2.0f;
			viewH = (int) newY;
		} else if ((viewH / 2.0) * 3.0 < viewW) {// 3:2 비율보다 가로가 길면
			float miniviewW = (int) (viewH / 2.0f * 3.0f);
		}
		// TwitterId..............................................................................

		final EditText IDEditText = (EditText) findViewById(R.id.EditText1);
		SharedPreferences pre = getPreferences(MODE_PRIVATE);
		// Whatever is set from this key is replaced at the end of onCreate by the value stored
		// under TwitterIDPrefsName.
		String tempTwitterId = pre.getString("TwitterId", "");
		IDEditText.setText(tempTwitterId);
		IDEditText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		IDEditText.setMaxLines(1);
		IDEditText.setHint("twitter id");
		// Scales an 18sp base by viewH/480. With viewH 320 this gives 12sp.
		IDEditText.setTextSize(18.0f * viewH / 480.0f);
		// The arguments are width, height, x and y, taken from the raw display size. On 800x480
		// the field is 240x72 at (62, 67).
		AbsoluteLayout.LayoutParams IDEditTextParams = new AbsoluteLayout.LayoutParams(
				(int) (dis.getWidth() * 0.3), (int) (dis.getHeight() * 0.15),
				(int) (dis.getWidth() * 0.078125),
				(int) (dis.getHeight() * 0.14));
		IDEditText.setLayoutParams(IDEditTextParams);
		// TwitterPass..............................................................................
		final EditText passWordEditText = (EditText) findViewById(R.id.EditText2);
		String tempTwitterPass = pre.getString("TwitterPass", "");
		passWordEditText.setText(tempTwitterPass);
		passWordEditText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passWordEditText.setMaxLines(1);
		passWordEditText.setHint("password");
		passWordEditText.setTextSize(18.0f * viewH / 480.0f);

		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);

		// 엔터 키를 떼면 키보드를 숨깁니다.
		passWordEditText.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					inputMethodManager.hideSoftInputFromWindow(
							v.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});

		// Same size and left edge as the id field, placed lower at 30% of the height.
		AbsoluteLayout.LayoutParams passWordEditParams = new AbsoluteLayout.LayoutParams(
				(int) (dis.getWidth() * 0.3), (int) (dis.getHeight() * 0.15),
				(int) (dis.getWidth() * 0.078125),
				(int) (dis.getHeight() * 0.3));
		passWordEditText.setLayoutParams(passWordEditParams);

		// Buttons..............................................................................

		Button cancelButton = (Button) findViewById(R.id.CancelButton);
		cancelButton.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				doBack();
			}
		});

		AbsoluteLayout.LayoutParams cancelButtonll = new AbsoluteLayout.LayoutParams(
				(int) (dis.getWidth() * 0.3),
				(int) (dis.getHeight() * 0.125),
				(int) (dis.getWidth() * 0.12),
				(int) (dis.getHeight() * 0.6));
		cancelButton.setLayoutParams(cancelButtonll);

		Button tweetButton = (Button) findViewById(R.id.TweetButton);
		tweetButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				Toast.makeText(mContext, "posting...", Toast.LENGTH_LONG)
						.show();
				// twitter4j makes network calls, so they run off the UI thread. Results reach the
				// user through ShowToast.
				Thread postTh = new Thread(new Runnable() {
					public void run() {
						// 트위터
						UserID = IDEditText.getText().toString();

						Password = passWordEditText.getText().toString();
						// getAccessToken returns null on any failure, and tweetWithAccessToken
						// then returns false without posting.
						if (tweetWithAccessToken(postMessage,
								getAccessToken(UserID, Password))) {

							// The activity closes only when the tweet succeeds.
							finish();
						}
					}
				});
				postTh.start();
			}
		});

		AbsoluteLayout.LayoutParams tweetButtonLL = new AbsoluteLayout.LayoutParams(
				(int) (dis.getWidth() * 0.3),
				(int) (dis.getHeight() * 0.125),
				(int) (dis.getWidth() * 0.57),
				(int) (dis.getHeight() * 0.6));
		tweetButton.setLayoutParams(tweetButtonLL);

		// MessageTextView..........................................................................
		TextView postMessageShowTextView = (TextView) findViewById(R.id.twitterPostMessageLabel);
		// "." does not match line breaks, so this cuts from the first "http" to the end of that
		// line. For example, "score 42 httpX" displays as "score 42 ".
		postMessageShowTextView.setText(postMessage.replaceAll("http.*", ""));
		final float scale = getResources().getDisplayMetrics().density;
		// Unlike the fields, this size is in pixels. With viewH 320 it is 21.5*320/480 ≈ 14.3px.
		postMessageShowTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				21.5f * viewH / 480f);

		AbsoluteLayout.LayoutParams postMessageTextViewAL = new AbsoluteLayout.LayoutParams(
				(int) (dis.getWidth() * 0.45),
				(int) (dis.getHeight() * 0.234375),
				(int) (dis.getWidth() * 0.4325),
				(int) (dis.getHeight() * 0.098));
		postMessageShowTextView.setLayoutParams(postMessageTextViewAL);

		// Restores the credentials saved by the last successful tweet, or empty text if none were
		// saved.
		String tempID = pre.getString(TwitterIDPrefsName, "");
		String tempPass = pre.getString(TwitterPassPrefsName, "");

		IDEditText.setText(tempID);
		passWordEditText.setText(tempPass);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back is consumed and closes the activity the same way the cancel button does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 버튼을 눌렀을 경우의 동작을 구현합니다.
			doBack();
			return true;
		}
		return false;
	}

	public void doBack() {
		finish();
	}
	

	/**
	 * Callable from any thread, because the toast is posted through runOnUiThread. Any exception
	 * raised while posting is only printed.
	 */
	void ShowToast(final String message) {
		try {
			((Activity) mContext).runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a twitter4j client from the consumer key and secret, then exchanges the user's id and
	 * password for an access token. Any exception is shown as a toast and turns into a null
	 * return.
	 */
	public AccessToken getAccessToken(String user_id, String user_pass) {

		ConfigurationBuilder conf = new ConfigurationBuilder();
		conf.setOAuthConsumerKey(YummyConsts.TwitterConsumerKey); // Consumer Key
		conf.setOAuthConsumerSecret(YummyConsts.TwitterConsumerSecret); // Consumer Secret
		TwitterFactory twitterfactory = new TwitterFactory(conf.build());
		Twitter twitter = twitterfactory.getInstance();
		AccessToken at;

		try {
			at = twitter.getOAuthAccessToken(user_id, user_pass);
		} catch (Exception e) {
			ShowToast(e.getMessage());
			e.printStackTrace();
			return null;
		}

		return at;
	}

	/**
	 * A null token returns false with no network call. Otherwise a client bound to the token posts
	 * status.
	 */
	public boolean tweetWithAccessToken(String status, AccessToken at) {

		if (at != null) {
			ConfigurationBuilder conf = new ConfigurationBuilder();
			conf.setOAuthConsumerKey(YummyConsts.TwitterConsumerKey); // Consumer Key
			conf.setOAuthConsumerSecret(YummyConsts.TwitterConsumerSecret); // Consumer Secret
			TwitterFactory tf = new TwitterFactory(conf.build());
			Twitter twitter = tf.getInstance(at);

			try {
				twitter.updateStatus(status);
				ShowToast("Tweet Success!");

				// Saving happens only after updateStatus returns, so failed logins or posts leave
				// the stored credentials unchanged.
				SharedPreferences pre = getPreferences(MODE_PRIVATE);

				SharedPreferences.Editor editor = pre.edit();
				editor.putString(TwitterIDPrefsName, UserID);
				editor.putString(TwitterPassPrefsName, Password);
				// commit writes synchronously, which is acceptable here because this runs on the
				// worker thread.
				editor.commit();

				return true;
			} catch (Exception e) {
				ShowToast(e.getMessage());
				e.printStackTrace();
			}
		}
		return false;
	}
}
