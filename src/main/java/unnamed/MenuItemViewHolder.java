/*
 * Holds the views of one menu row in a RecyclerView: its label, a selected-state label, an icon, a
 * close control and the collapsible submenu containers. All of them are looked up once, when the
 * holder is built. setItemBackground paints the label's parent rather than the label itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public static final int NONE = 0;

    public final boolean isCollapsable;

    public final TextView textItem;

    public final TextView selectedTextItem;

    public final ImageView iconView;

    public final View closeView;

    public final LinearLayout submenuContainer;

    public final LinearLayout submenuItemsContainer;

    public MenuItemViewHolder(View view, boolean isCollapsable) {
        super(view);
        this.isCollapsable = isCollapsable;
        // findViewById returns null for ids missing from the inflated layout, so any of these
        // fields may be null.
        this.textItem = (TextView) view.findViewById(R.id.menu_nivel2_text_item);
        this.selectedTextItem = (TextView) view.findViewById(R.id.selected_menu_nivel2_text_item);
        this.iconView = (ImageView) view.findViewById(R.id.menu_item_icon);
        this.closeView = view.findViewById(R.id.menu_item_close);
        this.submenuContainer = (LinearLayout) view.findViewById(R.id.collapsable_submenu_container);
        this.submenuItemsContainer = (LinearLayout) view.findViewById(R.id.collapsable_submenu_container_items);
    }

    public final void setItemBackground(int resId) {
        TextView textView = this.textItem;
        // Returns quietly when the label has no parent or its parent is not a View, so the call
        // does nothing before the row is attached.
        if (textView.getParent() == null || !(textView.getParent() instanceof View)) {
            return;
        }
        ((View) textView.getParent()).setBackgroundResource(resId);
    }
}
