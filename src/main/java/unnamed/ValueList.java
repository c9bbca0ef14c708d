package unnamed;

import java.util.List;

public final class ValueList extends ProtoMessageBase {
	private static final ValueList DEFAULT_INSTANCE = new ValueList();
	private int bitField0;
	private int value;
	private ProtoList values = PackedLongList.EMPTY;

	public static ValueListBuilder newBuilder() {
		return (ValueListBuilder) ValueList.DEFAULT_INSTANCE.createBuilder();
	}

	public final void addAllValues(List list) {
		ProtoList values = this.values;
		if (!((ListMutability) values).isMutable) {
			// replace the immutable list with a mutable copy of twice the size
			PackedLongList longList = (PackedLongList) values;
			int count = longList.count;
			values = longList.withCapacity(count + count);
			this.values = values;
		}

		MessageBuilderBase.addAll(list, values);
	}

	@Override
	public final Object dynamicMethod(int v) {
		switch(v - 1) {
		case 2: {
			Object[] objectArray0 = {"", "", ""};
			ValueList defaultInstance0 = ValueList.DEFAULT_INSTANCE;
			return new RawMessageInfo2(defaultInstance0, "", objectArray0);
		}
		case 3: {
			return new ValueList();
		}
		case 4: {
			return new ValueListBuilder(ValueList.DEFAULT_INSTANCE);
		}
		case 5: {
			return ValueList.DEFAULT_INSTANCE;
		}
		case 6: {
			return ProtoMessageBase.parserFor(ValueList.class);
		}
		default: {
			return null;
		}
		}
	}

	public final boolean hasValue() {
		return (this.bitField0 & 1) != 0;
	}

	public final int getValue() {
		return this.value;
	}

	public final List getValuesList() {
		return this.values;
	}

	public final int getValuesCount() {
		return ((PackedLongList)this.values).size();
	}

	public final long getValues(int v) {
		return ((PackedLongList)this.values).getLong(v);
	}

	public final void setValue(int v) {
		this.bitField0 |= 1;
		this.value = v;
	}

	static {
		ProtoMessageBase.registerDefaultInstance(ValueList.class, ValueList.DEFAULT_INSTANCE);
	}
}
