package text;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's text-drawable helper; written from this app's callers. sizeDirty says the
 * text must be measured again; delegateReference weakly holds the drawable that shows the text.
 */
public final class ContentInfoHolder {
    public boolean sizeDirty = true;
    public final WeakReference delegateReference;

    public ContentInfoHolder(BillingServiceClient delegate) {
        delegateReference = new WeakReference<>(delegate);
    }
}
