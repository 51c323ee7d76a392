/*
 * Presents the direct-message publishers inbox. It reads publisher metadata from the messaging
 * repository, optionally filtered by a trimmed search tag, copies it into a list and hands it to
 * the view. Network fetches of direct publishers run separately, and their completion comes back
 * as a main-thread event that re-queries with the current search. searchQuery and fetchPending are
 * shared across these paths, and timeToRefresh decides whether a user refresh also forces a
 * network fetch.
 */
package com.dalrifen.supe.ui.inbox.publishers.direct;

import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.repository.messaging.GetPublishersJob;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.util.TimeToRefresh;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirectPublishersPresenter extends BasePresenter<DirectPublishersView> {

    /**
     * Null is the no-search state: showResults checks searchQuery against null to choose between
     * the empty view and the no-search-results view.
     */
    private static final String defaultQuery = null;
    private final UserRepository userRepository;
    private final MessagingRepository messagingRepository;
    private final TimeToRefresh timeToRefresh;
    private String searchQuery;
    /**
     * Set only by startFetch and cleared only when a finished event arrives, so a second
     * non-forced fetch is skipped while one is outstanding; forced fetches neither check nor set
     * it.
     */
    private boolean fetchPending;

    public DirectPublishersPresenter(DirectPublishersView view, UserRepository userRepository, MessagingRepository messagingRepository, EventBus eventBus, TimeToRefresh timeToRefresh) {
        super(view, eventBus);
        this.userRepository = userRepository;
        this.messagingRepository = messagingRepository;
        this.timeToRefresh = timeToRefresh;
    }

    /**
     * Cached data is shown first with the default query, then a forced fetch follows; searchQuery
     * itself is not reset, so the later finished event still filters by any stored search.
     */
    public void refresh() {
        view.showLoading();
        loadPublishers(defaultQuery);
        forceRefresh();
    }

    private void loadPublishers(final String query) {
        showResults(queryPublishers(query));
    }

    /**
     * The ArrayList constructor copies the elements, so the view gets a plain list rather than the
     * RealmResults.
     */
    private List<PublishersMessagesMetadata> queryPublishers(final String query) {
        RealmResults<PublishersMessagesMetadata> publishersMessagesMetadata = findPublishers(query);
        return new ArrayList<>(publishersMessagesMetadata);
    }

    private RealmResults<PublishersMessagesMetadata> findPublishers(final String query) {
        return messagingRepository.findPublisherMetadataByTag(query);
    }

    /**
     * Resetting the timer before fetching means onRefreshRequested will not force another fetch
     * until the timer expires again.
     */
    private void forceRefresh() {
        view.showLoading();
        timeToRefresh.reset();
        messagingRepository.fetchDirectPublishers(true);
    }

    void startFetch() {
        if (!fetchPending) {
            messagingRepository.fetchDirectPublishers(false);
            fetchPending = true;
        }
    }

    public MessageRecipientType getRecipientType() {
        return MessageRecipientType.direct;
    }

    /**
     * Re-queries with searchQuery rather than the default, so an active search stays applied after
     * new data lands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishersDownloaded(GetPublishersJob.FinishedEvent event) {
        timeToRefresh.reset();
        RealmResults<PublishersMessagesMetadata> publishers = findPublishers(searchQuery);
        showResults(new ArrayList<>(publishers));
        fetchPending = false;
    }

    @Override
    public void detach() {
        // The recipient type is cleared before the base detach runs.
        messagingRepository.clearRecipientType(getRecipientType());
        super.detach();
    }

    void openDirectMessage(long userId) {
        User user = userRepository.getUser(userId);
        view.showUserProfile(user.getUsername(), user.getUserId());
    }

    /**
     * Accepted publishers open the message list, others the carousel, keyed by the user's
     * direct-type metadata.
     */
    void handlePublisherClick(long publisherId) {
        User user = userRepository.getUser(publisherId);
        boolean accepted = user.getMessagesMetadata(getRecipientType()).isAccepted();

        if (accepted) {
            view.showMessagesList(publisherId);
        } else {
            view.showMessagesCarousel(publisherId);
        }
    }

    /**
     * Local results always show at once; the network fetch is forced only when the refresh
     * interval has expired.
     */
    void onRefreshRequested() {
        loadPublishers(searchQuery);
        if (timeToRefresh.isExpired()) {
            forceRefresh();
        }
    }

    /**
     * hideLoading runs on every branch, so the loading indicator shown by refresh or forceRefresh
     * is always dismissed.
     */
    private void showResults(List<PublishersMessagesMetadata> publishers) {
        if (publishers.size() > 0) {
            view.showPublishers(publishers);
        } else {
            if (searchQuery != null) {
                view.showNoSearchResults();
            } else {
                view.showEmpty();
            }
        }
        view.hideLoading();
    }

    /**
     * query must be non-null; a blank query trims to an empty string, which is not null, so an
     * empty result shows no-search-results rather than the empty view.
     */
    void search(final String query) {
        searchQuery = query.trim();
        loadPublishers(searchQuery);
    }

    void clearSearch() {
        searchQuery = defaultQuery;
        loadPublishers(defaultQuery);
    }
}
