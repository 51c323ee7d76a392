// Stand-in for com.commonsware.cwac.cam2.SupeCameraActivity, the app's fork of cwac-cam2's CameraActivity kept in the
// library's package (missing from the first commit): the camera screen and the IntentBuilder that starts it.
package com.commonsware.cwac.cam2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class SupeCameraActivity extends AbstractSupeCameraActivity {

    public static class IntentBuilder {

        private final Intent result;

        public IntentBuilder(Context context) {
            result = new Intent(context, SupeCameraActivity.class);
        }

        public IntentBuilder imageTo(File f) {
            result.putExtra(EXTRA_IMAGE_OUTPUT, Uri.fromFile(f));
            return this;
        }

        public IntentBuilder videoTo(File f) {
            result.putExtra(EXTRA_VIDEO_OUTPUT, Uri.fromFile(f));
            return this;
        }

        public IntentBuilder skipConfirm() {
            result.putExtra(EXTRA_CONFIRM, false);
            return this;
        }

        public IntentBuilder orientationLockMode(OrientationLockMode mode) {
            result.putExtra(EXTRA_ORIENTATION_LOCK_MODE, mode);
            return this;
        }

        public IntentBuilder facing(Facing facing) {
            result.putExtra(EXTRA_FACING, facing);
            return this;
        }

        public IntentBuilder forceEngine(CameraEngine.ID engineId) {
            result.putExtra(EXTRA_FORCE_ENGINE, engineId);
            return this;
        }

        public IntentBuilder quality(Quality q) {
            result.putExtra(EXTRA_QUALITY, q);
            return this;
        }

        public IntentBuilder updateMediaStore() {
            result.putExtra(EXTRA_UPDATE_MEDIA_STORE, true);
            return this;
        }

        public IntentBuilder flashModes(FlashMode[] modes) {
            result.putExtra(EXTRA_FLASH_MODES, modes);
            return this;
        }

        public IntentBuilder cameraType(CameraType type) {
            result.putExtra(EXTRA_CAMERA_TYPE, type);
            return this;
        }

        public IntentBuilder forceOnlyFeature(CameraType type) {
            result.putExtra(EXTRA_FORCE_ONLY_FEATURE, type);
            return this;
        }

        public Intent build() {
            return result;
        }
    }
}
