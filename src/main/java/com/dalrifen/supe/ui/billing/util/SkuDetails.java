package com.dalrifen.supe.ui.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item's listing in Google Play: its formatted price and the currency of that price.
 */
public class SkuDetails {
    private final String mItemType;
    private final String mSku;
    private final String mPrice;
    private final String mPriceCurrencyCode;
    private final String mJson;

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mPrice = o.optString("price");
        mPriceCurrencyCode = o.optString("price_currency_code", null);
    }

    public String getSku() { return mSku; }

    public String getPrice() { return mPrice; }

    public String getPriceCurrencyCode() { return mPriceCurrencyCode; }

    @Override
    public String toString() { return "SkuDetails(type:" + mItemType + "):" + mJson; }
}
