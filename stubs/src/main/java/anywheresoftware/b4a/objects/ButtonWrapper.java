// Stand-in for the runtime's ButtonWrapper: a Button whose click raises eventName_click with the
// button as the sender.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void Initialize(final BA ba, String eventName) {
		init(new Button(ba.context));
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		view.setOnClickListener(v -> ba.raiseEvent(v, event));
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}
}
