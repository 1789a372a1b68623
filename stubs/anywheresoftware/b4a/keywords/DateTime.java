// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): date and time.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
