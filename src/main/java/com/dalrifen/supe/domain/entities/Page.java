package com.dalrifen.supe.domain.entities;

import io.realm.PageRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

@SuppressWarnings("UnusedDeclaration")
public class Page extends RealmObject implements PageRealmProxyInterface {
    private String title;
    private PageGroup group;
    private int pageNumber;
    private int pageCount;
    private RealmList<PageItem> items;

    public void setGroup(PageGroup group) {
        this.b(group);
    }

    public void setPageNumber2(int pageNumber) {
        this.c(pageNumber);
    }



    public RealmList<PageItem> getItems() {
        return f();
    }


    public void setPageCount(int pageCount) {
        this.d(pageCount);
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public void a(RealmList items) {
        this.items = items;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public void b(PageGroup group) {
        this.group = group;
    }

    @Override
    public PageGroup c() {
        return group;
    }

    @Override
    public void c(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public int d() {
        return pageNumber;
    }

    @Override
    public void d(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public int e() {
        return pageCount;
    }

    @Override
    public RealmList f() {
        return items;
    }
}
