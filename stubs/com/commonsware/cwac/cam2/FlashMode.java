// Stand-in for com.commonsware.cwac.cam2.FlashMode (CommonsWare's cwac-cam2, served only by CommonsWare's repository):
// the flash modes offered.
package com.commonsware.cwac.cam2;

public enum FlashMode {
    AUTO, ALWAYS, OFF, TORCH
}
