/*
 * Fetches the user's personal data in the background. The stored token is POSTed to a URL built
 * from the two arguments. The token returned by the server and a "password created" flag are saved
 * in the UERegistroPreferences preferences. onPostExecute then reads the ApiResponse. On "OK" it
 * saves the data and may open one of three account screens chosen by the section code in data. On
 * "NOK" it shows the invalid-user dialog, and otherwise a generic error dialog. After any of
 * these, an optional listener resumes a login flow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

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

public final class PersonalDataTask extends BaseRegistroTask {
    /**
     * An optional continuation. When it is set, onPostExecute finishes the login after handling
     * the response, whatever the outcome.
     */
    public AccountDataCallback listener;
    /**
     * The second task argument. It is sent in the request URL and later chosen as the section
     * code: "1", "2" or "3".
     */
    public String data;
    /**
     * Controls whether a successful response opens an account screen.
     */
    public boolean showFragment;
    /** Off when the caller keeps its own loading dialog up while the data loads. */
    public boolean showProgress = true;

    public PersonalDataTask(RegistroActivity registroActivity) {
        super(registroActivity);
        this.showFragment = true;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Params must be a String[], or the cast throws ClassCastException. With any count other
        // than two, no request is made and the base default response is handled instead.
        String[] args = (String[]) params;
        Context context = this.activity;
        if (args.length == 2) {
            String urlParam = args[0];
            this.data = args[1];
            HttpURLConnection connection = null;
            DataOutputStream stream = null;
            ApiResponse response = null;
            try {
                StringBuilder builder = new StringBuilder();
                // The URL is the secure base URL plus the url_post_obtener_datos_personales string
                // with urlParam and data filled in. The result is passed through
                // ServerSettings.resolve.
                builder.append(ApiUrlProvider.getSecureBaseUrl());
                builder.append(context.getString(R.string.url_post_obtener_datos_personales, new Object[]{urlParam, this.data}));
                URL url = new URL(ServerSettings.resolve(builder.toString()));
                Log.e("UERegistro", "Datos personales URL: " + url + " \n- datos: " + this.data);
                // The connection is wrapped by Firebase Performance so this request is measured.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                // The method, headers and doOutput must be set before connect(), because
                // HttpURLConnection throws IllegalStateException if they are changed after
                // connecting.
                connection.connect();
                JSONObject body = new JSONObject();
                UERegistroManager.getInstance();
                // The body is a JSON object with one field, "token", holding the token stored for
                // this context.
                body.put("token", UERegistroManager.getToken(context));
                stream = new DataOutputStream(connection.getOutputStream());
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                stream.write(body.toString().getBytes());
                stream.flush();
                // For an HTTP error status, getInputStream throws IOException, which moves control
                // to the catch block, where the error body is read.
                response = SdkUtils.parseResponseStream(connection.getInputStream());
                Log.e("UERegistro", "Datos personales response: " + response.data);
                // A token in the reply replaces pref_registro_token. Without one, the stored token
                // is kept and only a log line is written.
                if (response.token != null) {
                    SharedPreferences.Editor tokenEditor = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    tokenEditor.putString("pref_registro_token", response.token);
                    tokenEditor.apply();
                    Log.v("UERegistro", "Token recibido");
                } else {
                    Log.e("UERegistro", "datos Usuarios personales No se ha recibido ningun token para estar logado...");
                }

                JSONObject json = response.data;
                if (json != null && json.has("datosPersonalesUsuario")) {
                    JSONObject personalData = json.optJSONObject("datosPersonalesUsuario");
                    if (personalData != null) {
                        // The flag defaults to true when claveCreada is missing or is not a
                        // boolean. apply() writes the preference without blocking this thread.
                        boolean passwordCreated = personalData.optBoolean("claveCreada", true);
                        SharedPreferences.Editor passwordEditor = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                        passwordEditor.putBoolean("pref_clave_creada", passwordCreated);
                        passwordEditor.apply();
                    }
                }
            } catch (JSONException | IOException e) {
                // At this point response is still null unless the error body below can be parsed.
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
                // Once connected, try to read the server's error body instead
                if (connection != null) {
                    try {
                        // If this parse succeeds, the server's error body becomes the response, so
                        // handleResponse sees the server's status rather than null.
                        response = SdkUtils.parseResponseStream(connection.getErrorStream());
                    } catch (IOException | JSONException errorStreamException) {
                        Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
                    }
                }
            } finally {
                // The output stream is closed before disconnecting. A failure to close is only
                // logged.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException closeException) {
                        ExceptionLogger.log(closeException, new StringBuilder(), "\n", "UERegistro");
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            // The response may be null here if both the normal read and the error-body read
            // failed.
            return handleResponse(response);
        }

        return handleResponse(BaseRegistroTask.defaultResponse());
    }

    @Override
    public void onPreExecute() {
        // When showProgress is false, the base onPreExecute is skipped entirely, not only its
        // dialog.
        if (this.showProgress)
            super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        // The task is finished first, whatever the response says.
        super.finishTask();
        RegistroActivity registroActivity = this.activity;
        // Only an exact "OK" status saves the data. A null response falls through to the generic
        // error dialog.
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            SdkUtils.saveUserPersonalData(registroActivity, apiResponse);
            if (this.showFragment) {
                String section = this.data;
                // Each case replaces the content of frameLayoutUERegistro and uses the same tag as
                // the back-stack name, so pressing Back returns to the earlier screen. For
                // example, "3" opens PersonalDataFragment. Any other code opens nothing.
                switch (section) {
                    case "1": {
                        FragmentManager supportFragmentManager = registroActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // The first two animations play when the screen is shown and the last two
                        // when it is popped.
                        transaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        transaction.replace(R.id.frameLayoutUERegistro, new com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosAcceso(), "FragmentMiCuentaDatosAcceso");
                        transaction.addToBackStack("FragmentMiCuentaDatosAcceso");
                        transaction.commit();
                        break;
                    }
                    case "2": {
                        FragmentManager supportFragmentManager = registroActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        transaction.replace(R.id.frameLayoutUERegistro, new ProfileDataFragment(), "FragmentMiCuentaDatosPerfil");
                        transaction.addToBackStack("FragmentMiCuentaDatosPerfil");
                        transaction.commit();
                        break;
                    }
                    case "3": {
                        FragmentManager supportFragmentManager = registroActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        transaction.replace(R.id.frameLayoutUERegistro, new PersonalDataFragment(), "FragmentMiCuentaDatosPersonales");
                        transaction.addToBackStack("FragmentMiCuentaDatosPersonales");
                        transaction.commit();
                        break;
                    }
                    default:
                        break;
                }
            }
        } else if (apiResponse != null && "NOK".equals(apiResponse.status)) {
            // A status of exactly "NOK" means the user is invalid. Any other status, or a null
            // response, goes to the generic error dialog below.
            UERegistroManager.getInstance().showInvalidUserDialog(registroActivity);
        } else {
            ModalDialog username = new ModalDialog(registroActivity);
            username.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
            username.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
            username.show();
        }

        // This step runs after the success, invalid-user and error branches alike.
        if (this.listener != null) {
            AccountDataCallback continuationData = this.listener;
            RegistroActivity continuationActivity = continuationData.activity;
            ApiResponse continuationResponse = continuationData.response;
            boolean loginFlag = continuationData.loginFlag;
            String source = continuationData.source;
            int defaultFlag = RegistroActivity.DEFAULT_FLAG;
            UERegistroManager.getInstance();
            // When the manager has an app context, subscriptions are fetched first, and a callback
            // carrying the same response, login flag and source finishes the login. Otherwise
            // loading is hidden and login success is reported straight away.
            if (UERegistroManager.appContext != null) {
                UERegistroManager.getInstance().fetchSubscriptions(continuationActivity, new RegistrationResultCallback(continuationActivity, continuationResponse, loginFlag, source));
            } else {
                continuationActivity.hideLoading();
                continuationActivity.onLoginSuccess(continuationResponse, loginFlag, source);
            }
        }

    }

    // Leaves showFragment unset, so no fragment is opened after a successful response
    public PersonalDataTask(RegistroActivity registroActivity, int variant) {
        super(registroActivity);
    }
}
