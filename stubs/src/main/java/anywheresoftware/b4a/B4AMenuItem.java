// Stand-in for the runtime's B4AMenuItem: one options menu item, as main.onCreateOptionsMenu reads it.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
