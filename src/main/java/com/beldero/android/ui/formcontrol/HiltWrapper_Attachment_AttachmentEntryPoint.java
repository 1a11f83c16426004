/*
 * Exposes Attachment's nested entry point as a top-level interface with no added members.
 */
package com.beldero.android.ui.formcontrol;

public interface HiltWrapper_Attachment_AttachmentEntryPoint extends Attachment.AttachmentEntryPoint {
}
