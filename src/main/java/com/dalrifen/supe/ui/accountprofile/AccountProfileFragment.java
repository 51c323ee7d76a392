/*
 * Shows an account's profile screen: name, counters, bio, follower buttons, avatar, cover image
 * and an upload progress ring. Once the activity exists, it builds the tab row and asks
 * AccountProfilePresenter to load the account, which comes back through showAccount. Tapping the
 * avatar opens a menu dialog whose result, under request code 1, leads either to the camera or to
 * an image picker. menuTarget holds the chosen target until the captured or selected file arrives,
 * and the file is then handed to the presenter for upload.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonsware.cwac.cam2.AbstractSupeCameraActivity;
import com.commonsware.cwac.cam2.CameraEngine;
import com.commonsware.cwac.cam2.CameraType;
import com.commonsware.cwac.cam2.Facing;
import com.commonsware.cwac.cam2.FlashMode;
import com.commonsware.cwac.cam2.OrientationLockMode;
import com.commonsware.cwac.cam2.SupeCameraActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.accountprofile.following.FollowingListFragment;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.sendmessage.sendmessage.CameraFeaturePresenter;
import com.dalrifen.supe.ui.sendmessage.sendmessage.CameraFeatureView;
import com.dalrifen.supe.ui.settings.SettingsFragment;
import com.dalrifen.supe.ui.widget.CircularProgressBar;
import com.dalrifen.supe.util.DateUtil;
import com.dalrifen.supe.util.FormatUtils;
import com.dalrifen.supe.util.PermissionsUtils;
import com.dalrifen.supe.util.UploadMediaUtils;

import icepick.State;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class AccountProfileFragment extends BaseFragment implements AccountProfileView, CameraFeatureView {

    public static final String TAG = AccountProfileFragment.class.getCanonicalName();

    @BindView(R.id.username_text) TextView mUsernameText;
    @BindView(R.id.coins_text) TextView mCoinText;
    @BindView(R.id.diamonds_text) TextView mDiamondText;
    @BindView(R.id.user_image) SimpleDraweeView mImageView;
    @BindView(R.id.background_image) SimpleDraweeView mBackgroundImage;
    @BindView(R.id.followers_button) Button mFollowersButton;
    @BindView(R.id.following_button) Button mFollowingButton;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress_bar) CircularProgressBar mUploadProgressBar;
    @BindView(R.id.account_tab_layout) TabLayout mTabLayout;
    @BindView(R.id.bio_text) TextView mBioText;

    @Inject ShowErrorBehaviour errorBehaviour;
    @Inject WaitingBehaviour waitingBehaviour;
    @Inject AccountProfilePresenter presenter;
    @Inject CameraFeaturePresenter cameraPresenter;

    /**
     * Saved and restored across recreation by the Icepick helper; it is set from the loaded
     * account and used in the share message.
     */
    @State String mUsername;
    /**
     * Set in onAttach and cleared in onDetach, so methods that use it (buying coins, launching the
     * camera or picker, requesting permissions) must run while the fragment is attached.
     */
    private AccountProfileActivity activity;
    /**
     * Copied from the menu dialog's result in handleMenuAction and read later by uploadPhoto to
     * decide which photo is replaced.
     */
    private String menuTarget;

    @OnClick
    public void onClickBio() {
        // Passes the bio that is currently displayed to the editor, not a stored copy.
        showFragment(AccountEditBioFragment.newInstance(mBioText.getText().toString()), AccountEditBioFragment.TAG);
    }

    public void setBio(String bio) {
        // A null or empty bio leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(bio)) {
            mBioText.setText(bio);
        }
    }

    @OnClick
    public void onClickProfile() {
        MenuDialogFragment menuDialogFragment = MenuDialogFragment.newInstance();
        menuDialogFragment.setTargetFragment(this, 1); // for handleMenuAction
        menuDialogFragment.show(getFragmentManager().beginTransaction(), MenuDialogFragment.TAG);
    }

    @OnClick
    public void goToSettings() {
        showFragment(SettingsFragment.newInstance(), SettingsFragment.TAG);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUploadProgressBar.setColor(getResources().getColor(R.color.accent));
    }

    public static AccountProfileFragment newInstance() {
        return new AccountProfileFragment();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host, so this fragment may only be
        // attached to AccountProfileActivity.
        activity = (AccountProfileActivity) context;
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadAccount can call showAccount at once with a cached account, before any refresh
        // result arrives, so the views must already be bound at this point.
        setupTabs();
        presenter.loadAccount();
    }

    @Override
    protected void setupActionBar(final ActionBar actionBar) {
        actionBar.hide();
        toolbar.setTitle("");
    }

    @Override
    public void showAccount(final Account account) {
        User user = account.getUser();
        mUsername = user.getUsername();

        mUsernameText.setText(mUsername);
        mDiamondText.setText(FormatUtils.formatCount(account.getLastSyncTime()));
        mCoinText.setText(FormatUtils.formatCount(account.getLastLoginTime()));
        setBio(user.getBio());
        // The same int-truncated getCreditLimit value picks the plural form and fills in the
        // number; for example, 1 selects the singular string and 5 the plural one.
        mFollowersButton.setText(getResources().getQuantityString(R.plurals.account_followers_count, (int) account.getCreditLimit(), (int) account.getCreditLimit()));
        // Joins the following label and getBalance() with a single space, and %s renders the
        // balance with its string form.
        mFollowingButton.setText(String.format("%s %s", getString(R.string.account_following), account.getBalance()));

        // Each image is set only when its asset exists, so an account without one keeps the view's
        // current image.
        if (account.getUser().getProfileAsset() != null) {
            String profileImage = account.getUser().getProfileAsset().getUrl();
            mImageView.setImageURI(profileImage);
        }

        if (account.getUser().getBackgroundAsset() != null) {
            String coverImage = account.getUser().getBackgroundAsset().getUrl();
            mBackgroundImage.setImageURI(coverImage);
        }
    }

    private void setupTabs() {
        String highlights = getResources().getString(R.string.account_tabs_highlights);
        // With only this one tab added, onTabSelected sees only position 0, which makes the bio
        // visible.
        mTabLayout.addTab(mTabLayout.newTab().setText(highlights));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mBioText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setUploadProgress(final int total) {
        // Animates to the value the presenter passes, which is an upload event's getTotalBytes
        // cast to int.
        mUploadProgressBar.setProgressWithAnimation(total);
    }

    @Override
    public void hideUploadProgress() {
        // Progress is zeroed before hiding so that a later show starts from an empty ring.
        mUploadProgressBar.setProgress(0);
        mUploadProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showUploadProgress() {
        // Made visible and reset to 0 so that each upload's progress starts from empty.
        mUploadProgressBar.setVisibility(View.VISIBLE);
        mUploadProgressBar.setProgress(0);
    }

    @OnClick
    public void onClickFollowersButton() {
        showFragment(FollowingListFragment.newInstance(FollowingListFragment.FollowingListType.FOLLOWERS), FollowingListFragment.TAG);
    }

    @OnClick
    public void onClickFollowingButton() {
        showFragment(FollowingListFragment.newInstance(FollowingListFragment.FollowingListType.FOLLOWING), FollowingListFragment.TAG);
    }

    @OnClick
    public void shareWithFriends() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The share text is formatted with mUsername, which is only set once showAccount has run.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.account_shareMessage, mUsername));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getContext().getString(R.string.accounts_shareVia)));
    }

    @OnClick
    public void onBuyCoins() {
        startActivity(new Intent(activity, BillingActivity.class));
    }

    @Override
    protected void injectComponent(final UIComponent component) {
        component.injectAccountProfileFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_profile;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showErrorRes(final int messageResId, final Object... formatArgs) {
        errorBehaviour.showErrorRes(messageResId, formatArgs);
        // Resource errors also dismiss the waiting indicator, while showErrorMessage below leaves
        // it as it is.
        hideWaiting();
    }

    @Override
    public void showErrorMessage(final String message) {
        errorBehaviour.showErrorMessage(message);
    }

    @Override
    public void showWaiting() {
        waitingBehaviour.showWaiting();
    }

    @Override
    public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }

    // Request code 1 is the menu dialog opened in onClickProfile
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Other request codes are ignored here; the camera (2) and picker (3) requests are started
        // from the activity, so their results return to the activity.
        switch (requestCode) {
            case 1:
                if (Activity.RESULT_OK == resultCode) {
                    handleMenuAction(data);
                }
                break;
        }
    }

    private void handleMenuAction(Intent data) {
        // The dialog returns both extras; menuTarget is kept for the upload that follows the
        // camera or picker result.
        String action = data.getStringExtra("menu_action");
        menuTarget = data.getStringExtra("menu_target");

        switch (action) {
            case "camera":
                // On Android M and later, the camera, audio and storage permissions are requested
                // together if any one is missing. Code 1001 is delivered to the activity's
                // permission callback, and in that case the camera is not opened from here.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                        (PermissionsUtils.needsCameraPermission(activity) || PermissionsUtils.needsAudioPermission(activity) || PermissionsUtils.needsStoragePermission(activity))) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);

                } else {
                    cameraPresenter.openCamera();
                }
                break;
            // The "gile" action opens a chooser for any image type, and its result, with code 3,
            // is delivered to the hosting activity.
            case "gile":
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*");
                activity.startActivityForResult(Intent.createChooser(intent, getString(R.string.media_menu_import)), 3);
                break;
        }
    }

    /**
     * Builds a timestamp-named file from the returned Intent and uploads it; I/O and illegal-state
     * failures are logged and shown as a capture error instead of being thrown.
     */
    public void handleCapturedMedia(Intent data) {
        try {
            File file = UploadMediaUtils.createMediaFile(data, getContext(), DateUtil.createTimestampName());
            uploadPhoto(file);
        } catch (IOException | IllegalStateException ex) {
            Timber.e(ex, ex.getMessage());
            showErrorMessage(getResources().getString(R.string.error_capturing_media));
        }
    }

    /**
     * Works like handleCapturedMedia, but reports a selection error on failure.
     */
    protected void handleSelectedMedia(Intent data) {
        try {
            File file = UploadMediaUtils.createMediaFile(data, getContext(), DateUtil.createTimestampName());
            uploadPhoto(file);
        } catch (IOException | IllegalStateException ex) {
            Timber.e(ex, ex.getMessage());
            showErrorMessage(getResources().getString(R.string.error_selecting_media));
        }
    }

    private void uploadPhoto(final File file) {
        // Only the exact target "profile" replaces the avatar; null or any other value, including
        // a missing extra, replaces the background image.
        if (menuTarget != null && menuTarget.equals("profile")) {
            presenter.uploadProfilePhoto(getContext(), file);
        } else {
            presenter.uploadBackgroundPhoto(getContext(), file);
        }
    }

    @Override
    public boolean isViewAttached() {
        return isAdded();
    }

    @Override
    public void startCamera(final File imageFile, final File videoFile, final double videoTrimSeconds, final int millisAudioBitrate, final int iFrameInterval, final int videoMegabitsPerSecond) {
        // Configures a portrait, back-facing, classic-engine photo capture that skips the confirm
        // screen and updates the media store; quality is LOW below Lollipop and HIGH otherwise.
        SupeCameraActivity.IntentBuilder
                intentBuilder =
                new SupeCameraActivity.IntentBuilder(activity)
                        .videoTo(videoFile)
                        .skipConfirm()
                        .imageTo(imageFile)
                        .orientationLockMode(OrientationLockMode.PORTRAIT)
                        .facing(Facing.BACK)
                        .forceEngine(CameraEngine.ID.CLASSIC)
                        .quality(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP ? AbstractSupeCameraActivity.Quality.LOW : AbstractSupeCameraActivity.Quality.HIGH)
                        .updateMediaStore()
                        .flashModes(new FlashMode[]{FlashMode.AUTO, FlashMode.ALWAYS, FlashMode.OFF, FlashMode.TORCH})
                        .cameraType(CameraType.CAMERA)
                        .forceOnlyFeature(CameraType.CAMERA);

        Intent cameraIntent = intentBuilder.build();
        // Started from the activity with request code 2, so the capture result reaches the
        // activity instead of this fragment's onActivityResult.
        activity.startActivityForResult(cameraIntent, 2);
    }
}
