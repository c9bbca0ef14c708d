package unnamed;

import android.os.AsyncTask;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Base of the requests the registration screens send: the activity's loading dialog is shown
 * while a request runs, and every request ends with a response, an error one when the request got
 * none.
 */
public abstract class BaseRegistroTask extends AsyncTask<Object, Void, Object> {
    public final RegistroActivity activity;

    public BaseRegistroTask(RegistroActivity activity) {
        this.activity = activity;
    }

    /**
     * The response of a request called with other parameters than it expects: status NOK and
     * code -1.
     */
    public static ApiResponse defaultResponse() {
        return ApiUrlProvider.buildInvalidParamsResponse();
    }

    /**
     * The request's response, or, when it got none, the error response that tells a server error
     * (-2) from a missing connection (-3).
     */
    public final ApiResponse handleResponse(ApiResponse response) {
        if (response != null) {
            return response;
        }
        return ApiUrlProvider.buildNoConnectionResponse(this.activity);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.activity.showLoading();
    }

    /**
     * Hides the loading dialog; each request calls it first when its response arrives.
     */
    public final void finishTask() {
        this.activity.hideLoading();
    }
}
