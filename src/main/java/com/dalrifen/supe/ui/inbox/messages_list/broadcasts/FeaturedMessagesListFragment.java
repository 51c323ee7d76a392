/*
 * Shows the featured message list for one ID, with the same structure as the broadcast list
 * fragment but with a featured recipient type, a featured carousel and its own presenter. There is
 * no factory here, so the caller must put the ID into the arguments under "userId" before onCreate
 * runs. The presenter is assigned only when inject passes this fragment to the UI component.
 */
package com.dalrifen.supe.ui.inbox.messages_list.broadcasts;

import android.os.Bundle;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.featured.FeaturedMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListAdapter;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.common.DefaultMessagesListAdapter;
import com.dalrifen.supe.ui.inbox.messages_list.common.MembershipMessagesListAdapter;

import io.realm.RealmResults;

public class FeaturedMessagesListFragment extends AbstractMessagesListFragment {

    public static final String className = FeaturedMessagesListFragment.class.getName();

    /**
     * Package-private so that FeaturedMessagesListFragment_MembersInjector in the same package can
     * assign it. It stays null until inject runs.
     */
    FeaturedMessagesListPresenter presenter;

    @Override
    protected BasePresenter getBasePresenter() {
        return getListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same "userId" key that BroadcastMessagesListFragment.newInstance writes.
        // Without arguments, groupId is left unchanged.
        if (getArguments() != null) {
            groupId = getArguments().getLong("userId");
        }
        // Always featured, regardless of arguments. It is later passed to
        // DefaultMessagesListAdapter.
        recipientType = MessageRecipientType.featured;
    }

    @Override
    protected AbstractMessagesListAdapter createAdapter(RealmResults<Message> messages,
            String startMessageId, boolean cropCircle, boolean membership) {
        // With membership set, the premium adapter receives cropCircle as its membership
        // parameter. Otherwise the default adapter receives this fragment's recipient type.
        if (membership) {
            return new MembershipMessagesListAdapter(getActivity(), messages, startMessageId, cropCircle);
        }

        return new DefaultMessagesListAdapter(getActivity(), messages, startMessageId, recipientType);
    }

    @Override
    protected AbstractMessagesListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    protected AbstractMessagesCarouselFragment createCarouselFragment(long userId, String messageIdNoSwipe) {
        return FeaturedMessagesCarouselFragment.newInstance(userId, messageIdNoSwipe);
    }

    @Override
    protected void inject(UIComponent uiComponent) {
        // Must run before the presenter getters are used, since it is the only place the presenter
        // field is filled.
        uiComponent.injectFeaturedMessagesListFragment(this);
    }
}
