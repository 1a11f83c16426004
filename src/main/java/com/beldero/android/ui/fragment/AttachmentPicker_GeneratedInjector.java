/*
 * Declares the method through which an AttachmentPicker receives its injected fields.
 */
package com.beldero.android.ui.fragment;

public interface AttachmentPicker_GeneratedInjector {
  void injectAttachmentPicker(AttachmentPicker attachmentPicker);
}
