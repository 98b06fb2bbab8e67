/*
 * Connects by probing the store for one-time products from API version 17 down to 3, sets the
 * feature flags from the first version it supports, and fetches product details; when a task
 * cannot be submitted, setup reports a disconnect and a query gets an empty list.
 */
package l0;

import android.content.Context;
import android.os.Bundle;

import billingapi.BillingOutcome;
import billingapi.BillingResults;
import billingapi.BillingStore;
import billingapi.ConnectionListener;
import billingapi.PlayBillingClient;
import billingapi.ProductInfo;

import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import sync.ResultListener;

/**
 * Stand-in for the Play Billing library's billing client; written from this app's callers. d starts
 * the connection to the store and answers its listener on the main thread, a ends it, and
 * queryProductDetails hands the products the store knows to its listener on a client thread.
 */
public final class a_2 extends PlayBillingClient {
    public a_2(Context context) {
        super(context, null);
    }

    public a_2(Context context, ResultListener listener) {
        super(context, listener);
    }

    public final void a() {
        state = 3;
        service = null;
        if (listenerHolder != null) {
            listenerHolder.unregister(context);
        }
        executor.shutdown();
    }

    public final void d(ConnectionListener listener) {
        if (isReady()) {
            listener.onSetupFinished(BillingResults.ok);
            return;
        }
        state = 1;
        if (listenerHolder != null) {
            listenerHolder.register(context);
        }
        if (submit(() -> {
            BillingStore store = new BillingStore(context);
            String packageName = context.getPackageName();
            // The highest API version the store supports for one-time products sets the flags.
            int version = 17;
            // A store that supports only version 9 stops the loop at 9, which turns extra params
            // and multi-item on and the three later flags off.
            while (version >= 3 && store.isBillingSupported(version, packageName, "inapp") != 0) {
                version--;
            }
            subscriptionsSupported = store.isBillingSupported(3, packageName, "subs") == 0;
            extraParamsSupported = version >= 6;
            multiItemSupported = version >= 9;
            packageNameSupported = version >= 15;
            offerTokenSupported = version >= 17;
            productDetailsSupported = version >= 17;
            BillingOutcome result = version >= 3 ? BillingResults.ok : BillingResults.billingUnavailable;
            service = version >= 3 ? store : null;
            state = version >= 3 ? 2 : 0;
            mainHandler.post(() -> listener.onSetupFinished(result));
            return null;
        }, 30000L, null, mainHandler) == null) {
            listener.onSetupFinished(BillingResults.serviceDisconnected);
        }
    }

    public final void queryProductDetails(String productType, List<String> productIds, ResultListener listener) {
        if (!isReady() || submit(() -> {
            listener.launchPurchaseFlow(readProductDetails(productType, productIds));
            return null;
        }, 30000L, null, mainHandler) == null) {
            listener.launchPurchaseFlow(new ArrayList<>());
        }
    }

    public final ArrayList<ProductInfo> readProductDetails(String productType, List<String> productIds) {
        ArrayList<ProductInfo> products = new ArrayList<>();
        BillingStore store = service;
        if (store == null) {
            return products;
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(productIds));
        Bundle response = store.getProductDetails(17, context.getPackageName(), productType, query);
        if (o_2.a("BillingClient", response) != 0) {
            o_2.e("BillingClient", "Product details query failed: " + o_2.c("BillingClient", response));
            return products;
        }
        for (String json : response.getStringArrayList("DETAILS_LIST")) {
            try {
                products.add(new ProductInfo(json));
            } catch (JSONException badJson) {
                o_2.f("BillingClient", "The store's product details are not JSON.", badJson);
            }
        }
        return products;
    }
}
