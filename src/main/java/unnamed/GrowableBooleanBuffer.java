package unnamed;

import java.util.Arrays;

public final class GrowableBooleanBuffer extends IntCounter {
    public boolean[] values;
    public int size;

    @Override // unnamed.IntCounter
    public final Object getValue() {
        // Returns a copy trimmed to size, so later writes to values do not change it.
        return Arrays.copyOf(this.values, this.size);
    }

    // Grows the backing array to hold at least i values, at least doubling it.
    @Override // unnamed.IntCounter
    public final void setCount(int i) {
        boolean[] zArr = this.values;
        if (zArr.length < i) {
            // Example: with length 4, i of 5 grows the array to 8, while i of 20 grows it to 20.
            int length = zArr.length * 2;
            if (i >= length) {
                length = i;
            }
            this.values = Arrays.copyOf(zArr, length);
        }
    }

    @Override // unnamed.IntCounter
    public final int getCount() {
        return this.size;
    }
}
