/*
 * Connects the fragment's layout views to its fields and handlers, and returns an unbinder that
 * undoes the wiring. bind finds each view by id as a required view and, where the fragment has a
 * field for it, casts the view and assigns it. For each view that gets a listener, it also stores
 * the view on the InnerUnbinder and attaches a debouncing click listener that calls the fragment
 * method. The image view and the caption-edit container both call changeVisibilityCaption. The
 * unbinder works once: clearViews removes the listeners and nulls the fields, and a second unbind
 * throws.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;

public class ImageCaptionAndCostFragment$$ViewBinder<T extends ImageCaptionAndCostFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'mSnapImageView' and method 'changeVisibilityCaption'");
    target.mSnapImageView = (SimpleDraweeView) finder.castView(view, R.id.image_view, "field 'mSnapImageView'");
    unbinder.snapImageView = view;
    // DebouncingOnClickListener calls doClick for a tap, and rapid repeat taps may be dropped, so
    // a double tap does not toggle the caption twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVisibilityCaption();
      }
    });
    // The caption container only gets a field and no listener, so the unbinder keeps no view for
    // it, and clearViews just nulls the field.
    target.captionContainer = (View) finder.findRequiredView(source, R.id.container_caption, "field 'captionContainer'");
    view = (View) finder.findRequiredView(source, R.id.download_button, "field 'mDownloadButton' and method 'onDownload'");
    target.mDownloadButton = (ImageView) finder.castView(view, R.id.download_button, "field 'mDownloadButton'");
    unbinder.downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    // The caption EditText gets both a click handler and a text watcher. Only onTextChanged
    // forwards anything: it passes the whole current text, so the fragment always holds the latest
    // caption.
    view = (View) finder.findRequiredView(source, R.id.edit_text_caption, "field 'editTextCaption', method 'onClickEdit', and method 'onMessageChanged'");
    target.editTextCaption = (EditText) finder.castView(view, R.id.edit_text_caption, "field 'editTextCaption'");
    unbinder.captionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2,
        int p3) {
        target.onMessageChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
        int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The flip buttons have no fragment field, so the unbinder's reference is the only one kept
    // for clearing their listeners.
    view = (View) finder.findRequiredView(source, R.id.flip_image_vertical, "method 'onFlipVertical'");
    unbinder.flipVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipVertical();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flip_image_horizontal, "method 'onFlipHorizontal'");
    unbinder.flipHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipHorizontal();
      }
    });
    // A second trigger for changeVisibilityCaption, alongside taps on the image view.
    view = (View) finder.findRequiredView(source, R.id.container_caption_edit, "method 'changeVisibilityCaption'");
    unbinder.changeVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVisibilityCaption();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.next_button, "method 'onNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    return unbinder;
  }

  /**
   * Every view that received a listener in bind is recorded on this unbinder so that clearViews
   * can detach it later.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target fragment and each listener-bearing view until unbind is called.
   */
  protected static class InnerUnbinder<T extends ImageCaptionAndCostFragment> implements Unbinder {
    private T target;

    View snapImageView;

    View downloadButtonView;

    View captionEditView;

    View flipVerticalView;

    View flipHorizontalView;

    View changeVisibilityView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeat call fails here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Removes each click listener and nulls the fragment's bound fields, so the fragment keeps no
     * view references after unbinding.
     */
    protected void clearViews(T target) {
      snapImageView.setOnClickListener(null);
      target.mSnapImageView = null;
      target.captionContainer = null;
      downloadButtonView.setOnClickListener(null);
      target.mDownloadButton = null;
      captionEditView.setOnClickListener(null);
      ((TextView) captionEditView).addTextChangedListener(null);
      target.editTextCaption = null;
      flipVerticalView.setOnClickListener(null);
      flipHorizontalView.setOnClickListener(null);
      changeVisibilityView.setOnClickListener(null);
      nextView.setOnClickListener(null);
    }
  }
}
