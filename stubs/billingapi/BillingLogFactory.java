package billingapi;

import com.google.android.gms.internal.play_billing.G0_2;

/**
 * Stand-in for the Play Billing library's maker of billing log entries; written from this app's
 * callers.
 */
public final class BillingLogFactory {
    public static G0_2 create(int reason, int operation, BillingOutcome result) {
        return new G0_2(reason, operation, result);
    }
}
