package com.dalrifen.supe.ui.billing;

/**
 * Carries the id of a product the user picked; BillingActivityPresenter resolves it and starts
 * that product's purchase.
 */
public class ProductSelectedActionEvent {

  private final long productId;

  public ProductSelectedActionEvent(long productId) {
    this.productId = productId;
  }

  public long getProductId() {
    return productId;
  }

}
