package sync;

import billingapi.BillingOutcome;
import billingapi.ProductInfo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing library's listeners; written from this app's callers. The billing
 * client hands launchPurchaseFlow the products a details query found (on a background thread), and
 * handlePurchaseResult the answer to a purchase with its purchases, or null (on the main thread).
 */
public interface ResultListener {
    void launchPurchaseFlow(ArrayList<ProductInfo> products);

    void handlePurchaseResult(BillingOutcome result, List<Purchase> purchases);
}
