/*
 * Injection entry point declaring how to fill a GeoLocationPickerMapViewPage.
 */
package com.beldero.android.ui.view;

public interface GeoLocationPickerMapViewPage_GeneratedInjector {
  void injectGeoLocationPickerMapViewPage(
      GeoLocationPickerMapViewPage geoLocationPickerMapViewPage);
}
