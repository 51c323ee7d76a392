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

    private CoordinatesLocation coordinates;
    private boolean useLocation;

    public NearbyPresenter(DiscoverView view, EventBus eventBus, DiscoverRepository repository, UserRepository userRepository, SupePreferences preferences) {
        super(view, eventBus,repository,userRepository, preferences);
    }

    @Override protected void fetchPages() {
        if(query.isEmpty()) {
            if (useLocation)
                repository.fetchNearbyAt(coordinates.getLatitude(),coordinates.getLongitude());
            else
                repository.fetchNearby();
        }
        else {
            if (useLocation)
                repository.fetchNearbyFor(query, coordinates.getLatitude(),coordinates.getLongitude());
            else
                repository.fetchSearchUsers(query);
        }
    }

    @Override protected RealmResults<PageItem> queryPages() {
        return  query.isEmpty() ?
                useLocation ? repository.findNearby(coordinates.getLatitude(),coordinates.getLongitude())
                : repository.findAll() :
                useLocation ? repository.findNearbyByName(query, coordinates.getLatitude(), coordinates.getLongitude())
                : repository.findByQuery(query);
    }

    @Override protected void loadLocationSettings() {
        useLocation =  preferences.areCoordinatesSet();

        if(useLocation)
            coordinates = preferences.getCoordinates();
    }

   @Subscribe(threadMode = ThreadMode.MAIN) public void onGetNearbyFinished(GetNearbyJob.FinishedEvent event) {
        view.hideLoading();

        if(! event.getSuccess()) {
            view.showEmptyState();
            view.showError(R.string.error_failed_to_request_nearby_data);
        }
        else if(queryPages().size() > 0) {
            showResults();
        }
        else {
            view.showEmptyState();
        }
    }

    private void showResults() {
        view.hideEmptyState();
        view.showContent();
    }

    public void updateLocation(float latitude, float longitude) {
        preferences.setCoordinates(latitude,longitude);
    }

    public boolean isLocationEnabled() {
        return preferences.hasLocationPermissions();
    }
}
