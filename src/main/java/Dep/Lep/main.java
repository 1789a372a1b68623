/*
 * A splash and intro screen on the B4A runtime. The lifecycle methods build one process-wide BA
 * and one BA per activity, then wait for the first layout pass before raising named events such as
 * "activity_create", "activity_resume", key events and menu clicks. Those events reach the static
 * underscore methods below. On creation the activity either jumps straight to the menu activity or
 * builds a three-page intro pager, loads the "splash" layout and starts timers. Timer ticks,
 * buttons and download callbacks share the statics _value and _conectvalue: one timer checks the
 * network and fetches a version file, the other drives the progress arc to 100, and the callbacks
 * offer an update download when that version differs from the installed one.
 */
package Dep.Lep;

import aghajari.retrofit.Amir_Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.hitexroid.b4a.startviewpager;

import ir.ralvavo.lib.ralvavo_lib;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wrap.pack.Wrap_dial;

public class main extends AppCompatActivity implements B4AActivity {
	/**
	 * The instance that last ran onCreate or onResume, set to null on a real pause. Every static
	 * event handler reaches its views through this field, so handlers depend on a live instance.
	 */
	public static main mostCurrent;
	/**
	 * Makes WaitForLayout call afterFirstLayout only once after each onCreate, which resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process and passed to it as the first-time flag;
	 * the field is static, so a recreated activity sees false.
	 */
	static boolean isFirst = true;
    /**
     * Keeps initializeProcessGlobals to a single run per process, even though onCreate runs again
     * for each new instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it and
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but the activity stays marked as running and
     * mostCurrent is kept.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; null means it has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		
        // The first creation in the process builds the shared BA on the application context and
        // records the display density. Later creations reuse that BA and finish any leftover
        // earlier instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Dep.Lep", "Dep.Lep.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout clears the flag, so no event treats
        // it as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView; in the other order the window would
		// already be built.
		if (!includeTitle) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the previous activity BA; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The 5 ms layout poll is posted here only when startFromActivity returns true; the same
        // runnable is also passed into that call.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, copies the measured size into
	 * its layout params as fixed values, then runs afterFirstLayout on the current instance once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means layout has not happened yet, so the runnable re-posts itself
			// rather than building views with a zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; only the current
        // instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Dep.Lep", "Dep.Lep.main");
        
        // Held weakly, so the process BA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids for this activity start counting from 0 again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised with the BA objects before
        // the normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Dep.Lep.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: _process_globals creates the timers and _globals creates the views
        // and helpers, and _activity_create uses both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity and finish this one, so currency is checked
		// again before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt through reflection, so items added during
        // activity_create are shown; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

    }
    /**
     * Collects items as they are added; onCreateOptionsMenu turns them into menu entries later.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
            
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected, returning false means no menu is shown.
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
			// The event name is lower-cased, so an item named "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The action bar home button arrives with android.R.id.home and is routed to
     // activity_actionbarhomeclick.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
 /**
  * Turns a menu click into the "<eventname>_click" event, with the item title as sender, and
  * always reports the click as handled.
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
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    // Looked up once per instance, on the first key press.
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and later the back key is reported as handled at once, and the event is raised
        // on a later message-loop pass through HandleKeyDelayed.
        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            // back key is handled on the next message loop pass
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
 private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
    }
    /**
     * A result of null or true from activity_keypress consumes the key. A false result finishes
     * the activity when the key is back; for any other key it returns false, so onKeyDown passes
     * the key to super.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        // Same rule as activity_keypress: null or true consumes the key, and false passes it to
        // the default handling.
        Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
    }
    return super.onKeyUp(keyCode, event);
}
 @Override
 public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so later getIntent calls return it and not the launch intent.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 @Override 
 public void onPause() {
    super.onPause();
    // A pause before afterFirstLayout created the wrapper, or on an instance that is no longer
    // current, raises no event.
    if (_activity == null)
        return;
    if (this != mostCurrent)
        return;
    Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    // Only a real pause marks the activity paused and clears mostCurrent.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // An instance paused without finishing is remembered, so a fresh onCreate can finish it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

 @Override
 public void onDestroy() {
    super.onDestroy();
    previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
 @Override 
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    // activityBA is null until the first layout pass. On the first start, afterFirstLayout raises
    // resume itself; on later resumes the event is posted here.
    if (activityBA != null) {
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
 /**
  * Raises activity_resume on a later loop pass, only if the instance it was made for is still
  * mostCurrent; a weak reference avoids keeping that instance alive.
  */
 private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        main mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        if (mc != mostCurrent)
            return;
        processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
 @Override
 protected void onActivityResult(int requestCode, int resultCode,
        Intent data) {
    // Passes results to the BA before the hook, which receives only the request and result codes.
    processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * The non-static fields are rebuilt by _globals for each new instance; the static ones
 * (_conectvalue, _value and the timers) outlive recreation.
 */
public Common __c = null;
public ralvavo_lib _parnian = null;
public Wrap_dial _nifty = null;
public static boolean _conectvalue = false;
public startviewpager _start = null;
public static int _value = 0;
public circleprogressmasterwrapper.arcProgressMasterWrapper _apm1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_slide1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_slide2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_slide3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_slide4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_slide5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_intro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_skip = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_next = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_logan = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_disconnect = null;
public com.datasteam.b4a.xtraviews.MovieViewControl _disconnect_gif = null;
public static anywheresoftware.b4a.objects.Timer _t = null;
public static anywheresoftware.b4a.objects.Timer _timerimgsplash = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_splash = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public aghajari.retrofit.Amir_RetrofitRequest _req = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public Dep.Lep.menu _menu = null;
public Dep.Lep.myclass _myclass = null;
public Dep.Lep.codes _codes = null;
public Dep.Lep.starter _starter = null;

/**
 * Runs the _process_globals of this module and of menu, myclass, codes and starter once per
 * process, wrapping any checked exception in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
menu._process_globals();
myclass._process_globals();
codes._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Raising "globals" reaches _globals, which creates a fresh set of view wrappers and helpers for
 * this instance.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Raises one activity_permissionresult per permission with a granted flag; grantResults[i] belongs
 * to permissions[i].
 */
public void onRequestPermissionsResult(int requestCode, final String permissions[],
            final int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
    }
/**
 * True when either this activity or the menu activity has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (menu.mostCurrent != null);
return vis;}
	/**
	 * On the first creation the intro always runs. On later creations, if the stored
	 * downloadversionname equals the installed version name, it opens the menu activity, finishes
	 * and returns. A missing file throws, is logged and falls through to the intro pager, splash
	 * layout, progress arc and timers.
	 */
	public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._parnian._initialize(processBA);
mostCurrent._retrofit.Initialize2(processBA,"https://app-server.example");
if (_firsttime==Common.False) { 
try { // skip the intro when the stored server version matches this build
if ((Common.File.ReadString(Common.File.getDirInternal(),"downloadversionname")).equals(Common.Application.getVersionName())) { 
mostCurrent._retrofit.Initialize2(processBA,"https://app-server.example/app/");
mostCurrent._retrofit.SetDownloadOptions().Streaming(Common.True).Build();
Common.StartActivity(processBA,mostCurrent._menu.getObject());
mostCurrent._activity.Finish();
return "";
 };
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
Common.LogImpl("8131086",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
mostCurrent._start._initialize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),getObject(),"Start",3);
mostCurrent._start._circlecolors(Common.ArrayToList(new int[]{0xe6c162,0xe6c162,0x7ec455}));
mostCurrent._start._buttonsetting("",0xffffff,18,Common.Colors.ARGB(0,255,255,255),"");
mostCurrent._start._indicatorscolor(Common.Colors.ARGB(255,243,116,107),Common.Colors.ARGB(255,51,51,51));
mostCurrent._start._ripple = Common.False;
mostCurrent._start._addtext_and_pictures(Common.ArrayToList(new String[]{"Dashboard","Free","Secure"}),Common.ArrayToList(new String[]{"Dashboard is the online monitoring App Powered by ExampleCo.","Dashboard is free forever. No ads. No subcription fees.","Dashboard keeps information & Data safe from hacker attaks."}),Common.ArrayToList(new String[]{"Splash_P1.jpg","Splash_P2.jpg","Splash_P3.jpg"}));
mostCurrent._start._textsetting(Common.Colors.White,26,"",Common.Colors.ARGB(255,30,180,170),15,"");
mostCurrent._start._pagecolors(Common.ArrayToList(new int[]{Common.Colors.White,Common.Colors.White,Common.Colors.White}));
mostCurrent._start._build();
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
mostCurrent._nifty.Initialize(mostCurrent.activityBA,"nifty");
mostCurrent._apm1.Initialize(processBA,"");
// The arc is square and sized from the width. On a 1080×1920 screen it sits at x = 35%x = 378, y =
// 70%y − 10%x = 1344 − 108 = 1236, with width and height 30%x = 324.
mostCurrent._activity.AddView(mostCurrent._apm1.getObject(),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(70,mostCurrent.activityBA)-Common.PerXToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(30,mostCurrent.activityBA),Common.PerXToCurrent(30,mostCurrent.activityBA));
// Created at 200 ms but not enabled here; _timerimgsplash_tick enables it and cuts the interval to
// 2 ms.
_t.Initialize(processBA,"t",200);
mostCurrent._apm1.setBottomText("Loading");
mostCurrent._apm1.setBottomTextSize(30);
mostCurrent._apm1.setTextColor(Common.Colors.White);
mostCurrent._apm1.setUnfinishedStrokeColor(Common.Colors.LightGray);
mostCurrent._apm1.setFinishedStrokeColor(Common.Colors.White);
mostCurrent._apm1.setStrokeWidth(10);
mostCurrent._apm1.setMax(100);
mostCurrent._apm1.setTextSize(60);
mostCurrent._apm1.setSuffixText("%");
mostCurrent._apm1.setSuffixTextPadding(5);
mostCurrent._apm1.setSuffixTextSize(30);
mostCurrent._apm1.setVisible(Common.False);
mostCurrent._disconnect_gif.Load(Common.File.getDirAssets(),"Disconnect.gif",Common.True);
// Fires every 2000 ms and keeps firing until a network check succeeds.
_timerimgsplash.Initialize(processBA,"timerimgsplash",2000);
_timerimgsplash.setEnabled(Common.True);
// Runs before _checknetwork, so that check, made on the main thread, runs under the relaxed thread
// policy.
_disablestrictmode();
_conectvalue = _checknetwork();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles a failed download under tag "Amir": logs tag#code, shows a toast and unsubscribes the
 * request that _nifty_click2 stored in _req.
 */
public static String  _amir_onerror(String _tag,int _errorcode) throws Exception{
Common.LogImpl("8851969",_tag+"#"+BA.NumberToString(_errorcode),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("در دانلود به روز رسانی مشکلی پیش امده لطفا دوباره امتحان کنید"),Common.False);
mostCurrent._req.Unsubscribe();
return "";
}
/**
 * Once download progress arrives, timer t is stopped so it no longer drives the arc, and the arc
 * shows the download percentage _number.
 */
public static String  _amir_onprogress(String _tag,int _number,long _totalsize,long _downloadedsize) throws Exception{
_t.setEnabled(Common.False);
mostCurrent._apm1.setVisible(Common.True);
mostCurrent._lbl_logan.setVisible(Common.False);
mostCurrent._apm1.setProgress(_number);
return "";
}
/**
 * Passes the downloaded file's path and name to the install page; an exception there is recorded
 * and logged, not rethrown.
 */
public static String  _amir_onsucess(String _tag,String _path,String _file,long _size) throws Exception{
Common.LogImpl("8786433",_path+"$"+_file,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("دانلود برنامه با موفقیت انجام شد"),Common.False);
try {
Common.ToastMessageShow(BA.ObjectToCharSequence("پس از دانلود کمی صبر کنید تا برنامه کامل نصب شود و مجددا انرا باز کنید"),Common.True);
mostCurrent._parnian._appinstallpage(_path,_file);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("8786439",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A failed version fetch under tag "Amir2" marks the app as offline.
 */
public static String  _amir2_onerror(String _tag,int _errorcode) throws Exception{
Common.LogImpl("8983041","eroramir2",0);
_conectvalue = Common.False;
return "";
}
/**
 * Overwrites downloadversionname with the fetched file's text and marks the app online. The update
 * dialog appears only when that text differs exactly from the version name, so "1.3" against "1.2"
 * shows it, and "1.2" against "1.2" shows nothing.
 */
public static String  _amir2_onsucess(String _tag,String _path,String _file,long _size) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"downloadversionname",Common.File.ReadString(_path,_file));
_conectvalue = Common.True;
if (Common.File.Exists(Common.File.getDirInternal(),"downloadversionname")) { 
// offer the update when the server version differs from this build
if ((Common.File.ReadString(Common.File.getDirInternal(),"downloadversionname")).equals(Common.Application.getVersionName()) == false) { 
mostCurrent._nifty.setDialogColor(Common.Colors.ARGB(255,100,120,50));
mostCurrent._nifty.setMessageColor(Common.Colors.Black);
mostCurrent._nifty.setTitleColor(Common.Colors.Black);
mostCurrent._nifty.setDividerColor(Common.Colors.ARGB(255,250,250,250));
mostCurrent._nifty.setTypeface(Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._nifty.SetEffect(mostCurrent._nifty.EFFECT_NewsPaper,2000);
mostCurrent._nifty.Show(BA.ObjectToCharSequence("نسخه جدید"),BA.ObjectToCharSequence("به روز رسانی برای این برنامه موجود است برای دانلود ان دکمه تایید را فشار دهید\nپس از دانلود کمی صبر کنید تا برنامه کامل نصب شود و مجددا انرا باز کنید"),BA.ObjectToCharSequence("لغو"),BA.ObjectToCharSequence("تایید"));
 };
 };
return "";
}
/**
 * Writes the sms.txt marker checked by _t_tick. When offline it shows the disconnect panel and
 * hides the three pager buttons; when online it finishes and opens the menu activity.
 */
public static String  _btn_intro_click() throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"sms.txt","75439");
if (_conectvalue==Common.False) { 
mostCurrent._pnl_disconnect.setVisible(Common.True);
mostCurrent._disconnect_gif.Load(Common.File.getDirAssets(),"Disconnect.gif",Common.False);
mostCurrent._disconnect_gif.setEnabled(Common.True);
mostCurrent._btn_intro.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.False);
mostCurrent._btn_next.setVisible(Common.False);
 }else {
mostCurrent._activity.Finish();
Common.StartActivity(processBA,mostCurrent._menu.getObject());
 };
return "";
}
public static String  _btn_next_click() throws Exception{
// Maps current page 0, 1 or 2 to the next page, so page 2 wraps back to page 0; any other page
// value matches no case.
switch (BA.switchObjectToInt(mostCurrent._start._currentpage(),0,1,2)) {
case 0: {
mostCurrent._start._gotopage(1,Common.True);
 break; }
case 1: {
mostCurrent._start._gotopage(2,Common.True);
 break; }
case 2: {
mostCurrent._start._gotopage(0,Common.True);
 break; }
}
;
// The page is read again after gotopage, and the skip and next buttons are hidden only on the last
// page.
if (mostCurrent._start._currentpage()==2) { 
mostCurrent._btn_next.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.False);
 }else {
mostCurrent._btn_skip.setVisible(Common.True);
mostCurrent._btn_next.setVisible(Common.True);
 };
return "";
}
/**
 * Same steps as _btn_intro_click: writes the marker, then shows the disconnect panel or opens the
 * menu activity.
 */
public static String  _btn_skip_click() throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"sms.txt","75439");
if (_conectvalue==Common.False) { 
mostCurrent._pnl_disconnect.setVisible(Common.True);
mostCurrent._disconnect_gif.Load(Common.File.getDirAssets(),"Disconnect.gif",Common.False);
mostCurrent._disconnect_gif.setEnabled(Common.True);
mostCurrent._btn_intro.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.False);
mostCurrent._btn_next.setVisible(Common.False);
 }else {
mostCurrent._activity.Finish();
Common.StartActivity(processBA,mostCurrent._menu.getObject());
 };
return "";
}
/**
 * Returns false when no network is available or when CheckNetwork throws; in that case the
 * exception is recorded, not rethrown. Otherwise it returns CheckNetwork's own result.
 */
public static boolean  _checknetwork() throws Exception{
Amir_Utils _n = null;
_n = new Amir_Utils();
if (Amir_Utils.IsNetworkAvailable(processBA)) { 
try { return _n.CheckNetwork();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
 }else {
return Common.False;
 };
return false;
}
/**
 * Builds a permitAll ThreadPolicy through JavaObject reflection and installs it on the calling
 * thread, only when SDK_INT is above 9.
 */
public static String  _disablestrictmode() throws Exception{
JavaObject _v = null;
JavaObject _jo = null;
JavaObject _jo1 = null;
_v = new JavaObject();
_v.InitializeStatic("android.os.Build.VERSION");
// permit network access on the main thread
if (BA.ObjectToNumber(_v.GetField("SDK_INT"))>9) { 
_jo = new JavaObject();
_jo.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(Common.Null));
_jo = _jo.RunMethodJO("permitAll",(Object[])(Common.Null));
_jo = _jo.RunMethodJO("build",(Object[])(Common.Null));
_jo1 = new JavaObject();
_jo1.InitializeStatic("android.os.StrictMode");
_jo1.RunMethod("setThreadPolicy",new Object[]{_jo.getObject()});
 };
return "";
}
/**
 * Creates this instance's wrappers and resets _conectvalue and _value, so a recreated activity
 * starts offline with a progress of 0.
 */
public static String  _globals() throws Exception{
mostCurrent._parnian = new ralvavo_lib();
mostCurrent._nifty = new Wrap_dial();
mostCurrent._apm1 = new circleprogressmasterwrapper.arcProgressMasterWrapper();
mostCurrent._img_slide1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_slide2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_slide3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_slide4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_slide5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn_intro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_skip = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_next = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_logan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_disconnect = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._disconnect_gif = new com.datasteam.b4a.xtraviews.MovieViewControl();
mostCurrent._img_splash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._retrofit = new aghajari.retrofit.Retrofit();
mostCurrent._req = new aghajari.retrofit.Amir_RetrofitRequest();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
_conectvalue = false;
mostCurrent._start = new startviewpager();
_value = 0;
return "";
}
/**
 * This dialog button finishes the activity and exits the whole application.
 */
public static String  _nifty_click1() throws Exception{
mostCurrent._activity.Finish();
Common.ExitApplication();
return "";
}
/**
 * On API 24 and later, the first press only writes the mojavezenasb flag, runs the
 * install-requirements check and leaves the dialog open; a later press starts the download.
 */
public static String  _nifty_click2() throws Exception{
// on API 24+ the install permission is checked (and asked for) once before the first download
if (Common.File.Exists(Common.File.getDirInternal(),"mojavezenasb")==Common.False && mostCurrent._p.getSdkVersion()>=24) { 
Common.File.WriteString(Common.File.getDirInternal(),"mojavezenasb",BA.ObjectToString(Common.True));
mostCurrent._parnian._checkinstallationrequirements();
return "";
 };
mostCurrent._nifty.dismiss();
_t.setEnabled(Common.False);
mostCurrent._lbl_logan.setVisible(Common.False);
// With _value at 1000, any later tick of t goes straight to the finishing branch unless something
// resets it to 0, as _pnl_disconnect_click does.
_value = 1000;
mostCurrent._apm1.setProgress(0);
mostCurrent._apm1.setBottomText("Downloading...");
// The returned request is kept in _req so _amir_onerror can unsubscribe it.
mostCurrent._req = mostCurrent._retrofit.Download("Amir","/app/client.apk");
Common.ToastMessageShow(BA.ObjectToCharSequence("پس از دانلود کمی صبر کنید تا برنامه کامل نصب شود و مجددا انرا باز کنید"),Common.True);
return "";
}
/**
 * Retry after a failed connection: hides the panel and restarts both timers, with the count and
 * the arc at 0.
 */
public static String  _pnl_disconnect_click() throws Exception{
mostCurrent._pnl_disconnect.setVisible(Common.False);
_timerimgsplash.setEnabled(Common.True);
_value = 0;
_t.setEnabled(Common.True);
mostCurrent._apm1.setVisible(Common.True);
mostCurrent._apm1.setProgress(0);
return "";
}
/**
 * The two timers are created once per process and live in static fields, so they survive activity
 * recreation.
 */
public static String  _process_globals() throws Exception{
_t = new anywheresoftware.b4a.objects.Timer();
_timerimgsplash = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * When offline, any page change shows the disconnect panel and stops there. Otherwise it stops t
 * and sets the buttons, slides and caption for pages 0 to 2; the intro button appears only on page
 * 2.
 */
public static String  _start_pagechanged(int _position) throws Exception{
if (_conectvalue==Common.False) { 
mostCurrent._pnl_disconnect.setVisible(Common.True);
mostCurrent._disconnect_gif.Load(Common.File.getDirAssets(),"Disconnect.gif",Common.False);
mostCurrent._disconnect_gif.setEnabled(Common.True);
mostCurrent._btn_intro.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.False);
mostCurrent._btn_next.setVisible(Common.False);
return "";
 };
_t.setEnabled(Common.False);
switch (_position) {
case 0: {
mostCurrent._btn_intro.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.True);
mostCurrent._btn_next.setVisible(Common.True);
mostCurrent._img_slide1.setVisible(Common.True);
mostCurrent._img_slide2.setVisible(Common.False);
mostCurrent._img_slide3.setVisible(Common.False);
mostCurrent._lbl_logan.setText(BA.ObjectToCharSequence("سبد خریدت رو کامل کن!!!!"));
 break; }
case 1: {
mostCurrent._btn_intro.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.True);
mostCurrent._btn_next.setVisible(Common.True);
mostCurrent._img_slide1.setVisible(Common.False);
mostCurrent._img_slide2.setVisible(Common.True);
mostCurrent._img_slide3.setVisible(Common.False);
mostCurrent._lbl_logan.setText(BA.ObjectToCharSequence("بصورت آنلاین پرداخت کن"));
 break; }
case 2: {
mostCurrent._btn_intro.setVisible(Common.True);
mostCurrent._btn_next.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.False);
mostCurrent._img_slide1.setVisible(Common.False);
mostCurrent._img_slide2.setVisible(Common.False);
mostCurrent._img_slide3.setVisible(Common.True);
mostCurrent._lbl_logan.setText(BA.ObjectToCharSequence("سفارشت رو درب منزل تحویل بگیر"));
 break; }
}
;
return "";
}
/**
 * Each tick adds 1 to _value; at 1 to 100 the arc shows it. At 2 ms per tick the count reaches 101
 * after about 101 ticks, about 0.2 s, where before the interval change it would take about 20 s at
 * 200 ms. At 101 both timers stop and the count resets.
 */
public static String  _t_tick() throws Exception{
_value = _value+1;
if (_value<101) { 
mostCurrent._btn_next.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.False);
mostCurrent._apm1.setProgress(_value);
 }else {
_timerimgsplash.setEnabled(Common.False);
_value = 0;
_t.setEnabled(Common.False);
mostCurrent._apm1.setVisible(Common.False);
mostCurrent._apm1.setProgress(0);
// sms.txt marks that the intro was already passed
if (Common.File.Exists(Common.File.getDirInternal(),"sms.txt")==Common.True) { 
if (_conectvalue==Common.True) { 
mostCurrent._lbl_logan.setVisible(Common.True);
Common.StartActivity(processBA,mostCurrent._menu.getObject());
mostCurrent._activity.Finish();
 }else {
mostCurrent._pnl_disconnect.setVisible(Common.True);
mostCurrent._disconnect_gif.Load(Common.File.getDirAssets(),"Disconnect.gif",Common.False);
mostCurrent._disconnect_gif.setEnabled(Common.True);
mostCurrent._btn_intro.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.False);
mostCurrent._btn_next.setVisible(Common.False);
 };
 }else {
mostCurrent._start._getallviewsrecursive();
mostCurrent._img_splash.setVisible(Common.False);
mostCurrent._lbl_logan.setVisible(Common.True);
mostCurrent._btn_intro.setVisible(Common.False);
mostCurrent._btn_skip.setVisible(Common.True);
mostCurrent._btn_next.setVisible(Common.True);
mostCurrent._img_slide1.setVisible(Common.True);
mostCurrent._img_slide2.setVisible(Common.False);
mostCurrent._img_slide3.setVisible(Common.False);
mostCurrent._lbl_logan.setText(BA.ObjectToCharSequence("سبد خریدت رو کامل کن!!!!"));
 };
 };
return "";
}
/**
 * Checks the network every 2 s and starts t. When online, it stops itself, speeds t up to 2 ms and
 * fetches the version file under tag "Amir2". When offline, it shows a toast and keeps ticking so
 * the check repeats.
 */
public static String  _timerimgsplash_tick() throws Exception{
_conectvalue = _checknetwork();
mostCurrent._apm1.setVisible(Common.True);
mostCurrent._lbl_logan.setVisible(Common.False);
_t.setEnabled(Common.True);
if (_conectvalue==Common.True) { 
_timerimgsplash.setEnabled(Common.False);
_t.setInterval(2);
mostCurrent._retrofit.Download("Amir2","/app/version.txt");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در اتصال به اینترنت! لطفا اینترنت خود را بررسی کنید ..."),Common.False);
 };
return "";
}
}
