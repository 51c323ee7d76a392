/*
 * Lists the users matching a typed query and pages more results in as the list is scrolled to its
 * end. The keyboard's search action calls search, which resets the paging state and swaps the
 * adapter's data for the presenter's new results. The scroll listener asks the presenter for the
 * next page, and a NoMorePagesEvent from the event bus stops further requests. Errors, waiting,
 * keyboard and empty state are handed to injected behaviours.
 */
package com.dalrifen.supe.ui.discover.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.repository.discover.GetSearchUsersJob;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.discover.DiscoverAdapter;
import com.dalrifen.supe.ui.discover.DiscoveryType;
import com.dalrifen.supe.ui.userprofile.UserFragment;
import com.dalrifen.supe.ui.widget.LineDividerItemDecoration;
import com.dalrifen.supe.util.DisplayUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment implements SearchView, DiscoverAdapter.OnItemClickListener {

    public static final String TAG = SearchFragment.class.getSimpleName();

    @BindView(R.id.search_input) EditText mSearchInput;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    @Inject SearchPresenter presenter;
    @Inject ShowErrorBehaviour showErrorBehaviour;
    @Inject WaitingBehaviour waitingBehaviour;
    @Inject KeyboardBehaviour keyboardBehaviour;
    @Inject EmptyStateBehaviour emptyStateBehaviour;
    @Inject EventBus eventBus;

    private DiscoverAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * True from each new search until a NoMorePagesEvent arrives for it.
     */
    private boolean hasMorePages;
    /**
     * Item count at the time of the last page request. -1 means no request has been made yet for
     * the current query, so the first scroll to the end always qualifies.
     */
    private int loadMoreItemCount = -1;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));

        Activity activity = getActivity();
        // The first results come from whatever text is in the input when the view is created;
        // getWidthDp gives the adapter the screen width in dp.
        adapter = new DiscoverAdapter(activity, presenter.search(mSearchInput.getText().toString()), presenter, DiscoveryType.discover, getWidthDp(activity));
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A page is requested only when scrolling down, with the last item visible, and
                // with more items than at the previous request. Example: with 20 items, the first
                // scroll to position 19 records 20 and calls loadMore. Further scrolls at 20 items
                // do nothing until the new page makes 40; after that, reaching position 39 asks
                // again.
                if (hasMorePages && dy > 0 && adapter.getItemCount() > loadMoreItemCount
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadMoreItemCount = adapter.getItemCount();
                    presenter.loadMore();
                }
            }
        });
    }

    /**
     * Searches the users for the query and shows what is found.
     */
    public void search(String query) {
        // The paging state is reset before the new results are set, so the new query pages from
        // its start.
        keyboardBehaviour.hideKeyboard();
        hasMorePages = true;
        loadMoreItemCount = -1;
        hideEmptyState();
        adapter.updateData(presenter.search(query));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so a NoMorePagesEvent posted while paused is not received
        // here.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        eventBus.unregister(this);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoMorePages(GetSearchUsersJob.NoMorePagesEvent event) {
        hasMorePages = false;
    }

    private float getWidthDp(Activity activity) {
        // Reads the full display width in pixels and converts it to dp with DisplayUtils.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return DisplayUtils.pxToDp(displaymetrics.widthPixels, activity);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.action_search);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.show();
    }

    @Override
    public void onItemClick(User user) {
        openUserProfile(user);
    }

    @Override
    public void openUserProfile(User user) {
        // The keyboard is hidden before the profile, keyed by username, replaces this screen.
        keyboardBehaviour.hideKeyboard();
        showFragment(UserFragment.newInstance(user.getUsername()), UserFragment.CANONICAL_NAME);
    }

    @Override
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        emptyStateBehaviour.showEmptyText(getString(R.string.search_empty_state));
    }

    @Override
    public void hideEmptyState() {
        emptyStateBehaviour.hideEmptyState();
    }

    @Override
    public void clearAdapter() {
        adapter.clearItems();
    }

    @Override
    public void showFollowConfirmation(String username) {
        // the deep-link follow prompt is shown by the Discover page only
    }

    @Override
    public void clearDeepLinkingState() {
        presenter.clearDeepLinking();
    }

    @Override
    public void showErrorMessage(int messageId, Object... messageArgs) {
        showErrorBehaviour.showErrorMessage(messageId, messageArgs);
    }

    @Override
    public void showErrorText(String message) {
        showErrorBehaviour.showErrorText(message);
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
    protected void injectDependencies(UIComponent component) {
        component.injectSearchFragment(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
