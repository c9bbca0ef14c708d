/*
 * Mutable holder whose equality and hash code cover name, type and attribute map together.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * An entry that has a name, a type and an attribute map.
 */
public final class ConfigEntry2 {

  public String name;

  public String type;

  public LinkedHashMap attributes;

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ConfigEntry2) {
      ConfigEntry2 other = (ConfigEntry2) obj;
      // Calls equals on the other entry's fields, so a null field there throws
      // NullPointerException, while hashCode tolerates nulls.
      return other.name.equals(this.name) &&
          other.type.equals(this.type) &&
          other.attributes.equals(this.attributes);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(name, type, attributes);
  }
}
