package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AlphanumericValidator {
   /**
    * each instance starts with its own empty, untyped list
    */
   public final ArrayList items = new ArrayList();

   static {
      // the compiled pattern is not kept
      Pattern.compile("^[a-zA-Z0-9 ]+$");
   }
}
