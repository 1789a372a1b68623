package ir.ralvavo.lib;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the B4A runtime can route sub calls through callSub; each instance
 * gets its own BA in innerInitialize.
 */
public class ralvavo_lib extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static cache of this class's sub methods by name, shared by every instance; the first
     * instance fills it and later instances pass it to their BA constructor.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    /**
     * Directory that shared and installed files are copied into before a URI is built for them;
     * empty until _initialize runs.
     */
    public String _sharedfolder = "";
    public boolean _usefileprovider = false;
    public RuntimePermissions _rp = null;
    public Phone _phone = null;

    /**
     * Creates this instance's BA only once, even if called again, and then runs the class_globals
     * step that creates _rp and _phone, which _initialize needs right afterwards.
     */
    private void innerInitialize(BA parentBA) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(parentBA, this, htSubs, "ir.ralvavo.lib.ralvavo_lib");
            // Only the first instance loads the sub table by reflection; later ones reuse the
            // static map passed to the BA constructor above.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called directly through reflection; otherwise it is
        // raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", ralvavo_lib.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the install flow and returns as soon as the first wait is reached, so the caller gets
     * no result and cannot tell whether the install intent was sent.
     */
    public void _appinstallpage(String dir, String appName) throws Exception {
        new ResumableSub_AppinstallPage(this, dir, appName).resume(ba, null);
    }

    /**
     * Returns a grayscale copy of the bitmap and, if the format is accepted, writes it to dir as
     * fileName plus the upper-cased format as its extension. Quality is a numeric string passed to
     * the compressor.
     */
    public CanvasWrapper.BitmapWrapper _blackandwhite(CanvasWrapper.BitmapWrapper bitmap, String dir, String fileName,
            String quality, String format) throws Exception {
        String upperFormat = format.toUpperCase();
        CanvasWrapper.BitmapWrapper result = new CanvasWrapper.BitmapWrapper();
        // The grayscale conversion happens before the format is checked, so an unaccepted format
        // still returns the converted bitmap; it just writes no file.
        result.Initialize3(_toblackandwhite(bitmap).getObject());
        // The check runs on the upper-cased value, so "png", "Png" and "jpeg" are accepted, while
        // "jpg" or "webp" only produce the error toast.
        if (!upperFormat.equals("PNG") && !upperFormat.equals("JPEG")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(new StringBuilder()
                    .append("\u062e\u0637\u0627 \u062f\u0631 \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644!")
                    .append("\n")
                    .append("\u0641\u0631\u0645\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a\u060c\u06cc\u06a9\u06cc \u0627\u0632 \u0641\u0631\u0645\u062a \u0647\u0627\u06cc \u0632\u06cc\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f:")
                    .append("\n").append("png  ,  jpeg").toString()), true);
        } else {
            // The extension is the upper-cased format, e.g. fileName "photo" with format "jpeg"
            // writes "photo.JPEG". An existing file is overwritten, not appended to.
            // Quality is parsed as a double and then truncated, so "80.9" gives 80. A non-numeric
            // string throws NumberFormatException before the file is opened, so nothing is written.
            int q = (int) Double.parseDouble(quality);
            File.OutputStreamWrapper out = File.OpenOutput(dir, fileName + "." + upperFormat, false);
            try {
                // The upper-cased format string is the enum constant name, so "PNG" selects
                // Bitmap.CompressFormat.PNG; the check above keeps any other name from reaching
                // this lookup.
                result.WriteToStream(out.getObject(), q, BA.getEnumFromString(Bitmap.CompressFormat.class, upperFormat));
            } finally {
                // Closing in finally releases the file handle even if compression throws; the
                // exception still reaches the caller and the success toast is skipped.
                out.Close();
            }
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u062f\u0631 \u0645\u0633\u06cc\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f!"),
                    true);
        }
        return result;
    }

    /**
     * Looks up the context's PackageManager through JavaObject and asks whether this app may
     * request package installs; canRequestPackageInstalls exists only from API 26, and both calls
     * in this class run only when the SDK version is at least 26.
     */
    public boolean _canrequestpackageinstalls() throws Exception {
        JavaObject context = new JavaObject();
        context.InitializeContext(ba);
        JavaObject packageManager = new JavaObject();
        packageManager.setObject(context.RunMethod("getPackageManager", (Object[]) Common.Null));
        return BA.ObjectToBoolean(packageManager.RunMethod("canRequestPackageInstalls", (Object[]) Common.Null));
    }

    /**
     * Starts the resumable check and hands back its wrapper right away, so the caller can wait for
     * its complete event and receive a Boolean.
     */
    public Common.ResumableSubWrapper _checkinstallationrequirements() throws Exception {
        ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(this);
        rsub.resume(ba, null);
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Reports whether installs from outside the store are allowed, choosing where to read the
     * setting by SDK version; a stored value of "1" means enabled.
     */
    public boolean _checknonmarketappsenabled() throws Exception {
        // From API 26 this setting is not read at all and the method returns true, so the per-app
        // permission check in the resumable sub is what decides.
        if (Phone.getSdkVersion() >= 26) {
            return true;
        }
        // For SDK 17 to 20 the value comes from Settings.Global through the ContentResolver; below
        // 17 and for 21 to 25 it is read through Phone.GetSettings instead.
        if (Phone.getSdkVersion() >= 17 && Phone.getSdkVersion() < 21) {
            JavaObject context = new JavaObject();
            context.InitializeContext(ba);
            JavaObject resolver = new JavaObject();
            resolver.setObject(context.RunMethod("getContentResolver", (Object[]) Common.Null));
            JavaObject settingsGlobal = new JavaObject();
            settingsGlobal.InitializeStatic("android.provider.Settings.Global");
            return settingsGlobal.RunMethod("getString", new Object[]{resolver.getObject(), "install_non_market_apps"})
                    .equals("1");
        }
        return Phone.GetSettings("install_non_market_apps").equals("1");
    }

    /**
     * Same flow as _blackandwhite, except the returned bitmap is the square center crop clipped to
     * a circle by _makeroundbitmap; the format check, file naming and toasts match.
     */
    public CanvasWrapper.BitmapWrapper _circlephoto(CanvasWrapper.BitmapWrapper bitmap, String dir, String fileName,
            String quality, String format) throws Exception {
        String upperFormat = format.toUpperCase();
        CanvasWrapper.BitmapWrapper result = new CanvasWrapper.BitmapWrapper();
        // The round conversion runs before the format check, so a rejected format still returns
        // the circular bitmap without writing a file.
        result.Initialize3(_makeroundbitmap(bitmap).getObject());
        if (!upperFormat.equals("PNG") && !upperFormat.equals("JPEG")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(new StringBuilder()
                    .append("\u062e\u0637\u0627 \u062f\u0631 \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644!")
                    .append("\n")
                    .append("\u0641\u0631\u0645\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a\u060c\u06cc\u06a9\u06cc \u0627\u0632 \u0641\u0631\u0645\u062a \u0647\u0627\u06cc \u0632\u06cc\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f:")
                    .append("\n").append("png  ,  jpeg").toString()), true);
        } else {
            // Quality is parsed and truncated as in _blackandwhite, so a non-numeric string throws
            // before the output file is opened.
            int q = (int) Double.parseDouble(quality);
            File.OutputStreamWrapper out = File.OpenOutput(dir, fileName + "." + upperFormat, false);
            try {
                result.WriteToStream(out.getObject(), q, BA.getEnumFromString(Bitmap.CompressFormat.class, upperFormat));
            } finally {
                out.Close();
            }
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u062f\u0631 \u0645\u0633\u06cc\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f!"),
                    true);
        }
        return result;
    }

    /**
     * Resets the public fields and creates fresh RuntimePermissions and Phone objects;
     * innerInitialize calls it once when a BA is first set up, through reflection or as an event.
     */
    public String _class_globals() throws Exception {
        _sharedfolder = "";
        _usefileprovider = false;
        _rp = new RuntimePermissions();
        _phone = new Phone();
        return "";
    }

    // Returns a relative Persian description of how long ago the given tick value was.
    public String _date(String time) throws Exception {
        // The input is a tick count in milliseconds as text; it is parsed as a double and
        // truncated, so "1.5E12" and "1500000000000" give the same value.
        long then = (long) Double.parseDouble(time);
        // A time in the future gives a negative difference, which falls into the first bucket like
        // any difference under 15 minutes.
        long diff = DateTime.getNow() - then;
        // Buckets are in milliseconds: 900000 is 15 minutes, then each hour up to 86400000 (one
        // day), days up to 604800000 (seven days), weeks up to 2419200000 (28 days), and after
        // that steps of 28 days up to 29030400000 (336 days). For example, a difference of 9000000
        // (two and a half hours) passes the branch between 7200000 and 10800000.
        return diff < 900000L ? "\u062f\u0642\u0627\u06cc\u0642\u06cc \u067e\u06cc\u0634"
                : diff > 900000L && diff < 1800000L ? "\u06cc\u06a9 \u0631\u0628\u0639 \u067e\u06cc\u0634"
                : diff > 1800000L && diff < 3600000L ? "\u0646\u06cc\u0645 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 3600000L && diff < 7200000L ? "1 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 7200000L && diff < 10800000L ? "2 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 10800000L && diff < 14400000L ? "3 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 14400000L && diff < 18000000L ? "4 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 18000000L && diff < 21600000L ? "5 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 21600000L && diff < 25200000L ? "6 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 25200000L && diff < 28800000L ? "7 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 28800000L && diff < 32400000L ? "8 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 32400000L && diff < 36000000L ? "9 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 36000000L && diff < 39600000L ? "10 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 39600000L && diff < 43200000L ? "11 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 43200000L && diff < 46800000L ? "12 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 46800000L && diff < 50400000L ? "13 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 50400000L && diff < 54000000L ? "14 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 54000000L && diff < 57600000L ? "15 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 57600000L && diff < 61200000L ? "16 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 61200000L && diff < 64800000L ? "17 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 64800000L && diff < 68400000L ? "18 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 68400000L && diff < 72000000L ? "19 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 72000000L && diff < 75600000L ? "20 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 75600000L && diff < 79200000L ? "21 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 79200000L && diff < 82800000L ? "22 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 82800000L && diff < 86400000L ? "23 \u0633\u0627\u0639\u062a \u067e\u06cc\u0634"
                : diff > 86400000L && diff < 172800000L ? "1 \u0631\u0648\u0632 \u067e\u06cc\u0634"
                : diff > 172800000L && diff < 259200000L ? "2 \u0631\u0648\u0632 \u067e\u06cc\u0634"
                : diff > 259200000L && diff < 345600000L ? "3 \u0631\u0648\u0632 \u067e\u06cc\u0634"
                : diff > 345600000L && diff < 432000000L ? "4 \u0631\u0648\u0632 \u067e\u06cc\u0634"
                : diff > 432000000L && diff < 518400000L ? "5 \u0631\u0648\u0632 \u067e\u06cc\u0634"
                : diff > 518400000L && diff < 604800000L ? "6 \u0631\u0648\u0632 \u067e\u06cc\u0634"
                : diff > 604800000L && diff < 1209600000L ? "1 \u0647\u0641\u062a\u0647 \u067e\u06cc\u0634"
                : diff > 1209600000L && diff < 1814400000L ? "2 \u0647\u0641\u062a\u0647 \u067e\u06cc\u0634"
                : diff > 1814400000L && diff < 2419200000L ? "3 \u0647\u0641\u062a\u0647 \u067e\u06cc\u0634"
                : diff > 2419200000L && diff < 4838400000L ? "1 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 4838400000L && diff < 7257600000L ? "2 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 7257600000L && diff < 9676800000L ? "3 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 9676800000L && diff < 12096000000L ? "4 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 12096000000L && diff < 14515200000L ? "5 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 14515200000L && diff < 16934400000L ? "6 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 16934400000L && diff < 19353600000L ? "7 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 19353600000L && diff < 21772800000L ? "8 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 21772800000L && diff < 24192000000L ? "9 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 24192000000L && diff < 26611200000L ? "10 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 26611200000L && diff < 29030400000L ? "11 \u0645\u0627\u0647 \u067e\u06cc\u0634"
                : diff > 29030400000L && diff < 58060800000L ? "1 \u0633\u0627\u0644 \u067e\u06cc\u0634"
                : diff > 58060800000L ? "\u062e\u06cc\u0644\u06cc \u0648\u0642\u062a \u067e\u06cc\u0634" : "";
    }

    /**
     * Maps three-letter English weekday abbreviations to their Persian names through substring
     * replacement, so every occurrence anywhere in the string is replaced.
     */
    public String _day2rooz(String day) throws Exception {
        // Because matching works on substrings, "monday" becomes the Persian name followed by
        // "day"; text that contains no abbreviation comes back only lower-cased.
        day = day.toLowerCase();
        // The name is lower-cased first, so any casing of a listed name is converted.
        return day.replace("sat", "\u0634\u0646\u0628\u0647").replace("saT", "\u0634\u0646\u0628\u0647")
                .replace("sAt", "\u0634\u0646\u0628\u0647").replace("Sat", "\u0634\u0646\u0628\u0647")
                .replace("SAT", "\u0634\u0646\u0628\u0647").replace("sun", "\u06cc\u06a9\u0634\u0646\u0628\u0647")
                .replace("Sun", "\u06cc\u06a9\u0634\u0646\u0628\u0647")
                .replace("sUn", "\u06cc\u06a9\u0634\u0646\u0628\u0647")
                .replace("suN", "\u06cc\u06a9\u0634\u0646\u0628\u0647")
                .replace("SUN", "\u06cc\u06a9\u0634\u0646\u0628\u0647")
                .replace("mon", "\u062f\u0648\u0634\u0646\u0628\u0647")
                .replace("Mon", "\u062f\u0648\u0634\u0646\u0628\u0647")
                .replace("mOn", "\u062f\u0648\u0634\u0646\u0628\u0647")
                .replace("moN", "\u062f\u0648\u0634\u0646\u0628\u0647")
                .replace("MON", "\u062f\u0648\u0634\u0646\u0628\u0647")
                .replace("tue", "\u0633\u0647 \u0634\u0646\u0628\u0647")
                .replace("Tue", "\u0633\u0647 \u0634\u0646\u0628\u0647")
                .replace("tUe", "\u0633\u0647 \u0634\u0646\u0628\u0647")
                .replace("tuE", "\u0633\u0647 \u0634\u0646\u0628\u0647")
                .replace("TUE", "\u0633\u0647 \u0634\u0646\u0628\u0647")
                .replace("wed", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647")
                .replace("Wed", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647")
                .replace("wEd", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647")
                .replace("weD", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647")
                .replace("WED", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647")
                .replace("thu", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647")
                .replace("Thu", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647")
                .replace("tHu", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647")
                .replace("thU", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647")
                .replace("THU", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647").replace("fri", "\u062c\u0645\u0639\u0647")
                .replace("Fri", "\u062c\u0645\u0639\u0647").replace("fRi", "\u062c\u0645\u0639\u0647")
                .replace("frI", "\u062c\u0645\u0639\u0647").replace("FRI", "\u062c\u0645\u0639\u0647");
    }

    // Reverses the character substitution done by _encrypt.
    public String _decrypt(String s) throws Exception {
        // Each replace runs on the result of the one before, in the order written, so the mapping
        // is undone one symbol at a time; characters that have no rule pass through unchanged.
        return s.replace("\u25b2", "\u0622").replace("\u255d", "\u0627").replace("\u255e", "\u0628")
                .replace("\u2560", "\u067e").replace("\u2564", "\u062a").replace("\u2524", "\u062b")
                .replace("\u2561", "\u062c").replace("\u2565", "\u0686").replace("\u2588", "\u062d")
                .replace("\u2555", "\u062e").replace("\u2563", "\u062f").replace("\u2551", "\u0630")
                .replace("]", "\u0631").replace("\u2557", "\u0632").replace("\u2591", "\u0698")
                .replace("\u255c", "\u0633").replace("\u255b", "\u0634").replace("\u256b", "\u0635")
                .replace("\u2514", "\u0636").replace("\u2590", "\u0637").replace("\u252c", "\u0638")
                .replace("\u251c", "\u0639").replace("\u2568", "\u063a").replace("\u253c", "\u0641")
                .replace("\u2592", "\u06af").replace("\u255f", "\u06a9").replace("\u256a", "\u0642")
                .replace("\u2554", "\u0644").replace("\u2569", "\u0645").replace("\u2566", "\u0646")
                .replace("\u2593", "\u0648").replace("\u256c", "\u0647").replace("\u2567", "\u06cc")
                .replace("\u0444", "0").replace("\u2562", "1").replace("\u2559", "2").replace("\u00a4", "3")
                .replace("\u2558", "4").replace("\u2552", "5").replace("\u2553", "6").replace("\u2510", "7")
                .replace("\u255a", "8").replace("\u2518", "9").replace("\u250c", "+").replace("\u2556", "-")
                .replace("\u2584", "*").replace("\u258c", "/").replace("\u2580", "\\").replace("\u2534", ".")
                .replace("\u25bc", "Z").replace("\u2194", "J").replace("\u221f", "H").replace("\u2190", "T")
                .replace("\u2192", "I").replace("\u2193", "U").replace("\u2191", "K").replace("\u21a8", "G")
                .replace("\u25ac", "N").replace("\u00a7", "B").replace("\u00b6", "R").replace("\u203c", "F")
                .replace("\u2195", "C").replace("\u25c4", "P").replace("\u25ba", "W").replace("\u263c", "O")
                .replace("\u266b", "E").replace("\u266a", "S").replace("\u2640", "A").replace("\u2642", "V")
                .replace("\u25d9", "D").replace("\u25d8", "M").replace("\u2022", "Q").replace("\u2660", "L")
                .replace("\u2663", "Y").replace("\u2666", "X").replace("\u2665", "z").replace("\u263b", "j")
                .replace("\u263a", "h").replace("\u00e9", "t").replace("\u00e2", "i").replace("\u00e7", "u")
                .replace("\u00e0", "k").replace("\u00ea", "g").replace("\u00eb", "n").replace("\u00e8", "b")
                .replace("\u00ef", "r").replace("\u00ee", "f").replace(" \u0651", "c").replace(" \u0652", "p")
                .replace("\u00f4", "w").replace("\u0640", "o").replace("\u00fb", "e").replace("\u00f9", "s")
                .replace("\u00a3", "a").replace("\u221a", "v").replace("\u042d", "d").replace("\u042e", "m")
                .replace("\u0439", "q").replace("\u0436", "l").replace("\u043b", "y").replace("\u0428", "x");
    }

    /**
     * Replaces each ASCII digit with the matching Extended Arabic-Indic digit (U+06F0 to U+06F9);
     * "2024" becomes four Persian digits, and all other characters are kept.
     */
    public String _en2fa(String s) throws Exception {
        return s.replace("0", "\u06f0").replace("1", "\u06f1").replace("2", "\u06f2").replace("3", "\u06f3")
                .replace("4", "\u06f4").replace("5", "\u06f5").replace("6", "\u06f6").replace("7", "\u06f7")
                .replace("8", "\u06f8").replace("9", "\u06f9");
    }

    // Simple character-by-character substitution.
    public String _encrypt(String s) throws Exception {
        return s.replace("\u0622", "\u25b2").replace("\u0627", "\u255d").replace("\u0628", "\u255e")
                .replace("\u067e", "\u2560").replace("\u062a", "\u2564").replace("\u062b", "\u2524")
                .replace("\u062c", "\u2561").replace("\u0686", "\u2565").replace("\u062d", "\u2588")
                .replace("\u062e", "\u2555").replace("\u062f", "\u2563").replace("\u0630", "\u2551")
                .replace("\u0631", "]").replace("\u0632", "\u2557").replace("\u0698", "\u2591")
                .replace("\u0633", "\u255c").replace("\u0634", "\u255b").replace("\u0635", "\u256b")
                .replace("\u0636", "\u2514").replace("\u0637", "\u2590").replace("\u0638", "\u252c")
                .replace("\u0639", "\u251c").replace("\u063a", "\u2568").replace("\u0641", "\u253c")
                .replace("\u06af", "\u2592").replace("\u06a9", "\u255f").replace("\u0642", "\u256a")
                .replace("\u0644", "\u2554").replace("\u0645", "\u2569").replace("\u0646", "\u2566")
                .replace("\u0648", "\u2593").replace("\u0647", "\u256c").replace("\u06cc", "\u2567")
                .replace("0", "\u0444").replace("1", "\u2562").replace("2", "\u2559").replace("3", "\u00a4")
                .replace("4", "\u2558").replace("5", "\u2552").replace("6", "\u2553").replace("7", "\u2510")
                .replace("8", "\u255a").replace("9", "\u2518").replace("+", "\u250c").replace("-", "\u2556")
                .replace("*", "\u2584").replace("/", "\u258c").replace("\\", "\u2580").replace(".", "\u2534")
                .replace("Z", "\u25bc").replace("J", "\u2194").replace("H", "\u221f").replace("T", "\u2190")
                .replace("I", "\u2192").replace("U", "\u2193").replace("K", "\u2191").replace("G", "\u21a8")
                .replace("N", "\u25ac").replace("B", "\u00a7").replace("R", "\u00b6").replace("F", "\u203c")
                .replace("C", "\u2195").replace("P", "\u25c4").replace("W", "\u25ba").replace("O", "\u263c")
                .replace("E", "\u266b").replace("S", "\u266a").replace("A", "\u2640").replace("V", "\u2642")
                .replace("D", "\u25d9").replace("M", "\u25d8").replace("Q", "\u2022").replace("L", "\u2660")
                .replace("Y", "\u2663").replace("X", "\u2666").replace("z", "\u2665").replace("j", "\u263b")
                .replace("h", "\u263a").replace("t", "\u00e9").replace("i", "\u00e2").replace("u", "\u00e7")
                .replace("k", "\u00e0").replace("g", "\u00ea").replace("n", "\u00eb").replace("b", "\u00e8")
                .replace("r", "\u00ef").replace("f", "\u00ee").replace("c", " \u0651").replace("p", " \u0652")
                .replace("w", "\u00f4").replace("o", "\u0640").replace("e", "\u00fb").replace("s", "\u00f9")
                .replace("a", "\u00a3").replace("v", "\u221a").replace("d", "\u042d").replace("m", "\u042e")
                .replace("q", "\u0439").replace("l", "\u0436").replace("y", "\u043b").replace("x", "\u0428");
    }

    /**
     * Reverse of _en2fa: turns Extended Arabic-Indic digits back into ASCII digits, which is
     * useful before parsing numbers typed with a Persian keyboard.
     */
    public String _fa2en(String s) throws Exception {
        return s.replace("\u06f0", "0").replace("\u06f1", "1").replace("\u06f2", "2").replace("\u06f3", "3")
                .replace("\u06f4", "4").replace("\u06f5", "5").replace("\u06f6", "6").replace("\u06f7", "7")
                .replace("\u06f8", "8").replace("\u06f9", "9");
    }

    /**
     * Uses reflection to go from the context to its PackageManager to the PackageInfo for the
     * package, and returns that PackageInfo's applicationInfo object, which _getsourcedir then
     * reads.
     */
    public Object _getactivitiesinfo(String packageName) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetContext(ba);
        reflection.Target = reflection.RunMethod("getPackageManager");
        // The explicit type names select the getPackageInfo(String, int) overload.
        reflection.Target = reflection.RunMethod3("getPackageInfo", packageName, "java.lang.String",
                BA.NumberToString(PackageManager.GET_ACTIVITIES), "java.lang.int");
        // Only applicationInfo is returned, so the activity list requested by the GET_ACTIVITIES
        // flag is not passed back to the caller.
        return reflection.GetField("applicationInfo");
    }

    /**
     * Builds a URI for a file that is expected to sit in _sharedfolder; which kind depends on the
     * _usefileprovider value chosen in _initialize.
     */
    public Object _getfileuri(String fileName) throws Exception {
        if (!_usefileprovider) {
            JavaObject uri = new JavaObject().InitializeStatic("android.net.Uri");
            Object[] args = new Object[1];
            args[0] = "file://" + File.Combine(_sharedfolder, fileName);
            return uri.RunMethod("parse", args);
        }
        JavaObject file = new JavaObject();
        file.InitializeNewInstance("java.io.File", new Object[]{_sharedfolder, fileName});
        JavaObject fileProvider = new JavaObject();
        JavaObject context = new JavaObject();
        context.InitializeContext(ba);
        // FileProvider.getUriForFile needs a provider declared by the app with exactly this
        // authority and paths that include the shared folder; otherwise the call fails with an
        // exception.
        fileProvider.InitializeStatic("androidx.core.content.FileProvider");
        Object[] args = new Object[3];
        args[0] = context.getObject();
        // The authority is built from the package name plus ".provider"; _send_app and _send_file
        // build it the same way and must stay in step with it.
        args[1] = B4AApplication.getPackageName() + ".provider";
        args[2] = file.getObject();
        return fileProvider.RunMethod("getUriForFile", args);
    }

    /**
     * Reads the sourceDir field, the installed APK path, from an ApplicationInfo object; any
     * reflection failure is recorded as the BA's last exception and an empty string is returned.
     */
    public String _getsourcedir(Object applicationInfo) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = applicationInfo;
            return BA.ObjectToString(reflection.GetField("sourceDir"));
        } catch (Exception e) {
            ba.setLastException(e);
            return "";
        }
    }

    /**
     * Must run before any sharing or install method, since it sets the shared folder and URI mode
     * that those methods use.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        if (Phone.getSdkVersion() < 24 && File.getExternalWritable()) {
            _usefileprovider = false;
            // _rp exists here only because innerInitialize has already run _class_globals; the
            // subfolder name is "shared".
            _sharedfolder = _rp.GetSafeDirDefaultExternal("shared");
            return "";
        }
        _usefileprovider = true;
        // Every other case, including older devices without writable external storage, uses a
        // "shared" folder under internal storage exposed through FileProvider.
        _sharedfolder = File.Combine(File.getDirInternal(), "shared");
        // The folder is created here because the copy methods write into it directly.
        File.MakeDir("", _sharedfolder);
        return "";
    }

    // Crops the centered square of the bitmap and clips it to a circle.
    public CanvasWrapper.BitmapWrapper _makeroundbitmap(CanvasWrapper.BitmapWrapper bitmap) throws Exception {
        CanvasWrapper.RectWrapper srcRect = new CanvasWrapper.RectWrapper();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float radius;
        // For a portrait or square image the circle's diameter is the width; for example 300×400
        // gives radius 150, top 50 and source rectangle (0,50,300,350).
        if (height >= width) {
            radius = (float) (width / 2.0);
            double top = (height - width) / 2.0;
            srcRect.Initialize(0, (int) top, (int) width, (int) (top + width));
        } else {
            radius = (float) (height / 2.0);
            double left = (width - height) / 2.0;
            srcRect.Initialize((int) left, 0, (int) (left + height), (int) height);
        }
        CanvasWrapper.BitmapWrapper output = new CanvasWrapper.BitmapWrapper();
        // The output is square with side 2×radius truncated to int; an odd width of 301 gives
        // radius 150.5 and a 301-pixel output.
        int size = (int) (2.0F * radius);
        output.InitializeMutable(size, size);
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize2(output.getObject());
        CanvasWrapper.RectWrapper fullRect = new CanvasWrapper.RectWrapper();
        fullRect.Initialize(0, 0, size, size);
        // The mutable bitmap is filled with transparent pixels first, so everything outside the
        // circle stays see-through.
        canvas.DrawRect(fullRect.getObject(), Colors.Transparent, true, 0.0F);
        CanvasWrapper.PathWrapper path = new CanvasWrapper.PathWrapper();
        path.Initialize(0.0F, 0.0F);
        JavaObject pathObject = new JavaObject();
        pathObject.setObject(path.getObject());
        // addCircle is called through JavaObject with center (radius, radius) and the same radius,
        // so the circle touches all four edges of the square output.
        pathObject.RunMethod("addCircle", new Object[]{radius, radius, radius, "CW"});
        // Clipping has to come before drawing; DrawBitmap then paints only inside the circle.
        canvas.ClipPath(path.getObject());
        CanvasWrapper.RectWrapper destRect = new CanvasWrapper.RectWrapper();
        destRect.Initialize(0, 0, canvas.getBitmap().getWidth(), canvas.getBitmap().getHeight());
        // The centered square is scaled onto the whole output; since both are the same size, in
        // practice it is copied one pixel to one pixel.
        canvas.DrawBitmap(bitmap.getObject(), srcRect.getObject(), destRect.getObject());
        return canvas.getBitmap();
    }

    /**
     * Converts Persian weekday names back to lower-case English abbreviations.
     */
    public String _rooz2day(String rooz) throws Exception {
        // The last search string is contained in each of the other Persian day strings, so it has
        // to be replaced last; run earlier, it would break the longer names before they could
        // match.
        return rooz.replace("\u06cc\u06a9\u0634\u0646\u0628\u0647", "sun")
                .replace("\u062f\u0648\u0634\u0646\u0628\u0647", "mon")
                .replace("\u0633\u0647 \u0634\u0646\u0628\u0647", "tue")
                .replace("\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", "wed")
                .replace("\u067e\u0646\u062c\u0634\u0646\u0628\u0647", "thu").replace("\u062c\u0645\u0639\u0647", "fri")
                .replace("\u0634\u0646\u0628\u0647", "sat");
    }

    // Counts occurrences of the given character in the text.
    public int _search(String text, String character) throws Exception {
        // Empty text gives last = -1, so the loop never runs and the count is 0.
        int last = text.length() - 1;
        int count = 0;
        for (int i = 0; i <= last; i++) {
            // The character argument is converted with BA.ObjectToChar on every pass and compared
            // by exact char, so the match is case-sensitive.
            if (text.charAt(i) == BA.ObjectToChar(character)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shares this app's own installed APK through a SEND chooser, using the URI style chosen in
     * _initialize.
     */
    public String _send_app() throws Exception {
        // The copy is named after the package, for example "com.example.app.apk", so a second call
        // writes to the same file in the shared folder.
        String apkName = B4AApplication.getPackageName() + ".apk";
        // The source path comes from the installed ApplicationInfo's sourceDir; the empty
        // directory argument makes File.Copy treat that value as a full path.
        File.Copy("", _getsourcedir(_getactivitiesinfo(B4AApplication.getPackageName())), _sharedfolder, apkName);
        if (!_usefileprovider) {
            JavaObject uri = new JavaObject();
            uri.InitializeStatic("android.net.Uri");
            IntentWrapper intent = new IntentWrapper();
            Object[] args = new Object[1];
            args[0] = "file://" + File.Combine(_sharedfolder, apkName);
            // The URI is set both as the intent data and, below, as EXTRA_STREAM; the parse is
            // done twice, producing equal values.
            intent.Initialize("android.intent.action.SEND", BA.ObjectToString(uri.RunMethod("parse", args)));
            Object[] args1 = new Object[1];
            args1[0] = "file://" + File.Combine(_sharedfolder, apkName);
            intent.PutExtra("android.intent.extra.STREAM", uri.RunMethod("parse", args1));
            intent.SetType("application/vnd.android.package-archive");
            // The chooser title is built from fixed text around the app's label name.
            intent.WrapAsIntentChooser("\u0627\u0631\u0633\u0627\u0644 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 "
                    + B4AApplication.getLabelName() + " \u0627\u0632 \u0637\u0631\u06cc\u0642: ");
            Common.StartActivity(ba, intent.getObject());
        } else {
            // The provider branch builds the content URI the same way _getfileuri does, using the
            // same authority string, so both places must change together.
            JavaObject file = new JavaObject();
            file.InitializeNewInstance("java.io.File", new Object[]{_sharedfolder, apkName});
            JavaObject fileProvider = new JavaObject();
            JavaObject context = new JavaObject();
            context.InitializeContext(ba);
            fileProvider.InitializeStatic("androidx.core.content.FileProvider");
            IntentWrapper intent = new IntentWrapper();
            Object[] args = new Object[3];
            args[0] = context.getObject();
            args[1] = B4AApplication.getPackageName() + ".provider";
            args[2] = file.getObject();
            intent.Initialize("android.intent.action.SEND", BA.ObjectToString(fileProvider.RunMethod("getUriForFile", args)));
            Object[] args1 = new Object[3];
            args1[0] = context.getObject();
            args1[1] = B4AApplication.getPackageName() + ".provider";
            args1[2] = file.getObject();
            intent.PutExtra("android.intent.extra.STREAM", fileProvider.RunMethod("getUriForFile", args1));
            intent.SetType("application/vnd.android.package-archive");
            intent.WrapAsIntentChooser("\u0627\u0631\u0633\u0627\u0644 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 "
                    + B4AApplication.getLabelName() + " \u0627\u0632 \u0637\u0631\u06cc\u0642: ");
            Common.StartActivity(ba, intent.getObject());
        }
        return "";
    }

    /**
     * Copies dir/fileName into the shared folder under the same name and opens a SEND chooser with
     * the given MIME type and title; the copy is needed because the URI always points into
     * _sharedfolder.
     */
    public String _send_file(String dir, String fileName, String mimeType, String chooserTitle) throws Exception {
        File.Copy(dir, fileName, _sharedfolder, fileName);
        if (!_usefileprovider) {
            JavaObject uri = new JavaObject();
            uri.InitializeStatic("android.net.Uri");
            IntentWrapper intent = new IntentWrapper();
            Object[] args = new Object[1];
            args[0] = "file://" + File.Combine(_sharedfolder, fileName);
            intent.Initialize("android.intent.action.SEND", BA.ObjectToString(uri.RunMethod("parse", args)));
            Object[] args1 = new Object[1];
            args1[0] = "file://" + File.Combine(_sharedfolder, fileName);
            intent.PutExtra("android.intent.extra.STREAM", uri.RunMethod("parse", args1));
            intent.SetType(mimeType);
            intent.WrapAsIntentChooser(chooserTitle);
            Common.StartActivity(ba, intent.getObject());
        } else {
            // Content URI branch; the same File object is passed to getUriForFile twice, once for
            // the intent data and once for EXTRA_STREAM.
            JavaObject file = new JavaObject();
            file.InitializeNewInstance("java.io.File", new Object[]{_sharedfolder, fileName});
            JavaObject fileProvider = new JavaObject();
            JavaObject context = new JavaObject();
            context.InitializeContext(ba);
            fileProvider.InitializeStatic("androidx.core.content.FileProvider");
            IntentWrapper intent = new IntentWrapper();
            Object[] args = new Object[3];
            args[0] = context.getObject();
            args[1] = B4AApplication.getPackageName() + ".provider";
            args[2] = file.getObject();
            intent.Initialize("android.intent.action.SEND", BA.ObjectToString(fileProvider.RunMethod("getUriForFile", args)));
            Object[] args1 = new Object[3];
            args1[0] = context.getObject();
            args1[1] = B4AApplication.getPackageName() + ".provider";
            args1[2] = file.getObject();
            intent.PutExtra("android.intent.extra.STREAM", fileProvider.RunMethod("getUriForFile", args1));
            intent.SetType(mimeType);
            intent.WrapAsIntentChooser(chooserTitle);
            Common.StartActivity(ba, intent.getObject());
        }
        return "";
    }

    /**
     * Copies the APK into the shared folder and starts the system installer, with the intent
     * chosen by SDK version.
     */
    public String _sendinstallintent(String dir, String appName) throws Exception {
        File.Copy(dir, appName, _sharedfolder, appName);
        IntentWrapper intent = new IntentWrapper();
        // From API 24 _initialize has set _usefileprovider to true, so _getfileuri returns a
        // content URI here.
        if (Phone.getSdkVersion() >= 24) {
            intent.Initialize("android.intent.action.INSTALL_PACKAGE", BA.ObjectToString(_getfileuri(appName)));
            // Bit.Or keeps any flags already set and adds read permission so the installer can
            // open the content URI.
            intent.setFlags(Bit.Or(intent.getFlags(), Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } else {
            intent.Initialize("android.intent.action.VIEW", "file://" + File.Combine(_sharedfolder, appName));
            intent.SetType("application/vnd.android.package-archive");
        }
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    // Recursively applies text size, color and typeface to all text views inside the panel.
    public String _setmatn(PanelWrapper panel, int textSize, String textColor, TypefaceWrapper typeface) throws Exception {
        // A single wrapper is reused for every child, which works because setObject replaces its
        // target on each pass; the recursive call uses its own wrappers.
        ConcreteViewWrapper child = new ConcreteViewWrapper();
        int count = panel.getSize();
        for (int index = 0; index < count; index++) {
            child.setObject((View) panel.Get(index));
            // TextView subclasses such as buttons and edit texts are styled too; views that are
            // neither TextView nor ViewGroup are skipped.
            if (child.getObjectOrNull() instanceof TextView) {
                LabelWrapper label = new LabelWrapper();
                label.setObject((TextView) child.getObject());
                // The color arrives as a decimal string of an ARGB int and is parsed on each
                // label, so a non-numeric value throws at the first TextView found.
                label.setTextColor((int) Double.parseDouble(textColor));
                label.setTextSize(textSize);
                label.setTypeface(typeface.getObject());
            } else if (child.getObjectOrNull() instanceof ViewGroup) {
                PanelWrapper innerPanel = new PanelWrapper();
                // Nested containers are wrapped as panels and handled the same way, so the depth
                // of recursion equals the nesting depth of the layout.
                _setmatn(AbsObjectWrapper.ConvertToWrapper(innerPanel, (ViewGroup) child.getObject()),
                        textSize, textColor, typeface);
            }
        }
        return "";
    }

    /**
     * Passes straight through to _send_file with the same arguments.
     */
    public String _sharefile(String dir, String fileName, String mimeType, String chooserTitle) throws Exception {
        _send_file(dir, fileName, mimeType, chooserTitle);
        return "";
    }

    /**
     * Shares the app's APK only when share is true; false shows a short toast instead and shares
     * nothing.
     */
    public String _sharethisapp(boolean share) throws Exception {
        if (share) {
            _send_app();
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence(" \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a \u0628\u0627\u06cc\u062f \u0645\u0642\u062f\u0627\u0631 \u0648\u0631\u0648\u062f\u06cc \u0631\u0627 True \u0642\u0631\u0627\u0631 \u062f\u0647\u06cc\u062f."),
                    false);
        }
        return "";
    }

    // Draws the bitmap onto a new bitmap through a zero-saturation color filter.
    public CanvasWrapper.BitmapWrapper _toblackandwhite(CanvasWrapper.BitmapWrapper bitmap) throws Exception {
        // Builds a Paint whose ColorMatrixColorFilter has saturation 0, which turns every color
        // into a gray of matching brightness while keeping alpha.
        JavaObject colorMatrix = new JavaObject();
        JavaObject colorFilter = new JavaObject();
        JavaObject paint = new JavaObject();
        colorMatrix.InitializeNewInstance("android.graphics.ColorMatrix", (Object[]) Common.Null);
        colorMatrix.RunMethod("setSaturation", new Object[]{0.0F});
        colorFilter.InitializeNewInstance("android.graphics.ColorMatrixColorFilter", new Object[]{colorMatrix.getObject()});
        paint.InitializeNewInstance("android.graphics.Paint", (Object[]) Common.Null);
        paint.RunMethod("setColorFilter", new Object[]{colorFilter.getObject()});
        CanvasWrapper.RectWrapper destRect = new CanvasWrapper.RectWrapper();
        destRect.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        CanvasWrapper.BitmapWrapper output = new CanvasWrapper.BitmapWrapper();
        // The output has the same size as the input; the destination rectangle covers all of it,
        // so no scaling happens.
        output.InitializeMutable(bitmap.getWidth(), bitmap.getHeight());
        JavaObject canvas = new JavaObject();
        canvas.InitializeNewInstance("android.graphics.Canvas", new Object[]{output.getObject()});
        Reflection reflection = new Reflection();
        reflection.Target = canvas.getObject();
        // A null source rectangle means the whole bitmap. The explicit parameter types are passed
        // because a null argument has no runtime type from which to pick the drawBitmap(Bitmap,
        // Rect, Rect, Paint) overload.
        reflection.RunMethod4("drawBitmap",
                new Object[]{bitmap.getObject(), Common.Null, destRect.getObject(), paint.getObject()},
                new String[]{"android.graphics.Bitmap", "android.graphics.Rect", "android.graphics.Rect",
                "android.graphics.Paint"});
        return output;
    }

    /**
     * Stores the sender for the runtime and then reports SubNotFound for every name, so no sub is
     * dispatched from here.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Returns an empty string and has no other effect.
     */
    public String _about() throws Exception {
        return "";
    }

    /**
     * Has the same name as the activity_resume event that the install-check state machine waits
     * for; the body does nothing.
     */
    public void _activity_resume() throws Exception {}

    /**
     * Has the same name as the complete event that ResumableSub_AppinstallPage waits for; the body
     * does nothing.
     */
    public void _complete(boolean result) throws Exception {}

    /**
     * Has the same name as the msgbox_result event waited for after the install-permission prompt;
     * the body does nothing.
     */
    public void _msgbox_result(int result) throws Exception {}

    /**
     * State machine for the install check. It returns false when external storage is not writable
     * or older devices block outside installs, true when everything passes, and on API 26 and
     * later without permission it sends the user to settings and returns the result of checking
     * again.
     */
    public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
        /**
         * Holds the message box result read in state 11; nothing after that reads it.
         */
        int _result = 0;
        IntentWrapper _in = null;
        ralvavo_lib parent;

        public ResumableSub_CheckInstallationRequirements(ralvavo_lib parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each resume call runs the loop until a branch returns, either after finishing with a
            // value or after registering a wait; the state saved beforehand decides where the next
            // call continues.
            while (true) {
                switch (this.state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 10;
                        // Checks run in this order, and the first failure wins; storage is checked
                        // before any install permission.
                        if (!File.getExternalWritable()) {
                            this.state = 3;
                            break;
                        }
                        // On API 26 and later, _checknonmarketappsenabled returns true, so only
                        // this permission check can stop the flow there; state 7 is reachable only
                        // on older devices.
                        if (Phone.getSdkVersion() >= 26 && !parent._canrequestpackageinstalls()) {
                            this.state = 5;
                            break;
                        }
                        if (!parent._checknonmarketappsenabled()) {
                            this.state = 7;
                            break;
                        }
                        this.state = 9;
                        break;
                    case 3:
                        this.state = 10;
                        // Shows the message box without waiting for it and returns false at once.
                        Common.MsgboxAsync(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u062a \u0630\u062e\u06cc\u0631\u0647 \u0633\u0627\u0632\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062d\u0627\u0635\u0644 \u06a9\u0646\u06cc\u062f \u06a9\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644\u062a \u0630\u062e\u06cc\u0631\u0647 \u0633\u0627\u0632\u06cc USB \u0648\u0635\u0644 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."),
                                BA.ObjectToCharSequence(""), ba);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 5:
                        this.state = 10;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u062c\u0627\u0632\u0647 \u0646\u0635\u0628 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0635\u0627\u062f\u0631 \u06a9\u0646\u06cc\u062f."),
                                BA.ObjectToCharSequence(""), ba);
                        // Here the message box is awaited; state is set to 11 after WaitFor
                        // registers, so the next resume continues at 11 with the box's result in
                        // result[0].
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 11;
                        return;
                    case 7:
                        this.state = 10;
                        // Shows instructions and returns false right away, without opening the
                        // settings screen.
                        Common.MsgboxAsync(BA.ObjectToCharSequence(new StringBuilder()
                                .append("\u0644\u0637\u0641\u0627 \u0646\u0635\u0628 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u063a\u06cc\u0631 \u0645\u0627\u0631\u06a9\u062a \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f.")
                                .append("\n")
                                .append("\u0628\u0631\u0648\u06cc\u062f \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a - \u0627\u0645\u0646\u06cc\u062a - \u0645\u0646\u0627\u0628\u0639 \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647")
                                .append("\n")
                                .append("\u06cc\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a - \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u06a9\u0627\u0631\u0628\u0631\u062f\u06cc - \u0645\u0646\u0627\u0628\u0639 \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647")
                                .toString()), BA.ObjectToCharSequence(""), ba);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    // All checks passed.
                    case 9:
                        this.state = 10;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 10:
                        this.state = -1;
                        break;
                    case 11:
                        this.state = 10;
                        // The message box result is stored but does not change the path; the
                        // settings screen opens whatever button was pressed.
                        _result = (Integer) result[0];
                        _in = new IntentWrapper();
                        // Opens the per-app unknown-sources settings page for this package,
                        // identified by a "package:" URI.
                        _in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                "package:" + B4AApplication.getPackageName());
                        Common.StartActivity(ba, _in.getObject());
                        // Waits until the activity comes back to the foreground, which is taken to
                        // mean the user has left the settings page.
                        Common.WaitFor("activity_resume", ba, this, null);
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 10;
                        // Checks the permission again after the user returns, so the result
                        // reflects whatever the user chose in settings.
                        Common.ReturnFromResumableSub(this, parent._canrequestpackageinstalls());
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * State machine for the full install: it waits for the requirement check and sends the install
     * intent only if that check reports true.
     */
    public static class ResumableSub_AppinstallPage extends BA.ResumableSub {
        boolean _result = false;
        ralvavo_lib parent;
        String _dir;
        String _appname;

        /**
         * Keeps the APK location so it is still available when the wait ends.
         */
        public ResumableSub_AppinstallPage(ralvavo_lib parent, String dir, String appName) {
            this.parent = parent;
            this._dir = dir;
            this._appname = appName;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // Starts the check and waits for its complete event; the state becomes 5
                        // after registering, so the Boolean result is read there.
                        Common.WaitFor("complete", ba, this, parent._checkinstallationrequirements());
                        this.state = 5;
                        return;
                    case 1:
                        this.state = 4;
                        // A false result goes straight to state 4 and ends the flow without
                        // installing or showing anything further.
                        if (_result) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // Copies the APK into the shared folder and starts the installer.
                        parent._sendinstallintent(_dir, _appname);
                        break;
                    case 4:
                        this.state = -1;
                        break;
                    case 5:
                        this.state = 1;
                        // The complete event carries the check's Boolean in result[0]; state 1
                        // then branches on it.
                        _result = (Boolean) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
