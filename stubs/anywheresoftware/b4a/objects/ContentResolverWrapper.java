// Stand-in for the B4A ContentResolver library (anywheresoftware.b4a.objects): URIs.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import android.net.Uri;

public class ContentResolverWrapper {
    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uriString) {
            setObject(Uri.parse(uriString));
        }
    }
}
