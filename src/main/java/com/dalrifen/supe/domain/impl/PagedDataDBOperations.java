/*
 * Caches paginated server listings in Realm as groups of pages of items. savePage keys each
 * PageGroup by the href of the listing's first page and each Page by its own self href, then trims
 * stale pages and empties the page so the caller can fill it with fresh PageItems. The query
 * methods select items by page-group id and rebuild the same endpoint path strings, so a listing
 * is found only when the path built here equals the href the server returned. The clear methods
 * delete whole search or transaction-event groups together with their pages and items.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.net.response.PagedResponse;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PagedDataDBOperations {
  /**
   * The group is upserted first, so it is trimmed before this page is added. The page is then
   * upserted under its self href and linked to the group. Its old items are deleted so the
   * caller's new items replace them instead of adding to them.
   */
  public Page savePage(PagedResponse paged, Realm realm) {
    PageGroup pageGroup = savePageGroup(paged, realm, paged.getLinksResponse().getFirstLink().getHref());

    String pageGroupAndPage = paged.getLinksResponse().getSelfLink().getHref();

    Page page = findPageById(pageGroupAndPage, realm);
    if (page == null) {
      page = realm.createObject(Page.class, pageGroupAndPage);
    }

    page.setPageNumber(paged.getPageNumber());
    page.setPageSize(paged.getPageSize());
    page.setPageGroup(pageGroup);

    page.getItems().deleteAllFromRealm(); // clear the page's items

    pageGroup.getPages().add(page);

    return page;
  }

  public Page findPageById(String pageId, Realm realm) {
    return realm.where(Page.class).equalTo("id", pageId).findFirst();
  }

  public PageGroup findPageGroupById(String pageGroupId, Realm realm) {
    return realm.where(PageGroup.class).equalTo("id", pageGroupId).findFirst();
  }

  /**
   * The href is both the primary key and the stored href, so every page of one listing shares a
   * group. Totals are refreshed from each response before trimming.
   */
  private PageGroup savePageGroup(PagedResponse paged, Realm realm, String href) {
    PageGroup pageGroup = findPageGroupById(href, realm);
    if (pageGroup == null) {
      pageGroup = realm.createObject(PageGroup.class, href);
    }

    pageGroup.setHref(href);
    pageGroup.setTotalItems(paged.getTotalItems());
    pageGroup.setNumPages(paged.getNumPages());

    trimExcessPages(paged, pageGroup);

    return pageGroup;
  }

  /**
   * Returns the group ids of cached user searches, found by prefix so that any query string
   * matches.
   */
  public List<String> listSearchGroupPaths(Realm realm) {
    RealmResults<PageGroup> pageGroups = realm.where(PageGroup.class).findAll();
    List<String> pageGroupIds = new ArrayList<>();
    for (PageGroup group : pageGroups) {
      if (group.getHref().startsWith("/users/search?q=")) {
        pageGroupIds.add(group.getHref());
      }
    }

    return pageGroupIds;
  }

  /**
   * Unlike the search lookup, this compares the whole href, so only the unfiltered
   * transaction-event listing matches.
   */
  public List<String> listTransactionEventGroupPaths(Realm realm) {
    RealmResults<PageGroup> transactionEventGroups = realm.where(PageGroup.class).findAll();
    List<String> paths = new ArrayList<>();
    for (PageGroup group : transactionEventGroups) {
      if (group.getHref().equals("/services/transaction-events")) {
        paths.add(group.getHref());
      }
    }
    return paths;
  }

  /**
   * For each search group, deletes every page's items, then the pages, then the group. Deleting
   * the group first would make its page list unreachable and leave the pages and items behind.
   */
  public void clearSearchGroups(Realm realm) {
    for (String searchGroupId : listSearchGroupPaths(realm)) {
      PageGroup searchGroup = findPageGroupById(searchGroupId, realm);
      for (Page page : searchGroup.getPages()) {
        page.getItems().deleteAllFromRealm();
      }
      searchGroup.getPages().deleteAllFromRealm();
      searchGroup.deleteFromRealm();
    }
  }

  /**
   * Applies the same items, pages, group deletion order as clearSearchGroups to the
   * transaction-event group.
   */
  public void clearTransactionEventGroups(Realm realm) {
    for (String transactionEventGroupId : listTransactionEventGroupPaths(realm)) {
      PageGroup searchGroup = findPageGroupById(transactionEventGroupId, realm);
      for (Page page : searchGroup.getPages()) {
        page.getItems().deleteAllFromRealm();
      }
      searchGroup.getPages().deleteAllFromRealm();
      searchGroup.deleteFromRealm();
    }
  }

  /**
   * Removes pages from the group until it holds no more than the response's page number.
   * @param response - the {@link PagedResponse} that contains the current PageNumber values.
   */
  private void trimExcessPages(PagedResponse response, PageGroup searchGroup) {
    // The excess is the stored page count minus the response's page number. For example, 5 stored
    // pages and page 2 gives 3 deletions from the end, leaving 2; when the count is not larger,
    // the loop does not run. deleteLastFromRealm deletes the Page objects themselves, not only
    // their list entries.
    int excessPages = searchGroup.getPages().size() - response.getPageNumber();
    for (int i = 0; i < excessPages; i++) {
      searchGroup.getPages().deleteLastFromRealm();
    }
  }

  /**
   * Matches items by their linked user's id, unlike the message-based lookup in
   * MessageDBOperations.
   */
  public RealmResults<PageItem> queryPageItemsByUserId(long userId, Realm realm) {
    return realm.where(PageItem.class).equalTo("user.id", userId).findAll();
  }

  /**
   * Each item is removed from its page's list before all of them are deleted, so pages stop
   * referring to them.
   */
  public void removeUserPageItems(long userId, Realm realm) {
    RealmResults<PageItem> pageItems = queryPageItemsByUserId(userId, realm);

    for (PageItem pageItem : pageItems) {
      if (pageItem.getPage() != null) {
        if (pageItem.getPage().getItems() != null) {
          pageItem.getPage().getItems().remove(pageItem);
        }
      }
    }
    pageItems.deleteAllFromRealm();
  }

  public RealmResults<PageItem> queryTransactionEventItems(Realm realm) {
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", "/services/transaction-events")
        .findAll();
  }

  /**
   * Returns the items of the recommended listing for the gender; a null or empty gender falls back
   * to the unfiltered path.
   */
  public RealmResults<PageItem> queryRecommendedItemsByGender(String gender, Realm realm) {
    String recommendedPath = recommendedPathForGender(gender);
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", recommendedPath)
        .findAll();
  }

  public RealmResults<PageItem> queryNearbyItemsByGender(String gender, Realm realm) {
    String recommendedPath = nearbyPathForGender(gender);
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", recommendedPath)
        .findAll();
  }

  public RealmResults<PageItem> queryRecommendedItems(Realm realm) {
    String recommendedPath = defaultRecommendedPath();
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", recommendedPath)
        .findAll();
  }

  public RealmResults<PageItem> queryNearbyItems(Realm realm) {
    String recommendedPath = nearbyPath();
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", recommendedPath)
        .findAll();
  }

  public RealmResults<PageItem> queryNearbyItemsByLocation(float lat, float lng, Realm realm) {
    String nearbyPathForLocation = nearbyPathForLocation(lat, lng);
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", nearbyPathForLocation)
        .findAll();
  }

  public RealmResults<PageItem> queryNearbyItemsByGenderAndLocation(String gender, float lat, float lng, Realm realm) {
    String nearbyPathForGenderAndLocation = nearbyPathForGenderAndLocation(gender, lat, lng);
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", nearbyPathForGenderAndLocation)
        .findAll();
  }

  /**
   * A gender of "f" gives "/search/recommended?gender=f".
   */
  private String recommendedPathForGender(String gender) {
    return gender != null && !gender.isEmpty() ? "/search/recommended?gender=" + gender : "/search/recommended";
  }

  private String defaultRecommendedPath() {
    return "/search/recommended";
  }

  /**
   * Floats are appended with Java's default float formatting, so 51.5f gives "51.5". The path
   * matches a stored group only when its href wrote the numbers the same way.
   */
  private String nearbyPathForLocation(float lat, float lng) {
    return "/search/nearby/users?latitude=" + lat + "&longitude=" + lng;
  }

  /**
   * Unlike recommendedPathForGender, there is no empty check; the gender is appended exactly as
   * given.
   */
  public String nearbyPathForGender(String gender) {
    return "/search/nearby/users?gender=" + gender;
  }

  private String nearbyPathForGenderAndLocation(String gender, float lat, float lng) {
    return "/search/nearby/users?gender=" + gender + "&latitude=" + lat + "&longitude=" + lng;
  }

  private String nearbyPath() {
    return "/search/nearby/users";
  }

  /**
   * The query text is appended without encoding, so it must be written the same way as in the
   * search group's href.
   */
  public RealmResults<PageItem> queryUserSearchItems(Realm realm, String query) {
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", "/users/search?q=" + query)
        .findAll();
  }

  public RealmResults<PageItem> queryUserSearchItemsByGender(Realm realm, String query, String gender) {
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", "/users/search?q=" + query + "&gender=" + gender)
        .findAll();
  }

  /**
   * Returns publishers from the broadcast inbox, optionally narrowed by a case-insensitive
   * username substring; a null or empty filter leaves the query unfiltered. With sortLatest, only
   * publishers whose latest carousel is unviewed are kept, newest last message first. Otherwise
   * all are sorted by username from A to Z. Both branches drop entries without a user.
   */
  public RealmResults<PublishersMessagesMetadata> queryPublisherMetadata(Realm realm, boolean sortLatest,
      String usernameFilter) {
    RealmQuery<PublishersMessagesMetadata> query = realm.where(PublishersMessagesMetadata.class).equalTo(
        "publishersPageItem.page.pageGroup.id", "/me/inbox/publishers?type=broadcast");
    if (usernameFilter != null && !usernameFilter.isEmpty()) {
      query = query.contains("username", usernameFilter, Case.INSENSITIVE);
    }
    RealmResults<PublishersMessagesMetadata> queryResults;
    if (sortLatest) {
      queryResults =
          query.equalTo("hasViewedLatestCarousel", false).isNotNull("user").findAllSorted(new String[] { "lastMessageDate" }, new Sort[] { Sort.DESCENDING });
    } else {
      queryResults = query.isNotNull("user").findAllSorted(new String[] { "username" }, new Sort[] { Sort.ASCENDING });
    }
    return queryResults;
  }

  /**
   * Returns direct-inbox publishers with the same optional filter, sorted by message earnings from
   * highest to lowest. Unlike the broadcast query, entries without a user are kept.
   */
  public RealmResults<PublishersMessagesMetadata> queryDirectPublisherMetadata(Realm realm, String usernameFilter) {
    Sort[] sorts = new Sort[] { Sort.DESCENDING };
    String[] sortColumns = new String[] { "messageEarnings" };
    RealmQuery<PublishersMessagesMetadata> query = realm.where(PublishersMessagesMetadata.class).equalTo(
        "publishersPageItem.page.pageGroup.id", "/me/inbox/publishers?type=direct");
    if (usernameFilter != null && !usernameFilter.isEmpty()) {
      query = query.contains("username", usernameFilter, Case.INSENSITIVE);
    }
    return query.findAllSorted(sortColumns, sorts);
  }

  public RealmResults<PageItem> querySubscriberItems(Realm realm) {
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", "/me/subscribers")
        .findAll();
  }

  public RealmResults<PageItem> querySubscriptionItems(Realm realm) {
    return realm.where(PageItem.class)
        .equalTo("page.pageGroup.id", "/me/subscriptions")
        .findAll();
  }

  /**
   * Returns the items of the recipients listing. A non-empty query keeps only items with a user
   * whose username contains it, ignoring case. The result is a set of detached copies, which stay
   * readable after the Realm closes but are not saved when changed.
   */
  public List<PageItem> queryRecipientItems(Realm realm, String query) {
    RealmQuery pageItemRealmQuery = realm.where(PageItem.class).equalTo("page.pageGroup.id", "/me/recipients");
    if (query != null && !query.isEmpty()) {

      pageItemRealmQuery = pageItemRealmQuery.
          isNotNull("user").
          contains("user.username", query, Case.INSENSITIVE);
    }
    return realm.copyFromRealm(pageItemRealmQuery.findAll());
  }
}
