package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * Shared base for generated protobuf messages; it declares no members of its own.
 */
public abstract class AbstractProtoMessage extends GeneratedMessageV3 implements
  MessageOrBuilder
{
}
