/*
 * Loads nearby users, choosing a query by whether a gender filter is set and whether saved
 * coordinates exist. prepareLoad reads the coordinates from preferences and has to run before
 * fetchItems and queryItems, which read what it sets. A finished nearby job on the event bus,
 * handled on the main thread, hides loading and shows results, an empty state or an error.
 */
package com.dalrifen.supe.ui.discover;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.discover.GetNearbyJob;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.models.CoordinatesLocation;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyPresenter extends AbstractDiscoverPresenter {

    /**
     * Null until prepareLoad finds saved coordinates; read only while useLocation is true.
     */
    private CoordinatesLocation coordinates;
    private boolean useLocation;

    public NearbyPresenter(DiscoverView view, EventBus eventBus, DiscoverRepository repository, UserRepository userRepository, SupePreferences preferences) {
        super(view, eventBus,repository,userRepository, preferences);
    }

    @Override protected void fetchItems() {
        // Four cases, filter or none, each with or without coordinates; for example, an empty
        // filter with coordinates set calls fetchNearbyAt with the saved latitude and longitude.
        if(genderFilter.isEmpty()) {
            if (useLocation)
                repository.fetchNearbyAt(coordinates.getLatitude(),coordinates.getLongitude());
            else
                repository.fetchNearby();
        }
        else {
            if (useLocation)
                repository.fetchNearbyFor(genderFilter, coordinates.getLatitude(),coordinates.getLongitude());
            else
                repository.fetchNearbyFor(genderFilter);
        }
    }

    @Override protected RealmResults<PageItem> queryItems() {
        // Mirrors the fetch cases so the local query matches what was requested.
        return  genderFilter.isEmpty() ?
                useLocation ? repository.findNearby(coordinates.getLatitude(),coordinates.getLongitude())
                : repository.findAll() :
                useLocation ? repository.findNearbyByName(genderFilter, coordinates.getLatitude(), coordinates.getLongitude())
                : repository.findByQuery(genderFilter);
    }

    @Override protected void prepareLoad() {
        useLocation =  preferences.areCoordinatesSet();

        if(useLocation)
            coordinates = preferences.getCoordinates();
    }

   @Subscribe(threadMode = ThreadMode.MAIN) public void onGetNearbyFinished(GetNearbyJob.FinishedEvent event) {
        view.hideLoading();

        // On failure both the empty state and the error show; on success the local query decides
        // between results and the empty state.
        if(! event.getSuccess()) {
            view.showEmptyState();
            view.showError(R.string.error_failed_to_request_nearby_data);
        }
        else if(queryItems().size() > 0) {
            showResults();
        }
        else {
            view.showEmptyState();
        }
    }

    private void showResults() {
        view.hideEmptyState();
        view.notifyAdapterChanged();
    }

    public void updateLocation(float latitude, float longitude) {
        // Coordinates live only in preferences, so isLocationEnabled turns true after the first
        // call and the next prepareLoad picks them up.
        preferences.setCoordinates(latitude,longitude);
    }

    public boolean isLocationEnabled() {
        return preferences.areCoordinatesSet();
    }
}
