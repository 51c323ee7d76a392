package com.dalrifen.supe.domain.entities;

import io.realm.PublishersMessagesMetadataRealmProxyInterface;
import io.realm.RealmObject;

@SuppressWarnings("UnusedDeclaration")
public class PublishersMessagesMetadata extends RealmObject implements PublishersMessagesMetadataRealmProxyInterface {
    private int totalCount;
    private int readCount;
    private long timestamp;
    private String messageKey;
    private String assetType;
    private long lastReadTime;
    private long lastSeen;
    private long lastUpdate;
    private int retryCount;
    private boolean accepted;
    private boolean processed;
    private User user;
    private PageItem pageItem;
    private String recipientType;
    private String lastError;

    public void setTotalCount(int value) { d(value);}


    public int getReadCount() { return o();}
    public void setReadCount(int value) { e(value);}


    public long getTimestamp() { return p(); }
    public void setTimestamp(long value) {
        d(value);
        a(getLastReadTime() >= value);
    }

    public String getMessageKey() { return q(); }
    public void setMessageKey(String value) { d(value); }

    public long getLastReadTime() { return s(); }
    public void setLastReadTime(long value) {
        e(value);
        a(value >= getTimestamp());
    }

    public long getLastSeen() { return t(); }
    public long getLastUpdate() { return u(); }
    public void setLastUpdate(long value) { if (value >= getLastUpdate()) g(value); }

    public boolean isAccepted() { return w(); }
    public boolean isProcessed() { return x(); }
    public boolean isDue() {
        return ! isProcessed()
                && getLastSeen() >= getTimestamp();
    }

    public User getUser4() {
        return y();
    }

    public void setUser4(User user) {
        b(user);
    }

    public void setPageItem2(PageItem pageItem) {
        b(pageItem);
    }

    public int getRetryCount() {return v();}
    public void setRetryCount(int retryCount) {f(retryCount);}

    public void setRecipientType(MessageRecipientType type) {f(type.name());}

    public String getLastError() { return B(); }
    public void setLastError(String error) { g(error);}

    public AssetType getAssetType() {
        return "video".equals(r()) ? AssetType.VIDEO : ( "image".equals(r()) ? AssetType.IMAGE : AssetType.UNKNOWN);
    }

    public void setAssetType(String assetType) {e(assetType);}

    // Accessors required by the Realm-generated proxy interface

    @Override
    public String A() {
        return recipientType;
    }

    @Override
    public String B() {
        return lastError;
    }

    @Override
    public void a(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public void b(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    @Override
    public void b(User user) {
        this.user = user;
    }

    @Override
    public void b(boolean processed) {
        this.processed = processed;
    }

    @Override
    public void d(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void d(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void d(String messageKey) {
        this.messageKey = messageKey;
    }

    @Override
    public void e(int readCount) {
        this.readCount = readCount;
    }

    @Override
    public void e(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    @Override
    public void e(String assetType) {
        this.assetType = assetType;
    }

    @Override
    public void f(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void f(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    @Override
    public void f(String recipientType) {
        this.recipientType = recipientType;
    }

    @Override
    public void g(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void g(String lastError) {
        this.lastError = lastError;
    }

    @Override
    public int n() {
        return totalCount;
    }

    @Override
    public int o() {
        return readCount;
    }

    @Override
    public long p() {
        return timestamp;
    }

    @Override
    public String q() {
        return messageKey;
    }

    @Override
    public String r() {
        return assetType;
    }

    @Override
    public long s() {
        return lastReadTime;
    }

    @Override
    public long t() {
        return lastSeen;
    }

    @Override
    public long u() {
        return lastUpdate;
    }

    @Override
    public int v() {
        return retryCount;
    }

    @Override
    public boolean w() {
        return accepted;
    }

    @Override
    public boolean x() {
        return processed;
    }

    @Override
    public User y() {
        return user;
    }

    @Override
    public PageItem z() {
        return pageItem;
    }
}
