/*
 * Plays a decrypted video message in one of two modes. On each onResume the presenter reloads the
 * message and answers with showFullVideo or showPreviewVideo. Each of these sets isLocked and
 * starts a DecryptAssetTask. onDecrypted then builds one of two players: a muted, looping player
 * drawn through a VideoSurfaceView with BlurEffect inside mLockedView, or a looping player shown
 * on mUnlockedVideoView at the video's own size. Players are released in onPause and onDestroy, so
 * each resume rebuilds playback. setUserVisibleHint starts or pauses whichever players exist, and
 * onPrepared reads the same visibility.
 */
package com.dalrifen.supe.ui.inbox.message.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessageFragment;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessagePresenter;
import com.dalrifen.supe.ui.inbox.message.DecryptAssetTask;
import com.dalrifen.supe.ui.inbox.message.DecryptionListener;
import com.dalrifen.supe.ui.widget.video.VideoSurfaceView;
import com.dalrifen.supe.ui.widget.video.effects.BlurEffect;
import com.dalrifen.supe.util.MediaDimens;

import javax.inject.Inject;

import timber.log.Timber;

public class ViewVideoMessageFragment extends AbstractViewMessageFragment implements MediaPlayer.OnPreparedListener,
        SurfaceHolder.Callback, DecryptionListener, ViewVideoMessageView {

    public static final String TAG3 = ViewVideoMessageFragment.class.getName();
    @BindView(R.id.unlocked_video_view)
    SurfaceView mUnlockedVideoView;
    @Inject ViewVideoMessagePresenter presenter;
    /**
     * Surface for the locked mode. It is created in startLockedPlayback and dropped by
     * releaseLockedView or releasePlayers.
     */
    VideoSurfaceView videoSurfaceView;
    private MediaPlayer unlockedPlayer;
    private MediaPlayer lockedPlayer;
    /**
     * Last value given to setUserVisibleHint; onPrepared reads it to decide whether to start
     * playing.
     */
    private boolean visible;
    /**
     * Set by the show methods before decryption starts, and read in onDecrypted to choose the
     * playback path.
     */
    private boolean isLocked;

    public ViewVideoMessageFragment() {
    }

    public static ViewVideoMessageFragment newInstance(String ioId,
                                                       MessageRecipientType recipientType,
                                                       MessageRecipientType recipientTypeMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("messageId", ioId);
        // These are the same three argument keys the image fragment uses, and onViewCreated reads
        // them back.
        bundle.putBoolean("isBroadcastMessage", recipientType == MessageRecipientType.broadcast );
        bundle.putSerializable("RecipientTypeMessage", recipientTypeMessage);
        ViewVideoMessageFragment fragment = new ViewVideoMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The message is loaded in onResume rather than here, so these fields must be set before
        // the first onResume.
        mMessageId = getArguments().getString("messageId");
        isBroadcastMessage = getArguments().getBoolean("isBroadcastMessage");
        recipientType = (MessageRecipientType)getArguments().getSerializable("RecipientTypeMessage");

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mHeight = metrics.heightPixels;

        if (mCaptionView != null) {
            // As with images, the listener unregisters itself on first layout so the caption
            // position is reported once; observers that are no longer alive are skipped.
            mCaptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mCaptionView != null) {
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
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        this.visible = visible;
        if (visible) {
            resumePlayers();
        } else {
            pausePlayers();
        }
    }

    @Override
    public void showFullVideo(String path) {
        isLocked = true;
        new DecryptAssetTask(this, getContext()).execute(path);
    }

    @Override
    public void showPreviewVideo(String path) {
        isLocked = false;
        // Clears any blurred locked view left from an earlier locked showing before the unlocked
        // video is decrypted.
        releaseLockedView();
        new DecryptAssetTask(this, getContext()).execute(path);
    }

    @Override
    public void onDecrypted(String decryptedFilePath) {
        // Decryption may finish after the fragment was removed; without this check, getContext and
        // the views used below could be null.
        if (isAdded()) {
            if (isLocked) {
                try {
                    startLockedPlayback(decryptedFilePath);
                } catch (IllegalArgumentException e) {
                    // Only the message id is logged. startLockedPlayback throws
                    // IllegalArgumentException when loading the video's dimensions fails.
                    Crashlytics.log(1, "MessageId", mMessageId);
                }
            } else {
                startUnlockedPlayback(decryptedFilePath);
            }
        }
    }

    private void startLockedPlayback(String videoFilePath) {
        videoSurfaceView = new VideoSurfaceView(getContext());
        // Index 0 puts the surface beneath any other children of mLockedView, so they draw over
        // the video.
        mLockedView.addView(videoSurfaceView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        mLockedView.requestLayout();

        lockedPlayer = new MediaPlayer();
        lockedPlayer.setLooping(true);
        // Setting both channels to zero mutes the locked preview.
        lockedPlayer.setVolume(0,0);

        MediaDimens dimens = new MediaDimens(videoFilePath);
         try {
             dimens.loadDimensions();
         } catch (Exception e) {
             Timber.e( e, e.getMessage());
             throw new IllegalArgumentException();
         }

         // Blurred preview is rendered at a small fraction of the video size
         int width = 22;
         int height = 40;
         // For example, a 1080 by 1920 video gives 33 by 60 after integer division by 32. When
         // either reported dimension is zero or less, the 22 by 40 default stays.
         if (dimens.getHeight() > 0 && dimens.getWidth() > 0) {
             width = dimens.getWidth() / 32;
             height = dimens.getHeight() / 32;
         }

        videoSurfaceView.getHolder().setFixedSize(width, height);
        try {
            // A failed setDataSource is only logged; the surface view is still initialised with
            // the player.
            lockedPlayer.setDataSource(videoFilePath);
        } catch (Exception e) {
            Timber.e( e, e.getMessage());
        }
        videoSurfaceView.init(lockedPlayer, new BlurEffect(5, width, height));
        videoSurfaceView.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because onPause releases both players; reloading the message is
        // what rebuilds playback.
        presenter.loadMessage(mMessageId, recipientType);
    }

    private  void startUnlockedPlayback(String videoFilePath) {
        // The view is null once unbound, in which case a late decryption is ignored.
        if (mUnlockedVideoView != null) {
            mUnlockedVideoView.setVisibility(View.VISIBLE);

            // loadDimensions is not wrapped here, so an exception from it propagates out of
            // onDecrypted.
            MediaDimens dimens = new MediaDimens(videoFilePath).loadDimensions();

            // The video's full dimensions are used, falling back to 720 by 1280 when either
            // reported size is zero or less.
            int width = 720;
            int height = 1280;
            if (dimens.getHeight() > 0 && dimens.getWidth() > 0) {
                width = dimens.getWidth();
                height = dimens.getHeight();
            }

            mUnlockedVideoView.getHolder().setFixedSize(width, height);
            unlockedPlayer = new MediaPlayer();
            unlockedPlayer.setLooping(true);
            // The callback lets surfaceCreated attach the player again once the surface actually
            // exists.
            mUnlockedVideoView.getHolder().addCallback(this);
            try {
                // Setting the display before the surface is created can fail; the error is logged
                // and surfaceCreated sets it again.
                unlockedPlayer.setDisplay(mUnlockedVideoView.getHolder());
            } catch (Throwable t) {
                Timber.e( t, t.getMessage());
            }
            try {
                unlockedPlayer.setDataSource(videoFilePath);
                // onPrepared decides from visible whether the prepared player starts or only
                // seeks.
                unlockedPlayer.setOnPreparedListener(this);
                unlockedPlayer.prepare();
            } catch (Exception e) {
                Timber.e( e, e.getMessage());
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player is null after releasePlayers, so a surface created after a pause is left
        // without one.
        if (unlockedPlayer != null) {
            unlockedPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { /* Not required */ }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) { /* Not required */ }

    private void releaseLockedView() {
        // Removes every child of mLockedView, including the blurred surface, and forgets the
        // locked player and surface view.
        mLockedView.removeAllViews();
        lockedPlayer = null;
        videoSurfaceView = null;
        mLockedView.requestLayout();
    }

    @Override
    public void onPause() {
        // Players are released on every pause, and onResume reloads the message to recreate them.
        releasePlayers();
        super.onPause();
    }

    private void releasePlayers() {
        if (unlockedPlayer != null) {
            // Each player is stopped, released and set to null, so a second call, as from
            // onDestroy after onPause, finds nothing left to release.
            unlockedPlayer.stop();
            unlockedPlayer.release();
            unlockedPlayer = null;
        }
        if (videoSurfaceView != null) {
            videoSurfaceView.onPause();
            videoSurfaceView = null;
        }
        if (lockedPlayer != null) {
            lockedPlayer.stop();
            lockedPlayer.release();
            lockedPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayers();
        super.onDestroy();
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        if (visible) {
            // When the fragment is not yet visible, setUserVisibleHint(true) starts the player
            // later through resumePlayers.
            mp.start();
        } else {
            // Not visible yet: seek to the start instead of playing
            mp.seekTo(1);
        }
    }

    private void resumePlayers() {
        if (unlockedPlayer != null) {
            // The isPlaying checks keep a running player from being started again, and
            // pausePlayers pauses only a player that is playing.
            if (!unlockedPlayer.isPlaying()) {
                unlockedPlayer.start();
            }
        }
        if (lockedPlayer != null) {
            if (!lockedPlayer.isPlaying()) {
                lockedPlayer.start();
            }
        }
    }

    private void pausePlayers() {
        if (unlockedPlayer != null) {
            if (unlockedPlayer.isPlaying()) {
                unlockedPlayer.pause();
            }
        }
        if (lockedPlayer != null) {
            if (lockedPlayer.isPlaying()) {
                lockedPlayer.pause();
            }
        }
    }

    @Override
    protected void inject(UIComponent uiComponent) {
        uiComponent.injectViewVideoMessageFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_message_view_video;
    }

    @Override
    protected AbstractViewMessagePresenter getPresenter() {
        return presenter;
    }

}
