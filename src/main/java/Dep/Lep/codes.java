/*
 * A static helper module for an Android UI: it adds text to scroll views, builds styled text and
 * material dialogs, renders text into icon drawables, styles list views, and opens links,
 * Telegram, the store page or a share sheet through intents. Every helper takes the caller's BA as
 * its context. The one shared state is the static typeface _font, which _process_globals loads.
 * That call must come before _cs, _dialog or _listsettings, because each of them calls
 * _font.getObject() and _font starts as null.
 */
package Dep.Lep;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class codes extends Object{
private static codes mostCurrent = new codes();

public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public Dep.Lep.main _main = null;
public Dep.Lep.menu _menu = null;
public Dep.Lep.myclass _myclass = null;
public Dep.Lep.starter _starter = null;

/**
 * A code module has no instance object, so asking for one always throws.
 */
public static java.lang.Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Each call adds one new label to the scroll's inner panel and then sets the panel's height from
 * that label alone, so the panel grows to fit only the last text added.
 */
public static String  _addtexttoscroll(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _scroll,String _txt) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setText(BA.ObjectToCharSequence(_txt));
// Padding is 3% of the screen width on the left and 10% on the right, with none at the top or
// bottom.
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent(3,_ba),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,_ba),0});
// The label needs its width from AddView before the next line measures it, because the measured
// height depends on where the text wraps; the 100%y height is only a placeholder until then.
_scroll.getPanel().AddView(_lbl.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(3,_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(3,_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,_ba));
// Fit the label and the scroll panel to the wrapped text
_lbl.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_txt)));
// The 30dip added under the label leaves space at the bottom of the scroll content, for example a
// 400px label at scale 1 gives a 430px panel.
_scroll.getPanel().setHeight(_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
return "";
}
/**
 * The returned builder holds the text as a single span in _font. PopAll closes that span so no
 * style is left open.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _cs(anywheresoftware.b4a.BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(_font.getObject()).Append(BA.ObjectToCharSequence(_t)).PopAll();
return _cs;
}
/**
 * The dialog is shown at once and the method returns without waiting. Button clicks arrive as
 * events under the _eventname prefix, with _accept on the positive button and _cancle on the
 * neutral one. _icondrawable must be initialized, since its wrapped object is passed straight to
 * icon().
 */
public static String  _dialog(anywheresoftware.b4a.BA _ba,String _title,String _content,String _accept,String _cancle,anywheresoftware.b4a.objects.drawable.BitmapDrawable _icondrawable,String _eventname) throws Exception{
de.donmanfred.MaterialDialogBuilder _b = null;
_b = new de.donmanfred.MaterialDialogBuilder();
_b.Initialize(_ba,_eventname);
_b.title(BA.ObjectToCharSequence(_title)).titleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_b.content(BA.ObjectToCharSequence(_content)).contentColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(119,119,119));
_b.cancelable(anywheresoftware.b4a.keywords.Common.True).positiveText(BA.ObjectToCharSequence(_accept)).positiveColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_b.neutralText(BA.ObjectToCharSequence(_cancle)).neutralColor(anywheresoftware.b4a.keywords.Common.Colors.Black).canceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.True);
_b.typeface(_font.getObject(),_font.getObject());
_b.icon(_icondrawable.getObject()).limitIconToDefaultSize();
_b.backgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).buttonRippleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(119,119,119));
_b.build();
_b.show();
return "";
}
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _fonttodrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font1,String _text,float _textsize,int _forecolor) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fnt = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
// Draws the text centered on a 32dip panel and returns it as a drawable
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
// The panel is only a drawing surface and is never added to a layout, so it needs only a context
// and size, not an event name.
_p.setObject((android.view.ViewGroup)(_xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"").getObject()));
// The canvas takes its target rect from this size, so every drawable made here is 32x32dip.
_p.SetLayoutAnimated(0,0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(32));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _p.getObject()));
_fnt = _xui.CreateFont(_font1.getObject(),_textsize);
_r = _cvs.MeasureText(_text,_fnt);
// The y value is a baseline that centers the text's measured box vertically. At scale 1 the center
// is 16. If the text is 20 high with top -16, the baseline is 16 - 10 + 16 = 22, and the cast
// drops any fraction.
_cvs.DrawText(_ba.processBA != null ? _ba.processBA : _ba,_text,_cvs.getTargetRect().getCenterX(),(int) (_cvs.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop()),_fnt,_forecolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = _cvs.CreateBitmap();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize(_b.getObject());
// The canvas is released only after CreateBitmap has taken the pixels it needs.
_cvs.Release();
return _bd;
}
public static String  _getdirectlink(anywheresoftware.b4a.BA _ba,String _link) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mat = null;
// Turns a Dropbox share link into a direct download link
// This only matches links with that exact host prefix and a literal "?dl=0". Group 1 keeps the
// path between them. Any other link is returned unchanged.
_mat = anywheresoftware.b4a.keywords.Common.Regex.Matcher("https://www.dropbox.com/(.*)\\?dl=0",_link);
if (_mat.Find()) { 
return "https://dl.dropboxusercontent.com/"+_mat.Group(1);
 };
return _link;
}
public static String  _listsettings(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _lst) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _dc = null;
// A 60dip row holds the 40dip image set 10dip from the top, so the image is centered vertically.
_lst.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
_img = _lst.getTwoLinesAndBitmap().ImageView;
_img.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_img.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_img.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,_ba));
_img.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_txt = _lst.getTwoLinesAndBitmap().Label;
_txt.setTypeface(_font.getObject());
_txt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_txt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The label is moved left by 20% of the screen width from its current left, and right gravity then
// aligns the text to its right edge.
_txt.setLeft(_txt.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,_ba));
_txt.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
_txt.setTextSize(16);
_txt.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Set the list divider color and height through reflection
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _lst.getObject();
_dc = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dc.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB(250,250,250),0);
// setDivider is called first because Android's ListView resets the divider height from the new
// drawable. A height set before it would be lost.
_r.RunMethod4("setDivider",new Object[]{_dc.getObject()},new String[]{"android.graphics.drawable.Drawable"});
// The height is 2 in pixels, not dip.
_r.RunMethod2("setDividerHeight",BA.NumberToString(2),"java.lang.int");
return "";
}
public static int  _maincolor(anywheresoftware.b4a.BA _ba) throws Exception{
// Reads colorPrimary from the current AppCompat theme, so the result follows the theme and no
// colour is hard-coded here.
return new de.amberhome.objects.appcompat.AppCompatBase().GetThemeAttribute(_ba,"colorPrimary");
}
public static String  _opnetelegram(anywheresoftware.b4a.BA _ba,String _id1) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","tg://resolve?domain="+_id1);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_in.getObject());
 } 
       catch (Exception e9) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e9);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تلگرام نصب نیست !"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _opneurl(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",_url);
// There is no try block here, so a URL that no app can open throws back to the caller.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_in.getObject());
return "";
}
public static String  _process_globals() throws Exception{
// The font file must be present in the app's assets. This runs once per process and fills the
// typeface that the other helpers share.
_font = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
return "";
}
public static String  _rateapp(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The details URI is built from this app's own package name, so the store opens the page for this
// app.
_i.Initialize("android.intent.action.EDIT","bazaar://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_i.getObject());
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بازار در گوشی شما نصب نیست !"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _sharefile(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4j.object.JavaObject _i = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("*/*");
// Wrap the intent itself so the stream extra can be added with putExtra
_i = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _intent.getObject());
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_filename));
_i.RunMethod("putExtra",new Object[]{"android.intent.extra.STREAM",_uri.getObject()});
// Wrapping the intent in a chooser makes Android show its app picker with this title every time,
// not a default app.
_intent.WrapAsIntentChooser("به اشتراک بگذارید !");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_intent.getObject());
return "";
}
}
