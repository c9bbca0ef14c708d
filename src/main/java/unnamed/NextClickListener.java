package unnamed;

import android.view.View;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Confirm button of DeactivateAccountDialogFragment (kind 2): asks RegistroActivity to deactivate
 * the account with the password the user typed (kept in the dialog's accountEmail field), then
 * closes the dialog. The dialog must be shown from RegistroActivity.
 */
public final class NextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NextClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        DeactivateAccountDialogFragment dialog = (DeactivateAccountDialogFragment) this.target;
        ((RegistroActivity) dialog.getActivity()).irMiCuentaBajaDesactivacionPortalAccion(dialog.accountEmail);
        dialog.dismiss();
    }
}
