/*
 * Full-width confirmation dialog whose toolbar back action and cancel button only close it, while
 * the main button hands the stored clave to the hosting RegistroActivity and then closes. The
 * clave and the title come from setters called by the code that creates the dialog.
 */
package com.ue.projects.framework.ueregistro.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public class UEDialogFragmenMiCuentaConfirmarBaja extends DialogFragment {

    private Toolbar toolbar;
    private String clave;

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists, to stretch the window to the screen
        // width while keeping its height to the content.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_mi_cuenta_confirmar_baja, container, false);

        toolbar = (Toolbar) v.findViewById(R.id.toolbarUEWebView);
        Button botonPrincipal = (Button) v.findViewById(R.id.boton_principal_registro_unico);
        Button botonCancelar = (Button) v.findViewById(R.id.boton_principal_registro_unico_cancelar);

        //quitaremos la acción por defecto del toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        botonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        botonPrincipal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegistroActivity) getActivity()).irMiCuentaBajaDesactivacionTelvaRoAccion(clave);
                dismiss();
            }
        });

        return v;
    }

    public void setTitulo(String titulo){
        // The toolbar exists only after onCreateView, so a call made before the view is created,
        // or with an empty title, changes nothing.
        if (toolbar != null && !TextUtils.isEmpty(titulo)){
            toolbar.setTitle(titulo);
        }
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }
}
