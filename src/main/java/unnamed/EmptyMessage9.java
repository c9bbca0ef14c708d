/*
 * A protobuf message type with no fields of its own that offers a shared default instance and a
 * parser; the builder constructor hands its builder straight to the base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage9 extends AbstractProtoMessage
	implements MessageOrBuilder {

	public EmptyMessage9(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	public EmptyMessage9() {
	}

	public static final EmptyMessage9 DEFAULT_INSTANCE =
		new EmptyMessage9();

	public static final EmptyMessage9Parser
		PARSER =
		new EmptyMessage9Parser();

	@Override
	public EmptyMessage9 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}
}
