/*
 * Overflow menu popup anchored to a view. It opens toward the end edge and reports through its
 * owner's popup callback. Dismissing it closes the owner's menu and detaches the popup from the
 * owner.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.gi.elmundo.main.R;

public final class OverflowMenuPopup extends MenuPopupBase {

  public final OverflowMenuOwner owner;

  public OverflowMenuPopup(
    OverflowMenuOwner owner,
    Context context,
    MenuHandle menuHandle,
    View anchorView) {
    super(
      R.attr.actionOverflowMenuStyle,
      0,
      menuHandle,
      context,
      anchorView,
      true);
    this.owner = owner;
    this.dropDownGravity = Gravity.END;
    this.presenterCallback = owner.popupCallback;
    PopupPresenterCallback callback = (PopupPresenterCallback) this.presenterCallback;
    MenuPopupView popup = this.popup;
    // The popup may not exist yet, so the callback is passed to it only if it does.
    if (popup != null) {
      popup.setPresenterCallback(callback);
    }
  }

  @Override
  public final void dismiss() {
    MenuHandle menu = this.owner.menu;
    if (menu != null) {
      menu.close(true);
    }

    this.owner.overflowPopup = null;
    super.dismiss();
  }
}
