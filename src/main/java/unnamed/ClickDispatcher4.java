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

/**
 * One listener for many click actions. actionId picks both the action and the cast applied to
 * target, so a mismatched pair fails with ClassCastException only when clicked. Ids 21 and up fall
 * to the default branch.
 */
public final class ClickDispatcher4 implements View.OnClickListener {
    public final int actionId;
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
                    BrowserActivity.Companion companion = BrowserActivity.v;
                    activity.finish();
                    return;
                }
                case 1:
                    ((View) target).setVisibility(8);
                    return;
                case 2: {
                    ComentariosDetailActivity activity = (ComentariosDetailActivity) target;
                    String tag = ComentariosDetailActivity.TAG;
                    activity.onHeaderActionClick();
                    return;
                }
                case 4:
                    ((ClickablePanel) target).handleClick();
                    return;
                case 5: {
                    Fragment fragment = (RegistroInfoFragment) target;
                    String tag = RegistroInfoFragment.TAG;
                    UiHelper.handleActivity(fragment.getActivity());
                    return;
                }
                case 6: {
                    Fragment fragment = (RegistroSuccessFragment) target;
                    // The result is set before finishing so the caller receives it. Each
                    // getActivity() is null-checked because a detached fragment has no activity.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setResult(-1);
                    }
                    Activity activity1 = fragment.getActivity();
                    if (activity1 != null) {
                        activity1.finish();
                    }
                    return;
                }
                case 7: {
                    ((RegistroStepsFragment) target).getParentFragmentManager().popBackStackImmediate();
                    return;
                }
                case 8: {
                    PasswordInputFragment fragment = (PasswordInputFragment) target;
                    // Clears the text before the error; each step is skipped if the layout is
                    // gone.
                    UEEditPasswordLayout passwordLayout = fragment.passwordLayout;
                    if (passwordLayout != null) {
                        passwordLayout.setText("");
                    }
                    UEEditPasswordLayout passwordLayout1 = fragment.passwordLayout;
                    if (passwordLayout1 != null) {
                        passwordLayout1.clearError();
                    }
                    return;
                }
                case 9: {
                    FragmentActivity activity = ((RegistroBackFragment) target).getActivity();
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    }
                    if (fragmentManager != null) {
                        // Pops back to the entry below the top one; an index out of range raises
                        // the index error and nothing is popped.
                        int index = fragmentManager.getBackStackEntryCount() - 2;
                        FragmentManager.BackStackEntry record = fragmentManager.getBackStackEntryAt(index);
                        fragmentManager.popBackStack(record.getId(), 0);
                    }
                    return;
                }
                case 10: {
                    MainContainerActivity activity = (MainContainerActivity) target;
                    // The callback runs only once the Didomi SDK reports it is ready.
                    Didomi.Companion.getInstance().onReady(new CallbackAdapter3(6, activity));
                    return;
                }
                case 11: {
                    Activity activity = ((Fragment) target).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                case 12:
                    ((ContentFragment) target).openContent();
                    throw null;
                case 14: {
                    CompaniesRankingFragment fragment = (CompaniesRankingFragment) target;
                    // The dialog is shown only when there are companies and a dialog has been
                    // created.
                    if (!fragment.companies.isEmpty()) {
                        DialogFragment dialog = fragment.companyDialog;
                        if (dialog != null) {
                            dialog.show(fragment.getParentFragmentManager(), "RCompanyFragment");
                        }
                    }
                    return;
                }
                case 15: {
                    DoctorsFragment fragment = (DoctorsFragment) target;
                    // With filters enabled, builds five option lists from the doctors. In each,
                    // null or blank values are dropped, duplicates removed and the rest sorted by
                    // that list's comparator. Categories "B", " ", null, "B", "A" give the
                    // distinct values "B", "A", which are then sorted. Otherwise the filter data
                    // is loaded and no dialog opens.
                    if (fragment.filtersEnabled) {
                        ArrayList doctors = fragment.doctors;
                        ArrayList list = new ArrayList<>();
                        for (Doctor item : (ArrayList<Doctor>) doctors) {
                            String s = item.getEspecialidad();
                            if (s == null || StringsKt.isBlank(s)) {
                                s = null;
                            }
                            if (s != null) {
                                list.add(s);
                            }
                        }
                        List categories = CollectionsKt.sortedWith(CollectionsKt.distinct(list), new CategoryComparator(4));
                        ArrayList list2 = new ArrayList<>();
                        for (Doctor item : (ArrayList<Doctor>) doctors) {
                            String s = item.getProvincia();
                            if (s == null || StringsKt.isBlank(s)) {
                                s = null;
                            }
                            if (s != null) {
                                list2.add(s);
                            }
                        }
                        List regions = CollectionsKt.sortedWith(CollectionsKt.distinct(list2), new RegionComparator(7));
                        ArrayList list4 = new ArrayList<>();
                        for (Doctor item : (ArrayList<Doctor>) doctors) {
                            String s = item.getHospital();
                            if (s == null || StringsKt.isBlank(s)) {
                                s = null;
                            }
                            if (s != null) {
                                list4.add(s);
                            }
                        }
                        List centers = CollectionsKt.sortedWith(CollectionsKt.distinct(list4), new CenterComparator(3));
                        ArrayList list6 = new ArrayList<>();
                        for (Doctor item : (ArrayList<Doctor>) doctors) {
                            String s = item.getTipoHospital();
                            if (s == null || StringsKt.isBlank(s)) {
                                s = null;
                            }
                            if (s != null) {
                                list6.add(s);
                            }
                        }
                        List providers = CollectionsKt.sortedWith(CollectionsKt.distinct(list6), new ProviderComparator(1));
                        ArrayList list8 = new ArrayList<>();
                        for (Doctor item : (ArrayList<Doctor>) doctors) {
                            String s = item.getGenero();
                            if (s == null || StringsKt.isBlank(s)) {
                                s = null;
                            }
                            if (s != null) {
                                list8.add(s);
                            }
                        }
                        List localities = CollectionsKt.sortedWith(CollectionsKt.distinct(list8), new LocalityComparator(2));
                        DoctorsFilterOptions options = new DoctorsFilterOptions(categories, regions, centers, providers, localities);
                        DoctorsFilterState selected = fragment.selectedFilters;
                        FilterResultListener listener = new FilterResultListener(2, fragment);
                        new DoctorsFilterDialog(options, selected, listener).show(fragment.getParentFragmentManager(), "doctors_filter_dialog");
                    } else {
                        fragment.loadFilterData();
                    }
                    return;
                }
                case 16: {
                    SignwallCellViewHolder holder = (SignwallCellViewHolder) target;
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                    holder.trackEvent("signwall_click_premium");
                    // The click is registered and tracked before the purchase screen starts.
                    Intent intent = new Intent(holder.getActivityContext(), PurchaseActivity.class);
                    holder.getActivityContext().startActivity(intent);
                    return;
                }
                case 17: {
                    ConfirmationDialog dialog = (ConfirmationDialog) target;
                    // The keyboard is hidden and the dialog dismissed before onConfirm runs.
                    ViewUtils3.hideKeyboard(view);
                    dialog.dismiss();
                    dialog.onConfirm.invoke();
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
                default:
                    io.didomi.sdk.zk.Z0((io.didomi.sdk.zk) target, view);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
