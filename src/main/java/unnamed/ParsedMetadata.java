/*
 * Holds a parsed name, attribute map, item list and tag list in final fields, each stored exactly
 * as the constructor receives it.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ParsedMetadata {
   public final Map attributes;
   public final List items;
   public final List tags;
   public final String name;

   static {
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
   }

   public ParsedMetadata(Map attributes, String name, List items, List tags) {
      this.attributes = attributes;
      this.name = name;
      this.items = items;
      this.tags = tags;
   }
}
