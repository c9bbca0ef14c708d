/*
 * Lets the user change their nick: the field is prefilled with the stored nick, the current
 * password is required, and both are passed to the hosting RegistroActivity to carry out the
 * change. Empty inputs are caught locally with an inline error on the first missing field.
 * onResume sets the toolbar title from a string resource, coloured when mi_cuenta_customized is
 * true.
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
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public class FragmentMiCuentaDatosPerfilNick extends FragmentWithTitle {
    public static final String TAG = "FragmentMiCuentaDatosPerfilNick";

    // Component
    private UEEditTextLayout inputNickRegistroUnico;
    private UEEditPasswordLayout input_password_registro_unico;

    public static FragmentMiCuentaDatosPerfilNick getInstance() {
        return new FragmentMiCuentaDatosPerfilNick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflamos la vista
        View v = inflater.inflate(R.layout.fragment_mi_cuenta_datos_perfil_alias, container, false);
        // Se capturan los Views
        UETextViewLayout texto_nombre_cabecera = (UETextViewLayout) v.findViewById(R.id.texto_nombre_cabecera);
        inputNickRegistroUnico = (UEEditTextLayout) v.findViewById(R.id.input_nick_registro_unico);
        input_password_registro_unico = (UEEditPasswordLayout) v.findViewById(R.id.input_password_registro_unico);
        Button boton_principal_registro_unico = (Button) v.findViewById(R.id.boton_principal_registro_unico);

        // Nombre de la cabecera
        texto_nombre_cabecera.setText(UtilUERegistro.obtenerNombrePortal());

        // Cargamos el nick en el input
        String alias = UERegistroManager.getInstance().getDatoPersonalUsuario(v.getContext(), "nick");
        // Shows the stored nick so the user edits it rather than retyping it.
        inputNickRegistroUnico.setText(alias);

        // Boton
        boton_principal_registro_unico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nick = inputNickRegistroUnico.getText();
                String password = input_password_registro_unico.getText();
                // Any earlier password error is cleared before the inputs are checked again.
                input_password_registro_unico.removeError();
                // TextUtils.isEmpty treats null and "" as empty, but a nick of only spaces passes;
                // the password is forwarded exactly as typed.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(nick)) {
                    if (getActivity() instanceof RegistroActivity) {
                        ((RegistroActivity) getActivity()).irMiCuentaDatosPerfilNickEditar(nick, password);
                    }

                } else {
                    // The nick is checked first, so with both fields empty only the nick error
                    // shows; with nick "ana" and no password, only the password error shows.
                    if (TextUtils.isEmpty(nick)) {
                        inputNickRegistroUnico.setError("Por favor, introduce un nick");

                    } else if (TextUtils.isEmpty(password)) {
                        input_password_registro_unico.setError("Por favor, introduce tu contraseña");
                    }

                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the fragment is detached, the title is not set.
        if (getActivity() == null)
            return;

        // Nos customizamos el titulo
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
            setFragmentTitleCustom(getString(R.string.set_nck_name), R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button);

        } else {
            setFragmentTitle(getString(R.string.set_nck_name));
        }
    }
}
