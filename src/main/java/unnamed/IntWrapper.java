package unnamed;

public final class IntWrapper {
  public final int value;

  /** Creates a new instance. */
  public IntWrapper(int value) {
    this.value = value;
  }
}
