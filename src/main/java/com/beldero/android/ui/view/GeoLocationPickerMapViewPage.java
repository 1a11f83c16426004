/*
 * Lets the user pick one geographic point on a Google map and writes it back to a control model
 * fetched through the navigation helper. The map starts from the model's stored value, or from the
 * device location when there is none. onCreate sets up the Places autocomplete fragment and
 * requests the map. onMapReady then builds the location request, starts live updates and the
 * my-location layer when fine location is granted, and places the first marker. Long presses,
 * autocomplete results and live location updates all lead to addMarkerToMap, which keeps
 * _selectedLocation as the current pick, and _addMarkerToMapFromControlModel stops live updates
 * from replacing it once a point is pinned. The select menu action, or the save button of the
 * discard prompt, copies _selectedLocation into the model.
 */
package com.beldero.android.ui.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.beldero.android.R;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GeoLocation;
import com.beldero.android.core.model.control.GeoLocationPickerControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as its own callback for permission results, map readiness and Maps SDK renderer setup, so
 * those events arrive as methods of this activity.
 */
public class GeoLocationPickerMapViewPage extends Hilt_GeoLocationPickerMapViewPage
        implements IRequestPermissionCallback, OnMapReadyCallback, OnMapsSdkInitializedCallback{

    protected static final Logger log = LoggerFactory.getLogger(GeoLocationPickerMapViewPage.class);

    /**
     * Set on the map in onMapReady as its accessibility content description.
     */
    protected static final String MapContainerContentDescription = "MapView";
    protected static final String SearchViewContentDescription = "Search";
    protected static final String SearchResultListContentDescription = "SearchResultsGeolocation";

    /**
     * Zoom level of the map view. Used when selecting a new location. Larger values will provide a closer to ground
     * level view.
     */
    private float _cameraZoomLevel = 15.0f;

    @Inject
    protected INavigationHelper _navigationHelper;
    @Inject
    protected IUIHelper _uiHelper;
    @Inject
    protected IResourceResolver _resourceResoulver;

    /**
     * Its value, a GeoLocation, seeds the map and is overwritten by updateModel; its enabled flag
     * controls the menu, the select action and map taps. Every use below checks it for null first.
     */
    protected GeoLocationPickerControlModel _controlModel;
    /**
     * When true, live location updates leave the marker alone, so a value already on the model or
     * a point the user picked is not replaced by the device position.
     */
    protected boolean _addMarkerToMapFromControlModel;
    private FusedLocationProviderClient _fusedLocationClient;
    protected SupportMapFragment _mapFragment;
    /**
     * Point currently marked, or the device's last known position; null until one is set, and
     * compared with the model value to detect unsaved changes.
     */
    protected LatLng _selectedLocation;

    /**
     * Null until onMapReady assigns it; addMarkerToMap and setupMapMyLocationSettings call into it
     * directly.
     */
    private GoogleMap _googleMap;
    /**
     * Built in onMapReady and reused by permissionGranted when updates start after a later grant.
     */
    private LocationRequest _locationRequest;

    private AutocompleteSupportFragment _placeAutoComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_geolocation_picker_map);
        _navigationHelper.registerCurrentView(this);

        // Places must be initialized before the autocomplete fragment is used; the check avoids
        // initializing again when the page is recreated.
        if (!Places.isInitialized()) {
            initializePlacesSDK();
        }

        // Requests the latest renderer; the renderer actually chosen is reported to
        // onMapsSdkInitialized.
        MapsInitializer.initialize(
                this.getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        // Loads _controlModel here, before getMapAsync below leads to onMapReady, which reads it.
        retrieveAndSetParameters();
        _placeAutoComplete = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.place_autocomplete);
        // Only coordinates and name are requested, which is all onActivityResult reads from the
        // chosen Place.
        _placeAutoComplete.setPlaceFields(Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME));

        _fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        _mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.view_geolocation_picker_map_fragment);
        // Map setup goes on in onMapReady once the map is available.
        _mapFragment.getMapAsync(this);
    }

    /**
     * Only logs which renderer the SDK chose; map behaviour does not depend on it.
     */
    @Override public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        switch (renderer) {
            case LATEST:
                Log.d("MapsDemo", "The latest version of the renderer is used.");
                break;
            case LEGACY:
                Log.d("MapsDemo", "The legacy version of the renderer is used.");
                break;
        }
    }

    /**
     * Reads the Maps API key from the application's manifest meta-data and initializes Places with
     * it; if the package lookup fails or no key is found, Places is left uninitialized.
     */
    private void initializePlacesSDK(){
        //init places SDK
        String apiKey = StringExtensions.empty();

        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getApplication().getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            apiKey = applicationInfo.metaData.getString("com.google.android.geo.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Skips initialization rather than passing a missing or empty key.
        if (!StringExtensions.isNullOrEmpty(apiKey)){
            Places.initialize(getApplicationContext(), apiKey);
        }
    }



    /**
     * Reads the id stored under the navigation-parameter intent extra and resolves it to the
     * control model through the navigation helper; the cast throws ClassCastException if the
     * stored object is of another type.
     */
    protected void retrieveAndSetParameters() {
        final String navigationParamsId = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");

        _controlModel = (GeoLocationPickerControlModel)
                _navigationHelper.retrieveNavigationParams(navigationParamsId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        super.logScreenMeasurement("Geolocation");

        // Requests fine and coarse location under the OnStart id with this page as callback; for
        // that id both executeAfterPermissionGranted and executeAfterPermissionDenied call
        // setupMapViewBasedOnModel.
        this.checkForPermissionsAfterApi23(
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_OnStart, this, true);

        // Shows an informational, non-blocking message when device location services are off;
        // picking by long press and search still works.
        if(!isLocationEnabled(this)){
            _uiHelper.showNonBlockingMessage(_resourceResoulver.getLocationServicesDisabledMessage(), Enums.NonBlockingMessageType.Information);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the live updates started in onMapReady or permissionGranted so the callback no
        // longer fires for a destroyed activity.
        if (_fusedLocationClient != null) {
            _fusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Offers save or discard when the marked point differs from the model's value; otherwise
        // leaves as usual.
        if (isSelectedLocationChangedByUser()) {
            displayDiscardPrompt();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the model's stored point without animation; with no model or no value it falls back to
     * the device's last known location.
     */
    protected void setupMapViewBasedOnModel() {
        boolean hasLocation = false;

        if (_controlModel != null && _controlModel.getValue() != null) {
            final GeoLocation geoLocation = (GeoLocation) _controlModel.getValue();
            if (geoLocation != null) {
                // Pins the point before drawing it, so the next live location update does not
                // replace the stored value.
                _addMarkerToMapFromControlModel = true;
                hasLocation = true;
                final LatLng location = new LatLng(geoLocation.getLatitude(), geoLocation.getLongitude());
                addMarkerToMap(location, false);
            }
        }
        if (!hasLocation) {
            findAndLoadUserCurrentLocation();
        }
    }

    protected void findAndLoadUserCurrentLocation() {

        // Uses its own request id; when the check reports permission already held it reads the
        // last location now, otherwise executeAfterPermissionGranted does so after a grant.
        if(this.checkForPermissionsAfterApi23(
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_FindAndLoadUserCurrentLocation, this, false)){
            getLastBestLocation();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The select menu is inflated only for an enabled model, so a missing or disabled model
        // leaves the map with no save action.
        if (_controlModel != null && _controlModel.getEnabled()) {
            getMenuInflater().inflate(R.menu.menu_geolocation_picker, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ignores every item when the model is missing or disabled.
        if (_controlModel == null || !_controlModel.getEnabled()) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.menu_geolocation_picker_action_select:
                // Saves before navigating back so the caller sees the new value; with no pick,
                // updateModel leaves the model as it was.
                updateModel();
                goBack();
        }
        return true;
    }

    protected void goBack() {
        _navigationHelper.navigateBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A RESULT_OK intent carries the Place from the autocomplete activity; the point is pinned
        // like a user tap so live updates do not move it.
        if (resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(intent);

            _addMarkerToMapFromControlModel = true;
            addMarkerToMap(place.getLatLng(),true);
            _placeAutoComplete.setText(place.getName());
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            Status status = Autocomplete.getStatusFromIntent(intent);
            Log.e( "Place SDK error", status.getStatusMessage());
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        _googleMap = googleMap;

        // Both the normal and the fastest interval are 120000 ms, so updates come at most every
        // two minutes at balanced accuracy.
        _locationRequest = new LocationRequest();
        _locationRequest.setInterval(120000);
        _locationRequest.setFastestInterval(120000);
        _locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // With fine location already held, live updates and the my-location layer start at once
        // and the first marker is placed; otherwise the permission request path takes over.
        if (ContextCompat.checkSelfPermission(GeoLocationPickerMapViewPage.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            _fusedLocationClient.requestLocationUpdates(_locationRequest, mLocationCallback, Looper.myLooper());
            setupMapMyLocationSettings(true);
            setupMapViewBasedOnModel();
        } else {
            checkLocationPermission();
        }

        _googleMap.setIndoorEnabled(false);
        _googleMap.setContentDescription(MapContainerContentDescription);
        // A long press picks the pressed point and clears the search text, since the marked point
        // no longer matches any search result.
        _googleMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                onMapTapped(latLng);
                _placeAutoComplete.setText(StringExtensions.empty());
            }
        });

    }

    private void checkLocationPermission() {
        //ask for permissions
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_OnStart);
                permissionGranted();
            }
        }
    }

    /**
     * Reads the system location mode; any mode other than off counts as enabled, and a missing
     * setting counts as disabled.
     */
    public boolean isLocationEnabled(Context context) {
        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location features start only when the first result is a grant and fine location is
        // really held; any other outcome, including the empty arrays of a cancelled request, just
        // sets the map up from the model.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(GeoLocationPickerMapViewPage.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted();
        } else {
            setupMapViewBasedOnModel();
        }
    }

    /**
     * Returns with no effect unless fine or coarse location is held; otherwise starts live
     * updates, turns on the my-location layer and reads the last known location.
     */
    private void permissionGranted() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        _fusedLocationClient.requestLocationUpdates(_locationRequest, mLocationCallback, Looper.myLooper());
        setupMapMyLocationSettings(true);
        getLastBestLocation();
    }

    protected void setupMapMyLocationSettings(boolean enable) {
        // setMyLocationEnabled needs a location permission, so nothing changes when neither fine
        // nor coarse is held; otherwise the flag sets both the location layer and its button.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        _googleMap.setMyLocationEnabled(enable);
        _googleMap.getUiSettings().setMyLocationButtonEnabled(enable);
    }

    /**
     * Builds a new GeoLocation from _selectedLocation and stores it in the model; with no
     * selection or no model nothing changes, so an earlier value is kept.
     */
    protected void updateModel() {
        if (_selectedLocation == null) {
            return;
        }

        if (_controlModel != null) {
            GeoLocation geoLocation = new GeoLocation();
            geoLocation.setLongitude(_selectedLocation.longitude);
            geoLocation.setLatitude(_selectedLocation.latitude);
            _controlModel.setValue(geoLocation);
        }
    }

    protected void onMapTapped(LatLng location) {
        // Ignores taps only when a model is present and disabled; with no model at all, taps are
        // still accepted.
        if (_controlModel != null && !_controlModel.getEnabled()) {
            return;
        }
        _addMarkerToMapFromControlModel = true;
        addMarkerToMap(location, true);
    }

    /**
     * Clears the map and draws one marker at the given point, so at most one point is marked; the
     * camera animates for user actions and jumps for the first placement.
     */
    protected void addMarkerToMap(LatLng location, boolean shouldAnimateCamera) {

        // Recorded first, so the selection is kept even when reverse geocoding below fails.
        this._selectedLocation = location;

        Geocoder gc = new Geocoder(this);

        _googleMap.clear();
        if (shouldAnimateCamera) {
            _googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, this._cameraZoomLevel));
        } else {
            _googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, this._cameraZoomLevel));
        }

        MarkerOptions markerOptions = new MarkerOptions().position(location);
        // Biases autocomplete results toward a box around the new point, built by
        // createBoundsWithMinDiagonal.
        _placeAutoComplete.setLocationBias(createBoundsWithMinDiagonal(markerOptions));
        Marker marker = _googleMap.addMarker(markerOptions);

        try {
            // Asks for at most one address and blocks the calling thread until it returns; an
            // IOException is logged and the marker keeps no title.
            List<Address> list = gc.getFromLocation(location.latitude, location.longitude, 1);
            if (list != null && !list.isEmpty()) {
                Address address = null;
                if (!list.isEmpty()) {
                    address = list.get(0);
                }
                // Uses the first address line as marker title and opens its info window; a null or
                // empty line leaves the marker untitled.
                if (address != null && address.getAddressLine(0) != null && address.getAddressLine(0).length() > 0) {
                    marker.setTitle(address.getAddressLine(0));
                    marker.showInfoWindow();
                }
            }
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.GeoLocation, "addMarkerToMap"), e);
        }
    }

    /**
     * Stores the provider's cached last location as the selection without drawing a marker; a null
     * result, as when no location is cached, leaves the selection unchanged.
     */
    protected void getLastBestLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        _fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location locationValue) {
                if (locationValue != null) {
                    LatLng location = new LatLng(locationValue.getLatitude(), locationValue.getLongitude());
                    _selectedLocation = location;
                }
            }
        });
    }


    /**
     * No model means unchanged; both values null means unchanged and exactly one null means
     * changed; otherwise the coordinates must match exactly, so a model value of 10.0, 20.0 and a
     * selection of 10.0, 20.000001 counts as changed.
     */
    protected boolean isSelectedLocationChangedByUser() {
        if (_controlModel == null) {
            return false;
        }
        GeoLocation geoLocation = (GeoLocation) _controlModel.getValue();
        if (geoLocation == null && _selectedLocation == null) {
            return false;
        }
        if (geoLocation == null || _selectedLocation == null) {
            return true;
        }

        if (geoLocation.getLatitude() == _selectedLocation.latitude &&
                geoLocation.getLongitude() == _selectedLocation.longitude) {
            return false;
        }
        return true;
    }

    /**
     * Runs for each batch of live updates; while nothing is pinned it marks the newest reported
     * position without animation, so the marker follows the device until a model value, tap or
     * search result pins a point.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if(!_addMarkerToMapFromControlModel) {
                List<Location> locationList = locationResult.getLocations();
                if (locationList.size() > 0) {
                    //The last location in the list is the newest
                    Location location = locationList.get(locationList.size() - 1);
                    Log.i("MapsActivity", "Location: " + location.getLatitude() + " " + location.getLongitude());

                    final LatLng latLngLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    addMarkerToMap(latLngLocation, false);
                    _addMarkerToMapFromControlModel = false;    //reset value
                }
            }
        }
    };

    /**
     * Save writes the selection to the model and closes the page; discard closes it without
     * writing. Both close with finish() instead of the navigation helper used by the menu action.
     */
    protected void displayDiscardPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.GeoLocationDiscardLocationTitle);
        builder.setMessage(R.string.GeoLocationDiscardLocationMessage);
        // Add the buttons
        builder.setPositiveButton(R.string.SaveChangesButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                updateModel();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(R.string.DiscardChangesButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void executeAfterPermissionGranted(int requestId, String[] permissions, int[] grantResults) {

        // Dispatches by request id: OnStart sets the map up from the model, SetupMapIfNeeded turns
        // on the location layer, FindAndLoadUserCurrentLocation reads the last location; other ids
        // are ignored.
        if(requestId == Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_OnStart){
            setupMapViewBasedOnModel();
        }else  if(requestId == Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_SetupMapIfNeeded ){
            setupMapMyLocationSettings(true);
        }
        else if(requestId == Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_FindAndLoadUserCurrentLocation ){
            getLastBestLocation();
        }
    }

    @Override
    public void executeAfterPermissionDenied(int requestId, String[] permissions, int[] grantResults) {
        // On denial, OnStart still sets the map up from the model and SetupMapIfNeeded turns the
        // location layer off; a denied FindAndLoadUserCurrentLocation does nothing further.
        if(requestId == Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_OnStart)
        {
            setupMapViewBasedOnModel();
        }
        else if(requestId == Constants.AndroidPermissionsRequests.GeoLocationPickerMapViewPage_SetupMapIfNeeded ){
            setupMapMyLocationSettings(false);
        }
    }


    /**
     * Builds the bias box by moving 2000 m north and east and 2000 m south and west of the marker.
     * At the equator 2000 / 6366198 rad is about 0.018 degrees, so a marker at 0, 0 gives a box
     * from about -0.018 to 0.018 in both latitude and longitude.
     */
    private RectangularBounds createBoundsWithMinDiagonal(MarkerOptions markerOptions) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(markerOptions.getPosition());
        // Bounds built from one point are centred on that point, so center is the marker position.
        LatLng center = builder.build().getCenter();

        double mDiagonalMin = 2000.0d;  /* 2 km */

        LatLng northEast = move(center, +mDiagonalMin, +mDiagonalMin);
        LatLng southWest = move(center, -mDiagonalMin, -mDiagonalMin);

        builder.include(southWest);
        builder.include(northEast);
        return RectangularBounds.newInstance(builder.build());
    }

    /**
     * Earth radius in Meters
     */
    private final double EARTHRADIUS = 6366198d;
    /**
     * @param start     Start Location
     * @param toNorth   Meters to north (as negative value to south)
     * @param toEast    Meters to east (as negative value to west)
     * @return          new Location which is moved from Start to North and East
     */
    private LatLng move(LatLng start, double toNorth, double toEast) {

        // The longitude offset depends on the start latitude because parallels shrink toward the
        // poles; the latitude offset does not.
        double lonDiff = meterToLongitude(toEast, start.latitude);
        double latDiff = meterToLatitude(toNorth);
        return new LatLng(start.latitude + latDiff, start.longitude + lonDiff);
    }

    /**
     * Divides the eastward distance by the radius of the parallel, cos(latitude) times the earth
     * radius; at 60 degrees that radius is halved, so 2000 m becomes about 0.036 degrees, and near
     * the poles the result grows without bound.
     */
    private double meterToLongitude(double meterToEast, double latitude) {
        double latArc = Math.toRadians(latitude);
        double radius = Math.cos(latArc) * EARTHRADIUS;
        double rad = meterToEast / radius;
        return Math.toDegrees(rad);
    }

    /**
     * Metres divided by the earth radius give radians along a meridian, which are then converted
     * to degrees.
     */
    private double meterToLatitude(double meterToNorth) {
        double rad = meterToNorth / EARTHRADIUS;
        return Math.toDegrees(rad);
    }
}
