// Stand-in for com.android.vending.billing.IInAppBillingService: the Java interface that the aidl tool makes from
// Google's IInAppBillingService.aidl (Play billing API v3), which apps copy into their own source. This build has no
// aidl step. Only the calls IabHelper makes. The only billing service here is PlayBillingStandIn, in this process,
// so Stub.asInterface hands on the service's own binder (queryLocalInterface) and has no Proxy for another process.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IInAppBillingService) {
                return (IInAppBillingService) iin;
            }
            throw new IllegalArgumentException("Not a billing service binder of this process: " + obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
