/*
 * Screen contract for the settings presenter: show an int message or an account, navigate to
 * login, and inherit error and waiting display.
 */
package com.dalrifen.supe.ui.settings;

import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface SettingsView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void showMessage(int message);

    void showAccount(Account account);

    void navigateToLogin();

}
