package dog.catcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as a new process would, and reads what the screen shows. */
final class Game {
	static ActivityController<main> controller;

	static main launch() throws Exception {
		return launch(Environment.MEDIA_MOUNTED);
	}

	/** A new process: main's statics as at class load, and nothing left queued by an earlier one. */
	static main launch(String externalStorageState) throws Exception {
		BA.handler.removeCallbacksAndMessages(null);
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.mostCurrent = null;
		main.previousOne = null;
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.set(null, false);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ShadowEnvironment.setExternalStorageState(externalStorageState);
		controller = Robolectric.buildActivity(main.class).setup();
		run(10);
		return controller.get();
	}

	/**
	 * Queues a click on the button of the dialog that the next action opens. A dialog still open
	 * 5 s later in the same test fails it instead of holding the JVM.
	 */
	static void answer(int button) {
		BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
		ActivityController<main> test = controller;
		Thread watchdog = new Thread(() -> {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				return;
			}
			BA.handler.post(() -> {
				if (controller == test && ShadowAlertDialog.getLatestAlertDialog().isShowing())
					throw new AssertionError("dialog left open");
			});
		});
		watchdog.setDaemon(true);
		watchdog.start();
	}

	/** Lets the main looper run for ms of game time. */
	static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Runs the game until a free animal of the type has its centre on the surface and no other
	 * free animal there, and returns it.
	 */
	static main._spritetype find(main game, int type) {
		for (int ms = 0; ms < 30000; ms += 30) {
			for (main._spritetype sprite : game._sp) {
				if (sprite.active && sprite.status == game._statusdata.FREE && sprite.spType == type
						&& sprite.tRect.getObject().centerY() > 0 && freeAt(game, sprite.tRect.getObject()) == 1)
					return sprite;
			}
			run(30);
		}
		throw new AssertionError("no animal of type " + type + " came");
	}

	private static int freeAt(main game, Rect rect) {
		int n = 0;
		for (main._spritetype sprite : game._sp)
			n += sprite.active && sprite.status == game._statusdata.FREE
					&& sprite.tRect.getObject().contains(rect.centerX(), rect.centerY()) ? 1 : 0;
		return n;
	}

	/** A finger down and up at x, y on the drawing surface. */
	static void touch(main game, int x, int y) {
		View surface = game._game.acsf.getObject();
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void touch(main game, main._spritetype sprite) {
		touch(game, sprite.tRect.getObject().centerX(), sprite.tRect.getObject().centerY());
	}

	static File savedFile() {
		return new File(Environment.getExternalStorageDirectory(), "wazumbi/dogCatcher/saved.txt");
	}

	static Bitmap render(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The column shows digits as stone images, top to bottom, centred, each as high as fits and as wide as the column. */
	static void assertDigits(View column, String digits) throws Exception {
		int w = column.getWidth(), h = column.getHeight();
		int k = Math.min(h / digits.length(), w);
		Bitmap expected = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(expected);
		int top = (h - digits.length() * k) / 2;
		for (char digit : digits.toCharArray()) {
			try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("stone-" + digit + "-R.png")) {
				canvas.drawBitmap(BitmapFactory.decodeStream(in), null, new Rect(0, top, w, top + k), null);
			}
			top += k;
		}
		assertTrue("column shows " + digits, render(column).sameAs(expected));
	}
}
