/*
 * Function1 whose invoke branches on the fixed n. It builds a random-suffixed text from a number,
 * takes one component of a Pair2, maps a sport result to a code, or counts rows through a prepared
 * SQL statement. Any exception is rethrown unchanged without being declared.
 */
package unnamed;

import com.welredor.android.event.db.model.EventEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Picks one of several small conversions by the index n given at construction. An n without its
 * own case counts the tpd_usage rows.
 */
public final class FunctionDispatcher implements Function1 {
   public final int n;


   public FunctionDispatcher(int n) {
      this.n = n;
   }

   @Override
   public final Object invoke(Object p0) {
      try {
         int n = this.n;
         int index = 0;
         String text = null;
         Object fallback = null;
         switch (n) {
            case 1:
               // Appends a random int from 0 to 999999999 to the number's digits, so 42 with a
               // random value of 0.5 gives "42500000000"; the suffix is not padded, so lengths
               // vary.
               return "" + ((Long) p0).longValue() + (int) (Math.random() * 1E09);
            case 4:
               return (String) ((Pair2) p0).first;
            case 7:
               {
                  // Maps the status and classification type to a code; otherwise falls back to the date.
                  SportEvent2 result = (SportEvent2) p0;
                  NamedEntry estado = result.getEstado();
                  // When getEstado returns null the id is null, which does not match "2", so the
                  // result comes from getFecha.
                  Object statusId = estado != null ? estado.getId() : fallback;
                  String code = "2";
                  // Only a RaceResults with id "2" is mapped by classificationTypeId: "1" gives
                  // "0", "2" gives "1", "4" gives "2", "6" gives "3", "5" gives "4", "3" gives "5"
                  // and any other gives "10".
                  if (StringUtils3.areEqual(statusId, "2") && result instanceof RaceResults) {
                     RaceResults classified = (RaceResults) result;
                     String classificationTypeId = classified.classificationTypeId;
                     String candidate = "1";
                     if (StringUtils3.areEqual(classificationTypeId, "1")) {
                        code = "0";
                     } else {
                        if (!StringUtils3.areEqual(classified.classificationTypeId, "2")) {
                           String currentTypeId = classified.classificationTypeId;
                           candidate = "4";
                           if (StringUtils3.areEqual(currentTypeId, "4")) {
                              return code;
                           }
                           if (StringUtils3.areEqual(classified.classificationTypeId, "6")) {
                              return "3";
                           }
                           if (!StringUtils3.areEqual(classified.classificationTypeId, "5")) {
                              return StringUtils3.areEqual(classified.classificationTypeId, "3") ? "5" : "10";
                           }
                        }
                        code = candidate;
                     }
                  } else {
                     code = result.getFecha();
                  }
                  return code;
               }
            case 16:
               return ((Number) ((Pair2) p0).second).intValue();
            default:
               {
                  SqlStatement statement = ((SqlConnection) p0).prepare("\n        SELECT COUNT(*) from tpd_usage \n        ");
                  try {
                     // Returns the first column of the first row, or 0 when step finds no row; the
                     // finally closes the statement on both paths.
                     return statement.step() ? (int) statement.getLong(0) : index;
                  } finally {
                     statement.close();
                  }
               }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
