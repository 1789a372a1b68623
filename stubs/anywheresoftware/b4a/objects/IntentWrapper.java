// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.IntentWrapper): building intents.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
        setObject(i);
    }

    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
        else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
        else if (value instanceof Integer) i.putExtra(name, (int) (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (long) (Long) value);
        else if (value instanceof Boolean) i.putExtra(name, (boolean) (Boolean) value);
        else if (value instanceof Float) i.putExtra(name, (float) (Float) value);
        else if (value instanceof Double) i.putExtra(name, (double) (Double) value);
        else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
        else i.putExtra(name, String.valueOf(value));
    }

    // Keeps the data URI (Intent.setType alone would clear it).
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    public int getFlags() {
        return getObject().getFlags();
    }
}
