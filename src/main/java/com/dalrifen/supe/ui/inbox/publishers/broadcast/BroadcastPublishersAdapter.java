/*
 * Feeds a RecyclerView with publisher rows plus an optional outbox row at the top. A null entry at
 * index 0 of items stands for the outbox row; setItems inserts or removes it according to
 * outboxVisible. getItemViewType returns 0 for that slot, and createPublisherViewHolder builds an
 * OutboxCustomView for type 0 and a PublisherCustomView otherwise. Listeners are handed to each
 * view when it is created, so they must be set before the first row is laid out.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrifen.supe.ui.inbox.publishers.view.OutboxCustomView;
import com.dalrifen.supe.ui.inbox.publishers.view.PublisherCustomView;

import java.util.ArrayList;
import java.util.List;

class BroadcastPublishersAdapter extends RecyclerView.Adapter {

	private PublisherCustomView.PublisherCellListener publisherListener;
	private OutboxCustomView.OutBoxListener outboxListener;
	private List<PublishersMessagesViewModel> items = new ArrayList<>();
	private boolean outboxVisible;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder is a PublisherViewHolder, and its bind skips outbox views, so the null item
		// at index 0 never reaches a publisher cell.
		bindPublisherViewHolder((PublisherViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPublisherViewHolder(parent, viewType);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public PublisherViewHolder createPublisherViewHolder(ViewGroup parent, int viewType) {
		PublisherViewHolder viewHolder;
		switch (viewType) {
			case 0:
				OutboxCustomView outboxCustomView = new OutboxCustomView(parent.getContext());
				outboxCustomView.setListener(outboxListener);
				viewHolder = new PublisherViewHolder(outboxCustomView);
				break;
			default:
				PublisherCustomView publisherCustomView = new PublisherCustomView(parent.getContext());
				publisherCustomView.setPublisherListener(publisherListener);
				viewHolder = new PublisherViewHolder(publisherCustomView);
		}
		return viewHolder;
	}

	public void bindPublisherViewHolder(PublisherViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0 && outboxVisible) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * The given list is stored and changed in place rather than copied, so the caller's list gains
	 * or loses the leading null too.
	 */
	void setItems(List<PublishersMessagesViewModel> items) {
		this.items = items;

		// A null entry at position 0 stands for the outbox row
		if (outboxVisible) {
			this.items.add(0, null);
		} else {
			// Removes the leading null only when one is present, for example after the outbox is
			// hidden, so a list of real publishers is left untouched.
			if (getItemCount() > 0 && this.items.get(0) == null) {
				this.items.remove(0);
			}
		}

		notifyDataSetChanged();
	}

	void setPublisherListener(PublisherCustomView.PublisherCellListener publisherListener) {
		this.publisherListener = publisherListener;
	}

	void setOutboxListener(OutboxCustomView.OutBoxListener outboxListener) {
		this.outboxListener = outboxListener;
	}

	/**
	 * Reapplies the current list so the outbox slot appears or disappears at once.
	 */
	void setOutboxVisible(boolean outboxVisible) {
		this.outboxVisible = outboxVisible;

		setItems(items);
	}

	boolean isOutboxVisible() {
		return outboxVisible;
	}

	class PublisherViewHolder extends RecyclerView.ViewHolder {
		private final View view;

		PublisherViewHolder(View itemView) {
			super(itemView);
			// Each row fills the parent's width and sizes its height to its content, because the
			// custom views are built in code without layout params.
			itemView.setLayoutParams(new RecyclerView.LayoutParams(
					RecyclerView.LayoutParams.MATCH_PARENT,
					RecyclerView.LayoutParams.WRAP_CONTENT)
			);

			view = itemView;
		}

		public void bind(PublishersMessagesViewModel viewModel) {
			if (view instanceof PublisherCustomView) {
				((PublisherCustomView) view).bind(viewModel);
			}
		}
	}

}
