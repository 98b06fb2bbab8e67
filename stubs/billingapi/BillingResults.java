/*
 * Each result here is one shared instance made when the class loads; a caller that needs another
 * code or message builds its own with of.
 */
package billingapi;

/**
 * Stand-in for the Play Billing library's table of billing results; written from this app's
 * callers. Codes: 0 ok, -1 service disconnected, -2 feature not supported, -3 service timeout,
 * 3 billing unavailable, 5 developer error.
 */
public final class BillingResults {
    public static final BillingOutcome ok = of("", 0);
    public static final BillingOutcome serviceDisconnected = of("The billing service is not connected.", -1);
    public static final BillingOutcome serviceTimeout = of("The billing service did not answer in time.", -3);
    public static final BillingOutcome billingUnavailable = of("The store does not support this billing API.", 3);
    public static final BillingOutcome listenerMissing = of("No purchase listener was given to the billing client.", 5);
    public static final BillingOutcome subscriptionsNotSupported = of("The client does not support subscriptions.", -2);
    public static final BillingOutcome extraParamsNotSupported = of("The client does not support extra purchase params.", -2);
    public static final BillingOutcome multiItemNotSupported = of("The client does not support multi-item purchases.", -2);
    public static final BillingOutcome productDetailsNotSupported = of("The client does not support purchases by product details.", -2);
    public static final BillingOutcome offerTokenNotSupported = of("The client does not support offer tokens.", -2);

    public static BillingOutcome of(String debugMessage, int responseCode) {
        return new BillingOutcome(responseCode, debugMessage);
    }
}
