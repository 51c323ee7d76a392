package com.dalrifen.supe.ui.billing;

import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import io.realm.RealmResults;

/**
 * Contract that BillingActivityPresenter drives: product and membership lists, a purchase-success
 * message and switching back navigation, on top of error and loading behaviour.
 */
public interface BillingActivityView extends IView, ShowErrorBehaviour, WaitingBehaviour {

  void showProducts(RealmResults<Product> products);

  void showMemberships(RealmResults<Product> membershipProduct);

  void showPurchaseSuccess();

  void enableBackNavigation();

  void disableBackNavigation();

}
