/*
 * Groups a source, an item list, page information and a token in final fields; the list reference
 * is stored as given, without copying.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultHolder2 {
   public static final int EMPTY_CODE = 0;
   public final SourceInfo source;
   public final List items;
   public final PageInfo page;
   public final String token;

   static {
      Collections.unmodifiableList(new ArrayList());
   }

   public ResultHolder2(SourceInfo source, List items, PageInfo page, String token) {
      this.source = source;
      this.items = items;
      this.page = page;
      this.token = token;
   }
}
