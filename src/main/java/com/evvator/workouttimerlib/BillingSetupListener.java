/*
 * Handles the outcome of billing setup. On failure it only logs; on success it asks the helper to
 * query the inventory and report to the InventoryListener passed in.
 */
package com.evvator.workouttimerlib;

import android.util.Log;

import com.evvator.workouttimerlib.billing.BillingHelper;
import com.evvator.workouttimerlib.billing.BillingListener;
import com.evvator.workouttimerlib.billing.BillingResult;
import com.evvator.workouttimerlib.billing.InventoryListener;

final class BillingSetupListener implements BillingListener
{
    private final BillingHelper billingHelper;
    private final InventoryListener inventoryListener;

    BillingSetupListener(BillingHelper billingHelper, InventoryListener inventoryListener)
    {
        this.billingHelper = billingHelper;
        this.inventoryListener = inventoryListener;
    }

    @Override
    public final void onSetupFinished(BillingResult billingResult)
    {
        if (!billingResult.isSuccess())
            Log.d("InAppBillingHelper", "Problem setting up in-app billing: " + billingResult);
        else if (!billingHelper.isDisposed)
        {
            Log.d("InAppBillingHelper", "In-app billing setup successful. Querying inventory.");
            billingHelper.queryInventory(inventoryListener);
        }
    }
}
