package app.store;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.billing.BillingTask;
import app.callbacks.BackgroundTask;

import billingapi.BillingOutcome;
import billingapi.ConnectionListener;

import com.dorderia.alzheimergamesmatch.Support;

import java.util.Collections;

import l0.a_2;

/**
 * Listener of a product card's own billing client. Once the client is connected it asks the client
 * for the product's details, and BillingTask kind 2 puts the formatted price in description[0];
 * then BackgroundTask kind 0, run on the UI thread because it touches views, ends the client's
 * connection, puts description[0] in the card's text and hides its spinner.
 */
public final class ProductLoadCallback implements ConnectionListener {
    public final Support support;
    public final String productId;
    public final a_2 client;
    public final String[] description;
    public final TextView descriptionTextView;
    public final ProgressBar progressBar;

    public ProductLoadCallback(Support support, String productId, a_2 client, String[] description, TextView descriptionTextView, ProgressBar progressBar) {
        this.support = support;
        this.productId = productId;
        this.client = client;
        this.description = description;
        this.descriptionTextView = descriptionTextView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onSetupFinished(BillingOutcome result) {
        // Any response code but 0 leaves the card as it is: no details are asked for and the
        // spinner keeps turning.
        if (result.responseCode != 0) {
            return;
        }
        // "inapp" asks for one-time products, not subscriptions.
        client.queryProductDetails("inapp", Collections.singletonList(productId), new BillingTask(2, description));
        // The description array is shared with the BillingTask, so the text shows whatever
        // description[0] holds when the UI thread runs this.
        support.runOnUiThread(new BackgroundTask(client, descriptionTextView, description, progressBar, 0));
    }
}
