/*
 * Lets a user set a new password using the nil, token and usuarioAntiguo values passed to
 * getInstance. These travel in the fragment arguments and are read back in onCreateView. Pressing
 * the button validates the field locally, shows a blocking loading dialog, and posts those values
 * plus the new password as JSON to the portal's reset endpoint. The request goes through the
 * connection interface held by UERegistroManager. For a parsed reply, any token and jwt are stored
 * in the private "UERegistroPreferences" shared preferences whatever the status. An "OK" status
 * shows a confirmation modal that clears the back stack when dismissed, and other replies become a
 * field error or a generic error message.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLoginNuevaPassword extends FragmentWithTitle {

    public static final String TAG = "FragmentLoginNuevaPassword";
    private UEEditPasswordLayout inputPasswordRegistroUnico;
    private UERegistroDialogFragment dialogFragment;
    private String nil;
    private String token;
    private boolean usuarioAntiguo;


    /**
     * Arguments are put in a Bundle rather than in fields, so they survive the system recreating
     * the fragment.
     */
    public static FragmentLoginNuevaPassword getInstance(String nil, String token, boolean usuarioAntiguo) {
        FragmentLoginNuevaPassword fragment = new FragmentLoginNuevaPassword();
        Bundle parameters = new Bundle();
        parameters.putString("nil", nil);
        parameters.putString("token", token);
        parameters.putBoolean("usuarioAntiguo", usuarioAntiguo);
        fragment.setArguments(parameters);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View initView = inflater.inflate(R.layout.fragment_login_nueva_password, container, false);

        inputPasswordRegistroUnico = (UEEditPasswordLayout) initView.findViewById(R.id.input_password_registro_unico);
        Button botonEstablecerPassword = (Button) initView.findViewById(R.id.boton_principal_registro_unico);

        // Without arguments, the three fields stay null, null and false and are sent with those
        // values.
        if (getArguments() != null) {
            nil = getArguments().getString("nil");
            token = getArguments().getString("token");
            usuarioAntiguo = getArguments().getBoolean("usuarioAntiguo");
        }

        botonEstablecerPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkEstablecerPassword();
            }
        });

        return initView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The title is only set while the fragment is attached to an activity.
            setFragmentTitle("Nueva contraseña");
        }
    }

    /**
     * Se valida el campo de la clave.
     *
     * @return True si la clave esta correctamente, false en caso contrario.
     */
    private boolean isPasswordValido() {
        inputPasswordRegistroUnico.removeError();
        boolean res = true;
        // An empty field and one shorter than 8 characters get the same message, so 7 characters
        // fails and 8 passes. Only the length is checked.
        if (TextUtils.isEmpty(inputPasswordRegistroUnico.getText())) {
            res = false;
        }
        if (!res || inputPasswordRegistroUnico.getText().length() < 8) {
            inputPasswordRegistroUnico.setError("La contraseña debe tener al menos 8 caracteres");
            res = false;
        } else {
            inputPasswordRegistroUnico.removeError();
        }

        return res;
    }

    /**
     * Método encargado de asignar al campo de la clave el texto de error.
     *
     * @param error Mensaje de error del campo del formulario.
     */
    private void setErrorClave(String error) {
        if (!TextUtils.isEmpty(error)) {
            inputPasswordRegistroUnico.setError(error);
        } else {
            inputPasswordRegistroUnico.removeError();
        }
    }

    /**
     * Comprueba si los datos introducidos en el formulario son correctos para establecer
     * la nueva passowrd del usuario.
     */
    private void checkEstablecerPassword() {
        // While the field is invalid, nothing is sent and no loading dialog appears, because the
        // error is already shown on the field.
        if (isPasswordValido()) {
            showLoading();
            String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_put_restablecer_password);
            String clave = inputPasswordRegistroUnico.getText();
            JSONObject params = new JSONObject();

            try {
                params.put("nil", nil);
                params.put("clave", clave);
                params.put("token", token);
                params.put("usuarioAntiguo", usuarioAntiguo);
            } catch (JSONException e) {
                e.printStackTrace();
                // A failure while building the body goes through the same error mapping as a
                // server reply, using the parameter-error response from UtilUERegistro. The
                // request is then not sent.
                showErrorNewPassword(UtilUERegistro.getRespuestaErrorParametros());
                return;
            }

            UERegistroManager.getInstance().getConnectionDataInterface().postJSONRequest(url, params, true, new ConnectionsResponseJSONInterface() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The loading dialog is closed first in both callbacks, before any message is
                    // shown.
                    dismissLoading();
                    UEResponse ueResponse = UtilParser.getUeResponse(response.toString());
                    // A reply that cannot be parsed gets a fallback response from UtilUERegistro,
                    // which showErrorNewPassword then maps to a message.
                    if (ueResponse == null) {
                        ueResponse = UtilUERegistro.getRespuestaIfNotExists(null, getContext());
                        showErrorNewPassword(ueResponse);
                    } else {
                        // Token and jwt are saved before the status is checked. A reply carrying
                        // them therefore stores them even when its status is not "OK".
                        if (ueResponse.getToken() != null) {
                            saveToken(ueResponse.getToken());
                            Log.v("UERegistro", "Token recibido");
                        } else {
                            Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
                        }

                        if (ueResponse.getJwt() != null) {
                            saveJwt(ueResponse.getJwt());
                        }

                        if ("OK".equals(ueResponse.getStatus())) {
                            Log.v("UERegistro", "Password restablecida correctamente");

                            UEDialogModal modalDialog = new UEDialogModal(getContext());
                            modalDialog.setTextTitle("Contraseña guardada");
                            modalDialog.setText("Tu nueva contraseña ha sido guardada correctamente.");
                            modalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // popBackStack only queues the pop, so the count read on each
                                    // pass does not drop inside this loop. One pop is queued per
                                    // entry, which empties the back stack once the user closes the
                                    // modal.
                                    for (int i = 0; i < getActivity().getSupportFragmentManager().getBackStackEntryCount(); i++) {
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    }
                                }
                            });
                            modalDialog.show();
                        } else {
                            showErrorNewPassword(ueResponse);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    dismissLoading();
                    // Transport failures never reach the password field; only the generic error is
                    // shown.
                    UtilUERegistro.showGenericError(getContext());
                }
            });
        }
    }

    /**
     * Guarda en las preferencias de la app el token que se recibe como parámetro para poder realizar
     * el login.
     *
     * @param token Token recibido por parte del registro único.
     */
    private void showLoading() {
        // A single loading dialog is created lazily and reused. It is not shown again while it is
        // already added, or when the fragment has no activity.
        if (dialogFragment == null) {
            dialogFragment = new UERegistroDialogFragment();
        }

        if (getActivity() == null || dialogFragment.isAdded()) return;
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    private void dismissLoading() {
        if (dialogFragment != null) {
            // Does nothing if showLoading was never called.
            dialogFragment.dismiss();
        }
    }

    private void saveToken(String token) {
        // Token and jwt share the private "UERegistroPreferences" file under separate keys, and
        // apply writes the change in the background.
        SharedPreferences preferences = getContext().getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("pref_registro_token", token);
        prefsEditor.apply();
    }

    /**
     * Guarda en las preferencias de la app el jwt que se recibe como parámetro.
     *
     * @param jwt Jwt recibido por parte del registro único.
     */
    private void saveJwt(String jwt) {
        SharedPreferences preferences = getContext().getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("pref_registro_jwt", jwt);
        prefsEditor.apply();
    }

    /**
     * Comprueba la respuesta del servidor para mostrar la el mensaje de error pertinente en el
     * campo de texto correspondiente.
     *
     * @param ueResponse Objeto donde se guarda la respuesta parseada del server
     */
    private void showErrorNewPassword(UEResponse ueResponse) {
        // An "ERR" status always gets the generic message, even if its data carries a code.
        if ((ueResponse != null) && "ERR".equals(ueResponse.getStatus())) {
            UtilUERegistro.showGenericError(getContext());
        } else {
            if (ueResponse != null && ueResponse.getData() != null && ueResponse.getData().has("codigo")) {
                // optInt gives 0 when the value is not a number. Code 0 has no case, and neither
                // does any code other than 1, 3, 12, 14, 37 and 134. For those codes the field is
                // left as it was and no message appears.
                int code = ueResponse.getData().optInt("codigo");
                switch (code) {
                    case 1:
                        setErrorClave("No se han validado los datos correctamente.");
                        break;
                    case 3:
                        setErrorClave("Los datos de recuperación no son válidos.");
                        break;
                    case 12:
                        setErrorClave("Los datos para el restablecimiento han caducado.");
                        break;
                    case 14:
                        setErrorClave("No se ha podido restablecer tu nueva clave.");
                        break;
                    case 37:
                        setErrorClave("No se ha podido llevar a cabo el restablecimiento de tu clave.");
                        break;
                    case 134:
                        setErrorClave("No existe el usuario para restablecer la clave..");
                        break;
                }
            } else {
                // Replies without a data object or without a "codigo" key, including a null
                // response, fall back to the generic message.
                UtilUERegistro.showGenericError(getContext());
            }
        }
    }
}
