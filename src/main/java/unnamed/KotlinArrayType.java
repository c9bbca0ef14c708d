/*
 * Pairs an element ClassId with an array nesting depth as a value type. Equality and hashing use
 * both fields, and toString writes the element inside one kotlin/Array wrapper for each level of
 * depth.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class KotlinArrayType {
  public final ClassId elementClass;

  public final int dimensions;

  public KotlinArrayType(ClassId elementClass, int arrayDimensions) {
    this.elementClass = elementClass;
    this.dimensions = arrayDimensions;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof KotlinArrayType)) {
        KotlinArrayType other = (KotlinArrayType) obj;
        return this.elementClass.equals(other.elementClass) && this.dimensions == other.dimensions;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The result is 31 times the element hash plus the depth. Two types that differ only in depth
    // therefore hash differently.
    return Integer.hashCode(this.dimensions) + (this.elementClass.hashCode() * 31);
  }

  @Override
  public final String toString() {
    StringBuilder out = new StringBuilder();

    // With dimensions 2 and element X, the text is "kotlin/Array<kotlin/Array<X>>". With
    // dimensions 0, it is only X's string form.
    for (int i = 0; i < this.dimensions; i++) {
      out.append("kotlin/Array<");
    }

    out.append(this.elementClass);

    for (int i = 0; i < this.dimensions; i++) {
      out.append(">");
    }
    return out.toString();
  }
}
