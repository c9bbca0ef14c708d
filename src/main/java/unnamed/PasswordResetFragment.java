/*
 * Screen for choosing a new password. onCreateView inflates the form, reads nil, token and
 * usuarioAntiguo from the arguments and wires the main button to ViewClickHandler. onResetEnd
 * turns the reset response into either a message under the password field or a generic error.
 * showError is the one place that sets or clears that field message, and onResume sets the screen
 * title.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

import org.json.JSONObject;

public class PasswordResetFragment extends RegistroFragment {

    public UEEditPasswordLayout passwordLayout;

    public String nil;

    public String token;

    public boolean usuarioAntiguo;

    public final void showError(String message) {
        // A null or empty message clears the field error instead of setting an empty one.
        if (TextUtils.isEmpty(message)) {
            this.passwordLayout.clearError();
        } else {
            this.passwordLayout.setError(message);
        }
    }

    public final void onResetEnd(ApiResponse apiResponse) {
        String string;
        // An ERR status takes precedence over any codigo in the data.
        if (apiResponse != null && "ERR".equals(apiResponse.status)) {
            ApiUrlProvider.showGenericError(getContext());
            return;
        }
        if (apiResponse != null) {
            JSONObject jSONObject = apiResponse.data;
            if (jSONObject != null && jSONObject.has("codigo")) {
                int optInt = apiResponse.data.optInt("codigo");
                // Each known code maps to its own field message; for example, codigo 12 shows the
                // expired-data message. A codigo other than 1, 3, 12, 14, 37 and 134 returns with
                // nothing shown.
                if (optInt != 1) {
                    if (optInt != 3) {
                        if (optInt != 12) {
                            if (optInt != 14) {
                                if (optInt != 37) {
                                    if (optInt != 134) {
                                        return;
                                    }
                                    string = "No existe el usuario para restablecer la clave..";
                                } else {
                                    string = "No se ha podido llevar a cabo el restablecimiento de tu clave.";
                                }
                            } else {
                                string = "No se ha podido restablecer tu nueva clave.";
                            }
                        } else {
                            string = "Los datos para el restablecimiento han caducado.";
                        }
                    } else {
                        string = "Los datos de recuperación no son válidos.";
                    }
                } else {
                    string = "No se han validado los datos correctamente.";
                }
                showError(string);
                return;
            }
        }
        // Reached for a null response, or for data that is null or has no codigo.
        ApiUrlProvider.showGenericError(getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_login_nueva_password, viewGroup, false);
        this.passwordLayout = (UEEditPasswordLayout) inflate.findViewById(R.id.input_password_registro_unico);
        Button button = (Button) inflate.findViewById(R.id.boton_principal_registro_unico);
        // Without arguments, nil and token stay null and usuarioAntiguo stays false.
        if (getArguments() != null) {
            this.nil = getArguments().getString("nil");
            this.token = getArguments().getString("token");
            this.usuarioAntiguo = getArguments().getBoolean("usuarioAntiguo");
        }
        button.setOnClickListener(new ViewClickHandler(10, this));
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title is applied only while the fragment is attached to an activity.
        if (getActivity() != null) {
            applyTitle("Nueva contraseña");
        }
    }
}
