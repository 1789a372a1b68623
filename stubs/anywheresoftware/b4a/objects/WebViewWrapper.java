// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.WebViewWrapper): a web view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    /**
     * A new view keeps Android's default of JavaScript off, unlike B4A, where JavaScript is on by
     * default.
     */
    @Override
    protected WebView createView(Context context) { return new WebView(context); }

    public void setJavaScriptEnabled(boolean value) { getObject().getSettings().setJavaScriptEnabled(value); }
    public void setZoomEnabled(boolean value) {
        getObject().getSettings().setSupportZoom(value);
        getObject().getSettings().setBuiltInZoomControls(value);
    }
    public void LoadUrl(String url) { getObject().loadUrl(url); }
    public void Back() { if (getObject().canGoBack()) getObject().goBack(); }
}
