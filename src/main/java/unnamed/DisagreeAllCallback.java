/*
 * Runs a Didomi consent step for MainContainerActivity. When DidomiConsentHelper says a dialog is
 * needed, it shows the consent screen; otherwise it records disagree-to-all and notifies the
 * optional callback. On either path, a Didomi event listener with the same activity and callback
 * is added when addListener is set.
 */
package unnamed;

import com.gi.elmundo.main.activities.MainContainerActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

public final class DisagreeAllCallback implements DidomiCallable {
    public final MainContainerActivity activity;
    public final boolean addListener;
    public final ConsentCallback callback;
    public final boolean showSettings;
    public final String url;

    public DisagreeAllCallback(MainContainerActivity activity, ConsentCallback consentCallback, boolean showSettings, String url, boolean addListener) {
        this.activity = activity;
        this.callback = consentCallback;
        this.showSettings = showSettings;
        this.url = url;
        this.addListener = addListener;
    }

    @Override // io.didomi.sdk.functionalinterfaces.DidomiCallable
    public final void call() throws DidomiNotReadyException {
        MainContainerActivity mainContainerActivity = this.activity;
        boolean showDialog = DidomiConsentHelper.shouldShowConsentDialog(mainContainerActivity);
        ConsentCallback consentCallback = this.callback;
        if (showDialog) {
            if (consentCallback != null) {
                // The callback is optional; when present, its activity is flagged as menu loaded
                // before the consent screen opens.
                consentCallback.activity.menuLoaded = true;
            }
            DidomiConsentHelper.showConsentFragment(mainContainerActivity, this.showSettings, this.url);
        } else {
            PurchaseFlowHelper purchaseFlowHelper = PurchaseFlowHelper.getInstance(mainContainerActivity);
            boolean consentFlag = purchaseFlowHelper.consentFlag;
            // Disagree-to-all is recorded unconditionally when the purchase flow's consentFlag is
            // set, and otherwise only when UERegistroManager.hasConsent reports consent for this
            // activity.
            if (!consentFlag) {
                UERegistroManager.getInstance().getClass();
                if (UERegistroManager.hasConsent(mainContainerActivity)) {
                    Didomi.Companion.getInstance().setUserDisagreeToAll();
                }
            } else {
                Didomi.Companion.getInstance().setUserDisagreeToAll();
            }
            if (consentCallback != null) {
                // onDisagree runs in this branch whether or not disagreement was actually recorded
                // above.
                consentCallback.onDisagree();
            }
        }
        if (this.addListener) {
            Didomi.Companion.getInstance().addEventListener(new DidomiEventListener(mainContainerActivity, consentCallback));
        }
    }
}
