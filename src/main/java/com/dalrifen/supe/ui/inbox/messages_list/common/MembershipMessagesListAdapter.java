/*
 * Renders message rows with the item_message_premium layout. On top of the base row binding, it
 * shows a background view only for enabled messages. The activity is passed straight to the base
 * class, unlike DefaultMessagesListAdapter, which switches to the application context.
 */
package com.dalrifen.supe.ui.inbox.messages_list.common;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListAdapter;

import io.realm.RealmResults;

public class MembershipMessagesListAdapter extends AbstractMessagesListAdapter<MembershipMessagesListAdapter.ViewHolder> {

    private final boolean membership;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_premium;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public MembershipMessagesListAdapter(FragmentActivity activity,
            RealmResults<Message> messages, String startMessageId, boolean membership) {
        // The true flag and start message ID go to the base constructor unchanged.
        super(activity, messages, true, startMessageId);
        this.membership = membership;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        Message message = getCollection().get(position);

        // Visibility is set on both branches because a reused holder would otherwise keep the last
        // row's background state. Enabled shows it, disabled hides it.
        if (message.isEnabled()) {
            viewHolder.mBackgroundView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBackgroundView.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends AbstractMessagesListAdapter.ViewHolder {
        /**
         * Package-private so the view binder can assign and clear it.
         */
        @BindView(R.id.background) View mBackgroundView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
