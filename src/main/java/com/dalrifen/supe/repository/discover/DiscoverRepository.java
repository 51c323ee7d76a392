/*
 * Contract for discovery data: find methods return Realm query results read from local storage,
 * while fetch and search methods start background downloads.
 */
package com.dalrifen.supe.repository.discover;

import com.dalrifen.supe.domain.entities.PageItem;

import io.realm.RealmResults;

public interface DiscoverRepository {
    RealmResults<PageItem> findNearby(float latitude, float longitude);

    RealmResults<PageItem> findNearbyByName(String category, float latitude, float longitude);

    RealmResults<PageItem> findMatching(String category, String prefix);

    void fetchRecommended();

    void fetchRecommendedFor(String category);

    /**
     * In DiscoverRepositoryImpl the result is true when the stored result group for the search is
     * already full.
     */
    boolean searchUsersByGender(String query, String gender, boolean forceRefresh);

    boolean searchUsers(String query, boolean forceRefresh);

    void fetchNearby();

    void fetchNearbyAt(float latitude, float longitude);

    void fetchNearbyFor(String filter);

    void fetchNearbyFor(String category, float latitude, float longitude);

    RealmResults<PageItem> findRecommended(String slug);

    void clearCache();

    RealmResults<PageItem> findAllPages();

    RealmResults<PageItem> findSearchUsers(String query);

    RealmResults<PageItem> findAll();

    RealmResults<PageItem> findByQuery(String query);
}
