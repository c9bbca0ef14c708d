/*
 * Full-width dialog that asks the user to confirm deactivating the account on a named portal. The
 * header text is built from nombrePortal when the view is created; the main button passes clave to
 * the portal action of the hosting RegistroActivity and closes, while cancel and the toolbar back
 * action only close.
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
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public class UEDialogFragmenMiCuentaConfirmarDesactivacion extends DialogFragment {
    private Toolbar toolbar;
    private String clave;
    /**
     * Read only in onCreateView, so setNombrePortal must be called before the view is created for
     * the header to include it.
     */
    private String nombrePortal;

    @Override
    public void onStart() {
        super.onStart();
        // Applied once the dialog window exists: full width, height wrapping the content.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_mi_cuenta_confirmar_desactivacion, container, false);

        toolbar = (Toolbar) v.findViewById(R.id.toolbarUEWebView);
        Button botonPrincipal = (Button) v.findViewById(R.id.boton_principal_registro_unico);
        Button botonCancelar = (Button) v.findViewById(R.id.boton_principal_registro_unico_cancelar);
        UETextViewLayout textTitle = (UETextViewLayout) v.findViewById(R.id.texto_nombre_cabecera);
        // If nombrePortal was never set, string concatenation inserts the word null, giving
        // "...cuenta de null?".
        String text = "¿Estás seguro de desactivar tu cuenta de "+nombrePortal+"?";
        textTitle.setText(text);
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
                ((RegistroActivity) getActivity()).irMiCuentaBajaDesactivacionPortalAccion(clave);
                dismiss();
            }
        });

        return v;
    }

    public void setTitulo(String titulo){
        // Takes effect only after onCreateView has created the toolbar, and only for a non-empty
        // title.
        if (toolbar != null && !TextUtils.isEmpty(titulo)){
            toolbar.setTitle(titulo);
        }
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        // Sent unchanged as the argument of the portal action.
        this.clave = clave;
    }

    public void setNombrePortal(String nombrePortal) {
        this.nombrePortal = nombrePortal;
    }
}
