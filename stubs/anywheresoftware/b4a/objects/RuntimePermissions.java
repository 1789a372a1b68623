// Stand-in for the B4A RuntimePermissions library (anywheresoftware.b4a.objects): the app's own external folder.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File d = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        d.mkdirs();
        return d.toString();
    }
}
