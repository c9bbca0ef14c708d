/*
 * A key that pairs a validated identifier with a class and two flags, plus a bit mask taken from
 * the key's identity hash. Elements are handed one by one to a ContextLogFormatter under the key's
 * identifier, and toString renders the class name, identifier and type name.
 */
package unnamed;

import java.util.Iterator;

public class NamedTypeKey<T> {


    public final String identifier;
    public final Class<T> type;
    public final boolean nullable;
    public final boolean required;
    public final long bloomMask;

    public NamedTypeKey(final String identifier, final Class<T> type, final boolean nullable, final boolean required) {
        // An empty identifier makes charAt(0) throw StringIndexOutOfBoundsException before any
        // check runs; "a_1" passes, while "_a" or "1a" fail on the first character.
        final char char1 = identifier.charAt(0);
        if ((char1 < 'a' || char1 > 'z') && (char1 < 'A' || char1 > 'Z')) {
            final StringBuilder sb = new StringBuilder();
            sb.append("identifier must start with an ASCII letter: ");
            sb.append(identifier);
            Checks.fail(sb.toString());
            throw null;
        }
        for (int i = 1; i < identifier.length(); ++i) {
            final char char2 = identifier.charAt(i);
            if ((char2 < 'a' || char2 > 'z') && (char2 < 'A' || char2 > 'Z') && (char2 < '0' || char2 > '9') && char2 != '_') {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("identifier must contain only ASCII letters, digits or underscore: ");
                sb2.append(identifier);
                Checks.fail(sb2.toString());
                throw null;
            }
        }
        this.identifier = identifier;
        this.type = type;
        this.nullable = nullable;
        this.required = required;
        // Sets five bits, each picked by a 6-bit slice of the identity hash
        int n = System.identityHashCode(this);
        long mask = 0L;
        // Example: identity hash 65 gives slice 1, then 65>>>6 = 1 gives 1 again, then 0 three
        // times, so mask is 0b11 = 3; repeated slices collapse into one bit, and only the low 30
        // bits of the hash are used.
        for (int j = 0; j < 5; ++j) {
            mask |= 1L << (n & 0x3F);
            n >>>= 6;
        }
        this.bloomMask = mask;
    }

    public void dispatchAll(final Iterator iterator, final ContextLogFormatter formatter) {
        while (iterator.hasNext()) {
            // Each element goes through dispatch, which a subclass may override because neither
            // method is final.
            this.dispatch(iterator.next(), formatter);
        }
    }

    public void dispatch(final Object o, final ContextLogFormatter formatter) {
        formatter.appendEntry(o, this.identifier);
    }

    @Override
    public final String toString() {
        final String name = this.getClass().getName();
        final String name2 = this.type.getName();
        final int length = name.length();
        final int length2 = name2.length();
        final String identifier = this.identifier;
        // The capacity covers the two names, the identifier and the three separator characters, so
        // identifier id with type String yields the class name followed by
        // "/id[java.lang.String]".
        return ParcelListReader.appendStringAndChar(new StringBuilder(length + 1 + identifier.length() + 1 + length2 + 1).append(name).append('/').append(identifier).append('['), name2, ']');
    }
}
