/*
 * One click listener shared by several screens, where classId picks the behaviour and instance is
 * the object that behaviour acts on. Id 0 routes alert dialog button clicks, 2 checks the account
 * deactivation input, 4 dismisses a cancel-account dialog, and 5 resets a voice chat screen. Any
 * other id is handled as a help view whose presenter is stopped.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.gi.elmundo.main.R;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value other than 0, 2, 4 or 5 falls to the default
     * branch.
     */
    public final int classId;
    /**
     * Must be of the type the chosen branch casts it to, or onClick throws ClassCastException.
     */
    public final Object instance;

    public ClickDispatcher3(int i, Object obj) {
        this.classId = i;
        this.instance = obj;
    }

    @Override
    public final void onClick(View button) {
        Message msg;
        int i = this.classId;
        Object obj = this.instance;
        switch (i) {
            case 0:
                AlertController dialogController = (AlertController) obj;
                // Each stored message is copied with Message.obtain before sending, so the stored
                // template stays available for later clicks; a button with no stored message
                // leaves msg null and nothing is sent.
                if (button == dialogController.positiveButton && (msg = dialogController.positiveMessage) != null) {
                    msg = Message.obtain(msg);
                } else if (button == dialogController.negativeButton && (msg = dialogController.negativeMessage) != null) {
                    msg = Message.obtain(msg);
                } else if (button != dialogController.neutralButton || (msg = dialogController.neutralMessage) == null) {
                    msg = null;
                } else {
                    msg = Message.obtain(msg);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Sent after any button message, whatever button was hit, so the handler always
                // receives code 1 with the dialog as its object.
                dialogController.buttonHandler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 2:
                AccountDeactivationFragment accountDeactivationFragment = (AccountDeactivationFragment) obj;
                String text = accountDeactivationFragment.passwordInput.getText();
                // Clears any earlier error first, so a stale message does not remain after a new
                // attempt.
                accountDeactivationFragment.passwordInput.clearError();
                // A non-empty entry opens the deactivation dialog only while the fragment has an
                // activity; an empty entry gets the hint as an error; a non-empty entry with no
                // activity is ignored.
                if (!TextUtils.isEmpty(text) && accountDeactivationFragment.getActivity() != null) {
                    DeactivateAccountDialogFragment deactivateAccountDialogFragment = new DeactivateAccountDialogFragment();
                    deactivateAccountDialogFragment.accountEmail = text;
                    deactivateAccountDialogFragment.accountName = ApiUrlProvider.getPortalName();
                    deactivateAccountDialogFragment.show(accountDeactivationFragment.getActivity().getSupportFragmentManager(), "");
                    return;
                } else if (TextUtils.isEmpty(text)) {
                    accountDeactivationFragment.passwordInput.setError(accountDeactivationFragment.getString(R.string.user_deregistration_cancel_account_hint_password));
                    return;
                } else {
                    return;
                }
            case 4:
                ((CancelAccountDialog) obj).dismiss();
                return;
            case 5:
                VozChatActivity vozChatActivity = (VozChatActivity) obj;
                // Clears the chat views, then, only if a presenter exists, ends its session and
                // shows the help message.
                vozChatActivity.chatContainer.removeAllViews();
                SpeechPresenter speechPresenter = vozChatActivity.presenter;
                if (speechPresenter != null) {
                    speechPresenter.finishSession();
                    speechPresenter.showInfo(vozChatActivity.getString(R.string.help_message));
                }
                return;
            default:
                // Ids without their own case treat instance as a HelpView and stop or cancel its
                // presenter when one is set.
                SpeechPresenter speechPresenter2 = ((HelpView) obj).presenter;
                if (speechPresenter2 != null) {
                    speechPresenter2.stopOrCancel();
                    return;
                }
                return;
        }
    }
}
