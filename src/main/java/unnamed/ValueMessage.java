/*
 * Protobuf message type holding one public value of any type, null until assigned;
 * getDefaultInstanceForType returns the shared DEFAULT_INSTANCE, and PARSER is its
 * ValueMessageParser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ValueMessage extends AbstractProtoMessage implements MessageOrBuilder {
   public static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
   public static final ValueMessageParser PARSER = new ValueMessageParser();
   public Object value;

   public ValueMessage(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public ValueMessage() {
   }

   @Override
   public ValueMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}
