/*
 * Shows the account password-editing screen. It inflates a layout with current and new password
 * inputs and a main button, and sets the toolbar title each time the fragment resumes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

public class ChangePasswordFragment extends RegistroFragment {
    public UEEditPasswordLayout currentPasswordInput;
    public UEEditPasswordLayout newPasswordInput;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Both inputs are stored on the fragment, and the fragment itself is handed to the main
        // button's PasswordClickListener.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_mi_cuenta_datos_cuenta_password, viewGroup, false);
        this.currentPasswordInput = (UEEditPasswordLayout) viewInflate.findViewById(R.id.input_password_registro_unico);
        this.newPasswordInput = (UEEditPasswordLayout) viewInflate.findViewById(R.id.input_password_registro_unico_nueva);
        ((Button) viewInflate.findViewById(R.id.boton_principal_registro_unico)).setOnClickListener(new PasswordClickListener(this, 0));
        return viewInflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without an attached activity the title is left untouched.
        if (getActivity() != null) {
            // A missing context, or the mi_cuenta_customized flag being false, gives the plain
            // title. Otherwise the title uses the account toolbar background, text and back-button
            // colors.
            if (getContext() == null || !getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyTitle("Editar contraseña");
                return;
            }
            String str = "Editar contraseña";
            int i2 = R.color.mi_cuenta_toolbar_bg;
            int i3 = R.color.mi_cuenta_toolbar_text;
            applyStyledTitle(str, i2, i3, R.color.mi_cuenta_toolbar_back_button, false);
        }
    }
}
