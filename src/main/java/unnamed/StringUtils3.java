package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Locale;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;

/**
 * Null-safe equality and comparison helpers, column lookups on {@link SqlStatement}s and the
 * failures raised for unset late-initialised properties.
 */
public final class StringUtils3 {
    private StringUtils3() {
    }

    /** Shows text in the view; a null view is skipped and a null text clears the view. */
    public static void setTextSafely(android.widget.TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** Shows text as a short snackbar on the view; without a view, as ViewUtils' toast. */
    public static void showMessage(android.app.Activity activity, android.view.View view, String text) {
        if (view == null) {
            ViewUtils.showMessage(activity, text);
            return;
        }
        if (activity == null || android.text.TextUtils.isEmpty(text)) {
            return;
        }
        com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqualNumbers(Double first, double second) {
        return first != null && first.doubleValue() == second;
    }

    public static boolean matchesDouble(Double first, double second) {
        return areEqualNumbers(first, second);
    }

    public static boolean matchesBoolean(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean sameValue(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsValue(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEquals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEquivalent(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqualTo(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSameValue(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsIgnoreNull(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalStrings(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalMaps(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean typesEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSameName(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Boolean.TRUE when both maps hold the same entries. */
    public static Boolean compareMaps(java.util.Map first, java.util.Map second) {
        return Boolean.valueOf(areEqual(first, second));
    }

    /** Orders two values, nulls first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static int compare(int first, int second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void throwNullParam(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }

    /**
     * Index of the named column, or -1. A name may also appear quoted in backticks, as SQLite
     * reports columns of some queries.
     */
    public static int getColumnIndex(SqlStatement statement, String name) {
        int index = findColumn(statement, name);
        if (index >= 0) {
            return index;
        }
        return findColumn(statement, "`" + name + "`");
    }

    public static int columnIndexOf(SqlStatement statement, String name) {
        return getColumnIndex(statement, name);
    }

    /** As {@link #getColumnIndex}, but a missing column fails with the columns there are. */
    public static int getColumnIndexOrThrow(SqlStatement statement, String name) {
        int index = getColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        int count = statement.getColumnCount();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = statement.getColumnName(i);
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + Arrays.toString(names));
    }

    private static int findColumn(SqlStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** String.format with the default locale, so "%,.2f" groups as the user's locale does. */
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** Appends an element as joinToString does: through the transform, or as text. */
    public static void appendElement(StringBuilder builder, Object element, Function1 transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(String.valueOf(element));
        }
    }

    /** The message followed by the uri, for failures about that uri. */
    public static String withPrefix(Uri uri, String message) {
        return message + uri;
    }

    /**
     * The live event data (a {@link Stateful}) that a detail tab reads: the given fragment or the
     * nearest of its parents that holds it; null when none does.
     */
    public static Stateful findStateful(androidx.fragment.app.Fragment fragment) {
        for (androidx.fragment.app.Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof Stateful) {
                return (Stateful) f;
            }
        }
        return null;
    }

    /**
     * The tracking sections of a menu item, as the app's getAnaliticaTags gives them for a menu
     * item: its analytics id ("id_analitica", kept in icon) split at "/", or, without one, the path
     * of its JSON url (summary) between "/json/" and ".json" ("deportes/futbol"). At most 7
     * sections, each lower-cased without accents; later slots stay null. Null when neither exists.
     */
    public static String[] getTrackingSections(MenuItem2 item) {
        String path = null;
        if (item != null && !android.text.TextUtils.isEmpty(item.icon)) {
            path = item.icon;
        } else if (item != null && item.summary != null) {
            int pos = item.summary.indexOf("/json/");
            if (pos > 0 && item.summary.contains(".json")) {
                path = item.summary.substring(pos + 6, item.summary.indexOf(".json"));
            }
        }
        if (path == null) {
            return null;
        }
        String[] sections = path.split("/");
        String[] tags = new String[7];
        for (int i = 0; i < sections.length && i < 7; i++) {
            tags[i] = com.ue.projects.framework.uemenu.utils.Utils.cleanText(sections[i], true);
        }
        return tags;
    }

    /**
     * The sport key of a live event, as used in the ad section ids ("directos_<key>_narracion"):
     * football, motor racing and basketball events have their own key, anything else (or null)
     * is "generico". Same mapping as the named Utils.getDeporteFromEvento for the framework types.
     */
    public static String getEventId(SportEvent2 event) {
        if (event != null) {
            if (event instanceof MatchDetails2) {
                return "futbol";
            } else if (event instanceof RaceResults) {
                return "motor";
            } else if (event instanceof BasketballStatsItem) {
                return "baloncesto";
            }
        }
        return "generico";
    }

    /**
     * The JSON address of a live event's chronicle article from its web address: the domain
     * replacements of the master are applied and every ".html" becomes ".json" (as the named
     * Utils.htmlToJsonNoticia). A null or empty address comes back as it is.
     */
    public static String getChronicleUrl(android.content.Context context, String url) {
        String urlJson = com.ue.projects.framework.uecoreeditorial.utils.UEUtils.Companion.replaceUrlReplacements(context, url);
        if (urlJson != null && !urlJson.isEmpty()) {
            urlJson = urlJson.replace(".html", ".json");
        }
        return urlJson;
    }

    /**
     * Last stop of a coroutine exception that nothing handled: each platform handler (ServiceProviders)
     * is told, then the current thread's uncaught-exception handler.
     */
    public static void handleUncaught(ElementContext context, Throwable exception) {
        Thread current = Thread.currentThread();
        for (Object handler : ServiceProviders.providers) {
            try {
                ((CoroutineErrorHandler) handler).handleException(context, exception);
            } catch (Throwable t) {
                current.getUncaughtExceptionHandler().uncaughtException(current, t == exception ? exception : new RuntimeException("Exception while trying to handle coroutine exception", t));
            }
        }
        current.getUncaughtExceptionHandler().uncaughtException(current, exception);
    }
}
