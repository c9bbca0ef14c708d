/*
 * A protobuf builder for a message with one string field. mergeFrom reads the wire stream tag by
 * tag, sets the text from field 1 and passes other tags to the unknown-field handling. build and
 * buildPartial both copy the text into a new StringMessage and call onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class StringMessageBuilder3 extends GeneratedMessageV3.Builder<StringMessageBuilder3>
implements MessageOrBuilder {

	/**
	 * Starts empty and stays empty if the input never has field 1.
	 */
	public String text = "";

	public final StringMessage buildMessage() {
		StringMessage message = new StringMessage(this);
		message.text = text;
		onBuilt();
		return message;
	}

	public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensions) {
		// A null registry is rejected before any input is read.
		if (extensions == null) {
			throw new NullPointerException();
		}

		boolean done = false;

		try {
			while (!done) {
				// readTag returns 0 at the end of the input, which ends the loop.
				int tag = stream.readTag();
				if (tag != 0) {
					// Tag 10 is (field 1 << 3) | wire type 2, the length-delimited type. If field
					// 1 appears more than once, the last value wins.
					if (tag == 10) {
						// Bytes that are not valid UTF-8 raise InvalidProtocolBufferException.
						text = stream.readStringRequireUtf8();
						continue;
					}

					// A false result, such as an end-group tag, ends parsing the same way end of
					// input does.
					if (super.parseUnknownField(stream, extensions, tag)) {
						continue;
					}
				}

				done = true;
			}
		} catch (InvalidProtocolBufferException e) {
			// The IOException underneath is rethrown when there is one, so callers see the real
			// I/O failure.
			throw sneakyThrow(e.unwrapIOException());
		} catch (Throwable e) {
			throw sneakyThrow(e);
		} finally {
			// Runs even when parsing fails, so text already merged is still reported as a change.
			onChanged();
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes this cast unchecked, so any Throwable escapes without being declared. The
		// RuntimeException return type lets callers write "throw sneakyThrow(...)".
		throw (T) thrown;
	}

	@Override
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.table(StringMessage.class);
	}

	@Override
	public StringMessage getDefaultInstanceForType() {
		return StringMessage.DEFAULT_INSTANCE;
	}

	@Override
	public StringMessage build() {
		return buildMessage();
	}

	@Override
	public StringMessage buildPartial() {
		// Returns the same result as build().
		return buildMessage();
	}

	@Override
	public StringMessageBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
		mergeFromStream(input, registry);
		return this;
	}
}
