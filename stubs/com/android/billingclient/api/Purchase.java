package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing library's purchase; written from this app's callers: the store's
 * purchase JSON (c) and its state (b: 1 purchased, 2 pending, 0 unknown).
 */
public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public final int b() {
        return c.optInt("purchaseState");
    }
}
