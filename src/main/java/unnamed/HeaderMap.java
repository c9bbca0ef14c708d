/*
 * Defines an abstract multimap from header names to values. Subclasses supply raw String-keyed
 * storage, and this base adds CharSequence overloads, value and token lookups, copying and a
 * printable form. Each CharSequence method converts the name with toString and delegates to its
 * raw counterpart. Value lookups all go through listValues. copy always produces a TrieMultimap
 * and takes a bulk path when the source is already one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class HeaderMap implements Iterable {
    static {
        Iterator sharedIterator = Singletons2.ITERATOR;
        Singletons2 sharedInstance = SingletonHolder.INSTANCE;
    }

    public void addLine(CharSequence name) {
        this.addRawLine(name.toString());
    }

    public abstract HeaderMap addRawLine(String name);

    /**
     * The raw method takes the value first and the name second, so implementations must keep that
     * argument order. addHeaderRaw does the same.
     */
    public void appendValue(CharSequence name, Object value) {
        this.appendValueRaw(value, name.toString());
    }

    public abstract HeaderMap appendValueRaw(Object value, String name);

    public void appendValues(CharSequence name, ArrayList values) {
        this.appendValuesRaw(name.toString(), values);
    }

    public abstract HeaderMap appendValuesRaw(String name, ArrayList values);

    public Iterator iterateValues(CharSequence name) {
        return this.iterateValuesOf(name);
    }

    public Iterator iterateValuesOf(CharSequence name) {
        return this.valuesOf(name).iterator();
    }

    public abstract Iterator entryIterator();

    public void addHeader(CharSequence name, Object value) {
        this.addHeaderRaw(value, name.toString());
    }

    public abstract HeaderMap addHeaderRaw(Object value, String name);

    public abstract boolean containsNameRaw(String name);

    public boolean containsName(CharSequence name) {
        return this.containsNameRaw(name.toString());
    }

    public boolean containsValue(CharSequence name, CharSequence value) {
        return this.containsValueIgnoreCase(name.toString(), value.toString());
    }

    /**
     * Compares each value case-insensitively, returns true at the first match and false once the
     * values run out. Each value is cast to String, so a value of any other type throws
     * ClassCastException.
     */
    public boolean containsValueIgnoreCase(String name, String value) {
        Iterator values = this.iterateValuesOf(name);

        do {
            if (!values.hasNext()) {
                return false;
            }
        } while (!((String) values.next()).equalsIgnoreCase(value));

        return true;
    }

    // Matches the token against each comma-separated, trimmed part of every value.
    public boolean containsToken(CharSequence name, CharSequence token) {
        Iterator values = this.iterateValues(name);

        while (true) {
            if (!values.hasNext()) {
                return false;
            }

            CharSequence value = (CharSequence) values.next();
            // Example: for the value "gzip, deflate" and the token "deflate", the first pass tests
            // "gzip". start then moves past the comma, no further comma is found, and the tail "
            // deflate" trims to a match. An empty part, such as the middle of "a,,b", is tested as
            // an empty sequence.
            int comma = StringUtils.indexOf(value, ',', 0);
            int start = 0;
            if (comma != -1) {
                do {
                    if (StringUtils.contentEquals(StringUtils.trim(value.subSequence(start, comma)), token)) {
                        return true;
                    }

                    comma += 1;
                    start = comma;
                    comma = StringUtils.indexOf(value, ',', comma);
                } while (comma != -1);

                // The part after the last comma is checked only if it is non-empty, so a trailing
                // comma adds no empty part.
                if (start < value.length() && StringUtils.contentEquals(StringUtils.trim(value.subSequence(start, value.length())), token)) {
                    return true;
                }
            } else if (StringUtils.contentEquals(StringUtils.trim(value), token)) {
                return true;
            }
        }
    }

    public TrieMultimap copy() {
        // The target is emptied by clearing its buckets, pointing its list head at itself and
        // zeroing its size before any entries are added.
        TrieMultimap copy = new TrieMultimap(true);
        boolean sameType = this instanceof TrieMultimap;
        BaseScopeTracker target = copy.headers;
        if (sameType) {
            BaseScopeTracker source = ((TrieMultimap) this).headers;
            if (source != target) {
                Arrays.fill(target.buckets, null);
                LinkedHashNode head = target.head;
                head.next = head;
                head.prev = head;
                target.size = 0;
                // Bulk copy from another TrieMultimap's storage.
                target.addAll(source);
            } else {
                target.getClass();
            }
            return copy;
        }

        Arrays.fill(target.buckets, null);
        LinkedHashNode head = target.head;
        head.next = head;
        head.prev = head;
        target.size = 0;

        if (!this.isEmpty()) {
            // Any other implementation is iterated as Map.Entry objects, and each entry is
            // re-added through addHeaderRaw.
            for (Map.Entry entry : (Iterable<Map.Entry>) this) {
                String key = (String) entry.getKey();
                copy.addHeaderRaw(entry.getValue(), key);
            }
        }

        return copy;
    }

    public abstract boolean isEmpty();

    public abstract String getValue(String name);

    public String get(CharSequence name) {
        return this.getValue(name.toString());
    }

    public abstract List listValues(String name);

    public List valuesOf(CharSequence name) {
        return this.listValues(name.toString());
    }

    public abstract int size();

    @Override
    public final String toString() {
        return StringUtils3.headersToString(this.getClass(), this.entryIterator(), this.size());
    }
}
