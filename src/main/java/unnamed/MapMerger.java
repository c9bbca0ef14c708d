/*
 * Two-argument function that keeps only those user attributes whose keys appear in a base state's
 * values. It then wraps the trimmed user and a change record into a new client state.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class MapMerger implements Function2 {
    public final StateController owner;
    public final String tag;
    public final ClientState base;


    public MapMerger(StateController owner, String tag, ClientState base) {
        this.owner = owner;
        this.tag = tag;
        this.base = base;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClientState clientState = (ClientState) obj;
        UserState user = (UserState) obj2;
        List pending = this.owner.pendingEvents;
        ClientState base = this.base;
        Map keys = base.values;
        Map values = user.attributes;
        // keep only the user entries whose keys exist in the base state
        LinkedHashMap filtered = new LinkedHashMap();
        // For base keys {a, b} and attributes {a:1, c:2}, only a:1 survives; LinkedHashMap keeps
        // the attributes' iteration order.
        for (Object entry : values.entrySet()) {
            Object key = ((Map.Entry) entry).getKey();
            if (!keys.containsKey(key)) continue;
            filtered.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        UserState updated = UserState.copyWith(user, filtered, null, 14);
        // The change record carries the base state, the trimmed user, this tag and the owner's
        // pending event list as it is at call time.
        return ClientState.of(updated, new StateChange(base, updated, this.tag, pending));
    }
}
