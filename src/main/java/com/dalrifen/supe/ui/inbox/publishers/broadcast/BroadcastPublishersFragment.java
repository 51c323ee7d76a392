/*
 * Shows one list of publishers for a broadcast type taken from its arguments, and sends user
 * actions to an injected BroadcastPublishersPresenter. The presenter calls back through the
 * BroadcastPublishersView methods. newInstance stores the type, onCreate reads it back (0 when
 * there are no arguments), and onViewCreated builds the adapter, hooks up pull-to-refresh and asks
 * the presenter to load. setMessages, showUploading and hideUploading control the adapter's outbox
 * row. Cell, avatar and outbox clicks open message, profile or outbox screens through
 * showFragment, and the parent pager calls search and refresh to filter or restore the list.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.BaseTabActivity;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.BroadcastMessagesListFragment;
import com.dalrifen.supe.ui.inbox.outbox.OutboxFragment;
import com.dalrifen.supe.ui.inbox.publishers.view.OutboxCustomView;
import com.dalrifen.supe.ui.inbox.publishers.view.PublisherCustomView;
import com.dalrifen.supe.ui.listeners.BackPressImpl;
import com.dalrifen.supe.ui.listeners.OnBackListener;
import com.dalrifen.supe.ui.userprofile.UserFragment;
import com.dalrifen.supe.ui.widget.LineDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class BroadcastPublishersFragment extends BaseFragment implements BroadcastPublishersView,
		OutboxCustomView.OutBoxListener, PublisherCustomView.PublisherCellListener, OnBackListener {

	private BroadcastPublishersAdapter adapter;
	@Inject BroadcastPublishersPresenter presenter;
	@Inject EmptyStateBehaviour emptyStateBehaviour;
	@BindView(R.id.publishers_list) RecyclerView inboxRecyclerView;
	@BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;

	private int broadcastType;

	@Override
	protected BasePresenter getBasePresenter() {
		return getPresenter();
	}

	/**
	 * The type travels in the arguments bundle, so it comes back with the fragment after
	 * recreation.
	 */
	public static BroadcastPublishersFragment newInstance(int broadcastType) {
		Bundle args = new Bundle();
		args.putInt("BROADCAST_TYPE_EXTRA", broadcastType);
		BroadcastPublishersFragment fragment = new BroadcastPublishersFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void injectComponent(UIComponent component) {
		component.injectBroadcastPublishersFragment(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		broadcastType = 0;
		if (getArguments() != null) {
			broadcastType = getArguments().getInt("BROADCAST_TYPE_EXTRA");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupRecyclerView();

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.refresh();
			}
		});

		presenter.loadPublishers(broadcastType);

		// Requires the host activity to be a BaseTabActivity; with any other host this cast
		// throws.
		BaseTabActivity tabActivity = (BaseTabActivity) getActivity();
		tabActivity.setTabLayoutVisible(true);
	}

	private void setupRecyclerView() {
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

		adapter = new BroadcastPublishersAdapter();
		adapter.setPublisherListener(this);
		adapter.setOutboxListener(this);
		inboxRecyclerView.setAdapter(adapter);

		inboxRecyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));
		inboxRecyclerView.setLayoutManager(layoutManager);
		// Watches downward scrolling so the presenter can stop fetching once the last row is
		// reached.
		inboxRecyclerView.addOnScrollListener(new MyOnScrollListener(layoutManager));
	}

	@Override
	protected void configureActionBar(ActionBar actionBar) {
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
	}

	protected BroadcastPublishersPresenter getPresenter() {
		return presenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_broadcast_publishers;
	}

	@Override
	public void showEmptyState() {
		showMessage(getString(R.string.inbox_empty));
	}

	@Override
	public void showMessage(String message) {
		emptyStateBehaviour.showMessage(message);
	}

	@Override
	public void showFormattedMessage(int message, Object... formatArgs) {
		emptyStateBehaviour.showFormattedMessage(message, formatArgs);
	}

	@Override
	public void hideEmptyState() {
		emptyStateBehaviour.hideEmptyState();
	}

	@Override
	public void setMessages(List<PublishersMessagesViewModel> publishers, boolean hasOutboxMessages) {
		adapter.setOutboxVisible(hasOutboxMessages);
		adapter.setItems(publishers);
	}

	@Override
	public void showNoSearchResults() {
		showMessage(getString(R.string.no_publishers_found));
	}

	@Override
	public void showLoading() {
		swipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void hideLoading() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void showUploading() {
		// The guard matters because setOutboxVisible(true) reapplies setItems, which would insert
		// another null slot into a list that already has one.
		if (!adapter.isOutboxVisible()) {
			adapter.setOutboxVisible(true);
		}
	}

	@Override
	public void hideUploading() {
		adapter.setOutboxVisible(false);
	}

	@Override
	public void showMessagesList(long companyId) {
		BroadcastMessagesListFragment messageListFragment = BroadcastMessagesListFragment.newInstance(companyId);
		showFragment(messageListFragment, BroadcastMessagesListFragment.className);
	}

	@Override
	public void showMessagesCarousel(long companyId) {
		Fragment fragment = BroadcastMessagesCarouselFragment.newInstance(companyId, null);
		showFragment(fragment, AbstractMessagesCarouselFragment.TAG);
	}

	@Override
	public void showUserProfile(String userName, long userId) {
		UserFragment userFragment = UserFragment.newInstance(userName);
		showFragment(userFragment, UserFragment.CANONICAL_NAME);
	}

	@Override
	public void onAvatarClicked(long companyId) {
		presenter.openProfile(companyId);
	}

	@Override
	public void onCellClicked(long companyId) {
		presenter.openPublisher(companyId);
	}

	@Override
	public void onOutboxClicked() {
		OutboxFragment carousel = OutboxFragment.newInstance();
		showFragment(carousel, "outbox");
	}

	@Override
	public boolean onBackPressed2() {
		// Returns false while detached, so BackPressImpl only runs for an attached fragment.
		return isAdded() && new BackPressImpl(this).onBackPressed2();
	}

	public void search(String query) {
		// presenter is null until members are injected; a search from the pager before that point
		// does nothing.
		if (presenter != null) {
			presenter.search(query);
		}
	}

	public void refresh() {
		if (presenter != null) {
			presenter.clearSearch();
		}
	}

	private class MyOnScrollListener extends RecyclerView.OnScrollListener {

		/**
		 * These counts are refreshed on every downward scroll and are only read inside onScrolled.
		 */
		int visibleItemCount;
		int totalItemCount;
		int firstVisibleItem;

		private final LinearLayoutManager layoutManager;

		MyOnScrollListener(LinearLayoutManager layoutManager) {
			this.layoutManager = layoutManager;
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			//Down the list
			if (dy > 0) {
				visibleItemCount = layoutManager.getChildCount();
				totalItemCount = layoutManager.getItemCount();
				firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

				// Example: 5 visible rows starting at position 15 of 20 items gives 5 + 15 >= 20,
				// so the last row is on screen and stopFetch runs.
				if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
					presenter.stopFetch();
				}
			}
		}

	}
}
