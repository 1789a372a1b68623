/*
 * A wrapper around a material drawer builder that the caller passes in. It adds primary, secondary
 * and section items one at a time. Each add method builds a native item, sets optional fields only
 * when their arguments are non-null or non-empty, then hands the item to _additemtodrawer. That
 * method wraps it in a one-element IDrawerItem array and calls addDrawerItems on the builder by
 * reflection. _initialize must be called before any add method, since it installs the builder that
 * they all write to.
 */
package Dep.Lep;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class smdraweritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance. The sub table is loaded once per class and kept in the
     * static htSubs. Class globals then run, directly by reflection in shell mode and through the
     * event system otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "Dep.Lep.smdraweritem");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", Dep.Lep.smdraweritem.class).invoke(this, new Object[] {null});
		   else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public Dep.Lep.main _main = null;
public Dep.Lep.menu _menu = null;
public Dep.Lep.myclass _myclass = null;
public Dep.Lep.codes _codes = null;
public Dep.Lep.starter _starter = null;
public String  _additemtodrawer(Object _md) throws Exception{
anywheresoftware.b4j.object.JavaObject _ja = null;
anywheresoftware.b4j.object.JavaObject _jm = null;
// Wraps the item in an IDrawerItem array and passes it to the builder
_ja = new anywheresoftware.b4j.object.JavaObject();
_jm = new anywheresoftware.b4j.object.JavaObject();
_jm.setObject(_mdb.getObject());
// One item goes in the array, so each call adds exactly one drawer item.
_ja.InitializeArray("com.mikepenz.materialdrawer.model.interfaces.IDrawerItem",new Object[]{_md});
_jm.RunMethod("addDrawerItems",new Object[]{_ja.getObject()});
return "";
}
public String  _addprimarydraweritem(String _txt,Object _icon,Object _sicon,String _badge,boolean _enable,int _id1,String _description,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f) throws Exception{
com.maximussoft.msmaterialdrawer.MSPrimaryDrawerItem _pd = null;
anywheresoftware.b4j.object.JavaObject _pdj = null;
_pd = new com.maximussoft.msmaterialdrawer.MSPrimaryDrawerItem();
_pd.Initialize(ba);
_pdj = new anywheresoftware.b4j.object.JavaObject();
_pdj.setObject(_pd.getObject());
_pd.setName(_txt);
// An empty description leaves the item's description unset, and any other value is applied.
if ((_description).equals("") == false) { 
_pdj.RunMethod("setDescription",new Object[]{_description});
 };
if (_icon!= null) { 
// A non-null _icon must be an Android Drawable, or this cast throws.
_pd.setIcon((android.graphics.drawable.Drawable)(_icon));};
if (_sicon!= null) { 
_pdj.RunMethod("withSelectedIcon",new Object[]{_sicon});
 };
_pd.setBadge(_badge);
_pd.setEnabled(_enable);
_pd.setIdentifier(_id1);
if (_f!= null) { 
_pdj.RunMethod("withTypeface",new Object[]{_f.getObject()});
 };
_additemtodrawer(_pd.getObject());
return "";
}
public String  _addsecondarydraweritem(String _txt,Object _icon,Object _sicon,String _badge,boolean _enable,int _id1,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f) throws Exception{
com.maximussoft.msmaterialdrawer.MSSecondaryDrawerItem _sd = null;
anywheresoftware.b4j.object.JavaObject _sdj = null;
_sd = new com.maximussoft.msmaterialdrawer.MSSecondaryDrawerItem();
_sd.Initialize(ba);
_sd.setName(_txt);
if (_icon!= null) { 
_sd.setIcon((android.graphics.drawable.Drawable)(_icon));};
_sdj = new anywheresoftware.b4j.object.JavaObject();
_sdj.setObject(_sd.getObject());
if (_sicon!= null) { 
_sdj.RunMethod("withSelectedIcon",new Object[]{_sicon});};
_sd.setBadge(_badge);
_sd.setEnabled(_enable);
_sd.setIdentifier(_id1);
if (_f!= null) { 
_sdj.RunMethod("withTypeface",new Object[]{_f.getObject()});
 };
_additemtodrawer(_sd.getObject());
return "";
}
public String  _addsectiondraweritem(String _txt,boolean _divider,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f) throws Exception{
anywheresoftware.b4j.object.JavaObject _sec = null;
_sec = new anywheresoftware.b4j.object.JavaObject();
// A null argument list selects the no-argument constructor.
_sec.InitializeNewInstance("com.mikepenz.materialdrawer.model.SectionDrawerItem",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_sec.RunMethod("setName",new Object[]{_txt});
// _divider chooses whether a divider line is drawn with the section.
_sec.RunMethod("setDivider",new Object[]{_divider});
if (_f!= null) { 
_sec.RunMethod("withTypeface",new Object[]{_f.getObject()});
 };
_additemtodrawer(_sec.getObject());
return "";
}
public String  _class_globals() throws Exception{
// This placeholder builder is replaced by the one passed to _initialize.
_mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _bu) throws Exception{
innerInitialize(_ba);
// The assignment comes after innerInitialize, because class_globals runs inside that call and
// would overwrite _mdb with a new builder.
_mdb = _bu;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// This class declares no subs to dispatch, so it only records the sender and reports that the sub
// was not found.
return BA.SubDelegator.SubNotFound;
}
}
