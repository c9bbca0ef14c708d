package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * Sends the acceptance of the new legal conditions from the additional-data screen (its accept
 * button, ClickDispatcher2 kind 6), as RegistroActivity.irEnvioDatosAdicionalesLegalEnvio does for
 * the framework screen: the saved credentials are read off the main thread and the login is sent
 * again with aceptaUltimoLegal (performLogin with showEffects), whose reply goes on with the
 * additional data. Without saved credentials the screen shows its legal-update error.
 */
public final class AdditionalDataTask extends AsyncTask<String, Void, String[]> {
    public final RegistroActivity activity;
    public AdditionalDataFragment fragment;

    public AdditionalDataTask(RegistroActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String[] doInBackground(String... params) {
        SharedPreferences preferences = activity.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
        String email = preferences.getString("email", null);
        String pass = preferences.getString("pass", null);
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pass)) {
            return null;
        }
        return new String[]{email, pass};
    }

    @Override
    protected void onPostExecute(String[] credentials) {
        if (activity.isFinishing()) {
            return;
        }
        if (credentials != null) {
            activity.performLogin(credentials[0], credentials[1], null, true);
        } else if (fragment != null && fragment.newLegalBasesList != null) {
            fragment.newLegalBasesList.setTextError("Ha surgido un problema al actualizar las bases legales, por favor, inténtelo de nuevo.");
        } else {
            UtilUERegistro.showGenericError(activity);
        }
    }
}
