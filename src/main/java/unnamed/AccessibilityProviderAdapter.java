/*
 * Exposes a VirtualNodeHost's virtual view tree to the platform accessibility framework. Node
 * creation, focus lookup and actions are each forwarded to the host, and any NodeInfoWrapper the
 * host returns is unwrapped to its info field.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityProviderAdapter extends AccessibilityNodeProvider {
    public final VirtualNodeHost helper;

    public AccessibilityProviderAdapter(VirtualNodeHost helper) {
        this.helper = helper;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper means the host has no node for this id, and the framework receives null.
        NodeInfoWrapper wrapper = helper.createNodeInfo(virtualViewId);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focusType) {
        NodeInfoWrapper wrapper = helper.findFocusedNode(focusType);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return helper.performAction(virtualViewId, action, arguments);
    }
}
