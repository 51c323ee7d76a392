/*
 * A dialog that shows one user's profile (picture, name, bio, follower and following counts) for a
 * username passed in through its arguments. The presenter is injected through inject(), and
 * getPresenter() exposes it to the base dialog class. onViewCreated reads the username, attaches
 * the presenter and hands it the username twice. Every other view method is a callback the
 * presenter uses to fill widgets, toggle progress, rewire the action button or dismiss the dialog.
 */
package com.dalrifen.supe.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseDialogFragmet;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingPresenter;
import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingView;
import com.dalrifen.supe.ui.widget.maxwidth.MaxWidthButton;

import javax.inject.Inject;

public class UserDeepLinkingDialogFragment extends BaseDialogFragmet implements UserProfileDeepLinkingView {
    public static final String TAG = UserDeepLinkingDialogFragment.class.getSimpleName();
    /**
     * Prefixed with the class's simple name, so the argument key is specific to this fragment.
     */
    private static final String KEY_USERNAME = TAG + ".KEY_USERNAME";

    @BindView(R.id.userImageIV) SimpleDraweeView userImageIV;
    @BindView(R.id.userNameTV) TextView userNameTV;
    @BindView(R.id.descriptionTV) TextView descriptionTV;
    @BindView(R.id.followingCountTV) TextView followingCountTV;
    @BindView(R.id.followersCountTV) TextView followersCountTV;
    @BindView(R.id.actionButtonTV) MaxWidthButton actionButtonTV;
    @Inject UserProfileDeepLinkingPresenter presenter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The username goes into the arguments bundle rather than a field, so the fragment still has
     * it after the system recreates it.
     */
    public static UserDeepLinkingDialogFragment newInstance(String username) {
        Bundle args = new Bundle();
        args.putString(KEY_USERNAME, username);
        UserDeepLinkingDialogFragment fragment = new UserDeepLinkingDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void inject(UIComponent component) {
        component.injectUserDeepLinkingDialogFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_deeplinking;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hides the dialog's title bar; a window feature has to be requested before the window's
        // content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes before the presenter calls, so any view callback they trigger finds its
        // widgets already assigned.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            String username = getArguments().getString(KEY_USERNAME);
            presenter.attach(); // listens before the profile is fetched
            presenter.onFollowClicked(username);
            presenter.onFollowWithUsername(username);
            // Back presses and taps outside the dialog no longer close it; dismissal goes through
            // callbacks such as hideProfile().
            setCancelable(false);
        } else {
            // Without arguments there is no username to load, so the dialog closes at once.
            hideProfile();
        }
    }

    @OnClick(R.id.close_btn)
    public void onClose() {
        presenter.onContinue();
    }

    @Override
    public void showFormattedToast(int strResId, Object... formatArgs) {
        // Fills the string resource's format placeholders with formatArgs before showing the
        // toast.
        final String str = getString(strResId, formatArgs);
        showToast(str);
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showFollowConfirmation(String username) {
        userNameTV.setText(username);
    }

    @Override
    public void showSignInForUser(String username) {
        // Puts the username into the sign-up title template instead of showing it bare.
        userNameTV.setText(getString(R.string.template_signup_title, username));
    }

    @Override
    public void showBio(String bio) {
        descriptionTV.setText(bio);
    }

    @Override
    public void showProfileImage(String url) {
        userImageIV.setImageURI(url);
    }

    @Override
    public void showSubscribersCount(String count) {
        followersCountTV.setText(count);
    }

    @Override
    public void showSubscriptionsCount(String count) {
        followingCountTV.setText(count);
    }

    @Override
    public void showLoginScreen() {
        actionButtonTV.setOnClickListener(null);
        // Replaces the earlier listener, so a tap on the action button now calls
        // presenter.onError().
        actionButtonTV.setOnClickListener((view -> presenter.onError()));
    }

    @Override
    public void showFollowedState() {
        actionButtonTV.setText(getString(R.string.action_following));
        // Relabels the button as following; a tap then goes to presenter.onCancel().
        actionButtonTV.setOnClickListener(view -> presenter.onCancel());
    }

    @Override
    public void hideProfile() {
        dismiss();
    }

    @Override
    public void showProfileError() {
        // Lets the application-level handler react to the error, then closes the dialog.
        SupeApplication.handleProfileError(getContext());
        hideProfile();
    }

    @Override
    public void showLoginPrompt() {
        startActivity(AuthActivity.newIntent(getContext(), false));
    }

    @Override
    public void showFollowPrompt() {
        SupeApplication.handleFollowPrompt(getContext());
    }

    @Override
    public boolean isViewReady() {
        // isAdded() is true only while the fragment is attached to an activity, so the presenter
        // can check this before touching views.
        return isAdded();
    }

    @Override
    public void showProfile() {
        actionButtonTV.setEnabled(true);
    }

    @Override
    public void showLoading() {
        // Disables the action button while loading; showProfile() enables it again.
        actionButtonTV.setEnabled(false);
    }
}
