/*
 * Runs the game for a set time and sends the taps and keys given as system properties, answering
 * any dialog each one leaves open. Then it saves a screenshot of the whole window and prints the
 * latest toast, any started activity, the music volume and whether the process ended. Taps go to
 * the decor view in window coordinates, so they can land on any view, not only the drawing
 * surface.
 */
package dog.catcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as Android would: Robolectric creates the real main activity. Run with
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dseconds=5] [-Dtaps=x,y;x,y]
 * [-Dkeys=4,24] [-Danswer=yes|no] (default no)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// Robolectric's log output goes to the console.
		ShadowLog.stream = System.out;
		main activity = Game.launch();
		View window = activity.getWindow().getDecorView();
		// left holds the remaining time in ms; each tap and key first spends 1000 ms of it, so
		// with -Dseconds=5, three taps and two keys leave 0.
		long left = Long.getLong("seconds", 5) * 1000;
		String taps = System.getProperty("taps", "");
		// An empty property gives no taps, not one empty entry that would fail to parse.
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(";")) {
			left -= run(1000);
			String[] xy = tap.split(",");
			// Each tap is "x,y", with taps separated by ";".
			float x = Float.parseFloat(xy[0].trim()), y = Float.parseFloat(xy[1].trim());
			long now = SystemClock.uptimeMillis();
			System.out.println("tap " + x + "," + y);
			window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
			// The queued answer runs during the next run; with no dialog showing it does nothing.
			answer();
		}
		String keys = System.getProperty("keys", "");
		for (String key : keys.isEmpty() ? new String[0] : keys.split(",")) {
			left -= run(1000);
			int code = Integer.parseInt(key.trim());
			System.out.println("key " + code);
			// Codes are KeyEvent key codes, such as 4 for back and 24 for volume up; each key is
			// sent as a down and then an up.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			answer();
		}
		// Spends what is left of the time, or none if the inputs used it all.
		run(left);
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			Game.render(window).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
		// Prints null when no activity was started.
		System.out.println("activity started: " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		System.out.println("music volume: " + RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)
				.getStreamVolume(AudioManager.STREAM_MUSIC));
		System.out.println("process ended: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	/** Queues the person's answer to a dialog that the last tap or key opens: -Danswer=yes|no, default no. */
	private static void answer() {
		// Any value other than "yes" counts as no.
		String answer = System.getProperty("answer", "no");
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog == null || !dialog.isShowing())
				return;
			// For no, neutral is tried before negative, and the first visible button is clicked;
			// AlertDialog hides buttons that were given no text.
			for (int which : answer.equals("yes") ? new int[] {AlertDialog.BUTTON_POSITIVE}
					: new int[] {AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
				Button button = dialog.getButton(which);
				if (button.getVisibility() == View.VISIBLE) {
					System.out.println("dialog \"" + shadowOf(dialog).getTitle() + "\" \"" + shadowOf(dialog).getMessage()
							+ "\": \"" + button.getText() + "\" pressed");
					button.performClick();
					return;
				}
			}
		});
	}

	/**
	 * Returns the requested ms even when it is negative, so left is reduced by exactly that amount
	 * while the looper never runs for less than 0.
	 */
	private static long run(long ms) {
		Game.run(Math.max(ms, 0));
		return ms;
	}
}
