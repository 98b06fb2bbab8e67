/*
 * Registers at most once for the store's PURCHASES_UPDATED broadcast and passes each broadcast's
 * response code and single parsed purchase to the listener; absent data gives null purchases, and
 * unparsable data or an absent code gives 6.
 */
package holders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import billingapi.BillingResults;
import billingapi.BillingStore;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;

import org.json.JSONException;

import sync.ResultListener;

/**
 * Stand-in for the Play Billing library's holder of the purchase listener; written from this app's
 * callers. While its client's connection is open it receives the store's PURCHASES_UPDATED
 * broadcasts and hands each answer, with its purchase, to the listener.
 */
public final class ListenerHolder extends BroadcastReceiver {
    public final ResultListener listener;
    public boolean registered;

    public ListenerHolder(ResultListener listener) {
        this.listener = listener;
    }

    public final void register(Context context) {
        if (!registered) {
            IntentFilter filter = new IntentFilter(BillingStore.PURCHASES_UPDATED);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
            registered = true;
        }
    }

    public final void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int responseCode = intent.getIntExtra("RESPONSE_CODE", 6);
        String purchaseData = intent.getStringExtra("INAPP_PURCHASE_DATA");
        ArrayList<Purchase> purchases = null;
        if (purchaseData != null) {
            try {
                purchases = new ArrayList<>();
                purchases.add(new Purchase(purchaseData));
            } catch (JSONException badJson) {
                o_2.f("BillingClient", "The store's purchase is not JSON.", badJson);
                purchases = null;
                responseCode = 6;
            }
        }
        listener.handlePurchaseResult(BillingResults.of("", responseCode), purchases);
    }
}
