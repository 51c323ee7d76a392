/*
 * Turns one stored metadata row into an immutable row model, and is used by both the broadcast
 * presenter and the direct adapter. User id and avatar url are copied only when a user is
 * attached. Time is formatted relative to the timestamp, and the read and retry flags come from
 * their counts. The caption and the caption-status, settled and placeholder flags are derived from
 * the processed and due states and the message key.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

import android.content.Context;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.util.DateUtil;
import com.dalrifen.supe.util.StringUtils;

import java.util.Date;

import static com.dalrifen.supe.ui.inbox.publishers.broadcast.PublishersMessagesViewModel.CaptionStatus.NORMAL;
import static com.dalrifen.supe.ui.inbox.publishers.broadcast.PublishersMessagesViewModel.CaptionStatus.NOT_READY;
import static com.dalrifen.supe.ui.inbox.publishers.broadcast.PublishersMessagesViewModel.CaptionStatus.WITH_MESSAGES;

public class PublisherMessageMapper {
    private Context context;

    public PublisherMessageMapper(Context context) {
        this.context = context;
    }

    /**
     * Without a user, userId keeps the builder default 0 and the avatar url stays null.
     */
    public PublishersMessagesViewModel map(PublishersMessagesMetadata message) {
        PublishersMessagesViewModel.Builder builder = new PublishersMessagesViewModel.Builder();
        if (message.getUser() != null) {
            builder.setUserId(message.getUser().getUserId());
        }
        builder.setLastError(message.getLastError());
        if (message.getUser() != null && message.getUser().getProfileAsset() != null) {
            builder.setProfileImageUrl(message.getUser().getProfileAsset().getUrl());
        }
        builder.setFormattedTime(DateUtil.formatRelativeTime(new Date(message.getTimestamp())));
        // A retry count of 3 gives retried true and retry text "3"; a count of 0 gives false and
        // "0".
        builder.setRetried(message.getRetryCount() > 0);
        builder.setRead(message.getReadCount() > 0);
        builder.setRetryCountText(Integer.toString(message.getRetryCount()));
        String key = message.getMessageKey();
        // The message key is used as the caption when it is non-empty; otherwise the asset-type
        // label is used.
        builder.setCaption(StringUtils.isEmpty(key) ? describeAssetType(message.getAssetType()) : key);
        builder.setCaptionStatus(captionStatus(message));
        builder.setSettled(isSettled(message));
        builder.setPlaceholder(isPlaceholder(message));
        return builder.build();
    }

    /**
     * Only unprocessed, due rows with a key get a real status. For example, processed false, due
     * true, a key and readCount 2 give WITH_MESSAGES; readCount 0 gives NORMAL. Any processed row
     * gives NOT_READY.
     */
    private PublishersMessagesViewModel.CaptionStatus captionStatus(PublishersMessagesMetadata message) {
        if (!message.isProcessed() && message.isDue() && !StringUtils.isEmpty(message.getMessageKey())) {
            return (message.getReadCount()>0)?WITH_MESSAGES:NORMAL;
        } else {
            return NOT_READY;
        }
    }

    /**
     * True for a processed row, and also for an unprocessed row that is not yet due.
     */
    private boolean isSettled(PublishersMessagesMetadata message) {
        return message.isProcessed() || !message.isDue();
    }

    /**
     * True for a processed row or a row without a message key.
     */
    private boolean isPlaceholder(PublishersMessagesMetadata message) {
        String key = message.getMessageKey();
        return message.isProcessed() || StringUtils.isEmpty(key);
    }

    /**
     * UNKNOWN shares the picture label and any other constant returns null. A null type throws
     * NullPointerException from the switch.
     */
    private String describeAssetType(AssetType type) {
        String caption = null;
        switch(type) {

            case UNKNOWN:
            case IMAGE:
                caption = context.getString(R.string.assetType_picture);
                break;
            case VIDEO:
                caption = context.getString(R.string.assetType_video);
                break;
        }
        return caption;
    }
}
