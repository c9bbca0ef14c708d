/*
 * Shared node that, when executed, takes a Function1 and an Observer from the frame's first two
 * arguments and calls the function with the observer.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
public final class InvokeNode extends BaseNode {

   public static final InvokeNode INSTANCE = new InvokeNode(0, 2, 1);

   public InvokeNode(int first, int second, int third) {
      super(first, second, third);
   }


   @Override
   public final void execute(ExecFrame frame, Request3 request, TimeWindow window, RequestContext context, Slots slots) {
      Function1 function = (Function1)frame.getArgument(0);
      Observer observer = (Observer)frame.getArgument(1);
      function.invoke(observer);
   }
}
