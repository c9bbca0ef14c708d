package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Kind 23 (RegistroActivity): the additional-data description the registration activity asked for
 * when it opens on the additional-data screen (RegistroActivity.onCreate, goAdditionalData). The
 * loading dialog opened before the request is closed here; a description opens the
 * additional-data screen the way a given "datosAdicionales" does in onCreate, and without one the
 * logged user's account menu is shown, as onCreate does by default.
 */
public final class DisposableBridge implements DataReadyCallback {
    public final int kind;
    public final Object owner;

    public DisposableBridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDataReady(String json) {
        RegistroActivity activity = (RegistroActivity) this.owner;
        activity.hideLoading();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (!TextUtils.isEmpty(json)) {
            Fragment fragment = new AdditionalDataFragment();
            Bundle args = new Bundle();
            args.putString("datosAdicionales", json);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.frameLayoutUERegistro, fragment, "FragmentDatosAdicionales");
            fragmentTransaction.commit();
            if (activity.bannerView != null)
                activity.bannerView.setVisibility(View.VISIBLE);
            if (activity.toolbar != null)
                activity.toolbar.setVisibility(View.GONE);
        } else if (activity.getSupportFragmentManager().findFragmentByTag("FragmentMiCuenta") == null) {
            fragmentTransaction.replace(R.id.frameLayoutUERegistro, new ProfileFragment(), "FragmentMiCuenta");
            fragmentTransaction.commit();
        }
    }
}
