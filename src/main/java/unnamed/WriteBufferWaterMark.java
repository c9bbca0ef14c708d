/*
 * An immutable pair of low and high thresholds, with a shared default of 32768 and 65536.
 */
package unnamed;

public final class WriteBufferWaterMark {
    public static final WriteBufferWaterMark DEFAULT;
    public final int low;
    public final int high;

    static {
        WriteBufferWaterMark waterMark = new WriteBufferWaterMark(32768, 65536);
        DEFAULT = waterMark;
    }

    public WriteBufferWaterMark(int low, int high) {
        this.low = low;
        this.high = high;
    }

    @Override
    public final String toString() {
        // The capacity of 55 is only a sizing hint; DEFAULT prints as "WriteBufferWaterMark(low:
        // 32768, high: 65536)".
        StringBuilder append = EnumUtils.builderWithCapacity(55, "WriteBufferWaterMark(low: ").append(low).append(", high: ");
        return HashUtils.appendAndBuild(high, ")", append);
    }
}
