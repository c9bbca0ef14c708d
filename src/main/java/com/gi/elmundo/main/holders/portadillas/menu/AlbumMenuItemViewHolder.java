/*
 * Album entry for the menu list: onCreate inflates the shared portadilla_menu_item layout into
 * this holder, and onBind runs the inherited album binding before copying isActivated() onto the
 * row's activated state.
 */
package com.gi.elmundo.main.holders.portadillas.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.holders.portadillas.AlbumItemViewHolder;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AlbumViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;

public class AlbumMenuItemViewHolder extends AlbumItemViewHolder {

    private AlbumMenuItemViewHolder(View view){
        super(view,false);
    }

    /**
     * This is the factory for the adapter. viewType is not used, and the layout is inflated with
     * attachToRoot false because the RecyclerView attaches the row itself.
     */
    public static AlbumViewHolder onCreate(@NonNull ViewGroup parent, int viewType) {
        return new AlbumMenuItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.portadilla_menu_item, parent, false));
    }

    @Override
    public void onBind(Context context, final int position, CMSItem mCMSItem, final UECMSListInteractionListener mListener, boolean set) {
        super.onBind(context, position, mCMSItem, mListener, set);
        itemView.setActivated(isActivated());
    }
}
