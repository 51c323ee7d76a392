/*
 * Holds a view count and its last modification time as longs, with no primary key. setViews and
 * getViews use the views field, while setTimestamp writes modified, which only c() reads.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.RealmObject;
import io.realm.TodayViewsRealmProxyInterface;

@SuppressWarnings("UnusedDeclaration")
public class TodayViews extends RealmObject implements TodayViewsRealmProxyInterface {
    private long views;
    private long modified;

    public long getViews() {
        return b();
    }

    public void setViews(long views) {
        c(views);
    }

    public void setTimestamp(long timestamp) {
        d(timestamp);
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public long b() {
        return views;
    }

    @Override
    public long c() {
        return modified;
    }

    @Override
    public void c(long views) {
        this.views = views;
    }

    @Override
    public void d(long timestamp) {
        this.modified = timestamp;
    }
}
