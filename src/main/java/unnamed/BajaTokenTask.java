/*
 * Background task that sends a PUT with a JSON body holding the stored registration token, a
 * password and a numeric portal to a resource URL joined to the secure base URL. doInBackground
 * stores any token that comes back in the "UERegistroPreferences" shared preferences and passes
 * the parsed response through handleResponse. onPostExecute then acts on the status. OK logs the
 * user out and closes the activity. NOK shows the server's description in a dialog. Anything else,
 * including a null response, shows a generic error dialog.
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

public final class BajaTokenTask extends BaseRegistroTask {
    public BajaTokenTask(RegistroActivity registroActivity) {
        super(registroActivity);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] strArr = (String[]) params;
        Context context = this.activity;
        // Params must be exactly two strings, the portal number first and the password second; any
        // other count skips the request and reports the default response.
        if (strArr.length == 2) {
            String str = strArr[0];
            String str2 = strArr[1];
            DataOutputStream dataOutputStream = null;
            HttpURLConnection httpURLConnection = null;
            ApiResponse apiResponse = null;
            try {
                // The connection is wrapped with Firebase Performance instrumentation so the
                // request is traced. The URL is the secure base URL plus a resource string, passed
                // through ServerSettings.resolve.
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerSettings.resolve(ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_put_baja_ue))).openConnection());
                httpURLConnection.setRequestMethod("PUT");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("token", UERegistroManager.getInstance().getToken(context));
                jSONObject.put("pass", str2);
                // The portal string must parse as an int, so "3" is sent as the JSON number 3
                // rather than as text.
                jSONObject.put("portal", Integer.parseInt(str));
                dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(jSONObject.toString().getBytes());
                dataOutputStream.flush();
                // HttpURLConnection.getInputStream throws IOException on an HTTP error status, so
                // in that case apiResponse stays null and the catch below runs.
                apiResponse = SdkUtils.parseResponseStream(httpURLConnection.getInputStream());
                // A returned token overwrites "pref_registro_token"; apply() writes it
                // asynchronously, and a missing token leaves the stored value unchanged.
                if (apiResponse.token != null) {
                    SharedPreferences.Editor editorEdit = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    editorEdit.putString("pref_registro_token", apiResponse.token);
                    editorEdit.apply();
                    Log.v("UERegistro", "Token recibido");
                } else {
                    Log.e("UERegistro", "Adicionales baja No se ha recibido ningun token para estar logado...");
                }
            } catch (IOException | JSONException e) {
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            } finally {
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (IOException e2) {
                        ExceptionLogger.log(e2, new StringBuilder(), "\n", "UERegistro");
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return handleResponse(apiResponse);
        }
        return handleResponse(BaseRegistroTask.defaultResponse());
    }

    @Override
    public final void onPostExecute(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        super.finishTask();
        RegistroActivity registroActivity = this.activity;
        // Success clears the local session through logout before finishing the activity.
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            UERegistroManager.getInstance().logout(registroActivity);
            registroActivity.finish();
            return;
        }
        if (apiResponse != null && "NOK".equals(apiResponse.status)) {
            ModalDialog modalDialog = new ModalDialog(registroActivity);
            modalDialog.setTitleText("Aviso de error");
            try {
                String string = apiResponse.data.getString("descripcion");
                // For code 401, closing the dialog logs out, sets RESULT_CANCELED and finishes the
                // activity. An empty description is only replaced by the fallback text when the
                // code is not 401.
                if (apiResponse.data.getInt("codigo") == 401) {
                    modalDialog.setOnDismissListener(dialog -> { UERegistroManager.getInstance().logout(registroActivity); registroActivity.setResult(android.app.Activity.RESULT_CANCELED); registroActivity.finish(); });
                } else if (TextUtils.isEmpty(string)) {
                    string = "Ha surgido un error desconocido, por favor, int\u00e9ntalo mas tarde.";
                }
                modalDialog.setBodyText(string);
            } catch (Exception unused) {
                Log.e("UERegistro", "Error al parsear la respuesta de la edici\u00f3n de la password");
            }
            modalDialog.show();
            return;
        }
        // Reached for a null response or any status other than OK or NOK.
        ModalDialog modalDialog2 = new ModalDialog(registroActivity);
        modalDialog2.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
        modalDialog2.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
        modalDialog2.show();
    }
}
