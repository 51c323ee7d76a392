package com.dalrifen.supe.domain.entities;

import io.realm.AssetRealmProxyInterface;
import io.realm.RealmObject;

import java.io.File;

public class Asset extends RealmObject implements AssetRealmProxyInterface {
    private long assetId;
    private String title;
    private String description;
    private String typeName; // asset type
    private long sizeBytes;
    private int width;
    private int height;
    private int rotation;
    private long createdAt;
    private long modifiedAt;
    private String filePath;
    private String thumbnailUrl;
    private long expiresAt;

    public long getAssetId() {
        return m();
    }

    public String getTitle() {
        return n();
    }

    public void setTitle(final String title) {
        e(title);
    }

    public String getDescription() {
        return o();
    }

    public void setDescription(final String description) {
        f(description);
    }

    public AssetType getType() {
        return AssetType.valueOf(p());
    }

    public void setType(final AssetType type) {
        g(type.name());
    }

    public void setSizeBytes(final long sizeBytes) {
        f(sizeBytes);
    }

    public int getWidth() {
        return r();
    }

    public void setWidth(final int width) {
        d(width);
    }

    public int getHeight() {
        return s();
    }

    public void setHeight(final int height) {
        e(height);
    }

    public int getRotation() {
        return t();
    }

    public void setRotation(final int rotation) {
        f(rotation);
    }

    public void setCreatedAt(final long createdAt) {
        g(createdAt);
    }

    public void setModifiedAt(final long modifiedAt) {
        h(modifiedAt);
    }

    public File getFile() {
        return new File(getFilePath());
    }

    public boolean hasFile() {
        return w() != null;
    }

    public String getFilePath() {
        return w();
    }

    public void setFilePath(final String filePath) {
        h(filePath);
    }

    public void setThumbnailUrl(final String thumbnailUrl) {
        i(thumbnailUrl);
    }

    public String getThumbnailUrl() {
        return x();
    }

    public long getExpiresAt() {
        return y();
    }

    public void setExpiresAt(final long expiresAt) {
        i(expiresAt);
    }

    @Override
    public void d(final int width) {
        this.width = width;
    }

    @Override
    public void e(final int height) {
        this.height = height;
    }

    @Override
    public void e(final long assetId) {
        this.assetId = assetId;
    }

    @Override
    public void e(final String title) {
        this.title = title;
    }

    @Override
    public void f(final int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void f(final long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @Override
    public void f(final String description) {
        this.description = description;
    }

    @Override
    public void g(final long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void g(final String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void h(final long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    @Override
    public void h(final String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void i(final long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public void i(final String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public long m() {
        return this.assetId;
    }

    @Override
    public String n() {
        return this.title;
    }

    @Override
    public String o() {
        return this.description;
    }

    @Override
    public String p() {
        return this.typeName;
    }

    @Override
    public long q() {
        return this.sizeBytes;
    }

    @Override
    public int r() {
        return this.width;
    }

    @Override
    public int s() {
        return this.height;
    }

    @Override
    public int t() {
        return this.rotation;
    }

    @Override
    public long u() {
        return this.createdAt;
    }

    @Override
    public long v() {
        return this.modifiedAt;
    }

    @Override
    public String w() {
        return this.filePath;
    }

    @Override
    public String x() {
        return this.thumbnailUrl;
    }

    @Override
    public long y() {
        return this.expiresAt;
    }
}
