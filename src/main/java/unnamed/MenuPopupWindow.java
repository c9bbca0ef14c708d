/*
 * Pairs a popup list with an optional ScopeRef listener. createPopup builds a HoverMenuListView
 * that reports hovers back to this object, and this object forwards both hover and item-selection
 * events to the listener. The class setup looks up PopupWindow.setTouchModal by reflection once
 * and keeps the result in touchModalMethod.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow
        extends PopupOwner
        implements MenuHoverListener {
    /**
     * This field is null on API levels above 28, and also when the lookup fails.
     */
    public static final Method touchModalMethod;
    /**
     * When listener is null, both selection and hover events are dropped.
     */
    public ScopeRef listener;

    @Override
    public final void onMenuItemSelected(MenuHandle menuBuilder, MenuItem menuItem) {
        ScopeRef scopeRef = this.listener;
        if (scopeRef != null) {
            scopeRef.onMenuItemSelected(menuBuilder, menuItem);
        }
    }

    @Override
    public final void onItemHover(MenuHandle menuBuilder, MenuEntry menuEntry) {
        ScopeRef scopeRef = this.listener;
        if (scopeRef != null) {
            // Hover events go to the listener's postNext, not to a hover method of the same name.
            scopeRef.postNext(menuBuilder, menuEntry);
        }
    }

    @Override
    public final PopupListView createPopup(Context context, boolean bl) {
        HoverMenuListView listView = new HoverMenuListView(context, bl);
        // Registering this object as the hover listener is what sends the list's hovers into
        // onItemHover.
        listView.setHoverListener(this);
        return listView;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    static {
        Method method;
        method = null;
        try {
            // The reflective lookup runs only when SDK_INT is 28 or lower. On newer levels it is
            // skipped entirely.
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        }
        catch (NoSuchMethodException noSuchMethodException) {
            // A failed lookup is logged at info level and leaves the method null, so the class
            // still loads.
            Log.i((String)"MenuPopupWindow", (String)"Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        touchModalMethod = method;
    }
}
