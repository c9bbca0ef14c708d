/*
 * Sends the user's personal data to the registration server in a background PUT request, then
 * reacts to the answer on the UI side. doInBackground posts a JSON body holding the session token,
 * a portal number and userData, and saves any returned token in shared preferences. It passes the
 * parsed response, or null after a caught failure, through handleResponse. onPostExecute then
 * clears the manager's additional data and pops the back stack on status OK, shows a dialog or
 * field errors by error code on NOK, and otherwise shows a generic error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateUserDataTask extends BaseRegistroTask
{
    public JSONObject userData;

    public UpdateUserDataTask(RegistroActivity registroActivity)
    {
        super(registroActivity);
    }

    @Override
    public final Object doInBackground(final Object[] params) {
        final String[] strings = (String[]) params;
        final Context context = activity;
        // Only a single parameter, the portal number as text, triggers the request; any other
        // count skips the network and uses the default response.
        if (strings.length == 1) {
            final String s = strings[0];
            // Stays null when a JSON or I/O failure is caught, so handleResponse then receives
            // null.
            ApiResponse response = null;
            DataOutputStream dataOutputStream = null;
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerSettings.resolve(ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_put_datos_direccion))).openConnection());
                httpURLConnection.setRequestMethod("PUT");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                final JSONObject jsonObject2;
                final JSONObject jsonObject = jsonObject2 = new JSONObject();
                jsonObject.put("token", UERegistroManager.getInstance().getToken(context));
                // parseInt("12") puts 12, but text that is not a number throws
                // NumberFormatException; the catch below does not cover it, so it leaves the
                // method after the finally block has run. A null userData removes the key, since
                // org.json put does that with null.
                jsonObject2.put("portal", Integer.parseInt(s));
                jsonObject2.put("datosPersonalesUsuario", (Object) userData);
                dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(jsonObject2.toString().getBytes());
                dataOutputStream.flush();
                // HttpURLConnection throws IOException here for error statuses such as 400 or 500,
                // which ends in the catch with response still null.
                response = SdkUtils.parseResponseStream(httpURLConnection.getInputStream());
                // apply writes the token asynchronously; with no token only an error is logged,
                // and the response is still returned.
                if (response.token != null) {
                    final SharedPreferences.Editor edit = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    edit.putString("pref_registro_token", response.token);
                    edit.apply();
                    Log.v("UERegistro", "Token recibido");
                }
                else {
                    Log.e("UERegistro", "datos Usuarios dir No se ha recibido ningun token para estar logado...");
                }
            }
            catch (final JSONException | IOException ex) {
                Log.e("UERegistro", ex.getMessage() + "\n" + ex.getLocalizedMessage());
            }
            finally {
                // Runs on both success and failure: the stream is closed first, then the
                // connection is dropped.
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    }
                    catch (final IOException ex2) {
                        ExceptionLogger.log(ex2, new StringBuilder(), "\n", "UERegistro");
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return handleResponse(response);
        }
        return handleResponse(BaseRegistroTask.defaultResponse());
    }

    @Override
    public final void onPostExecute(final Object result) {
        final ApiResponse apiResponse = (ApiResponse) result;
        // finishTask runs before any branch, whatever the result.
        super.finishTask();
        final RegistroActivity activity = this.activity;
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            UERegistroManager.getInstance().additionalDataJson = null;
            activity.getSupportFragmentManager().popBackStack();
            return;
        }
        if (apiResponse != null && "NOK".equals(apiResponse.status)) {
            final ModalDialog invalidUserDialog = new ModalDialog(activity);
            invalidUserDialog.setTitleText("Aviso de error");
            try {
                // A missing descripcion or codigo, or null data, throws into the catch below,
                // which only logs, so no dialog appears.
                final String string = apiResponse.data.getString("descripcion");
                final int int1 = apiResponse.data.getInt("codigo");
                // Maps codigo to a case: 401 becomes 1, 185 becomes 2, and anything else, such as
                // 500, becomes 0 and takes the default branch.
                int n;
                if (int1 == 401) {
                    n = 1;
                }
                else if (int1 == 185) {
                    n = 2;
                }
                else {
                    n = 0;
                }
                switch (n) {
                    default: {
                        String bodyText;
                        if (TextUtils.isEmpty(string)) {
                            bodyText = "Ha surgido un error desconocido, por favor, int\u00e9ntalo mas tarde.";
                        }
                        else {
                            bodyText = string;
                        }
                        invalidUserDialog.setBodyText(bodyText);
                        invalidUserDialog.show();
                        break;
                    }
                    case 2: {
                        // Code 185 shows field errors on the activity instead of the dialog.
                        activity.showFieldErrors(apiResponse);
                        break;
                    }
                    case 1: {
                        // Code 401 shows descripcion as it is, with a dismiss listener of kind 2
                        // bound to this task.
                        invalidUserDialog.setOnDismissListener(new DismissListener(2, this));
                        invalidUserDialog.setBodyText(string);
                        invalidUserDialog.show();
                        break;
                    }
                }
            }
            catch (final Exception ex) {
                Log.e("UERegistro", "Error al parsear la respuesta de la edici\u00f3n de la password");
            }
            return;
        }
        // A null result, or any status other than OK or NOK, ends here with the generic error
        // texts.
        final ModalDialog errorDialog = new ModalDialog(activity);
        errorDialog.setTitleText(activity.getResources().getString(R.string.mensaje_titulo_error_generico));
        errorDialog.setBodyText(activity.getResources().getString(R.string.mensaje_error_generico));
        errorDialog.show();
    }
}
