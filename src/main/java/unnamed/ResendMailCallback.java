package unnamed;

import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import org.json.JSONObject;

/**
 * Answer to the activation-mail resend request of a RegisterMailSendFragment. Only a success
 * returns the resend link to its idle state; an error shows the generic error.
 */
public final class ResendMailCallback implements ConnectionsResponseJSONInterface {
    public final RegisterMailSendFragment fragment;

    public ResendMailCallback(RegisterMailSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (this.fragment.isAdded())
            this.fragment.updateResendState(false);
    }

    @Override
    public void onError(String error) {
        ApiUrlProvider.showGenericError(this.fragment.getContext());
    }
}
