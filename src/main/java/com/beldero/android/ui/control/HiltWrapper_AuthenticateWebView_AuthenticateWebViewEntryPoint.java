/*
 * Public interface inheriting every accessor of AuthenticateWebView's nested entry point.
 */
package com.beldero.android.ui.control;

public interface HiltWrapper_AuthenticateWebView_AuthenticateWebViewEntryPoint
        extends AuthenticateWebView.AuthenticateWebViewEntryPoint {}
