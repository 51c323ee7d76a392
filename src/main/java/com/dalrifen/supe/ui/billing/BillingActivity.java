/*
 * Billing screen that lists purchasable products and an optional membership, forwards user actions
 * and activity results to BillingActivityPresenter, and shows what the presenter reports. On
 * creation it injects its dependencies, starts billing setup and reads whether it was opened to go
 * straight to a subscription. mCanGoBack gates the back button: it drops while loading or during a
 * purchase and comes back when loading ends, a purchase flow is cancelled or the presenter
 * re-enables it. The three @State fields are carried across recreation by
 * BillingActivity$$Icepick.
 */
package com.dalrifen.supe.ui.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.ui.BaseActivity;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import icepick.State;

import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BillingActivity extends BaseActivity implements BillingActivityView {

  @BindView(R.id.rv_products) RecyclerView mProductsRecyclerView;
  @BindView(R.id.rl_membership_container) ViewGroup mMembershipsView;

  /**
   * SKU of the first membership product seen in showMemberships; it stays null until one is found
   * and decides whether the membership section shows.
   */
  @State String mMembershipSKU;
  @State boolean mCanGoBack;
  @State boolean mWantsASubscription;

  @Inject BillingActivityPresenter presenter;
  @Inject ShowErrorBehaviour showErrorBehaviour;
  @Inject WaitingBehaviour waitingBehaviour;
  @Inject EventBus eventBus;

  public static Intent newIntent(Context context) {
    return new Intent(context, BillingActivity.class);
  }

  public static void start(Context context, boolean wantsSubscription) {
    Intent intent = newIntent(context);
    // Read back in onCreate, where an absent extra defaults to false.
    intent.putExtra("BillingActivity_Wants_Subscription", wantsSubscription);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to come before the presenter call below, since presenter is null until
    // injectBillingActivity runs.
    DaggerUIComponent.newBuilder()
        .uiModule(new UIModule(findViewById(android.R.id.content), this))
        .applicationComponent(getApplicationComponent())
        .build().injectBillingActivity(this);

    presenter.startBillingSetup();
    mWantsASubscription = getIntent().getBooleanExtra("BillingActivity_Wants_Subscription", false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_billing;
  }

  @Override
  protected List<BasePresenter> getPresenters() {
    final List<BasePresenter> presenters = super.getPresenters();
    // Adds this screen's presenter to the list the base class builds.
    presenters.add(presenter);

    return presenters;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // a cancelled purchase flow lets the user leave the screen again
    if (resultCode == RESULT_CANCELED) {
      mCanGoBack = true;
    }

    // Passed on to the billing helper, which reports whether the result was its own.
    if (presenter.handleActivityResult(requestCode, resultCode, data)) {
      return;
    }
  }

  @SuppressWarnings("unused") @OnClick(R.id.btn_buy)
  public void onMembershipBuyClicked() {
    presenter.launchSubscription(mMembershipSKU);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.release();
  }

  @Override
  public void showProducts(RealmResults<Product> products) {
    // A new adapter and layout manager are created on each call; the adapter receives the event
    // bus.
    ProductsAdapter adapter = new ProductsAdapter(getApplicationContext(), products, eventBus);
    mProductsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false));
    mProductsRecyclerView.setAdapter(adapter);
  }

  @Override
  public void showMemberships(RealmResults<Product> membershipProducts) {
    // With several memberships only the first one's SKU is used; an empty or null list keeps any
    // SKU already held, for example one restored from saved state.
    if (membershipProducts != null && membershipProducts.size() > 0) {
      mMembershipSKU = membershipProducts.first().getSku();
    }
    if (mMembershipSKU != null) {
      mMembershipsView.setVisibility(View.VISIBLE);
    } else {
      mMembershipsView.setVisibility(View.GONE);
    }

    // When opened through start(context, true), the subscription flow launches as soon as
    // memberships are shown, without a click.
    if (mWantsASubscription) {
      presenter.launchSubscription(mMembershipSKU);
    }
  }

  @Override
  public void showPurchaseSuccess() {
    // The success text is displayed through the error behaviour's message display.
    showErrorBehaviour.showErrorMessage("Purchase successful");
  }

  @Override
  public void showError(@StringRes int resourceId, Object... formatArgs) {
    showErrorBehaviour.showError(resourceId, formatArgs);
  }

  @Override
  public void showErrorMessage(String message) {
    showErrorBehaviour.showErrorMessage(message);
  }

  @Override
  public void showLoading() {
    // Loading blocks back navigation and hideLoading restores it, so any hideLoading call
    // re-enables back.
    mCanGoBack = false;
    waitingBehaviour.showLoading();
  }

  @Override
  public void hideLoading() {
    mCanGoBack = true;
    waitingBehaviour.hideLoading();
  }

  @Override
  public void onBackPressed() {
    // Back presses are ignored while mCanGoBack is false.
    if(mCanGoBack) super.onBackPressed();
  }

  @Override
  public void enableBackNavigation() {
    mCanGoBack = true;
  }

  @Override
  public void disableBackNavigation() {
    mCanGoBack = false;
  }

}
