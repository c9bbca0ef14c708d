/*
 * Opinion entry for the menu list: onCreate inflates portadilla_menu_item into this holder, and
 * onBind runs the inherited opinion binding, then copies isActivated() to the row's activated
 * flag.
 */
package com.gi.elmundo.main.holders.portadillas.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.holders.portadillas.OpinionItemViewHolder;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.OpinionViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;

public class OpinionMenuItemViewHolder extends OpinionItemViewHolder {

    private OpinionMenuItemViewHolder(View view) {
        super(view);
    }

    /**
     * Unlike the album and news factories, this one takes no viewType, and onBind below receives
     * no Context. The row is inflated unattached for the RecyclerView to add.
     */
    public static OpinionViewHolder onCreate(@NonNull ViewGroup parent) {
        return new OpinionMenuItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.portadilla_menu_item, parent, false));
    }

    @Override
    public void onBind(final int position, CMSItem mCMSItem, UECMSListInteractionListener mListener, boolean set) {
        super.onBind(position, mCMSItem, mListener, set);
        itemView.setActivated(isActivated());
    }
}
