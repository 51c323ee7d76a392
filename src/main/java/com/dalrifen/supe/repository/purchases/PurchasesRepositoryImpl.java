/*
 * Implements the purchase repository by queuing background jobs for network work and reading
 * products straight from the injected storage. refreshProducts and addPurchase return at once, and
 * their results arrive later as the jobs' FinishedEvents on the event bus. The getters return
 * storage queries directly, so they show whatever the jobs have saved so far.
 */
package com.dalrifen.supe.repository.purchases;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.ui.billing.util.IabHelper;

import io.realm.RealmResults;

public class PurchasesRepositoryImpl implements PurchasesRepository {

    private final JobManager jobManager;
    private final JobFactory jobFactory;
    private final DomainStorage domainStorage;
    private SupePreferences preferences;
    private IabHelper iabHelper;

    public PurchasesRepositoryImpl(JobManager jobManager, JobFactory jobFactory,
                                   DomainStorage domainStorage, SupePreferences preferences, IabHelper iabHelper) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
        this.domainStorage = domainStorage;
        this.preferences = preferences;
        this.iabHelper = iabHelper;
    }

    @Override
    public void refreshProducts() {
        // The stored price currency code from preferences is handed to the factory together with
        // the shared billing helper.
        jobManager.addJobInBackground(jobFactory.createGetProductsJob(preferences.getPriceCurrencyCode(), iabHelper));
    }

    @Override
    public RealmResults<Product> getInAppProducts() {
        // Returns the purchased-products query, the same one GetProductsJob uses to build its
        // purchased SKU list.
        return domainStorage.findPurchasedProducts();
    }

    @Override
    public void addPurchase(String productId, String purchaseData, String signature) {
        jobManager.addJobInBackground(jobFactory.createAddPurchaseJob(productId, purchaseData, signature));
    }

    @Override
    public RealmResults<Product> getSubscriptionProducts() {
        // Returns the query over every stored product.
        return domainStorage.findAllProducts();
    }

    @Override
    public Product getProductById(long productId) {
        return domainStorage.getProduct(productId);
    }

    @Override
    public Product getProductBySku(String sku) {
        return domainStorage.getProductBySku(sku);
    }
}
