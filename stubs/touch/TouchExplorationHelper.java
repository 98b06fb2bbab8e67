package touch;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import compat.NodeInfoCompat;

import java.util.ArrayList;

/**
 * Stand-in for androidx's ExploreByTouchHelper; written from this app's callers. Set as the host's
 * accessibility delegate, it gives the host a node provider: the host node lists the ids from
 * getVisibleVirtualViews as children, and each virtual node is filled by
 * onPopulateNodeForVirtualView.
 */
public abstract class TouchExplorationHelper extends View.AccessibilityDelegate {
    public final View host;

    public TouchExplorationHelper(View host) {
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(ArrayList virtualViewIds);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == HOST_VIEW_ID) {
                    AccessibilityNodeInfo hostNode = new AccessibilityNodeInfo(host);
                    host.onInitializeAccessibilityNodeInfo(hostNode);
                    ArrayList<Integer> virtualViewIds = new ArrayList<>();
                    getVisibleVirtualViews(virtualViewIds);
                    for (int id : virtualViewIds) hostNode.addChild(host, id);
                    return hostNode;
                }
                // This stub makes no checks and sets no defaults. androidx's helper throws when a
                // virtual node has no text, description or bounds.
                AccessibilityNodeInfo node = new AccessibilityNodeInfo(host, virtualViewId);
                node.setParent(host);
                onPopulateNodeForVirtualView(virtualViewId, new NodeInfoCompat(node));
                return node;
            }
        };
    }
}
