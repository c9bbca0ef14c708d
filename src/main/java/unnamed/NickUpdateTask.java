/*
 * Sends a nickname change to the registration server as a JSON PUT, then updates the screen from
 * the parsed response. doInBackground expects exactly three strings: a portal id, the new nick and
 * a key. It keeps the nick in a field that onPostExecute saves to preferences on success. A token
 * in the response replaces the stored registration token.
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

public final class NickUpdateTask extends BaseRegistroTask {
    /**
     * Set in doInBackground and read in onPostExecute; it stays null when the argument count is
     * not three.
     */
    public String nick;

    public NickUpdateTask(RegistroActivity registroActivity) {
        super(registroActivity);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        Context context = this.activity;
        // Any other argument count skips the request and passes the default response to
        // handleResponse.
        if (strArr.length == 3) {
            String str = strArr[0];
            this.nick = strArr[1];
            String str2 = strArr[2];
            // Stays null if the request fails, so null then reaches handleResponse.
            ApiResponse apiResponse = null;
            DataOutputStream dataOutputStream = null;
            HttpURLConnection httpURLConnection = null;
            try {
                // The portal id is formatted into the URL resource, and the result is resolved
                // against the secure base URL; the connection is wrapped for Firebase performance
                // monitoring.
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerSettings.resolve(ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_put_datos_registro_editar_nick, new Object[]{str}))).openConnection());
                httpURLConnection.setRequestMethod("PUT");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                JSONObject jSONObject = new JSONObject();
                UERegistroManager.getInstance();
                jSONObject.put("token", UERegistroManager.getToken(context));
                jSONObject.put("nick", this.nick);
                // The first argument must be an integer string, since portal is sent as a JSON
                // number.
                jSONObject.put("portal", Integer.parseInt(str));
                jSONObject.put("clave", str2);
                dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(jSONObject.toString().getBytes());
                dataOutputStream.flush();
                // Reading the input stream completes the exchange; the response is parsed before
                // finally closes the streams.
                apiResponse = SdkUtils.parseResponseStream(httpURLConnection.getInputStream());
                // A returned token overwrites pref_registro_token in the same preferences file
                // where onPostExecute stores the nick.
                if (apiResponse.token != null) {
                    SharedPreferences.Editor edit = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    edit.putString("pref_registro_token", apiResponse.token);
                    edit.apply();
                    Log.v("UERegistro", "Token recibido");
                } else {
                    Log.e("UERegistro", "datos Usuarios nick No se ha recibido ningun token para estar logado...");
                }
            } catch (JSONException | IOException e) {
                // Network and JSON failures are only logged, and apiResponse stays null, because
                // every call that can throw them comes before its assignment.
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            } finally {
                // The output stream is closed before disconnecting; a close failure is logged and
                // the disconnect still runs.
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (IOException e) {
                        Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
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
    public final void onPostExecute(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        // finishTask runs first, whatever the outcome.
        super.finishTask();
        RegistroActivity registroActivity = this.activity;
        // On OK, the nick captured in doInBackground is saved under the nick key and the back
        // stack is popped.
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            SharedPreferences.Editor edit2 = registroActivity.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
            edit2.putString("nick", this.nick);
            edit2.apply();
            registroActivity.getSupportFragmentManager().popBackStack();
        } else if (apiResponse != null && "NOK".equals(apiResponse.status)) {
            // For NOK, the server's descripcion is shown. Code 401 adds a dismiss listener and
            // skips the empty-text fallback. If reading the data fails, the dialog shows with only
            // its title.
            ModalDialog modalDialog = new ModalDialog(registroActivity);
            modalDialog.setTitleText("Aviso de error");
            try {
                String string = apiResponse.data.getString("descripcion");
                if (apiResponse.data.getInt("codigo") == 401) {
                    modalDialog.setOnDismissListener(new DismissFinishListener(this, 1));
                } else if (TextUtils.isEmpty(string)) {
                    string = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                }
                modalDialog.setBodyText(string);
            } catch (Exception e) {
                Log.e("UERegistro", "Error al parsear la respuesta de la edición de la password");
            }
            modalDialog.show();
        } else {
            // A null response or any other status falls back to the generic error strings.
            ModalDialog modalDialog2 = new ModalDialog(registroActivity);
            modalDialog2.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
            modalDialog2.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
            modalDialog2.show();
        }
    }
}
