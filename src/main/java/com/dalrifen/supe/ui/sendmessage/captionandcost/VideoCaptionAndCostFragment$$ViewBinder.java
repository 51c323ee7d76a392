/*
 * Finds the fragment's views in the inflated layout, stores them in the fragment's fields, and
 * wires their clicks and text changes to fragment methods. The returned InnerUnbinder keeps each
 * view that got a listener so unbind can detach those listeners and clear the fragment's fields.
 * Each click is wrapped in a DebouncingOnClickListener, which drops rapid repeat clicks. The
 * description string given to each lookup names the field and methods involved, and it appears in
 * the error raised when a required view is missing from the layout.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class VideoCaptionAndCostFragment$$ViewBinder<T extends VideoCaptionAndCostFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.snapVideoView, "field 'mSnapVideoView' and method 'changeVisibilityCaption'");
    target.mSnapVideoView = finder.castView(view, R.id.snapVideoView, "field 'mSnapVideoView'");
    // The view is kept in the unbinder so its click listener can be removed on unbind.
    unbinder.snapVideoView = view;
    // Both the video surface and the caption button call changeVisibilityCaption, so tapping the
    // video also toggles the caption.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVisibilityCaption();
      }
    });
    // captionContainer gets no listener here, so only the field is set and the unbinder keeps no
    // reference to it.
    target.captionContainer = finder.findRequiredView(source, R.id.caption_container, "field 'captionContainer'");
    view = finder.findRequiredView(source, R.id.button_download, "field 'mDownloadButton' and method 'onDownload'");
    target.mDownloadButton = finder.castView(view, R.id.button_download, "field 'mDownloadButton'");
    unbinder.downloadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    // The caption field takes three bindings at once: the field itself, a click handler and a text
    // watcher.
    view = finder.findRequiredView(source, R.id.edit_text_caption, "field 'editTextCaption', method 'onClickEdit', and method 'onMessageChanged'");
    target.editTextCaption = finder.castView(view, R.id.edit_text_caption, "field 'editTextCaption'");
    unbinder.editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, so the fragment sees the full new text after every
        // edit. The before and after callbacks do nothing.
        target.onMessageChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // caption_button is bound only for its click listener; the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.caption_button, "method 'changeVisibilityCaption'");
    unbinder.captionVisibilityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVisibilityCaption();
      }
    });
    view = finder.findRequiredView(source, R.id.send_button, "method 'onSend'");
    unbinder.sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the views that have listeners, so that unbind can undo what bind set up.
   */
  protected static class InnerUnbinder<T extends VideoCaptionAndCostFragment> implements Unbinder {
    private T target;

    View snapVideoView;

    View downloadButton;

    View editTextView;

    View captionVisibilityButton;

    View sendButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views and the fragment's view fields are set to null.
     * The caption and send buttons have no fragment field, so only their listeners are cleared.
     */
    protected void unbindFields(T target) {
      snapVideoView.setOnClickListener(null);
      target.mSnapVideoView = null;
      target.captionContainer = null;
      downloadButton.setOnClickListener(null);
      target.mDownloadButton = null;
      editTextView.setOnClickListener(null);
      ((TextView) editTextView).addTextChangedListener(null);
      target.editTextCaption = null;
      captionVisibilityButton.setOnClickListener(null);
      sendButton.setOnClickListener(null);
    }
  }
}
