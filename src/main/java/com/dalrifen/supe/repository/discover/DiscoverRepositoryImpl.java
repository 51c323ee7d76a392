/*
 * Implements DiscoverRepository by splitting reads from downloads: each find method delegates
 * straight to DomainStorage, and each fetch method queues a JobFactory job on the JobManager
 * without waiting for it. The two user-search methods add paging. They look up the stored
 * PageGroup for the search path, decide whether to start at page 1 or continue at the group's next
 * position, and report whether that group is already full.
 */
package com.dalrifen.supe.repository.discover;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.repository.JobFactory;

import io.realm.RealmResults;

public class DiscoverRepositoryImpl implements DiscoverRepository {
    private final JobManager jobManager;
    private final JobFactory jobFactory;
    private final DomainStorage storage;

    public DiscoverRepositoryImpl(JobManager jobManager, JobFactory jobFactory, DomainStorage storage) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
        this.storage = storage;
    }

    @Override
    public void fetchRecommendedFor(String category) {
        jobManager.addJobInBackground(jobFactory.createGetRecommendedJob(category));
    }

    @Override
    public void fetchRecommended() {
        jobManager.addJobInBackground(jobFactory.createGetRecommendedJob());
    }

    @Override
    public void fetchNearbyFor(String category, float latitude, float longitude) {
        jobManager.addJobInBackground(jobFactory.createGetNearbyJob(category, latitude, longitude));
    }

    @Override
    public void fetchNearbyAt(float latitude, float longitude) {
        jobManager.addJobInBackground(jobFactory.createGetNearbyJob(latitude, longitude));
    }

    @Override
    public void fetchNearbyFor(String filter) {
        jobManager.addJobInBackground(jobFactory.createGetNearbyJob(filter));
    }

    @Override
    public void fetchNearby() {
        jobManager.addJobInBackground(jobFactory.createGetNearbyJob());
    }

    @Override
    public void clearCache() {
        storage.clearPageItems();
    }

    @Override
    public RealmResults<PageItem> findRecommended(String slug) {
        return storage.getRecommendedPageItems(slug);
    }

    @Override
    public RealmResults<PageItem> findSearchUsers(String query) {
        return storage.getSearchUserPageItems(query);
    }

    @Override
    public RealmResults<PageItem> findAllPages() {
        return storage.getPages();
    }

    @Override
    public RealmResults<PageItem> findAll() {
        return storage.getAllPageItems();
    }

    @Override
    public RealmResults<PageItem> findByQuery(String query) {
        return storage.getPageItemsByQuery(query);
    }

    @Override
    public RealmResults<PageItem> findNearby(float latitude, float longitude) {
        return storage.getNearbyPageItems(latitude, longitude);
    }

    @Override
    public RealmResults<PageItem> findNearbyByName(String category, float latitude, float longitude) {
        return storage.getNearbyPageItemsForCategory(category, latitude, longitude);
    }

    @Override
    public RealmResults<PageItem> findMatching(String category, String prefix) {
        return storage.getMatchingPageItems(category, prefix);
    }

    @Override
    public boolean searchUsers(String query, boolean forceRefresh) {
        // The key mirrors the search path, e.g. query "ann" gives "/users/search?q=ann"; a null
        // group means this search was never stored.
        PageGroup searchUsers = storage.getPageGroup("/users/search?q=" + query);
        boolean shouldFetch = shouldFetch(forceRefresh, searchUsers);

        // No null check is needed before isFull: a null group makes shouldFetch true and the ||
        // short-circuits. An existing group that is not full still gets its next page queued
        // without forcing.
        if (shouldFetch || !searchUsers.isFull()) {
            // A forced or first search restarts at page 1; otherwise paging continues from
            // getNextPosition().
            jobManager.addJobInBackground(jobFactory.createGetSearchUsersJob(query, shouldFetch ? 1 : searchUsers.getNextPosition()));
        }

        // A first search returns false even though a job was just queued, because the group is
        // still null.
        return searchUsers != null && searchUsers.isFull();
    }

    /**
     * With no stored group this always fetches; an existing group is fetched again from the start
     * only when forced.
     */
    private boolean shouldFetch(boolean forceRefresh, PageGroup searchUsers) {
        boolean shouldFetch = true;

        if (searchUsers != null) {
            shouldFetch = forceRefresh;
        }
        return shouldFetch;
    }

    @Override
    public boolean searchUsersByGender(String query, String gender, boolean forceRefresh) {
        // Same flow as searchUsers, keyed with the gender as well, e.g.
        // "/users/search?q=ann&gender=x", so each gender pages separately.
        PageGroup searchUsers = storage.getPageGroup("/users/search?q=" + query + "&gender=" + gender);
        boolean shouldFetch = shouldFetch(forceRefresh, searchUsers);

        if (shouldFetch || !searchUsers.isFull()) {
            jobManager.addJobInBackground(jobFactory.createGetSearchUsersJob(query, gender, shouldFetch ? 1 : searchUsers.getNextPosition()));
        }

        return searchUsers != null && searchUsers.isFull();
    }

}
