package billingapi;

/**
 * Stand-in for the Play Billing library's subscription replacement params of a purchase flow;
 * written from this app's callers.
 */
public final class ReplacementParams {
    public String oldPurchaseToken;
    public int replacementMode;
    public int prorationMode;
    public String originalTransactionId;
}
