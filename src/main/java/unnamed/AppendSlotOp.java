/*
 * Inserts one value slot just after an anchored group in a TimeWindow, and only while no insertion
 * is open. The window's current slot range is moved to the insertion point while insertSlots runs,
 * then restored. The restored range shifts by one if the new slot lands at or before it.
 * ScopedEntry values are also handed to the context's emitter and observer registry.
 */
package unnamed;

public final class AppendSlotOp extends SlotOperation {
    public static final AppendSlotOp SLOT_KEY = new AppendSlotOp(0, 2, 1);

    public AppendSlotOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void appendSlot(OperationArgs args, Request3 request3, TimeWindow timeWindow, RequestContext requestContext, Slots slots) {
        // Argument 0 is the anchor that identifies the group; argument 1 is the value stored in
        // the new slot.
        SlotAnchor anchor = (SlotAnchor) args.getObject(0);
        Object value = args.getObject(1);
        // ScopedEntry values reach the emitter and observers before the window is checked, even if
        // the insert-count check below then raises.
        if (value instanceof ScopedEntry) {
            ScopedEntry entry = (ScopedEntry) value;
            EmitterValue emitterValue = requestContext.emitter;
            emitterValue.add(entry);
            requestContext.observers.register(entry);
        }
        // Precondition: no insertion may be open, so a nonzero insertCount raises instead of
        // appending.
        if (timeWindow.insertCount != 0) {
            RuntimeErrors.raise("Can only append a slot if not current inserting");
        }
        // The slot range is saved because it is overwritten with the insertion point for
        // insertSlots and must be restored afterwards.
        int slot = timeWindow.currentSlot;
        int slotEnd = timeWindow.currentSlotEnd;
        int anchorIndex = timeWindow.anchorIndex(anchor);
        int[] groups = timeWindow.groups;
        // The insertion point is the data index at the group address of anchorIndex + 1, the group
        // that follows the anchor's.
        int insertAt = timeWindow.dataIndex(timeWindow.groupAddress(anchorIndex + 1), groups);
        timeWindow.currentSlot = insertAt;
        timeWindow.currentSlotEnd = insertAt;
        timeWindow.insertSlots(1, anchorIndex);
        // The saved position moves along when the new slot lands before it.
        if (slot >= insertAt) {
            // Example: a saved slot of 5 and slotEnd of 7 with insertAt 3 become 6 and 8, while a
            // saved slot of 2 with insertAt 3 stays 2.
            slot++;
            slotEnd++;
        }
        // The value is written only after insertSlots has made room at insertAt.
        timeWindow.slots[insertAt] = value;
        timeWindow.currentSlot = slot;
        timeWindow.currentSlotEnd = slotEnd;
    }
}
