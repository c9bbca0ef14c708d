/*
 * Protobuf builder over a given message. The private no-argument constructor always throws, so
 * only the public one yields instances.
 */
package unnamed;

public final class ScopeWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {

   private ScopeWrapper() {
      super(null);
      throw null;
   }

   public ScopeWrapper(com.google.protobuf.GeneratedMessageLite protoMessageLiteWithKotlinExtension) {
      super(protoMessageLiteWithKotlinExtension);
   }
}
