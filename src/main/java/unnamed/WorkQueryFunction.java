/*
 * One function object for three jobs chosen by classId, all using the stored string. Case 0 lists
 * the work ids whose dependency names the stored value as prerequisite; case 1 returns a chunk of
 * at most 4000 characters from a given offset; any other id reads the state of the work with that
 * id. The SQL cases take a connection as the argument, bind the value as the only parameter and
 * close the statement in finally even when a step fails; the chunk case takes an Integer offset.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class WorkQueryFunction implements Function1 {
   public final int classId;
   public final String value;

   /**
    * This constructor always selects the chunk case.
    */
   public WorkQueryFunction(String value, DispatchFunction4 function) {
      this.classId = 1;
      this.value = value;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         String value = this.value;
         switch (this.classId) {
            case 0: {
               SqlStatement statement = ((SqlConnection) arg).prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");

               ArrayList list;
               try {
                  statement.bindText(1, value);
                  list = new ArrayList<>();

                  // Each row returned by step contributes its first column; if no rows match, an
                  // empty list is returned.
                  while (statement.step()) {
                     list.add(statement.getText(0));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            case 1: {
               // Returns the chunk of at most 4000 characters starting at the given offset
               int start = (Integer) arg;
               // end becomes negative only if start + 4000 overflows, and then the end of the
               // string is used instead.
               int end = start + 4000;
               // For a 10000-character value and start 8000, end 12000 is past the length, so the
               // last 2000 characters are returned; a start beyond the length makes subSequence
               // throw.
               return value.subSequence(start, end < 0 || end > value.length() ? value.length() : end).toString();
            }
            default: {
               SqlStatement statement = ((SqlConnection) arg).prepare("SELECT state FROM workspec WHERE id=?");

               androidx.work.WorkInfo.State state;
               try {
                  statement.bindText(1, value);
                  // No matching row leaves state null.
                  boolean found = statement.step();
                  state = null;
                  if (found) {
                     Integer code;
                     // A null state column also gives a null result instead of a converted state.
                     if (statement.isNull(0)) {
                        code = null;
                     } else {
                        code = (int) statement.getLong(0);
                     }

                     if (code != null) {
                        // The stored integer is mapped to a WorkInfo.State by the WorkManager
                        // converter.
                        state = androidx.work.impl.model.WorkTypeConverters.intToState(code);
                     }
                  }
               } finally {
                  statement.close();
               }

               return state;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows anything from the statement calls unchanged, including checked exceptions,
         // since invoke declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The caller picks the case: 0 for dependents, 1 for chunking, anything else for the state
    * lookup.
    */
   public WorkQueryFunction(String value, int classId) {
      this.classId = classId;
      this.value = value;
   }

   /**
    * The unchecked cast to T lets a checked throwable escape without being declared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
