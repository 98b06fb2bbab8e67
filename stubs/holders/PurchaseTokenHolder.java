package holders;

/**
 * Stand-in for the Play Billing library's holder of one value; written from this app's callers: a
 * purchase token for a consume, or the Support screen for a purchase flow.
 */
public final class PurchaseTokenHolder {
    public Object value;
}
