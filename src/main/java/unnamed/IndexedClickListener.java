/*
 * Click listener that picks its action from kind and casts target to the type that action needs,
 * so one class serves many screens. Each case reads or updates fields on its target and then
 * navigates, scrolls, toggles, dismisses or calls into the target. Kinds without a case do
 * nothing. A target of the wrong type for its kind fails with ClassCastException when clicked.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.activities.GradeDetailActivitySpecial;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.util.ArrayList;
import java.util.List;

public final class IndexedClickListener implements View.OnClickListener
{
    /**
     * Selects the case in onClick; each value expects one specific target type.
     */
    public final int kind;
    public final Object target;
    
    public IndexedClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 21: {
                io.didomi.sdk.notice.ctv.a.c1((io.didomi.sdk.notice.ctv.a)target, view);
                return;
            }
            case 19: {
                // Dismisses first, then forwards the same view to the dialog's own close listener
                // when one is set.
                final SafeActivityDialog safeActivityDialog = (SafeActivityDialog)target;
                safeActivityDialog.dismiss();
                final IndexedClickListener closeListener = safeActivityDialog.closeListener;
                if (closeListener != null) {
                    closeListener.onClick(view);
                    return;
                }
                break;
            }
            case 17: {
                final SchoolProfileFragment schoolProfileFragment = (SchoolProfileFragment)target;
                // Opens the next school only if it exists. A null list counts as empty, so at the
                // last entry, or with no list, the click has no effect.
                final int n = schoolProfileFragment.selectedIndex + 1;
                final List schoolList = schoolProfileFragment.schoolList;
                int size;
                if (schoolList != null) {
                    size = schoolList.size();
                }
                else {
                    size = 0;
                }
                if (n < size) {
                    schoolProfileFragment.openSchoolFromList(n);
                    return;
                }
                break;
            }
            case 15: {
                final RichestListFragment richestListFragment = (RichestListFragment)target;
                richestListFragment.scrollToPaywall();
                return;
            }
            case 14: {
                ((AgendaFragment)target).resetFilters();
                return;
            }
            case 12: {
                final MastersDetailFragment mastersDetailFragment = (MastersDetailFragment)target;
                // Advances the fragment's index by one and redraws from it.
                ++mastersDetailFragment.selectedIndex;
                mastersDetailFragment.refreshView();
                return;
            }
            case 10: {
                final GradoFichaPerfilFragment gradoFichaPerfilFragment = (GradoFichaPerfilFragment)target;
                final Intent intent2 = new Intent(gradoFichaPerfilFragment.getContext(), GradeDetailActivitySpecial.class);
                // Moves to the next entry. The new activity gets the position as a string and the
                // entry's name, and the current activity finishes so the new one replaces it. Past
                // the last entry, or with no activity attached, nothing happens.
                final int n2 = gradoFichaPerfilFragment.position + 1;
                if (n2 < gradoFichaPerfilFragment.pendingItems.size()) {
                    final String s = gradoFichaPerfilFragment.pendingItems.get(n2);
                    final Activity activity2 = gradoFichaPerfilFragment.getActivity();
                    if (activity2 != null) {
                        intent2.putExtra("POSITION", String.valueOf(n2));
                        intent2.putExtra("colegio_nombre", s);
                        activity2.startActivity(intent2, null);
                        activity2.finish();
                    }
                }
                return;
            }
            case 9: {
                final RemindPasswordFragment remindPasswordFragment = (RemindPasswordFragment)target;
                // Closes the hosting activity when the fragment is attached.
                if (remindPasswordFragment.getActivity() != null) {
                    final Activity activity3 = remindPasswordFragment.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                        return;
                    }
                    break;
                }
                break;
            }
            case 8: {
                final RegisterFragment registerFragment = (RegisterFragment)target;
                final AnalyticsHelper appState = registerFragment.analyticsHelper;
                // The analytics event is sent only when the helper exists; validation runs either
                // way.
                if (appState != null) {
                    AnalyticsTracker.trackLoginEvent(appState.context.getApplicationContext(), "registro_click_crear", "registro");
                }
                registerFragment.validateForm();
                return;
            }
            case 7: {
                final ProfileFragment profileFragment = (ProfileFragment)target;
                // Passes the clicked view to disableClickTemporarily, then logs out through the
                // host activity, which must be a RegistroActivity or the cast fails.
                ApiUrlProvider.disableClickTemporarily(view);
                ((RegistroActivity)profileFragment.getActivity()).logout();
                return;
            }
            case 6: {
                final LoginConditionsFragment loginConditionsFragment = (LoginConditionsFragment)target;
                // Builds and shows a modal whose title and body come from string resources.
                final ModalDialog modalDialog = new ModalDialog(loginConditionsFragment.getActivity());
                modalDialog.setTitleText(loginConditionsFragment.getResources().getString(R.string.mensaje_titulo_porque_pedir_telefono));
                modalDialog.setBodyText(loginConditionsFragment.getResources().getString(R.string.menaje_porque_pedir_telefono));
                modalDialog.show();
                return;
            }
            case 5: {
                final AgendaFilterDialog agendaFilterDialog = (AgendaFilterDialog)target;
                // The listener, if any, gets the selected competitions and the filter type before
                // the dialog closes.
                final AgendaFilterListener listener = agendaFilterDialog.listener;
                if (listener != null) {
                    listener.onFilterApplied(agendaFilterDialog.selectedCompetitions, agendaFilterDialog.filterType);
                }
                final Dialog dialog = agendaFilterDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                break;
            }
            case 4: {
                ((SwitchCompat)target).toggle();
                return;
            }
            case 3: {
                final CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment)target;
                // Same next-item rule as kind 17: opens the following company only when it exists
                // in a non-null list.
                final int n3 = companyDetailFragment.rankingPosition + 1;
                final ArrayList rankingCompanies = companyDetailFragment.rankingCompanies;
                int size2;
                if (rankingCompanies != null) {
                    size2 = rankingCompanies.size();
                }
                else {
                    size2 = 0;
                }
                if (n3 < size2) {
                    companyDetailFragment.openCompanyAt(n3);
                    return;
                }
                break;
            }
            case 2: {
                final ComentariosDetailActivity comentariosDetailActivity = (ComentariosDetailActivity)target;
                // Scrolls the comments list to its top; a missing fragment or RecyclerView leaves
                // the click ignored.
                final CommentsFragment presenter = comentariosDetailActivity.presenter;
                if (presenter != null) {
                    final RecyclerView recyclerView = presenter.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        return;
                    }
                    return;
                }
                return;
            }
            case 0: {
                final RejectedCmpDialogFragment rejectedCmpDialogFragment = (RejectedCmpDialogFragment)target;
                final View viewProgressBar = rejectedCmpDialogFragment.progressBar;
                // Shows the progress bar, if present, then requests logout, passing a
                // MultiRoleAdapter built with kind 6 and this fragment.
                if (viewProgressBar != null) {
                    viewProgressBar.setVisibility(View.VISIBLE);
                }
                UERegistroManager.getInstance().postLogout(rejectedCmpDialogFragment.getActivity(), "8", new MultiRoleAdapter(6, rejectedCmpDialogFragment));
            }
        }
    }
}
