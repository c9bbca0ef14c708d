/*
 * A single Function1 whose behaviour depends on kind, with each kind casting its argument to a
 * different type. The kinds read fields, map errors to completables, prune stored daily
 * preferences, count table rows, encode user state and format text. Checked exceptions from any
 * branch escape unchecked through sneakyThrow. Kinds with no case, such as 0, 1, 10, 12, 14, 15 or
 * above 16, take the default branch, which expects media events.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.iab.omid.library.dailymotion.adsession.media.MediaEvents;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.event.api.model.GeoIspInformation;

import io.piano.android.composer.model.events.Meter;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.HttpException;

public final class SwitchFunction implements Function1 {
    public final int kind;

    public SwitchFunction(int n) {
        this.kind = n;
    }

    public SwitchFunction(DailyCounter unused) {
        // This constructor always selects kind 4, the daily preference pruning branch.
        this.kind = 4;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            int kind = this.kind;
            int zero = 0;
            switch (kind) {
                case 2:
                    return ((GeoIspInformation) object).c;
                case 3:
                    return Meter.a((Meter) object, Meter.MeterState.ACTIVE);
                case 4: {
                    // Kind 4 keeps only today's entry in each set-valued preference. A set without
                    // today's day key is removed. A set that has it is replaced by a read-only set
                    // holding just that key and is counted, and the count is then stored under
                    // counterKey.
                    MutablePreferences preferences = (MutablePreferences) object;
                    Map map = preferences.asMap();
                    Map preferencesMap = preferences.preferencesMap;
                    long count = 0L;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (!(entry.getValue() instanceof Set)) {
                            continue;
                        }
                        StringHolder key = (StringHolder) entry.getKey();
                        Set value = (Set) entry.getValue();
                        String dayKey = DailyCounter.dayKey(System.currentTimeMillis());
                        if (!value.contains(dayKey)) {
                            preferences.checkNotFrozen();
                            preferencesMap.remove(key);
                            continue;
                        }
                        Object[] elements = {dayKey};
                        HashSet set = new HashSet<>(1);
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        if (!set.add(element)) {
                            ResponseParsers.fail(TextConcat.concat(element, "duplicate element: "));
                            return null;
                        }
                        preferences.set(key, Collections.unmodifiableSet(set));
                        count += 1L;
                    }
                    StringHolder counterKey = DailyCounter.counterKey;
                    // Example: two sets contain today's key and one does not. The stale one is
                    // removed, and counterKey stores 2. With no matches, counterKey itself is
                    // removed instead of being stored as 0.
                    if (count == 0L) {
                        preferences.checkNotFrozen();
                        preferencesMap.remove(counterKey);
                    } else {
                        preferences.set(counterKey, count);
                    }
                    return null;
                }
                case 5: {
                    Throwable error = (Throwable) object;
                    // Kind 5: IOException, HttpException and URISyntaxException all map to one
                    // shared completable instance, while any other error gets a new instance built
                    // around the error.
                    return !(error instanceof IOException) && !(error instanceof HttpException)
                            && !(error instanceof URISyntaxException)
                            ? new io.reactivex.internal.operators.completable.j(error)
                            : io.reactivex.internal.operators.completable.i.a;
                }
                case 6: {
                    SqlStatement statement = ((SqlConnection) object).prepare("SELECT COUNT(id) FROM MySection");
                    int count;
                    try {
                        // Kind 6 returns 0 when the count query yields no row. finally closes the
                        // statement even if step or getLong throws.
                        count = statement.step() ? (int) statement.getLong(0) : zero;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 7: {
                    KeyedValue keyedValue = (KeyedValue) object;
                    String key = (String) keyedValue.key;
                    ExportedUserState state = (ExportedUserState) keyedValue.value;
                    // Kind 7 keeps the key and replaces the state with its encoded form, wrapped
                    // as a present optional value.
                    return new KeyedValue(key, OptionalValues.some(UserStateCodec.encode(state)));
                }
                case 8:
                    // Kind 8 never returns; it always throws the error built from its argument.
                    throw RuntimeSupport.toError(object);
                case 9:
                    // Kind 9 prefixes the line's text with two tab characters.
                    return RuntimeSupport.concat("\t\t", ((DebugLine) object).text);
                case 11: {
                    SignalEvent event = (SignalEvent) object;
                    // Kind 11 ignores the event and always returns the NoValue instance.
                    return NoValue.INSTANCE;
                }
                case 13:
                    // Kind 13 returns the statement's step result as a boxed Boolean.
                    return ((SqlStatement) object).step();
                case 16:
                    return ((RequestFilter) object).getClass().getSimpleName();
                default:
                    return com.dailymotion.player.android.sdk.ads.omid.o.d((MediaEvents) object);
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the branches are rethrown unchanged, since invoke declares
            // none.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
