/*
 * Feeds a list of MenuItem2 entries to an adapter view, picking a layout per entry from its level
 * and letting PagedFragment bind most of them. Every change to the backing list goes through
 * rebuildPositions, which refills the position map, resets the view-type count and notifies
 * observers; getCount, getItem and getView all read that map. Positions listed in collapsedItems
 * are served as the presenter's header view and have no item. The map and the collapse table are
 * read and written under the adapter's own lock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class MenuAdapter extends ArrayAdapter {

    public final PagedFragment menuPresenter;
    public final LayoutInflater inflater;
    /**
     * The caller's list, kept by reference rather than copied; outside edits show up only after
     * the next rebuildPositions.
     */
    public final ArrayList items;
    /**
     * Entries keyed by adapter position; a key here makes that position collapsed, which getItem
     * and getView check before itemPositions.
     */
    public final LinkedHashMap collapsedItems;
    /**
     * Maps each adapter position to an index in items.
     */
    public final SparseIntArray itemPositions;
    /**
     * Reset to 9 by rebuildPositions: types 0 to 7 from viewTypeOf plus 8 for collapsed positions.
     */
    public int viewTypeCount;

    public static final int DEFAULT_VIEW_TYPE = 0;

    public MenuAdapter(PagedFragment menuPresenter, Context context, ArrayList items) {
        super(context, R.layout.menu_normal_item);
        this.menuPresenter = menuPresenter;
        this.collapsedItems = new LinkedHashMap();
        this.itemPositions = new SparseIntArray();
        new ArrayList();
        this.items = items;
        // Must run before any list query so getCount reflects the initial items.
        rebuildPositions();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates a fresh view for the given type with no parent; types 0, 2, 6 and 7 are filled by
     * the presenter, 1, 4 and 5 get only the label text, and 3 is a bare divider. An unknown type
     * is handled as type 2.
     */
    public final View createView(int viewType, MenuItem2 item) {

        LayoutInflater inflater = this.inflater;
        PagedFragment menu = this.menuPresenter;
        switch (viewType) {

            case 0:
                return menu.bindWebItem(item, inflater.inflate(R.layout.menu_highlight_item, null));

            case 1: {

                View view = inflater.inflate(R.layout.menu_header_item, null);
                TextView textView = (TextView) view.findViewById(R.id.menu_item_text);
                if (textView != null) {
                    textView.setText(item.label);
                }

                return view;
            }

            case 2:
            default: {

                Object parent = item.parent;

                // Children whose parent is a MenuItem2 of type "collapsed" use the collapsible
                // child layout; all others use the normal item layout.
                View view = inflater.inflate(parent instanceof MenuItem2 && TextUtils.equals(((MenuItem2) parent).type, "collapsed") ? R.layout.menu_collapsable_child_item : R.layout.menu_normal_item, null);
                menu.bindIconItem(item, view);

                return view;
            }

            case 3:
                return inflater.inflate(R.layout.menu_divider_item, null);

            case 4: {

                View view = inflater.inflate(R.layout.menu_normal_item, null);
                TextView textView = (TextView) view.findViewById(R.id.menu_item_text);
                if (textView != null) {
                    textView.setText(item.label);
                }

                return view;
            }

            case 5: {

                View view = inflater.inflate(R.layout.menu_header_item, null);
                TextView textView = (TextView) view.findViewById(R.id.menu_item_text);
                if (textView != null) {
                    textView.setText(item.label);
                }

                return view;
            }

            case 6: {

                View view = inflater.inflate(R.layout.menu_special_item, null);
                menu.bindSpecialItem(item, view);

                return view;
            }

            case 7: {

                View view = inflater.inflate(R.layout.menu_collapsable_item, null);
                menu.bindExpandableItem(item, view);

                return view;
            }
        }
    }

    /**
     * Synchronized like getItem, getCount and isCollapsedAt, which lock the same object, so they
     * see the maps either before or after a rebuild.
     */
    public final synchronized void rebuildPositions() {

        collapsedItems.clear();
        itemPositions.clear();

        int count = items.size();
        int index = 0;

        viewTypeCount = 9;

        int position = 0;
        for (int i = index; i < count; i++) {

            MenuItem2 currentItem;
            MenuItem2 previousItem = null;

            currentItem = (MenuItem2) items.get(i);

            int previousIndex = i - 1;

            if (previousIndex >= 0 && previousIndex < items.size()) {

                previousItem = (MenuItem2) items.get(previousIndex);
            }

            // Positions map one to one onto list indices, so three items give 0→0, 1→1, 2→2 and
            // getCount returns 3.
            itemPositions.put(position, i);
            position++;
        }
        // Notifying here lets every mutator below refresh the view with one call.
        notifyDataSetChanged();
    }

    @Override
    public final int getViewTypeCount() {
        return viewTypeCount;
    }

    /**
     * Maps the item's level to a view type; for example level 26 gives 7, level 16 gives 3, and
     * any unlisted level gives 2.
     */
    public static int viewTypeOf(MenuItem2 item) {
        if (item.level == 18) return DEFAULT_VIEW_TYPE;
        if (item.level == 17) return 1;
        if (item.level == 16) return 3;
        if (item.level == 20) return 4;
        if (item.level == 22) return 5;
        if (item.level == 25) return 6;
        if (item.level == 26) return 7;
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {

        // Collapsed positions use the last type, 8 after a rebuild, which stays below
        // getViewTypeCount as the Adapter contract requires.
        if (isCollapsedAt(position)) {
            return viewTypeCount - 1;
        }

        MenuItem2 item = (MenuItem2) getItem(position);
        if (item == null) {
            return 2;
        } else {
            return viewTypeOf(item);
        }
    }

    @Override
    public final boolean isEnabled(int i) {

        MenuItem2 item = (MenuItem2) getItem(i);
        // Collapsed positions yield a null item and so are disabled; otherwise the item decides.
        return item != null && item.isSelectable();
    }

    @Override
    public final Object getItem(int index) {

        synchronized (this) {
            if (!isCollapsedAt(index)) {
                int position = itemPositions.get(index);
                return items.get(position);
            } else {
                return null;
            }
        }
    }

    @Override
    public final int getCount() {

        synchronized (this) {
            // Sum of collapsed and mapped positions; with no collapsed entries this equals
            // items.size().
            return collapsedItems.size() + itemPositions.size();
        }
    }

    /**
     * Each mutator edits items directly instead of ArrayAdapter's own storage, then rebuilds so
     * count and positions follow.
     */
    @Override
    public final void add(Object object) {

        items.add(object);
        rebuildPositions();
    }

    @Override
    public final void addAll(Object... objects) {

        Collections.addAll(items, objects);

        rebuildPositions();
    }

    @Override
    public final void addAll(Collection collection) {

        items.addAll(collection);
        rebuildPositions();
    }

    @Override
    public final void remove(Object object) {

        items.remove(object);
        rebuildPositions();
    }

    @Override
    public final void clear() {

        items.clear();
        rebuildPositions();
    }

    public final synchronized boolean isCollapsedAt(int position) {
        return collapsedItems.containsKey(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // A collapsed position always shows the presenter's header view, ignoring convertView.
        if (isCollapsedAt(position)) {

            MenuItem2 item = (MenuItem2) collapsedItems.get(position);
            View collapsedView = menuPresenter.getHeaderView();

            return collapsedView;
        }

        // The -1 default tells an unmapped position apart from index 0; an unmapped one is bound
        // with no item.
        if (itemPositions.get(position, -1) != -1) {
            int index = itemPositions.get(position);
            MenuItem2 item = (MenuItem2) items.get(index);
            return bindView(position, convertView, item);
        } else {
            return bindView(position, convertView, null);
        }
    }

    /**
     * Rebinds a recycled view in place per type, mirroring createView; the item is taken from
     * getItem(position).
     */
    public final View bindView(int position, View convertView, Object object) {

        MenuItem2 item = (MenuItem2) object;
        View view = convertView;

        int viewType = getItemViewType(position);
        MenuItem2 currentItem = (MenuItem2) getItem(position);

        // Neighbouring view types are computed but not used for styling
        if (position > 0) {
            getItemViewType(position - 1);
        }

        if (position < getCount() - 1) {
            getItemViewType(position + 1);
        }

        if (convertView == null) {
            // With nothing to recycle, a new view is inflated and bound in one step.
            return createView(viewType, currentItem);
        } else {
            PagedFragment menu = menuPresenter;
            switch (viewType) {

                case 0: {
                    // Keeps whatever view bindWebItem returns, as createView does.
                    view = menu.bindWebItem(currentItem, view);
                    break;
                }

                case 1: {

                    TextView textView = (TextView) view.findViewById(R.id.menu_item_text);

                    if (textView != null) {
                        textView.setText(currentItem.label);
                    }

                    break;
                }

                case 2: {

                    menu.bindIconItem(currentItem, view);

                    break;
                }

                case 3:
                    // Dividers carry no data, so a recycled one is reused unchanged.
                    return view;

                case 4: {

                    TextView textView = (TextView) view.findViewById(R.id.menu_item_text);

                    if (textView != null) {
                        textView.setText(currentItem.label);
                    }

                    break;
                }

                case 5: {

                    TextView textView = (TextView) view.findViewById(R.id.menu_item_text);

                    if (textView != null) {
                        textView.setText(currentItem.label);
                    }

                    break;
                }

                case 6: {

                    menu.bindSpecialItem(currentItem, view);

                    break;
                }

                case 7: {

                    menu.bindExpandableItem(currentItem, view);

                    break;
                }

                default: {

                    menu.bindIconItem(currentItem, view);

                    break;
                }
            }

        }

        return view;
    }
}
