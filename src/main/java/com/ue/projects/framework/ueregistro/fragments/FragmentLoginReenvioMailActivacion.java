/*
 * Resends the account activation email for an address the user types. A valid address is posted
 * with the portal code. Success opens FragmentRegisterEmailSend with that address on the back
 * stack, and an error shows a generic dialog. No loading dialog is shown while the request runs.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLoginReenvioMailActivacion extends FragmentWithTitle {

    public static final String TAG = "FragmentLoginReenvioMailActivacion";

    /**
     * Assigned in onCreateView; the validation and the request read it.
     */
    private UEEditMailLayout inputMailRegistroUnico;

    /**
     * Get instance
     * @return new instance
     */
    public static FragmentLoginReenvioMailActivacion getInstance() {
        return new FragmentLoginReenvioMailActivacion();
    }

    /**
     * Inflate the resend activation mail layout
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return view with the layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_reenvio_mail_activacion, container, false);

        inputMailRegistroUnico = rootView.findViewById(R.id.input_mail_registro_unico);
        Button botonReenviar = rootView.findViewById(R.id.boton_principal_registro_unico);

        UtilUERegistro.iluminarLogoPieFragment(rootView);

        // Click del botón de reenviar mail
        botonReenviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMailReenvioActivacion();
            }
        });

        return rootView;
    }

    /**
     * Se ejecuta al volver al activity. Restaura el título.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // The title is set again on each resume so it is right after returning from the back
            // stack.
            setFragmentTitle("Recuperar contrase\u00f1a");
        }
    }

    /**
     * Does nothing when detached. Otherwise it replaces the registration container and pushes the
     * change under the same tag, so Back returns here.
     */
    private void goToFragment(Fragment fragment, String TAG) {
        if (getActivity() == null)
            return;

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_left_out,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                .replace(R.id.frameLayoutUERegistro, fragment, TAG)
                .addToBackStack(TAG)
                .commit();
    }

    /**
     * Open confirmation fragment
     */
    private void irLoginReenvioMailActivacionConfirmacion(String email) {
        // The confirmation screen gets the exact address that was sent.
        goToFragment(FragmentRegisterEmailSend.Companion.getInstance(email, true, false), "FragmentLoginReenvioMailActivacionConfirmacion");
    }

    private boolean isMailValido() {
        inputMailRegistroUnico.removeError();

        boolean mailValido = false;
        String mail = inputMailRegistroUnico.getText();
        // Same rules as the other forms: a valid email pattern and at most 60 characters.
        if (Patterns.EMAIL_ADDRESS.matcher(mail).matches() && mail.length() <= 60) {
            mailValido = true;
        }

        // Se comprueba el validance del email
        if (!mailValido) {
            inputMailRegistroUnico.setError("Introduce un correo electr\u00f3nico v\u00e1lido");
        }
        else {
            inputMailRegistroUnico.removeError();
        }

        return mailValido;
    }

    /**
     * Public, so the host can start the resend as well as the button.
     */
    public void checkMailReenvioActivacion() {
        if (isMailValido()) {
            // Kept final for the callback, so the confirmation shows the address that was posted
            // even if the field changes meanwhile.
            final String email = inputMailRegistroUnico.getText();
            String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_reenvio_mail_activacion);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", email);
                jsonObject.put("portal", UERegistroManager.getInstance().getCodPortal());
            } catch (JSONException e) {
                // If the body cannot be built, no request is sent and the user sees nothing.
                e.printStackTrace();
                return;
            }

            UERegistroManager.getInstance().getConnectionDataInterface().postJSONRequest(url, jsonObject, true, new ConnectionsResponseJSONInterface() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The response body is ignored: any success goes to the confirmation screen.
                    irLoginReenvioMailActivacionConfirmacion(email);
                }
                @Override
                public void onError(String error) {
                    UtilUERegistro.showGenericError(getContext());
                }
            });
        }
    }
}
