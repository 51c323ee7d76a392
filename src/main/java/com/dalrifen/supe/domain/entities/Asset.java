/*
 * Realm-persisted media record keyed by a long id. Public accessors delegate to one-letter
 * proxy-interface methods, and only those methods touch the fields. Overloads of one letter taking
 * int, long or String write different fields, and several public names reach fields with other
 * names.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.AssetRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;

public class Asset extends RealmObject implements AssetRealmProxyInterface {
    /**
     * No public setter exists for the id; only e(long) writes it, and both getId and getAssetId
     * read it.
     */
    @PrimaryKey
    private long id;
    private String uri;
    private String mimeType;
    private String type; // asset type
    private long size;
    private int duration;
    private int height;
    private int width;
    private long created;
    private long modified;
    private String cachedPath;
    private String thumbnailCachedPath;
    private long downloadStartDate;

    public long getAssetId() {
        return m();
    }

    /**
     * getTitle, setTitle and getUrl all use the uri field.
     */
    public String getTitle() {
        return n();
    }

    public void setTitle(final String title) {
        e(title);
    }

    /**
     * getDescription, setDescription and getMimeType all use the mimeType field.
     */
    public String getDescription() {
        return o();
    }

    public void setDescription(final String description) {
        f(description);
    }

    public AssetType getType() {
        // valueOf throws IllegalArgumentException when the stored name is not an AssetType
        // constant and NullPointerException when no name is stored.
        return AssetType.valueOf(p());
    }

    public void setType(final AssetType type) {
        // Stores the constant's name, so VIDEO is saved as "VIDEO"; a null type throws here.
        g(type.name());
    }

    /**
     * The size field has no public getter; q() is its only reader.
     */
    public void setSizeBytes(final long sizeBytes) {
        f(sizeBytes);
    }

    public int getWidth() {
        return t();
    }

    public void setDuration(final int duration) {
        d(duration);
    }

    public int getHeight() {
        return s();
    }

    public void setHeight(final int height) {
        e(height);
    }

    public int getRotation() {
        // Returns the width through t(), the same value as getWidth.
        return t();
    }

    public void setWidth(final int width) {
        f(width);
    }

    public void setCreatedAt(final long createdAt) {
        g(createdAt);
    }

    public void setModifiedAt(final long modifiedAt) {
        h(modifiedAt);
    }

    public File getFile() {
        // A null path makes the File constructor throw NullPointerException, so check hasFile
        // first.
        return new File(getFilePath());
    }

    public boolean hasFile() {
        // Checks only that a cached path is recorded, not that the file still exists on disk.
        return w() != null;
    }

    public String getFilePath() {
        return w();
    }

    public void setFilePath(final String filePath) {
        h(filePath);
    }

    /**
     * setThumbnailUrl, getThumbnailUrl and getThumbnailPath all use thumbnailCachedPath.
     */
    public void setThumbnailUrl(final String thumbnailUrl) {
        i(thumbnailUrl);
    }

    public String getThumbnailUrl() {
        return x();
    }

    /**
     * getExpiresAt, setExpiresAt and getDownloadStartedAt all use downloadStartDate.
     */
    public long getExpiresAt() {
        return y();
    }

    public void setExpiresAt(final long expiresAt) {
        i(expiresAt);
    }

    public long getId() {
        return m();
    }

    public String getUrl() {
        return n();
    }

    public String getMimeType() {
        return o();
    }

    public int getDuration() {
        return r();
    }

    public String getThumbnailPath() {
        return x();
    }

    public long getDownloadStartedAt() {
        return y();
    }

    @Override
    public void d(final int duration) {
        this.duration = duration;
    }

    /**
     * e(int) writes height, e(long) writes the id and e(String) writes uri, so an int argument
     * meant as an id selects e(int) and sets the height.
     */
    @Override
    public void e(final int height) {
        this.height = height;
    }

    @Override
    public void e(final long assetId) {
        this.id = assetId;
    }

    @Override
    public void e(final String title) {
        this.uri = title;
    }

    @Override
    public void f(final int width) {
        this.width = width;
    }

    /**
     * setSizeBytes passes a long, which selects f(long) and the size field rather than f(int) and
     * the width.
     */
    @Override
    public void f(final long sizeBytes) {
        this.size = sizeBytes;
    }

    @Override
    public void f(final String description) {
        this.mimeType = description;
    }

    @Override
    public void g(final long createdAt) {
        this.created = createdAt;
    }

    @Override
    public void g(final String typeName) {
        this.type = typeName;
    }

    @Override
    public void h(final long modifiedAt) {
        this.modified = modifiedAt;
    }

    @Override
    public void h(final String filePath) {
        this.cachedPath = filePath;
    }

    @Override
    public void i(final long expiresAt) {
        this.downloadStartDate = expiresAt;
    }

    @Override
    public void i(final String thumbnailUrl) {
        this.thumbnailCachedPath = thumbnailUrl;
    }

    @Override
    public long m() {
        return this.id;
    }

    @Override
    public String n() {
        return this.uri;
    }

    @Override
    public String o() {
        return this.mimeType;
    }

    @Override
    public String p() {
        return this.type;
    }

    @Override
    public long q() {
        return this.size;
    }

    @Override
    public int r() {
        return this.duration;
    }

    @Override
    public int s() {
        return this.height;
    }

    @Override
    public int t() {
        return this.width;
    }

    @Override
    public long u() {
        return this.created;
    }

    @Override
    public long v() {
        return this.modified;
    }

    @Override
    public String w() {
        return this.cachedPath;
    }

    @Override
    public String x() {
        return this.thumbnailCachedPath;
    }

    @Override
    public long y() {
        return this.downloadStartDate;
    }
}
