package com.google.android.material.resources;

import android.graphics.Typeface;

/**
 * Stand-in for Material's text-appearance font callback base; written from this app's callers. The
 * font loader calls onFontRetrievalFailed with the failure reason when a font cannot be had, and
 * onFontRetrieved with the typeface once it arrives (openedFromCache when it was already loaded).
 */
public abstract class TextAppearanceFontCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean openedFromCache);
}
