/*
 * List adapter over the menu's items that hides the expanded item. updateSelection stores that
 * item's index in selectedPosition, or -1 when there is none or it is not in the list. getCount
 * and getItem then skip that index, and getView inflates or reuses a row and binds the item to it.
 * notifyDataSetChanged recomputes the index before notifying, so the hidden slot follows the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final ExpandedMenuPresenter menuView;
    public int selectedPosition = -1;

    public MenuItemAdapter(ExpandedMenuPresenter menuBuilder) {
        this.menuView = menuBuilder;
        updateSelection();
    }

    public final void updateSelection() {
        MenuHandle menuBuilder = this.menuView.menu;
        ee9 menuItemImpl = menuBuilder.expandedItem;
        if (menuItemImpl != null) {
            menuBuilder.prepareItems();
            ArrayList arrayList = menuBuilder.items;
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Matches by reference, so only the exact expanded instance is found.
                if (((ee9) arrayList.get(i2)) == menuItemImpl) {
                    this.selectedPosition = i2;
                    return;
                }
            }
        }
        this.selectedPosition = -1;
    }

    @Override
    public final ee9 getItem(int i) {
        MenuHandle menuBuilder = this.menuView.menu;
        menuBuilder.prepareItems();
        ArrayList arrayList = menuBuilder.items;
        int i2 = this.selectedPosition;
        // The selected item is left out of the list, so later positions shift by one
        if (i2 >= 0 && i >= i2) {
            // Example: with selectedPosition 2, position 1 maps to item 1 and position 2 to item
            // 3.
            i++;
        }
        return (ee9) arrayList.get(i);
    }

    @Override
    public final int getCount() {
        MenuHandle menuBuilder = this.menuView.menu;
        menuBuilder.prepareItems();
        int size = menuBuilder.items.size();
        int size2 = this.selectedPosition;
        if (size2 < 0) {
            return size;
        }
        // Example: five items with one hidden gives a count of 4.
        return size - 1;
    }

    @Override
    public final long getItemId(int i) {
        // Ids are adapter positions, so they shift when the hidden item changes.
        return i;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateSelection();
        super.notifyDataSetChanged();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        if (view2 == null) {
            ExpandedMenuPresenter expandedMenuView = this.menuView;
            view2 = expandedMenuView.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((MenuItemView) view2).bind(getItem(i));
        return view2;
    }
}
