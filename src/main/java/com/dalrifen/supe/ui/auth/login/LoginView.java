/*
 * Callbacks LoginPresenter uses, adding field errors, error clearing and navigation to the error
 * and progress behaviours.
 */
package com.dalrifen.supe.ui.auth.login;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface LoginView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void showEmailError();

    void showPasswordError();

    void clearErrors();

    void openMainScreen();
}
