/*
 * Hosts a WebView inflated from a layout, with JavaScript on and a bridge named "Android", and
 * relays page events and page messages to one WebViewEventsListener. loadUrlString records the
 * loaded page's origin, and CustomWebViewClient updates the current page address as each
 * navigation starts. The bridge deserializes a message with the injected IJsonHelper and passes it
 * on only while the current page's origin equals the recorded one. evaluateJavaScript lets callers
 * on any thread run script on the UI thread.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.WebViewClientData;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

public class CustomWebView extends LinearLayout {
    private View _view;
    private WebViewEventsListener webViewEventsListener;
    private IJsonHelper _jsonHelper;
    // The origin of the page the app loaded, and the address of the page now shown
    private volatile String _origin;
    /**
     * Both fields are volatile because the bridge reads them on a WebView background thread while
     * the UI thread writes them.
     */
    private volatile String _pageUrl;

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface CustomWebViewEntryPoint {
        IJsonHelper jsonHelper();
    }

    public WebView webViewControl;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An inflated view cannot take constructor injection, so the helper is fetched from the
        // application's Hilt singleton component.
        CustomWebViewEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(), CustomWebViewEntryPoint.class);
        _jsonHelper = hiltEntryPoint.jsonHelper();
        initializeControl();
    }

    public void loadUrlString(String url) {
        _pageUrl = url;
        // Recording the origin here arms the bridge; until a URL is loaded through this method,
        // every page message is dropped.
        _origin = getOrigin(url);
        webViewControl.loadUrl(url);
    }

    public void evaluateJavaScript(String javascript) {
        // post queues the call on the UI thread, where WebView must be driven, so callers on the
        // bridge thread or any other thread can use this method; the script runs after work
        // already queued.
        webViewControl.post(new Runnable() {
            @Override
            public void run() {
                executeJavascript(javascript);
            }
        });
    }

    private void executeJavascript(String javascript) {
        // The null callback discards the script's result.
        webViewControl.evaluateJavascript(javascript, null);
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        // Replacing the client removes CustomWebViewClient, so _pageUrl stops following navigation
        // and the listener gets no page start or finish events.
        webViewControl.setWebViewClient(webViewClient);
    }

    public void setWebViewEventsListener(WebViewEventsListener listener) {
        webViewEventsListener = listener;
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated before the listener runs, so a message from the new page is checked against
            // the new page's own address.
            _pageUrl = url;
            if (webViewEventsListener != null) {
                webViewEventsListener.onPageStarted(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (webViewEventsListener != null) {
                webViewEventsListener.onPageFinished(url);
            }
        }
    }

    /**
     * Bridge exposed to the page's JavaScript
     */
    private class WebAppInterface {
        Context _context;

        WebAppInterface(Context context, WebView webViewControl) {
            _context = context;
        }

        /** Forward a message from the web page to the listener, when the page is of the origin the app loaded */
        @JavascriptInterface
        public void postMessage(String messageToJS) {
            // Messages are passed on only when a listener is set, a URL was loaded through
            // loadUrlString, and the current page shares its scheme and authority; any other
            // message is ignored silently.
            if (webViewEventsListener != null && _origin != null && _origin.equals(getOrigin(_pageUrl))) {
                // Convert javascript message to object
                WebViewClientData data = _jsonHelper.deserializeObject(messageToJS, WebViewClientData.class);
                webViewEventsListener.postMessage(data);
            }
        }
    }

    /**
     * Joins scheme and authority with "://" and lowercases the result, so a host differing only in
     * case still matches, while a different port, being part of the authority, does not.
     */
    private static String getOrigin(String url) {
        Uri uri = Uri.parse(url);
        return (uri.getScheme() + "://" + uri.getAuthority()).toLowerCase();
    }

    public interface WebViewEventsListener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void postMessage(WebViewClientData data);
    }

    private void initializeControl() {
        // Inflating without a root drops the layout root's own layout parameters; addView then
        // gives it this LinearLayout's defaults.
        _view = LayoutInflater.from(getContext()).inflate(R.layout.control_custom_webview, null, false);
        addView(_view);

        // Init components reference
        webViewControl = _view.findViewById(R.id.control_custom_webview_webviewControl);

        // Enable JS
        webViewControl.getSettings().setJavaScriptEnabled(true);
        // Allow File Access
        webViewControl.getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other file URLs through script.
        webViewControl.getSettings().setAllowFileAccessFromFileURLs(false);
        // Allow Content Access
        webViewControl.getSettings().setAllowContentAccess(true);
        // Keep file URLs from accessing content of other origins
        webViewControl.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Expose the Javascript client
        webViewControl.addJavascriptInterface(new WebAppInterface(getContext(), webViewControl), "Android");

        // Set transparent background color
        webViewControl.setBackgroundColor(0);

        // Set custom web view client
        webViewControl.setWebViewClient(new CustomWebViewClient());
    }
}
