/*
 * Array-backed list: elements holds the items in slots 0..size-1, and its length is the capacity.
 * Each mutator first calls ensureMutable, validates the index, shifts with System.arraycopy, grows
 * through StringBuilderHelper.newCapacity when full and bumps modCount. EMPTY_LIST shares one
 * zero-length array, and slice copies into a list of a larger capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    /**
     * Only the first size slots hold list items; later slots are spare capacity.
     */
    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        ensureMutable();
        // Valid insert positions are 0..size inclusive; inserting at size appends.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                Object[] objArr = this.elements;
                // When there is room, the tail shifts right in place. Example: size 3, capacity 5,
                // insert at 1 moves slots 1..2 to 2..3, then writes slot 1.
                if (i2 < objArr.length) {
                    System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
                } else {
                    // When full, allocates a larger array and copies the head and the tail around
                    // the gap in one pass.
                    Object[] objArr2 = new Object[StringBuilderHelper.newCapacity(objArr.length, 3, 2, 1, 10)];
                    System.arraycopy(this.elements, 0, objArr2, 0, i);
                    System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
                    this.elements = objArr2;
                }
                this.elements[i] = obj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        Failures.rethrow(new IndexOutOfBoundsException(StringBuilderHelper.indexMessage(i, "Index:", ", Size:") + this.size));
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Failures.rethrow(new IndexOutOfBoundsException(StringBuilderHelper.indexMessage(i, "Index:", ", Size:") + this.size));
        }
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access are compared through the inherited AbstractList equals.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = this.size;
        if (size != list.size()) {
            return false;
        }
        // Another ObjectArrayList is compared by reading its backing array directly, skipping
        // get's index checks.
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList other = (ObjectArrayList) obj;
            for (int i = 0; i < size; i++) {
                if (!this.elements[i].equals(other.elements[i])) {
                    return false;
                }
            }
            return true;
        }
        for (int i = 0; i < size; i++) {
            if (!this.elements[i].equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final int hashCode() {
        // Uses the same 31-multiplier formula as List.hashCode, so equal lists hash alike.
        // Example: element hashes 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int iHashCode = 1;
        for (int i = 0; i < this.size; i++) {
            iHashCode = (iHashCode * 31) + this.elements[i].hashCode();
        }
        return iHashCode;
    }

    @Override // unnamed.MutableListBase
    public final SortedList slice(int i) {
        // The new capacity must be at least size; Arrays.copyOf pads the extra slots with null,
        // and i == 0 (so size is 0) reuses EMPTY_ARRAY.
        if (i >= this.size) {
            return new ObjectArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i), this.size, true);
        }
        Log2.fail();
        return null;
    }

    @Override // unnamed.MutableListBase, java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override // unnamed.MutableListBase, java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        // Replacing an element also counts as a modification.
        this.modCount++;
        return obj2;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.size;
    }

    @Override // unnamed.MutableListBase, java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        // Grows only when every slot is used.
        if (i == objArr.length) {
            int iNewCapacity = StringBuilderHelper.newCapacity(objArr.length, 3, 2, 1, 10);
            Object[] objArrCopyOf = Arrays.copyOf(this.elements, iNewCapacity);
            this.elements = objArrCopyOf;
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }
}
