/*
 * Looks up app resources by name at run time. The string constants are resource type names and
 * pieces of the generated R class name. GetResourceId resolves a type and a name to an id, which
 * GetDrawable, GetView and GetString then load. GetIntResource reads the id straight from the R
 * class by reflection.
 */
package ir.SolleRen.Collection.Classes;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;

@BA.ShortName("SolleRenXmlTools")
public class SolleRenXmlTools {
    public static final String DRAWABLE = "drawable";
    public static final String LAYOUT = "layout";
    public static final String MENU = "menu";
    public static final String ID = "id";
    public static final String STRING = "string";
    public static final String STYLE = "style";
    public static final String STYLEABLE = "styleable";
    public static final String ATTR = "attr";
    public static final String RAW = "raw";
    public static final String ANIM = "anim";
    public static final String DIMEN = "dimen";
    public static final String COLOR = "color";
    public static final String JOIN = "$";
    public static final String R = "R";
    public static final String POINT = ".";

    public int GetResourceId(String resourceType, String resourceName) {
        // getIdentifier returns 0 when nothing matches; loading a drawable or string by that id
        // then throws Resources.NotFoundException, and GetView gets null.
        return BA.applicationContext.getResources().getIdentifier(resourceName, resourceType, BA.packageName);
    }

    public Drawable GetDrawable(String variableName) {
        return BA.applicationContext.getResources().getDrawable(GetResourceId(DRAWABLE, variableName));
    }

    public View GetView(BA ba,String variableName) {
        // Needs ba.activity to be set; it searches only that activity's view hierarchy.
        return ba.activity.findViewById(GetResourceId(ID, variableName));
    }

    public String GetString(String variableName) {
        return BA.applicationContext.getResources().getString(GetResourceId(STRING, variableName));
    }

    public int GetIntResource(BA ba,String ResourceType, String fieldName){
        try {
            // Builds the binary name of the nested R class: package a.b and type drawable give
            // a.b.R$drawable, since $ is how the JVM names a nested class.
            StringBuilder sb=new StringBuilder(32);
            sb.append(ba.context.getPackageName());
            sb.append(POINT);
            sb.append(R);
            sb.append(JOIN);
            sb.append(ResourceType);
            Class clazz = Class.forName(sb.toString());
            // Reads the static int field; a missing class or field, or any other failure, returns
            // -1.
            return (Integer) clazz.getDeclaredField(fieldName).get(null);
        }
        catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
