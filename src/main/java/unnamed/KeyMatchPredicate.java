/*
 * Predicate that compares a fixed key with an item's key. Kind 0 reads KeyedItem.itemKey; any
 * other kind reads KeyedEntry.entryKey, and other item types fail the cast.
 */
package unnamed;

import java.util.function.Predicate;

public final class KeyMatchPredicate implements Predicate {

  public final int kind;
  public final String key;

  public KeyMatchPredicate(String key, int kind) {
    this.kind = kind;
    this.key = key;
  }

  @Override
  public final boolean test(Object item) {
    int kind = this.kind;
    String key = this.key;
    switch (kind) {
      case 0:
        return ((KeyedItem) item).itemKey.equals(key);
      default:
        return ((KeyedEntry) item).entryKey.equals(key);
    }
  }
}
