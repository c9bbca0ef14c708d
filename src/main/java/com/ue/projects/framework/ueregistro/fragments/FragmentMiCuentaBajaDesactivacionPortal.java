/*
 * Collects the user's password to deactivate the account on the current portal and passes it to a
 * confirmation dialog. Tapping the main button clears any earlier error on the field. Non-empty
 * input while attached opens UEDialogFragmenMiCuentaConfirmarDesactivacion with the password and
 * portal name; empty input sets an error on the field. The toolbar title is the literal
 * "Desactivación", coloured per mi_cuenta_customized.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenMiCuentaConfirmarDesactivacion;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public class FragmentMiCuentaBajaDesactivacionPortal extends FragmentWithTitle {
	public static final String TAG = "FragmentMiCuentaBajaDesactivacionPortal";

    /**
     * Kept as a field so the click listener can read it after onCreateView has assigned it.
     */
    private UEEditPasswordLayout input_password_registro_unico;

	public static FragmentMiCuentaBajaDesactivacionPortal getInstance() {
        return new FragmentMiCuentaBajaDesactivacionPortal();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mi_cuenta_baja_desactivacion_portal, container,
				false);
		UETextViewLayout tvTexto = view.findViewById(R.id.texto_titulo_desactivar);


        input_password_registro_unico = view.findViewById(R.id.input_password_registro_unico);
        Button btn = view.findViewById(R.id.boton_principal_registro_unico);

		tvTexto.setText(getString(R.string.user_deregistration_marca_text, UtilUERegistro.obtenerNombrePortal()));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so the dialog gets whatever the field holds at that moment.
                String clave = input_password_registro_unico.getText();

                // Cleared before validating, so an error from an earlier empty attempt disappears
                // once a password is entered.
                input_password_registro_unico.removeError();

                // TextUtils.isEmpty is true for both null and "". Non-empty while attached opens
                // the dialog, empty sets the error, and non-empty while detached does nothing.
                if (!TextUtils.isEmpty(clave) && getActivity() != null) {

                    UEDialogFragmenMiCuentaConfirmarDesactivacion miCuentaConfirmarDesactivar = new UEDialogFragmenMiCuentaConfirmarDesactivacion();
                    miCuentaConfirmarDesactivar.setClave(clave);
                    miCuentaConfirmarDesactivar.setNombrePortal(UtilUERegistro.obtenerNombrePortal());
                    // Shown on the activity's support fragment manager with an empty tag.
                    miCuentaConfirmarDesactivar.show(getActivity().getSupportFragmentManager(), "");
                } else if (TextUtils.isEmpty(clave)) {
                    input_password_registro_unico.setError(getString(R.string.user_deregistration_cancel_account_hint_password));
                }
            }
        });

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(getActivity() != null) {
			if(getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
				setFragmentTitleCustom("Desactivación",
						R.color.mi_cuenta_toolbar_bg,
						R.color.mi_cuenta_toolbar_text,
						R.color.mi_cuenta_toolbar_back_button);
			}  else {
				setFragmentTitle("Desactivación");
			}
		}
	}
}
