/*
 * Folder that combines other folders in one of two ways, chosen by the constructor. Kind 0
 * evaluates two folders on the halves of a Pair2 input and yields true only when both results are
 * empty. Kind 1 evaluates one folder, passes its emptiness flag to a function, and converts the
 * answer with MiscUtils.valueOf. Input and output types are returned as given to the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PairedCombinator implements Folder {
   public final int kind;
   public final Folder first;
   public final Object second;
   public final FunctionScope inputType;
   public final Operation outputType;

   public PairedCombinator(ExpressionContext inputType, SchoolParser outputType, Folder first, Folder second) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.inputType = inputType;
      this.outputType = outputType;
   }

   /**
    * The argument order differs from the field order: op goes into first and extractor into
    * second.
    */
   public PairedCombinator(FunctionScope inputType, Operation outputType, Function1 extractor, Folder op) {
      this.kind = 1;
      this.second = extractor;
      this.first = op;
      this.inputType = inputType;
      this.outputType = outputType;
   }

   @Override
   public final Operation getOutputType() {
      int kind = this.kind;
      Operation outputType = this.outputType;
      switch(kind) {
      case 0:
         // The cast only narrows the static type, so both branches return the same object.
         return (SchoolParser)outputType;
      default:
         return outputType;
      }
   }

   @Override
   public final NumericValue evaluate(Context3 context, Object input) {
      int kind = this.kind;
      Folder first = this.first;
      Object second = this.second;
      switch(kind) {
      case 0:
         {
            Pair2 pair = (Pair2)input;
            NumericValue left = first.evaluate(context, pair.first);
            NumericValue right = ((Folder)second).evaluate(context, pair.second);
            // Both folders have already been evaluated, so right runs even when left is not empty.
            // Left empty and right non-empty gives false.
            boolean both = left.isEmpty() && right.isEmpty();
            return new BooleanValue(both);
         }
      default:
         // The emptiness flag is boxed to a Boolean before it reaches the function.
         return MiscUtils.valueOf(((Function1)second).invoke(first.evaluate(context, input).isEmpty()));
      }
   }

   @Override
   public final FunctionScope getInputType() {
      int kind = this.kind;
      FunctionScope inputType = this.inputType;
      switch(kind) {
      case 0:
         return (ExpressionContext)inputType;
      default:
         return inputType;
      }
   }
}
