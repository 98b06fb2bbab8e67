package billingapi;

import org.json.JSONObject;

/**
 * Stand-in for the Play Billing library's one-time purchase offer of a product; written from this
 * app's callers.
 */
public final class OfferDetails {
    public final String formattedPrice;
    public final String offerToken;

    public OfferDetails(JSONObject json) {
        // Reads no price micros or currency code, which OneTimePurchaseOfferDetails also gives.
        formattedPrice = json.optString("formattedPrice");
        offerToken = json.optString("offerIdToken");
    }
}
