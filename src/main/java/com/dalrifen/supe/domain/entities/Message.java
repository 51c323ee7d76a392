package com.dalrifen.supe.domain.entities;

import io.realm.MessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings("UnusedDeclaration")
public class Message extends RealmObject implements MessageRealmProxyInterface {
    private String sender;
    private String title;
    private String body;
    private int priority;
    private long timestamp;
    private String sentStatus;
    private String groupId;
    private String recipientType;
    private Date createdDate;
    private Date readDate;
    private Date lastModifiedDate;
    private float duration;
    private boolean archived;
    private Asset asset;
    private int attempts;
    private int maxAttempts;
    private String previewText;
    private PageItem pageItem;
    private int position;
    private int version;
    private boolean selected = false;
    private boolean enabled = true;
    private boolean hidden = false;
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    @PrimaryKey
    private String id;
    private String snapId;
    private long userId;
    private int notificationId;
    private String caption;
    private float captionPosition;
    private int credits;
    private int replyCost;
    private int expiresAfter;
    private Date mExpiresTime;
    private String recipientIds;
    private String replyToSnapId;
    private float latitude;
    private float longitude;
    private boolean isRemoved;
    private boolean unviewed;
    private boolean replyDisabled;
    private boolean flagged;
    private int earnings;


    public MessageRecipientType getRecipientType() {
        return MessageRecipientType.valueOf(F());
    }

    public void setRecipientType(MessageRecipientType recipientType) {
        j(recipientType.name());
    }


    public Date getDate() {
        return G();
    }

    public void setDate(Date date) {
        d(date);
    }

    public void setReadDate(Date readDate) {
        e(readDate);
    }

    public String getSender() {
        return y();
    }

    public SentStatus getSentStatus() {
        return SentStatus.valueOf(D());
    }

    public void setSentStatus(SentStatus sentStatus) {
        h(sentStatus.name());
    }

    public String getGroupId() {
        return E();
    }

    public void setGroupId(String groupId) {
        i(groupId);
    }


    public int getAttempts() {return M();}

    public void setAttempts(int attempts) {
        g(attempts);
    }

    public int getMaxAttempts() {
        return N();
    }

    public void setMaxAttempts(int maxAttempts) { h(maxAttempts);}

    public Asset getAsset() {
        return L();
    }

    public void setAsset(Asset asset) {
        b(asset);
    }

    public int getPriority() {
        return B();
    }

    public void setPriority(int priority) {
        f(priority);
    }

    public long getTimestamp() {return C();}
    public void setTimestamp(long timestamp) {
        b(timestamp);
    }

    public boolean isArchived() {return K();}

    public void setArchived(boolean archived) { e(archived);}

    public void setModifiedDate(Date modifiedDate) {f(modifiedDate);}

    public String getTitle() {
        return z();
    }

    public void setTitle(String title) {
        f(title);
    }

    public boolean isEnabled() {
        return P();
    }

    public void setEnabled(boolean enabled) {
        g(enabled);
    }

    public float getDuration() {
        return J();
    }

    public void setDuration(float duration) {
        b(duration);
    }

    public String getBody() {
        return A();
    }

    public void setBody(String body) {
        g(body);
    }

    public String getPreviewText() {
        return Q();
    }

    public void setPreviewText(String previewText) {
        k(previewText);
    }

    public boolean isSelected() {
        return O();
    }

    public void setSelected(boolean selected) {f(selected);}

    public boolean isSendable()
    {
        return getAttempts() > 0 && isEnabled();
    }


    public PageItem getPageItem() {return R();}
    public void setPageItem(PageItem pageItem) {b(pageItem);}

    public int getPosition() {return S();}

    public void setPosition(int position) { i(position);}

    public void setVersion(int version) {j(version);}
    public int getVersion()
    {
        return T();
    }

    public void setHidden(boolean hidden)
    {
        h(hidden);
    }
    public boolean isHidden()
    {
        return U();
    }

    public void setOffset(float x, float y)
    {
        c(x);
        d(y);
    }

    public float getOffsetX()
    {
        return V();
    }

    public float getOffsetY()
    {
        return W();
    }

    public Date getCreatedDate() {
        return G();
    }

    public void setCreatedDate(Date createdDate) {
        d(createdDate);
    }

    public Date getLastModifiedDate() {
        return I();
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        f(lastModifiedDate);
    }

    public String getId() {
        return id;
    }

    public String getSnapId() {
        return snapId;
    }

    public void setSnapId(String snapId) {
        this.snapId = snapId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public float getCaptionPosition() {
        return captionPosition;
    }

    public void setCaptionPosition(float captionPosition) {
        this.captionPosition = captionPosition;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getReplyCost() {
        return replyCost;
    }

    public void setReplyCost(int replyCost) {
        this.replyCost = replyCost;
    }

    public int getExpiresAfter() {
        return expiresAfter;
    }

    public void setExpiresAfter(int expiresAfter) {
        this.expiresAfter = expiresAfter;
    }

    public Date getExpiresTime() {
        return mExpiresTime;
    }

    public void setExpiresTime(Date expiresTime) {
        this.mExpiresTime = expiresTime;
    }

    public String getRecipientIds() {
        return recipientIds;
    }

    public void setRecipientIds(String recipientIds) {
        this.recipientIds = recipientIds;
    }

    public String getReplyToSnapId() {
        return replyToSnapId;
    }

    public void setReplyToSnapId(String replyToSnapId) {
        this.replyToSnapId = replyToSnapId;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        this.isRemoved = removed;
    }

    public boolean isUnviewed() {
        return unviewed;
    }

    public void setUnviewed(boolean unviewed) {
        this.unviewed = unviewed;
    }

    public boolean isReplyDisabled() {
        return replyDisabled;
    }

    public void setReplyDisabled(boolean replyDisabled) {
        this.replyDisabled = replyDisabled;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getEarnings() {
        return earnings;
    }

    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public String A() {
        return body;
    }

    @Override
    public int B() {
        return priority;
    }

    @Override
    public long C() {
        return timestamp;
    }

    @Override
    public String D() {
        return sentStatus;
    }

    @Override
    public String E() {
        return groupId;
    }

    @Override
    public String F() {
        return recipientType;
    }

    @Override
    public Date G() {
        return createdDate;
    }

    @Override
    public Date H() {
        return readDate;
    }

    @Override
    public Date I() {
        return lastModifiedDate;
    }

    @Override
    public float J() {
        return duration;
    }

    @Override
    public boolean K() {
        return archived;
    }

    @Override
    public Asset L() {
        return asset;
    }

    @Override
    public int M() {
        return attempts;
    }

    @Override
    public int N() {
        return maxAttempts;
    }

    @Override
    public boolean O() {
        return selected;
    }

    @Override
    public boolean P() {
        return enabled;
    }

    @Override
    public String Q() {
        return previewText;
    }

    @Override
    public PageItem R() {
        return pageItem;
    }

    @Override
    public int S() {
        return position;
    }

    @Override
    public int T() {
        return version;
    }

    @Override
    public boolean U() {
        return hidden;
    }

    @Override
    public float V() {
        return offsetX;
    }

    @Override
    public float W() {
        return offsetY;
    }

    @Override
    public void b(float duration) {
        this.duration = duration;
    }

    @Override
    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void b(Asset asset) {
        this.asset = asset;
    }

    @Override
    public void b(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    @Override
    public void c(float offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public void d(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public void d(Date date) {
        this.createdDate = date;
    }

    @Override
    public void e(String sender) {
        this.sender = sender;
    }

    @Override
    public void e(Date readDate) {
        this.readDate = readDate;
    }

    @Override
    public void e(boolean archived) {
        this.archived = archived;
    }

    @Override
    public void f(int priority) {
        this.priority = priority;
    }

    @Override
    public void f(String title) {
        this.title = title;
    }

    @Override
    public void f(Date modifiedDate) {
        this.lastModifiedDate = modifiedDate;
    }

    @Override
    public void f(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void g(int attempts) {
        this.attempts = attempts;
    }

    @Override
    public void g(String body) {
        this.body = body;
    }

    @Override
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void h(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    @Override
    public void h(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    @Override
    public void h(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void i(int position) {
        this.position = position;
    }

    @Override
    public void i(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void j(int version) {
        this.version = version;
    }

    @Override
    public void j(String recipientType) {
        this.recipientType = recipientType;
    }

    @Override
    public void k(String previewText) {
        this.previewText = previewText;
    }

    @Override
    public String y() {
        return sender;
    }

    @Override
    public String z() {
        return title;
    }
}
