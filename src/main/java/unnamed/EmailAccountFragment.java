/*
 * Account screen for the email login details. It inflates the layout, keeps the email and password
 * inputs in public fields, and routes the main button's clicks to ClickActionListener2 kind 0 with
 * this fragment. onResume sets the toolbar title each time the screen is shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

public class EmailAccountFragment extends RegistroFragment {
    /*
        fields
     */
    public UEEditMailLayout emailLayout;
    public UEEditPasswordLayout passwordLayout;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_mi_cuenta_datos_cuenta_email, container, false);

        emailLayout = v.findViewById(R.id.input_mail_registro_unico);
        passwordLayout = v.findViewById(R.id.input_password_registro_unico);

        /*
            init button to perform actions
         */
        final Button btnLogin = v.findViewById(R.id.boton_principal_registro_unico);
        btnLogin.setOnClickListener(new ClickActionListener2(0, this));

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Title changes are skipped when no activity is attached.
        if(getActivity() != null) {
            // The mi_cuenta_customized boolean resource picks the styled title with toolbar
            // background, text and back-button colours. Otherwise, or with no context, the plain
            // title is used.
            if(getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyStyledTitle(getString(R.string.ue_datos_acceso_mail),
                        R.color.mi_cuenta_toolbar_bg,
                        R.color.mi_cuenta_toolbar_text,
                        R.color.mi_cuenta_toolbar_back_button,
                        false);
            } else {
                applyTitle(getString(R.string.ue_datos_acceso_mail));
            }
        }
    }
}
