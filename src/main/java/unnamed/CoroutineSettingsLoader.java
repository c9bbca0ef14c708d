/*
 * Kotlin three-argument suspend lambda whose caseId selects one of three bodies. invoke stores the
 * two arguments on a fresh instance and runs invokeSuspend at once. Case 0 merges stored
 * preference entries into pending DataStore updates without overriding the updates. Cases 1 and 2
 * pair their first argument with an integer field of the SDK configuration.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CoroutineSettingsLoader extends ArityFunction implements Function3 {
    public Object first;
    public Object second;
    public final int caseId;

    /**
     * caseId picks the branch in both invoke and invokeSuspend, and invoke must fill first and
     * second before invokeSuspend runs.
     */
    public CoroutineSettingsLoader(int arity, Continuation completion, int caseId) {
        super(arity, completion);
        this.caseId = caseId;
    }

    /**
     * Each call builds a new instance for the same case, so calls never share first and second,
     * and it runs the body immediately with Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object source, Object filter, Object completion) {
        Object result;
        Unit unit;
        unit = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                PreferenceSnapshot prefs = (PreferenceSnapshot) source;
                MutablePreferences editor = (MutablePreferences) filter;
                CoroutineSettingsLoader self = new CoroutineSettingsLoader(3, (Continuation) completion, 0);
                self.first = prefs;
                self.second = editor;
                result = self.invokeSuspend(unit);
                return result;
            }
            case 1: {
                Pair2 pair = (Pair2) source;
                SdkConfiguration configuration = (SdkConfiguration) filter;
                CoroutineSettingsLoader self = new CoroutineSettingsLoader(3, (Continuation) completion, 1);
                self.first = pair;
                self.second = configuration;
                result = self.invokeSuspend(unit);
                return result;
            }
            default: {
                String name = (String) source;
                SdkConfiguration configuration = (SdkConfiguration) filter;
                CoroutineSettingsLoader self = new CoroutineSettingsLoader(3, (Continuation) completion, 2);
                self.first = name;
                self.second = configuration;
                result = self.invokeSuspend(unit);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        switch (caseId) {
            case 0: {
                // throwOnFailure rethrows only when outcome is a failed kotlin Result; the Unit
                // passed by invoke goes straight through.
                ResultKt.throwOnFailure(outcome);
                PreferenceSnapshot source = (PreferenceSnapshot) first;
                MutablePreferences updates = (MutablePreferences) second;
                Map<Preferences.Key<?>, Object> updateMap = updates.asMap();

                Iterable<Preferences.Key<?>> keys = updateMap.keySet();

                // Uses the key count when keys is a Collection and 10 otherwise, as the initial
                // capacity of the list.
                int initialSize = CollectionsKt.collectionSizeOrDefault(keys, 10);

                ArrayList<String> keyAsStringList = new ArrayList<>(initialSize);
                // Update keys are reduced to their names so they can be compared with the
                // snapshot's plain String keys.
                for (Object key : keys) {
                    String keyString = ((Preferences.Key) key).getName();
                    keyAsStringList.add(keyString);
                }

                Map sourceMap = source.preferences.getAll();
                Map filteredSourceMap = new LinkedHashMap();


                for (Object entry : sourceMap.entrySet()) {
                    Map.Entry castedEntry;
                    String key;
                    Set allowedKeysList;

                    castedEntry = (Map.Entry) entry;
                    key = (String) castedEntry.getKey();
                    allowedKeysList = source.keys;

                    // A null key set keeps every stored entry; otherwise only the listed keys
                    // pass.
                    if (allowedKeysList == null || allowedKeysList.contains(key)) {
                        filteredSourceMap.put(castedEntry.getKey(), castedEntry.getValue());
                    }
                }

                Map source2 = filteredSourceMap;
                // mapCapacity sizes the map for the filtered count, so filling it does not trigger
                // a rehash.
                Map destinationMap = new LinkedHashMap(
                        kotlin.collections.MapsKt.mapCapacity(source2.size())
                );

                for (Object entry : source2.entrySet()) {
                    Map.Entry castedEntry;
                    Object key, value;

                    castedEntry = (Map.Entry) entry;

                    key = castedEntry.getKey();
                    value = castedEntry.getValue();

                    // Set values are stored as copied sets in the copy used for the merge below.
                    if (value instanceof Set) {
                        value = CollectionsKt.toSet((Iterable) value);
                    }

                    destinationMap.put(key, value);
                }
                Map diffSourceMap = destinationMap;
                Map hiddenKeysMap = new LinkedHashMap();

                // Stored entries whose name already appears among the updates are dropped, so
                // pending updates win. For example, updates {a} over stored {a:1, b:true, c:"x"}
                // with allowed keys {a, b} leave only {b:true} to carry over.
                for (Object entry : diffSourceMap.entrySet()) {
                    String entryKey = (String) ((Map.Entry) entry).getKey();
                    if (!keyAsStringList.contains(entryKey)) {
                        hiddenKeysMap.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                    }
                }

                Map result = updates.asMap();
                // The updates are copied into a new mutable instance, so the set calls below
                // change only the copy and not the caller's object.
                Map newMap = new LinkedHashMap(result);
                MutablePreferences mergedUpdatesWithHiddenKeys = new MutablePreferences(newMap, false);
                for (Object entry : hiddenKeysMap.entrySet()) {
                    String hiddenKey = (String) ((Map.Entry) entry).getKey();
                    Object hiddenValue = ((Map.Entry) entry).getValue();

                    // Only Boolean, Float, Integer, Long, String and Set values are carried over;
                    // a value of any other type is skipped.
                    if (hiddenValue instanceof Boolean) {
                        mergedUpdatesWithHiddenKeys.set(new Preferences.Key(hiddenKey), hiddenValue);
                    } else if (hiddenValue instanceof Float) {
                        mergedUpdatesWithHiddenKeys.set(new Preferences.Key(hiddenKey), hiddenValue);
                    } else if (hiddenValue instanceof Integer) {
                        mergedUpdatesWithHiddenKeys.set(new Preferences.Key(hiddenKey), hiddenValue);
                    } else if (hiddenValue instanceof Long) {
                        mergedUpdatesWithHiddenKeys.set(new Preferences.Key(hiddenKey), hiddenValue);
                    } else if (hiddenValue instanceof String) {
                        mergedUpdatesWithHiddenKeys.set(new Preferences.Key(hiddenKey), hiddenValue);
                    } else if (hiddenValue instanceof Set) {
                        Set set1 = (Set) hiddenValue;
                        mergedUpdatesWithHiddenKeys.set(new Preferences.Key(hiddenKey), set1);
                    }
                }


                Map applyMap = mergedUpdatesWithHiddenKeys.asMap();
                Map newMap2 = new LinkedHashMap(applyMap);
                // The returned preferences are built from yet another copy, with the constructor
                // flag true where the working copy used false.
                MutablePreferences prefs = new MutablePreferences(newMap2, true);

                return prefs;
            }
            case 1: {
                ResultKt.throwOnFailure(outcome);
                // Case 1 pairs the incoming pair with the configuration's w field.
                Pair2 pair = (Pair2) first;
                int limit = ((SdkConfiguration) second).w;
                Integer boxedLimit = new Integer(limit);
                return new Pair2(pair, boxedLimit);
            }
            default: {
                ResultKt.throwOnFailure(outcome);
                // The default case, reached for every caseId except 0 and 1, pairs the name with
                // the configuration's x field.
                String name = (String) first;
                int limit = ((SdkConfiguration) second).x;
                Integer boxedLimit = new Integer(limit);
                return new Pair2(name, boxedLimit);
            }
        }
    }
}
