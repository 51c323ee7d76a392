/*
 * Shows the direct-message variant of the inbox message list. A static factory stores a user id in
 * the arguments, and onCreate copies it into the inherited groupId field and fixes recipientType
 * to direct. The remaining overrides hand the base fragment its presenter, list adapter and
 * carousel fragment. The presenter field is filled by injectComponent through the UI component,
 * and getBasePresenter returns that same object via getListPresenter, so neither should be read
 * before injection.
 */
package com.dalrifen.supe.ui.inbox.messages_list.direct;

import android.os.Bundle;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.direct.DirectMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListAdapter;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.common.DefaultMessagesListAdapter;

import io.realm.RealmResults;

public class DirectMessagesListFragment extends AbstractMessagesListFragment {

    public final static String FRAGMENT_TAG = DirectMessagesListFragment.class.getName();

    /**
     * Package-private so DirectMessagesListFragment_MembersInjector can assign it; it stays null
     * until injectComponent has run.
     */
    DirectMessagesListPresenter presenter;

    @Override
    protected BasePresenter getBasePresenter() {
        return getListPresenter();
    }

    public static DirectMessagesListFragment newInstance(long userId) {
        DirectMessagesListFragment fragment = new DirectMessagesListFragment();
        Bundle args = new Bundle();
        // The key "userId" must match the one read back in onCreate.
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, groupId keeps whatever value the base class gave it.
        if (getArguments() != null) {
            groupId = getArguments().getLong("userId");
        }
        recipientType = MessageRecipientType.direct;
    }

    @Override
    protected AbstractMessagesListAdapter createAdapter(RealmResults<Message> allUnreadMessagesGroupedBySender, String s, boolean b, boolean b1) {
        return new DefaultMessagesListAdapter(getActivity(), allUnreadMessagesGroupedBySender, s);
    }

    @Override
    protected AbstractMessagesListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    protected AbstractMessagesCarouselFragment createCarouselFragment(long userId, String groupId) {

        // Builds the carousel for a chosen entry by passing both ids straight to
        // DirectMessagesCarouselFragment.newInstance.
        return DirectMessagesCarouselFragment.newInstance(userId, groupId);
    }

    @Override
    protected void injectComponent(UIComponent uiComponent) {
        uiComponent.injectDirectMessagesListFragment(this);
    }
}
