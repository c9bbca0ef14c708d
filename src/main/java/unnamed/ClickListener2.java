/*
 * Routes a view click to one of many screen actions, chosen by the kind given at construction and
 * applied to the target passed with it. Each branch casts target to the type it expects, so kind
 * and target must be paired correctly or onClick throws ClassCastException. The actions include
 * going back or closing activities, paging, toggling filters, submitting a login email, accepting
 * all consent, and handing the click to consent SDK helpers. Every Throwable raised inside is
 * rethrown unchanged without being declared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dailymotion.player.android.sdk.ads.ima.AdControlsView;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.PdfPreviewActivity;
import com.gi.elmundo.main.activities.YoutubeFullscreenActivity;
import com.beltara.hoood.adex.interstitial.BeltaraAdexInterstitialFullScreenActivity;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;


public final class ClickListener2 implements View.OnClickListener {
  /**
   * Selects the switch branch. Kinds with no case of their own, such as 6, 8 or 12, fall to the
   * default branch.
   */
  public final int kind;
  public final Object target;

  public ClickListener2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    try {
      switch (kind) {
        case 1: {
          BaseActivity activity = (BaseActivity) target;
          com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
          activity.onBackPressed();
          break;
        }
        case 2: {
          RejectedCmpDialogFragment rejectedCmpDialogFragment = (RejectedCmpDialogFragment) target;
          com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
          // Records the popup click with the dialog's source tag first, then accepts all consent
          // purposes and hides the notice, and only then closes the dialog.
          AnalyticsTracker.trackPopupClick(rejectedCmpDialogFragment.getContext(), "aceptar y accede al mundo", rejectedCmpDialogFragment.sourceTag, true);
          Didomi.Companion.getInstance().setUserAgreeToAll();
          Didomi.Companion.getInstance().hideNotice();
          rejectedCmpDialogFragment.dismiss();
          break;
        }
        case 3: {
          CotosFragment cotosFragment = (CotosFragment) target;
          // The toggle works only once the shared static list has items. Pending true means the
          // filter panel is open, so a click hides it and restores the filter label; otherwise the
          // click shows it and switches to the hide label. The keyboard is hidden either way.
          if (CotosFragment.allItems.size() > 0) {
            if (cotosFragment.pending) {
              View view = cotosFragment.filtersContent;
              if (view.getVisibility() == View.VISIBLE) {
                cotosFragment.filtersContent.setVisibility(View.GONE);
              }
              cotosFragment.filterButton.setText(cotosFragment.getResources().getString(R.string.filtrar_cotos));
              cotosFragment.pending = false;
            } else {
              View view2 = cotosFragment.filtersContent;
              if (view2.getVisibility() == View.GONE) {
                cotosFragment.filtersContent.setVisibility(View.VISIBLE);
              }
              cotosFragment.filterButton.setText(R.string.ocultar_filtros_cotos);
              cotosFragment.pending = true;
            }
          }
          cotosFragment.hideKeyboard();
          break;
        }
        case 4: {
          CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) target;
          ViewPager2 viewPager2 = companyDetailFragment.viewPager;
          // A missing pager counts as page 0 and is not moved. Otherwise the pager steps back one
          // page with smooth scrolling, for example from page 2 to page 1. The premium tooltip is
          // hidden in both cases.
          int currentItem = viewPager2 != null ? viewPager2.getCurrentItem() : 0;
          ViewPager2 viewPager22 = companyDetailFragment.viewPager;
          if (viewPager22 != null) viewPager22.setCurrentItem(currentItem - 1, true);
          View view4 = companyDetailFragment.tooltipPremium;
          if (view4 != null) view4.setVisibility(View.GONE);
          break;
        }
        case 5: {
          DidomiConsentFragment consentFragment = (DidomiConsentFragment) target;
          Didomi didomi = Didomi.Companion.getInstance();
          Context context = consentFragment.getContext();
          // The fragment's context is cast to FragmentActivity, so the fragment must be hosted by one.
          didomi.showPreferences((androidx.fragment.app.FragmentActivity) context, "vendors");
          break;
        }
        case 7: {
          CompanyFilterDialog companyFilterDialog = (CompanyFilterDialog) target;
          FilterState filterState = companyFilterDialog.filterState;
          // Each spinner's selection goes through String.valueOf, so a missing spinner or an empty
          // selection yields the text "null". When the text matches the spinner's placeholder
          // string, ignoring case, the filter is cleared to null; otherwise the text is stored.
          // The same state object is then assigned to the callback's target list, which reapplies
          // its filters before the dialog closes.
          filterState.setCcaa(String.valueOf(companyFilterDialog.allSpinner != null ? companyFilterDialog.allSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog.getString(R.string.ccaa)) ? null : String.valueOf(companyFilterDialog.allSpinner != null ? companyFilterDialog.allSpinner.getSelectedItem() : null));
          filterState.setStartYear(String.valueOf(companyFilterDialog.startSpinner != null ? companyFilterDialog.startSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog.getString(R.string.start_year)) ? null : String.valueOf(companyFilterDialog.startSpinner != null ? companyFilterDialog.startSpinner.getSelectedItem() : null));
          filterState.setSector(String.valueOf(companyFilterDialog.locationSpinner != null ? companyFilterDialog.locationSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog.getString(R.string.sector)) ? null : String.valueOf(companyFilterDialog.locationSpinner != null ? companyFilterDialog.locationSpinner.getSelectedItem() : null));
          filterState.setSex(String.valueOf(companyFilterDialog.endSpinner != null ? companyFilterDialog.endSpinner.getSelectedItem() : null).equalsIgnoreCase(companyFilterDialog.getString(R.string.sex)) ? null : String.valueOf(companyFilterDialog.endSpinner != null ? companyFilterDialog.endSpinner.getSelectedItem() : null));
          ((RichestListFragment) companyFilterDialog.callback.target).filters = filterState;
          ((RichestListFragment) companyFilterDialog.callback.target).applyFilters();
          companyFilterDialog.dismiss();
          break;
        }
        case 9: {
          LoginEmailFragment loginEmailFragment = (LoginEmailFragment) target;
          // Analytics is sent only when the config is present, but the email is submitted either
          // way.
          AnalyticsHelper registroContext = loginEmailFragment.brandConfig;
          if (registroContext != null) {
            AnalyticsTracker.trackLoginEvent(registroContext.context.getApplicationContext(), "login_click_siguiente", "login");
          }
          loginEmailFragment.submitEmail();
          break;
        }
        case 10:
          ApiUrlProvider.openPrivacyPolicy(((RegisterFragment) target).getActivity());
          break;
        case 11:
          ((BeltaraAdexInterstitialFullScreenActivity) target).onBackPressed();
          break;
        case 13:
          ((PdfPreviewActivity) target).finish();
          break;
        case 15:
          ((RegistroActivity) target).finish();
          break;
        case 16: {
          RichDetailFragment richDetailFragment = (RichDetailFragment) target;
          // Steps back one entry and shows it only when the result is above 0. With
          // currentPosition 3 it shows entry 2; with currentPosition 1 it does nothing.
          int position = richDetailFragment.currentPosition - 1;
          if (position > 0) richDetailFragment.showRichAt(position);
          break;
        }
        case 17: {
          SchoolProfileFragment schoolProfileFragment = (SchoolProfileFragment) target;
          ViewPager viewPager = schoolProfileFragment.specialImgPager;
          int item = viewPager != null ? viewPager.getCurrentItem() : 0;
          // Only a logged-in user may page back, which moves the pager one page back and hides the
          // tooltip. Otherwise the tooltip is shown and the current page is set again without
          // animation, so the pager stays where it is.
          if (StringUtils3.areEqual(schoolProfileFragment.isLoggedIn, Boolean.TRUE)) {
            ViewPager viewPager2 = schoolProfileFragment.specialImgPager;
            if (viewPager2 != null) viewPager2.setCurrentItem(item - 1, true);
            View view4 = schoolProfileFragment.tooltipPremium;
            if (view4 != null) view4.setVisibility(View.GONE);
          } else {
            View view4 = schoolProfileFragment.tooltipPremium;
            if (view4 != null) view4.setVisibility(View.VISIBLE);
            ViewPager viewPager3 = schoolProfileFragment.specialImgPager;
            if (viewPager3 != null) viewPager3.setCurrentItem(item, false);
          }
          break;
        }
        case 19: {
          ExploreMoreButtonView exploreMoreButtonView = (ExploreMoreButtonView) target;
          // The callback runs before the button removes its child views.
          exploreMoreButtonView.callback.invoke();
          exploreMoreButtonView.removeAllViews();
          break;
        }
        case 20:
          // Kinds 20 and 23 to 26 pass the target and the clicked view to static helpers of the
          // consent SDK.
          TVPreferencesDialogActivity.n1((TVPreferencesDialogActivity) target, v);
          break;
        case 21: {
          com.gi.elmundo.main.taboola.TaboolaViewHolder recommendViewHolder = (com.gi.elmundo.main.taboola.TaboolaViewHolder) target;
          // A context that is not an Activity opens nothing.
          if (recommendViewHolder.getContext() instanceof Activity) {
            com.gi.elmundo.main.utils.Utils.openOnChromeCustomTab((Activity) recommendViewHolder.getContext(), "https://popup.cyratra.com");
          }
          break;
        }
        case 22:
          ((YoutubeFullscreenActivity) target).toggleControls();
          break;
        case 23:
          io.didomi.sdk.notice.ctv.a.f1((io.didomi.sdk.notice.ctv.a) target, v);
          break;
        case 24:
          io.didomi.sdk.f1.k((io.didomi.sdk.f1) target, v);
          break;
        case 25:
          io.didomi.sdk.gg.b((io.didomi.sdk.fg.a) target, v);
          break;
        case 26:
          io.didomi.sdk.kj.R0((io.didomi.sdk.kj) target, v);
          break;
        // Any kind without a case lands here, so its target must be of the type cast below.
        default:
          io.didomi.sdk.qf.R0((io.didomi.sdk.qf) target, v);
          break;
      }
    } catch (Throwable undeclared) {
      // T is inferred as RuntimeException here, so checked exceptions pass through without a
      // throws clause. Writing throw keeps the compiler's flow analysis satisfied.
      throw sneakyThrow(undeclared);
    }
  }

  // rethrows checked exceptions of the SDK calls without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time and changes nothing, so the original Throwable propagates as
    // it is and the method never returns.
    throw (T) thrown;
  }
}
