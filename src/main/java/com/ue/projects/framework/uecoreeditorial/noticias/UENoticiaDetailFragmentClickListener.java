/*
 * Turns a view click into a call on the detail fragment's static handler, passing the stored
 * fragment and the clicked view.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import android.view.View;

public final class UENoticiaDetailFragmentClickListener implements View.OnClickListener {
    /**
     * Referenced for as long as this listener is reachable.
     */
    public final UENoticiaDetailFragment fragment;

    public UENoticiaDetailFragmentClickListener(UENoticiaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UENoticiaDetailFragment.$r8$lambda$S0zwhjAOywVYelFjl9xTfnp9zFs(this.fragment, view);
    }
}
