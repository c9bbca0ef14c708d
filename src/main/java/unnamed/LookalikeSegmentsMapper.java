/*
 * Builds the segment input for one engine evaluation and returns that evaluation's result. Each
 * key of segmentsByKey maps to a membership map with every listed segment set to TRUE, and the
 * first-party segments go under "1p" the same way. Each lookalike model adds an entry keyed by its
 * a field that maps "1p" to its c field. These parts form an ActivationInput, which
 * EngineState.evaluate runs with the state and environment passed to invoke.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.engine.model.LookalikeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LookalikeSegmentsMapper implements kotlin.jvm.functions.Function2 {
    public final Map segmentsByKey;
    public final LookalikeData lookalikeData;
    public final Set firstPartySegments;

    public LookalikeSegmentsMapper(QueryEngineController queryEngineController, Map map, LookalikeData lookalikeData, LinkedHashSet linkedHashSet, Set set) {
        this.segmentsByKey = map;
        this.lookalikeData = lookalikeData;
        this.firstPartySegments = set;
    }

    @Override
    public final Object invoke(Object stateValue, Object environmentValue) {
        // The casts throw ClassCastException if invoke receives anything other than an EngineState
        // and an EngineEnvironment.
        EngineState state = (EngineState) stateValue;
        EngineEnvironment environment = (EngineEnvironment) environmentValue;
        Map map = this.segmentsByKey;
        // LinkedHashMap keeps the iteration order of segmentsByKey in the result.
        Map segments = new LinkedHashMap(CapacityUtils.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Iterable value = (Iterable) entry.getValue();
            ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
            for (String segment : (Iterable<String>) value) {
                pairs.add(new Pair2(segment, Boolean.TRUE));
            }
            segments.put(entry.getKey(), MapBuilders.toMap(pairs));
        }
        LinkedHashMap allSegments = new LinkedHashMap(segments);
        Iterable firstParty = this.firstPartySegments;
        ArrayList firstPartyPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(firstParty, 10));
        for (String segment : (Iterable<String>) firstParty) {
            firstPartyPairs.add(new Pair2(segment, Boolean.TRUE));
        }
        // Put after the copy, so a "1p" key already present in segmentsByKey is replaced by the
        // first-party set.
        allSegments.put("1p", MapBuilders.toMap(firstPartyPairs));
        Iterable<LookalikeModel> iterable = this.lookalikeData.a;
        List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (LookalikeModel lookalikeModel : iterable) {
            // Each model contributes an immutable one-entry map from Collections.singletonMap.
            list.add(new Pair2(lookalikeModel.a, Collections.singletonMap("1p", lookalikeModel.c)));
        }
        ActivationInput activationInput = new ActivationInput(null, allSegments, MapBuilders.toMap(list), 3);
        ActivationInvoker activationInvoker = new ActivationInvoker(activationInput, state, environment);
        return EngineState.evaluate(environment, activationInvoker);
    }
}
