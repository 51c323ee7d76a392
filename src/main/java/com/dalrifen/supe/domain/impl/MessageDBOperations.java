/*
 * Stores and maintains chat messages in a Realm database. Outgoing messages are created locally
 * with a random id and PENDING status, and their status is then changed by id. Incoming server
 * messages are upserted under their server id, attached to a cached page through
 * PagedDataDBOperations, and given assets through AssetDBOperations. Inbox reads filter by the
 * page-group path that publisherPath builds, so that string has to equal the id the paged cache
 * stored. Methods that write need the caller to have a write transaction open on the given Realm.
 */
package com.dalrifen.supe.domain.impl;

import android.annotation.SuppressLint;

import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.SentStatus;
import com.dalrifen.supe.net.response.MessageResponse;
import com.dalrifen.supe.net.response.MessagesResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class MessageDBOperations {

  /**
   * Status names are matched against the stored sentStatus string. A message in any of these five
   * states counts as unsent; a message in any other status, such as SENT, is never returned by
   * listUnsentMessages or deleted by deleteUnsentMessageFiles.
   */
  private final static String[] unsentStatusNames = new String[]{ "FAILED", "PENDING", "READY_TO_SEND",
      "PROCESSING", "SENDING" };

  private final AssetDBOperations assetDBOperations;
  private final PagedDataDBOperations pagedDataDBOperations;

  public MessageDBOperations(PagedDataDBOperations pagedDataDBOperations, AssetDBOperations assetDBOperations) {
    this.pagedDataDBOperations = pagedDataDBOperations;
    this.assetDBOperations = assetDBOperations;
  }

  /**
   * Builds the page-group id that queryInboxMessages filters on. Featured messages live under a
   * broadcasts path, and every other type lives under the inbox path with the enum name as the
   * query value. For publisher 7, featured gives "/publisher/7/broadcasts" and selective gives
   * "/me/inbox/publisher/7?type=selective". The lint suppression covers String.format being called
   * without an explicit Locale.
   */
  @SuppressLint("DefaultLocale")
  public static String publisherPath(long publisherUserId, MessageRecipientType recipientType) {
    return recipientType == MessageRecipientType.featured ?
        String.format("/publisher/%d/broadcasts", publisherUserId) :
        String.format("/me/inbox/publisher/%d?type=%s", publisherUserId, recipientType.name());
  }

  /**
   * Creates a managed outgoing message with no location; buildMessage fills in all of its fields.
   */
  public Message createMessage(String replyToSnapId, CharSequence caption, float captionPosition, int credits, int replyCost,
      int expiresAfter, Asset asset, Collection<Long> recipientIds, Realm realm) {
    return buildMessage(replyToSnapId, caption, captionPosition, credits, replyCost, expiresAfter, asset, recipientIds, realm);
  }

  /**
   * Builds the message the same way as createMessage, then stores the coordinates on the new
   * object.
   */
  public Message createMessageWithLocation(String replyToSnapId, CharSequence caption, float captionPosition, int credits, int replyCost,
      int expiresAfter, Asset asset, Collection<Long> recipientIds, float latitude, float longitude, Realm realm) {

    Message message = buildMessage(replyToSnapId, caption, captionPosition, credits, replyCost, expiresAfter, asset, recipientIds, realm);
    message.setLocation(latitude, longitude);
    return message;
  }

  /**
   * The Realm object is created first, so its primary key is a fresh random UUID rather than the
   * numeric-string ids that saveMessage uses for server messages.
   */
  private Message buildMessage(String replyToSnapId, CharSequence caption, float captionPosition, int credits, int replyCost,
      int expiresAfter, Asset asset, Collection<Long> recipientIds, Realm realm) {
    Message message = realm.createObject(Message.class, UUID.randomUUID().toString());

    // The notification id is one above the largest stored value, so a largest value of 41 gives
    // 42.
    message.setNotificationId(realm.where(Message.class).max("notificationId").intValue() + 1);
    // Created and last-modified share one instant, so a new message reads as unmodified.
    Date createTime = new Date();
    message.setReplyToSnapId(replyToSnapId);
    message.setCreatedDate(createTime);
    message.setLastModifiedDate(createTime);
    message.setAsset(asset);
    message.setCaptionPosition(captionPosition);
    // toString keeps only the characters, so any styling spans on the caption are not stored; a
    // null caption stays null.
    message.setCaption(caption != null ? caption.toString() : null);
    message.setReplyCost(replyCost);
    message.setExpiresAfter(expiresAfter);
    message.setCredits(credits);
    // New messages start as PENDING, one of the unsent statuses, so they show up in
    // listUnsentMessages until their status is changed.
    message.setSentStatus(SentStatus.PENDING);

    // A non-empty recipient list makes the message selective and stores the ids as one
    // comma-separated string, so [5, 9, 12] becomes "5,9,12". A null or empty list makes it a
    // broadcast with no recipient ids set.
    if (recipientIds != null && recipientIds.size() > 0) {
      message.setRecipientType(MessageRecipientType.selective);
      StringBuilder sb = new StringBuilder();
      Iterator<Long> iterator = recipientIds.iterator();
      while (iterator.hasNext()) {
        sb.append(iterator.next());
        if (iterator.hasNext()) {
          sb.append(",");
        }
      }
      message.setRecipientIds(sb.toString());
    } else {
      message.setRecipientType(MessageRecipientType.broadcast);
    }
    return message;
  }

  public Message findMessageById(String messageId, Realm realm) {
    return realm.where(Message.class).equalTo("id", messageId).findFirst();
  }

  /**
   * The message must already exist, because the lookup result is used without a null check. The
   * object is managed, so copyToRealmOrUpdate writes it back under the same id.
   */
  public void updateMessageStatus(String messageId, SentStatus sentStatus, Realm realm) {
    Message message = findMessageById(messageId, realm);
    message.setLastModifiedDate(new Date());
    message.setSentStatus(sentStatus);
    realm.copyToRealmOrUpdate(message);
  }

  /**
   * Returns live results for one publisher's inbox, oldest first. It keeps messages whose page
   * item belongs to the group that publisherPath names, that expire after now, and that are not
   * removed. The time cut-off is fixed when the query runs.
   */
  public RealmResults<Message> queryInboxMessages(long publisherId, MessageRecipientType type, Realm realm) {
    String publisherPath = publisherPath(publisherId, type);
    return realm.where(Message.class)
        .equalTo("pageItem.page.pageGroup.id", publisherPath)
        .greaterThan("mExpiresTime", new Date())
        .equalTo("isRemoved", false)
        .findAllSorted("createdDate", Sort.ASCENDING);
  }

  public RealmResults<Message> queryMessagesByUserId(long userId, Realm realm) {
    return realm.where(Message.class).equalTo("userId", userId).findAll();
  }

  public RealmResults<PageItem> queryPageItemsByUserId(long userId, Realm realm) {
    return realm.where(PageItem.class).equalTo("message.userId", userId).findAll();
  }

  /**
   * Deletes the asset file on disk for each of the user's messages, unlinks the user's page items
   * from their pages, and then deletes those items. The Message rows themselves stay; only their
   * files and page items go.
   */
  public void deleteUserMessages(long userId, Realm realm) {
    RealmResults<PageItem> pageItems = queryPageItemsByUserId(userId, realm);
    if (pageItems != null) {
      for (Message message : queryMessagesByUserId(userId, realm)) {
        String assetPath = message.getAsset() != null ? message.getAsset().getFilePath() : null;
        if (assetPath != null) {
          File file = new File(assetPath);
          file.delete();
        }
      }

      // Each item is taken out of its page's list before deletion, so the page no longer refers to
      // it.
      for (PageItem pageItem : pageItems) {
        if (pageItem.getPage() != null) {
          if (pageItem.getPage().getItems() != null) {
            pageItem.getPage().getItems().remove(pageItem);
          }
        }
      }
      pageItems.deleteAllFromRealm();
    }

  }

  /**
   * Saves one page of a publisher's messages. savePage runs first, which upserts the page and
   * clears its old items. Then each message is upserted and linked both ways to a new PageItem, in
   * response order.
   */
  public Page savePublisherMessages(MessagesResponse response, Realm realm) {
    Page page = pagedDataDBOperations.savePage(response, realm);

    List<MessageResponse> messageResponses = response.getEmbedded().getMessageResponses();
    for (MessageResponse messageResponse : messageResponses) {
      PageItem pageItem = realm.createObject(PageItem.class);
      Message message = saveMessage(messageResponse, realm);

      pageItem.setMessage(message);
      pageItem.setPage(page);
      page.getItems().add(pageItem);
      message.setPageItem(pageItem);
    }

    return page;
  }

  /**
   * The server's type string must match a MessageRecipientType constant name exactly, case
   * included. Any other value makes valueOf throw IllegalArgumentException, which ends
   * saveMessage.
   */
  private MessageRecipientType parseRecipientType(MessageResponse response) {
    return MessageRecipientType.valueOf(response.getType());
  }

  /**
   * Upserts a server message under the string form of its numeric id, so saving the same response
   * twice updates one row. Times arrive in seconds and are scaled to milliseconds, so 90 becomes
   * 90000.
   */
  public Message saveMessage(MessageResponse response, Realm realm) {
    String messageId = String.valueOf(response.getId());
    Message message = findMessageById(messageId, realm);
    if (message == null) {
      message = realm.createObject(Message.class, messageId);
    }
    // The asset is saved before the message fields are set, and it replaces any earlier asset
    // link.
    Asset asset = assetDBOperations.saveAsset(response.getEmbedded().getAssetResponse(), realm);

    message.setSnapId(String.valueOf(response.getSnapId()));
    message.setUserId(response.getUserId());
    message.setCreatedDate(new Date(response.getCreatedDateSecs() * 1000L));
    message.setLastModifiedDate(new Date(response.getLastModifiedDateSecs() * 1000L));
    message.setExpiresTime(new Date(response.getExpiresDateSecs() * 1000L));
    message.setAsset(asset);
    message.setUnviewed(response.getViewedDateSecs() == 0); // not viewed since date is 0
    message.setCaption(response.getCaption());
    message.setCaptionPosition(response.getCaptionPosition());
    message.setReplyCost(response.getReplyCost());
    message.setCredits(response.getCredits());
    message.setSentStatus(SentStatus.SENT);
    // Removal is sticky. A message stays removed once it is set, whether by removeMessage or an
    // earlier save, and any nonzero viewed time also marks it removed.
    message.setRemoved(message.isRemoved() || response.getViewedDateSecs() > 0); // a viewed message counts as removed
    message.setRecipientType(parseRecipientType(response));
    message.setReplyDisabled(!response.getCanReply());
    message.setEarnings(response.getEarnings());

    return message;
  }

  /**
   * The message must exist; its unviewed field is set to false.
   */
  public void markMessageUnviewed(String messageId, Realm realm) {
    Message message = findMessageById(messageId, realm);
    message.setUnviewed(false);
  }

  /**
   * For a reply, finds the message it replied to by that message's snap id and sets its
   * reply-disabled field to flagValue. Nothing happens when the id is unknown, when the message is
   * not a reply, or when the replied-to message is not stored.
   */
  public void setMessageGroupFlag(String messageId, boolean flagValue, Realm realm) {
    Message message = findMessageById(messageId, realm);
    if (message != null && message.getReplyToSnapId() != null) {
      Message firstMessage = findMessageBySnapId(message.getReplyToSnapId(), realm);
      if (firstMessage != null) {
        firstMessage.setReplyDisabled(flagValue);
      }
    }
  }

  /**
   * This is a soft delete: the row stays and is only marked removed, which hides it from
   * queryInboxMessages. Unknown ids are ignored.
   */
  public void removeMessage(String messageId, Realm realm) {
    Message message = findMessageById(messageId, realm);
    if (message != null) {
      message.setRemoved(true);
    }
  }

  public Message findMessageBySnapId(String snapId, Realm realm) {
    return realm.where(Message.class).equalTo("snapId", snapId).findFirst();
  }

  /**
   * Deletes every message whose expiry is before now, together with its asset row and page item.
   * Linked objects are deleted first, because a message's links can no longer be read once the
   * message itself is deleted. Asset files on disk are not touched here.
   */
  public void purgeExpiredMessages(Realm realm) {
    RealmResults<Message> expiredMessages = realm.where(Message.class).lessThan("mExpiresTime", new Date()).findAll();

    for (Message expiredMessage : expiredMessages) {
      if (expiredMessage.getAsset() != null) {
        expiredMessage.getAsset().deleteFromRealm();
      }
      if (expiredMessage.getPageItem() != null) {
        expiredMessage.getPageItem().deleteFromRealm();
      }
    }
    expiredMessages.deleteAllFromRealm();
  }

  /**
   * Returns true when the message was found and flagged, and false for an unknown id.
   */
  public boolean setMessageFlag(String messageId, Realm realm) {
    Message message = findMessageById(messageId, realm);
    boolean result = false;
    if (message != null) {
      message.setFlagged(true);
      result = true;
    }

    return result;
  }

  /**
   * Returns unsent messages oldest first as detached copies, so the list can be read after the
   * Realm closes or on another thread. Changes made to the copies are not saved.
   */
  List<Message> listUnsentMessages(Realm realm) {
    return realm.copyFromRealm(realm.where(Message.class)
        .in("sentStatus", unsentStatusNames)
        .findAllSorted("createdDate", Sort.ASCENDING));
  }

  /**
   * Perform a hard delete of the message and its assets.
   */
  void deleteMessageFiles(String messageId, Realm realm) {

    // Deletes the asset row and page item linked to the message with this id, then the message
    // itself, linked objects first as in purgeExpiredMessages.
    RealmResults<Message> messages = realm.where(Message.class)
        .equalTo("id", messageId)
        .findAll();

    for (Message message : messages) {
      if (message.getAsset() != null) {
        message.getAsset().deleteFromRealm();
      }
      if (message.getPageItem() != null) {
        message.getPageItem().deleteFromRealm();
      }
    }

    messages.deleteAllFromRealm();

  }

  /**
   * Collects the asset of each unsent message and skips messages that have none. The assets come
   * from detached copies, so they are detached as well.
   */
  List<Asset> listUnsentAssets(Realm realm) {
    List<Asset> assets = new ArrayList<>();

    List<Message> messages = listUnsentMessages(realm);
    for (Message message : messages) {
      if (message.getAsset() != null) {
        assets.add(message.getAsset());
      }
    }
    return assets;
  }

  /**
   * Removes every unsent message together with its asset row and page item, linked objects first
   * as in purgeExpiredMessages.
   */
  void deleteUnsentMessageFiles(Realm realm) {

    RealmResults<Message> messages = realm.where(Message.class)
        .in("sentStatus", unsentStatusNames)
        .findAll();

    for (Message message : messages) {
      if (message.getAsset() != null) {
        message.getAsset().deleteFromRealm();
      }
      if (message.getPageItem() != null) {
        message.getPageItem().deleteFromRealm();
      }
    }

    messages.deleteAllFromRealm();

  }
}
