package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import org.json.JSONObject;

/**
 * Shared listener object; kind selects the role an instance plays and the types held in first and
 * second. Kind 16 is the reply of the registration request sent once the email check passed: first
 * is the RegisterFragment, second the registered email.
 */
public class ComponentBuilder implements ConnectionsResponseJSONInterface {
    public final int kind;
    public Object first;
    public Object second;
    // Kind 28: the reply of an RTSP DESCRIBE, its headers and its parsed session description.
    public Object headers;
    public Object sessionDescription;

    public ComponentBuilder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        if (kind == 28) {
            this.headers = first;
            this.sessionDescription = second;
        }
    }

    /**
     * The boolean only selects this overload and is never read.
     */
    public ComponentBuilder(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * A token is required: without one the generic error shows even for an "OK" status. The token
     * and a non-empty JWT are saved before the status is checked; "OK" opens the screen telling
     * that the activation email was sent, any other status puts the error on the password field.
     */
    @Override
    public void onSuccess(JSONObject json) {
        RegisterFragment fragment = (RegisterFragment) this.first;
        String email = (String) this.second;
        DialogFragment loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ApiResponse response = SdkUtils.parseResponse(json.toString());
        if (response == null || response.token == null) {
            ApiUrlProvider.showGenericError(fragment.getContext());
            Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
            return;
        }
        UERegistroManager.saveToken(fragment.getContext(), response.token);
        Log.v("UERegistro", "Token recibido");
        if (response.jwt != null && response.jwt.length() > 0) {
            UERegistroManager.saveJwt(fragment.getContext(), response.jwt);
            Log.v("UERegistro", "JWT recibido");
        }
        if ("OK".equals(response.status)) {
            showMailSent(fragment, email);
        } else {
            showRegisterError(fragment, response);
        }
    }

    @Override
    public void onError(String error) {
        RegisterFragment fragment = (RegisterFragment) this.first;
        DialogFragment loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ApiUrlProvider.showGenericError(fragment.getContext());
    }

    /**
     * The registered email goes on the activity intent as well as to the next screen, which
     * replaces the form and is added to the back stack, so back returns to the form.
     */
    private static void showMailSent(RegisterFragment fragment, String email) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent != null) {
            if (fragment.fromCreateAccount) {
                intent.putExtra("RETURN_APP", false);
            }
            intent.putExtra("EMAIL_USER_RECIEN_GISTRADO", email);
        }
        RegisterMailSendFragment.fromLogin = false;
        RegisterMailSendFragment.fromRegister = fragment.fromViewItemClick;
        RegisterMailSendFragment mailSent = new RegisterMailSendFragment();
        Bundle arguments = new Bundle();
        arguments.putString("mailUser", email);
        mailSent.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.frameLayoutUERegistro, mailSent, "FragmentRegisterEmailSend")
                .addToBackStack("FragmentRegisterEmailSend")
                .commit();
    }

    /**
     * "ERR" or a reply without "codigo" shows the generic error. Codes 1, 41 and 176 use the
     * server's description when there is one; any other code shows it (or the code) inside
     * invalid_data_detail.
     */
    private static void showRegisterError(RegisterFragment fragment, ApiResponse response) {
        JSONObject data = response.data;
        if ("ERR".equals(response.status) || data == null || !data.has("codigo")) {
            ApiUrlProvider.showGenericError(fragment.getContext());
            return;
        }
        int errorCode = data.optInt("codigo");
        switch (errorCode) {
            case 1:
                fragment.setPasswordError(data.optString("descripcion", fragment.getString(R.string.data_input_error)));
                return;
            case 41:
                fragment.setPasswordError(data.optString("descripcion", fragment.getString(R.string.user_is_unsubscribed)));
                return;
            case 176:
                fragment.setPasswordError(data.optString("descripcion", fragment.getString(R.string.user_already_exist)));
                return;
            default:
                fragment.setPasswordError(fragment.getString(R.string.invalid_data_detail, data.optString("descripcion", String.valueOf(errorCode))));
                return;
        }
    }
}
