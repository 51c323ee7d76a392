/*
 * Shows the user's transaction history as an endlessly scrolling list driven by
 * TransactionHistoryPresenter. When the view is created, the presenter supplies live Realm
 * results, which feed a TransactionAdapter, and a scroll listener asks the presenter for the next
 * page when the user scrolls down to the end of the list. The presenter reports back through the
 * view methods: onTransactionsLoaded refreshes the list and allows loading again, onNoMorePages
 * detaches the scroll listener, and empty-state, error and waiting calls go to the injected views
 * and behaviours.
 */
package com.dalrifen.supe.ui.settings.transaction;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.widget.LineDividerItemDecoration;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TransactionHistoryFragment extends BaseFragment implements TransactionHistoryView {

    public static final String TAG = TransactionHistoryFragment.class.getName();
    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.bottom_spinner) ProgressBar bottomProgressBar;
    @BindView(R.id.empty_state) TextView emptyState;
    @Inject ShowErrorBehaviour errorBehaviour;
    @Inject WaitingBehaviour waitingBehaviour;
    @Inject TransactionHistoryPresenter presenter;
    @Inject EventBus eventBus;

    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    private TransactionAdapter adapter;

    /**
     * Set when a page request starts and cleared in onTransactionsLoaded; it keeps repeated scroll
     * events from sending a second request while one is pending.
     */
    private boolean loadingMore = false;

    public static TransactionHistoryFragment newInstance() {
        return new TransactionHistoryFragment();
    }

    @Override
    protected void inject(UIComponent component) {
        component.injectTransactionHistoryFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter.getTransactions also starts the first page load when none is in progress, so
        // the adapter is created before any results arrive.
        adapter = new TransactionAdapter(getActivity(), presenter.getTransactions(), eventBus);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));
        mRecyclerView.setAdapter(adapter);
        addScrollListener();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.transaction_history_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.transaction_history;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(int textResId, Object... args) {
        errorBehaviour.showError(textResId, args);
    }

    @Override
    public void showErrorMessage(String error) {
        errorBehaviour.showErrorMessage(error);
    }

    @Override
    public void showWaiting() {
        waitingBehaviour.showWaiting();
    }

    @Override
    public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }

    @Override
    public void onTransactionsLoaded() {
        adapter.notifyDataSetChanged();
        bottomProgressBar.setVisibility(View.GONE);
        loadingMore = false;
    }

    @Override
    public void onNoMorePages() {
        removeScrollListener();
    }

    @Override
    public void showEmptyState() {
        emptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        emptyState.setVisibility(View.GONE);
    }

    /**
     * The listener is created once and cached, so removeScrollListener passes the same instance
     * that addScrollListener registered; a fresh instance would not be removed.
     */
    private RecyclerView.OnScrollListener getScrollListener() {
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                        if (!loadingMore) {
                            // The end is reached when the first visible position plus the visible
                            // count covers the total. For example, first visible 12 with 8 visible
                            // and 20 items gives 20 >= 20, which requests the next page.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                loadingMore = true;
                                // The bottom spinner stays visible until onTransactionsLoaded or
                                // removeScrollListener hides it.
                                bottomProgressBar.setVisibility(View.VISIBLE);
                                presenter.loadNextPage();
                            }
                        }
                    }
                }
            };
        }
        return scrollListener;
    }

    private void addScrollListener() {
        mRecyclerView.addOnScrollListener(getScrollListener());
    }

    private void removeScrollListener() {
        mRecyclerView.removeOnScrollListener(getScrollListener());
        // The spinner is hidden here too, since no further page will come to hide it.
        bottomProgressBar.setVisibility(View.GONE);
    }
}
