// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.Common): the language's built-in keywords.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final B4AApplication Application = new B4AApplication();
    public static final Colors Colors = new Colors();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Regex Regex = new Regex();
    public static final Gravity Gravity = new Gravity();

    /** The activity of ba, else that of its process's current activity BA, else null. */
    private static Activity activityOf(BA ba) {
        if (ba == null) return null;
        if (ba.activity != null) return ba.activity;
        WeakReference<BA> a = ba.sharedProcessBA.activityBA;
        return a != null && a.get() != null ? a.get().activity : null;
    }

    /** activity: a Class, an Intent, or the name of an activity module. */
    public static void StartActivity(BA mine, Object activity) {
        Activity a = activityOf(mine);
        Context c = a != null ? a : BA.applicationContext;
        Intent i = activity instanceof Intent ? (Intent) activity : activity instanceof Class ? new Intent(c, (Class<?>) activity)
                : new Intent().setClassName(c, BA.packageName + "." + BA.ObjectToString(activity).toLowerCase(BA.cul));
        if (a == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /**
     * Only the message reaches the log in this stub; the line and color arguments are ignored,
     * whereas the B4A runtime uses them for the entry's place and colour in the IDE log.
     */
    public static void LogImpl(String line, String logMessage, int color) {
        BA.Log(logMessage);
    }

    public static Object LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Runnable r = () -> Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else BA.handler.post(r);
    }

    /** Finishes the current activity and ends the process. */
    public static void ExitApplication() {
        Activity a = BA.lastActivity.get();
        if (a != null) a.finish();
        Process.killProcess(Process.myPid());
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array) l.Add(o);
        return l;
    }

    public static List ArrayToList(int[] array) {
        List l = new List();
        l.Initialize();
        for (int o : array) l.Add(o);
        return l;
    }

    private static BALayout vgOf(BA ba) {
        BA a = ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
        BALayout v = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg : a != null ? a.vg : null;
        return v != null && v.getWidth() > 0 ? v : null;
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        BALayout v = vgOf(ba);
        return (int) (percentage / 100 * (v != null ? v.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels));
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        BALayout v = vgOf(ba);
        return (int) (percentage / 100 * (v != null ? v.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels));
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> rs.resumeNow(ba, null), milliseconds);
    }

    /** rs continues with the event's parameters at the next raise of event (sender matching senderFilter if set). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        if (senderFilter instanceof ResumableSubWrapper) ((ResumableSubWrapper) senderFilter).getObject().waiterBA = ba;
        ba.addWaiter(event, rs, senderFilter);
    }

    /** Raises "complete" with returnValue for the sub that waits for rs (posted: the waiter may register later). */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
        BA.handler.post(() -> {
            if (rs.waiterBA != null) rs.waiterBA.raiseEvent2(rs, true, "complete", false, returnValue);
        });
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        Bitmap b;
        try (InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())
                ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName))) {
            b = BitmapFactory.decodeStream(in);
        }
        if (b == null) throw new java.io.IOException("Error loading bitmap: " + fileName);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    public static char Chr(int unicodeValue) {
        return (char) unicodeValue;
    }

    /** A dialog with an OK button that raises msgbox_result(DialogInterface.BUTTON_POSITIVE) on ba. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Activity a = activityOf(ba);
        Msgbox.show(new AlertDialog.Builder(a != null ? a : BA.applicationContext).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> ba.raiseEvent2(d, true, "msgbox_result", false, which))
                .create());
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }
}
