/*
 * Click listener shared by many screens. The constructor's actionId picks which branch of onClick
 * runs, and target is cast to the type that branch expects. Branches toggle the menu drawer, start
 * login, logout or sign-in flows, open web or store links, close screens or show dialogs. Others
 * pass the click to static library methods along with the target. An id with no case, such as 5,
 * 8, 9 or 18, does nothing, and anything a branch throws leaves onClick unwrapped.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.DailymotionFullscreenActivity;
import com.gi.elmundo.main.activities.PdfPreviewActivity;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialActivity;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;
import io.didomi.sdk.ui_2;

import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.prebid.mobile.PrebidNativeAd;
import com.gi.elmundo.main.fragments.RateAppDialogFragment;

public final class ClickHandler7 implements View.OnClickListener {
   /**
    * Selects the onClick branch; it is fixed at construction, so one instance always performs the
    * same action.
    */
   public final int actionId;
   /**
    * Object the chosen branch acts on; it must match that branch's cast, for example a
    * BaseActivity for id 0, or onClick throws ClassCastException.
    */
   public final Object target;

   public ClickHandler7(int actionId, Object target) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      try {
         switch (this.actionId) {
         case 0: {
            BaseActivity activity = (BaseActivity) this.target;
            PagedFragment menu = activity.menuFragment;
            // When the menu reports its drawer open, the drawer view is closed, otherwise opened. A null menu, layout or view skips the call.
            if (menu != null && menu.isDrawerOpen()) {
               PagedFragment openMenu = activity.menuFragment;
               if (openMenu != null) {
                  DrawerLayout drawerLayout = openMenu.drawerLayout;
                  if (drawerLayout != null) {
                     View drawerView = openMenu.drawerView;
                     if (drawerView != null) {
                        drawerLayout.closeDrawer(drawerView, true);
                     }
                  }
               }
            } else {
               PagedFragment closedMenu = activity.menuFragment;
               if (closedMenu != null) {
                  DrawerLayout drawerLayout = closedMenu.drawerLayout;
                  if (drawerLayout != null) {
                     View drawerView = closedMenu.drawerView;
                     if (drawerView != null) {
                        drawerLayout.openDrawer(drawerView);
                     }
                  }
               }
            }
            return;
         }
         // Login button of the rejected-consent dialog. It hides the keyboard and records an
         // "inicia sesion" popup click with the dialog's sourceTag. It then opens registration for
         // a logged-out user, or asks a logged-in one to confirm logout.
         case 1: {
            RejectedCmpDialogFragment dialog = (RejectedCmpDialogFragment) this.target;
            ViewUtils3.hideKeyboard(v);
            AnalyticsTracker.trackPopupClick(dialog.getContext(), "inicia sesion", dialog.sourceTag, false);
            UERegistroManager monitor = UERegistroManager.getInstance();
            FragmentActivity activity = dialog.getActivity();
            monitor.getClass();
            if (!UERegistroManager.isLoggedIn(activity)) {
               dialog.showRegistrationScreen();
            } else {
               Context context = dialog.getContext();
               if (context != null) {
                  // Continue is handled by IndexedClickListener with index 0 and this dialog, and
                  // cancel by NoOpClickListener3; with no context no dialog appears.
                  SafeActivityDialog.showConfirm(context, R.string.login_out, R.string.ue_cerrar_sesion_message_confirm,
                        R.string.continue_, new IndexedClickListener(0, dialog), R.string.ue_cancel, new NoOpClickListener3());
               }
            }
            return;
         }
         // Opens the company's web address. With no company or no address, Utils.openURL gets an
         // empty string, and a detached fragment does nothing.
         case 2: {
            CompanyDetailFragment fragment = (CompanyDetailFragment) this.target;
            if (fragment.getActivity() != null) {
               FragmentActivity activity = fragment.getActivity();
               String web = null;
               com.gi.elmundo.main.datatypes.CompanyDetail company = fragment.company;
               if (company != null) {
                  web = company.getWeb();
               }
               Utils.openURL(activity, web != null ? web : "");
            }
            return;
         }
         // Closes the fullscreen player activity.
         case 3: {
            DailymotionFullscreenActivity activity = (DailymotionFullscreenActivity) this.target;
            int ignored = DailymotionFullscreenActivity.defaultFlags;
            activity.finish();
            return;
         }
         // Reject-and-subscribe button: the soft input is hidden and the click is tracked with
         // originFrom. A user with neither a registry subscription nor any purchased subscription
         // then gets a RejectedCmpDialogFragment, tagged "tag", on the parent fragment manager.
         case 4: {
            DidomiConsentFragment fragment = (DidomiConsentFragment) this.target;
            CommonUtils.hideSoftInput(v);
            AnalyticsTracker.trackPopupClick(v.getContext(), "rechazar y suscribirse", fragment.originFrom, false);
            UERegistroManager monitor = UERegistroManager.getInstance();
            FragmentActivity activity = fragment.getActivity();
            monitor.getClass();
            boolean subscribed = UERegistroManager.isSubscribed(activity);
            boolean purchased = PurchaseFlowHelper.getInstance(fragment.getActivity()).hasAnySubscription();
            if (!subscribed && !purchased) {
               String originFrom = fragment.originFrom;
               new RejectedCmpDialogFragment(originFrom).show(fragment.getParentFragmentManager(), "tag");
            } else {
               // Subscribers refuse every purpose and the notice closes, as DidomiConsentFragment
               // does for a logged-in user with a consent flag.
               Didomi.Companion.getInstance().onReady(() -> {
                  Didomi.Companion.getInstance().setUserDisagreeToAll();
                  Didomi.Companion.getInstance().hideNotice();
               });
            }
            return;
         }
         // Ids 6 and 7 start Google or Microsoft sign-in only when the host activity is a
         // RegistroActivity; instanceof is false for a detached fragment, so nothing happens then.
         case 6: {
            androidx.fragment.app.Fragment fragment = (LoginEmailFragment) this.target;
            if (fragment.getActivity() instanceof RegistroActivity) {
               RegistroActivity activity = (RegistroActivity) fragment.getActivity();
               if (activity != null) {
                  activity.requestGoogleCredential();
               }
            }
            return;
         }
         case 7: {
            androidx.fragment.app.Fragment fragment = (LoginEmailFragment) this.target;
            if (fragment.getActivity() instanceof RegistroActivity) {
               RegistroActivity activity = (RegistroActivity) fragment.getActivity();
               if (activity != null) {
                  activity.startMicrosoftSignIn();
               }
            }
            return;
         }
         // Moves to the next category before redrawing; for example, position 2 becomes 3 and
         // showCurrentCategory then shows category 3.
         case 10: {
            MastersDetailFragment2 fragment = (MastersDetailFragment2) this.target;
            fragment.categoryPosition++;
            fragment.showCurrentCategory();
            return;
         }
         // Passes the click on to the target ImageView, which runs that view's own click handling.
         case 11: {
            View image = (ImageView) this.target;
            int ignored = PdfPreviewActivity.NONE;
            image.performClick();
            return;
         }
         // Ids 12, 16 and 19 to 22 hand the target and the clicked view to static library methods.
         case 12:
            PrebidNativeAd.a((PrebidNativeAd) this.target, v);
            return;
         // Shows the dialog held in menuHelper, tagged "RatingRichSearch", only when the list has
         // items and that dialog exists.
         case 13: {
            RichestListFragment fragment = (RichestListFragment) this.target;
            if (!fragment.allItems.isEmpty()) {
               DialogFragment dialog = fragment.menuHelper;
               if (dialog != null) {
                  dialog.show(fragment.getParentFragmentManager(), "RatingRichSearch");
               }
            }
            return;
         }
         case 14: {
            RateAppDialogFragment dialog = (RateAppDialogFragment) this.target;
            ViewUtils3.hideKeyboard(v);
            if (dialog.getActivity() != null) {
               if (!Utils.isGmsAvailable(dialog.getContext())) {
                  dialog.getContext();
               }
               Context activity = dialog.getActivity();
               String packageName = null;
               if (activity != null) {
                  packageName = activity.getPackageName();
               }
               Uri uri = Uri.parse("market://details?id=" + packageName);
               try {
                  dialog.startActivity(new Intent("android.intent.action.VIEW", uri));
               } catch (ActivityNotFoundException e) {
                  // No app can open the store link; the dialog simply closes.
               }
               dialog.dismiss();
            }
            return;
         }
         // Same as id 2, for the school's web address.
         case 15: {
            SchoolProfileFragment fragment = (SchoolProfileFragment) this.target;
            if (fragment.getActivity() != null) {
               FragmentActivity activity = fragment.getActivity();
               String web = null;
               School school = fragment.school;
               if (school != null) {
                  web = school.getWeb();
               }
               Utils.openURL(activity, web != null ? web : "");
            }
            return;
         }
         case 16:
            TVPreferencesDialogActivity.h1((TVPreferencesDialogActivity) this.target, v);
            return;
         // Saves a recent search for this field through saveRecentSearch, then refreshes it with
         // refreshSearch(false).
         case 17: {
            UESearchEditText searchText = (UESearchEditText) this.target;
            UESearchEditText.saveRecentSearch(searchText, null, 1);
            searchText.refreshSearch(false);
            return;
         }
         case 19:
            io.didomi.sdk.notice.ctv.a.d1((io.didomi.sdk.notice.ctv.a) this.target, v);
            return;
         case 20:
            io.didomi.sdk.f1.m((io.didomi.sdk.f1) this.target, v);
            return;
         case 21:
            io.didomi.sdk.g2.a1((io.didomi.sdk.g2) this.target, v);
            return;
         case 22:
            io.didomi.sdk.gj.b((ui_2.a) this.target, v);
            return;
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so its return value is never used and the original throwable
         // propagates unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
