/*
 * Exposes GeoLocationPicker's nested entry point as a top-level interface with no added members.
 */
package com.beldero.android.ui.formcontrol;

public interface HiltWrapper_GeoLocationPicker_GeoLocationPickerEntryPoint extends GeoLocationPicker.GeoLocationPickerEntryPoint {
}
