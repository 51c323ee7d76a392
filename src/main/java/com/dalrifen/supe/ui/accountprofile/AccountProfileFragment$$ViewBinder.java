/*
 * Connects AccountProfileFragment's view fields and click handlers to the inflated layout for
 * Butter Knife, and returns an unbinder that undoes this. bind looks up each view by id and casts
 * it into the matching field, and for clickable views it installs a debounced listener that calls
 * the fragment's handler. Views that carry listeners are recorded on InnerUnbinder so that unbind
 * can detach them when it clears the fragment's fields. bind must run before unbind, and unbind
 * may run only once.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class AccountProfileFragment$$ViewBinder<T extends AccountProfileFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as it is
    // bound; createUnbinder is protected so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so every
    // id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.username_text, "field 'mUsernameText'");
    target.mUsernameText = finder.castView(view, R.id.username_text, "field 'mUsernameText'");
    view = finder.findRequiredView(source, R.id.coins_text, "field 'mCoinText'");
    target.mCoinText = finder.castView(view, R.id.coins_text, "field 'mCoinText'");
    view = finder.findRequiredView(source, R.id.diamonds_text, "field 'mDiamondText'");
    target.mDiamondText = finder.castView(view, R.id.diamonds_text, "field 'mDiamondText'");
    // This view is both a field and a click target, so it is cast into mImageView and also kept as
    // profileView so its listener can be released later.
    view = finder.findRequiredView(source, R.id.user_image, "field 'mImageView' and method 'onClickProfile'");
    target.mImageView = finder.castView(view, R.id.user_image, "field 'mImageView'");
    unbinder.profileView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on a previous one, so a quick
    // double tap doesn't run onClickProfile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.background_image, "field 'mBackgroundImage'");
    target.mBackgroundImage = finder.castView(view, R.id.background_image, "field 'mBackgroundImage'");
    view = finder.findRequiredView(source, R.id.followers_button, "field 'mFollowersButton' and method 'onClickFollowersButton'");
    target.mFollowersButton = finder.castView(view, R.id.followers_button, "field 'mFollowersButton'");
    unbinder.followersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollowersButton();
      }
    });
    view = finder.findRequiredView(source, R.id.following_button, "field 'mFollowingButton' and method 'onClickFollowingButton'");
    target.mFollowingButton = finder.castView(view, R.id.following_button, "field 'mFollowingButton'");
    unbinder.followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollowingButton();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mUploadProgressBar'");
    target.mUploadProgressBar = finder.castView(view, R.id.progress_bar, "field 'mUploadProgressBar'");
    view = finder.findRequiredView(source, R.id.account_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.account_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.bio_text, "field 'mBioText' and method 'onClickBio'");
    target.mBioText = finder.castView(view, R.id.bio_text, "field 'mBioText'");
    unbinder.bioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBio();
      }
    });
    // The settings, share and buy-coins views have only handlers and no field, so they are
    // reachable only through the unbinder.
    view = finder.findRequiredView(source, R.id.settings_button, "method 'goToSettings'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.share_button, "method 'shareWithFriends'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithFriends();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_coins_button, "method 'onBuyCoins'");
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

  /**
   * Holds the target until unbind, plus each view that got a listener; every view field must have
   * been set by bind, because releaseFields dereferences each one.
   */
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
      // A second unbind throws, since the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Nulls every bound field on the fragment and removes each click listener, so the views can no
     * longer call back into it once unbound.
     */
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
