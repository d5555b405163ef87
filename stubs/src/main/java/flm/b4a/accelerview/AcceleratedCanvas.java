// Stand-in for the drawing surface library's canvas: draws on the surface view's canvas.
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.graphics.Rect;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class AcceleratedCanvas {
	private final Canvas canvas;

	public AcceleratedCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	/** src null draws the whole bitmap into dst. */
	public void DrawBitmap(CanvasWrapper.BitmapWrapper bitmap, Rect src, Rect dst) {
		canvas.drawBitmap(bitmap.getObject(), src, dst, null);
	}
}
