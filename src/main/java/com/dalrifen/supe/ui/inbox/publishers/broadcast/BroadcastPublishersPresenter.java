/*
 * Builds the broadcast publisher list from stored publisher metadata. Each query runs through the
 * messaging repository, each row is mapped by the mapper into a view model, and the list is pushed
 * to the view. When nothing matches, the view shows either a no-search-results state or a
 * no-messages state. Loading, or refreshing after the timer expires, starts a background fetch and
 * resets the timer. The fetch's finished event re-runs the local query with the stored page and
 * query fields, so every re-query depends on them. Upload and pending-message events drive the
 * uploading flag that is passed into setMessages.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.net.impl.ProgressRequestBody;
import com.dalrifen.supe.repository.messaging.GetPendingMessages;
import com.dalrifen.supe.repository.messaging.GetPublishersJob;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.messaging.SendMessageJob;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.util.TimeToRefresh;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastPublishersPresenter extends BasePresenter<BroadcastPublishersView> {
    /**
     * Used for the error-message argument, the story asset download, the metadata lookup in
     * openPublisher and the clear on detach.
     */
    private final static MessageRecipientType recipientType = MessageRecipientType.broadcast;
    /**
     * A null query means no search is active; showResults tests query against null to pick which
     * empty state to show.
     */
    private final static String defaultQuery = null;
    private final UserRepository userRepository;
    /**
     * Replaced by a new list on every non-empty result and never cleared by an empty one, so it
     * can hold the previous result's rows.
     */
    private List<PublishersMessagesViewModel> messages;
    private TimeToRefresh timeToRefresh;
    private PublisherMessageMapper mapper;
    private final MessagingRepository messagingRepository;
    /**
     * Set to true by an upload start or by pending messages, and reset only by a successful upload
     * finish.
     */
    private boolean uploading;
    private String query;
    /**
     * Stored by loadPublishers and reused by search, clearSearch, refresh and the fetch-finished
     * handler.
     */
    private int page;

    public BroadcastPublishersPresenter(BroadcastPublishersView view, UserRepository userRepository, MessagingRepository messagingRepository, PublisherMessageMapper mapper, EventBus bus, TimeToRefresh timeToRefresh) {
        super(view, bus);
        this.userRepository = userRepository;
        this.messagingRepository = messagingRepository;
        this.mapper = mapper;
        this.timeToRefresh = timeToRefresh;
    }


    @Override
    public void attach() {
        super.attach();
        messagingRepository.refreshAll();
    }

    /**
     * Drops any active search, starts the network fetch, then at once shows what is already
     * stored; showResults hides the loading indicator even while the fetch is still running.
     */
    public void loadPublishers(int nextPage) {
        this.page = nextPage;
        this.query = defaultQuery;
        view.showLoading();
        startFetch();
        queryPublishers(nextPage, defaultQuery);
    }

    private void queryPublishers(int nextPage, String query) {
        RealmResults<PublishersMessagesMetadata> messages = findMessages(nextPage, query);
        showResults(messages);
    }

    /**
     * For nextPage 1 the repository is asked with subset true; for 2 or any other value it is
     * asked with false.
     */
    private RealmResults<PublishersMessagesMetadata> findMessages(int nextPage,String query) {
        boolean subset = nextPage==1;
        return messagingRepository.findPublisherMetadata(subset,query);
    }

    /**
     * Resetting the timer here means refresh will not start another fetch until the timer expires
     * again.
     */
    private void startFetch() {
        timeToRefresh.reset();
        messagingRepository.fetchBroadcastPublishers(true);
    }

    /**
     * The query must not be null. A query made only of spaces trims to "", which is still
     * non-null, so an empty result shows no-search-results rather than no-messages.
     */
    void search(String query) {
        this.query = query.trim();
        queryPublishers(page,this.query);
    }

    void clearSearch() {
        this.query = defaultQuery;
        queryPublishers(page,defaultQuery);
    }

    /**
     * Keeps the repository's order and also stores the list in the messages field.
     */
    private List<PublishersMessagesViewModel> mapResults(RealmResults<PublishersMessagesMetadata> metas) {
        messages = new ArrayList<>(metas.size());
        for (Iterator<PublishersMessagesMetadata> iterator = metas.iterator(); iterator.hasNext(); ) {
            PublishersMessagesMetadata metadata = iterator.next();
            messages.add(mapper.map(metadata));
        }
        return messages;
    }

    void stopFetch() {
        messagingRepository.fetchBroadcastPublishers(false);
    }

    /**
     * Runs on the main thread and re-queries whether or not the fetch succeeded, so a failed fetch
     * still shows the stored rows. Only a successful fetch starts the story asset download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishersDownloaded(GetPublishersJob.FinishedEvent event) {
        timeToRefresh.reset();
        showResults(findMessages(page,query));
        if (event.getSuccess()) {
            messagingRepository.downloadNextStoryAssets(recipientType);
        }
    }

    /**
     * The loading indicator is hidden first, in every branch.
     */
    private void showResults(RealmResults<PublishersMessagesMetadata> metas) {
        view.hideLoading();
        if (metas.size() > 0) {
            messages = mapResults(metas);
            view.setMessages(messages, uploading);
            view.showContent();
        } else {
            if (query!=null) {
                view.showNoSearchResults();
            } else {
                view.showErrorMessage(R.string.no_messages, recipientType);
            }
        }
    }

    @Override
    public void detach() {
        // The recipient type is cleared before the base detach runs.
        messagingRepository.clearRecipientType(recipientType);
        super.detach();
    }

    /**
     * Does nothing when the user is not known locally.
     */
    void openProfile(long publisherId) {
        User publisher = userRepository.getUser(publisherId);
        if (publisher!=null) {
            view.showUserProfile(publisher.getUsername(), publisher.getUserId());
        }
    }

    /**
     * An accepted metadata row opens the list and any other row opens the carousel. Nothing
     * happens when the user or its metadata is missing.
     */
    void openPublisher(long publisherId) {
        User publisher = userRepository.getUser(publisherId);
        if (publisher!=null) {
            PublishersMessagesMetadata meta = publisher.getMessagesMetadata(recipientType);
            if (meta!=null) {
                if (meta.isAccepted()) {
                    view.showMessagesList(publisherId);
                } else {
                    view.showMessagesCarousel(publisherId);
                }
            }
        }
    }

    /**
     * Stored rows are shown first; a network fetch starts only when the timer has expired.
     */
    void refresh() {
        view.showLoading();
        showResults(findMessages(page,query));
        if (timeToRefresh.isExpired()) {
            startFetch();
        }
    }

    /**
     * Every progress event sets the flag and forces the content state, so the upload indicator is
     * visible even over an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUploadStarted(ProgressRequestBody.UploadProgressEvent event) {
        uploading = true;
        view.showUploading();
        view.showContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUploadFinished(SendMessageJob.FinishedEvent event) {
        // A failed upload leaves uploading true and the indicator showing.
        if (event.getSuccess()) {
            uploading = false;
            view.hideUploading();
            // messages stays unset until a non-empty result has been shown
            if (messages == null || messages.size()==0) {
                view.showErrorMessage(R.string.no_messages, recipientType.name());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPendingMessages(GetPendingMessages.FinishedEvent event) {
        // Needs both success and at least one pending message.
        if (event.getSuccess() && event.getMessages().size()>0) {
            uploading = true;
            view.showUploading();
            view.showContent();
        }
    }
}
