/*
 * Tells whether the app holds given dangerous permissions by comparing
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED. It also tells whether the platform
 * asks for such permissions at run time, which is the case at API 23 (M) and later.
 */
package com.dalrifen.supe.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks (Android 6.0 and later ask for dangerous permissions at run time).
 */
public class PermissionsUtils {

    private static boolean permissionRequestPending;

    public static boolean requiresRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isPermissionRequestPending() {
        return permissionRequestPending;
    }

    /**
     * Reports location as missing only when both coarse and fine location are denied; holding
     * either one counts as having location.
     */
    public static boolean isLocationPermissionMissing(Context context) {
        return isMissing(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && isMissing(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean needsCameraPermission(Context context) {
        return isMissing(context, Manifest.permission.CAMERA);
    }

    public static boolean needsAudioPermission(Context context) {
        return isMissing(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean needsStoragePermission(Context context) {
        return isMissing(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean isMissing(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
