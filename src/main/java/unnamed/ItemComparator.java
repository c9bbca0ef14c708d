package unnamed;

public interface ItemComparator {
  /** Compares two {@link Provider2}s */
  boolean compare(Provider2 d1, Provider2 d2);
}
