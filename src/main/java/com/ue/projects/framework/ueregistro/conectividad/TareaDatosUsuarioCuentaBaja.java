/*
 * Background request that closes the logged-in user's account. doInBackground expects exactly two
 * parameters, the portal id and the password, and sends them with the stored login token as a JSON
 * PUT to the portal domain, then parses the reply into a UEResponse. Any token in the reply is
 * saved to the registration preferences. onPostExecute acts on the status: OK logs the user out
 * and closes the activity, NOK shows the server's error in a modal, and anything else shows the
 * generic error text.
 */
package com.ue.projects.framework.ueregistro.conectividad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea que realiza la llamada para poner dar de baja un cliente.
 */
public class TareaDatosUsuarioCuentaBaja extends AbstractTareaComunicacion {

    /**
     * Constructor
     * @param activity La actividad que realiza la peticion.
     */
    public TareaDatosUsuarioCuentaBaja(RegistroActivity activity){
        super(activity);
    }

    @Override
    protected void onPostExecute(UEResponse response) {

        // The base class handles the response first; the branches below only add the outcome for
        // closing the account.
        super.onPostExecute(response);

        // Si el registro es correcto
        if (response != null && "OK".equals(response.getStatus())) {
            // A closed account ends the session: the user is logged out and the registration
            // screen closes.
            UERegistroManager.getInstance().logoutUsuario(activity);
            activity.finish();
        } else if (response != null && "NOK".equals(response.getStatus())){
            // Si la respuesta es erronea
            final UEDialogModal dialog = new UEDialogModal(activity);
            dialog.setTextTitle("Aviso de error");
            try{
                String mensaje = response.getData().getString("descripcion");

                // Code 401 keeps the server message and, when the dialog is dismissed, logs out
                // and closes with RESULT_CANCELED. Other codes show the server description, or a
                // fixed Spanish fallback when it is empty.
                switch(response.getData().getInt("codigo")) {
                    case 401:
                        dialog.setOnDismissListener(dialog1 -> {
                            UERegistroManager.getInstance().logoutUsuario(activity);
                            activity.setResult(RegistroActivity.RESULT_CANCELED);
                            activity.finish();
                        });
                        break;
                    default:
                        if (TextUtils.isEmpty(mensaje)) {
                            mensaje = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                        }
                        break;
                }
                dialog.setText(mensaje);
            }catch (Exception e){
                // If data lacks descripcion or codigo, the error is logged and the dialog is still
                // shown, with only its title.
                Log.e("UERegistro", "Error al parsear la respuesta de la edición de la password");
            }
            dialog.show();
        }else{
            // Hay un error generico
            final UEDialogModal dialog = new UEDialogModal(activity);
            // This branch is reached for a null response or for any status other than OK and NOK.
            dialog.setTextTitle(activity.getResources().getString(R.string.mensaje_titulo_error_generico));
            dialog.setText(activity.getResources().getString(R.string.mensaje_error_generico));
            dialog.show();
        }

    }

    @Override
    protected UEResponse doInBackground(String... params) {

        UEResponse respuesta = null;

        // Si recibimos el numero esperado de parametros
        if (params.length == 2){

            final String portal = params[0];
            final String pass = params[1];

            DataOutputStream printout = null;
            HttpURLConnection urlConnection = null;

            try{
                final URL url = new URL(UtilUERegistro.obtenerDominioPortal() + activity.getString(R.string.url_put_baja_ue));
                // The connection is wrapped for Firebase Performance monitoring before it is
                // configured.
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection.setRequestMethod("PUT");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                // Output is enabled before connect so that the body can be written after the
                // connection opens.
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);

                // Cabecera de conexión
                urlConnection.connect();

                JSONObject jsonParam = new JSONObject();
                // Añadimos el token del usuario
                jsonParam.put("token", UERegistroManager.getInstance().getTokenLogin(activity));
                // Añadimos el password
                jsonParam.put("pass", pass);
                //Añadimos el portal
                jsonParam.put("portal",	Integer.parseInt(portal));

                /** Envío el token y password del cliente **/
                printout = new DataOutputStream(urlConnection.getOutputStream());
                // The body is encoded with the platform default charset.
                printout.write(jsonParam.toString().getBytes());
                printout.flush();

                /** Leemos la respuesta parseada **/
                respuesta = UtilParser.getUeRegistroRespuesta(urlConnection.getInputStream());

                // A token in the reply replaces the stored one under pref_registro_token in
                // UERegistroPreferences.
                if (respuesta.getToken() != null) {
                    //Persist token in shared preferences
                    SharedPreferences.Editor editor = activity.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    editor.putString("pref_registro_token", respuesta.getToken());
                    editor.apply();
                    Log.v("UERegistro", "Token recibido");
                }else {
                    Log.e("UERegistro", "Adicionales baja No se ha recibido ningun token para estar logado...");
                }

            }catch ( JSONException | IOException e ) {
                // On a network or JSON error respuesta stays null, and the fallback at the end
                // supplies a response.
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            }finally {
                // Cerramos la conexión
                if (printout != null) {
                    try {
                        // Closing the stream and disconnecting happen in finally, so the
                        // connection is released after a failure as well.
                        printout.close();
                    } catch (IOException e) {
                        Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
                    }
                }
                if (urlConnection != null){
                    urlConnection.disconnect();
                }
            }

        }else{
            respuesta = getRespuestaErrorParametros();
        }

        // getRespuestaIfNotExists replaces a missing result with the base class's default response
        // before onPostExecute sees it.
        return getRespuestaIfNotExists(respuesta);

    }
}
