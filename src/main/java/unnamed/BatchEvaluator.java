/*
 * Runs one RuleEvaluator per element of the resolver list, each built with the same rule, type
 * system and batch processor, and stores the Boolean it returns in the ResultHolder3 passed to
 * invoke. The holder acts as an OR over all elements.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class BatchEvaluator extends LambdaBase implements Function1 {
   public final ArrayList resolver;
   public final EvaluationContext rule;
   public final TypeSystem typeSystem;
   public final MessageMarker batchProcessor;

   public BatchEvaluator(ArrayList resolver, EvaluationContext rule, TypeSystem typeSystem, MessageMarker batchProcessor) {
      super(1);
      this.resolver = resolver;
      this.rule = rule;
      this.typeSystem = typeSystem;
      this.batchProcessor = batchProcessor;
   }

   @Override
   public final Object invoke(Object o) {
      ResultHolder3 res = (ResultHolder3) o;

      for (MessageMarker element : (ArrayList<MessageMarker>) this.resolver) {
         // The evaluator is built before the check below, so one is still created for each element
         // after a match, but invoke is not called on it.
         RuleEvaluator evaluator = new RuleEvaluator(this.rule, this.typeSystem, element, this.batchProcessor);
         // stop evaluating once a rule has matched
         if (res.value) {
            continue;
         }

         // This line only runs while the holder is false. The holder therefore ends true once any
         // evaluator returns true, and if it is already true on entry, no evaluator runs at all.
         res.value = (Boolean) evaluator.invoke();
      }

      return UnitResult.INSTANCE;
   }
}
