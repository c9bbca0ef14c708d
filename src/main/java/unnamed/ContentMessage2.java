/*
 * A protobuf-style message holding a oneof value, a type URL string and a boolean flag. The type
 * URL may be stored as a ByteString, and it is decoded to UTF-8 the first time it is read.
 */
package unnamed;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * A message holding a oneof value, a string and a flag.
 */
public final class ContentMessage2 extends AbstractProtoMessage
		implements MessageOrBuilder {

	// Oneof group: valueCase tells which field value holds
	public int valueCase = 0;
	public Object value;

	public volatile String typeUrl;

	public boolean flag;

	public static final ContentMessage2 DEFAULT_INSTANCE =
			new ContentMessage2();

	public static final ContentMessageParser PARSER = new ContentMessageParser();

	public ContentMessage2() {
		valueCase = 0;
		typeUrl = "";
	}

	public final String getTypeUrl() {
		Object ref = typeUrl;
		if (ref instanceof String) {
			return (String) ref;
		}
		// Writing the decoded String back into the field means later calls return it directly
		// without decoding again.
		String s = ((ByteString) ref).toStringUtf8();
		typeUrl = s;
		return s;
	}

	public final Any getAnyValue() {
		// Case 4 is the only oneof case read here; any other case, including the unset case 0,
		// yields the default Any.
		return (valueCase == 4) ? (Any) value : Any.getDefaultInstance();
	}

	public ContentMessage2(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
		this.valueCase = 0;
	}

	@Override
	public ContentMessage2 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}
}
