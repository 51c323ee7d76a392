/*
 * Holds two SKU-keyed maps, one of listings and one of owned purchases, that code in the same
 * package fills through the adders, and answers lookups from them.
 */
package com.dalrifen.supe.ui.billing.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What Google Play reported: the listings of the items asked about, and the items the user owns.
 */
public class Inventory {
    Map<String, SkuDetails> mSkuMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    Inventory() { }

    public SkuDetails getSkuDetails(String sku) { return mSkuMap.get(sku); }

    public Purchase getPurchase(String sku) { return mPurchaseMap.get(sku); }

    public boolean hasPurchase(String sku) { return mPurchaseMap.containsKey(sku); }

    /**
     * Walks every stored purchase and keeps those whose item type equals itemType; the order
     * follows the HashMap, so callers should not rely on it.
     */
    List<String> getAllOwnedSkus(String itemType) {
        List<String> result = new ArrayList<String>();
        for (Purchase p : mPurchaseMap.values()) {
            if (p.getItemType().equals(itemType)) result.add(p.getSku());
        }
        return result;
    }

    void addSkuDetails(SkuDetails d) { mSkuMap.put(d.getSku(), d); }

    /**
     * Both maps are keyed by SKU, so a second entry with the same SKU replaces the first.
     */
    void addPurchase(Purchase p) { mPurchaseMap.put(p.getSku(), p); }
}
