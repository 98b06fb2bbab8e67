package com.google.android.gms.internal.play_billing;

import android.graphics.Typeface;

/**
 * Stand-in for Material's text-appearance font callback base; written from this app's callers. The
 * font loader calls H with the failure reason when a font cannot be had, and I with the typeface
 * once it arrives (openedFromCache when it was already loaded).
 */
public abstract class H_2 {
    public abstract void H(int reason);

    public abstract void I(Typeface typeface, boolean openedFromCache);
}
