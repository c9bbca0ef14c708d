/*
 * Runs one of several unrelated tasks, chosen by the type code given at construction, and casts
 * target to whatever that case expects; a target of the wrong kind fails with ClassCastException.
 * The tasks are: allocating the next job scheduler id from a work database, wrapping a JavaScript
 * reply proxy boundary, reading cached lookalike data, fetching the registry's "firebase" entry,
 * recording the running-dependencies value in a metrics aggregator, and producing a Base64 string
 * from a cipher call.
 */
package unnamed;

import android.util.Base64;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import com.welredor.android.engine.model.LookalikeData;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import kotlin.Unit;

public final class MultiTaskCallable implements Callable {
    public final int type;
    public final Object target;

    public MultiTaskCallable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    WorkDatabase database = (WorkDatabase) ((MultiTypeHandler4) target).target;
                    // The stored id is handed out now and the stored value advances by one,
                    // wrapping from Integer.MAX_VALUE back to 0. For example, a stored 5 returns 5
                    // and stores 6, while a missing value returns 0 and stores 1.
                    Long lastId = database.preferenceDao().getLongValue("next_job_scheduler_id");
                    int result = 0;
                    int currentId;
                    if (lastId != null) {
                        currentId = (int) lastId.longValue();
                    } else {
                        currentId = 0;
                    }
                    int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                    PreferenceDao settingReader = database.preferenceDao();
                    Preference entry = new Preference("next_job_scheduler_id", (long) nextId);
                    settingReader.insertPreference(entry);
                    // A negative stored value fails this check, so the call returns 0 and rewrites
                    // the key to 1, replacing the value written just above.
                    if (currentId >= 0 && currentId <= Integer.MAX_VALUE) {
                        result = currentId;
                    } else {
                        PreferenceDao resetReader = database.preferenceDao();
                        Preference resetEntry = new Preference("next_job_scheduler_id", 1L);
                        resetReader.insertPreference(resetEntry);
                    }
                    return result;
                }
            case 1:
                {
                    JsReplyProxyBoundaryInterface boundaryInterface = (JsReplyProxyBoundaryInterface) target;
                    return new JsReplyProxyAdapter(boundaryInterface);
                }
            case 2:
                {
                    LookalikeData data = (LookalikeData) ((UserSource) target).lookalikeDataRef.get();
                    // When the reference is empty, the call falls back to UserSource's default
                    // data.
                    return data == null ? UserSource.DEFAULT_LOOKALIKE_DATA : data;
                }
            case 3:
                return ((NamespaceRegistry) target).get("firebase");
            case 4:
                {
                    WelredorSdkImpl welredorSdk = (WelredorSdkImpl) target;
                    welredorSdk.metricsAggregator.record((WelredorModule) welredorSdk.getRunningDependencies().get());
                    return Unit.INSTANCE;
                }
            default:
                {
                    ads_mobile_sdk.dn3 request = (ads_mobile_sdk.dn3) target;
                    ads_mobile_sdk.a cipher = request.b;
                    String input = request.d;
                    cipher.getClass();
                    TimestampBuilder builder = ads_mobile_sdk.rh.D();
                    builder.setTimestamp(StringBuilderHelper.fromInt(24));
                    return Base64.encodeToString(cipher.a(input, true, ((ads_mobile_sdk.rh) builder.build()).c()), 11);
                }
        }
    }
}
