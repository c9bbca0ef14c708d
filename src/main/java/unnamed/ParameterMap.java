/*
 * Holds an optional start and end time and exposes them as a map keyed by position: 0 for the
 * start and 1 for the end.
 */
package unnamed;

import java.util.HashMap;

public final class ParameterMap extends ParameterSet {
   public Long startTime;
   public Long endTime;


   public ParameterMap() {
   }

   @Override
   public final HashMap toIndexedMap() {
      HashMap map = new HashMap();
      Integer key = Integer.valueOf(0);
      Long value = this.startTime;
      // Both keys are always present; an unset time shows up as a null value.
      map.put(key, value);
      value = this.endTime;
      map.put(Integer.valueOf(1), value);
      return map;
   }

   public ParameterMap(int unused) {
   }
}
