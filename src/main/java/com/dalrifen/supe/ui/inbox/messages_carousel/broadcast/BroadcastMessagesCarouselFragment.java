/*
 * Broadcast version of the message carousel. newInstance puts the user id and start message id in
 * the arguments, onCreate reads them back, and the base class passes them to the presenter when
 * the view is created. After that the onboarding overlay appears unless the preferences say it was
 * already shown. The fragment also opens a subscription dialog with request code 100; when a
 * RESULT_OK result with that code comes back through onActivityResult, it opens BillingActivity.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselPresenter;
import com.dalrifen.supe.ui.widget.SubscriptionDialogFragment;

import javax.inject.Inject;

public class BroadcastMessagesCarouselFragment extends AbstractMessagesCarouselFragment {

    public static final String TAG = BroadcastMessagesCarouselFragment.class.getSimpleName();
    private long userId;
    private String startMessageId;

    @Inject
    BroadcastMessagesCarouselPresenter presenter;
    @BindView(R.id.onboarding)
    View mOnBoarding;

    @BindView(R.id.onboarding_button)
    Button mOnBoardingButton;

    public BroadcastMessagesCarouselFragment() {
        //do nothing
    }

    @Override
    protected BasePresenter getBasePresenter() {
        return getPresenter();
    }

    public static BroadcastMessagesCarouselFragment newInstance(long userId, String startMessageId) {
        BroadcastMessagesCarouselFragment fragment = new BroadcastMessagesCarouselFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putString("startMessageId", startMessageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, userId stays 0 and startMessageId stays null, so the presenter
        // chooses the start position through MessageStoryUtils.
        if (getArguments() != null) {
            userId = getArguments().getLong("userId");
            startMessageId = getArguments().getString("startMessageId");
        }
    }

    @Override
    public MessageRecipientType getRecipientType() {
        return MessageRecipientType.broadcast;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // checkOnboarding runs after super.onViewCreated has started the presenter, and it needs
        // the presenter field to be set.
        super.onViewCreated(view, savedInstanceState);

        checkOnboarding();

    }

    private void checkOnboarding() {
        // The request goes through the presenter, which calls back showOnboarding on this view.
        if (!presenter.isOnboardingShown()) {
            presenter.showOnboarding();
        }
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
        component.injectBroadcastMessagesCarouselFragment(this);
    }

    @Override
    protected AbstractMessagesCarouselPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showSubscriptionDialog() {
        SubscriptionDialogFragment fragment = SubscriptionDialogFragment.newInstance();
        // Request code 100 ties the dialog's result to the matching case in onActivityResult.
        fragment.setTargetFragment(BroadcastMessagesCarouselFragment.this, 100);
        fragment.show(getFragmentManager().beginTransaction(), SubscriptionDialogFragment.TAG);
    }

    @Override
    public void showOnboarding() {
        mOnBoarding.setVisibility(View.VISIBLE);
        // The flag is saved as soon as the overlay appears, not when it is dismissed, so leaving
        // without tapping the button still counts as shown.
        presenter.markOnboardingShown();
        mOnBoardingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnBoarding.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only RESULT_OK opens billing; any other result code or request code does nothing
                // beyond the super call.
                if (resultCode == Activity.RESULT_OK) {
                    BillingActivity.start(getContext(), true);
                }
                break;
        }
    }
}
