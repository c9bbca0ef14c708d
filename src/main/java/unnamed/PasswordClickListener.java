package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Click listener of ChangePasswordFragment; kind 0 is its save button (named twin: the save click of
 * framework FragmentMiCuentaDatosAccesoPassword). Both errors are cleared on every tap, the checks
 * stop at the first failure, and a valid form asks RegistroActivity to change the password (outside
 * RegistroActivity a valid form does nothing).
 */
public final class PasswordClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;
    public final int kind;

    public PasswordClickListener(ChangePasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ChangePasswordFragment fragment = this.fragment;
        String password = fragment.currentPasswordInput.getText();
        String newPassword = fragment.newPasswordInput.getText();
        fragment.currentPasswordInput.removeError();
        fragment.newPasswordInput.removeError();
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(newPassword)) {
            fragment.currentPasswordInput.setError("Por favor, completa los datos para continuar");
        } else if (TextUtils.isEmpty(password)) {
            fragment.currentPasswordInput.setError("Por favor, introduce tu contraseña para continuar");
        } else if (TextUtils.isEmpty(newPassword)) {
            fragment.newPasswordInput.setError("Por favor, introduce tu nueva contraseña para continuar");
        } else if (newPassword.length() < 8) {
            fragment.newPasswordInput.setError("La contraseña debe tener al menos 8 caracteres");
        } else if (fragment.getActivity() instanceof RegistroActivity) {
            ((RegistroActivity) fragment.getActivity()).irMiCuentaDatosAccesoPasswordEditar(password, newPassword);
        }
    }
}
