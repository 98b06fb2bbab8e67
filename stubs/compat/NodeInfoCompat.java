package compat;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for androidx core's AccessibilityNodeInfoCompat; written from this app's callers. It
 * wraps the platform node, which callers also reach directly through nodeInfo.
 */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoCompat(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void addAction(AccessibilityNodeInfo.AccessibilityAction action) {
        nodeInfo.addAction(action);
    }
}
