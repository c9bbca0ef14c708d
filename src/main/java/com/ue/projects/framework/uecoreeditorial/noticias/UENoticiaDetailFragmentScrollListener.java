/*
 * Passes each NestedScrollView scroll change, with the stored fragment, to the detail fragment's
 * static handler.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import androidx.core.widget.NestedScrollView;

public final class UENoticiaDetailFragmentScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final UENoticiaDetailFragment fragment;

    public UENoticiaDetailFragmentScrollListener(UENoticiaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        UENoticiaDetailFragment.$r8$lambda$dSAQAtEzSlzgMmK7kfOS__ZahgU(this.fragment, nestedScrollView, i, i2, i3, i4);
    }
}
