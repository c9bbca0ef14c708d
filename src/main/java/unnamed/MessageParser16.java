package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser16 extends MessageParserBase {

	@Override
	public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		try {
			((Object) Message16.DEFAULT_INSTANCE).getClass();
			Message16Builder builder2 = new Message16Builder();
			try {
				// keeps the checked catch clauses reachable
				if (false) {
					throw (ParseException2) null;
				}
				builder2.mergeFromStream(codedInputStream, extensionRegistryLite);
			} catch (ParseException2 e) {
				builder2.buildPartialMessage();
				throw e;
			} catch (UninitializedMessageException e) {
				ParseException2 error = e.a();
				builder2.buildPartialMessage();
				throw error;
			} catch (IOException e2) {
				// Plain I/O errors are wrapped in ParseException2 so callers see one parse error
				// type.
				ParseException2 error = new ParseException2(e2.getMessage(), e2);
				builder2.buildPartialMessage();
				throw error;
			}
			return builder2.buildPartialMessage();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Rethrows any Throwable, checked or not, without declaring it; the return type only satisfies
	 * the compiler.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
