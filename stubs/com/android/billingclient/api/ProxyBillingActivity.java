package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.o_2;

/**
 * Stand-in for the Play Billing library's activity that runs the store's buy intent; written from
 * this app's callers: it sends the BUY_INTENT it was started with (the store then broadcasts the
 * purchase to the app's billing client) and finishes.
 */
public final class ProxyBillingActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            // Play Billing's activity starts this for a result instead.
            buyIntent.send();
        } catch (PendingIntent.CanceledException cancelled) {
            o_2.f("ProxyBillingActivity", "The store's buy intent was cancelled.", cancelled);
        }
        finish();
    }
}
