/*
 * Screen side of CameraFeaturePresenter: reports whether it is attached, and launches the camera
 * with the output files and video settings.
 */
package com.dalrifen.supe.ui.sendmessage.sendmessage;

import com.dalrifen.supe.ui.IView;

import java.io.File;

public interface CameraFeatureView extends IView {

    boolean isViewAttached();

    void startCamera(File imageFile, File videoFile, double videoTrimSeconds, int millisAudioBitrate, int iFrameInterval, int videoMegabitsPerSecond);
}
