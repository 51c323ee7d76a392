// Stand-in for com.google.android.gms.safetynet.SafetyNet (play-services-safetynet, served only by Google's
// repository): the entry point to the attestation API. setFailedDevice(true) is the stand-in's own switch for a
// test to make every later attestation report a device that fails integrity.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {

    private static volatile boolean failedDevice;

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }

    /** Stand-in only: when true, attestations report basicIntegrity and ctsProfileMatch false. */
    public static void setFailedDevice(boolean failed) {
        failedDevice = failed;
    }

    static boolean isFailedDevice() {
        return failedDevice;
    }
}
