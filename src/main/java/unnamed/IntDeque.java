/*
 * Growable ring buffer of ints used as a FIFO queue: addLast writes one slot past tail, and
 * removeFirst reads at head. Capacity stays a power of two, so mask wraps indexes with a bitwise
 * AND.
 */
package unnamed;

public final class IntDeque {
    public int[] elements = new int[16];
    public int head = 0;
    /**
     * Starts at -1, so the first add computes (-1 + 1) & 15 = 0.
     */
    public int tail = -1;
    /**
     * Equals capacity minus one, which works as a wrap mask only while capacity is a power of two.
     */
    public int mask = elements.length - 1;
    public int size = 0;

    public final void addLast(int i) {
        int i2 = this.size;
        int[] items = this.elements;
        int length = items.length;
        int i3 = this.mask;
        // Full buffer: capacity doubles and the ring is unrolled so the oldest element sits at
        // index 0.
        if (i2 == length) {
            int length2 = items.length << 1;
            // Doubling past Integer.MAX_VALUE wraps negative; that case defers to
            // ErrorHelper.overflow and adds nothing.
            if (length2 < 0) {
                ErrorHelper.overflow();
                return;
            }
            int[] newItems = new int[length2];
            // Copies head to the end first and then 0 to head after it, which keeps FIFO order.
            int length3 = items.length - this.head;
            System.arraycopy(items, this.head, newItems, 0, length3);
            System.arraycopy(this.elements, 0, newItems, length3, this.head);
            this.head = 0;
            this.tail = this.size - 1;
            this.elements = newItems;
            this.mask = length2 - 1;
            items = newItems;
            i3 = this.mask;
        }
        // Example: capacity 16 and tail 15 give (15 + 1) & 15 = 0, so the write wraps to the
        // front.
        int i4 = (this.tail + 1) & i3;
        this.tail = i4;
        items[i4] = i;
        this.size++;
    }

    public final int removeFirst() {
        int i = this.size;
        if (i != 0) {
            int[] items = this.elements;
            int i2 = this.head;
            int i3 = items[i2];
            this.head = (i2 + 1) & this.mask;
            this.size = i - 1;
            return i3;
        }
        // An empty deque defers to PrebidSdkHelper.throwNoSuchElement.
        PrebidSdkHelper.throwNoSuchElement();
        return 0;
    }
}
