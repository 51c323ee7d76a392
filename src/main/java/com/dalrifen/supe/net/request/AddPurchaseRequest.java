/*
 * Request body for reporting a purchase: Gson writes the three fields under the names productId,
 * purchaseToken and developerPayload, and they have no setters, so the constructor fixes them.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class AddPurchaseRequest {

    @SerializedName("productId")
    private String mProductId;

    @SerializedName("purchaseToken")
    private String mPurchaseToken;

    @SerializedName("developerPayload")
    private String mDeveloperPayload;

    public AddPurchaseRequest(String productId, String purchaseToken, String developerPayload) {
        mProductId = productId;
        mPurchaseToken = purchaseToken;
        mDeveloperPayload = developerPayload;
    }

}
