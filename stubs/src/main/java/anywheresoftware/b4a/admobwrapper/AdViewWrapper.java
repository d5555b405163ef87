// Plain stand-in for the banner ad service: a blank view in the banner's place; it loads nothing.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	private View view;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		view = new View(ba.context);
	}

	public View getObject() {
		return view;
	}

	/** There is no ad network here. */
	public void LoadAd() {
	}
}
