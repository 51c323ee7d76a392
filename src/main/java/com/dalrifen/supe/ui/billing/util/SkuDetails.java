package com.dalrifen.supe.ui.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * An item's listing in Google Play: its price, as a plain decimal number (the app stores it and parses it),
 * and the currency of that price.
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
        mPrice = BigDecimal.valueOf(o.optLong("price_amount_micros"), 6).stripTrailingZeros().toPlainString();
        mPriceCurrencyCode = o.optString("price_currency_code", null);
    }

    public String getSku() { return mSku; }

    public String getPrice() { return mPrice; }

    public String getPriceCurrencyCode() { return mPriceCurrencyCode; }

    @Override
    public String toString() { return "SkuDetails(type:" + mItemType + "):" + mJson; }
}
