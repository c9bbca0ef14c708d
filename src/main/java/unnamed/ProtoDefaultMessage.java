/*
 * Protobuf message type with one shared default instance and a parser. The no-argument constructor
 * builds that default, and the builder constructor builds every other message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class ProtoDefaultMessage extends AbstractProtoMessage
	implements MessageOrBuilder {
		
		public static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();
		
		public static final ProtoDefaultMessageParser PARSER = new ProtoDefaultMessageParser();
		
		public ProtoDefaultMessage() {
		    List emptyList = Collections.EMPTY_LIST;
		}
		
		public ProtoDefaultMessage(GeneratedMessageV3.Builder builder) {
		    super(builder);
		}
	

		/**
		 * Every instance reports the same shared DEFAULT_INSTANCE as its default.
		 */
		@Override
		public ProtoDefaultMessage getDefaultInstanceForType() {
				return DEFAULT_INSTANCE;
		}
}
