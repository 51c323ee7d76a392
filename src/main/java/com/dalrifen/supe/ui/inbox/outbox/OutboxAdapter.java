/*
 * Keeps its own list of outbox view models. Each row holder shows progress, a thumbnail from the
 * model's file and a status. Taps and swipes are passed on by message id to the one listener set
 * on the adapter.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of the outbox: a tap sends the message again, a swipe deletes it.
 */
class OutboxAdapter extends RecyclerView.Adapter<OutboxAdapter.OutboxViewHolder> {

    /**
     * The adapter's own copy of the rows. setItems replaces its contents, so later changes to the
     * caller's collection do not reach the list.
     */
    private final List<OutboxViewModel> items = new ArrayList<>();
    private OutboxItemListener listener;

    void setListener(OutboxItemListener listener) {
        this.listener = listener;
    }

    void setItems(Collection<OutboxViewModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    OutboxViewModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Removes the row and notifies the list before calling the listener, so the row disappears
     * even when no listener is set. The message id is read from the removed item, and a position
     * outside the list throws.
     */
    void onItemSwiped(int position) {
        OutboxViewModel item = items.remove(position);
        notifyItemRemoved(position);
        if (listener != null) {
            listener.delete(item.getMessageId());
        }
    }

    @Override
    public OutboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outbox, parent, false);
        return new OutboxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutboxViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    interface OutboxItemListener {
        void resend(String messageId);

        void delete(String messageId);
    }

    /**
     * An inner class rather than a static one, so that a click reaches the adapter's current
     * listener.
     */
    class OutboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Kept from the last bind so onClick knows which message to resend; it is null until the
         * holder is first bound.
         */
        String messageId;

        @BindView(R.id.outbox_item_progress) ProgressBar progressBar;
        @BindView(R.id.outbox_item_image) SimpleDraweeView image;
        @BindView(R.id.outbox_item_text) TextView text;

        OutboxViewHolder(View itemView) {
            super(itemView);
            // The annotated views are bound in the constructor, before any call to bind uses them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Progress, image and status are set on every bind because holders are reused for other
         * rows and would otherwise show the previous row's values.
         */
        void bind(OutboxViewModel model) {
            messageId = model.getMessageId();
            progressBar.setProgress(model.getProgressPercent());
            image.setImageURI(Uri.fromFile(new File(model.getFilePath())));
            text.setText(model.getStatusIconRes());
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.resend(messageId);
            }
        }
    }
}
