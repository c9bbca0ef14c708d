package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser42 extends ParserBase {

	@Override
	public final Object parse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		try {
			// touches the default instance so its class is initialized
			ParsedMessage.DEFAULT_INSTANCE.getClass();
			ParsedMessageBuilder builder = new ParsedMessageBuilder();
			try {
				builder.readFrom(codedInputStream, extensionRegistryLite);
			} catch (ParseException2 e) {
				builder.buildPartial();
				throw e;
			} catch (UninitializedMessageException e2) {
				ParseException2 parseException = e2.a();
				builder.buildPartial();
				throw parseException;
			} catch (IOException e3) {
				ParseException2 parseException = new ParseException2(e3.getMessage(), e3);
				builder.buildPartial();
				throw parseException;
			}
			return builder.buildPartial();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
