/*
 * Defines the Realm-persisted message record: each public getter and setter delegates to a short
 * accessor from MessageRealmProxyInterface, and only those accessors touch the fields. Many public
 * names lead to the same accessor, so pairs such as getSender/getId, getTitle/getSnapId,
 * getCaption/getGroupId, setAttempts/setCredits and setOffset/setLocation share one field, and
 * writing through either name changes what the other returns. Enum-valued properties are kept as
 * constant-name strings and converted back with valueOf on every read. Single-letter setters are
 * overloaded by parameter type, so the argument's static type decides which field a call updates.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.MessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings("UnusedDeclaration")
public class Message extends RealmObject implements MessageRealmProxyInterface {
    /**
     * Written only through e(String); read by both getId and getSender via y().
     */
    @PrimaryKey
    private String id;
    private String snapId;
    private String recipientIds;
    /**
     * Also holds the value given to setPriority; getPriority and getNotificationId both return it
     * through B().
     */
    private int notificationId;
    /**
     * setTimestamp and setUserId both write this through b(long), so getTimestamp returns the user
     * id and the reverse.
     */
    private long userId;
    private String sentStatus;
    /**
     * setGroupId and setCaption both write this field via i(String).
     */
    private String messageText; // the caption, under its Realm name (DBMigration reads it)
    private String recipientType;
    private Date createdDate;
    /**
     * Written by setReadDate and setExpiresTime, both through e(Date); only getExpiresTime reads
     * it.
     */
    private Date mExpiresTime;
    private Date lastModifiedDate;
    private float captionPosition;
    /**
     * Shared by the archived and removed accessors, so setArchived(true) makes isRemoved() return
     * true.
     */
    private boolean isRemoved;
    private Asset asset;
    /**
     * Also the attempts counter: setAttempts and setCredits both call g(int), and getAttempts and
     * getCredits both read M().
     */
    private int credits;
    private int replyCost;
    private String replyToSnapId;
    private PageItem pageItem;
    private int expiresAfter;
    private int earnings;
    private boolean replyDisabled = false;
    /**
     * Starts true for a new object and also backs isEnabled/setEnabled, so a freshly built message
     * counts as enabled.
     */
    private boolean unviewed = true;
    private boolean flagged = false;
    /**
     * Latitude and longitude default to 0.0F and double as the offset pair: setOffset and
     * setLocation both write them via c(float) and d(float).
     */
    private float latitude = 0.0F;
    private float longitude = 0.0F;


    /**
     * valueOf matches the stored string exactly; a null field throws NullPointerException and an
     * unrecognised name throws IllegalArgumentException.
     */
    public MessageRecipientType getRecipientType() {
        return MessageRecipientType.valueOf(F());
    }

    /**
     * Stores the constant's name so getRecipientType can rebuild it; a null argument throws
     * NullPointerException on name().
     */
    public void setRecipientType(MessageRecipientType recipientType) {
        j(recipientType.name());
    }


    /**
     * Same field as getCreatedDate; setDate and setCreatedDate both write createdDate through
     * d(Date).
     */
    public Date getDate() {
        return G();
    }

    public void setDate(Date date) {
        d(date);
    }

    /**
     * Lands in mExpiresTime, so the value comes back from getExpiresTime.
     */
    public void setReadDate(Date readDate) {
        e(readDate);
    }

    public String getSender() {
        return y();
    }

    /**
     * Same conversion as getRecipientType: the stored sentStatus must equal a SentStatus constant
     * name or valueOf throws.
     */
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

    /**
     * Max attempts are kept in replyCost, shared with getReplyCost and setReplyCost.
     */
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

    /**
     * Title is snapId: z() backs both getTitle and getSnapId, and setTitle shares f(String) with
     * setSnapId.
     */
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

    /**
     * Duration is stored in captionPosition, shared with getCaptionPosition and
     * setCaptionPosition.
     */
    public float getDuration() {
        return J();
    }

    public void setDuration(float duration) {
        b(duration);
    }

    /**
     * Body is stored in recipientIds, so getRecipientIds and setRecipientIds see the same value.
     */
    public String getBody() {
        return A();
    }

    public void setBody(String body) {
        g(body);
    }

    /**
     * Preview text is stored in replyToSnapId, shared with the reply-to accessors.
     */
    public String getPreviewText() {
        return Q();
    }

    public void setPreviewText(String previewText) {
        k(previewText);
    }

    /**
     * Selection shares replyDisabled with isReplyDisabled and setReplyDisabled via O() and
     * f(boolean).
     */
    public boolean isSelected() {
        return O();
    }

    public void setSelected(boolean selected) {f(selected);}

    /**
     * Needs a positive credits value (the attempts counter) and a true unviewed flag: credits 2
     * with unviewed true gives true, while credits 0, a negative count or unviewed false gives
     * false.
     */
    public boolean isSendable()
    {
        return getAttempts() > 0 && isEnabled();
    }


    public PageItem getPageItem() {return R();}
    public void setPageItem(PageItem pageItem) {b(pageItem);}

    /**
     * Position is stored in expiresAfter, so getExpiresAfter returns the same number.
     */
    public int getPosition() {return S();}

    public void setPosition(int position) { i(position);}

    /**
     * Version is stored in earnings; setVersion and setEarnings both call j(int).
     */
    public void setVersion(int version) {j(version);}
    public int getVersion()
    {
        return T();
    }

    /**
     * Hidden shares the flagged field with isFlagged and setFlagged.
     */
    public void setHidden(boolean hidden)
    {
        h(hidden);
    }
    public boolean isHidden()
    {
        return U();
    }

    /**
     * Writes x to latitude and y to longitude exactly as setLocation does, so getOffsetX equals
     * getLatitude.
     */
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

    public String getId() {return y();}

    public String getSnapId() {return z();}

    public void setSnapId(String snapId) {f(snapId);}

    public long getUserId() {return C();}

    public void setUserId(long userId) {b(userId);}

    public int getNotificationId() {return B();}

    public void setNotificationId(int notificationId) {f(notificationId);}

    public String getCaption() {return E();}

    public void setCaption(String caption) {i(caption);}

    public float getCaptionPosition() {return J();}

    public void setCaptionPosition(float captionPosition) {b(captionPosition);}

    public int getCredits() {return M();}

    public void setCredits(int credits) {g(credits);}

    public int getReplyCost() {return N();}

    public void setReplyCost(int replyCost) {h(replyCost);}

    public int getExpiresAfter() {return S();}

    public void setExpiresAfter(int expiresAfter) {i(expiresAfter);}

    public int getEarnings() {return T();}

    public void setEarnings(int earnings) {j(earnings);}

    public Date getCreatedDate() {return G();}

    public void setCreatedDate(Date createdDate) {d(createdDate);}

    public Date getExpiresTime() {return H();}

    public void setExpiresTime(Date expiresTime) {e(expiresTime);}

    public Date getLastModifiedDate() {return I();}

    public void setLastModifiedDate(Date lastModifiedDate) {f(lastModifiedDate);}

    public String getRecipientIds() {return A();}

    public void setRecipientIds(String recipientIds) {g(recipientIds);}

    public String getReplyToSnapId() {return Q();}

    public void setReplyToSnapId(String replyToSnapId) {k(replyToSnapId);}

    public boolean isRemoved() {return K();}

    public void setRemoved(boolean removed) {e(removed);}

    public boolean isReplyDisabled() {return O();}

    public void setReplyDisabled(boolean replyDisabled) {f(replyDisabled);}

    public boolean isUnviewed() {return P();}

    public void setUnviewed(boolean unviewed) {g(unviewed);}

    public boolean isFlagged() {return U();}

    public void setFlagged(boolean flagged) {h(flagged);}

    public float getLatitude() {return V();}

    public float getLongitude() {return W();}

    public void setLocation(float latitude, float longitude) {
        c(latitude);
        d(longitude);
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public String A() {
        return recipientIds;
    }

    @Override
    public int B() {
        return notificationId;
    }

    @Override
    public long C() {
        return userId;
    }

    @Override
    public String D() {
        return sentStatus;
    }

    @Override
    public String E() {
        return messageText;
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
        return mExpiresTime;
    }

    @Override
    public Date I() {
        return lastModifiedDate;
    }

    @Override
    public float J() {
        return captionPosition;
    }

    @Override
    public boolean K() {
        return isRemoved;
    }

    @Override
    public Asset L() {
        return asset;
    }

    @Override
    public int M() {
        return credits;
    }

    @Override
    public int N() {
        return replyCost;
    }

    @Override
    public boolean O() {
        return replyDisabled;
    }

    @Override
    public boolean P() {
        return unviewed;
    }

    @Override
    public String Q() {
        return replyToSnapId;
    }

    @Override
    public PageItem R() {
        return pageItem;
    }

    @Override
    public int S() {
        return expiresAfter;
    }

    @Override
    public int T() {
        return earnings;
    }

    @Override
    public boolean U() {
        return flagged;
    }

    @Override
    public float V() {
        return latitude;
    }

    @Override
    public float W() {
        return longitude;
    }

    /**
     * Writes captionPosition for both setDuration and setCaptionPosition.
     */
    @Override
    public void b(float duration) {
        this.captionPosition = duration;
    }

    @Override
    public void b(long timestamp) {
        this.userId = timestamp;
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
        this.latitude = offsetX;
    }

    @Override
    public void d(float offsetY) {
        this.longitude = offsetY;
    }

    @Override
    public void d(Date date) {
        this.createdDate = date;
    }

    /**
     * Only writer of the primary key id; none of the public setters in this class call e(String).
     */
    @Override
    public void e(String sender) {
        this.id = sender;
    }

    @Override
    public void e(Date readDate) {
        this.mExpiresTime = readDate;
    }

    @Override
    public void e(boolean archived) {
        this.isRemoved = archived;
    }

    /**
     * The f overloads split by argument type: int goes to notificationId, String to snapId, Date
     * to lastModifiedDate, boolean to replyDisabled.
     */
    @Override
    public void f(int priority) {
        this.notificationId = priority;
    }

    @Override
    public void f(String title) {
        this.snapId = title;
    }

    @Override
    public void f(Date modifiedDate) {
        this.lastModifiedDate = modifiedDate;
    }

    @Override
    public void f(boolean selected) {
        this.replyDisabled = selected;
    }

    /**
     * The g overloads: int goes to credits, String to recipientIds, boolean to unviewed.
     */
    @Override
    public void g(int attempts) {
        this.credits = attempts;
    }

    @Override
    public void g(String body) {
        this.recipientIds = body;
    }

    @Override
    public void g(boolean enabled) {
        this.unviewed = enabled;
    }

    /**
     * The h overloads: int goes to replyCost, String to sentStatus, boolean to flagged.
     */
    @Override
    public void h(int maxAttempts) {
        this.replyCost = maxAttempts;
    }

    @Override
    public void h(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    @Override
    public void h(boolean hidden) {
        this.flagged = hidden;
    }

    /**
     * i(int) writes expiresAfter while i(String) writes messageText; likewise j(int) writes
     * earnings and j(String) writes recipientType.
     */
    @Override
    public void i(int position) {
        this.expiresAfter = position;
    }

    @Override
    public void i(String groupId) {
        this.messageText = groupId;
    }

    @Override
    public void j(int version) {
        this.earnings = version;
    }

    @Override
    public void j(String recipientType) {
        this.recipientType = recipientType;
    }

    @Override
    public void k(String previewText) {
        this.replyToSnapId = previewText;
    }

    @Override
    public String y() {
        return id;
    }

    @Override
    public String z() {
        return snapId;
    }
}
