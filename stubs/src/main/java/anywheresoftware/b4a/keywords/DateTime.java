// Stand-in for the runtime's date and time keywords.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public long getNow() {
		return System.currentTimeMillis();
	}
}
