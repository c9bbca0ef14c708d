/*
 * A single click listener that routes a tap to one of several actions, chosen by an integer id
 * fixed at construction. Each action reads its own kind of object from the shared target field, so
 * id and target must match; a mismatched pair fails with ClassCastException on click. The actions
 * close an activity, hide a view, show a dialog, open the purchase screen or the privacy dialog,
 * or pass the view to static helpers of io.didomi.sdk types.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.ui_2;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import tv.melsadex.sdk.utils.browser.BrowserActivity;

public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Selects the action. Any value without its own case, such as 2 or 21, takes the default
     * branch.
     */
    public final int actionId;
    /**
     * The object the action works on. Its required type depends on actionId.
     */
    public final Object target;

    public ClickDispatcher4(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        try {
            int action = this.actionId;
            FragmentManager fragmentManager = null;
            Object target = this.target;
            switch (action) {
                case 0: {
                    Activity activity = (BrowserActivity) target;
                    BrowserActivity.Companion companion = BrowserActivity.Companion;
                    activity.finish();
                    return;
                }
                case 1:
                    ((View) target).setVisibility(View.GONE);
                    return;
                // Case 10 defers its work until the Didomi instance is ready, passing the activity
                // to a callback with id 6.
                case 10: {
                    MainContainerActivity activity = (MainContainerActivity) target;
                    Didomi.Companion.getInstance().onReady(new CallbackAdapter3(6, activity));
                    return;
                }
                case 11: {
                    // getActivity returns null once the fragment is detached, and then the finish
                    // is skipped.
                    Activity activity = ((Fragment) target).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                case 14: {
                    CompaniesRankingFragment fragment = (CompaniesRankingFragment) target;
                    // The dialog is shown only when there are companies and the dialog exists;
                    // otherwise the tap does nothing.
                    if (!fragment.companies.isEmpty()) {
                        DialogFragment dialog = fragment.companyDialog;
                        if (dialog != null) {
                            dialog.show(fragment.getParentFragmentManager(), "RCompanyFragment");
                        }
                    }
                    return;
                }
                case 16: {
                    SignwallCellViewHolder holder = (SignwallCellViewHolder) target;
                    // The repeat-click guard is applied first, before the event is tracked and the
                    // purchase screen starts.
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                    holder.trackEvent("signwall_click_premium");
                    Intent intent = new Intent(holder.getActivityContext(), PurchaseActivity.class);
                    holder.getActivityContext().startActivity(intent);
                    return;
                }
                case 18:
                    UtilUERegistro.openPrivacyDialog((RegistroActivity) target);
                    return;
                case 19:
                    io.didomi.sdk.qc.Z0((io.didomi.sdk.qc) target, view);
                    return;
                case 20:
                    io.didomi.sdk.wi.b((ui_2.a) target, view);
                    return;
                // Every id not listed above ends here, so target must then be an io.didomi.sdk.zk.
                default:
                    io.didomi.sdk.zk.Z0((io.didomi.sdk.zk) target, view);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler's
            // flow check, and checked exceptions reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
