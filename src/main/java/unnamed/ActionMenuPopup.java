/*
 * Shows an overflow submenu as a popup tied to its parent presenter. It picks an anchor view and
 * adopts the presenter's popup callback, and on dismissal it clears the presenter's record of the
 * open popup and submenu.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.gi.elmundo.main.R;

public final class ActionMenuPopup extends PopupMenuHelper
{
    public final OverflowMenuPresenter parentMenu;
    
    public ActionMenuPopup(final OverflowMenuPresenter parentMenu, final Context context, final SubMenuModel subMenu, final View view) {
        this.parentMenu = parentMenu;
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, view, false);
        // The anchor is replaced only when bit 0x20 of the submenu item's flags is clear. It then
        // uses the overflow button, or the menu view when that is null.
        if ((subMenu.item.flags & 0x20) != 32) {
            View anchor = parentMenu.overflowButton;
            if (anchor == null) {
                anchor = (View)parentMenu.menuView;
            }
            this.anchorView = anchor;
        }
        // The callback is stored on the helper and also pushed into a popup that already exists,
        // so both report to the presenter.
        final PopupCallback callback = (PopupCallback)(this.callback = parentMenu.popupCallback);
        final MenuPopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
    
    @Override
    public final void onDismiss() {
        final OverflowMenuPresenter parentMenu = this.parentMenu;
        // These are cleared before super.onDismiss, so the presenter no longer points at this
        // popup while dismissal proceeds.
        parentMenu.actionButtonPopup = null;
        parentMenu.openSubMenuId = 0;
        super.onDismiss();
    }
}
