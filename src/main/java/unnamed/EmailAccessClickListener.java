/*
 * Handles a click by showing a new EmailAccountFragment through the given fragment under a fixed
 * tag, but only when showDialog is true. Otherwise clicks do nothing.
 */
package unnamed;

import android.view.View;

public final class EmailAccessClickListener implements View.OnClickListener {
    public final AccessDataFragment fragment;
    public final boolean showDialog;

    public EmailAccessClickListener(AccessDataFragment fragment, boolean showDialog) {
        this.fragment = fragment;
        this.showDialog = showDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.showDialog) {
            // A fresh fragment instance is created for every click.
            EmailAccountFragment emailAccountFragment = new EmailAccountFragment();
            this.fragment.showFragment(emailAccountFragment, "FragmentMiCuentaDatosAccesoEmail");
        }
    }
}
