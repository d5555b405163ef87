// Stand-in for the runtime's Common keywords, with the members main.java calls.
package anywheresoftware.b4a.keywords;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	/** One dip is this many px; BALayout.setDeviceScale sets it. */
	public static float Density = 1;
	private static final Random random = new Random();

	public static class Colors {
		public static final int Transparent = 0;
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	}

	public static class LayoutValues {
		public int Width, Height;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int Asc(char c) {
		return c;
	}

	/** A random int from min, included, to max, excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = dm.widthPixels;
		values.Height = dm.heightPixels;
		return values;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}

	public static List ArrayToList(int[] array) {
		List list = new List();
		for (int value : array)
			list.Add(value);
		return list;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	/** The object that raised the event being handled. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** Blocks until a button is pressed and returns which, as DialogResponse. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		return Msgbox.showModal(ba.context, message, title, positive, cancel, negative, icon);
	}

	/** Calls the sub after the current event returns, also while the activity is paused. */
	public static void CallSubDelayed(final BA ba, Object component, String sub) {
		BA.handler.post(() -> ba.raiseEvent2(null, true, sub, false));
	}

	/** Ends the process, as Android apps do. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}
}
