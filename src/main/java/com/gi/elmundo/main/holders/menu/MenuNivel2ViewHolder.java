/*
 * Binds one child menu entry into a text row. The row shows either the plain or the highlighted
 * text view, depending on the element type, and sets the parent background to match. It wires one
 * click handler to both the container and the highlighted text. An arrow icon is shown only for
 * entries whose action type is "submenu". The fragment's listener is passed in on each bind rather
 * than stored in the holder.
 */
package com.gi.elmundo.main.holders.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.MenuNivel2Fragment;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

public class MenuNivel2ViewHolder extends UEViewHolder {

    /*
    PRIVATE PROPERTIES
    */
    private TextView text;
    private TextView textSelected;
    private View menu;
    private ImageView nextIcon;

    /*
    DEFAULT METHODS
    */
    private MenuNivel2ViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.menu_nivel2_text_item);
        textSelected = itemView.findViewById(R.id.selected_menu_nivel2_text_item);
        nextIcon = itemView.findViewById(R.id.menu_nivel2_next_icon);
        menu = itemView.findViewById(R.id.menu_nivel2_item);
    }

    /*
    VIEW HOLDERS
    */
    public static RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent) {
        // Inflated without attaching to the parent, as RecyclerView requires; the parent still
        // supplies the context and layout params.
        return new MenuNivel2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_nivel2_text_cell, parent, false));
    }

    /*
    LIFE CYCLE
    */
    @Override
    public boolean hasToPreload() {
        return true;
    }

    @Override
    public void recycleHolder() {

    }

    /*
    PLUGINS
    */
    public void onBindViewHolderTextCell(final MenuItem menuItem, final MenuNivel2Fragment.OnMenuNivel2ItemSelectedListener listener) {
        // When the layout has no plain text view, all binding is skipped.
        if (text != null) {
            // Element type 18 is shown with the highlighted style
            if (menuItem.getElementType() == 18) {
                changeParentBackground(R.color.submenu_selected);
                textSelected.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
            } else {
                changeParentBackground(android.R.color.white);
                textSelected.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
            }
            // Both views get the name, so switching between the plain and highlighted style on a
            // later bind needs no extra text update.
            text.setText(menuItem.getName());
            textSelected.setText(menuItem.getName());

            // The lambda captures this bind's item and listener, so a recycled row reports the
            // item it currently shows.
            View.OnClickListener onClickListener = v -> {
                if (listener != null) {
                    listener.onMenuNivel2ItemSelected(menuItem);
                }
            };

            menu.setOnClickListener(onClickListener);
            textSelected.setOnClickListener(onClickListener);

            if(menuItem.getActionType().equals("submenu")){
                nextIcon.setVisibility(View.VISIBLE);
            }else {
                nextIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colours the text view's direct parent, not itemView, so the background fills whatever
     * container wraps the text.
     */
    private void changeParentBackground(int color) {
        if (text.getParent() != null && text.getParent() instanceof View) {
            ((View) text.getParent()).setBackgroundResource(color);
        }
    }
}
