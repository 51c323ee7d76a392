/*
 * Defines what AccountProfilePresenter can ask of its screen: show an account and drive the upload
 * progress ring, plus the error and waiting behaviours it inherits.
 */
package com.dalrifen.supe.ui.accountprofile;

import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface AccountProfileView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void showAccount(Account account);
    void setUploadProgress(int total);
    void hideUploadProgress();
    void showUploadProgress();
}
