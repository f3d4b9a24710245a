/*
 * Handed to bindService for the helper. When the store's binder arrives, it stores the service in
 * the helper and asks isBillingSupported for in-app items; only response 0 sets isSetupDone and
 * reports success. Any other response, or a RemoteException, is passed to the listener and setup
 * stays undone.
 */
package com.evvator.workouttimerlib.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Receives the store's billing service, checks that in-app billing is supported and finishes the
 * helper's setup.
 */
public final class BillingServiceConnection implements ServiceConnection {
    private final BillingHelper billingHelper;
    private final BillingListener billingListener;

    public BillingServiceConnection(BillingHelper billingHelper, BillingListener billingListener) {
        this.billingHelper = billingHelper;
        this.billingListener = billingListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Disposed before the service came: the binding is released and setup ends silently.
        if (billingHelper.isDisposed) {
            billingHelper.context.unbindService(this);
            return;
        }
        billingHelper.log("Billing service connected.");
        // Stored before the support check, so even after a failed check dispose finds a service
        // and unbinds it.
        billingHelper.service = IInAppBillingService.Stub.asInterface(binder);
        try {
            int response = billingHelper.service.isBillingSupported(BillingHelper.API_VERSION,
                    billingHelper.context.getPackageName(), BillingHelper.ITEM_TYPE_INAPP);
            if (response != 0) {
                billingListener.onSetupFinished(new BillingResult(response,
                        "In-app billing is not supported."));
                return;
            }
        }
        catch (RemoteException e) {
            billingListener.onSetupFinished(new BillingResult(6,
                    "Error while checking for in-app billing support: " + e));
            return;
        }
        // Set before the listener is told, so the listener may query or buy right away.
        billingHelper.isSetupDone = true;
        billingListener.onSetupFinished(new BillingResult(0, "Setup successful."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingHelper.log("Billing service disconnected.");
        // Only setup is cleared. The service reference stays, and the listener is not told.
        billingHelper.isSetupDone = false;
    }
}
