package com.beldero.android.host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A WebView as on a device for tests that drive a page with AppHost.loadPage (use with
 * {@code @Config(shadows = DeviceWebView.class)}): a javascript: URL runs script in the page and
 * does not navigate, so getUrl() still gives the page. The host runs no script; the scripts the
 * app asked for are kept, and the test makes the page's calls.
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {
    public final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:")) scripts.add(url);
        else super.loadUrl(url);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url.startsWith("javascript:")) scripts.add(url);
        else super.loadUrl(url, additionalHttpHeaders);
    }
}
