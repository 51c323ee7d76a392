/*
 * Shows a decrypted image message. onViewCreated reads the message id and recipient flags from the
 * arguments written by newInstance, then asks the presenter to load the message. The presenter
 * answers through showFullSizeImage or showThumbnailImage. Each records in useImageUtils how to
 * display the result and starts a DecryptAssetTask. When onDecrypted reports the file, it is
 * loaded either through ImageUtils.loadBlurredImage or through Fresco, using a request built from
 * the screen size captured in onViewCreated. Both loaders are skipped unless the application
 * context stored between onAttach and onDetach is still set.
 */
package com.dalrifen.supe.ui.inbox.message.image;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessageFragment;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessagePresenter;
import com.dalrifen.supe.ui.inbox.message.DecryptAssetTask;
import com.dalrifen.supe.ui.inbox.message.DecryptionListener;
import com.dalrifen.supe.ui.widget.bitmapconfigs.ImageTransformationUtils;
import com.dalrifen.supe.util.ImageUtils;

import icepick.State;

import java.io.File;

import javax.inject.Inject;

public class ViewImageMessageFragment extends AbstractViewMessageFragment implements DecryptionListener,
        ViewImageMessageView {

    public static final String TAG2 = ViewImageMessageFragment.class.getName();

    @BindView(R.id.image)
    SimpleDraweeView mImageView;
    @Inject ViewImageMessagePresenter presenter;
    /**
     * Screen width in pixels, taken from display metrics in onViewCreated and kept across state
     * saves by the generated Icepick class. Together with the inherited mHeight it sizes the
     * Fresco request.
     */
    @State int mWidth;
    private Context context;
    /**
     * Set by the latest show call but read only when decryption finishes, so if two decryptions
     * are in flight, both results follow the most recent choice.
     */
    boolean useImageUtils = true;

    public ViewImageMessageFragment() {
    }

    /**
     * Fragments must be built here because onViewCreated reads back these same three keys.
     * isBroadcastMessage is true only when recipientType is broadcast.
     */
    public static AbstractViewMessageFragment newInstance(String ioId,
                                                          MessageRecipientType recipientType,
                                                          MessageRecipientType recipientTypeMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("messageId", ioId);
        bundle.putBoolean("isBroadcastMessage", recipientType == MessageRecipientType.broadcast );
        bundle.putSerializable("RecipientTypeMessage", recipientTypeMessage);
        AbstractViewMessageFragment fragment = new ViewImageMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected field, so the result is null until inject has run.
        return getPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored as the application context; it is handed to DecryptAssetTask and ImageUtils, and
        // it is cleared in onDetach.
        this.context = context.getApplicationContext();
    }


    @Override
    public void onDetach() {
        // Clearing it makes both loaders ignore any decryption that completes after the fragment
        // has been detached.
        context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null if the fragment was created without newInstance, and this line
        // would then fail.
        mMessageId = getArguments().getString("messageId");
        isBroadcastMessage = getArguments().getBoolean("isBroadcastMessage");
        recipientType = (MessageRecipientType)getArguments().getSerializable("RecipientTypeMessage");


        presenter.loadMessage(mMessageId, recipientType);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mHeight = metrics.heightPixels;
        mWidth = metrics.widthPixels;

        // The listener removes itself on the first layout pass, so the presenter hears about the
        // caption's visibility only once per view creation.
        if (mCaptionView != null) {
            mCaptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mCaptionView != null) {
                        // Removing a listener from an observer that is no longer alive throws, so
                        // the dead case is skipped.
                        if (mCaptionView.getViewTreeObserver().isAlive()) {
                            mCaptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            presenter.updateCaptionPosition(mCaptionView.getVisibility() == View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showFullSizeImage(String fileLocation) {
        useImageUtils = false;
        new DecryptAssetTask(this, context).execute(fileLocation);
    }

    @Override
    public void showThumbnailImage(String fileLocation) {
        useImageUtils = true;
        new DecryptAssetTask(this, context).execute(fileLocation);
    }

    @Override
    public void onDecrypted(String decryptedFilePath) {
        if (useImageUtils) {
            loadImageWithImageUtils(decryptedFilePath);
        } else {
            loadImageWithFresco(decryptedFilePath);
        }
    }

    private void loadImageWithFresco(final String fileLocation) {
        if (context != null) {
            mImageView.setVisibility(View.VISIBLE);

            // The request carries the screen size read in onViewCreated, for example 1080 wide by
            // 1920 high on a portrait full-HD screen.
            ImageRequest request = ImageTransformationUtils.createImageRequest(new File(fileLocation),
                                                           mWidth, mHeight);

            PipelineDraweeController controller = (PipelineDraweeController)Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(mImageView.getController())
                    .build();
            mImageView.setController(controller);
        }
    }

    private void loadImageWithImageUtils(final String fileLocation) {
        if (context != null) {
            ImageUtils.loadBlurredImage(fileLocation, context, mImageView);
        }
    }

    @Override
    protected void inject(UIComponent uiComponent) {
        uiComponent.injectViewImageMessageFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_message_view_image;
    }

    @Override
    protected AbstractViewMessagePresenter getPresenter() {
        return presenter;
    }
}
