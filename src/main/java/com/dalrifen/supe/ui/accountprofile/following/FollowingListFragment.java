/*
 * Shows a list of either a user's followers or the users they follow, chosen by an enum ordinal in
 * the fragment arguments. onViewCreated builds an adapter over the presenter's Realm results.
 * onActivityCreated requests the first page, and scrolling to the end requests further pages.
 * Tapping a row opens that user's profile. The presenter replies through FollowingListView, and
 * this class forwards those calls to the injected empty-state, error and waiting behaviours. The
 * presenter must be injected before onViewCreated, because getListItems reads it there.
 */
package com.dalrifen.supe.ui.accountprofile.following;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.userprofile.UserFragment;

import io.realm.RealmResults;

import javax.inject.Inject;

public class FollowingListFragment extends BaseFragment implements FollowingListView {

    public final static String TAG = FollowingListFragment.class.getCanonicalName();

    @Inject FollowingListPresenter presenter;
    @Inject ShowErrorBehaviour errorBehaviour;
    @Inject WaitingBehaviour waitingBehaviour;
    @Inject EmptyStateBehaviour emptyStateBehaviour;

    @BindView(R.id.following_recyclerview) RecyclerView mFollowingRecyclerView;

    private FollowingAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private FollowingListType listType;

    public static FollowingListFragment newInstance(FollowingListType listType) {
        Bundle args = new Bundle();
        // Only the ordinal is stored, so reordering FollowingListType changes what existing
        // arguments mean.
        args.putInt("UsersListFragment.KEY_FOLLOWING_LIST_TYPE_ORDINAL", listType.ordinal());
        FollowingListFragment fragment = new FollowingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument the default -1 indexes values() and throws
        // ArrayIndexOutOfBoundsException, so instances must come from newInstance.
        listType = FollowingListType.values()[getArguments().getInt("UsersListFragment.KEY_FOLLOWING_LIST_TYPE_ORDINAL", -1)];
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Reads the same argument again, which gives the same value set in onCreate.
        listType = FollowingListType.values()[getArguments().getInt("UsersListFragment.KEY_FOLLOWING_LIST_TYPE_ORDINAL", -1)];
        mLinearLayoutManager = new LinearLayoutManager(getContext());

        adapter = new FollowingAdapter(getActivity(), getListItems());
        mFollowingRecyclerView.setAdapter(adapter);
        mFollowingRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The scroll listener shares the layout manager so it can read visible and total counts.
        mFollowingRecyclerView.addOnScrollListener(new FragmentOnScrollListener(mLinearLayoutManager));

        adapter.setClickListener(new FollowingAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped position leads to the PageItem, then its User's username, which opens
                // that profile.
                openUser(adapter.getItem(position).getUser().getUsername());
            }
        });
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        // getTitleResId reads listType, so this title is right only once onCreate has set the
        // type.
        actionBar.setTitle(getTitleResId());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInitialPage();
    }

    private RealmResults<PageItem> getListItems() {
        // Any type other than FOLLOWERS falls through to the following list.
        return (listType == FollowingListType.FOLLOWERS)
                ? presenter.getFollowers()
                : presenter.getFollowing();
    }

    private void loadInitialPage() {
        // Two separate checks; with the enum's two values exactly one of them fires.
        if(listType == FollowingListType.FOLLOWERS) presenter.fetchFollowers();
        if (listType == FollowingListType.FOLLOWING) presenter.fetchFollowing();
    }

    private void loadNextPage() {
        // The "Again" variants pass false to the repository where the initial fetch passes true.
        if(listType == FollowingListType.FOLLOWERS) presenter.fetchFollowersAgain();
        if(listType == FollowingListType.FOLLOWING) presenter.fetchFollowingAgain();
    }

    private int getTitleResId() {
        return (listType == FollowingListType.FOLLOWERS)
                ? R.string.followers_title
                : R.string.following_title;
    }

    @Override public void notifyDataChanged() {
        // Rebinds every visible row rather than applying targeted change notifications.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyText(String s) {
        emptyStateBehaviour.showEmptyText(s);
    }

    @Override
    public void showErrorText2(int errorMessageResId, Object... formatArgs) {
        emptyStateBehaviour.showErrorText2(errorMessageResId, formatArgs);
    }

    @Override
    public void hideEmptyState() {
        emptyStateBehaviour.hideEmptyState();
    }

    private void openUser(String shortName) {
        showFragment(UserFragment.newInstance(shortName), UserFragment.CANONICAL_NAME);
    }

    private class FragmentOnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * These counts are rewritten on each downward scroll event and are not read anywhere else.
         */
        int visibleItemCount;
        int totalItemCount;
        int firstVisiblePosition;

        private final LinearLayoutManager layoutManager;

        public FragmentOnScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward movement is checked; upward scrolls or dy of 0 never load more.
            if (dy > 0) {
                // Worked example: 6 children visible, first visible at 14, 20 items in total gives
                // 6 + 14 = 20 ≥ 20, so the next page is requested; each further event that meets
                // the condition calls it again.
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // Scrolling down with the last item visible requests the next page.
                if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                    loadNextPage();
                }
            }
        }
    }

    public enum FollowingListType {
        FOLLOWERS,
        FOLLOWING
    }

    @Override
    protected void injectComponent(UIComponent component) {
        component.injectFollowingListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_following_list;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override public void showErrorMessage(int errorMessageResId, Object... formatArgs) {
        errorBehaviour.showErrorMessage(errorMessageResId, formatArgs);
        // An error also ends any waiting indicator, so a failed load does not leave the spinner
        // showing.
        hideWaiting();
    }
    @Override public void showErrorText(String error) {
        errorBehaviour.showErrorText(error);
    }
    @Override public void showWaiting() {
        waitingBehaviour.showWaiting();
    }
    @Override public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }
}
