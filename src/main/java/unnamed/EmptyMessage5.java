/*
 * Protobuf message type with no fields of its own; getDefaultInstanceForType returns the shared
 * DEFAULT_INSTANCE, and the builder constructor hands its builder to AbstractProtoMessage.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage5 extends AbstractProtoMessage implements MessageOrBuilder {
   public static final EmptyMessage5 DEFAULT_INSTANCE = new EmptyMessage5();
   public static final TextMessageParser PARSER = new TextMessageParser();

   public EmptyMessage5(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public EmptyMessage5() {
   }

   @Override
   public EmptyMessage5 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}
