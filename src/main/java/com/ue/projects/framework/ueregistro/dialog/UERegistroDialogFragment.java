/*
 * Shows a modal loading spinner while a request runs, with an optional title. Instances come from
 * the getInstance factories or the public constructor, and the title can be set at any time before
 * onStart. If no title was given, onStart falls back to the ue_registro_loading string.
 */
package com.ue.projects.framework.ueregistro.dialog;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ue.projects.framework.library.R;

public class UERegistroDialogFragment extends DialogFragment {

    private String mTitle = null;
    private ProgressBar progressBar;

    public UERegistroDialogFragment() {

    }

    public static UERegistroDialogFragment getInstance() {
        return new UERegistroDialogFragment();
    }

    public static UERegistroDialogFragment getInstance(String titulo) {
        UERegistroDialogFragment dialogFragment = new UERegistroDialogFragment();
        dialogFragment.setTitle(titulo);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_cargando, viewGroup, false);

        progressBar = view.findViewById(R.id.progressbar);

        // Tints the indeterminate spinner with the ue_primary colour; SRC_IN keeps the drawable's
        // shape and replaces its colour.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), R.color.ue_primary), android.graphics.PorterDuff.Mode.SRC_IN);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The default title is resolved here, not in the field initializer, because getString
        // needs the fragment to be attached to a context.
        if (mTitle == null)
            this.mTitle = getString(R.string.ue_registro_loading);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().setTitle(mTitle);
        }
    }


    public void setTitle(String titulo) {
        this.mTitle = titulo;
    }
}
