/*
 * Runs one of two registration server calls in doInBackground and turns the parsed ApiResponse
 * into screen changes in onPostExecute, with taskType, fixed at construction, choosing the branch
 * in both. Type 0 POSTs the stored login token to a preferences URL built from its single argument
 * and saves any token the server returns. It then opens MisCuentaGustosPreferenciasFragment with
 * the returned extra data, or shows an error dialog. Every other type GETs a password-recovery
 * check URL for the given code, then opens PasswordResetFragment on success or shows a generic
 * error or an offer of a new recovery link. Each branch hands its result to handleResponse, and
 * that result is null when the call failed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;

public final class RegistroTask extends BaseRegistroTask {
    /**
     * 0 selects the preferences request; any other value selects the password-recovery check.
     */
    public final int taskType;

    public RegistroTask(RegistroActivity registroActivity, int i) {
        super(registroActivity);
        this.taskType = i;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        Context context = this.activity;
        switch (this.taskType) {
            case 0: {
                // Type 0 needs exactly one argument, the value formatted into the preferences URL;
                // any other count skips the network and returns handleResponse of the base class
                // default response.
                if (strArr.length != 1) {
                    return handleResponse(BaseRegistroTask.defaultResponse());
                }
                HttpURLConnection connection = null;
                ApiResponse apiResponse = null;
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] objArr2 = new Object[]{strArr[0]};
                    // The full URL is the secure base URL followed by the
                    // url_post_datos_gustos_preferencias string with the argument filled in,
                    // passed through ServerSettings.resolve before use.
                    URL url = new URL(ServerSettings.resolve(stringBuilder.append(ApiUrlProvider.getSecureBaseUrl()).append(context.getString(R.string.url_post_datos_gustos_preferencias, objArr2)).toString()));
                    // FirebasePerfUrlConnection.instrument wraps the connection so Firebase
                    // Performance records the request; the wrapper is still an HttpURLConnection,
                    // so the cast holds.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.connect();
                    // The JSON body carries a single "token" field read from UERegistroManager for
                    // this context.
                    JSONObject body = new JSONObject();
                    UERegistroManager.getInstance();
                    body.put("token", UERegistroManager.getToken(context));
                    OutputStream outputStream = connection.getOutputStream();
                    DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
                    dataOutputStream.write(body.toString().getBytes());
                    dataOutputStream.flush();
                    // The response is parsed before any token is stored; an exception up to this
                    // point leaves apiResponse null, and that null is what handleResponse then
                    // receives.
                    apiResponse = SdkUtils.parseResponseStream(connection.getInputStream());
                    if (apiResponse.token != null) {
                        // A returned token replaces pref_registro_token in the private
                        // UERegistroPreferences file, and apply writes it to disk in the
                        // background; a missing token is only logged.
                        SharedPreferences.Editor edit = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                        edit.putString("pref_registro_token", apiResponse.token);
                        edit.apply();
                        Log.v("UERegistro", "Token recibido");
                    } else {
                        Log.e("UERegistro", "datos Usuarios gustos obtener No se ha recibido ningun token para estar logado...");
                    }
                } catch (JSONException | IOException e) {
                    Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
                } finally {
                    // Disconnecting in finally releases the connection on success and on any
                    // exception, caught or not.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return handleResponse(apiResponse);
            }
            default: {
                // The recovery check needs two arguments: the code placed into the URL and a flag
                // string.
                if (strArr.length != 2) {
                    return handleResponse(BaseRegistroTask.defaultResponse());
                }
                HttpURLConnection connection = null;
                ApiResponse apiResponse2 = null;
                try {
                    URL url2;
                    // Only the exact string "true" selects the
                    // url_get_recuperar_password_validez_token_antigua URL; "TRUE", "1" or
                    // anything else uses the regular one.
                    if ("true".equals(strArr[1])) {
                        url2 = new URL(ServerSettings.resolve(ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_get_recuperar_password_validez_token_antigua, strArr[0])));
                    } else {
                        url2 = new URL(ServerSettings.resolve(ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_get_recuperar_password_validez_token, strArr[0])));
                    }
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url2.openConnection());
                    // No body is sent, so reading the input stream alone opens the connection and
                    // performs the request.
                    connection.setRequestMethod("GET");
                    apiResponse2 = SdkUtils.parseResponseStream(connection.getInputStream());
                } catch (JSONException | IOException e2) {
                    Log.e("UERegistro", e2.getMessage() + "\n" + e2.getLocalizedMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return handleResponse(apiResponse2);
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        RegistroActivity registroActivity = this.activity;
        ModalDialog modalDialog;
        switch (this.taskType) {
            case 0:
                super.finishTask();
                // A null response or any status other than "OK" leads to error handling, and only
                // "NOK" uses the server's own description.
                if (apiResponse == null || !"OK".equals(apiResponse.status)) {
                    if (apiResponse != null && "NOK".equals(apiResponse.status)) {
                        modalDialog = new ModalDialog(registroActivity);
                        modalDialog.setTitleText("Aviso de error");
                        try {
                            String string = apiResponse.data.getString("descripcion");
                            // Code 401 keeps the server text even when empty and attaches a
                            // DismissListener bound to this task; any other code falls back to a
                            // fixed message when the description is empty.
                            if (apiResponse.data.getInt("codigo") != 401) {
                                if (TextUtils.isEmpty(string)) {
                                    string = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                                }
                            } else {
                                modalDialog.setOnDismissListener(new DismissListener(2, this));
                            }
                            modalDialog.setBodyText(string);
                        } catch (Exception e) {
                            Log.e("UERegistro", "Error al parsear la respuesta de la edición de la password");
                        }
                        modalDialog.show();
                    } else {
                        modalDialog = new ModalDialog(registroActivity);
                        modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
                        modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
                        modalDialog.show();
                    }
                } else {
                    try {
                        FragmentManager supportFragmentManager = registroActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // The first two animations play as the new fragment enters and the current
                        // one leaves; the two platform slides play when the back stack is popped.
                        transaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        // The extra data must be a JSON object under datosAdicionales; it reaches
                        // the fragment as a JSON string under the same key in its arguments
                        // Bundle.
                        String jSONObject = apiResponse.data.getJSONObject("datosAdicionales").toString();
                        Fragment misCuentaGustosPreferenciasFragment = new MisCuentaGustosPreferenciasFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("datosAdicionales", jSONObject);
                        misCuentaGustosPreferenciasFragment.setArguments(bundle);
                        transaction.replace(R.id.frameLayoutUERegistro, misCuentaGustosPreferenciasFragment, "FragmentMiCuentaGustosPreferencias");
                        // Adding the transaction to the back stack under the fragment's tag lets
                        // the back button return to the previous screen in frameLayoutUERegistro.
                        transaction.addToBackStack("FragmentMiCuentaGustosPreferencias");
                        transaction.commit();
                    } catch (Exception e2) {
                        // A missing datosAdicionales object or a failed transaction ends here with
                        // the generic error dialog.
                        Log.e("UERegistro", "ERROR: Recuperando los gusts y preferencias " + e2.getMessage());
                        modalDialog = new ModalDialog(registroActivity);
                        modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
                        modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
                        modalDialog.show();
                    }
                }
                break;
            default:
                super.finishTask();
                if (apiResponse == null || !"OK".equals(apiResponse.status)) {
                    // Only "ERR" gets the generic error; a null response or any other non-OK
                    // status is treated as an expired code, and the dialog offers to send a new
                    // recovery link through DialogConfirmListener.
                    if (apiResponse != null && "ERR".equals(apiResponse.status)) {
                        modalDialog = new ModalDialog(registroActivity);
                        modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
                        modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
                        modalDialog.show();
                    } else {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(registroActivity);
                        alertBuilder.setTitle("El código está caducado");
                        alertBuilder.setMessage("Datos incorrectos. ¿Quieres que te enviemos un nuevo enlace para recuperar tu contraseña?.");
                        DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(this);
                        alertBuilder.setPositiveButton("ENVIAR NUEVO ENLACE", dialogConfirmListener);
                        // The cancel button only closes the dialog.
                        alertBuilder.setNegativeButton("CANCELAR", null);
                        alertBuilder.create().show();
                    }
                } else {
                    try {
                        // The fields nil, token and usuarioAntiguo are all required; if any is
                        // missing, getString or getBoolean throws, the error is logged and the
                        // user is logged out instead of seeing the reset screen.
                        String str = apiResponse.data.getString("nil");
                        String string2 = apiResponse.data.getString("token");
                        boolean z = apiResponse.data.getBoolean("usuarioAntiguo");
                        FragmentManager supportFragmentManager2 = registroActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                        transaction2.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        Fragment passwordResetFragment = new PasswordResetFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("nil", str);
                        bundle2.putString("token", string2);
                        bundle2.putBoolean("usuarioAntiguo", z);
                        passwordResetFragment.setArguments(bundle2);
                        transaction2.replace(R.id.frameLayoutUERegistro, passwordResetFragment, "FragmentLoginNuevaPassword");
                        transaction2.addToBackStack("FragmentLoginNuevaPassword");
                        transaction2.commit();
                    } catch (Exception e22) {
                        Log.e("UERegistro", e22.getMessage() + "\n" + e22.getLocalizedMessage());
                        UERegistroManager.getInstance().logout(registroActivity);
                    }
                }
                // Whatever the outcome, the launching intent's action is cleared to an empty
                // string, so a later read of that intent no longer sees the original action; the
                // type 0 branch leaves the intent untouched.
                if (registroActivity.getIntent() != null) {
                    registroActivity.getIntent().setAction("");
                    return;
                }
                return;
        }
    }
}
