// Stand-in for the runtime's ActivityWrapper: the activity's own BALayout, as a panel.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** There is no debugging shell here, so nothing is reinitialised for one. */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
