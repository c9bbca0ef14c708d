/*
 * Asks the server to send a password recovery email, or to let a logged-in user create a password.
 * A blocking loading dialog stays up while the portal code and the validated email are posted. On
 * success, any token received is stored. An anonymous user then goes to a confirmation screen. A
 * logged-in user is logged out, signed out of Google when the host supports it, and shown a dialog
 * whose button closes the activity. If the user is logged in when the view is created, the email
 * field is prefilled with their address, locked, and the heading changes.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;
import com.ue.projects.framework.ueregistro.listener.GoogleSignInInterface;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FragmentLoginRecuperarPassword
 *
 *
 * Pantalla para introducir un mail y mandar la petición de recuperar password
 */
public class FragmentLoginRecuperarPassword extends FragmentWithTitle {

    public static final String TAG = "FragmentLoginRecuperarPassword";

    private UEEditMailLayout inputMailRegistroUnico;
    /**
     * Created lazily by showLoading and reused for later requests.
     */
    private UERegistroDialogFragment dialogFragment;
    /**
     * Read in onCreateView and used both in the request body and for logout.
     */
    private String codPortal;

    /**
     * Obtiene la instancia de este fragment
     * @return FragmentLoginRecuperarPassword
     */
    public static FragmentLoginRecuperarPassword getInstance() {
        return new FragmentLoginRecuperarPassword();
    }

    /**
     * Infla el fragment_login_recuperacion_password y crea sus elementos
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_recuperacion_password, container, false);

        codPortal = UERegistroManager.getInstance().getCodPortal();

        inputMailRegistroUnico = rootView.findViewById(R.id.input_mail_registro_unico);
        Button botonRecoverPassword = rootView.findViewById(R.id.boton_principal_registro_unico);
        TextView textoTitulo = rootView.findViewById(R.id.parrafo_texto_registro_unico);

        // For a logged-in user with a stored email, the field is locked to that address, so the
        // request can only target their own account.
        if (UERegistroManager.getInstance().isUsuarioLogado(rootView.getContext()))  {
            String email = UERegistroManager.getInstance().getDatoPersonalUsuario(rootView.getContext(), "email");
            if (!TextUtils.isEmpty(email)) {
                textoTitulo.setText(R.string.ue_reg_crear_pass_title);
                inputMailRegistroUnico.setText(email);
                inputMailRegistroUnico.setEnabled(false);
            }
        }
        UtilUERegistro.iluminarLogoPieFragment(rootView);

        // Click del botón de recuperar contrasenia
        botonRecoverPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkMailRecoverLogin();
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
            setFragmentTitle(getString(R.string.recuperar_contrasena));
        }
    }

    /**
     * Comprueba que el email es válido. Pide al servidor que se envíe al mail del usuario el mensaje
     * para recuperar el password
     */
    private void checkMailRecoverLogin() {
        if (isMailValido()) {
            // The dialog is dismissed again in both callbacks and in the JSON failure branch.
            showLoading();

            String mail = inputMailRegistroUnico.getText();
            // The URL is the portal domain followed by the path from the string resource.
            String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_peticion_recuperar_password);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", mail);
                jsonObject.put("portal", codPortal);
            } catch (JSONException e) {
                // Without this dismiss the loading dialog would stay up, because no request is
                // sent on this path.
                dismissLoading();
                e.printStackTrace();
                UtilUERegistro.getRespuestaErrorParametros();
                return;
            }

            UERegistroManager.getInstance().getConnectionDataInterface().postJSONRequest(url, jsonObject, true, new ConnectionsResponseJSONInterface() {
                @Override
                public void onSuccess(JSONObject response) {
                    dismissLoading();

                    // The response is parsed from its string form; a null result goes to
                    // getRespuestaIfNotExists, and nothing else happens.
                    UEResponse ueResponse = UtilParser.getUeResponse(response.toString());
                    if (ueResponse == null) {
                        UtilUERegistro.getRespuestaIfNotExists(null, getContext());
                    }
                    else {
                        // The token is saved under "pref_registro_token" in the private
                        // "UERegistroPreferences" file. A detached fragment (null context) or an
                        // empty token skips saving and logs the error line instead.
                        if (getContext() != null && !TextUtils.isEmpty(ueResponse.getToken())) {
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("pref_registro_token", ueResponse.getToken());
                            editor.apply();
                            Log.v("UERegistro", "Token recibido");
                        }
                        else {
                            Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
                        }

                        // If the fragment has been detached by the time the response arrives, no
                        // navigation or logout takes place.
                        if (getContext() != null) {
                            // The logged-in check uses the session state as it is when the
                            // response arrives. Not logged in leads to the confirmation screen;
                            // logged in leads to the logout branch.
                            if (!UERegistroManager.getInstance().isUsuarioLogado(getContext())) {
                                irMailRecuperarPasswordConfirmacion();
                            }
                            else {
                                // The session is cleared before the dialog opens, so closing the
                                // activity from the dialog leaves the user logged out.
                                UERegistroManager.getInstance().logout(getContext(), codPortal);
                                if (getActivity() instanceof GoogleSignInInterface) {
                                    ((GoogleSignInInterface)getActivity()).googleSingOut();
                                }
                                UtilUERegistro.showRegistroDialog(getContext(), getString(R.string.ue_reg_crear_contrasena), getString(R.string.ue_reg_crear_pass_message), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
                // Every failure shows the same generic error; the typed email stays in the field.
                @Override
                public void onError(String error) {
                    dismissLoading();
                    UtilUERegistro.showGenericError(getContext());
                }
            });
        }
    }

    /**
     * Requires a match with Patterns.EMAIL_ADDRESS and at most 60 characters. For example, a
     * well-formed 61-character address is still rejected and the inline error is set.
     */
    private boolean isMailValido() {
        inputMailRegistroUnico.removeError();


        boolean mailValido = false;
        String mail = inputMailRegistroUnico.getText();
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
     * Abre la pantalla de confirmación de petición de recuperación de contraseña
     */
    private void irMailRecuperarPasswordConfirmacion() {
        // Replaces the content of frameLayoutUERegistro and adds the change to the back stack, so
        // Back returns to this form. The four animations are enter, exit, pop enter and pop exit.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_right_in,
                                     R.anim.fragment_slide_left_out,
                                     android.R.anim.slide_in_left,
                                     android.R.anim.slide_out_right)
                    .replace(R.id.frameLayoutUERegistro, FragmentTabRemindPassSend.Companion.getInstance(null), "FragmentLoginRecuperarPasswordConfirmacion")
                    .addToBackStack("FragmentLoginRecuperarPasswordConfirmacion")
                .commit();
    }

    /**
     * Muestra el UERegistroDialogFragment que muestra una animación de carga que bloque la interacción con el formulario
     */
    private void showLoading() {
        // The dialog is created on first use only.
        if (dialogFragment == null) {
            dialogFragment = new UERegistroDialogFragment();
        }
        // Showing a dialog fragment that is already added would fail, so a second call while the
        // dialog is visible returns early.
        if (dialogFragment.isAdded()) return;
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    /**
     * Oculta el dialogFragment que bloquea la interacción con el formulario
     */
    private void dismissLoading() {
        // Null when showLoading has never run.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * A null or empty text clears the error; any other text is shown on the email field.
     */
    public void setErrorMail(String errorText) {
        if (!TextUtils.isEmpty(errorText)) {
            inputMailRegistroUnico.setError(errorText);
        } else {
            inputMailRegistroUnico.removeError();
        }
    }
}
