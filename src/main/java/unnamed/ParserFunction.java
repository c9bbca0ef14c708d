/*
 * Turns one parsed call into a runtime value, and the constructor's kind chooses one of eight
 * handlers. Each handler checks the argument count in p3 and evaluates the argument expressions
 * through the shared ModuleHost and the ParseContext p1. It wraps the results in a binding, an
 * action or a cached function, and p2 is never read. On a wrong count Failures.fail is called, and
 * if it returns, null is returned.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.appcompat.view.ActionMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ParserFunction extends Lambda implements Function3 {
   /**
    * Values 0 to 6 pick a dedicated case. Any other value, negatives included, falls to the
    * subexpression lookup in default.
    */
   public final int kind;
   /**
    * Supplies valueFactory, actionFactory and evaluate to every handler, and one instance serves
    * all invocations.
    */
   public final ModuleHost builder;

   public ParserFunction(ModuleHost builder, int kind) {
      super(3);
      this.kind = kind;
      this.builder = builder;
   }

   // Builds the value for one parsed call; kind selects which call is handled.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int kind = this.kind;
      ModuleHost builder = this.builder;
      Object result = null;
      switch (kind) {
         case 0: {
            ParseContext context = (ParseContext) p1;
            List list = (List) p3;
            if (list.size() == 3) {
               ValueFactory factory = (ValueFactory) builder.valueFactory;
               BoundValue target = (BoundValue) builder.evaluate(context, (ExpressionNode) list.get(0));
               // The middle argument is only validated, never evaluated, so its value plays no
               // part in the binding.
               ModuleHost.validate(context, (ExpressionNode) list.get(1));
               Number number = (Number) builder.evaluate(context, (ExpressionNode) list.get(2));
               SelectorLambda lambda = new SelectorLambda(8, number);
               // The binding receives the target in both its first and fifth positions, with -1 as
               // its initial value.
               Integer initial = -1;
               BindingLambda binding = new BindingLambda(target, factory, initial, number, target, 1);
               result = new UnaryBinding(lambda, binding, target);
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
         case 1: {
            ParseContext context = (ParseContext) p1;
            List list = (List) p3;
            if (list.size() == 2) {
               ValueFactory factory = (ValueFactory) builder.valueFactory;
               BoundValue first = (BoundValue) builder.evaluate(context, (ExpressionNode) list.get(0));
               BoundValue second = (BoundValue) builder.evaluate(context, (ExpressionNode) list.get(1));
               // The pair is built from each source's current() at parse time.
               ValuePair pair = new ValuePair(first.getSource().current(), second.getSource().current());
               PairLambda lambda = new PairLambda(9, pair, first, second);
               BindingLambda binding = new BindingLambda(factory, first, second, first, second, 2);
               result = new BinaryBinding(lambda, binding, first, second);
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
         case 2: {
            ParseContext context = (ParseContext) p1;
            List list = (List) p3;
            if (list.size() == 2) {
               ActionFactory factory = (ActionFactory) builder.actionFactory;
               // evaluateList is static, unlike evaluate, so the list argument is resolved without
               // the ModuleHost instance.
               List values = ModuleHost.evaluateList(context, (ExpressionNode) list.get(0));
               String name = (String) builder.evaluate(context, (ExpressionNode) list.get(1));
               result = new NamedAction(0, factory, values, name);
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
         case 3: {
            ParseContext context = (ParseContext) p1;
            List list = (List) p3;
            if (list.size() == 2) {
               ActionFactory factory = (ActionFactory) builder.actionFactory;
               List values = ModuleHost.evaluateList(context, (ExpressionNode) list.get(0));
               Number number = (Number) builder.evaluate(context, (ExpressionNode) list.get(1));
               // Every counted action uses ActionMode.DEFAULT, and the call offers no way to
               // choose another mode.
               ActionMode mode = ActionMode.DEFAULT;
               result = new CountedAction(mode, factory, number, values);
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
         case 4: {
            ParseContext context = (ParseContext) p1;
            List list = (List) p3;
            if (list.size() == 1) {
               ActionFactory factory = (ActionFactory) builder.actionFactory;
               // The result is cast to Double and unboxed. An Integer result therefore throws
               // ClassCastException, and a null throws NullPointerException.
               double doubleValue = (Double) builder.evaluate(context, (ExpressionNode) list.get(0));
               result = new DelayAction(factory, doubleValue);
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
         case 5: {
            ParseContext context = (ParseContext) p1;
            // The raw argument list goes through padArguments with target length 4 and
            // Placeholders.EMPTY, and the count is checked afterwards.
            ArgumentList arguments = ModuleHost.padArguments((List) p3, 4, Placeholders.EMPTY);
            if (arguments.count() == 4) {
               ActionFactory factory = (ActionFactory) builder.actionFactory;
               List first = ModuleHost.evaluateList(context, (ExpressionNode) arguments.get(0));
               List second = ModuleHost.evaluateList(context, (ExpressionNode) arguments.get(1));
               // Both trailing arguments must evaluate to one-argument functions. The third
               // becomes start and the fourth end, and TransitionAction receives end before start.
               Function1 start = (Function1) FunctionEvaluator.evaluateFunction(builder, context, (ExpressionNode) arguments.get(2), 1);
               Function1 end = (Function1) FunctionEvaluator.evaluateFunction(builder, context, (ExpressionNode) arguments.get(3), 1);
               Curve curve = Curve.DEFAULT;
               result = new TransitionAction(first, factory, end, 0.0, start, curve, second);
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
         case 6: {
            ParseContext context = (ParseContext) p1;
            List list = (List) p3;
            if (list.size() == 1) {
               ActionFactory factory = (ActionFactory) builder.actionFactory;
               Number number = (Number) builder.evaluate(context, (ExpressionNode) list.get(0));
               result = new NumberAction(factory, number, 1);
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
         default: {
            ParseContext context = (ParseContext) p1;
            List list = (List) p3;
            if (list.size() == 1) {
               ExpressionNode node = (ExpressionNode) list.get(0);
               // The single argument must be a ReferenceNode whose value indexes the context's
               // subexpression table, and any other node fails the cast.
               int index = (int) ((ReferenceNode) node).value;
               SubexpressionTable table = context.subexpressions;
               LinkedHashMap cache = table.cache;
               // Subexpressions are evaluated once and then served from the cache.
               Object value = cache.get(index);
               // Example: the first call with index 2 evaluates entries.get(2) and stores it under
               // key 2, and a later call with index 2 skips evaluation. Null results are never
               // cached.
               if (value == null) {
                  ExpressionNode subexpression = (ExpressionNode) table.entries.get(index);
                  // Both branches evaluate the same way. The type test only rejects entries that
                  // are neither ObjectNode nor ArrayNode, returning null after TypeFailures.fail.
                  if (subexpression instanceof ObjectNode) {
                     value = builder.evaluate(context, subexpression);
                  } else {
                     if (!(subexpression instanceof ArrayNode)) {
                        TypeFailures.fail(subexpression, "Unexpected type in subexpression, got ");
                        return result;
                     }
                     value = builder.evaluate(context, subexpression);
                  }
                  if (value == null) {
                     Failures.fail("Unexpected null when parsing subexpression");
                     return result;
                  }
                  cache.put(index, value);
               }
               RuntimeHelpers.checkArity(1, value);
               result = (Function1) value;
            } else {
               Failures.fail("Failed requirement.");
            }
            return result;
         }
      }
   }
}
