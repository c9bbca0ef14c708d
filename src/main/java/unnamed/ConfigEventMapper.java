/*
 * Packs four unrelated single-argument functions into one Function1 class, chosen by the integer
 * kind set at construction, and invoke casts the three stored objects according to that kind. Kind
 * 0 turns one event property entry into an enrichment result, kind 1 wraps a source with a
 * property filter plus a fallback, kind 2 updates key tracking in a preferences editor, and any
 * other kind registers a lifecycle observer. The typed constructors fix kind to 1 or 2, while the
 * general constructor accepts any kind.
 */
package unnamed;

import com.welredor.android.EventProperties;
import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConfigEventMapper implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own branches, and any other value takes
     * the lifecycle branch.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;

    public ConfigEventMapper(int kind, Object first, Object third, Object second) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Kind 1: second holds the source to be filtered, and third holds the configuration whose L.b
     * flag is handed to the filter.
     */
    public ConfigEventMapper(EventEnricher ioDispatcher, io.reactivex.j dbOptimizer, SdkConfiguration lib) {
        this.kind = 1;
        this.first = ioDispatcher;
        this.second = dbOptimizer;
        this.third = lib;
    }

    /**
     * Kind 2: first is the key being recorded, third the value it is expected to map to, and
     * second the holder naming the set that collects keys.
     */
    public ConfigEventMapper(KeyTracker pool, String lib, String output, StringHolder newInput) {
        this.kind = 2;
        this.first = lib;
        this.third = output;
        this.second = newInput;
    }

    @Override
    public final Object invoke(Object value) {
        int k = this.kind;
        Object secondArg = this.second;
        Object thirdArg = this.third;
        Object firstArg = this.first;
        switch (k) {
            case 0:
                EventEnricher ioDispatcher = (EventEnricher) firstArg;
                io.reactivex.internal.operators.maybe.h0 pool = (io.reactivex.internal.operators.maybe.h0) thirdArg;
                io.reactivex.j dbOptimizer = (io.reactivex.j) secondArg;
                // The entry value decides how the key is enriched: specific EventProperties
                // constants get fixed enrichers, other EventProperties recurse, lists enrich each
                // element, and any other value is emitted unchanged together with its key.
                Map.Entry entry = (Map.Entry) value;
                String key = (String) entry.getKey();
                Object objectValue = entry.getValue();
                EventProperties.Companion.getClass();
                // The ISP, geo and IP-hash constants enrich from pool (the third field), while the
                // Alchemy constants below enrich from dbOptimizer (the second field).
                if (StringUtils3.areEqual(objectValue, EventProperties.ISP_INFO)) {
                    dbOptimizer = EventEnricher.enrichKey(key, pool, new DispatchFunction4(3));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.GEO_INFO)) {
                    dbOptimizer = EventEnricher.enrichKey(key, pool, new IndexedFunction(6));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.IP_ADDRESS_HASH)) {
                    dbOptimizer = EventEnricher.enrichKey(key, pool, new SwitchFunction(2));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_CONCEPTS)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new SelectorFunction(4));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_ENTITIES)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new CaseFunction(7));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_KEYWORDS)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new DispatchFunction4(4));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_TAXONOMY)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new BranchFunction(7));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_DOCUMENT_EMOTION)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new MultiQueryFunction(3));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_DOCUMENT_SENTIMENT)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new DispatchFunction2(4));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_TAXONOMY_LABELS)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new ElementFormatter(5));
                } else if (StringUtils3.areEqual(objectValue, EventProperties.ALCHEMY_ENTITY_NAMES)) {
                    dbOptimizer = EventEnricher.enrichKey(key, dbOptimizer, new BranchFunction(6));
                } else if (objectValue instanceof EventProperties) {
                    io.reactivex.z single = ioDispatcher.enrichProperties((EventProperties) objectValue, pool, dbOptimizer);
                    KeyedMapper keyMapper = new KeyedMapper(key, 1);
                    dbOptimizer = new io.reactivex.internal.operators.single.w(single, new ActionWrapper(11, keyMapper)).k();
                } else if (objectValue instanceof List) {
                    // Each list element is enriched through NestedEnrichFunction, the results are
                    // gathered into one list, and that list is mapped through a function holding
                    // the key.
                    io.reactivex.z listSingle = io.reactivex.n.fromIterable((Iterable) objectValue).flatMapSingle(new NestedEnrichFunction((EventEnricher) firstArg, pool, dbOptimizer)).toList();
                    DispatchFunction3 keyFunction = new DispatchFunction3(8, key);
                    TokenCompleteListener listener = new TokenCompleteListener(10, keyFunction);
                    listSingle.getClass();
                    dbOptimizer = new io.reactivex.internal.operators.single.w(listSingle, listener).k();
                } else {
                    // Values needing no enrichment are emitted directly as a key/value Pair2.
                    dbOptimizer = io.reactivex.j.d(new Pair2(key, objectValue));
                }
                return dbOptimizer;
            case 1:
                EventEnricher ioDispatcher2 = (EventEnricher) firstArg;
                io.reactivex.j dbOptimizer2 = (io.reactivex.j) secondArg;
                SdkConfiguration lib = (SdkConfiguration) thirdArg;
                Map overrideParams = (Map) value;
                // The L.b flag from the configuration and the override map together build the
                // PropertyFilter applied to the source.
                boolean enabled = lib.L.b;
                ioDispatcher2.getClass();
                PropertyFilter filter = new PropertyFilter(enabled, overrideParams);
                TaskCallback taskCallback = new TaskCallback(11, filter);
                // The filtered source is combined with fallback, a single result that just emits
                // the unmodified override map.
                io.reactivex.internal.operators.maybe.d0 dispatchFunction4 = new io.reactivex.internal.operators.maybe.d0(dbOptimizer2, taskCallback, 0);
                io.reactivex.internal.operators.single.v fallback = io.reactivex.z.f(overrideParams);
                return new io.reactivex.internal.operators.maybe.u0(dispatchFunction4, fallback);
            case 2:
                String key2 = (String) firstArg;
                String expected = (String) thirdArg;
                StringHolder setKey = (StringHolder) secondArg;
                PrefsEditor up = (PrefsEditor) value;
                // The zero count is the default when the counter has no value yet; asString
                // defaults the current key to empty and later holds the name of the set containing
                // the smallest entry.
                Object jsonElement = 0L;
                String asString = "";
                StringHolder key3 = KeyTracker.currentKey;
                Object current = up.get(key3);
                if (current == null) {
                    current = asString;
                }
                // When the key is already the current one, only a changed value is handled: its
                // record is removed and the key is added to the set under setKey; an unchanged
                // value leaves everything untouched.
                if (((String) current).equals(key2)) {
                    StringHolder found = KeyTracker.findKey(up, key2);
                    if (found != null && !found.value.equals(expected)) {
                        KeyTracker.removeKey(up, key2);
                        Object fallbackSet = new HashSet();
                        Object stored = up.get(setKey);
                        if (stored != null) {
                            fallbackSet = stored;
                        }
                        // The set is rebuilt from the stored one, so the stored collection is not
                        // modified in place before it is written back.
                        HashSet hashSet = new HashSet((Collection) fallbackSet);
                        hashSet.add(key2);
                        up.set(setKey, hashSet);
                    }
                } else {
                    StringHolder countKey = KeyTracker.countKey;
                    Object jsonElement2 = up.get(countKey);
                    Object jsonElement3 = jsonElement2;
                    if (jsonElement2 == null) {
                        jsonElement3 = jsonElement;
                    }
                    long longValue = ((Long) jsonElement3).longValue();
                    // At the 30th entry room is made first: a stored count of 29 finds the
                    // smallest string across all set values, removes it and stores 28, so the
                    // count written below is 29 again.
                    if (longValue + 1 == 30) {
                        Object storedCount = up.get(countKey);
                        Object jsonElement4 = storedCount;
                        if (storedCount == null) {
                            jsonElement4 = jsonElement;
                        }
                        long longValue2 = ((Long) jsonElement4).longValue();
                        Set hashSet2 = new HashSet();
                        String floatValue = null;
                        // find the smallest stored entry across all set-valued keys and drop it
                        for (Map.Entry entry2 : (Set<Map.Entry>) up.asMap().entrySet()) {
                            if (entry2.getValue() instanceof Set) {
                                Set set = (Set) entry2.getValue();
                                for (String str : (Set<String>) set) {
                                    // String comparison picks the lexicographically smallest
                                    // entry, and the name of the key holding it and its set are
                                    // remembered for removal.
                                    if (floatValue == null || floatValue.compareTo(str) > 0) {
                                        floatValue = str;
                                        asString = ((StringHolder) entry2.getKey()).value;
                                        hashSet2 = set;
                                    }
                                }
                            }
                        }
                        // Removal happens on a copy stored under a new StringHolder with the
                        // remembered name; if no set-valued entry exists, an empty set is written
                        // under a holder with an empty name.
                        HashSet hs = new HashSet(hashSet2);
                        hs.remove(floatValue);
                        up.set(new StringHolder(asString), hs);
                        longValue = longValue2 - 1;
                        up.set(countKey, longValue);
                    }
                    Object fallbackSet2 = new HashSet();
                    Object stored2 = up.get(setKey);
                    if (stored2 != null) {
                        fallbackSet2 = stored2;
                    }
                    // The new key joins the set, the count rises by one and the key becomes the
                    // current key, so a repeat call with the same key takes the branch above.
                    HashSet hashSet3 = new HashSet((Collection) fallbackSet2);
                    hashSet3.add(key2);
                    up.set(setKey, hashSet3);
                    up.set(countKey, longValue + 1);
                    up.set(key3, key2);
                }
                return null;
            default:
                // Other kinds register a StateObserver on the host's lifecycle and return a handle
                // holding the host, the observer and the ObserverState they share.
                LifecycleHost host = (LifecycleHost) firstArg;
                TargetState targetState = (TargetState) thirdArg;
                Function1 callback = (Function1) secondArg;
                EffectScope scope = (EffectScope) value;
                ObserverState observerState = new ObserverState();
                StateObserver observer = new StateObserver(targetState, observerState, callback);
                host.getLifecycle().register(observer);
                return new ObserverHandle(host, observer, observerState);
        }
    }
}
