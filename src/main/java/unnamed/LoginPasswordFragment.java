package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gi.elmundo.main.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Login step of a registered user: the email chosen before (read-only) and the password. It is
 * shown under the tag "FragmentTabLoginPassword", where RegistroActivity looks for it to show
 * login errors.
 */
public class LoginPasswordFragment extends LoginFragment {
    public TextView emailText;
    public UEEditPasswordLayout passwordLayout;
    public Button remindPasswordButton;
    public Button loginButton;

    /**
     * From the "datosAdicionales" argument; false when the key is missing.
     */
    public boolean requirePhone = false;

    public static LoginPasswordFragment newInstance(String mailUser, boolean requirePhone) {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        Bundle args = new Bundle();
        args.putString("mailUser", mailUser);
        args.putBoolean("datosAdicionales", requirePhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_login_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailText = view.findViewById(R.id.ue_login__lb__email);
        passwordLayout = view.findViewById(R.id.ue_login__et__password);
        remindPasswordButton = view.findViewById(R.id.ue_login__btn__remind_pass);
        loginButton = view.findViewById(R.id.ue_login__btn__next);

        Bundle args = getArguments();
        // The label keeps its layout text when the key is absent.
        if (args != null && args.containsKey("mailUser")) {
            emailText.setText(args.getString("mailUser"));
        }
        if (args != null && args.containsKey("datosAdicionales")) {
            requirePhone = args.getBoolean("datosAdicionales", false);
        }

        if (loginButton != null) {
            loginButton.setOnClickListener(button -> {
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(button);
                login();
            });
        }
        if (passwordLayout != null) {
            // Done on the keyboard hides it and logs in; other actions keep their default handling.
            passwordLayout.setOnKeyboardBtnClick(EditorInfo.IME_ACTION_DONE, (textView, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    passwordLayout.hideKeyboard(view);
                    login();
                    return true;
                }
                return false;
            });
        }
        // Remind password opens the recovery step with the email filled in.
        if (remindPasswordButton != null) {
            remindPasswordButton.setOnClickListener(new ViewClickDispatcher(9, this));
        }
        // Tapping the email block goes back to the email step.
        View emailContainer = view.findViewById(R.id.ue_login__container__data_email);
        if (emailContainer != null) {
            emailContainer.setOnClickListener(v -> getParentFragmentManager().popBackStackImmediate());
        }

        TextInputLayout textInputLayout = passwordLayout != null ? passwordLayout.findViewById(R.id.ue_text_input_layout) : null;
        if (textInputLayout != null) {
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
            textInputLayout.setErrorIconDrawable(ContextCompat.getDrawable(textInputLayout.getContext(), R.drawable.ic_error));
            // The error icon clears the typed password and the error.
            textInputLayout.setErrorIconOnClickListener(new ViewClickHandler(14, this));
        }
    }

    /**
     * The password is sent unchecked, as "" when the field is unavailable.
     */
    public void login() {
        if (getActivity() instanceof RegistroActivity) {
            String password = passwordLayout != null ? passwordLayout.getText() : null;
            ((RegistroActivity) getActivity()).loginWithCredentials(String.valueOf(emailText != null ? emailText.getText() : null),
                    password != null ? password : "", "", false);
        }
    }

    /**
     * A null or empty message clears the error instead of showing an empty one.
     */
    public void showLoginError(String message) {
        if (passwordLayout == null) {
            return;
        }
        if (message == null || message.isEmpty()) {
            passwordLayout.clearError();
        } else {
            passwordLayout.setError(message);
        }
    }
}
