package com.evvator.workouttimerlib.billing;

/**
 * Told once billing setup has finished, with success or the reason it failed.
 */
public interface BillingListener {
    void onSetupFinished(BillingResult result);
}
