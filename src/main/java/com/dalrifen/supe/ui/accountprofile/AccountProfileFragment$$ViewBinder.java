package com.dalrifen.supe.ui.accountprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AccountProfileFragment$$ViewBinder<T extends AccountProfileFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624165, "field 'mUsernameText'");
    target.mUsernameText = finder.castView(view, 2131624165, "field 'mUsernameText'");
    view = finder.findRequiredView(source, 2131624166, "field 'mCoinText'");
    target.mCoinText = finder.castView(view, 2131624166, "field 'mCoinText'");
    view = finder.findRequiredView(source, 2131624169, "field 'mDiamondText'");
    target.mDiamondText = finder.castView(view, 2131624169, "field 'mDiamondText'");
    view = finder.findRequiredView(source, 2131624175, "field 'mImageView' and method 'onClickProfile'");
    target.mImageView = finder.castView(view, 2131624175, "field 'mImageView'");
    unbinder.profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProfile();
      }
    });
    view = finder.findRequiredView(source, 2131624164, "field 'mBackgroundImage'");
    target.mBackgroundImage = finder.castView(view, 2131624164, "field 'mBackgroundImage'");
    view = finder.findRequiredView(source, 2131624172, "field 'mFollowersButton' and method 'onClickFollowersButton'");
    target.mFollowersButton = finder.castView(view, 2131624172, "field 'mFollowersButton'");
    unbinder.followersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollowersButton();
      }
    });
    view = finder.findRequiredView(source, 2131624173, "field 'mFollowingButton' and method 'onClickFollowingButton'");
    target.mFollowingButton = finder.castView(view, 2131624173, "field 'mFollowingButton'");
    unbinder.followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollowingButton();
      }
    });
    view = finder.findRequiredView(source, 2131624135, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624135, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624176, "field 'mUploadProgressBar'");
    target.mUploadProgressBar = finder.castView(view, 2131624176, "field 'mUploadProgressBar'");
    view = finder.findRequiredView(source, 2131624174, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, 2131624174, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131624278, "field 'mBioText' and method 'onClickBio'");
    target.mBioText = finder.castView(view, 2131624278, "field 'mBioText'");
    unbinder.bioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBio();
      }
    });
    view = finder.findRequiredView(source, 2131624177, "method 'goToSettings'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSettings();
      }
    });
    view = finder.findRequiredView(source, 2131624171, "method 'shareWithFriends'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithFriends();
      }
    });
    view = finder.findRequiredView(source, 2131624170, "method 'onBuyCoins'");
    unbinder.buyCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyCoins();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccountProfileFragment> implements Unbinder {
    private T target;

    View profileView;
    View followersView;
    View followingView;
    View bioView;
    View settingsView;
    View shareView;
    View buyCoinsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.mUsernameText = null;
      target.mCoinText = null;
      target.mDiamondText = null;
      profileView.setOnClickListener(null);
      target.mImageView = null;
      target.mBackgroundImage = null;
      followersView.setOnClickListener(null);
      target.mFollowersButton = null;
      followingView.setOnClickListener(null);
      target.mFollowingButton = null;
      target.toolbar = null;
      target.mUploadProgressBar = null;
      target.mTabLayout = null;
      bioView.setOnClickListener(null);
      target.mBioText = null;
      settingsView.setOnClickListener(null);
      shareView.setOnClickListener(null);
      buyCoinsView.setOnClickListener(null);
    }
  }
}
