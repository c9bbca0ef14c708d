/*
 * Abstract protobuf message base combining GeneratedMessageV3 with MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public abstract class AbstractProtoMessage2 extends GeneratedMessageV3 implements MessageOrBuilder {
}
