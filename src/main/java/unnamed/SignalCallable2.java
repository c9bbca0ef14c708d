/*
 * Builds a signal string for a click using an engine obtained through the owner. Under the
 * engine's lock it collects entries from registered contributors, adds the context, click string,
 * view and activity, encodes the map to bytes and converts them to a string. An absent engine or a
 * null result is passed as an event id to owner.d and yields an empty string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SignalCallable2 implements Callable {
    public final ads_mobile_sdk.al3 owner;
    public final Context context;
    public final String clickString;
    public final View view;
    public final Activity activity;

    public SignalCallable2(ads_mobile_sdk.al3 owner, Context context, String clickString, View view, Activity activity) {
        this.owner = owner;
        this.context = context;
        this.clickString = clickString;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        ads_mobile_sdk.al3 owner = this.owner;
        Context context = this.context;
        String clickString = this.clickString;
        View view = this.view;
        Activity activity = this.activity;
        ads_mobile_sdk.sv1 engine = owner.a.a();
        // With no engine nothing is collected; the event is reported and an empty string is
        // returned rather than null.
        if (engine == null) {
            owner.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
            return "";
        }
        String signals;
        synchronized (engine) {
            ads_mobile_sdk.qo0 state = engine.b;
            ads_mobile_sdk.oy3 timing = state.c;
            ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE;
            ads_mobile_sdk.lx3 tracker = new ads_mobile_sdk.lx3(eventId, timing.b, timing.a);
            HashMap map;
            try {
                // b() runs before the contributors and a() in the finally, so a() still runs if a
                // contributor throws.
                tracker.b();
                ads_mobile_sdk.cr3 sources = state.b;
                sources.getClass();
                map = new HashMap<>();
                for (StateContributor contributor : (Set<StateContributor>) sources.a) {
                    contributor.addTo(map);
                }
                state.a(map);
            } finally {
                tracker.a();
            }
            // These are added after the contributors, so they replace any contributor value under
            // the same key; "aid" is present with a null value.
            map.put("f", "c");
            map.put("ctx", context);
            map.put("cs", clickString);
            map.put("aid", null);
            map.put("view", view);
            map.put("act", activity);
            byte[] bytes = engine.a(map);
            // The map is cleared after encoding only when the engine's d flag is set.
            if (engine.d) {
                map.clear();
            }
            signals = ads_mobile_sdk.sv1.a(bytes);
        }
        if (signals == null) {
            owner.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
            signals = "";
        }
        return signals;
    }
}
