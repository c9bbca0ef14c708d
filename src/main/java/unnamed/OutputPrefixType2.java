/*
 * Fixed set of four named constants, with toString returning the name. With no equals override,
 * instances compare by identity, so a newly built instance never equals any constant, even when it
 * has the same name.
 */
package unnamed;

public final class OutputPrefixType2 {
    public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");
    public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY");
    public static final OutputPrefixType2 LEGACY = new OutputPrefixType2("LEGACY");
    public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
    public final String name;

    public OutputPrefixType2(String key) {
        this.name = key;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
