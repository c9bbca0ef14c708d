/*
 * A protobuf message type declaring no fields of its own, built either empty or from a
 * GeneratedMessageV3 builder; defaultInstance and the Empty8 PARSER are shared statics.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage11 extends AbstractProtoMessage implements MessageOrBuilder {
   public static final EmptyMessage11 defaultInstance = new EmptyMessage11();
   public static final Empty8 PARSER = new Empty8();

   public EmptyMessage11(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public EmptyMessage11() {
   }

   @Override
   public EmptyMessage11 getDefaultInstanceForType() {
      return defaultInstance;
   }
}
