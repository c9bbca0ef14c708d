/*
 * Builds the account deactivation screen. onCreateView inflates the layout, puts the portal name
 * into the title text and keeps the password input in a field. It also hooks the main button to a
 * ClickDispatcher3 that is given this fragment. On each resume, while the fragment is attached to
 * an activity, it sets the toolbar title, either plainly or with the account-section colors.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;

public class AccountDeactivationFragment extends RegistroFragment {
    /**
     * Public and kept as a field, unlike the other views, so it is reachable after onCreateView
     * returns.
     */
    public UEEditPasswordLayout passwordInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mi_cuenta_baja_desactivacion_portal, container, false);
        TextView tv_titulo = (UETextViewLayout) view.findViewById(R.id.texto_titulo_desactivar);
        this.passwordInput = (UEEditPasswordLayout) view.findViewById(R.id.input_password_registro_unico);
        Button buttonDesactivar = (Button) view.findViewById(R.id.boton_principal_registro_unico);
        // The portal name from ApiUrlProvider fills the placeholder of the formatted
        // deregistration string.
        tv_titulo.setText(getString(R.string.user_deregistration_marca_text, new Object[]{ApiUrlProvider.getPortalName()}));
        buttonDesactivar.setOnClickListener(new ClickDispatcher3(2, this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no activity the toolbar title is left untouched.
        if (getActivity() != null) {
            String title = "Desactivación";
            // A missing context or a false mi_cuenta_customized flag falls back to the plain
            // title; only when the flag is true are the account toolbar colors applied, with false
            // as the last argument.
            if (getContext() == null || !getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyTitle(title);
                return;
            }
            int backButtonColor = R.color.mi_cuenta_toolbar_back_button;
            applyStyledTitle(title, R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, backButtonColor, false);
        }
    }
}
