package unnamed;

import android.content.Intent;
import android.view.View;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * The confirm button of the "log out" dialog of the consent screen (ClickDispatcher6 case 6), as
 * the named DidomiFragment does it: the progress bar shows while the session is closed for portal
 * "8", then it is hidden and the registration screen opens with the shared extras.
 */
public final class ConsentLogoutAction implements View.OnClickListener {
    public final DidomiConsentFragment fragment;

    public ConsentLogoutAction(DidomiConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View progress = fragment.progressBar;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        UERegistroManager.getInstance().postLogout(fragment.getActivity(), "8", () -> {
            View progressView = fragment.progressBar;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            if (fragment.getActivity() != null) {
                Intent intent = new Intent(fragment.getActivity(), RegistroActivity.class);
                com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(fragment.getActivity(), intent);
                fragment.startActivity(intent);
            }
        });
    }
}
