package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.database.room.MySectionDatabase_Impl;
import com.welredor.android.TriggersProviderImpl;
import com.squareup.moshi.JsonAdapter;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;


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
        // kind must match the type of target, or the cast fails with ClassCastException.
        switch (this.kind) {
            case 4:
                // Only builds the message text; nothing is logged here.
                return "Could not report error due to: " + (Throwable) target;
            case 5:
                return ((com.squareup.moshi.Moshi) target).adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, Integer.class, StoredEntry.class), java.util.Collections.emptySet(), null);
            case 8: {
                // Largest score among the items, or 0 when there are none.
                ArrayList items = (ArrayList) ((ManageSessionsPresenter) target).items;
                Object best = null;
                if (!items.isEmpty()) {
                    best = items.get(0);
                    float bestScore = ((RankedItem) best).content.score.floatValue();
                    int lastIndex = CommonUtilKt.getLastIndex(items);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = items.get(index);
                            float score = ((RankedItem) candidate).content.score.floatValue();
                            // Only a strictly larger score replaces the best, so on a tie the
                            // earlier item wins. For scores 2, 5, 5 the result is 5, taken from
                            // the second item.
                            if (Float.compare(bestScore, score) < 0) {
                                best = candidate;
                                bestScore = score;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                RankedItem bestItem = (RankedItem) best;
                return bestItem != null ? bestItem.content.score.floatValue() : 0.0F;
            }
            case 9:
                return new MySectionDaoImpl((MySectionDatabase_Impl) target);
            case 10:
                return "Operation: ".concat((String) target);
            case 12:
                ((DoctorsFragment) target).applyFilters();
                return kotlin.Unit.INSTANCE;
            case 16:
                return "Error publishing tpd usage: " + (TpdUsage) target;
            default: {
                RegistroActivity activity = (RegistroActivity) target;
                // The loading dialog is closed first, whether or not the login tab is found.
                LoadingDialog dialog = activity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Searches the child fragments of the last fragment in the support manager for the
                // password tab.
                Fragment fragment = ((Fragment) activity.getSupportFragmentManager()
                        .getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1))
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
