// Stand-in for the aghajari Retrofit B4A library (aghajari.retrofit): network checks against the app server.
package aghajari.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class Amir_Utils {
    /** The app server's address on this machine: system property storefront.server. */
    static String server() {
        return System.getProperty("storefront.server", "http://127.0.0.1:8080").replaceAll("/+$", "");
    }

    /** The code's https://app-server.example becomes the server setting; the path is kept. */
    static String resolve(String url) {
        URI u = URI.create(url);
        return "app-server.example".equals(u.getHost()) ? server() + (u.getRawPath() == null ? "" : u.getRawPath()) : url;
    }

    @SuppressWarnings("deprecation")
    public static boolean IsNetworkAvailable(BA ba) {
        NetworkInfo ni = ((ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /** Online when the server answers with any HTTP status. */
    public boolean CheckNetwork() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server() + "/").openConnection();
            c.setConnectTimeout(1500);
            c.setReadTimeout(1500);
            c.getResponseCode();
            c.disconnect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
