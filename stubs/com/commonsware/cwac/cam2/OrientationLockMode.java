// Stand-in for com.commonsware.cwac.cam2.OrientationLockMode (CommonsWare's cwac-cam2, served only by CommonsWare's repository):
// the orientation the camera screen is locked to.
package com.commonsware.cwac.cam2;

public enum OrientationLockMode {
    PORTRAIT
}
