/*
 * Builds a support screen that lists purchasable products as cards, one per entry of the
 * product_ids array, with its name, description and star image taken from parallel resource
 * arrays. The card at each index i uses element i of each array, so names and descriptions need at
 * least as many entries as IDs, and there are only five ranking images. Each card starts its own
 * a_2 client with a ProductLoadCallback and is given a SupportClickListener carrying its product
 * ID. A 1dp divider follows every card, and onDestroy calls a() on the activity-level client.
 */
package com.dorderia.alzheimergamesmatch;

import app.billing.BillingTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.store.ProductLoadCallback;

import app.callbacks.SupportClickListener;

import l0.a_2;

public class Support extends Activity {
    public String selectedProductId;
    public a_2 billingManager;
    public final BillingTask purchaseListener = new BillingTask(1, this);
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        String[] productIds = getResources().getStringArray(R.array.product_ids);
        String[] productNames = getResources().getStringArray(R.array.product_names);
        String[] productDescriptions = getResources().getStringArray(R.array.product_descriptions);
        // Only five ranking drawables exist, so a sixth product ID would make productRankings[i]
        // throw an ArrayIndexOutOfBoundsException.
        int[] productRankings = {R.drawable.one_star, R.drawable.two_stars, R.drawable.three_stars, R.drawable.four_stars, R.drawable.five_stars};
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingManager = purchaseListener != null ? new a_2(Support.this, purchaseListener) : new a_2(Support.this);
        LinearLayout supportContent = findViewById(R.id.scrollViewContent);

        for (int i = 0; i < productIds.length; i++) {
            CardView cardView = new CardView(Support.this, null);
            // Inflating into the new CardView attaches the product_card_item layout to it, which
            // is why the lookups below search cardView rather than the activity.
            getLayoutInflater().inflate(R.layout.product_card_item, cardView);

            TextView productNameTextView = cardView.findViewById(R.id.productNameTextView);
            TextView productDescriptionTextView = cardView.findViewById(R.id.productDescriptionTextView);
            ImageView productRankingImageView = cardView.findViewById(R.id.productRankingImageView);
            ProgressBar productLoadingProgressBar = cardView.findViewById(R.id.product_loading_progress_bar);
            // A fresh one-element array is made for each card and handed to that card's
            // ProductLoadCallback, so cards never share this slot.
            final String[] productDescription = new String[1];
            productNameTextView.setText(productNames[i]);
            productDescriptionTextView.setText(productDescriptions[i]);
            productRankingImageView.setImageResource(productRankings[i]);

            String productId = productIds[i];
            if (purchaseListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // Each product card queries its details through its own client
            a_2 productClient = purchaseListener != null ? new a_2(Support.this, purchaseListener) : new a_2(Support.this);
            productClient.d(
                    new ProductLoadCallback(Support.this, productId, productClient, productDescription, productDescriptionTextView, productLoadingProgressBar)
            );

            // The listener is given this iteration's productId, so each card reports its own
            // product when clicked.
            cardView.setOnClickListener(new SupportClickListener(Support.this, productId));
            supportContent.addView(cardView);

            View lineView = new View(Support.this);
            // The divider's 1dp height is converted to pixels for the current screen density, and
            // the int cast truncates. For example, a density of 2.0 gives 2 px, while 1.5 gives 1
            // px.
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
            lineView.setLayoutParams(lineLayoutParams);
            lineView.setBackgroundColor(getResources().getColor(R.color.lineContent));
            supportContent.addView(lineView);
        }
    }
    /**
     * The dialog has only a negative button, labeled with the platform "yes" string and given a
     * null listener, so tapping it just dismisses the dialog.
     */
    public final void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(Support.this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.yes, null)
                .setIcon(R.drawable.partial_product_list_refresh_error_icon_24dp)
                .show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before onCreate has
        // assigned billingManager.
        if (billingManager != null)
            billingManager.a();
    }
}
