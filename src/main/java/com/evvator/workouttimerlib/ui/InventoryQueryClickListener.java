/*
 * Handles the restore click: it stamps the attempt time in a static field of UpgradeActivity,
 * disables the restore button, and asks the billing helper to query the inventory for the
 * activity's billingListener.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;

final class InventoryQueryClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    InventoryQueryClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UpgradeActivity.lastRestoreAttempt = System.currentTimeMillis();
        this.activity.restoreButton.setEnabled(false);
        this.activity.billingHelper.queryInventory(this.activity.billingListener);
    }
}
