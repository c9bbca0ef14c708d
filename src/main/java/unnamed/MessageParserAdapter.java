/*
 * Protobuf parser that fills a MessageBuilder5 from a stream and returns the partially built
 * message, without checking that required fields are set. Each read error comes out as an
 * InvalidProtocolBufferException, and the outer catch rethrows it without wrapping.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParserAdapter extends AbstractParser {
	@Override
	public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		try {
			((Object) ContentMessage2.DEFAULT_INSTANCE).getClass();
			MessageBuilder5 builder = new MessageBuilder5();
			try {
				builder.mergeFrom(codedInputStream, extensionRegistryLite);
			} catch (InvalidProtocolBufferException e) {
				builder.buildPartial();
				throw e;
			} catch (UninitializedMessageException e2) {
				InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
				builder.buildPartial();
				throw exception;
			} catch (IOException e3) {
				// Plain I/O errors are wrapped with the original exception kept as the cause.
				InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
				builder.buildPartial();
				throw exception;
			}
			return builder.buildPartial();
		} catch (Throwable throwable) {
			// parsePartialFrom declares no checked exceptions, so the helper throws the caught
			// object unchanged.
			throw rethrowUnchecked(throwable);
		}
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased and never checked, so the original throwable is rethrown as-is
		// and the return is never reached.
		throw (T) thrown;
	}
}
