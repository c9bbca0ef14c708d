/*
 * Overrides TouchHandler's popup lookup and start hook for an ActionMenuItemView. getPopup finds
 * the popup through the view's callback, and onForwardingStarted invokes the view's menu item and
 * then asks getPopup whether a popup is now showing.
 */
package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHolder
extends TouchHandler {
    public final ActionMenuItemView menuItemView;

    public ActionMenuItemHolder(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.menuItemView = actionMenuItemView;
    }

    @Override
    public final ShowablePopup getPopup() {
        // A null callback or a null popupHelper both give null rather than an exception; a
        // non-null callback must be a ProxyHolder or the cast fails.
        PopupCallback callback = this.menuItemView.n;
        if (callback != null) {
            PopupHelper popupHelper = ((ProxyHolder) callback).wrapped.popupHelper;
            if (popupHelper != null) {
                return popupHelper.getPopup();
            }
        }
        return null;
    }

    @Override
    public final boolean onForwardingStarted() {
        ActionMenuItemView view = this.menuItemView;
        ItemInvoker invoker = view.l;
        // The item is invoked first and the popup is checked afterwards, so true means the invoker
        // accepted the item and a popup is showing; a null invoker or a refused item gives false.
        if (invoker != null && invoker.invokeItem(view.i)) {
            ShowablePopup popup = this.getPopup();
            if (popup != null && popup.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
