/*
 * Shows a map location picker for a geolocation value passed in through navigation parameters, and
 * reports the chosen point back to the caller. onCreate reads an EventsListener from the
 * parameters and asks it for the starting ZincGeolocation. Setup then either marks that stored
 * point or looks up the user's current location. The select action is shown only when a model
 * exists and is not read-only; it pushes the selected location to the listener and goes back. When
 * no listener arrives, both fields stay null: the menu stays empty, taps still place markers and
 * nothing is reported.
 */
package com.beldero.android.ui.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.maps.model.LatLng;
import com.beldero.android.R;
import com.beldero.android.core.model.GeolocationNavigationParameters;
import com.beldero.android.core.model.ZincGeolocation;

public class GeoLocationPickerMapZincViewPage extends GeoLocationPickerMapViewPage {
	// region Constructors
	public GeoLocationPickerMapZincViewPage() {
	}
	// endregion

	// region Member Variables
	private ZincGeolocation _zincGeolocation;
	private EventsListener _eventsListener;
	// endregion
	
	// region Life-cycle methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		retrieveAndSetParameters();
	}
	
	/**
	 * Both coordinates must be present. A point with only one of them set falls back to the user's
	 * current location, as does a missing model.
	 */
	@Override
	protected void setupMapViewBasedOnModel() {
		if (_zincGeolocation != null && _zincGeolocation.latitude != null && _zincGeolocation.longitude != null) {
			_addMarkerToMapFromControlModel = true;
			addMarkerToMap(new LatLng(_zincGeolocation.latitude, _zincGeolocation.longitude), false);
		} else {
			// load the current user location
			findAndLoadUserCurrentLocation();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true in both branches, so the menu is handled either way, but read-only or
		// missing models get no select action.
		if (_zincGeolocation == null || _zincGeolocation.isReadonly == true) {
			// do nothing
		} else {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_geolocation_picker, menu);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (_zincGeolocation == null || _zincGeolocation.isReadonly == true) {
			// do nothing
		} else {
			if (item.getItemId() == R.id.menu_geolocation_picker_action_select) {
				// update the model with the selected location
				updateModel();
				goBack();
			}
		}
		return true;
	}
	// endregion

	// region Methods
	@Override
	protected void updateModel() {
		if (_selectedLocation == null)
			return;

		setValueToZincGeolocationControl(_selectedLocation.latitude, _selectedLocation.longitude);
	}
	
	@Override
	protected void onMapTapped(LatLng point) {
		// Taps move the marker unless the model is read-only. A missing model counts as editable
		// here, while the menu methods treat it as read-only.
		if (_zincGeolocation == null || _zincGeolocation.isReadonly == false) {
			_addMarkerToMapFromControlModel = true;
			addMarkerToMap(point, true);
		}
	}

	private void setValueToZincGeolocationControl(double lat, double lng) {
		if ( null != _eventsListener ) {
			_eventsListener.valueFromGeolocationPicker(lat, lng);
		}
	}
	
	@Override
	protected boolean isSelectedLocationChangedByUser() {
		// Without a stored point there is nothing to compare against, so the method reports no
		// change.
		if(_zincGeolocation == null || _zincGeolocation.latitude == null || _zincGeolocation.longitude == null)
			return false;
		
		if(_selectedLocation == null)
			return false;
		
		// LatLng fields are primitive doubles, so the stored values are unboxed and compared
		// numerically. For example, stored 51.5 and selected 51.5 with matching longitudes gives
		// false.
		return _zincGeolocation.latitude != _selectedLocation.latitude || _zincGeolocation.longitude != _selectedLocation.longitude;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void retrieveAndSetParameters() {
		final String paramKey = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
		// get the parameters
		GeolocationNavigationParameters geolocationNavigationParameters = (GeolocationNavigationParameters) _navigationHelper.retrieveNavigationParams(paramKey);
		
		// instanceof is false for null and for any other payload type, and in those cases both
		// fields stay unset.
		if (geolocationNavigationParameters != null && geolocationNavigationParameters.value != null && geolocationNavigationParameters.value instanceof EventsListener) {
			_eventsListener = (EventsListener) geolocationNavigationParameters.value;
			_zincGeolocation = _eventsListener.getValueFromGeolocationControl();
		}
	}
	// endregion
	
	// region Interfaces
	public interface EventsListener {
		/**
		 * The caller that opens the page supplies the implementation as the navigation parameter's
		 * value. getValueFromGeolocationControl gives the starting point and
		 * valueFromGeolocationPicker receives the chosen one.
		 */
		void valueFromGeolocationPicker(final double latitude, final double longitude);
		ZincGeolocation getValueFromGeolocationControl();
	}
	// endregion
}
