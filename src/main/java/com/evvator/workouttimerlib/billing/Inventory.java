package com.evvator.workouttimerlib.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the store reports as owned whose signatures verified, by sku.
 */
public final class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.sku, purchase);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
