/*
 * A value object that pairs an HTTP connection manager with the listener to inform. Equality, hash
 * code and string form are built from both fields and accept null in either.
 */
package unnamed;

/**
 * The ldsResource updates and the corresponding listener to inform the update.
 */
public final class LdsUpdateHolder implements ValueObject {

  public final HttpConnectionManager httpConnectionManager;
  public final LdsListener listener;

  public LdsUpdateHolder(HttpConnectionManager httpConnectionManager,
                  LdsListener listener) {
    this.httpConnectionManager = httpConnectionManager;
    this.listener = listener;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LdsUpdateHolder) {
      LdsUpdateHolder that = (LdsUpdateHolder) o;
      // Two null fields count as equal; otherwise each field's own equals decides.
      return (this.httpConnectionManager == null ? that.httpConnectionManager == null :
          this.httpConnectionManager.equals(that.httpConnectionManager))
          && (this.listener == null ? that.listener == null :
          this.listener.equals(that.listener));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 and XORs in the field's hash,
    // with null counting as 0. Because it uses the same fields as equals, equal holders hash
    // alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (httpConnectionManager == null) ? 0 : this.httpConnectionManager.hashCode();
    h$ *= 1000003;
    h$ ^= (listener == null) ? 0 : this.listener.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "LdsUpdate{"
        + "httpConnectionManager=" + httpConnectionManager + ", "
        + "listener=" + listener
        + "}";
  }
}
