/*
 * Builds and loads a widget URL. The advertising id is read at most once per successful read and
 * kept for the process, with the configured user id as the fallback. Endpoint and custom query
 * parameters come from the app's default shared preferences, and the rest of the values come from
 * the widget config. The parameters are resolved by the widget, turned into a URL, logged and
 * recorded with the error reporter. Finally, a kind-17 SwitchingRunnable carrying the URL is
 * posted to the widget's main handler.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import com.fentario.OBSDK.Errors.OBErrorReporting;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.json.JSONException;

import tv.melsadex.sdk.internal.BridgeWidget;
import tv.melsadex.sdk.internal.WidgetUrlBuilder;
import tv.melsadex.sdk.internal.WidgetUrlParams;
import tv.melsadex.sdk.utils.logger.MelsadexLog;

public final class DeferredTask3 implements kotlin.jvm.functions.Function0, ResultSupplier {
    // The advertising id read once per process; null until a read succeeds.
    private static AdvertisingIdClient.Info advertisingIdInfo;

    /**
     * Selects the branch in invoke; the switch has only a default branch, so every value runs the
     * same code.
     */
    public final int kind;

    /**
     * Cast to Context in invoke.
     */
    public final Object first;

    /**
     * Cast to BridgeWidget in invoke.
     */
    public final Object second;

    public DeferredTask3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            default: {
                Context context = (Context) first;
                BridgeWidget bridgeWidget = (BridgeWidget) second;
                int staticValue = BridgeWidget.ZERO;
                AdvertisingIdClient.Info info = advertisingIdInfo;
                // A failed read leaves the cache null, so the next invocation tries again; a
                // successful read is reused for the life of the process.
                if (info == null) {
                    info = null;
                    try {
                        // Lets the checked catch clause below compile
                        if (false) {
                            throw (GooglePlayServicesNotAvailableException) null;
                        }
                        if (false) {
                            throw (GooglePlayServicesRepairableException) null;
                        }
                        // Blocking call to Google Play services; NoClassDefFoundError is caught
                        // too, so a build without that library falls back to the configured id.
                        info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NoClassDefFoundError e) {
                        // The device id is optional; the configured value is used instead
                    }
                    advertisingIdInfo = info;
                }
                // The advertising id is used only when it was read and the user has not limited ad
                // tracking; otherwise the widget config's user id is sent.
                String obj6 = info != null && !info.isLimitAdTrackingEnabled() ? info.getId() : bridgeWidget.getConfig().getUserId();
                // Opens the shared preferences file named after the package; missing keys yield
                // the given defaults.
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                String endpoint = sharedPreferences.getString("OB.BridgeEndpoint", "");
                String str = sharedPreferences.getString("OB.CustomQueryParams", "");
                String g = bridgeWidget.getConfig().getArticleUrl();
                String d = bridgeWidget.getConfig().getWidgetId();
                int c = bridgeWidget.getConfig().getWidgetIndex();
                String e = bridgeWidget.getConfig().getInstallationKey();
                boolean a3 = bridgeWidget.getConfig().isDarkMode();
                String h = bridgeWidget.getConfig().getExtId();
                String j = bridgeWidget.getConfig().getExtSecondaryId();
                String k = bridgeWidget.getConfig().getPubImpId();
                String q = tv.melsadex.sdk.internal.SfWebView.bridgeParams;
                String bridgePath = bridgeWidget.getBridgePath();
                Integer b = bridgeWidget.getConfig().getFloorPrice();
                String f = bridgeWidget.getConfig().getIntegrationType();
                // A missing integration type is sent as direct.
                if (f == null) {
                    f = "direct";
                }
                WidgetUrlParams.WidgetEvents cVar = WidgetUrlParams.WidgetEvents.ALL;
                WidgetUrlParams.LinkType links = WidgetUrlParams.LinkType.PERMALINK;
                // Fixed choices here are permalink links, all widget events and the two false
                // flags; the widget may rewrite the params in resolveUrl before the URL is built.
                WidgetUrlParams resolveUrl = bridgeWidget.resolveUrl(new WidgetUrlParams(g, d, c, e, obj6, a3, h, j, k, q, endpoint, str, links, false, cVar, false,
                        null, bridgePath, b, null, f));
                String str2 = ((WidgetUrlBuilder) bridgeWidget.urlBuilder).buildUrl(resolveUrl);
                MelsadexLog.d("BridgeWidget", "Loading URL: ".concat(str2));
                OBErrorReporting oBErrorReporting = OBErrorReporting.getInstance();
                if (oBErrorReporting != null) {
                    // The URL is recorded only when the reporting singleton exists.
                    oBErrorReporting.setOdbRequestUrlParamValue(str2);
                }
                // Loading happens on the widget's main handler; this task only prepares the URL.
                bridgeWidget.mainHandler.post(new SwitchingRunnable(17, bridgeWidget, str2));
                return unit;
            }
        }
    }
}
