/*
 * Guava Ordering that compares in the opposite direction by swapping the arguments it passes to
 * the wrapped forward ordering.
 */
package unnamed;

import java.io.Serializable;
import com.google.common.collect.Ordering;

public final class ReverseOrdering extends Ordering implements Serializable {

  public ReverseOrdering(Ordering forwardOrder) {
    forward = forwardOrder;
  }

  @Override
  public final int compare(Object left, Object right) {
    return forward.compare(right, left);
  }

  @Override
  public final Ordering reverse() {
    return forward;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReverseOrdering) {
      ReverseOrdering that = (ReverseOrdering) object;
      return forward.equals(that.forward);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Negated so that a reversed ordering usually hashes differently from its forward one.
    return -forward.hashCode();
  }

  @Override
  public final String toString() {
    return forward.toString().concat(".reverse()");
  }

  public final Ordering forward;
}
