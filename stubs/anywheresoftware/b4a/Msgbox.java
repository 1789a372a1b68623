// Stand-in for the B4A runtime (anywheresoftware.b4a): the dialogs that the runtime shows.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> dialogs = new ArrayList<>();

    /** Shows a runtime dialog and tracks it so that dismiss (on pause) closes it. */
    public static void show(Dialog d) {
        dialogs.add(d);
        d.setOnDismissListener(x -> dialogs.remove(d));
        d.show();
    }

    public static void dismiss(boolean onlyDialogs) {
        for (Dialog d : new ArrayList<>(dialogs)) {
            isDismissing = true;
            d.dismiss();
        }
        dialogs.clear();
    }
}
