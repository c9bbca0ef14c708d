/*
 * Pairs a context with a Throwable; each ElementContext operation is passed straight to the
 * wrapped context, and error is only stored for code that reads it.
 */
package unnamed;

public final class ContextWithError implements ElementContext {
   public final ElementContext context;
   public final Throwable error;

   public ContextWithError(ElementContext context, Throwable error) {
      this.context = context;
      this.error = error;
   }

   @Override
   public final Object fold(FoldOperation operation, Object initial) {
      return this.context.fold(operation, initial);
   }

   @Override
   public final ContextElement2 get(ContextKey key) {
      return this.context.get(key);
   }

   @Override
   public final ElementContext minusKey(ContextKey key) {
      return this.context.minusKey(key);
   }

   @Override
   public final ElementContext plus(ElementContext context) {
      // Returns the wrapped context's result, so the error is not carried into it.
      return this.context.plus(context);
   }
}
