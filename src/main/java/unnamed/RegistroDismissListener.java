/*
 * When the registration dialog is dismissed, builds a result Intent and finishes the activity with
 * it. The portal code is put first; the csp and additional data are added only when the activity
 * has a csp and the response data carries codigo 193.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import org.json.JSONObject;

public final class RegistroDismissListener implements DialogInterface.OnDismissListener {

    public final RegistroActivity activity;
    public final JSONObject additionalData;
    public final ApiResponse result;
    public final boolean resultOk;

    public RegistroDismissListener(RegistroActivity newActivity, ApiResponse newResult, JSONObject newAdditionalData,
                                   boolean newResultOk) {
        this.activity = newActivity;
        this.result = newResult;
        this.additionalData = newAdditionalData;
        this.resultOk = newResultOk;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RegistroActivity activity = this.activity;
        ApiResponse result = this.result;
        JSONObject additionalData = this.additionalData;
        boolean resultOk = this.resultOk;

        int defaultFlag = RegistroActivity.DEFAULT_FLAG;
        Intent data = new Intent();
        try {
            data.putExtra("extra_registro_codigo_portal", activity.portalCode);
            // Without a csp the activity finishes with only the portal code.
            if (activity.csp == null) {
                activity.finishWithResult(resultOk, null, data);
                return;
            }
            JSONObject jSONObject = result.data;
            // optInt gives 0 for a missing or non-numeric codigo, so such responses also take this
            // early path.
            if (jSONObject == null || jSONObject.optInt("codigo") != 193) {
                activity.finishWithResult(resultOk, null, data);
                return;
            }
            data.putExtra("extra_registro_csp", activity.csp);
            if (additionalData != null && !TextUtils.isEmpty(additionalData.toString())) {
                data.putExtra("datosAdicionales", additionalData.toString());
            }
            // Only on this path is the additional data passed to finishWithResult as well as put
            // in the Intent as a string.
            activity.finishWithResult(resultOk, additionalData, data);
        } catch (Exception e) {
            Log.e("ExampleRegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            activity.finishWithResult(resultOk, null, data);
        }
    }
}
