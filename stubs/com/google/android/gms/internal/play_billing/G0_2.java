package com.google.android.gms.internal.play_billing;

import billingapi.BillingOutcome;

/**
 * Stand-in for the Play Billing library's billing log entry; written from this app's callers: why
 * the entry was written (reason), the operation it was about (2 launch a purchase flow, 4 consume)
 * and the result.
 */
public final class G0_2 {
    public final int reason;
    public final int operation;
    public final BillingOutcome result;

    public G0_2(int reason, int operation, BillingOutcome result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }
}
