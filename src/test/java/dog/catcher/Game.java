package dog.catcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as a new process would, and reads what the screen shows. */
final class Game {
	static main launch() throws Exception {
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.mostCurrent = null;
		main.previousOne = null;
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.set(null, false);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		run(10);
		return activity;
	}

	/** Lets the main looper run for ms of game time. */
	static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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
