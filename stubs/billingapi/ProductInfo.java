package billingapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing library's product details; written from this app's callers. It reads
 * the JSON the store answers a details query with.
 */
public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    public final JSONArray subscriptionOffers;

    public ProductInfo(String jsonText) throws JSONException {
        json = new JSONObject(jsonText);
        // Keeps an empty id or type; ProductDetails throws on either.
        productId = json.optString("productId");
        productType = json.optString("type");
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid");
        subscriptionOffers = json.optJSONArray("subscriptionOfferDetails");
    }

    public OfferDetails getOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OfferDetails(offer);
    }
}
