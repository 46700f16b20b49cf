package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the real YummyBurgerActivity and gives its GameView a canvas-backed surface in place of
 * the device's, which Robolectric doesn't draw on, so that the game thread draws and screens
 * change. Taps are MotionEvents at fractions of the game's 3:2 area.
 */
class GameHarness {
	/**
	 * The game area in pixels (3:2). tap multiplies its fractions by these.
	 */
	static final int W = 1200;
	static final int H = 800;

	final ActivityController<YummyBurgerActivity> controller;
	final YummyBurgerActivity activity;
	final GameView view;
	private final CanvasHolder holder = new CanvasHolder();

	private GameHarness(Intent intent) throws Exception {
		// mode is static and outlives an activity. Resetting it makes the waitForMode(1) in start
		// wait for this activity's start screen.
		setStatic("mode", 0);
		controller = Robolectric.buildActivity(YummyBurgerActivity.class, intent).setup();
		activity = controller.get();
		view = (GameView) activity.findViewById(R.id.gmvw);
		// Swaps in the canvas holder after setup and before start calls the surface callbacks with
		// it.
		field("mSrfcHldr").set(view, holder);
	}

	/** The launcher start: the activity and its GameView on the start screen. */
	static GameHarness start() throws Exception {
		return start(new Intent(Intent.ACTION_MAIN));
	}

	static GameHarness start(Intent intent) throws Exception {
		GameHarness game = new GameHarness(intent);
		// The surface callbacks are called by hand, with the canvas holder and the W x H size.
		game.view.surfaceCreated(game.holder);
		game.view.surfaceChanged(game.holder, PixelFormat.RGBA_8888, W, H);
		game.waitForMode(1);
		return game;
	}

	SharedPreferences prefs() {
		return activity.getPreferences(0);
	}

	void tap(double x, double y) {
		// Only ACTION_DOWN is sent. idle then runs what the tap posted to the main looper, such as
		// dialogs and activity starts.
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				(float) (x * W), (float) (y * H), 0);
		view.onTouchEvent(down);
		down.recycle();
		idle();
	}

	/** Taps, then waits for the screen change the tap starts. */
	void tapTo(double x, double y, int mode) {
		tap(x, y);
		waitForMode(mode);
	}

	/** From the start screen through mode choice and normal menu to this row's round. */
	void toRound(double menuRowY) {
		// Mode 13 is the mode choice, 2 the normal menu, and 3 the status screen.
		tapTo(0.15, 0.9, 13);
		tapTo(0.5, 0.42, 2);
		tapTo(0.53, menuRowY, 3);
		startRound();
	}

	/** Starts the round from the status screen and waits for its first order. */
	void startRound() {
		tapTo(0.9, 0.9, 7);
		waitFor(() -> (Integer) get("orderFlag") == 1, "the first order");
	}

	/**
	 * Taps the order's burger bottom up, then its sides, without waiting for the drops: the game
	 * takes taps while a layer falls. Button n (1-16) adds ingredient id n.
	 */
	void serve() {
		for (int i = 1; i <= 18; i++) {
			int id = view.productBurger[i].BurgerID;
			if (id >= 1 && id <= 16) { // 0 empty, 20 a layer the customer left out
				tapButton(id);
			}
		}
	}

	/** Taps button n (1-16) of the two rows of eight along the bottom. */
	void tapButton(int n) {
		int w = (Integer) get("buttonW");
		int h = (Integer) get("buttonH");
		// Buttons 1-8 make the upper row and 9-16 the bottom row. With w = 150, h = 100: n = 9
		// taps x 75, y = 750; n = 1 taps x 75, y = 650.
		tap(((n - 1) % 8 + 0.5) * w / W, (H - h * (1.5 - (n - 1) / 8)) / H);
	}

	/**
	 * Moves the round's clocks (they count up) past the round's and the order's limits, a shortcut
	 * for waiting them out: the waiting customer is lost and the round ends on the score screen.
	 */
	void endRound(int roundSeconds) {
		// The clocks are set while holding the holder's lock, the same lock endGame saves under.
		Object lock = get("mSrfcHldr");
		synchronized (lock) {
			// For a 60 s round this is 61000 ms; 15000 is past the 14 s order limit.
			setStatic("totalTimer", (roundSeconds + 1) * 1000L);
			setStatic("orderTimer", 15000L);
		}
		waitForMode(9);
		// Entering this lock waits until endGame has finished saving, so the prefs are complete
		// when read.
		synchronized (lock) {
			// endGame shows mode 9, then saves, under this lock
		}
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	int mode() {
		return (Integer) getStatic("mode");
	}

	/** Waits, drawing, until the screen is this mode and no slide runs. */
	void waitForMode(int mode) {
		// effect 20 means no slide is running.
		waitFor(() -> mode() == mode && (Integer) getStatic("effect") == 20, "mode " + mode);
	}

	void waitFor(java.util.function.BooleanSupplier condition, String what) {
		// Gives up after 20 s, naming the mode and effect it stopped at.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + " (mode " + mode()
						+ ", effect " + getStatic("effect") + ")");
			}
			idle();
			// Gives the game thread time to draw and move on between checks.
			SystemClock.sleep(10);
		}
		idle();
	}

	void stop() {
		view.surfaceDestroyed(holder);
		idle();
	}

	Object get(String name) {
		try {
			return field(name).get(view);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static Object getStatic(String name) {
		try {
			return field(name).get(null);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void setStatic(String name, Object value) {
		try {
			field(name).set(null, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * getDeclaredField only finds fields declared on GameView itself. A misspelled name fails the
	 * test with an AssertionError.
	 */
	private static Field field(String name) {
		try {
			Field f = GameView.class.getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			throw new AssertionError(e);
		}
	}

	/** A SurfaceHolder whose canvas draws into a bitmap of the game's size. */
	static class CanvasHolder implements SurfaceHolder {
		private final Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

		/**
		 * Every lock returns a new Canvas on the same bitmap, and unlocking posts nothing, so each
		 * frame draws over the last.
		 */
		public Canvas lockCanvas() {
			return new Canvas(bitmap);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, W, H);
		}

		public Surface getSurface() {
			return null;
		}

		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}
	}
}
