/*
 * Shows a full-screen dialog where the user picks which advertising preferences to accept. When
 * the view is built, the preference catalogue is read from UERegistroManager and turned into one
 * HTML label per checkbox. The codes the user already saved are then used to pre-tick the matching
 * boxes. The checkbox at position i stands for the catalogue entry at position i, which lets the
 * accept button map ticked positions back to codes and pass them to UERegistroManager before
 * closing. The toolbar's back arrow closes the dialog without saving.
 */
package com.ue.projects.framework.ueregistro.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.model.PreferenciaComercial;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class UEDialogFragmenPreferenciasPublicidad extends DialogFragment {

    /**
     * Barra de título para el dialog.
     */
    private Toolbar toolbar;
    /**
     * Lista con la relación de checkboxes de las preferencias de publicidad.
     */
    private UEListCheckBoxLayout listCheckboxRegistroUnico;
    /**
     * Lista con todas las opciones para elegir de publicidad.
     */
    private List<PreferenciaComercial> preferenciasPublicidad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View initView = inflater.inflate(R.layout.dialog_comunicaciones_comerciales, container, false);

        toolbar = (Toolbar) initView.findViewById(R.id.toolbarUEWebView);
        listCheckboxRegistroUnico = (UEListCheckBoxLayout) initView.findViewById(R.id.list_checkbox_registro_unico);
        Button buttonAceptarPreferencias = (Button) initView.findViewById(R.id.boton_principal_registro_unico);

        // The catalogue is kept in a field so the accept listener later reads the same list, in
        // the same order, that built the labels.
        preferenciasPublicidad = UERegistroManager.getInstance().getPreferenciasComercialesRegistro();

        String[] preferenciasString = new String[preferenciasPublicidad.size()];
        for (int i = 0; i < preferenciasPublicidad.size(); i++) {
            PreferenciaComercial preferencia = preferenciasPublicidad.get(i);
            // Only the first and last entries are wrapped in strong tags. With a single entry both
            // conditions hold for index 0, so that entry is bold as well.
            if (i == 0 || i == preferenciasPublicidad.size() - 1) {
                preferenciasString[i] = "<strong>" + new String(preferencia.getDescripcion().getBytes(), Charset.forName("UTF-8")) + "</strong>";
            } else {
                preferenciasString[i] = new String(preferencia.getDescripcion().getBytes(), Charset.forName("UTF-8"));
            }

            if (preferencia.getSubPreferencias() != null && !preferencia.getSubPreferencias().isEmpty()) {
                //La preferencia contiene subpreferencias, se añaden entre paréntesis separadas por comas
                //"(preferencia 1, preferencia 2, preferencia 3)"
                preferenciasString[i] += "<br /> (";
                for (int indexSubPreferencia = 0; indexSubPreferencia < preferencia.getSubPreferencias().size(); indexSubPreferencia++) {
                    String subpreferencia = new String(preferencia.getSubPreferencias().get(indexSubPreferencia).getDescripcion().getBytes(), Charset.forName("UTF-8"));
                    preferenciasString[i] += subpreferencia;
                    // The separator is skipped after the last item, so the list closes as "...C)"
                    // rather than "...C, )".
                    if (indexSubPreferencia < preferencia.getSubPreferencias().size() - 1) {
                        preferenciasString[i] += ", ";
                    }
                }
                preferenciasString[i] += ")";
            }
        }
        // Labels are set before any box is ticked, because setOptionCheck addresses options by the
        // same index used here.
        listCheckboxRegistroUnico.setListOptions(preferenciasString);

        ArrayList<String> preferenciasUsuario = UERegistroManager.getInstance().getPreferenciasPublicidadUsuario();
        // With no saved preferences the boxes keep the widget's initial state. Otherwise each box
        // is ticked only if its entry's code appears in the saved list.
        if (preferenciasUsuario != null && !preferenciasUsuario.isEmpty()) {
            for (int i = 0; i < preferenciasPublicidad.size(); i++) {
                listCheckboxRegistroUnico.setOptionCheck(i, preferenciasUsuario.contains(preferenciasPublicidad.get(i).getCodigo()));
            }
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        buttonAceptarPreferencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks every option in the widget and keeps the code of each ticked one. When
                // nothing is ticked, an empty list is passed to the manager.
                int size = listCheckboxRegistroUnico.getCountOptions();
                ArrayList<String> preferenciasUsuario = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    if (listCheckboxRegistroUnico.isOptionChecked(i)) {
                        preferenciasUsuario.add(preferenciasPublicidad.get(i).getCodigo());
                    }
                }
                UERegistroManager.getInstance().setPreferenciasPublicidadUsuario(preferenciasUsuario);
                dismiss();
            }
        });

        return initView;
    }

    /**
     * Only takes effect after onCreateView has set the toolbar. If it is called earlier, or with
     * an empty title, it does nothing and the title is not kept.
     */
    public void setTitulo(String title) {
        if (toolbar != null && !TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // Stretches the dialog window to fill the screen in both directions once the window
            // exists.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
