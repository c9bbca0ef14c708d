/*
 * A multimap wrapper that hands the backing multimap and expected values per key to
 * MultimapWrapper; holder is transient and not serialized.
 */
package unnamed;

import kotlin.collections.EmptyList;

public class RecordEntry extends MultimapWrapper {
  public transient EntrySetView4 holder;

  public RecordEntry(EmptyList multimap, int expectedValuesPerKey) {
    super(multimap, expectedValuesPerKey);
    int sizing = HashSizing.threshold;
    Object[] emptyArray = EmptyEntries.EMPTY_ARRAY;
  }

}
