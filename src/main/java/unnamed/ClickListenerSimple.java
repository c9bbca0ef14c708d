/*
 * One click listener shared by three screens, chosen by the action code. Code 0 validates the
 * email form of an EmailAccountFragment and opens DisableEmailDialog with the entered credentials.
 * Code 1 dismisses that dialog, and any other code calls onPrevious on a NewsListAdapter's
 * listener. The arg object must match the type that code expects, or the cast throws.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;

public final class ClickListenerSimple implements View.OnClickListener {

    public final int action;
    public final Object arg;

    public ClickListenerSimple(int i, Object obj) {
        this.action = i;
        this.arg = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {

            case 0:
                EmailAccountFragment fragment = (EmailAccountFragment) this.arg;

                String email = fragment.emailLayout.getText();
                String password = fragment.passwordLayout.getText();

                fragment.passwordLayout.a();
                fragment.emailLayout.a();

                String mail = fragment.emailLayout.getText();
                // Valid means the email pattern matches and the text is at most 60 characters
                // long, so a matching 61-character address still fails.
                boolean valid = Patterns.EMAIL_ADDRESS.matcher(mail).matches() && mail.length() <= 60;

                UEEditMailLayout emailLayout = fragment.emailLayout;
                if (!valid) {
                    emailLayout.setError("Dirección de correo no válida");
                } else {
                    emailLayout.a();
                }

                // The dialog opens only with a valid email and a non-empty password. An invalid
                // email with a non-empty password shows only the email error, while an empty
                // password always gets its own error.
                if ((!valid) || TextUtils.isEmpty(password)) {
                    if (TextUtils.isEmpty(password)) {
                        fragment.passwordLayout.setError("Por favor, introduce tu contraseña");
                    }
                } else {
                    DisableEmailDialog dialog = new DisableEmailDialog();
                    dialog.email = email;
                    dialog.password = password;
                    dialog.show(fragment.getActivity().getSupportFragmentManager(), "Desactivar correo electrónico");
                }

                return;

            case 1:
                ((DisableEmailDialog) this.arg).dismiss();
                return;

            default:
                ((NewsListAdapter) this.arg).listener.onPrevious();
                return;
        }
    }
}
