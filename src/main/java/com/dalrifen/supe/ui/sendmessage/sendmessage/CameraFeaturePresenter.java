/*
 * Works out the camera settings and output files for a new capture and passes them to the view.
 */
package com.dalrifen.supe.ui.sendmessage.sendmessage;

import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.files.FileRepository;

import java.io.File;

/**
 * Opens the camera with the files a capture is written to and the video settings of the config.
 */
public class CameraFeaturePresenter {

    /**
     * These three values are passed to the camera unchanged; only the video length comes from the
     * config.
     */
    private static final int AUDIO_BITRATE = 128000;
    private static final int I_FRAME_INTERVAL = 1;
    private static final int VIDEO_MEGABITS_PER_SECOND = 2;

    private final CameraFeatureView view;
    private final ConfigRepository configRepository;
    private final FileRepository fileRepository;

    public CameraFeaturePresenter(CameraFeatureView view, ConfigRepository configRepository, FileRepository fileRepository) {
        this.view = view;
        this.configRepository = configRepository;
        this.fileRepository = fileRepository;
    }

    public void openCamera() {
        // When the view is not attached nothing happens, and no new files are requested.
        if (view.isViewAttached()) {
            File imageFile = fileRepository.newPictureFile();
            File videoFile = fileRepository.newMovieFile();
            // Converts the configured maximum length from milliseconds to seconds, for example
            // 15000 becomes 15.0. Dividing by a double keeps fractions such as 7.5.
            double videoTrimSeconds = configRepository.getVideoMaxLengthMs() / 1000d;
            view.startCamera(imageFile, videoFile, videoTrimSeconds, AUDIO_BITRATE, I_FRAME_INTERVAL, VIDEO_MEGABITS_PER_SECOND);
        }
    }
}
