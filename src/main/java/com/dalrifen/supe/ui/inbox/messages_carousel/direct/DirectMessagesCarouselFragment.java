/*
 * Shows the carousel of direct messages from one user, starting at a chosen message. newInstance
 * puts the user id and the start message id into the arguments, and onCreate reads them back. The
 * base carousel fragment then gets those values, the recipient type and the injected presenter
 * through the overridden getters. Choosing a subscription in the dialog leads, through
 * onActivityResult, to the billing screen.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.direct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselPresenter;
import com.dalrifen.supe.ui.widget.SubscriptionDialogFragment;

import javax.inject.Inject;

public class DirectMessagesCarouselFragment extends AbstractMessagesCarouselFragment {

    public static final String FRAGMENT_TAG = DirectMessagesCarouselFragment.class.getSimpleName();
    private long userId;
    private String startMessageId;

    @Inject
    DirectMessagesCarouselPresenter presenter;

    public DirectMessagesCarouselFragment() {
        //do nothing
    }

    @Override
    protected BasePresenter getBasePresenter() {
        return getPresenter();
    }

    /**
     * The bundle keys must match the ones read in onCreate. Without arguments the fragment keeps
     * user id 0 and a null start message id.
     */
    public static DirectMessagesCarouselFragment newInstance(long userId, String startMessageId) {
        DirectMessagesCarouselFragment fragment = new DirectMessagesCarouselFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putString("startMessageId", startMessageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            userId = getArguments().getLong("userId");
            startMessageId = getArguments().getString("startMessageId");
        }
    }

    @Override
    public MessageRecipientType getRecipientType() {
        return MessageRecipientType.direct;
    }

    @Override
    protected long getUserId() {
        return userId;
    }

    @Override
    public String getStartMessageId() {
        return startMessageId;
    }

    @Override
    protected void inject(UIComponent component) {
        component.injectDirectMessagesCarouselFragment(this);
    }

    /**
     * Returns null until inject has run; getBasePresenter hands on this same value.
     */
    @Override
    protected AbstractMessagesCarouselPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showSubscriptionDialog() {
        SubscriptionDialogFragment fragment = SubscriptionDialogFragment.newInstance();
        // Request code 100 ties the dialog's result to the case in onActivityResult, so the two
        // numbers must change together.
        fragment.setTargetFragment(DirectMessagesCarouselFragment.this, 100);
        fragment.show(getFragmentManager().beginTransaction(), SubscriptionDialogFragment.TAG);
    }

    @Override
    public void showOnboarding() {
        // the onboarding belongs to the broadcast carousel
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Any other result code, such as a cancelled dialog, opens nothing.
                if (resultCode == Activity.RESULT_OK) {
                    BillingActivity.start(getContext(), true);
                }
                break;
        }
    }
}
