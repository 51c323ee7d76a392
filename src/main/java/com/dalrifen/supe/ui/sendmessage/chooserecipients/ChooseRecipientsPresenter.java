/*
 * Holds the recipient-selection state behind ChooseRecipientsView and turns it into sends. Each
 * load calls accountRepository.findPages, maps every page to a RecipientViewModel carrying its
 * relationship and current selection, then sorts and shows the list. toggleRecipient changes the
 * shared selectedUserIds set and the same list objects, then re-sorts and shows them again.
 * setMessageDetails must be called before sendMessage or sendPaidMessage, which pass the selection
 * to messagingRepository and close the view. A successful GetRecipientsJob.FinishedEvent on the
 * event bus reloads the list.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.GetRecipientsJob;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.models.CoordinatesLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseRecipientsPresenter extends BasePresenter<ChooseRecipientsView> {
    private final AccountRepository accountRepository;
    private final MessagingRepository messagingRepository;
    private final ConfigRepository configRepository;
    /**
     * Selection lives outside the view models so it survives new loads and searches. The
     * LinkedHashSet holds each id once and keeps them in the order they were chosen.
     */
    private final Set<Long> selectedUserIds;
    private final UserRepository userRepository;
    /**
     * The list last shown. toggleRecipient edits and re-sorts it in place, so a load must have run
     * first.
     */
    private List<RecipientViewModel> recipients;
    private RecipientViewModelMapper recipientViewModelMapper;

    private String filePath;
    private String caption;
    private AssetType assetType;
    private float coordinateY;

    public ChooseRecipientsPresenter(ChooseRecipientsView view, EventBus eventBus,
                                     AccountRepository accountRepository, MessagingRepository messagingRepository,
                                     ConfigRepository configRepository, UserRepository userRepository, RecipientViewModelMapper recipientViewModelMapper) {

        super(view, eventBus);

        this.accountRepository = accountRepository;
        this.messagingRepository = messagingRepository;
        this.configRepository = configRepository;
        this.selectedUserIds = new LinkedHashSet<>();
        this.userRepository = userRepository;

        this.recipientViewModelMapper = recipientViewModelMapper;
    }

    @Override
    public void attach() {
        super.attach();
        // The first page may have been stored before the presenter was attached to hear of it
        loadAllRecipients();
    }

    void loadAllRecipients() {
        // A null query asks findPages for every page, unlike loadRecipientsByQuery, which passes
        // the search text.
        List<PageItem> pages = accountRepository.findPages(null);
        onRecipientsLoaded(pages);
    }

    void loadRecipientsByQuery(String query) {
        List<PageItem> pages = accountRepository.findPages(query);
        onRecipientsLoaded(pages);
    }

    private void onRecipientsLoaded(List<PageItem> pages) {
        List<RecipientViewModel> recipients = new ArrayList<>();

        for (PageItem page : pages) {
            User user = page.getUser();
            long userId = user.getUserId();
            UserRelationship userRelationship = userRepository.getRelationship(userId);
            // Selection is read from selectedUserIds, so a recipient picked before a search or
            // reload still shows as selected.
            boolean selected = selectedUserIds.contains(userId);
            RecipientViewModel viewModel = recipientViewModelMapper.createViewModel(page, selected, userRelationship);
            recipients.add(viewModel);
        }

        sortRecipients(recipients);

        this.recipients = recipients;
        view.showRecipients(recipients);
    }

    private void sortRecipients(List<RecipientViewModel> recipients) {
        // Uses RecipientViewModel's ordering: selected first, then higher rank, then username.
        Collections.sort(recipients);
    }

    /**
     * startRecipientsLoading and stopRecipientsLoading only pass true or false to
     * refreshRecipients.
     */
    void startRecipientsLoading() {
        accountRepository.refreshRecipients(true);
    }

    void stopRecipientsLoading() {
        accountRepository.refreshRecipients(false);
    }

    void sendMessage(CoordinatesLocation location) {
        // Free path: paid messages are disabled and at least one recipient is chosen, so the
        // message is saved with cost 0. Every other case, including paid messages disabled with
        // nobody chosen, goes to the cost dialog.
        if (!configRepository.isPaidMessagesEnabled() && selectedUserIds.size() > 0) {
            if(location == null){
                messagingRepository.saveAsset(assetType, null, new File(filePath), caption, coordinateY, 0, 0, selectedUserIds);
            }else{
                messagingRepository.saveAssetWithBounds(assetType, null, new File(filePath), caption,
                        coordinateY, 0, 0, selectedUserIds, location.getLatitude(), location.getLongitude());
            }
            view.showError();
            view.close();
        } else {
            int cost;
            // The cost comes from config by asset type and audience. For example, an IMAGE with no
            // recipients uses getViewBroadcastImageMaxCost, and one with recipients uses
            // getViewSelectiveImageMaxCost. VIDEO and any other type take the video values.
            switch (assetType){
                case IMAGE:
                    cost = selectedUserIds.size() == 0 ? configRepository.getViewBroadcastImageMaxCost() : configRepository.getViewSelectiveImageMaxCost();
                    break;
                case VIDEO:
                default:
                    cost = selectedUserIds.size() == 0 ? configRepository.getViewBroadcastVideoMaxCost() : configRepository.getViewSelectiveVideoMaxCost();
                    break;
            }

            // Passes the cost as the dialog's first value and 5 as the second. The chosen cost
            // comes back through the fragment into sendPaidMessage.
            view.showCostDialog(cost, 5);
        }
    }


    void setMessageDetails(String filePath,String caption, float coordinateY, AssetType assetType) {
        this.filePath = filePath;
        this.caption = caption;
        this.assetType = assetType;
        this.coordinateY = coordinateY;
    }

    void sendPaidMessage(int cost, CoordinatesLocation location) {
        // Same save as the free path but with the cost chosen in the dialog. A null location saves
        // without latitude and longitude.
        if(location == null){
            messagingRepository.saveAsset(assetType, null, new File(filePath), caption, coordinateY, cost, 0, selectedUserIds);
        }else{
            messagingRepository.saveAssetWithBounds(assetType, null, new File(filePath), caption,
                    coordinateY, cost, 0, selectedUserIds, location.getLatitude(), location.getLongitude());
        }
        view.showError();
        view.close();
    }

    void toggleRecipient(long recipientId) {
        if(selectedUserIds.contains(recipientId)) {
            selectedUserIds.remove(recipientId);
        } else {
            selectedUserIds.add(recipientId);
        }

        // The button label follows whether any recipient is still selected after this change.
        if(selectedUserIds.size() > 0) {
            view.showSendLabel();
        } else {
            view.showSelectRecipientsLabel();
        }

        // Update recipients in all the places that represent the recipient with ID recipientId
        // in order to track selections.
        for(RecipientViewModel recipientViewModel : recipients) {
            if(recipientViewModel.getId() == recipientId) {
                recipientViewModel.setSelected(selectedUserIds.contains(recipientViewModel.getId()));
            }
        }

        // Re-sorting moves a newly selected recipient up among the selected ones, and a deselected
        // one back down, before the list is shown again.
        sortRecipients(recipients);
        view.showRecipients(recipients);
    }

    /**
     * Delivered on the main thread, where the view updates made by loadAllRecipients have to run.
     * On success it loads the full, unfiltered list; a failed job leaves the current list as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipientsRetrieved(GetRecipientsJob.FinishedEvent event) {
        if (event.getSuccess()) {
            loadAllRecipients();
        }
    }
}
