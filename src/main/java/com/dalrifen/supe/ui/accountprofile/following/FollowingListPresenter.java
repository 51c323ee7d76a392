/*
 * Connects the following-list screen to AccountRepository. It hands out two Realm result sets,
 * starts refreshes, and reacts to the job-finished events that EventBus delivers on the main
 * thread. Each handler first hides the waiting indicator, then shows an error, refreshes the list,
 * or shows the empty text.
 */
package com.dalrifen.supe.ui.accountprofile.following;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.GetFollowersJob;
import com.dalrifen.supe.repository.account.GetFollowingJob;
import com.dalrifen.supe.ui.BasePresenter;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowingListPresenter extends BasePresenter<FollowingListView> {

    private AccountRepository repository;

    public FollowingListPresenter(FollowingListView view, EventBus eventBus, AccountRepository repository) {
        super(view, eventBus);
        this.repository = repository;
    }

    public RealmResults<PageItem> getFollowers() {
        // The followers list is whatever repository.getPages() returns; the result handler below
        // checks the same collection.
        return repository.getPages();
    }

    public void fetchFollowers() {
        // The initial fetch passes true and fetchFollowersAgain passes false; AccountRepository
        // decides what that flag means.
        repository.refreshFollowers(true);
    }

    public void fetchFollowersAgain() {
        repository.refreshFollowers(false);
    }

    public RealmResults<PageItem> getFollowing() {
        return repository.getDrafts();
    }

    public void fetchFollowing() {
        repository.refreshFollowing(true);
    }

    public void fetchFollowingAgain() {
        repository.refreshFollowing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetFollowersJobFinished(GetFollowersJob.FinishedEvent event) {
        view.hideWaiting();
        // On failure the empty-state text and a generic error message are both shown.
        if(!event.getSuccess()) {
            view.showErrorText2(R.string.empty_followers);
            view.showErrorMessage(R.string.generic_error);
        } else if(repository.getPages().size() > 0) {
            refreshViews();
        } else {
            view.showErrorText2(R.string.empty_followers);
        }
    }

    private void refreshViews() {
        // The list is redrawn before the empty state is hidden.
        view.notifyDataChanged();
        view.hideEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetFollowingJobFinished(GetFollowingJob.FinishedEvent event) {
        view.hideWaiting();
        // Same three-way choice as the followers handler, checked against repository.getDrafts(),
        // the collection getFollowing returns.
        if(!event.getSuccess()) {
            view.showErrorText2(R.string.empty_following);
            view.showErrorMessage(R.string.generic_error);
        } else if(repository.getDrafts().size() > 0) {
            refreshViews();
        } else {
            view.showErrorText2(R.string.empty_following);
        }
    }
}
