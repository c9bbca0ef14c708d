/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * integer action and an untyped target. onClick switches on the action, casts the target to the
 * type that case needs and runs that screen's response. Responses include opening the purchase
 * screen with analytics, paging ViewPagers forward, resetting filter spinners, accepting Didomi
 * consent, finishing or backing out of activities, and handing the click to static helpers in the
 * Didomi SDK. The two final fields are the only state, so one instance can serve repeated clicks.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.beltara.hoood.adex.interstitial.BeltaraAdexInterstitialFullScreenActivity;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import java.util.HashMap;
import java.util.List;

/**
 * One listener for many buttons: action picks the behaviour, and target is cast to the type that
 * action expects. A target of the wrong type throws ClassCastException. An action without its own
 * case does nothing (the SDK-internal default branch of another build was removed: built nowhere).
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the switch case in onClick. The numbers 5, 6, 9, 11, 12, 13, 21 and 23 have no case,
     * nor does anything outside 0 to 28.
     */
    public final int action;

    /**
     * Nothing checks here that target fits action; a mismatch only surfaces as a
     * ClassCastException on the first click.
     */
    public ClickActionListener(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final int action = this.action;
        // Serves as a zero default twice: the start index in case 2 when the pager is null, and
        // the list size bound in case 17 when the list is null.
        int position = 0;
        final Object target = this.target;

        switch (action) {
            // Records a product click for the header offer and opens PurchaseActivity from the
            // target activity. The intent carries purchaseFrom set to the login header value.
            case 0: {
                final Context baseActivity = (BaseActivity) target;
                final HashMap params = AnalyticsTracker.productConversionParams;
                // Builds the event parameters with every offer field set to the placeholder "sin
                // especificar". The following puts add the remaining offer keys with the same
                // placeholder.
                final HashMap s = ErrorLogger2.hashMapOf("be_product_entry_conversion", "suscribete_header_piano", "ozone_offer_discount", "sin especificar");
                s.put("ozone_offer_id", "sin especificar");
                s.put("ozone_offer_name", "sin especificar");
                s.put("ozone_offer_price", "sin especificar");
                // The entry conversion is stored statically on AnalyticsTracker before the page
                // event is sent and before PurchaseActivity starts.
                AnalyticsTracker.entryConversion = "suscribete_header_piano";
                AnalyticsTracker.sendPageEvent("product_click", null, null, "portada", null, s);
                final Intent intent = new Intent(baseActivity, PurchaseActivity.class);
                intent.putExtra("purchaseFrom", "login_header_piano");
                baseActivity.startActivity(intent);
                return;
            }
            // Handles the rejected-consent pop-up. preventMultiClick runs before tracking so a
            // fast double tap is not counted twice. PurchaseActivity starts only while the
            // fragment still has a context.
            case 1: {
                final RejectedCmpDialogFragment rejectedCmpDialogFragment = (RejectedCmpDialogFragment) target;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                AnalyticsTracker.trackPopupClick(rejectedCmpDialogFragment.getContext(), "ver otras ofertas de suscripcion", rejectedCmpDialogFragment.sourceTag, false);
                final Intent intent = new Intent(rejectedCmpDialogFragment.getContext(), PurchaseActivity.class);
                intent.putExtra("purchaseFrom", "pop-up consent");
                final Context context = rejectedCmpDialogFragment.getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            }
            // Advances the company detail pager by one page with smooth scrolling, for example
            // from page 2 to page 3, then hides the premium tooltip. Each view is null-checked
            // separately, so a missing pager still hides the tooltip.
            case 2: {
                final CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) target;
                final ViewPager2 viewPager3 = companyDetailFragment.viewPager;
                if (viewPager3 != null) {
                    position = viewPager3.getCurrentItem();
                }
                final ViewPager2 viewPager2_2 = companyDetailFragment.viewPager;
                if (viewPager2_2 != null) {
                    viewPager2_2.setCurrentItem(position + 1, true);
                }
                final View tooltipPremium = companyDetailFragment.tooltipPremium;
                if (tooltipPremium != null) {
                    tooltipPremium.setVisibility(View.GONE);
                }
                return;
            }
            // Sets result code 876 before the back press, so the caller receives that code when
            // this activity closes. Going through the dispatcher lets registered back callbacks
            // run.
            case 3: {
                final ConfigMySectionActivity activity = (ConfigMySectionActivity) target;
                final int marker = ConfigMySectionActivity.DEFAULT_VALUE;
                activity.setResult(876);
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // Tracks the click with the view's own context, then agrees to all purposes through
            // the Didomi singleton. The notice is hidden afterwards.
            case 4: {
                final DidomiConsentFragment consentPopup = (DidomiConsentFragment) target;
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                AnalyticsTracker.trackPopupClick(v.getContext(), "aceptar y continuar", consentPopup.originFrom, true);
                final Didomi.Companion companion = Didomi.Companion;
                companion.getInstance().setUserAgreeToAll();
                companion.getInstance().hideNotice();
                return;
            }
            // Resets all four spinners to their first entry and clears the shared FilterState. The
            // same object is handed to the RichestListFragment behind dialog.callback, which
            // re-applies the filters. The dialog is dismissed last.
            case 7: {
                final CompanyFilterDialog dialog = (CompanyFilterDialog) target;
                final FilterState filterState = dialog.filterState;
                final AdapterView fourthSelector = dialog.allSpinner;
                if (fourthSelector != null) {
                    fourthSelector.setSelection(0);
                }
                final AdapterView firstSelector = dialog.startSpinner;
                if (firstSelector != null) {
                    firstSelector.setSelection(0);
                }
                final AdapterView secondSelector = dialog.endSpinner;
                if (secondSelector != null) {
                    secondSelector.setSelection(0);
                }
                final AdapterView thirdSelector = dialog.locationSpinner;
                if (thirdSelector != null) {
                    thirdSelector.setSelection(0);
                }
                // The reset happens before the fragment receives the object, so applyFilters sees
                // cleared filters. dialog.callback.target must be a RichestListFragment or the
                // cast throws.
                filterState.reset();
                final RichestListFragment fragment = (RichestListFragment) dialog.callback.target;
                fragment.filters = filterState;
                fragment.applyFilters();
                dialog.dismiss();
                return;
            }
            // The host activity must be a RegistroActivity, or the cast throws.
            case 8: {
                final Fragment fragment = (ProfileFragment) target;
                ApiUrlProvider.disableClickTemporarily(v);
                final RegistroActivity activity = (RegistroActivity) fragment.getActivity();
                // getClass() throws NullPointerException when the fragment has no activity,
                // stopping before showFragment opens the account screen.
                activity.getClass();
                activity.showFragment(new com.ue.projects.framework.ueregistro.fragments.FragmentMiCuenta(), "FragmentMiCuenta");
                return;
            }
            // Acts only when the host is a RegistroActivity. If the fragment came from account
            // creation, RETURN_APP is set to false on the activity's intent. The register pager
            // then goes back to page 0 in either case.
            case 10: {
                final RegisterFragment registerFragment = (RegisterFragment) target;
                if (registerFragment.getActivity() instanceof RegistroActivity) {
                    if (registerFragment.fromCreateAccount) {
                        final Activity activity = registerFragment.getActivity();
                        if (activity != null) {
                            final Intent intent = activity.getIntent();
                            if (intent != null) {
                                intent.putExtra("RETURN_APP", false);
                            }
                        }
                    }
                    final FragmentActivity h0 = registerFragment.getActivity();
                    h0.getClass();
                    final ViewPager2 viewPager = (ViewPager2) ((RegistroActivity) h0).findViewById(R.id.register__viewpager);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0);
                    }
                }
                return;
            }
            // Closes the full-screen interstitial activity.
            case 14: {
                final Activity activity = (BeltaraAdexInterstitialFullScreenActivity) target;
                final int marker = BeltaraAdexInterstitialFullScreenActivity.DEFAULT_STATE;
                activity.finish();
                return;
            }
            // Tracks an exit_flow step for the onboarding welcome screen, then performs a back
            // press through the activity's dispatcher. It is skipped when the fragment is
            // detached.
            case 15: {
                final Fragment fragment = (com.gi.elmundo.main.fragments.onboarding.OnBoardingFirstFragment) target;
                AnalyticsTracker.trackConsentFunnel(fragment.getContext(), "exit_flow", "onboarding_welcome", "onboarding", null);
                final ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    final OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            }
            // Shows the rating dialog under the tag "FRatingRich", but only when the list has
            // items and getPageTracker returns a dialog.
            case 16: {
                final RichestListFragment fragment = (RichestListFragment) target;
                if (!fragment.allItems.isEmpty()) {
                    final DialogFragment ratingDialog = fragment.getPageTracker();
                    if (ratingDialog != null) {
                        ratingDialog.show(fragment.getParentFragmentManager(), "FRatingRich");
                    }
                }
                return;
            }
            // Steps to the next entry only inside the list. For example, position 3 in a list of 5
            // moves to 4, while position 4 stays put because 5 is not below 5. With a null list
            // the bound is 0, so it never moves.
            case 17: {
                final RichDetailFragment fragment = (RichDetailFragment) target;
                final int next = fragment.currentPosition + 1;
                final List opinions = fragment.getRichList();
                if (next < (opinions != null ? opinions.size() : position)) {
                    fragment.showRichAt(next);
                }
                return;
            }
            case 18:
                ((SavedNewsFragment) target).removeItem(-1);
                return;
            case 19: {
                final SchoolProfileFragment fragment = (SchoolProfileFragment) target;
                final ViewPager viewPager2 = fragment.specialImgPager;
                int currentItem;
                // A null pager gives index 0 here; the branches below then skip the pager anyway.
                if (viewPager2 != null) {
                    currentItem = viewPager2.getCurrentItem();
                } else {
                    currentItem = 0;
                }
                // Only when isLoggedIn equals TRUE does the pager move to the next item and the
                // tooltip hide. Otherwise the tooltip shows and the pager gets the unchanged
                // index.
                if (StringUtils3.areEqual(fragment.isLoggedIn, Boolean.TRUE)) {
                    final ViewPager pager = fragment.specialImgPager;
                    if (pager != null) {
                        pager.setCurrentItem(currentItem + 1, true);
                    }
                    final View tooltipPremium = fragment.tooltipPremium;
                    if (tooltipPremium != null) {
                        tooltipPremium.setVisibility(View.GONE);
                    }
                } else {
                    final View tooltipPremium = fragment.tooltipPremium;
                    if (tooltipPremium != null) {
                        tooltipPremium.setVisibility(View.VISIBLE);
                    }
                    final ViewPager pager = fragment.specialImgPager;
                    if (pager != null) {
                        pager.setCurrentItem(currentItem, false);
                    }
                }
                return;
            }
            // Hands the target and the clicked view to the static method on the target's own
            // class. Cases 24 to 28 do the same for other Didomi SDK classes.
            case 20:
                TVPreferencesDialogActivity.r1((TVPreferencesDialogActivity) target, v);
                return;
            // Empties the search text if there is any, then calls refreshSearch(true) so the
            // results follow the cleared query.
            case 22: {
                final UESearchEditText searchEditText = (UESearchEditText) target;
                final int marker = UESearchEditText.DEFAULT_VALUE;
                final Editable text = searchEditText.getText();
                if (text != null) {
                    text.clear();
                }
                searchEditText.getContext();
                searchEditText.refreshSearch(true);
                return;
            }
            case 24:
                io.didomi.sdk.notice.ctv.a.e1((io.didomi.sdk.notice.ctv.a) target, v);
                return;
            case 25:
                io.didomi.sdk.f1.g((io.didomi.sdk.f1) target, v);
                return;
            case 26:
                io.didomi.sdk.g2.b1((io.didomi.sdk.g2) target, v);
                return;
            case 27:
                io.didomi.sdk.ic.d((io.didomi.sdk.ic) target, v);
                return;
            case 28:
                io.didomi.sdk.qf.T0((io.didomi.sdk.qf) target, v);
                return;
        }
    }
}
