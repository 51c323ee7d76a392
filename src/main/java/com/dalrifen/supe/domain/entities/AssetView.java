/*
 * Realm record holding a message id, a publisher id, start and end times and an asset type string,
 * keyed by a long id. There are no public accessors, and the writer and reader of each field use
 * different letters: a(long)/a() for id, a(String)/b() for messageId, b(long)/c() for publisherId,
 * c(long)/d() for timeStarted, d(long)/e() for timeEnded and b(String)/f() for assetType.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.AssetViewRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AssetView extends RealmObject implements AssetViewRealmProxyInterface {

    /**
     * The annotation still applies to id across the blank line, so Realm requires each id to be
     * unique.
     */
    @PrimaryKey

    private long id;
    private String messageId;
    private long publisherId;
    private long timeStarted;
    private long timeEnded;
    private String assetType;

    @Override
    public long a() {
        return this.id;
    }

    @Override
    public void a(final long assetId) {
        this.id = assetId;
    }

    @Override
    public void a(final String title) {
        this.messageId = title;
    }

    @Override
    public String b() {
        return this.messageId;
    }

    @Override
    public void b(final long startedAt) {
        this.publisherId = startedAt;
    }

    @Override
    public void b(final String source) {
        this.assetType = source;
    }

    @Override
    public long c() {
        return this.publisherId;
    }

    @Override
    public void c(final long endedAt) {
        this.timeStarted = endedAt;
    }

    @Override
    public long d() {
        return this.timeStarted;
    }

    @Override
    public void d(final long viewCount) {
        this.timeEnded = viewCount;
    }

    @Override
    public long e() {
        return this.timeEnded;
    }

    @Override
    public String f() {
        return this.assetType;
    }
}
