/*
 * Screen where the user adds a caption to an image and picks a reply or view cost before sending
 * it. onCreate reads the file path, parent message id and recipient ids from the arguments and
 * builds the File. onViewCreated measures the screen, loads the image with Fresco and attaches a
 * drag listener to the caption. Taps are forwarded to CaptionAndCostPresenter, which calls back
 * through the CaptionAndCostView methods here to toggle the caption, open cost dialogs, open
 * recipient selection or finish. Cost dialogs report back through onActivityResult with request
 * code 1001 (reply cost) or 1002 (view cost), and each result submits the message. The @State
 * fields survive recreation, while sendMessageActivity is only set between onAttach and onDetach.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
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
import com.dalrifen.supe.ui.widget.bitmapconfigs.ImageTransformationUtils;
import com.dalrifen.supe.ui.widget.caption.CaptionTouchListener;
import com.dalrifen.supe.util.DisplayUtils;
import com.dalrifen.supe.util.UploadMediaUtils;

import icepick.State;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class ImageCaptionAndCostFragment extends BaseFragment implements CaptionAndCostView {

    @BindView(R.id.image_view)
    SimpleDraweeView mSnapImageView;

    @BindView(R.id.container_caption)
    View captionContainer;

    @BindView(R.id.download_button)
    ImageView mDownloadButton;

    @BindView(R.id.edit_text_caption)
    EditText editTextCaption;

    /**
     * This is the path from the arguments. submitMessage uses it, while openChooseRecipients uses
     * file.getPath(), and showImage can replace file.
     */
    @State
    String mFilePath;

    /**
     * mViewCost is set from the view-cost dialog result. Both costs are saved and restored with
     * the state bundle.
     */
    @State
    int mReplyCost, mViewCost;

    /**
     * Latest caption text, updated on every edit by the text watcher. It is null until the first
     * change, and getMessageText maps that to null.
     */
    @State
    CharSequence mMessage;

    @State
    long[] mRecipientIds;

    @State
    String mParentMessageId;

    /**
     * Caption height as a value from DisplayUtils.aspectRatio of the caption Y and the screen
     * height. It is set in onNext and stays 0 until then.
     */
    @State
    float mMessageYPosition = 0;

    @State
    int mStatusBarPx;

    @State
    int mTotalHeigthPx;

    ShowErrorBehaviour showErrorBehaviour;

    CaptionAndCostPresenter captionAndCostPresenter;

    KeyboardBehaviour keyboardBehaviour;

    /**
     * Not saved in state; it is recomputed in every onViewCreated before showImage reads it.
     */
    private int screenWidthPx;

    /**
     * Only the file path uses this prefixed key; the other two arguments use plain string keys
     * that onCreate must match exactly.
     */
    private static final String KEY_FILE_PATH = "ProcessVideoSnapFragment.KEY_FILE_PATH";

    private SendMessageActivity sendMessageActivity;

    /**
     * The varargs recipients become a long array, which may be empty. parentMessageId may be null.
     */
    public static ImageCaptionAndCostFragment newInstance(String filePath, String parentMessageId,
                                                          long... idRecipients) {
        Bundle args = new Bundle();
        args.putString(KEY_FILE_PATH, filePath);
        args.putString("parentMessageId", parentMessageId);
        args.putLongArray("recipientIds", idRecipients);
        final ImageCaptionAndCostFragment imageCaptionAndCostFragment = new ImageCaptionAndCostFragment();
        imageCaptionAndCostFragment.setArguments(args);
        return imageCaptionAndCostFragment;
    }

    /**
     * Built from mFilePath in initFile. After that, showImage replaces it whenever it is handed an
     * existing file.
     */
    File file = null;
    private CaptionTouchListener captionTouchListener;
    private CoordinatesLocation coordinatesLocation;
    // Visibility state of the caption editor, passed to the presenter
    private int captionVisibility = View.GONE;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SendMessageActivity; any other host fails here with a
        // ClassCastException.
        sendMessageActivity = (SendMessageActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set by newInstance; without them this lookup throws a
        // NullPointerException.
        final Bundle arguments = getArguments();
        mFilePath = arguments.getString(KEY_FILE_PATH);
        mRecipientIds = arguments.getLongArray("recipientIds");
        mParentMessageId = arguments.getString("parentMessageId");
        initFile();
    }

    private void initFile() {
        // The file is only built once, so a file already assigned by showImage is not overwritten.
        if (file == null) {
            file = new File(mFilePath);
        }
    }

    @Override
    protected void injectComponent(UIComponent component) {
        component.injectImageCaptionAndCostFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_caption_edit;
    }

    @Override
    protected void hideActionBar(ActionBar supportActionBar) {
        supportActionBar.hide();
    }

    @Override
    protected BasePresenter getPresenter() {
        return captionAndCostPresenter;
    }

    @OnTextChanged(value = R.id.edit_text_caption, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onMessageChanged(CharSequence text) {
        this.mMessage = text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Screen width and height must be known before showImage, because the image request is
        // sized with screenWidthPx and mTotalHeigthPx.
        final DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(sendMessageActivity);
        mTotalHeigthPx = DisplayUtils.getScreenHeight(displayMetrics);
        screenWidthPx = DisplayUtils.getScreenWidth(displayMetrics);
        showImage(file);
        mStatusBarPx = DisplayUtils.getStatusBarHeight(sendMessageActivity);
        // The touch listener uses total height and status bar height to place the caption, and
        // onNext later reads its caption Y.
        captionTouchListener = new CaptionTouchListener(mTotalHeigthPx, mStatusBarPx);
        captionContainer.setOnTouchListener(captionTouchListener);
    }

    @Override
    public void onDetach() {
        // Cleared here, so the methods that use it (onDownload, finishActivity, showToastMessage,
        // openBilling) need the fragment to still be attached.
        sendMessageActivity = null;
        super.onDetach();
    }

    @OnClick(R.id.flip_image_vertical)
    public void onFlipVertical() {
        captionAndCostPresenter.flipVertical(file);
    }

    @OnClick(R.id.flip_image_horizontal)
    public void onFlipHorizontal() {
        captionAndCostPresenter.flipHorizontal(file);
    }

    @OnClick(R.id.edit_text_caption)
    void onClickEdit() {
        // Unlike showCaptionEditor, this only shows the cursor and sets the flag; it does not open
        // the keyboard.
        editTextCaption.setCursorVisible(true);
        captionVisibility = View.VISIBLE;
    }

    @OnClick({R.id.image_view, R.id.container_caption_edit})
    public void changeVisibilityCaption() {
        // Passes the caption text, the container's current visibility and the editor flag; the
        // presenter decides which show or hide methods to call back.
        captionAndCostPresenter.updateCaptionState(editTextCaption.getText().toString(),
                captionContainer.getVisibility(), captionVisibility);
    }

    @OnClick(R.id.next_button)
    public void onNext() {
        // The caption position must be captured before the presenter runs, because
        // openChooseRecipients and both onActivityResult branches read mMessageYPosition.
        mMessageYPosition = DisplayUtils.aspectRatio(captionTouchListener.getCaptionY(), mTotalHeigthPx);
        captionAndCostPresenter.handleAssetSelection(mParentMessageId, mRecipientIds, AssetType.IMAGE);
    }

    @Override
    public void showErrorMessage(int stringRes, Object... args) {
        showErrorBehaviour.showError(stringRes, args);
    }

    @Override
    public void showErrorMessage(String message) {
        showErrorBehaviour.showErrorMessage(message);
    }

    @OnClick(R.id.download_button)
    public void onDownload() {
        try {
            // A false result and an IOException both show the error text; only the exception is
            // also logged.
            if (UploadMediaUtils.saveToGallery(file, false, sendMessageActivity)) {
                captionAndCostPresenter.showMessage(getString(R.string.downloaded));
            } else {
                captionAndCostPresenter.showMessage(getString(R.string.error_downloading));
            }
        } catch (IOException e) {
            captionAndCostPresenter.showMessage(getString(R.string.error_downloading));
            Timber.e(e, e.getMessage());
        }
    }

    @Override
    public void openChooseRecipients() {
        // Uses the current file, which may differ from mFilePath after showImage replaced it.
        showFragment(ChooseRecipientsFragment.newInstance(file.getPath(), getMessageText(), mMessageYPosition,
                AssetType.IMAGE, coordinatesLocation), ChooseRecipientsFragment.TAG);
    }

    private String getMessageText() {
        return mMessage != null ? mMessage.toString() : null;
    }

    @Override
    public void finishActivity() {
        sendMessageActivity.finish();
    }

    @Override
    public void showToastMessage() {
        Toast.makeText(sendMessageActivity,
                R.string.error_to_many_recipients_for_free_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCostDialog(int remainingFreeReplies, int replyRate, int availableSupes) {
        // The reply-cost dialog. Request code 1001 is what routes its result to the reply branch
        // of onActivityResult.
        final CostDialogFragment fragment = CostDialogFragment.newInstance(
            remainingFreeReplies, replyRate, availableSupes,
            0, getString(R.string.title_options), getString(R.string.next), getString(R.string.title_say_thanks),
            "", getString(R.string.offer_a_reveal)
        );
        fragment.setTargetFragment(this, 1001);
        fragment.show(getFragmentManager().beginTransaction(), CostDialogFragment.CANONICAL_NAME);
    }

    @Override
    public void showViewCostDialog(int remainingFreeViews, int viewRate) {
        // The same dialog class is reused for the view cost. Only request code 1002 tells the two
        // results apart.
        CostDialogFragment fragment = CostDialogFragment.newInstance(
            remainingFreeViews, viewRate, 0,
            getString(R.string.title_view_options), getString(R.string.next), getString(R.string.offer_a_reveal_view),
            getString(R.string.title_say_thanks_view), getString(R.string.title_blank)
        );
        fragment.setTargetFragment(this, 1002);
        fragment.show(getFragmentManager().beginTransaction(), CostDialogFragment.CANONICAL_NAME);
    }

    @Override
    public void openBilling() {
        startActivity(BillingActivity.newIntent(sendMessageActivity));
    }

    @Override
    public void showImage(File imageFile) {
        // A null or missing file is ignored without notice, and the old image and file stay in
        // place.
        if (imageFile != null && imageFile.exists()) {
            final ImageRequest request =
                ImageTransformationUtils.createImageRequest(imageFile, screenWidthPx, mTotalHeigthPx);
            final PipelineDraweeController controller =
                (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
            mSnapImageView.setController(controller);
            file = imageFile;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the current caption to the presenter on every resume and hides the cursor until
        // the caption is tapped again.
        captionAndCostPresenter.onCaptionChanged(editTextCaption.getText().toString());
        editTextCaption.setCursorVisible(false);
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
        editTextCaption.setCursorVisible(true);
        keyboardBehaviour.showKeyboard();
        // captionVisibility records the editor state that changeVisibilityCaption later passes to
        // the presenter.
        captionVisibility = View.VISIBLE;
    }

    @Override
    public void hideCaptionEditor() {
        editTextCaption.setCursorVisible(false);
        keyboardBehaviour.hideKeyboard();
        // Keeps the flag in step with the hidden editor, so the next toggle starts from GONE.
        captionVisibility = View.GONE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is ignored, and a result other than RESULT_OK submits nothing.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra gives 0. For example, a reply cost of 5 is sent as view cost
                    // 0 and reply cost 5; data must be non-null here.
                    final int replyCost = data.getIntExtra("COST_VALUE", 0);
                    captionAndCostPresenter.submitMessage(mParentMessageId, mRecipientIds, mFilePath, getMessageText(), 0,
                            replyCost, mMessageYPosition, AssetType.IMAGE, coordinatesLocation);
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    // The view cost is kept in a state field, while the reply cost above stays
                    // local. It is sent as view cost with reply cost 0.
                    mViewCost = data.getIntExtra("COST_VALUE", 0);
                    captionAndCostPresenter.submitMessage(mParentMessageId, mRecipientIds, mFilePath, getMessageText(),
                            mViewCost, 0, mMessageYPosition, AssetType.IMAGE, coordinatesLocation);
                }
                break;
        }
    }

}
