/*
 * One click listener type serves many screens: the kind fixed at construction picks a branch in
 * onClick, and that branch casts target to the one type it expects. Branches open activities for a
 * result, reset a comment form, step through detail items, apply or report filter choices, log
 * out, toggle a filter row or forward the click. Kinds without a case (1, 10, 18, 20, negatives,
 * above 21) fall to the default branch, which casts target to io.didomi.sdk.qc. Each instance must
 * therefore pair its kind with a target of the matching type, or the click fails with a
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.activities.DoctorDetailActivity;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.gi.elmundo.main.activities.OnBoardingActivity;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.activities.SubscriptionSuccessActivity;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialActivity;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class ClickHandler9 implements View.OnClickListener {
    /**
     * Branch selector; fixed for the life of the listener.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    public ClickHandler9(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        final Object defaultObjectRef = target;
        switch (kind) {
            case 0:
                BaseActivity base = (BaseActivity) defaultObjectRef;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                // Request code handed back to the launching activity's onActivityResult when the
                // configuration screen returns.
                int position = 955;
                Bundle bundle = null;
                final Intent intent = new Intent(base, ConfigMySectionActivity.class);
                // A null options bundle starts the activity with the default transition.
                base.startActivityForResult(intent, position, bundle);
                return;
            case 2:
                ComentariosDetailActivity comentariosDetalleActivity = (ComentariosDetailActivity)defaultObjectRef;
                String commentsTitle = ComentariosDetailActivity.commentsTitle;
                // The success view hides and an empty
                // comment form shows again.
                comentariosDetalleActivity.successView.setVisibility(View.GONE);
                comentariosDetalleActivity.commentView.setVisibility(View.VISIBLE);
                comentariosDetalleActivity.commentEditText.setText("");
                return;
            case 3:
                // Passes both the toggle and the clicked view to DidomiToggle.a.
                DidomiToggle.a((DidomiToggle)defaultObjectRef, v);
                return;
            case 4:
                DoctorDetailActivity doctorDetailActivity = (DoctorDetailActivity)defaultObjectRef;
                // Stepping back stops at the first doctor: at position 0 the click does nothing,
                // while at position 3 the position becomes 2 and showDoctor redraws for it.
                if (doctorDetailActivity.position > 0) {
                    final DoctorDetailActivity doctorDetailActivity2 = (DoctorDetailActivity)defaultObjectRef;
                    --doctorDetailActivity2.position;
                    ((DoctorDetailActivity)defaultObjectRef).showDoctor();
                }
                return;
            case 5:
                EMRegistroActivity registroActivity = (EMRegistroActivity)defaultObjectRef;
                int defaultResult = EMRegistroActivity.DEFAULT_RESULT;
                // getCallingActivity is non-null only when this screen was started for a result,
                // so a plain launch skips straight to finish.
                ComponentName callingActivity = registroActivity.getCallingActivity();
                if (callingActivity != null) {
                    final String className = callingActivity.getClassName();
                    // When onboarding launched the registration screen, the user must confirm
                    // leaving without login; the yes button runs a ViewClickDispatcher of kind 3
                    // bound to the activity, and cancel has a null listener, so it only closes the
                    // dialog.
                    if (className != null && className.equals(OnBoardingActivity.class.getName())) {
                        final ViewClickDispatcher confirmListener = new ViewClickDispatcher(3, registroActivity);
                        com.gi.elmundo.main.utils.Utils.showDialog(registroActivity, R.string.question_no_login, R.string.question_no_login_desc, R.string.yes_sure, confirmListener, R.string.cancel, null);
                        return;
                    }
                }
                // Any other caller, or no caller, just closes the screen.
                registroActivity.finish();
                return;
            case 6:
                final AgendaFilterDialog agendaFilterDialog = (AgendaFilterDialog)defaultObjectRef;
                // The listener is optional; when present it receives the chosen filterType before
                // the dialog is dismissed.
                final AgendaFilterListener listener = agendaFilterDialog.listener;
                if (listener != null) {
                    listener.onFilterSelected(agendaFilterDialog.filterType);
                }
                // getDialog can return null for a dialog fragment that has no dialog, hence the
                // check before dismiss.
                final Dialog dialog = agendaFilterDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 7:
                final CompanyFilterDialog2 companyFilterDialog2 = (CompanyFilterDialog2)defaultObjectRef;
                final com.gi.elmundo.main.datatypes.CompanyFilterResult filterSelection = companyFilterDialog2.filterSelection;
                final AdapterView ccaaSpinner = companyFilterDialog2.ccaaSpinner;
                String s;
                // Each spinner follows one rule: when the selected item's text matches the
                // placeholder string, ignoring case, that filter is cleared to null; otherwise the
                // item's text is stored. For example, the placeholder yields setCCAA(null), while
                // a region name yields setCCAA with that name.
                if (String.valueOf((ccaaSpinner != null) ? ccaaSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog2.getString(R.string.ccaa))) {
                    s = null;
                }
                else {
                    final AdapterView ccaaSpinner2 = companyFilterDialog2.ccaaSpinner;
                    s = String.valueOf((ccaaSpinner2 != null) ? ccaaSpinner2.getSelectedItem() : null);
                }
                filterSelection.setCCAA(s);
                final AdapterView employeesSpinner = companyFilterDialog2.employeesSpinner;
                String s2;
                // Same placeholder rule for the employee-range spinner.
                if (String.valueOf((employeesSpinner != null) ? employeesSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog2.getString(R.string.n_employees))) {
                    s2 = null;
                }
                else {
                    final AdapterView employeesSpinner2 = companyFilterDialog2.employeesSpinner;
                    s2 = String.valueOf((employeesSpinner2 != null) ? employeesSpinner2.getSelectedItem() : null);
                }
                filterSelection.setRangeEmployee(s2);
                final AdapterView sectorSpinner = companyFilterDialog2.sectorSpinner;
                String s3;
                // Same placeholder rule for the sector spinner.
                if (String.valueOf((sectorSpinner != null) ? sectorSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog2.getString(R.string.sector))) {
                    s3 = null;
                }
                else {
                    final AdapterView sectorSpinner2 = companyFilterDialog2.sectorSpinner;
                    s3 = String.valueOf((sectorSpinner2 != null) ? sectorSpinner2.getSelectedItem() : null);
                }
                filterSelection.setSector(s3);
                final AdapterView scoreSpinner = companyFilterDialog2.scoreSpinner;
                String s4;
                // Same placeholder rule for the score spinner.
                if (String.valueOf((scoreSpinner != null) ? scoreSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog2.getString(R.string.score))) {
                    s4 = null;
                }
                else {
                    final AdapterView scoreSpinner2 = companyFilterDialog2.scoreSpinner;
                    s4 = String.valueOf((scoreSpinner2 != null) ? scoreSpinner2.getSelectedItem() : null);
                }
                filterSelection.setRangePts(s4);
                // filterCallback is used without a null check, so it must be set before this
                // button can be clicked; the dialog closes only after the callback returns.
                companyFilterDialog2.filterCallback.onFilterApply(filterSelection);
                companyFilterDialog2.dismiss();
                return;
            case 8:
                AdditionalDataFragment additionalDataFragment = (AdditionalDataFragment)defaultObjectRef;
                // Logs out first, then closes the host activity; getActivity is null once the
                // fragment is detached, so the finish is skipped then.
                UERegistroManager.getInstance().logout(additionalDataFragment.getContext());
                Activity activity = additionalDataFragment.getActivity();
                if (activity != null) activity.finish();
                return;
            case 9:
                LoginConditionsFragment conditionsFragment = (LoginConditionsFragment)defaultObjectRef;
                // ConditionsDismissListener, bound to the fragment, runs when the user closes this
                // modal.
                ModalDialog modalDialog = new ModalDialog(conditionsFragment.getActivity());
                modalDialog.setTitleText(conditionsFragment.getString(R.string.alert_of_condiction));
                modalDialog.setBodyText(conditionsFragment.getString(R.string.alert_of_condiction_desc));
                modalDialog.setOnDismissListener(new ConditionsDismissListener(conditionsFragment));
                modalDialog.show();
                return;
            case 11:
                MastersDetailFragment mastersFragment = (MastersDetailFragment)defaultObjectRef;
                // Moves back one item and lets refreshView redraw the fragment for the new index.
                --mastersFragment.selectedIndex;
                mastersFragment.refreshView();
                return;
            case 12:
                MbaDetailFragment2 md2 = (MbaDetailFragment2)defaultObjectRef;
                // Moves forward one item and rebinds the view through bindMba.
                ++md2.position;
                md2.bindMba();
                return;
            case 13:
                AgendaFragment agendaFragment = (AgendaFragment)defaultObjectRef;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                final CompoundButton headerFilterCheckBox = agendaFragment.headerFilterCheckBox;
                // A missing checkbox counts as unchecked. The checkbox is flipped, and the
                // horizontal filter row is shown when it becomes checked and hidden when it
                // becomes unchecked; for example, when it was checked, b is true and the row goes
                // GONE.
                boolean b = headerFilterCheckBox != null && headerFilterCheckBox.isChecked();
                final boolean selected = !b;
                final CompoundButton headerFilterCheckBox2 = agendaFragment.headerFilterCheckBox;
                if (headerFilterCheckBox2 != null) {
                    headerFilterCheckBox2.setChecked(selected);
                }
                final View filterHorizontalViews = agendaFragment.filterHorizontalViews;
                if (!b) {
                    if (filterHorizontalViews != null) {
                        filterHorizontalViews.setVisibility(View.VISIBLE);
                    }
                }
                else if (filterHorizontalViews != null) {
                    filterHorizontalViews.setVisibility(View.GONE);
                }
                return;
            case 14:
                PianoPromoDebugFragment pianoPromoDebugFragment = (PianoPromoDebugFragment)defaultObjectRef;
                PianoPromoManager pianoPromoManager = PianoPromoManager.INSTANCE;
                // Premium status is read once here for the toast decision below.
                boolean isEntitled = PianoPromoManager.isPremium(pianoPromoDebugFragment.requireActivity());
                FragmentActivity requireActivity = pianoPromoDebugFragment.requireActivity();
                boolean blocked;
                // The promo dialog is attempted only when the promo is disabled or premium status
                // equals the configured required value; otherwise it counts as blocked. It also
                // counts as blocked when showDialog returns false.
                if (!PianoPromoManager.promoConfig.getEnabled() || PianoPromoManager.isPremium(requireActivity) == PianoPromoManager.promoConfig.getPremiumRequiredValue()) {
                    blocked = !PianoPromoManager.showDialog(requireActivity, AppSetting.DEBUG, false);
                } else {
                    blocked = true;
                }
                // The toast appears only for a blocked dialog and a premium user; duration 1 is
                // Toast.LENGTH_LONG.
                if (blocked && isEntitled) {
                    Toast.makeText((Context)pianoPromoDebugFragment.getContext(), (CharSequence)"El modal está bloqueado porque el usuario es suscriptor", 1).show();
                }
                return;
            case 15:
                PurchaseActivity purchaseActivity = (PurchaseActivity)defaultObjectRef;
                int defaultState = PurchaseActivity.DEFAULT_STATE;
                UERegistroManager.getInstance();
                // The login-shown analytics event fires only for logged-out users, and a null
                // purchase origin is tracked as "menuLateral".
                if (!UERegistroManager.isLoggedIn(purchaseActivity)) {
                    String purchaseFrom = purchaseActivity.getPurchaseFrom();
                    if (purchaseFrom == null) {
                        purchaseFrom = "menuLateral";
                    }
                    AnalyticsTracker.trackLoginShown(PaywallOrigen.Companion.getAnalyticLoginOrigen(PaywallOrigen.Companion.getTypeByValue(purchaseFrom)));
                }
                Intent intent2 = new Intent((Context)purchaseActivity, EMRegistroActivity.class);
                // Passes the portal code extra that the registration screen reads.
                intent2.putExtra("extra_registro_codigo_portal", "8");
                // Request code 1000 routes the registration result back to this activity, which
                // animates the new screen by scaling it up from the clicked view's own bounds.
                purchaseActivity.startActivityForResult(intent2, 1000, androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight()).toBundle());
                return;
            case 16:
                UniversitiesFragment universitiesFragment = (UniversitiesFragment)defaultObjectRef;
                String tag = UniversitiesFragment.TAG;
                universitiesFragment.scrollToPaywall();
                return;
            case 17:
                SignwallCellViewHolder signwallCellViewHolder = (SignwallCellViewHolder)defaultObjectRef;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                signwallCellViewHolder.trackEvent("signwall_click_inicia_sesion");
                final AdsListener adsListener = signwallCellViewHolder.adsListener;
                // With an ads listener present, the login request goes to it and nothing else
                // runs; without one, the holder starts registration itself.
                if (adsListener != null) {
                    adsListener.onLoginRequired("signwall", false);
                    return;
                }
                if (signwallCellViewHolder.getContext() != null) {
                    UERegistroManager.getInstance();
                    Context context = signwallCellViewHolder.getContext();
                    if (!UERegistroManager.isLoggedIn(context)) {
                        AnalyticsTracker.trackLoginShown("signwall");
                    }
                }
                final Intent intent3 = new Intent(signwallCellViewHolder.getContext(), EMRegistroActivity.class);
                com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(signwallCellViewHolder.getContext(), intent3);
                ((Activity)signwallCellViewHolder.getContext()).startActivityForResult(intent3, 1000);
                return;
            case 19:
                SubscriptionSuccessActivity.closeScreen((SubscriptionSuccessActivity)defaultObjectRef);
                return;
            case 21:
                final SafeActivityDialog safeActivityDialog = (SafeActivityDialog)defaultObjectRef;
                // Dismisses first, then forwards the same view to the optional listener, so that
                // listener runs after the dialog is gone.
                safeActivityDialog.dismiss();
                final View.OnClickListener clickListener = safeActivityDialog.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                return;
            default:
                io.didomi.sdk.qc.e1((io.didomi.sdk.qc)defaultObjectRef, v);
        }
    }
}
