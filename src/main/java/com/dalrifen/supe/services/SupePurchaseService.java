/*
 * A started service that finds the price currency of the store's products and saves it in
 * preferences. Each start clears the saved code and sets up in-app billing. Once setup succeeds,
 * it fetches the product list from the REST client on a new thread. The product ids are then
 * posted back through a Handler to query the billing inventory. The first SKU whose details carry
 * a currency code has that code saved. Failures are logged or printed and leave the code unset.
 */
package com.dalrifen.supe.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.ProductResponse;
import com.dalrifen.supe.net.response.ProductsResponse;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.ui.billing.util.Inventory;
import com.dalrifen.supe.ui.billing.util.SkuDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SupePurchaseService extends Service {
    @Inject IabHelper iabHelper;
    @Inject SupePreferences preferences;
    @Inject RestClient restClient;

    /**
     * Created in onStartCommand, which Android calls on the main thread. Posting through it moves
     * the inventory query from the fetch thread back to the main thread.
     */
    private Handler handler;

    public SupePurchaseService() {}

    @Override
    public void onCreate() {
        super.onCreate();
        ((SupeApplication)getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it only works when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Cleared first so a stale code does not survive a run that fails to find a new one.
        preferences.removePriceCurrencyCode();
        handler = new Handler();
        setUpBilling();
        // START_NOT_STICKY: if the system kills the service, it is not recreated.
        return Service.START_NOT_STICKY;
    }

    private void setUpBilling() {
        iabHelper.startSetup(result -> {
            if (result.isFailure()) {
                Timber.d("Problem setting up in-app billing: %s", result);
            } else {
                // getProducts is called directly inside fetchProducts, so the network request runs
                // on this new thread rather than on the thread of the billing callback.
                new Thread(this::fetchProducts).start();
            }
        });
    }

    final void fetchProducts() {
        // An unsuccessful response is silently dropped. Any exception, including a parse failure,
        // is printed and swallowed.
        try {
            Response<ProductsResponse> response = restClient.getProducts();
            if (response.isSuccessful()) {
                handleProductsResponse(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleProductsResponse(Response<ProductsResponse> response) throws IOException {
        ProductsResponse productsResponse = response.parseBody();
        List<ProductResponse> products = productsResponse.getEmbedded().getProducts();
        // An empty product list skips the inventory query, so no code is saved.
        if (products.size() > 0) {
            List<String> list = new ArrayList<>();
            for (ProductResponse product : products) {
                // SKUs keep the server's order, and that order decides which SKU's currency is
                // tried first.
                list.add(product.getGoogleId());
            }
            handler.post(() -> queryInventory(list));
        }
    }

    void queryInventory(List<String> skus) {
        try {
            // Exceptions from starting the query and from the callback are caught and printed
            // separately. The result status is not checked before processing.
            iabHelper.queryInventoryAsync(true, skus, null, (result, inv) -> {
                try {
                    processInventory(skus, inv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void processInventory(List<String> skus, Inventory inv) throws Exception {
        // Stops at the first SKU that yields a code. For example, with skus [a, b], where a has no
        // details and b has a currency, b's code is saved.
        for (String sku : skus) {
            SkuDetails skuDetails = inv.getSkuDetails(sku);
            if (saveSku(skuDetails)) {
                break;
            }
        }
    }

    /**
     * Returns true only when the details exist and carry a non-null currency code.
     */
    private boolean saveSku(SkuDetails skuDetails) {
        if (skuDetails != null) {
            String priceCurrencyCode = skuDetails.getPriceCurrencyCode();
            if (priceCurrencyCode != null) {
                preferences.setPriceCurrencyCode(priceCurrencyCode);
                return true;
            }
        }

        return false;
    }
}
