/*
 * Stores one page of a paginated Realm collection: a primary-key id, a link to its PageGroup, a
 * size, a page number and a RealmList of PageItem entries. Public setters delegate to the
 * realmSet$ accessors and getters to the realmGet$ ones. setGroup and setPageGroup both write
 * pageGroup, while setPageNumber, setPageNumber2 and setPageCount all write the single pageNumber
 * field.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.PageRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("UnusedDeclaration")
public class Page extends RealmObject implements PageRealmProxyInterface {
    /**
     * Set only through realmSet$id; no public setter wraps it.
     */
    @PrimaryKey
    private String id;
    private PageGroup pageGroup;
    private int pageSize;
    private int pageNumber;
    /**
     * Assigned only by realmSet$pageItems; on an instance created with new it stays null until
     * then, so getItems can return null.
     */
    private RealmList<PageItem> pageItems;

    public void setGroup(PageGroup group) {
        this.realmSet$pageGroup(group);
    }

    public void setPageNumber2(int pageNumber) {
        this.realmSet$pageNumber(pageNumber);
    }



    public void setPageGroup(PageGroup pageGroup) {
        this.realmSet$pageGroup(pageGroup);
    }

    public PageGroup getPageGroup() {
        return realmGet$pageGroup();
    }

    public void setPageNumber(int pageNumber) {
        this.realmSet$pageNumber(pageNumber);
    }

    public void setPageSize(int pageSize) {
        this.realmSet$pageSize(pageSize);
    }

    public RealmList<PageItem> getItems() {
        return realmGet$pageItems();
    }


    /**
     * Writes pageNumber, the same field setPageNumber and setPageNumber2 use, so whichever call
     * runs last wins.
     */
    public void setPageCount(int pageCount) {
        this.realmSet$pageNumber(pageCount);
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public void realmSet$pageItems(RealmList items) {
        this.pageItems = items;
    }

    @Override
    public void realmSet$id(String title) {
        this.id = title;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$pageGroup(PageGroup group) {
        this.pageGroup = group;
    }

    @Override
    public PageGroup realmGet$pageGroup() {
        return pageGroup;
    }

    @Override
    public void realmSet$pageSize(int pageNumber) {
        this.pageSize = pageNumber;
    }

    @Override
    public int realmGet$pageSize() {
        return pageSize;
    }

    @Override
    public void realmSet$pageNumber(int pageCount) {
        this.pageNumber = pageCount;
    }

    @Override
    public int realmGet$pageNumber() {
        return pageNumber;
    }

    @Override
    public RealmList realmGet$pageItems() {
        return pageItems;
    }
}
