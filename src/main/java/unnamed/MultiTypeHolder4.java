package unnamed;

import com.android.volley.VolleyError;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared listener; kind selects the role and the type held in target. Kind 28 (AppHelpers
 * .registerPushToken) gets the private push server's answer to a device registration; target is
 * the MultiTypeHandler3 holding the context (extra) and the token (value).
 */
public final class MultiTypeHolder4 implements ConnectionsResponseJSONInterface, LoadListener, ResultCallback12 {
    public final int kind;
    public final Object target;

    public MultiTypeHolder4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 28: "OK" stores the token and subscribes the device (ServiceConfig3.onRegistrationResponse). */
    @Override
    public void onSuccess(JSONObject response) {
        new ServiceConfig3(28, this.target).onRegistrationResponse(response);
    }

    /** The same answer as text; text that is not a JSON object is dropped. */
    @Override
    public void onSuccess(String result) {
        try {
            onSuccess(new JSONObject(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // As for the token update (MultiTypeHandler2 kind 26 -> DataCallback -1), a request that
    // fails changes nothing: the token is not stored, so the next start registers again.
    @Override
    public void onError(String error) {
    }

    @Override
    public void onFailure2(VolleyError actionCallback) {
    }

    /** Kind 10: the image of a section link cell (target) loaded, so it is shown. */
    @Override
    public void onSuccess() {
        ((android.widget.ImageView) this.target).setVisibility(android.view.View.VISIBLE);
    }

    /** Kind 10: the image failed to load, so it is hidden rather than left as an empty slot. */
    @Override
    public void onCancel() {
        ((android.widget.ImageView) this.target).setVisibility(android.view.View.GONE);
    }
}
