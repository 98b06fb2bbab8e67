/*
 * A click handler built with one product id string. A click stores that id in the Support screen's
 * selectedProductId, then calls d on billingManager with a new m_2 that wraps the Support
 * instance.
 */
package app.callbacks;

import android.view.View;

public final class SupportClickListener implements View.OnClickListener {
    public final String value;
    public final com.dorderia.alzheimergamesmatch.Support support;

    public SupportClickListener(com.dorderia.alzheimergamesmatch.Support support, String str) {
        this.support = support;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {
        String str = this.value;
        com.dorderia.alzheimergamesmatch.Support support = this.support;
        support.selectedProductId = str;
        support.billingManager.d(new k.m_2(support));
    }
}
