/*
 * Connects a location source to a LocationView. The presenter creates a LocationProvider on its
 * own EventBus and passes start and permission calls to it. The provider's results come back as
 * bus events, handled here on the main thread. The view gets coordinates only when a
 * LocationReceived event makes the presenter read the values the provider has stored.
 */
package com.dalrifen.supe.ui.location;

import android.content.Context;

import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.discover.LocationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationPresenter extends BasePresenter<LocationView> {

    private LocationProvider locationProvider;

    public LocationPresenter(LocationView view, EventBus eventBus) {
        super(view, eventBus);
        // The provider gets the bus this presenter was built with, so both post and receive events
        // on the same bus.
        this.locationProvider = new LocationProvider(eventBus);
    }

    public void startLocationUpdates(Context context) {
        locationProvider.startUpdates(context);
    }

    public void checkPermissions(Context context) {
        locationProvider.checkPermissions(context);
    }

    public void release() {
        locationProvider.stopUpdates();
        // Updates are stopped before the reference is dropped. The other methods here dereference
        // the provider, so they need it still set.
        locationProvider = null;
    }

    public boolean isLocationActive() {
        return locationProvider.isStarted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationReceived(LocationProvider.LocationReceived event) {
        // The event carries no data, so the coordinates are read from the provider; a view that is
        // not attached gets no update.
        if (view.isAttached()) {
            double longitude = locationProvider.getLongitude();
            double latitude = locationProvider.getLatitude();
            // The doubles are narrowed to float and passed latitude first, then longitude.
            view.updateLocation((float) latitude, (float) longitude);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationDisabled(LocationProvider.LocationDisabled event) {
        view.openLocationSettings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionForLocation(LocationProvider.NoPermissionForLocation event) {

    }
}
