/*
 * Immutable holder for four strings and a SportType. The mask constructor nulls third when bit 4
 * is set and fourth when bit 8 is set, and it always leaves sportType null.
 */
package unnamed;

public final class UrlParts {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final SportType sportType;

    public UrlParts(String first, String second, String third, String fourth, int defaultsMask) {
        // Example: mask 12 drops both third and fourth, while bits 1 and 2 have no effect.
        this(first, second, (defaultsMask & 4) != 0 ? null : third, (defaultsMask & 8) != 0 ? null : fourth, null);
    }

    public UrlParts(String first, String second, String third, String fourth, SportType sportType) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sportType = sportType;
    }

}
