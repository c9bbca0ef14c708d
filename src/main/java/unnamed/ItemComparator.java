package unnamed;

public interface ItemComparator {
  /** Compares two {@link ComparedItem}s */
  boolean compare(ComparedItem d1, ComparedItem d2);
}
