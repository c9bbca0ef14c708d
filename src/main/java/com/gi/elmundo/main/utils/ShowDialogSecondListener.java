/*
 * Turns a dialog button press into a call to Utils.onNegativeClicked. The view click listener and
 * layout captured at construction are passed along with the dialog and the pressed button index.
 * The class holds no other state.
 */
package com.gi.elmundo.main.utils;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dialog button callback that passes the view listener, layout, dialog and button index unchanged
 * to Utils.onNegativeClicked.
 */
public final class ShowDialogSecondListener implements DialogInterface.OnClickListener {

    public final View.OnClickListener listener;
    public final LinearLayout layout;

    public ShowDialogSecondListener(final View.OnClickListener listener,
                                    final LinearLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface,
                        final int i) {
        // All four values are forwarded in this order, and nothing is checked or altered here.
        Utils.onNegativeClicked(this.listener,
                this.layout,
                dialogInterface,
                i
        );
    }
}
