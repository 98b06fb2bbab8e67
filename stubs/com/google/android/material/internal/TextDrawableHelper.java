package com.google.android.material.internal;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's text-drawable helper; written from this app's callers. sizeDirty says the
 * text must be measured again; delegateReference weakly holds the drawable that shows the text.
 */
public final class TextDrawableHelper {
    public boolean sizeDirty = true;
    public final WeakReference delegateReference;

    public TextDrawableHelper(TextDrawableDelegate delegate) {
        delegateReference = new WeakReference<>(delegate);
    }

    /**
     * The drawable that shows the helper's text; this app's callers only cast it to the chip
     * drawable that implements it.
     */
    public interface TextDrawableDelegate {
    }
}
