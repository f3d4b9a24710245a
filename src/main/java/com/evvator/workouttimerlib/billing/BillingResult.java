package com.evvator.workouttimerlib.billing;

/**
 * Outcome of a billing call: the store's response code (0 ok, 1 user canceled, 3 billing
 * unavailable, 4 item unavailable, 6 error, 7 item already owned, ...) and a message.
 */
public final class BillingResult {
    public final int responseCode;
    public final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response " + responseCode + ")";
    }
}
