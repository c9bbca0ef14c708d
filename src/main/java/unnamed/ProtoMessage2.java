/*
 * A protobuf message holding one untyped value, with a single default instance and parser created
 * when the class loads; getDefaultInstanceForType always returns that shared instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage2 extends AbstractProtoMessage implements MessageOrBuilder {
   public static final ProtoMessage2 defaultInstance = new ProtoMessage2();
   public static final ProtoMessage2Parser parser = new ProtoMessage2Parser();
   public Object value;

   public ProtoMessage2(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public ProtoMessage2() {
   }

   @Override
   public ProtoMessage2 getDefaultInstanceForType() {
      return defaultInstance;
   }
}
