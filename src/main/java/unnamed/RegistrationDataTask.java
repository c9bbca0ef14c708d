/*
 * Background task that sends a user's additional registration fields and typologies to the server
 * as a JSON PUT and stores any returned token and nickname in preferences. On the UI thread, it
 * then either finishes the registration activity or marks the server's validation errors on the
 * additional-data fragment. doInBackground produces the parsed response that onPostExecute
 * inspects.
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
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;

public final class RegistrationDataTask extends BaseRegistroTask {
    /**
     * Filled during doInBackground from the field whose key is NICK, and saved only when the
     * server returns a token.
     */
    public String nick;
    /**
     * FormField items to send; a null collection sends an empty camposRegistro array.
     */
    public final Collection fields;
    /**
     * TypologyField items to send; a null collection sends an empty tipologias array.
     */
    public final Collection typologies;
    /**
     * When true, an OK response closes the activity with RESULT_OK. When false, an OK response
     * leaves the screen as it is.
     */
    public final boolean finishOnSuccess;

    public RegistrationDataTask(RegistroActivity registroActivity, Collection collection, Collection collection2, boolean z) {
        super(registroActivity);
        this.fields = collection;
        this.typologies = collection2;
        this.finishOnSuccess = z;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Context context = this.activity;
        HttpURLConnection httpURLConnection = null;
        DataOutputStream dataOutputStream = null;
        ApiResponse apiResponse = null;
        try {
            // The endpoint is the secure base URL plus a portal-specific path, resolved through
            // ServerSettings and wrapped by Firebase performance instrumentation before it is
            // opened.
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerSettings.resolve(ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_put_datos_adicionales, UERegistroManager.getInstance().portal))).openConnection());
            httpURLConnection.setRequestMethod("PUT");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // The body holds the stored registration token plus two arrays, and each array entry
            // has codigo, tipo and valor keys.
            JSONObject jSONObject = new JSONObject();
            UERegistroManager.getInstance();
            jSONObject.put("token", UERegistroManager.getToken(context));
            JSONArray jSONArray = new JSONArray();
            Collection collection = this.fields;
            if (collection != null) {
                for (FormField formField : (Collection<FormField>) collection) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("codigo", formField.key);
                    jSONObject2.put("tipo", Integer.valueOf(formField.type));
                    jSONObject2.put("valor", formField.value);
                    // If several fields use the NICK key, the last one's value is kept.
                    if (TextUtils.equals(formField.key, "NICK")) {
                        this.nick = formField.value;
                    }
                    jSONArray.put(jSONObject2);
                }
            }
            jSONObject.put("camposRegistro", jSONArray);
            JSONArray jSONArray2 = new JSONArray();
            Collection collection2 = this.typologies;
            if (collection2 != null) {
                for (TypologyField typologyField : (Collection<TypologyField>) collection2) {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("codigo", typologyField.code);
                    jSONObject3.put("tipo", typologyField.type);
                    jSONObject3.put("valor", typologyField.value);
                    jSONArray2.put(jSONObject3);
                }
            }
            jSONObject.put("tipologias", jSONArray2);
            dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            // String.getBytes() here uses the platform default charset.
            dataOutputStream.write(jSONObject.toString().getBytes());
            dataOutputStream.flush();
            // An HTTP error status makes getInputStream throw IOException, which leaves
            // apiResponse null.
            apiResponse = SdkUtils.parseResponseStream(httpURLConnection.getInputStream());
            // A returned token replaces the stored one under pref_registro_token. A missing token
            // only logs an error, and the response is still handed on.
            if (apiResponse.token != null) {
                UERegistroManager.getInstance();
                String token = apiResponse.token;
                SharedPreferences preferences = UERegistroManager.getPreferences(context);
                if (preferences != null) {
                    preferences.edit().putString("pref_registro_token", token).apply();
                }
                String str = this.nick;
                // The nick is stored only when it is non-empty, and only on this token path.
                if (str != null && !TextUtils.isEmpty(str)) {
                    UERegistroManager.getInstance();
                    String nickValue = this.nick;
                    SharedPreferences preferences2 = UERegistroManager.getPreferences(context);
                    if (preferences2 != null) {
                        preferences2.edit().putString("nick", nickValue).apply();
                    }
                }
                Log.v("UERegistro", "Token recibido");
            } else {
                Log.e("UERegistro", "Addicionales Envio No se ha recibido ningun token para estar logado...");
            }
        } catch (JSONException | IOException | NumberFormatException e) {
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

    @Override
    public final void onPostExecute(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        // finishTask runs first, whatever the outcome.
        super.finishTask();
        RegistroActivity registroActivity = this.activity;
        // Success needs a non-null response whose status is exactly OK. additionalDataJson is
        // cleared before the activity finishes.
        if (apiResponse != null && "OK".equals(apiResponse.status)) {
            if (this.finishOnSuccess) {
                registroActivity.setResult(Activity.RESULT_OK);
                UERegistroManager.getInstance().additionalDataJson = null;
                registroActivity.finish();
                return;
            }
            return;
        }
        // Failures are acted on only while a fragment tagged FragmentDatosAdicionales is in the
        // fragment manager; otherwise nothing happens.
        if (registroActivity.getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales") != null) {
            AdditionalDataFragment additionalDataFragment = (AdditionalDataFragment) registroActivity.getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales");
            try {
                // An ERR status shows the generic error and skips the field-level errors.
                if ("ERR".equals(apiResponse.status)) {
                    ApiUrlProvider.showGenericError(registroActivity);
                    return;
                }
                // Without a non-null datosAdicionales object, there is nothing to mark.
                if (apiResponse.data == null || !apiResponse.data.has("datosAdicionales") || apiResponse.data.isNull("datosAdicionales")) {
                    return;
                }
                JSONObject jSONObject = apiResponse.data.getJSONObject("datosAdicionales");
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Each error object must carry codigo, tipo and error strings. A missing key makes
                // getString throw, the catch below logs it, and no errors are marked.
                if (jSONObject.has("erroresCamposRegistro")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("erroresCamposRegistro");
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                        FormField formField = new FormField();
                        formField.key = jSONObject2.getString("codigo");
                        formField.type = jSONObject2.getString("tipo");
                        formField.error = jSONObject2.getString("error");
                        arrayList.add(formField);
                    }
                }
                if (jSONObject.has("erroresTipologias")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("erroresTipologias");
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                        TypologyField typologyField = new TypologyField();
                        typologyField.code = jSONObject3.getString("codigo");
                        typologyField.type = jSONObject3.getString("tipo");
                        typologyField.error = jSONObject3.getString("error");
                        arrayList2.add(typologyField);
                    }
                }
                if (additionalDataFragment != null) {
                    // Both lists are passed even when empty, for example when the object has
                    // neither error array.
                    additionalDataFragment.markValidationErrors(arrayList, arrayList2);
                }
            } catch (Exception e) {
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            }
        }
    }
}
