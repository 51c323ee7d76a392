/*
 * Callbacks a screen provides for location: new coordinates, opening settings, and attachment
 * checks.
 */
package com.dalrifen.supe.ui.discover;

import com.dalrifen.supe.ui.IView;

public interface LocationView extends IView {
    void updateLocation(float latitude, float longitude);
    void openLocationSettings();
    boolean isAttached();
}
