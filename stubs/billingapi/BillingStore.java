/*
 * Owned purchases live only in static fields of this process, so they are forgotten when it ends,
 * unlike the store, which keeps them on its servers.
 */
package billingapi;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the store's billing service, reached in-process by the billing client; written from
 * this app's callers. It answers from StoreCatalogue and takes no payment: a buy request ends in
 * BILLING_UNAVAILABLE (3) unless a test's own call to setPaying(true) sets the store to pay. A paid
 * request records a purchase the app owns until it consumes the token, and answers with a buy
 * intent that, once sent (by ProxyBillingActivity), broadcasts the purchase to the app.
 */
public final class BillingStore {
    public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    private static boolean paying;
    /** Purchase token to product id of every purchase not consumed yet. */
    private static final HashMap<String, String> owned = new HashMap<>();
    private static int orders;
    public final Context context;

    public BillingStore(Context context) {
        this.context = context;
    }

    public static synchronized void setPaying(boolean pays) {
        paying = pays;
    }

    public int isBillingSupported(int apiVersion, String packageName, String productType) {
        return apiVersion >= 3 && apiVersion <= 17 && (productType.equals("inapp") || productType.equals("subs")) ? 0 : 3;
    }

    public Bundle getProductDetails(int apiVersion, String packageName, String productType, Bundle query) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String productId : query.getStringArrayList("ITEM_ID_LIST")) {
                String[] row = find(productId, productType);
                if (row != null) {
                    details.add(detailsJson(row));
                }
            }
        } catch (JSONException badJson) {
            return answer(6, badJson.getMessage());
        }
        Bundle response = answer(0, "");
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String productType, Bundle extras) {
        String[] row = find(productId, productType);
        if (row == null) {
            return answer(4, "The product is not in the store's catalogue.");
        }
        ArrayList<String> offerTokens = extras == null ? null : extras.getStringArrayList("SKU_OFFER_ID_TOKEN_LIST");
        if (offerTokens != null && !offerTokens.contains(row[4])) {
            return answer(5, "The offer token is not the product's.");
        }
        synchronized (BillingStore.class) {
            if (!paying) {
                return answer(3, "The store takes no payment.");
            }
            if (owned.containsValue(productId)) {
                return answer(7, "The product is owned and not consumed yet.");
            }
            String token = UUID.randomUUID().toString();
            orders++;
            Intent purchase = new Intent(PURCHASES_UPDATED).setPackage(packageName).putExtra("RESPONSE_CODE", 0);
            try {
                purchase.putExtra("INAPP_PURCHASE_DATA", new JSONObject().put("orderId", "ORDER." + orders).put("packageName", packageName)
                        .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1)
                        .put("purchaseToken", token).put("quantity", 1).toString());
            } catch (JSONException badJson) {
                return answer(6, badJson.getMessage());
            }
            owned.put(token, productId);
            Bundle response = answer(0, "");
            // The buy intent is a broadcast that hands the purchase straight to the app, where the
            // store's opens its purchase screen; the purchase also comes with no
            // INAPP_DATA_SIGNATURE, which the store adds.
            response.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, orders, purchase, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            return response;
        }
    }

    /** Returns 0 when the token was owned (it is owned no more), 8 (item not owned) otherwise. */
    public int consume(int apiVersion, String packageName, String purchaseToken) {
        synchronized (BillingStore.class) {
            return owned.remove(purchaseToken) != null ? 0 : 8;
        }
    }

    public static String[] find(String productId, String productType) {
        for (String line : StoreCatalogue.LINES.split("\n")) {
            String[] row = line.trim().split(" ");
            if (row.length == 5 && row[0].equals(productId) && row[1].equals(productType)) {
                return row;
            }
        }
        return null;
    }

    public static String detailsJson(String[] row) throws JSONException {
        long micros = Long.parseLong(row[2]);
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(row[3]));
        JSONObject offer = new JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", row[3])
                .put("formattedPrice", format.format(micros / 1000000.0)).put("offerIdToken", row[4]);
        // The details give only the id, type and one-time offer, without the title, name and
        // description the store sends.
        return new JSONObject().put("productId", row[0]).put("type", row[1]).put("oneTimePurchaseOfferDetails", offer).toString();
    }

    public static Bundle answer(int responseCode, String debugMessage) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", responseCode);
        response.putString("DEBUG_MESSAGE", debugMessage);
        return response;
    }
}
