/*
 * Opens a new ChangePasswordFragment dialog through the account fragment, tagged
 * FragmentMiCuentaDatosAccesoPassword, only when built with requiresPassword true; otherwise
 * clicks do nothing.
 */
package unnamed;

import android.view.View;

public final class PasswordDialogClickListener implements View.OnClickListener {
    public final AccountAccessFragment accountFragment;
    public final boolean requiresPassword;

    public PasswordDialogClickListener(AccountAccessFragment accountFragment, boolean requiresPassword) {
        this.accountFragment = accountFragment;
        this.requiresPassword = requiresPassword;
    }

    @Override
    public final void onClick(View view) {
        if (requiresPassword) {
            ChangePasswordFragment fragment = new ChangePasswordFragment();
            accountFragment.showDialog(fragment, "FragmentMiCuentaDatosAccesoPassword");
        }
    }
}
