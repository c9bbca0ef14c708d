/*
 * Protobuf-lite message with an optional int value, whose presence is tracked by the low bit of
 * bitField0, and a repeated long list that starts as the shared empty list. Building, parsing and
 * default-instance lookups go through dynamicMethod, once the static block has registered the
 * default instance with the protobuf runtime.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class ValueList extends GeneratedMessageLite {
	private static final ValueList DEFAULT_INSTANCE = new ValueList();
	private int bitField0;
	private int value;
	private Internal.LongList values = GeneratedMessageLite.emptyLongList();

	public static ResultWrapper3 newBuilder() {
		return (ResultWrapper3) ValueList.DEFAULT_INSTANCE.createBuilder();
	}

	public final void addAllValues(List list) {
		Internal.LongList values = this.values;
		// The shared empty list and other unmodifiable lists must be copied before adding; copying
		// an empty list gives capacity 0, and the mutable copy grows as elements arrive.
		if (!values.isModifiable()) {
			// replace the immutable list with a mutable copy of twice the size
			Internal.LongList longList = values;
			int count = longList.size();
			values = longList.mutableCopyWithCapacity(count + count);
			this.values = values;
		}

		addAll(list, values);
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
		// Ordinals follow GeneratedMessageLite.MethodToInvoke; any ordinal not listed, including
		// the memoized-initialization ones, returns null.
		switch(methodToInvoke.ordinal()) {
		case 2: {
			Object[] objectArray0 = {"", "", ""};
			ValueList defaultInstance0 = ValueList.DEFAULT_INSTANCE;
			return newMessageInfo(defaultInstance0, "", objectArray0);
		}
		case 3: {
			return new ValueList();
		}
		case 4: {
			return new ResultWrapper3(ValueList.DEFAULT_INSTANCE);
		}
		case 5: {
			return ValueList.DEFAULT_INSTANCE;
		}
		case 6: {
			return new GeneratedMessageLite.DefaultInstanceBasedParser(ValueList.DEFAULT_INSTANCE);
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
		return this.values.size();
	}

	public final long getValues(int v) {
		return this.values.getLong(v);
	}

	public final void setValue(int v) {
		// Setting the low bit makes hasValue report true, even when v equals the default 0.
		this.bitField0 |= 1;
		this.value = v;
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(ValueList.class, ValueList.DEFAULT_INSTANCE);
	}
}
