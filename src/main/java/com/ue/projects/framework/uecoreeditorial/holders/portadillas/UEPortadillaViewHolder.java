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

    private boolean activated;

    /** Marks the cell as the one selected (the article open beside the list on tablets). */
    public void setActivated(boolean activated) {
        this.activated = activated;
        itemView.setActivated(activated);
    }

    /** Whether setActivated marked the cell as the selected one (binds re-apply it). */
    public boolean isActivated() {
        return activated;
    }
}
