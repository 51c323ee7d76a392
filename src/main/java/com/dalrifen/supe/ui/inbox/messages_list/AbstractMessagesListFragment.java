/*
 * Shows one group's messages in a scrolling list with pull-to-refresh, swipe gestures and
 * load-more on scroll, and leaves data work to a subclass-supplied presenter. When the view is
 * created, the list is set up and then loading starts. The presenter answers through the
 * MessagesListView methods, and the first setMessages call builds the adapter and wires the swipe
 * helper to it. Scrolling down to the last row asks for more messages. When the view is destroyed,
 * the swipe helper's references are released, and the adapter's listeners are pointed at
 * do-nothing callbacks so late adapter events don't reach a fragment without a view.
 */
package com.dalrifen.supe.ui.inbox.messages_list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.BaseTabActivity;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;

import io.realm.RealmResults;

public abstract class AbstractMessagesListFragment extends BaseFragment implements AbstractMessagesListAdapter.OnItemClickListener, AbstractMessagesListAdapter.OnItemFromListRemovedUndoIt, AbstractMessagesListAdapter.OnItemRemoved, MessagesListView {

    /**
     * Passed to the presenter and to the carousel. Nothing in this class assigns it or
     * recipientType, so both must be set before onViewCreated reads them.
     */
    protected long groupId;

    protected MessageRecipientType recipientType;

    /**
     * Do-nothing listeners that onDestroyView hands to the adapter in place of this fragment.
     */
    private NullAbstractMessagesListAdapterCallbacks nullCallbacks;

    @BindView(R.id.rvMessages)
    RecyclerView mMessagesRecyclerView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    private AbstractMessagesListAdapter adapter;

    private ActionBar actionBar;

    private SwipeCallback swipeCallback;

    @Override
    protected BasePresenter getBasePresenter() {
        return getListPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        getListPresenter().loadMessages(groupId);
        getTabActivity().setTabLayoutVisible(true);
    }

    /**
     * The ItemTouchHelper is built with no drag directions and both horizontal swipe directions.
     * SwipeCallback then narrows the swipe per row in getMovementFlags.
     */
    protected void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mMessagesRecyclerView.addOnScrollListener(new MyOnScrollListener(layoutManager));
        mMessagesRecyclerView.setLayoutManager(layoutManager);

        swipeCallback = new SwipeCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, recipientType);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(mMessagesRecyclerView);
        // The adapter isn't known yet, so SwipeCallback only gets it later in setMessages.
        swipeCallback.setReferences(mMessagesRecyclerView, getActivity(), getListPresenter());

        nullCallbacks = new NullAbstractMessagesListAdapterCallbacks();

        swipeRefreshLayout.setOnRefreshListener(() -> getListPresenter().refresh());
    }

    public BaseTabActivity getTabActivity() {
        // Throws ClassCastException if the host activity is not a BaseTabActivity.
        return ((BaseTabActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.show();
    }

    @Override
    public void showTitle(String title) {
        actionBar.setTitle(title);
    }

    protected abstract AbstractMessagesListPresenter getListPresenter();

    @Override
    public void removeItem(String groupId) {
        adapter.removeItem(groupId);
    }

    @Override
    public void setMessages(RealmResults<Message> messages, String title, boolean isSelected, boolean isEnabledFeatured) {
        if (adapter == null) {
            adapter = createAdapter(messages, title, isSelected, isEnabledFeatured);
            adapter.setOnItemClickListener(this);
            // swipeCallback is non-null only between setupRecyclerView and onDestroyView, so the
            // swipe listeners and the callback's adapter are wired only while the view exists.
            if (swipeCallback != null) {
                adapter.setOnItemFromListRemovedUndoIt((AbstractMessagesListAdapter.OnItemFromListRemovedUndoIt) this);
                adapter.setOnItemRemoved((AbstractMessagesListAdapter.OnItemRemoved) this);
                swipeCallback.setAdapter(adapter);
            }
            if (mMessagesRecyclerView.getAdapter() == null)
                mMessagesRecyclerView.setAdapter(adapter);
        }
    }

    protected abstract AbstractMessagesListAdapter createAdapter(RealmResults<Message> messages, String title, boolean isSelected, boolean isEnabledFeatured);

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openCarousel(String messageId) {
        showFragment(createCarouselFragment(groupId, messageId), AbstractMessagesCarouselFragment.TAG);
    }

    protected abstract AbstractMessagesCarouselFragment createCarouselFragment(long groupId, String messageId);

    @Override
    public void onDestroyView() {
        if (swipeCallback != null) {
            swipeCallback.release();
            swipeCallback = null;
        }
        if (adapter != null) {
            // Swapping in null-object listeners keeps the adapter from calling back into this
            // fragment. A delete request through it then throws DomainStorageException instead of
            // reaching the presenter.
            adapter.setOnItemClickListener((AbstractMessagesListAdapter.OnItemClickListener) nullCallbacks);
            adapter.setOnItemFromListRemovedUndoIt((AbstractMessagesListAdapter.OnItemFromListRemovedUndoIt) nullCallbacks);
            adapter.setOnItemRemoved((AbstractMessagesListAdapter.OnItemRemoved) nullCallbacks);
            // Clearing the field makes the next setMessages, after the view is recreated, build a
            // fresh adapter.
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(String messageId) {
        getListPresenter().onItemClick(messageId);
    }

    @Override
    public void onSwipeRemove(String messageId) {
        getListPresenter().onSwipeRemove(messageId);
    }

    @Override
    public boolean deleteMessage(String messageId) throws DomainStorageException {
        return getListPresenter().deleteMessage(messageId);
    }

    /**
     * Click and swipe-remove do nothing, and deleteMessage always throws.
     */
    private static class NullAbstractMessagesListAdapterCallbacks implements
            AbstractMessagesListAdapter.OnItemClickListener,
            AbstractMessagesListAdapter.OnItemFromListRemovedUndoIt,
            AbstractMessagesListAdapter.OnItemRemoved {

        @Override
        public void onItemClick(String messageId) {

        }

        @Override
        public void onSwipeRemove(String messageId) {

        }

        @Override
        public boolean deleteMessage(String messageId) throws DomainStorageException {
            throw new DomainStorageException("Null implementation");
        }
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Asks for more messages when a downward scroll shows the last row.
     */
    private class MyOnScrollListener extends RecyclerView.OnScrollListener {

        int visibleItemCount;

        int totalItemCount;

        int firstVisibleItem;

        private final LinearLayoutManager layoutManager;

        public MyOnScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) //check for scroll down
            {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // For example, with 5 rows visible, the first visible at position 15 and 20 in
                // total, 5 + 15 >= 20 calls loadMore. The check runs on each downward scroll event
                // while the end is in view, so it can fire more than once.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    getListPresenter().loadMore(groupId);
                }
            }
        }
    }
}
