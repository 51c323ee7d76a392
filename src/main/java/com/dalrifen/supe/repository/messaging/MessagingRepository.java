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

    int getUnreadMessageCount();

    RealmResults<Message> getMessages(long publisherId);

    RealmResults<PublishersMessagesMetadata> getPublishersMetadata(boolean metadataVisible, String filter);

    void setPublisherMuted(long publisherId, boolean mute);

    void sendMessage(AssetType type, String filePath, File thumbnailFile, CharSequence title, float duration, int width, int height, Collection<Long> recipientIds);

    void sendMessageWithLocation(AssetType type, String filePath, File thumbnailFile, CharSequence title, float duration, int width, int height, Collection<Long> recipientIds, float latitude, float longitude);

    void fetchPublishers(MessageRecipientType type);

    void downloadMessageAsset(String messageId);

    void downloadMessage(String messageId, String tag, int priority);

    void setOffline(boolean offline);

    int getPendingMessageCount();

    RealmResults<Message> getUnreadMessages(long publisherId);

    void setPublisherBlocked(long publisherId, boolean blocked);

    void markMessageSeen(String messageId);

    void setSyncing(boolean syncing);

    Message getMessage(String messageId);

    RealmResults<Message> getReadMessages(long publisherId);

    void fetchPendingMessages();

    void setPublisherFollowed(long publisherId, boolean followed);

    RealmResults<PublishersMessagesMetadata> searchPublishersMetadata(String filter);

    void deleteExpiredData();

    void clearAll();

    void deleteMessage(String messageId);

    void resendMessage(String messageId);

    Message getNextMessage(String messageId);

    boolean isMessageDownloaded(String messageId) throws DomainStorageException;

    void reportMessage(String messageId);
}
