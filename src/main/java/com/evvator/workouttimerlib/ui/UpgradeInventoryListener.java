/*
 * Handles the upgrade screen's inventory query result. After the same null-helper and failure
 * checks, it collects which of the three known SKUs the user owns and passes that set to the
 * activity's updateStatus.
 */
package com.evvator.workouttimerlib.ui;

import android.util.Log;

import com.evvator.workouttimerlib.billing.BillingResult;
import com.evvator.workouttimerlib.billing.Inventory;
import com.evvator.workouttimerlib.billing.InventoryListener;

import java.util.HashSet;
import java.util.Set;

final class UpgradeInventoryListener implements InventoryListener {
    final UpgradeActivity activity;

    UpgradeInventoryListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {
        Log.d(UpgradeActivity.TAG, "Query inventory finished.");

        // Without a billing helper there is nothing to do.
        if (this.activity.billingHelper == null) return;

        if (result.isFailure()) {
            Log.d(UpgradeActivity.TAG, "Failed to query inventory: " + result);
            return;
        }
        Log.d(UpgradeActivity.TAG, "Query inventory was successful.");

        // A fresh set is built on each call, so updateStatus sees exactly the SKUs this query
        // reports, from none up to all three.
        Set<String> ownedSkus = new HashSet<>();
        for (String type : new String[]{"upgrade", "donate", "donate_upgrade"}) {
            if (inventory.hasPurchase(type)) {
                ownedSkus.add(type);
            }
        }
        this.activity.updateStatus(ownedSkus);

        Log.d(UpgradeActivity.TAG, "Initial inventory query finished");
    }
}
