/*
 * Matcher2 that wraps a StringMatcher. Equality, hashing and toString all depend on the delegate
 * alone, so two wrappers over equal delegates are equal.
 */
package unnamed;

public final class RequestedServerNameMatcher implements Matcher2 {

  public final StringMatcher delegate;

  public RequestedServerNameMatcher(StringMatcher matcher) {
    this.delegate = matcher;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RequestedServerNameMatcher) {
      RequestedServerNameMatcher that = (RequestedServerNameMatcher) o;
      return this.delegate.equals(that.delegate);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XOR with a fixed constant keeps the hash consistent with equals while separating it from the
    // delegate's own hash.
    return 0xF4243 ^ this.delegate.hashCode();
  }

  @Override
  public final String toString() {
    return "RequestedServerNameMatcher{"
        +   "delegate=" +   this.delegate
      + '}';
  }

}
