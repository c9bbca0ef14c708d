/*
 * Shows the terms a user must accept before login finishes, optionally asks for a mobile number,
 * and hands the result to the hosting RegistroActivity through loginWithCredentials. getInstance
 * packs the migration mode, phone flag, email and password into the arguments. onCreateView reads
 * them back to decide which controls show and what each button does. In mode "A" the user may
 * postpone, which logs in with the last flag false. Mode "B" hides that option. The main button
 * logs in with the flag true once its checks pass. obtainMovilUser reads the phone field, so it
 * works only after onCreateView has bound it.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public class FragmentLoginNuevasCondiciones extends FragmentWithTitle {
    public static final String TAG = "FragmentLoginNuevasCondiciones";

    public static final String ARG_MIGRATE = "migracionPeriodo";
    public static final String ARG_REQUIRE_TLF = "pedirTelefono";
    public static final String ARG_EMAIL = "email";
    public static final String ARG_PASS = "password";

    private UEEditMobileLayout inputMovilRegistroUnico;

    private UEListCheckBoxLayout listCheckBoxRegistroUnico;

    /**
     * Stores the four values in the arguments bundle, where onCreateView and the click handlers
     * read them back later.
     */
    public static FragmentLoginNuevasCondiciones getInstance(String migracionPeriodo, boolean pedirTelefono, String email, String password) {
        FragmentLoginNuevasCondiciones fragmentLoginNuevasCondiciones = new FragmentLoginNuevasCondiciones();
        Bundle args = new Bundle();
        args.putString(ARG_MIGRATE, migracionPeriodo);
        args.putBoolean(ARG_REQUIRE_TLF, pedirTelefono);
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PASS, password);

        fragmentLoginNuevasCondiciones.setArguments(args);

        return fragmentLoginNuevasCondiciones;
    }


    /**
     * Reads the view bound in onCreateView, so it must not be called before the fragment's view
     * exists.
     */
    public String obtainMovilUser(){
        return inputMovilRegistroUnico.getText();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View theView = inflater.inflate(R.layout.fragment_login_nuevas_condiciones, container, false);
        inputMovilRegistroUnico = (UEEditMobileLayout) theView.findViewById(R.id.input_movil_registro_unico);
        listCheckBoxRegistroUnico = (UEListCheckBoxLayout) theView.findViewById(R.id.list_checkbox_registro_unico);
        Button botonPedirTelefono = (Button) theView.findViewById(R.id.boton_porque_pedimos_registro_unico);        //button porque
        Button botonActualizarDespues = (Button) theView.findViewById(R.id.boton_ahora_no_registro_unico); //button ahora no
        Button botonPrincipalRegistroUnico = (Button) theView.findViewById(R.id.boton_principal_registro_unico); //button continuar principal

        UtilUERegistro.iluminarLogoPieFragment(theView);
        // Casts the host to RegistroActivity without checking, so this fragment expects to be
        // hosted by that activity.
        UtilUERegistro.configuraBotonesLegal((RegistroActivity) getActivity(), theView);

        // The header names the portal returned by UtilUERegistro, so the same layout serves any
        // portal.
        listCheckBoxRegistroUnico.setTextHead("Por favor, acepta las condiciones de " + UtilUERegistro.obtenerNombrePortal() + ":");

        // The phone field and its explanation button show only when the flag is present and true.
        // A missing bundle or key hides both, the same as false.
        if (getArguments() != null && getArguments().containsKey(ARG_REQUIRE_TLF)) {
            boolean pedirTelefono = getArguments().getBoolean(ARG_REQUIRE_TLF);
            if (pedirTelefono) {
                inputMovilRegistroUnico.setVisibility(View.VISIBLE);
                botonPedirTelefono.setVisibility(View.VISIBLE);
                // The explanation dialog only informs; it has no dismiss action attached.
                botonPedirTelefono.setOnClickListener(v -> {
                    UEDialogModal successDialog = new UEDialogModal(getActivity());
                    successDialog.setTextTitle(getResources().getString(R.string.mensaje_titulo_porque_pedir_telefono));
                    successDialog.setText(getResources().getString(R.string.menaje_porque_pedir_telefono));
                    successDialog.show();
                });

            } else {
                inputMovilRegistroUnico.setVisibility(View.GONE);
                botonPedirTelefono.setVisibility(View.GONE);
            }
        } else {
            inputMovilRegistroUnico.setVisibility(View.GONE);
            botonPedirTelefono.setVisibility(View.GONE);
        }



        // The main button's handler is attached only inside this block, so it depends on
        // ARG_MIGRATE being in the arguments.
        if (getArguments() != null && getArguments().containsKey(ARG_MIGRATE)) {
            String migracion = getArguments().getString(ARG_MIGRATE);
            // Mode "A" lets the user postpone. The notice dialog is shown, and once it closes the
            // login continues with the last flag false, unlike the true the main button passes
            // after the terms are ticked.
            if ("A".equals(migracion)) {
                botonActualizarDespues.setOnClickListener(v -> {
                    UEDialogModal successDialog = new UEDialogModal(getActivity());
                    successDialog.setTextTitle("Aviso sobre las condiciones");
                    successDialog.setText("Estamos actualizando nuestro registro. Recuerda confirmar las nuevas condiciones la próxima vez que inicies sesión");


                    // Login runs on dismiss, so any way of closing the dialog continues it. The
                    // instanceof check skips it when the fragment is no longer attached to a
                    // RegistroActivity, since getActivity then yields null.
                    successDialog.setOnDismissListener(dialog -> {
                        if (getActivity() instanceof RegistroActivity) {
                            // This fragment is popped from the back stack before the login call,
                            // so the conditions screen is gone when login proceeds.
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((RegistroActivity) getActivity()).loginWithCredentials(getArguments().getString(ARG_EMAIL), getArguments().getString(ARG_PASS),obtainMovilUser(), false);
                        }
                    });

                    successDialog.show();
                });
            }else if("B".equals(migracion)){
                // Mode "B" hides the postpone button but keeps its space in the layout, because
                // INVISIBLE is used rather than GONE.
                botonActualizarDespues.setVisibility(View.INVISIBLE);

            }

            botonPrincipalRegistroUnico.setOnClickListener(v -> {
                // Checks run in order and stop at the first failure. An empty phone only counts
                // while the field is visible; then every checkbox must be ticked; then the phone
                // format is checked.
                if (TextUtils.isEmpty(inputMovilRegistroUnico.getText()) && inputMovilRegistroUnico.getVisibility() == View.VISIBLE) {
                    inputMovilRegistroUnico.setError("Por favor, introduce el teléfono móvil para continuar");
                } else if (!listCheckBoxRegistroUnico.fullOptionsChecked()) {
                    listCheckBoxRegistroUnico.setTextError("Por favor, acepta las nuevas bases legales");
                } else {

                    String tlf = obtainMovilUser();
                    // Only numbers starting with 0034 are format-checked. They must be exactly 14
                    // characters and start with 0034-6 or 0034-7. For example, "0034-612345678" (4
                    // + 1 + 9 characters) passes, while "0034-512345678" and "0034-61234567" fail.
                    // Numbers without that prefix go straight to login.
                    if(tlf.startsWith("0034")) {
                        if (tlf.length() != 14 || (!tlf.startsWith("0034-6") && !tlf.startsWith("0034-7"))) {
                            inputMovilRegistroUnico.setError("El teléfono móvil no es correcto");
                        } else {
                            ((RegistroActivity) getActivity()).loginWithCredentials(getArguments().getString(ARG_EMAIL), getArguments().getString(ARG_PASS), obtainMovilUser(), true);
                        }
                    }else{
                        ((RegistroActivity) getActivity()).loginWithCredentials(getArguments().getString(ARG_EMAIL), getArguments().getString(ARG_PASS), obtainMovilUser(), true);
                    }




                }
            });
        }

        return theView;
    }

    @Override
    public void onResume() {
        // The title is set only while attached to an activity, since setFragmentTitle is only
        // called then.
        super.onResume();
        if (getActivity() != null) {
            setFragmentTitle("Nuevas Condiciones");
        }
    }
}
