// Stand-in for the B4A AppCompat library (de.amberhome.objects.appcompat.AppCompatBase): reads the current theme's attributes.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    /** The theme's value of the attribute named (looked up in the app's package, then androidx.appcompat's R, then android's). */
    public int GetThemeAttribute(BA ba, String attribute) {
        Context c = ba.activity != null ? ba.activity : ba.context;
        int id = c.getResources().getIdentifier(attribute, "attr", c.getPackageName());
        if (id == 0)
            try {
                id = Class.forName("androidx.appcompat.R$attr").getField(attribute).getInt(null);
            } catch (ReflectiveOperationException e) {
                id = c.getResources().getIdentifier(attribute, "attr", "android");
            }
        TypedValue v = new TypedValue();
        if (id == 0 || !c.getTheme().resolveAttribute(id, v, true))
            throw new IllegalArgumentException("Theme attribute not found: " + attribute);
        // A colour state list resolves to its file name: its default colour is taken.
        return v.type == TypedValue.TYPE_STRING && v.resourceId != 0 ? c.getColor(v.resourceId) : v.data;
    }
}
