package billingapi;

import com.google.android.gms.internal.play_billing.G0_2;

/**
 * Stand-in for the Play Billing library's logger of billing events; written from this app's
 * callers.
 */
public interface BillingLogger {
    void log(G0_2 entry);
}
