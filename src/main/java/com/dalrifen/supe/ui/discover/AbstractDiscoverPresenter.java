/*
 * Shared loading logic for discovery presenters. loadResults is the template: it stores a snapshot
 * of the gender filter preference and lets the subclass prepare. It then queries the local
 * results, shows waiting if they are empty, starts a remote fetch and returns the live results.
 * hasGenderFilterChanged compares against that snapshot in genderFilter, and subclasses read the
 * same snapshot to choose their queries. Follow and relationship checks pass straight to the user
 * repository.
 */
package com.dalrifen.supe.ui.discover;

import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.BasePresenter;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractDiscoverPresenter extends BasePresenter<DiscoverView> {

    protected DiscoverRepository repository;
    protected UserRepository userRepository;
    SupePreferences preferences;

    /**
     * Starts empty, so before the first load hasGenderFilterChanged is true whenever the
     * preference is non-empty.
     */
    protected String genderFilter = "";

    protected AbstractDiscoverPresenter(DiscoverView view, EventBus eventBus, DiscoverRepository repository, UserRepository userRepository, SupePreferences preferences) {
        super(view, eventBus);
        this.repository = repository;
        this.userRepository = userRepository;
        this.preferences = preferences;
    }

    abstract protected void fetchItems();
    abstract protected RealmResults<PageItem> queryItems();
    abstract protected void prepareLoad();

    private void updateGenderFilter(){ genderFilter = getGenderFilter(); }

    public String getGenderFilter() { return preferences.getGenderFilter(); }

    /**
     * Compares the snapshot from the last load with the current preference; for example, a
     * snapshot of "" and any non-empty preference gives true.
     */
    boolean hasGenderFilterChanged() { return !genderFilter.equals(getGenderFilter()); }


    RealmResults<PageItem> loadResults(){

        // Must run before queryItems and fetchItems, which both read genderFilter.
        updateGenderFilter();

        prepareLoad();

        RealmResults<PageItem> items = queryItems();
        // Waiting is shown only when nothing is stored locally; fetchItems runs either way, so
        // stored results are refreshed too.
        if (items.size() <= 0) {
            view.showWaiting();
        }

        fetchItems();
        return items;
    }

    public boolean hasActiveRelationship(long userId){
        return userRepository.hasActiveRelationship(userId);
    }

    public void followUser(long userId){
        userRepository.followUser(userId);
    }

    void openUserProfile(User user){
        view.openUserProfile(user);
    }

    public void clearDeepLinking(){
        preferences.clearDeepLinking();
    }
}
