package k;

import app.billing.BillingTask;

import billingapi.BillingOutcome;
import billingapi.ConnectionListener;

import com.dorderia.alzheimergamesmatch.Support;

import holders.PurchaseTokenHolder;

import java.util.Collections;

/**
 * Listener of the Support screen's billingManager connection, started by a tap on a product card.
 * Once connected it asks for the details of support.selectedProductId with a BillingTask holding
 * the screen, whose launchPurchaseFlow builds the purchase flow and submits the buy request.
 */
public final class m_2 implements ConnectionListener {
    public final Support support;

    public m_2(Support support) {
        this.support = support;
    }

    @Override
    public final void onSetupFinished(BillingOutcome result) {
        // Any code but 0 ends here without a message: no details are asked for and no purchase
        // starts.
        if (result.responseCode != 0) {
            return;
        }
        // The holder carries the screen to the BillingTask, which needs it to build and launch the
        // purchase flow.
        PurchaseTokenHolder purchaseTokenHolder = new PurchaseTokenHolder();
        purchaseTokenHolder.value = support;
        support.billingManager.queryProductDetails("inapp", Collections.singletonList(support.selectedProductId), new BillingTask(0, purchaseTokenHolder));
    }
}
