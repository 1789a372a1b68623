/*
 * Forwards a WebView's client callbacks as events raised through the BA object under a lowercase
 * prefix. Initialize must run first, since it stores the BA and prefix the callbacks use and
 * installs this client on the view. SSL errors always cancel the load.
 */
package uk.co.jalmevik.b4a.webviewextras;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

@BA.Version(1.0f)
@BA.Author("Alex Example")
@BA.ShortName("MyWebViewClient")
public class MyWebViewClient extends WebViewClient{
	private BA mBA;
	private String mEventName;
	
	public void Initialize(BA ba,WebView wv,String EventName) {
		mBA = ba;
		// Lowercased once so every raised event name shares the same lowercase prefix.
		mEventName = EventName.toLowerCase(BA.cul);
		wv.setWebViewClient(this);
	}
	@Override
	public void onPageFinished(WebView view, String url) {
        mBA.raiseEvent(this, mEventName+"_pagefinished",url);
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Boolean result = (Boolean)mBA.raiseEvent(this, mEventName+"_overrideurl",url);
		// A null or false event result lets the WebView load the URL itself.
		return result != null && result;
	}
	@Override
	public void onReceivedHttpAuthRequest (WebView view, HttpAuthHandler handler, String host, String realm) 
	{
		// Returning null cancels the login; otherwise the result must be a String array holding
		// user at index 0 and password at index 1.
		Object returned = mBA.raiseEvent(this, mEventName+"_userandpasswordrequired",host,realm);
		if (returned == null)
		{
			handler.cancel();
		}
		else
		{
			String[] credentials = (String[])returned;
			handler.proceed(credentials[0], credentials[1]);
		}
	}
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) 
	{ 
		// Refuse pages whose certificate could not be verified
		handler.cancel(); 
	} 
}
