package com.dalrifen.supe.domain.entities;

import io.realm.PageGroupRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

@SuppressWarnings("UnusedDeclaration")
public class PageGroup extends RealmObject implements PageGroupRealmProxyInterface {
    String name;
    int capacity;
    int count;
    RealmList<Page> pages;

    public String getName() {
        return e();
    }

    public void setName(String name) {
        b(name);
    }

    public void setCapacity(int capacity) {
        c(capacity);
    }

    public void setCount(int count) {
        d(count);
    }

    public RealmList<Page> getPages2() {
        return h();
    }

    public boolean isFull() {
        return h().size() >= f();
    }

    public int getNextPosition() {
        return isFull() ? -1 : h().size() + 1;
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public void a(RealmList pages) {
        this.pages = pages;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void c(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void d(int count) {
        this.count = count;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public int f() {
        return capacity;
    }

    @Override
    public int g() {
        return count;
    }

    @Override
    public RealmList h() {
        return pages;
    }
}
