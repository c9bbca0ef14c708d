/*
 * Routes every click to one action chosen by kind, casting target to the type that action needs,
 * so a mismatched target fails with ClassCastException. Kinds 1, 2, 4, 5, 6 and 7 have their own
 * cases. Any other kind, including 8 from the single-argument constructor, falls to default and
 * hides a SocialLoginHelper's loading state. Kinds 1 and 4 chain: case 1 shows a
 * CancelAccountDialog holding the entered text, and that dialog's click later starts the
 * deregistration task.
 */
package unnamed;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import android.content.Intent;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import es.telvaro.uealtavoz.activities.UEVozSettingActivity;

import java.util.Objects;

public final class ClickHandler3
        implements View.OnClickListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onClick(final View view) {

        switch (this.kind) {

            default:
                ((SocialLoginHelper) this.target).hideLoading();
                return;

            case 7:

                final HelpView helpView = (HelpView) this.target;
                // The presenter may be absent, so the session is only finished when one exists;
                // the view is reset and hidden either way.
                final SpeechPresenter sessionPresenter = helpView.presenter;

                if (sessionPresenter != null) {
                    sessionPresenter.finishSession();
                }

                helpView.resetState(true);
                helpView.showHelp(false);
                return;

            case 6:

                final UEVozSettingActivity ueVozSettingActivity = (UEVozSettingActivity) this.target;
                ueVozSettingActivity.ttsManager.speak(ueVozSettingActivity.getString(R.string.prueba_voz),

                        null, null);
                return;

            case 5:

                final SpeechPresenter presenter = ((VozChatActivity) this.target).presenter;
                if (presenter != null) {
                    presenter.stopOrCancel();
                    return;
                }
                return;

            case 4:

                final CancelAccountDialog cancelAccountDialog = (CancelAccountDialog) this.target;
                // Assumes the dialog is hosted by a RegistroActivity, whose sessionTask slot is
                // shared with other users of that field.
                final RegistroActivity activity = (RegistroActivity) cancelAccountDialog.getActivity();

                final String title = cancelAccountDialog.title;

                // Cancels and clears any earlier task before starting a new one, so at most one
                // task held in this field runs at a time.
                if (activity.sessionTask != null) {
                    activity.sessionTask.cancel(true);
                    activity.sessionTask = null;
                }

                activity.sessionTask = new BajaTokenTask(activity);
                // Runs on the thread pool rather than the default serial executor; parameters are
                // the portal code then the text that case 1 stored in title.
                activity.sessionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        new String[]{activity.portalCode, title});

                cancelAccountDialog.dismiss();
                return;

            case 2:

                // The chooser is built around GET_CONTENT and offers a gallery PICK intent as an
                // extra initial option; the pick comes back to the fragment with request code
                // 1000.
                final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");

                final Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.setType("image/*");
                final Intent intent3 = Intent.createChooser(intent, "Imagen para tu avatar");
                intent3.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{intent2});
                ((AvatarFragment) this.target).startActivityForResult(intent3, 1000);
                return;

            case 1:

                final AccountDeactivationFragment2 accountDeactivationFragment2 = (AccountDeactivationFragment2) this.target;
                final String text = accountDeactivationFragment2.passwordLayout.getText();
                // Clears any earlier error before checking, so a stale message does not remain
                // after a valid entry.
                accountDeactivationFragment2.passwordLayout.clearError();
                // Non-empty text with an attached activity opens the confirmation dialog; empty
                // text shows the hint error; non-empty text with no activity does nothing.
                if (!TextUtils.isEmpty(text) && accountDeactivationFragment2.getActivity() != null) {

                    final CancelAccountDialog cancelAccountDialog2 = new CancelAccountDialog();
                    cancelAccountDialog2.title = text;
                    cancelAccountDialog2.show(accountDeactivationFragment2.getActivity().getSupportFragmentManager(), "Baja Ejemplo Media");

                } else if (TextUtils.isEmpty((CharSequence) text)) {
                    accountDeactivationFragment2.passwordLayout.setError(accountDeactivationFragment2.getString(R.string.user_deregistration_cancel_account_hint_password));
                    return;
                }
                return;

        }

    }

    public ClickHandler3(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 8 has no case of its own, so this listener always reaches the default branch.
     */
    public ClickHandler3(final SocialLoginHelper socialLoginHelper) {
        this.kind = 8;
        Objects.requireNonNull(socialLoginHelper);
        this.target = socialLoginHelper;
    }

}
