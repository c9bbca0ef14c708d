/*
 * Background request that saves the user's address data. The caller first passes the JSON through
 * setDatosPersonales and then runs the task with one parameter, the portal id. doInBackground
 * sends the login token, the portal and that JSON as a PUT to the portal domain, stores any
 * returned token, and returns the parsed UEResponse. On OK, onPostExecute clears the manager's
 * cached additional data and pops the back stack. NOK replies are routed by code to a dialog, a
 * logout or the personal-data error screen, and any other result shows the generic error.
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
 * Tarea que realiza la llamada para actualizar los datos de dirección del usuario.
 */
public class TareaDatosUsuarioPersonalesDireccion extends AbstractTareaComunicacion {

    /**
     * Set by setDatosPersonales before the task runs and read when the request body is built.
     */
    private JSONObject datosPersonales;

    /**
     * Constructor
     * @param activity La actividad que realiza la peticion.
     */
    public TareaDatosUsuarioPersonalesDireccion(RegistroActivity activity){
        super(activity);
    }
    @Override
    protected void onPostExecute(UEResponse response) {

        super.onPostExecute(response);

        // Si el registro es correcto
        if (response != null && "OK".equals(response.getStatus())) {
            // On success the cached additional user data is cleared and the top fragment is
            // popped, returning to the previous screen.
            UERegistroManager.getInstance().cleanStaticAdditionalData();
            activity.getSupportFragmentManager().popBackStack();
        } else if (response != null && "NOK".equals(response.getStatus())){
            // Si la respuesta es erronea
            try{
                final UEDialogModal dialog = new UEDialogModal(activity);
                dialog.setTextTitle("Aviso de error");
                String mensaje = response.getData().getString("descripcion");

                // Code 401 shows the message and logs out on dismiss. Code 185 skips the dialog
                // and hands the whole response to the activity's personal-data error display.
                // Other codes show the description, or a Spanish fallback when it is empty.
                switch(response.getData().getInt("codigo")) {
                    case 401:
                        dialog.setOnDismissListener(dialog1 -> {
                            UERegistroManager.getInstance().logoutUsuario(activity);
                            activity.setResult(RegistroActivity.RESULT_CANCELED);
                            activity.finish();
                        });
                        dialog.setText(mensaje);
                        dialog.show();
                        break;
                    case 185:
                        // No dialog is shown for this code; the activity receives the full
                        // response to show the errors itself.
                        activity.irMiCuentaDatosPersonalesErrores(response);
                        break;
                    default:
                        if (TextUtils.isEmpty(mensaje)) {
                            mensaje = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                        }
                        dialog.setText(mensaje);
                        dialog.show();
                        break;
                }

            }catch (Exception e){
                // If descripcion or codigo is missing, execution lands here: the error is logged
                // and no dialog appears.
                Log.e("UERegistro", "Error al parsear la respuesta de la edición de la password");
            }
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
        if (params.length == 1){

            final String portal = params[0];

            DataOutputStream printout = null;
            HttpURLConnection urlConnection = null;

            try{
                final URL url = new URL(UtilUERegistro.obtenerDominioPortal() + activity.getString(R.string.url_put_datos_direccion));
                // The connection is wrapped for Firebase Performance monitoring before it is
                // configured.
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection.setRequestMethod("PUT");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                // Output is enabled before connect so that the body can be written after the
                // connection opens.
                urlConnection.setDoInput(true);

                // Cabecera de conexión
                urlConnection.connect();

                final JSONObject jsonParam = new JSONObject();
                // Añadimos el token del usuario
                jsonParam.put("token", UERegistroManager.getInstance().getTokenLogin(activity));
                //Añadimos el portal
                jsonParam.put("portal",	Integer.parseInt(portal));
                //Añadimos los datos personales
                jsonParam.put("datosPersonalesUsuario",	datosPersonales);

                /** Envío el token y los datos personales del cliente **/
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
                    Log.e("UERegistro", "datos Usuarios dir No se ha recibido ningun token para estar logado...");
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
            // With any other number of parameters the request is skipped and the base class's
            // parameter-error response is returned.
            respuesta = getRespuestaErrorParametros();
        }

        // getRespuestaIfNotExists replaces a missing result with the base class's default response
        // before onPostExecute sees it.
        return getRespuestaIfNotExists(respuesta);

    }

    public void setDatosPersonales(JSONObject datosPersonales) {
        // Must be called before the task runs, since the background step reads this field when it
        // builds the body.
        this.datosPersonales = datosPersonales;
    }
}
