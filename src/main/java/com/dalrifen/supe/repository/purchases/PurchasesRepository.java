/*
 * Declares the purchase operations: refreshing and reading stored products, looking one up by id
 * or SKU, and submitting a purchase.
 */
package com.dalrifen.supe.repository.purchases;

import com.dalrifen.supe.domain.entities.Product;

import io.realm.RealmResults;

public interface PurchasesRepository {

    void refreshProducts();

    Product getProductById(long productId);

    Product getProductBySku(String sku);

    RealmResults<Product> getInAppProducts();

    RealmResults<Product> getSubscriptionProducts();

    void addPurchase(String productId, String purchaseData, String signature);
}
