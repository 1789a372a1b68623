// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ActivityWrapper): the activity's root panel and its layout loader.
package anywheresoftware.b4a.objects;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) { reinitializeForShell(ba, name); }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
        eventName = name.toLowerCase(BA.cul);
    }

    public void Finish() { ba.activity.finish(); }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /**
     * Reads assets/&lt;name&gt;.bal: a JSON array of views, in drawing order, each
     * {"name", "type": wrapper class, "parent"?, "left"/"top"/"width"/"height" in dip (-1/-2: match/wrap),
     * "visible"?, "color"?, "text"?, "textColor"?, "textSize"?, "gravity"?, "font"?, "image"?}.
     * Each view is stored in the activity's field _&lt;name&gt;; then the designer script LS_&lt;name&gt; places them.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        String name = layoutFile.replaceFirst("(?i)\\.bal$", "");
        JSONArray views;
        // The layout is read as JSON text here, unlike B4A, where the .bal files that the visual
        // designer writes are in a binary format.
        try (InputStream in = ba.context.getAssets().open(name + ".bal")) {
            views = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> props = new LinkedHashMap<>();
        for (int i = 0; i < views.length(); i++) {
            JSONObject o = views.getJSONObject(i);
            String vn = o.getString("name").toLowerCase(BA.cul);
            ViewWrapper<?> w = (ViewWrapper<?>) Class.forName(o.getString("type")).getConstructor().newInstance();
            w.Initialize(ba, vn);
            if (o.has("color")) w.setColor(Color.parseColor(o.getString("color")));
            w.setVisible(o.optBoolean("visible", true));
            if (w instanceof TextViewWrapper<?> t) {
                t.setText(o.optString("text"));
                if (o.has("textColor")) t.setTextColor(Color.parseColor(o.getString("textColor")));
                if (o.has("textSize")) t.setTextSize((float) o.getDouble("textSize"));
                if (o.has("gravity")) t.setGravity(o.getInt("gravity"));
                if (o.has("font")) t.setTypeface(Typeface.createFromAsset(ba.context.getAssets(), o.getString("font")));
            }
            if (w instanceof ImageViewWrapper iv && o.has("image")) {
                try (InputStream in = ba.context.getAssets().open(o.getString("image"))) { iv.setBitmap(BitmapFactory.decodeStream(in)); }
                iv.setGravity(o.optInt("gravity", 119));
            }
            ViewGroup parent = o.has("parent") ? (ViewGroup) props.get(o.getString("parent")).vw.getObject() : getObject();
            parent.addView(w.getObject(), new BALayout.LayoutParams(o.optInt("left"), o.optInt("top"), o.optInt("width"), o.optInt("height")));
            props.put(vn, new LayoutBuilder.ViewWrapperAndAnchor(w));
            if (ba.activity != null) {
                try {
                    Field f = ba.activity.getClass().getField("_" + vn);
                    if (f.getType().isInstance(w)) f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, w);
                } catch (NoSuchFieldException e) { /* the code does not bind this view */ }
            }
        }
        DisplayMetrics dm = getObject().getResources().getDisplayMetrics();
        int width = getObject().getWidth() > 0 ? getObject().getWidth() : dm.widthPixels;
        int height = getObject().getHeight() > 0 ? getObject().getHeight() : dm.heightPixels;
        Class<?> script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            LayoutBuilder.scaleAll(props);
            return;
        }
        try {
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, getObject(), new LayoutValues(), null, props, width, height, dm.density);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception x ? x : e;
        }
    }
}
