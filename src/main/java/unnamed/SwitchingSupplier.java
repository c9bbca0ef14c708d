/*
 * Runs one of several actions, chosen by $switching_field, on the object stored in f$0. Case 0
 * sends a "ctaDismissed" report through the page's network manager; case 6 builds an error string;
 * case 7 records a promo impression after the WebView finishes loading; case 10 and every other
 * value build a migration log message from a pair.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import com.cyratra.android.global_components.network.requests.kusto.TBLExploreMoreMobileKustoReport;

public final class SwitchingSupplier implements ResultSupplier {
    public final int $switching_field;
    public final Object f$0;

    /**
     * f$0 must have the type the chosen case casts to, or invoke throws ClassCastException.
     */
    public SwitchingSupplier(int i, Object obj) {
        this.$switching_field = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object arg = this.f$0;
        switch (this.$switching_field) {
            case 0:
                TblBasePage pageFeatureManager = (TblBasePage) arg;
                TBLExploreMoreMobileKustoReport event = new TBLExploreMoreMobileKustoReport("ctaDismissed", null);
                pageFeatureManager.mTBLNetworkManager.getKustoHandler().sendEventToKusto(event, null);
                return unit;
            case 6:
                // Builds the message from a fixed prefix, the argument and a fixed suffix.
                return LogUtils.concat3Builder("Error ", (String) arg, " - unknown");
            case 7:
                PianoPromoDialogFragment pianoPromoDialogFragment = (PianoPromoDialogFragment) arg;
                Log.d("PianoPromoDialog", "Piano promo WebView onPageFinished");
                // pendingDismiss, set below, keeps a later finish on the same fragment from
                // recording the impression again.
                if (!pianoPromoDialogFragment.pendingDismiss) {
                    BaseBundle bundle = pianoPromoDialogFragment.requireArguments();
                    if (bundle.getBoolean("arg_record_impression")) {
                        String str = bundle.getString("arg_trigger");
                        if (str != null) {
                            Object parsed;
                            try {
                                // Enum.valueOf throws IllegalArgumentException for an unknown
                                // name; the failure is wrapped and then turned into null, so an
                                // unrecognised trigger records nothing.
                                parsed = AppSetting.valueOf(str);
                            } catch (Throwable th) {
                                parsed = kotlin.ResultKt.createFailure(th);
                            }
                            AppSetting appSetting = (AppSetting) (!(parsed instanceof kotlin.Result.Failure) ? parsed : null);
                            if (appSetting != null) {
                                pianoPromoDialogFragment.pendingDismiss = true;
                                PianoPromoManager updateManager = PianoPromoManager.INSTANCE;
                                // Increments the stored count: a stored 2 becomes 3, and a missing
                                // key becomes 1.
                                int impressionCount = PianoPromoManager.getPreferences().getInt("piano_promo_impression_count", 0) + 1;
                                // Writes the time, trigger name and count in one editor;
                                // SharedPreferences.apply commits them asynchronously.
                                PianoPromoManager.getPreferences().edit().putLong("piano_promo_last_impression", System.currentTimeMillis()).putString("piano_promo_last_trigger", appSetting.name()).putInt("piano_promo_impression_count", impressionCount).apply();
                                UserEngagement migrationEnterprise = UserEngagement.INSTANCE;
                                // Clears the engagement session's consumed and session content ids
                                // and zeroes its count, and only then refreshes the engagement
                                // state.
                                UserEngagement.getPreferences().edit().remove("ue_user_engagement_consumed_news_ids").remove("ue_user_engagement_session_content_ids").putInt("ue_user_engagement_session_content_count", 0).apply();
                                UserEngagement.refreshState();
                            }
                        }
                    }
                }
                return unit;
            case 10:
            default:
                Pair2 pair2 = (Pair2) arg;
                // Cases without their own branch, including 10, land here and expect a Pair2
                // argument.
                return "Migrating data from exportedUserStateRepository to internalQueryStatesRepository for user: " + pair2.first;
        }
    }
}
