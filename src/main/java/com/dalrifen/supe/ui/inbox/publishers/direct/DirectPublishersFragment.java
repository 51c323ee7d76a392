/*
 * Shows the direct-message publishers and relays user actions to DirectPublishersPresenter. The
 * presenter and emptyStateBehaviour fields are filled by injection, and the view fields by the
 * view binder. onViewCreated wires swipe-to-refresh, shows the tab bar, builds the recycler and
 * then asks the presenter to refresh. The menu's search item toggles a floating search view whose
 * query changes go to the presenter's search and clearSearch. Scrolling to the end asks the
 * presenter to fetch more. The presenter calls back to fill the adapter, show empty or error
 * states, and open the list, carousel or profile screens.
 */
package com.dalrifen.supe.ui.inbox.publishers.direct;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.BaseTabActivity;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.inbox.messages_carousel.direct.DirectMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_list.direct.DirectMessagesListFragment;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.PublisherMessageMapper;
import com.dalrifen.supe.ui.inbox.publishers.view.PublisherCustomView;
import com.dalrifen.supe.ui.userprofile.UserFragment;

import java.util.List;

public class DirectPublishersFragment extends BaseFragment implements DirectPublishersView, PublisherCustomView.PublisherCellListener {
    public static String FRAGMENT_TAG = "DirectPublishersFragment";

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView inboxRecyclerView;
    @BindView(R.id.search_view)
    FloatingSearchView floatingSearchView;

    /**
     * Package-private so the members injector can assign it.
     */
    DirectPublishersPresenter presenter;
    private DirectPublishersAdapter adapter;

    EmptyStateBehaviour emptyStateBehaviour;

    @Override
    protected BasePresenter getBasePresenter() {
        return getPresenter();
    }

    @Override
    protected void injectComponent(UIComponent component) {
        component.injectDirectPublishersFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called and the search item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A swipe calls onRefreshRequested, which is a different presenter call from the refresh
        // made when the view is created.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.onRefreshRequested();
        });
        ((BaseTabActivity) getActivity()).setTabLayoutVisible(true);

        // The adapter must exist before the presenter is asked to refresh, because showPublishers
        // writes into the adapter.
        setupRecyclerView();
        presenter.refresh();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        PublisherMessageMapper mapper = new PublisherMessageMapper(getContext());
        adapter = new DirectPublishersAdapter(mapper);
        // Set before the adapter is attached, so every cell it creates gets this fragment as its
        // listener.
        adapter.setListener(this);
        inboxRecyclerView.setAdapter(adapter);
        inboxRecyclerView.setLayoutManager(layoutManager);
        inboxRecyclerView.addOnScrollListener(new MyOnScrollListener(layoutManager));
    }


    @Override
    public void showEmpty() {
        // The recipient type's name is passed as the format argument of the no-messages string.
        showErrorMessage(R.string.no_messages, getRecipientType().name());
    }

    @Override
    public void showNoSearchResults() {
        showErrorText(getString(R.string.no_publishers_found));
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(R.string.direct_messages);
        actionBar.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_direct_publishers;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_only_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false even after handling the search item, so the selection is not reported as
        // consumed.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_search) {
            if (floatingSearchView.getVisibility() == View.VISIBLE) {
                hideSearch();
            } else {
                showSearch();
            }
        }
        return false;
    }

    /**
     * Pads the list's top by the action bar height so the search bar does not cover the first row.
     * Both listeners are registered again on each show.
     */
    void showSearch() {
        int actionBarHeight = getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_default_height_material);
        inboxRecyclerView.setPadding(0, actionBarHeight, 0, 0);
        resetSearchView();
        floatingSearchView.setVisibility(View.VISIBLE);
        floatingSearchView.setSearchFocused(true);
        floatingSearchView.setLeftActionMode(2);
        floatingSearchView.setOnHomeActionClickListener(() -> hideSearch());
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> onQueryChanged(newQuery));
    }

    private void onQueryChanged(String newQuery) {
        // An empty or null query clears the search. A non-empty query, even one made only of
        // spaces, is passed on as a search.
        if (newQuery!=null && !newQuery.isEmpty()) {
            searchPublishers(newQuery);
        } else {
            clearSearch();
        }
    }

    private void searchPublishers(String query) {
        presenter.search(query);
    }

    private void clearSearch() {
        presenter.clearSearch();
    }

    /**
     * Clears and hides the search bar and removes the padding, then tells the presenter to drop
     * the search.
     */
    void hideSearch() {
        resetSearchView();
        floatingSearchView.setVisibility(View.GONE);
        inboxRecyclerView.setPadding(0, 0, 0, 0);
        clearSearch();
    }

    private void resetSearchView() {
        floatingSearchView.clearQuery();
        floatingSearchView.clearSearchFocus();
        floatingSearchView.clearSuggestions();
    }

    protected DirectPublishersPresenter getPresenter() {
        return presenter;
    }

    /**
     * Protected so a subclass can report another type; showEmpty uses it.
     */
    protected MessageRecipientType getRecipientType() {
        return MessageRecipientType.direct;
    }

    @Override
    public void showMessagesList(long publisherId) {
        showFragment(DirectMessagesListFragment.newInstance(publisherId), DirectMessagesListFragment.FRAGMENT_TAG);
    }

    @Override
    public void showMessagesCarousel(long publisherId) {
        // Passes null as the carousel's second argument.
        showFragment(DirectMessagesCarouselFragment.newInstance(publisherId, null), DirectMessagesCarouselFragment.FRAGMENT_TAG);
    }

    @Override
    public void showUserProfile(String username, long userId) {
        showFragment(UserFragment.newInstance(username), UserFragment.CANONICAL_NAME);
    }

    @Override
    public void showErrorText(String text) {
        emptyStateBehaviour.showText(text);
    }

    @Override
    public void showErrorMessage(int message, Object... args) {
        emptyStateBehaviour.showMessage(message, args);
    }

    @Override
    public void showContent() {
        emptyStateBehaviour.showContent();
    }

    @Override
    public void showPublishers(List<PublishersMessagesMetadata> metadatas) {
        adapter.setItems(metadatas);
        showContent();
    }

    @Override
    public void onAvatarClicked(long userId) {
        getPresenter().openDirectMessage(userId);
    }

    @Override
    public void onCellClicked(long userId) {
        getPresenter().handlePublisherClick(userId);
    }


    @Override
    public void showLoading() {
        // The loading state is shown through the swipe-refresh spinner.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Asks for more rows when a downward scroll reaches the end of the list. For example, 8
     * visible rows starting at position 12 out of 20 gives 8 + 12 = 20, which is at least 20, so a
     * fetch starts. Each further downward scroll event at the end starts the fetch again.
     */
    private class MyOnScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;
        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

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
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    getPresenter().startFetch();
                }
            }
        }
    }
}
