/*
 * Decides whether to show a promo bottom-sheet dialog on an activity and shows it. It uses the
 * static promoConfig and impression data kept in SharedPreferences. maybeShowPromo checks the
 * schedule, activity type and lifecycle, excluded screens, premium status, impression cap and
 * cooldown, then calls showDialog. preferences must be assigned before maybeShowPromo runs, or
 * getPreferences throws.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PianoPromoManager {
    /**
     * Default configuration used until replaced; promoConfig is reassignable.
     */
    public static PianoPromoConfig promoConfig = new PianoPromoConfig(false, null, null, 7L, 0, 3, true, true, true, false, "https://www.news.example/promo.html", "piano_promo", 393);

    public static SharedPreferences preferences;

    public static final PianoPromoManager INSTANCE = new PianoPromoManager();

    public static final List excludedScreens = kotlin.collections.CollectionsKt.listOf(new String[]{"OnBoarding", "Login", "Registro", "Purchase", "SubscriptionSuccess"});

    /**
     * Premium means subscribed according to either the purchase manager or the registration
     * manager.
     */
    public static boolean isPremium(FragmentActivity activity) {
        if (!com.gi.elmundo.main.purchases.PurchaseManager.get(activity).isSubscribed()) {
            UERegistroManager.getInstance();
            if (!UERegistroManager.isSubscribed(activity)) {
                return false;
            }
        }
        return true;
    }

    public static SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // This call throws for a missing preferences instance; the following throw only satisfies
        // the compiler.
        StringUtils3.throwUninitialized("sharedPreferences");
        throw null;
    }

    /**
     * Refuses when fragment state is already saved or a dialog with the same tag exists, returning
     * false. Otherwise passes the URL, section, height, impression flag and trigger name as
     * arguments.
     */
    public static boolean showDialog(FragmentActivity activity, AppSetting trigger, boolean recordImpression) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (supportFragmentManager.isStateSaved()) {
            return false;
        }
        if (supportFragmentManager.findFragmentByTag("PianoPromoDialog") != null) {
            return false;
        }
        String url = promoConfig.getUrl();
        String section = promoConfig.getSection();
        int bottomSheetHeightDp = promoConfig.getBottomSheetHeightDp();
        String triggerName = trigger.name();
        PianoPromoDialogFragment dialog = new PianoPromoDialogFragment();
        Bundle bundle = MiscUtil.makeBundle("arg_url", url, "arg_section", section);
        bundle.putInt("arg_height_dp", bottomSheetHeightDp);
        bundle.putBoolean("arg_record_impression", recordImpression);
        bundle.putString("arg_trigger", triggerName);
        dialog.setArguments(bundle);
        dialog.show(supportFragmentManager, "PianoPromoDialog");
        return true;
    }

    public static void maybeShowPromo(FragmentActivity activity, AppSetting trigger) {
        long nowMillis = System.currentTimeMillis();
        Long startsAtMillis = promoConfig.getStartsAtMillis();
        Long endsAtMillis = promoConfig.getEndsAtMillis();
        long lastImpressionMillis = getPreferences().getLong("piano_promo_last_impression", 0L);
        int previousImpressions = getPreferences().getInt("piano_promo_impression_count", 0);
        // Every condition must hold: enabled, within the optional start and end times, an
        // ItemSource activity, at least RESUMED, and state not yet saved.
        if (promoConfig.getEnabled()
                && (startsAtMillis == null || nowMillis >= startsAtMillis.longValue())
                && (endsAtMillis == null || nowMillis <= endsAtMillis.longValue())
                && activity instanceof ItemSource
                && activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)
                && !activity.getSupportFragmentManager().isStateSaved()) {
            List excluded = excludedScreens;
            // Compares the activity's simple class name to each excluded screen ignoring case, so
            // an activity named LoginActivity is not matched by "Login".
            if (excluded == null || !excluded.isEmpty()) {
                String simpleName = activity.getClass().getSimpleName();
                Iterator iterator = excluded.iterator();
                while (iterator.hasNext()) {
                    String screen = (String) iterator.next();
                    if (StringsKt.equals(simpleName, screen, true)) {
                        return;
                    }
                }
            }
            // When checkPremium is set, the user's premium status must equal the configured
            // required value.
            if (promoConfig.getCheckPremium() && isPremium(activity) != promoConfig.getPremiumRequiredValue()) {
                return;
            }
            // A maxImpressions of 0 means no cap. With a cap of 3, two earlier impressions still
            // allow a showing.
            if (promoConfig.getMaxImpressions() == 0 || previousImpressions < promoConfig.getMaxImpressions()) {
                // A stored 0 means never shown. Otherwise, with cooldownDays 7 (604800000 ms), an
                // impression 3 days ago blocks the dialog. This method reads the counters but does
                // not update them.
                if (lastImpressionMillis != 0) {
                    long cooldownMillis = TimeUnit.DAYS.toMillis(promoConfig.getCooldownDays());
                    long difference = nowMillis - lastImpressionMillis;
                    if (difference < cooldownMillis) {
                        return;
                    }
                }
                showDialog(activity, trigger, true);
            }
        }
    }
}
