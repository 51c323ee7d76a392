/*
 * Declares what a publishers screen must support: opening a publisher's messages, carousel or
 * profile, toggling a loading indicator, and the empty-state calls from EmptyStateBehaviour.
 */
package com.dalrifen.supe.ui.inbox.publishers;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;

public interface PublishersView extends IView, EmptyStateBehaviour {

	void showMessagesList(long publisherId);

	void showUserProfile(String companyName, long publisherId);

	void showMessagesCarousel(long publisherId);

	void showLoading();

	void hideLoading();
}
