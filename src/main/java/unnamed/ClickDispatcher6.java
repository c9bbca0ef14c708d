/*
 * Gives many unrelated screens one View.OnClickListener class. The constructor fixes an int type
 * and a target object, and onClick casts the target to the class that type expects and runs that
 * screen's action. Each case casts without checking, so a type paired with the wrong target throws
 * ClassCastException only when the view is clicked. Several branches first damp repeated taps on
 * the clicked view. The login-related branches ask the UERegistroManager singleton for session
 * state before choosing between a status message, a logout dialog or starting a registration
 * activity.
 */
package unnamed;

import android.preference.PreferenceManager;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import tv.melsadex.sdk.utils.browser.BrowserActivity;

// Routes a click to the action selected by the type, applied to the target object.
public final class ClickDispatcher6 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Any value not matched by a case, such as 17, 23 or
     * anything above 28, falls to the default branch.
     */
    public final int type;

    /**
     * Held as Object and cast in each branch to the class that branch needs, so it must match the
     * type chosen with it.
     */
    public final Object target;

    public ClickDispatcher6(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only case 15 reads this flag.
        boolean matches = true;
        switch (this.type) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.target;
                // preventMultiClick runs before the action in cases 0, 4, 6, 19 and 26, so it
                // applies even when the action itself returns early.
                com.gi.elmundo.main.utils.Utils.preventMultiClick(view);
                baseActivity.onBackPressed();
                return;
            case 1:
                WebView webView = ((BrowserActivity) this.target).webView;
                // getClass() throws NullPointerException on a null webView before reload is
                // attempted; the other bare getClass() calls in this method play the same role.
                webView.getClass();
                webView.reload();
                return;
            case 2:
                // getDialog is null when the fragment is not showing a dialog, and then the click
                // does nothing.
                Dialog dialog = ((DateFilterDialog) this.target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 3:
                ((CmsItemDetailFragment2) this.target).openComments();
                return;
            case 4:
                ItemClickListener2 itemClickListener2 = (ItemClickListener2) this.target;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(view);
                itemClickListener2.onViewClicked(view);
                return;
            case 5:
                StartUpInfo startUpInfo = (StartUpInfo) this.target;
                UERegistroManager registroManager = UERegistroManager.getInstance();
                View view2 = startUpInfo.rootView;
                Context context = view2.getContext();
                registroManager.getClass();
                // There are three outcomes: no session shows "Sin sesión iniciada"; a session
                // without appContext shows the disabled message; otherwise "Consultando…" is shown
                // at once and RegistrySubscriptionsCheck receives the fetch result for this
                // StartUpInfo.
                if (UERegistroManager.isLoggedIn(context)) {
                    if (UERegistroManager.appContext != null) {
                        startUpInfo.setResultText(R.id.debug_subs_registry_result, "Consultando…");
                        registroManager.fetchSubscriptions(view2.getContext(), new RegistrySubscriptionsCheck(startUpInfo));
                        return;
                    } else {
                        startUpInfo.setResultText(R.id.debug_subs_registry_result, "Las suscripciones están desactivadas en el registro");
                        return;
                    }
                }
                startUpInfo.setResultText(R.id.debug_subs_registry_result, "Sin sesión iniciada");
                return;
            case 6:
                DidomiConsentFragment didomiConsentFragment = (DidomiConsentFragment) this.target;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(view);
                // The popup click is tracked before the session check, so both the logout and
                // login paths record it.
                AnalyticsTracker.trackPopupClick(didomiConsentFragment.getContext(), "inicia sesion_notice", didomiConsentFragment.originFrom, false);
                UERegistroManager.getInstance().getClass();
                // With a session, a confirm dialog offers logout through ConsentLogoutAction, but
                // only if the fragment still has a context. Without a session, RegistroActivity is
                // started with the parameters addParamsRegisterIntent adds.
                if (UERegistroManager.isLoggedIn(didomiConsentFragment.getActivity())) {
                    Context context2 = didomiConsentFragment.getContext();
                    if (context2 != null) {
                        com.gi.elmundo.main.utils.Utils.showDialog(context2, R.string.login_out, R.string.ue_cerrar_sesion_message_confirm, R.string.continue_, new ConsentLogoutAction(didomiConsentFragment), R.string.ue_cancel, new NoOpClickListener3());
                        return;
                    }
                    return;
                }
                Intent intent = new Intent(didomiConsentFragment.getActivity(), (Class<?>) RegistroActivity.class);
                com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(didomiConsentFragment.getActivity(), intent);
                didomiConsentFragment.startActivity(intent);
                return;
            case 7:
                // The target is the banner listener, and the views hidden belong to the fragment
                // it holds.
                StatsTabFragment statsTabFragment = ((StickyBannerListener) this.target).fragment;
                // The close button, label and banner are all removed from the
                // layout.
                statsTabFragment.closeButton.setVisibility(View.GONE);
                statsTabFragment.adLabel.setVisibility(View.GONE);
                statsTabFragment.bannerContainer.setVisibility(View.GONE);
                Log.i("STICKY", "Futbol - Postdelayed");
                return;
            case 8:
                AdditionalDataFragment additionalDataFragment = (AdditionalDataFragment) this.target;
                // Each getActivity call is checked on its own because the fragment can be
                // detached.
                Activity activity = additionalDataFragment.getActivity();
                if (activity != null) {
                    // The result is set before finish so the calling activity receives the cancel
                    // when this one closes.
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                Activity activity2 = additionalDataFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 9:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) this.target;
                // instanceof is false for a null activity as well, so a detached fragment leaves
                // the click with no effect.
                if (personalDataFragment.getActivity() instanceof RegistroActivity) {
                    ((RegistroActivity) personalDataFragment.getActivity()).showRemindPassword();
                    return;
                }
                return;
            case 10:
                MyAccountSubscriptionFragment myAccountSubscriptionFragment = (MyAccountSubscriptionFragment) this.target;
                // This branch damps repeat taps with disableClickTemporarily instead of
                // preventMultiClick.
                ApiUrlProvider.disableClickTemporarily(view);
                UERegistroManager.getInstance().getClass();
                AppContext multiTypeHolder4 = UERegistroManager.appContext;
                FragmentActivity activity3 = myAccountSubscriptionFragment.getActivity();
                // A missing activity or a missing registry appContext ends the click silently.
                if (activity3 == null || multiTypeHolder4 == null) {
                    return;
                }
                Intent intent2 = new Intent(activity3, (Class<?>) PurchaseActivity.class);
                intent2.putExtra("purchaseFrom", "misSuscripciones");
                intent2.addFlags(268435456);
                ((ElMundoApplication) multiTypeHolder4.application).startActivity(intent2);
                return;
            case 11:
                RegisterMailSendFragment registerMailSendFragment = (RegisterMailSendFragment) this.target;
                Context context3 = registerMailSendFragment.getContext();
                if (context3 != null) {
                    // The preference is written before navigating back. apply commits
                    // asynchronously, so the next screen may read it just after.
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context3).edit();
                    edit.putBoolean("pref_force_tab_login", true);
                    edit.apply();
                }
                FragmentActivity activity4 = registerMailSendFragment.getActivity();
                if (activity4 != null) {
                    androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = activity4.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 12:
                LoginPasswordFragment2 loginPasswordFragment2 = (LoginPasswordFragment2) this.target;
                UEEditPasswordLayout uEEditPasswordLayout = loginPasswordFragment2.passwordLayout;
                if (uEEditPasswordLayout != null) {
                    // The text is emptied first, then any error shown on the field is cleared.
                    // Each step re-reads the field and skips when it is null.
                    uEEditPasswordLayout.setText("");
                }
                UEEditPasswordLayout uEEditPasswordLayout2 = loginPasswordFragment2.passwordLayout;
                if (uEEditPasswordLayout2 != null) {
                    uEEditPasswordLayout2.clearError();
                    return;
                }
                return;
            case 13:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                // getActivity is called again after the type check, so the null test still guards
                // the cast result.
                if (registerFragment.getActivity() instanceof RegistroActivity) {
                    RegistroActivity registroActivity = (RegistroActivity) registerFragment.getActivity();
                    if (registroActivity != null) {
                        registroActivity.requestGoogleCredential();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                GuiaTvProgramsGridFragment guiaTvProgramsGridFragment = (GuiaTvProgramsGridFragment) this.target;
                // The position argument is the total grid width (durationBarSize plus hoursOffset)
                // less the visible width of the scroll view.
                guiaTvProgramsGridFragment.scrollFraction = guiaTvProgramsGridFragment.computeScrollPosition(guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth(), 0L);
                guiaTvProgramsGridFragment.hoursIndicator.setX(guiaTvProgramsGridFragment.middleIndicator.getX());
                com.gi.elmundo.main.guiatv.scroll.ScrollManager horizontalScrollView2 = guiaTvProgramsGridFragment.scrollSync;
                // The result is truncated to int, e.g. 1520.8 becomes 1520. That same offset is
                // given both to scrollSync and to the smooth scroll, so the two stay aligned.
                int scrollX = (int) guiaTvProgramsGridFragment.scrollFraction;
                horizontalScrollView2.setLeft(scrollX);
                guiaTvProgramsGridFragment.horizontalScrollView.smoothScrollTo(scrollX, 0);
                return;
            case 15:
                ProgramDetailFragment programDetailFragment = (ProgramDetailFragment) this.target;
                ThreadPoolExecutor threadPoolExecutor = ProgramDetailFragment.EXECUTOR;
                // Only VISIBLE collapses the container; INVISIBLE or GONE both make it
                // visible.
                if (programDetailFragment.moreTimesContainer.getVisibility() != View.VISIBLE) {
                    matches = false;
                }
                if (matches) {
                    programDetailFragment.moreTimesContainer.setVisibility(View.GONE);
                    return;
                } else {
                    programDetailFragment.moreTimesContainer.setVisibility(View.VISIBLE);
                    return;
                }
            case 16:
                MbaDetailFragment mbaDetailFragment = (MbaDetailFragment) this.target;
                // Moves to the previous index, and updateView then redraws for the new value.
                mbaDetailFragment.currentIndex--;
                mbaDetailFragment.updateView();
                return;
            case 18:
                PianoPromoDialogFragment pianoPromoDialogFragment = (PianoPromoDialogFragment) this.target;
                HashMap hashMap = AnalyticsTracker.productConversionParams;
                // Sends a "click_event" page event whose extra map carries category
                // "bannerSuscripcionModal" and label "cerrar pantalla" before the dialog closes.
                AnalyticsTracker.sendPageEvent("click_event", null, null, null, null, ErrorLogger2.mapOf("event_category", "bannerSuscripcionModal", "event_label", "cerrar pantalla"));
                pianoPromoDialogFragment.dismiss();
                return;
            case 19:
                CellViewHolder cellViewHolder = (CellViewHolder) this.target;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(view);
                AdsListener adsListener = cellViewHolder.adsListener;
                // When the holder has an adsListener, login is delegated to it with an origin
                // derived from contentKey. The registration screen below is used only when there
                // is no listener.
                if (adsListener != null) {
                    String loginSource = PaywallOrigen.Companion.getAnalyticLoginOrigen(PaywallOrigen.Companion.getTypeByValue(cellViewHolder.contentKey));
                    if (adsListener != null) {
                        adsListener.onLoginRequired(loginSource, false);
                        return;
                    }
                    return;
                }
                UERegistroManager registroManager2 = UERegistroManager.getInstance();
                Context holderContext = cellViewHolder.getContext();
                registroManager2.getClass();
                // The login-shown event is tracked only for users without a session, but the
                // registration screen opens in both cases.
                if (!UERegistroManager.isLoggedIn(holderContext)) {
                    AnalyticsTracker.trackLoginShown("paywall-estatico");
                }
                Intent intent3 = new Intent(cellViewHolder.getContext(), (Class<?>) EMRegistroActivity.class);
                // Portal code "8" travels as an extra, and request code 1000 identifies the result
                // when it returns.
                intent3.putExtra("extra_registro_codigo_portal", "8");
                Context activityContext = cellViewHolder.getContext();
                activityContext.getClass();
                ((Activity) activityContext).startActivityForResult(intent3, 1000);
                return;
            case 20:
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
                int defaultState = PurchaseActivity.DEFAULT_STATE;
                // Result code 0 with an empty Intent is set before finish so the caller receives
                // it.
                purchaseActivity.setResult(0, new Intent());
                purchaseActivity.finish();
                return;
            case 21:
                ResultadosFutbolFragment resultadosFutbolFragment = (ResultadosFutbolFragment) this.target;
                int jornadaId = resultadosFutbolFragment.jornadaId;
                // The round is lowered by one only above zero, e.g. 3 becomes 2. At 0 it stays 0,
                // and the same round is loaded again.
                if (jornadaId > 0) {
                    resultadosFutbolFragment.jornadaId = jornadaId - 1;
                }
                // Which loader runs depends on getHasRedirect: team matches when it is true, round
                // data otherwise.
                if (resultadosFutbolFragment.getHasRedirect()) {
                    resultadosFutbolFragment.loadTeamMatches();
                    return;
                } else {
                    resultadosFutbolFragment.loadJornadaData();
                    return;
                }
            case 22:
                View view3 = ((SchoolProfileFragment) this.target).tooltipPremium;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            case 24:
                BaseFragment2 baseFragment2 = (BaseFragment2) this.target;
                // The selection is reset to the current moment, and setupCalendar then rebuilds
                // the calendar around it.
                baseFragment2.selectedCalendar = Calendar.getInstance();
                baseFragment2.setupCalendar();
                return;
            case 25:
                TextView textView3 = (TextView) this.target;
                textView3.getClass();
                // Only VISIBLE hides the view; INVISIBLE or GONE becomes visible.
                textView3.setVisibility(textView3.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            case 26:
                ArticleFragment cmsItemDetailFragment = (ArticleFragment) this.target;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(view);
                // Without loaded detail content the click does nothing; otherwise its multimedia
                // video is selected as the main video.
                if (cmsItemDetailFragment.getDetailContent() != null) {
                    cmsItemDetailFragment.onMainVideoSelected(cmsItemDetailFragment.getDetailContent().findMultimediaVideo());
                    return;
                }
                return;
            case 27:
                TaggedAdapter taggedAdapter = ((ResultsCalendarFragment) this.target).dataListener;
                if (taggedAdapter != null) {
                    // The click is forwarded by running selectDateButton's own listener through
                    // callOnClick. Nothing happens if there is no dataListener or no button.
                    View monthView = ((CalendarFragment) taggedAdapter.target).selectDateButton;
                    if (monthView != null) {
                        monthView.callOnClick();
                        return;
                    }
                    return;
                }
                return;
            case 28:
                // Types 28 and above are handed to static handlers of the Didomi SDK together with
                // the clicked view.
                io.didomi.sdk.f.Z0((io.didomi.sdk.f) this.target, view);
                return;
            default:
                io.didomi.sdk.sb.a1((io.didomi.sdk.sb) this.target, view);
                return;
        }
    }
}
