/*
 * View contract for the phone-number step: loading and error display come from the two behaviour
 * interfaces, plus an inline invalid-number error and navigation to activation.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface RegisterPhoneNumberView extends IView, ShowErrorBehaviour, WaitingBehaviour {
    void showInvalidPhoneNumber();

    void openActivationScreen();
}
