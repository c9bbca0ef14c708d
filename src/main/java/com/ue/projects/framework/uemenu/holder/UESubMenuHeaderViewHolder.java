/*
 * Builds and binds the recycler row for a submenu header: the static factory inflates the header
 * text layout and wraps it, and binding writes the item's name into the text view and makes the
 * whole row hand the item to the listener when tapped.
 */
package com.ue.projects.framework.uemenu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uemenu.R;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.fragments.UESubMenuFragment;
import com.ue.projects.framework.uemenu.utils.Utils;

public class UESubMenuHeaderViewHolder extends RecyclerView.ViewHolder{

    private final TextView text;

    private UESubMenuHeaderViewHolder(View itemView) {
        super(itemView);
        // Can be null if the inflated layout has no view with this id, which is why binding checks
        // it before use.
        text = itemView.findViewById(R.id.submenu_header_item_body);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent) {
        return new UESubMenuHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_submenu_header_text_cell, parent, false));
    }


    public void onBindViewHolderTextCell(final MenuItem item, final UESubMenuFragment.OnSubMenuItemSelectedListener callback) {

        if (text != null){
            text.setText(item.getName());
        }

        // Set on item click
        this.itemView.setOnClickListener(v -> {
            // Clicks on the row are switched off for a moment first, so a quick double tap reports
            // the item only once.
            Utils.preventMultiClick(v);
            if (callback != null){
                callback.onSubMenuItemSelected(item);
            }
        });
    }
}
