// Stand-in for com.commonsware.cwac.cam2.CameraType (CommonsWare's cwac-cam2, served only by CommonsWare's repository):
// which feature of the camera is used (CAMERA = still pictures).
package com.commonsware.cwac.cam2;

public enum CameraType {
    CAMERA
}
