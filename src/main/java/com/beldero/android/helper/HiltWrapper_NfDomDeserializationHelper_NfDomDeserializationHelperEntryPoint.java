/*
 * Exposes NfDomDeserializationHelper's nested entry point as a top-level interface.
 */
package com.beldero.android.helper;

public interface HiltWrapper_NfDomDeserializationHelper_NfDomDeserializationHelperEntryPoint extends NfDomDeserializationHelper.NfDomDeserializationHelperEntryPoint {
}
