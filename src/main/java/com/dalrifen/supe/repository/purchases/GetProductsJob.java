/*
 * Refreshes the product catalogue from the server and then fetches store prices for it through the
 * billing helper. onRun only starts the helper's setup, and the setup callback starts a new thread
 * that runs loadProducts, so the work finishes after onRun has returned. loadProducts downloads
 * and saves the products, collects the SKU of each stored product and of each purchased one,
 * queries the store inventory for those SKUs and saves each price it finds. Both the success path
 * and the catch in onRun end by posting a FinishedEvent, disposing of the helper and closing the
 * storage opened in loadProducts.
 */
package com.dalrifen.supe.repository.purchases;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.ProductsResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;
import com.dalrifen.supe.ui.billing.util.IabException;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.ui.billing.util.Inventory;
import com.dalrifen.supe.ui.billing.util.SkuDetails;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class GetProductsJob extends BaseJob {

    private final RestClient restClient;
    private IabHelper iabHelper;
    final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    /**
     * When null, all products are fetched; otherwise it is passed to the category request.
     */
    private String token;
    private boolean inProgress = false;
    private DomainStorage domainStorage;

    public GetProductsJob(Params params, RestClient restClient, IabHelper iabHelper, Provider<DomainStorage> storage, EventBus eventBus, String token) {
        super(params, eventBus);

        this.restClient = restClient;
        this.iabHelper = iabHelper;
        this.storageProvider = storage;
        this.eventBus = eventBus;
        this.token = token;
    }

    @Override
    public void onRun() throws Throwable {
        // The setup result is not inspected: loadProducts runs whatever the setup outcome was.
        iabHelper.startSetup(result -> {
            // Exceptions thrown on this new thread do not propagate back to onRun, so this catch
            // handles every failure of loadProducts: it posts a failed event, disposes of the
            // helper and closes storage if it was opened.
            new Thread(() -> {
                try {
                    loadProducts();
                } catch (Throwable t) {
                    eventBus.post(new FinishedEvent(false));
                    iabHelper.dispose();
                    if (domainStorage != null) {
                        domainStorage.close();
                    }
                }
            }).start();
        });
    }

    final void loadProducts() throws IabException, DomainStorageException, IabHelper.IabAsyncInProgressException, UnsuccessfulResponseException, IOException, RequestUnauthorizedException {
        domainStorage = storageProvider.get();

        Response<ProductsResponse> restResponse = fetchProducts();

        if (!restResponse.isSuccessful()) {
            throw new UnsuccessfulResponseException(restResponse);
        }

        domainStorage.saveProducts(restResponse.parseBody());
        RealmResults<Product> purchasedProducts = domainStorage.findPurchasedProducts();
        RealmResults<Product> allProducts = domainStorage.findAllProducts();

        // Each list holds the product's getDescription3 value, which serves as the SKU passed to
        // the inventory query and as the key in savePrices.
        List<String> purchasedSkus = new ArrayList<>(purchasedProducts.size());
        List<String> skus = new ArrayList<>(allProducts.size());

        for (Product product : purchasedProducts) {
            purchasedSkus.add(product.getDescription3());
        }

        for (Product product : allProducts) {
            skus.add(product.getDescription3());
        }

        Inventory inventory = iabHelper.queryInventory(true, purchasedSkus, skus);

        // Both lists are priced; a SKU present in both is looked up and saved twice with the same
        // details.
        savePrices(skus, inventory);
        savePrices(purchasedSkus, inventory);

        eventBus.post(new FinishedEvent(true));
        iabHelper.dispose();
        domainStorage.close();
    }

    private Response<ProductsResponse> fetchProducts() throws IOException, RequestUnauthorizedException {
        return this.token == null ? restClient.getProducts() : restClient.getProductsByCategory(this.token);
    }

    private void savePrices(List<String> skus, Inventory inventory) throws DomainStorageException {
        // SKUs the inventory has no details for are skipped, so no entry is written for them.
        for(String sku : skus) {
            SkuDetails skuDetails = inventory.getSkuDetails(sku);

            if (skuDetails != null) {
                domainStorage.saveUserEntry(sku, skuDetails.getPrice(), skuDetails.getPriceCurrencyCode());
            }
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable t, int runCount, int maxRunCount) {
        // A null constraint from the base class means it made no retry decision; the job then
        // reports failure, releases storage and the helper, and stops retrying.
        RetryConstraint retryConstraint = super.shouldReRunOnThrowable(t, runCount, maxRunCount);

        if (retryConstraint == null) {
            eventBus.post(new FinishedEvent(false));
            domainStorage.close();
            this.iabHelper.dispose();
            retryConstraint = new RetryConstraint(false);
        }

        return retryConstraint;
    }

    public static class FinishedEvent extends BaseFinishedEvent {

        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
