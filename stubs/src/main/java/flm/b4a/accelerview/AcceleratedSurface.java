// Stand-in for the drawing surface library: a view whose drawing raises eventName_draw with an
// AcceleratedCanvas, and whose touches raise eventName_touch with the action, x, y and the event.
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AcceleratedSurface {
	private View view;

	/** hardwareAccelerated changes nothing here: the surface draws on the view's own canvas. */
	public void Initialize(final BA ba, String eventName, boolean hardwareAccelerated) {
		final String draw = eventName.toLowerCase(BA.cul) + "_draw";
		final String touch = eventName.toLowerCase(BA.cul) + "_touch";
		view = new View(ba.context) {
			@Override
			protected void onDraw(Canvas canvas) {
				ba.raiseEvent(this, draw, new AcceleratedCanvas(canvas));
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				ba.raiseEvent(this, touch, event.getAction(), (int) event.getX(), (int) event.getY(), event);
				return true;
			}
		};
	}

	public View getObject() {
		return view;
	}

	public void Invalidate() {
		view.invalidate();
	}
}
