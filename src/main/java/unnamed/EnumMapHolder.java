/*
 * Holds one EnumMap reference, set once at construction and never reassigned.
 */
package unnamed;

import java.util.EnumMap;

public final class EnumMapHolder {
   
   public final EnumMap map;
   
   public EnumMapHolder(EnumMap map) {
      this.map = map;
   }
}
