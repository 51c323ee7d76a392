package com.dalrifen.supe.ui.discover;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class DiscoverAdapter$ViewHolder$$ViewBinder<T extends DiscoverAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624123, "field 'username'");
    target.username = finder.castView(view, 2131624123, "field 'username'");
    view = finder.findRequiredView(source, 2131624124, "field 'description'");
    target.description = finder.castView(view, 2131624124, "field 'description'");
    view = finder.findRequiredView(source, 2131624122, "field 'userImageView'");
    target.userImageView = finder.castView(view, 2131624122, "field 'userImageView'");
    view = finder.findRequiredView(source, 2131624173, "field 'followingButton' and method 'onFollowClick'");
    target.followingButton = finder.castView(view, 2131624173, "field 'followingButton'");
    unbinder.followingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClick();
      }
    });
    view = finder.findRequiredView(source, 2131624215, "field 'followingProgress'");
    target.followingProgress = finder.castView(view, 2131624215, "field 'followingProgress'");
    view = finder.findRequiredView(source, 2131624246, "field 'distance'");
    target.distance = finder.castView(view, 2131624246, "field 'distance'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscoverAdapter.ViewHolder> implements Unbinder {
    private T target;

    View followingButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.username = null;
      target.description = null;
      target.userImageView = null;
      followingButtonView.setOnClickListener(null);
      target.followingButton = null;
      target.followingProgress = null;
      target.distance = null;
    }
  }
}
