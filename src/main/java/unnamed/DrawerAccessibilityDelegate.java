/*
 * One accessibility delegate whose behaviour is picked by the integer type given at construction,
 * with owner holding the object each branch casts to. Type 0 offers a dismiss action on the node
 * and answers it by dismissing its owner as a Snackbar. Type 1 copies a CheckableImageButton's
 * checkable and checked flags into events and node info. Type 2 reports itself as a DrawerLayout,
 * hides focus from the node and consumes window-state events. In onInitializeAccessibilityNodeInfo
 * any type other than 0 or 1 takes the drawer branch, while the other overrides fall back to the
 * base class for unlisted types.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.CheckableImageButton;

import java.util.List;
import java.util.WeakHashMap;

public final class DrawerAccessibilityDelegate extends AccessibilityDelegateBase {

    // 0: dismissable view, 1: checkable image button, 2: drawer layout
    public final int type;
    /**
     * Must match type: a Messenger2 that is a Snackbar for 0, a CheckableImageButton for 1, a
     * DrawerLayout for 2; a mismatch surfaces as ClassCastException only when the matching branch
     * runs.
     */
    public final Object owner;

    /**
     * Drawer constructor: fixes type 2, so this delegate always takes the drawer branches.
     */
    public DrawerAccessibilityDelegate(DrawerLayout layout) {
        super();
        type = 2;
        owner = layout;
        
        new Rect();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        switch(type) {
        case 2: {
        DrawerLayout drawerLayout = (DrawerLayout)owner;
        int eventType = event.getEventType();
        boolean consumed = false;
        // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; such events are handled here without
        // reaching the base class.
        if(eventType == 32) {
            List<CharSequence> text = event.getText();
            View open = drawerLayout.g();
            if(open != null) {
                int gravity = drawerLayout.j(open);
                WeakHashMap map = ViewCompatState.viewMap;
                Gravity.getAbsoluteGravity(gravity, drawerLayout.getLayoutDirection());
            }
            // Returned true whether or not a view was found, so window-state events never go to
            // the base class.
            consumed = true;
        }
        else {
            consumed = super.dispatchPopulateAccessibilityEvent(view, event);
        }
        return consumed;
        }
        default: {
        return super.dispatchPopulateAccessibilityEvent(view, event); 
        }
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        switch(type) {
        case 1:
            super.onInitializeAccessibilityEvent(view, event);
            // Base initialization runs first so its values are in place before the checked flag is
            // set from the button's field d.
            event.setChecked(((CheckableImageButton)owner).d);
            return;
        case 2:
            super.onInitializeAccessibilityEvent(view, event);
            // The class name lets accessibility services treat the host as a DrawerLayout whatever
            // view class it actually is.
            event.setClassName("androidx.drawerlayout.widget.DrawerLayout");
            return;
        default:
            super.onInitializeAccessibilityEvent(view, event);
        }
        
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        switch(type) {
        case 0:
            super.onInitializeAccessibilityNodeInfo(host, info); 
            // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS; performAccessibilityAction answers
            // it for type 0, so advertising it here together with setDismissable keeps the node
            // and the handler in step.
            info.addAction(1048576);
            info.node.setDismissable(true);
            return; 
        case 1: {
            super.onInitializeAccessibilityNodeInfo(host, info);
            CheckableImageButton checkableImageButton = (CheckableImageButton)owner;
            // Checkable comes from field e and checked from field d, both read on each call, so
            // the node reflects the button's state at that moment.
            boolean checkable = checkableImageButton.e;
            AccessibilityNodeInfo nodeInfo = info.node;
            nodeInfo.setCheckable(checkable);
            boolean checked = checkableImageButton.d;
            nodeInfo.setChecked(checked);
            return; 
        }
        default: {
            int[] unused = DrawerLayout.C;
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName("androidx.drawerlayout.widget.DrawerLayout");
            AccessibilityNodeInfo nodeInfo = info.node;
            // The drawer node is made unfocusable and loses its focus and clear-focus actions, so
            // it neither reports focus nor offers those actions to services.
            nodeInfo.setFocusable(false);
            nodeInfo.setFocused(false);
            nodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction)AccessibilityActionWrapper.FOCUS.action);
            nodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction)AccessibilityActionWrapper.CLEAR_FOCUS.action);
        }
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        switch (type) {
        case 2: {
        int[] unused = DrawerLayout.C;
        return super.onRequestSendAccessibilityEvent(host, child, event);
        }
        default: {
        return super.onRequestSendAccessibilityEvent(host, child, event);
            
        }
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        switch(type) {
        case 0:
            boolean quick = false;
            // Only the dismiss action is handled here: it calls dismiss(3) on the owner and
            // reports success; any other action goes to the base class.
            if(action == 1048576) {
                ((Snackbar) (Messenger2)owner).dismiss(3);
                quick = true;
            }
            else {
                quick = super.performAccessibilityAction(view, action, arguments);
            }
            return quick;
        default:
            return super.performAccessibilityAction(view, action, arguments);
        }
    }
    
    /**
     * General constructor; nothing checks that owner suits type, so callers must pair them as
     * described on owner.
     */
    public DrawerAccessibilityDelegate(int type, Object object) {
        super();
        this.type = type;
        this.owner = object;
        
    }
}
