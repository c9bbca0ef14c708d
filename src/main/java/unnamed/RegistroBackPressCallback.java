/*
 * Back-press callback that is enabled from creation and sends each back press to the
 * RegistroActivity's handleBack.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class RegistroBackPressCallback extends OnBackPressedCallback {
    public final RegistroActivity activity;

    public RegistroBackPressCallback(RegistroActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // The returned fragment is discarded; only the call itself runs before handleBack.
        activity.getCurrentFragment();
        activity.handleBack();
    }
}
