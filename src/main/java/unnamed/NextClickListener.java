package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Kind 0: the buttons of ComentariosDetailActivity, told apart by view id: publish sends the
 * comment's text (option 1, answered with the captcha step), send sends the captcha typed (option
 * 2), cancel leaves the captcha step for the comment form, register opens the login screen and
 * "another captcha" asks for the captcha again by sending the comment once more.
 * Kind 2: confirm button of DeactivateAccountDialogFragment: asks RegistroActivity to deactivate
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
        if (this.kind == 0) {
            ComentariosDetailActivity activity = (ComentariosDetailActivity) this.target;
            int id = view.getId();
            if (id == R.id.publishButton || id == R.id.captcha_otro_tv) {
                activity.sendComment(1, activity.commentEditText.getText().toString(), null);
            } else if (id == R.id.sendButton) {
                activity.captchaProgress.setVisibility(View.VISIBLE);
                activity.sendComment(2, null, activity.captchaEditText.getText().toString());
            } else if (id == R.id.cancelButton) {
                activity.captchaView.setVisibility(View.GONE);
                activity.commentView.setVisibility(View.VISIBLE);
            } else if (id == R.id.registerButton) {
                activity.openRegisterActivity();
            }
            return;
        }
        DeactivateAccountDialogFragment dialog = (DeactivateAccountDialogFragment) this.target;
        ((RegistroActivity) dialog.getActivity()).irMiCuentaBajaDesactivacionPortalAccion(dialog.accountEmail);
        dialog.dismiss();
    }
}
