/*
 * Kotlin function reference that turns a duration in milliseconds into a named metric in seconds.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class QueryLanguageSecondsMapper extends FunctionReference2 implements Function1 {

   @Override
   public final Object invoke(Object value) {
      long millis = ((Number)value).longValue();
      ((ExternalStateHolder)this.receiver).getClass();
      // Floating-point division keeps the fraction, so 1500 ms becomes 1.5 and 250 ms becomes
      // 0.25.
      return new DoubleMetric("sdk_external_state_querylanguage_seconds", (double)millis / (double)1000);
   }

   public QueryLanguageSecondsMapper(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
