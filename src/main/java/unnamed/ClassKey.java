/*
 * A value key made of a type and a qualifier class. equals and hashCode compare both classes, and
 * of() fills the qualifier with NoQualifier. A key built that way therefore equals any other
 * unqualified key for the same type.
 */
package unnamed;

public final class ClassKey {
  public final Class qualifier;
  public final Class type;

  public ClassKey(Class qualifier, Class type) {
    this.qualifier = qualifier;
    this.type = type;
  }

  public static ClassKey of(Class type) {
    return new ClassKey(NoQualifier.class, type);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    ClassKey other = (ClassKey) obj;
    return type.equals(other.type) && qualifier.equals(other.qualifier);
  }

  @Override
  public final int hashCode() {
    int result = type.hashCode();
    result = 31 * result + qualifier.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // Unqualified keys print as the bare type name. Qualified keys print as "@" plus the qualifier
    // name, a space, then the type name.
    if (qualifier == NoQualifier.class) {
      return type.getName();
    }
    return "@" + qualifier.getName() + " " + type.getName();
  }
}
