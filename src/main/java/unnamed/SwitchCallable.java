/*
 * The target is cast to the type that each kind expects, so a mismatched pair throws
 * ClassCastException. Kinds 4 and 10 return message strings, kind 9 returns a new DAO bound to the
 * given database, and kind 12 runs the fragment's filters. Every other kind runs the
 * RegistroActivity branch.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.database.room.MySectionDatabase_Impl;
import com.gi.elmundo.main.database.room.dao.MySectionDao_Impl;
import com.welredor.android.TriggersProviderImpl;
import com.squareup.moshi.JsonAdapter;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;


// Runs one of several deferred actions, chosen by kind.
public final class SwitchCallable implements ResultSupplier {
    public final int kind;
    public final Object target;

    public SwitchCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 4:
                return "Could not report error due to: " + (Throwable) target;
            case 9:
                return new MySectionDao_Impl((MySectionDatabase_Impl) target);
            case 10:
                return "Operation: ".concat((String) target);
            case 12:
                ((DoctorsFragment) target).applyFilters();
                return kotlin.Unit.INSTANCE;
            default: {
                // Any kind not listed above lands here, and the target must be a RegistroActivity.
                RegistroActivity activity = (RegistroActivity) target;
                UERegistroDialogFragment dialog = activity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Looks in the child fragments of the last fragment held by the support fragment
                // manager. If that manager holds no fragments, get(-1) throws
                // IndexOutOfBoundsException. When a "FragmentTabLoginPassword" fragment is found,
                // its parent back stack is popped at once.
                Fragment fragment = activity.getSupportFragmentManager()
                        .getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1)
                        .getChildFragmentManager().findFragmentByTag("FragmentTabLoginPassword");
                if (fragment != null) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    if (parentFragmentManager != null) {
                        parentFragmentManager.popBackStackImmediate();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
