package uk.co.jalmevik.b4a.webviewextras;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

@BA.Version(1.0f)
@BA.ShortName("WebViewExtras")
public class WebViewExtras {

	/**
	 * Sets a WebChromeClient whose events are raised under EventName, only where the sub exists:
	 * EventName_ProgressChanged (NewProgress As Int)
	 */
	public static void addWebChromeClient(final BA ba, WebView wv, String EventName) {
		final String name = EventName.toLowerCase(BA.cul);
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (ba.subExists(name + "_progresschanged"))
					ba.raiseEvent(view, name + "_progresschanged", newProgress);
			}
		});
	}

	/**
	 * Runs the script in the page currently loaded.
	 */
	public static void executeJavascript(WebView wv, String javascript) {
		wv.evaluateJavascript(javascript, null);
	}
}
