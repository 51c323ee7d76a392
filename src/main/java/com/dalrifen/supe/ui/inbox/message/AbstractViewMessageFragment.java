package com.dalrifen.supe.ui.inbox.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.BaseTabActivity;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.listeners.BackPressImpl;
import com.dalrifen.supe.ui.listeners.OnBackListener;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;
import com.dalrifen.supe.ui.widget.SubscriptionDialogFragment;
import com.dalrifen.supe.util.DisplayUtils;

import icepick.State;

/**
 * Full-screen viewer for one message. It shows the locked or unlocked state, caption, sender,
 * reply and follow controls, and forwards taps to the presenter that subclasses supply.
 */
public abstract class AbstractViewMessageFragment
        extends BaseFragment
        implements ViewMessageView, OnBackListener {

    public static final String TAG = AbstractViewMessageFragment.class.getSimpleName();

    protected BaseTabActivity activity;

    @BindView(R.id.caption_view)
    public View mCaptionView;
    @BindView(R.id.caption)
    TextView mCaptionTextView;
    @BindView(R.id.reply_button)
    Button mReplyButton;
    @BindView(R.id.reply_free_button)
    Button mReplyFreeButton;
    @BindView(R.id.imageview_user_avatar)
    SimpleDraweeView mImageViewUserAvatar;
    @BindView(R.id.userview)
    View mUserView;
    @BindView(R.id.textview_time_remaining)
    TextView mTimeRemainingTextView;
    @BindView(R.id.textview_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.unlock_button)
    Button mUnlockButton;
    @BindView(R.id.unlocked_view)
    ViewGroup mUnlockedView;
    @BindView(R.id.locked_view)
    protected ViewGroup mLockedView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.follow_button)
    Button mFollowButton;
    @BindView(R.id.progress_bar_following)
    ProgressBar mProgressBarFollowing;

    @State
    protected String mMessageId;

    @State
    protected int mHeight;

    protected boolean unlocked;

    protected boolean isBroadcastMessage;

    protected MessageRecipientType recipientType;

    @Inject
    ShowErrorBehaviour showErrorBehaviour;

    @Inject
    WaitingBehaviour waitingBehaviour;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public boolean onBackPressed2() {
        return new BackPressImpl(this).onBackPressed2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseTabActivity; any other context throws ClassCastException here.
        activity = (BaseTabActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the status bar and the tab layout while a message is shown.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        activity.setTabLayoutVisible(false);
    }

    @Override
    public void onDetach() {
        // Calls that use activity only work between onAttach and onDetach.
        activity = null;
        super.onDetach();
    }

    @Override
    public void showDownloadError() {
        Toast.makeText(activity, "Sorry! We couldn't download the message...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUnlockedState() {
        mLockedView.setVisibility(View.GONE);
        mUnlockedView.setVisibility(View.VISIBLE);

        // The follow button is shown only when the sender is not already followed; this method
        // never hides it.
        if (!getPresenter().isFollowing()) {
            mFollowButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onFollowClick() {
        AbstractViewMessagePresenter presenter = getPresenter();
        if (!presenter.isFollowing()) {
            presenter.followUser();
        }
    }

    @Override
    public void showLockedState() {
        mUnlockedView.setVisibility(View.GONE);
        mLockedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUnlockButtonText() {
        mUnlockButton.setText(R.string.unlock_all_messages);
    }

    @Override
    @SuppressLint("CommitTransaction")
    public void showSubscriptionDialog() {
        SubscriptionDialogFragment fragment = SubscriptionDialogFragment.newInstance();
        // Request code 100 is matched in onActivityResult, where an OK result opens billing.
        fragment.setTargetFragment(this, 100);
        fragment.show(getFragmentManager().beginTransaction(), SubscriptionDialogFragment.TAG);
    }

    @Override
    public void setCaptionOffset(float offset) {
        // Above three quarters of the offset, and only once the caption has a measured height, the
        // base height shrinks. Example: mHeight 1000, pad 60px, caption 100 gives 1000 − 60 − 50 =
        // 890 before multiplyScale applies the offset.
        int captionHeight = mCaptionView.getHeight();

        int height = mHeight;

        // near the bottom, keep the caption clear of the lower edge
        if (offset > 0.75 && captionHeight > 0) {
            int pad = (int) DisplayUtils.dpToPx(getResources().getDimension(R.dimen.space_xxlarge), activity);
            height = mHeight - pad - captionHeight / 2;
        }

        float captionY = DisplayUtils.multiplyScale(height, offset);
        mCaptionView.setY(captionY);
    }

    @Override
    public void showFollowingProgress() {
        // INVISIBLE keeps the button's space, so the layout does not shift while progress shows.
        mFollowButton.setVisibility(View.INVISIBLE);
        mProgressBarFollowing.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFollowingProgress() {
        mFollowButton.setVisibility(View.VISIBLE);
        mProgressBarFollowing.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFollowControls() {
        mFollowButton.setVisibility(View.INVISIBLE);
        mProgressBarFollowing.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the subscription dialog's request code is handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            BillingActivity.start(activity, true);
        }
    }

    @Override
    public void openBillingForMessage() {
        startActivity(BillingActivity.newIntent(activity));
    }

    @Override
    public void openSendMessage(String recipientId) {
        SendMessageActivity.start(activity, recipientId);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setReplyCount(int count) {
        // A positive count shows the paid reply button with the count. Zero or a negative count
        // shows the free reply button instead.
        if (count > 0) {
            mReplyButton.setVisibility(View.VISIBLE);
            mReplyFreeButton.setVisibility(View.GONE);
            mReplyButton.setText(String.format("%d   ", count));
        } else {
            mReplyButton.setVisibility(View.GONE);
            mReplyFreeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAvatarUri(String avatarUri) {
        mImageViewUserAvatar.setImageURI(avatarUri);
    }

    @Override
    public void setUserName(String userName) {
        mUserNameTextView.setText(userName);
    }

    @Override
    public void setTimeRemaining(String timeRemaining) {
        mTimeRemainingTextView.setText(timeRemaining);
    }

    @OnClick
    public void unlockMessage() {
        getPresenter().unlockMessage(mMessageId);
    }

    @Override
    public void hideReplyButtons() {
        mReplyButton.setVisibility(View.GONE);
        mReplyFreeButton.setVisibility(View.GONE);
    }

    @Override
    public void setCaption(String caption) {
        mCaptionView.setVisibility(View.VISIBLE);
        mCaptionTextView.setText(caption);
    }

    @Override
    public void setDownloadProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    @Override
    public void showError(int error, Object... args) {
        showErrorBehaviour.showError(error, args);
    }

    @Override
    public void showErrorMessage(String message) {
        showErrorBehaviour.showErrorMessage(message);
    }

    @OnClick
    public void onReply() {
        getPresenter().requestReply(mMessageId);
    }

    @Override
    protected void hideActionBar(ActionBar actionBar) {
        actionBar.hide();
    }

    @Override
    public void setUnlockCost(int messageCost) {
        // Puts the coin icon at the start of the button and clears the other drawable slots.
        mUnlockButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_coin_small, 0, 0, 0);
        mUnlockButton.setText(getString(R.string.unlock_with_karma_format, messageCost));
    }

    @Override
    public void openBillingForCoins() {
        startActivity(BillingActivity.newIntent(activity));
    }

    @Override
    public void showWaiting() {
        waitingBehaviour.showWaiting();
    }

    @Override
    public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }

    /**
     * Subclasses supply the presenter; it is called from createPresenter and on every tap.
     */
    protected abstract AbstractViewMessagePresenter getPresenter();
}
