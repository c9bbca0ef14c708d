/*
 * Fav-click callback that hands the clicked CMSItem and its fragment to the static
 * PortadillaListFragment.$r8$lambda$EXajlgAv08RoCt2OwBOKakJbQi4 and returns that method's boolean
 * as its own result.
 */
package com.gi.elmundo.main.fragments;

import com.gi.elmundo.main.interfaces.OnFavInteractionListener;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;

public final /* synthetic */ class PortadillaFavListener implements OnFavInteractionListener {
    public final /* synthetic */ PortadillaListFragment fragment;

    public /* synthetic */ PortadillaFavListener(PortadillaListFragment portadillaListFragment) {
        this.fragment = portadillaListFragment;
    }

    @Override
    public final boolean onCMSItemFavClicked(CMSItem cMSItem) {
        return PortadillaListFragment.$r8$lambda$EXajlgAv08RoCt2OwBOKakJbQi4(this.fragment, cMSItem);
    }
}
