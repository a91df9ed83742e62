package com.sx.tttyjs;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.sx.tttyjs.utils.SPUtils;

/**
 * The application: gives SPUtils its context and keeps lat/lng at the current location while the
 * location permission is granted (0 until a fix arrives).
 */
public class App extends Application implements LocationListener {
    public static double lat;
    public static double lng;

    @Override
    public void onCreate() {
        super.onCreate();
        new SPUtils(this);
        locate();
    }

    /** Follows the location once the permission is granted: at the start, or when the splash's prompt is allowed. */
    public void locate() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                manager.requestLocationUpdates(provider, 60000, 100, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lat = location.getLatitude();
        lng = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
