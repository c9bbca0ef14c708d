package unnamed;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import org.json.JSONObject;

/**
 * Answer to deleting one active session (RegistroActivity.executeRequest). The loading dialog
 * opened for the request is hidden first, then the callback gets the session and the parsed
 * answer; an error reaches it as a null answer. The framework's DeleteSessionSuccessListener
 * does the same for UERegistroActivity.
 */
public final class SessionDeleteCallback implements ConnectionsResponseJSONInterface {
    public final RegistroActivity activity;
    public final ResultCallback callback;
    public final ActiveSessionUi session;

    public SessionDeleteCallback(RegistroActivity activity, ResultCallback callback, ActiveSessionUi session) {
        this.activity = activity;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.hideLoading();
        if (callback != null) {
            callback.onResult(session, SdkUtils.parseResponseJson(response));
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        if (callback != null) {
            callback.onResult(session, null);
        }
    }
}
