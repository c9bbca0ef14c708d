/*
 * Runs a query, wrapped in a WorkQueryFunction, through CommonUtils.runTransactionScope on the
 * database and returns the result as a List.
 */
package unnamed;

import java.util.List;

public final class ListLoader {
   public final AppDatabase database;
   public final EntityAdapter adapter;

   public ListLoader(AppDatabase appDatabase) {
      this.database = appDatabase;
      this.adapter = new EntityAdapter(0);
   }

   public final List fetchList(String query) {
        WorkQueryFunction function = new WorkQueryFunction(query, 0);
        // The flags true and false are passed to runTransactionScope as given, and the untyped
        // result is cast to List without checking.
        return (List) CommonUtils.runTransactionScope(this.database, true, false, function);
    }
}
