package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser55 extends BaseMessageParser {
	@Override
	public Object parsePartialFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistry) {
		try {
			MessageBuilder31 messageBuilder = new MessageBuilder31();

			try {
				if (false) {
					throw (ParseException2) null;
				}
				messageBuilder.mergeFrom(inputStream, extensionRegistry);
			} catch (ParseException2 e) {
				messageBuilder.build();
				throw e;
			} catch (UninitializedMessageException e) {
				ParseException2 parseException = e.a();
				messageBuilder.build();
				throw parseException;
			} catch (IOException e) {
				ParseException2 parseException = new ParseException2(e.getMessage(), e);
				messageBuilder.build();
				throw parseException;
			}

			return messageBuilder.build();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable unchecked
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
