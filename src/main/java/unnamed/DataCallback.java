package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

/**
 * Callbacks of the registration and push-token requests, one per kind:
 * <ul>
 * <li>3 (Context, token): the answer of the push-token update (AppHelpers.updatePushToken, through
 * MultiTypeHandler2 kind 26). Code 0 stores the new token as the registration id; -3 (the server
 * does not know the token) registers it from scratch; any other code keeps the old id.</li>
 * <li>5 (RegistroActivity, result Intent): the additional-data description asked for before the
 * registration activity closes (RegistroActivity.finishWithResult). With a description the
 * additional-data screen opens; without one the activity returns the result.</li>
 * <li>6 (UERegistroManager, DataReadyCallback): the reply of the additional-data request
 * (ViewHolderAdapter kind 15). The manager keeps the description for later calls and the caller
 * hears it, null included.</li>
 * </ul>
 */
public final class DataCallback implements DataReadyCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DataCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** Kind 6: the additional-data description of the portal, or null when the request failed. */
    public final void deliver(String json) {
        ((UERegistroManager) this.target).additionalDataJson = json;
        ((DataReadyCallback) this.extra).onDataReady(json);
    }

    /** Kind 5: the description arrived for the closing registration activity. */
    @Override
    public final void onDataReady(String json) {
        RegistroActivity activity = (RegistroActivity) this.target;
        Intent iFinish = (Intent) this.extra;
        activity.hideLoading();
        if (!TextUtils.isEmpty(json)) {
            // Same screen as RegistroActivity.onCreate opens for a given "datosAdicionales".
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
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
            return;
        }
        iFinish.putExtra("param_update_edition", activity.updateEdition);
        activity.setResult(Activity.RESULT_OK, iFinish);
        activity.finish();
    }

    /** Kind 3: the result code of the push-token update. */
    public final void onResult(int code) {
        Context context = (Context) this.target;
        String token = (String) this.extra;
        if (code == 0) {
            MiscUtils2.saveRegistrationId(context, token);
        } else if (code == -3) {
            AppHelpers.registerPushToken(context, token);
        }
    }
}
