/*
 * Groups Pages into a bounded collection: numPages is the capacity, pages the stored list and
 * numPageItems a separate item count. isFull and getNextPosition come from comparing the list size
 * with that capacity. The name and href accessors both read and write the id primary key.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.PageGroupRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("UnusedDeclaration")
public class PageGroup extends RealmObject implements PageGroupRealmProxyInterface {
    @PrimaryKey
    String id;
    int numPages;
    int numPageItems;
    RealmList<Page> pages;

    public String getName() {
        return getId();
    }

    public void setName(String name) {
        setId(name);
    }

    public void setCapacity(int capacity) {
        setNumPages(capacity);
    }

    public void setCount(int count) {
        setNumPageItems(count);
    }

    public RealmList<Page> getPages2() {
        return getPages();
    }

    /**
     * True once the list reaches capacity, and with numPages 0 it is true even for an empty list.
     * It calls size() on pages, so pages must be set first or this throws NullPointerException.
     */
    public boolean isFull() {
        return getPages().size() >= getNumPages();
    }

    public String getHref() {
        return getId();
    }

    public void setHref(String href) {
        setId(href);
    }

    public void setTotalItems(int totalItems) {
        setNumPageItems(totalItems);
    }

    /**
     * Returns the 1-based slot for the next page, or -1 when full: capacity 3 with 2 pages gives
     * 3, and with 3 pages gives -1.
     */
    public int getNextPosition() {
        return isFull() ? -1 : getPages().size() + 1;
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public void setPages(RealmList pages) {
        this.pages = pages;
    }

    @Override
    public void setId(String name) {
        this.id = name;
    }

    @Override
    public void setNumPages(int capacity) {
        this.numPages = capacity;
    }

    @Override
    public void setNumPageItems(int count) {
        this.numPageItems = count;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getNumPages() {
        return numPages;
    }

    @Override
    public int getNumPageItems() {
        return numPageItems;
    }

    @Override
    public RealmList<Page> getPages() {
        return pages;
    }
}
