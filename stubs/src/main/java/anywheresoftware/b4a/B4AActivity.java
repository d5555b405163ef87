// Stand-in for the runtime's B4AActivity: what an activity of this runtime offers it.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
