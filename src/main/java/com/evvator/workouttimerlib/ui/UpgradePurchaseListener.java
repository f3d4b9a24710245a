/*
 * Handles the end of a purchase flow. A failure shows a long toast with the billing message and
 * logs it. A success adds the bought SKU to the activity's purchasedSkus and refreshes the screen
 * through updateStatus.
 */
package com.evvator.workouttimerlib.ui;

import android.util.Log;
import android.widget.Toast;

import com.evvator.workouttimerlib.billing.BillingResult;
import com.evvator.workouttimerlib.billing.Purchase;
import com.evvator.workouttimerlib.billing.PurchaseListener;

final class UpgradePurchaseListener implements PurchaseListener {
    final UpgradeActivity activity;

    UpgradePurchaseListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d(UpgradeActivity.TAG, "Purchase finished: " + result + ", purchase: " + purchase);

        // Without a billing helper there is nothing to do.
        if (this.activity.billingHelper == null) return;

        if (result.isFailure()) {
            String msg = "Error purchasing: " + result.message;
            Toast.makeText(this.activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            Log.i(UpgradeActivity.TAG, msg + ", purchase: " + purchase);
            return;
        }
        Log.d(UpgradeActivity.TAG, "Purchase successful.");
        // This is the same set DonatePurchaseClickListener checks, so after "upgrade" is bought, a
        // later donation uses the "donate" SKU.
        this.activity.purchasedSkus.add(purchase.sku);
        this.activity.updateStatus(this.activity.purchasedSkus);
    }
}
