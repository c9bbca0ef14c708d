package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParserAdapter extends ParserBase {
	@Override
	public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		try {
			((Object) ContentMessage2.DEFAULT_INSTANCE).getClass();
			MessageBuilder5 builder = new MessageBuilder5();
			try {
				builder.mergeFrom(codedInputStream, extensionRegistryLite);
			} catch (ParseException2 e) {
				builder.buildPartial();
				throw e;
			} catch (UninitializedMessageException e2) {
				ParseException2 exception = e2.a();
				builder.buildPartial();
				throw exception;
			} catch (IOException e3) {
				ParseException2 exception = new ParseException2(e3.getMessage(), e3);
				builder.buildPartial();
				throw exception;
			}
			return builder.buildPartial();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
