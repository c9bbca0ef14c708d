/*
 * Protocol buffer parser that merges fields from the input stream into a new MessageBuilder31 and
 * returns its build(). Failures leave as InvalidProtocolBufferException: an uninitialized-message
 * error is converted, and any other IOException is wrapped with its message. Each failure path
 * calls build() before rethrowing, and if that call throws, its exception escapes instead.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser55 extends AbstractParser {
	@Override
	public Object parsePartialFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistry) {
		try {
			MessageBuilder31 messageBuilder = new MessageBuilder31();

			try {
				if (false) {
					throw (InvalidProtocolBufferException) null;
				}
				messageBuilder.mergeFrom(inputStream, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				messageBuilder.build();
				throw e;
			} catch (UninitializedMessageException e) {
				InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
				messageBuilder.build();
				throw parseException;
			} catch (IOException e) {
				InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
				messageBuilder.build();
				throw parseException;
			}

			return messageBuilder.build();
		} catch (Throwable throwable) {
			// rethrow passes even checked exceptions out of a method that declares none; its
			// return value is never used because it always throws.
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
