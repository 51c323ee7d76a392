package com.dalrifen.supe.ui.inbox.publishers.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.PublishersMessagesViewModel;

public class PublisherCustomView extends LinearLayout {

    private long publisherId;

    @BindView(R.id.username_text_view)
    TextView mUsernameTextView;
    @BindView(R.id.username_bold_text_view)
    TextView mUsernameBoldTextView;
    @BindView(R.id.message_stub_text_view)
    TextView mSubTextTextView;
    @BindView(R.id.tips_text_view)
    TextView mTipsTextView;
    @BindView(R.id.avatar_image_view)
    SimpleDraweeView mAvatarImageView;
    @BindView(R.id.unread_messages_dot)
    View mUnreadMessagesDot;
    @BindView(R.id.time_remaining)
    TextView mTimeRemaining;

    private PublisherCellListener publisherListener;

    @OnClick(R.id.avatar_image_view)
    public void imageUserClicked() {
        publisherListener.onAvatarClicked(publisherId);
    }

    public PublisherCustomView(Context context) {
        super(context);
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.view_publisher, this);
        ButterKnife.bind(this);

        setOnClickListener(view -> notifyCellClicked());
    }

    public void notifyCellClicked() {
        publisherListener.onCellClicked(publisherId);
    }

    public void setPublisherListener(PublisherCellListener publisherListener) {
        this.publisherListener = publisherListener;
    }

    public void bind(PublishersMessagesViewModel item) {
        this.publisherId = item.getUserId();
        mUsernameTextView.setText(item.getLastError());
        mUsernameBoldTextView.setText(item.getLastError());
        mAvatarImageView.setImageURI(item.getProfileImageUrl());
        mSubTextTextView.setText(item.getCaption());
        mTimeRemaining.setText(item.getFormattedTime());

        setTextStyle(item);
        setUnreadState(item.isRead());
        setTipsState(item.isRetried(), item.getRetryCountText());
    }

    private void setUnreadState(boolean isUnread) {
        if (isUnread) {
            mUnreadMessagesDot.setVisibility(VISIBLE);
            mUsernameBoldTextView.setVisibility(VISIBLE);
            mUsernameTextView.setVisibility(GONE);
        } else {
            mUnreadMessagesDot.setVisibility(INVISIBLE);
            mUsernameBoldTextView.setVisibility(GONE);
            mUsernameTextView.setVisibility(VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTipsState(boolean hasTips, String tipsTextMsg) {
        if (hasTips) {
            mTipsTextView.setVisibility(VISIBLE);
            mTipsTextView.setText(tipsTextMsg);
        } else {
            mTipsTextView.setVisibility(GONE);
        }
    }

    private void setTextStyle(PublishersMessagesViewModel item) {
        setNameColor(item);
        setStubTextTypeface(item);
        setSubTextColor(item);
    }

    private void setSubTextColor(PublishersMessagesViewModel item) {
        int color = ContextCompat.getColor(getContext(), R.color.black);
        if (item.isPlaceholder()) {
            color = ContextCompat.getColor(getContext(), R.color.grayDark);
        }

        mSubTextTextView.setTextColor(color);
    }

    private void setNameColor(PublishersMessagesViewModel item) {
        int color = ContextCompat.getColor(getContext(), R.color.black);

        if (item.isSettled()) {
            color = ContextCompat.getColor(getContext(), R.color.grayDarker);
        }
        mUsernameTextView.setTextColor(color);
        mUsernameBoldTextView.setTextColor(color);
    }

    private void setStubTextTypeface(PublishersMessagesViewModel item) {
        int type = 0;

        // Falls through on purpose: NORMAL and NOT_READY end up bold italic, WITH_MESSAGES bold
        switch (item.getCaptionStatus()) {
            case NORMAL:
            case NOT_READY:
                type = Typeface.ITALIC;
            case WITH_MESSAGES:
                type++;
        }
        mSubTextTextView.setTypeface(mSubTextTextView.getTypeface(), type);
    }

    public interface PublisherCellListener {
        void onAvatarClicked(long publisherId);

        void onCellClicked(long publisherId);
    }


}
