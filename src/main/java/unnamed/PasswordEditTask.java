/*
 * Sends a PUT carrying the stored session token and a password to an endpoint built from the user
 * id, then reports the outcome. doInBackground stores any token the server returns and hands the
 * parsed response, or null after a failure, to handleResponse. onPostExecute then logs out on
 * "OK", shows the server's description on "NOK", and shows a generic error in every other case.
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

public final class PasswordEditTask extends BaseRegistroTask {
    public PasswordEditTask(RegistroActivity registroActivity) {
        super(registroActivity);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] strArr = (String[]) params;
        ApiResponse result;
        Context context = this.activity;
        // Exactly two parameters are required, the user id and then the password. Any other count
        // skips the request and uses BaseRegistroTask.defaultResponse().
        if (strArr.length == 2) {
            String userId = strArr[0];
            String password = strArr[1];
            DataOutputStream dataOutputStream = null;
            HttpURLConnection httpURLConnection = null;
            ApiResponse apiResponse = null;
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ApiUrlProvider.getSecureBaseUrl());
                stringBuilder.append(context.getString(R.string.url_put_desactivacion_cuenta, new Object[]{userId}));
                // The URL is the secure base URL plus the url_put_desactivacion_cuenta resource
                // formatted with the user id, resolved through ServerSettings. The connection is
                // instrumented by FirebasePerfUrlConnection.
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerSettings.resolve(stringBuilder.toString())).openConnection());
                httpURLConnection.setRequestMethod("PUT");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                JSONObject body = new JSONObject();
                UERegistroManager.getInstance();
                body.put("token", UERegistroManager.getToken(context));
                body.put("pass", password);
                dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                // getBytes() with no charset uses the platform default, which is UTF-8 on Android.
                dataOutputStream.write(body.toString().getBytes());
                dataOutputStream.flush();
                // getInputStream throws IOException on HTTP error statuses, so those replies are
                // not parsed and apiResponse stays null.
                apiResponse = SdkUtils.parseResponseStream(httpURLConnection.getInputStream());
                // A returned token overwrites pref_registro_token, and apply() writes it
                // asynchronously.
                if (apiResponse.token != null) {
                    SharedPreferences.Editor edit = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    edit.putString("pref_registro_token", apiResponse.token);
                    edit.apply();
                    Log.v("UERegistro", "Token recibido");
                } else {
                    Log.e("UERegistro", "Adicionales desactivar No se ha recibido ningun token para estar logado...");
                }
            } catch (JSONException | IOException e) {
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
        result = BaseRegistroTask.defaultResponse();
        return handleResponse(result);
    }

    @Override
    public final void onPostExecute(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        super.finishTask();
        RegistroActivity registroActivity = this.activity;
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            UERegistroManager.getInstance().logout(registroActivity);
            registroActivity.finish();
        } else if (apiResponse == null || !"NOK".equals(apiResponse.status)) {
            ModalDialog modalDialog = new ModalDialog(registroActivity);
            modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
            modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
            modalDialog.show();
        } else {
            ModalDialog modalDialog2 = new ModalDialog(registroActivity);
            modalDialog2.setTitleText("Aviso de error");
            try {
                // descripcion is read before codigo, so when it is missing the code is never
                // checked. Any parse failure, including null data, is logged, and the dialog then
                // shows only its title.
                String string = apiResponse.data.getString("descripcion");
                // Code 401 adds a dismiss listener and keeps the description even if it is empty.
                // Other codes replace an empty description with a fixed fallback.
                if (apiResponse.data.getInt("codigo") == 401) {
                    modalDialog2.setOnDismissListener(new RegistroDismissListener2(this, 0));
                } else if (TextUtils.isEmpty(string)) {
                    string = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                }
                modalDialog2.setBodyText(string);
            } catch (Exception unused) {
                Log.e("UERegistro", "Error al parsear la respuesta de la edición de la password");
            }
            modalDialog2.show();
        }
    }
}
