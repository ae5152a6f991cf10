// Stands in for the B4A runtime's WebViewWrapper (a WebView).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	/**
	 * Ignores eventName, so no PageFinished event, unlike B4A's WebView.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new WebView(ba.activity));
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
