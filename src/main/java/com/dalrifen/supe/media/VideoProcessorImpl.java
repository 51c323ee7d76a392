/*
 * Converts the video at a given path in place when it needs converting, and rejects any video that
 * is not exactly 16:9. processVideo stores the path in a field and reads the dimensions through a
 * MediaMetadataRetriever. When the short side is 720 or more, it starts an asynchronous
 * MediaTranscoder job into a temp MP4 from the FileRepository and polls once a second. The
 * listener callbacks reach the polling thread only through the volatile fields. On completion the
 * output is renamed over the original. The path, output file and flags are instance state, so
 * calls on one instance must not overlap.
 */
package com.dalrifen.supe.media;

import android.media.MediaMetadataRetriever;

import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.repository.messaging.FileProcessingException;
import com.dalrifen.supe.util.Supe720pFormatStrategy;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import net.ypresto.androidtranscoder.MediaTranscoder;

import timber.log.Timber;

public class VideoProcessorImpl implements VideoProcessor {

    private final FileRepository fileRepository;

    private MediaMetadataRetriever metadataRetriever;

    private String videoPath;
    private File outputFile;

    /**
     * transcoding stays true while a job runs. transcodeDone marks an end by cancel or failure.
     * transcodeError holds the failure cause, and stays null after a cancel.
     */
    private volatile boolean transcoding = false;
    private volatile boolean transcodeDone = false;
    private volatile Exception transcodeError;

    MediaTranscoder.Listener transcodeListener = new MediaTranscoder.Listener() {


        @Override
        public void onTranscodeProgress(double progress) {

        }

        @Override
        public void onTranscodeCompleted() {

            // Completion clears only transcoding and leaves transcodeDone false, so the polling
            // loop exits without throwing. The boolean from replaceOriginal is not used.
            replaceOriginal();
            transcoding = false;
        }

        @Override
        public void onTranscodeCanceled() {

            // A cancel sets transcodeDone with no error, so processVideo throws a
            // FileProcessingException that wraps a null cause.
            transcodeDone = true;
            transcoding = false;
        }

        @Override
        public void onTranscodeFailed(Exception e) {

            // The error is written before the flags, so a thread that sees transcodeDone as true
            // through the volatile read also sees the stored exception.
            transcodeError = e;
            transcodeDone = true;
            transcoding = false;
        }
    };

    public VideoProcessorImpl(FileRepository fileRepository) {

        this.fileRepository = fileRepository;
        metadataRetriever = new MediaMetadataRetriever();
    }

    @Override
    public void processVideo(String path) throws FileProcessingException {

        this.videoPath = path;

        boolean needTranscode = checkAspectRatio();
        if(needTranscode) {

            // startTranscode sets transcoding to true before the job starts, so the loop below is
            // entered even before any callback has fired.
            startTranscode();
            // Poll until the asynchronous transcode finishes
            while (transcoding) {

                try {

                    // An interrupt here is only printed, and polling goes on.
                    Thread.sleep(1000);

                } catch (InterruptedException e) {

                    e.printStackTrace();
                }

                if (transcodeDone) {

                    //transcoding 중 오류발생시
                    throw new FileProcessingException(transcodeError);
                }
            }
        }

    }

    private void startTranscode() throws FileProcessingException{

        transcodeDone = false;
        transcodeError = null;
        // The flags are reset before each job, so an end state left by an earlier run does not end
        // this poll at once.
        transcoding  = true;

        File src = new File(videoPath);
        outputFile = fileRepository.newTempMp4File();

        try {

            FileInputStream inputStream = new FileInputStream(src.getAbsolutePath());
            FileDescriptor fileDescriptor = inputStream.getFD();
            // 2000*1000 gives 2,000,000 bits per second for the format strategy. The transcoder
            // keeps working after this call returns and reports through transcodeListener.
            MediaTranscoder.getInstance().transcodeVideo(fileDescriptor, outputFile.getAbsolutePath(), new Supe720pFormatStrategy(2000*1000/*2mbps*/), transcodeListener);

        } catch (IOException e) {

            Timber.d("VideoProcessorImpl: %s", e.getMessage());
            throw new FileProcessingException(e);
        }

    }

    private boolean replaceOriginal() {

        File original = new File(videoPath);
        // Moves the transcoded file onto the original path, replacing the source video.
        boolean result = outputFile.renameTo(original);

        return result && outputFile.delete();
    }

    /**
     * Returns true only when the video is 16:9 and its short side is at least 720. It throws for
     * any other aspect ratio.
     */
    private boolean checkAspectRatio() throws FileProcessingException{

        metadataRetriever.setDataSource(videoPath);
        // The metadata values are strings. A null or non-numeric value throws
        // NumberFormatException rather than FileProcessingException.
        int width = Integer.valueOf(metadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.valueOf(metadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        int big;
        int small;
        // Ordering the sides this way lets one check cover both portrait and landscape videos.
        if (width >= height) {

            big = width;
            small = height;
        }
        else {

            big = height;
            small = width;
        }

        // Cross-multiplying tests big:small == 16:9 exactly in integers. For example, 1920x1080
        // gives 1920*9 = 17280 and 1080*16 = 17280, so it passes. 854x480 gives 7686 against 7680,
        // so it is rejected.
        if (big * 9 != small * 16) {

            String errorMessage = "This video is not 16:9, and is not able to transcode. (" + width + "x" + height + ")";
            throw new FileProcessingException(errorMessage);
        }

        // For example, 640x360 returns false and is left untouched, while 1280x720 (720 is not
        // below 720) returns true and is transcoded.
        if (small < 720) {

            return false;
        }

        return true;
    }
}
