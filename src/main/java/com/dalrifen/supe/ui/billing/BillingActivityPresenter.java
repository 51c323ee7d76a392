/*
 * Runs in-app billing for the billing screen through IabHelper, the purchases and account
 * repositories and an analytics tracker. Setup leads to a product refresh whose
 * GetProductsJob.FinishedEvent shows the lists and queries the inventory; owned in-app products
 * are consumed and sent to the server with addPurchase. A purchase starts from a
 * ProductSelectedActionEvent or launchSubscription and ends in mPurchaseFinishedListener, where
 * consumables are consumed before being recorded and memberships are recorded at once; the
 * server's answer arrives as AddPurchaseJob.FinishedEvent. selectedProduct links the start of a
 * purchase to its analytics, billingReady records a successful setup, and release ends use of the
 * helper.
 */
package com.dalrifen.supe.ui.billing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.analytics.PaymentTrackInfo;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.purchases.AddPurchaseJob;
import com.dalrifen.supe.repository.purchases.GetProductsJob;
import com.dalrifen.supe.repository.purchases.PurchasesRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.ui.billing.util.IabResult;
import com.dalrifen.supe.ui.billing.util.Inventory;
import com.dalrifen.supe.ui.billing.util.Purchase;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BillingActivityPresenter extends BasePresenter<BillingActivityView> {

  /**
   * Not final because release sets it to null, so every method that uses it must run before
   * release.
   */
  private IabHelper iabHelper;
  /**
   * Product of the purchase in progress, set when a purchase or subscription is launched and read
   * when it finishes to fill the analytics event.
   */
  private Product selectedProduct;

  final PurchasesRepository purchasesRepository;
  private final AccountRepository accountRepository;

  private AnalyticsTracker analyticsTracker;

  /**
   * Becomes true only when setup succeeds; it gates showing products and disposing the helper.
   */
  boolean billingReady = false;

  // Callback when an item is consumed
  private IabHelper.OnConsumeFinishedListener mConsumeListener =
      new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
          Timber.d("IabHelper.OnConsumeFinishedListener: %s, purchase: %s", result, purchase);

          // A failed consume is only logged, and the purchase is not sent to the server.
          if (result.isFailure()) {
            Timber.d("Consume failed");
            return;
          }

          // The server call answers with AddPurchaseJob.FinishedEvent, handled in
          // onPurchaseSentToServer, which hides the loading again.
          view.showLoading();
          purchasesRepository.addPurchase(purchase.getSku(), purchase.getToken(), purchase.getDeveloperPayload());
        }
      };

  private IabHelper.QueryInventoryFinishedListener queryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
      // A failed inventory query ends silently, with nothing consumed.
      if (result.isFailure()) {
        return;
      }
      RealmResults<Product> inAppProducts = purchasesRepository.getInAppProducts();

      List<Purchase> consumablePurchaseList = new ArrayList<>();
      // Collects the purchase of each in-app product the inventory lists as owned and skips the
      // rest. Example: of three in-app products with one owned, the list holds one purchase.
      for (Product inAppProduct : inAppProducts) {
        String sku = inAppProduct.getSku();
        boolean ownsInApp = inv.hasPurchase(sku);
        if (ownsInApp) {
          Purchase inAppPurchase = inv.getPurchase(sku);
          consumablePurchaseList.add(inAppPurchase);
        }
      }

      try {
        // All collected purchases go to one asynchronous consume call, which reports to
        // consumeMultiListener when done.
        iabHelper.consumeAllAsync(consumablePurchaseList, consumeMultiListener);
      } catch (IabHelper.IabAsyncInProgressException e) {
        e.printStackTrace();
      }
    }
  };

  // Callback when several owned items are consumed
  private IabHelper.OnConsumeMultiFinishedListener consumeMultiListener = new IabHelper.OnConsumeMultiFinishedListener() {
    @Override public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
      // Each purchase in the list is reported to the server with its SKU, token and developer
      // payload.
      for (Purchase p : purchases) {
        purchasesRepository.addPurchase(p.getSku(), p.getToken(), p.getDeveloperPayload());
      }
    }
  };


  // Callback for when a purchase is finished
  private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener =
      new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
          try {
            Timber.d("IabHelper.OnIabPurchaseFinishedListener result: %s, purchase: %s", result, purchase);
            // On failure the analytics record the failure and back navigation returns, since
            // onProductSelectedActionEvent disabled it.
            if (result.isFailure()) {
              Timber.d("Purchase failed");
              trackPurchaseFailed(selectedProduct);
              view.enableBackNavigation();
              return;
            }

            trackPurchaseCompleted(selectedProduct);

            view.showLoading();

            // The type of the bought product, looked up by SKU, picks the path: a consumable is
            // consumed first and reaches the server from mConsumeListener, while a membership is
            // sent to the server directly.
            Product product = purchasesRepository.getProductBySku(purchase.getSku());
            switch (product.getProductType()) {
              case consumable:
                iabHelper.consumeAsync(purchase, mConsumeListener);
                break;
              case membership:
                purchasesRepository.addPurchase(purchase.getSku(), purchase.getToken(), purchase.getDeveloperPayload());
                break;
            }
          } catch (IabHelper.IabAsyncInProgressException e) {
            Timber.e(e, e.getMessage());
          }
        }
      };

  /**
   * Returns whether the helper handled the activity result.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return iabHelper.handleActivityResult(requestCode, resultCode, data);
  }

  public BillingActivityPresenter(BillingActivityView view, IabHelper iabHelper, EventBus eventBus,
                                  PurchasesRepository purchasesRepository, AccountRepository accountRepository,
                                  AnalyticsTracker analyticsTracker) {
    super(view, eventBus);
    this.iabHelper = iabHelper;
    this.purchasesRepository = purchasesRepository;
    this.accountRepository = accountRepository;
    this.analyticsTracker = analyticsTracker;
  }

  public void startBillingSetup() {
    // Loading stays up until setup fails, products fail to load, or showItems hides it.
    view.showLoading();
    startIabSetup();
  }

  private void startIabSetup() {
    iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
      @Override
      public void onSetupFinished(IabResult result) {
        // A setup failure shows the helper's message and leaves billingReady false, so release
        // will not dispose the helper.
        if (result.isFailure()) {
          Timber.d("Problem setting up in-app billing: %s", result);
          view.showErrorMessage(result.getMessage());
          view.hideLoading();
          return;
        }
        billingReady = true;
        // The refresh completes as a GetProductsJob.FinishedEvent handled in onProductsAvailable.
        purchasesRepository.refreshProducts();
      }
    });
  }

  public void release() {
    // The helper is disposed only after a successful setup, and the reference is dropped in both
    // cases.
    if (iabHelper != null && billingReady) {
      iabHelper.dispose();
    }
    iabHelper = null;
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onProductsAvailable(GetProductsJob.FinishedEvent event) {
    if (event.getSuccess()) {
      // A successful refresh that arrives before setup has succeeded is ignored; products are
      // shown before the inventory is queried.
      if (billingReady) {
        showItems();
        queryInventory();
      }
    } else {
      view.hideLoading();
      view.showErrorMessage("Problem setting up in-app billing");
    }
  }

  private void queryInventory() {
    try {
      iabHelper.queryInventoryAsync(queryInventoryListener);
    } catch (IabHelper.IabAsyncInProgressException e) {
      // another asynchronous operation is already in progress
    }
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onProductSelectedActionEvent(ProductSelectedActionEvent event) {
    // The product id from the event is resolved through the repository and kept for the finish
    // listener's analytics.
    selectedProduct = purchasesRepository.getProductById(event.getProductId());
    trackProductSelected(selectedProduct);
    // Back stays disabled until the purchase fails or the server confirms it.
    view.disableBackNavigation();
    launchPurchase(selectedProduct.getSku());
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPurchaseSentToServer(AddPurchaseJob.FinishedEvent event) {
    if (event.getSuccess()) {
      // In BillingActivity hideLoading also allows back navigation, so both branches re-enable it.
      view.hideLoading();
      view.showPurchaseSuccess();
      view.enableBackNavigation();
    } else {
      view.hideLoading();
      view.showErrorMessage("An error occurred, we couldn't update your account with your purchase");
    }
  }

  public void launchPurchase(String sku) {
    try {
      // The view must be a BillingActivity, because the helper is handed it to launch the flow;
      // both purchase flows pass request code 1001 and the same finish listener.
      iabHelper.launchPurchaseFlow((BillingActivity) view, sku, 1001, mPurchaseFinishedListener, buildDeveloperPayload());
    } catch (IabHelper.IabAsyncInProgressException e) {
      Timber.e(e, e.getMessage());
    }
  }

  @SuppressLint("DefaultLocale")
  private String buildDeveloperPayload() {
    // Builds a pipe-separated string of user id, account name, the fixed text 1.1.2, device
    // manufacturer, model and OS release. Example: user 42 gives
    // 42|name|1.1.2|maker|model|release. The lint suppression covers String.format formatting %d
    // with the default locale.
    Account account = accountRepository.getAccount();
    return String.format("%d|%s|%s|%s|%s|%s", account.getUser().getUserId(), account.getName(), "1.1.2", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
  }

  public void launchSubscription(String subscriptionSKU) {
    // Sets selectedProduct from the SKU so the finish listener can track this subscription.
    selectedProduct = purchasesRepository.getProductBySku(subscriptionSKU);
    try {
      iabHelper.launchSubscriptionPurchaseFlow((BillingActivity) view, subscriptionSKU, 1001, mPurchaseFinishedListener, buildDeveloperPayload());
    } catch (IabHelper.IabAsyncInProgressException e) {
      Timber.e(e, e.getMessage());
    }
  }

  private void showItems() {
    // Hides the loading started in startBillingSetup before the lists are shown.
    view.hideLoading();
    view.showProducts(purchasesRepository.getInAppProducts());
    // Do not show membership products if user has an active membership
    if (!accountRepository.getAccount().isMembershipActive()) {
      view.showMemberships(purchasesRepository.getSubscriptionProducts());
    }
  }

  private void trackProductSelected(Product product) {
    // The three tracking methods differ only in the payment source string they set on the shared
    // info.
    PaymentTrackInfo info = buildTrackInfo(product);
    info.setPaymentSource("power");
    analyticsTracker.trackPayment(info);
  }

  private void trackPurchaseFailed(Product product) {
    PaymentTrackInfo info = buildTrackInfo(product);
    info.setPaymentSource("layout_inflater");
    analyticsTracker.trackPayment(info);
  }

  private void trackPurchaseCompleted(Product product) {
    PaymentTrackInfo info = buildTrackInfo(product);
    info.setPaymentSource("window");
    analyticsTracker.trackPayment(info);
  }

  private PaymentTrackInfo buildTrackInfo(Product product) {
    PaymentTrackInfo info = new PaymentTrackInfo();
    // The SKU becomes the product id, the price is converted with Double.valueOf, and the external
    // name becomes the description.
    info.setProductId(product.getSku());
    info.setProductName(product.getName());
    info.setPrice(Double.valueOf(product.getPrice()));
    info.setDescription(product.getExternalName());
    return info;
  }

}
