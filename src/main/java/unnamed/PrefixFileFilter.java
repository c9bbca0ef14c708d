/*
 * kind picks the rule: 0 accepts names starting with ".ae"; any other kind accepts names starting
 * with "event" that do not end in an underscore.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
   public final int kind;

   public PrefixFileFilter(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final boolean accept(File dir, String name) {
      int kind = this.kind;
      if (kind != 0) {
         return name.startsWith("event") && !name.endsWith("_");
      } else {
         return name.startsWith(".ae");
      }
   }
}
