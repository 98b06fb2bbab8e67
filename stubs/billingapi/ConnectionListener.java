package billingapi;

/**
 * Stand-in for the Play Billing library's connection listener; written from this app's callers:
 * l0.a_2.d calls onSetupFinished on the main thread once the connection is set up (or failed).
 */
public interface ConnectionListener {
    /**
     * No onBillingServiceDisconnected, which Play Billing's BillingClientStateListener also
     * declares.
     */
    void onSetupFinished(BillingOutcome result);
}
