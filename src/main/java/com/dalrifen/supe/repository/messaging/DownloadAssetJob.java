/*
 * Background job that downloads the media of one message's asset, stores a thumbnail for it,
 * decodes the download into a second cache file and records that file's path on the asset. onRun
 * finds the asset through the message, skips if another download began within three minutes, and
 * streams the body to a temp file while posting DownloadProgressEvent. It then runs
 * attachThumbnail and the decode step and deletes the first file. Success posts
 * FinishedEvent(true). A thrown failure goes to handleFailure, which posts FinishedEvent(false)
 * and declines a retry. Storage is taken from a provider per run and closed at the end of onRun or
 * in handleFailure.
 */
package com.dalrifen.supe.repository.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.util.Obfuscator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DownloadAssetJob extends RequiresAuthenticationJob {

    public static final String TAG = DownloadAssetJob.class.getName();

    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    private final FileRepository fileRepository;
    /**
     * Despite its name, this value is looked up as a message id, and it also identifies the
     * download in every event posted.
     */
    private final String assetId;
    private DomainStorage storage;

    public DownloadAssetJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, FileRepository fileRepository, String assetId) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.fileRepository = fileRepository;
        this.assetId = assetId;
    }

    @Override
    public void onRun() throws Throwable {
        storage = storageProvider.get();
        Asset asset = storage.getMessage(assetId).getAsset();

        //download only if no download of this asset began within the last three minutes.
        if(asset.getDownloadStartedAt() <= System.currentTimeMillis() - (60 * 3 * 1000)) {

            // The start time is stored before the request, so a second job for this asset skips
            // its work until 180000 ms later; e.g. a start at t lets the next run proceed only
            // from t + 180000.
            storage.markDownloadStarted(asset.getId());

            //initialize setup to download this asset.
            String url = asset.getUrl();
            // Each call creates a new cache file name from a random UUID, .mp4 for video and .jpg
            // otherwise, so this file and fileDecode below are distinct.
            File targetFile = getTargetFile(asset);
            Response<ResponseBody> response = restClient.download(url);
            Timber.d("Message %s started downloading.", assetId);

            //response check to ensure admissible response.
            if (!response.isSuccessful()) {
                // Throwing routes control to handleFailure, which reports failure and closes
                // storage.
                throw new UnsuccessfulResponseException(response);
            }
            // Cancellation before writing or an I/O error yields false, and that is reported the
            // same way as an HTTP failure.
            if (!writeResponseToFile(response.parseBody(), targetFile)) {
                throw new UnsuccessfulResponseException(response);
            }

            // A missing thumbnail does not stop the download, because attachThumbnail catches its
            // own exceptions.
            attachThumbnail(asset, targetFile);

            File fileDecode = getTargetFile(asset);
            // decode reads the downloaded file and writes into fileDecode; a false result fails
            // the job.
            if (!Obfuscator.create(getApplicationContext()).decode(new FileInputStream(targetFile), fileDecode)) {
                throw new UnsuccessfulResponseException(response);
            }

            targetFile.delete(); // remove original, encoded version

            // From here on, the asset's file path names the decoded cache file.
            storage.setAssetFilePath(asset.getId(), fileDecode.getPath());
            eventBus.post(new FinishedEvent(true, assetId));
            Timber.d("Message %s finished downloading.", assetId);

            storage.close();
        }
        else{
            // A skipped run posts no event.
            storage.close();
        }
    }

    /**
     * Records the thumbnail path only when the bitmap is non-null and compress returns true; an
     * exception deletes the temp PNG file instead.
     */
    private void attachThumbnail(Asset asset, File inputFile) {
        String inputPath = inputFile.getPath();
        Bitmap thumbnail = createThumbnail(inputPath, asset);
        File thumbnailFile = fileRepository.newTempPngFile();
        try {
            FileOutputStream thumbnailStream = new FileOutputStream(thumbnailFile);
            if (thumbnail != null ? thumbnail.compress(Bitmap.CompressFormat.PNG, 100, thumbnailStream) : false) {
                storage.setAssetThumbnailPath(asset.getId(), thumbnailFile.getPath());
            }
        } catch (Exception e) {
            thumbnailFile.delete();
        }
    }

    /**
     * Videos get the platform's micro-kind frame thumbnail; any other type is decoded at a quarter
     * of its width and height and then cropped to a centred 96 by 96 bitmap, e.g. a 4000x3000
     * photo decodes to 1000x750 first. Either branch can return null.
     */
    private Bitmap createThumbnail(String path, Asset asset) {
        Bitmap thumbnail;
        switch (asset.getType()) {
            case VIDEO:
                thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);
                break;
            default:
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                thumbnail = ThumbnailUtils.extractThumbnail(BitmapFactoryInstrumentation.decodeFile(path, options), 96, 96);
                break;
        }
        return thumbnail;
    }

    /**
     * Returns a fresh random-named cache file on each call, never an existing one.
     */
    private synchronized File getTargetFile(Asset asset) {

            return asset.getType() == AssetType.VIDEO
                    ? fileRepository.newTempMp4File()
                    : fileRepository.newTempJpgFile();

    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
        // The failure event carries the same id as success, so listeners can match both outcomes.
        eventBus.post(new FinishedEvent(false, assetId));
        storage.close();
        Timber.d("Message %s failed downloading.", assetId);
        return new RetryConstraint(false);
    }

    /**
     * Copies the body in chunks of up to 4096 bytes and returns true only when the whole stream
     * was written and both streams closed without an IOException.
     */
    private boolean writeResponseToFile(ResponseBody responseBody, File targetFile) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // A job cancelled before the copy begins returns false, which onRun turns into a
            // failure.
            if (isCancelled()) {
                return false;
            }
            byte[] buffer = new byte[4096];
            // OkHttp reports -1 when the length is unknown, and that value is passed unchanged
            // into every progress event.
            long totalSize = responseBody.contentLength();
            long progress = 0;

            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(targetFile);
            int read;
            for (int i = 0; (read = inputStream.read(buffer)) != -1; i++) {
                outputStream.write(buffer, 0, read);
                progress += read;
                // Posts on chunk 0 and every tenth chunk after it, e.g. 0, 10, 20, so at most one
                // event per 40960 bytes read.
                if (i % 10 == 0) {
                    eventBus.post(new DownloadProgressEvent(assetId, totalSize, progress));
                }
            }
            outputStream.flush();
            // A last event with downloaded equal to total marks completion even when the final
            // chunk fell between periodic posts.
            eventBus.post(new DownloadProgressEvent(assetId, totalSize, totalSize));
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // A return inside finally overrides the true from the try block, so a close error
                // turns a completed copy into false.
                return false;
            }
        }
    }

    /**
     * Outcome of one download, with the success flag and the id the job was created with.
     */
    public static class FinishedEvent extends BaseFinishedEvent {

        private final String assetId;

        public FinishedEvent(boolean success, String assetId) {
            super(success);
            this.assetId = assetId;
        }

        public String getAssetId() {
            return assetId;
        }
    }

    /**
     * Byte counts of a download in progress; totalBytes is the body's reported length.
     */
    public static class DownloadProgressEvent {

        private final String assetId;
        private final long totalBytes;
        private final long downloadedBytes;

        public DownloadProgressEvent(String assetId, long totalBytes, long downloadedBytes) {
            this.assetId = assetId;
            this.totalBytes = totalBytes;
            this.downloadedBytes = downloadedBytes;
        }

        public String getAssetId() {
            return assetId;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public long getDownloadedBytes() {
            return downloadedBytes;
        }
    }
}
