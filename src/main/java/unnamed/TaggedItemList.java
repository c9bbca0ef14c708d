/*
 * Protobuf lite message with a repeated TaggedItem list and two optional strings, name and
 * description. Their presence is tracked in bits 0 and 1 of bitField0. The item list starts as the
 * shared empty list and is copied into a mutable list before any change; clearItems puts the empty
 * list back. dynamicMethod answers the runtime's numbered requests for message info, new
 * instances, builders, the default instance and the parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TaggedItemList
		extends GeneratedMessageBase {
	private static final TaggedItemList defaultInstance =
			new TaggedItemList();

	private int bitField0;
	private int bitField1;
	private LiteProtoList items =
			EmptyProtoList.EMPTY_LIST;
	private String name = "";
	private String description = "";

	static {
		GeneratedMessageBase.registerDefaultInstance(
				TaggedItemList.class,
				defaultInstance);
	}

	public static MessageAdapter newBuilder() {
		return (MessageAdapter) defaultInstance.createBuilder();
	}

	public static MessageAdapter newBuilderFrom(
			final TaggedItemList tmp)
	{
		MessageBuilderBase builder =
				defaultInstance.createBuilder();
		builder.mergeFrom(tmp);
		return (MessageAdapter) builder;
	}

	public final void setItem(int index, TaggedItem value) {
		// Copies before writing, so an immutable list shared with other instances is replaced
		// rather than changed.
		ensureItemsMutable();
		items.set(index, value);
	}

	public final void addItem(TaggedItem value) {
		ensureItemsMutable();
		items.add(value);
	}

	public final void addAllItems(
			ArrayList values) {
		ensureItemsMutable();
		MessageBuilderBase.addAll(
				values,
				items
		);
	}

	public final void clearItems() {
		items =
				EmptyProtoList.EMPTY_LIST;
	}

	public final void setName(
			String value) {
		Objects.requireNonNull(value);
		// A null value throws before the bit is set, so hasName stays unchanged on failure.
		bitField0 |= 0x00000001;
		name = value;
	}

	public final void setDescription(
			String value) {
		Objects.requireNonNull(value);
		bitField0 |= 0x00000002;
		description = value;
	}

	public final void ensureItemsMutable() {
		LiteProtoList
				tmp = items;
		if (!((ListMutability) tmp)
				.isMutable) {
			// After this copy, items is this instance's own mutable list, so later calls skip the
			// copy.
			items = ProtoLists.mutableCopy(tmp);
		}
	}

	@Override
	public final Object dynamicMethod(
			int method) {
		// Method numbers are offset by one; for example, method 5 reaches case 4 and returns a new
		// MessageAdapter over the default instance.
		switch (method - 1) {
			case 2: {
				Object[] objs = { "", "", TaggedItem.class, "", "", "", BooleanVerifier.INSTANCE };
				return new LiteMessageInfo(defaultInstance, "",
						objs);
			}
			case 3:
				return new TaggedItemList();
			case 4:
				return new MessageAdapter(defaultInstance);
			case 5:
				return defaultInstance;
			case 6:
				return GeneratedMessageBase.parserFor(TaggedItemList.class);
			// Numbers without a case, such as 1 and 2, return null.
			default:
				return
						null;
		}
	}

	public final List getItemsList() {
		// Returns the held list itself, so callers see later changes to it.
		return items;
	}

	public final int getItemsCount() {
		return items.size();
	}

	public final TaggedItem getItem(int index) {
		return (TaggedItem) items.get(index);
	}

	public final boolean hasName() {
		// Bit 0x1 is set only by setName, so this is false on a new instance.
		return (bitField0 & 0x00000001) != 0;
	}

	public final String getName() {
		return name;
	}

	public final boolean hasDescription() {
		return (bitField0 & 0x00000002) != 0;
	}

	public final String getDescription() {
		return description;
	}
}
