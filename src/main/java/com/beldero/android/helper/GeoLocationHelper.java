/*
 * Converts between GeoLocation objects and their text forms, reads the device's newest last-known
 * position, and writes coordinates into a photo's EXIF GPS tags. The text written by
 * convert(GeoLocation) is the point format that convert(String) reads back, longitude before
 * latitude. The reader also accepts a plain latitude,longitude pair. Parsing and file errors are
 * printed and end in null or no change rather than being thrown.
 */
package com.beldero.android.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;

import androidx.core.app.ActivityCompat;

import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.model.GeoLocation;
import com.beldero.android.extension.StringExtensions;

import java.io.IOException;

import javax.inject.Inject;

public class GeoLocationHelper implements IGeoLocationHelper {

    private Context context;

    @Inject
    public GeoLocationHelper(Context context) {
        this.context = context;
    }

    @Override
    public String convert(GeoLocation geoLocation) {
        if (geoLocation == null) return "";
        // Example: latitude -33.8 and longitude 151.2 become Point (151.2 -33.8).
        return String.format("Point (%s %s)", geoLocation.getLongitude(), geoLocation.getLatitude());
    }

    @Override
    public GeoLocation convert(String geoLocationValue) {
        if (StringExtensions.isNullOrWhiteSpace(geoLocationValue)) {
            return null;
        }
        // The pair branch is tried only for text with a comma and none of the letters N, S, E or W
        // in either case. The point keyword contains n, and exponent notation contains e, so both
        // skip it. Example: -33.8, 151.2 gives latitude -33.8 and longitude 151.2.
        if (geoLocationValue.contains(",")
                && !geoLocationValue.contains("N") && !geoLocationValue.contains("S") && !geoLocationValue.contains("E") && !geoLocationValue.contains("W")
                && !geoLocationValue.contains("n") && !geoLocationValue.contains("s") && !geoLocationValue.contains("e") && !geoLocationValue.contains("w"))
        {
            String[] vals = geoLocationValue.split(",");
            if (vals.length == 2) {
                try {
                    Double column = Double.parseDouble(vals[0].trim());
                    Double row = Double.parseDouble(vals[1].trim());

                    GeoLocation geoLocation = new GeoLocation();
                    geoLocation.setLatitude(column);
                    geoLocation.setLongitude(row);
                    return geoLocation;
                } catch (Exception e) {
                    // Not a plain "latitude,longitude" pair; fall back to the point format.
                }
            }
        }

        try {
            // Takes the text between the first ( and the next ) and splits it on single spaces:
            // first token longitude, second latitude. A missing bracket, a doubled space or a bad
            // number all end in null.
            String geoLocation = geoLocationValue.split("\\(")[1];
            String[] geoLocationCoordinates = geoLocation.split("\\)")[0].split(" ");
            GeoLocation locationCoordinates = new GeoLocation();
            locationCoordinates.setLatitude(Double.parseDouble(geoLocationCoordinates[1]));
            locationCoordinates.setLongitude(Double.parseDouble(geoLocationCoordinates[0]));
            return locationCoordinates;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public GeoLocation getCurrentGeolocationCoordinates() {
        GeoLocation geoLocation = new GeoLocation();
        // Returns null when fine location permission is missing or when neither provider has a
        // stored fix; no fresh location is requested.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location lastKnownLocation = getLastBestLocation();
        if (lastKnownLocation != null) {
            geoLocation.setLatitude(lastKnownLocation.getLatitude());
            geoLocation.setLongitude(lastKnownLocation.getLongitude());
        } else {
            return null;
        }
        return geoLocation;
    }

    @Override
    public void addGeolocationCoordinatesToZincCameraImage(String currentPhotoPath) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                ExifInterface exif = new ExifInterface(currentPhotoPath);
                float[] latLong = new float[2];
                boolean hasLatLong = exif.getLatLong(latLong);

                // Existing GPS tags are kept unless they are absent or exactly 0,0, which counts
                // as no position. Without a current fix the file is left alone.
                if (!hasLatLong || (latLong[0] == 0 && latLong[1] == 0)) {
                    GeoLocation geoLocation = this.getCurrentGeolocationCoordinates();
                    if (geoLocation != null) {
                        Double latitude = geoLocation.getLatitude();
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, formatCoordinatesForExifInterface(latitude));
                        // The sign lives only in the reference tag, so a latitude of exactly zero
                        // is tagged S and a longitude of zero is tagged W.
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");

                        Double longitude = geoLocation.getLongitude();
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, formatCoordinatesForExifInterface(longitude));
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");

                        exif.saveAttributes();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addGeolocationCoordinatesToAnnotatedImage(String finalPhotoPath, GeoLocation geoLocation) {
        // Unlike the camera variant, this writes the given location without a permission check or
        // a look at existing tags. geoLocation must not be null.
        try {
            ExifInterface exif = new ExifInterface(finalPhotoPath);
            Double latitude = geoLocation.getLatitude();
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, formatCoordinatesForExifInterface(latitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
            Double longitude = geoLocation.getLongitude();
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, formatCoordinatesForExifInterface(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");

            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String formatCoordinatesForExifInterface(Double coordinate) {
        String[] DMS;
        // The absolute value is used because the sign goes into the reference tag. Example:
        // 33.8688 becomes 33:52:7.68, then 33/1,52/1,7/1, dropping the fractional seconds.
        DMS = Location.convert(Math.abs(coordinate), Location.FORMAT_SECONDS).split(":");
        String[] seconds = DMS[2].split("\\.");
        String second;
        if (seconds.length == 0) {
            second = DMS[2];
        } else {
            second = seconds[0];
        }
        return DMS[0] + "/1," + DMS[1] + "/1," + second + "/1";
    }

    private Location getLastBestLocation() {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location locationGPS = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNet = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        long GPSLocationTime = (locationGPS != null) ? locationGPS.getTime() : 0;
        long NetLocationTime = (locationNet != null) ? locationNet.getTime() : 0;

        // GPS wins only when strictly newer. A missing fix counts as time zero, so a tie or two
        // missing fixes returns the network result, which may be null.
        return 0 < GPSLocationTime - NetLocationTime ? locationGPS : locationNet;
    }
}
