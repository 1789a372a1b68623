/*
 * Hosts a shop website in a WebView, framed by a fixed header, a footer with three shortcut
 * buttons, a right-hand navigation drawer, a sliding contact panel and a login overlay, all
 * running on the B4A runtime. The Android lifecycle callbacks drive the runtime. onCreate builds a
 * shared process BA once, then WaitForLayout polls until the root layout has a size, and
 * afterFirstLayout runs the globals and raises activity_create and activity_resume.
 * Activity_Create builds the views as a resumable state machine. Later taps arrive as named events
 * such as btnHome, SlideMenu, MDB or pnlpopop, which the runtime resolves to the lowercase static
 * handlers below. Those handlers reach the views through static fields and mostCurrent, so they
 * depend on a current instance on which _globals has already run.
 */
package Dep.Lep;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.jokar.appcompat.wrapper.ToolBarWrapper;
import com.maximussoft.msmaterialdrawer.IconicDrawable;
import com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.maximussoft.msmaterialdrawer.MSProfile;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import ir.SolleRen.Collection.Classes.SolleRenExtra;
import ir.ralvavo.lib.ralvavo_lib;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import spinkitwrapper.spinKitWrapper;

import uk.co.jalmevik.b4a.webviewextras.MyWebViewClient;
import uk.co.jalmevik.b4a.webviewextras.WebViewExtras;

import wrap.pack.Wrap_dial;

/**
 * Implements B4AActivity so the runtime can register menu items and find this activity. Each new
 * instance takes over mostCurrent, while the static fields outlive instances and carry state from
 * one create to the next.
 */
public class menu extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. afterFirstLayout and ResumeMessage compare against it to
	 * drop work for an instance that has been replaced.
	 */
	public static menu mostCurrent;
	/**
	 * Makes WaitForLayout call afterFirstLayout at most once per onCreate; onCreate resets it to
	 * false before polling starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as the first-time flag and limits the SHELL event to a single raise.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by later instances;
	 * the events and hooks in this class are raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to the layout. It stays null until afterFirstLayout, which lets
     * onResume tell the initial create apart from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem in insertion order and turned into Android menu entries in
     * onCreateOptionsMenu; null means no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate always requests a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so that only one instance is left, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * mostCurrent unchanged.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA, hands this class to it for sub
        // lookup, and records the display density used by later dip conversions. Later instances
        // skip this and instead finish a previous instance that paused without finishing.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "Dep.Lep", "Dep.Lep.menu");
		    processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menu).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView, or Android rejects it once content has
        // been added.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Drops the old instance's activity context before the new layout exists; afterFirstLayout
		// stores a fresh weak reference.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout runnable created below runs afterFirstLayout for this
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same runnable is passed to startFromActivity, and this method posts it after 5 ms
        // only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on BA.handler until the root BALayout has a nonzero width. It then pins the
	 * layout params to the measured size and runs afterFirstLayout once. It stops early if
	 * afterFirstLayout has already run or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured pixel height and width into the layout params before any views
            // are added, replacing the size that setContentView gave.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
	}
    /**
     * Runs once per instance after the first layout, and the order of its steps matters. The
     * activity BA and its wrapper have to exist before the globals run, and _globals must replace
     * the wrappers before activity_create uses them. activity_resume is raised here because
     * onResume skipped it while activityBA was still null.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one was polling; that instance's own
        // WaitForLayout handles it.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Dep.Lep", "Dep.Lep.menu");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter so that views of this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives a CREATE event carrying both contexts and the
        // density, and the activity wrapper is rebuilt for it. SHELL is raised only while isFirst
        // is still true.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "Dep.Lep.menu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up first through the main class. Then the globals event runs
        // _globals, which creates new wrappers on this instance.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menu) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed before it is cleared, so only the first create in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because another instance may have become current while activity_create
		// ran; in that case this one is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection on API 11 and later, so the options
        // menu is rebuilt after activity_create has had the chance to add items through
        // addMenuItem.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Duplicates are kept; each call adds one more entry to the options menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // If getActionBar returns null, which can happen with the title bar removed, the
                // invoke throws and the exception is only printed.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item whose event name is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Forwards to the onstart hook after the platform call; onStop below does the same for onstop.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as the sender and returns true, which consumes
	 * the click before onOptionsItemSelected would see it.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return menu.class;
	}
	/**
	 * Cached lookups, checked once per instance; null means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either from the handler queue (run) or synchronously (runDirectly),
	 * and applies its boolean result.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts as handled, the same as true. A false result on Back finishes
            // the activity. _activity_keypress in this class returns true on every path, so for
            // this screen no key reaches finish().
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}

	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same scheme as onKeyDown for activity_keyup: a hook can consume the key first, and a
        // null or true result from the handler also consumes it.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
		// setIntent makes later getIntent calls return the new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done before afterFirstLayout has created _activity, or for an instance that
        // has already been replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before pausing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // static handlers and queued ResumeMessages ignore this instance until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared even when it points to a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Posting the resume event lets onResume return first. ResumeMessage then checks that this
        // instance is still current before raising it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed activity
     * alive. It does nothing if no instance is current or if a different one has taken over.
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
            BA.LogInfo("** Activity (menu) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA for its pending callbacks first. The hook then receives
		// only the request and result codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event with no sender, which runs _globals for the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in order, and grantResults must be at least as
            // long as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            // The boolean is true only for PERMISSION_GRANTED; any other code counts as denied.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
                
    }
    /**
     * Finds the class named by the package name plus .main through reflection and calls its static
     * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown
     * unchecked, which ends afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Badge number for drawer position 2. _globals sets it to 7 on each create, and _md_itemclick adds
 * one for each click.
 */
public static int _badgecount = 0;
/**
 * Handle opened by the channel contact button, set in _globals.
 */
public static String _id1 = "";
/**
 * Back-press counter. It is 0 before a first press and 1 during the 1500 ms window in which a
 * second press opens the exit dialog. _tmexit_tick and _globals reset it to 0.
 */
public static byte _intexit = (byte)0;
/**
 * Created in _process_globals, initialized by Activity_Create with a 1500 ms interval and the
 * event tmExit, and enabled by the first Back press.
 */
public static anywheresoftware.b4a.objects.Timer _tmexit = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Replaced by _globals on each create and initialized in Activity_Create. It is added to _panel
 * only once its first page has finished loading.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.jalmevik.b4a.webviewextras.WebViewExtras _mywebviewextras = null;
public com.jokar.appcompat.wrapper.ToolBarWrapper _toolbar = null;
public ir.ralvavo.lib.ralvavo_lib _ralvavo = null;
/**
 * Drawer builder filled by _ss in Activity_Create; _md is the drawer it builds, used for opening
 * and for badge updates.
 */
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _md = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _p12_material = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _p11_material = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s1 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s2 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s3 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s4 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s5 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s8 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s9 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s10 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s11 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s12 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s13 = null;
public com.maximussoft.msmaterialdrawer.IconicDrawable _s14 = null;
/**
 * Adds items to _mdb. The identifiers passed to it choose the branch taken in _mdb_itemclick.
 */
public Dep.Lep.smdraweritem _ss = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _headerbackground = null;
public com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder _msa = null;
public anywheresoftware.b4a.objects.CSBuilder _cs_telegram = null;
public anywheresoftware.b4a.objects.CSBuilder _cs_email = null;
public anywheresoftware.b4a.objects.CSBuilder _cs_tamas = null;
public anywheresoftware.b4a.objects.CSBuilder _cs_sms = null;
/**
 * Contact panel that slides horizontally. It sits at x 0 when shown and at 101% of the width, just
 * off the right edge, when hidden; it is always 105 dip tall, with its top at 20% of the height.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel_call = null;
/**
 * Enabled and shown together with the contact panel; tapping it slides the panel out again.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_back = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_tamas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_sms = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_email = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_telegram = null;
public anywheresoftware.b4a.objects.ButtonWrapper _back = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.phone.Phone.Email _send = null;
public ir.SolleRen.Collection.Classes.SolleRenExtra _telegram = null;
public wrap.pack.Wrap_dial _niftydialog = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _iransans = null;
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.PanelWrapper _footer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncategory = null;
/**
 * Content area covering the top 92% of the screen. It first holds the loading spinner and label,
 * and later the WebView.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _h_title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_login = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_signup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnhome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btndownloads = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhome = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcategory1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldownloads = null;
/**
 * Full-screen overlay that starts hidden. It is shown behind the contact panel and the login
 * buttons, and a tap on it closes both.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlpopop = null;
public uk.co.jalmevik.b4a.webviewextras.MyWebViewClient _web = null;
public uk.co.jalmevik.b4a.webviewextras.WebViewExtras _websett = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblloading = null;
public spinkitwrapper.spinKitWrapper _spinner = null;
public Dep.Lep.main _main = null;
public Dep.Lep.myclass _myclass = null;
public Dep.Lep.codes _codes = null;
public Dep.Lep.starter _starter = null;

/**
 * Starts the state machine with a null parent. It runs until the first Sleep, and the runtime
 * continues it later from the message loop.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Builds the screen in steps. It initializes the exit timer and yields once, sets up the WebView
 * with its settings, then adds the panel, layout, header, footer and drawer. Next it styles the
 * contact buttons inside a guarded region, and finally adds the loading UI, the overlay and the
 * login buttons and attaches the web clients.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(Dep.Lep.menu parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
Dep.Lep.menu parent;
boolean _firsttime;
JavaObject _jowebview = null;
JavaObject _josettings = null;
Reflection _r = null;
PanelWrapper _pnlhdr = null;
Object _materialheaderresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Runs one state after another until a case returns. After a Sleep, resume returns and the runtime
// calls it again later, with state already set to where it should continue.
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_tmexit.Initialize(processBA,"tmExit",1500);
// Sleep(0) gives the message loop one turn before the views are built; when resume is called again
// it continues at state 11, which leads to state 1.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 11;
return;

case 1:
this.state = 4;
// The WebView is created and pointed at the site on every create: _globals makes a new one each time.
if (!mostCurrent._webview1.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._webview1.setJavaScriptEnabled(true);
mostCurrent._webview1.setZoomEnabled(false);
mostCurrent._webview1.LoadUrl("https://storefront.example");
mostCurrent._webview1.setColor(-65794);
// The native WebView is wrapped in a JavaObject so that getSettings can be called; the settings
// object it returns is wrapped as well.
_jowebview = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._webview1.getObject());
_josettings = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jowebview.RunMethod("getSettings",(Object[]) Common.Null));
// adjust WebSettings through reflection
_r = new Reflection();
_r.Target = _josettings.getObject();
// RunMethod2 takes each argument as a string plus a type name, so the booleans and the int mode
// are converted to strings first.
_r.RunMethod2("setAllowUniversalAccessFromFileURLs",BA.ObjectToString(false),"java.lang.boolean");
_r.RunMethod2("setDomStorageEnabled",BA.ObjectToString(true),"java.lang.boolean");
_r.RunMethod2("setMixedContentMode",BA.NumberToString(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE),"java.lang.int");
_r.RunMethod2("setAllowFileAccess",BA.ObjectToString(true),"java.lang.boolean");
_r.RunMethod2("setAllowFileAccessFromFileURLs",BA.ObjectToString(false),"java.lang.boolean");
break;

case 4:
this.state = 5;
mostCurrent._panel.Initialize(mostCurrent.activityBA,"");
// Full width and 92% of the height, leaving the bottom 8% for the footer that _footerlayout adds.
// On a 2000 px tall screen the panel is 1840 px high, and the footer starts at y 1840.
mostCurrent._activity.AddView(mostCurrent._panel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(92.0F,mostCurrent.activityBA));
// The layout is loaded after the panel, so its views come later in drawing order.
mostCurrent._activity.LoadLayout("menu_layout",mostCurrent.activityBA);
mostCurrent._ralvavo._initialize(processBA);
mostCurrent._panel.setColor(Colors.White);
mostCurrent._h_title.Initialize(mostCurrent.activityBA,"");
_pnlhdr = new PanelWrapper();
_pnlhdr.Initialize(mostCurrent.activityBA,"");
_pnlhdr.setColor(-65794);
_pnlhdr.setTag("Header");
// Header and footer are added after the layout, so they draw over it; the header takes the top 7%.
_headerlayout();
_footerlayout();
// The account header is built from the asset background before the drawer builder, because
// _mdb.withAccountHeader needs its result.
mostCurrent._headerbackground.Initialize(Common.LoadBitmap(File.getDirAssets(),"header.jpg").getObject());
mostCurrent._msa.Initialize(mostCurrent.activityBA,"MSA");
mostCurrent._msa.withHeaderBackground(mostCurrent._headerbackground.getObject());
_materialheaderresult = mostCurrent._msa.build();
mostCurrent._p11_material.Initialize(processBA,"gmd_sync");
mostCurrent._p11_material.setColor(-1294214);
mostCurrent._p12_material.Initialize(processBA,"gmd_share");
mostCurrent._p12_material.setColor(-1294214);
mostCurrent._s2.Initialize(processBA,"gmd_person");
mostCurrent._s2.setColor(-1294214);
mostCurrent._s3.Initialize(processBA,"gmd_help");
mostCurrent._s3.setColor(-1294214);
mostCurrent._s4.Initialize(processBA,"gmd_headset");
mostCurrent._s4.setColor(-1294214);
mostCurrent._s5.Initialize(processBA,"gmd_headset");
mostCurrent._s5.setColor(-1294214);
mostCurrent._s8.Initialize(processBA,"gmd_language");
mostCurrent._s8.setColor(-1294214);
mostCurrent._s9.Initialize(processBA,"gmd_group");
mostCurrent._s9.setColor(-1294214);
mostCurrent._s10.Initialize(processBA,"faw_bullhorn");
mostCurrent._s10.setColor(-1294214);
mostCurrent._s11.Initialize(processBA,"gmd_exit_to_app");
mostCurrent._s11.setColor(-1294214);
mostCurrent._s12.Initialize(processBA,"gmd_payment");
mostCurrent._s12.setColor(-1294214);
mostCurrent._s13.Initialize(processBA,"gmd_call");
mostCurrent._s13.setColor(-1294214);
mostCurrent._s14.Initialize(processBA,"gmd_android");
mostCurrent._s14.setColor(Colors.Gray);
// _ss is bound to the _mdb wrapper first; items are added only after _mdb has been initialized and
// given the account header.
mostCurrent._ss._initialize(mostCurrent.activityBA,mostCurrent._mdb);
mostCurrent._mdb.Initialize(mostCurrent.activityBA,"MDB");
mostCurrent._mdb.withAccountHeader((AccountHeader.Result) _materialheaderresult);
// Each item's identifier picks a branch in _mdb_itemclick: 2 shares the app, 15 opens the contact
// panel, 11 opens the channel, 12 opens the website, 14 asks to exit, and 11000 opens the
// developer site. 12000 has no branch there.
mostCurrent._ss._addprimarydraweritem("\u0627\u0631\u0633\u0627\u0644 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u062f\u06cc\u06af\u0631\u0627\u0646",
        codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59405)),34.0F,Colors.DarkGray).getObject(),
        Common.Null,"",true,2,"",
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
mostCurrent._ss._addsectiondraweritem("    Support",true,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
mostCurrent._ss._addsecondarydraweritem("\u062a\u0645\u0627\u0633 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",
        codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(58129)),34.0F,Colors.DarkGray).getObject(),
        Common.Null,"",true,15,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
mostCurrent._ss._addsectiondraweritem("    About",true,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
mostCurrent._ss._addsecondarydraweritem("\u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645\u06cc \u0645\u0627",
        codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59381)),34.0F,Colors.DarkGray).getObject(),
        Common.Null,"",true,11,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
mostCurrent._ss._addsecondarydraweritem("\u0648\u0628\u0633\u0627\u06cc\u062a \u0645\u0627",
        codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59540)),34.0F,Colors.DarkGray).getObject(),
        Common.Null,"",true,12,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
mostCurrent._ss._addsecondarydraweritem("\u062e\u0631\u0648\u062c",
        codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59513)),34.0F,Colors.DarkGray).getObject(),
        Common.Null,"",true,14,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
// Empty text and no icon; it shares identifier 11000 with the credit line further down.
mostCurrent._ss._addsecondarydraweritem("",Common.Null,Common.Null,"",false,11000,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
// application name and version
String versionText = B4AApplication.getLabelName() + "\n\u00ab" + B4AApplication.getVersionName() + "\u00bb";
mostCurrent._ss._addsecondarydraweritem(versionText,
        codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59481)),34.0F,Colors.DarkGray).getObject(),
        Common.Null,"",false,12000,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("irsans_bold.ttf")));
// Three empty sections with the default typeface come before the credit line.
mostCurrent._ss._addsectiondraweritem("",false,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.DEFAULT));
mostCurrent._ss._addsectiondraweritem("",false,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.DEFAULT));
mostCurrent._ss._addsectiondraweritem("",false,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.DEFAULT));
mostCurrent._ss._addsecondarydraweritem("       \u0637\u0631\u0627\u062d\u06cc \u0634\u062f\u0647 \u062a\u0648\u0633\u0637 \u0634\u0631\u06a9\u062a DevStudio",
        Common.Null,Common.Null,"",true,11000,
        AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf")));
// The drawer opens from the right, matching the menu label at the right edge of the header.
mostCurrent._mdb.withDrawerGravity(Gravity.RIGHT);
mostCurrent._mdb.withTransluscentStatusbar(false);
// Build comes last so that every item added above is included; _md is then used by OpenDrawer and
// updateBadge.
mostCurrent._md = mostCurrent._mdb.Build();
break;

case 5:
// Enters a guarded region: while catchState is 9, an exception in state 7 moves the machine to
// state 9 instead of leaving resume.
this.state = 10;
this.catchState = 9;
this.state = 7;
break;

case 7:
this.state = 10;
this.catchState = 9;
// Each button gets a two-part label: a glyph from the icon font in its own color and size, two
// line breaks, then the caption at size 14 in the asset font. The three Pop calls close the color,
// size and typeface opened for the glyph before the caption's styles begin, and PopAll closes the
// rest.
mostCurrent._cs_tamas.Initialize().Color(-1644826).Size(22).Typeface(TypefaceWrapper.getFONTAWESOME())
        .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61589)) + "\n\n")).Pop().Pop().Pop()
        .Color(Colors.RGB(230,230,230)).Size(14).Typeface(TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf"))
        .Append(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0633 \u062a\u0644\u0641\u0646\u06cc")).PopAll();
mostCurrent._btn_tamas.setText(BA.ObjectToCharSequence(mostCurrent._cs_tamas.getObject()));
mostCurrent._cs_sms.Initialize().Color(-1644826).Size(25).Typeface(TypefaceWrapper.getFONTAWESOME())
        .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(62074)) + "\n\n")).Pop().Pop().Pop()
        .Color(Colors.RGB(230,230,230)).Size(14).Typeface(TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf"))
        .Append(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645\u06a9")).PopAll();
mostCurrent._btn_sms.setText(BA.ObjectToCharSequence(mostCurrent._cs_sms.getObject()));
mostCurrent._cs_email.Initialize().Color(-1644826).Size(25).Typeface(TypefaceWrapper.getFONTAWESOME())
        .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61664)) + "\n\n")).Pop().Pop().Pop()
        .Color(Colors.RGB(230,230,230)).Size(14).Typeface(TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf"))
        .Append(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644")).PopAll();
mostCurrent._btn_email.setText(BA.ObjectToCharSequence(mostCurrent._cs_email.getObject()));
mostCurrent._cs_telegram.Initialize().Color(-1644826).Size(25).Typeface(TypefaceWrapper.getFONTAWESOME())
        .Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(62150)) + "\n\n")).Pop().Pop().Pop()
        .Color(Colors.RGB(230,230,230)).Size(14).Typeface(TypefaceWrapper.LoadFromAssets("iryekan_bold.ttf"))
        .Append(BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645")).PopAll();
mostCurrent._btn_telegram.setText(BA.ObjectToCharSequence(mostCurrent._cs_telegram.getObject()));
break;

case 9:
this.state = 10;
this.catchState = 0;
// The exception is only logged; the machine then goes on to state 10, so the rest of the views are
// still set up.
Common.LogImpl("81310832",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
mostCurrent._back.Initialize(mostCurrent.activityBA,"back");
mostCurrent._lblloading.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblloading.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._lblloading.setText(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."));
mostCurrent._lblloading.setGravity(Gravity.CENTER);
mostCurrent._lblloading.setTextColor(Colors.DarkGray);
mostCurrent._spinner.Initialize(processBA,"");
mostCurrent._spinner.setColor(Colors.RGB(243,116,107));
// The spinner and label are centred on the panel. On a 1080 by 2000 px screen the spinner sits at
// x 486, y 900 and is 108 by 100 px, and the label spans x 216 to 864 starting at y 1000.
mostCurrent._panel.AddView(mostCurrent._spinner.getObject(),Common.PerXToCurrent(45.0F,mostCurrent.activityBA),Common.PerYToCurrent(45.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._panel.AddView(mostCurrent._lblloading.getObject(),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._pnlpopop.Initialize(mostCurrent.activityBA,"pnlpopop");
// Added after the header and footer, so while visible it covers the whole screen, including both
// bars.
mostCurrent._activity.AddView(mostCurrent._pnlpopop.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._pnlpopop.setVisible(false);
mostCurrent._btn_signup.Initialize(mostCurrent.activityBA,"Btn_signup");
mostCurrent._btn_signup.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc"));
mostCurrent._btn_signup.setTextSize(16);
mostCurrent._btn_signup.setTextColor(Colors.White);
mostCurrent._btn_signup.setColor(-11009840);
mostCurrent._btn_signup.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
// Placed just below the 7% header, at 9% of the height for sign-up and 18% for login, 8% tall and
// as wide as their text; both start hidden.
mostCurrent._activity.AddView(mostCurrent._btn_signup.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA),ViewGroup.LayoutParams.WRAP_CONTENT,Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._btn_signup.setVisible(false);
mostCurrent._btn_login.Initialize(mostCurrent.activityBA,"btn_login");
mostCurrent._btn_login.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f"));
mostCurrent._btn_login.setTextSize(16);
mostCurrent._btn_login.setTextColor(Colors.White);
mostCurrent._btn_login.setColor(Colors.RGB(243,116,107));
mostCurrent._btn_login.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._activity.AddView(mostCurrent._btn_login.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(18.0F,mostCurrent.activityBA),ViewGroup.LayoutParams.WRAP_CONTENT,Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._btn_login.setVisible(false);
// The client uses the event prefix WebView1, so page-finished events reach _webview1_pagefinished.
mostCurrent._web.Initialize(mostCurrent.activityBA,mostCurrent._webview1.getObject(),"WebView1");
WebViewExtras.addWebChromeClient(mostCurrent.activityBA,mostCurrent._webview1.getObject(),"webview1");
break;

case 11:
// Reached after the Sleep(0) in state 0.
this.state = 1;
break;
}
} catch (Exception e) {
// catchState 0 means no handler is active, so the exception propagates. Otherwise it is stored for
// LastException and the loop continues at the handler state.
if (catchState == 0)
    throw e;
this.state = catchState;
processBA.setLastException(e);
}
}
}
}
/**
 * With a press at 0 s and another at 1 s, the first one steps the WebView back and starts the
 * timer, and the second opens the exit dialog. If the timer ticks at 1.5 s first, the counter
 * resets and the next press goes back again. Every key, Back or not, returns true and is therefore
 * consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back key: first press goes back in the web view, a second one within the timer period asks to exit
if (BA.switchObjectToInt(_keycode, KeyEvent.KEYCODE_BACK) == 0) {
if (_intexit == 1) { 
_exitapp();
}else if (_intexit == 0) { 
_intexit = (byte) (_intexit + 1);
mostCurrent._webview1.Back();
_tmexit.setEnabled(true);
}
}
return true;
}
public static void _btn_email_click() throws Exception{
// Runs until the Sleep inside, then resumes from the message loop.
ResumableSub_btn_email_Click rsub = new ResumableSub_btn_email_Click(null);
rsub.resume(processBA, null);
}
/**
 * Slides the contact panel out, waits 500 ms for the animation, and hides the back panel. It then
 * tries to open an email composer; if starting it throws, a toast is shown instead.
 */
public static class ResumableSub_btn_email_Click extends BA.ResumableSub {
public ResumableSub_btn_email_Click(Dep.Lep.menu parent) {
this.parent = parent;
}
Dep.Lep.menu parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// The target x is 101% of the width, just past the right edge, while the width stays at 100% and
// the height at 105 dip.
mostCurrent._panel_call.SetLayoutAnimated(500,Common.PerXToCurrent(101.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(105));
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 7;
return;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
mostCurrent._send = new anywheresoftware.b4a.phone.Phone.Email();
mostCurrent._send.To.Add("info@storefront.example");
// Subject and body are left empty for the user to fill in.
mostCurrent._send.Subject = "";
mostCurrent._send.Body = "";
// Runs inside the guarded region, so a failure to start the composer goes to state 5.
Common.StartActivity(processBA,mostCurrent._send.GetIntent());
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u0646\u062f\u0647 \u0627\u06cc \u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"),true);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

case 7:
this.state = 1;
mostCurrent._pnl_back.setEnabled(false);
mostCurrent._pnl_back.setVisible(false);
break;
}
} catch (Exception e) {
if (catchState == 0)
    throw e;
this.state = catchState;
processBA.setLastException(e);
}
}
}
}
public static String  _btn_login_click() throws Exception{
// The sign-up handler below loads the same page; both hide the two buttons.
mostCurrent._webview1.LoadUrl("https://storefront.example/users/login-register/");
mostCurrent._btn_login.setVisible(false);
mostCurrent._btn_signup.setVisible(false);
return "";
}
public static String  _btn_open_menu_click() throws Exception{
// Works only after Activity_Create has built _md.
mostCurrent._md.OpenDrawer();
return "";
}
public static String  _btn_signup_click() throws Exception{
mostCurrent._webview1.LoadUrl("https://storefront.example/users/login-register/");
mostCurrent._btn_login.setVisible(false);
mostCurrent._btn_signup.setVisible(false);
return "";
}
public static void _btn_sms_click() throws Exception{
ResumableSub_btn_sms_Click rsub = new ResumableSub_btn_sms_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same slide-out-then-launch sequence as the email button, opening an sms: URI with an empty body
 * extra; a failure shows a toast.
 */
public static class ResumableSub_btn_sms_Click extends BA.ResumableSub {
public ResumableSub_btn_sms_Click(Dep.Lep.menu parent) {
this.parent = parent;
}
Dep.Lep.menu parent;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
mostCurrent._panel_call.SetLayoutAnimated(500,Common.PerXToCurrent(101.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(105));
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 7;
return;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","sms:09000000000");
_in.PutExtra("sms_body","");
Common.StartActivity(processBA,_in.getObject());
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0635\u0641\u062d\u0647 \u067e\u06cc\u0627\u0645 \u0647\u0627 \u0631\u0627 \u067e\u0634\u062a\u06cc\u0627\u0646\u06cc \u0646\u0645\u06cc\u06a9\u0646\u062f!"),false);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

case 7:
this.state = 1;
mostCurrent._pnl_back.setEnabled(false);
mostCurrent._pnl_back.setVisible(false);
break;
}
} catch (Exception e) {
if (catchState == 0)
    throw e;
this.state = catchState;
processBA.setLastException(e);
}
}
}
}
public static void _btn_tamas_click() throws Exception{
ResumableSub_btn_tamas_Click rsub = new ResumableSub_btn_tamas_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same sequence, opening a tel: URI with the VIEW action, which shows the number without placing a
 * call.
 */
public static class ResumableSub_btn_tamas_Click extends BA.ResumableSub {
public ResumableSub_btn_tamas_Click(Dep.Lep.menu parent) {
this.parent = parent;
}
Dep.Lep.menu parent;
IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
mostCurrent._panel_call.SetLayoutAnimated(500,Common.PerXToCurrent(101.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(105));
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 7;
return;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tel:09000000000");
Common.StartActivity(processBA,_i.getObject());
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0635\u0641\u062d\u0647 \u062a\u0645\u0627\u0633 \u0631\u0627 \u067e\u0634\u062a\u06cc\u0627\u0646\u06cc \u0646\u0645\u06cc\u06a9\u0646\u062f!"),false);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

case 7:
this.state = 1;
mostCurrent._pnl_back.setEnabled(false);
mostCurrent._pnl_back.setVisible(false);
break;
}
} catch (Exception e) {
if (catchState == 0)
    throw e;
this.state = catchState;
processBA.setLastException(e);
}
}
}
}
public static void _btn_telegram_click() throws Exception{
ResumableSub_Btn_telegram_Click rsub = new ResumableSub_Btn_telegram_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same sequence, opening the handle stored in _id1; a failure is only logged.
 */
public static class ResumableSub_Btn_telegram_Click extends BA.ResumableSub {
public ResumableSub_Btn_telegram_Click(Dep.Lep.menu parent) {
this.parent = parent;
}
Dep.Lep.menu parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
mostCurrent._panel_call.SetLayoutAnimated(500,Common.PerXToCurrent(101.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(105));
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 7;
return;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
mostCurrent._telegram.TelegramOpenID(mostCurrent.activityBA,_id1);
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("82883593",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

case 7:
this.state = 1;
mostCurrent._pnl_back.setEnabled(false);
mostCurrent._pnl_back.setVisible(false);
break;
}
} catch (Exception e) {
if (catchState == 0)
    throw e;
this.state = catchState;
processBA.setLastException(e);
}
}
}
}
public static String  _btncategory_click() throws Exception{
// opens the site's own menu
WebViewExtras.executeJavascript(mostCurrent._webview1.getObject(),"document.getElementById('primary-menu-trigger').click();");
return "";
}
public static String  _btndownloads_click() throws Exception{
// The label with event name btnDownloads routes here as well.
mostCurrent._webview1.LoadUrl("https://storefront.example/profile/myorders/");
return "";
}
public static String  _btnhome_click() throws Exception{
// The footer label with event name btnHome routes here as well.
mostCurrent._webview1.LoadUrl("https://storefront.example/");
return "";
}
/**
 * Shows a two-button dialog with the exit icon from assets through codes._dialog; the ext prefix
 * routes the answer to _ext_onany.
 */
public static String  _exitapp() throws Exception{
BitmapDrawable _exiticon = new BitmapDrawable();
_exiticon.Initialize(Common.LoadBitmap(File.getDirAssets(),"exit.png").getObject());
codes._dialog(mostCurrent.activityBA,
        "\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647",
        "\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f \u061f",
        "\u0628\u0644\u0647","\u062e\u06cc\u0631",_exiticon,"ext");
return "";
}
public static String  _ext_onany(String _result) throws Exception{
// Only POSITIVE exits the application; any other value does nothing.
if (_result.equals("POSITIVE")) { 
Common.ExitApplication();
}
return "";
}
/**
 * Adds the footer in the bottom 8% with three icon buttons and a caption under each. Icon and
 * caption share an event name, so a tap on either runs the same handler. Vertical offsets are
 * taken as percentages of the width, not the height.
 */
public static String  _footerlayout() throws Exception{
mostCurrent._footer.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._footer.getObject(),0,Common.PerYToCurrent(92.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._footer.setColor(-7595521);
mostCurrent._footer.setElevation(Common.DipToCurrent(10));
mostCurrent._lblhome.Initialize(mostCurrent.activityBA,"btnHome");
mostCurrent._lblhome.setText(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc"));
mostCurrent._lblhome.setTextSize(10.0F);
mostCurrent._lblhome.setTypeface(mostCurrent._iransans.getObject());
mostCurrent._lblhome.setGravity(Gravity.CENTER);
mostCurrent._lblhome.setTextColor(Colors.White);
mostCurrent._lblcategory1.Initialize(mostCurrent.activityBA,"btnCategory");
mostCurrent._lblcategory1.setText(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0647 \u0647\u0627"));
mostCurrent._lblcategory1.setTextSize(10.0F);
mostCurrent._lblcategory1.setTypeface(mostCurrent._iransans.getObject());
mostCurrent._lblcategory1.setGravity(Gravity.CENTER);
mostCurrent._lblcategory1.setTextColor(Colors.White);
mostCurrent._lbldownloads.Initialize(mostCurrent.activityBA,"btnDownloads");
mostCurrent._lbldownloads.setText(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u0633\u0641\u0627\u0631\u0634"));
mostCurrent._lbldownloads.setTextSize(10.0F);
mostCurrent._lbldownloads.setTypeface(mostCurrent._iransans.getObject());
mostCurrent._lbldownloads.setGravity(Gravity.CENTER);
mostCurrent._lbldownloads.setTextColor(Colors.White);
mostCurrent._btnhome.Initialize(mostCurrent.activityBA,"btnHome");
mostCurrent._btncategory.Initialize(mostCurrent.activityBA,"btnCategory");
mostCurrent._btndownloads.Initialize(mostCurrent.activityBA,"btnDownloads");
// Each 5%-wide icon is centred over its 24%-wide caption. Icon centres fall at 19.5%, 50% and
// 79.5%, and caption centres at 20%, 50% and 80%.
mostCurrent._footer.AddView(mostCurrent._btndownloads.getObject(),Common.PerXToCurrent(17.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._footer.AddView(mostCurrent._btncategory.getObject(),Common.PerXToCurrent(47.5F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._footer.AddView(mostCurrent._btnhome.getObject(),Common.PerXToCurrent(77.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._footer.AddView(mostCurrent._lbldownloads.getObject(),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(24.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._footer.AddView(mostCurrent._lblcategory1.getObject(),Common.PerXToCurrent(38.0F,mostCurrent.activityBA),Common.PerXToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(24.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._footer.AddView(mostCurrent._lblhome.getObject(),Common.PerXToCurrent(68.0F,mostCurrent.activityBA),Common.PerXToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(24.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
String[] _iconnames = new String[] {"gmd_home","gmd_favorite","gmd_view_headline","gmd_search","gmd_shopping-cart"};
IconicDrawable[] _icons = new IconicDrawable[5];
for (int i = 0; i < 5; i++) {
_icons[i] = new IconicDrawable();
}
for (int i = 0; i <= 4; i++) {
_icons[i].Initialize(processBA,_iconnames[i]);
_icons[i].setColor(Colors.White);
}
// The icons are glyphs from the material icon font, drawn white at size 34 and set as button
// backgrounds.
mostCurrent._btnhome.setBackground(codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59530)),34.0F,Colors.White).getObject());
mostCurrent._btncategory.setBackground(codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59630)),34.0F,Colors.White).getObject());
mostCurrent._btndownloads.setBackground(codes._fonttodrawable(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),BA.ObjectToString(Common.Chr(59596)),34.0F,Colors.White).getObject());
return "";
}
/**
 * Recreates every activity-level wrapper on each create.
 */
public static String  _globals() throws Exception{
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._mywebviewextras = new uk.co.jalmevik.b4a.webviewextras.WebViewExtras();
// Resets the back-press counter, so a new instance starts with no pending exit window.
_intexit = 0;
mostCurrent._toolbar = new com.jokar.appcompat.wrapper.ToolBarWrapper();
mostCurrent._ralvavo = new ir.ralvavo.lib.ralvavo_lib();
mostCurrent._mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
mostCurrent._md = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
mostCurrent._p12_material = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._p11_material = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s1 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s2 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s3 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s4 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s5 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s8 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s9 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s10 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s11 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s12 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s13 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._s14 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
mostCurrent._ss = new Dep.Lep.smdraweritem();
mostCurrent._headerbackground = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._msa = new com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder();
mostCurrent._cs_telegram = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._cs_email = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._cs_tamas = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._cs_sms = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._panel_call = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_back = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_tamas = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_sms = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_email = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_telegram = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._send = new anywheresoftware.b4a.phone.Phone.Email();
_id1 = "shop_support_id";
mostCurrent._telegram = new ir.SolleRen.Collection.Classes.SolleRenExtra();
mostCurrent._niftydialog = new wrap.pack.Wrap_dial();
mostCurrent._iransans = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iransans.ttf"));
// Each create starts the drawer badge at 7.
_badgecount = 7;
mostCurrent._header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._footer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncategory = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._h_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_login = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_signup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btndownloads = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblhome = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcategory1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldownloads = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpopop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._web = new uk.co.jalmevik.b4a.webviewextras.MyWebViewClient();
mostCurrent._websett = new uk.co.jalmevik.b4a.webviewextras.WebViewExtras();
mostCurrent._lblloading = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner = new spinkitwrapper.spinKitWrapper();
return "";
}
/**
 * Adds the header in the top 7%, with a title, a user label and a settings label on the left, and
 * a logo and a menu label on the right. The logo and menu label share the SlideMenu event, so a
 * tap on either opens the drawer.
 */
public static String  _headerlayout() throws Exception{
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._header.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(7.0F,mostCurrent.activityBA));
mostCurrent._header.setColor(-328966);
mostCurrent._header.setElevation(Common.DipToCurrent(8));
LabelWrapper _lblslidemenu = new LabelWrapper();
_lblslidemenu.Initialize(mostCurrent.activityBA,"SlideMenu");
_lblslidemenu.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lblslidemenu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58834))));
_lblslidemenu.setGravity(Gravity.CENTER);
_lblslidemenu.setTextColor(-2351586);
_lblslidemenu.setTextSize(28.0F);
ImageViewWrapper _imglogo = new ImageViewWrapper();
_imglogo.Initialize(mostCurrent.activityBA,"SlideMenu");
LabelWrapper _lbluser = new LabelWrapper();
_lbluser.Initialize(mostCurrent.activityBA,"User");
_lbluser.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lbluser.setGravity(Gravity.CENTER);
_lbluser.setTextColor(-2351586);
_lbluser.setTextSize(28.0F);
LabelWrapper _lblsetting = new LabelWrapper();
_lblsetting.Initialize(mostCurrent.activityBA,"Setting");
_lblsetting.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lblsetting.setGravity(Gravity.CENTER);
_lblsetting.setTextColor(-2351586);
_lblsetting.setTextSize(28.0F);
// Vertical position and height use width percentages here, so the title's size follows the screen
// width.
mostCurrent._header.AddView(mostCurrent._h_title.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA));
// These labels fill the header's height.
mostCurrent._header.AddView(_lbluser.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(7.0F,mostCurrent.activityBA),ViewGroup.LayoutParams.MATCH_PARENT);
mostCurrent._header.AddView(_lblsetting.getObject(),Common.PerXToCurrent(16.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(7.0F,mostCurrent.activityBA),ViewGroup.LayoutParams.MATCH_PARENT);
// logo centred vertically in the header
mostCurrent._header.AddView(_imglogo.getObject(),
        Common.PerXToCurrent(100.0F,mostCurrent.activityBA) - Common.PerXToCurrent(15.0F,mostCurrent.activityBA) - Common.DipToCurrent(80),
        (int) (Common.PerYToCurrent(7.0F,mostCurrent.activityBA) / 2.0 - Common.DipToCurrent(20)),
        Common.DipToCurrent(80),Common.DipToCurrent(40));
// The menu label takes the right 15%, from 85% to 100%, which is why the logo's x subtracts 15%
// and then the logo's own 80 dip. On a 1080 px wide screen at density 3 that gives x = 1080 − 162
// − 240 = 678. With a 2000 px tall screen, y = 140 / 2 − 60 = 10, so the 120 px logo fits inside
// the 140 px header.
mostCurrent._header.AddView(_lblslidemenu.getObject(),Common.PerXToCurrent(85.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(15.0F,mostCurrent.activityBA),ViewGroup.LayoutParams.MATCH_PARENT);
// _s1 and _s2 are replaced here; Activity_Create later initializes _s2 again with its own color.
mostCurrent._s1 = new IconicDrawable();
mostCurrent._s1.Initialize(processBA,"gmd_person_add");
mostCurrent._s1.setColor(-2489590);
mostCurrent._s2 = new IconicDrawable();
mostCurrent._s2.Initialize(processBA,"gmd_help");
mostCurrent._s2.setColor(-2489590);
mostCurrent._h_title.setGravity(Gravity.RIGHT);
mostCurrent._h_title.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._h_title.setTextSize(12.0F);
mostCurrent._h_title.setTextColor(Colors.Black);
mostCurrent._h_title.setText(BA.ObjectToCharSequence(""));
_lbluser.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59389))));
_lblsetting.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59527))));
_imglogo.setBitmap(Common.LoadBitmap(File.getDirAssets(),"logo.png").getObject());
_imglogo.setGravity(Gravity.FILL);
return "";
}
/**
 * Logs position and identifier. A click at position 2 adds one to the badge and shows it, so the
 * first click after a create shows 8.
 */
public static String  _md_itemclick(int _position,int _identifier) throws Exception{
Common.LogImpl("81966081","Clicked:"+BA.NumberToString(_position)+" Iden:"+BA.NumberToString(_identifier),0);
if (_position == 2) { 
_badgecount = _badgecount + 1;
mostCurrent._md.updateBadge(2,BA.NumberToString(_badgecount));
}
return "";
}
/**
 * Chooses the action by the identifier given to each drawer item when it was added; identifiers
 * without a case, such as 12000, do nothing.
 */
public static String  _mdb_itemclick(int _position,int _identifier) throws Exception{
switch (_identifier) {
case 2:
mostCurrent._ralvavo._sharethisapp(true);
break;
case 11000: {
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://studio.example");
Common.StartActivity(processBA,_in.getObject());
myclass._setanimation(mostCurrent.activityBA,"activity_anim","activity_anim");
break;
}
case 11:
try {
// A failure to open the channel is logged and not shown to the user.
mostCurrent._telegram.TelegramOpenID(mostCurrent.activityBA,"shop_channel");
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("81441805",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
break;
case 12: {
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","http://storefront.example");
Common.StartActivity(processBA,_in.getObject());
myclass._setanimation(mostCurrent.activityBA,"activity_anim","activity_anim");
break;
}
case 14:
_exitapp();
break;
case 15:
// slide in the contact panel
mostCurrent._pnlpopop.setVisible(true);
mostCurrent._pnl_back.setEnabled(true);
mostCurrent._pnl_back.setVisible(true);
// above the overlay, which was added later, so that a tap on a contact button reaches the button
mostCurrent._panel_call.getObject().bringToFront();
mostCurrent._panel_call.SetLayoutAnimated(500,0,Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(105));
break;
}
return "";
}
public static String  _msa_profileclicked(MSProfile _profile) throws Exception{
// Shows a fixed long toast on any profile click.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0627\u0633\u0628\u0627\u0628 \u0628\u0627\u0632\u06cc Storefront"),true);
return "";
}
public static String  _niftydialog_click1() throws Exception{
// The first dialog button only closes it; the second shares the app.
mostCurrent._niftydialog.dismiss();
return "";
}
public static String  _niftydialog_click2() throws Exception{
mostCurrent._ralvavo._sharethisapp(true);
return "";
}
public static void _pnl_back_click() throws Exception{
ResumableSub_pnl_back_Click rsub = new ResumableSub_pnl_back_Click(null);
rsub.resume(processBA, null);
}
/**
 * Slides the contact panel out and waits 500 ms for the animation. Only then does it hide the back
 * panel and the overlay, so neither disappears while the panel is still moving.
 */
public static class ResumableSub_pnl_back_Click extends BA.ResumableSub {
public ResumableSub_pnl_back_Click(Dep.Lep.menu parent) {
this.parent = parent;
}
Dep.Lep.menu parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
mostCurrent._panel_call.SetLayoutAnimated(500,Common.PerXToCurrent(101.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(105));
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 1;
return;

case 1:
this.state = -1;
mostCurrent._pnl_back.setEnabled(false);
mostCurrent._pnl_back.setVisible(false);
mostCurrent._pnlpopop.setVisible(false);
break;
}
}
}
}
public static void _pnlpopop_click() throws Exception{
ResumableSub_pnlpopop_Click rsub = new ResumableSub_pnlpopop_Click(null);
rsub.resume(processBA, null);
}
/**
 * Hides the login buttons at once, slides the contact panel out, and after 500 ms hides the back
 * panel and the overlay. A tap on the overlay therefore closes whichever of the two was open.
 */
public static class ResumableSub_pnlpopop_Click extends BA.ResumableSub {
public ResumableSub_pnlpopop_Click(Dep.Lep.menu parent) {
this.parent = parent;
}
Dep.Lep.menu parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
mostCurrent._btn_login.setVisible(false);
mostCurrent._btn_signup.setVisible(false);
mostCurrent._panel_call.SetLayoutAnimated(500,Common.PerXToCurrent(101.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(105));
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 1;
return;

case 1:
this.state = -1;
mostCurrent._pnl_back.setEnabled(false);
mostCurrent._pnl_back.setVisible(false);
mostCurrent._pnlpopop.setVisible(false);
break;
}
}
}
}
public static String  _process_globals() throws Exception{
// Only creates the timer object; Activity_Create gives it its interval and event name.
_tmexit = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _setting_click() throws Exception{
// The dialog is set up again on each tap, with the event prefix NiftyDialog that routes its
// buttons to _niftydialog_click1 and _niftydialog_click2.
mostCurrent._niftydialog.Initialize(mostCurrent.activityBA,"NiftyDialog");
mostCurrent._niftydialog.setDialogColor(-11009840);
mostCurrent._niftydialog.setMessageColor(Colors.White);
mostCurrent._niftydialog.setTitleColor(Colors.White);
mostCurrent._niftydialog.setDividerColor(-328966);
mostCurrent._niftydialog.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._niftydialog.SetEffect(mostCurrent._niftydialog.EFFECT_RotateLeft,1500);
mostCurrent._niftydialog.Show(BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 Storefront"),
        BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062a\u0648\u0633\u0637 \u0634\u0631\u06a9\u062a\n       www.storefront.example\n\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0645\u06cc\u06af\u0631\u062f\u062f."),
        BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646"),
        BA.ObjectToCharSequence("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 "));
return "";
}
public static String  _slidemenu_click() throws Exception{
// Reached from both the header menu label and the logo.
mostCurrent._md.OpenDrawer();
return "";
}
public static String  _tmexit_tick() throws Exception{
// Disabling the timer makes it tick only once per first Back press, which closes the exit window.
_intexit = 0;
_tmexit.setEnabled(false);
return "";
}
public static String  _user_click() throws Exception{
// The sign-up button's visibility is the toggle state: if it is showing, both buttons are hidden;
// otherwise the overlay and both buttons are shown.
if (mostCurrent._btn_signup.getVisible()) { 
mostCurrent._btn_login.setVisible(false);
mostCurrent._btn_signup.setVisible(false);
}else { 
mostCurrent._pnlpopop.setVisible(true);
mostCurrent._btn_login.setVisible(true);
mostCurrent._btn_signup.setVisible(true);
}
return "";
}
/**
 * Swaps the loading UI for the WebView. The parent check adds the WebView only on the first
 * finished page; later pages reuse it in place. It spans 7% to 92% of the height inside the 92%
 * panel, so it fills the space between the header and the footer.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._lblloading.setVisible(false);
mostCurrent._lblloading.RemoveView();
mostCurrent._spinner.setVisible(false);
mostCurrent._spinner.RemoveView();
if (mostCurrent._webview1.getParent() == null) { 
mostCurrent._panel.AddView(mostCurrent._webview1.getObject(),0,Common.PerYToCurrent(7.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(85.0F,mostCurrent.activityBA));
}
return "";
}
/**
 * Raised by onPause; this screen does nothing extra when pausing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Raised by afterFirstLayout and ResumeMessage; nothing extra is done on resume.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static int  _amir_getitemcount() throws Exception{
// Returns the fixed count 6.
return 6;
}
public static String  _question_click() throws Exception{
return "";
}
}
