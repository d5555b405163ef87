package dog.catcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as Android would: Robolectric creates the real main activity. Run with
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dseconds=5] [-Dtaps=x,y;x,y]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		View window = activity.getWindow().getDecorView();
		long left = Long.getLong("seconds", 5) * 1000;
		String taps = System.getProperty("taps", "");
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(";")) {
			left -= run(1000);
			String[] xy = tap.split(",");
			float x = Float.parseFloat(xy[0].trim()), y = Float.parseFloat(xy[1].trim());
			long now = SystemClock.uptimeMillis();
			System.out.println("tap " + x + "," + y);
			window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		}
		run(left);
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}

	private static long run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(ms, 0)));
		return ms;
	}
}
