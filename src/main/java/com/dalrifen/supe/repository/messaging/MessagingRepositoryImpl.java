package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.TagConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.impl.MessageDBOperations;
import com.dalrifen.supe.repository.JobFactory;

import io.realm.RealmResults;

import java.io.File;
import java.util.Collection;

/**
 * Turns messaging calls into background jobs and answers reads straight from DomainStorage. Most
 * jobs go to jobManager. saveAssetRecord uses replyJobManager and downloadMessage uses
 * backupJobManager, so those jobs run under whatever settings those managers were built with.
 */
public class MessagingRepositoryImpl implements MessagingRepository {
    private final JobFactory jobFactory;
    private final JobManager jobManager;
    private final JobManager backupJobManager;
    private final JobManager replyJobManager;
    private final DomainStorage domainStorage;

    public MessagingRepositoryImpl(JobFactory jobFactory, JobManager jobManager, JobManager backupJobManager, JobManager replyJobManager, DomainStorage domainStorage) {
        this.jobFactory = jobFactory;
        this.jobManager = jobManager;
        this.backupJobManager = backupJobManager;
        this.replyJobManager = replyJobManager;
        this.domainStorage = domainStorage;
    }

    @Override
    public void saveAsset(AssetType type, String key, File file, CharSequence message, float posterSecond, int left, int right, Collection<Long> recipientIds) {
        // Only queues the job and returns at once, so the message is not stored yet when this
        // returns.
        jobManager.addJobInBackground(jobFactory.createPutMessageToOutboxJob(type, file, key, message, posterSecond, left, right, recipientIds));
    }

    @Override
    public void saveAssetWithBounds(AssetType type, String key, File file, CharSequence message, float posterSecond, int left, int right, Collection<Long> recipientIds, float lat, float lng) {
        jobManager.addJobInBackground(jobFactory.createPutMessageToOutboxJob(type, file, key, message, posterSecond, left, right, recipientIds, lat, lng));
    }

    @Override
    public void deleteMessage(String key) {
        // Queues a ProcessMessageAssetJob for the key, which only acts on a message that is
        // PENDING or FAILED.
        jobManager.addJobInBackground(jobFactory.createProcessMessageAssetJob(key));
    }

    @Override
    public void markMessageRead(String id) {
        // Queues a SendMessageJob for the id, which only uploads a message that is READY_TO_SEND
        // or whose token was just refreshed.
        jobManager.addJobInBackground(jobFactory.createSendMessageJob(id));
    }

    @Override
    public Message findMessage(String key) {
        return domainStorage.getMessage(key);
    }

    /**
     * Paging rule shared by the four fetch/flag methods below. With no page group stored yet,
     * force is set to true. The || then short-circuits, so isFull() is never called on null. A
     * forced fetch always restarts at position 1, even when pages exist. Otherwise the next
     * position is fetched only while the group is not full.
     */
    @Override
    public void fetchBroadcastPublishers(boolean force) {
        PageGroup pageGroup = domainStorage.getPageGroup("/me/inbox/publishers?type=broadcast");
        // If we've not downloaded the first page yet, do that first
        if (pageGroup == null) {
            force = true;
        }
        if (force || !pageGroup.isFull()) {
            jobManager.addJobInBackground(jobFactory.createGetPublishersJob(MessageRecipientType.broadcast, force ? 1 : pageGroup.getNextPosition()));
        }
    }

    @Override
    public RealmResults<PublishersMessagesMetadata> findPublisherMetadata(boolean read, String sort) {
        return domainStorage.getPublishersMetadata(read, sort);
    }

    @Override
    public void fetchDirectPublishers(boolean force) {
        // Same paging rule as fetchBroadcastPublishers, for the direct publishers group.
        PageGroup pageGroup = domainStorage.getPageGroup("/me/inbox/publishers?type=direct");
        // If we've not downloaded the first page yet, do that first
        if (pageGroup == null) {
            force = true;
        }
        if (force || !pageGroup.isFull()) {
            jobManager.addJobInBackground(jobFactory.createGetPublishersJob(MessageRecipientType.direct, force ? 1 : pageGroup.getNextPosition()));
        }
    }

    @Override
    public void deleteStory(String id) {
        jobManager.addJobInBackground(jobFactory.createUnlockSnapJob(id));
    }

    @Override
    public void saveAssetRecord(String key, String url, int length) {
        replyJobManager.addJobInBackground(jobFactory.createDownloadAssetJob(key, url, length));
    }

    @Override
    public void downloadMessage(String messageId, String tag, int priority) {
        backupJobManager.addJobInBackground(jobFactory.createDownloadAssetJob(messageId, tag, priority));
    }

    @Override
    public void markStoryRead(String id) {
        domainStorage.markStoryRead(id);
    }

    @Override
    public Message findMessageByKey(String key) {
        return domainStorage.getMessageByKey(key);
    }

    @Override
    public void clearAll() {
        jobManager.addJobInBackground(jobFactory.createDeleteExpiredDataJob());
    }

    @Override
    public void clearRecipientType(MessageRecipientType type) {
        // Cancels without waiting, and with no completion callback (null), every queued job
        // carrying any of the tags for this recipient type. Jobs already finished are unaffected.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, DownloadAllNextStoryAssetsJob.getTagFor(type));
    }

    @Override
    public void downloadNextStoryAssets(MessageRecipientType type) {
        // The repository passes itself, so the queued job can call back into these methods.
        jobManager.addJobInBackground(jobFactory.createDownloadAllNextStoryAssetsJob(type, this));
    }

    @Override
    public boolean hasMessage(String id) throws DomainStorageException {
        return domainStorage.hasMessage(id);
    }

    @Override
    public RealmResults<PublishersMessagesMetadata> findPublisherMetadataByTag(String sort) {
        return domainStorage.getPublishersMetadataByTag(sort);
    }

    @Override
    public void setStoryFlag(long storyId, boolean force) {
        // Same paging rule as fetchBroadcastPublishers, for a story's direct page group.
        PageGroup pageGroup = domainStorage.getPageGroup(getGroupKey(storyId, MessageRecipientType.direct));
        // If we've not downloaded the first page yet, do that first
        if (pageGroup == null) {
            force = true;
        }
        if (force || !pageGroup.isFull()) {
            jobManager.addJobInBackground(jobFactory.createGetMessagesJob(storyId, MessageRecipientType.direct, force ? 1 : pageGroup.getNextPosition()));
        }
    }

    /**
     * All three per-stream flag methods look up page groups by this key, so it must come from the
     * same publisherPath call for each type.
     */
    public String getGroupKey(long streamId, MessageRecipientType type) {
        return MessageDBOperations.publisherPath(streamId, type);
    }

    @Override
    public RealmResults<Message> findMessagesForStory(long storyId) {
        return domainStorage.getMessages(storyId, MessageRecipientType.direct);
    }

    @Override
    public void setPublisherFlag(long streamId, boolean force) {
        // Same paging rule, for the broadcast page group of one stream.
        PageGroup pageGroup = domainStorage.getPageGroup(getGroupKey(streamId, MessageRecipientType.broadcast));
        // If we've not downloaded the first page yet, do that first
        if (pageGroup == null) {
            force = true;
        }
        if (force || !pageGroup.isFull()) {
            jobManager.addJobInBackground(jobFactory.createGetMessagesJob(streamId, MessageRecipientType.broadcast, force ? 1 : pageGroup.getNextPosition()));
        }
    }

    @Override
    public RealmResults<Message> findMessagesForPublisher(long streamId) {
        return domainStorage.getMessages(streamId, MessageRecipientType.broadcast);
    }

    @Override
    public RealmResults<Message> findMessagesForConversation(long streamId) {
        return domainStorage.getMessages(streamId, MessageRecipientType.featured);
    }

    @Override
    public void setMessageFlag(long streamId, boolean force) {
        // Same paging rule, for the featured page group of one stream.
        PageGroup pageGroup = domainStorage.getPageGroup(getGroupKey(streamId, MessageRecipientType.featured));
        // If we've not downloaded the first page yet, do that first
        if (pageGroup == null) {
            force = true;
        }
        if (force || !pageGroup.isFull()) {
            jobManager.addJobInBackground(jobFactory.createGetMessagesJob(streamId, MessageRecipientType.featured, force ? 1 : pageGroup.getNextPosition()));
        }
    }

    @Override
    public void refreshAll() {
        jobManager.addJobInBackground(jobFactory.createGetPendingMessagesJob());
    }

    @Override
    public void removeAssetFile(String key) {
        jobManager.addJobInBackground(jobFactory.createRemovePendingMessageJob(key));
    }

    @Override
    public void markAllRead() {
        jobManager.addJobInBackground(jobFactory.createRemoveStuckUploadsJob());
    }

    @Override
    public int getMessageCount() {
        // Sums unreadMessagesCount over unread publisher metadata with no sort. Realm gives 0 for
        // empty results. intValue() truncates the summed Number to an int.
        return findPublisherMetadata(false, null).sum("unreadMessagesCount").intValue();
    }

    @Override
    public int getPendingCount() {
        // Same sum, over the metadata returned by the tag query.
        return findPublisherMetadataByTag(null).sum("unreadMessagesCount").intValue();
    }

}
