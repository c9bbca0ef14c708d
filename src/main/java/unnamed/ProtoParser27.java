/*
 * Parses a message into a fresh ProtoBuilder and returns its partial build, so unset required
 * fields are not checked here. Every failure is rethrown as an InvalidProtocolBufferException
 * after buildPartial has been called, and it leaves the method unchecked.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser27 extends AbstractParser {
	@Override
	public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
		try {
			ProtoBuilder builder = new ProtoBuilder();

			try {
				builder.mergeFrom(stream, registry);
			} catch (InvalidProtocolBufferException e) {
				builder.buildPartial();
				throw e;
			} catch (UninitializedMessageException e) {
				InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
				builder.buildPartial();
				throw exception;
			} catch (IOException e) {
				InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
				builder.buildPartial();
				throw exception;
			}
			return builder.buildPartial();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
