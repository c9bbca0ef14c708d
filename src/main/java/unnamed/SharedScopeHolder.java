/*
 * Scope holder backed by a Kotlin EmptyList. EMPTY is a shared instance of size 0, and both
 * getters return the inherited data field.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.EmptyList;

public final class SharedScopeHolder extends ScopeBase {
   public static final SharedScopeHolder EMPTY;

   @Override
   public final Map getScope() {
      return this.data;
   }

   @Override
   public final EmptyList getRootScope() {
      return this.data;
   }

   public SharedScopeHolder(EmptyList data, int size) {
      super(data, size);
   }

   static {
      EmptyList empty = EmptyList.INSTANCE;
      EMPTY = new SharedScopeHolder(empty, 0);
   }
}
