/*
 * Pairs an abstract SQL statement base with static helpers. Subclasses supply the SQL text,
 * argument binding and a description, and executeAndCountChanges prepares, binds, steps and closes
 * the statement, then reads the connection's change count. The helpers cover URI query parsing,
 * log-site formatting, SQLite changes() and last_insert_rowid() lookups, placeholder formatting
 * that tolerates failing toString calls, JSON string reads, Material theme overlay wrapping and a
 * fold over an ElementContext. The static arrays, combiners and lock are shared by all instances.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public abstract class StatementBase {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] themeOverlayAttrs = {R.attr.materialThemeOverlay};
    public static final CombinedOperator countFolder = new CombinedOperator(3);
    public static final ContextCombiner updateFolder = new ContextCombiner(8);
    public static final Object lock = new Object();
    /**
     * Selects the toString behaviour; only type 10 uses describe().
     */
    public final int type;

    public StatementBase(int type) {
        this.type = type;
    }

    /** Splits the encoded query of a hierarchical URI into key/value pairs, stopping at a fragment marker. */
    public static Map parseQuery(Uri uri) {
        if (uri != null && !uri.isOpaque()) {
            String encodedQuery = uri.getEncodedQuery();
            if (encodedQuery != null && encodedQuery.length() != 0) {
                Map map = new LinkedHashMap<>();
                // A '#' ends the parsed range, and without one the whole encoded query is parsed.
                int queryEnd = encodedQuery.indexOf('#');
                int start = 0;
                if (queryEnd == -1) {
                    queryEnd = encodedQuery.length();
                }
                do {
                    int paramEnd = encodedQuery.indexOf('&', start);
                    if (paramEnd == -1) {
                        paramEnd = queryEnd;
                    }
                    // An '=' beyond this pair's '&' belongs to a later pair, so the key then spans
                    // the whole pair and the value is empty. For "a&b=1" this gives key "a" with
                    // value "", then key "b" with value "1".
                    int separator = encodedQuery.indexOf('=', start);
                    if (separator > paramEnd || separator == -1) {
                        separator = paramEnd;
                    }
                    String key = encodedQuery.substring(start, separator);
                    String value;
                    if (separator < paramEnd) {
                        separator++;
                        value = encodedQuery.substring(separator, paramEnd);
                    } else {
                        value = "";
                    }
                    // Keys and values stay percent-encoded, and a repeated key keeps its last
                    // value but its first insertion position.
                    map.put(key, value);
                    start = paramEnd + 1;
                } while (start < queryEnd);
                return Collections.unmodifiableMap(map);
            }
            // A null or empty encoded query yields the empty map.
            return Collections.EMPTY_MAP;
        }
        // A null or opaque URI reaches this failure path.
        Failures.rethrow(new UnsupportedOperationException("This isn't a hierarchical URI."));
        return null;
    }

    public static boolean appendQualifiedName(int mode, LogSite logSite, StringBuilder stringBuilder) {
        // Only mode 1 with a site other than LogSite.FACTORY appends "class.method:line" and
        // returns true; otherwise the builder is left untouched.
        if (mode - 1 != 0 || logSite == LogSite.FACTORY) {
            return false;
        }
        stringBuilder.append(logSite.getClassName());
        stringBuilder.append('.');
        stringBuilder.append(logSite.getMethodName());
        stringBuilder.append(':');
        stringBuilder.append(logSite.getLineNumber());
        return true;
    }

    /** Returns the lower and upper bounds of a type whose captured projections are approximated. */
    public static com.google.api.gax.rpc.ApiException createException(Throwable th, com.google.api.gax.rpc.StatusCode errorInfo, boolean flag) {
        // gax ApiExceptionFactory.createException: one ApiException subclass per status code (R8 merged the copies).
        return com.google.api.gax.rpc.ApiExceptionFactory.createException(th, errorInfo, flag);
    }

    public static final long lastInsertRowId(SqlConnection sqlConnection) {
        // When the latest statement changed no rows, -1 is returned without querying
        // last_insert_rowid(), which could still hold the id from an earlier insert.
        if (changesCount(sqlConnection) == 0) {
            return -1;
        }
        SqlStatement statement = sqlConnection.prepare("SELECT last_insert_rowid()");
        long j;
        try {
            statement.step();
            j = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppHelpers.closeResource(statement, th);
            }
        }
        AppHelpers.closeResource(statement, null);
        return j;
    }

    public static final int changesCount(SqlConnection sqlConnection) {
        SqlStatement statement = sqlConnection.prepare("SELECT changes()");
        long j;
        try {
            statement.step();
            j = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppHelpers.closeResource(statement, th);
            }
        }
        AppHelpers.closeResource(statement, null);
        // changes() is read as a long and narrowed to int.
        return (int) j;
    }

    public static String lenientFormat(String str, Object... objArr) {
        int i = 0;
        // Each argument becomes a string in place, overwriting the caller's array. Null becomes
        // "null", and a toString that throws is logged as a warning and replaced by "<Class@hash
        // threw ExceptionClass>", so one bad argument does not fail the whole message.
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object next = objArr[i2];
            if (next == null) {
                next = "null";
            } else {
                try {
                    next = next.toString();
                } catch (Exception e) {
                    String name = next.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(next));
                    int capacity = name.length() + 1 + hash.length();
                    String description = new StringBuilder(capacity).append(name).append('@').append(hash).toString();
                    Logger.getLogger("autovalue.shaded.com.google.common.base.Strings").log(Level.WARNING, description.length() != 0 ? "Exception during lenientFormat for ".concat(description) : new String("Exception during lenientFormat for "), e);
                    String name2 = e.getClass().getName();
                    int capacity2 = description.length() + 9 + name2.length();
                    next = new StringBuilder(capacity2).append("<").append(description).append(" threw ").append(name2).append(">").toString();
                }
            }
            objArr[i2] = next;
        }
        int length = str.length();
        // The initial capacity allows 16 characters per argument beyond the template length.
        int capacity3 = objArr.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity3);
        int start = 0;
        // Each "%s" takes the next argument in order, and scanning stops at the first missing
        // placeholder; surplus placeholders stay literal, so "a%s%s" with one argument gives
        // "a1%s".
        for (; i < objArr.length; i++) {
            int indexOf = str.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            builder.append(str, start, indexOf);
            builder.append(objArr[i]);
            start = indexOf + 2;
        }
        builder.append(str, start, str.length());
        // Arguments left without a placeholder are appended in brackets; for example,
        // lenientFormat("x=%s", 1, 2) gives "x=1 [2]".
        if (i < objArr.length) {
            builder.append(" [");
            builder.append(objArr[i]);
            for (int rest = i + 1; rest < objArr.length; rest++) {
                builder.append(", ");
                builder.append(objArr[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static String getJsonString(String key, JSONObject json) {
        // A missing key or a JSON null yields "", because isNull reports both; any other value
        // comes back in optString's string form.
        return json.isNull(key) ? "" : json.optString(key);
    }

    public static String getNonEmptyJsonString(String name, JSONObject json) {
        String str = getJsonString(name, json);
        return str.equals("") ? "" : str;
    }

    public static final Object initialThreadState(ElementContext elementContext) {
        // Folds the context's elements with countFolder starting from Integer 0, and the getClass
        // call fails with a NullPointerException if the fold returns null.
        Object fold = elementContext.fold(countFolder, Integer.valueOf(0));
        fold.getClass();
        return fold;
    }

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, set, defStyleAttr, defStyleRes);
    }

    public int executeAndCountChanges(SqlConnection connection, Object value) {
        // On success the statement is closed before changes() is queried on the same connection,
        // so the count reflects this execution.
        SqlStatement statement = connection.prepare(getSql());
        try {
            bindArguments(statement, value);
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppHelpers.closeResource(statement, th);
            }
        }
        AppHelpers.closeResource(statement, null);
        return changesCount(connection);
    }

    @Override
    public String toString() {
        switch (type) {
            case 10:
                return describe();
            default:
                return super.toString();
        }
    }

    public abstract String describe();

    /**
     * Receives the freshly prepared statement and binds value before the single step in
     * executeAndCountChanges.
     */
    public abstract void bindArguments(SqlStatement sqlStatement, Object value);

    public abstract String getSql();
}
