/*
 * Protobuf message type with one untyped value field. Its no-argument constructor builds the
 * shared defaultInstance, which getDefaultInstanceForType returns, while builders create instances
 * through the builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage18 extends AbstractProtoMessage implements MessageOrBuilder {
   public static final ProtoMessage18 defaultInstance = new ProtoMessage18();
   public static final ProtoMessageParser parser = new ProtoMessageParser();
   public Object value;

   public ProtoMessage18(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public ProtoMessage18() {
   }

   @Override
   public ProtoMessage18 getDefaultInstanceForType() {
      return defaultInstance;
   }
}
