/*
 * Creates, updates and looks up Asset rows in Realm. Server assets are upserted by their own id,
 * while locally made assets get the id after the current maximum. The other calls find an asset by
 * id and set a path or time field on it, doing nothing when the id is absent.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.net.response.AssetResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

public class AssetDBOperations {

    public AssetDBOperations() {
    }

    public Asset saveAsset(AssetResponse response, Realm realm) {
        // Mime type and filename are both required; without them nothing is stored and the caller
        // gets null.
        if (response == null || response.getMimeType() == null || response.getFilename() == null) {
            return null;
        }

        Asset asset = getAssetById(response.getId(), realm);
        if (asset == null) {
            asset = realm.createObject(Asset.class, response.getId());
        }

        String description = response.getMimeType();
        asset.setDescription(description);
        // The type comes from the mime prefix, e.g. "video/mp4" gives VIDEO. Any other prefix
        // leaves the type as it was.
        if (description.startsWith("video")) {
            asset.setType(AssetType.VIDEO);
        } else if (description.startsWith("image")) {
            asset.setType(AssetType.IMAGE);
        }

        asset.setTitle(response.getUrl());
        asset.setSizeBytes(response.getSize());
        asset.setHeight(response.getHeight());
        asset.setWidth(response.getWidth());
        asset.setCreatedAt(response.getCreated());
        asset.setModifiedAt(response.getModified());
        asset.setDuration(response.getDuration());
        return asset;
    }

    public Asset createAsset(String path, String description, int width, int height, int duration, long size, AssetType type, Realm realm) {
        // next id is one above the highest stored id
        long nextId = 0L;
        // Counting first avoids calling max on an empty table, where Realm returns null. An empty
        // table gives id 0, and stored ids 2 and 5 give 6.
        if (realm.where(Asset.class).count() > 0L) {
            nextId = realm.where(Asset.class).max("id").longValue() + 1L;
        }
        Asset asset = realm.createObject(Asset.class, nextId);
        asset.setDescription(description);
        asset.setFilePath(path);
        asset.setSizeBytes(size);
        asset.setHeight(height);
        asset.setWidth(width);
        // Created and modified share one timestamp in epoch milliseconds.
        long now = new Date().getTime();
        asset.setCreatedAt(now);
        asset.setModifiedAt(now);
        asset.setDuration(duration);
        realm.copyToRealm(asset);
        asset.setType(type);
        return asset;
    }

    public Asset getAssetById(long assetId, Realm realm) {
        return realm.where(Asset.class).equalTo("id", assetId).findFirst();
    }

    /**
     * Writes filePath; an unknown id is ignored.
     */
    public void setCachedPath(long assetId, String cachedPath, Realm realm) {
        Asset asset = getAssetById(assetId, realm);
        if (asset != null) {
            asset.setFilePath(cachedPath);
        }
    }

    /**
     * Writes thumbnailUrl; an unknown id is ignored.
     */
    public void setDownloadPath(long assetId, String downloadPath, Realm realm) {
        Asset asset = getAssetById(assetId, realm);
        if (asset != null) {
            asset.setThumbnailUrl(downloadPath);
        }
    }

    /**
     * Matches assets whose cachedPath field is non-empty.
     */
    public RealmResults<Asset> findAssetsWithCachedPath(Realm realm) {
        return realm.where(Asset.class).isNotEmpty("cachedPath").findAll();
    }

    public void updateLastAccessed(long assetId, Realm realm) {
        Asset asset = getAssetById(assetId, realm);
        if (asset != null) {
            // Stamps the current epoch milliseconds into expiresAt; an unknown id is ignored.
            asset.setExpiresAt(System.currentTimeMillis());
        }
    }
}
