/*
 * Grows a buffer of shorts and hands out copies of its filled part. getValue returns a
 * ShortArrayHolder over the first length elements, while setCount only makes room.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends IntCounter {
    public short[] data;
    public int length;

    @Override
    public final Object getValue() {
        short[] result = Arrays.copyOf(data, length);
        return new ShortArrayHolder(result);
    }

    @Override
    public final void setCount(int n) {
        short[] d = data;
        if (d.length < n) {
            int doubled = d.length * 2;
            // Capacity grows to the larger of double the current size and n: 8 with n=10 gives 16,
            // and 8 with n=20 gives 20. length is not changed here.
            data = Arrays.copyOf(d, n < doubled ? doubled : n);
        }
    }

    @Override
    public final int getCount() { return length; }
}
