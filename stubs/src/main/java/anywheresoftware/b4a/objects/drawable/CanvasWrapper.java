// Stand-in for the runtime's CanvasWrapper: draws into a bitmap that the view shows as its
// background; with its BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	private Canvas canvas;

	/** The size is the view's layout size, set before any layout pass. */
	public void Initialize(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height,
				Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	/** Fills the whole bitmap with color; Transparent clears it. */
	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
	}

	/** src null draws the whole bitmap into dst. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dst) {
		canvas.drawBitmap(bitmap, src, dst, null);
	}

	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = dir.equals(Common.File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
					: new FileInputStream(new java.io.File(dir, fileName))) {
				bitmap = BitmapFactory.decodeStream(in);
			}
			if (bitmap == null)
				throw new IOException("Not an image: " + fileName);
		}

		public Bitmap getObject() {
			return bitmap;
		}

		public int getWidth() {
			return bitmap.getWidth();
		}

		public int getHeight() {
			return bitmap.getHeight();
		}
	}

	public static class RectWrapper {
		private Rect rect;

		public void Initialize(int left, int top, int right, int bottom) {
			rect = new Rect(left, top, right, bottom);
		}

		public Rect getObject() {
			return rect;
		}

		public int getLeft() {
			return rect.left;
		}

		public void setLeft(int left) {
			rect.left = left;
		}

		public int getTop() {
			return rect.top;
		}

		public void setTop(int top) {
			rect.top = top;
		}

		public int getRight() {
			return rect.right;
		}

		public void setRight(int right) {
			rect.right = right;
		}

		public int getBottom() {
			return rect.bottom;
		}

		public void setBottom(int bottom) {
			rect.bottom = bottom;
		}
	}
}
