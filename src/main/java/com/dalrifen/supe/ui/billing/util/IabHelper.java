/*
 * Wraps a binding to Google Play's billing service in a small state machine. startSetup must
 * succeed (mSetupDone) before any purchase, query or consume, and dispose ends the helper for good
 * (mDisposed). At most one asynchronous operation runs at a time, guarded by mAsyncInProgress
 * under its own lock. launchPurchaseFlow claims that slot and handleActivityResult releases it,
 * while queryInventoryAsync and the consume methods claim it and release it on their worker
 * thread. Outcomes travel as IabResult codes: Play's codes from zero upward, the helper's own at
 * or below -1000. queryInventory and consume throw them as IabException, and purchases must pass
 * verifyPurchase before they reach an Inventory or are reported as successful.
 */
package com.dalrifen.supe.ui.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * In-app billing (Google Play billing API v3). Binds to Google Play's billing service by an Intent and talks to
 * it through {@link IInAppBillingService}. Every purchase Play reports is checked against the app's public key
 * (base64 X.509 RSA key, as the Play console gives it) before it is handed on; one that fails is not.
 * Listeners of the asynchronous operations are called on the main thread.
 */
public class IabHelper {

    // Google Play's response codes
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Also reported by startSetup itself when the bind intent reaches no service.
     */
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // The helper's own response codes
    static final int IABHELPER_ERROR_BASE = -1000;
    /**
     * Helper codes count down from the base, so getResponseDesc finds each message at index base
     * minus code, e.g. -1001 at index 1.
     */
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_VERIFICATION_FAILED = -1003;
    static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final int IABHELPER_USER_CANCELLED = -1005;
    static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    static final int IABHELPER_MISSING_TOKEN = -1007;
    static final int IABHELPER_UNKNOWN_ERROR = -1008;
    static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;
    static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    // Keys of Google Play's requests and answers
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    /**
     * Non-empty when Play has more owned items to return; queryPurchases sends it back to fetch
     * the next page.
     */
    static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    static final String ITEM_TYPE_INAPP = "inapp";
    static final String ITEM_TYPE_SUBS = "subs";

    private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String PLAY_PACKAGE = "com.android.vending";
    private static final int API_VERSION = 3;
    /**
     * Upper bound on SKUs per getSkuDetails call; querySkuDetails slices its list by this size.
     */
    private static final int SKU_DETAILS_BATCH = 20;

    /**
     * Set only in onServiceConnected after in-app billing v3 is confirmed; cleared again by
     * dispose.
     */
    boolean mSetupDone = false;
    /**
     * Once true, checkNotDisposed makes the public operations throw, and the worker threads drop
     * their results instead of calling listeners.
     */
    boolean mDisposed = false;
    /**
     * Decides whether subscription purchases and subscription queries are attempted at all.
     */
    boolean mSubscriptionsSupported = false;

    /**
     * Guards mAsyncInProgress and mAsyncOperation, which both the main thread and worker threads
     * change.
     */
    private final Object mAsyncInProgressLock = new Object();
    boolean mAsyncInProgress = false;
    /**
     * Name of the running async operation, used only in the message when a second start is
     * refused.
     */
    String mAsyncOperation = "";

    /**
     * Application context, so no activity is held; nulled by dispose.
     */
    Context mContext;
    final String mPackageName;
    /**
     * Null until the service connects, and null again after a disconnect or dispose.
     */
    IInAppBillingService mService;
    ServiceConnection mServiceConn;
    /**
     * True only when bindService succeeded; dispose unbinds only in that case.
     */
    boolean mBound;

    /**
     * Set by launchPurchaseFlow; handleActivityResult ignores any result whose request code
     * differs.
     */
    int mRequestCode;
    /**
     * Type of the item being bought, needed to build the Purchase from the purchase screen's
     * result.
     */
    String mPurchasingItemType;
    OnIabPurchaseFinishedListener mPurchaseListener;

    // The app's public key; purchases are verified against it
    final String mSignatureBase64;

    public IabHelper(Context ctx, String base64PublicKey) {
        // Only stores context, package name and key; no binding happens until startSetup.
        mContext = ctx.getApplicationContext();
        mPackageName = mContext.getPackageName();
        mSignatureBase64 = base64PublicKey;
    }

    public interface OnIabSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /**
     * Called once per consumeAsync with the single purchase and its result.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    /**
     * Thrown by flagStartAsync when another async operation already holds the slot.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /**
     * Binds to Google Play's billing service and checks that it supports billing v3 for in-app items;
     * the listener hears the outcome.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (mSetupDone) throw new IllegalStateException("IAB helper is already set up.");

        // Connection callbacks arrive later on the main thread, so setup completes inside
        // onServiceConnected rather than when startSetup returns.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A connection that arrives after dispose is ignored, so a disposed helper reports
                // nothing.
                if (mDisposed) return;
                mService = IInAppBillingService.Stub.asInterface(service);
                try {
                    // In-app billing v3 is required: any other code goes to the listener unchanged
                    // and setup stays incomplete.
                    int response = mService.isBillingSupported(API_VERSION, mPackageName, ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        if (listener != null) {
                            listener.onSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                        }
                        return;
                    }
                    // Subscription support is optional; a failure here only leaves
                    // mSubscriptionsSupported false and setup still succeeds.
                    response = mService.isBillingSupported(API_VERSION, mPackageName, ITEM_TYPE_SUBS);
                    mSubscriptionsSupported = response == BILLING_RESPONSE_RESULT_OK;
                    mSetupDone = true;
                } catch (RemoteException e) {
                    if (listener != null) {
                        listener.onSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                                "RemoteException while setting up in-app billing."));
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
                }
            }
        };

        Intent serviceIntent = new Intent(BIND_ACTION);
        // An explicit package limits the intent to that package's billing service.
        serviceIntent.setPackage(PLAY_PACKAGE);
        // bindService is tried only when some service resolves the intent.
        List<ResolveInfo> intentServices = mContext.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (intentServices != null && !intentServices.isEmpty()) {
            mBound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        }
        // If nothing resolved or bindService returned false, the listener hears
        // BILLING_UNAVAILABLE at once and no connection callback follows.
        if (!mBound && listener != null) {
            listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * Unbinds from Google Play's billing service. The helper cannot be used afterwards.
     */
    public void dispose() {
        mSetupDone = false;
        // Unbinds only after a successful bind, since unbinding a connection that was never bound
        // throws.
        if (mServiceConn != null && mBound && mContext != null) {
            mContext.unbindService(mServiceConn);
        }
        mBound = false;
        // Worker threads still running read this before posting to their listeners.
        mDisposed = true;
        mContext = null;
        mServiceConn = null;
        mService = null;
        mPurchaseListener = null;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        // Subscriptions fail at once with SUBSCRIPTIONS_NOT_AVAILABLE when setup found them
        // unsupported.
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    /**
     * Asks Google Play for the purchase screen of the item and starts it; the activity hands its result to
     * {@link #handleActivityResult}, which tells the listener.
     */
    private void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                    OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // Claims the async slot before any work; each early exit below releases it, while the
        // successful path keeps it until handleActivityResult.
        flagStartAsync("launchPurchaseFlow");
        IabResult result;

        if (itemType.equals(ITEM_TYPE_SUBS) && !mSubscriptionsSupported) {
            flagEndAsync();
            result = new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE, "Subscriptions are not available.");
            if (listener != null) listener.onIabPurchaseFinished(result, null);
            return;
        }

        try {
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mPackageName, sku, itemType, extraData);
            // A bundle without RESPONSE_CODE counts as OK.
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                Timber.e("Unable to buy item, Error response: %s", getResponseDesc(response));
                flagEndAsync();
                result = new IabResult(response, "Unable to buy item");
                if (listener != null) listener.onIabPurchaseFinished(result, null);
                return;
            }

            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Stored before the screen starts, so handleActivityResult can match the request code,
            // reach the listener and know the item type.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = itemType;
            // The activity must forward its activity result to handleActivityResult, or the async
            // slot is never released.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (SendIntentException e) {
            flagEndAsync();
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
            if (listener != null) listener.onIabPurchaseFinished(result, null);
        } catch (RemoteException e) {
            flagEndAsync();
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
            if (listener != null) listener.onIabPurchaseFinished(result, null);
        }
    }

    /**
     * Takes the result of Google Play's purchase screen. Returns false when the result is not the purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        IabResult result;
        // Checked before the disposal and setup checks, so a foreign result returns false without
        // throwing even on a disposed helper.
        if (requestCode != mRequestCode) return false;

        checkNotDisposed();
        checkSetupDone("handleActivityResult");

        // end of the asynchronous operation that launchPurchaseFlow started
        flagEndAsync();

        // A null intent still counts as this purchase's result and is reported as BAD_RESPONSE.
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
            if (mPurchaseListener != null) mPurchaseListener.onIabPurchaseFinished(result, null);
            return true;
        }

        // A response code missing from the extras counts as OK.
        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

        // Success needs both the activity result and Play's response code to be OK.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                result = new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature");
                if (mPurchaseListener != null) mPurchaseListener.onIabPurchaseFinished(result, null);
                return true;
            }

            Purchase purchase;
            try {
                // Parsing comes first, so malformed JSON is reported as BAD_RESPONSE and a failed
                // signature can still name the SKU.
                purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
                if (!verifyPurchase(purchaseData, dataSignature)) {
                    result = new IabResult(IABHELPER_VERIFICATION_FAILED,
                            "Signature verification failed for sku " + purchase.getSku());
                    // A verification failure still hands the parsed purchase to the listener,
                    // together with the failure code.
                    if (mPurchaseListener != null) mPurchaseListener.onIabPurchaseFinished(result, purchase);
                    return true;
                }
            } catch (JSONException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                if (mPurchaseListener != null) mPurchaseListener.onIabPurchaseFinished(result, null);
                return true;
            }

            if (mPurchaseListener != null) {
                mPurchaseListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK with a non-OK code passes Play's code through, e.g. 7, which
            // getResponseDesc names "Item Already Owned".
            result = new IabResult(responseCode, "Problem purchashing item.");
            if (mPurchaseListener != null) mPurchaseListener.onIabPurchaseFinished(result, null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancellation maps to the helper's USER_CANCELLED code, whatever Play's code in the
            // extras says.
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
            if (mPurchaseListener != null) mPurchaseListener.onIabPurchaseFinished(result, null);
        } else {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
            if (mPurchaseListener != null) mPurchaseListener.onIabPurchaseFinished(result, null);
        }
        return true;
    }

    /**
     * Asks Google Play, on the calling thread, for the items the user owns (in-app items and subscriptions) and,
     * when querySkuDetails, for the listings of those and of the given SKUs.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreItemSkus,
                                    List<String> moreSubsSkus) throws IabException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        try {
            Inventory inv = new Inventory();
            // Remote calls run on the calling thread, so this blocks; each step stops at the first
            // non-OK code, e.g. a failed signature (-1003) here aborts before any listing is
            // fetched.
            int r = queryPurchases(inv, ITEM_TYPE_INAPP);
            if (r != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(r, "Error refreshing inventory (querying owned items).");
            }

            // Listings come after owned items so that the owned SKUs can be part of the request.
            if (querySkuDetails) {
                r = querySkuDetails(ITEM_TYPE_INAPP, inv, moreItemSkus);
                if (r != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(r, "Error refreshing inventory (querying prices of items).");
                }
            }

            // When setup found subscriptions unsupported, they are skipped and moreSubsSkus is
            // ignored.
            if (mSubscriptionsSupported) {
                r = queryPurchases(inv, ITEM_TYPE_SUBS);
                if (r != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(r, "Error refreshing inventory (querying owned subscriptions).");
                }

                if (querySkuDetails) {
                    r = querySkuDetails(ITEM_TYPE_SUBS, inv, moreSubsSkus);
                    if (r != BILLING_RESPONSE_RESULT_OK) {
                        throw new IabException(r, "Error refreshing inventory (querying prices of subscriptions).");
                    }
                }
            }

            return inv;
        } catch (RemoteException e) {
            // Remote and JSON failures both become IabException with the helper's own codes.
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        queryInventoryAsync(false, null, null, listener);
    }

    /**
     * {@link #queryInventory} on a thread of its own; the listener hears the result on the main thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
                                    final List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // Bound to the main looper, so the listener runs on the main thread whichever thread calls
        // this.
        final Handler handler = new Handler(Looper.getMainLooper());
        checkNotDisposed();
        checkSetupDone("queryInventory");
        // Throws at once if another async operation holds the slot; no thread is started then.
        flagStartAsync("refresh inventory");
        new Thread(new Runnable() {
            @Override
            public void run() {
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                Inventory inv = null;
                try {
                    // An IabException becomes the result while inv stays null, so on failure the
                    // listener gets a null inventory.
                    inv = queryInventory(querySkuDetails, moreItemSkus, moreSubsSkus);
                } catch (IabException ex) {
                    result = ex.getResult();
                }

                // Released before posting, so the listener may start another async operation.
                flagEndAsync();

                final IabResult resultF = result;
                final Inventory invF = inv;
                // Skipped if dispose ran in the meantime; the result is then dropped.
                if (!mDisposed && listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onQueryInventoryFinished(resultF, invF);
                        }
                    });
                }
            }
        }).start();
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("consume");
        // Wrapped in a list so one worker path serves both consume variants.
        List<Purchase> purchases = new ArrayList<Purchase>();
        purchases.add(purchase);
        consumeAsyncInternal(purchases, listener, null);
    }

    public void consumeAllAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener)
            throws IabAsyncInProgressException {
        checkNotDisposed();
        checkSetupDone("consume");
        consumeAsyncInternal(purchases, null, listener);
    }

    /**
     * Tells Google Play that an owned in-app item was used up, so that it can be bought again.
     */
    void consume(Purchase itemInfo) throws IabException {
        checkNotDisposed();
        checkSetupDone("consume");

        // Only in-app items can be consumed; a subscription fails with INVALID_CONSUMPTION before
        // Play is called.
        if (!itemInfo.mItemType.equals(ITEM_TYPE_INAPP)) {
            throw new IabException(IABHELPER_INVALID_CONSUMPTION,
                    "Items of type '" + itemInfo.mItemType + "' can't be consumed.");
        }

        try {
            String token = itemInfo.getToken();
            String sku = itemInfo.getSku();
            // A null or empty token fails with MISSING_TOKEN without any remote call.
            if (token == null || token.equals("")) {
                throw new IabException(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + sku + " " + itemInfo);
            }

            // A non-OK code from Play is thrown as an IabException carrying that code.
            int response = mService.consumePurchase(API_VERSION, mPackageName, token);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error consuming sku " + sku);
            }
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + itemInfo, e);
        }
    }

    public static String getResponseDesc(int code) {
        // Messages are "code:text" pairs, split into arrays where Play codes index directly and
        // helper codes index by distance from the base.
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/"
                + "3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/"
                + "8:Item not owned").split("/");
        String[] iabhelperMsgs = ("0:OK/-1001:Remote exception during initialization/"
                + "-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/"
                + "-1004:Send intent failed/"
                + "-1005:User cancelled/"
                + "-1006:Unknown purchase response/"
                + "-1007:Missing token/"
                + "-1008:Unknown error/"
                + "-1009:Subscriptions not available/"
                + "-1010:Invalid consumption attempt").split("/");

        if (code <= IABHELPER_ERROR_BASE) {
            // E.g. -1003 gives index 3, "-1003:Purchase signature verification failed"; -1011
            // gives index 11, past the end, so "-1011:Unknown IAB Helper Error".
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < iabhelperMsgs.length) return iabhelperMsgs[index];
            else return String.valueOf(code) + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iabMsgs.length) {
            return String.valueOf(code) + ":Unknown";
        } else {
            return iabMsgs[code];
        }
    }

    void checkSetupDone(String operation) {
        // Also true after dispose, which clears mSetupDone.
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    private void checkNotDisposed() {
        if (mDisposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    int getResponseCodeFromBundle(Bundle b) {
        // A missing code counts as OK; any Number is accepted through intValue, and any other type
        // throws.
        Object o = b.get(RESPONSE_CODE);
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        else if (o instanceof Number) return ((Number) o).intValue();
        else throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
    }

    int getResponseCodeFromIntent(Intent i) {
        // An intent without extras is treated like one without the code.
        Object o = i.getExtras() == null ? null : i.getExtras().get(RESPONSE_CODE);
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        else if (o instanceof Number) return ((Number) o).intValue();
        else throw new RuntimeException("Unexpected type for intent response code: " + o.getClass().getName());
    }

    void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // Check and set happen under one lock, so two threads cannot both claim the slot.
        synchronized (mAsyncInProgressLock) {
            if (mAsyncInProgress) {
                throw new IabAsyncInProgressException("Can't start async operation (" + operation
                        + ") because another async operation (" + mAsyncOperation + ") is in progress.");
            }
            mAsyncOperation = operation;
            mAsyncInProgress = true;
        }
    }

    void flagEndAsync() {
        // Unconditional, so calling it when nothing is running just leaves the slot free.
        synchronized (mAsyncInProgressLock) {
            mAsyncOperation = "";
            mAsyncInProgress = false;
        }
    }

    /**
     * Adds the owned items of the type that Google Play reports, each one only when its signature verifies.
     */
    int queryPurchases(Inventory inv, String itemType) throws JSONException, RemoteException {
        // Remembers a failed signature across pages while the verified items are still collected.
        boolean verificationFailed = false;
        String continueToken = null;

        // Pages through Play's answers: the first call sends a null token, each later one the
        // previous page's token, until Play returns none or an empty one.
        do {
            Bundle ownedItems = mService.getPurchases(API_VERSION, mPackageName, itemType, continueToken);

            int response = getResponseCodeFromBundle(ownedItems);
            // A non-OK code on any page ends the query; items from earlier pages stay in inv.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            // Both lists must be present; a page missing either is a BAD_RESPONSE.
            if (!ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST)
                    || !ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {
                return IABHELPER_BAD_RESPONSE;
            }

            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);

            // The lists pair by index: the i-th signature belongs to the i-th purchase data.
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                if (verifyPurchase(purchaseData, signature)) {
                    inv.addPurchase(new Purchase(itemType, purchaseData, signature));
                } else {
                    Timber.w("Purchase signature verification **FAILED**. Not adding item: %s", purchaseData);
                    verificationFailed = true;
                }
            }

            continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (!TextUtils.isEmpty(continueToken));

        // A failed signature is reported only after all pages, so inv holds every verified item
        // even though queryInventory then treats the query as failed.
        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Adds Google Play's listings of the owned items of the type and of the given SKUs.
     */
    int querySkuDetails(String itemType, Inventory inv, List<String> moreSkus) throws RemoteException, JSONException {
        // Starts from the owned SKUs already in inv, so queryPurchases must run first; moreSkus
        // adds the rest without duplicates.
        ArrayList<String> skuList = new ArrayList<String>(inv.getAllOwnedSkus(itemType));
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skuList.contains(sku)) skuList.add(sku);
            }
        }

        // Play answers at most 20 items a call
        for (int start = 0; start < skuList.size(); start += SKU_DETAILS_BATCH) {
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST,
                    new ArrayList<String>(skuList.subList(start, Math.min(start + SKU_DETAILS_BATCH, skuList.size()))));
            Bundle skuDetails = mService.getSkuDetails(API_VERSION, mPackageName, itemType, querySkus);

            // Without a details list the call failed: Play's code is returned when it is not OK,
            // BAD_RESPONSE otherwise; batches already added stay in inv.
            if (!skuDetails.containsKey(RESPONSE_GET_SKU_DETAILS_LIST)) {
                int response = getResponseCodeFromBundle(skuDetails);
                return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
            }

            for (String thisResponse : skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST)) {
                inv.addSkuDetails(new SkuDetails(itemType, thisResponse));
            }
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    private void consumeAsyncInternal(final List<Purchase> purchases, final OnConsumeFinishedListener singleListener,
                                      final OnConsumeMultiFinishedListener multiListener)
            throws IabAsyncInProgressException {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Claims the slot before the worker starts; another consume or query throws until the
        // flagEndAsync below.
        flagStartAsync("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<IabResult> results = new ArrayList<IabResult>();
                for (Purchase purchase : purchases) {
                    try {
                        // Purchases are consumed in order; a failure is recorded and the loop goes
                        // on, so results pairs with purchases by index.
                        consume(purchase);
                        results.add(new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
                    } catch (IabException ex) {
                        results.add(ex.getResult());
                    }
                }

                // Released before posting, as in queryInventoryAsync.
                flagEndAsync();
                if (!mDisposed && singleListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // consumeAsync always supplies exactly one purchase, so its result
                            // sits at index 0.
                            singleListener.onConsumeFinished(purchases.get(0), results.get(0));
                        }
                    });
                }
                if (!mDisposed && multiListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            multiListener.onConsumeMultiFinished(purchases, results);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * True when the signature is the app key's signature (SHA1withRSA) of the purchase data.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        // Any missing piece fails the check instead of throwing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(mSignatureBase64) || TextUtils.isEmpty(signature)) {
            Timber.e("Purchase verification failed: missing data.");
            return false;
        }
        try {
            byte[] decodedKey = Base64.decode(mSignatureBase64, Base64.DEFAULT);
            // The key is decoded and rebuilt from the base64 string on every call.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes());
            // The signature arrives base64-encoded and is decoded the same way as the key.
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            Timber.e("Purchase verification failed: %s", e);
            return false;
        }
    }
}
