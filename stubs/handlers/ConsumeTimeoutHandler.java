package handlers;

import billingapi.BillingLogFactory;
import billingapi.BillingResults;
import billingapi.PlayBillingClient;

import com.google.android.gms.internal.play_billing.o_2;

import holders.PurchaseTokenHolder;

/**
 * Stand-in for the Play Billing library's handler of a consume that took too long; written from
 * this app's callers: it logs the timeout of the token's consume (the caller's consume listener is
 * given no work in this app).
 */
public final class ConsumeTimeoutHandler implements Runnable {
    public final PlayBillingClient client;
    public final PurchaseTokenHolder tokenHolder;

    /**
     * consumeListener is ignored here. Play Billing answers that listener with a timeout result.
     */
    public ConsumeTimeoutHandler(PlayBillingClient client, Object consumeListener, PurchaseTokenHolder tokenHolder) {
        this.client = client;
        this.tokenHolder = tokenHolder;
    }

    @Override
    public final void run() {
        o_2.e("BillingClient", "The consume of token " + tokenHolder.value + " timed out.");
        client.logger.log(BillingLogFactory.create(24, 4, BillingResults.serviceTimeout));
    }
}
