/*
 * A dialog lets the user choose a font size offset with a seek bar and two step buttons, then
 * saves it to the default shared preferences and tells a listener. The stored value is read when
 * the dialog is built, and each seek bar change rewrites the static size. Only the confirm button
 * both notifies the listener and persists the value. The listener is the parent fragment when it
 * implements the callback, otherwise the host context.
 */
package com.gi.elmundo.main.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;

public class FontSizeDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Preference key under which the chosen size offset is stored as an int.
     */
    public static final String SHARED_FONT_SIZE = "shared_font_size";

    /**
     * Static, so all instances share one value. It holds the size offset, which is the seek bar
     * progress minus 5.
     */
    private static int size;
    private OnChangeFontSizeListener mListener;
    private SeekBar seekBar;

    /**
     * Notifies the listener first, when there is one, then saves with apply. Dismissing or
     * cancelling without reaching this call leaves the stored value unchanged.
     */
    private void changeFontSize() {
        if(mListener != null) {
            mListener.changeFontSize(size);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit().putInt(SHARED_FONT_SIZE, size).apply();
    }

    public static FontSizeDialogFragment newInstance() {
        return new FontSizeDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getParentFragment() != null && getParentFragment() instanceof OnChangeFontSizeListener) {
            mListener = (OnChangeFontSizeListener) getParentFragment();
        } else if (context instanceof OnChangeFontSizeListener) {
            mListener = (OnChangeFontSizeListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        Utils.preventMultiClick(view);
        switch (view.getId()) {
            case R.id.font_increment:
                // Progress is size plus the offset of 5, so this moves one step up. For example,
                // size 2 sets progress 8, and the change callback turns that back into size 3.
                seekBar.setProgress(size + 5 + 1);
                break;
            case R.id.font_decrement:
                seekBar.setProgress(size + 5 - 1);
                break;
            case R.id.button_fontsize:
                changeFontSize();
                getDialog().dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Defaults to 0 when nothing has been saved, which puts the seek bar at progress 5.
        size = prefs.getInt(SHARED_FONT_SIZE, 0);

        final View view = View.inflate(getContext(), R.layout.dialog_fontsize_seekbar, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view)
                .setCancelable(true)
                .create();

        dialog.setCanceledOnTouchOutside(true);

        seekBar = (SeekBar) view.findViewById(R.id.seekbar_control);
        seekBar.setProgress(size + 5); // El progreso del seekbar va desplazado 5 posiciones respecto al tamaño
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Converts progress back to a size offset, so progress 0 becomes -5.
                FontSizeDialogFragment.size = i - 5;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        view.findViewById(R.id.font_decrement).setOnClickListener(this);
        view.findViewById(R.id.font_increment).setOnClickListener(this);
        view.findViewById(R.id.button_fontsize).setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        if (getDialog() != null) {
            // Dismisses the dialog whenever the fragment pauses. Any size chosen without pressing
            // confirm is not saved or reported.
            getDialog().dismiss();
        }
        super.onPause();
    }

    /**
     * Receives the size offset when the confirm button is pressed.
     */
    public interface OnChangeFontSizeListener {
        void changeFontSize(int size);
    }
}
