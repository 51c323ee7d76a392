/*
 * Shows one user's profile and forwards the viewer's actions to UserPresenter, which calls back
 * through the UserView methods here. newInstance stores the username in the arguments;
 * onViewCreated reads it back, attaches the presenter and starts loadUser. Menu items open a
 * report email or a block confirmation. The follow toggle and the send-message button call the
 * presenter, and errors and progress go to the injected behaviours.
 */
package com.dalrifen.supe.ui.userprofile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;

import javax.inject.Inject;

public class UserFragment extends BaseFragment implements UserView {

    public static final String CANONICAL_NAME = UserFragment.class.getCanonicalName();
    /**
     * Argument key for the profile's username; newInstance writes it and onViewCreated reads it
     * back.
     */
    private static final String KEY_USER_NAME = "UserFragment.KEY_USER_NAME";

    @BindView(R.id.background_image)
    SimpleDraweeView mBackgroundImage;

    @BindView(R.id.user_image)
    SimpleDraweeView mUserImage;

    @BindView(R.id.username_text)
    TextView mUsernameText;

    @BindView(R.id.username_id_text)
    TextView mUsernameIdText;

    @BindView(R.id.bio_text)
    TextView mBioText;

    @BindView(R.id.follow_button)
    ToggleButton mFollowButton;

    @BindView(R.id.send_message_button)
    Button mSendMessageButton;

    /**
     * Assigned directly by UserFragment_MembersInjector, so these must stay non-private.
     */
    @Inject UserPresenter presenter;
    @Inject WaitingBehaviour waitingBehaviour;
    @Inject ShowErrorBehaviour showErrorBehaviour;

    private String userName;
    /**
     * Set by setupActionBar and used by setUsername for the title; the local variable of the same
     * name in onViewCreated does not fill it.
     */
    private ActionBar actionBar;

    public static UserFragment newInstance(String userName) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_USER_NAME, userName);
        UserFragment userFragment = new UserFragment();
        userFragment.setArguments(arguments);
        return userFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userName = getArguments().getString(KEY_USER_NAME);
        presenter.attach(); // listens before the user is fetched
        presenter.loadUser(userName);

        // The custom view is switched off and the plain title on, so the title set in setUsername
        // is what shows.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);

        // Without this the fragment's menu is never created, so report and block would not appear.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for report and block; any other item returns false so it is left for
        // other handlers.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.report:
               sendReportEmail();
                break;

            case R.id.block:
                showBlockConfirmation();
                break;

            default:
                result = false;
                break;
        }
        return result;
    }

    private void sendReportEmail() {
        // ACTION_SENDTO with the feedback URI offers only apps that handle that URI; the subject
        // is formatted with the reporter's username, empty when there is no account, and the
        // reported user's name.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(getString(R.string.feedback_email_uri)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_subject, presenter.getCurrentUsername(), userName));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.report_text));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.feedback_email)});
        startActivity(Intent.createChooser(emailIntent, getString(R.string.chooser_report)));
    }

    private void showBlockConfirmation() {
        // Nothing is blocked until the user confirms; yes calls presenter.blockUser, which shows
        // waiting and later reports through onUserBlocked or showErrorMessage.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
            .setTitle(getString(R.string.block_confirmation_title))
            .setMessage(getString(R.string.block_confirmation_text))
            .setPositiveButton(getString(R.string.yes_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.blockUser();
                }
            })
            .setNegativeButton(getString(R.string.no_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }
        );
        builder.show();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @OnClick
    public void onFollowUserClick(){
        // The ToggleButton has already flipped its checked state when the click arrives, so
        // checked means the user just asked to follow; if the job fails, the presenter calls
        // toggleFollowState to flip it back.
        if (mFollowButton.isChecked()) {
            presenter.followUser();
        } else {
            presenter.unfollowUser();
        }

    }

    @OnClick
    public void openCameraActivity() {
        // The presenter supplies the shown user's id and comes back through openSendMessage.
        presenter.sendMessage();
    }

    @Override
    public void openSendMessage(long userId) {
        SendMessageActivity.start(getContext(), null, userId);
    }

    @Override
    public void showSendMessageButton() {
        mSendMessageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendMessageButton() {
        mSendMessageButton.setVisibility(View.GONE);
    }

    @Override
    public void onUserBlocked() {
        Toast.makeText(getContext(), "User is blocked", Toast.LENGTH_SHORT).show();
        // Goes back after the toast so the blocked user's profile is left.
        getActivity().onBackPressed();
    }

    @Override
    public void setUserImage(String userImage) {
        mUserImage.setImageURI(userImage);
    }

    @Override
    public void setUsername(String username) {
        actionBar.setTitle(username);
        mUsernameText.setText(username);
    }

    @Override
    public void setBio(String bio) {
        mBioText.setText(bio);
    }

    @Override
    public void setBackgroundImage(String backgroundImage) {
        mBackgroundImage.setImageURI(backgroundImage);
    }

    @Override
    public void showFollowing() {
        mFollowButton.setChecked(true);
    }

    @Override
    public void showNotFollowing() {
        mFollowButton.setChecked(false);
    }

    @Override
    public void toggleFollowState() {
        // Used to undo the toggle after a failed follow or unfollow job.
        mFollowButton.setChecked(!mFollowButton.isChecked());
    }

    @Override
    protected void injectComponent(UIComponent uiComponent) {
        uiComponent.injectUserFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showErrorMessage(int resId, Object... formatArgs) {
        // An error also ends any waiting indicator, so a failed load or block does not leave the
        // spinner up; showErrorText does not do this.
        showErrorBehaviour.showErrorMessage(resId, formatArgs);
        hideWaiting();
    }

    @Override
    public void showErrorText(String error) {
        showErrorBehaviour.showErrorText(error);
    }

    @Override
    public void showWaiting() {
        waitingBehaviour.showWaiting();
    }

    @Override
    public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }
}
