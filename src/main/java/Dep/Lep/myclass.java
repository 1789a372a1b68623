package Dep.Lep;

import anywheresoftware.b4a.BA;

/**
 * Static helper module for the activity transitions.
 */
public class myclass extends Object{
/**
 * Applies the anim resources named _inanimation and _outanimation to the activity's pending transition.
 */
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _inanimation,String _outanimation) throws Exception{
android.content.res.Resources _res = _ba.activity.getResources();
_ba.activity.overridePendingTransition(_res.getIdentifier(_inanimation,"anim",BA.packageName),_res.getIdentifier(_outanimation,"anim",BA.packageName));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
