/*
 * Interface for message, publisher and asset operations: queries returning Realm results, read
 * markers and flags, asset saving, and triggers that fetch or download data.
 * DownloadAllNextStoryAssetsJob uses downloadMessage to queue the next message of each publisher.
 */
package com.dalrifen.supe.repository.messaging;

import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;

import io.realm.RealmResults;

import java.io.File;
import java.util.Collection;

public interface MessagingRepository {

    int getMessageCount();

    /**
     * Realm results are live views and can be read only while their Realm instance stays open.
     */
    RealmResults<Message> findMessagesForPublisher(long streamId);

    RealmResults<PublishersMessagesMetadata> findPublisherMetadata(boolean read, String sort);

    void setPublisherFlag(long streamId, boolean force);

    /**
     * The bounds variant below takes the same arguments plus latitude and longitude.
     */
    void saveAsset(AssetType type, String key, File file, CharSequence message, float posterSecond, int left, int right, Collection<Long> recipientIds);

    void saveAssetWithBounds(AssetType type, String key, File file, CharSequence message, float posterSecond, int left, int right, Collection<Long> recipientIds, float lat, float lng);

    void clearRecipientType(MessageRecipientType type);

    void downloadNextStoryAssets(MessageRecipientType type);

    void saveAssetRecord(String key, String url, int length);

    /**
     * DownloadAllNextStoryAssetsJob calls this with a tag from its getTagFor and priority 0.
     */
    void downloadMessage(String messageId, String tag, int priority);

    void fetchBroadcastPublishers(boolean force);

    int getPendingCount();

    RealmResults<Message> findMessagesForStory(long storyId);

    void setStoryFlag(long storyId, boolean force);

    void markMessageRead(String id);

    void fetchDirectPublishers(boolean force);

    Message findMessage(String key);

    RealmResults<Message> findMessagesForConversation(long streamId);

    void refreshAll();

    void setMessageFlag(long streamId, boolean force);

    RealmResults<PublishersMessagesMetadata> findPublisherMetadataByTag(String sort);

    void markAllRead();

    void clearAll();

    void deleteMessage(String key);

    void removeAssetFile(String key);

    Message findMessageByKey(String key);

    /**
     * The only method declaring a checked exception, so callers must catch or declare
     * DomainStorageException.
     */
    boolean hasMessage(String id) throws DomainStorageException;

    void deleteStory(String id);

    void markStoryRead(String id);
}
