/*
 * View contract for the bio editor: error and waiting display from the behaviours, plus onBioSaved
 * as the success callback.
 */
package com.dalrifen.supe.ui.accountprofile;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface AccountEditBioView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void onBioSaved();
}
