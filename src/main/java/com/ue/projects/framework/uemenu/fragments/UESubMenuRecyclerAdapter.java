/*
 * Renders a submenu's items as one of three kinds of row. getItemViewType decides the row kind
 * from the item and from whether setMySection has installed a listener. onCreateViewHolder and
 * onBindViewHolder then pick the matching holder class. The selection and close listeners are
 * fixed at construction. The my-section state (chosen ids, maximum, listener) is set later and
 * applies to every non-header row at once.
 */
package com.ue.projects.framework.uemenu.fragments;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.holder.UESubMenuHeaderViewHolder;
import com.ue.projects.framework.uemenu.holder.UESubMenuMySectionViewHolder;
import com.ue.projects.framework.uemenu.holder.UESubMenuViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a submenu: headers (element type 17) and entries. In "my section" mode (setMySection)
 * every entry is a switch: checked when its id is among the chosen ones, and a new one can only
 * be turned on while fewer than the maximum are chosen.
 */
public class UESubMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matches MenuParser.ELEMENT_TYPE_HEADER, the value parsed from "header".
     */
    private static final int ELEMENT_TYPE_HEADER = 17;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_MY_SECTION = 2;

    /**
     * The given items are copied into this list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<MenuItem> items = new ArrayList<>();
    private final UESubMenuFragment.OnSubMenuItemSelectedListener listener;
    private final UESubMenuFragment.OnSubMenuItemCloseListener closeListener;
    private MySectionCheckedListener mySectionListener;
    private List<String> checkedIds;
    private int maxChecked;

    public UESubMenuRecyclerAdapter(List<MenuItem> items, UESubMenuFragment.OnSubMenuItemSelectedListener listener,
                                    UESubMenuFragment.OnSubMenuItemCloseListener closeListener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
        this.closeListener = closeListener;
    }

    /** Shows the entries as "my section" switches. */
    public void setMySection(List<String> checkedIds, int maxChecked, MySectionCheckedListener mySectionListener) {
        // A null list becomes an empty one, so contains and size in onBindViewHolder need no null
        // checks. A non-null list is kept as given, so later changes by the caller show on the
        // next bind.
        this.checkedIds = checkedIds != null ? checkedIds : new ArrayList<String>();
        this.maxChecked = maxChecked;
        this.mySectionListener = mySectionListener;
        // The view type of every entry row changes, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = items.get(position);
        if (item.getElementType() == ELEMENT_TYPE_HEADER) {
            return VIEW_TYPE_HEADER;
        }
        // Headers keep their own row kind in both modes; entry rows switch kind only once
        // setMySection has given a non-null listener.
        return mySectionListener != null ? VIEW_TYPE_MY_SECTION : VIEW_TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return UESubMenuHeaderViewHolder.onCreateViewHolderTextCell(parent);
        } else if (viewType == VIEW_TYPE_MY_SECTION) {
            return UESubMenuMySectionViewHolder.Companion.onCreateViewHolder(parent);
        }
        return UESubMenuViewHolder.Companion.onCreateViewHolderTextCell(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        if (holder instanceof UESubMenuHeaderViewHolder) {
            ((UESubMenuHeaderViewHolder) holder).onBindViewHolderTextCell(item, listener);
        } else if (holder instanceof UESubMenuMySectionViewHolder) {
            // checkedIds is set whenever this branch is reached, because my-section holders only
            // exist after setMySection. The third argument lets a new entry be turned on: with a
            // maximum of 5, it is true while 4 are chosen and false at 5.
            boolean checked = checkedIds.contains(item.getId());
            ((UESubMenuMySectionViewHolder) holder).onBindViewHolder(item, checked, checkedIds.size() < maxChecked, mySectionListener);
        } else if (holder instanceof UESubMenuViewHolder) {
            ((UESubMenuViewHolder) holder).onBindViewHolderTextCell(item, listener, closeListener, position);
        }
    }

    @Override
    public int getItemCount() {
        // Headers count as rows too, so the count equals the number of items copied in.
        return items.size();
    }

    public interface MySectionCheckedListener {
        /** The item switched, or null when the switch was refused (maximum reached). */
        void onCheckedItem(MenuItem item);
    }
}
