/*
 * Protobuf message holding one untyped value field. It is built from a GeneratedMessageV3 builder
 * or left empty. It shares a static default instance, returned by getDefaultInstanceForType, and a
 * static parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class LazyMessage
  extends AbstractProtoMessage
  implements MessageOrBuilder
{
  public static final LazyMessage DEFAULT_INSTANCE = new LazyMessage();
  public static final LazyMessageParser PARSER = new LazyMessageParser();
  public Object value;

  public LazyMessage(GeneratedMessageV3.Builder builder)
  {
    super(builder);
  }

  public LazyMessage() {}

  @Override
  public LazyMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
