/*
 * Supplies a fixed result chosen by kind. Most kinds return a constant message string. Kind 3
 * returns the JSON object serializer's descriptor. Kind 2 looks up a four-argument
 * beginTransaction method by reflection, and kind 5 sends an analytics page event and returns
 * Unit. Any kind above 7, or below 0, returns the session-update message.
 */
package unnamed;

import kotlin.Unit;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class ConstantSupplier implements ResultSupplier {

    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "Failed to fetch AAID";
            case 1:
                return "Error while handling alias expiry";
            case 2:
                try {
                    // The class searched is the return type of the lazily held method; when that
                    // method is null, there is no class and the result is null.
                    Method value = (Method) SqlDatabase.methodLazy.getValue();
                    Method declaredMethod = null;

                    Class returnType = value != null ? value.getReturnType() : null;
                    if (returnType != null) {
                        Class clsArr[] = new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class};

                        // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                        // CancellationSignal) declared on that class itself; if it is absent, the
                        // lookup throws, and the catch turns that into null.
                        declaredMethod = returnType.getDeclaredMethod("beginTransaction", clsArr);
                        return declaredMethod;
                    }
                } catch (Throwable ignored) {
                    // reflection failures fall through to null
                }
                return null;
            case 3:
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            case 4:
                return "JAVASCRIPT: updateSession";
            case 5:
                HashMap trackingValue = AnalyticsTracker.productConversionParams;
                // Sends an impresion page event whose only parameters are the category and label
                // map that EnumUtils.pairsToMap builds from alternating key and value arguments.
                AnalyticsTracker.sendPageEvent("impresion", null, null, null, null, EnumUtils.pairsToMap("event_category", "bannerSuscripcionModal", "event_label", "suscribete_modal"));
                return Unit.INSTANCE;
            case 6:
                return "Starting Welredor v1.15.0";
            case 7:
                return "Migration from exportedUserStateRepository complete";
            default:
                return "StateSyncManager - update session";
        }
    }
}
