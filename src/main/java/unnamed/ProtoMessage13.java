/*
 * Protobuf message class with a shared DEFAULT_INSTANCE and a MessageParser36 PARSER.
 * getDefaultInstanceForType returns that shared instance, and the builder constructor hands off to
 * AbstractProtoMessage.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage13 extends AbstractProtoMessage implements MessageOrBuilder {

  public Object fieldValue;

  public ProtoMessage13(GeneratedMessageV3.Builder builder) {
    super(builder);
  }

  public ProtoMessage13() {
  }

  public static final ProtoMessage13 DEFAULT_INSTANCE =
      new ProtoMessage13();
  public static final MessageParser36 PARSER =
      new MessageParser36();

  @Override
  public ProtoMessage13 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
