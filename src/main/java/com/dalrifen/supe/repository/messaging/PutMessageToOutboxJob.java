/*
 * Records a freshly captured image or video as an outbox message. onRun first starts
 * UploadCoordinatorService, then measures the file: images are read through SimpleImageInfo, and
 * every other asset type goes through MediaMetadataRetriever, which also gives the duration. The
 * measured values, the caller's ratio and size, the file length and the recipients are stored.
 * Coordinates are stored only when LocationUtils accepts the lat/lng pair, and a sticky
 * FinishedEvent carries the stored message's id. On any throwable the job posts an unsuccessful
 * event with a null id, closes storage if it was opened, and is not retried.
 */
package com.dalrifen.supe.repository.messaging;

import android.media.MediaMetadataRetriever;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;
import com.dalrifen.supe.services.UploadCoordinatorService;
import com.dalrifen.supe.util.SimpleImageInfo;

import java.io.File;
import java.util.Collection;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PutMessageToOutboxJob extends BaseJob {
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    private final AssetType assetType;
    private final SimpleImageInfo imageInfo;
    private final MediaMetadataRetriever metadataRetriever;
    private final String messageId;
    private final File file;
    private final float ratio;
    private final CharSequence caption;
    private final int width;
    private final int height;
    private final Collection<Long> recipientIds;
    /**
     * These default to 0 when the job is built with the constructor that takes no coordinates.
     * onRun checks the pair with LocationUtils.hasCoordinates before it creates a located message.
     */
    private float lat = 0;
    private float lng = 0;

    /**
     * Assigned in onRun only after the service start, so it can still be null when
     * shouldReRunOnThrowable runs; that handler checks for null before closing it.
     */
    DomainStorage domainStorage;

    public PutMessageToOutboxJob(Params params, EventBus eventBus, Provider<DomainStorage> storageProvider, AssetType assetType, SimpleImageInfo imageInfo, MediaMetadataRetriever metadataRetriever, String messageId, File file, CharSequence caption, float ratio, int width, int height, Collection<Long> recipientIds) {
        super(params, eventBus);
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.assetType = assetType;
        this.imageInfo = imageInfo;
        this.metadataRetriever = metadataRetriever;
        this.messageId = messageId;
        this.file = file;
        this.ratio = ratio;
        this.caption = caption;
        this.width = width;
        this.height = height;
        this.recipientIds = recipientIds;
    }

    /**
     * Same as the other constructor, but it also stores a latitude and longitude for a located
     * message.
     */
    public PutMessageToOutboxJob(Params params,
                                 EventBus eventBus,
                                 Provider<DomainStorage> storageProvider,
                                 AssetType assetType,
                                 SimpleImageInfo imageInfo,
                                 MediaMetadataRetriever metadataRetriever,
                                 String messageId,
                                 File file,
                                 CharSequence caption,
                                 float ratio,
                                 int width,
                                 int height,
                                 Collection<Long> recipientIds,
                                 float lat,
                                 float lng) {
        super(params, eventBus);
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.assetType = assetType;
        this.imageInfo = imageInfo;
        this.metadataRetriever = metadataRetriever;
        this.messageId = messageId;
        this.file = file;
        this.ratio = ratio;
        this.caption = caption;
        this.width = width;
        this.height = height;
        this.recipientIds = recipientIds;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void onRun() throws Throwable {
        // Start the upload service
        getApplicationContext().startService(UploadCoordinatorService.createIntent(getApplicationContext()));

        domainStorage = storageProvider.get();
        // These locals shadow the width and height fields. The locals hold the measured media
        // size, while this.width and this.height are the caller's values, and both pairs are
        // passed to storage. location carries the video duration in milliseconds and stays 0 for
        // images.
        int width = 0, height = 0, location = 0;
        String type;
        switch (assetType) {
            case IMAGE:
                imageInfo.readFile(file);
                height = imageInfo.getHeight();
                type = imageInfo.getMimeType();
                width = imageInfo.getWidth();
                location = 0;
                break;

            default:
                // Every asset type that is not IMAGE is read as a video. Integer.valueOf throws
                // NumberFormatException when a metadata key yields null, and that ends the run
                // through shouldReRunOnThrowable.
                this.metadataRetriever.setDataSource(file.getPath());
                type = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                width = Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                location = Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                metadataRetriever.release();
                break;
        }
        long size = file.length();
        Message message;

        // The located variant also stores lat and lng. Both variants take the remaining arguments
        // in the same order.
        if (LocationUtils.hasCoordinates(lat, lng)) {
            message = domainStorage.createLocatedOutboxMessage(messageId, file, caption, ratio, this.width, this.height, assetType, type, width, height, location, size, recipientIds, lat, lng);
        } else {
            message = domainStorage.createOutboxMessage(messageId, file, caption, ratio, this.width, this.height, assetType, type, width, height, location, size, recipientIds);
        }
        // postSticky keeps the event on the bus, so a subscriber that registers after the job has
        // finished still receives it.
        eventBus.postSticky(new FinishedEvent(true, message.getId()));
        domainStorage.close();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable e, int runCount, int maxRunCount) {
        Timber.e(e, e.getMessage());
        // The id is null because the message may never have been stored. Subscribers learn only
        // that the job failed.
        eventBus.post(new FinishedEvent(false, null));
        if (domainStorage != null) {
            domainStorage.close();
        }
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        private final String messageId;

        public FinishedEvent(boolean successful, String messageId) {
            super(successful);
            this.messageId = messageId;
        }

        public String getMessageId() {
            return messageId;
        }
    }

}
