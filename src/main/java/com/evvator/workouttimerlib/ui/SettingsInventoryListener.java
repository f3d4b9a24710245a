/*
 * Receives the result of the settings screen's inventory query and logs its progress. A null
 * billing helper or a failed result ends the call early. On success, the inventory is passed to
 * the activity's updateUsageStatisticsState.
 */
package com.evvator.workouttimerlib.ui;

import android.util.Log;

import com.evvator.workouttimerlib.billing.BillingResult;
import com.evvator.workouttimerlib.billing.Inventory;
import com.evvator.workouttimerlib.billing.InventoryListener;

final class SettingsInventoryListener implements InventoryListener {
    final SettingsActivity activity;

    SettingsInventoryListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {
        Log.d("SettingsActivity", "Query inventory finished.");

        // Without a billing helper there is nothing to do.
        if (this.activity.billingHelper == null) return;

        if (result.isFailure()) {
            Log.d("SettingsActivity", "Failed to query inventory: " + result);
            return;
        }
        Log.d("SettingsActivity", "Query inventory was successful.");

        // This line is reached only after a successful query, so the inventory comes from a query
        // that succeeded.
        this.activity.updateUsageStatisticsState(inventory);

        Log.d("SettingsActivity", "Initial inventory query finished");
    }
}
