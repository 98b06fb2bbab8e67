package compat;

import android.graphics.Outline;

/**
 * Stand-in for the default outline Material's chip gives before it has a drawable; written from
 * this app's callers. The default is an empty outline: no shape, so no shadow.
 */
public final class OutlineHelper {
    public static void applyDefaultOutline(Outline outline) {
        outline.setEmpty();
    }
}
