package unnamed;


import com.dailymotion.player.android.sdk.PlayerView;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * The kind picks which body runs. The payload must have the type that body casts to, or a
 * ClassCastException is thrown.
 */
public final class SwitchSupplier5 implements ResultSupplier {
    public final int kind;
    public final Object payload;

    public SwitchSupplier5(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        try {
            Object object = this.payload;
            switch (this.kind) {
                case 5: {
                    // The adapter is for Map<Integer, Integer>.
                    return ((Moshi) object).adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, Integer.class, Integer.class), java.util.Collections.emptySet(), null);
                }
                case 6: {
                    // Picks the entry with the largest value.
                    ArrayList entries = (ArrayList) ((ManageSessionsPresenter) object).d;
                    // An empty list returns 0.0F. Float.compare ranks NaN above every number, so a
                    // NaN value wins.
                    Object best = null;
                    if (!entries.isEmpty()) {
                        best = entries.get(0);
                        float bestValue = ((ScoredEntry) best).a.e();
                        int last = CommonUtils2.lastIndex(entries);
                        int n2 = 1;
                        // The scan runs only when there are at least two entries.
                        if (1 <= last) {
                            while (true) {
                                Object candidate = entries.get(n2);
                                float value = ((ScoredEntry) candidate).a.e();
                                // Only a strictly greater value replaces the best, so on a tie the
                                // earlier entry is kept.
                                if (Float.compare(bestValue, value) < 0) {
                                    best = candidate;
                                    bestValue = value;
                                }
                                if (n2 == last) break;
                                ++n2;
                            }
                        }
                    }
                    ScoredEntry entry = (ScoredEntry) best;
                    return entry != null ? entry.a.e() : 0.0F;
                }
                case 7: {
                    DeltaRequest deltaRequest = (DeltaRequest) object;
                    CategoryMap categoryMap = deltaRequest.a;
                    CategoryMap categoryMap2 = deltaRequest.b;
                    // This builds a description string only and computes no delta.
                    return "JAVASCRIPT: calculateDelta(" + categoryMap + ", " + categoryMap2 + ")";
                }
                case 8: {
                    return ((DisplayableError) object).getLocalizedMessage();
                }
                case 10: {
                    return PlayerView.l((PlayerView) object);
                }
                case 11: {
                    ((Runnable) object).run();
                    return kotlin.Unit.INSTANCE;
                }
                case 13: {
                    // Only the first item is used; an empty list throws IndexOutOfBoundsException.
                    return ((EntryItem) ((List) object).get(0)).j();
                }
                case 14: {
                    return ParcelUtils2.o(((Pair2) object).a, "Migrating data from internalQueryStatesRepository to exportedUserStateRepository for user: ");
                }
                default: {
                    // Every kind outside 0 to 14 ends here. When "http.agent" is unset, the result
                    // reads name + ": Android SDK 1.15.0".
                    return LogUtils.concat3Builder(((Injector1) object).a.a, ": ", System.getProperty("http.agent", "Android SDK 1.15.0"));
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from any case pass through unchanged instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException, so no throws clause is needed. The return type lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
