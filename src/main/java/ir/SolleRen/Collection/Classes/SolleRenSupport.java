/*
 * Wraps Android system services for a B4A app: storage state, SDK level, the package name, the
 * foreground task, network status and speed, starting the install and uninstall screens, package
 * lookup and vibration. Most methods reach their services through ba.context, so they need a BA
 * whose context is set. IsInternetFastConnectivity hands the active network's type and subtype to
 * IsConnectionFast. getSDKVersion also serves SolleRenSecurity when it picks a device ID source.
 */
package ir.SolleRen.Collection.Classes;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.util.List;

@BA.ShortName("SolleRenSupport")
public class SolleRenSupport {
	
	
	public boolean IsSDCardAvailable() {
		String status = Environment.getExternalStorageState();
		// A card mounted read-only still counts as available, so true does not mean the card is
		// writable.
		if (Environment.MEDIA_MOUNTED.equals(status)) 	return true;
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(status)) 	return true;
		return false;
	}
	
	/**
	 * Get the Android SDK version
	 * */
	public static int getSDKVersion(){
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * Get the application package name
	 * */
	public static String getPackageName(BA ba) {
		return ba.context.getPackageName().trim();
	}

	/**
	 * Get the package name of the top running activity
	 * */
	public String getTopActivityPackageName(BA ba) {
		// A BA without a context gives null before any service lookup.
		if (ba.context == null) return null;

		final ActivityManager am = (ActivityManager) ba.context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the most recent one; its top activity is read below.
		final List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);

		if (taskInfos != null && taskInfos.size() >= 1) {
			try {
				// Any failure reading the top activity's package returns null.
				return taskInfos.get(0).topActivity.getPackageName();
			} catch(Exception e){
				e.printStackTrace();
				return null;
			}
		}

		return null;
	}
	
	/**
     * Set SoftKeyboard IME options
     * @param IMEOPTIONS IME Options
     * */
	public void setSoftKeyboardIMEOption(EditText txt,int IMEOPTIONS){
		txt.setImeOptions(IMEOPTIONS);
	}

	/**
	 * Check Internet Connection
	 * */
	public boolean IsInternetAvailable(BA ba) {
		try {
			ConnectivityManager cm = (ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Returns true even while the network is still connecting, whereas IsInternetConnected
			// below accepts only a finished connection. No active network gives false.
			if (cm.getActiveNetworkInfo() != null)
				return cm.getActiveNetworkInfo().isConnectedOrConnecting();
		} 
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}
	
	/**
	 * Check Internet Connection
	 * */
	public boolean IsInternetConnected(BA ba) {
		try {
			ConnectivityManager cm = (ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm.getActiveNetworkInfo() != null)
				return cm.getActiveNetworkInfo().isConnected();
		} 
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}
	
	/**
	 * Check Internet Connection And Speed
	 * */
	public boolean IsInternetFastConnectivity(BA ba) {
		// Starts true, but every path reassigns it: a missing or unconnected network gives false,
		// and otherwise IsConnectionFast decides.
		boolean isConnected = true;
		try {
			ConnectivityManager connectivityManager
		      = (ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			if(activeNetInfo!=null && activeNetInfo.isConnected()) {
				if(IsConnectionFast(activeNetInfo.getType(), activeNetInfo.getSubtype()))
					isConnected=true;
				else
					isConnected=false;
			} 
			else  {
				isConnected=false;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return isConnected;
	}
	
	/**
	 * check if connection is fast
	 * @param type type
	 * @param subType subtype
	 * @return status
	 * */
	private static boolean IsConnectionFast(int type, int subType){
		// Wi-Fi always counts as fast. For mobile, the listed subtypes decide, and any unlisted
		// subtype falls through to false, as does every other network type. For example,
		// TYPE_MOBILE with NETWORK_TYPE_EDGE gives false, and with NETWORK_TYPE_LTE gives true.
		if(type==ConnectivityManager.TYPE_WIFI)			return true;
		else if(type==ConnectivityManager.TYPE_MOBILE) {
			switch(subType){
				case TelephonyManager.NETWORK_TYPE_1xRTT: 		return false;//~ 50-100 kbps
				case TelephonyManager.NETWORK_TYPE_CDMA: 		return false;//~ 14-64 kbps
				case TelephonyManager.NETWORK_TYPE_EDGE:		return false;//~ 50-100 kbps
				case TelephonyManager.NETWORK_TYPE_GPRS:		return false;//~ 100 kbps
				case TelephonyManager.NETWORK_TYPE_EVDO_0: 		return true;//~ 400-1000 kbps
				case TelephonyManager.NETWORK_TYPE_EVDO_A:		return true;//~ 600-1400 kbps
			    case TelephonyManager.NETWORK_TYPE_EVDO_B:		return true;//~ 600-1400 kbps
				case TelephonyManager.NETWORK_TYPE_HSDPA: 		return true;//~ 2-14 Mbps
				case TelephonyManager.NETWORK_TYPE_HSPA: 		return true;//~ 700-1700 kbps
				case TelephonyManager.NETWORK_TYPE_HSUPA: 		return true;//~ 1-23 Mbps
				case TelephonyManager.NETWORK_TYPE_UMTS: 		return true;//~ 400-7000 kbps
				case TelephonyManager.NETWORK_TYPE_HSPAP:		return true;//~ 10-20 Mbps
				case TelephonyManager.NETWORK_TYPE_LTE:			return true;//~ 10+ Mbps
				case TelephonyManager.NETWORK_TYPE_EHRPD:		return true;//~ 1-2 Mbps
			}
		} else	return false;
		return false;
	}

    /**
     * Install .apk files
     * @param PathAPK apk file path
     * @return Operation Status
     */
    public boolean InstallAPK(BA ba, String PathAPK) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(PathAPK);
        // The file must exist, be a regular file and be non-empty; otherwise false is returned and
        // nothing is started.
        if(file.exists() && file.isFile() && file.length()>0) {
            // from API 24 a file:// URI may not leave the app: the app's FileProvider serves the file
            intent.setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(ba.context, ba.context.getPackageName() + ".provider", file) : Uri.parse("file://"+ PathAPK), "application/vnd.android.package-archive");
            // NEW_TASK lets a non-activity context start the installer; the read grant lets the
            // installer open the provider's content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ba.context.startActivity(intent);
            // True means the install screen was requested, not that installing succeeded.
            return true;
        }
        return false;
    }

    /**
     * Remove .apk
     * @param PackageName Application package name
     * @return Operation Status
     */
    public boolean UninstallAPK(BA ba, String PackageName) {
        // Null or empty names return false; otherwise the system uninstall screen is started, and
        // true means only that it was requested.
        if(PackageName == null || PackageName.length() == 0)    return false;
        else {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + PackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ba.context.startActivity(intent);
            return true;
        }
    }

    /**
     * Check if application is installed
     * @param packageName Application package name
     * @return Operation Status
     */
    public static boolean IsAppInstalled(BA ba, String packageName) {
        PackageManager pm = ba.context.getPackageManager();
        try {
            // The lookup succeeds only for installed packages; an unknown name throws
            // NameNotFoundException, which is read as false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
     * Make the device vibrate
     * */
    public void Vibrate(BA ba,int milliseconds){
    	Vibrator v = (Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE);
    	// The int duration is widened to the long that the one-shot vibrate call takes.
    	v.vibrate(milliseconds);
    }
    
}
