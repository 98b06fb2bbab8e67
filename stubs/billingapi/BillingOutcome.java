package billingapi;

/**
 * Stand-in for the Play Billing library's billing result; written from this app's callers: a
 * response code (0 ok) and a debug message.
 */
public final class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
