// Plain stand-in for the interstitial ad service: no network; it only logs what it is asked.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public void Initialize(BA ba, String eventName, String adUnitId) {
	}

	public void LoadAd(BA ba) {
		BA.LogInfo("Interstitial stand-in: LoadAd");
	}

	public void Show(BA ba) {
		BA.LogInfo("Interstitial stand-in: Show");
	}
}
