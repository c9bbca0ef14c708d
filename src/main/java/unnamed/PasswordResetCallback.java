package unnamed;

import android.util.Log;

import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import org.json.JSONObject;

/**
 * Answer to the new-password request of a PasswordResetFragment. The token and jwt of a parsed
 * answer are stored before the status is checked. Status "OK" is confirmed in a dialog whose
 * dismissal clears the back stack; any other answer goes to the fragment's onResetEnd.
 */
public final class PasswordResetCallback implements ConnectionsResponseJSONInterface {
    public final PasswordResetFragment fragment;

    public PasswordResetCallback(PasswordResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        PasswordResetFragment passwordResetFragment = this.fragment;
        passwordResetFragment.dismissDialog();
        ApiResponse apiResponse = SdkUtils.parseResponse(response.toString());
        // An unparseable answer is shown as the generic error.
        if (apiResponse == null) {
            passwordResetFragment.onResetEnd(null);
            return;
        }
        if (apiResponse.token != null) {
            UERegistroManager.saveToken(passwordResetFragment.getContext(), apiResponse.token);
            Log.v("UERegistro", "Token recibido");
        } else {
            Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
        }
        if (apiResponse.jwt != null) {
            UERegistroManager.saveJwt(passwordResetFragment.getContext(), apiResponse.jwt);
        }
        if (!"OK".equals(apiResponse.status)) {
            passwordResetFragment.onResetEnd(apiResponse);
            return;
        }
        Log.v("UERegistro", "Password restablecida correctamente");
        UEDialogModal modalDialog = new UEDialogModal(passwordResetFragment.getContext());
        modalDialog.setTextTitle("Contraseña guardada");
        modalDialog.setText("Tu nueva contraseña ha sido guardada correctamente.");
        modalDialog.setOnDismissListener(dialogInterface -> {
            // popBackStack only queues the pop, so the count does not change during the loop: one
            // pop per entry clears the whole back stack.
            androidx.fragment.app.FragmentManager fragmentManager = passwordResetFragment.getActivity().getSupportFragmentManager();
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        });
        modalDialog.show();
    }

    @Override
    public void onError(String error) {
        // Network failures show the generic error and leave the password field unmarked.
        this.fragment.dismissDialog();
        ApiUrlProvider.showGenericError(this.fragment.getContext());
    }
}
