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

/**
 * One function per kind. Any Throwable, checked or not, leaves invoke unchanged rather than
 * wrapped.
 */
public final class SwitchFunction implements Function1 {
    public final int kind;

    public SwitchFunction(int n) {
        this.kind = n;
    }

    /**
     * Always builds a kind 4 function. The counter argument is not stored.
     */
    public SwitchFunction(DailyCounter unused) {
        this.kind = 4;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            int kind = this.kind;
            int zero = 0;
            switch (kind) {
                case 0:
                    return ((SdkConfiguration) object).z;
                case 1: {
                    SqlStatement statement = ((SqlConnection) object)
                            .prepare("\n        SELECT * FROM events\n        WHERE userId is NULL\n        ORDER BY time ASC\n        ");
                    ArrayList list;
                    try {
                        // A missing column throws before any row is read. The statement is closed
                        // on every path.
                        int idIndex = StringUtils3.getColumnIndexOrThrow(statement, "id");
                        int userIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "userId");
                        int nameIndex = StringUtils3.getColumnIndexOrThrow(statement, "name");
                        int timeIndex = StringUtils3.getColumnIndexOrThrow(statement, "time");
                        int sessionIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "sessionId");
                        int visitIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "visitId");
                        int segmentsIndex = StringUtils3.getColumnIndexOrThrow(statement, "segments");
                        int propertiesIndex = StringUtils3.getColumnIndexOrThrow(statement, "properties");
                        int welredorIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "welredorId");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            // SQL NULL becomes Java null here rather than a default value.
                            String userId = statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex);
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            Date time = DtsUtil.toDate(statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex)));
                            String sessionId = statement.isNull(sessionIdIndex) ? null : statement.getText(sessionIdIndex);
                            String visitId = statement.isNull(visitIdIndex) ? null : statement.getText(visitIdIndex);
                            List segments = SegmentsConverter.fromString(statement.isNull(segmentsIndex) ? null : statement.getText(segmentsIndex));
                            Map properties = PropertiesParser.parseProperties(statement.isNull(propertiesIndex) ? null : statement.getText(propertiesIndex));
                            String welredorId = statement.isNull(welredorIdIndex) ? null : statement.getText(welredorIdIndex);
                            list.add(new StoredEvent(id, userId, name, time, sessionId, visitId, segments, properties, welredorId));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 2:
                    return ((GeoIspInformation) object).c;
                case 3:
                    return Meter.a((Meter) object, Meter.MeterState.ACTIVE);
                case 4: {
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
                        // The day key is recomputed for each entry, so entries processed on either
                        // side of midnight can be compared against different days.
                        String dayKey = DailyCounter.dayKey(System.currentTimeMillis());
                        // A set without today's key is dropped entirely. A set that has it is
                        // reduced to the single element {today}.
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
                    // The counter holds how many sets were kept. With none kept, the counter key
                    // is removed rather than stored as 0.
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
                    return !(error instanceof IOException) && !(error instanceof HttpException)
                            && !(error instanceof URISyntaxException)
                            ? new io.reactivex.internal.operators.completable.j(error)
                            : io.reactivex.internal.operators.completable.i.a;
                }
                case 6: {
                    SqlStatement statement = ((SqlConnection) object).prepare("SELECT COUNT(id) FROM MySection");
                    int count;
                    try {
                        // An empty result yields 0. The COUNT value is narrowed to int.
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
                    return new KeyedValue(key, OptionalValues.some(UserStateCodec.encode(state)));
                }
                case 8:
                    // This always throws and never returns.
                    throw RuntimeSupport.toError(object);
                case 9:
                    return RuntimeSupport.concat("\t\t", ((DebugLine) object).text);
                case 10:
                    return ((SdkConfiguration) object).J.a;
                case 11: {
                    SignalEvent event = (SignalEvent) object;
                    // The event is ignored. Every input maps to NoValue.INSTANCE.
                    return NoValue.INSTANCE;
                }
                case 12: {
                    long longValue = (Long) object;
                    // Milliseconds become seconds: 2500 gives 2.5.
                    return new DoubleMetric("sdk_initialisation_task_duration_seconds", longValue / 1000.0,
                            Collections.singletonMap("sdk_version", "1.15.0"));
                }
                case 13:
                    return ((SqlStatement) object).step();
                case 14:
                    return TriggersProviderImpl.v((CategoryMap) object);
                case 15:
                    return TriggersProviderImpl.k((QueryState) object);
                case 16:
                    return ((RequestFilter) object).getClass().getSimpleName();
                default:
                    return com.dailymotion.player.android.sdk.ads.omid.o.d((MediaEvents) object);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast is erased, so the original Throwable is thrown as is. The return type only lets
     * callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
