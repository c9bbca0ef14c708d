/*
 * Holds an alias DAO, a session store and a result supplier together so they can be passed around
 * as one object.
 */
package unnamed;

public final class ComponentBundle {
   public final AliasDao store;
   public final SessionStore fetcher;
   public final ResultSupplier executor;

   public ComponentBundle(AliasDao store, SessionStore fetcher, ResultSupplier executor) {
      this.store = store;
      this.fetcher = fetcher;
      this.executor = executor;
   }

}
