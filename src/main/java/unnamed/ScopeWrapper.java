package unnamed;

public final class ScopeWrapper extends EventBuilder {

   /**
    * Private and always throws, so instances come only from the public constructor.
    */
   private ScopeWrapper() {
      super(null);
      throw null;
   }

   public ScopeWrapper(EventMessage protoMessageLiteWithKotlinExtension) {
      super(protoMessageLiteWithKotlinExtension);
   }
}
