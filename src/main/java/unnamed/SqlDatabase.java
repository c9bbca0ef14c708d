package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Reflective access to the framework database's hidden per-thread session, as the SQLite support
 * library uses it to begin transactions with a cancellation signal.
 */
public final class SqlDatabase {
    private SqlDatabase() {
    }

    /**
     * SQLiteDatabase.getThreadSession(), made accessible, looked up once on first use; its value is
     * null when the platform has no such method or the lookup fails.
     */
    public static final Lazy methodLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) () -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            return null;
        }
    });
}
