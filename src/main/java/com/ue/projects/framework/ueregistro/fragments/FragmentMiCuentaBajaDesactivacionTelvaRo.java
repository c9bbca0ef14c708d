/*
 * Collects the user's password to delete the account and passes it to
 * UEDialogFragmenMiCuentaConfirmarBaja for confirmation. Each tap clears the field's error first,
 * then either opens the dialog with the password or, when the input is empty, sets an error on the
 * field. The toolbar title comes from the ue_reg_baja string, coloured per mi_cuenta_customized.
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
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenMiCuentaConfirmarBaja;

public class FragmentMiCuentaBajaDesactivacionTelvaRo extends FragmentWithTitle {
	public static final String TAG = "FragmentMiCuentaBajaDesactivacionTelvaRo";

    /**
     * Kept as a field so the click listener can read it after onCreateView assigns it.
     */
    private UEEditPasswordLayout input_password_registro_unico;

	public static FragmentMiCuentaBajaDesactivacionTelvaRo getInstance() {
        return new FragmentMiCuentaBajaDesactivacionTelvaRo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mi_cuenta_baja_desactivacion_telvaro, container, false);

        input_password_registro_unico = view.findViewById(R.id.input_password_registro_unico);
        Button btn = view.findViewById(R.id.boton_principal_registro_unico);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, not when the view is created.
                String clave = input_password_registro_unico.getText();

                // Cleared first, so a stale error from an earlier empty attempt does not remain
                // after valid input.
                input_password_registro_unico.removeError();

                // Non-empty input while attached opens the dialog, empty input (null or "") sets
                // the error, and non-empty input while detached does nothing.
                if (!TextUtils.isEmpty(clave) && getActivity() != null) {

                    UEDialogFragmenMiCuentaConfirmarBaja miCuentaConfirmarDesactivar = new UEDialogFragmenMiCuentaConfirmarBaja();
                    miCuentaConfirmarDesactivar.setClave(clave);
                    // Unlike the deactivation screen, no portal name is passed; only the password
                    // is handed over before showing the dialog under a fixed tag.
                    miCuentaConfirmarDesactivar.show(getActivity().getSupportFragmentManager(), "Baja Unidad Editorial");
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
				setFragmentTitleCustom(getString(R.string.ue_reg_baja),
						R.color.mi_cuenta_toolbar_bg,
						R.color.mi_cuenta_toolbar_text,
						R.color.mi_cuenta_toolbar_back_button);
			}  else {
				setFragmentTitle(getString(R.string.ue_reg_baja));
			}
		}
	}
}
