package unnamed;

public final class ResultCheckContinuation extends SimpleContinuation {
   public ResultCheckContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      return result;
   }
}
