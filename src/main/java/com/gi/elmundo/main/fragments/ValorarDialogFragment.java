/*
 * Shows a dialog asking the user to rate the app, either directly or when a caller's count of
 * viewed news hits the threshold. A shared preference flag, set as soon as the dialog is shown,
 * keeps it from appearing again. The yes button opens the store listing for this package and the
 * close button only dismisses; building the view logs an analytics page view.
 */
package com.gi.elmundo.main.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.configuration.ValorarAppCodes;

public class ValorarDialogFragment extends DialogFragment {

    /**
     * The check is equality, so a counter that skips past 30, or any other value, never triggers
     * the dialog.
     */
    public static final int NUMERO_NOTICIAS = 30;

    public ValorarDialogFragment() {
    }

    public static ValorarDialogFragment newInstance() {
        return new ValorarDialogFragment();
    }

    /**
     * Metodo a llamar desde la actividad para mostrar el dialog que pide al usuario que valore la
     * APP.
     *
     * @param context
     * @param fm
     */
    public static void showValorarApp(final Context context, final FragmentManager fm) {
        // Solo se muestra una vez
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The flag is saved right after show, before the user answers, so closing without rating
        // also counts as shown.
        if (!settings.getBoolean(ValorarAppCodes.VALORAR_APP_KEY, false)) {
            final DialogFragment fragment = new ValorarDialogFragment();
            fragment.show(fm, "Valorar APP");
            settings.edit().putBoolean(ValorarAppCodes.VALORAR_APP_KEY, true).apply();
        }
    }

    /**
     * Muestra el dialog cuando el contador de noticias visitadas llega a NUMERO_NOTICIAS.
     * @param context
     * @param fm
     * @param contador
     */
    public static void showValorarApp(final Context context, final FragmentManager fm, final int contador) {
        if (contador == NUMERO_NOTICIAS) {
            showValorarApp(context, fm);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Removes the title area when the dialog has a window, before the layout is inflated.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        }
        final View v = inflater.inflate(R.layout.dialog_fragment_valorar, container);
        v.findViewById(R.id.valorar_si).setOnClickListener(view -> {
            // Without an activity there is no package name to build the store link, so the tap
            // only dismisses.
            if (getActivity() != null) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No app can open market links; the tap only dismisses.
                }
            }
            dismiss();
        });
        v.findViewById(R.id.valorar_cerrar).setOnClickListener(view -> dismiss());

        // Because this runs in onCreateView, each recreated view logs another page view.
        analiticaStart();

        return v;
    }

    public void analiticaStart() {
        String[] section = {"valorar aplicacion"};
        Analitica.sendAnalyticPageView(getContext(), section, null, null, null, null,
                "especial", null, null, null, null, null, null, false, null, null);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps the dialog object across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // For a retained instance the dismiss listener is removed before the view is torn down, so
        // destroying the view is not handled as a dismissal.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

}
