/*
 * Appends key=value pairs to a shared StringBuilder as one context section. The first call opens
 * the section with a "[CONTEXT " marker, and later calls only add a space before the next pair.
 * Boxed numbers and booleans are written bare. Every other value is quoted, with quotes,
 * backslashes and control characters escaped or replaced.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextLogFormatter {
    public static final HashSet SCALAR_TYPES =
            new HashSet(Arrays.asList(Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class));
    /**
     * Stays true after the first entry, so later entries skip the section opener.
     */
    public boolean contextStarted = false;
    public final StringBuilder builder;

    public ContextLogFormatter(StringBuilder builder) {
        this.builder = builder;
    }

    public final void appendEntry(Object value, String key) {
        if (contextStarted) {
            builder.append(' ');
        } else {
            if (builder.length() > 0) {
                // Existing text is separated by a newline when it is already long (over 1000
                // chars) or spans several lines, and by a single space otherwise.
                builder.append(builder.length() > 1000 || builder.indexOf("\n") != -1 ? '\n' : ' ');
            }
            builder.append("[CONTEXT ");
            contextStarted = true;
        }

        builder.append(key);
        builder.append('=');

        if (value == null) {
            // A null value is written in flag form, as key=true.
            builder.append(true);
        } else if (SCALAR_TYPES.contains(value.getClass())) {
            builder.append(value);
        } else {
            builder.append('"');
            String stringValue = value.toString();
            int next = 0;
            int i;
            while ((i = indexOfUnsafeChar(next, stringValue)) != -1) {
                builder.append(stringValue, next, i);
                next = i + 1;
                char unsafe = stringValue.charAt(i);
                switch (unsafe) {
                    // Falls through to break, so a tab is written as backslash-t like the other
                    // escaped characters.
                    case '\t':
                        unsafe = 't';
                    case '"':
                    case '\\':
                        break;
                    case '\n':
                        unsafe = 'n';
                        break;
                    case '\r':
                        unsafe = 'r';
                        break;
                    default:
                        // Other control characters are replaced without escaping.
                        builder.append('\ufffd');
                        continue;
                }
                builder.append('\\');
                builder.append(unsafe);
            }
            builder.append(stringValue, next, stringValue.length()).append('"');
        }
    }

    public static int indexOfUnsafeChar(int start, String string) {
        for (int i = start; i < string.length(); i++) {
            char c = string.charAt(i);
            if (c < ' ' || c == '"' || c == '\\') {
                return i;
            }
        }
        return -1;
    }
}
