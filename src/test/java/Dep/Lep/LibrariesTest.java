/*
 * Calls the helper module codes and the bundled libraries directly, the way a new caller would,
 * without going through a screen. caller builds a BA on a plain activity and registers this
 * class's public static underscore methods as its event subs. Events a library raises by name then
 * land in the shared events list or supply a return value. Tests that need a context call caller
 * first, which clears events and sets act. file writes helper files into act's files directory,
 * and Host.nextStarted reads back the intents that were fired.
 */
package Dep.Lep;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.object.RippleViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.andexert.library.RippleView;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import ir.SolleRen.Collection.Classes.*;
import ir.ralvavo.lib.ralvavo_lib;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import uk.co.jalmevik.b4a.webviewextras.MyWebViewClient;
import wrap.pack.Wrap_dial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The bundled libraries and the helper module, called as a new caller would call them. */
public class LibrariesTest extends Host {
    /**
     * Static because the subs are static methods reached by name; caller clears it so a test sees
     * only its own events.
     */
    static final List<String> events = new ArrayList<>();
    /**
     * Set by caller; file and several tests resolve the files directory through it, so caller must
     * run first.
     */
    Activity act;

    // The caller's event subs, routed by name.
    public static void _ext_onany(String r) { events.add("ext " + r); }

    /** A caller's BA on a plain activity, with this class's subs. */
    BA caller() {
        events.clear();
        act = start(Activity.class);
        BA ba = new BA(act, null, null, "Dep.Lep", "Dep.Lep.main");
        // Makes this class's underscore methods reachable by raiseEvent, e.g. an ext_onany event
        // ends in _ext_onany.
        ba.loadHtSubs(LibrariesTest.class);
        return ba;
    }

    File file(String name, String text) throws Exception {
        File f = new File(act.getFilesDir(), name);
        Files.writeString(f.toPath(), text);
        return f;
    }

    @Test
    public void codesHelpers() throws Exception {
        BA ba = caller();
        // Runs the module's global initialisation before its helpers are called and codes._font is
        // read.
        codes._process_globals();
        ScrollViewWrapper sv = new ScrollViewWrapper();
        sv.Initialize(ba, "");
        codes._addtexttoscroll(ba, sv, "a\nb\nc");
        PanelWrapper panel = sv.getPanel();
        TextView lbl = (TextView) panel.Get(0);
        assertEquals("a\nb\nc", lbl.getText().toString());
        // The panel is expected to be 45 pixels taller than the label, e.g. a 120-pixel label
        // gives a 165-pixel panel.
        assertEquals(lbl.getLayoutParams().height + 45, panel.getHeight());
        Spanned cs = (Spanned) codes._cs(ba, "x").getObject();
        // One TypefaceSpan over the single character shows that _cs applied a font to the text.
        assertEquals(1, cs.getSpans(0, 1, TypefaceSpan.class).length);
        Bitmap glyph = codes._fonttodrawable(ba, codes._font, "A", 30, Color.RED).getObject().getBitmap();
        assertEquals(48, glyph.getWidth());
        // Index i maps to column i % 48 and row i / 48, e.g. i = 100 checks pixel (4, 2); only the
        // RGB bits are compared, so alpha does not matter.
        assertTrue(IntStream.range(0, 48 * 48).anyMatch(i -> (glyph.getPixel(i % 48, i / 48) & 0xFFFFFF) == 0xFF0000));
        codes._dialog(ba, "Title", "Text", "Yes", "No", wrap(glyph), "ext");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The button result reaches the caller as POSITIVE through _ext_onany, after idle lets the
        // event be delivered.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(List.of("ext POSITIVE"), events);
        // The shared-link host is expected to become the direct-content host, with the dl query
        // dropped.
        assertEquals("https://dl.dropboxusercontent.com/s/k/f.zip", codes._getdirectlink(ba, "https://www.dropbox.com/s/k/f.zip?dl=0"));
        ListViewWrapper lst = new ListViewWrapper();
        lst.Initialize(ba, "");
        codes._listsettings(ba, lst);
        assertEquals(2, ((ListView) lst.getObject()).getDividerHeight());
        // Masking with RIGHT keeps other gravity bits, such as vertical centring, from failing the
        // check.
        assertEquals(android.view.Gravity.RIGHT, lst.getTwoLinesAndBitmap().Label.getObject().getGravity() & android.view.Gravity.RIGHT);
        assertNotEquals(0, codes._maincolor(ba));
        // Each helper only fires an intent, and nextStarted pops them in firing order, so each
        // check must follow its own call.
        codes._opnetelegram(ba, "shop");
        assertEquals("tg://resolve?domain=shop", nextStarted().getDataString());
        codes._opneurl(ba, "https://shop.example/");
        assertEquals("https://shop.example/", nextStarted().getDataString());
        codes._rateapp(ba);
        assertEquals("bazaar://details?id=Dep.Lep", nextStarted().getDataString());
        codes._sharefile(ba, act.getFilesDir().toString(), "a.txt");
        // The fired intent is a chooser; the actual share intent is its EXTRA_INTENT, whose stream
        // is a plain file URI built from directory and name.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + act.getFilesDir() + "/a.txt", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    /**
     * Wraps a Bitmap in the drawable wrapper that _dialog takes as its icon.
     */
    static BitmapDrawable wrap(Bitmap b) {
        BitmapDrawable d = new BitmapDrawable();
        d.Initialize(b);
        return d;
    }

    /**
     * Every ralvavo_lib test gets its instance here, already initialised with the caller's BA.
     */
    ralvavo_lib lib(BA ba) throws Exception {
        ralvavo_lib lib = new ralvavo_lib();
        lib._initialize(ba);
        return lib;
    }

    @Test
    public void ralvavoText() throws Exception {
        ralvavo_lib lib = lib(caller());
        // A timestamp 1,000,000 ms in the past, passed as text, lands between the 901,000 ms and
        // 1,801,000 ms cases of relativeDateBucketsAndEdges and gets the same label as the former.
        assertEquals("\u06cc\u06a9 \u0631\u0628\u0639 \u067e\u06cc\u0634", lib._date("" + (System.currentTimeMillis() - 1_000_000)));
        assertEquals("\u06cc\u06a9\u0634\u0646\u0628\u0647", lib._day2rooz("Sun"));
        assertEquals("sun", lib._rooz2day("\u06cc\u06a9\u0634\u0646\u0628\u0647"));
        // Each ASCII digit d maps to code point U+06F0 + d and back, as 2024-05 shows further
        // down.
        assertEquals("\u06f1\u06f2", lib._en2fa("12"));
        assertEquals("12", lib._fa2en("\u06f1\u06f2"));
        assertEquals("Shop 12.", lib._decrypt(lib._encrypt("Shop 12.")));
        assertEquals(2, lib._search("banana", "n"));
    }

    @Test
    public void ralvavoImages() throws Exception {
        ralvavo_lib lib = lib(caller());
        CanvasWrapper.BitmapWrapper src = new CanvasWrapper.BitmapWrapper();
        src.InitializeMutable(40, 20);
        src.getObject().eraseColor(Color.RED);
        String dir = act.getFilesDir().toString();
        // The extension is given in lower case but the file is expected on disk in upper case, as
        // bw.PNG; quality is passed as a string.
        Bitmap grey = lib._blackandwhite(src, dir, "bw", "90", "png").getObject();
        int p = grey.getPixel(5, 5);
        // Equal channels mean the red source came out as a shade of grey.
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
        assertTrue(new File(dir, "bw.PNG").length() > 0);
        Bitmap round = lib._circlephoto(src, dir, "round", "80", "jpeg").getObject();
        // The expected width 20 is the shorter side of the 40x20 source; corners are transparent
        // and the centre (10, 10) keeps the source colour.
        assertEquals(20, round.getWidth());
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(Color.RED, round.getPixel(10, 10));
        assertTrue(new File(dir, "round.JPEG").length() > 0);
    }

    @Test
    public void ralvavoShareAndInstall() throws Exception {
        BA ba = caller();
        ralvavo_lib lib = lib(ba);
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        PanelWrapper inner = new PanelWrapper();
        inner.Initialize(ba, "");
        Button b = new Button(act);
        inner.AddView(b, 0, 0, 10, 10);
        panel.AddView(inner.getObject(), 0, 0, 10, 10);
        codes._process_globals();
        // The Button sits inside a panel nested in the passed panel, so _setmatn is expected to
        // reach views through child panels; the colour is passed as decimal text.
        lib._setmatn(panel, 18, "" + Color.BLUE, codes._font);
        assertEquals(Color.BLUE, b.getCurrentTextColor());
        file("doc.txt", "hello");
        lib._sharefile(act.getFilesDir().toString(), "doc.txt", "text/plain", "Share");
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing copies the file into a shared folder under the files directory and hands out a
        // content URI under the Dep.Lep.provider authority rather than a file URI.
        assertEquals("content://Dep.Lep.provider/shared/doc.txt", send.getDataString());
        assertEquals("hello", Files.readString(new File(act.getFilesDir(), "shared/doc.txt").toPath()));
        // _getfileuri returns the same URI for a name already copied there.
        assertEquals(send.getData(), lib._getfileuri("doc.txt"));
        // Points the package's sourceDir at a small file so _sharethisapp has something to copy;
        // the copy is named after the package.
        shadowOf(act.getPackageManager()).getInternalMutablePackageInfo("Dep.Lep").applicationInfo.sourceDir = file("base.apk", "apk").toString();
        lib._sharethisapp(true);
        send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://Dep.Lep.provider/shared/Dep.Lep.apk", send.getDataString());
        assertEquals("apk", Files.readString(new File(act.getFilesDir(), "shared/Dep.Lep.apk").toPath()));
        assertEquals("application/vnd.android.package-archive", send.getType());
        // Both conditions for the install page hold here, mounted storage and install permission;
        // installPageChecks covers each one failing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(true);
        file("new.apk", "apk2");
        lib._appinstallpage(act.getFilesDir().toString(), "new.apk");
        // The install intent is fired through the looper, hence the idle before reading it.
        idle(20);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content://Dep.Lep.provider/shared/new.apk", install.getDataString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void solleRenSecurity() throws Exception {
        BA ba = caller();
        SolleRenSecurity sec = new SolleRenSecurity();
        // 32 lower-case hex digits, the shape of an MD5 digest.
        assertTrue(sec.GetDeviceUniqueID(ba).matches("[0-9a-f]{32}"));
        // Well-known MD5 and SHA-1 digests of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", sec.ToMD5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", sec.ToSHA1("abc"));
        // Only letters, digits 2 to 9, + and @ may appear.
        assertTrue(sec.GenerateRandomPassword(12).matches("[a-zA-Z2-9+@]{12}"));
        String hidden = sec.EncryptString("k3y!", "secret text");
        // 32 hex digits are 16 bytes for 11 bytes of text.
        assertTrue(hidden.matches("[0-9A-F]{32}"));
        assertEquals("secret text", sec.DecryptString("k3y!", hidden));
        assertEquals("\u0633\u0644\u0627\u0645", sec.Base64Decode(sec.Base64Encode("\u0633\u0644\u0627\u0645")));
        Bitmap b = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        // Round trip at quality 100; the far corner (3, 2) is checked.
        Bitmap back = sec.Base64ToBitmap(sec.BitmapToBase64(b, 100));
        assertEquals(Color.GREEN, back.getPixel(3, 2));
    }

    @Test
    public void solleRenSupportReflectionXml() throws Exception {
        BA ba = caller();
        SolleRenSupport sup = new SolleRenSupport();
        // Read-only storage still counts as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(sup.IsSDCardAvailable());
        assertEquals(35, SolleRenSupport.getSDKVersion());
        assertEquals("Dep.Lep", SolleRenSupport.getPackageName(ba));
        assertTrue(sup.IsInternetAvailable(ba) && sup.IsInternetConnected(ba));
        ConnectivityManager cm = act.getSystemService(ConnectivityManager.class);
        // Each row is network type, subtype and whether it should count as fast: mobile on EDGE is
        // expected slow, Wi-Fi fast.
        for (int[] net : new int[][] {{ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, 0}, {ConnectivityManager.TYPE_WIFI, 0, 1}}) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, net[0], net[1], true, NetworkInfo.State.CONNECTED));
            assertEquals(net[2] == 1, sup.IsInternetFastConnectivity(ba));
        }
        assertTrue(SolleRenSupport.IsAppInstalled(ba, "Dep.Lep"));
        assertFalse(SolleRenSupport.IsAppInstalled(ba, "no.such.app"));
        assertTrue(sup.InstallAPK(ba, file("x.apk", "apk").toString()));
        Intent view = nextStarted();
        assertEquals("application/vnd.android.package-archive", view.getType());
        // This URI uses the files path root, unlike the shared-folder copies of ralvavo_lib.
        assertEquals("content://Dep.Lep.provider/files/x.apk", view.getDataString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertTrue(sup.UninstallAPK(ba, "com.other"));
        assertEquals("package:com.other", nextStarted().getDataString());
        sup.Vibrate(ba, 300);
        assertEquals(300, shadowOf((Vibrator) act.getSystemService(Vibrator.class)).getMilliseconds());
        SolleRenReflection ref = new SolleRenReflection();
        TextView tv = new TextView(act);
        ref.setEllipsize(tv, "end");
        ref.setPadding(tv, 1, 2, 3, 4);
        ref.setText(tv, "text");
        assertEquals(TextUtils.TruncateAt.END, tv.getEllipsize());
        // Padding order is left, top, right, bottom, so right is 3.
        assertEquals(3, tv.getPaddingRight());
        assertTrue(ref.getTextWidth(ba, tv, Typeface.DEFAULT, 20) > 0);
        ref.setLineSpacing(tv, 2f);
        assertEquals(tv.getLineHeight(), SolleRenReflection.getSigleLineTextHeight(tv));
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.layout(0, 0, 300, 100);
        // A 300-pixel layout minus padding 1 and 3 leaves 296 pixels for text, so the expected
        // height comes from a StaticLayout of that width.
        assertEquals(new android.text.StaticLayout("text", tv.getPaint(), 296, android.text.Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true).getHeight(), ref.getTextHeight(tv));
        SolleRenXmlTools xml = new SolleRenXmlTools();
        // Names are resolved against the app's own resources, so results must equal the R
        // constants.
        assertEquals(act.getString(R.string.app_name), xml.GetString("app_name"));
        assertEquals(R.anim.activity_anim, xml.GetIntResource(ba, "anim", "activity_anim"));
        assertEquals(R.anim.activity_anim, xml.GetResourceId("anim", "activity_anim"));
    }

    public static void _dlg_click1() { events.add("click1"); }
    public static void _dlg_click2() { events.add("click2"); }
    public static void _web_pagefinished(String url) { events.add("finished " + url); }
    /**
     * True only for tel: URLs; the web client is expected to return this value from
     * shouldOverrideUrlLoading.
     */
    public static Boolean _web_overrideurl(String url) { return url.startsWith("tel:"); }

    /**
     * Depth-first in child order, so index 0 is the first Button met in the tree.
     */
    static List<Button> buttons(View v) {
        List<Button> r = new ArrayList<>();
        if (v instanceof Button) r.add((Button) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(buttons(((ViewGroup) v).getChildAt(i)));
        return r;
    }

    @Test
    public void dialogWebClientDrawerItemsRipple() throws Exception {
        BA ba = caller();
        Wrap_dial dial = new Wrap_dial();
        // Prefix Dlg reaches _dlg_click1 and _dlg_click2.
        dial.Initialize(ba, "Dlg");
        dial.SetEffect(dial.EFFECT_Shake, 300);
        dial.setTitleColor(Color.RED);
        dial.Show("Title", "Message", "One", "Two");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(dial.isShowing());
        List<Button> bs = buttons(d.getWindow().getDecorView());
        // The first two buttons found are expected to raise click1 and click2 in that order.
        bs.get(0).performClick();
        bs.get(1).performClick();
        assertEquals(List.of("click1", "click2"), events);
        WebView wv = new WebView(act);
        MyWebViewClient client = new MyWebViewClient();
        client.Initialize(ba, wv, "Web");
        assertSame(client, shadowOf(wv).getWebViewClient());
        client.onPageFinished(wv, "https://shop.example/");
        // Index 2 because the two click events were recorded first.
        assertEquals("finished https://shop.example/", events.get(2));
        assertTrue(client.shouldOverrideUrlLoading(wv, "tel:123"));
        assertFalse(client.shouldOverrideUrlLoading(wv, "https://shop.example/a"));
        MSMaterialDrawerBuilder mdb = new MSMaterialDrawerBuilder();
        mdb.Initialize(ba, "mdb");
        smdraweritem items = new smdraweritem();
        items._initialize(ba, mdb);
        // The primary item passes true where the secondary passes false, and the secondary is
        // expected to come out disabled.
        items._addprimarydraweritem("Home", null, null, "2", true, 1, "start", null);
        items._addsecondarydraweritem("Help", null, null, "", false, 2, null);
        items._addsectiondraweritem("More", true, null);
        List<IDrawerItem> list = mdb.getObject().items;
        assertEquals(3, list.size());
        assertEquals("start", ((PrimaryDrawerItem) list.get(0)).description);
        assertFalse(list.get(1).isEnabled());
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        ConcreteViewWrapper child = new ConcreteViewWrapper();
        child.setObject(new View(act));
        panel.AddView(child.getObject(), 5, 6, 70, 80);
        RippleViewWrapper ripple = new RippleViewWrapper();
        // The ripple is expected to take the child's place in the panel, at the same index and
        // 70-pixel width, with the child inside it.
        ripple.Initialize(ba, child, 0, 200, false);
        ripple.Ripple(true, Color.BLUE, 300, true, 0);
        ripple.Zoom(100, 1.1f);
        RippleView rv = ripple.getObject();
        assertSame(rv, panel.Get(0));
        assertSame(child.getObject(), rv.getChildAt(0));
        assertEquals(70, rv.getLayoutParams().width);
        assertTrue(rv.hasToZoom);
        assertSame(child, ripple.getView());
    }

    /**
     * Suffix every relative date ends with.
     */
    static final String AGO = " \u067e\u06cc\u0634";

    @Test
    public void relativeDateBucketsAndEdges() throws Exception {
        ralvavo_lib lib = lib(caller());
        // Each diff sits just either side of a boundary: 899 s and 901 s around 900 s, 86,399 s
        // and 86,401 s around 86,400 s, 29,030,399 s and 29,030,401 s around 29,030,400 s. The
        // value -60,000 is a moment one minute ahead and shares its label with 899 s.
        long[] diffs = {-60_000, 899_000, 901_000, 1_801_000, 3_601_000, 86_399_000, 86_401_000, 604_801_000,
                2_419_201_000L, 29_030_399_000L, 29_030_401_000L, 58_060_801_000L};
        String[] labels = {"\u062f\u0642\u0627\u06cc\u0642\u06cc", "\u062f\u0642\u0627\u06cc\u0642\u06cc", "\u06cc\u06a9 \u0631\u0628\u0639",
                "\u0646\u06cc\u0645 \u0633\u0627\u0639\u062a", "1 \u0633\u0627\u0639\u062a", "23 \u0633\u0627\u0639\u062a", "1 \u0631\u0648\u0632",
                "1 \u0647\u0641\u062a\u0647", "1 \u0645\u0627\u0647", "11 \u0645\u0627\u0647", "1 \u0633\u0627\u0644", "\u062e\u06cc\u0644\u06cc \u0648\u0642\u062a"};
        for (int i = 0; i < diffs.length; i++)
            assertEquals(labels[i] + AGO, lib._date(Double.toString(System.currentTimeMillis() - diffs[i])));
        // Non-numeric text throws instead of yielding a label.
        assertThrows(NumberFormatException.class, () -> lib._date("yesterday"));
    }

    @Test
    public void cipherDigitsAndDayNamesBothWays() throws Exception {
        ralvavo_lib lib = lib(caller());
        // Every character the cipher is checked on: a run of non-ASCII letters, digits, arithmetic
        // signs, backslash, dot and both Latin alphabets.
        String all = "\u0622\u0627\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637"
                + "\u0638\u0639\u063a\u0641\u06af\u06a9\u0642\u0644\u0645\u0646\u0648\u0647\u06cc0123456789+-*/\\.ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        String hidden = lib._encrypt(all);
        assertEquals("]", lib._encrypt("\u0631"));
        // Apart from space and ], no ASCII may appear in the output, so every input character
        // except one maps outside ASCII.
        assertTrue(hidden.chars().noneMatch(c -> c < 128 && c != ' ' && c != ']'));
        assertEquals(all, lib._decrypt(hidden));
        assertEquals("\u06f2\u06f0\u06f2\u06f4-\u06f0\u06f5", lib._en2fa("2024-05"));
        assertEquals("2024-05", lib._fa2en("\u06f2\u06f0\u06f2\u06f4-\u06f0\u06f5"));
        // Upper-case day abbreviations go in and come back lower case.
        for (String day : new String[] {"sat", "sun", "mon", "tue", "wed", "thu", "fri"})
            assertEquals(day, lib._rooz2day(lib._day2rooz(day.toUpperCase())));
    }

    @Test
    public void unsupportedImageFormatOnlyToasts() throws Exception {
        ralvavo_lib lib = lib(caller());
        CanvasWrapper.BitmapWrapper src = new CanvasWrapper.BitmapWrapper();
        src.InitializeMutable(30, 20);
        src.getObject().eraseColor(Color.BLUE);
        // An unsupported format still returns the converted image; a toast lists the supported
        // formats and no file is written.
        int p = lib._blackandwhite(src, act.getFilesDir().toString(), "bw", "90", "gif").getObject().getPixel(1, 1);
        assertEquals(Color.red(p), Color.blue(p));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("png  ,  jpeg"));
        assertFalse(new File(act.getFilesDir(), "bw.GIF").exists());
        // webp fails the same way for _circlephoto, and the 30x20 source still gives width 20.
        assertEquals(20, lib._circlephoto(src, act.getFilesDir().toString(), "c", "90", "webp").getWidth());
        // One toast per unsupported call.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void blowfishKeyCheck() {
        SolleRenSecurity sec = new SolleRenSecurity();
        // Keys shorter than four characters return this message in both directions instead of
        // throwing.
        assertEquals("Key should be more than 4-digit", sec.EncryptString("abc", "text"));
        assertEquals("Key should be more than 4-digit", sec.DecryptString("abc", "00FF"));
        // Empty text encrypts to an empty string.
        assertEquals("", sec.EncryptString("abcd", ""));
        String hidden = sec.EncryptString("abcd", "text");
        assertEquals("text", sec.DecryptString("abcd", hidden));
        // A wrong key, or ciphertext missing its first hex digit, decrypts to an empty string
        // instead of throwing.
        assertEquals("", sec.DecryptString("wxyz", hidden));
        assertEquals("", sec.DecryptString("abcd", hidden.substring(1)));
    }

    @Test
    public void base64Padding() {
        SolleRenSecurity sec = new SolleRenSecurity();
        // Inputs of 1, 2, 3 and 4 bytes cover two, one and no padding characters; ?>~ encodes with
        // a +, so the standard alphabet is in use, not the URL-safe one.
        String[][] cases = {{"a", "YQ=="}, {"ab", "YWI="}, {"abc", "YWJj"}, {"abcd", "YWJjZA=="}, {"?>~", "Pz5+"}};
        for (String[] c : cases) {
            assertEquals(c[1], sec.Base64Encode(c[0]));
            assertEquals(c[0], sec.Base64Decode(c[1]));
        }
        // Empty input decodes to an empty string.
        assertEquals("", sec.Base64Decode(""));
    }

    @Test
    public void installPageChecks() throws Exception {
        BA ba = caller();
        ralvavo_lib lib = lib(ba);
        file("new.apk", "apk");
        String dir = act.getFilesDir().toString();
        // With storage removed, a dialog mentioning USB is expected and no intent is fired.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        lib._appinstallpage(dir, "new.apk");
        idle(20);
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("USB"));
        assertNull(nextStarted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Without install permission, a dialog asks first; its positive button opens this
        // package's unknown-sources settings.
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(false);
        lib._appinstallpage(dir, "new.apk");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(20);
        Intent settings = nextStarted();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:Dep.Lep", settings.getDataString());
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(true);
        // With permission now granted, an activity_resume event raised on the BA leads to the
        // install intent.
        ba.raiseEvent(null, "activity_resume");
        idle(20);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, nextStarted().getAction());
    }

    /**
     * User and password, in that order, which the client is expected to pass to proceed.
     */
    public static String[] _web_userandpasswordrequired(String host, String realm) { return new String[] {"user@" + host, realm}; }

    @Test
    public void webClientRefusesSslAndAnswersHttpAuth() {
        BA ba = caller();
        WebView wv = new WebView(act);
        List<String> calls = new ArrayList<>();
        HttpAuthHandler auth = new HttpAuthHandler() {
            @Override public void proceed(String user, String password) { calls.add(user + ":" + password); }
            @Override public void cancel() { calls.add("cancel"); }
        };
        // Two clients share one WebView: web has subs under its prefix and other has none, so
        // other must cancel the auth request and not override tel: URLs.
        MyWebViewClient web = new MyWebViewClient(), other = new MyWebViewClient();
        web.Initialize(ba, wv, "web");
        web.onReceivedHttpAuthRequest(wv, auth, "shop.example", "realm");
        other.Initialize(ba, wv, "other");
        other.onReceivedHttpAuthRequest(wv, auth, "shop.example", "realm");
        web.onReceivedSslError(wv, new SslErrorHandler() {
            @Override public void proceed() { calls.add("ssl proceed"); }
            @Override public void cancel() { calls.add("ssl cancel"); }
        }, null);
        // The SSL error is expected to be cancelled, never proceeded.
        assertEquals(List.of("user@shop.example:realm", "cancel", "ssl cancel"), calls);
        assertFalse(other.shouldOverrideUrlLoading(wv, "tel:1"));
    }

    public static void _half_click1() { events.add("half1"); }

    @Test
    public void wrapDialRaisesOnlyExistingSubs() {
        BA ba = caller();
        Wrap_dial dial = new Wrap_dial();
        dial.Initialize(ba, "Half");
        dial.Show("T", "M", "One", "Two");
        List<Button> bs = buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The second button is clicked first; with no _half_click2 nothing is recorded and nothing
        // throws.
        bs.get(1).performClick();
        bs.get(0).performClick();
        assertEquals(List.of("half1"), events);
    }

    @Test
    public void codesIntentsThatNothingHandles() throws Exception {
        BA ba = caller();
        // With checkActivities on, startActivity throws when no activity resolves the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        codes._opnetelegram(ba, "shop");
        // Two helpers catch the failure and toast, while _opneurl lets the exception through.
        assertEquals("\u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !", ShadowToast.getTextOfLatestToast());
        codes._rateapp(ba);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u0628\u0627\u0632\u0627\u0631"));
        assertThrows(ActivityNotFoundException.class, () -> codes._opneurl(ba, "https://shop.example/"));
    }
}
