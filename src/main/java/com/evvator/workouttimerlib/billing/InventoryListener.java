package com.evvator.workouttimerlib.billing;

/**
 * Told on the UI thread when an inventory query has finished. The inventory is null on failure.
 */
public interface InventoryListener {
    void onInventoryQueried(BillingResult result, Inventory inventory);
}
