/*
 * Collects motion events in an array that starts with room for four and grows through the capacity
 * rule inherited from ArrayCapacities. The array is replaced by a copy before a write when it must
 * grow or when needsCopy is set.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.Arrays;

public final class MotionEventQueue extends ArrayCapacities {

    public boolean needsCopy;
    public Object[] events;
    public int size;

    {
        this.events = new Object[4];
        this.size = 0;
    }

    public final void addEvent(MotionEvent event) {
        Object[] currentEvents = this.events;
        int currentCapacity = currentEvents.length;
        int neededSize = this.size + 1;
        // growCapacity picks the new length from the current length and size + 1; a result no
        // larger than the current length means no growth is needed.
        int newCapacity = ArrayCapacities.growCapacity(currentCapacity, neededSize);
        // A copy is also made when needsCopy is set, even at the same capacity, and the flag is
        // cleared afterwards.
        if (newCapacity > currentCapacity || this.needsCopy) {
            Object[] newArray = Arrays.copyOf(currentEvents, newCapacity);
            this.events = newArray;
            this.needsCopy = false;
        }
        this.events[this.size++] = event;
    }
}
