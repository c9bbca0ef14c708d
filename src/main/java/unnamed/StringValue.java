package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Script string wrapping a String (ScriptValue.EMPTY_STRING is the empty one). A null input
 * becomes the empty string. It converts to a number like a script string does, is true when not
 * empty, iterates over its indices and answers the common string functions.
 */
public final class StringValue implements ScriptValue {
    /**
     * Never null, because the constructor maps null to an empty string, so no method checks it.
     */
    public final String value;

    public StringValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public final Double toDouble() {
        // Trimming first means "  " converts to 0 and " 12 " to 12.
        String trimmed = this.value.trim();
        // The empty string converts to 0, text that is no number to NaN.
        if (trimmed.isEmpty()) {
            return 0.0d;
        }
        try {
            // Double.valueOf also reads exponent forms, so "1e3" gives 1000.
            return Double.valueOf(trimmed);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final ScriptValue copy() {
        return new StringValue(this.value);
    }

    @Override
    public final String asString() {
        return this.value;
    }

    @Override
    public final Boolean asBoolean() {
        return !this.value.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Yields the indices 0..length-1 as numbers, as a for-in over a string does.
        return new Iterator() {
            // Each call to iterator() gets its own counter, starting at 0.
            private int index = 0;

            @Override
            public boolean hasNext() {
                return this.index < StringValue.this.value.length();
            }

            @Override
            public Object next() {
                if (this.index >= StringValue.this.value.length()) {
                    throw new NoSuchElementException();
                }
                // Returns the current index and then advances, so "ab" yields 0 and then 1.
                return new NumberValue((double) this.index++);
            }
        };
    }

    @Override
    public final ScriptValue invokeMethod(String function, ScopedEnvironment environment, ArrayList list) {
        String text = this.value;
        switch (function) {
            case "charAt": {
                // A missing argument means 0. The cast truncates toward zero and turns NaN into 0,
                // so charAt(1.9) reads index 1.
                int index = list.isEmpty() ? 0 : (int) argument(environment, list, 0).toDouble().doubleValue();
                // An index outside the text gives the empty string instead of an exception.
                return index < 0 || index >= text.length() ? EMPTY_STRING : new StringValue(String.valueOf(text.charAt(index)));
            }
            case "concat": {
                StringBuilder builder = new StringBuilder(text);
                for (int i = 0; i < list.size(); i++) {
                    builder.append(argument(environment, list, i).asString());
                }
                return new StringValue(builder.toString());
            }
            case "indexOf":
            case "lastIndexOf": {
                // With no argument, the search text is "undefined".
                String search = list.isEmpty() ? "undefined" : argument(environment, list, 0).asString();
                boolean last = "lastIndexOf".equals(function);
                if (list.size() < 2) {
                    return new NumberValue((double) (last ? text.lastIndexOf(search) : text.indexOf(search)));
                }
                // Java's indexOf treats a negative start as 0. lastIndexOf searches backward from
                // the start and finds nothing when the start is negative.
                int from = (int) argument(environment, list, 1).toDouble().doubleValue();
                return new NumberValue((double) (last ? text.lastIndexOf(search, from) : text.indexOf(search, from)));
            }
            case "substring": {
                int start = list.isEmpty() ? 0 : clamp(argument(environment, list, 0).toDouble(), text.length());
                int end = list.size() < 2 ? text.length() : clamp(argument(environment, list, 1).toDouble(), text.length());
                // Both ends are clamped and then ordered, so substring(4, 1) on "hello" gives
                // "ell".
                return new StringValue(text.substring(Math.min(start, end), Math.max(start, end)));
            }
            case "toLowerCase":
            case "toLocaleLowerCase":
                // A fixed locale keeps case mapping the same on every device, so the locale
                // variants give the same result as the plain ones.
                return new StringValue(text.toLowerCase(Locale.ENGLISH));
            case "toUpperCase":
            case "toLocaleUpperCase":
                return new StringValue(text.toUpperCase(Locale.ENGLISH));
            case "toString":
                // Returns this same value, not a copy.
                return this;
            case "trim":
                return new StringValue(text.trim());
            default:
                throw new IllegalArgumentException(function + " is not a String function");
        }
    }

    private static ScriptValue argument(ScopedEnvironment environment, ArrayList list, int index) {
        // Each list element must be a ScriptValue; the environment evaluates it to the value the
        // function uses.
        return environment.evaluate((ScriptValue) list.get(index));
    }

    private static int clamp(Double number, int length) {
        // NaN counts as 0, and the index stays within 0..length.
        double d = number.isNaN() ? 0 : number;
        return (int) Math.max(0, Math.min(d, length));
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only another StringValue with equal text matches; a value of any other class never does.
        return other instanceof StringValue && this.value.equals(((StringValue) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "\"" + this.value + "\"";
    }
}
