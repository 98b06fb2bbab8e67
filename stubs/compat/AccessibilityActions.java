package compat;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for androidx core's AccessibilityActionCompat constants; written from this app's
 * callers, which use the click action, the platform's own ACTION_CLICK.
 */
public final class AccessibilityActions {
    public static final AccessibilityNodeInfo.AccessibilityAction CLICK = AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK;
}
