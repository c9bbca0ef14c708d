/*
 * Protobuf builder for OuterMessage holding a nested InnerMessage and a bool. The nested value
 * lives in field until ensureFieldBuilder moves it into a SingleFieldBuilderV3, after which field
 * is null and that builder owns it; getFieldValue reads whichever holds it. mergeFromStream reads
 * wire tags into these two fields until input ends.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder21 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
	public InnerMessage field;
	public boolean flagValue;
	public SingleFieldBuilderV3 fieldBuilder;

	public final OuterMessage buildMessage() {
		final OuterMessage instance = new OuterMessage(this);
		final SingleFieldBuilderV3 fieldBuilder = this.fieldBuilder;
		if (fieldBuilder != null) {
			final InnerMessage build = (InnerMessage) fieldBuilder.build();
		}
		this.onBuilt();
		return instance;
	}

	public final InnerMessage getFieldValue() {
		final SingleFieldBuilderV3 fieldBuilder = this.fieldBuilder;
		if (fieldBuilder == null) {
			final InnerMessage value = this.field;
			// Falls back to the default instance, so callers never see null.
			return (value == null) ? InnerMessage.DEFAULT_INSTANCE : value;
		}
		return (InnerMessage) fieldBuilder.getMessage();
	}

	public final SingleFieldBuilderV3 ensureFieldBuilder() {
		SingleFieldBuilderV3 fieldBuilder;
		if ((fieldBuilder = this.fieldBuilder) == null) {
			// Seeded from getFieldValue before field is cleared, with the parent that receives
			// change notices.
			fieldBuilder = new SingleFieldBuilderV3(this.getFieldValue(), this.getParentForChildren(), this.isClean());
			this.fieldBuilder = fieldBuilder;
			this.field = null;
		}
		return fieldBuilder;
	}

	public final void mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry) {
		try {
			// Calling getClass dereferences the registry, failing at once with
			// NullPointerException when it is null.
			extensionRegistry.getClass();
			boolean done = false;
			while (!done) {
				try {
					try {
						final int tag = codedInputStream.readTag();
						if (tag != 0) {
							// Tag 10 is field 1 with length-delimited wire type ((1 << 3) | 2);
							// tag 16 is field 2 as a varint ((2 << 3) | 0); tag 0 means end of
							// input.
							if (tag == 10) {
								codedInputStream.readMessage((MessageBuilder) (Object) this.ensureFieldBuilder().getBuilder(), extensionRegistry);
								continue;
							}
							if (tag == 16) {
								this.flagValue = codedInputStream.readBool();
								continue;
							}
							// Unknown fields are kept; a false result stops parsing.
							if (super.parseUnknownField(codedInputStream, extensionRegistry, tag)) {
								continue;
							}
						}
						done = true;
					}
					catch (InvalidProtocolBufferException e) {
						throw e.unwrapIOException();
					}
				}
				catch (Throwable e) {
					this.onChanged();
					throw e;
				}
			}
			this.onChanged();
		}
		catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Throws any Throwable, checked ones included, without declaring it, since the cast to T is
	 * unchecked.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
