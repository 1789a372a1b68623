// Stand-in for the B4A runtime's XUI (anywheresoftware.b4a.objects.B4XViewWrapper): cross-platform views, bitmaps, fonts.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import android.graphics.Bitmap;
import android.graphics.Typeface;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /**
     * B4A's B4XBitmap has Width, Height, Resize and other members; this stub gives the wrapper
     * none.
     */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class B4XFont {
        final Typeface typeface;
        final float size;

        B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public B4XFont CreateFont(Typeface typeface, float size) {
            return new B4XFont(typeface, size);
        }
    }
}
