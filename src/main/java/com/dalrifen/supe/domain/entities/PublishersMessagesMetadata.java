/*
 * Keeps per-publisher message summary state: counts, last-message details, several timestamps, two
 * flags and links to a User and a PageItem. Public methods delegate to overloaded single-letter
 * accessors chosen by parameter type. setTimestamp and setLastReadTime each store their value and
 * then recompute the hasViewedLatestCarousel flag from both values, so the flag reflects whichever
 * pair was written last. setLastUpdate only moves its timestamp forward, and isDue combines two
 * timestamps with the downloading flag.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.PublishersMessagesMetadataRealmProxyInterface;
import io.realm.RealmObject;

@SuppressWarnings("UnusedDeclaration")
public class PublishersMessagesMetadata extends RealmObject implements PublishersMessagesMetadataRealmProxyInterface {
    private int totalMessagesCount;
    private int unreadMessagesCount;
    private long lastMessageDate;
    private String lastMessageCaption;
    private String lastMessageType;
    private long lastViewedMessagesCarouselDate;
    private long lastDownloadedMessageDate;
    private long lastViewedMessageDate;
    private int messageEarnings;
    private boolean hasViewedLatestCarousel;
    private boolean isDownloadingMessages;
    private User user;
    private PageItem publishersPageItem;
    private String messageRecipientType;
    private String username;

    public void setTotalCount(int value) { d(value);}


    /**
     * Reads unreadMessagesCount; setReadCount writes the same field.
     */
    public int getReadCount() { return o();}
    public void setReadCount(int value) { e(value);}


    public long getTimestamp() { return p(); }
    /**
     * Stores lastMessageDate, then marks the carousel as viewed if the last read time is at or
     * past it: read time 120 with timestamp 100 gives true, and a later timestamp 130 gives false.
     */
    public void setTimestamp(long value) {
        d(value);
        a(getLastReadTime() >= value);
    }

    public String getMessageKey() { return q(); }
    public void setMessageKey(String value) { d(value); }

    public long getLastReadTime() { return s(); }
    /**
     * Mirrors setTimestamp: stores lastViewedMessagesCarouselDate and sets the flag to value >=
     * lastMessageDate, so equal times count as viewed.
     */
    public void setLastReadTime(long value) {
        e(value);
        a(value >= getTimestamp());
    }

    public long getLastSeen() { return t(); }
    public long getLastUpdate() { return u(); }
    /**
     * Moves only forward: with 50 stored, 40 is ignored and 60 replaces it, and an equal value
     * rewrites the same number. A new object starts at 0, so negative values are dropped.
     */
    public void setLastUpdate(long value) { if (value >= getLastUpdate()) g(value); }

    public boolean isAccepted() { return w(); }
    public boolean isProcessed() { return x(); }
    /**
     * Due when not downloading and the last downloaded date is strictly before the last message
     * date; lastDownloadedMessageDate has no public setter here and changes only through f(long).
     */
    public boolean isDue() {
        return ! isProcessed()
                && getLastSeen() < getTimestamp();
    }

    public User getUser() {
        return y();
    }

    public void setUser(User user) {
        b(user);
    }

    public void setPageItem(PageItem pageItem) {
        b(pageItem);
    }

    /**
     * The retry count is kept in messageEarnings.
     */
    public int getRetryCount() {return v();}
    public void setRetryCount(int retryCount) {f(retryCount);}

    /**
     * Stores only the constant name; a null type throws NullPointerException.
     */
    public void setRecipientType(MessageRecipientType type) {f(type.name());}

    /**
     * The last error is kept in username via g(String).
     */
    public String getLastError() { return B(); }
    public void setLastError(String error) { g(error);}

    public AssetType getAssetType() {
        // Calls equals on the literals, so a null type yields AssetType.UNKNOWN instead of
        // throwing. Matching is case-sensitive, so Video also gives UNKNOWN.
        return "video".equals(r()) ? AssetType.VIDEO : ( "image".equals(r()) ? AssetType.IMAGE : AssetType.UNKNOWN);
    }

    public void setAssetType(String assetType) {e(assetType);}

    // Accessors required by the Realm-generated proxy interface

    @Override
    public String A() {
        return messageRecipientType;
    }

    @Override
    public String B() {
        return username;
    }

    @Override
    public void a(boolean accepted) {
        this.hasViewedLatestCarousel = accepted;
    }

    @Override
    public void b(PageItem pageItem) {
        this.publishersPageItem = pageItem;
    }

    @Override
    public void b(User user) {
        this.user = user;
    }

    @Override
    public void b(boolean processed) {
        this.isDownloadingMessages = processed;
    }

    @Override
    public void d(int totalCount) {
        this.totalMessagesCount = totalCount;
    }

    @Override
    public void d(long timestamp) {
        this.lastMessageDate = timestamp;
    }

    @Override
    public void d(String messageKey) {
        this.lastMessageCaption = messageKey;
    }

    @Override
    public void e(int readCount) {
        this.unreadMessagesCount = readCount;
    }

    @Override
    public void e(long lastReadTime) {
        this.lastViewedMessagesCarouselDate = lastReadTime;
    }

    @Override
    public void e(String assetType) {
        this.lastMessageType = assetType;
    }

    @Override
    public void f(int retryCount) {
        this.messageEarnings = retryCount;
    }

    @Override
    public void f(long lastSeen) {
        this.lastDownloadedMessageDate = lastSeen;
    }

    @Override
    public void f(String recipientType) {
        this.messageRecipientType = recipientType;
    }

    @Override
    public void g(long lastUpdate) {
        this.lastViewedMessageDate = lastUpdate;
    }

    @Override
    public void g(String lastError) {
        this.username = lastError;
    }

    @Override
    public int n() {
        return totalMessagesCount;
    }

    @Override
    public int o() {
        return unreadMessagesCount;
    }

    @Override
    public long p() {
        return lastMessageDate;
    }

    @Override
    public String q() {
        return lastMessageCaption;
    }

    @Override
    public String r() {
        return lastMessageType;
    }

    @Override
    public long s() {
        return lastViewedMessagesCarouselDate;
    }

    @Override
    public long t() {
        return lastDownloadedMessageDate;
    }

    @Override
    public long u() {
        return lastViewedMessageDate;
    }

    @Override
    public int v() {
        return messageEarnings;
    }

    @Override
    public boolean w() {
        return hasViewedLatestCarousel;
    }

    @Override
    public boolean x() {
        return isDownloadingMessages;
    }

    @Override
    public User y() {
        return user;
    }

    @Override
    public PageItem z() {
        return publishersPageItem;
    }
}
