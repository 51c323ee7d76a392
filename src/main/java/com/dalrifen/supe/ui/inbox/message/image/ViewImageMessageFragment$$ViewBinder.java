/*
 * Binds the R.id.image view into mImageView after the base binder has bound the inherited views,
 * and nulls it again when the fragment is unbound.
 */
package com.dalrifen.supe.ui.inbox.message.image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessageFragment$$ViewBinder;

public class ViewImageMessageFragment$$ViewBinder<T extends ViewImageMessageFragment> extends AbstractViewMessageFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base bind returning the instance made by the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description if the inflated layout has no
    // R.id.image.
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewImageMessageFragment> extends AbstractViewMessageFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void clearFields(T target) {
      // Base fields are cleared first, then mImageView, so the fragment holds no view reference
      // after unbinding.
      super.clearFields(target);
      target.mImageView = null;
    }
  }
}
