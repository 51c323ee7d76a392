/*
 * Presenter for recommended users. It queries the local store and fetches from the repository,
 * both with or without the gender filter snapshot. When the fetch-finished event arrives, it turns
 * waiting off and then shows an error with the empty state, refreshes the list, or clears the list
 * and shows the empty state. On attach it checks for a pending deep link: it asks the view to
 * confirm following that user, or clears the deep-link state if no username was stored.
 */
package com.dalrifen.supe.ui.discover;

import android.text.TextUtils;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.discover.GetRecommendedJob;
import com.dalrifen.supe.repository.user.UserRepository;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverPresenter extends AbstractDiscoverPresenter {

    public DiscoverPresenter(DiscoverView view, EventBus eventBus, DiscoverRepository repository, UserRepository userRepository, SupePreferences preferences) {
        super(view, eventBus, repository, userRepository, preferences);
    }

    @Override
    public void attach() {
        super.attach();

        checkDeepLinking();
    }

    @Override
    protected void fetchItems() {
        // An empty filter means no gender restriction, so the unfiltered fetch is used.
        if(genderFilter.isEmpty()) {
            repository.fetchRecommended();
        } else {
            repository.fetchRecommendedFor(genderFilter);
        }
    }

    @Override
    protected RealmResults<PageItem> queryItems() {
        // Follows the same rule as fetchItems, so the local query and the remote fetch always use
        // the same filter.
        return genderFilter.isEmpty() ? repository.findAllPages() : repository.findRecommended(genderFilter);
    }

    @Override
    protected void prepareLoad() {
        // nothing to do here
    }

    /**
     * Delivered on the main thread, so the view updates here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecommendedFinished(GetRecommendedJob.FinishedEvent event) {
        view.hideWaiting();
        if (!event.getSuccess()) {
            view.showEmptyState();
            view.showErrorMessage(R.string.load_discover_failure);
        } else {
            // Queries again instead of reusing the list from loadResults, so the count reflects
            // what the fetch stored.
            if (queryItems().size() > 0) {
                showItems();
            } else {
                // Clears the adapter's collection so old rows do not remain beside the empty-state
                // label.
                view.clearAdapter();
                view.showEmptyState();
            }
        }
    }

    private void showItems() {
        view.notifyAdapterChanged();
        view.hideEmptyState();
    }

    /**
     * Synchronized so overlapping calls read the deep-link preferences one at a time; a deep link
     * with an empty username is cleared rather than left pending.
     */
    public synchronized void checkDeepLinking(){
        if(preferences.isDeepLinking()) {
            String username = preferences.getDeepLinkingUsername();
            if (!TextUtils.isEmpty(username)) {
                view.showFollowConfirmation(username);
            } else {
                view.clearDeepLinkingState();
            }
        }
    }

}
