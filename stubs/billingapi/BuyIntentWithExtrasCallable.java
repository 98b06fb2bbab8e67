package billingapi;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library's buy-intent call with extra params; written from this
 * app's callers: it asks the store for a buy intent at the given API version, with the extras.
 */
public final class BuyIntentWithExtrasCallable implements Callable<Bundle> {
    public final PlayBillingClient client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extras;

    public BuyIntentWithExtrasCallable(PlayBillingClient client, int apiVersion, String productId, String productType, PurchaseFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extras = extras;
    }

    @Override
    public final Bundle call() {
        return client.service.getBuyIntent(apiVersion, client.context.getPackageName(), productId, productType, extras);
    }
}
