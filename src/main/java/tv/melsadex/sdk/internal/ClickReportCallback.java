/*
 * OkHttp callback for an organic click report. Network failures and non-2xx responses are sent to
 * OBErrorReporting, and a success is only logged. For any response the body is closed when
 * present, which frees the connection.
 */
package tv.melsadex.sdk.internal;

import android.util.Log;

import com.fentario.OBSDK.Errors.OBErrorReporting;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ClickReportCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        OBErrorReporting.getInstance().reportErrorToServer("Error in handleOrganicClick:", e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            OBErrorReporting.getInstance().reportErrorToServer("Error in handleOrganicClick unexpected response code: " + response.code());
        } else {
            Log.i("OBSDK", "Success - reported click event on rec");
        }
        if (response.body() != null) {
            response.body().close();
        }
    }

    public ClickReportCallback() {
    }
}
