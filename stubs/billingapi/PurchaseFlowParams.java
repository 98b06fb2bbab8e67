package billingapi;

import com.google.android.gms.internal.play_billing.e;

import java.util.ArrayList;

/**
 * Stand-in for the Play Billing library's purchase-flow params; written from this app's callers.
 */
public final class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public ReplacementParams replacementParams;
    public ArrayList skuDetailsList;
    public boolean personalizedOffer;
    public e productParamsList;
}
