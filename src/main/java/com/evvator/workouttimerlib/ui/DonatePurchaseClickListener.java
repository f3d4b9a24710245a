/*
 * Click handler that starts a donation purchase through the activity's billing helper, passing the
 * activity's billingCallback.
 */
package com.evvator.workouttimerlib.ui;

import android.view.View;

final class DonatePurchaseClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    DonatePurchaseClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Users who already own "upgrade" buy "donate"; everyone else buys "donate_upgrade".
        this.activity.billingHelper.startPurchase(this.activity, this.activity.purchasedSkus.contains("upgrade") ? "donate" : "donate_upgrade", this.activity.billingCallback);
    }
}
