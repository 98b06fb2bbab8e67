package billingapi;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.o_2;

import holders.PurchaseTokenHolder;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library's calls to the billing service; written from this app's
 * callers. Kind 0 consumes the purchase token that first (a PurchaseTokenHolder) holds, logging a
 * refusal (second is the caller's consume listener, which this app gives no work); any other kind
 * asks the store for a buy intent for product id first and product type second.
 */
public final class BuyIntentCallable implements Callable<Bundle> {
    public final int kind;
    public final PlayBillingClient client;
    public final Object first;
    public final Object second;

    public BuyIntentCallable(PlayBillingClient client, Object first, Object second, int i) {
        this.kind = i;
        this.client = client;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Bundle call() {
        String packageName = client.context.getPackageName();
        switch (kind) {
            case 0:
                int responseCode = client.service.consume(3, packageName, (String) ((PurchaseTokenHolder) first).value);
                if (responseCode != 0) {
                    o_2.e("BillingClient", "The store refused the consume, response code " + responseCode);
                    client.logger.log(BillingLogFactory.create(23, 4, BillingResults.of("Consume refused.", responseCode)));
                }
                // The consume listener in second is never called; Play Billing always reports the
                // consume result to it.
                return null;
            default:
                return client.service.getBuyIntent(3, packageName, (String) first, (String) second, null);
        }
    }
}
