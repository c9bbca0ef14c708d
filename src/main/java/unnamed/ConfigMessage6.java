/*
 * A protobuf-lite message with a string value and a repeated ConfigItem list; dispatch answers the
 * runtime's method ids with schema info, a new instance, a builder, the shared default instance or
 * a parser.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage6 extends
	GeneratedMessageBase {

	public ConfigMessage6() {
		this.value = "";
		this.items = EmptyProtoList.EMPTY;
	}

	private int bitField;
	private String value;
	private ProtoList items;
	private static final ConfigMessage6 DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new ConfigMessage6();
		GeneratedMessageBase.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dispatch(int methodId) {
		// The id is shifted down by one, so id 3 reaches case 2 with schema info and id 7 reaches
		// case 6 with the parser; any other id returns null.
		switch (methodId - 1) {
			case 2:
				Object[] objArr = {"", "", "",
					ConfigItem.class
				};
				ConfigMessage6 defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo2(defaultInstance, "", objArr);
			case 3:
				return new ConfigMessage6();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				return GeneratedMessageBase.parserFor(ConfigMessage6.class);
			default:
				return null;
		}
	}

	public final String getValue() {
		return this.value;
	}

	public final List getItemsList() {
		return this.items;
	}
}
