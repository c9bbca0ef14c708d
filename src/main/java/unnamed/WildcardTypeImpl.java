/*
 * Wildcard type built from at most one upper and one lower bound. A missing upper bound is
 * reported as Object, and a missing lower bound as an empty array.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class WildcardTypeImpl implements WildcardType, Type {
  public final Type upperBound;
  public final Type lowerBound;

  public WildcardTypeImpl(Type upperBound, Type lowerBound) {
    this.upperBound = upperBound;
    this.lowerBound = lowerBound;
  }

  @Override
  public final Type[] getUpperBounds() {
    return new Type[]{this.upperBound != null ? upperBound : Object.class};
  }

  @Override
  public final Type[] getLowerBounds() {
    return this.lowerBound == null ? new Type[0] : new Type[]{this.lowerBound};
  }

  @Override
  public final String getTypeName() {
    if (this.lowerBound != null) {
      // A lower bound takes precedence in the name. For example, with lower bound Integer the name
      // is "? super" followed by Integer's type name, while an upper bound of Object or none
      // prints as a bare "?".
      return "? super " + SdkUtils2.getTypeName(this.lowerBound);
    }
    if (this.upperBound != null && !StringUtils3.areEqual(this.upperBound, Object.class)) {
      return "? extends " + SdkUtils2.getTypeName(this.upperBound);
    }
    return "?";
  }

  @Override
  public final String toString() {
    return getTypeName();
  }

  @Override
  public final int hashCode() {
    // Built from the reported bound arrays, so null and Object upper bounds hash alike, which
    // matches equals.
    return Arrays.hashCode(this.getUpperBounds()) ^ Arrays.hashCode(this.getLowerBounds());
  }

  @Override
  public final boolean equals(Object other) {
    // Accepts any WildcardType, so it can equal wildcards from another implementation that have
    // the same bounds.
    if (!(other instanceof WildcardType)) {
      return false;
    }

    WildcardType that = (WildcardType) other;
    // match upper bounds
    if (!Arrays.equals(this.getUpperBounds(), that.getUpperBounds())) {
      return false;
    }

    // match lower bounds
    return Arrays.equals(this.getLowerBounds(), that.getLowerBounds());
  }

  public static final WildcardTypeImpl UNBOUNDED = new WildcardTypeImpl(null, null);
}
