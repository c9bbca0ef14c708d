/*
 * Gives each thread its own initial value: a new FocusSearchState for kind 0, and Boolean false
 * otherwise.
 */
package unnamed;

public final class PerThreadValue extends ThreadLocal {
  public final int kind;

  public PerThreadValue(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final Object initialValue() {
    if (this.kind != 0) {
      return false;
    }
    return new FocusSearchState();
  }
}
