/*
 * Launches the camera for a new snap once the fragment's view is first created. It asks for the
 * camera, audio and storage permissions when any is missing, and lets CameraFeaturePresenter pick
 * the output files. startCamera then builds the camera intent. A denied permission closes the
 * activity instead of opening the camera.
 */
package com.dalrifen.supe.ui.sendmessage.sendmessage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.commonsware.cwac.cam2.AbstractSupeCameraActivity;
import com.commonsware.cwac.cam2.CameraEngine;
import com.commonsware.cwac.cam2.CameraType;
import com.commonsware.cwac.cam2.Facing;
import com.commonsware.cwac.cam2.FlashMode;
import com.commonsware.cwac.cam2.OrientationLockMode;
import com.commonsware.cwac.cam2.SupeCameraActivity;
import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.util.PermissionsUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * First screen of sending a snap: opens the camera, whose picture or video comes back to
 * {@link com.dalrifen.supe.ui.sendmessage.SendMessageActivity} (request code 1).
 */
public class SendMessageFragment extends BaseFragment implements CameraFeatureView {

    public static final String TAG = SendMessageFragment.class.getCanonicalName();

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PERMISSIONS = 1001;

    @Inject FileRepository fileRepository;
    @Inject CameraFeaturePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_message;
    }

    @Override
    protected void injectComponent(UIComponent component) {
        component.injectSendMessageFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on first creation, so recreating the fragment, for example after rotation, does not
        // launch the camera again.
        if (savedInstanceState == null) {
            openCamera();
        }
    }

    private void openCamera() {
        // On Android 6.0 and later, all three permissions are requested together as soon as any
        // one is missing; on earlier versions the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (PermissionsUtils.needsCameraPermission(getActivity()) || PermissionsUtils.needsAudioPermission(getActivity()) || PermissionsUtils.needsStoragePermission(getActivity()))) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
        } else {
            presenter.openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // A single denial finishes the whole activity; the camera opens only when no result is
            // a denial.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    getActivity().finish();
                    return;
                }
            }
            presenter.openCamera();
        }
    }

    @Override
    public boolean isViewAttached() {
        // isAdded turns false once the fragment is detached, which stops the presenter from
        // launching the camera for a screen that is gone.
        return isAdded();
    }

    @Override
    public void startCamera(final File imageFile, final File videoFile, final double videoTrimSeconds, final int millisAudioBitrate, final int iFrameInterval, final int videoMegabitsPerSecond) {
        // Builds the camera intent: the video and picture files, no confirmation step, portrait
        // lock, the back camera, the classic engine, low quality below Lollipop and high from
        // Lollipop on, media-store updates and four flash modes.
        SupeCameraActivity.IntentBuilder
                intentBuilder =
                new SupeCameraActivity.IntentBuilder(getActivity())
                        .videoTo(videoFile)
                        .skipConfirm()
                        .imageTo(imageFile)
                        .orientationLockMode(OrientationLockMode.PORTRAIT)
                        .facing(Facing.BACK)
                        .forceEngine(CameraEngine.ID.CLASSIC)
                        .quality(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? AbstractSupeCameraActivity.Quality.LOW : AbstractSupeCameraActivity.Quality.HIGH)
                        .updateMediaStore()
                        .flashModes(new FlashMode[]{FlashMode.AUTO, FlashMode.ALWAYS, FlashMode.OFF, FlashMode.TORCH})
                        .cameraType(CameraType.CAMERA);

        Intent cameraIntent = intentBuilder.build();
        // Started from the activity rather than the fragment, so the result arrives at the
        // activity's onActivityResult under request code 1.
        getActivity().startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }
}
