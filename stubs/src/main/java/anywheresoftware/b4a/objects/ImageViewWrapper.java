// Stand-in for the runtime's ImageViewWrapper: main.java only creates it.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
