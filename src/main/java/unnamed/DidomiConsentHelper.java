package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.analitica.WelredorTracker;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.fragments.didomi.DidomiFragment;
import com.gi.elmundo.main.utils.PersistentData;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.utils.welredor.UEWelredorTracker;
import com.welredor.android.Welredor;

import io.didomi.sdk.Didomi;

import java.util.Collection;
import java.util.Set;

public abstract class DidomiConsentHelper {
   /**
    * Rethrows any throwable unchanged, checked ones included, without wrapping and without a
    * throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Returns the stored preference until the Didomi SDK is ready. Once ready, the answer is true
    * if any purpose or vendor consent is disabled. That answer is saved, so it is still available
    * before the SDK is ready next time.
    */
   public static boolean hasDisabledConsent(Context context) {
      try {
         boolean hasDisabled = PersistentData.getBool(context, "HaveConsentDisable", Boolean.FALSE);
         Didomi.Companion companion = Didomi.Companion;
         if (companion.getInstance().isReady()) {
            if (((Collection)companion.getInstance().getUserStatus().getPurposes().getConsent().getDisabled()).isEmpty() && ((Collection)companion.getInstance().getUserStatus().getVendors().getConsent().getDisabled()).isEmpty()) {
               hasDisabled = false;
            } else {
               hasDisabled = true;
            }

            PersistentData.setBool(context, "HaveConsentDisable", hasDisabled);
         }

         return hasDisabled;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Never shows the dialog when the consent-less subscription was bought in the store or on the
    * web. Otherwise the dialog shows when Didomi asks for user status, or when the user is not
    * premium and some consent is disabled. && binds tighter than ||.
    */
   public static boolean shouldShowConsentDialog(Context context) {
      try {
         if (!PurchaseFlowHelper.getInstance(context).consentFlag) {
            UERegistroManager.getInstance();
            if (!UERegistroManager.hasConsent(context)) {
               Didomi.Companion companion = Didomi.Companion;
               // hasDisabledConsent also writes the stored preference, and it is only reached when
               // the first test fails.
               if (companion.getInstance().shouldUserStatusBeCollected() || !Utils.checkIsPremiumUser(context) && hasDisabledConsent(context)) {
                  return true;
               }
               return false;
            }
         }

         return false;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Adds the consent fragment over the drawer layout under the tag "DidomiFragment", passing
    * "from" and "openScreenLock" as arguments.
    */
   public static void showConsentFragment(MainContainerActivity activity, boolean openScreenLock, String from) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      Fragment fragment = new DidomiFragment();
      Bundle arguments = new Bundle();
      arguments.putString("from", from);
      arguments.putBoolean("openScreenLock", openScreenLock);
      fragment.setArguments(arguments);
      transaction.add(R.id.em_drawer_layout, fragment, "DidomiFragment");
      transaction.commitAllowingStateLoss();

      try {
         PagedFragment menuFragment = activity.menuFragment;
         if (menuFragment != null) {
            DrawerLayout drawerLayout = menuFragment.drawerLayout;
            if (drawerLayout != null) {
               drawerLayout.closeDrawers();
               // Lock mode 1 keeps the drawer closed while the consent screen is shown. An
               // IllegalArgumentException from the drawer is printed and ignored, and the fragment
               // stays added.
               menuFragment.drawerLayout.setDrawerLockMode(1);
               return;
            }
         }
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      }

   }

   /**
    * The presence of vendor "361" is stored as "1" or "0" in the app's default shared preferences
    * file. Welredor is then initialised when consent exists and it is not yet set. It is closed
    * when consent is gone and it is set. Nothing more happens when the
    * state already matches.
    */
   public static void syncVendorConsent(Set vendors, ElMundoApplication application) {
      boolean hasConsent = vendors.contains("361");
      String value;
      if (hasConsent) {
         value = "1";
      } else {
         value = "0";
      }

      SharedPreferences.Editor editor = application.getSharedPreferences(application.getPackageName() + "_preferences", 0).edit();
      editor.putString("VendorConsent361", value);
      editor.apply();
      // The app's Welredor tracker (twin DidomiUtils.updateWelredorConsent).
      UEWelredorTracker manager = WelredorTracker.Companion.getInstance();
      Welredor welredor = manager.getWelredor();
      if (welredor == null && hasConsent) {
         manager.initWelredor(application);
      } else if (welredor != null && !hasConsent) {
         manager.close();
      }

   }
}
