/*
 * Creates a BillingHelper and starts binding it to the store's in-app billing service. The helper
 * gets a BillingServiceConnection that is wired to a BillingSetupListener, and that listener
 * queries the inventory for the caller's InventoryListener once setup succeeds. If no service
 * answers the bind intent, the listener is called at once with a failure instead. The helper is
 * returned right away, before setup has finished, so callers must wait for the listener.
 */
package com.evvator.workouttimerlib;

import android.content.Context;
import android.content.Intent;

import com.evvator.workouttimerlib.billing.BillingHelper;
import com.evvator.workouttimerlib.billing.BillingListener;
import com.evvator.workouttimerlib.billing.BillingResult;
import com.evvator.workouttimerlib.billing.BillingServiceConnection;
import com.evvator.workouttimerlib.billing.InventoryListener;

public final class BillingSetup
{
    public static BillingHelper startBillingSetup(Context context, InventoryListener inventoryListener)
    {
        // The helper is built with the context and a key string assembled from two literal parts.
        BillingHelper billingHelper = new BillingHelper(context,
                new StringBuilder(String.valueOf(new String(new char[] { 'M', 'I' })))
                .append("IBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAn6n6XojDytfMq+r5dCOp9cMOOZRoNmzYfnIUWTfaals3Je9n6+cZCs3RiiLO0wJOcI67XageefCsPv+f+0WaZ1E8aLjKeDzobz2tP1YTdlQv8Kcmh4bHBd5DyGNsQ4JlIHiamOU5yhLKRTfpqnfxhf3Zgstttb7clJYvXzKtq5ajC7c6uZ3bNR3xDsTfnqID0hp2jpFezp+iF9MR9nYDZWV0P7wwcrXhO8KJ96BFPZ1gvbMzJEOM8iMDGthVmHkxe+f1oA1WNTkCaSl9/GpmApDaqVhOXBeEj3MyXvOAh3CUYhq4MxkqEbx1OrCxK7ug8f/eGX6fRztesXQu4hey9wIDAQAB").toString());

        BillingListener billingListener = new BillingSetupListener(billingHelper, inventoryListener);

        // Setup may run only once per helper, and never after it has been disposed; a second call
        // throws instead of binding twice.
        billingHelper.verifyNotDisposed();
        if (billingHelper.isSetupDone)
            throw new IllegalStateException("IAB helper is already set up.");

        billingHelper.log("Starting in-app billing setup.");
        // The connection keeps the listener so it can report the outcome once the service binds.
        billingHelper.serviceConnection = new BillingServiceConnection(billingHelper, billingListener);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // Binding happens only if some installed service handles the intent; the flag 1 is
        // Context.BIND_AUTO_CREATE, which starts the service if it isn't running.
        if (!billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            billingHelper.context.bindService(serviceIntent, billingHelper.serviceConnection, 1);
        }
        else {
            // With no service to bind, setup fails through the same listener path, using result
            // code 3, so the caller sees one kind of outcome either way.
            billingListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }

        // Returned before the service connects, so the caller holds the helper while setup runs
        // asynchronously.
        return billingHelper;
    }
}
