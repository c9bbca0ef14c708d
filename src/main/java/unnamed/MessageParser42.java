/*
 * Parses a ParsedMessage from a protobuf stream by reading into a fresh ParsedMessageBuilder and
 * returning its partial build, so missing required fields do not fail the parse.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser42 extends AbstractParser {

	@Override
	public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		try {
			// touches the default instance so its class is initialized
			ParsedMessage.DEFAULT_INSTANCE.getClass();
			ParsedMessageBuilder builder = new ParsedMessageBuilder();
			try {
				// Every failure leaves as InvalidProtocolBufferException: uninitialized errors
				// through asInvalidProtocolBufferException, and other IOExceptions wrapped with
				// their message.
				builder.readFrom(codedInputStream, extensionRegistryLite);
			} catch (InvalidProtocolBufferException e) {
				builder.buildPartial();
				throw e;
			} catch (UninitializedMessageException e2) {
				InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
				builder.buildPartial();
				throw parseException;
			} catch (IOException e3) {
				InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
				builder.buildPartial();
				throw parseException;
			}
			return builder.buildPartial();
		} catch (Throwable thrown) {
			// The override declares no checked exceptions, so sneakyThrow lets the parse exception
			// leave unchanged.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
