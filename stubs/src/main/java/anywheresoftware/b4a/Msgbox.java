// Stand-in for the runtime's Msgbox: a modal dialog that runs the main looper's messages until
// one of its buttons answers, so the caller gets the answer as a return value.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	/** True once dismiss closed the open dialog, until the activity clears it. */
	public static boolean isDismissing;
	private static AlertDialog dialog;
	private static Integer result;
	private static boolean closedByPause;

	/** Ends the event that waited on a dialog that the activity's pause closed. */
	public static class DismissedException extends RuntimeException {
	}

	/** Empty button texts leave that button out. The answer is a DialogInterface.BUTTON_* value. */
	public static int showModal(Context context, String message, String title, String positive, String cancel,
			String negative, Bitmap icon) {
		DialogInterface.OnClickListener answer = (d, which) -> result = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setOnCancelListener(d -> result = DialogInterface.BUTTON_NEUTRAL);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, answer);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(context.getResources(), icon));
		result = null;
		closedByPause = false;
		dialog = builder.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			recycle.setAccessible(true);
			while (result == null) {
				Message msg = (Message) next.invoke(Looper.myQueue());
				msg.getTarget().dispatchMessage(msg);
				recycle.invoke(msg);
			}
			if (closedByPause)
				throw new DismissedException();
			return result;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			dialog = null;
		}
	}

	/**
	 * Closes the open dialog, if any. Closed for a pause, it ends the event that waits on it;
	 * otherwise it answers as cancelled.
	 */
	public static void dismiss(boolean onPause) {
		if (dialog == null)
			return;
		isDismissing = true;
		closedByPause = onPause;
		dialog.dismiss();
		result = DialogInterface.BUTTON_NEUTRAL;
	}
}
