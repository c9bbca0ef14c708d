package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import com.fentario.OBSDK.Errors.OBErrorReporting;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.json.JSONException;

import tv.melsadex.sdk.internal.H;
import tv.melsadex.sdk.internal.K0;
import tv.melsadex.sdk.utils.logger.MelsadexLog;

public final class DeferredTask3 implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final Object first;

    public final Object second;

    public DeferredTask3(ContextLoader second, Context first) {
        this.kind = 5;
        this.second = second;
        this.first = first;
    }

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
            case 5:
                return ContextLoader.load((ContextLoader) second, (Context) first);
            default: {
                Context context = (Context) first;
                tv.melsadex.sdk.internal.h bridgeWidget = (tv.melsadex.sdk.internal.h) second;
                int staticValue = tv.melsadex.sdk.internal.h.l_2;
                DeviceIdInfo info = H.a;
                if (info == null) {
                    info = null;
                    try {
                        // Lets the checked catch clause below compile
                        if (false) {
                            throw (ServiceUnavailableException) null;
                        }
                        if (false) {
                            throw (ServiceRecoverableException) null;
                        }
                        info = DeviceIdReader.read(context);
                    } catch (IOException | ServiceUnavailableException | ServiceRecoverableException | NoClassDefFoundError e) {
                        // The device id is optional; the configured value is used instead
                    }
                    H.a = info;
                }
                String obj6 = info != null && !info.restricted ? info.id : bridgeWidget.getConfig().i();
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                String endpoint = sharedPreferences.getString("OB.BridgeEndpoint", "");
                String str = sharedPreferences.getString("OB.CustomQueryParams", "");
                String g = bridgeWidget.getConfig().g();
                String d = bridgeWidget.getConfig().d();
                int c = bridgeWidget.getConfig().c();
                String e = bridgeWidget.getConfig().e();
                boolean a3 = bridgeWidget.getConfig().a();
                String h = bridgeWidget.getConfig().h();
                String j = bridgeWidget.getConfig().j();
                String k = bridgeWidget.getConfig().k();
                String q = tv.melsadex.sdk.internal.u0.Q;
                String bridgePath = bridgeWidget.getBridgePath();
                Integer b = bridgeWidget.getConfig().b();
                String f = bridgeWidget.getConfig().f();
                if (f == null) {
                    f = "direct";
                }
                K0.c cVar = K0.c.ALL;
                K0.b links = K0.b.PERMALINK;
                K0 resolveUrl = bridgeWidget.b(new K0(g, d, c, e, obj6, a3, h, j, k, q, endpoint, str, links, false, cVar, false,
                        null, bridgePath, b, null, f));
                String str2 = ((tv.melsadex.sdk.internal.r) bridgeWidget.f).a(resolveUrl);
                MelsadexLog.d("BridgeWidget", "Loading URL: ".concat(str2));
                OBErrorReporting oBErrorReporting = OBErrorReporting.getInstance();
                if (oBErrorReporting != null) {
                    oBErrorReporting.setOdbRequestUrlParamValue(str2);
                }
                bridgeWidget.i.post(new SwitchingRunnable(17, bridgeWidget, str2));
                return unit;
            }
        }
    }
}
