/*
 * Shows a recorded video playing in a loop, lets the user type a caption and drag it up or down,
 * and then sends the video through the presenter. Creation arguments give the file path, parent
 * message id and recipients. onViewCreated sizes the video surface and installs the caption drag
 * listener, and the surface callback then starts a looping MediaPlayer. The send button hands off
 * to presenter.handleAssetSelection. The presenter calls back through the CaptionAndCostView
 * methods to open recipient selection, cost dialogs or billing. Cost dialog results return through
 * onActivityResult and end in presenter.submitMessage. The host activity must be a
 * SendMessageActivity.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.cost.CostDialogFragment;
import com.dalrifen.supe.ui.models.CoordinatesLocation;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsFragment;
import com.dalrifen.supe.ui.widget.caption.CaptionTouchListener;
import com.dalrifen.supe.util.DisplayUtils;
import com.dalrifen.supe.util.MediaDimens;
import com.dalrifen.supe.util.UploadMediaUtils;

import icepick.State;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class VideoCaptionAndCostFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, CaptionAndCostView {

    @Inject
    CaptionAndCostPresenter presenter;
    @Inject
    ShowErrorBehaviour showErrorBehaviour;
    @Inject
    KeyboardBehaviour keyboardBehaviour;

    @BindView(R.id.caption_container)
    View captionContainer;
    @BindView(R.id.snapVideoView)
    SurfaceView mSnapVideoView;
    /**
     * Read from the arguments in onCreate, and used for the surface size, the MediaPlayer source,
     * the gallery copy and submission.
     */
    @State
    String mFilePath;
    @BindView(R.id.button_download)
    ImageView mDownloadButton;

    private MediaPlayer mediaPlayer;
    @BindView(R.id.edit_text_caption)
    EditText editTextCaption;

    /**
     * Created lazily from mFilePath; it is used only for the gallery download.
     */
    private File videoFile = null;

    @State
    int mTotalHeigthPx;
    @State
    int mStatusBarPx;
    private CaptionTouchListener captionTouchListener;

    /**
     * Caption position relative to screen height, set in onSend and passed on when the message
     * moves to recipient selection or submission.
     */
    @State
    float mMessageYPosition = 0;

    private SendMessageActivity sendMessageActivity;

    @State
    String parentMessageId;
    @State
    long[] recipientIds;
    @State
    CharSequence mMessage;
    /**
     * mViewCost is written only by the view-cost dialog result.
     */
    @State
    int mReplyCost, mViewCost;

    private int captionVisibility = View.GONE;

    private CoordinatesLocation coordinatesLocation;

    public static VideoCaptionAndCostFragment newInstance(String filePath, String parentMessageId, long[] recipientIds) {
        Bundle arguments = new Bundle();
        arguments.putString("mFilePath", filePath);
        arguments.putString("parentMessageId", parentMessageId);
        arguments.putLongArray("recipientIds", recipientIds);

        VideoCaptionAndCostFragment videoPreviewFragment = new VideoCaptionAndCostFragment();
        videoPreviewFragment.setArguments(arguments);

        return videoPreviewFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a SendMessageActivity; methods that use this
        // reference work only while the fragment is attached.
        sendMessageActivity = (SendMessageActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        mFilePath = arguments.getString("mFilePath");
        recipientIds = arguments.getLongArray("recipientIds");
        parentMessageId = arguments.getString("parentMessageId");
        initVideoFile();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVideoSurface();

        // The screen and status bar heights bound the caption drag area, and mTotalHeigthPx is
        // also the divisor used in onSend.
        mTotalHeigthPx = DisplayUtils.getScreenHeight(DisplayUtils.getDisplayMetrics(sendMessageActivity));
        mStatusBarPx = DisplayUtils.getStatusBarHeight(sendMessageActivity);
        captionTouchListener = new CaptionTouchListener(mTotalHeigthPx, mStatusBarPx);
        captionContainer.setOnTouchListener(captionTouchListener);
    }

    @Override
    public void onDetach() {
        sendMessageActivity = null;
        super.onDetach();
    }

    @Override
    protected void hideActionBar(ActionBar actionBar) {
        actionBar.hide();
    }

    private void initVideoSurface() {
        // The surface buffer gets a fixed size from the video file's own dimensions.
        MediaDimens dimens = new MediaDimens(mFilePath).loadDimensions();
        mSnapVideoView.getHolder().setFixedSize(dimens.getWidth(), dimens.getHeight());
        // Registering the callback is what triggers surfaceCreated, where playback starts.
        mSnapVideoView.getHolder().addCallback(this);
    }

    private void initVideoFile() {
        if (videoFile == null) {
            videoFile = new File(mFilePath);
        }
    }

    @OnTextChanged(R.id.edit_text_caption)
    public void onMessageChanged(CharSequence text) {
        this.mMessage = text;
    }

    @OnClick(R.id.edit_text_caption)
    void onClickEdit() {
        editTextCaption.setCursorVisible(true);
        captionVisibility = View.VISIBLE;
    }

    @OnClick({R.id.snapVideoView, R.id.caption_button})
    public void changeVisibilityCaption() {
        // Sends three values to the presenter: the caption text, whether the container is shown,
        // and whether the editor is open. The presenter decides what to show next.
        presenter.updateCaptionState(editTextCaption.getText().toString(), captionContainer.getVisibility(), captionVisibility);
    }

    @OnClick(R.id.send_button)
    public void onSend() {
        // The caption's Y position is turned into a value relative to the full screen height
        // before the presenter chooses the next step. That stored value is later reused by
        // openChooseRecipients and onActivityResult.
        mMessageYPosition = DisplayUtils.aspectRatio(captionTouchListener.getCaptionY(), mTotalHeigthPx);
        presenter.handleAssetSelection(parentMessageId, recipientIds, AssetType.VIDEO);
    }

    @OnClick(R.id.button_download)
    public void onDownload() {
        try {
            // A false return and an IOException both show the failure message; only the exception
            // is logged.
            if (UploadMediaUtils.saveToGallery(videoFile, true, sendMessageActivity)) {
                presenter.showMessage(getString(R.string.download_message));
            } else {
                presenter.showMessage(getString(R.string.download_failed_message));
            }
        } catch (IOException e) {
            presenter.showMessage(getString(R.string.download_failed_message));
            Timber.e(e, e.getMessage());
        }
    }

    @Override
    public void openChooseRecipients() {
        showFragment(ChooseRecipientsFragment.newInstance(mFilePath, getMessageText(),
                mMessageYPosition, AssetType.VIDEO, coordinatesLocation), ChooseRecipientsFragment.TAG);
    }

    private String getMessageText() {
        // Returns null when no text has ever been typed, so later steps see "no caption" rather
        // than an empty string.
        return mMessage != null ? mMessage.toString() : null;
    }

    @Override
    protected void inject(UIComponent uiComponent) {
        uiComponent.injectVideoCaptionAndCostFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_caption_and_cost;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void finishActivity(){
        sendMessageActivity.finish();
    }

    @Override
    public void showToastMessage() {
        Toast.makeText(sendMessageActivity, R.string.no_recipients_selected, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCostDialog(int costStep, int minimumCost, int maximumCost) {
        CostDialogFragment dialog = CostDialogFragment.newInstance(costStep,
                minimumCost, maximumCost, 0, getString(R.string.set_reply_cost),
                getString(R.string.view_cost_positive), getString(R.string.view_cost_negative), "",
                getString(R.string.reply_cost_description));
        // Request code 1001 sends the dialog's result to the reply-cost branch of
        // onActivityResult.
        dialog.setTargetFragment(this, 1001);
        dialog.show(getFragmentManager().beginTransaction(), CostDialogFragment.CANONICAL_NAME);
    }

    @Override
    public void showViewCostDialog(int minimumCost, int maximumCost) {
        CostDialogFragment dialog = CostDialogFragment.newInstance(minimumCost,
                maximumCost, 0, getString(R.string.set_view_cost),
                getString(R.string.view_cost_positive), getString(R.string.reply_cost_positive),
                getString(R.string.reply_cost_negative), getString(R.string.view_cost_description));
        // Request code 1002 sends the dialog's result to the view-cost branch of onActivityResult.
        dialog.setTargetFragment(this, 1002);
        dialog.show(getFragmentManager().beginTransaction(), CostDialogFragment.CANONICAL_NAME);
    }

    @Override
    public void openBilling() {
        startActivity(BillingActivity.newIntent(sendMessageActivity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter gets the current caption text each time the screen returns. The cursor
        // then stays hidden until the user taps the field.
        presenter.onCaptionChanged(editTextCaption.getText().toString());
        editTextCaption.setCursorVisible(false);
    }

    @Override
    public void showImage(File file) {
        // Do nothing
    }

    @Override
    public void showCaption() {
        captionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCaption() {
        captionContainer.setVisibility(View.GONE);
    }

    @Override
    public void showCaptionEditor() {
        keyboardBehaviour.showKeyboard();
        captionVisibility = View.VISIBLE;
        editTextCaption.setCursorVisible(true);
    }

    @Override
    public void hideCaptionEditor() {
        keyboardBehaviour.hideKeyboard();
        captionVisibility = View.GONE;
        editTextCaption.setCursorVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int cost;
        // Other request codes and non-OK results are ignored. A missing COST_VALUE extra reads as
        // 0.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    cost = data.getIntExtra("COST_VALUE", 0);
                    // The chosen reply cost goes in the second cost slot and the first is 0.
                    presenter.submitMessage(parentMessageId, recipientIds, mFilePath, getMessageText(), 0, cost, mMessageYPosition, AssetType.VIDEO, coordinatesLocation);
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    cost = data.getIntExtra("COST_VALUE", 0);
                    // The view cost is kept in @State and passed in the first cost slot, with 0 in
                    // the second.
                    mViewCost = cost;
                    presenter.submitMessage(parentMessageId, recipientIds, mFilePath, getMessageText(), mViewCost, 0, mMessageYPosition, AssetType.VIDEO, coordinatesLocation);
                }
                break;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts once preparation finishes; looping was already set in surfaceCreated.
        mp.start();
    }

    @Override
    public void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The player is released and the presenter detached before the superclass pause runs.
        presenter.detach();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new player is built each time the surface is created and is bound to that surface's
        // holder.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(true);
        mediaPlayer.setDisplay(holder);
        try {
            mediaPlayer.setDataSource(mFilePath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // empty
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // empty
    }

    @Override
    public void showErrorMessage(int resourceId, Object... args) {
        showErrorBehaviour.showError(resourceId, args);
    }

    @Override
    public void showErrorMessage(String text) {
        showErrorBehaviour.showErrorMessage(text);
    }
}
