// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone): SDK version, system settings, e-mail intents.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String GetSettings(String setting) {
        ContentResolver r = BA.applicationContext.getContentResolver();
        String v = Settings.Secure.getString(r, setting);
        if (v == null) v = Settings.System.getString(r, setting);
        if (v == null) v = Settings.Global.getString(r, setting);
        return v == null ? "" : v;
    }

    /**
     * B4A's Email also has CC, BCC and Attachments lists; this stub has only To, Subject and Body.
     */
    public static class Email {
        public List To = new List();
        public String Subject = "";
        public String Body = "";

        public Email() {
            To.Initialize();
        }

        public Object GetIntent() {
            String[] to = new String[To.getSize()];
            for (int i = 0; i < to.length; i++)
                to[i] = String.valueOf(To.Get(i));
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, to);
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            return i;
        }
    }
}
