/*
 * Confirms an email change by showing the new email and, on the main button, sending a PUT request
 * that carries the login token, email, portal code and clave. A loading dialog stays up while the
 * request runs and is closed at the start of each callback. An OK status stores the returned user
 * data, logs the user out and finishes the host activity with RESULT_CANCELED. A NOK status shows
 * the server's message in a modal, and code 401 defers logout and finish until that modal closes;
 * other outcomes show a generic error.
 */
package com.ue.projects.framework.ueregistro.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;

public class UEDialogFragmenMiCuentaConfirmarMail extends DialogFragment {

    private Toolbar toolbar;
    private String email;
    private String clave;
    /**
     * Loading dialog created by the first showLoading and reused by later requests.
     */
    private UERegistroDialogFragment dialogFragment;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_mi_cuenta_confirmar_mail, container, false);

        toolbar = (Toolbar) v.findViewById(R.id.toolbarUEWebView);
        Button botonPrincipal = (Button) v.findViewById(R.id.boton_principal_registro_unico);
        Button botonCancelar = (Button) v.findViewById(R.id.boton_principal_registro_unico_cancelar);
        UETextViewLayout emailUsuario = (UETextViewLayout) v.findViewById(R.id.texto_email_registro_unico);
        // email must be set with setEmail before the view is created, because it is both shown
        // here and sent in the request.
        emailUsuario.setText(email);
        //quitaremos la acción por defecto del toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        botonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        botonPrincipal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main button does not close this dialog itself; the outcome of the request
                // decides whether it closes.
                editEmail();
            }
        });

        return v;
    }


    private void editEmail() {
        // Loading is shown before the body is built, so the JSON failure path below must also
        // dismiss it before returning.
        showLoading();
        String url = UtilUERegistro.obtenerDominioPortal() + this.getString(R.string.url_put_datos_registro_editar_email);
        JSONObject jsonObjectEdit = new JSONObject();

        try {
            jsonObjectEdit.put("token", UERegistroManager.getInstance().getTokenLogin(getContext()));
            jsonObjectEdit.put("email", email);
            // The portal code is held as a string and sent as a JSON number, so "3" becomes 3.
            jsonObjectEdit.put("portal", Integer.parseInt(UERegistroManager.getInstance().getCodPortal()));
            jsonObjectEdit.put("clave", clave);

        } catch (JSONException e) {
            // If the body can't be built nothing is sent: loading closes, a generic error appears
            // and this dialog closes.
            dismissLoading();
            e.printStackTrace();

            UtilUERegistro.showGenericError(getActivity());
            dismiss();
            return;
        }
        UERegistroManager.getInstance().getConnectionDataInterface().putJSONRequest(url, jsonObjectEdit, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                dismissLoading();

                UEResponse ueResponse = UtilParser.getUeResponse(jsonObject.toString());
                // A body that can't be parsed shows a generic error and leaves this dialog open.
                if (ueResponse == null) {
                    UtilUERegistro.showGenericError(getContext());
                } else {
                    // Token and JWT are saved whenever present, before the status is checked, so
                    // they are stored even on a NOK reply.
                    if (ueResponse.getToken() != null) {
                        UERegistroManager.getInstance().saveToken(getContext(), ueResponse.getToken());
                        Log.v("UERegistro", "Token recibido");
                    } else {
                        Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
                    }

                    if (!TextUtils.isEmpty(ueResponse.getJwt())) {
                        UERegistroManager.getInstance().saveJwt(getContext(), ueResponse.getJwt());
                        Log.v("UERegistro", "JWT recibido");
                    } else {
                        Log.e("UERegistro", "No se ha recibido JWT...");
                    }

                    // When the fragment is no longer attached, getActivity() is null and neither
                    // the OK nor the NOK branch runs, so the generic-error branch below is taken.
                    if ("OK".equals(ueResponse.getStatus()) && getActivity() != null) {

                        UtilParser.parserDatosPersonalesUsuario(getContext(), ueResponse);

                        // Logout happens right after the new data is stored, and the caller of the
                        // host activity receives RESULT_CANCELED.
                        UERegistroManager.getInstance().logoutUsuario(getContext());
                        getActivity().setResult(Activity.RESULT_CANCELED);
                        getActivity().finish();
                    } else if ("NOK".equals(ueResponse.getStatus()) && getActivity() != null) {
                        //Para Mostrar el mensaje de error
                        final UEDialogModal ueDialogModal = new UEDialogModal(getContext());
                        ueDialogModal.setTextTitle("Aviso de error");
                        try {
                            String mensaje = ueResponse.getData().getString("descripcion");
                            int codigo = ueResponse.getData().getInt("codigo");
                            // For code 401 the server's description is shown as it is, even if
                            // empty, and logout plus finish wait until the user closes the modal.
                            if (codigo == 401) {
                                // The activity is captured now because this fragment is dismissed
                                // below, and getActivity() may be null by the time the modal
                                // closes.
                                final FragmentActivity activity = getActivity();
                                ueDialogModal.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        UERegistroManager.getInstance().logoutUsuario(activity);
                                        activity.setResult(Activity.RESULT_CANCELED);
                                        activity.finish();
                                    }
                                });
                            } else {
                                if (TextUtils.isEmpty(mensaje)) {
                                    // For any other code an empty description is replaced with a
                                    // fixed fallback message.
                                    mensaje = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                                }
                            }
                            ueDialogModal.setText(mensaje);
                        } catch (Exception e) {
                            // If data lacks descripcion or codigo, the error is only logged and
                            // the modal still shows its title with no text.
                            Log.e("UERegistro", "Error al parsear la respuesta de la edición de la password");
                        }
                        // This dialog closes before the modal appears, so only the modal remains
                        // on screen.
                        dismiss();
                        ueDialogModal.show();
                    } else {
                        // Any other status, or a host activity that is gone, gets a generic error
                        // modal built from string resources.
                        final UEDialogModal ueDialogModal = new UEDialogModal(getContext());
                        ueDialogModal.setTextTitle(getResources().getString(R.string.mensaje_titulo_error_generico));
                        ueDialogModal.setText(getResources().getString(R.string.mensaje_error_generico));
                        ueDialogModal.show();
                        dismiss();
                    }
                }
            }

            @Override
            public void onError(String s) {
                // A failed request shows a generic error and closes this dialog without touching
                // the stored token or JWT.
                dismissLoading();
                UtilUERegistro.showGenericError(getActivity());
                dismiss();
            }
        });
    }

    public void setTitulo(String titulo) {
        // Takes effect only once the toolbar exists and the title is non-empty.
        if (toolbar != null && !TextUtils.isEmpty(titulo)) {
            toolbar.setTitle(titulo);
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    private void showLoading() {
        // Later calls show the same instance again, under the tag dialogFragment.
        if (dialogFragment == null) {
            dialogFragment = new UERegistroDialogFragment();
        }
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    private void dismissLoading() {
        // Closes only a loading dialog that was created; before the first showLoading this does
        // nothing.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
