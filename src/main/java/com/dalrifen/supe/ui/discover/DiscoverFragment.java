/*
 * Recommended-users discovery screen: it supplies the injected DiscoverPresenter to the base
 * fragment, along with its layout, the discover type and the empty-state text. It also shows a
 * follow-confirmation dialog when a deep link names a user.
 */
package com.dalrifen.supe.ui.discover;

import android.support.v4.app.FragmentTransaction;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.widget.UserDeepLinkingDialogFragment;

public class DiscoverFragment extends AbstractDiscoverFragment {
    /**
     * Assigned by the injector during injectDependencies; both presenter getters return it.
     */
    DiscoverPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return getDiscoverPresenter();
    }

    @Override
    protected AbstractDiscoverPresenter getPresenter() {
        return getDiscoverPresenter();
    }

    protected DiscoverPresenter getDiscoverPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover;
    }

    @Override
    public DiscoveryType getDiscoveryType() {
        return DiscoveryType.discover;
    }

    @Override
    protected void injectDependencies(UIComponent uiComponent) {
        uiComponent.injectDiscoverFragment(this);
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // The base call makes the label visible; this sets the screen-specific text.
        mEmptyState.setText(getString(R.string.discover_empty_state));
    }

    @Override
    public void showFollowConfirmation(String username) {
        UserDeepLinkingDialogFragment userDeepLinkingDialogFragment = UserDeepLinkingDialogFragment.newInstance(username);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Shows the dialog only when none with the same tag is present, so repeated deep-link
        // checks do not stack dialogs; the back-stack entry lets Back dismiss it.
        if(getActivity().getSupportFragmentManager().findFragmentByTag(UserDeepLinkingDialogFragment.TAG) == null) {
            transaction.addToBackStack(null);
            userDeepLinkingDialogFragment.show(transaction, UserDeepLinkingDialogFragment.TAG);
        }
    }
}
