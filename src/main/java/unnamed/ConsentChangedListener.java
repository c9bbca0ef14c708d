/*
 * Handles a consent-change event from the Didomi SDK. Once the SDK reports ready, it reads the set
 * of vendor IDs with enabled consent. Each checked ID becomes a "1"/"0" string stored in the app's
 * preferences. The checks run in a fixed order (77, 412, 758, 373), and some also update an
 * analytics component registered in AnalyticsDispatcher.INSTANCE.listeners or re-run the
 * application's SDK setup. The whole set is then passed to DidomiConsentHelper.syncVendorConsent,
 * and any exception stops the remaining steps and is only logged.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.comscore.Analytics;
import com.comscore.Configuration;
import com.gi.elmundo.main.application.ElMundoApplication;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;

import java.util.ArrayList;
import java.util.Set;

public final class ConsentChangedListener extends EventListener {
    public final ElMundoApplication application;
    public final CallbackHolder callbacks;

    public ConsentChangedListener(ElMundoApplication elMundoApplication, CallbackHolder callbackHolder) {
        this.application = elMundoApplication;
        this.callbacks = callbackHolder;
    }

    @Override
    public final void consentChanged(ConsentChangedEvent consentChangedEvent) {
        String str;
        ElMundoApplication elMundoApplication = this.application;
        CallbackHolder callbackHolder = this.callbacks;
        try {
            Didomi.Companion companion = Didomi.Companion;
            // Nothing is read or written until the SDK is ready, so an early event is ignored and
            // the stored flags keep their previous values.
            if (companion.getInstance().isReady()) {
                Set<String> enabled = companion.getInstance().getUserStatus().getVendors().getConsent().getEnabled();
                boolean contains = enabled.contains("77");
                String str3 = "0";
                if (contains) {
                    str = "1";
                } else {
                    str = str3;
                }
                // The flag goes to the file named after the package plus "_preferences" in private
                // mode, which is the file Android's default shared preferences use. apply() queues
                // the write asynchronously.
                SharedPreferences.Editor edit = elMundoApplication.getSharedPreferences(elMundoApplication.getPackageName() + "_preferences", 0).edit();
                edit.putString("VendorConsent77", str);
                edit.apply();
                // The tracking event is sent only when consent for 77 is absent; granting consent
                // sends nothing here.
                if (!contains) {
                    AnalyticsTracker.trackEvent(elMundoApplication, "comscoreconsent0");
                }
                // Linear scan for the first registered ComscoreAnalyticsTracker; if none is
                // registered, the comScore configuration below is left untouched.
                ArrayList arrayList = AnalyticsDispatcher.INSTANCE.listeners;
                int i = 0;
                ComscoreAnalyticsTracker comscoreAnalyticsTracker = null;
                while (true) {
                    if (i >= arrayList.size()) {
                        break;
                    } else if (arrayList.get(i) instanceof ComscoreAnalyticsTracker) {
                        comscoreAnalyticsTracker = (ComscoreAnalyticsTracker) arrayList.get(i);
                        break;
                    } else {
                        i++;
                    }
                }
                if (comscoreAnalyticsTracker != null) {
                    // The same "1"/"0" string is passed through Analytics.a's h().f(...) and then
                    // Analytics.d() is called, both only when a tracker was found above.
                    Configuration configuration = Analytics.a;
                    configuration.h().f(str);
                    Analytics.d();
                }
                // str is reused, so from here it holds the flag for 412, not 77.
                boolean contains2 = enabled.contains("412");
                if (contains2) {
                    str = "1";
                } else {
                    str = str3;
                }
                SharedPreferences.Editor edit2 = elMundoApplication.getSharedPreferences(elMundoApplication.getPackageName() + "_preferences", 0).edit();
                edit2.putString("VendorConsent412", str);
                edit2.apply();
                arrayList = AnalyticsDispatcher.INSTANCE.listeners;
                int i3 = 0;
                ConsentListener consentListener = null;
                while (true) {
                    if (i3 >= arrayList.size()) {
                        break;
                    } else if (arrayList.get(i3) instanceof ConsentListener) {
                        consentListener = (ConsentListener) arrayList.get(i3);
                        break;
                    } else {
                        i3++;
                    }
                }
                // ConsentListener.update is static, yet it is called only when an instance of
                // ConsentListener is registered in the dispatcher list.
                if (consentListener != null) {
                    ConsentListener.update(contains2);
                }
                String consent758;
                if (enabled.contains("758")) {
                    consent758 = "1";
                } else {
                    consent758 = "0";
                }
                // The previous value is read before the new one is stored, and it defaults to "0",
                // so a first run without consent counts as unchanged.
                String previous758 = CommonUtils2.getStringPrefOr(elMundoApplication, "VendorConsent758", "0");
                CommonUtils2.putStringPref(elMundoApplication, "VendorConsent758", consent758);
                // Unchanged consent re-runs initSdk only if the CronetSupportUtils singleton is
                // not ready yet. A changed value always re-runs it: stored "0" with 758 now
                // enabled gives "1", which differs and forces initSdk.
                if (consent758.equals(previous758)) {
                    LazyValue playerFactory = GfkManager.PLAYER_FACTORY;
                    if (!CronetSupportUtils.getSingleton().isReady()) {
                        boolean initialized = ElMundoApplication.initialized;
                        ((ElMundoApplication) callbackHolder.application).initSdk();
                    }
                } else {
                    boolean initialized = ElMundoApplication.initialized;
                    ((ElMundoApplication) callbackHolder.application).initSdk();
                }
                // The flag for 373 is only stored; nothing else in this method reacts to it.
                CommonUtils2.putStringPref(elMundoApplication, "VendorConsent373", !enabled.contains("373") ? "0" : "1");
                DidomiConsentHelper.syncVendorConsent(enabled, elMundoApplication);
            }
        } catch (Exception e) {
            // Any failure, including from the SDK calls, ends here. Later steps are skipped, and
            // preference writes made before the failure stay applied.
            Log.e("App", "Error while initializing the Didomi SDK", e);
        }
    }
}
