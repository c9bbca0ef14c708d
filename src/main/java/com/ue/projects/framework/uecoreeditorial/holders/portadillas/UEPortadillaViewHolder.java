package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

import android.view.View;

import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

/**
 * Base holder of the cells of a section front page (portadilla).
 */
public abstract class UEPortadillaViewHolder extends UEViewHolder {

    public UEPortadillaViewHolder(View itemView) {
        super(itemView);
    }

    /** Marks the cell as the one selected (the article open beside the list on tablets). */
    public void setActivated(boolean activated) {
        itemView.setActivated(activated);
    }
}
