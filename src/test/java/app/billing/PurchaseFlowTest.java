/*
 * Tests how the Support screen's purchase listener turns billing response codes and purchase
 * states into dialogs. It also tests how launchPurchaseFlow on a BillingTask of kind 0 reports
 * launch failures to that listener. Each case either calls the listener directly or starts a
 * launch, then waits with the SupportTest helpers for a dialog with the expected title and
 * message. Where no dialog is expected, the test checks that the latest dialog is unchanged.
 */
package app.billing;

import static com.dorderia.alzheimergamesmatch.SupportTest.await;
import static com.dorderia.alzheimergamesmatch.SupportTest.awaitDialog;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import billingapi.BillingResults;
import billingapi.ProductInfo;

import com.android.billingclient.api.Purchase;
import com.dorderia.alzheimergamesmatch.R;
import com.dorderia.alzheimergamesmatch.Support;

import holders.PurchaseTokenHolder;

import java.util.ArrayList;
import java.util.List;

import l0.a_2;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    Support support;

    @Before
    public void openSupport() {
        // Builds the activity and runs its setup lifecycle, so the screen's billingManager and
        // purchaseListener fields are in place for the tests.
        support = Robolectric.buildActivity(Support.class).setup().get();
    }

    /** A purchase flow for the support_small product, as the screen's tap starts it. */
    void launch() throws JSONException {
        PurchaseTokenHolder holder = new PurchaseTokenHolder();
        holder.value = support;
        ArrayList<ProductInfo> products = new ArrayList<>();
        // The product JSON has the shape a details query returns, with a formatted price and an
        // offer token, for the support_small product.
        products.add(new ProductInfo("{\"productId\":\"support_small\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$0.99\",\"offerIdToken\":\"offer-support-small\"}}"));
        // Kind 0 with a holder whose value is the screen matches the task that m_2's listener
        // passes to queryProductDetails.
        new BillingTask(0, holder).launchPurchaseFlow(products);
    }

    @Test
    public void responseCodesEndInTheirDialogs() throws InterruptedException {
        // Each pair is a response code and its expected message. All four share the error title.
        int[][] codes = {{7, R.string.iap_message_alreadypurchased}, {-2, R.string.iap_message_feature_not_supported},
                {3, R.string.iap_message_billingunavailable}, {6, R.string.iap_message_tryagain}};
        for (int[] code : codes) {
            support.purchaseListener.handlePurchaseResult(BillingResults.of("", code[0]), null);
            awaitDialog(support, R.string.iap_title_error, code[1]);
        }
        // 1, the user cancelled: no dialog.
        Object last = ShadowAlertDialog.getLatestAlertDialog();
        support.purchaseListener.handlePurchaseResult(BillingResults.of("", 1), null);
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void purchaseStatesEndInTheirDialogs() throws Exception {
        // Each triple is a purchase state, the expected title and the expected message. State 1 is
        // success asking for a restart, 2 is success but deferred, and 0 is an error asking to try
        // again.
        int[][] states = {{1, R.string.iap_message_success, R.string.iap_message_restart},
                {2, R.string.iap_message_success, R.string.iap_message_deferred}, {0, R.string.iap_title_error, R.string.iap_message_tryagain}};
        for (int[] state : states) {
            support.purchaseListener.handlePurchaseResult(BillingResults.ok, List.of(new Purchase("{\"purchaseToken\":\"t\",\"purchaseState\":" + state[0] + "}")));
            awaitDialog(support, state[1], state[2]);
        }
        // Any other state: no dialog.
        Object last = ShadowAlertDialog.getLatestAlertDialog();
        support.purchaseListener.handlePurchaseResult(BillingResults.ok, List.of(new Purchase("{\"purchaseToken\":\"t\",\"purchaseState\":4}")));
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void launchFailuresReachThePurchaseListener() throws Exception {
        // The screen's client is not connected yet.
        launch();
        awaitDialog(support, R.string.iap_title_error, R.string.iap_message_tryagain);
        // Connected, but the client lacks purchases by product details.
        support.billingManager.d(result -> { });
        // Waits until the client reports ready before turning off product-details support. This
        // makes the second launch fail on the missing feature rather than on the connection.
        await(() -> support.billingManager.isReady());
        support.billingManager.productDetailsSupported = false;
        launch();
        awaitDialog(support, R.string.iap_title_error, R.string.iap_message_feature_not_supported);
    }

    @Test
    public void withoutAPurchaseListenerNothingIsLaunched() throws Exception {
        // A new a_2 built from the screen alone replaces the client. The launch then shows no
        // dialog, and its only trace is a BillingLogger entry beginning "reason 12, operation 2".
        support.billingManager = new a_2(support);
        launch();
        await(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogsForTag("BillingLogger").stream().anyMatch(log -> log.msg.startsWith("reason 12, operation 2")));
    }
}
