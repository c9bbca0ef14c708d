/*
 * Implements several small functions in one class: type picks the branch, first and second are
 * fixed at construction, and the invoke argument is the varying input. The branches bind strings
 * into an SQL statement and step it, or hand a connection to a retry delegate. Others build
 * observables, append a tag and values to a session store, create user settings, or pass a
 * connection and config to a callback. Any type without its own case runs the default branch.
 */
package unnamed;

import tv.melsadex.sdk.internal.ConfigStore;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;

import com.welredor.android.config.api.model.SdkConfiguration;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.internal.cache.DiskLruCache;

/* One Function1 implementation shared by several lambdas; type selects the body. */
public final class MultiActionFunction implements Function1 {

    /**
     * Types 1, 5, 6, 7, 9 and 10 have their own bodies; every other value reaches default.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public MultiActionFunction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 1:
                String sql = (String) this.first;
                List list = (List) this.second;
                SqlStatement statement = ((SqlConnection) obj).prepare(sql);
                try {
                    // SQL parameter indices are 1-based. For the list ["a", null], text "a" is
                    // bound at 1 and NULL at 2.
                    int i = 1;
                    for (String value : (List<String>) list) {
                        if (value == null) {
                            statement.bindNull(i);
                        } else {
                            statement.bindText(i, value);
                        }
                        i++;
                    }
                    statement.step();
                } finally {
                    // Runs even if a bind or step throws, so the statement is always released.
                    statement.close();
                }
                // This branch returns null, while branches 7 and default return Unit.INSTANCE.
                return null;
            case 5:
                RetryFactory retryFactory = (RetryFactory) this.first;
                RetryPolicy retryPolicy = (RetryPolicy) this.second;
                SqlConnection connection = (SqlConnection) obj;
                return retryFactory.delegate.execute(connection, retryPolicy);
            case 6:
                Long l = (Long) obj;
                NetworkMonitor networkMonitor = (NetworkMonitor) this.first;
                Context context = (Context) this.second;
                return io.reactivex.Observable.create(new DualPurposeFunction(1, networkMonitor, context));
            case 7:
                SessionStore sessionStore = (SessionStore) this.first;
                String tag = (String) this.second;
                List<Object> values = (List) obj;
                // The tag is appended first, then each value in list order; an empty list appends
                // only the tag.
                AppUtils5.append(sessionStore, new TagSupplier(tag, 0));
                for (Object value : values) {
                    AppUtils5.append(sessionStore, new ValueSupplier(9, value));
                }
                return Unit.INSTANCE;
            case 9:
                String userKey = (String) this.first;
                ConfigStore configStore = (ConfigStore) this.second;
                String ignored = (String) obj;
                // Settings are built from the fixed user key and the store's preferences.
                return new UserSettings(userKey, configStore.preferences);
            case 10:
                StreamHolder streamHolder = (StreamHolder) this.first;
                Map map = (Map) this.second;
                Long l2 = (Long) obj;
                // skip(1) drops the first configuration emission. switchMapSingle then discards
                // the pending result whenever a newer configuration arrives.
                io.reactivex.Observable skipped = streamHolder.configProvider.configuration.skip(1L);
                return skipped.switchMapSingle(new MultiCallbackAdapter(12, new ResultHandler2(7, streamHolder, map)));
            // Casts first to the callback, second to the connection and the argument to the
            // config; wrong types fail here with ClassCastException.
            default:
                ((ConnectionCallback) this.first).onConnected((SqlConnection) this.second, (ConnectionConfig) obj);
                return Unit.INSTANCE;
        }
    }
}
