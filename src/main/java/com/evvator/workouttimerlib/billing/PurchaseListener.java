package com.evvator.workouttimerlib.billing;

/**
 * Told when a purchase has finished. The purchase is null on failure.
 */
public interface PurchaseListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
