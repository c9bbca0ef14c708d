/*
 * Builds the account deactivation screen. onCreateView inflates the layout, keeps the password
 * field in passwordLayout and wires the main button to a ClickHandler3 built with 1 and this
 * fragment. onResume sets the toolbar title.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

public class AccountDeactivationFragment2 extends RegistroFragment {
    public UEEditPasswordLayout passwordLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mi_cuenta_baja_desactivacion_telvaro, container, false);
        this.passwordLayout = (UEEditPasswordLayout) inflate.findViewById(R.id.input_password_registro_unico);
        ((Button) inflate.findViewById(R.id.boton_principal_registro_unico)).setOnClickListener(new ClickHandler3(1, this));
        return inflate;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The title is set only while attached to an activity. The styled toolbar colours are used
        // only when a context exists and the mi_cuenta_customized boolean resource is true;
        // otherwise the plain title is applied.
        if (getActivity() != null) {
            if (getContext() == null || !getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyTitle(getString(R.string.ue_reg_baja));
            } else {
                applyStyledTitle(getString(R.string.ue_reg_baja), R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button, false);
            }
        }
    }
}
