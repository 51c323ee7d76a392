// Stand-in for com.commonsware.cwac.cam2.Facing (CommonsWare's cwac-cam2, served only by CommonsWare's repository):
// which camera faces the subject.
package com.commonsware.cwac.cam2;

public enum Facing {
    BACK
}
