/*
 * Second login step: shows the email chosen earlier, collects the password and picks the next step
 * from the migration mode and phone flag given to getInstance. With no migration mode and a
 * RegistroActivity host, the main button logs in right away. Otherwise it validates the password
 * and moves to FragmentLoginNuevasCondiciones, forwarding email, password, mode and phone flag.
 * goToFragment performs every forward navigation: to the conditions, resend-mail and
 * password-recovery screens. setErrorLogin shows a login error and toggles the resend-mail button,
 * so it needs the view created in onCreateView.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/***
 * Fragmento de inicio de sesión parte 2. El campo de login se rellena en el anterior fragmento. Aquí se rellena el password.
 */
public class FragmentLoginPassword extends FragmentWithTitle {

    public static final String TAG = "FragmentLoginPassword";

    private TextView textoEmailRegistroUnico;

    private UEEditPasswordLayout inputPasswordRegistroUnico;

    private Button botonReenvioMailConfirmacionRegistroUnico;

    /**
     * Filled from the arguments in onCreateView. They stay null and false when the keys are
     * absent, and the main button's handler reads them later.
     */
    private String migracionPeriodo;
    private boolean pedirTelefono;



    /**
     * The phone flag is stored under "datosAdicionales" here, while FragmentLoginNuevasCondiciones
     * uses its own ARG_REQUIRE_TLF key, so the two bundles are not interchangeable.
     */
    public static FragmentLoginPassword getInstance(String mailUser, String migracionPeriodo, boolean pedirTelefono) {
        FragmentLoginPassword fragmentLoginPassword = new FragmentLoginPassword();
        Bundle args = new Bundle();
        args.putString("mailUser", mailUser);
        args.putString("migracionPeriodo", migracionPeriodo);
        args.putBoolean("datosAdicionales", pedirTelefono);
        fragmentLoginPassword.setArguments(args);

        return fragmentLoginPassword;
    }


    /**
     * Replaces the contents of frameLayoutUERegistro and adds the transaction to the back stack
     * under the given tag, so Back returns to this screen with the reverse slide animations. Does
     * nothing when the fragment is detached.
     */
    private void goToFragment(Fragment goTofragment, String tag) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(R.id.frameLayoutUERegistro, goTofragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }


    /**
     * Only checks that the password is non-empty and returns whether the caller may proceed. It
     * clears any earlier error first, so a message left by setErrorLogin disappears on the next
     * non-empty attempt.
     */
    private boolean isPasswordValid() {
        inputPasswordRegistroUnico.removeError();
        boolean isValid = !TextUtils.isEmpty(inputPasswordRegistroUnico.getText());
        if (!isValid) {
            inputPasswordRegistroUnico.setError("Datos incorrectos");
        } else {
            inputPasswordRegistroUnico.removeError();
        }

        return isValid;
    }


    public String getInputPasswordText() {
        return inputPasswordRegistroUnico.getText();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View theView = inflater.inflate(R.layout.fragment_login_password, container, false);
        // Tells the listener registered with UERegistroManager that this screen opened. The same
        // reference, possibly null, is captured by the main button's handlers below.
        final OnRegistroEventListener registroEventInterface = UERegistroManager.getInstance().getRegistroEventInterface();
        if (registroEventInterface != null) {
            registroEventInterface.onEventLoginPasswordOpened();
        }


        textoEmailRegistroUnico = (TextView) theView.findViewById(R.id.texto_email_registro_unico);
        inputPasswordRegistroUnico = (UEEditPasswordLayout) theView.findViewById(R.id.input_password_registro_unico);
        botonReenvioMailConfirmacionRegistroUnico = (Button) theView.findViewById(R.id.boton_reenvio_mail_confirmacion_registro_unico);
        Button botonRecordarPassword = (Button) theView.findViewById(R.id.boton_recordar_password_registro_unico);
        Button botonPrincipalRegistroUnico = (Button) theView.findViewById(R.id.boton_principal_registro_unico);


        // Without arguments the view is returned as inflated: no button is wired and the footer
        // logo is left untouched.
        if (getArguments() == null) {
            return theView;
        }

        UtilUERegistro.iluminarLogoPieFragment(theView);

        if (getArguments().containsKey("mailUser")) {
            String mailUser = getArguments().getString("mailUser");
            textoEmailRegistroUnico.setText(mailUser);
        }

        if (getArguments().containsKey("migracionPeriodo")) {
            migracionPeriodo = getArguments().getString("migracionPeriodo");
        }

        if (getArguments().containsKey("datosAdicionales")) {
            pedirTelefono = getArguments().getBoolean("datosAdicionales");
        }
        // Direct login happens only when no migration mode is set and the host is a
        // RegistroActivity. This path passes an empty phone and false and skips isPasswordValid,
        // so an empty password still reaches loginWithCredentials.
        if (TextUtils.isEmpty(migracionPeriodo) && getActivity() instanceof RegistroActivity) {
            botonPrincipalRegistroUnico.setOnClickListener(v -> {
                if (registroEventInterface != null) {
                    registroEventInterface.onEventLoginPasswordInitSessionClicked();
                }
                ((RegistroActivity) getActivity()).loginWithCredentials(textoEmailRegistroUnico.getText().toString(), getInputPasswordText(), "", false);
            });
        } else {
            // Any migration mode, or a host other than RegistroActivity, turns the button into a
            // step to the conditions screen. The email is taken from the displayed text view, not
            // from the arguments.
            botonPrincipalRegistroUnico.setText("SIGUIENTE");
            botonPrincipalRegistroUnico.setOnClickListener(v -> {
                if (registroEventInterface != null) {
                    registroEventInterface.onEventLoginPasswordInitSessionClicked();
                }

                if (isPasswordValid()) {
                    goToFragment(FragmentLoginNuevasCondiciones.getInstance(migracionPeriodo, pedirTelefono, textoEmailRegistroUnico.getText().toString(), getInputPasswordText()), FragmentLoginNuevasCondiciones.TAG);
                }
            });
        }

        botonReenvioMailConfirmacionRegistroUnico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment nextFrag = FragmentLoginReenvioMailActivacion.getInstance();
                goToFragment(nextFrag, "FragmentLoginReenvioMailActivacion");
            }
        });

        botonRecordarPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment nextFrag = FragmentLoginRecuperarPassword.getInstance();
                // The back stack entry is named with this fragment's TAG rather than the recovery
                // screen's own name.
                goToFragment(nextFrag, FragmentLoginPassword.TAG);
            }
        });

        // The back control is optional in the layout. When present it delegates to the activity's
        // back handling, which pops the last goToFragment transaction.
        View theButtonBack = theView.findViewById(R.id.ue_reg_volver);
        if (theButtonBack != null) {
            theButtonBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }


        // Adds the eye icon that shows or hides the password, on the Material TextInputLayout
        // inside the custom password view. This requires that child id to exist in its layout.
        TextInputLayout textInputLayout = inputPasswordRegistroUnico.findViewById(R.id.ue_text_input_layout);
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);

        return theView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            setFragmentTitle("Iniciar sesión");
        }
    }

    /**
     * Touches views bound in onCreateView, so it must only be called after this fragment's view
     * has been created.
     */
    public void setErrorLogin(String errorMsg, int errorCode) {
        // An empty or null message clears the field's error instead of setting one.
        if (!TextUtils.isEmpty(errorMsg)) {
            inputPasswordRegistroUnico.setError(errorMsg);
        } else {
            inputPasswordRegistroUnico.removeError();
        }


        // 17: the account's mail has not been confirmed yet, so offer to resend it
        if (errorCode == 17) {
            botonReenvioMailConfirmacionRegistroUnico.setVisibility(View.VISIBLE);
        } else {
            // Any other code hides the button again, so its visibility reflects only the latest
            // login error.
            botonReenvioMailConfirmacionRegistroUnico.setVisibility(View.GONE);
        }
    }



}
