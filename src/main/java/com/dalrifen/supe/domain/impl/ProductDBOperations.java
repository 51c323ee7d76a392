/*
 * Keeps a Realm copy of the product catalogue. saveProducts replaces every product with the latest
 * server list. The query methods read membership products, consumable products, or single products
 * by id or Google id. updateProductDetails adds a price and currency code to a product that is
 * already saved.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.domain.entities.ProductType;
import com.dalrifen.supe.net.response.ProductResponse;
import com.dalrifen.supe.net.response.ProductsResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.Date;

/**
 * A set of database operations on {@link Product}s
 */
public class ProductDBOperations {

  /**
   * Needs an open write transaction. Every row is deleted and recreated, so prices set by
   * updateProductDetails are lost and must be applied again after each save. A response that
   * repeats an id fails on the second createObject, because id is the primary key.
   */
  public void saveProducts(final ProductsResponse productsResponse, Realm realm) {

    realm.delete(Product.class); // replace all stored products with the latest details

    Collection<ProductResponse> productResponses = productsResponse.getEmbedded().getProducts();
    for (ProductResponse productResponse : productResponses) {
      Product product = realm.createObject(Product.class, productResponse.getId());

      product.setAppleId(productResponse.getAppleId());
      product.setGoogleId(productResponse.getGoogleId());
      product.setName(productResponse.getName());
      product.setDescription(productResponse.getDescription());
      product.setCredits(productResponse.getCredits());
      product.setCreditsUsd(productResponse.getCreditsUSD());
      product.setBonusCredits(productResponse.getBonusCredits());
      product.setType(productResponse.getType());
      product.setPromotion(productResponse.getPromotion());
      // Server times are in seconds and are scaled to milliseconds, so 60 becomes 60000.
      product.setCreated(new Date(productResponse.getCreated() * 1000L));
      product.setModified(new Date(productResponse.getModified() * 1000L));
    }
  }

  /**
   * Type is stored as the enum name, so these queries compare against ProductType constant names.
   */
  public RealmResults<Product> queryMembershipProducts(Realm realm) {
    return realm.where(Product.class).equalTo("type", ProductType.membership.name()).findAll();
  }

  public RealmResults<Product> queryConsumableProducts(Realm realm) {
    return realm.where(Product.class).equalTo("type", ProductType.consumable.name()).findAll();
  }

  public Product findProductById(long productId, Realm realm) {
    return realm.where(Product.class).equalTo("id", productId).findFirst();
  }

  public Product findProductByGoogleId(String googleProductId, Realm realm) {
    return realm.where(Product.class).equalTo("googleId", googleProductId).findFirst();
  }

  /**
   * An unknown Google id is ignored and nothing is changed.
   */
  public void updateProductDetails(String googleProductId, String price, String currencyCode, Realm realm) {
    Product product = findProductByGoogleId(googleProductId, realm);
    if (product != null) {
      product.setPrice(price);
      product.setCurrencyCode(currencyCode);
    }
  }
}
