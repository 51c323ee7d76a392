/*
 * Wraps Android's LocationManager. startUpdates registers one listener with the GPS and/or network
 * provider. Each fix is stored in volatile latitude and longitude fields, and an empty
 * LocationReceived event is posted so subscribers read the values through the getters. A missing
 * runtime permission, or both providers being disabled, is reported instead as a
 * NoPermissionForLocation or LocationDisabled event. The manager is fetched on the first start and
 * kept for stopUpdates.
 */
package com.dalrifen.supe.ui.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dalrifen.supe.util.PermissionsUtils;

import org.greenrobot.eventbus.EventBus;

public class LocationProvider {

    private LocationManager locationManager;

    private LocationListener listener;

    /**
     * These are volatile so a value written in the listener callback is visible to any thread
     * reading the getters; until the first fix they read 0.
     */
    private volatile double latitude = 0;
    private volatile double longitude = 0;
    /**
     * This becomes true on the first start that passes the permission check, and stopUpdates does
     * not change it.
     */
    private volatile boolean started = false;

    private final EventBus eventBus;

    public LocationProvider(EventBus eventBus) {
        this.eventBus = eventBus;

        listener = new SupeLocationListener();

    }

    public void startUpdates(Context context) {
        // The permission check runs only when runtime permissions are required; otherwise the code
        // goes straight to the providers.
        if (PermissionsUtils.requiresRuntimePermissions() && PermissionsUtils.isLocationPermissionMissing(context)) {
            eventBus.post(new NoPermissionForLocation());
        } else {
            // This is set before the providers are checked, so it is true even when both turn out
            // to be disabled.
            started = true;

            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            }

            Location gps = null;
            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGpsEnabled) {
                gps = requestProviderLocation(locationManager, LocationManager.GPS_PROVIDER);
            }

            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Network is requested only when GPS gave no last-known fix. For example, GPS on with
            // a cached fix means network is skipped, while GPS on with no fix and network on
            // registers both with the same listener.
            if (gps == null && isNetworkEnabled) {
                requestProviderLocation(this.locationManager, LocationManager.NETWORK_PROVIDER);
            } else if (!isNetworkEnabled && !isGpsEnabled) {
                eventBus.post(new LocationDisabled());
            }
        }
    }

    public void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    // Asks the provider for updates; its last known location is handed on when there is one.
    private Location requestProviderLocation(LocationManager locationManager, String locationProvider) {
        // A minimum time of 0 ms and a minimum distance of 0 m ask for every update the provider
        // produces.
        locationManager.requestLocationUpdates(locationProvider, 0, 0, listener);
        Location lastKnown = locationManager.getLastKnownLocation(locationProvider);

        if (lastKnown != null) {
            updateLocation(lastKnown);
        }
        return lastKnown;
    }

    private void updateLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        // The event carries no coordinates; subscribers read them back through getLatitude and
        // getLongitude.
        eventBus.post(new LocationReceived());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }


    // The condition is evaluated, but no action is taken on it.
    void checkPermissions(Context context) {
        if (started && !PermissionsUtils.isPermissionRequestPending() && PermissionsUtils.requiresRuntimePermissions()
                && !PermissionsUtils.isLocationPermissionMissing(context)) {
        }
    }

    boolean isStarted() {
        return started;
    }


    public static class LocationDisabled {
    }

    public static class NoPermissionForLocation {
        NoPermissionForLocation() {
        }
    }

    public static class LocationReceived {
        LocationReceived() {
        }
    }

    /**
     * Only onLocationChanged acts, passing each fix to updateLocation; status and enable/disable
     * callbacks are ignored.
     */
    private class SupeLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            updateLocation(location);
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
}
