/*
 * Click handler that starts the "upgrade" purchase through the activity's billing helper, passing
 * the activity's billingCallback.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;

final class UpgradePurchaseClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    UpgradePurchaseClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.billingHelper.startPurchase(this.activity, "upgrade", this.activity.billingCallback);
    }
}
