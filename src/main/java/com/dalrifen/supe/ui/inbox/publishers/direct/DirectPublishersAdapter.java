/*
 * Feeds a RecyclerView with direct publisher rows. It holds the raw metadata list and maps each
 * row through the shared mapper only when it is bound, so scrolling a row back into view maps it
 * again. Cells are PublisherCustomView instances built in code with full width and wrapped height.
 * Each cell gets the click listener that is current when the cell is created.
 */
package com.dalrifen.supe.ui.inbox.publishers.direct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.PublisherMessageMapper;
import com.dalrifen.supe.ui.inbox.publishers.view.PublisherCustomView;

import java.util.ArrayList;
import java.util.List;

class DirectPublishersAdapter extends RecyclerView.Adapter {
    private final PublisherMessageMapper mapper;
    /**
     * Starts empty, so the item count is 0 until setItems is called.
     */
    private List<PublishersMessagesMetadata> metadatas = new ArrayList<>();
    private PublisherCustomView.PublisherCellListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns PublisherViewHolder.
        bind((PublisherViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPublisherViewHolder(parent, viewType);
    }

    DirectPublishersAdapter(PublisherMessageMapper mapper) {
        this.mapper = mapper;
    }
    @Override
    public int getItemCount() {
        return metadatas.size();
    }


    public PublisherViewHolder createPublisherViewHolder(ViewGroup parent, int viewType) {
        PublisherCustomView view = new PublisherCustomView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is attached only here, at creation. setListener must therefore run before
        // the first cells are made, or those cells keep a null or older listener.
        view.setPublisherListener(listener);
        return new PublisherViewHolder(view);
    }
    public void bind(PublisherViewHolder holder, int position) {
        PublishersMessagesMetadata metadata = metadatas.get(position);
        holder.view.bind(mapper.map(metadata));
    }

    /**
     * Stores the caller's list reference rather than a copy and redraws every row.
     */
    public void setItems(List<PublishersMessagesMetadata> items) {
        metadatas = items;
        notifyDataSetChanged();
    }

    void setListener(PublisherCustomView.PublisherCellListener listener) {
        this.listener = listener;
    }

    class PublisherViewHolder extends RecyclerView.ViewHolder {
        private final PublisherCustomView view;

        PublisherViewHolder(View itemView) {
            super(itemView);
            view = (PublisherCustomView) itemView;
        }
    }
}
