/*
 * Robolectric tests for the Support screen, which sells products through a billing client backed
 * by BillingStore. Tests wait on the main looper while billing work runs on other threads. They
 * check each card's name, price and star image, the error dialog from an unpaid store, a purchase
 * through ProxyBillingActivity, and that leaving ends the billing connection. BillingStore's
 * paying flag is static and shared, so it is reset after every test.
 */
package com.dorderia.alzheimergamesmatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import billingapi.BillingStore;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @After
    public void storeUnpaid() {
        // Without this reset, a paying store set by one test would carry over into the next.
        BillingStore.setPaying(false);
    }

    /** Runs the main looper until the condition holds, while the billing threads work. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 15 seconds of wall time and fails with "timed out"; the looper is
        // idled before each check so posted callbacks have run.
        long end = System.currentTimeMillis() + 15000;
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives the billing threads time to progress between idles.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits for the latest dialog to show this message, then checks its title. */
    public static void awaitDialog(Support support, int title, int message) throws InterruptedException {
        // Waits for this message, not just for any dialog, since an earlier dialog may still be
        // the latest one.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && support.getString(message).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(support.getString(title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    static View card(Support support, int i) {
        // Cards sit at even child indices with another child between each pair, so card i is child
        // 2 * i; 6 children give 3 cards.
        return ((LinearLayout) support.findViewById(R.id.scrollViewContent)).getChildAt(2 * i);
    }

    @Test
    public void eachCardShowsItsProductAndLoadsItsPrice() throws InterruptedException {
        Support support = Robolectric.buildActivity(Support.class).setup().get();
        assertEquals(6, ((LinearLayout) support.findViewById(R.id.scrollViewContent)).getChildCount());
        String[] names = support.getResources().getStringArray(R.array.product_names);
        int[] stars = {R.drawable.one_star, R.drawable.two_stars, R.drawable.three_stars};
        // Prices the store reports for the three products, in card order.
        String[] prices = {"$0.99", "$2.99", "$4.99"};
        for (int i = 0; i < 3; i++) {
            View card = card(support, i);
            // The price is read only after the card's loading spinner has gone.
            await(() -> card.findViewById(R.id.product_loading_progress_bar).getVisibility() == View.GONE);
            assertEquals(names[i], ((TextView) card.findViewById(R.id.productNameTextView)).getText().toString());
            assertEquals(prices[i], ((TextView) card.findViewById(R.id.productDescriptionTextView)).getText().toString());
            ImageView ranking = card.findViewById(R.id.productRankingImageView);
            assertEquals(stars[i], shadowOf(ranking.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aTapEndsUnpaidByDefault() throws InterruptedException {
        Support support = Robolectric.buildActivity(Support.class).setup().get();
        card(support, 1).performClick();
        // The second card selects support_medium; the unpaid default store answers with the
        // billing-unavailable dialog.
        assertEquals("support_medium", support.selectedProductId);
        awaitDialog(support, R.string.iap_title_error, R.string.iap_message_billingunavailable);
    }

    @Test
    public void aTapOnAPayingStoreBuysThroughTheProxy() throws InterruptedException {
        BillingStore.setPaying(true);
        Support support = Robolectric.buildActivity(Support.class).setup().get();
        card(support, 0).performClick();
        Intent[] started = new Intent[1];
        // The one-element array keeps the intent the lambda took, since getNextStartedActivity
        // removes it from the queue.
        await(() -> (started[0] = shadowOf(support).getNextStartedActivity()) != null);
        assertEquals(ProxyBillingActivity.class.getName(), started[0].getComponent().getClassName());
        // Running the proxy activity completes the purchase, which leads to the success dialog.
        Robolectric.buildActivity(ProxyBillingActivity.class, started[0]).setup();
        awaitDialog(support, R.string.iap_message_success, R.string.iap_message_restart);
        // The token was consumed, so the store sells the product again instead of answering
        // "already owned".
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        card(support, 0).performClick();
        // Stops on either outcome: a second purchase intent, or a different dialog answering
        // instead.
        await(() -> (started[0] = shadowOf(support).getNextStartedActivity()) != null || ShadowAlertDialog.getLatestAlertDialog() != success);
        assertNotNull("the product was not sold again", started[0]);
        Robolectric.buildActivity(ProxyBillingActivity.class, started[0]).setup();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != success);
    }

    @Test
    public void leavingEndsTheScreensBillingConnection() throws InterruptedException {
        ActivityController<Support> controller = Robolectric.buildActivity(Support.class).setup();
        Support support = controller.get();
        card(support, 2).performClick();
        // The tap opens a billing connection; destroy must leave the manager no longer ready.
        await(() -> support.billingManager.isReady());
        controller.pause().stop().destroy();
        assertFalse(support.billingManager.isReady());
    }
}
