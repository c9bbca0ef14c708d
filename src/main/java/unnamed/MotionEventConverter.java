/*
 * Converts an Android MotionEvent into a ComponentBuilder holding one PointerData per pointer, or
 * returns null on cancel. Across calls it keeps a map from platform pointer ids to its own
 * ever-growing ids, a set of pointers whose id survives lifting, and the last single-pointer tool
 * type and source. Events must be converted in the order they arrive, since ids are assigned on
 * down or hover-enter and removed on up or once a pointer is gone.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class MotionEventConverter {
    /**
     * Only grows, even when the maps are cleared, so one converter never hands out the same id
     * twice.
     */
    public long nextId;
    public final SparseLongArray pointerIds = new SparseLongArray();
    /**
     * Holds pointer ids first seen with TOOL_TYPE_MOUSE (3) or during a hover action; these keep
     * their id after lifting, so a later hover continues with the same id.
     */
    public final SparseBooleanArray stylusPointers = new SparseBooleanArray();
    public final ArrayList pointers = new ArrayList();
    /**
     * -1 matches no tool type or source, so the first single-pointer event always records both.
     */
    public int lastToolType = -1;
    public int lastSource = -1;

    public final ComponentBuilder convert(final ComposeScope composeScope, final MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        final SparseLongArray pointerIds = this.pointerIds;
        final SparseBooleanArray stylusPointers = this.stylusPointers;
        // ACTION_CANCEL (3) and ACTION_OUTSIDE (4) skip to the end, where all ids are forgotten
        // and null is returned.
        if (actionMasked != 3 && actionMasked != 4) {
            if (motionEvent.getPointerCount() == 1) {
                final int toolType = motionEvent.getToolType(0);
                final int source = motionEvent.getSource();
                // A change of tool or input source, such as finger to mouse, drops every mapping
                // so ids do not carry over to the new device.
                if (toolType != this.lastToolType || source != this.lastSource) {
                    this.lastToolType = toolType;
                    this.lastSource = source;
                    stylusPointers.clear();
                    pointerIds.clear();
                }
            }
            final int actionMasked2 = motionEvent.getActionMasked();
            // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) give the pointer an id only if it has
            // none, so a mouse that hovered first keeps its hover id.
            if (actionMasked2 == 0 || actionMasked2 == 5) {
                final int actionIndex = motionEvent.getActionIndex();
                final int pointerId = motionEvent.getPointerId(actionIndex);
                if (pointerIds.indexOfKey(pointerId) < 0) {
                    pointerIds.put(pointerId, this.nextId++);
                    if (motionEvent.getToolType(actionIndex) == 3) {
                        stylusPointers.put(pointerId, true);
                    }
                }
            }
            else if (actionMasked2 == 9) {
                final int pointerId2 = motionEvent.getPointerId(0);
                if (pointerIds.indexOfKey(pointerId2) < 0) {
                    pointerIds.put(pointerId2, this.nextId++);
                }
            }
            // Hover covers HOVER_ENTER, HOVER_MOVE (7) and HOVER_EXIT (10); ACTION_SCROLL is 8.
            final boolean hover = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
            final boolean scroll = actionMasked == 8;
            if (hover) {
                stylusPointers.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
            }
            // Index of the lifted pointer: 0 for ACTION_UP (1), the action index for
            // ACTION_POINTER_UP (6), and -1 otherwise so no index matches.
            int upIndex;
            if (actionMasked == 1) {
                upIndex = 0;
            }
            else if (actionMasked == 6) {
                upIndex = motionEvent.getActionIndex();
            }
            else {
                upIndex = -1;
            }
            final ArrayList d = this.pointers;
            d.clear();
            final int pointerCount = motionEvent.getPointerCount();
            for (int i = 0; i < pointerCount; ++i) {
                // A pointer counts as down unless the event hovers, it is the one being lifted, or
                // it is a scroll with no button held.
                final boolean down = !hover && i != upIndex && (!scroll || motionEvent.getButtonState() != 0);
                final int pointerId3 = motionEvent.getPointerId(i);
                final int indexOfKey = pointerIds.indexOfKey(pointerId3);
                long id;
                if (indexOfKey >= 0) {
                    id = pointerIds.valueAt(indexOfKey);
                }
                else {
                    // Pointers never seen on a down, such as the first move after a reset, get a
                    // fresh id here.
                    id = this.nextId;
                    this.nextId = id + 1L;
                    pointerIds.put(pointerId3, id);
                }
                final float pressure = motionEvent.getPressure(i);
                final float x = motionEvent.getX(i);
                final float y = motionEvent.getY(i);
                final long xBits = Float.floatToRawIntBits(x);
                // Packs x into the high 32 bits and y into the low 32; the mask stops a negative
                // y, whose int bits are sign-extended, from overwriting x.
                long position = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
                // Scaled from the event-local position before that position is replaced below.
                final long scaledPosition = PositionScaler.scale(3, position);
                long rawPosition;
                // Pointer 0 takes raw screen coordinates and maps them back to local, replacing
                // position; other pointers do the same on API 29 and up, while older versions
                // derive the screen position from the local one.
                if (i == 0) {
                    final float rawX = motionEvent.getRawX();
                    final float rawY = motionEvent.getRawY();
                    final long rawXBits = Float.floatToRawIntBits(rawX);
                    rawPosition = Float.floatToRawIntBits(rawY) & 0xFFFFFFFFL | rawXBits << 32;
                    position = composeScope.screenToLocal(rawPosition);
                }
                else if (Build.VERSION.SDK_INT >= 29) {
                    rawPosition = MotionEventHelper.getRawPosition(motionEvent, i);
                    position = composeScope.screenToLocal(rawPosition);
                }
                else {
                    rawPosition = composeScope.localToScreen(position);
                }
                final int toolType2 = motionEvent.getToolType(i);
                int pointerType;
                // Finger 1 maps to 1, stylus 2 to 3, mouse 3 to 2, eraser 4 to 4, and unknown or
                // any other value to 0.
                if (toolType2 != 0) {
                    if (toolType2 == 1) {
                        pointerType = 1;
                    }
                    else if (toolType2 == 2) {
                        pointerType = 3;
                    }
                    else if (toolType2 == 3) {
                        pointerType = 2;
                    }
                    else if (toolType2 == 4) {
                        pointerType = 4;
                    }
                    else {
                        pointerType = 0;
                    }
                }
                else {
                    pointerType = 0;
                }
                final int historySize = motionEvent.getHistorySize();
                final ArrayList<HistoricalSample> history = new ArrayList<HistoricalSample>(historySize);
                final int historySize2 = motionEvent.getHistorySize();
                for (int j = 0; j < historySize2; ++j) {
                    final float historicalX = motionEvent.getHistoricalX(i, j);
                    final float historicalY = motionEvent.getHistoricalY(i, j);
                    // Skip samples whose coordinates are not finite.
                    if ((Float.floatToRawIntBits(historicalX) & 0x7FFFFFFF) < 2139095040
                            && (Float.floatToRawIntBits(historicalY) & 0x7FFFFFFF) < 2139095040) {
                        // Packed the same way as the current position, and stored as both position
                        // values of the sample.
                        final long historicalPosition = (long) Float.floatToRawIntBits(historicalX) << 32
                                | Float.floatToRawIntBits(historicalY) & 0xFFFFFFFFL;
                        final long historicalEventTime = motionEvent.getHistoricalEventTime(j);
                        history.add(new HistoricalSample(historicalEventTime, historicalPosition, historicalPosition));
                    }
                }
                long scrollDelta;
                // AXIS_HSCROLL (10) goes in the high half and the negated AXIS_VSCROLL (9) in the
                // low half; adding 0.0F turns -0.0 into +0.0, so a zero vertical scroll packs as
                // zero bits.
                if (motionEvent.getActionMasked() == 8) {
                    final float axisValue = motionEvent.getAxisValue(10);
                    final float verticalDelta = -motionEvent.getAxisValue(9) + 0.0F;
                    final long axisBits = Float.floatToRawIntBits(axisValue);
                    scrollDelta = Float.floatToRawIntBits(verticalDelta) & 0xFFFFFFFFL | axisBits << 32;
                }
                else {
                    scrollDelta = 0L;
                }
                final boolean stylus = stylusPointers.get(motionEvent.getPointerId(i), false);
                final long eventTime = motionEvent.getEventTime();
                d.add(new PointerData(id, eventTime, rawPosition, position, down, pressure, pointerType, stylus, history, scrollDelta, scaledPosition));
            }
            final int actionMasked3 = motionEvent.getActionMasked();
            // A lifted pointer loses its id unless it is in the marked set, in which case both
            // entries stay.
            if (actionMasked3 == 1 || actionMasked3 == 6) {
                final int pointerId5 = motionEvent.getPointerId(motionEvent.getActionIndex());
                if (!stylusPointers.get(pointerId5, false)) {
                    pointerIds.delete(pointerId5);
                    stylusPointers.delete(pointerId5);
                }
            }
            // Removes ids of pointers no longer in the event, e.g. ids for 0 and 1 while the event
            // holds only 0 removes 1; walking backwards keeps removeAt from shifting entries not
            // yet visited.
            if (pointerIds.size() > motionEvent.getPointerCount()) {
                for (int k = pointerIds.size() - 1; -1 < k; --k) {
                    final int key = pointerIds.keyAt(k);
                    final int eventPointerCount = motionEvent.getPointerCount();
                    int n8 = 0;
                    while (true) {
                        if (n8 < eventPointerCount) {
                            if (motionEvent.getPointerId(n8) == key) {
                                break;
                            }
                            ++n8;
                        }
                        else {
                            pointerIds.removeAt(k);
                            stylusPointers.delete(key);
                            break;
                        }
                    }
                }
            }
            motionEvent.getEventTime();
            // Receives the shared pointers list itself, which the next call clears and refills.
            return new ComponentBuilder(23, d, motionEvent);
        }
        pointerIds.clear();
        stylusPointers.clear();
        return null;
    }
}
