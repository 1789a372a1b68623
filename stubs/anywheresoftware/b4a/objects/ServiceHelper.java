// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): starts the starter module before an activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /**
         * The starter is a code module here (no Android service): its process globals run with the
         * activity's initializeProcessGlobals, so there is nothing to wait for and the activity posts
         * waitForLayout itself.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            return true;
        }
    }
}
