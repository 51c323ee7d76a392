/*
 * Base screen for discovery lists: it shows a presenter's query results in a RecyclerView and
 * turns presenter callbacks into changes to the adapter, the empty-state label and the shared
 * error and waiting behaviours. Subclasses supply the presenter and the discovery type, and the
 * behaviour fields are filled in by injection. onViewCreated builds the adapter from loadResults,
 * and onResume reloads only when the stored gender filter has changed since the last load. Item
 * taps go to the presenter, which calls openUserProfile back to push a user fragment.
 */
package com.dalrifen.supe.ui.discover;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.userprofile.UserFragment;
import com.dalrifen.supe.ui.widget.LineDividerItemDecoration;
import com.dalrifen.supe.util.DisplayUtils;
import com.dalrifen.supe.util.PermissionsUtils;

public abstract class AbstractDiscoverFragment extends BaseFragment implements DiscoverAdapter.OnItemClickListener, DiscoverView {
    public static final String TAG = AbstractDiscoverFragment.class.getName();

    @BindView(com.dalrifen.supe.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.dalrifen.supe.R.id.empty_state)
    TextView mEmptyState;

    /**
     * Package-visible so the injector in this package can assign them; they stay null until
     * injection runs.
     */
    ShowErrorBehaviour showErrorBehaviour;
    WaitingBehaviour waitingBehaviour;

    /**
     * Created in setupAdapter during onViewCreated; the methods that use it assume the view
     * already exists.
     */
    private DiscoverAdapter adapter;

    @Override
    protected void configureActionBar(ActionBar actionBar) {
        // Leaves the action bar unchanged
    }

    /**
     * Returns the subclass presenter, so the base class and the subclass share one instance.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Routes the tap through the presenter, which calls openUserProfile back on this view.
     */
    @Override
    public void onItemClick(User user) {
        getPresenter().openUserProfile(user);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager and the divider are set before the adapter, so the first data pass is
        // laid out as a divided vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));

        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // loadResults stores the current filter, so after this reload the check stays false until
        // the preference changes again.
        if (getPresenter().hasGenderFilterChanged()) {
            adapter.updateData(getPresenter().loadResults());
        }
    }

    /**
     * Replaces the adapter data with a fresh query; loadResults also starts a fetch and shows
     * waiting when the local results are empty.
     */
    protected void reloadResults() {
        adapter.updateData(getPresenter().loadResults());
    }

    private void setupAdapter() {
        Activity activity = getActivity();
        // The screen width in dp goes to the adapter, which uses it when formatting distance text.
        adapter = new DiscoverAdapter(activity, getPresenter().loadResults(), getPresenter(), getDiscoveryType(), getWidthDp(activity));
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reads the default display's width in pixels and converts it to dp with DisplayUtils.
     */
    private float getWidthDp(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return DisplayUtils.pxToDp(displaymetrics.widthPixels, activity);
    }

    @Override
    public void showErrorMessage(int messageId, Object... messageArgs) {
        showErrorBehaviour.showErrorMessage(messageId, messageArgs);
    }

    @Override
    public void showErrorText(String message){
        showErrorBehaviour.showErrorText(message);
    }

    protected abstract AbstractDiscoverPresenter getPresenter();

    @Override
    public void showWaiting() {
        waitingBehaviour.showWaiting();
    }

    @Override
    public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }

    @Override
    public void notifyAdapterChanged(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openUserProfile(User user) {
        showFragment(UserFragment.newInstance(user.getUsername()), UserFragment.CANONICAL_NAME);
    }

    @Override
    public void showEmptyState() {
        mEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        mEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void clearAdapter(){
        adapter.clearItems();
    }

    public abstract DiscoveryType getDiscoveryType();


    @Override
    public void clearDeepLinkingState(){
        getPresenter().clearDeepLinking();
    }

    protected void requestLocationPermissions(){
        // Asks only when the platform needs runtime permissions and location permission is
        // missing; coarse and fine location are requested together under one request code.
        if (PermissionsUtils.requiresRuntimePermissions() && PermissionsUtils.isLocationPermissionMissing((Context) getActivity())){
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(permissions, 1009);
        }
    }

}
