// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.LayoutBuilder): the scaling that designer scripts call.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /**
     * Converts the loaded views from the designer's units to the device: positions and sizes (dip) times the
     * density (match/wrap sizes kept), text sizes times 1 + rate * (density - 1).
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            float d = v.getResources().getDisplayMetrics().density;
            if (v.getLayoutParams() instanceof BALayout.LayoutParams p) {
                p.left = Math.round(p.left * d);
                p.top = Math.round(p.top * d);
                if (p.width > 0) p.width = Math.round(p.width * d);
                if (p.height > 0) p.height = Math.round(p.height * d);
                v.setLayoutParams(p);
            }
            if (v instanceof TextView t) t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * (1 + scaleRate * (d - 1))));
        }
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }
}
