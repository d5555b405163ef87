/*
 * Runs a tap-to-catch game on Android with the b4a runtime: animals fall down a panel, and the
 * player taps dogs to cage them and must avoid cats. The Activity lifecycle methods at the top
 * build a process-wide BA, poll until the layout has a size, and then raise "globals",
 * "activity_create" and "activity_resume". loadHtSubs lets the runtime resolve these by name to
 * the static underscore methods further down. Game state lives in static fields and in fields
 * reached through mostCurrent, so every game method needs mostCurrent to be set. A 30 ms timer
 * drives seeding, movement and repainting, touches go through _acsf_touch to _getanimal, and
 * touching a cat starts a delay timer that reopens the message panel.
 */
package dog.catcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import flm.b4a.accelerview.AcceleratedSurface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity hosting the game. It implements B4AActivity so the runtime can hand it menu items and
 * events.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance that is currently resumed. onCreate and onResume set it and onPause clears it.
	 * WaitForLayout, ResumeMessage and every game method dereference it, so game code must not run
	 * while no instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it, so a new
	 * instance polls again before anything that needs view sizes runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as firstTime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that _process_globals runs once per process, even when
     * the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate and kept across activity instances. Events for
	 * the whole game are raised through it.
	 */
	public static BA processBA;
	
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout, and onResume uses
     * that null to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     * Created lazily, so it is null when no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Gives the class to calls such as CallSubDelayed that need a target for a delayed sub call.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached result of subExists("activity_keypress"). Null means the lookup has not happened yet,
     * so it is done only on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * On the first run this builds processBA, loads the event subs from this class and records the
	 * display density. On later runs it finishes an older paused instance instead. It then goes
	 * full-screen, installs an empty BALayout and starts WaitForLayout, so all work that needs
	 * view sizes is deferred to afterFirstLayout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "dog.catcher", "dog.catcher.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale  = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Only a different instance that is still alive is finished. The weak reference may
			// already be cleared, and the current instance must not finish itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // requestFeature has to happen before setContentView below, or Android rejects it.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the old instance's activity BA, so nothing reaches it while the new one is still
        // waiting for layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// First layout poll after 5 ms. WaitForLayout reposts itself until a width appears.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout exactly
	 * once. It stops quietly if layout already completed or no instance is current, for example
	 * after onPause cleared mostCurrent.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed values before
			// any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, then raises events in a fixed order: process
	 * globals, globals, activity_create and activity_resume. The first check drops the call if a
	 * newer instance replaced this one while it waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dog.catcher", "dog.catcher.main");
        
        // Publishes the new activity BA weakly to the shared process BA, so holding it does not
        // keep this Activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs only when the shell-mode runtime check passes. It raises SHELL on the first run and
        // CREATE with the objects the shell needs, then reinitializes the wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dog.catcher.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and activity_create run, because _initsounds
        // and the key handler use _mdp and _phonedata, which _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the handler still receives true on the first
		// creation.
		isFirst = false;
		// Checked again after the create event. If mostCurrent no longer points here, the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later, invalidateOptionsMenu is called through reflection so that
        // onCreateOptionsMenu runs again and sees items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}

	/**
	 * Collects menu items before the options menu is built. Duplicates are not filtered, so adding
	 * the same item twice shows it twice.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists. It then
	 * adds each collected item with its icon and, on Honeycomb and later, asks for an action-bar
	 * slot when addToBar is set. Returning false when there are no items tells Android to show no
	 * menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul so it matches the lower-case sub names;
			// the click later raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * Turns a tap on the action bar home icon into activity_actionbarhomeclick and reports it
  * consumed. Any other item goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Forwards focus changes only when an activity_windowfocuschanged sub exists, so raiseEvent2 is
 * not called needlessly.
 */
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
 /**
  * Raises "<eventName>_click" on processBA, passing the clicked item's title as the sender, and
  * always reports the click as handled.
  */
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
            
			return true;
		}
	}
	 /**
	  * With an activity_keypress sub present, Back on JELLY_BEAN_MR2 and later is consumed at once
	  * and handled on a later handler pass. Other keys are handled immediately and fall through to
	  * super only when the handler returns false and the key is not Back. Without the sub, every
	  * key goes to super.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
	    }
		return super.onKeyDown(keyCode, event);	
	}
    /**
     * Runs the activity_keypress handler either directly or from a handler post. In the posted
     * case, kc carries the key code.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null result is treated like true, so the key counts as consumed.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
    /**
     * Same pattern as onKeyDown, using activity_keyup and without the delayed Back path. Only a
     * false result lets super see the key.
     */
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
	    if (onKeyUpSubExist) {
	    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	    	if (res == null || res == true)
	    		return true;
	    }
		return super.onKeyUp(keyCode, event);	
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
	}
    /**
     * Does nothing beyond super when creation never completed (_activity is null). Otherwise it
     * dismisses any open message box, raises activity_pause with UserClosed taken from
     * isFinishing, marks the process paused and clears mostCurrent. An instance paused without
     * finishing is remembered in previousOne, so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
	}
	/**
	 * Makes this instance current again and, once creation has completed, posts the resume event
	 * instead of raising it inline.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    @Override 
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Forwards results of activities started through the runtime back to processBA, which
		// routes them to their callers.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Raises activity_resume on a later handler pass. It holds the activity weakly and drops the
     * event if another instance is current by then, or if none is.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises "globals", which runs _globals and rebuilds every per-instance field before
	 * activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Phone helper created once per process. The volume keys in _activity_keypress use it.
 */
public static anywheresoftware.b4a.phone.Phone _phonedata = null;
/**
 * Sound players and the sound-on flag. They are static and created in _process_globals, so they
 * outlive any single activity instance. _initsounds loads them.
 */
public static main._mdptype _mdp = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwad = null;
/**
 * _globals resets this to false and _initapp sets it to true. It gates the banner, the
 * interstitial shown on exit and pause, and the reload after a cancelled exit.
 */
public static boolean _showads = false;
/**
 * Store-link flags. _wazumbiclick opens the link of the first true flag in its fixed order, and a
 * general store search when none is true.
 */
public static boolean _slideme = false;
public static boolean _opera = false;
public static boolean _amazon = false;
public static boolean _aptoide = false;
public static boolean _mobango = false;
public static boolean _appzumbi = false;
public static boolean _androidpit = false;
public main._screendata _screen = null;
public main._scoretype _score = null;
public main._msgtype _msg = null;
/**
 * Pool of 15 sprites reused for every animal. A slot is in use while active is true.
 * _sortdraworder reorders the array in place after each seeding.
 */
public main._spritetype[] _sp = null;
/**
 * Per-frame wiggle offsets indexed by wiggle.frame. _animatecagedsprite multiplies them by a
 * sprite's oX and oY.
 */
public static int[] _wiggledx = null;
public static int[] _wiggledy = null;
public main._gametype _game = null;
/**
 * Ten template animals of each kind, holding frames, size and speed range. Sprites copy size and
 * frame count from them and keep their index to pick bitmaps when drawing.
 */
public main._animaltype[] _dog = null;
public main._animaltype[] _cat = null;
/**
 * Status and type codes. They are meaningful only after _initstatusdata gives them distinct
 * values.
 */
public main._statustype _statusdata = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcagefront = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcageback = null;
/**
 * Twelve explosion frames. The array length becomes an exploding sprite's maxFrames.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpexplode = null;
/**
 * Paints every active sprite into its tRect on the accelerated surface's canvas, choosing the
 * bitmap from the sprite's type and status. A null source rect draws the whole bitmap scaled to
 * tRect.
 */
public static String _acsf_draw(flm.b4a.accelerview.AcceleratedCanvas _c) throws Exception{
int _i = 0;
// draw from the last sprite to the first
// Sprites are drawn from the highest index down, so sp[0] is painted last and ends up on top.
// getAnimal scans upward from index 0, so where sprites overlap, a touch lands on the one drawn
// topmost.
for (_i = mostCurrent._sp.length-1; _i >= 0; _i--) {
if (mostCurrent._sp[_i].active) { 
if (mostCurrent._sp[_i].spType==mostCurrent._statusdata.sDOG) { 
if (mostCurrent._sp[_i].status==mostCurrent._statusdata.FREE) { 
// frame stays below the template's maxFrames, so it indexes a loaded slot of the 12-slot bmp
// array.
_c.DrawBitmap(mostCurrent._dog[mostCurrent._sp[_i].index].bmp[mostCurrent._sp[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sp[_i].tRect.getObject()));
 }else if(mostCurrent._sp[_i].status==mostCurrent._statusdata.EXPLODE) { 
// _explodesprite set frame to 0 and maxFrames to 12, so frame here is a valid index into
// _bmpexplode.
_c.DrawBitmap(mostCurrent._bmpexplode[mostCurrent._sp[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sp[_i].tRect.getObject()));
 }else {
 // caged dog: cage back, dog, cage front
_c.DrawBitmap(mostCurrent._bmpcageback,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sp[_i].tRect.getObject()));
_c.DrawBitmap(mostCurrent._dog[mostCurrent._sp[_i].index].bmp[mostCurrent._sp[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sp[_i].tRect.getObject()));
_c.DrawBitmap(mostCurrent._bmpcagefront,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sp[_i].tRect.getObject()));
 };
 }else {
// Cats are drawn only as walking frames, because only dogs are ever caged or exploded.
_c.DrawBitmap(mostCurrent._cat[mostCurrent._sp[_i].index].bmp[mostCurrent._sp[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._sp[_i].tRect.getObject()));
 };
 };
 }
return "";
}
/**
 * Ignores touches while the message panel is up or the kill delay runs. It reacts only to
 * ACTION_DOWN, so dragging across several animals catches at most one.
 */
public static String  _acsf_touch(int _action,int _x,int _y,Object _motionevent) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._score.killActive)) { 
if (_action==mostCurrent._activity.ACTION_DOWN) { 
_getanimal(_x,_y);};
 };
return "";
}
/**
 * Ends a round after a cat is touched. It centres the lblNooo image, sets killActive to block
 * touches, plays the cat sound, saves and celebrates a new best score, and starts the 1500 ms
 * timer whose tick reopens the message panel. The game timer keeps running in the meantime.
 */
public static String  _activatekill() throws Exception{
// Example: game panel 1280 wide and lblNooo a quarter of that, 320, gives a left edge of (1280 -
// 320) / 2 = 480.
mostCurrent._score.lblNooo.setLeft((int) ((mostCurrent._game.pnl.getWidth()-mostCurrent._score.lblNooo.getWidth())/(double)2));
mostCurrent._score.lblNooo.BringToFront();
mostCurrent._score.killActive = anywheresoftware.b4a.keywords.Common.True;
_playsound(_mdp.mCat);
// Strictly greater, so equalling the best score neither saves nor plays the win sound.
if (mostCurrent._score.current>mostCurrent._score.best) { 
mostCurrent._score.best = mostCurrent._score.current;
_savescores();
_playsound(_mdp.win);
 };
mostCurrent._score.tmrKillDelay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * _createfolders has to run first because _loadhighscores, called from _initapp, reads the
 * saved.txt file it may create.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
_createfolders();
_initapp();
return "";
}
/**
 * A true result consumes the key. Back always opens the exit dialog. Volume keys move the music
 * stream by one step and show the system volume UI. At the lowest or highest step they return
 * false so the key falls through to default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyEvent.KEYCODE_BACK) {
_exitgame();
return anywheresoftware.b4a.keywords.Common.True;
}
if (_keycode==KeyEvent.KEYCODE_VOLUME_DOWN) {
if (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)>(float) (0)) { 
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int) (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)-1),anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
if (_keycode==KeyEvent.KEYCODE_VOLUME_UP) {
if (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)<_phonedata.GetMaxVolume(_phonedata.VOLUME_MUSIC)) { 
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int) (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)+1),anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Shows the interstitial when ads are on, queues a delayed call to _exitgame2 through
 * CallSubDelayed and pauses the background music, so pausing the activity leads to the app
 * exiting.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_showads) { 
mostCurrent._mwad.Show(mostCurrent.activityBA);};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,main.getObject(),"exitGame2");
_mdp.bg.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shakes a caged dog in two phases. It first waits beginTick (1000 ms) from caging, then moves
 * tRect one wiggle frame per step once tick (20 ms) has passed. It is only called from
 * _movesprites behind the 70 ms gate, so steps come at that slower rate. After maxFrames (4) steps
 * the loop count rises, and after maxLoops (3) loops the dog explodes.
 */
public static String  _animatecagedsprite(main._spritetype _sptmp) throws Exception{
if (_sptmp.wiggle.begin) { 
// wait before the caged dog starts wiggling
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_sptmp.wiggle.beginTimeLast>=_sptmp.wiggle.beginTick) { 
_sptmp.wiggle.dateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_sptmp.wiggle.begin = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_sptmp.wiggle.dateTimeLast>=_sptmp.wiggle.tick) { 
_sptmp.wiggle.dateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The rect moves by the scaled offsets and its right and bottom edges are rebuilt from the stored
// size, so the sprite keeps its dimensions. A caged dog never falls because _movesprites moves
// only FREE sprites.
_sptmp.tRect.setTop((int) (_sptmp.tRect.getTop()+_sptmp.wiggle.oY*_wiggledy[_sptmp.wiggle.frame]));
_sptmp.tRect.setBottom((int) (_sptmp.tRect.getTop()+_sptmp.height));
_sptmp.tRect.setLeft((int) (_sptmp.tRect.getLeft()+_sptmp.wiggle.oX*_wiggledx[_sptmp.wiggle.frame]));
_sptmp.tRect.setRight((int) (_sptmp.tRect.getLeft()+_sptmp.width));
_sptmp.wiggle.frame = (int) (_sptmp.wiggle.frame+1);
if (_sptmp.wiggle.frame>=_sptmp.wiggle.maxFrames) { 
// One full cycle of the offsets nets dx = -1 and dy = +1 times oX and oY. Subtracting oY and
// adding oX cancels that, so the dog ends each loop near where it was caged.
_sptmp.tRect.setTop((int) (_sptmp.tRect.getTop()-_sptmp.wiggle.oY));
_sptmp.tRect.setBottom((int) (_sptmp.tRect.getTop()+_sptmp.height));
_sptmp.tRect.setLeft((int) (_sptmp.tRect.getLeft()+_sptmp.wiggle.oX));
_sptmp.tRect.setRight((int) (_sptmp.tRect.getLeft()+_sptmp.width));
_sptmp.wiggle.frame = (int) (0);
_sptmp.wiggle.loops = (int) (_sptmp.wiggle.loops+1);
if (_sptmp.wiggle.loops>=_sptmp.wiggle.maxLoops) { 
_explodesprite(_sptmp);
 };
 };
 };
 };
return "";
}
/**
 * Advances one frame. On reaching maxFrames a looping sprite wraps to 0, while a non-looping one
 * (only explosions) turns inactive and frees its pool slot for _seedanimal. Example: an explosion
 * with 12 frames goes inactive on the step after frame 11.
 */
public static String  _animatesprite(main._spritetype _sp) throws Exception{
_sp.frame = (int) (_sp.frame+1);
if (_sp.frame>=_sp.maxFrames) { 
if (_sp.looping==anywheresoftware.b4a.keywords.Common.True) { 
_sp.frame = (int) (0);
 }else {
_sp.active = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * All four message-panel buttons share the btnMsg event, and the tag 0 to 3 set in _initmsgdata
 * tells them apart. A tag that matches none of these runs no case. The click sound plays after the
 * action, so after the sound toggle it is heard only if sound is now on.
 */
public static String  _btnmsg_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_btn.getTag(),0,1,2,3)) {
case 0: {
 // exit
_exitgame();
 break; }
case 1: {
 // toggle sound
_togglesound();
 break; }
case 2: {
 // more apps
_wazumbiclick();
 break; }
case 3: {
 // new game: move the message panel off screen
mostCurrent._msg.pnl.setLeft((int) (mostCurrent._screen.x));
mostCurrent._msg.active = anywheresoftware.b4a.keywords.Common.False;
// Restores speed, seed interval and score. The game timer has been running since _initnewgame, so
// play continues at once.
_resetgame();
 break; }
}
;
_playsound(_mdp.click);
return "";
}
/**
 * Turns a tapped dog into a caged sprite. It resets the wiggle counters, starts the begin delay
 * from now and scores one point. The sprite stays active and keeps its pool slot until its
 * explosion ends.
 */
public static String  _cagesprite(main._spritetype _sp) throws Exception{
_playsound(_mdp.mDog);
_sp.wiggle.frame = (int) (0);
_sp.wiggle.loops = (int) (0);
_sp.wiggle.beginTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_sp.wiggle.begin = anywheresoftware.b4a.keywords.Common.True;
_sp.status = mostCurrent._statusdata.CAGED;
_sp.wiggle.active = anywheresoftware.b4a.keywords.Common.True;
_updatescore();
return "";
}
/**
 * Does nothing when external storage is not writable. The score file is written only when the
 * inner folder had to be created, so an existing saved.txt keeps its best score.
 */
public static String  _createfolders() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/dogCatcher"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/dogCatcher");
// start with a best score of 0
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (0)}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/dogCatcher/saved.txt",_list1);
 };
 };
return "";
}
/**
 * Shows the end-of-round panel by centring it over the game panel and setting msg.active, which
 * blocks touches in _acsf_touch. It then redraws the best score on the lblScore canvas as a column
 * of digit bitmaps, after clearing it to transparent.
 */
public static String  _displaymessagepanel() throws Exception{
int _i = 0;
float _k = 0f;
String _tmpstr = "";
int _digit = 0;
mostCurrent._msg.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._msg.pnl.setLeft((int) ((mostCurrent._game.pnl.getWidth()-mostCurrent._msg.pnl.getWidth())/(double)2));
mostCurrent._msg.cvsScore.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tmpstr = BA.NumberToString(mostCurrent._score.best);
// digit height, limited to the label width
_k = (float) (mostCurrent._msg.lblScore.getHeight()/(double)_tmpstr.length());
if (_k>mostCurrent._msg.lblScore.getWidth()) { 
_k = (float) (mostCurrent._msg.lblScore.getWidth());};
mostCurrent._msg.tRect.setTop((int) ((mostCurrent._msg.lblScore.getHeight()-(_tmpstr.length()*_k))/(double)2));
mostCurrent._msg.tRect.setBottom((int) (mostCurrent._msg.tRect.getTop()+_k));
// draw the digits top to bottom
for (_i = 0; _i < _tmpstr.length(); _i++) {
// Subtracting the code of '0' turns each decimal character into a 0-9 index into score.bmp.
_digit = (int) (anywheresoftware.b4a.keywords.Common.Asc(_tmpstr.charAt(_i))-48);
mostCurrent._msg.cvsScore.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmp[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
mostCurrent._msg.tRect.setTop(mostCurrent._msg.tRect.getBottom());
mostCurrent._msg.tRect.setBottom((int) (mostCurrent._msg.tRect.getBottom()+_k));
 }
mostCurrent._msg.lblScore.Invalidate();
mostCurrent._msg.pnl.BringToFront();
return "";
}
/**
 * Msgbox2 waits for the answer. Yes shows the interstitial when ads are on and queues _exitgame2
 * as a delayed call. Any other answer only requests a new interstitial when ads are on.
 */
public static String  _exitgame() throws Exception{
int _result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Exit Dog Catcher!","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_showads) { 
mostCurrent._mwad.Show(mostCurrent.activityBA);};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,main.getObject(),"exitGame2");
 }else {
if (_showads) { 
mostCurrent._mwad.LoadAd(mostCurrent.activityBA);};
 };
return "";
}
/**
 * Releases all six players before ExitApplication ends the process.
 */
public static String  _exitgame2() throws Exception{
_releasesounds();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Switches a caged dog to a one-shot explosion: frame 0, not looping, and maxFrames taken from the
 * 12 explosion bitmaps. _acsf_draw then draws explosion frames, and _animatesprite deactivates the
 * sprite after the last one.
 */
public static String  _explodesprite(main._spritetype _sp) throws Exception{
_playsound(_mdp.boom);
_sp.status = mostCurrent._statusdata.EXPLODE;
_sp.frame = (int) (0);
_sp.looping = anywheresoftware.b4a.keywords.Common.False;
_sp.maxFrames = mostCurrent._bmpexplode.length;
return "";
}
/**
 * Hit-tests the touch against active FREE sprites in array order. A dog is caged and a cat ends
 * the round. Caged or exploding sprites ignore taps.
 */
public static String  _getanimal(int _x,int _y) throws Exception{
int _i = 0;
for (_i = 0; _i < mostCurrent._sp.length; _i++) {
if (mostCurrent._sp[_i].active) { 
if (mostCurrent._sp[_i].status==mostCurrent._statusdata.FREE) { 
// The bounds are strict, so a touch exactly on an edge misses. Example: with left 100 and right
// 200, x = 100 misses and x = 101 hits.
if ((_x>mostCurrent._sp[_i].tRect.getLeft() && _x<mostCurrent._sp[_i].tRect.getRight()) && (_y>mostCurrent._sp[_i].tRect.getTop() && _y<mostCurrent._sp[_i].tRect.getBottom())) { 
if (mostCurrent._sp[_i].spType==mostCurrent._statusdata.sDOG) { 
_cagesprite(mostCurrent._sp[_i]);
 }else {
// touching a cat ends the game
_activatekill();
 };
// only the first hit counts
_i = mostCurrent._sp.length;
 };
 };
 };
 }
return "";
}

/**
 * Runs _process_globals at most once per process and turns its checked exception into a
 * RuntimeException, so a failure surfaces during afterFirstLayout.
 */
public static void initializeProcessGlobals() {
  if (processGlobalsRun == false) {
      processGlobalsRun = true;
    try {
        main._process_globals();
    }
    catch (Exception e) {
		throw new RuntimeException(e);
	}
  }
}
/**
 * Runs on every activity creation, before activity_create. It rebuilds all per-instance objects
 * and arrays: 15 sprites, 10 dogs, 10 cats and 12 explosion frames. _mdp and _phonedata, being
 * process globals, are left alone. The flags are reset to false here and set again in _initapp.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._mwad = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
_showads = false;
_slideme = false;
_opera = false;
_amazon = false;
_aptoide = false;
_mobango = false;
_appzumbi = false;
_androidpit = false;
mostCurrent._screen = new main._screendata();
mostCurrent._score = new main._scoretype();
mostCurrent._msg = new main._msgtype();
mostCurrent._sp = new main._spritetype[(int) (15)];
for (int i = 0; i < mostCurrent._sp.length; i++) {
mostCurrent._sp[i] = new main._spritetype();
}
// sprite wiggle offsets
_wiggledx = new int[(int) (4)];
_wiggledy = new int[(int) (4)];
mostCurrent._game = new main._gametype();
mostCurrent._dog = new main._animaltype[(int) (10)];
for (int i = 0; i < mostCurrent._dog.length; i++) {
mostCurrent._dog[i] = new main._animaltype();
}
mostCurrent._cat = new main._animaltype[(int) (10)];
for (int i = 0; i < mostCurrent._cat.length; i++) {
mostCurrent._cat[i] = new main._animaltype();
}
mostCurrent._statusdata = new main._statustype();
mostCurrent._bmpcagefront = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpcageback = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpexplode = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (12)];
for (int i = 0; i < mostCurrent._bmpexplode.length; i++) {
mostCurrent._bmpexplode[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
return "";
}
/**
 * True while some instance is between onCreate or onResume and onPause.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

/**
 * Loads every animal's frames from assets named by kind, animal index and frame index, and sets
 * its size and speed range. Dogs are drawn at 1.5 times their bitmap size. Dogs move between scale
 * and 2 * scale units per move and cats between scale / 2 and scale, before three kinds are raised
 * to 1.5 to 3 times scale.
 */
public static String  _initanimaldata() throws Exception{
int _i = 0;
int _j = 0;
// One loop initializes both kinds because each array has 10 entries.
for (_i = 0; _i < mostCurrent._dog.length; _i++) {
mostCurrent._dog[_i].Initialize();
mostCurrent._cat[_i].Initialize();
 }
// Frame counts must not exceed the 12 bmp slots that _animaltype.Initialize allocates. The largest
// count here is 12.
mostCurrent._dog[(int) (0)].maxFrames = (int) (2);
mostCurrent._dog[(int) (1)].maxFrames = (int) (4);
mostCurrent._dog[(int) (2)].maxFrames = (int) (4);
mostCurrent._dog[(int) (3)].maxFrames = (int) (7);
mostCurrent._dog[(int) (4)].maxFrames = (int) (6);
mostCurrent._dog[(int) (5)].maxFrames = (int) (3);
mostCurrent._dog[(int) (6)].maxFrames = (int) (5);
mostCurrent._dog[(int) (7)].maxFrames = (int) (2);
mostCurrent._dog[(int) (8)].maxFrames = (int) (8);
mostCurrent._dog[(int) (9)].maxFrames = (int) (7);
mostCurrent._cat[(int) (0)].maxFrames = (int) (6);
mostCurrent._cat[(int) (1)].maxFrames = (int) (6);
mostCurrent._cat[(int) (2)].maxFrames = (int) (12);
mostCurrent._cat[(int) (3)].maxFrames = (int) (4);
mostCurrent._cat[(int) (4)].maxFrames = (int) (5);
mostCurrent._cat[(int) (5)].maxFrames = (int) (12);
mostCurrent._cat[(int) (6)].maxFrames = (int) (12);
mostCurrent._cat[(int) (7)].maxFrames = (int) (8);
mostCurrent._cat[(int) (8)].maxFrames = (int) (4);
mostCurrent._cat[(int) (9)].maxFrames = (int) (12);
for (_i = 0; _i < mostCurrent._dog.length; _i++) {
for (_j = 0; _j < mostCurrent._dog[_i].maxFrames; _j++) {
mostCurrent._dog[_i].bmp[_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dog-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_j)+".png");
mostCurrent._dog[_i].aType = mostCurrent._statusdata.sDOG;
 }
for (_j = 0; _j < mostCurrent._cat[_i].maxFrames; _j++) {
mostCurrent._cat[_i].bmp[_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cat-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_j)+".png");
mostCurrent._cat[_i].aType = mostCurrent._statusdata.sCAT;
 }
// Example: a 1280-pixel-wide screen gives scale 40, so an 80x60 dog bitmap becomes a 120x90 sprite
// with a stride range of 40 to 80.
mostCurrent._dog[_i].width = (int) ((mostCurrent._dog[_i].bmp[(int) (0)].getWidth())*1.5);
mostCurrent._dog[_i].height = (int) ((mostCurrent._dog[_i].bmp[(int) (0)].getHeight())*1.5);
mostCurrent._dog[_i].minStride = mostCurrent._screen.scale;
mostCurrent._dog[_i].maxStride = (float) (mostCurrent._screen.scale*2);
mostCurrent._dog[_i].index = _i;
mostCurrent._cat[_i].width = mostCurrent._cat[_i].bmp[(int) (0)].getWidth();
mostCurrent._cat[_i].height = mostCurrent._cat[_i].bmp[(int) (0)].getHeight();
mostCurrent._cat[_i].minStride = (float) ((mostCurrent._screen.scale)/(double)2);
mostCurrent._cat[_i].maxStride = mostCurrent._screen.scale;
mostCurrent._cat[_i].index = _i;
 }
// faster animals
mostCurrent._dog[(int) (0)].minStride = (float) ((mostCurrent._screen.scale)*1.5);
mostCurrent._dog[(int) (0)].maxStride = (float) ((mostCurrent._screen.scale)*3);
mostCurrent._dog[(int) (3)].minStride = (float) ((mostCurrent._screen.scale)*1.5);
mostCurrent._dog[(int) (3)].maxStride = (float) ((mostCurrent._screen.scale)*3);
mostCurrent._cat[(int) (7)].minStride = (float) ((mostCurrent._screen.scale)*1.5);
mostCurrent._cat[(int) (7)].maxStride = (float) ((mostCurrent._screen.scale)*3);
return "";
}
/**
 * Initializes in dependency order. Screen metrics precede the panels sized from them, status codes
 * precede the animal types, score data precedes loading the best score, and the sprite pool and
 * animals precede the first round. The message panel is shown straight after _initnewgame, so that
 * round plays behind it until the player presses Play.
 */
public static String  _initapp() throws Exception{
// Overrides the false set in _globals. _initscreen reads this next, so the ordering matters.
_showads = anywheresoftware.b4a.keywords.Common.True;
// which store the "more apps" button opens
_slideme = anywheresoftware.b4a.keywords.Common.False;
_opera = anywheresoftware.b4a.keywords.Common.False;
_amazon = anywheresoftware.b4a.keywords.Common.False;
_aptoide = anywheresoftware.b4a.keywords.Common.False;
_mobango = anywheresoftware.b4a.keywords.Common.True;
_appzumbi = anywheresoftware.b4a.keywords.Common.False;
_androidpit = anywheresoftware.b4a.keywords.Common.False;
_initsounds();
_initscreen();
_initstatusdata();
_initbitmaps();
_initwiggledata();
_initgamedata();
_initmsgdata();
_initscoredata();
// Has to follow _initscoredata, because score.Initialize resets best to 0.
_loadhighscores();
_initspritedata();
_initanimaldata();
_initnewgame();
_displaymessagepanel();
_mdp.bg.Play();
return "";
}
/**
 * Loads the cage front and back and the 12 explosion frames, numbered 0 to 11, from assets.
 */
public static String  _initbitmaps() throws Exception{
int _i = 0;
mostCurrent._bmpcagefront.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cage-front.png");
mostCurrent._bmpcageback.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cage-back.png");
for (_i = 0; _i < mostCurrent._bmpexplode.length; _i++) {
mostCurrent._bmpexplode[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fw223-"+BA.NumberToString(_i)+".png");
 }
return "";
}
/**
 * Adds two panels covering the screen below a 50 dip strip that matches the banner height: pnlBG
 * with the background image, and pnl on top holding the accelerated surface sized to it. pnl's
 * width and height are read right after AddView to size the surface and seed range. The 30 ms game
 * timer is only created here; _initnewgame enables it.
 */
public static String  _initgamedata() throws Exception{
mostCurrent._game.Initialize();
mostCurrent._game.pnlBG.Initialize(mostCurrent.activityBA,"pnlBG");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._game.pnlBG.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._game.pnlBG.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lanscape-per.jpg").getObject()));
mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._game.pnl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._game.acsf.Initialize(mostCurrent.activityBA,"acsf",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.acsf.getObject()),(int) (0),(int) (0),mostCurrent._game.pnl.getWidth(),mostCurrent._game.pnl.getHeight());
mostCurrent._game.pnl.BringToFront();
mostCurrent._game.tmr.Initialize(processBA,"tmrGame",(long) (30));
// cat/dog speed
mostCurrent._game.moveAnimalsTick = (long) (70);
// initial seed timer
mostCurrent._game.seedAnimalDefault = (long) (900);
mostCurrent._game.seedAnimalTick = mostCurrent._game.seedAnimalDefault;
mostCurrent._game.seedMinX = (int) (0);
mostCurrent._game.seedMaxX = (int) ((mostCurrent._game.pnl.getWidth())*.75);
mostCurrent._game.seedDifferenceX = (int) ((mostCurrent._game.seedMaxX-mostCurrent._game.seedMinX));
return "";
}
/**
 * Builds the message panel at a third of the game panel's width and height, placed past the right
 * edge. It holds a column of four square buttons and, in a second column, the high-score image
 * with the score label beneath it. Cells are a third of the panel width, and the horizontal gap is
 * a third of a cell.
 */
public static String  _initmsgdata() throws Exception{
float _imgcellwidth = 0f;
float _imggap = 0f;
float _btnvgap = 0f;
float _btntop = 0f;
int _i = 0;
mostCurrent._msg.Initialize();
mostCurrent._msg.pnl.Initialize(mostCurrent.activityBA,"pnlMsg");
// starts off screen
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._msg.pnl.getObject()),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight()/(double)3),(int) (mostCurrent._game.pnl.getWidth()/(double)3),(int) (mostCurrent._game.pnl.getHeight()/(double)3));
mostCurrent._msg.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg556.png").getObject()));
_imgcellwidth = (float) ((mostCurrent._msg.pnl.getWidth()/(double)3));
_imggap = (float) ((_imgcellwidth/(double)3));
// Example: a 720x1230 game panel gives a 240x410 panel, cell 80, gap about 26.7 and vertical gap
// (410 - 320) / 5 = 18, so the buttons sit at tops 18, 116, 214 and 312.
_btnvgap = (float) ((mostCurrent._msg.pnl.getHeight()-((_imgcellwidth)*4))/(double)5);
mostCurrent._msg.lbl.Initialize(mostCurrent.activityBA,"lblMsg");
mostCurrent._msg.pnl.AddView((android.view.View)(mostCurrent._msg.lbl.getObject()),(int) (_imggap+_imggap+_imgcellwidth),(int) (_imggap),(int) (_imgcellwidth),(int) ((mostCurrent._msg.pnl.getHeight()-_imggap-_imggap)*.75));
mostCurrent._msg.lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._msg.lbl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bmpHighScore.png").getObject()));
mostCurrent._msg.lblScore.Initialize(mostCurrent.activityBA,"lblMsgScore");
mostCurrent._msg.pnl.AddView((android.view.View)(mostCurrent._msg.lblScore.getObject()),(int) (_imggap+_imggap+_imgcellwidth),(int) (mostCurrent._msg.lbl.getTop()+mostCurrent._msg.lbl.getHeight()),(int) (_imgcellwidth),(int) ((mostCurrent._msg.pnl.getHeight()-_imggap-_imggap)*.25));
// The score digits are drawn on a canvas over lblScore. tRect spans the label's full width, and
// its top and bottom are set on every redraw.
mostCurrent._msg.cvsScore.Initialize((android.view.View)(mostCurrent._msg.lblScore.getObject()));
mostCurrent._msg.tRect.Initialize((int) (0),(int) (0),mostCurrent._msg.lblScore.getWidth(),(int) (0));
// buttons stacked vertically, evenly spaced
_btntop = _btnvgap;
for (_i = 0; _i < mostCurrent._msg.btn.length; _i++) {
mostCurrent._msg.btn[_i].Initialize(mostCurrent.activityBA,"btnMsg");
mostCurrent._msg.pnl.AddView((android.view.View)(mostCurrent._msg.btn[_i].getObject()),(int) (_imggap),(int) (_btntop),(int) (_imgcellwidth),(int) (_imgcellwidth));
// The tag is the button's index, which _btnmsg_click switches on.
mostCurrent._msg.btn[_i].setTag(_i);
mostCurrent._msg.btn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btntop = (float) (_btntop+_imgcellwidth+_btnvgap);
 }
mostCurrent._msg.btn[(int) (0)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnExit.png").getObject()));
mostCurrent._msg.btn[(int) (1)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnSound.png").getObject()));
mostCurrent._msg.btn[(int) (2)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnWazumbi.png").getObject()));
mostCurrent._msg.btn[(int) (3)].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnPlay.png").getObject()));
return "";
}
public static String  _initnewgame() throws Exception{
int _i = 0;
// clear all sprites for the new game
_resetsprites();
_resetgame();
// initial animals
for (_i = 0; _i <= 4; _i++) {
// Back-dating the last seed time by 2000 ms passes the 900 ms check in _seedanimal, so each of the
// five passes places one animal. Each call stamps the time anew, which is why it is back-dated
// again every pass.
mostCurrent._game.seedAnimalTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-2000L;
_seedanimal();
 }
// Restarting both clocks makes the timer-driven seeding and movement wait a full interval from
// now.
mostCurrent._game.seedAnimalTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._game.moveAnimalsTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._game.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the score panel near the bottom right, with its canvas and the ten digit bitmaps. It also
 * creates the 1500 ms kill-delay timer and the lblNooo image, which starts past the right edge and
 * is vertically centred on the game panel.
 */
public static String  _initscoredata() throws Exception{
int _i = 0;
mostCurrent._score.Initialize();
mostCurrent._score.pnl.Initialize(mostCurrent.activityBA,"pnlScore");
// Example: with a 1280x670 game panel and scale 40, the panel's left is 1280 - 140 = 1140, its
// width 120, its top 536 and its height 127.
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._score.pnl.getObject()),(int) (mostCurrent._game.pnl.getWidth()-(3.5*mostCurrent._screen.scale)),(int) ((mostCurrent._game.pnl.getHeight())*.8),(int) ((3)*mostCurrent._screen.scale),(int) ((mostCurrent._game.pnl.getHeight())*.19));
mostCurrent._score.cvs.Initialize((android.view.View)(mostCurrent._score.pnl.getObject()));
mostCurrent._score.tRect.Initialize((int) (0),(int) (0),mostCurrent._score.pnl.getWidth(),(int) (0));
mostCurrent._score.tmrKillDelay.Initialize(processBA,"tmrKillDelay",(long) (1500));
// digit bitmaps 0-9
for (_i = 0; _i <= 9; _i++) {
mostCurrent._score.bmp[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stone-"+BA.NumberToString(_i)+"-R.png");
 }
mostCurrent._score.lblNooo.Initialize(mostCurrent.activityBA,"lblNooo");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._score.lblNooo.getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._game.pnl.getWidth()/(double)4),(int) (mostCurrent._game.pnl.getHeight()/(double)2));
mostCurrent._score.lblNooo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._score.lblNooo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img334.png").getObject()));
mostCurrent._score.lblNooo.setTop((int) ((mostCurrent._game.pnl.getHeight()-mostCurrent._score.lblNooo.getHeight())/(double)2));
return "";
}
/**
 * Takes the device layout size in pixels. scale is one thirty-second of the width, for example
 * 1280 / 32 = 40, and all animal sizes and speeds derive from it. With ads on, a 320x50 dip banner
 * is centred at the top and an interstitial is requested.
 */
public static String  _initscreen() throws Exception{
mostCurrent._screen.x = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
mostCurrent._screen.y = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
mostCurrent._screen.scale = (float) ((mostCurrent._screen.x/(double)32));
if (_showads) { 
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_BANNER_AD_UNIT_ID");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (mostCurrent._screen.x/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
mostCurrent._mwad.Initialize(mostCurrent.activityBA,"mwadi","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._mwad.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Turns sound on and loads six players from assets. Event prefixes such as "mdpBG" tie completion
 * events to subs like _mdpbg_complete. Background music plays at 30% on both channels.
 */
public static String  _initsounds() throws Exception{
_mdp.Initialize();
_mdp.active = anywheresoftware.b4a.keywords.Common.True;
_mdp.boom.Initialize2(processBA,"mdpBoom");
_mdp.boom.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boom443.ogg");
_mdp.mCat.Initialize2(processBA,"mdpmCat");
_mdp.mCat.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cat5.ogg");
_mdp.click.Initialize2(processBA,"mdpClick");
_mdp.click.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bark5.ogg");
_mdp.win.Initialize2(processBA,"mdpWin");
_mdp.win.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"howl.ogg");
_mdp.mDog.Initialize2(processBA,"mdpmDog");
_mdp.mDog.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dog4.ogg");
_mdp.bg.Initialize2(processBA,"mdpBG");
_mdp.bg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Fun in a Bottle.mp3");
_mdp.bg.SetVolume((float) (0.30),(float) (0.30));
return "";
}
/**
 * Gives every pool slot an empty rect and the same wiggle settings: 4 frames per loop, 3 loops, a
 * 20 ms step and a 1000 ms delay before shaking.
 */
public static String  _initspritedata() throws Exception{
int _i = 0;
for (_i = 0; _i < mostCurrent._sp.length; _i++) {
mostCurrent._sp[_i].Initialize();
mostCurrent._sp[_i].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._sp[_i].wiggle.Initialize();
mostCurrent._sp[_i].wiggle.maxFrames = (int) (4);
mostCurrent._sp[_i].wiggle.maxLoops = (int) (3);
mostCurrent._sp[_i].wiggle.tick = (long) (20);
mostCurrent._sp[_i].wiggle.beginTick = (long) (1000);
 }
return "";
}
/**
 * Assigns distinct codes in place of the zeros from _statustype.Initialize. Statuses use 0 to 2
 * and types use 10 and 11.
 */
public static String  _initstatusdata() throws Exception{
mostCurrent._statusdata.Initialize();
mostCurrent._statusdata.CAGED = (int) (0);
mostCurrent._statusdata.FREE = (int) (1);
mostCurrent._statusdata.EXPLODE = (int) (2);
mostCurrent._statusdata.sCAT = (int) (10);
mostCurrent._statusdata.sDOG = (int) (11);
return "";
}
/**
 * One loop of offsets sums to -1 in x and +1 in y. _animatecagedsprite relies on those sums when
 * it corrects the position at the end of each loop.
 */
public static String  _initwiggledata() throws Exception{
_wiggledx[(int) (0)] = (int) (-1);
_wiggledx[(int) (1)] = (int) (2);
_wiggledx[(int) (2)] = (int) (0);
_wiggledx[(int) (3)] = (int) (-2);
_wiggledy[(int) (0)] = (int) (-1);
_wiggledy[(int) (1)] = (int) (0);
_wiggledy[(int) (2)] = (int) (2);
_wiggledy[(int) (3)] = (int) (0);
return "";
}
public static String  _killsprite(main._spritetype _sp) throws Exception{
return "";
}
/**
 * Reads the first entry of saved.txt as the best score, the one-element list that _createfolders
 * or _savescores writes. It runs only when external storage is writable; otherwise best stays at
 * 0.
 */
public static String  _loadhighscores() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/dogCatcher/saved.txt"));
mostCurrent._score.best = (int) (BA.ObjectToNumber(_list1.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.Log("score.best: "+BA.NumberToString(mostCurrent._score.best));
 };
return "";
}
public static String  _mdpbg_complete() throws Exception{
// loop the background music
_playsound(_mdp.bg);
return "";
}
/**
 * Runs its body at most once per moveAnimalsTick (70 ms). Caged sprites wiggle, exploding ones
 * animate, and FREE ones animate and fall by dY * strideDY. Horizontal movement is dX * strideDX,
 * which stays 0 because both are set to 0. A sprite whose top passes the panel's bottom becomes
 * inactive. Example: dY 50 with strideDY 1.1 falls 55 pixels per move.
 */
public static String  _movesprites() throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._game.moveAnimalsTimeLast>=mostCurrent._game.moveAnimalsTick) { 
mostCurrent._game.moveAnimalsTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// move animals
for (_i = 0; _i < mostCurrent._sp.length; _i++) {
if (mostCurrent._sp[_i].active) { 
if (mostCurrent._sp[_i].status==mostCurrent._statusdata.CAGED) { 
_animatecagedsprite(mostCurrent._sp[_i]);
 }else if(mostCurrent._sp[_i].status==mostCurrent._statusdata.EXPLODE) { 
_animatesprite(mostCurrent._sp[_i]);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sp[_i].active)) { 
_killsprite(mostCurrent._sp[_i]);};
 }else {
_animatesprite(mostCurrent._sp[_i]);
mostCurrent._sp[_i].tRect.setTop((int) (mostCurrent._sp[_i].tRect.getTop()+mostCurrent._sp[_i].dY*mostCurrent._game.strideDY));
mostCurrent._sp[_i].tRect.setBottom((int) (mostCurrent._sp[_i].tRect.getTop()+mostCurrent._sp[_i].height));
mostCurrent._sp[_i].tRect.setLeft((int) (mostCurrent._sp[_i].tRect.getLeft()+mostCurrent._sp[_i].dX*mostCurrent._game.strideDX));
mostCurrent._sp[_i].tRect.setRight((int) (mostCurrent._sp[_i].tRect.getLeft()+mostCurrent._sp[_i].width));
// gone past the bottom
if (mostCurrent._sp[_i].tRect.getTop()>=mostCurrent._game.pnl.getHeight()) { 
mostCurrent._sp[_i].active = anywheresoftware.b4a.keywords.Common.False;};
 };
 }
 }
 };
return "";
}
/**
 * Plays only while sound is on. A player that is still playing is rewound to 0 first, so rapid
 * repeats restart the effect.
 */
public static String  _playsound(anywheresoftware.b4a.objects.MediaPlayerWrapper _m) throws Exception{
if (_mdp.active==anywheresoftware.b4a.keywords.Common.True) { 
// restart if already playing
if (_m.IsPlaying()) { 
_m.setPosition((int) (0));};
_m.Play();
 };
return "";
}
/**
 * Creates the process-lifetime objects. Runs once, through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_phonedata = new anywheresoftware.b4a.phone.Phone();
_mdp = new main._mdptype();
return "";
}
/**
 * Releases all six players. Any later playback would need _initsounds again.
 */
public static String  _releasesounds() throws Exception{
_mdp.boom.Release();
_mdp.mCat.Release();
_mdp.click.Release();
_mdp.win.Release();
_mdp.mDog.Release();
_mdp.bg.Release();
return "";
}
/**
 * Starts a round at base speed: no horizontal stride, vertical multiplier 1 and the default 900 ms
 * seed interval.
 */
public static String  _resetgame() throws Exception{
mostCurrent._game.strideDX = (int) (0);
mostCurrent._game.strideDY = (float) (1);
mostCurrent._game.seedAnimalTick = mostCurrent._game.seedAnimalDefault;
_resetscore();
return "";
}
public static String  _resetscore() throws Exception{
// updateScore below brings the score to 0
mostCurrent._score.current = (int) (-1);
// Stopping the kill timer keeps a pending tick from reopening the panel in the new round, and
// clearing killActive re-enables touches.
mostCurrent._score.tmrKillDelay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._score.killActive = anywheresoftware.b4a.keywords.Common.False;
// move off screen
mostCurrent._score.lblNooo.setLeft((int) (mostCurrent._screen.x));
_updatescore();
return "";
}
/**
 * Frees every pool slot. The rects keep their old positions until the slot is reseeded.
 */
public static String  _resetsprites() throws Exception{
int _i = 0;
for (_i = 0; _i < mostCurrent._sp.length; _i++) {
mostCurrent._sp[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
return "";
}
/**
 * Stores best as a one-element list, the format _loadhighscores and _createfolders use. Nothing is
 * written when storage is not writable.
 */
public static String  _savescores() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{mostCurrent._score.best}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/dogCatcher/saved.txt",_list1);
 };
return "";
}
/**
 * At most once per seedAnimalTick, places one random animal in the first inactive pool slot, just
 * above the top edge at a random x in the left half of the panel. When all 15 slots are active the
 * animal is dropped, but the timestamp still advances, so the next try waits a full tick.
 */
public static String  _seedanimal() throws Exception{
main._animaltype _atmp = null;
int _index = 0;
int _i = 0;
float _x = 0f;
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._game.seedAnimalTimeLast>=mostCurrent._game.seedAnimalTick) { 
// Rnd excludes its upper bound, so index is 0 to 9 and valid for both arrays.
_index = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._cat.length);
// 35% cats, the rest dogs
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (100))<35) { 
_atmp = mostCurrent._cat[_index];}
else {
_atmp = mostCurrent._dog[_index];};
for (_i = 0; _i < mostCurrent._sp.length; _i++) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sp[_i].active)) { 
mostCurrent._sp[_i].index = _index;
_x = (float) (anywheresoftware.b4a.keywords.Common.Rnd(mostCurrent._game.seedMinX,(int) ((mostCurrent._game.pnl.getWidth())/(double)2)));
mostCurrent._sp[_i].height = _atmp.height;
mostCurrent._sp[_i].width = _atmp.width;
// start just above the top edge
mostCurrent._sp[_i].tRect.setTop((int) (-mostCurrent._sp[_i].height));
mostCurrent._sp[_i].tRect.setBottom((int) (mostCurrent._sp[_i].tRect.getTop()+mostCurrent._sp[_i].height));
mostCurrent._sp[_i].tRect.setLeft((int) (_x));
mostCurrent._sp[_i].tRect.setRight((int) (mostCurrent._sp[_i].tRect.getLeft()+mostCurrent._sp[_i].width));
mostCurrent._sp[_i].wiggle.oX = (float) (mostCurrent._sp[_i].width*.025);
mostCurrent._sp[_i].wiggle.oY = (float) (mostCurrent._sp[_i].height*.025);
// A random start frame keeps animals of the same kind out of step.
mostCurrent._sp[_i].frame = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_atmp.maxFrames);
mostCurrent._sp[_i].maxFrames = _atmp.maxFrames;
mostCurrent._sp[_i].dX = (float) (0);
// The stride range is truncated to int and the upper bound is excluded. Example: a dog range of 40
// to 80 gives dY between 40 and 79.
mostCurrent._sp[_i].dY = anywheresoftware.b4a.keywords.Common.Rnd((int) (_atmp.minStride),(int) (_atmp.maxStride));
mostCurrent._sp[_i].looping = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._sp[_i].spType = _atmp.aType;
mostCurrent._sp[_i].status = mostCurrent._statusdata.FREE;
mostCurrent._sp[_i].active = anywheresoftware.b4a.keywords.Common.True;
// one animal per seed tick
_i = mostCurrent._sp.length;
 };
 }
// Resorting after every seed keeps array order following the left edge, which both drawing and
// hit-testing rely on.
_sortdraworder();
mostCurrent._game.seedAnimalTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
return "";
}
public static String  _sortdraworder() throws Exception{
int _i = 0;
int _j = 0;
int _k = 0;
main._spritetype _tmpsprite = null;
// bubble sort of the sprites by their left edge
_j = 1;
_k = (int) (mostCurrent._sp.length-1);
while (_j==1) {
_j = (int) (0);
for (_i = 1; _i <= _k; _i++) {
if ((mostCurrent._sp[(int) (_i-1)].tRect.getLeft()>mostCurrent._sp[_i].tRect.getLeft())) { 
_tmpsprite = mostCurrent._sp[(int) (_i-1)];
mostCurrent._sp[(int) (_i-1)] = mostCurrent._sp[_i];
mostCurrent._sp[_i] = _tmpsprite;
_j = (int) (1);
};
 }
_k = (int) (_k-1);
 }
;
return "";
}
/**
 * Every 30 ms this seeds, moves and then invalidates the surface, which triggers _acsf_draw. It
 * keeps running while the message panel is shown.
 */
public static String  _tmrgame_tick() throws Exception{
_seedanimal();
_movesprites();
mostCurrent._game.acsf.Invalidate();
return "";
}
/**
 * Fires once after the 1500 ms kill delay, because it disables its own timer. It hides lblNooo
 * past the right edge and shows the message panel.
 */
public static String  _tmrkilldelay_tick() throws Exception{
mostCurrent._score.lblNooo.setLeft((int) (mostCurrent._screen.x));
mostCurrent._score.tmrKillDelay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_displaymessagepanel();
return "";
}
/**
 * Flips the sound-on flag that gates every effect in _playsound. Background music resumes when
 * sound is switched on and pauses when it is switched off.
 */
public static String  _togglesound() throws Exception{
_mdp.active = anywheresoftware.b4a.keywords.Common.Not(_mdp.active);
if (_mdp.active==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sound effects are ENABLED!",anywheresoftware.b4a.keywords.Common.False);
_playsound(_mdp.bg);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sounds effects are DISABLED!",anywheresoftware.b4a.keywords.Common.False);
_mdp.bg.Pause();
 };
return "";
}
/**
 * Adds one point and redraws the score as a column of digits, in the same way _displaymessagepanel
 * does. At 10, 20, 30 and so on, the fall multiplier grows by 10%, and the seed interval shrinks
 * by 5% while it is above 50 ms. Example: 900 becomes 855 and then 812. Zero is skipped, so the -1
 * to 0 step in _resetscore does not speed anything up.
 */
public static String  _updatescore() throws Exception{
int _i = 0;
float _k = 0f;
String _tmpstr = "";
int _digit = 0;
mostCurrent._score.current = (int) (mostCurrent._score.current+1);
// speed up every 10 points
if (mostCurrent._score.current>0 && mostCurrent._score.current%10==0) { 
mostCurrent._game.strideDY = (float) (mostCurrent._game.strideDY*1.1);
if (mostCurrent._game.seedAnimalTick>50) { 
mostCurrent._game.seedAnimalTick = (long) (mostCurrent._game.seedAnimalTick*.95);
 };
 };
_tmpstr = BA.NumberToString(mostCurrent._score.current);
// digit height, limited to the panel width
_k = (float) (mostCurrent._score.pnl.getHeight()/(double)_tmpstr.length());
if (_k>mostCurrent._score.pnl.getWidth()) { 
_k = (float) (mostCurrent._score.pnl.getWidth());};
mostCurrent._score.tRect.setTop((int) ((mostCurrent._score.pnl.getHeight()-(_tmpstr.length()*_k))/(double)2));
mostCurrent._score.tRect.setBottom((int) (mostCurrent._score.tRect.getTop()+_k));
mostCurrent._score.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
for (_i = 0; _i < _tmpstr.length(); _i++) {
_digit = (int) (anywheresoftware.b4a.keywords.Common.Asc(_tmpstr.charAt(_i))-48);
mostCurrent._score.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmp[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._score.tRect.getObject()));
mostCurrent._score.tRect.setTop(mostCurrent._score.tRect.getBottom());
mostCurrent._score.tRect.setBottom((int) (mostCurrent._score.tRect.getBottom()+_k));
 }
mostCurrent._score.pnl.Invalidate();
return "";
}
/**
 * After the player confirms, this opens a browser on the first store flag that is true, checked in
 * a fixed order. With the flags _initapp sets, the _mobango branch is taken. Any other answer does
 * nothing.
 */
public static String  _wazumbiclick() throws Exception{
int _result = 0;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pin = null;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("","Check out more apps by ExampleSoft!","Go for it!","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_pin = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
if (_slideme) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("http://slideMe.org/applications/examplesoft"));
 }else if(_opera) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("http://apps.opera.com/en_us/catalog.php?vendor_id=000000"));
 }else if(_amazon) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("http://www.amazon.com/gp/mas/dl/android?s=ExampleSoft"));
 }else if(_aptoide) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("http://examplesoft.aptoide.com"));
 }else if(_mobango) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("http://www.mobango.com/examplesoft/?search=advsearch&ck=search&q=examplesoft&type=search"));
 }else if(_appzumbi) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("https://appstore.example/index.php?source=1009&key=examplesoft"));
 }else if(_androidpit) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("http://www.androidpit.com/en/android/developers?st=examplesoft"));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pin.OpenBrowser("http://play.google.com/store/search?q=examplesoft"));
 };
 };
return "";
}

/**
 * Sound players for effects and music, plus active, which means sound is on. Initialize creates
 * empty wrappers with sound off; _initsounds loads them and switches sound on.
 */
public static class _mdptype {
    public boolean IsInitialized;
    public boolean active;
    public MediaPlayerWrapper bg;
    public MediaPlayerWrapper boom;
    public MediaPlayerWrapper click;
    public MediaPlayerWrapper mCat;
    public MediaPlayerWrapper mDog;
    public MediaPlayerWrapper win;
    public void Initialize() {
        IsInitialized = true;
        active = false;
        mCat = new MediaPlayerWrapper();
        click = new MediaPlayerWrapper();
        boom = new MediaPlayerWrapper();
        win = new MediaPlayerWrapper();
        mDog = new MediaPlayerWrapper();
        bg = new MediaPlayerWrapper();
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Status and type codes for sprites. Initialize sets all of them to 0, so comparisons between them
 * only distinguish states after _initstatusdata.
 */
public static class _statustype {
    public int CAGED;
    public int EXPLODE;
    public int FREE;
    public boolean IsInitialized;
    public int sCAT;
    public int sDOG;
    public void Initialize() {
        IsInitialized = true;
        FREE = 0;
        CAGED = 0;
        EXPLODE = 0;
        sCAT = 0;
        sDOG = 0;
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Template for one animal kind. bmp has a fixed 12 slots, which caps maxFrames, and aType holds
 * the sDOG or sCAT code copied into sprites.
 */
public static class _animaltype {
    public boolean IsInitialized;
    public int aType;
    public CanvasWrapper.BitmapWrapper[] bmp;
    public int frame;
    public int height;
    public int index;
    public int maxFrames;
    public float maxStride;
    public float minStride;
    public int width;
    public void Initialize() {
        IsInitialized = true;
        bmp = new CanvasWrapper.BitmapWrapper[12];
        int length = bmp.length;
        for (int i = 0; i < length; i++) {
            bmp[i] = new CanvasWrapper.BitmapWrapper();
        }
        index = 0;
        width = 0;
        height = 0;
        frame = 0;
        minStride = 0.0F;
        maxStride = 0.0F;
        maxFrames = 0;
        aType = 0;
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Shared game state: the two panels, the drawing surface, the 30 ms timer, and the millisecond
 * clocks and intervals that pace seeding and movement.
 */
public static class _gametype {
    public boolean IsInitialized;
    public AcceleratedSurface acsf;
    public boolean active;
    public long moveAnimalsTick;
    public long moveAnimalsTimeLast;
    public PanelWrapper pnl;
    public PanelWrapper pnlBG;
    public long seedAnimalDefault;
    public long seedAnimalTick;
    public long seedAnimalTimeLast;
    public int seedDifferenceX;
    public int seedMaxX;
    public int seedMinX;
    /**
     * Multiplies each sprite's dX. It is kept at 0, so sprites do not move sideways.
     */
    public int strideDX;
    /**
     * Multiplier on each sprite's dY. It starts at 1 and grows by 10% every ten points.
     */
    public float strideDY;
    public Timer tmr;
    public void Initialize() {
        IsInitialized = true;
        active = false;
        pnl = new PanelWrapper();
        pnlBG = new PanelWrapper();
        acsf = new AcceleratedSurface();
        strideDX = 0;
        strideDY = 0.0F;
        seedMinX = 0;
        seedMaxX = 0;
        seedDifferenceX = 0;
        seedAnimalTick = 0L;
        seedAnimalTimeLast = 0L;
        seedAnimalDefault = 0L;
        moveAnimalsTick = 0L;
        moveAnimalsTimeLast = 0L;
        tmr = new Timer();
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Wiggle state for a caged sprite. Times are milliseconds from DateTime.getNow. begin marks the
 * initial delay phase, and frame and loops count progress toward maxFrames and maxLoops.
 */
public static class _wiggletype {
    public boolean IsInitialized;
    public boolean active;
    public boolean begin;
    public long beginTick;
    public long beginTimeLast;
    public long dateTimeLast;
    public int frame;
    public int loops;
    public int maxFrames;
    public int maxLoops;
    public float oX;
    public float oY;
    public long tick;
    public void Initialize() {
        IsInitialized = true;
        active = false;
        oX = 0.0F;
        oY = 0.0F;
        tick = 0L;
        dateTimeLast = 0L;
        begin = false;
        beginTick = 0L;
        beginTimeLast = 0L;
        frame = 0;
        maxFrames = 0;
        loops = 0;
        maxLoops = 0;
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * One slot in the sprite pool. tRect is its position in game-panel pixels, stored as ints, while
 * width and height are floats that are truncated when edges are rebuilt. status and spType take
 * the _statusdata codes.
 */
public static class _spritetype {
    public boolean IsInitialized;
    public boolean active;
    public float bX;
    public float bY;
    public float dX;
    public float dY;
    public float eX;
    public float eY;
    public int frame;
    public float height;
    public int index;
    public boolean looping;
    public int maxFrames;
    public float oX;
    public float oY;
    public int spType;
    public int status;
    public CanvasWrapper.RectWrapper tRect;
    public float width;
    public _wiggletype wiggle;
    public void Initialize() {
        IsInitialized = true;
        active = false;
        tRect = new CanvasWrapper.RectWrapper();
        frame = 0;
        maxFrames = 0;
        looping = false;
        height = 0.0F;
        width = 0.0F;
        spType = 0;
        dX = 0.0F;
        dY = 0.0F;
        bX = 0.0F;
        bY = 0.0F;
        eX = 0.0F;
        eY = 0.0F;
        oX = 0.0F;
        oY = 0.0F;
        index = 0;
        status = 0;
        wiggle = new _wiggletype();
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * The end-of-round panel. Its four buttons line up with tags 0 to 3, and cvsScore draws the best
 * score over lblScore.
 */
public static class _msgtype {
    public boolean IsInitialized;
    public boolean active;
    public ButtonWrapper[] btn;
    public CanvasWrapper cvsScore;
    public LabelWrapper lbl;
    public LabelWrapper lblScore;
    public PanelWrapper pnl;
    public CanvasWrapper.RectWrapper tRect;
    public void Initialize() {
        IsInitialized = true;
        active = false;
        pnl = new PanelWrapper();
        lbl = new LabelWrapper();
        lblScore = new LabelWrapper();
        cvsScore = new CanvasWrapper();
        btn = new ButtonWrapper[4];
        int length = btn.length;
        for (int i = 0; i < length; i++) {
            btn[i] = new ButtonWrapper();
        }
        tRect = new CanvasWrapper.RectWrapper();
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Score state. bmp holds the ten digit images, killActive blocks touches during the kill delay,
 * and lblNooo is the image shown while a cat is being touched.
 */
public static class _scoretype {
    public boolean IsInitialized;
    public int best;
    public CanvasWrapper.BitmapWrapper[] bmp;
    public int current;
    public CanvasWrapper cvs;
    public ImageViewWrapper[] imvLife;
    public boolean killActive;
    public int kills;
    public LabelWrapper lblNooo;
    public int lives;
    public int maxLives;
    public PanelWrapper pnl;
    public CanvasWrapper.RectWrapper tRect;
    public Timer tmrKillDelay;
    public void Initialize() {
        IsInitialized = true;
        pnl = new PanelWrapper();
        cvs = new CanvasWrapper();
        best = 0;
        tRect = new CanvasWrapper.RectWrapper();
        current = 0;
        imvLife = new ImageViewWrapper[3];
        int length = imvLife.length;
        for (int i = 0; i < length; i++) {
            imvLife[i] = new ImageViewWrapper();
        }
        lives = 0;
        kills = 0;
        tmrKillDelay = new Timer();
        killActive = false;
        maxLives = 0;
        bmp = new CanvasWrapper.BitmapWrapper[10];
        int length1 = bmp.length;
        for (int i = 0; i < length1; i++) {
            bmp[i] = new CanvasWrapper.BitmapWrapper();
        }
        lblNooo = new LabelWrapper();
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Device layout size in pixels, and scale, which _initscreen sets to one thirty-second of the
 * width.
 */
public static class _screendata {
    public boolean IsInitialized;
    public float scale;
    public float x;
    public float y;
    public void Initialize() {
        IsInitialized = true;
        x = 0.0F;
        y = 0.0F;
        scale = 0.0F;
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
