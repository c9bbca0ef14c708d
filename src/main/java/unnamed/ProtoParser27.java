package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser27 extends MessageParserBase {
	@Override
	public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
		try {
			ProtoBuilder builder = new ProtoBuilder();

			try {
				builder.mergeFrom(stream, registry);
			} catch (ParseException2 e) {
				// The partial message built on failure is discarded; only the exception leaves.
				builder.buildPartial();
				throw e;
			} catch (UninitializedMessageException e) {
				ParseException2 exception = e.a();
				builder.buildPartial();
				throw exception;
			} catch (IOException e) {
				// Other I/O errors are wrapped, keeping their message and cause.
				ParseException2 exception = new ParseException2(e.getMessage(), e);
				builder.buildPartial();
				throw exception;
			}
			// buildPartial skips the required-field check, so an incomplete message returns
			// without error.
			return builder.buildPartial();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
