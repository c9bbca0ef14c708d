/*
 * Lets the user change their account email by entering a new address and the current password. The
 * two input layouts are kept as fields so the click listener and isMailValido share them. When
 * both inputs pass, they are handed to a UEDialogFragmenMiCuentaConfirmarMail dialog; otherwise
 * errors appear inline on the failing fields.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenMiCuentaConfirmarMail;

public class FragmentMiCuentaDatosAccesoEmail extends FragmentWithTitle {

    public static final String TAG = "FragmentMiCuentaDatosAccesoEmail";

    private UEEditMailLayout inputMailRegistroUnico;
    private UEEditPasswordLayout input_password_registro_unico;

    public static FragmentMiCuentaDatosAccesoEmail getInstance() {
        return new FragmentMiCuentaDatosAccesoEmail();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Infla el layout para esta fragment
        View view = inflater.inflate(R.layout.fragment_mi_cuenta_datos_cuenta_email, container, false);

        inputMailRegistroUnico = view.findViewById(R.id.input_mail_registro_unico);
        input_password_registro_unico = view.findViewById(R.id.input_password_registro_unico);
        Button buttonEditarMail = view.findViewById(R.id.boton_principal_registro_unico);

        buttonEditarMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = inputMailRegistroUnico.getText();
                String password = input_password_registro_unico.getText();

                // Clears any earlier password error so a corrected field does not keep a stale
                // message.
                input_password_registro_unico.removeError();

                // isMailValido always runs first and sets or clears the email error itself, so an
                // empty password with a bad email shows both errors, via the else branch.
                if(isMailValido() && !TextUtils.isEmpty(password)) {

                    // Email and password are set on the dialog before show so it has both when
                    // displayed.
                    UEDialogFragmenMiCuentaConfirmarMail uEDialogFragmenEmailNotValid = new UEDialogFragmenMiCuentaConfirmarMail();
                    uEDialogFragmenEmailNotValid.setEmail(email);
                    uEDialogFragmenEmailNotValid.setClave(password);
                    uEDialogFragmenEmailNotValid.show(getActivity().getSupportFragmentManager(), "Desactivar correo electrónico");
                } else {
                    if(TextUtils.isEmpty(password))
                        input_password_registro_unico.setError("Por favor, introduce tu contraseña");
                }
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if(getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized))
                setFragmentTitleCustom(getString(R.string.ue_datos_acceso_mail), R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button);
            else
                setFragmentTitle(getString(R.string.ue_datos_acceso_mail));
        }
    }

    /**
     * Returns true only for text that matches Patterns.EMAIL_ADDRESS and is at most 60 characters;
     * a well-formed 61-character address fails. As a side effect it shows or clears the field's
     * error.
     */
    private boolean isMailValido() {
        inputMailRegistroUnico.removeError();
        boolean emailValido;

        String email = inputMailRegistroUnico.getText();
        emailValido = Patterns.EMAIL_ADDRESS.matcher(email).matches() && email.length() <= 60;

        if (!emailValido) {
            inputMailRegistroUnico.setError("Dirección de correo no válida");
        } else {
            inputMailRegistroUnico.removeError();
        }
        return emailValido;
    }

}
