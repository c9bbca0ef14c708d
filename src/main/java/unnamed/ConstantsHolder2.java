package unnamed;

public final class ConstantsHolder2 {
  public static final ConstantsHolder2 INSTANCE = new ConstantsHolder2();

  /**
   * Event built from an empty map.
   */
  public static final Event2 EMPTY_PROPERTIES = new Event2(Empties.EMPTY_MAP);
}
