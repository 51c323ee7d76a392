// Stand-in for com.commonsware.cwac.cam2.CameraEngine (cwac-cam2): the camera API a capture goes through; ID names
// the engine to force (CLASSIC = android.hardware.Camera). The stand-in camera has no device to drive.
package com.commonsware.cwac.cam2;

public abstract class CameraEngine {

    public enum ID {
        CLASSIC
    }
}
