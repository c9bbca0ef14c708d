/*
 * Contract for combining three Placeable2 values around a long pivot that measure computes from
 * them.
 */
package unnamed;

public interface Combiner2 {
    /**
     * Measures the three inputs first, then passes that pivot along with the same three values to
     * merge.
     */
    default Placeable2 combineDefault(Placeable2 current, Placeable2 alternate, Placeable2 base) {
        return merge(measure(current, alternate, base), current, alternate, base);
    }

    boolean isEnabled();

    Placeable2 merge(long pivot, Placeable2 current, Placeable2 alternate, Placeable2 base);

    Placeable2 foldInto(long pivot, Placeable2 current, Placeable2 alternate, Placeable2 base);

    long measure(Placeable2 current, Placeable2 alternate, Placeable2 base);
}
