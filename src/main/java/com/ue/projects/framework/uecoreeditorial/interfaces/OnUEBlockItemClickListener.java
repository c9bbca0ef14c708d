package com.ue.projects.framework.uecoreeditorial.interfaces;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;

/**
 * Told when an item of a block of a section front (carousel rows) is tapped; the list's parent
 * fragment or its activity implements it.
 */
public interface OnUEBlockItemClickListener {

    void onUEBlockItemClick(CMSItem item);
}
