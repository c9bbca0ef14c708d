/*
 * A buffer sizer with no size hint (-1), a fixed maximum of Integer.MAX_VALUE bytes, no clamping,
 * and item counts equal to the array length.
 */
package unnamed;

public final class UnlimitedSizer extends BufferSizer {
  @Override
  public final int getSizeHint() {
    return -1;
  }

  @Override
  public final long getMaxBytes(long j, long j2) {
    return 2147483647L;
  }

  @Override
  public final long clamp(long j) {
    return j;
  }

  @Override
  public final int countOf(Object[] items) {
    return items.length;
  }

  public UnlimitedSizer(int i) {
    super(i);
  }
}
