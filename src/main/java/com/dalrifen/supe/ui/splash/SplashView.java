/*
 * Screen contract the splash presenter drives: navigation targets, an active check,
 * required-version and config-error displays.
 */
package com.dalrifen.supe.ui.splash;

import com.dalrifen.supe.ui.IView;

public interface SplashView extends IView {

    void openLogin();
    void openHome();
    void openDeepLink();
    boolean isActive();
    void showRequiredVersion(int version);
    void showConfigError();
}
