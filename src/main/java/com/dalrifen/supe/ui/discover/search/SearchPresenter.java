/*
 * Runs user search on top of the shared discover presenter. search stores the trimmed query and
 * the current gender filter, returns live results from the local store and starts a fetch.
 * loadMore asks for further pages with the same query and filter. onSearchUsersFinished is
 * delivered on the main thread through the event bus; it stops the waiting indicator and then
 * shows an error, the refreshed list or the empty state. In every method, whether a gender filter
 * is set decides which repository calls are used.
 */
package com.dalrifen.supe.ui.discover.search;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.discover.GetSearchUsersJob;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.discover.AbstractDiscoverPresenter;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPresenter extends AbstractDiscoverPresenter {

    /**
     * Starts empty, so loadMore does nothing before the first search.
     */
    private String query = "";

    public SearchPresenter(SearchView view, EventBus eventBus, DiscoverRepository repository, UserRepository userRepository, SupePreferences preferences) {
        super(view, eventBus, repository, userRepository, preferences);
    }

    /**
     * Searches the users for the query, with the gender filter of the settings. Returns the users found so far;
     * the list is refreshed when the search finishes.
     */
    RealmResults<PageItem> search(String query) {
        // Trimming makes a query of only spaces count as empty, so no fetch and no waiting
        // indicator start for it; a null query throws here.
        this.query = query.trim();
        genderFilter = getGenderFilter();

        RealmResults<PageItem> items = queryItems();
        if (!this.query.isEmpty()) {
            view.showWaiting();
            fetchItems();
        }
        return items;
    }

    /**
     * Fetches the next page of the current search, if the search has more pages.
     */
    void loadMore() {
        if (!query.isEmpty()) {
            // Uses the filter captured by the last search rather than the current setting, so
            // later pages match the first one.
            if (genderFilter.isEmpty()) {
                repository.searchUsers(query, false);
            } else {
                repository.searchUsersByGender(query, genderFilter, false);
            }
        }
    }

    @Override
    protected void fetchItems() {
        // Passes true where loadMore passes false; this first fetch of a search is the only caller
        // that uses true.
        if (genderFilter.isEmpty()) {
            repository.searchUsers(query, true);
        } else {
            repository.searchUsersByGender(query, genderFilter, true);
        }
    }

    @Override
    protected RealmResults<PageItem> queryItems() {
        return genderFilter.isEmpty() ? repository.findSearchUsers(query) : repository.findMatching(query, genderFilter);
    }

    @Override
    protected void prepareLoad() {
        // nothing to do here
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchUsersFinished(GetSearchUsersJob.FinishedEvent event) {
        // Hidden before the outcome is checked, so the indicator also goes away on failure.
        view.hideWaiting();
        if (!event.getSuccess()) {
            view.showErrorMessage(R.string.error_unexpected);
        } else if (queryItems().size() > 0) {
            view.hideEmptyState();
            view.notifyAdapterChanged();
        } else {
            view.showEmptyState();
        }
    }
}
