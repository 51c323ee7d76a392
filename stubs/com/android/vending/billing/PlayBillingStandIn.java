// Stand-in for Google Play's in-app billing service: the Play Store app (package com.android.vending) answers the
// action com.android.vending.billing.InAppBillingService.BIND with an IInAppBillingService binder (billing API v3).
// It answers unpaid. Play knows the app's items and their prices: the catalogue below, the items set up for the app
// in the Play console, which are the same SKUs as the stand-in Supe server's products. The user owns nothing, and
// a purchase ends with the user-cancelled result, as no one is there to pay. Only a test's own call to
// setPurchase(...) makes Play report an owned item. A test gives the purchase as Play reports it: the purchase data
// JSON and Play's signature of it. The stand-in has no key to sign with, and the app checks the signature against
// its own public key.
// The host makes the BIND intent resolve to this service and bind to it, as an installed Play Store does. Under
// Robolectric that is ShadowPackageManager.addResolveInfoForIntent(bindIntent(), resolveInfo) and
// ShadowApplication.setComponentNameAndServiceForBindServiceForIntent(bindIntent(), COMPONENT, new PlayBillingStandIn().onBind(bindIntent())).
package com.android.vending.billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlayBillingStandIn extends Service {

    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_PACKAGE = "com.android.vending";
    public static final ComponentName COMPONENT = new ComponentName(PLAY_PACKAGE, PlayBillingStandIn.class.getName());

    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_ITEM_UNAVAILABLE = 4;
    static final int RESULT_DEVELOPER_ERROR = 5;
    static final int RESULT_ITEM_ALREADY_OWNED = 7;
    static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final String INAPP = "inapp";
    private static final String SUBS = "subs";

    /** An item set up for the app in the Play console. */
    private static final class Item {
        final String sku;
        final String type;
        final String title;
        final long priceMicros;
        final String currency;

        Item(String sku, String type, String title, long priceMicros, String currency) {
            this.sku = sku;
            this.type = type;
            this.title = title;
            this.priceMicros = priceMicros;
            this.currency = currency;
        }
    }

    /** An item the user owns, as Play reports it. */
    private static final class Owned {
        final String type;
        final String sku;
        final String token;
        final String data;
        final String signature;

        Owned(String type, String sku, String token, String data, String signature) {
            this.type = type;
            this.sku = sku;
            this.token = token;
            this.data = data;
            this.signature = signature;
        }
    }

    private static final Map<String, Item> CATALOGUE = new LinkedHashMap<String, Item>();
    private static final List<Owned> OWNED = new ArrayList<Owned>();

    static {
        addItem(new Item("coins_100", INAPP, "100 Coins (Supe)", 990000, "USD"));
        addItem(new Item("coins_500", INAPP, "500 Coins (Supe)", 3990000, "USD"));
        addItem(new Item("coins_1200", INAPP, "1200 Coins (Supe)", 7990000, "USD"));
        addItem(new Item("membership_monthly", SUBS, "Membership (Supe)", 4990000, "USD"));
    }

    private static void addItem(Item item) {
        CATALOGUE.put(item.sku, item);
    }

    /** The intent by which apps bind to Play's billing service. */
    public static Intent bindIntent() {
        return new Intent(ACTION_BIND).setPackage(PLAY_PACKAGE);
    }

    /**
     * Test only: the user owns this item from now on, until the app consumes it. itemType is "inapp" or "subs";
     * purchaseData is Play's INAPP_PURCHASE_DATA JSON (productId, purchaseToken, developerPayload, ...);
     * dataSignature is Play's INAPP_DATA_SIGNATURE of it.
     */
    public static void setPurchase(String itemType, String purchaseData, String dataSignature) {
        try {
            JSONObject o = new JSONObject(purchaseData);
            synchronized (OWNED) {
                OWNED.add(new Owned(itemType, o.getString("productId"), o.optString("purchaseToken"), purchaseData,
                        dataSignature));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not purchase data: " + purchaseData, e);
        }
    }

    /** Test only: the user owns nothing again. */
    public static void clearPurchases() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            if (apiVersion < 3 || !(INAPP.equals(type) || SUBS.equals(type))) {
                return RESULT_BILLING_UNAVAILABLE;
            }
            return RESULT_OK;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle answer = new Bundle();
            ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
            if (skus == null) {
                answer.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
                return answer;
            }
            ArrayList<String> details = new ArrayList<String>();
            for (String sku : skus) {
                Item item = CATALOGUE.get(sku);
                if (item != null && item.type.equals(type)) {
                    details.add(skuDetails(item));
                }
            }
            answer.putInt("RESPONSE_CODE", RESULT_OK);
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle answer = new Bundle();
            Item item = sku == null ? null : CATALOGUE.get(sku);
            if (item == null || !item.type.equals(type)) {
                answer.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
            } else if (owns(sku)) {
                answer.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
            } else {
                // nobody is there to pay: the purchase ends as the user cancelling it
                answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            }
            return answer;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<String>();
            ArrayList<String> data = new ArrayList<String>();
            ArrayList<String> signatures = new ArrayList<String>();
            synchronized (OWNED) {
                for (Owned owned : OWNED) {
                    if (owned.type.equals(type)) {
                        skus.add(owned.sku);
                        data.add(owned.data);
                        signatures.add(owned.signature);
                    }
                }
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", RESULT_OK);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return answer;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (OWNED) {
                for (Iterator<Owned> it = OWNED.iterator(); it.hasNext(); ) {
                    Owned owned = it.next();
                    if (INAPP.equals(owned.type) && owned.token.equals(purchaseToken)) {
                        it.remove();
                        return RESULT_OK;
                    }
                }
            }
            return RESULT_ITEM_NOT_OWNED;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private static boolean owns(String sku) {
        synchronized (OWNED) {
            for (Owned owned : OWNED) {
                if (owned.sku.equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String skuDetails(Item item) {
        try {
            JSONObject o = new JSONObject();
            o.put("productId", item.sku);
            o.put("type", item.type);
            NumberFormat price = NumberFormat.getCurrencyInstance(Locale.US);
            price.setCurrency(Currency.getInstance(item.currency));
            o.put("price", price.format(item.priceMicros / 1000000.0));
            o.put("price_amount_micros", item.priceMicros);
            o.put("price_currency_code", item.currency);
            o.put("title", item.title);
            o.put("description", item.title);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
