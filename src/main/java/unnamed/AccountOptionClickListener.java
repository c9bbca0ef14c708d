package unnamed;

import android.view.View;

import com.ue.projects.framework.ueregistro.conectividad.enums.RegistrationOption;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * Click on an option row of the account screen (MyAccountFragment): after the multi-click guard, the
 * option opens its screen in the fragment's activity, as the framework's FragmentMiCuenta rows do.
 */
public final class AccountOptionClickListener implements View.OnClickListener {
    public final androidx.fragment.app.Fragment fragment;
    public final RegistrationOption option;

    public AccountOptionClickListener(androidx.fragment.app.Fragment fragment, RegistrationOption option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        UtilUERegistro.preventMultiClick(view);
        this.option.navigate(this.fragment.getActivity());
    }
}
