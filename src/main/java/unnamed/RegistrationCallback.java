/*
 * Handles a registration activity's server responses and decides text direction. onError hides the
 * loading indicator and shows either the invalid-user dialog (status NOK, code 192) or a generic
 * error modal. onSuccess passes the response to a MultiTypeHandler4 built with code 13 and this
 * callback. showDialog is what displays the sessions screen. The target is always cast to
 * RegistroActivity. The single boolean flag serves both as isRtl's fallback direction and as the
 * flag passed to replaceFragment.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class RegistrationCallback implements ResultCallback8, SessionDialogListener {
    /**
     * Serves both as isRtl's answer when the text gives no direction and as the third argument to
     * replaceFragment in showDialog.
     */
    public final boolean defaultIsRtl;
    public final Object target;

    public boolean defaultIsRtl() {
        return this.defaultIsRtl;
    }

    // Direction of the first strongly directional character: 0 right-to-left, 1 left-to-right, 2 not yet known
    public boolean isRtl(int length, CharSequence text) {
        // Requires non-null text and 0 <= length <= text.length(). Otherwise it reports invalid
        // arguments and returns false rather than the default.
        if (text != null && length >= 0 && text.length() - length >= 0) {
            if (this.target == null) {
                return this.defaultIsRtl();
            }
            int state = 2;
            // Stops at the first strongly directional character among the first length characters.
            // For example, "12 abc" passes digits and a space with state 2, then 'a' sets state 1,
            // so the result is false.
            for (int index = 0; index < length && state == 2; index++) {
                switch (Character.getDirectionality(text.charAt(index))) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        state = 1;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        state = 0;
                        break;
                    default:
                        state = 2;
                        break;
                }
            }
            if (state == 0) {
                return true;
            }
            if (state == 1) {
                return false;
            }
            // No strong character was found, for example in empty or digits-only text, so the
            // fixed default decides.
            return this.defaultIsRtl();
        }
        Log2.reportInvalidArguments();
        return false;
    }

    @Override
    public void onError(String response) {
        RegistroActivity registroActivity = (RegistroActivity) this.target;
        registroActivity.hideLoading();
        ApiResponse basicMessage = SdkUtils.parseResponse(response);
        // Only a parsed response with status NOK and code 192 gets the invalid-user dialog. A null
        // parse result falls to the generic error.
        if (basicMessage != null && TextUtils.equals(basicMessage.status, "NOK") && basicMessage.code == 192) {
            UERegistroManager.getInstance().showInvalidUserDialog(registroActivity);
        } else {
            ModalDialog modalDialog = new ModalDialog(registroActivity);
            modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
            modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
            modalDialog.show();
        }
    }

    @Override
    public void onSuccess(String response) {
        new MultiTypeHandler4(13, this).launchRequest(response);
    }

    /**
     * The parsed sessions answer: the devices list (ManageDevicesFragment) shows its sessions. With
     * defaultIsRtl (loadSessions' commit) it replaces the screen without going on the back stack.
     */
    @Override
    public void showDialog(Object session) {
        RegistroActivity registroActivity = (RegistroActivity) this.target;
        registroActivity.hideLoading();
        ManageDevicesFragment fragment = new ManageDevicesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_SESSION_DATA", (UserSession) session);
        fragment.setArguments(bundle);
        registroActivity.replaceFragment(fragment, "FragmentMiCuentaSessions", this.defaultIsRtl);
        registroActivity.updateMenuVisibility(fragment);
    }

    /**
     * The activity must be a RegistroActivity, because onError and showDialog cast the target back
     * to it.
     */
    public RegistrationCallback(RegistroActivity registroActivity, boolean defaultIsRtl) {
        this.target = registroActivity;
        this.defaultIsRtl = defaultIsRtl;
    }
}
