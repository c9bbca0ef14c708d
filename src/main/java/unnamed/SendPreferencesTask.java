/*
 * Sends the user's preference tags to the server in a PUT request and reacts to the answer.
 * doInBackground builds a JSON body holding the stored token and a gustosYPreferencias array split
 * out of each item's comma-separated value. It writes that body, parses the reply, saves any
 * returned token to SharedPreferences, and hands the reply, or null on failure, to handleResponse.
 * onPostExecute then finishes the task and, depending on the status, pops the fragment back stack
 * or shows an error dialog.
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
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SendPreferencesTask extends BaseRegistroTask {
    /**
     * May stay null, which sends an empty tag array; every element must be a TypologyField.
     */
    public Collection items;

    @Override
    public final Object doInBackground(Object[] params) {
        Context context = this.activity;
        HttpURLConnection httpCon = null;
        DataOutputStream os = null;
        ApiResponse response = null;
        try {
            // The URL is the secure base URL plus the portal-formatted resource path, passed
            // through ServerSettings.resolve, and the connection is wrapped by Firebase
            // Performance instrumentation.
            httpCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerSettings.resolve(ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_put_datos_gustos_preferencias, UERegistroManager.getInstance().portal))).openConnection());
            httpCon.setRequestMethod("PUT");
            httpCon.setRequestProperty("Content-Type", "application/json");
            httpCon.setDoOutput(true);
            httpCon.setDoInput(true);
            httpCon.connect();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", UERegistroManager.getToken(context));
            JSONArray tagsArray = new JSONArray();
            Collection collection = this.items;
            if (collection != null) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    // Splitting "a,,b," gives "a", "" and "b", since Java drops trailing empty
                    // pieces; the empty piece is then skipped, so the array gets a and b.
                    for (String str : ((TypologyField) it.next()).value.split(",")) {
                        if (!TextUtils.isEmpty(str)) {
                            tagsArray.put(str);
                        }
                    }
                }
            }
            jsonObject.put("gustosYPreferencias", tagsArray);
            os = new DataOutputStream(httpCon.getOutputStream());
            os.write(jsonObject.toString().getBytes());
            os.flush();
            // For an HTTP error status getInputStream throws IOException, so the catch below runs
            // and response stays null.
            response = SdkUtils.parseResponseStream(httpCon.getInputStream());
            if (response.token != null) {
                // The token goes to private preferences through apply(), which persists
                // asynchronously.
                SharedPreferences sharedPrefs = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefs.edit();
                edit.putString("pref_registro_token", response.token);
                edit.apply();
                Log.v("UERegistro", "Token recibido");
            } else {
                Log.e("UERegistro", "datos Usuarios gusts No se ha recibido ningun token para estar logado...");
            }
        } catch (JSONException | IOException e2) {
            Log.e("UERegistro", e2.getMessage() + "\n" + e2.getLocalizedMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    ExceptionLogger.log(e, new StringBuilder(), "\n", "UERegistro");
                }
            }
            if (httpCon != null) {
                httpCon.disconnect();
            }
        }
        // Runs after cleanup; handleResponse receives null when an exception happened before the
        // response was read.
        return handleResponse(response);
    }

    @Override
    public final void onPostExecute(Object o) {
        ApiResponse result = (ApiResponse) o;
        super.finishTask();
        RegistroActivity registroActivity = this.activity;
        boolean z = false;
        // Constant-first equals keeps a null status out of this branch without throwing, so it
        // falls to the final else.
        if (result != null && "OK".equals(result.status)) {
            registroActivity.getSupportFragmentManager().popBackStack();
        } else if (result != null && "NOK".equals(result.status)) {
            ModalDialog dialog = new ModalDialog(registroActivity);
            dialog.setTitleText("Aviso de error");
            try {
                // If descripcion or codigo is missing, the JSON getter throws, the error is only
                // logged, and the dialog still shows without body text set here.
                String descripcion = result.data.getString("descripcion");
                // Code 401 attaches a dismiss listener and keeps descripcion as returned, even if
                // empty; any other code swaps an empty descripcion for the fixed fallback text.
                if (result.data.getInt("codigo") == 401) {
                    z = true;
                }
                if (z) {
                    dialog.setOnDismissListener(new DismissListener(2, this));
                } else if (TextUtils.isEmpty(descripcion)) {
                    descripcion = "Ha surgido un error desconocido, por favor, int\u00e9ntalo mas tarde.";
                }
                dialog.setBodyText(descripcion);
            } catch (Exception e) {
                Log.e("UERegistro", "Error al parsear la respuesta de la edici\u00f3n de la password");
            }
            dialog.show();
        } else {
            // Reached for a null result or for any status other than OK and NOK.
            ModalDialog dialog2 = new ModalDialog(registroActivity);
            dialog2.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
            dialog2.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
            dialog2.show();
        }
    }

    public SendPreferencesTask(RegistroActivity activity) {
        super(activity);
    }
}
