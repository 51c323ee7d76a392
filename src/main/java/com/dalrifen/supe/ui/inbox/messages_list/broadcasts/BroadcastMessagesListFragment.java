/*
 * Shows the broadcast message list for one user ID by supplying the hooks that the shared
 * list-fragment base class calls. newInstance stores the ID under "userId", and onCreate copies it
 * into groupId and fixes the recipient type to broadcast. The base class then asks this fragment
 * for its presenter, an adapter and a carousel fragment. The presenter field is filled only
 * through inject, which hands the fragment to the UI component, so the field stays null until that
 * has run.
 */
package com.dalrifen.supe.ui.inbox.messages_list.broadcasts;

import android.os.Bundle;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListAdapter;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.common.DefaultMessagesListAdapter;
import com.dalrifen.supe.ui.inbox.messages_list.common.MembershipMessagesListAdapter;

import io.realm.RealmResults;

public class BroadcastMessagesListFragment extends AbstractMessagesListFragment {

    public static final String className = BroadcastMessagesListFragment.class.getName();
    /**
     * Package-private rather than private so that BroadcastMessagesListFragment_MembersInjector,
     * in the same package, can assign it directly.
     */
    BroadcastMessagesListPresenter presenter;

    @Override
    protected BasePresenter getBasePresenter() {
        // The base presenter and the list presenter are the same injected object, so both getters
        // return null before injection.
        return getListPresenter();
    }

    /**
     * The ID goes into the fragment arguments, which Android restores when the fragment is
     * re-created, so onCreate can read it again under the same "userId" key.
     */
    public static BroadcastMessagesListFragment newInstance(long userId) {
        BroadcastMessagesListFragment fragment = new BroadcastMessagesListFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, for example after a plain constructor call, groupId keeps
        // whatever value the base class gave it. recipientType is still set below.
        if (getArguments() != null) {
            groupId = getArguments().getLong("userId");
        }
        recipientType = MessageRecipientType.broadcast;
    }

    @Override
    protected AbstractMessagesListAdapter createAdapter(RealmResults<Message> messages,
            String startMessageId, boolean cropCircle, boolean membership) {
        // The membership flag picks the premium-style adapter, and cropCircle is handed to that
        // adapter's membership parameter. recipientType reaches only the default adapter.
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
        return BroadcastMessagesCarouselFragment.newInstance(userId, messageIdNoSwipe);
    }

    @Override
    protected void inject(UIComponent uiComponent) {
        // The component assigns the presenter field, so this must run before getListPresenter or
        // getBasePresenter is relied on.
        uiComponent.injectBroadcastMessagesListFragment(this);
    }
}
