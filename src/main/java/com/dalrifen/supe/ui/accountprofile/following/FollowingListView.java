/*
 * Defines what the presenter calls on the screen: the empty-state, error and waiting behaviours
 * plus notifyDataChanged, which redraws the list after new data arrives.
 */
package com.dalrifen.supe.ui.accountprofile.following;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface FollowingListView extends IView, EmptyStateBehaviour, ShowErrorBehaviour, WaitingBehaviour {

    void notifyDataChanged();

}
