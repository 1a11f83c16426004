/*
 * Declares the method a Hilt component implements to inject an AttachmentBrowserViewPage's fields.
 */
package com.beldero.android.ui.view;

public interface AttachmentBrowserViewPage_GeneratedInjector {
  void injectAttachmentBrowserViewPage(AttachmentBrowserViewPage unsafeCastToUnderlyingType);
}
