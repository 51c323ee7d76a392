/*
 * Shows one publisher's messages as rows backed by a Realm collection, hiding the ids kept in
 * removedMessageIds. Every position the RecyclerView uses indexes the filtered list that
 * getCollection rebuilds on each call, not the raw data. A swipe goes through removeAt to the
 * OnItemFromListRemovedUndoIt listener. removeItem asks OnItemRemoved to delete the message and
 * hides it only if the delete reports success. Taps report the message id to OnItemClickListener.
 */
package com.dalrifen.supe.ui.inbox.messages_list;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.util.DateUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The rows of the messages of one publisher: a thumbnail and the time of each message. Subclasses give
 * the row layout and its view holder and bind the rest of the row. A message swiped away is taken out
 * of the list here only; tapping a row opens the message.
 */
public abstract class AbstractMessagesListAdapter<VH extends AbstractMessagesListAdapter.ViewHolder>
        extends RealmRecyclerViewAdapter<Message, VH> {

    private final String startMessageId;
    private final MessageRecipientType recipientType;
    /**
     * Ids of messages deleted through removeItem. They stay hidden for the adapter's lifetime,
     * even while the Realm data still holds them.
     */
    private final Set<String> removedMessageIds = new HashSet<>();

    private OnItemClickListener onItemClickListener;
    private OnItemFromListRemovedUndoIt onItemFromListRemovedUndoIt;
    private OnItemRemoved onItemRemoved;

    public AbstractMessagesListAdapter(Context context, OrderedRealmCollection<Message> data, boolean autoUpdate,
            String startMessageId) {
        // Leaves the recipient type null, so getRecipientType returns null for adapters built this
        // way.
        this(context, data, autoUpdate, startMessageId, null);
    }

    public AbstractMessagesListAdapter(Context context, OrderedRealmCollection<Message> data, boolean autoUpdate,
            String startMessageId, MessageRecipientType recipientType) {
        super(context, data, autoUpdate);
        this.startMessageId = startMessageId;
        this.recipientType = recipientType;
    }

    public abstract int getLayoutId();

    public abstract VH newViewHolder(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        // The position indexes the filtered list: with data [a, b, c] and b removed, position 1
        // binds c.
        final Message message = getCollection().get(position);
        bindThumbnail(message.getAsset(), viewHolder);
        viewHolder.mTimeTextView.setText(DateUtil.formatRelativeTime(message.getDate()));
        // Highlights the row of the message the screen was opened at.
        viewHolder.itemView.setSelected(message.getId().equals(startMessageId));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The message captured here is the one bound to this row, so a tap reports
                    // that row's message id.
                    onItemClickListener.onItemClick(message.getId());
                }
            }
        });
    }

    private void bindThumbnail(Asset asset, VH viewHolder) {
        String thumbnailPath = asset != null ? asset.getThumbnailPath() : null;
        // Recycled rows would otherwise keep the previous message's thumbnail, so a missing asset
        // or path clears the image.
        if (thumbnailPath != null) {
            viewHolder.mThumbnailView.setImageURI(Uri.fromFile(new File(thumbnailPath)));
        } else {
            viewHolder.mThumbnailView.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // Each call walks the whole data to filter it.
        return getCollection().size();
    }

    /**
     * @return the messages shown: those of the data that were not swiped away
     */
    public List<Message> getCollection() {
        List<Message> messages = new ArrayList<>();
        OrderedRealmCollection<Message> data = getData();
        if (data != null) {
            for (Message message : data) {
                if (!removedMessageIds.contains(message.getId())) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    public Message getMessage(int position) {
        List<Message> messages = getCollection();
        // Out-of-range positions give null rather than throwing; removeAt relies on this.
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    public MessageRecipientType getRecipientType() {
        return recipientType;
    }

    /**
     * A row was swiped away: the listener decides whether its message goes (see {@link #removeItem(String)}).
     */
    public void removeAt(int position) {
        Message message = getMessage(position);
        // Without a listener nothing happens; the message is never removed here.
        if (message != null && onItemFromListRemovedUndoIt != null) {
            onItemFromListRemovedUndoIt.onSwipeRemove(message.getId());
        }
    }

    /**
     * Takes the message out of the list, if it is still there to be removed; otherwise puts its row back.
     */
    public void removeItem(String messageId) {
        try {
            // The id is hidden only when the delete reports success. A false result, a missing
            // OnItemRemoved or a DomainStorageException leaves the message in the list.
            if (onItemRemoved != null && onItemRemoved.deleteMessage(messageId)) {
                removedMessageIds.add(messageId);
            }
        } catch (DomainStorageException e) {
            Timber.e(e, "Could not remove message %s", messageId);
        }
        // Always refreshes, so a swiped row that was not removed is bound again and reappears.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemFromListRemovedUndoIt(OnItemFromListRemovedUndoIt onItemFromListRemovedUndoIt) {
        this.onItemFromListRemovedUndoIt = onItemFromListRemovedUndoIt;
    }

    public void setOnItemRemoved(OnItemRemoved onItemRemoved) {
        this.onItemRemoved = onItemRemoved;
    }

    public interface OnItemClickListener {
        void onItemClick(String messageId);
    }

    public interface OnItemFromListRemovedUndoIt {
        void onSwipeRemove(String messageId);
    }

    public interface OnItemRemoved {
        boolean deleteMessage(String messageId) throws DomainStorageException;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_thumbnail) SimpleDraweeView mThumbnailView;
        @BindView(R.id.message_time) TextView mTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
