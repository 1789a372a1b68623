// Stand-in for the B4A runtime (anywheresoftware.b4a): routes events by name to the modules' _<event> subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** The activity of the newest activity BA (ExitApplication finishes it). */
    public static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    public Context context;
    public Activity activity;
    public BALayout vg;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private Object eventsTarget;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        applicationContext = context.getApplicationContext();
        packageName = context.getPackageName();
        Common.Density = context.getResources().getDisplayMetrics().density;
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) lastActivity = new WeakReference<>(activity);
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        context = parentBA.context;
        activity = parentBA.activity;
        processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
        sharedProcessBA = parentBA.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null) htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
    }

    /** Activity BAs use the subs of their process BA. */
    private HashMap<String, Method> subs() {
        return htSubs == null && eventsTarget == null && processBA != null ? processBA.htSubs : htSubs;
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase(cul);
        ArrayList<Waiter> ws = sharedProcessBA.waiters;
        for (int i = 0; i < ws.size(); i++) {
            Waiter w = ws.get(i);
            if (w.event.equals(event) && (w.filter == null || w.filter == sender
                    || w.filter instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) w.filter).getObjectOrNull() == sender)) {
                ws.remove(i);
                w.rs.resumeNow(w.ba, params);
                return null;
            }
        }
        if (!allowDuringPause && sharedProcessBA.isActivityPaused) return null;
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            HashMap<String, Method> subs = subs();
            Method m = subs == null ? null : subs.get(event);
            if (m == null) {
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (Exception e) {
            throw unwrap(e);
        } finally {
            senderHolder.set(old);
        }
    }

    static RuntimeException unwrap(Throwable e) {
        while (e instanceof InvocationTargetException && e.getCause() != null) e = e.getCause();
        if (e instanceof Error) throw (Error) e;
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    /** A missing sub is tolerated here: a throw on a posted message would end the app. */
    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = subs();
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    /** Registers rs to be resumed (instead of the sub) by the next raise of event whose sender matches filter. */
    public void addWaiter(String event, ResumableSub rs, Object filter) {
        sharedProcessBA.waiters.add(new Waiter(event.toLowerCase(cul), this, rs, filter));
    }

    /**
     * Empty in this stub, so activity results reach no handler, unlike B4A, which passes the
     * result to the handler registered when the activity was started for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public static void LogInfo(String msg) {
        Log(msg);
    }

    /** Logs to android.util.Log (tag B4A) and to System.out, the start command's log. */
    public static void Log(String msg) {
        Log.i("B4A", String.valueOf(msg));
        System.out.println(msg);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(double value) {
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
                    : test == null ? v == null : test.equals(v))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** State shared by a process BA, its activity BA and its class BAs. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused;
        public Exception lastException;
        final ArrayList<Waiter> waiters = new ArrayList<>();
    }

    private static final class Waiter {
        final String event;
        final BA ba;
        final ResumableSub rs;
        final Object filter;

        Waiter(String event, BA ba, ResumableSub rs, Object filter) {
            this.event = event;
            this.ba = ba;
            this.rs = rs;
            this.filter = filter;
        }
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        /** The BA of the sub that waits for this one ("complete"), set by Common.WaitFor. */
        public BA waiterBA;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** resume with checked exceptions rethrown unchecked. */
        public void resumeNow(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (Exception e) {
                throw unwrap(e);
            }
        }
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }
}
