/*
 * A read-only list over the wrapped sorted map that turns each index into an immutable key/value
 * entry. Keys and values are paired by the same index, and size is taken from the value list.
 */
package unnamed;

import java.util.AbstractMap;

public final class PairListView extends ImmutableListBase2 {

  public final WrappedListView source;

  public PairListView(WrappedListView source) {
    this.source = source;
  }

  @Override
  public final boolean isPartial() {
    return true;
  }

  @Override
  public final Object get(int index) {
    SortedEntryMap map = source.backingList;
    return new AbstractMap.SimpleImmutableEntry<>(map.keySet.elements.get(index), map.valueList.get(index));
  }

  @Override
  public final int size() {
    return source.backingList.valueList.size();
  }
}
