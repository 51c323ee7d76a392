/*
 * Renders message rows with the item_message layout. After the base class binds the common parts
 * of a row, onBindViewHolder fills three optional parts from the message at that position: an
 * attempts counter, a reply icon and a position tip. Each helper sets visibility on both branches
 * because a holder is reused for other messages and would otherwise keep the previous row's state.
 * Its view fields are assigned by its view binder through their resource IDs.
 */
package com.dalrifen.supe.ui.inbox.messages_list.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListAdapter;

import io.realm.OrderedRealmCollection;

public class DefaultMessagesListAdapter extends AbstractMessagesListAdapter<DefaultMessagesListAdapter.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public DefaultMessagesListAdapter(Context context, OrderedRealmCollection<Message> data, String startMessageId) {
        // Passes the application context instead of the caller's context, and passes the true flag
        // and start message ID through unchanged to the base constructor.
        super(context.getApplicationContext(), data, true, startMessageId);
    }

    public DefaultMessagesListAdapter(Context context, OrderedRealmCollection<Message> data, String startMessageId,
            MessageRecipientType messageRecipientType) {
        super(context.getApplicationContext(), data, true, startMessageId, messageRecipientType);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The base binding runs first. The message is then read from the same collection by
        // position.
        super.onBindViewHolder(viewHolder, position);
        Message item = getCollection().get(position);
        bindCoins(item, viewHolder);
        bindReplyIcon(item, viewHolder);
        bindTip(item, viewHolder);
    }

    private void bindCoins(Message item, ViewHolder viewHolder) {
        // Shown only when there are attempts and the message is enabled. Example: 3 attempts on an
        // enabled message shows "3"; 0 attempts, or a disabled message, hides the whole container.
        if (item.getAttempts() > 0 && item.isEnabled()) {
            viewHolder.coinsTextView.setText(String.valueOf(item.getAttempts()));
            viewHolder.coinsView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.coinsView.setVisibility(View.GONE);
        }
    }

    private void bindReplyIcon(Message item, ViewHolder viewHolder) {
        // The reply, publisher_reply and subscriber_reply types show the icon; every other
        // recipient type hides it.
        switch (item.getRecipientType()) {
            case reply:
            case publisher_reply:
            case subscriber_reply:
                viewHolder.mIconReply.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.mIconReply.setVisibility(View.GONE);
                break;
        }
    }


    private void bindTip(Message item, ViewHolder viewHolder) {
        // Uses the message's own position value, not the adapter position. Example: 2 shows the
        // icon and the text "2"; 0 or a negative value hides both.
        if (item.getPosition() > 0) {
            viewHolder.mIconTip.setVisibility(View.VISIBLE);
            viewHolder.mTextTip.setVisibility(View.VISIBLE);
            viewHolder.mTextTip.setText(String.valueOf(item.getPosition()));
        } else {
            viewHolder.mIconTip.setVisibility(View.GONE);
            viewHolder.mTextTip.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends AbstractMessagesListAdapter.ViewHolder {
        /**
         * Package-private so the view binder in this package can assign and clear these fields.
         */
        @BindView(R.id.coins) TextView coinsTextView;
        @BindView(R.id.coins_container) ViewGroup coinsView;
        @BindView(R.id.icon_reply) ImageView mIconReply;
        @BindView(R.id.icon_tip) ImageView mIconTip;
        @BindView(R.id.text_tip) TextView mTextTip;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
