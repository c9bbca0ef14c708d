/*
 * Gson adapter factory that handles only java.sql.Timestamp, wrapping the Date adapter. Any other
 * type gets null, so Gson goes on to the next factory.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.Gson;

public final class TimestampTypeAdapterFactory implements Factory2 {
   @Override
   public final JsonAdapter2 create(Gson gson, TypeToken2 type) {
      JsonAdapter2 adapter = null;
      // The test is for the exact class, so subclasses of Timestamp are not handled here.
      if (type.rawType == Timestamp.class) {
         JsonAdapter2 dateAdapter = gson.getAdapter(new TypeToken2(Date.class));
         adapter = new TimestampAdapter(dateAdapter);
      }

      return adapter;
   }
}
