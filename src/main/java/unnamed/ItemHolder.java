/*
 * Plain mutable record for one item's views, position, size, state flags, saved state and related
 * menu and panel objects. It has no logic; every field is public and set from outside.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemHolder {
    public int x;
    public int y;
    public ExpandedMenuPresenter actions;
    public PanelAnchor anchor;
    public int height;
    public boolean isEnabled;
    public boolean isFocused;
    public boolean isHovered;
    public boolean isSelected;
    public boolean isVisible;
    public PanelLifecycle lifecycle;
    public Bundle savedState;
    public View secondaryView;
    public MenuHandle viewState;
    public View view;
    public int width;
}
