package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Closing the "cancel conditions" warning leaves the conditions screen and goes on with the login
 * without accepting them: the same call as accept (ViewClickDispatcher), with false.
 */
public final class ConditionsDismissListener implements DialogInterface.OnDismissListener {
    public final LoginConditionsFragment fragment;

    public ConditionsDismissListener(LoginConditionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LoginConditionsFragment loginConditionsFragment = this.fragment;
        FragmentActivity activity = loginConditionsFragment.getActivity();
        // Only a RegistroActivity host goes on; the popBackStack is asynchronous, so the
        // arguments and the mobile field are still readable below.
        if (activity instanceof RegistroActivity) {
            activity.getSupportFragmentManager().popBackStack();
            Bundle arguments = loginConditionsFragment.getArguments();
            String email = arguments != null ? arguments.getString("email") : null;
            String password = arguments != null ? arguments.getString("password") : null;
            UEEditMobileLayout mobileLayout = loginConditionsFragment.mobileLayout;
            String mobile = mobileLayout != null ? mobileLayout.getText() : null;
            ((RegistroActivity) activity).registerWithMobile(email, password, mobile != null ? mobile : "", false);
        }
    }
}
