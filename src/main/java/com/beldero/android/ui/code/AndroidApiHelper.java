/*
 * Wraps platform calls so callers do not touch them directly: setting a view background, clearing
 * every WebView cookie, and checking whether the device runs Android Q or later. Each public
 * method forwards to an API-annotated private method or reads Build.VERSION directly.
 */
package com.beldero.android.ui.code;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

/**
 * Class to help with differing OS API requirements for various elements
 */
public class AndroidApiHelper {

    public static void setBackground(final View v, final Drawable drawable) {
        updateBackgroundForAPI16Plus(v, drawable);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void updateBackgroundForAPI16Plus(final View v, final Drawable drawable) {
        v.setBackground(drawable);
    }

    /**
     * The context argument is not used; cookies are cleared through the process-wide
     * CookieManager.
     */
    public static void clearCookies(final Context context) {
        clearCookiesForAPI21Plus();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void clearCookiesForAPI21Plus() {
        // A null callback means no result is reported, so the call returns before the removal is
        // confirmed.
        CookieManager.getInstance().removeAllCookies(null);
    }

    public static boolean isAndroidQAndAboveDevice() {
        // Greater than P means API 29 (Q) or higher.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }
}
