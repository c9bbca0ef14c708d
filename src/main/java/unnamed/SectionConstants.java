/*
 * Keeps two default section names in a mutable, shared static list that any caller can change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class SectionConstants {

   public static final ArrayList DEFAULT_SECTIONS;

   static {
      DEFAULT_SECTIONS = new ArrayList(Arrays.asList(new String[]{"favoritos", "timingtable"}));
   }

}
