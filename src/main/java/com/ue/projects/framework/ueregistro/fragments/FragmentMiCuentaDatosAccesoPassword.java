/*
 * Lets the user change their password by entering the current one and a new one. The click handler
 * checks the inputs locally in a fixed order and shows only the first failure as an inline error.
 * When all checks pass, both values go to RegistroActivity.irMiCuentaDatosAccesoPasswordEditar;
 * under any other host activity the tap has no effect. The toolbar title is a fixed literal rather
 * than a string resource.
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
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public class FragmentMiCuentaDatosAccesoPassword extends FragmentWithTitle {

    public static final String TAG = "FragmentMiCuentaDatosAccesoPassword";

    private UEEditPasswordLayout input_password_registro_unico;
    private UEEditPasswordLayout input_password_registro_unico_nueva;

    public static FragmentMiCuentaDatosAccesoPassword getInstance() {
        return new FragmentMiCuentaDatosAccesoPassword();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Infla el layout para esta fragment
        View view = inflater.inflate(R.layout.fragment_mi_cuenta_datos_cuenta_password, container, false);

        input_password_registro_unico = view.findViewById(R.id.input_password_registro_unico);
        input_password_registro_unico_nueva = view.findViewById(R.id.input_password_registro_unico_nueva);
        Button buttonLogin = view.findViewById(R.id.boton_principal_registro_unico);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = input_password_registro_unico.getText();
                String passwordNueva = input_password_registro_unico_nueva.getText();

                // Both errors are cleared first, so after each tap at most one field shows a
                // message.
                input_password_registro_unico.removeError();
                input_password_registro_unico_nueva.removeError();

                // Checks run in order and stop at the first match. Both empty puts the message on
                // the current-password field only. Current "abc" with new "1234567" (7 characters)
                // gets the length error; "12345678" passes. Only the new password's length is
                // checked.
                if(TextUtils.isEmpty(password) && TextUtils.isEmpty(passwordNueva))
                    input_password_registro_unico.setError("Por favor, completa los datos para continuar");
                else if(TextUtils.isEmpty(password))
                    input_password_registro_unico.setError("Por favor, introduce tu contraseña para continuar");
                else if(TextUtils.isEmpty(passwordNueva))
                    input_password_registro_unico_nueva.setError("Por favor, introduce tu nueva contraseña para continuar");
                else if(!TextUtils.isEmpty(passwordNueva) && passwordNueva.length() < 8)
                    input_password_registro_unico_nueva.setError("La contraseña debe tener al menos 8 caracteres");
                else{
                    // instanceof is also false when the fragment is detached and getActivity()
                    // returns null, so nothing is sent then.
                    if(getActivity() instanceof RegistroActivity ){
                        ((RegistroActivity) getActivity()).irMiCuentaDatosAccesoPasswordEditar(password, passwordNueva);
                    }
                }
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard and custom-colour switch as the other account screens, keyed on the
        // mi_cuenta_customized resource.
        if (getActivity() != null) {
            if(getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized))
                setFragmentTitleCustom("Editar contraseña", R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button);
            else
                setFragmentTitle("Editar contraseña");
        }
    }

}
