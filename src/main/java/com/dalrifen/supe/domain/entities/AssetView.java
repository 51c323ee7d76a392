package com.dalrifen.supe.domain.entities;

import io.realm.AssetViewRealmProxyInterface;
import io.realm.RealmObject;

public class AssetView extends RealmObject implements AssetViewRealmProxyInterface {

    private long assetId;
    private String title;
    private long startedAt;
    private long endedAt;
    private long viewCount;
    private String source;

    @Override
    public long a() {
        return this.assetId;
    }

    @Override
    public void a(final long assetId) {
        this.assetId = assetId;
    }

    @Override
    public void a(final String title) {
        this.title = title;
    }

    @Override
    public String b() {
        return this.title;
    }

    @Override
    public void b(final long startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public void b(final String source) {
        this.source = source;
    }

    @Override
    public long c() {
        return this.startedAt;
    }

    @Override
    public void c(final long endedAt) {
        this.endedAt = endedAt;
    }

    @Override
    public long d() {
        return this.endedAt;
    }

    @Override
    public void d(final long viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public long e() {
        return this.viewCount;
    }

    @Override
    public String f() {
        return this.source;
    }
}
