/*
 * Public interface inheriting CustomWebView's package-private entry point and its jsonHelper
 * accessor.
 */
package com.beldero.android.ui.control;

public interface HiltWrapper_CustomWebView_CustomWebViewEntryPoint extends CustomWebView.CustomWebViewEntryPoint {}
