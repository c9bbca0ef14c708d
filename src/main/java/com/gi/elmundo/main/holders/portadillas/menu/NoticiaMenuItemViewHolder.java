/*
 * News entry for the menu list, built the same way as the album one: onCreate inflates
 * portadilla_menu_item, and onBind runs the inherited news binding, then copies isActivated() to
 * the row's activated flag.
 */
package com.gi.elmundo.main.holders.portadillas.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.holders.portadillas.NoticiaItemViewHolder;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;

public class NoticiaMenuItemViewHolder extends NoticiaItemViewHolder {
    public NoticiaMenuItemViewHolder(View mView) {
        super(mView);
    }

    public static NoticiaViewHolder onCreate(@NonNull ViewGroup parent, int viewType) {
        return new NoticiaMenuItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.portadilla_menu_item, parent, false));
    }

    @Override
    public void onBind(Context context, final int position, CMSItem mCMSItem, final UECMSListInteractionListener mListener, boolean set) {
        super.onBind(context, position, mCMSItem, mListener, set);
        // The flag is set after the parent bind, so nothing in that binding overrides it. It is
        // reapplied on every bind because rows are recycled.
        itemView.setActivated(isActivated());
    }
}
