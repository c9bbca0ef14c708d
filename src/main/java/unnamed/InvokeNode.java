package unnamed;

public final class InvokeNode extends BaseNode {

   public static final InvokeNode INSTANCE = new InvokeNode(0, 2, 1);

   public InvokeNode(int first, int second, int third) {
      super(first, second, third);
   }


   @Override
   public final void execute(ExecFrame frame, Request3 request, TimeWindow window, RequestContext context, Slots slots) {
      UnaryFunction function = (UnaryFunction)frame.getArgument(0);
      Observer observer = (Observer)frame.getArgument(1);
      function.invoke(observer);
   }
}
