/*
 * Protobuf V3 builder for a message with one nested SettingsMessage field. That field is held
 * directly in message until a nested field builder is requested. getFieldBuilder then moves the
 * value into a SingleFieldBuilderV3 and clears message, so after that only parentBuilder holds it.
 * mergeFromStream reads tags until input ends, merging field 1 into the nested builder and passing
 * other tags to unknown-field handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

		public final class SingleMessageBuilder
		extends GeneratedMessageV3.Builder
		implements MessageOrBuilder {

	public SingleFieldBuilderV3 parentBuilder;
	public SettingsMessage message;

	/**
	 * @return the built message
	 */
	public final BuiltSettings buildPartial() {
		final BuiltSettings instance =
				new BuiltSettings(this);
		if (parentBuilder != null) {
			final SettingsMessage partialBuilt =
					(SettingsMessage) parentBuilder.build();
		}
		// onBuilt runs after the instance is created and marks the builder as built for change
		// tracking.
		onBuilt();
		return instance;
	}

	/**
	 * @return either the nested field builder's message or the message stored in its builder-less form
	 */
	public final SettingsMessage getMessageOrDefault() {
		if (parentBuilder == null) {
			// With neither a nested builder nor a stored message, the shared
			// SettingsMessage.INSTANCE is returned.
			return message == null
					? SettingsMessage.INSTANCE : message;
		}
		return (SettingsMessage) parentBuilder.getMessage();
	}

	/**
	 * If needed, create a nested field builder.
	 */
	public final SingleFieldBuilderV3
	getFieldBuilder() {
		if (parentBuilder == null) {
			// Seeds the nested builder with the current value, the parent that receives change
			// notifications, and the current clean flag.
			parentBuilder = new SingleFieldBuilderV3
					(getMessageOrDefault(),
							getParentForChildren(),
							isClean());
			// Cleared so the value is not kept in two places at once.
			message = null;
		}
		return parentBuilder;
	}

	public final void mergeFromStream(
			final CodedInputStream input,
			final ExtensionRegistryLite ext) {
		try {
			Objects.requireNonNull(ext);
			boolean isDone = false;
			while (!isDone) {
				try {
					try {
						int tag = input.readTag();
						switch (tag) {
							// Tag 0 means the end of the input.
							case 0:
								isDone = true;
								break;
							// Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
							case 10:
								input.readMessage(
										(LiteBuilder) (Object) getFieldBuilder()
												.getBuilder(),
										ext);
								break;
							default:
								// parseUnknownField returns false on an end-group tag, which ends
								// the loop.
								if (!super.parseUnknownField(input,
										ext, tag))
									isDone = true;
								break;
						}
					} catch (InvalidProtocolBufferException e) {
						// unwrapIOException returns the underlying IOException when one caused the
						// error, and this exception otherwise.
						throw e.unwrapIOException();
					}
				} catch (Throwable throwable) {
					// Listeners are notified even on failure, since some fields may already have
					// been merged.
					onChanged();
					throw throwable;
				}
			}
			onChanged();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
