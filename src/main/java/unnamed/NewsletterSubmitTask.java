/*
 * Background task that sends a user's newsletter choices to the registration server as a JSON PUT
 * of the stored token plus an integer array, and saves any token the server returns.
 * doInBackground needs exactly two strings, the user id and pipe-separated newsletter ids; any
 * other count yields emptyResponse(). onPostExecute runs on the UI thread. On status "OK" it
 * leaves the current screen through the fragment's activity. On "NOK" it shows the server's error.
 * In all other cases it shows a generic error dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsletterSubmitTask extends BaseRegistroTask
{
    /**
     * Must be set before an "OK" response arrives, since onPostExecute dereferences it without a
     * null check.
     */
    public NewsletterFragment fragment; // Específico de la suscripcion a las newsletters

    public NewsletterSubmitTask(RegistroActivity aActivity)
    {
        super(aActivity);
    }

    // Hacer el put hacia el servidor
    @Override
    public final Object doInBackground(Object... params)
    {
        // Callers must pass Strings to execute, otherwise this cast throws ClassCastException.
        String[] in = (String[]) params;
        Context aActivity = this.activity;
        ApiResponse toReturn = null;

        if (in.length == 2)
        {
            String userId = in[0];
            String newsletters = in[1];

            DataOutputStream dos = null;
            HttpURLConnection con = null;

            try
            {
                URL url;
                // The resource string is formatted with the user id to build the path under the
                // secure base URL.
                String urlString = RegistroUtils.getSecureBaseUrl() + aActivity.getString(R.string.url_put_datos_newsletters, userId);
                url = new URL(urlString);

                con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                con.setRequestMethod("PUT");
                con.setRequestProperty("Content-Type", "application/json");
                con.setDoOutput(true);
                con.setDoInput(true);
                con.connect();

                // Creamos el body de la llamada
                // Las newsletters vienen en un string separado por pipelines
                String[] arrayNewsletter = newsletters.split("\\|");
                // Example: "12|7||3" splits to "12", "7", "", "3". The empty piece is skipped,
                // giving [12,7,3]. A non-numeric piece makes parseInt throw NumberFormatException,
                // which the catch below does not cover.
                JSONArray dataNews = new JSONArray();

                for (String arrayString : arrayNewsletter)
                {
                    if (!TextUtils.isEmpty(arrayString))
                    {
                        dataNews.put(Integer.parseInt(arrayString));
                    }
                }

                JSONObject jsonData = new JSONObject();
                jsonData.put("token", UERegistroManager.getInstance().getToken(aActivity));
                jsonData.put("newsletters", dataNews);

                OutputStream os = con.getOutputStream();
                dos = new DataOutputStream(os);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                dos.write(jsonData.toString().getBytes());
                dos.flush();

                // For HTTP error statuses getInputStream throws IOException, so toReturn stays
                // null.
                InputStream is = con.getInputStream();
                ApiResponse jsonResponse = SdkUtils.parseResponseStream(is);

                if (jsonResponse.token != null)
                {
                    // The returned token replaces the stored one under the same key that other
                    // registration code reads from these preferences.
                    SharedPreferences.Editor editor = aActivity.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    editor.putString("pref_registro_token", jsonResponse.token);
                    editor.apply();

                    Log.v("UERegistro", "Token recibido");
                }
                else
                {
                    Log.e("UERegistro", "datos Usuarios newsletter No se ha recibido ningun token para estar logado...");
                }

                toReturn = jsonResponse;
            }
            catch (JSONException | IOException e)
            {
                // On failure toReturn stays null, and handleResponse receives null.
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            }
            finally
            {
                try
                {
                    if (dos != null)
                    {
                        // Closing the DataOutputStream also closes the connection's output stream
                        // it wraps.
                        dos.close();
                    }
                }
                catch (IOException e)
                {
                    ExceptionLogger.log(e, new StringBuilder(), "\n", "UERegistro");
                }

                if (con != null)
                {
                    con.disconnect();
                }
            }
        }
        else
        {
            // A wrong argument count skips the network call entirely.
            toReturn = emptyResponse();
        }

        return handleResponse(toReturn);
    }

    @Override
    public final void onPostExecute(Object result)
    {
        ApiResponse in = (ApiResponse) result;
        // finishTask runs before any result handling, whatever the outcome.
        super.finishTask();
        BaseActivity aActivity = this.activity;
        if (in != null && Objects.equals("OK", in.status))
        {
            Fragment fragmentReference = this.fragment;
            // The activity check matters because requireActivity throws IllegalStateException once
            // the fragment is detached.
            if (fragmentReference.getActivity () != null)
            {
                // When H() on the fragment manager is positive, U() is called; otherwise the whole
                // activity is finished.
                if (fragmentReference.requireActivity ().getSupportFragmentManager ().H () > 0)
                {
                    fragmentReference.requireActivity ().getSupportFragmentManager ().U ();
                }
                else
                {
                    fragmentReference.requireActivity ().finish ();
                }
            }
        }
        else
        {
            if (in != null && Objects.equals("NOK", in.status))
            {
                String errorDesc;
                ModalDialog errorModal;

                errorModal = new ModalDialog(aActivity);
                errorModal.setTitleText("Aviso de error");

                try
                {
                    // Both keys must exist in data. A missing key throws JSONException, which the
                    // broad catch swallows, and the modal is then shown with its title only.
                    errorDesc = in.data.getString("descripcion");
                    int innerCode = in.data.getInt("codigo");

                    ModalDialog.DismissListener listener;
                    // For code 401 the server's description is shown as it is, and dismissing the
                    // dialog triggers the activity's back action.
                    if (innerCode == 401)
                    {
                        listener = new ModalDialog.DismissListener()
                        {
                            @Override
                            public void onDismiss()
                            {
                                activity.onBackPressed();
                            }
                        };

                        errorModal.setOnDismissListener(listener);
                    }
                    else
                    {
                        if (TextUtils.isEmpty(errorDesc))
                        {
                            // Only codes other than 401 get this default text when the description
                            // is empty.
                            errorDesc = "Ha surgido un error desconocido, por favor, int\u00e9ntalo mas tarde.";
                        }
                    }

                    errorModal.setBodyText(errorDesc);
                }
                catch (Exception e)
                {
                    Log.e("UERegistro", "Error al parsear la respuesta de la edici\u00f3n de la password");
                }

                errorModal.show();
            }
            else
            {
                // Covers a null result as well as any status other than "OK" or "NOK".
                ModalDialog dialog = new ModalDialog(aActivity);
                dialog.setTitleText(aActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
                dialog.setBodyText(aActivity.getResources().getString(R.string.mensaje_error_generico));
                dialog.show();
            }

        }
    }
}
