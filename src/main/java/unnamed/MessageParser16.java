/*
 * Parses a Message16 from a coded stream by merging into a fresh builder and returning the partial
 * message, so required-field checks are left to callers. All failures reach callers as
 * InvalidProtocolBufferException, which is thrown without being declared.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser16 extends AbstractParser {

	@Override
	public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		try {
			((Object) Message16.DEFAULT_INSTANCE).getClass();
			Message16Builder builder2 = new Message16Builder();
			try {
				// keeps the checked catch clauses reachable
				if (false) {
					throw (InvalidProtocolBufferException) null;
				}
				builder2.mergeFromStream(codedInputStream, extensionRegistryLite);
			} catch (InvalidProtocolBufferException e) {
				// Each error path builds the partial message before rethrowing, as the success
				// path does.
				builder2.buildPartialMessage();
				throw e;
			} catch (UninitializedMessageException e) {
				// Missing required fields are reported as a parse error rather than an
				// uninitialized-message error.
				InvalidProtocolBufferException error = e.asInvalidProtocolBufferException();
				builder2.buildPartialMessage();
				throw error;
			} catch (IOException e2) {
				// Plain I/O errors are wrapped in InvalidProtocolBufferException so callers see one parse error
				// type.
				InvalidProtocolBufferException error = new InvalidProtocolBufferException(e2.getMessage(), e2);
				builder2.buildPartialMessage();
				throw error;
			}
			return builder2.buildPartialMessage();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
