// Stand-in for the runtime's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		init(new TextView(ba.context));
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}
}
